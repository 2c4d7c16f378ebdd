/*
 * Room entity for table_push that stores one received push notification per row and can also be
 * passed between Android components as a Parcelable. Room fills and reads the columns through the
 * getters and setters. writeToParcel and the Parcel constructor copy the eight persisted fields in
 * one fixed order. The isSelected flag lives only in memory: it is neither stored in the table nor
 * written to the parcel.
 */
package com.melrinia.rncbbeta.dataclasses.push;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

@Entity(tableName = "table_push")
public class LocalPush implements Parcelable {

    /**
     * Android needs this public static field named CREATOR to unparcel the class; it rebuilds each
     * instance through the protected Parcel constructor.
     */
    public static final Creator<LocalPush> CREATOR = new Creator<LocalPush>() {
        @Override
        public LocalPush createFromParcel(Parcel in) {
            return new LocalPush(in);
        }

        @Override
        public LocalPush[] newArray(int size) {
            return new LocalPush[size];
        }
    };
    public final static String GENERAL = "general";
    public final static String PRODUCT = "product";
    public final static String NEWS = "news";
    public final static String COURSE = "course";
    public final static String FINANCE = "finance";
    public final static String CLIENT_TRANSFER = "requestFound";

    /**
     * Room generates this key on insert because autoGenerate is set. Queries must use the column
     * name pushId, not the field name.
     */
    @NonNull
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "pushId")
    private Long id;

    @ColumnInfo(name = "pushType")
    private String type;

    @ColumnInfo(name = "pushObjectId")
    private String objectId;

    @ColumnInfo(name = "pushMessageBody")
    private String messageBody;
    @ColumnInfo(name = "pushMessageTitle")
    private String messageTitle;
    @ColumnInfo(name = "pushNotificationId")
    private String notificationId;

    /**
     * Being marked non-null for Room makes pushTime a NOT NULL column, so a row needs a timestamp
     * before it is inserted.
     */
    @NonNull
    @ColumnInfo(name = "pushTime")
    private Long timeStamp;

    @ColumnInfo(name = "pushIsRead")
    private Integer isRead;

    @Ignore
    private boolean isSelected;

    public LocalPush() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. readValue is used for the
     * boxed Long and Integer so that a null written there comes back as null.
     */
    protected LocalPush(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        type = in.readString();
        objectId = in.readString();
        messageBody = in.readString();
        messageTitle = in.readString();
        notificationId = in.readString();
        timeStamp = (Long) in.readValue(Long.class.getClassLoader());
        isRead = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @NonNull
    public Long getId() {
        return id;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public String getMessageBody() {
        return messageBody;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getObjectId() {
        return objectId;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the primitive flag boxed, so the result is never null.
     */
    public Boolean isSelected() {
        return isSelected;
    }

    public void setId(@NonNull Long id) {
        this.id = id;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public void setMessageBody(String messageBody) {
        this.messageBody = messageBody;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setNotificationId(String notificationId) {
        this.notificationId = notificationId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    /**
     * The argument is unboxed into a primitive, so passing null throws NullPointerException.
     */
    public void setSelected(Boolean selected) {
        isSelected = selected;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A field added here has to be read at the same position in the Parcel constructor, or every
     * later field is read from the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(type);
        dest.writeString(objectId);
        dest.writeString(messageBody);
        dest.writeString(messageTitle);
        dest.writeString(notificationId);
        dest.writeValue(timeStamp);
        dest.writeValue(isRead);
    }
}
