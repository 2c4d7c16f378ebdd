/*
 * Wraps the list of saved cards found under "slq:card". The payload may hold either an array of
 * cards or a single bare card object under that key. The field is therefore routed through
 * CardDeserializer, which returns a list in both cases. The list is parcelled as a typed list of
 * SavedCard.
 */
package com.melrinia.rncbbeta.dataclasses.moneysendnew;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

public class SavedCards implements Parcelable {

    @Expose
    @JsonAdapter(CardDeserializer.class)
    @SerializedName("slq:card")
    private List<SavedCard> savedCardList;

    protected SavedCards(Parcel in) {
        savedCardList = in.createTypedArrayList(SavedCard.CREATOR);
    }

    public List<SavedCard> getSavedCardList() {
        return savedCardList;
    }

    public void setSavedCardList(List<SavedCard> savedCardList) {
        this.savedCardList = savedCardList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(savedCardList);
    }

    public static final Creator<SavedCards> CREATOR = new Creator<SavedCards>() {
        @Override
        public SavedCards createFromParcel(Parcel in) {
            return new SavedCards(in);
        }

        @Override
        public SavedCards[] newArray(int size) {
            return new SavedCards[size];
        }
    };

    public static class CardDeserializer implements JsonDeserializer<List<SavedCard>> {
        @Override
        public List<SavedCard> deserialize(JsonElement jsonElement, Type type,
                                      JsonDeserializationContext jsonDeserializationContext)
                throws JsonParseException {
            // An array is parsed by a new Gson instance rather than the context, so settings of
            // the outer Gson, such as excluding fields without @Expose, do not apply to it.
            // SavedCard marks every field @Expose, so the same fields are read either way. Any
            // other element, for example {"slq:id":"1"}, becomes a one-element list. Arrays.asList
            // gives a fixed-size list, so add or remove on it throws
            // UnsupportedOperationException.
            if (jsonElement instanceof JsonArray) {
                //Result is array use normal deserialization
                return new Gson().fromJson(jsonElement, new TypeToken<List<SavedCard>>() {}.getType());
            } else {
                //Result is a single SavedCard, create a List of SavedCards
                SavedCard card = jsonDeserializationContext.deserialize(jsonElement, SavedCard.class);

                //use arrays.aslist to return a list
                return Arrays.asList(card);

            }
        }
    }
}
