/*
 * Holds the documents screen filter: a period kind, optional custom start and end dates, eight
 * boolean operation-type flags and a status kind. getStartDate and getEndDate compute the range
 * from the period kind relative to the current time and, as a side effect, store its bounds as
 * epoch milliseconds in startTime and endTime, the fields mapped to JSON. The Date fields carry no
 * JSON mapping, and restoreDate rebuilds them from the stored millis. Parceling writes both the
 * Dates, with -1 standing for null, and the millis.
 */
package com.melrinia.rncbbeta.dataclasses.operation;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

/**
 * Класс для хранения типа и даты фильтрации для экрана документов
 */
public class OperationFilterData implements Parcelable {

    //Периоды
    /**
     * Период "День"
     */
    public static final int DAY = 0;
    /**
     * Период "Неделя"
     */
    public static final int WEEK = 1;
    /**
     * Период "Месяц"
     */
    public static final int MONTH = 2;
    /**
     * Период "Квартал"
     */
    public static final int KVARTAL = 3;
    /**
     * Период "Год"
     */
    public static final int YEAR = 4;
    /**
     * Период "Произвольный"
     */
    public static final int PERIOD = 5;
    /**
     * 2 дня
     */
    public static final int TWO_DAYS = 14;

    //Типы операций для фильтрации
    /**
     * Фильтр "Зарплата"
     */
    public static final int SALARY = 6;
    /**
     * Фильтр "Снятие наличных"
     */
    public static final int CASH_WITHDRAWAL = 7;
    /**
     * Фильтр "Перевод"
     */
    public static final int TRANSFER = 8;
    /**
     * Фильтр "Зачисление"
     */
    public static final int ENROLMENT = 9;
    /**
     * Фильтр "Списание"
     */
    public static final int WRITE_OFF = 10;
    /**
     * Фильтр "Платежи"
     */
    public static final int PAYMENTS = 11;
    /**
     * Фильтр "Перевод между счетами"
     */
    public static final int TRANSFER_OWN_ACCOUNT = 12;
    /**
     * Фильтр "Перевод по реквизитам"
     */
    public static final int TRANSFER_REQUISITES = 13;

    //Типы статусов для фильтрации
    /**
     * Фильтр "Все"
     */
    public static final int STATUS_ALL = 0;
    /**
     * Фильтр "Исполнены"
     */
    public static final int STATUS_ACCEPT = 1;
    /**
     * Фильтр "Отклонены"
     */
    public static final int STATUS_REJECT = 2;

    /**
     * startTime and endTime are epoch milliseconds; restoreDate treats 0 as unset, and
     * getStartDate or getEndDate overwrite them whenever they compute a preset range.
     */
    @Expose
    @SerializedName("startTime")
    private long startTime;

    @Expose
    @SerializedName("endTime")
    private long endTime;

    /**
     * startDate and endDate hold the custom range used by the PERIOD kind and serve as fallbacks
     * for other kinds; setStartDate and setEndDate copy a non-null Date into the matching millis.
     */
    private Date startDate;

    private Date endDate;

    /**
     * filterKind holds one of the period constants, and getStartDate and getEndDate handle -1
     * separately. The period and status constants share the values 0 to 2, which works because
     * they are stored in separate fields, filterKind and statusKind.
     */
    @Expose
    @SerializedName("filterKind")
    private int filterKind;

    /**
     * Each of the eight flags selects one operation type; all start false, and setFilterType maps
     * a type constant to its flag.
     */
    @Expose
    @SerializedName("salary")
    private boolean salary;

    @Expose
    @SerializedName("cashWithdrawal")
    private boolean cashWithdrawal;

    @Expose
    @SerializedName("transfer")
    private boolean transfer;

    @Expose
    @SerializedName("enrolment")
    private boolean enrolment;

    @Expose
    @SerializedName("write_off")
    private boolean write_off;

    @Expose
    @SerializedName("isPayments")
    private boolean isPayments;

    @Expose
    @SerializedName("isTransferOwnAccount")
    private boolean isTransferOwnAccount;

    @Expose
    @SerializedName("isTransferRequisites")
    private boolean isTransferRequisites;

    /**
     * statusKind holds one of the STATUS_ constants; the constructor sets STATUS_ALL.
     */
    @Expose
    @SerializedName("statusKind")
    private int statusKind;

    public boolean getTypeCashWithdrawa() {
        return cashWithdrawal;
    }

    public boolean getTypeEnrolment() {
        return enrolment;
    }

    public boolean getTypeSalary() {
        return salary;
    }

    public boolean getTypeTransfer() {
        return transfer;
    }

    public boolean getTypeWriteOff() {
        return write_off;
    }

    public boolean isPayments() {
        return isPayments;
    }

    public boolean isTransferOwnAccount() {
        return isTransferOwnAccount;
    }

    public boolean isTransferRequisites() {
        return isTransferRequisites;
    }

    /**
     * Starts with every type flag false and status STATUS_ALL; startDate and endDate stay null and
     * the millis stay 0 until they are set or computed.
     */
    public OperationFilterData(int filterKind){
        this.filterKind = filterKind;
        this.statusKind = STATUS_ALL;

        this.salary = false;
        this.cashWithdrawal = false;
        this.transfer = false;
        this.enrolment = false;
        this.write_off = false;
        this.isPayments = false;
        this.isTransferOwnAccount = false;
        this.isTransferRequisites = false;
    }

    /**
     * Ends the range at the current moment for every preset period kind and records that moment in
     * endTime; for example, with WEEK it returns now and sets endTime to now in millis. For PERIOD
     * the stored endDate is returned as is, possibly null, and endTime is refreshed only when
     * endDate is non-null. Any other kind returns endDate when it is set, without touching
     * endTime. With no endDate it falls back to now, except for kind -1, where startDate is
     * returned instead.
     */
    public Date getEndDate() {
        Calendar calendar = Calendar.getInstance();
        switch (filterKind) {
            case DAY:
                break;
            case TWO_DAYS:
                break;
            case WEEK:
                break;
            case MONTH:
                break;
            case KVARTAL:
                break;
            case YEAR:
                break;
            case PERIOD:
                if (endDate != null) {
                    endTime = endDate.getTime();
                }
                return endDate;
            default:
                if (endDate != null) {
                    return endDate;
                }
        }
        if (filterKind != -1) {
            // The Calendar is read twice but not changed in between, so the stored endTime and the
            // returned Date hold the same instant.
            endTime = calendar.getTime().getTime();
            return calendar.getTime();
        }
        if (endDate != null) {
            return endDate;
        }
        return startDate;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getFilterKind() {
        return filterKind;
    }

    /**
     * Derives the start by stepping back from the current moment: DAY not at all, TWO_DAYS one
     * day, WEEK seven days, MONTH thirty days, KVARTAL three calendar months and YEAR one calendar
     * year; each stores the result in startTime. Nothing is truncated to midnight, so for DAY the
     * start equals the current time of day.
     */
    public Date getStartDate() {
        Calendar calendar = Calendar.getInstance();
        switch (filterKind) {
            case DAY:
                startTime = calendar.getTime().getTime();
                return calendar.getTime();
            // One day back, so the range covers the current day and the day before.
            case TWO_DAYS:
                calendar.add(Calendar.DATE, -1);
                startTime = calendar.getTime().getTime();
                return calendar.getTime();
            case WEEK:
                calendar.add(Calendar.DATE, -7);
                startTime = calendar.getTime().getTime();
                return calendar.getTime();
            case MONTH:
                // Thirty calendar days rather than one calendar month, so the span does not depend
                // on month length; KVARTAL and YEAR below step by calendar fields instead.
                calendar.add(Calendar.DATE, -30);
                startTime = calendar.getTime().getTime();
                return calendar.getTime();
            case KVARTAL:
                calendar.add(Calendar.MONTH, -3);
                startTime = calendar.getTime().getTime();
                return calendar.getTime();
            case YEAR:
                calendar.add(Calendar.YEAR, -1);
                startTime = calendar.getTime().getTime();
                return calendar.getTime();
            // PERIOD returns the user-set startDate, which may be null; startTime is refreshed
            // from it only when it is non-null.
            case PERIOD:
                if (startDate != null) {
                    startTime = startDate.getTime();
                }
                return startDate;
            default:
                break;
        }
        // For any other kind, for example a type constant such as SALARY stored as filterKind, a
        // missing startDate defaults to seven days back. When startDate is set it is returned
        // unchanged and startTime is not touched. For kind -1 with no startDate the result is
        // null.
        if (startDate == null && filterKind != -1) {
            calendar.add(Calendar.DATE, -7);
            startTime = calendar.getTime().getTime();
            return calendar.getTime();
        }
        return startDate;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getStatusKind() {
        return statusKind;
    }

    /**
     * Rebuilds both Date fields from the stored millis and treats 0 as absent; any Dates set
     * earlier are overwritten, with null where the millis are 0.
     */
    public void restoreDate() {
        startDate = startTime != 0 ? new Date(startTime) : null;
        endDate = endTime != 0 ? new Date(endTime) : null;
    }

    /**
     * Passing null clears endDate but leaves endTime at its previous value, so a later restoreDate
     * brings the old end back.
     */
    public void setEndDate(Date endDate) {
        this.endDate = endDate;
        if (endDate != null) {
            endTime = endDate.getTime();
        }
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setFilterKind(int filterKind) {
        this.filterKind = filterKind;
    }

    /**
     * Routes a type constant to its flag setter. Any value outside SALARY to TRANSFER_REQUISITES
     * (6 to 13) ignores flag and clears all eight flags; for example, setFilterType(0, true)
     * leaves every flag false.
     */
    public void setFilterType(int filterType, boolean flag){
        switch (filterType){
            case SALARY:
                setTypeSalary(flag);
                break;
            case CASH_WITHDRAWAL:
                setTypeCashWithdrawa(flag);
                break;
            case TRANSFER:
                setTypeTransfer(flag);
                break;
            case ENROLMENT:
                setTypeEnrolment(flag);
                break;
            case WRITE_OFF:
                setTypeWriteOff(flag);
                break;
            case PAYMENTS:
                setIsPayments(flag);
                break;
            case TRANSFER_OWN_ACCOUNT:
                setIsTransferOwnAccount(flag);
                break;
            case TRANSFER_REQUISITES:
                setIsTransferRequisites(flag);
                break;
            default:
                setTypeSalary(false);
                setTypeCashWithdrawa(false);
                setTypeTransfer(false);
                setTypeEnrolment(false);
                setTypeWriteOff(false);
                setIsPayments(false);
                setIsTransferOwnAccount(false);
                setIsTransferRequisites(false);
                break;
        }
    }

    public void setIsPayments(boolean isPayments) {
        this.isPayments = isPayments;
    }

    public void setIsTransferOwnAccount(boolean isTransferOwnAccount) {
        this.isTransferOwnAccount = isTransferOwnAccount;
    }

    public void setIsTransferRequisites(boolean isTransferRequisites) {
        this.isTransferRequisites = isTransferRequisites;
    }

    /**
     * As with setEndDate, null clears startDate but keeps the previous startTime.
     */
    public void setStartDate(Date startDate) {
        this.startDate = startDate;
        if (startDate != null) {
            startTime = startDate.getTime();
        }
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setStatusKind(int statusKind) {
        this.statusKind = statusKind;
    }

    public void setTypeCashWithdrawa(boolean flag) {
        cashWithdrawal = flag;
    }

    public void setTypeEnrolment(boolean flag) {
        enrolment = flag;
    }

    public void setTypeSalary(boolean flag) {
        salary = flag;
    }

    public void setTypeTransfer(boolean flag) {
        transfer = flag;
    }

    public void setTypeWriteOff(boolean flag) {
        write_off = flag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.filterKind);
        // A null Date is encoded as -1 and decoded back to null by the Parcel constructor; the
        // millis fields follow separately, so both representations survive the round trip even
        // when they differ.
        dest.writeLong(this.startDate != null ? this.startDate.getTime() : -1);
        dest.writeLong(this.endDate != null ? this.endDate.getTime() : -1);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        // Each boolean is written as one byte, 1 for true and 0 for false; the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.salary ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cashWithdrawal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.transfer ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enrolment ? (byte) 1 : (byte) 0);
        dest.writeByte(this.write_off ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPayments ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTransferOwnAccount ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTransferRequisites ? (byte) 1 : (byte) 0);

        // statusKind comes last; the Parcel constructor reads these fourteen values in exactly
        // this order.
        dest.writeInt(this.statusKind);
    }

    protected OperationFilterData(Parcel in) {
        // Mirrors writeToParcel value by value; a change in one must be repeated in the other, or
        // every later field is read from the wrong position.
        this.filterKind = in.readInt();
        long tmpStartDate = in.readLong();
        this.startDate = tmpStartDate == -1 ? null : new Date(tmpStartDate);
        long tmpEndDate = in.readLong();
        this.endDate = tmpEndDate == -1 ? null : new Date(tmpEndDate);
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.salary = in.readByte() != 0;
        this.cashWithdrawal = in.readByte() != 0;
        this.transfer = in.readByte() != 0;
        this.enrolment = in.readByte() != 0;
        this.write_off = in.readByte() != 0;
        this.isPayments = in.readByte() != 0;
        this.isTransferOwnAccount = in.readByte() != 0;
        this.isTransferRequisites = in.readByte() != 0;
        this.statusKind = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild the filter from a parcel through the protected
     * constructor.
     */
    public static final Creator<OperationFilterData> CREATOR = new Creator<OperationFilterData>() {
        @Override
        public OperationFilterData createFromParcel(Parcel source) {
            return new OperationFilterData(source);
        }

        @Override
        public OperationFilterData[] newArray(int size) {
            return new OperationFilterData[size];
        }
    };
}
