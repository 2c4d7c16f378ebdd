/*
 * Holds one letter recipient decoded from JSON by Gson and carries it between Android components
 * as a Parcelable. Gson fills the fields through their @SerializedName keys, and the getters and
 * setters expose them unchanged. writeToParcel and the Parcel constructor copy every field in one
 * fixed order, including the nested list of LettersRecipientToken objects through that class's
 * CREATOR. All fields are boxed types, so any key missing from the JSON stays null and survives a
 * parcel round trip as null.
 */
package com.melrinia.rncbbeta.dataclasses.letters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LettersRecipient implements Parcelable{

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("type")
    @Expose
    private Integer type;
    @SerializedName("deviceRemoteIp")
    @Expose
    private Integer deviceRemoteIp;
    @SerializedName("deviceLocalIp")
    @Expose
    private Integer deviceLocalIp;
    @SerializedName("extAuthMask")
    @Expose
    private Integer extAuthMask;
    @SerializedName("dfpId")
    @Expose
    private Integer dfpId;
    @SerializedName("td")
    @Expose
    private Integer td;
    @SerializedName("td1C")
    @Expose
    private Integer td1C;
    @SerializedName("webProfileId")
    @Expose
    private Long webProfileId;
    @SerializedName("securityProfileId")
    @Expose
    private Integer securityProfileId;
    /**
     * Starts as null, so when the JSON has no tokens key getTokens returns null rather than an
     * empty list, and callers must check for it.
     */
    @SerializedName("tokens")
    @Expose
    private List<LettersRecipientToken> tokens = null;
    @SerializedName("edsKeyExists")
    @Expose
    private Boolean edsKeyExists;
    @SerializedName("useExtAuth")
    @Expose
    private Boolean useExtAuth;
    @SerializedName("trustScreenAuthenticationConfirmRequired")
    @Expose
    private Boolean trustScreenAuthenticationConfirmRequired;
    @SerializedName("authenticatedByLoginPassword")
    @Expose
    private Boolean authenticatedByLoginPassword;

    public Boolean getAuthenticatedByLoginPassword() {
        return authenticatedByLoginPassword;
    }

    public Integer getDeviceLocalIp() {
        return deviceLocalIp;
    }

    public Integer getDeviceRemoteIp() {
        return deviceRemoteIp;
    }

    public Integer getDfpId() {
        return dfpId;
    }

    public Boolean getEdsKeyExists() {
        return edsKeyExists;
    }

    public Integer getExtAuthMask() {
        return extAuthMask;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getSecurityProfileId() {
        return securityProfileId;
    }

    public Integer getTd() {
        return td;
    }

    public Integer getTd1C() {
        return td1C;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it change this
     * recipient; setTokens likewise keeps the caller's list.
     */
    public List<LettersRecipientToken> getTokens() {
        return tokens;
    }

    public Boolean getTrustScreenAuthenticationConfirmRequired() {
        return trustScreenAuthenticationConfirmRequired;
    }

    public Integer getType() {
        return type;
    }

    public Boolean getUseExtAuth() {
        return useExtAuth;
    }

    public Long getWebProfileId() {
        return webProfileId;
    }

    public void setAuthenticatedByLoginPassword(Boolean authenticatedByLoginPassword) {
        this.authenticatedByLoginPassword = authenticatedByLoginPassword;
    }

    public void setDeviceLocalIp(Integer deviceLocalIp) {
        this.deviceLocalIp = deviceLocalIp;
    }

    public void setDeviceRemoteIp(Integer deviceRemoteIp) {
        this.deviceRemoteIp = deviceRemoteIp;
    }

    public void setDfpId(Integer dfpId) {
        this.dfpId = dfpId;
    }

    public void setEdsKeyExists(Boolean edsKeyExists) {
        this.edsKeyExists = edsKeyExists;
    }

    public void setExtAuthMask(Integer extAuthMask) {
        this.extAuthMask = extAuthMask;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSecurityProfileId(Integer securityProfileId) {
        this.securityProfileId = securityProfileId;
    }

    public void setTd(Integer td) {
        this.td = td;
    }

    public void setTd1C(Integer td1C) {
        this.td1C = td1C;
    }

    public void setTokens(List<LettersRecipientToken> tokens) {
        this.tokens = tokens;
    }

    public void setTrustScreenAuthenticationConfirmRequired(Boolean trustScreenAuthenticationConfirmRequired) {
        this.trustScreenAuthenticationConfirmRequired = trustScreenAuthenticationConfirmRequired;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUseExtAuth(Boolean useExtAuth) {
        this.useExtAuth = useExtAuth;
    }

    public void setWebProfileId(Long webProfileId) {
        this.webProfileId = webProfileId;
    }


    /**
     * No-argument constructor that Gson can use to create the instance before filling its fields.
     */
    public LettersRecipient() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeValue(this.type);
        dest.writeValue(this.deviceRemoteIp);
        dest.writeValue(this.deviceLocalIp);
        dest.writeValue(this.extAuthMask);
        dest.writeValue(this.dfpId);
        dest.writeValue(this.td);
        dest.writeValue(this.td1C);
        dest.writeValue(this.webProfileId);
        dest.writeValue(this.securityProfileId);
        // writeTypedList writes the size, then each token through its own writeToParcel; a null
        // list is recorded so createTypedArrayList returns null again.
        dest.writeTypedList(this.tokens);
        dest.writeValue(this.edsKeyExists);
        dest.writeValue(this.useExtAuth);
        dest.writeValue(this.trustScreenAuthenticationConfirmRequired);
        dest.writeValue(this.authenticatedByLoginPassword);
    }

    /**
     * Reads back in writeToParcel order; each cast holds only because the matching writeValue call
     * stored that same boxed type or null.
     */
    protected LettersRecipient(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deviceRemoteIp = (Integer) in.readValue(Integer.class.getClassLoader());
        this.deviceLocalIp = (Integer) in.readValue(Integer.class.getClassLoader());
        this.extAuthMask = (Integer) in.readValue(Integer.class.getClassLoader());
        this.dfpId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.td = (Integer) in.readValue(Integer.class.getClassLoader());
        this.td1C = (Integer) in.readValue(Integer.class.getClassLoader());
        this.webProfileId = (Long) in.readValue(Long.class.getClassLoader());
        this.securityProfileId = (Integer) in.readValue(Integer.class.getClassLoader());
        // Rebuilds the tokens with LettersRecipientToken.CREATOR, which must consume exactly what
        // LettersRecipientToken.writeToParcel wrote, or the Boolean fields after it are read from
        // the wrong position.
        this.tokens = in.createTypedArrayList(LettersRecipientToken.CREATOR);
        this.edsKeyExists = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.useExtAuth = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.trustScreenAuthenticationConfirmRequired = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.authenticatedByLoginPassword = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild LettersRecipient objects from
     * a Parcel; newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<LettersRecipient> CREATOR = new Parcelable.Creator<LettersRecipient>() {
        @Override
        public LettersRecipient createFromParcel(Parcel source) {
            return new LettersRecipient(source);
        }

        @Override
        public LettersRecipient[] newArray(int size) {
            return new LettersRecipient[size];
        }
    };
}
