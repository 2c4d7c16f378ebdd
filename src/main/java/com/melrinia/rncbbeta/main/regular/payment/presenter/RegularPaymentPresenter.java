/*
 * Holds one RegularPaymentData while the screen is open. onCreate takes it from saved state, from
 * setArguments, or builds a default dated one day ahead, then fills the view. The date picker flow
 * updates its date, and save validates the typed name and repeat count before handing the same
 * object back to the view. setArguments must run before onCreate for passed data to be used.
 */
package com.melrinia.rncbbeta.main.regular.payment.presenter;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.regular.payment.RegularPaymentData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.regular.payment.IRegularPaymentContract;
import com.melrinia.rncbbeta.utils.FieldConverter;

import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

/**
 * Keeps the regular payment being edited. Without data from the form the first payment is set to
 * tomorrow; save checks the name and the repeat count before the data goes back.
 */
@ConfigPersistent
public class RegularPaymentPresenter extends BasePresenter<IRegularPaymentContract.View>
        implements IRegularPaymentContract.Presenter {

    private static final String SAVE_REGULAR_PAYMENT_DATA = "RegularPaymentPresenter.SAVE_REGULAR_PAYMENT_DATA";

    /**
     * Null until setArguments or onCreate runs; openSelectDateScreen, setSelectedDate and save all
     * assume onCreate has set it.
     */
    private RegularPaymentData mRegularPaymentData;

    @Inject
    public RegularPaymentPresenter() {
    }

    @Override
    public void setArguments(Object... args) {
        // Only the first argument is read; a null first argument leaves the field null, which
        // onCreate then replaces with the default.
        if (args != null && args.length > 0) {
            mRegularPaymentData = (RegularPaymentData) args[0];
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Saved state wins over arguments; if the Bundle holds no entry under the key the field
        // becomes null and falls through to the default below.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
        if (mRegularPaymentData == null) {
            mRegularPaymentData = new RegularPaymentData();
            Calendar calendar = Calendar.getInstance();
            // Adding a day to the current moment keeps the time of day; called at 18:30, the first
            // payment is stored as 18:30 tomorrow, in epoch milliseconds.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            mRegularPaymentData.setSelectData(calendar.getTimeInMillis());
        }
        getMvpView().initView(mRegularPaymentData);
        getMvpView().showFirstPaymentDate(new Date(mRegularPaymentData.getSelectData()));
    }

    @Override
    public void restoreInstanceState(Bundle savedInstanceState) {
        mRegularPaymentData = savedInstanceState.getParcelable(SAVE_REGULAR_PAYMENT_DATA);
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putParcelable(SAVE_REGULAR_PAYMENT_DATA, mRegularPaymentData);
    }

    @Override
    public void destroyObject() {
    }

    @Override
    public void openSelectDateScreen() {
        getMvpView().showSelectDateScreen(new Date(mRegularPaymentData.getSelectData()));
    }

    @Override
    public void setSelectedDate(Date date) {
        mRegularPaymentData.setSelectData(date.getTime());
        getMvpView().showFirstPaymentDate(date);
    }

    @Override
    public void save(String title, String repeatCount) {
        boolean isValid = true;
        // Both checks always run, so one tap shows or clears both error labels; passing null
        // clears a label.
        if (title == null || title.trim().isEmpty()) {
            getMvpView().showTitleError(FieldConverter.getString(R.string.regular_payment_title_empty));
            isValid = false;
        } else {
            getMvpView().showTitleError(null);
        }
        int count = 0;
        // A null, blank, non-numeric or out-of-int-range string throws and counts as 0, and "-3"
        // parses but is not above 0, so all of these fail the count check; " 12 " becomes 12.
        try {
            count = Integer.parseInt(repeatCount.trim());
        } catch (Exception e) {
            count = 0;
        }
        if (count <= 0) {
            getMvpView().showRepeatCountError(FieldConverter.getString(R.string.regular_payment_repeat_count_empty));
            isValid = false;
        } else {
            getMvpView().showRepeatCountError(null);
        }
        if (isValid) {
            // The trimmed title is stored, so "  Rent " becomes "Rent".
            mRegularPaymentData.setPaymentTitle(title.trim());
            mRegularPaymentData.setRepeatCount(count);
            getMvpView().returnRegularPaymentData(mRegularPaymentData);
        }
    }
}
