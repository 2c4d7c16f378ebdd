package com.melrinia.rncbbeta.rest.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to a confirmed login OTP: the device's own credentials, kept on the device and later
 * traded for an access token (grant_type=password).
 */
public class OtpResponse {

    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("password")
    private String password;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
