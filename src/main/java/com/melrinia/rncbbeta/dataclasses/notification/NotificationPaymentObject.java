/*
 * Holds one payment notification as received in JSON, plus two flags, isExplanded and isPressed,
 * that no @SerializedName ties to a JSON key. Gson fills the nine annotated fields. The flags
 * start false, and the shown code changes them only through setExplanded and setPressed. Parceling
 * writes all eleven fields, flags included, so their state survives being passed through a Parcel.
 * The Parcel constructor must read the fields in the same order.
 */
package com.melrinia.rncbbeta.dataclasses.notification;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NotificationPaymentObject implements Parcelable {
    @SerializedName("id")
    private long id;
    @SerializedName("notifications_id")
    private String notifications_id;
    @SerializedName("message_title")
    private String message_title;
    @SerializedName("message_body")
    private String message_body;
    /**
     * Primitive int and boolean fields such as status and push_hidden default to 0 and false when
     * their keys are absent from the JSON.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("created")
    private String created;
    @SerializedName("modified")
    private String modified;
    @SerializedName("push_hidden")
    private boolean push_hidden;
    @SerializedName("sender_channel")
    private String sender_channel;

    private boolean isExplanded = false;
    private boolean isPressed = false;

    public String getCreated() {
        return created;
    }

    public long getId() {
        return id;
    }

    public String getMessage_body() {
        return message_body;
    }

    public String getMessage_title() {
        return message_title;
    }

    public String getModified() {
        return modified;
    }

    public String getNotifications_id() {
        return notifications_id;
    }

    public String getSender_channel() {
        return sender_channel;
    }

    public int getStatus() {
        return status;
    }

    public boolean isExplanded() {
        return isExplanded;
    }

    public boolean isPressed() {
        return isPressed;
    }

    public boolean isPush_hidden() {
        return push_hidden;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setExplanded(boolean explanded) {
        isExplanded = explanded;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMessage_body(String message_body) {
        this.message_body = message_body;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setNotifications_id(String notifications_id) {
        this.notifications_id = notifications_id;
    }

    public void setPressed(boolean pressed) {
        isPressed = pressed;
    }

    public void setPush_hidden(boolean push_hidden) {
        this.push_hidden = push_hidden;
    }

    public void setSender_channel(String sender_channel) {
        this.sender_channel = sender_channel;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.notifications_id);
        dest.writeString(this.message_title);
        dest.writeString(this.message_body);
        dest.writeInt(this.status);
        dest.writeString(this.created);
        dest.writeString(this.modified);
        // A boolean is stored here as one byte, 1 for true and 0 for false; the constructor treats
        // any nonzero byte as true.
        dest.writeByte(this.push_hidden ? (byte) 1 : (byte) 0);
        dest.writeString(this.sender_channel);
        // The two flags go last, after sender_channel. Any new field must be inserted at the same
        // position in both writeToParcel and the Parcel constructor.
        dest.writeByte(this.isExplanded ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPressed ? (byte) 1 : (byte) 0);
    }

    public NotificationPaymentObject() {
    }

    protected NotificationPaymentObject(Parcel in) {
        this.id = in.readLong();
        this.notifications_id = in.readString();
        this.message_title = in.readString();
        this.message_body = in.readString();
        this.status = in.readInt();
        this.created = in.readString();
        this.modified = in.readString();
        this.push_hidden = in.readByte() != 0;
        this.sender_channel = in.readString();
        this.isExplanded = in.readByte() != 0;
        this.isPressed = in.readByte() != 0;
    }

    public static final Parcelable.Creator<NotificationPaymentObject> CREATOR = new Parcelable.Creator<NotificationPaymentObject>() {
        @Override
        public NotificationPaymentObject createFromParcel(Parcel source) {
            return new NotificationPaymentObject(source);
        }

        @Override
        public NotificationPaymentObject[] newArray(int size) {
            return new NotificationPaymentObject[size];
        }
    };
}
