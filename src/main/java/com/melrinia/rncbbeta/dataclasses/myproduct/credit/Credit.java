/*
 * Holds one loan as the server describes it. Gson fills the annotated fields by their serialized
 * names, and the object moves between Android components as a Parcelable. Almost every accessor
 * returns or stores a field unchanged, so boxed fields stay null when the server omits them. Only
 * getContractDate, getCreditIcon and getCreditName derive values; the last two read the Russian
 * product type name from localizedTypeNames. writeToParcel and the Parcel constructor must handle
 * the fields in the same order with matching calls, so a new field has to be added at the same
 * position in both.
 */
package com.melrinia.rncbbeta.dataclasses.myproduct.credit;

import android.os.Parcel;
import android.os.Parcelable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Credit implements Parcelable {
    public static final String CLASS_CREDIT = "Credit";
    //типы досрочного погашения
    public static final int CREDIT_REPAYMENT_TYPE_DISABLED = 0; //досрочное погашение невозможно
    public static final int CREDIT_REPAYMENT_TYPE_PARTIAL = 1; // частичное досрочное погашение доступно
    public static final int CREDIT_REPAYMENT_TYPE_FULL = 2; // полное досрочное погашение доступно
    /**
     * The numbering makes 3 equal to 1 | 2, so masking a value with 1 or 2 detects partial or full
     * availability for both the single and the combined value.
     */
    public static final int CREDIT_REPAYMENT_TYPE_FULL_AND_PARTIAL = 3; //полное и частичное досрочное погашение доступно
    /**
     * The type strings are matched against localizedTypeNames.getRu(): exactly and
     * case-sensitively in getCreditIcon's switch, and case-insensitively for the consumer type in
     * getCreditName.
     */
    public static final String CREDIT_TYPE_MORTGAGE = "Ипотека";
    public static final String CREDIT_TYPE_CONSUMER = "Потребительский кредит";
    public static final String CREDIT_TYPE_AUTO = "Автокредит";
    /**
     * Only getCreditName returns this, in place of the consumer type name. No icon case matches
     * it, so a cash type name gets the default consumer icon.
     */
    public static final String CREDIT_TYPE_CASH = "Кредит наличными";


    /**
     * Server fields use boxed types, so a key missing from the JSON leaves null rather than 0 or
     * false. Callers that unbox them directly must handle that null.
     */
    @SuppressWarnings("unused")
    @SerializedName("id")
    @Expose
    private Long id;
    @SuppressWarnings("unused")
    @SerializedName("receivingDate")
    @Expose
    private Long receivingDate;
    @SuppressWarnings("unused")
    @SerializedName("repaymentDate")
    @Expose
    private Long repaymentDate;
    @SuppressWarnings("unused")
    @SerializedName("amount")
    @Expose
    private Double amount;
    @SuppressWarnings("unused")
    @SerializedName("rate")
    @Expose
    private Double rate;
    @SuppressWarnings("unused")
    @SerializedName("currency")
    @Expose
    private String currency;
    @SuppressWarnings("unused")
    @SerializedName("creditId")
    @Expose
    private Long creditId;
    @SuppressWarnings("unused")
    @SerializedName("contractNumber")
    @Expose
    private String contractNumber;
    @SuppressWarnings("unused")
    @SerializedName("currentCreditDebts")
    @Expose
    private Double currentCreditDebts;
    @SuppressWarnings("unused")
    @SerializedName("currentPercentDebts")
    @Expose
    private Double currentPercentDebts;
    @SuppressWarnings("unused")
    @SerializedName("period")
    @Expose
    private Long period;
    @SuppressWarnings("unused")
    @SerializedName("paymentType")
    @Expose
    private Integer paymentType;
    @SuppressWarnings("unused")
    @SerializedName("creditName")
    @Expose
    private String creditName;
    @SuppressWarnings("unused")
    @SerializedName("product")
    @Expose
    private String product;
    @SuppressWarnings("unused")
    @SerializedName("paymentDate")
    @Expose
    //дата следующего платежа
    private Long paymentDate;
    @SuppressWarnings("unused")
    @SerializedName("paymentAmount")
    @Expose
    //сумма следующего платежа
    private Double paymentAmount;
    @SuppressWarnings("unused")
    @SerializedName("onloadDate")
    @Expose
    private Long onloadDate;
    /**
     * Unlike the other dates, which are Long values, the close date is kept as text and is
     * therefore parceled with writeString rather than writeValue.
     */
    @SuppressWarnings("unused")
    @SerializedName("closeDate")
    @Expose
    private String closeDate;
    /**
     * Nested objects go through writeParcelable and readParcelable, so Account, Card,
     * LocalizedNames and LocalizedTypeNames must all be Parcelable for this class to compile.
     */
    @SuppressWarnings("unused")
    @SerializedName("repaymentAccount")
    @Expose
    private Account repaymentAccount;   //Счет для погашения кредита

    @Expose
    @SerializedName("repaymentCard")
    private Card repaymentCard; //Карта для погашения кредита

    @Expose
    @SerializedName("fullPenalty")
    private Double fullPenalty; //детали о просроченных платежах
    @Expose
    @SerializedName("totalOverdue")
    private Double totalOverdue;
    @Expose
    @SerializedName("hasAlias")
    private Boolean hasAlias;   //наличие псевдонима для кредита
    @Expose
    @SerializedName("clientComments")
    private String clientComments; //комментарий к кредиту
    @Expose
    @SerializedName("partialPrepaymentInBankOffice")
    private Boolean partialPrepaymentInBankOffice; //Признака возможности отдельно частичного досрочного погашения в отделении банка
    @Expose
    @SerializedName("fullPrepaymentInBankOffice")
    private Boolean fullPrepaymentInBankOffice;   //Признака возможности отдельно полного досрочного погашения в отделении банка
    @Expose
    @SerializedName("prepaymentType")
    private Integer prepaymentType;
    @Expose
    @SerializedName("partialPrepaymentMinAmount")
    private Double partialPrepaymentMinAmount; //минимальная сумма для частичного досрочного погашения
    @Expose
    @SerializedName("contractDate")
    private Long contractDate; //дата подписания кредитного договора
    @Expose
    @SerializedName("accountId")
    private Long accountId; //Идентификатор счета для идентификации кредита при получении в детальном представлении
    @Expose
    @SerializedName("eir")
    private Double eir;  //Эффективная процентная ставка
    @Expose
    @SerializedName("lastRecalculationDate")
    //дата последнего пересчета по ЭПС
    private Long lastRecalculationDate;
    @Expose
    @SerializedName("totalPercentAmount")
    //Оставшаяся к оплате общая сумма процентов
    private Double totalPercentAmount;
    @Expose
    @SerializedName("totalCommissionAmount")
    //Оставшаяся к оплате общая сумма комиссий
    private Double totalCommissionAmount;
    @Expose
    @SerializedName("totalPaymentsAmount")
    //Оставшаяся к оплате общая сумма (проценты+комиссии+долг)
    private Double totalPaymentsAmount;

    @Expose
    @SerializedName("localizedNames")
    private LocalizedNames localizedNames; //Локализованные названия счета

    /**
     * This value drives both getCreditIcon and getCreditName. When it or its Russian name is null,
     * both fall back: to the consumer icon and to the creditName field.
     */
    @Expose
    @SerializedName("localizedTypeNames")
    private LocalizedTypeNames localizedTypeNames; //Локализованные названия продукта

    @Expose
    @SerializedName("eirAmount")
    private Double eirAmount;    //Сумма кредита, используемая для расчета ЭПС


    /**
     * Android locates this public static field by the name CREATOR when unparceling.
     * createFromParcel delegates to the protected Parcel constructor, and newArray serves typed
     * array creation.
     */
    public static final Creator<Credit> CREATOR = new Creator<Credit>() {
        @Override
        public Credit createFromParcel(Parcel in) {
            return new Credit(in);
        }

        @Override
        public Credit[] newArray(int size) {
            return new Credit[size];
        }
    };

    /**
     * Leaves every field null until a setter or Gson assigns it. Gson can instantiate the class
     * through this no-argument constructor before filling fields from JSON.
     */
    public Credit() {
    }

    @SuppressWarnings("unused")
    public Long getAccountId() {
        return accountId;
    }

    @SuppressWarnings("unused")
    public Double getAmount() {
        return amount;
    }

    @SuppressWarnings("unused")
    public String getClientComments() {
        return clientComments;
    }

    @SuppressWarnings("unused")
    public String getCloseDate() {
        return closeDate;
    }

    /**
     * Unboxes contractDate, so this returns 0 when the server omitted the field or a null was
     * parceled.
     */
    @SuppressWarnings("unused")
    public long getContractDate() {
        return contractDate != null ? contractDate : 0L;
    }

    @SuppressWarnings("unused")
    public String getContractNumber() {
        return contractNumber;
    }

    @SuppressWarnings("unused")
    public int getCreditIcon(){
        // The consumer icon is the default. Any type name that is null or not one of the three
        // matched strings keeps it, for example the cash name "Кредит наличными".
        int resourceID = R.drawable.ic_credit_consumer_icon;
        // The null checks are required because switching on a null String throws
        // NullPointerException.
        if (localizedTypeNames != null && localizedTypeNames.getRu() != null) {
            switch (localizedTypeNames.getRu()) {
                case CREDIT_TYPE_AUTO:
                    resourceID = R.drawable.ic_credit_auto_icon;
                    break;
                // Example: a Russian type name of "Ипотека" selects the mortgage icon, and
                // "Автокредит" above selects the auto icon.
                case CREDIT_TYPE_MORTGAGE:
                    resourceID = R.drawable.ic_credit_mortgage_icon;
                    break;
                case CREDIT_TYPE_CONSUMER:
                    resourceID = R.drawable.ic_credit_consumer_icon;
                    break;
            }
        }
        return resourceID;
    }

    @SuppressWarnings("unused")
    public Long getCreditId() {
        return creditId;
    }

    public String getCreditName() {
            // The else binds to the inner if. So whenever the Russian type name is non-empty, the
            // result is either the cash label (for a consumer type in any letter case) or that
            // type name itself, and the creditName field is ignored.
            if (localizedTypeNames != null && localizedTypeNames.getRu() != null && !localizedTypeNames.getRu().isEmpty())
                if (localizedTypeNames.getRu().equalsIgnoreCase(CREDIT_TYPE_CONSUMER))
                    return CREDIT_TYPE_CASH;
                else
                    return localizedTypeNames.getRu();
        // The creditName field is reached only when localizedTypeNames, its Russian name, or that
        // name's content is null or empty. Until then, setCreditName has no visible effect on this
        // getter.
        return creditName;
    }

    @SuppressWarnings("unused")
    public String getCurrency() {
        return currency;
    }

    @SuppressWarnings("unused")
    public Double getCurrentCreditDebts() {
        return currentCreditDebts;
    }

    @SuppressWarnings("unused")
    public Double getCurrentPercentDebts() {
        return currentPercentDebts;
    }

    @SuppressWarnings("unused")
    public Double getEir() {
        return eir;
    }

    public Double getEirAmount() { return eirAmount; }

    @SuppressWarnings("unused")
    public Double getFullPenalty() {
        return fullPenalty;
    }

    @SuppressWarnings("unused")
    public Boolean getFullPrepaymentInBankOffice() {
        return fullPrepaymentInBankOffice;
    }

    @SuppressWarnings("unused")
    public Boolean getHasAlias() {
        return hasAlias;
    }

    @SuppressWarnings("unused")
    public Long getId() {
        return id;
    }

    @SuppressWarnings("unused")
    public Long getLastRecalculationDate() {
        return lastRecalculationDate;
    }

    public LocalizedNames getLocalizedNames() {
        return localizedNames;
    }

    public LocalizedTypeNames getLocalizedTypeNames() {
        return localizedTypeNames;
    }

    @SuppressWarnings("unused")
    public Long getOnloadDate() {
        return onloadDate;
    }

    @SuppressWarnings("unused")
    public Boolean getPartialPrepaymentInBankOffice() {
        return partialPrepaymentInBankOffice;
    }

    @SuppressWarnings("unused")
    public Double getPartialPrepaymentMinAmount() {
        return partialPrepaymentMinAmount;
    }

    @SuppressWarnings("unused")
    public Double getPaymentAmount() {
        return paymentAmount;
    }

    @SuppressWarnings("unused")
    public Long getPaymentDate() {
        return paymentDate;
    }

    @SuppressWarnings("unused")
    public Integer getPaymentType() {
        return paymentType;
    }

    @SuppressWarnings("unused")
    public Long getPeriod() {
        return period;
    }

    @SuppressWarnings("unused")
    public Integer getPrepaymentType() {
        return prepaymentType;
    }

    @SuppressWarnings("unused")
    public String getProduct() {
        return product;
    }

    @SuppressWarnings("unused")
    public Double getRate() {
        return rate;
    }

    @SuppressWarnings("unused")
    public Long getReceivingDate() {
        return receivingDate;
    }

    @SuppressWarnings("unused")
    public Account getRepaymentAccount() {
        return repaymentAccount;
    }

    public Card getRepaymentCard() {
        return repaymentCard;
    }

    @SuppressWarnings("unused")
    public Long getRepaymentDate() {
        return repaymentDate;
    }

    @SuppressWarnings("unused")
    public Double getTotalCommissionAmount() {
        return totalCommissionAmount;
    }

    @SuppressWarnings("unused")
    public Double getTotalOverdue() {
        return totalOverdue;
    }

    @SuppressWarnings("unused")
    public Double getTotalPaymentsAmount() {
        return totalPaymentsAmount;
    }

    @SuppressWarnings("unused")
    public Double getTotalPercentAmount() {
        return totalPercentAmount;
    }

    @SuppressWarnings("unused")
    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    @SuppressWarnings("unused")
    public void setAmount(Double amount) {
        this.amount = amount;
    }

    @SuppressWarnings("unused")
    public void setClientComments(String clientComments) {
        this.clientComments = clientComments;
    }

    @SuppressWarnings("unused")
    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    /**
     * A primitive argument selects this overload and is boxed on assignment. A null can only
     * arrive through the Long overload below, and getContractDate then reports 0.
     */
    @SuppressWarnings("unused")
    public void setContractDate(long contractDate) {
        this.contractDate = contractDate;
    }

    @SuppressWarnings("unused")
    public void setContractDate(Long contractDate) {
        this.contractDate = contractDate;
    }

    @SuppressWarnings("unused")
    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    @SuppressWarnings("unused")
    public void setCreditId(Long creditId) {
        this.creditId = creditId;
    }

    @SuppressWarnings("unused")
    public void setCreditName(String creditName) {
        this.creditName = creditName;
    }

    @SuppressWarnings("unused")
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @SuppressWarnings("unused")
    public void setCurrentCreditDebts(Double currentCreditDebts) {
        this.currentCreditDebts = currentCreditDebts;
    }

    @SuppressWarnings("unused")
    public void setCurrentPercentDebts(Double currentPercentDebts) {
        this.currentPercentDebts = currentPercentDebts;
    }

    @SuppressWarnings("unused")
    public void setEir(Double eir) {
        this.eir = eir;
    }

    public void setEirAmount(Double eirAmount) {
        this.eirAmount = eirAmount;
    }

    @SuppressWarnings("unused")
    public void setFullPenalty(Double fullPenalty) {
        this.fullPenalty = fullPenalty;
    }

    @SuppressWarnings("unused")
    public void setFullPrepaymentInBankOffice(Boolean fullPrepaymentInBankOffice) {
        this.fullPrepaymentInBankOffice = fullPrepaymentInBankOffice;
    }

    @SuppressWarnings("unused")
    public void setHasAlias(Boolean hasAlias) {
        this.hasAlias = hasAlias;
    }

    @SuppressWarnings("unused")
    public void setId(Long id) {
        this.id = id;
    }

    @SuppressWarnings("unused")
    public void setLastRecalculationDate(Long lastRecalculationDate) {
        this.lastRecalculationDate = lastRecalculationDate;
    }

    public void setLocalizedNames(LocalizedNames localizedNames) {
        this.localizedNames = localizedNames;
    }


    public void setLocalizedTypeNames(LocalizedTypeNames localizedTypeNames) {
        this.localizedTypeNames = localizedTypeNames;
    }


    @SuppressWarnings("unused")
    public void setOnloadDate(Long onloadDate) {
        this.onloadDate = onloadDate;
    }

    public void setPartialPrepaymentInBankOffice(Boolean partialPrepaymentInBankOffice) {
        this.partialPrepaymentInBankOffice = partialPrepaymentInBankOffice;
    }

    @SuppressWarnings("unused")
    public void setPartialPrepaymentMinAmount(Double partialPrepaymentMinAmount) {
        this.partialPrepaymentMinAmount = partialPrepaymentMinAmount;
    }

    @SuppressWarnings("unused")
    public void setPaymentAmount(Double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    @SuppressWarnings("unused")
    public void setPaymentDate(Long paymentDate) {
        this.paymentDate = paymentDate;
    }

    @SuppressWarnings("unused")
    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    @SuppressWarnings("unused")
    public void setPeriod(Long period) {
        this.period = period;
    }

    @SuppressWarnings("unused")
    public void setPrepaymentType(Integer prepaymentType) {
        this.prepaymentType = prepaymentType;
    }

    @SuppressWarnings("unused")
    public void setProduct(String product) {
        this.product = product;
    }

    @SuppressWarnings("unused")
    public void setRate(Double rate) {
        this.rate = rate;
    }

    @SuppressWarnings("unused")
    public void setReceivingDate(Long receivingDate) {
        this.receivingDate = receivingDate;
    }

    @SuppressWarnings("unused")
    public void setRepaymentAccount(Account repaymentAccount) {
        this.repaymentAccount = repaymentAccount;
    }

    public void setRepaymentCard(Card repaymentCard) {
        this.repaymentCard = repaymentCard;
    }

    @SuppressWarnings("unused")
    public void setRepaymentDate(Long repaymentDate) {
        this.repaymentDate = repaymentDate;
    }

    @SuppressWarnings("unused")
    public void setTotalCommissionAmount(Double totalCommissionAmount) {
        this.totalCommissionAmount = totalCommissionAmount;
    }

    @SuppressWarnings("unused")
    public void setTotalOverdue(Double totalOverdue) {
        this.totalOverdue = totalOverdue;
    }

    @SuppressWarnings("unused")
    public void setTotalPaymentsAmount(Double totalPaymentsAmount) {
        this.totalPaymentsAmount = totalPaymentsAmount;
    }

    @SuppressWarnings("unused")
    public void setTotalPercentAmount(Double totalPercentAmount) {
        this.totalPercentAmount = totalPercentAmount;
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeValue prefixes each boxed value with a type tag. A null therefore survives the
        // round trip, and the matching readValue returns the same boxed type.
        parcel.writeValue(id);
        parcel.writeValue(receivingDate);
        parcel.writeValue(repaymentDate);
        parcel.writeValue(amount);
        parcel.writeValue(rate);
        // Strings use writeString, which also preserves null, and must be read back with
        // readString at the same position; mixing it with writeValue shifts every later field.
        parcel.writeString(currency);
        parcel.writeValue(creditId);
        parcel.writeString(contractNumber);
        parcel.writeValue(currentCreditDebts);
        parcel.writeValue(currentPercentDebts);
        parcel.writeValue(period);
        parcel.writeValue(paymentType);
        parcel.writeString(creditName);
        parcel.writeString(product);
        parcel.writeValue(paymentDate);
        parcel.writeValue(paymentAmount);
        parcel.writeValue(onloadDate);
        parcel.writeString(closeDate);
        // writeParcelable records the object's class name before its own fields, or a null marker
        // for a null reference, so readParcelable can rebuild the right type or return null.
        parcel.writeParcelable(repaymentAccount, i);
        parcel.writeParcelable(repaymentCard, i);
        parcel.writeValue(fullPenalty);
        parcel.writeValue(totalOverdue);
        parcel.writeValue(hasAlias);
        parcel.writeString(clientComments);
        parcel.writeValue(partialPrepaymentInBankOffice);
        parcel.writeValue(fullPrepaymentInBankOffice);
        parcel.writeValue(prepaymentType);
        parcel.writeValue(partialPrepaymentMinAmount);
        parcel.writeValue(contractDate);
        parcel.writeValue(accountId);
        parcel.writeValue(eir);
        parcel.writeValue(lastRecalculationDate);
        parcel.writeValue(totalPercentAmount);
        parcel.writeValue(totalCommissionAmount);
        parcel.writeValue(totalPaymentsAmount);
        parcel.writeParcelable(localizedNames, i);
        parcel.writeParcelable(localizedTypeNames, i);
        // eirAmount is written last, and the Parcel constructor reads it last. A new field
        // appended here has to be appended there too.
        parcel.writeValue(eirAmount);
    }

    //Конструктор для работы с Parcel
    protected Credit(Parcel in) {
        // Each cast assumes the value at this position was written with writeValue from the same
        // boxed type. If the order drifts, the cast throws ClassCastException or later fields read
        // garbage.
        id = (Long) in.readValue(Long.class.getClassLoader());
        receivingDate = (Long) in.readValue(Long.class.getClassLoader());
        repaymentDate = (Long) in.readValue(Long.class.getClassLoader());
        amount = (Double) in.readValue(Double.class.getClassLoader());
        rate = (Double) in.readValue(Double.class.getClassLoader());
        currency = in.readString();
        creditId = (Long) in.readValue(Long.class.getClassLoader());
        contractNumber = in.readString();
        currentCreditDebts = (Double) in.readValue(Double.class.getClassLoader());
        currentPercentDebts = (Double) in.readValue(Double.class.getClassLoader());
        period = (Long) in.readValue(Long.class.getClassLoader());
        paymentType = (Integer) in.readValue(Integer.class.getClassLoader());
        creditName = in.readString();
        product = in.readString();
        paymentDate = (Long) in.readValue(Long.class.getClassLoader());
        paymentAmount = (Double) in.readValue(Double.class.getClassLoader());
        onloadDate = (Long) in.readValue(Long.class.getClassLoader());
        closeDate = in.readString();
        // The class loader passed here must be able to load the concrete class whose name
        // writeParcelable stored, which is why each nested type supplies its own loader.
        repaymentAccount = in.readParcelable(Account.class.getClassLoader());
        repaymentCard = in.readParcelable(Card.class.getClassLoader());
        fullPenalty = (Double) in.readValue(Double.class.getClassLoader());
        totalOverdue = (Double) in.readValue(Double.class.getClassLoader());
        hasAlias = (Boolean) in.readValue(Boolean.class.getClassLoader());
        clientComments = in.readString();
        partialPrepaymentInBankOffice = (Boolean) in.readValue(Boolean.class.getClassLoader());
        fullPrepaymentInBankOffice = (Boolean) in.readValue(Boolean.class.getClassLoader());
        prepaymentType = (Integer) in.readValue(Integer.class.getClassLoader());
        partialPrepaymentMinAmount = (Double) in.readValue(Double.class.getClassLoader());
        // contractDate may come back null, and getContractDate then turns that into 0.
        contractDate = (Long) in.readValue(Long.class.getClassLoader());
        accountId = (Long) in.readValue(Long.class.getClassLoader());
        eir = (Double) in.readValue(Double.class.getClassLoader());
        lastRecalculationDate = (Long) in.readValue(Long.class.getClassLoader());
        totalPercentAmount = (Double) in.readValue(Double.class.getClassLoader());
        totalCommissionAmount = (Double) in.readValue(Double.class.getClassLoader());
        totalPaymentsAmount = (Double) in.readValue(Double.class.getClassLoader());
        localizedNames = in.readParcelable(LocalizedNames.class.getClassLoader());
        localizedTypeNames = in.readParcelable(LocalizedTypeNames.class.getClassLoader());
        eirAmount = (Double) in.readValue(Double.class.getClassLoader());

    }

}
