/*
 * Holds a single password string that moves between components in a Parcel. It goes to and from
 * JSON through the nested SmsCodeAdapter instead of Gson's reflective mapping. The adapter reads
 * only the password key and writes an empty password as JSON null.
 */
package com.melrinia.rncbbeta.dataclasses.payment;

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

@JsonAdapter(PaymentSmsCode.SmsCodeAdapter.class)
public class PaymentSmsCode implements Parcelable {

    private static final String PASSWORD = "password";

    @SerializedName(PASSWORD)
    @Expose
    private String password;

    public PaymentSmsCode(String password) {
        this.password = password;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(password);
    }

    public PaymentSmsCode() {
    }

    protected PaymentSmsCode(Parcel in) {
        this.password = in.readString();
    }

    public static final Creator<PaymentSmsCode> CREATOR = new Creator<PaymentSmsCode>() {
        @Override
        public PaymentSmsCode createFromParcel(Parcel source) {
            return new PaymentSmsCode(source);
        }

        @Override
        public PaymentSmsCode[] newArray(int size) {
            return new PaymentSmsCode[size];
        }
    };

    public static class SmsCodeAdapter extends TypeAdapter<PaymentSmsCode> {

        @Override
        public PaymentSmsCode read(JsonReader in) throws IOException {
            PaymentSmsCode smsCode = new PaymentSmsCode();
            in.beginObject();
            while (in.hasNext()) {
                switch (in.nextName()) {
                    case PASSWORD:
                        if (in.peek() == JsonToken.NULL) {
                            in.nextNull();
                            smsCode.setPassword(null);
                        } else smsCode.setPassword(in.nextString());
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            in.endObject();
            return smsCode;
        }

        @Override
        public void write(JsonWriter out, PaymentSmsCode value) throws IOException {
            out.beginObject();
            // Null and empty both become JSON null when Utils.isNullOrEmpty reports true. An empty
            // password therefore does not round-trip: writing "" and reading it back gives null.
            if (Utils.isNullOrEmpty(value.password)) {
                out.name(PASSWORD).nullValue();
            } else out.name(PASSWORD).value(value.password);
            out.endObject();
        }
    }
}
