/*
 * Wraps a single code string, sent as a one-key JSON object, and passes it between Android
 * components as a Parcelable. The JsonAdapter annotation makes Gson use the nested SmsCodeAdapter
 * for this class, so JSON reading and writing go through that hand-written adapter. The adapter
 * shares the CODE constant with the field annotation.
 */
package com.melrinia.rncbbeta.dataclasses.sbp;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.utils.Utils;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(SbpConfirmDefaultBank.SmsCodeAdapter.class)
public class SbpConfirmDefaultBank implements Parcelable {
    public static final Creator<SbpConfirmDefaultBank> CREATOR = new Creator<SbpConfirmDefaultBank>() {
        @Override
        public SbpConfirmDefaultBank createFromParcel(Parcel in) {
            return new SbpConfirmDefaultBank(in);
        }

        @Override
        public SbpConfirmDefaultBank[] newArray(int size) {
            return new SbpConfirmDefaultBank[size];
        }
    };
    /**
     * The field annotation, the read switch and the writer all use this constant, so the JSON key
     * is spelled in one place.
     */
    private static final String CODE = "code";

    @Expose
    @SerializedName(CODE)
    private String code;

    public SbpConfirmDefaultBank() {
    }

    protected SbpConfirmDefaultBank(Parcel in) {
        code = in.readString();
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
    }

    public SbpConfirmDefaultBank(String code) {
        this.code = code;
    }

    public static class SmsCodeAdapter extends TypeAdapter<SbpConfirmDefaultBank> {

        @Override
        public SbpConfirmDefaultBank read(JsonReader in) throws IOException {
            // The result starts with a null code, so an object without a code key yields an
            // instance whose code is null.
            SbpConfirmDefaultBank smsCode = new SbpConfirmDefaultBank();
            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case CODE:
                        // Calling nextString on a JSON null would throw, so the null is consumed
                        // with nextNull and mapped to a null code.
                        if (in.peek() == JsonToken.NULL) {
                            in.nextNull();
                            smsCode.setCode(null);
                        } else {
                            // nextString also accepts a JSON number and returns its text, so a
                            // code sent as 1234 becomes the string 1234.
                            smsCode.setCode(in.nextString());
                        }
                        break;
                    default:
                        // unknown fields are ignored
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            return smsCode;
        }

        @Override
        public void write(JsonWriter out, SbpConfirmDefaultBank value) throws IOException {
            out.beginObject();
            // When Utils.isNullOrEmpty reports the code as null or empty, the key is still
            // written, but with a JSON null instead of the string.
            if (Utils.isNullOrEmpty(value.code)) {
                out.name(CODE).nullValue();
            } else {
                out.name(CODE).value(value.code);
            }
            out.endObject();
        }
    }
}
