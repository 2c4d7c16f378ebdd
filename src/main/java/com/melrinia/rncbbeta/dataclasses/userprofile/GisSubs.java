/*
 * Holds the list of MainSubscription entries that Gson fills from the JSON key "gis_subs" and
 * carries that list across Android Parcels. writeToParcel writes it as a typed list, and the
 * Parcel constructor rebuilds it with MainSubscription.CREATOR, so the two must stay symmetric.
 */
package com.melrinia.rncbbeta.dataclasses.userprofile;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.rest.response.MainSubscription;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GisSubs implements Parcelable {

    @SerializedName("gis_subs")
    private List<MainSubscription> mainSubscriptions;

    public List<MainSubscription> getMainSubscriptions() {
        return mainSubscriptions;
    }

    public void setMainSubscriptions(List<MainSubscription> mainSubscriptions) {
        this.mainSubscriptions = mainSubscriptions;
    }

    public GisSubs() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1, and createTypedArrayList then returns null, so
        // an unset list stays null after the round trip.
        dest.writeTypedList(this.mainSubscriptions);
    }

    protected GisSubs(Parcel in) {
        this.mainSubscriptions = in.createTypedArrayList(MainSubscription.CREATOR);
    }

    public static final Parcelable.Creator<GisSubs> CREATOR = new Parcelable.Creator<GisSubs>() {
        @Override
        public GisSubs createFromParcel(Parcel source) {
            return new GisSubs(source);
        }

        @Override
        public GisSubs[] newArray(int size) {
            return new GisSubs[size];
        }
    };
}
