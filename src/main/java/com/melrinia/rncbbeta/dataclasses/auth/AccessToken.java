/*
 * Holds a token response that Gson maps from the keys access_token, expires_in, token_type and
 * refresh_token, and carries it across Parcels in declaration order. The token type is normalized
 * lazily when it is read.
 */
package com.melrinia.rncbbeta.dataclasses.auth;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessToken implements Parcelable {
    @Expose
    @SerializedName("access_token")
    private String accessToken;

    /**
     * The long is whatever number arrives under "expires_in"; this class does not convert it to a
     * point in time.
     */
    @Expose
    @SerializedName("expires_in")
    private long expiresDate;

    @Expose
    @SerializedName("token_type")
    private String tokenType;

    @Expose
    @SerializedName("refresh_token")
    private String refreshToken;

    public AccessToken() {
    }

    public String getAccessToken() {
        return accessToken;
    }

    public long getExpiresDate() {
        return expiresDate;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    /**
     * When the first character is not already uppercase, this capitalizes it and stores the result
     * back in the field before returning it, so "bearer" becomes "Bearer" and stays that way. Null
     * and empty values come back unchanged. A first character with no uppercase form, such as a
     * digit, gets rewritten with the same text on every call.
     */
    public String getTokenType() {
        if (tokenType != null && !tokenType.isEmpty() && !Character.isUpperCase(tokenType.charAt(0)))
            tokenType = Character.toString(tokenType.charAt(0)).toUpperCase() + tokenType.substring(1);
        return tokenType;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setExpiresDate(long expiresDate) {
        this.expiresDate = expiresDate;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is access token, expiry, type, refresh token, matching the reader; the
        // type is written straight from the field, so it stays lowercase unless getTokenType ran
        // first.
        dest.writeString(this.accessToken);
        dest.writeLong(this.expiresDate);
        dest.writeString(this.tokenType);
        dest.writeString(this.refreshToken);
    }

    protected AccessToken(Parcel in) {
        this.accessToken = in.readString();
        this.expiresDate = in.readLong();
        this.tokenType = in.readString();
        this.refreshToken = in.readString();
    }

    public static final Parcelable.Creator<AccessToken> CREATOR = new Parcelable.Creator<AccessToken>() {
        @Override
        public AccessToken createFromParcel(Parcel source) {
            return new AccessToken(source);
        }

        @Override
        public AccessToken[] newArray(int size) {
            return new AccessToken[size];
        }
    };
}
