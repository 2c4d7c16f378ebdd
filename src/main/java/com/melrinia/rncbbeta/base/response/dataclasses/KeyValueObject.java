/*
 * A key and value string pair that can be written to a Parcel. Two static factories turn maps of
 * strings into these objects: one collapses a single map into one object, and the other flattens a
 * list of maps into one list. CREATOR rebuilds instances from a Parcel.
 */
package com.melrinia.rncbbeta.base.response.dataclasses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class KeyValueObject implements Parcelable {
    private String key;
    private String value;

    public KeyValueObject() {
    }

    /**
     * A null or empty map returns null, not an object with a null key and value, so callers must
     * check for null.
     */
    public static KeyValueObject getKeyValueObject(Map<String, String> documentErrors2) {
        if(documentErrors2 == null || documentErrors2.size() == 0){
            return null;
        }

        KeyValueObject keyValueObject = new KeyValueObject();

        // Only the last entry of the map is kept
        for(Map.Entry<String, String> keyValueItem: documentErrors2.entrySet()){
            // Which entry counts as last follows the map's iteration order, so for a HashMap it
            // need not be the insertion order.
            keyValueObject.setKey(keyValueItem.getKey());
            keyValueObject.setValue(keyValueItem.getValue());
        }
        return keyValueObject;
    }

    /**
     * Null or empty input returns null, but a list holding only empty maps returns an empty list.
     * For example, [{a=1}, {b=2, c=3}] gives three objects a, b and c, in list order and then map
     * iteration order.
     */
    public static List<KeyValueObject> getKeyValueObjectList(List<Map<String, String>> documentErrorsWrapper1OLD){
        if(documentErrorsWrapper1OLD == null || documentErrorsWrapper1OLD.size() == 0){
            return null;
        }

        List<KeyValueObject> keyValueObjectList = new ArrayList<>();

        for(Map<String,String> value: documentErrorsWrapper1OLD){
            for(Map.Entry<String, String> valueKeyValue: value.entrySet()){
                KeyValueObject error = new KeyValueObject();
                error.setKey(valueKeyValue.getKey());
                error.setValue(valueKeyValue.getValue());
                keyValueObjectList.add(error);
            }
        }
        return keyValueObjectList;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The key is written before the value, and the Parcel constructor reads them in the same
        // order.
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    protected KeyValueObject(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Creator<KeyValueObject> CREATOR = new Creator<KeyValueObject>() {
        @Override
        public KeyValueObject createFromParcel(Parcel source) {
            return new KeyValueObject(source);
        }

        @Override
        public KeyValueObject[] newArray(int size) {
            return new KeyValueObject[size];
        }
    };
}
