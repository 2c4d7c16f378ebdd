/*
 * Holds one payment template as received from JSON through Gson, and lets it travel between
 * Android components as a Parcelable. Gson fills the four fields by the keys given in
 * @SerializedName. writeToParcel and the Parcel constructor must handle the fields in the same
 * order (id, name, docType, rcptName), because a Parcel carries no field names.
 */
package com.melrinia.rncbbeta.dataclasses.template;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Шаблон платежа
 */
public class TemplateItem implements Parcelable{

    /**
     * Идентификатор
     */
    @SerializedName("id")
    @Expose
    private Long id;

    /**
     * Имя шаблона
     */
    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Тип документа платежа;
     */
    @SerializedName("docType")
    @Expose
    private String docType;

    /**
     * Имя контрагента
     */
    @SerializedName("rcptName")
    @Expose
    private String rcptName;

    public String getDocType() {
        return docType;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRcptName() {
        return rcptName;
    }

    public void setDocType(String docType) {
        this.docType = docType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRcptName(String rcptName) {
        this.rcptName = rcptName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue stores a type tag before the number, so a null id survives the round trip,
        // where writeLong would throw on unboxing a null Long.
        dest.writeValue(this.id);
        dest.writeString(this.name);
        dest.writeString(this.docType);
        dest.writeString(this.rcptName);
    }

    public TemplateItem() {
    }

    protected TemplateItem(Parcel in) {
        // readValue returns Object, so the cast is needed, and it yields null when null was
        // written.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.name = in.readString();
        this.docType = in.readString();
        this.rcptName = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild TemplateItem instances and arrays from
     * a Parcel.
     */
    public static final Parcelable.Creator<TemplateItem> CREATOR = new Parcelable.Creator<TemplateItem>() {
        @Override
        public TemplateItem createFromParcel(Parcel source) {
            return new TemplateItem(source);
        }

        @Override
        public TemplateItem[] newArray(int size) {
            return new TemplateItem[size];
        }
    };
}
