/*
 * Wraps a list of Prop pairs so the whole list can be passed as one Parcelable. The setter stores
 * the caller's list and the getter returns that same list, so changes a caller makes to it show in
 * this object until it is parceled.
 */
package com.melrinia.rncbbeta.dataclasses.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.dataclasses.operation.Prop;

import java.util.ArrayList;

public class CheckProps implements Parcelable {

    private ArrayList<Prop> propsList;
    
    /**
     * 
     * @return
     *     The propsList
     */
    public ArrayList<Prop> getPropsList() {
        return propsList;
    }
    
    /**
     * 
     * @param propsList
     *     The props_list
     */
    public void setPropsList(ArrayList<Prop> propsList) {
    this.propsList = propsList;
    }

    public CheckProps() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes the size and then each Prop through Prop.writeToParcel; a null
        // list is written as size -1.
        dest.writeTypedList(this.propsList);
    }

    protected CheckProps(Parcel in) {
        // Rebuilds each element with Prop.CREATOR; a size of -1 gives null, so a null list comes
        // back null and an empty list comes back as an empty ArrayList.
        this.propsList = in.createTypedArrayList(Prop.CREATOR);
    }

    public static final Parcelable.Creator<CheckProps> CREATOR = new Parcelable.Creator<CheckProps>() {
        public CheckProps createFromParcel(Parcel source) {
            return new CheckProps(source);
        }

        public CheckProps[] newArray(int size) {
            return new CheckProps[size];
        }
    };
}
