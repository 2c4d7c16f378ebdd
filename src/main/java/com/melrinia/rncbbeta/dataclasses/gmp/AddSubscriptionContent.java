/*
 * Carries an alias, a type and a value string for adding a subscription, through both Android
 * parcels and Gson JSON. The class-level @JsonAdapter makes Gson use the nested adapter rather
 * than reflective field mapping. The JSON key names come from the shared ALIAS, TYPE and VALUE
 * constants. On write, strings that Utils.isNullOrEmpty flags become JSON nulls. On read, keys may
 * come in any order, JSON nulls become null fields and unknown keys are skipped.
 */
package com.melrinia.rncbbeta.dataclasses.gmp;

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

@JsonAdapter(AddSubscriptionContent.AddSubscriptionContentAdapter.class)
public class AddSubscriptionContent implements Parcelable {
    private static final String ALIAS = "alias";
    private static final String TYPE = "type";
    private static final String VALUE = "value";

    @Expose
    @SerializedName(ALIAS)
    private String alias;

    @Expose
    @SerializedName(TYPE)
    private String type;

    @Expose
    @SerializedName(VALUE)
    private String value;

    public AddSubscriptionContent() {

    }

    /**
     * Reads alias, type and value in the same order writeToParcel writes them.
     */
    protected AddSubscriptionContent(Parcel in) {
        alias = in.readString();
        type = in.readString();
        value = in.readString();
    }

    public static final Creator<AddSubscriptionContent> CREATOR = new Creator<AddSubscriptionContent>() {
        @Override
        public AddSubscriptionContent createFromParcel(Parcel in) {
            return new AddSubscriptionContent(in);
        }

        @Override
        public AddSubscriptionContent[] newArray(int size) {
            return new AddSubscriptionContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(alias);
        dest.writeString(type);
        dest.writeString(value);
    }

    public String getAlias() {
        return alias;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Full constructor that stores all three strings with no checks.
     */
    public AddSubscriptionContent(String alias, String type, String value) {
        this.alias = alias;
        this.type = type;
        this.value = value;
    }

    /**
     * Converts an instance to and from a JSON object with the keys alias, type and value.
     */
    public static class AddSubscriptionContentAdapter extends TypeAdapter<AddSubscriptionContent> {
        @Override
        public void write(JsonWriter out, AddSubscriptionContent content) throws IOException {
            out.beginObject();
            if (Utils.isNullOrEmpty(content.getAlias())) {
                out.name(ALIAS).nullValue();
            } else {
                out.name(ALIAS).value(content.getAlias());
            }

            if (Utils.isNullOrEmpty(content.getType())) {
                out.name(TYPE).nullValue();
            } else {
                out.name(TYPE).value(content.getType());
            }

            if (Utils.isNullOrEmpty(content.getValue())) {
                out.name(VALUE).nullValue();
            } else {
                out.name(VALUE).value(content.getValue());
            }

            out.endObject();
        }

        @Override
        public AddSubscriptionContent read(JsonReader in) throws IOException {
            AddSubscriptionContent content = new AddSubscriptionContent();
            in.beginObject();
            while (in.hasNext()) {
                // Unknown keys match no case and are consumed by the default branch with
                // skipValue(), so the next nextName() call still finds a name.
                switch (in.nextName()) {
                    case ALIAS:
                        // The peek is needed because nextString throws IllegalStateException on a
                        // NULL token; nextNull consumes the token so the loop can continue.
                        if (in.peek() == JsonToken.NULL) {
                            in.nextNull();
                            content.setAlias(null);
                        } else {
                            content.setAlias(in.nextString());
                        }
                        break;
                    case VALUE:
                        if (in.peek() == JsonToken.NULL) {
                            in.nextNull();
                            content.setValue(null);
                        } else {
                            content.setValue(in.nextString());
                        }
                        break;
                    case TYPE:
                        if (in.peek() == JsonToken.NULL) {
                            in.nextNull();
                            content.setType(null);
                        } else {
                            content.setType(in.nextString());
                        }
                        break;
                    default:
                        in.skipValue();
                        break;
                }
            }
            // Consumes the closing brace; if the input is not an object, the earlier beginObject
            // throws before this point.
            in.endObject();
            return content;
        }

    }
}
