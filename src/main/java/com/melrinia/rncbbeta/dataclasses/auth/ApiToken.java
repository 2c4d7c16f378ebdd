/*
 * Carries the response that Gson maps from the keys "api-token", "children_cards", "operator" and
 * "is_register", including a list of ChildrenCard entries, and moves it across Parcels. The parcel
 * layout orders the fields differently from their declaration, so the writer and the Parcel
 * constructor must be changed together.
 */
package com.melrinia.rncbbeta.dataclasses.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApiToken implements Parcelable {
    public ApiToken() {
    }

    @Expose
    @SerializedName("api-token")
    private String apiToken;

    @Expose
    @SerializedName("children_cards")
    private ArrayList<ChildrenCard> childrenCards;

    @Expose
    @SerializedName("operator")
    private String operator;

    /**
     * This is a boxed Boolean rather than a boolean, so an absent "is_register" key stays null
     * instead of defaulting to false.
     */
    @Expose
    @SerializedName("is_register")
    private Boolean isRegister;

    public String getApiToken() {
        return apiToken;
    }

    public ArrayList<ChildrenCard> getChildrenCards() {
        return childrenCards;
    }

    public String getOperator() {
        return operator;
    }

    public Boolean getRegister() {
        return isRegister;
    }

    public void setApiToken(String apiToken) {
        this.apiToken = apiToken;
    }

    public void setChildrenCards(ArrayList<ChildrenCard> childrenCards) {
        this.childrenCards = childrenCards;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setRegister(Boolean register) {
        isRegister = register;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.apiToken);
        dest.writeTypedList(this.childrenCards);
        // isRegister goes before operator, unlike the declaration order; writeValue records a type
        // tag so a null Boolean survives, and the reader casts the result of readValue back to
        // Boolean.
        dest.writeValue(this.isRegister);
        dest.writeString(this.operator);
    }

    protected ApiToken(Parcel in) {
        this.apiToken = in.readString();
        // A null list written by writeTypedList comes back here as null, not as an empty list.
        this.childrenCards = in.createTypedArrayList(ChildrenCard.CREATOR);
        this.isRegister = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.operator = in.readString();
    }

    public static final Parcelable.Creator<ApiToken> CREATOR = new Parcelable.Creator<ApiToken>() {
        @Override
        public ApiToken createFromParcel(Parcel source) {
            return new ApiToken(source);
        }

        @Override
        public ApiToken[] newArray(int size) {
            return new ApiToken[size];
        }
    };
}
