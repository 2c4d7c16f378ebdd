/*
 * Wraps one alias string, which Gson writes as {"alias":"..."}, for example {"alias":"Salary"}.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct;

import com.google.gson.annotations.SerializedName;

public class Alias {
    @SerializedName("alias")
    private String alias;

    public Alias(String alias) {
        this.alias = alias;
    }


}
