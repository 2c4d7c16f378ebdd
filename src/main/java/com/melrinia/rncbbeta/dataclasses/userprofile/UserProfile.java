/*
 * Models one client's personal profile as a single object used in three formats. Gson reads each
 * field from the JSON key in its @SerializedName, Room stores the object as a row of
 * table_user_profile keyed by clientId, and a Parcel carries it between Android components. Room
 * reaches the private fields through the plain getters and setters. writeToParcel and the
 * protected Parcel constructor walk the fields in one fixed order, so a field that is added,
 * removed or moved must change in both at once.
 */
package com.melrinia.rncbbeta.dataclasses.userprofile;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.melrinia.rncbbeta.rest.ssl.SymbolUtils;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@Entity(tableName = "table_user_profile")
public class UserProfile implements Parcelable {

    @Expose
    @SerializedName("clientId")
    @NonNull
    @ColumnInfo(name = "clientId")
    @PrimaryKey
    private Long clientId;

    /**
     * The local-name fields and the eng* fields are stored independently. Nothing in this class
     * derives one set from the other or builds fullName or engFullName from the parts.
     */
    @Expose
    @SerializedName("firstName")
    @ColumnInfo(name = "firstName")
    private String firstName;

    @Expose
    @SerializedName("lastName")
    @ColumnInfo(name = "lastName")
    private String lastName;

    @Expose
    @SerializedName("middleName")
    @ColumnInfo(name = "middleName")
    private String middleName;

    @Expose
    @SerializedName("engFirstName")
    @ColumnInfo(name = "engFirstName")
    private String engFirstName;

    @Expose
    @SerializedName("engLastName")
    @ColumnInfo(name = "engLastName")
    private String engLastName;

    @Expose
    @SerializedName("engMiddleName")
    @ColumnInfo(name = "engMiddleName")
    private String engMiddleName;

    @Expose
    @SerializedName("taxCode")
    @ColumnInfo(name = "taxCode")
    private String taxCode;

    @Expose
    @SerializedName("idCardType")
    @ColumnInfo(name = "idCardType")
    private String idCardType;

    @Expose
    @SerializedName("idCardSerial")
    @ColumnInfo(name = "idCardSerial")
    private String idCardSerial;

    @Expose
    @SerializedName("idCardNumber")
    @ColumnInfo(name = "idCardNumber")
    private String idCardNumber;

    /**
     * idCardIssueDate, birthday and regDate are kept as raw strings. No parsing or validation
     * happens here, so each keeps whatever format the JSON carries.
     */
    @Expose
    @SerializedName("idCardIssueDate")
    @ColumnInfo(name = "idCardIssueDate")
    private String idCardIssueDate;

    @Expose
    @SerializedName("idCardIssuer")
    @ColumnInfo(name = "idCardIssuer")
    private String idCardIssuer;

    @Expose
    @SerializedName("birthday")
    @ColumnInfo(name = "birthday")
    private String birthday;

    @Expose
    @SerializedName("birthPlace")
    @ColumnInfo(name = "birthPlace")
    private String birthPlace;

    @Expose
    @SerializedName("addressReg")
    @ColumnInfo(name = "addressReg")
    private String addressReg;

    @Expose
    @SerializedName("addressRegLatin")
    @ColumnInfo(name = "addressRegLatin")
    private String addressRegLatin;

    @Expose
    @SerializedName("addressFact")
    @ColumnInfo(name = "addressFact")
    private String addressFact;

    @Expose
    @SerializedName("addressPost")
    @ColumnInfo(name = "addressPost")
    private String addressPost;

    @Expose
    @SerializedName("phoneHome")
    @ColumnInfo(name = "phoneHome")
    private String phoneHome;

    @Expose
    @SerializedName("phoneWork")
    @ColumnInfo(name = "phoneWork")
    private String phoneWork;

    @Expose
    @SerializedName("phoneMobile")
    @ColumnInfo(name = "phoneMobile")
    private String phoneMobile;

    @Expose
    @SerializedName("pagerNumber")
    @ColumnInfo(name = "pagerNumber")
    private String pagerNumber;

    @Expose
    @SerializedName("pagerProvider")
    @ColumnInfo(name = "pagerProvider")
    private String pagerProvider;

    @Expose
    @SerializedName("email")
    @ColumnInfo(name = "email")
    private String email;

    @Expose
    @SerializedName("country")
    @ColumnInfo(name = "country")
    private String country;

    @Expose
    @SerializedName("engCountry")
    @ColumnInfo(name = "engCountry")
    private String engCountry;

    @Expose
    @SerializedName("countryCode")
    @ColumnInfo(name = "countryCode")
    private String countryCode;

    /**
     * sex is a boxed Integer, so a key missing from the JSON leaves it null rather than 0. It is
     * parceled with writeValue so that null survives.
     */
    @Expose
    @SerializedName("sex")
    @ColumnInfo(name = "sex")
    private Integer sex;

    @Expose
    @SerializedName("fax")
    @ColumnInfo(name = "fax")
    private String fax;

    @Expose
    @SerializedName("numDogov")
    @ColumnInfo(name = "numDogov")
    private String numDogov;

    @Expose
    @SerializedName("regDate")
    @ColumnInfo(name = "regDate")
    private String regDate;

    /**
     * resident has three states: true, false, or null when the JSON omits it.
     */
    @Expose
    @SerializedName("resident")
    @ColumnInfo(name = "resident")
    private Boolean resident;

    @Expose
    @SerializedName("externalId")
    @ColumnInfo(name = "externalId")
    private String externalId;

    @Expose
    @SerializedName("personalCode")
    @ColumnInfo(name = "personalCode")
    private String personalCode;

    @Expose
    @SerializedName("groupId")
    @ColumnInfo(name = "groupId")
    private String groupId;

    @Expose
    @SerializedName("lockWord")
    @ColumnInfo(name = "lockWord")
    private String lockWord;

    @Expose
    @SerializedName("branchId")
    @ColumnInfo(name = "branchId")
    private String branchId;

    @Expose
    @SerializedName("departmentId")
    @ColumnInfo(name = "departmentId")
    private String departmentId;

    @Expose
    @SerializedName("engFullName")
    @ColumnInfo(name = "engFullName")
    private String engFullName;

    @Expose
    @SerializedName("fullName")
    @ColumnInfo(name = "fullName")
    private String fullName;

    @Expose
    @SerializedName("phone")
    @ColumnInfo(name = "phone")
    private String phone;

    /**
     * phone and address sit beside the separate phone* and address* fields. No method here fills
     * one from the others, so each must be set on its own.
     */
    @Expose
    @SerializedName("address")
    @ColumnInfo(name = "address")
    private String address;

    @Expose
    @SerializedName("snils")
    @ColumnInfo(name = "snils")
    private String snils;

    /**
     * The value of each constant equals its own name. They are plain string keys, and no field or
     * method in this class reads them.
     */
    public static final String CURRENT_DATE = "CURRENT_DATE";
    public static final String REGISTRATION_DATE = "REGISTRATION_DATE";
    public static final String FULL_NAME_RU = "FULL_NAME_RU";
    public static final String LAST_NAME_RU = "LAST_NAME_RU";
    public static final String FIRST_NAME_RU = "FIRST_NAME_RU";
    public static final String MIDDLE_NAME_RU = "MIDDLE_NAME_RU";
    public static final String INN = "INN";
    public static final String IDCARD_TYPE = "IDCARD_TYPE";
    public static final String IDCARD_SERIAL = "IDCARD_SERIAL";
    public static final String IDCARD_SERIAL_NUMBER = "IDCARD_SERIAL_NUMBER";
    public static final String IDCARD_NUMBER = "IDCARD_NUMBER";
    public static final String IDCARD_ISSUE_DAT = "IDCARD_ISSUE_DAT";
    public static final String IDCARD_ISSUER = "IDCARD_ISSUER";
    public static final String BIRTH_DATE = "BIRTH_DATE";
    public static final String BIRTH_PLACE = "BIRTH_PLACE";
    public static final String REG_ADDRESS_RU = "REG_ADDRESS_RU";
    public static final String FACT_ADDRESS = "FACT_ADDRESS";
    public static final String POSTAL_ADDRESS = "POSTAL_ADDRESS";
    public static final String CITIZENSHIP = "CITIZENSHIP";
    public static final String PHONE_HOME = "PHONE_HOME";
    public static final String PHONE_WORK = "PHONE_WORK";
    public static final String PHONE_MOBILE = "PHONE_MOBILE";
    public static final String FAX = "FAX";
    public static final String EMAIL = "EMAIL";
    public static final String CONTRACT_NUM = "CONTRACT_NUM";
    public static final String OPTIONAL = "OPTIONAL";

    /**
     * Leaves every field null so Room and Gson can create an empty instance and then set its
     * fields one by one.
     */
    public UserProfile() {
    }

    /**
     * Joins the three strings from SymbolUtils.getFour, getFive and getTwo in that order and
     * parses the result as a base-10 int; it reads no instance state. It concatenates rather than
     * adds, so pieces "1", "2" and "3" would give 123, not 6. If the joined text is empty,
     * non-numeric, or larger than Integer.MAX_VALUE, Integer.parseInt throws
     * NumberFormatException.
     */
    public static int getNum2() {
        return Integer.parseInt(SymbolUtils.getFour() + SymbolUtils.getFive() + SymbolUtils.getTwo());
    }

    /**
     * The getters and setters that follow do no copying, trimming or null checks. They return and
     * store the given references exactly as they are.
     */
    public String getAddress() {
        return address;
    }

    public String getAddressFact() {
        return addressFact;
    }

    public String getAddressPost() {
        return addressPost;
    }

    public String getAddressReg() {
        return addressReg;
    }

    public String getAddressRegLatin() {
        return addressRegLatin;
    }

    public String getBirthPlace() {
        return birthPlace;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getBranchId() {
        return branchId;
    }

    public Long getClientId() {
        return clientId;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDepartmentId() {
        return departmentId;
    }

    public String getEmail() {
        return email;
    }

    public String getEngCountry() {
        return engCountry;
    }

    public String getEngFirstName() {
        return engFirstName;
    }

    public String getEngFullName() {
        return engFullName;
    }

    public String getEngLastName() {
        return engLastName;
    }

    public String getEngMiddleName() {
        return engMiddleName;
    }

    public String getExternalId() {
        return externalId;
    }

    public String getFax() {
        return fax;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getIdCardIssueDate() {
        return idCardIssueDate;
    }

    public String getIdCardIssuer() {
        return idCardIssuer;
    }

    public String getIdCardNumber() {
        return idCardNumber;
    }

    public String getIdCardSerial() {
        return idCardSerial;
    }

    public String getIdCardType() {
        return idCardType;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLockWord() {
        return lockWord;
    }

    public String getMiddleName() {
        return middleName;
    }

    public String getNumDogov() {
        return numDogov;
    }

    public String getPagerNumber() {
        return pagerNumber;
    }

    public String getPagerProvider() {
        return pagerProvider;
    }

    public String getPersonalCode() {
        return personalCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneHome() {
        return phoneHome;
    }

    public String getPhoneMobile() {
        return phoneMobile;
    }

    public String getPhoneWork() {
        return phoneWork;
    }

    public String getRegDate() {
        return regDate;
    }

    public Boolean getResident() {
        return resident;
    }

    public Integer getSex() {
        return sex;
    }

    public String getSnils() {
        return snils;
    }

    public String getTaxCode() {
        return taxCode;
    }

    /**
     * A setter changes only this object in memory. The stored row stays as it was until the object
     * is saved again through Room.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressFact(String addressFact) {
        this.addressFact = addressFact;
    }

    public void setAddressPost(String addressPost) {
        this.addressPost = addressPost;
    }

    public void setAddressReg(String addressReg) {
        this.addressReg = addressReg;
    }

    public void setAddressRegLatin(String addressRegLatin) {
        this.addressRegLatin = addressRegLatin;
    }

    public void setBirthPlace(String birthPlace) {
        this.birthPlace = birthPlace;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    /**
     * Changing clientId changes the primary key, so a later save addresses the row with the new
     * key, not the row this profile was loaded from.
     */
    public void setClientId(Long clientId) {
        this.clientId = clientId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDepartmentId(String departmentId) {
        this.departmentId = departmentId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEngCountry(String engCountry) {
        this.engCountry = engCountry;
    }

    public void setEngFirstName(String engFirstName) {
        this.engFirstName = engFirstName;
    }

    public void setEngFullName(String engFullName) {
        this.engFullName = engFullName;
    }

    public void setEngLastName(String engLastName) {
        this.engLastName = engLastName;
    }

    public void setEngMiddleName(String engMiddleName) {
        this.engMiddleName = engMiddleName;
    }

    public void setExternalId(String externalId) {
        this.externalId = externalId;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIdCardIssueDate(String idCardIssueDate) {
        this.idCardIssueDate = idCardIssueDate;
    }

    public void setIdCardIssuer(String idCardIssuer) {
        this.idCardIssuer = idCardIssuer;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setIdCardSerial(String idCardSerial) {
        this.idCardSerial = idCardSerial;
    }

    public void setIdCardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLockWord(String lockWord) {
        this.lockWord = lockWord;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setNumDogov(String numDogov) {
        this.numDogov = numDogov;
    }

    public void setPagerNumber(String pagerNumber) {
        this.pagerNumber = pagerNumber;
    }

    public void setPagerProvider(String pagerProvider) {
        this.pagerProvider = pagerProvider;
    }

    public void setPersonalCode(String personalCode) {
        this.personalCode = personalCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneHome(String phoneHome) {
        this.phoneHome = phoneHome;
    }

    public void setPhoneMobile(String phoneMobile) {
        this.phoneMobile = phoneMobile;
    }

    public void setPhoneWork(String phoneWork) {
        this.phoneWork = phoneWork;
    }

    public void setRegDate(String regDate) {
        this.regDate = regDate;
    }

    public void setResident(Boolean resident) {
        this.resident = resident;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    public void setSnils(String snils) {
        this.snils = snils;
    }

    public void setTaxCode(String taxCode) {
        this.taxCode = taxCode;
    }

    /**
     * Android finds the rebuild factory by the field name CREATOR, so it must stay public, static
     * and final under that name.
     */
    public static final Parcelable.Creator<UserProfile> CREATOR = new Parcelable.Creator<UserProfile>() {
        @Override
        public UserProfile createFromParcel(Parcel source) {
            return new UserProfile(source);
        }

        @Override
        public UserProfile[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, which Parcel uses when it
            // unpacks arrays of profiles.
            return new UserProfile[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores no field names, only values in sequence. The constructor must read them back
     * in exactly this order: swapping two writeString lines would silently swap those two values
     * on read. Changing a writeString to writeValue would misalign every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boxed Long, Integer and Boolean fields use writeValue, which writes a type tag and
        // then the value, or a null tag for null. A null clientId, sex or resident therefore
        // round-trips as null instead of failing on unboxing.
        dest.writeValue(this.clientId);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeString(this.middleName);
        dest.writeString(this.engFirstName);
        dest.writeString(this.engLastName);
        dest.writeString(this.engMiddleName);
        dest.writeString(this.taxCode);
        dest.writeString(this.idCardType);
        dest.writeString(this.idCardSerial);
        dest.writeString(this.idCardNumber);
        dest.writeString(this.idCardIssueDate);
        dest.writeString(this.idCardIssuer);
        dest.writeString(this.birthday);
        dest.writeString(this.birthPlace);
        dest.writeString(this.addressReg);
        dest.writeString(this.addressRegLatin);
        dest.writeString(this.addressFact);
        dest.writeString(this.addressPost);
        dest.writeString(this.phoneHome);
        dest.writeString(this.phoneWork);
        dest.writeString(this.phoneMobile);
        dest.writeString(this.pagerNumber);
        dest.writeString(this.pagerProvider);
        dest.writeString(this.email);
        dest.writeString(this.country);
        dest.writeString(this.engCountry);
        dest.writeString(this.countryCode);
        dest.writeValue(this.sex);
        dest.writeString(this.fax);
        dest.writeString(this.numDogov);
        dest.writeString(this.regDate);
        dest.writeValue(this.resident);
        dest.writeString(this.externalId);
        dest.writeString(this.personalCode);
        dest.writeString(this.groupId);
        dest.writeString(this.lockWord);
        dest.writeString(this.branchId);
        dest.writeString(this.departmentId);
        dest.writeString(this.engFullName);
        dest.writeString(this.fullName);
        dest.writeString(this.phone);
        dest.writeString(this.address);
        // snils is written last. A new field should be appended here and read at the same position
        // at the end of the constructor.
        dest.writeString(this.snils);
    }

    /**
     * Mirrors writeToParcel field for field. Within this class, only CREATOR calls it.
     */
    protected UserProfile(Parcel in) {
        // readValue rebuilds the object from its type tag, and the cast narrows it back to Long; a
        // null tag yields null. If a different type sits at this position because the write order
        // drifted, the cast throws ClassCastException.
        this.clientId = (Long) in.readValue(Long.class.getClassLoader());
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.middleName = in.readString();
        this.engFirstName = in.readString();
        this.engLastName = in.readString();
        this.engMiddleName = in.readString();
        this.taxCode = in.readString();
        this.idCardType = in.readString();
        this.idCardSerial = in.readString();
        this.idCardNumber = in.readString();
        this.idCardIssueDate = in.readString();
        this.idCardIssuer = in.readString();
        this.birthday = in.readString();
        this.birthPlace = in.readString();
        this.addressReg = in.readString();
        this.addressRegLatin = in.readString();
        this.addressFact = in.readString();
        this.addressPost = in.readString();
        this.phoneHome = in.readString();
        this.phoneWork = in.readString();
        this.phoneMobile = in.readString();
        this.pagerNumber = in.readString();
        this.pagerProvider = in.readString();
        this.email = in.readString();
        this.country = in.readString();
        this.engCountry = in.readString();
        this.countryCode = in.readString();
        // Reads the tagged value written for sex, so null stays null rather than becoming 0.
        this.sex = (Integer) in.readValue(Integer.class.getClassLoader());
        this.fax = in.readString();
        this.numDogov = in.readString();
        this.regDate = in.readString();
        // Reads the tagged value written for resident; null comes back as null rather than false.
        this.resident = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.externalId = in.readString();
        this.personalCode = in.readString();
        this.groupId = in.readString();
        this.lockWord = in.readString();
        this.branchId = in.readString();
        this.departmentId = in.readString();
        this.engFullName = in.readString();
        this.fullName = in.readString();
        this.phone = in.readString();
        this.address = in.readString();
        this.snils = in.readString();
    }
}
