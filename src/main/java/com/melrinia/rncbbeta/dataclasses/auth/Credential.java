package com.melrinia.rncbbeta.dataclasses.auth;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Login and password sent as a JSON body to check the credentials before a PIN change.
 */
public class Credential {

    @Expose
    @SerializedName("login")
    private String login;

    @Expose
    @SerializedName("password")
    private String password;

    public Credential(String login, String password) {
        this.login = login;
        this.password = password;
    }
}
