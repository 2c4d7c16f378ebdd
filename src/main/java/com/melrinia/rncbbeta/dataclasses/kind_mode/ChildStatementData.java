/*
 * Holds one card-statement entry that Gson fills from the JSON keys comment, mcc, transactionDate,
 * cardOperAmount and cardOperCurrency, all kept as strings, and that Android passes between
 * components as a Parcelable. getCategory turns the mcc text into an ExtractTypeObject. It tests
 * the code against a chain of category groups in a fixed order, then asks getDrawableByType for
 * the icon of the chosen category. The Parcel constructor must read the five fields in the same
 * order writeToParcel writes them: transactionDate, mcc, comment, amount, currency.
 */
package com.melrinia.rncbbeta.dataclasses.kind_mode;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractTypeData;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractTypeObject;
import com.google.gson.annotations.SerializedName;

public class ChildStatementData implements Parcelable{

    @SerializedName("comment")
    private String comment;

    /**
     * Kept as text. getCategory parses it with Integer.parseInt, so it must hold a plain decimal
     * integer or be null.
     */
    @SerializedName("mcc")
    private String mcc;

    /**
     * Stored exactly as received; nothing in this class parses or formats the date.
     */
    @SerializedName("transactionDate")
    private String transactionDate;

    /**
     * The amount stays a string, so the JSON value passes through unchanged; no arithmetic is done
     * on it here.
     */
    @SerializedName("cardOperAmount")
    private String cardOperAmount;

    @SerializedName("cardOperCurrency")
    private String cardOperCurrency;

    /**
     * No-arg constructor lets Gson build the object; every field stays null until Gson or a setter
     * fills it.
     */
    public ChildStatementData() {
    }

    /**
     * readValue returns null for a slot written as null, so null fields survive the round trip.
     * The read order must mirror writeToParcel exactly; swapping two lines would silently put, for
     * example, the mcc into transactionDate.
     */
    protected ChildStatementData(Parcel in) {
        transactionDate = (String) in.readValue(String.class.getClassLoader());
        mcc = (String) in.readValue(String.class.getClassLoader());
        comment = (String) in.readValue(String.class.getClassLoader());
        cardOperAmount = (String) in.readValue(String.class.getClassLoader());
        cardOperCurrency = (String) in.readValue(String.class.getClassLoader());
    }

    /**
     * Android rebuilds single instances and arrays through CREATOR; newArray only allocates,
     * leaving every slot null.
     */
    public static final Creator<ChildStatementData> CREATOR = new Creator<ChildStatementData>() {
        @Override
        public ChildStatementData createFromParcel(Parcel in) {
            return new ChildStatementData(in);
        }

        @Override
        public ChildStatementData[] newArray(int size) {
            return new ChildStatementData[size];
        }
    };

    /**
     * Compares the given type with each ExtractTypeData constant in turn, ignoring case, and
     * returns the matching icon resource. A type that matches none falls through to ic_other,
     * which is a different drawable from ic_other_category used for OTHER. type must not be null,
     * because equalsIgnoreCase is called on it; every call in this class passes an ExtractTypeData
     * constant.
     */
    private int getDrawableByType(String type){
        if (type.equalsIgnoreCase(ExtractTypeData.OTHER)){
            return R.drawable.ic_other_category;
        }
        if (type.equalsIgnoreCase(ExtractTypeData.AVOCATION)){
            return R.drawable.ic_avocation;
        }
        if (type.equalsIgnoreCase(ExtractTypeData.MARKETS)){
            return R.drawable.ic_supermarket;
        }
        if (type.equalsIgnoreCase(ExtractTypeData.HEALTH)){
            return R.drawable.ic_health;
        }
        if (type.equalsIgnoreCase(ExtractTypeData.BEAUTY)){
            return R.drawable.ic_beauty;
        }
        if (type.equalsIgnoreCase(ExtractTypeData.SPORT)){
            return R.drawable.ic_sport;
        }
        if (type.equalsIgnoreCase(ExtractTypeData.CAR)){
            return R.drawable.ic_cars;
        }
        if (type.equalsIgnoreCase(ExtractTypeData.UTILITIES)){
            return R.drawable.ic_utilities;
        }
        if (type.equalsIgnoreCase(ExtractTypeData.PAYMENT_AND_TRANSFER)){
            return R.drawable.ic_transfer_and_payment;
        }
        if (type.equalsIgnoreCase(ExtractTypeData.DRESS)){
            return R.drawable.ic_dressed;
        }
        if (type.equalsIgnoreCase(ExtractTypeData.HOME)){
            return R.drawable.ic_all_for_home;
        }
        if (type.equalsIgnoreCase(ExtractTypeData.ANIMAL)){
            return R.drawable.ic_animal;
        }
        if (type.equalsIgnoreCase(ExtractTypeData.CASH_OUTPUT)){
            return R.drawable.ic_cash_output;
        }
        return R.drawable.ic_other;
    }

    public String getCardOperAmount() {
        return cardOperAmount;
    }

    public String getCardOperCurrency() {
        return cardOperCurrency;
    }

    // Категория операции по MCC-коду; первая совпавшая группа выигрывает
    public ExtractTypeObject getCategory(){
        // A null mcc skips parsing and reaches the OTHER branch at the end. Text that is not an
        // integer, such as "54a1", makes parseInt throw NumberFormatException, which is not caught
        // here. Leading zeros are accepted, so "0742" becomes 742 and lands in ANIMAL.
        if (mcc != null){
            int mccV = Integer.parseInt(mcc);
            // Groups are tested top to bottom, and some codes appear in more than one list, so the
            // order decides the result. 7296 and 5992 also appear in later groups but end in
            // AVOCATION here. 5813 is listed in both MARKETS and PAYMENT_AND_TRANSFER and ends in
            // MARKETS.
            if ((mccV == 832) || (mccV == 7922) || (mccV == 7221) || (mccV == 5972) || (mccV == 7996) || (mccV == 7998) || (mccV == 7991) || (mccV == 5735) || (mccV == 5733) ||
                    (mccV == 7911) || (mccV == 7929) || (mccV == 7932) || (mccV == 7933) || (mccV == 7994) || (mccV == 7993) || (mccV == 7829) || (mccV == 7841) || (mccV == 7296) || (mccV == 5993) || (mccV == 7995)
                    ||  (mccV == 5942) || (mccV == 5192) || (mccV == 5994) || (mccV == 5947) || (mccV == 5992) || (mccV == 7999)){
                return new ExtractTypeObject(ExtractTypeData.AVOCATION, getDrawableByType(ExtractTypeData.AVOCATION)); // хобби /досуг
            }
            else if ((mccV == 5411) || (mccV == 5921) || (mccV == 5813) || (mccV == 5499) || (mccV == 5422) || (mccV == 5462) || (mccV == 5451) || (mccV == 5441) || (mccV == 9751) ||
                    (mccV == 5641) || (mccV == 5945) || (mccV == 5722) || (mccV == 5732) || (mccV == 5734) || (mccV == 4812) || (mccV == 5978) || (mccV == 5045) || (mccV == 5044) ||
                    (mccV == 5251) || (mccV == 5946) || (mccV == 5046)){
                return new ExtractTypeObject(ExtractTypeData.MARKETS, getDrawableByType(ExtractTypeData.MARKETS)); // Супермаркеты
            }
            else if ((mccV == 5912) || (mccV == 5122) || (mccV == 8071) || (mccV == 8099) || (mccV == 8062) || (mccV == 8049) || (mccV == 8050) || (mccV == 8042) || (mccV == 8041) ||
                    (mccV == 8031) || (mccV == 8021) || (mccV == 8011)  || (mccV == 7297) || (mccV == 5975) || (mccV == 5976) || (mccV == 8043) || (mccV == 4119) || (mccV == 5047) || (mccV == 8734)){
                return new ExtractTypeObject(ExtractTypeData.HEALTH, getDrawableByType(ExtractTypeData.HEALTH)); //здоровье
            }
            else if (mccV == 7297 || mccV == 7230 || mccV == 7298 || mccV == 5977){
                return new ExtractTypeObject(ExtractTypeData.BEAUTY, getDrawableByType(ExtractTypeData.BEAUTY)); // красота
            }
            else if ((mccV == 5941) || (mccV == 5940) || (mccV == 7997) || (mccV == 7992) || (mccV == 7941)){
                return new ExtractTypeObject(ExtractTypeData.SPORT, getDrawableByType(ExtractTypeData.SPORT)); // спорт
            }
            else if ((mccV >= 3351) && (mccV <= 3441) || (mccV == 7512) || (mccV == 7513) || (mccV == 7519) || (mccV == 4457) || (mccV == 5533) || (mccV == 5531) || (mccV == 5013) || (mccV == 5541) || (mccV == 7538) ||
                    (mccV == 7531) || (mccV == 7535) || (mccV == 7549) || (mccV == 7542) || (mccV == 5532) || (mccV == 7534) || (mccV == 5511) || (mccV == 5521) || (mccV == 5551) || (mccV == 5561) || (mccV == 5571) || (mccV == 5592) || (mccV == 5598) || (mccV == 5599) ||
                    (mccV == 5271) || (mccV == 7523) || (mccV == 7511) || (mccV == 5983) || (mccV == 5542) || (mccV == 9752) || (mccV == 8675)){
                return new ExtractTypeObject(ExtractTypeData.CAR, getDrawableByType(ExtractTypeData.CAR)); // авто
            }
            else if ((mccV == 6011) || (mccV == 6010)) {
                return new ExtractTypeObject(ExtractTypeData.CASH_OUTPUT, getDrawableByType(ExtractTypeData.CASH_OUTPUT)); // снятие наличных
            }
            else if ((mccV == 4900) || (mccV == 4899) || (mccV == 4821) || (mccV == 4815) || (mccV == 4814) || (mccV == 4813) || (mccV == 4816) || (mccV == 7375)){
                return new ExtractTypeObject(ExtractTypeData.UTILITIES, getDrawableByType(ExtractTypeData.UTILITIES)); // коммунальные услуги
            }
            else if ((mccV >= 6534 && mccV <= 6540) || (mccV == 4829) || (mccV == 6012) || (mccV == 6051) || (mccV == 7372) || (mccV == 2842) || (mccV == 2791) || (mccV == 2741)
                    || (mccV == 5814) || (mccV == 5813) || (mccV == 5812) || (mccV == 5811) || (mccV == 7379) || (mccV == 6513) || (mccV == 4011)
                    || (mccV == 4214) || (mccV == 4215) || (mccV == 8931)  || (mccV == 7393)
                    || (mccV == 8111) || (mccV == 7271) || (mccV == 7392) || (mccV == 7277) || (mccV == 7278) || (mccV == 7321)
                    || (mccV == 8351) || (mccV == 8211) || (mccV == 8220) || (mccV == 8241) || (mccV == 8244) || (mccV == 8249)
                    || (mccV == 8299) || (mccV == 7311)
                    || (mccV == 4225) || (mccV == 6300) || (mccV == 6399) || (mccV == 6211) || (mccV == 7261) || (mccV == 7276) || (mccV == 7333) || (mccV == 7338) || (mccV == 7339) || (mccV == 7395)
                    || (mccV == 7361) || (mccV == 7394) || (mccV == 7399) || (mccV == 8911) || (mccV == 7622) || (mccV == 7623) || (mccV == 7629)
                    || (mccV == 5933) || (mccV == 9311) || (mccV == 9222) || (mccV == 9211) || (mccV == 5962) || (mccV == 4722)
                    || (mccV == 4411) || (mccV == 4457) || (mccV == 4468) || (mccV == 4723) || (mccV == 4112) || (mccV == 4111) || (mccV == 4121) || (mccV == 4131) || (mccV == 4789) || (mccV == 4511)
                    || (mccV >= 3000 && mccV <= 3299) || (mccV >= 3501 && mccV <= 3799) || (mccV == 7011) || (mccV == 7033) || (mccV == 7032) || (mccV == 5309) || (mccV == 4784)
                    || (mccV == 7299) || (mccV == 8398) || (mccV == 8641) || (mccV == 8651) || (mccV == 8661)
                    || (mccV == 8699) || (mccV == 8634)
                    || (mccV == 9399) || (mccV == 8999) || (mccV == 4582)
                    || (mccV == 5172) || (mccV == 5935) || (mccV == 5960) || (mccV == 9402) || (mccV == 9405) || (mccV == 9950) || (mccV == 9700) || (mccV == 9701) || (mccV == 9223)){
                return new ExtractTypeObject(ExtractTypeData.PAYMENT_AND_TRANSFER, getDrawableByType(ExtractTypeData.PAYMENT_AND_TRANSFER)); // платежи и переводы
            }
            else if ((mccV == 5655) || (mccV == 5681) || (mccV == 5697) || (mccV == 5691) || (mccV == 5651) || (mccV == 5621) || (mccV == 5611) || (mccV == 5137) || (mccV == 7296) || (mccV == 5631)
                    || (mccV == 5698) || (mccV == 5948) || (mccV == 5949) || (mccV == 5661) || (mccV == 5139) || (mccV == 7251) || (mccV == 5944) || (mccV == 5094) || (mccV == 5973) || (mccV == 5932)
                    || (mccV == 5937) || (mccV == 7631) || (mccV == 5131) || (mccV == 5699)){
                return new ExtractTypeObject(ExtractTypeData.DRESS, getDrawableByType(ExtractTypeData.DRESS)); // одежда, обувь
            }
            else if ((mccV == 5231) || (mccV == 5039) || (mccV == 5211) || (mccV == 5198) || (mccV == 5169) || (mccV == 5072) || (mccV == 5051) || (mccV == 5074) || (mccV == 5085) || (mccV == 5065) || (mccV == 5099)
                    || (mccV == 5996) || (mccV == 7641) || (mccV == 7692) || (mccV == 7699)
                    || (mccV == 5931) || (mccV == 5718) || (mccV == 5713) ||  (mccV == 5714) || (mccV == 5712) || (mccV == 5399) || (mccV == 5331) || (mccV == 5311) ||  (mccV == 5310) ||
                    (mccV == 5300) || (mccV == 5200) || (mccV == 5199) || (mccV == 5950) || (mccV == 5719) || (mccV == 2842) || (mccV == 5998) || (mccV == 5999) || (mccV == 5021)
                    || (mccV == 5997) || (mccV == 5970) || (mccV == 5971) || (mccV == 5943) || (mccV == 5111) || (mccV == 5964) || (mccV == 5965) || (mccV == 5966) || (mccV == 5963) || (mccV == 5967) || (mccV == 5968) || (mccV == 5969)
                    || (mccV == 5261) || (mccV == 763) || (mccV == 780) || (mccV == 5193) || (mccV == 5992) || (mccV == 4225) || (mccV == 1711) || (mccV == 1731) || (mccV == 1740) || (mccV == 1520)
                    || (mccV == 1750) || (mccV == 1761) || (mccV == 1771) || (mccV == 1799)
                    || (mccV == 7349) || (mccV == 7342) || (mccV == 7210) || (mccV == 7211) || (mccV == 7216) || (mccV == 7217)){
                return new ExtractTypeObject(ExtractTypeData.HOME, getDrawableByType(ExtractTypeData.HOME)); //для дома
            }
            else if ((mccV == 742) || (mccV == 5995)){
                return new ExtractTypeObject(ExtractTypeData.ANIMAL, getDrawableByType(ExtractTypeData.ANIMAL)); // животные
            }
            else {
                // Any parsed code that is in none of the lists, such as 1 or -5, ends here.
                return new ExtractTypeObject(ExtractTypeData.OTHER,getDrawableByType(ExtractTypeData.OTHER)); //Прочее
            }
        }
        else {
            // Reached only when mcc is null; the result is the same as for an unlisted code.
            return new ExtractTypeObject(ExtractTypeData.OTHER,getDrawableByType(ExtractTypeData.OTHER)); //Прочее
        }
    }

    public String getComment() {
        return comment;
    }

    public String getMcc() {
        return mcc;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public void setCardOperAmount(String cardOperAmount) {
        this.cardOperAmount = cardOperAmount;
    }

    public void setCardOperCurrency(String cardOperCurrency) {
        this.cardOperCurrency = cardOperCurrency;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * No check is done on set; a bad value only fails later, when getCategory parses it.
     */
    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(transactionDate);
        dest.writeValue(mcc);
        dest.writeValue(comment);
        dest.writeValue(cardOperAmount);
        dest.writeValue(cardOperCurrency);
    }
}
