/*
 * Turns a JSON reply that wraps a SOAP issue-card result into a success flag, a message and the
 * base status object, and parcels those values. Gson sends every read of this type to the nested
 * deserializer, which walks a fixed path of keys into the reply. The parcel keeps the base fields
 * first, then the flag, then the message.
 */
package com.melrinia.rncbbeta.rest.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.base.response.BaseSupportApiResponse;
import com.melrinia.rncbbeta.base.response.BaseSupportApiStatusResponse;
import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

@JsonAdapter(OpenVirtualCardResponse.OpenVirtualCardDeserializer.class)
public class OpenVirtualCardResponse  extends BaseSupportApiResponse {
    /**
     * Not filled by Gson field mapping; only setSuccess in the deserializer or the parcel
     * constructor sets it.
     */
    private boolean isSuccess;
    private String errorMessage;


    public OpenVirtualCardResponse() {
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setSuccess(boolean success) {
        isSuccess = success;
    }

    /**
     * Declared static, so it can be created without an outer OpenVirtualCardResponse instance.
     */
    public static class OpenVirtualCardDeserializer implements JsonDeserializer<OpenVirtualCardResponse> {

        @Override
        public OpenVirtualCardResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

            OpenVirtualCardResponse response = new OpenVirtualCardResponse();
            // Follows data → soapenv:Body → sa:issueCardResponse → sa:body → sa:response →
            // sa:type. Success is true only when that text equals SUCCESS ignoring case, so
            // "success" gives true and "ERROR" gives false. If any key on the path is absent, get
            // returns null and the next call throws NullPointerException.
            response.setSuccess(json.getAsJsonObject().get("data").getAsJsonObject().get("soapenv:Body").getAsJsonObject().get("sa:issueCardResponse").
                    getAsJsonObject().get("sa:body").getAsJsonObject().get("sa:response").getAsJsonObject().get("sa:type").getAsString().equalsIgnoreCase("SUCCESS"));

            // Reads sa:message at the same depth, whatever the outcome, so a successful reply
            // still carries its message text.
            response.setErrorMessage(json.getAsJsonObject().get("data").getAsJsonObject().get("soapenv:Body").getAsJsonObject().get("sa:issueCardResponse").
                    getAsJsonObject().get("sa:body").getAsJsonObject().get("sa:response").getAsJsonObject().get("sa:message").getAsString());

            // Parses the top-level "status" object with a new Gson instance into the base status
            // holder. A reply without "status" fails in the same way as a missing SOAP key.
            response.setBaseSupportStatusResponse(new Gson().fromJson(
                    json.getAsJsonObject().get("status").getAsJsonObject(),
                                    BaseSupportApiStatusResponse.class));

            return response;
        }

    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The boolean is stored as one byte, 1 or 0. The parcel constructor treats any nonzero
        // byte as true.
        dest.writeByte(this.isSuccess ? (byte) 1 : (byte) 0);
        dest.writeString(this.errorMessage);
    }

    protected OpenVirtualCardResponse(Parcel in) {
        super(in);
        this.isSuccess = in.readByte() != 0;
        this.errorMessage = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OpenVirtualCardResponse> CREATOR = new Parcelable.Creator<OpenVirtualCardResponse>() {
        @Override
        public OpenVirtualCardResponse createFromParcel(Parcel source) {
            return new OpenVirtualCardResponse(source);
        }

        @Override
        public OpenVirtualCardResponse[] newArray(int size) {
            return new OpenVirtualCardResponse[size];
        }
    };
}
