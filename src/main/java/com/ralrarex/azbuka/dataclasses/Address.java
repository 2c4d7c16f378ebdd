/*
 * Holds the city of a session's address; Gson fills it from the "city" key and leaves it null when
 * that key is absent.
 */
package com.ralrarex.azbuka.dataclasses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Where a session takes place.
 */
public class Address implements Serializable {
    @Expose
    @SerializedName("city")
    private String city;

    public String getCity() {
        return city;
    }
}
