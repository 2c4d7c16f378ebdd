/*
 * Describes one input field of a payment form, with Gson annotations mapping each JSON key onto a
 * field, and carries it between Android components as a Parcelable. The string and int constants
 * give named values that other code can compare with the field's type, rule and test settings.
 * writeToParcel and the Parcel constructor must visit the thirty fields in the same order, with
 * matching read and write calls, because a Parcel stores values by position, not by name. CREATOR
 * is the entry point the platform uses to rebuild an instance.
 */
package com.melrinia.rncbbeta.dataclasses.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProviderField implements Parcelable {

    /**
     * These type values are lower-case, while ACCOUNT and PHONE_PAYER below are upper-case. Java
     * string equality is case-sensitive, so a value must use this exact casing to equal one of
     * these constants.
     */
    public static final String DATE = "date";
    public static final String FIXED_TEXT = "fixed-text";
    public static final String SELECT = "select";
    public static final String TEXT = "text";
    public static final String NUMBER = "number";
    public static final String TEXT_AREA = "textarea";
    public static final String PHONE = "phone";
    public static final String REF = "ref";
    public static final String ACCOUNT = "ACCOUNT";
    public static final String PHONE_PAYER = "PHONE_PAYER";

    /**
     * Upper-case text forms of a boolean, kept as strings rather than Boolean values, so "true" in
     * lower case does not equal TRUE.
     */
    public static final String TRUE = "TRUE";
    public static final String FALSE = "FALSE";
    /**
     * Contains RULE_SEPARATOR once, so splitting on that separator gives the two parts "1" and
     * "01". Neither ';' nor '!' is special in a regex, so String.split treats the separator
     * literally.
     */
    public static final String BOOLEAN_RULE = "1;!01";
    public static final String RULE_SEPARATOR = ";!";

    /**
     * Int codes for test modes. The value 1 is not named here, so a switch over these constants
     * sees only 0, 2 and 3 as named cases.
     */
    public static final int NO_TEST = 0;
    public static final int FOCUS_TEST = 2;
    public static final int BUTTON_TEST = 3;

    /**
     * Fourteen characters: ten '9' characters, two of them inside brackets, with the rest split by
     * dashes and no spaces.
     */
    public static final String PHONE_TEMPLATE = "(999)999-99-99";

    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("fieldName")
    private String fieldName;
    /**
     * This is an Integer, not a Boolean, so the JSON value must be a number. It is null when the
     * key is absent, so callers must check it before unboxing.
     */
    @Expose
    @SerializedName("required")
    private Integer required;
    @Expose
    @SerializedName("appearanceId")
    private Long appearanceId;
    @Expose
    @SerializedName("formatter")
    private String formatter;
    @Expose
    @SerializedName("rule")
    private String rule;
    @Expose
    @SerializedName("template")
    private String template;
    /**
     * maxLength and maxLengthWithTemplate are two separate limits. Nothing here derives one from
     * the other or from template, so each must come from the JSON or a setter.
     */
    @Expose
    @SerializedName("maxLength")
    private Integer maxLength;
    @Expose
    @SerializedName("maxLengthWithTemplate")
    private Integer maxLengthWithTemplate;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("refId")
    private String refId;
    @Expose
    @SerializedName("ref")
    private Ref ref;
    @Expose
    @SerializedName("regexp")
    private String regexp;
    /**
     * The key "enumItems" maps to a field named enumItemList, so the JSON name and the Java name
     * differ. Renaming the field changes nothing in parsing, but changing the annotation changes
     * which key is read.
     */
    @Expose
    @SerializedName("enumItems")
    private List<EnumItems> enumItemList;
    @Expose
    @SerializedName("hintType")
    private Integer hintType;
    @Expose
    @SerializedName("scale")
    private Integer scale;
    @Expose
    @SerializedName("base")
    private Integer base;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("typeEnumItems")
    private String typeEnumItems;
    @Expose
    @SerializedName("remoteCallTypeValue")
    private Integer remoteCallTypeValue;
    @Expose
    @SerializedName("formatErrorMessageRu")
    private String formatErrorMessageRu;
    /**
     * This Boolean has three states: true, false, or null when the key is missing. Testing it with
     * an unboxing if statement throws on null.
     */
    @Expose
    @SerializedName("editNotAllowed")
    private Boolean editNotAllowed;
    /**
     * defaultFieldValue and defaultValue are two distinct keys held in two fields, and neither
     * falls back to the other here.
     */
    @Expose
    @SerializedName("defaultFieldValue")
    private String defaultFieldValue;
    @Expose
    @SerializedName("clearOnCopy")
    private Boolean clearOnCopy;
    @Expose
    @SerializedName("formFieldType")
    private String formFieldType;
    @Expose
    @SerializedName("showCheckButton")
    private Boolean showCheckButton;
    @Expose
    @SerializedName("matrixBarcodeFieldName")
    private String matrixBarcodeFieldName;
    @Expose
    @SerializedName("linearBarcodeFieldRegexp")
    private String linearBarcodeFieldRegexp;
    @Expose
    @SerializedName("checkButtonName")
    private String checkButtonName;
    @Expose
    @SerializedName("defaultValue")
    private String defaultValue;


    public Long getAppearanceId() {
        return appearanceId;
    }

    public Integer getBase() {
        return base;
    }

    public String getCheckButtonName() {
        return checkButtonName;
    }

    public Boolean getClearOnCopy() {
        return clearOnCopy;
    }

    public String getComment() {
        return comment;
    }

    public String getDefaultFieldValue() {
        return defaultFieldValue;
    }

    public String getDefaultValue() {
        return defaultValue;
    }

    public Boolean getEditNotAllowed() {
        return editNotAllowed;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller also change this
     * object.
     */
    public List<EnumItems> getEnumItemList() {
        return enumItemList;
    }

    public String getFieldName() {
        return fieldName;
    }

    public String getFormFieldType() {
        return formFieldType;
    }

    public String getFormatErrorMessageRu() {
        return formatErrorMessageRu;
    }

    public String getFormatter() {
        return formatter;
    }

    public Integer getHintType() {
        return hintType;
    }

    public Long getId() {
        return id;
    }

    public String getLinearBarcodeFieldRegexp() {
        return linearBarcodeFieldRegexp;
    }

    public String getMatrixBarcodeFieldName() {
        return matrixBarcodeFieldName;
    }

    public Integer getMaxLength() {
        return maxLength;
    }

    public Integer getMaxLengthWithTemplate() {
        return maxLengthWithTemplate;
    }

    public String getName() {
        return name;
    }

    public Ref getRef() {
        return ref;
    }

    public String getRefId() {
        return refId;
    }

    public String getRegexp() {
        return regexp;
    }

    public Integer getRemoteCallTypeValue() {
        return remoteCallTypeValue;
    }

    public Integer getRequired() {
        return required;
    }

    public String getRule() {
        return rule;
    }

    public Integer getScale() {
        return scale;
    }

    public Boolean getShowCheckButton() {
        return showCheckButton;
    }

    public String getTemplate() {
        return template;
    }

    public String getTypeEnumItems() {
        return typeEnumItems;
    }

    public void setAppearanceId(Long appearanceId) {
        this.appearanceId = appearanceId;
    }

    public void setBase(Integer base) {
        this.base = base;
    }

    public void setCheckButtonName(String checkButtonName) {
        this.checkButtonName = checkButtonName;
    }

    public void setClearOnCopy(Boolean clearOnCopy) {
        this.clearOnCopy = clearOnCopy;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDefaultFieldValue(String defaultFieldValue) {
        this.defaultFieldValue = defaultFieldValue;
    }

    public void setDefaultValue(String defaultValue) {
        this.defaultValue = defaultValue;
    }

    public void setEditNotAllowed(Boolean editNotAllowed) {
        this.editNotAllowed = editNotAllowed;
    }

    /**
     * Keeps the given list reference, so later changes to that list show through getEnumItemList.
     */
    public void setEnumItemList(List<EnumItems> enumItemList) {
        this.enumItemList = enumItemList;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setFormFieldType(String formFieldType) {
        this.formFieldType = formFieldType;
    }

    public void setFormatErrorMessageRu(String formatErrorMessageRu) {
        this.formatErrorMessageRu = formatErrorMessageRu;
    }

    public void setFormatter(String formatter) {
        this.formatter = formatter;
    }

    public void setHintType(Integer hintType) {
        this.hintType = hintType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLinearBarcodeFieldRegexp(String linearBarcodeFieldRegexp) {
        this.linearBarcodeFieldRegexp = linearBarcodeFieldRegexp;
    }

    public void setMatrixBarcodeFieldName(String matrixBarcodeFieldName) {
        this.matrixBarcodeFieldName = matrixBarcodeFieldName;
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public void setMaxLengthWithTemplate(Integer maxLengthWithTemplate) {
        this.maxLengthWithTemplate = maxLengthWithTemplate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRef(Ref ref) {
        this.ref = ref;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRegexp(String regexp) {
        this.regexp = regexp;
    }

    public void setRemoteCallTypeValue(Integer remoteCallTypeValue) {
        this.remoteCallTypeValue = remoteCallTypeValue;
    }

    public void setRequired(Integer required) {
        this.required = required;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setScale(Integer scale) {
        this.scale = scale;
    }

    public void setShowCheckButton(Boolean showCheckButton) {
        this.showCheckButton = showCheckButton;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

    public void setTypeEnumItems(String typeEnumItems) {
        this.typeEnumItems = typeEnumItems;
    }

    /**
     * Zero means the parcel holds no file descriptors, and none of the written fields is one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each nullable boxed value goes through writeValue, which records a type tag so that both
        // null and a number survive. Strings use writeString, which also accepts null.
        dest.writeValue(this.id);
        dest.writeString(this.fieldName);
        dest.writeValue(this.required);
        dest.writeValue(this.appearanceId);
        dest.writeString(this.formatter);
        dest.writeString(this.rule);
        dest.writeString(this.template);
        dest.writeValue(this.maxLength);
        dest.writeValue(this.maxLengthWithTemplate);
        dest.writeString(this.name);
        dest.writeString(this.refId);
        // Writes the class name of ref before its contents, or a null marker when ref is null, so
        // readParcelable in the constructor can recreate it or return null.
        dest.writeParcelable(this.ref, flags);
        dest.writeString(this.regexp);
        // A null list is written as a length of -1, and createTypedArrayList turns that back into
        // null rather than an empty list.
        dest.writeTypedList(this.enumItemList);
        dest.writeValue(this.hintType);
        dest.writeValue(this.scale);
        dest.writeValue(this.base);
        dest.writeString(this.comment);
        dest.writeString(this.typeEnumItems);
        dest.writeValue(this.remoteCallTypeValue);
        dest.writeString(this.formatErrorMessageRu);
        dest.writeValue(this.editNotAllowed);
        dest.writeString(this.defaultFieldValue);
        dest.writeValue(this.clearOnCopy);
        dest.writeString(this.formFieldType);
        dest.writeValue(this.showCheckButton);
        dest.writeString(this.matrixBarcodeFieldName);
        dest.writeString(this.linearBarcodeFieldRegexp);
        dest.writeString(this.checkButtonName);
        // This is the last value written. A field added to the class must be appended here and
        // read at the same position in the Parcel constructor, or every later value lands in the
        // wrong field.
        dest.writeString(this.defaultValue);
    }

    /**
     * The empty constructor leaves all fields null for Gson or the setters to fill.
     */
    public ProviderField() {
    }

    /**
     * Rebuilds the object by reading in exactly the order writeToParcel wrote. For example,
     * swapping the reads of fieldName and formatter would put each string into the other field
     * without any error.
     */
    protected ProviderField(Parcel in) {
        // readValue returns Object, so each result is cast to the boxed type that writeValue
        // stored. A mismatch throws ClassCastException.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.fieldName = in.readString();
        this.required = (Integer) in.readValue(Integer.class.getClassLoader());
        this.appearanceId = (Long) in.readValue(Long.class.getClassLoader());
        this.formatter = in.readString();
        this.rule = in.readString();
        this.template = in.readString();
        this.maxLength = (Integer) in.readValue(Integer.class.getClassLoader());
        this.maxLengthWithTemplate = (Integer) in.readValue(Integer.class.getClassLoader());
        this.name = in.readString();
        this.refId = in.readString();
        // Uses Ref's class loader so that the class name written by writeParcelable can be
        // resolved to Ref.
        this.ref = in.readParcelable(Ref.class.getClassLoader());
        this.regexp = in.readString();
        // Builds each element with EnumItems.CREATOR, matching writeTypedList, which wrote the
        // elements without their class names.
        this.enumItemList = in.createTypedArrayList(EnumItems.CREATOR);
        this.hintType = (Integer) in.readValue(Integer.class.getClassLoader());
        this.scale = (Integer) in.readValue(Integer.class.getClassLoader());
        this.base = (Integer) in.readValue(Integer.class.getClassLoader());
        this.comment = in.readString();
        this.typeEnumItems = in.readString();
        this.remoteCallTypeValue = (Integer) in.readValue(Integer.class.getClassLoader());
        this.formatErrorMessageRu = in.readString();
        this.editNotAllowed = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.defaultFieldValue = in.readString();
        this.clearOnCopy = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.formFieldType = in.readString();
        this.showCheckButton = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.matrixBarcodeFieldName = in.readString();
        this.linearBarcodeFieldRegexp = in.readString();
        this.checkButtonName = in.readString();
        this.defaultValue = in.readString();
    }

    /**
     * The platform looks up a static field with exactly this name to unmarshal ProviderField, both
     * as single objects and in arrays.
     */
    public static final Parcelable.Creator<ProviderField> CREATOR = new Parcelable.Creator<ProviderField>() {
        @Override
        public ProviderField createFromParcel(Parcel source) {
            return new ProviderField(source);
        }

        @Override
        public ProviderField[] newArray(int size) {
            return new ProviderField[size];
        }
    };
}
