/*
 * Holds the "content" object and numeric "id" of a document-creation reply, extending
 * BaseSupportApiResponse, and makes the reply Parcelable. The parcel stores the base fields, then
 * id, then content, which is a different order from the field declarations. The Parcel constructor
 * reads in exactly that order, so any change must be made on both sides.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.cardblock.CardBlockContent;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateDocResponse extends BaseSupportApiResponse {

    /**
     * Filled by Gson from the top-level "content" key; null when absent.
     */
    @Expose
    @SerializedName("content")
    private CardBlockContent content;
    /**
     * A primitive int, so a reply without "id" leaves it at 0, which cannot be told apart from a
     * real 0.
     */
    @Expose
    @SerializedName("id")
    private int id;

    public CreateDocResponse() {
    }

    public CardBlockContent getContent() {
        return this.content;
    }

    public int getId() {
        return this.id;
    }

    public void setContent(CardBlockContent content) {
        this.content = content;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // id is written before content, and the constructor reads readInt before readParcelable to
        // match.
        dest.writeInt(this.id);
        dest.writeParcelable(this.content, flags);
    }

    protected CreateDocResponse(Parcel in) {
        super(in);
        this.id = in.readInt();
        // CardBlockContent's class loader resolves the class name that writeParcelable stored, and
        // a null content comes back as null.
        this.content = in.readParcelable(CardBlockContent.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<CreateDocResponse> CREATOR = new Parcelable.Creator<CreateDocResponse>() {
        @Override
        public CreateDocResponse createFromParcel(Parcel source) {
            return new CreateDocResponse(source);
        }

        @Override
        public CreateDocResponse[] newArray(int size) {
            return new CreateDocResponse[size];
        }
    };
}
