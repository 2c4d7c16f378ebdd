/*
 * Keeps a string-to-string map of event attributes and parcels it as a count followed by key-value
 * pairs, so the map survives passing between screens.
 */
package com.melrinia.rncbbeta.dataclasses.event;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Attributes of an analytics event chosen on one screen and sent when a later screen finishes
 * the operation (early credit repayment: its type and option).
 */
public class AnalyticEventInfo implements Parcelable {

    private HashMap<String, String> attributes = new HashMap<>();

    public AnalyticEventInfo() {
    }

    /**
     * Reads the count first and then that many key and value strings. For example, {type=A,
     * option=B} arrives as 2, type, A, option, B, with the pair order following the HashMap.
     */
    protected AnalyticEventInfo(Parcel in) {
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            attributes.put(in.readString(), in.readString());
        }
    }

    /**
     * Returns the live map, so a caller that changes it changes this object.
     */
    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, String> attributes) {
        // Null becomes an empty map and any other map is copied, so later changes to the caller's
        // map do not reach here.
        this.attributes = attributes == null ? new HashMap<>() : new HashMap<>(attributes);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(attributes.size());
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AnalyticEventInfo> CREATOR = new Creator<AnalyticEventInfo>() {
        @Override
        public AnalyticEventInfo createFromParcel(Parcel in) {
            return new AnalyticEventInfo(in);
        }

        @Override
        public AnalyticEventInfo[] newArray(int size) {
            return new AnalyticEventInfo[size];
        }
    };
}
