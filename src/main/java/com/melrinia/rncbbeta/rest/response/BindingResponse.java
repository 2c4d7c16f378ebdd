/*
 * Holds the ApiToken returned under "data" by a binding reply, extending BaseSupportApiResponse,
 * and makes the reply Parcelable. writeToParcel writes the base fields and then the token with its
 * class name. The protected constructor reads them in that order, so the two methods have to stay
 * in step.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.dataclasses.auth.ApiToken;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BindingResponse extends BaseSupportApiResponse {

    /**
     * Gson sets this from "data" and leaves it null when the reply has no token object.
     */
    @SerializedName("data")
    @Expose
    private ApiToken apiToken;

    public BindingResponse() {
    }

    public ApiToken getApiToken() {
        return apiToken;
    }

    public void setApiToken(ApiToken apiToken) {
        this.apiToken = apiToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The token goes after the base fields; writeParcelable also handles a null token by
        // writing a null marker.
        dest.writeParcelable(this.apiToken, flags);
    }

    protected BindingResponse(Parcel in) {
        super(in);
        // ApiToken's class loader resolves the stored class name, and a null marker yields a null
        // token.
        this.apiToken = in.readParcelable(ApiToken.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BindingResponse> CREATOR = new Parcelable.Creator<BindingResponse>() {
        @Override
        public BindingResponse createFromParcel(Parcel source) {
            return new BindingResponse(source);
        }

        @Override
        public BindingResponse[] newArray(int size) {
            return new BindingResponse[size];
        }
    };
}
