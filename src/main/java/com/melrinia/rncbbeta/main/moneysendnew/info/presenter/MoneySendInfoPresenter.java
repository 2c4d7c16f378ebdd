/*
 * Turns one MoneySendNewInfo object into four label and value rows and pushes them to the attached
 * view. The rows are the card-to-card fee, the card-to-external-card fee, the per-transfer limit
 * and the daily limit. The info arrives through setArguments, or from a Bundle when state is
 * restored, and saveInstanceState writes it back under the same key. setArguments has to run
 * before onCreate, because onCreate builds the rows at once from whatever the field holds.
 */
package com.melrinia.rncbbeta.main.moneysendnew.info.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewCommission;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewInfo;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewInfoItem;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.moneysendnew.info.IMoneySendInfoContract;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@ConfigPersistent
public class MoneySendInfoPresenter extends BasePresenter<IMoneySendInfoContract.View> implements IMoneySendInfoContract.Presenter {

    /**
     * Bundle key under which saveInstanceState stores the info and restoreInstanceState reads it
     * back.
     */
    private static final String SAVE_LIMITS = "MoneySendInfoPresenter.SAVE_LIMITS";

    @Inject
    public MoneySendInfoPresenter() {
    }

    /**
     * Null until setArguments or restoreInstanceState sets it; while null, initView sends the view
     * an empty list.
     */
    private MoneySendNewInfo moneySendNewInfo;

    /**
     * Scans in list order and returns the percent of the first commission whose tag equals the
     * given tag, as text; for example, a CARD_2_CARD entry with percent 0.0 gives "0.0".
     */
    private String findCommission(List<MoneySendNewCommission> moneySendNewCommissions, String tag) {
        if (moneySendNewCommissions == null)
            return "";
        for (MoneySendNewCommission moneySendNewCommission : moneySendNewCommissions) {
            if (moneySendNewCommission.getTag().equals(tag)) {
                return String.valueOf(moneySendNewCommission.getPercent());
            }
        }
        // An empty result is read by isZeroRate as a non-zero rate and shown by formatPercent as
        // an empty text.
        return "";
    }

    /**
     * True when the rate text is non-empty and parses to zero.
     */
    private boolean isZeroRate(String rate) {
        // The isEmpty check short-circuits, so "" is never parsed; "0.0" gives true, "1.5" gives
        // false, and text that is not a number makes Double.valueOf throw NumberFormatException.
        return !rate.isEmpty() && Double.valueOf(rate) == 0d;
    }

    /**
     * The rate with "%" appended, or an empty text when no rate was found.
     */
    private String formatPercent(String rate) {
        // For example, "" stays "", and any other rate goes through Utils.formatRate before "%" is
        // added.
        return rate.isEmpty() ? "" : Utils.formatRate(rate) + "%";
    }

    /**
     * Chooses among three branches by which parts of the info are non-null; each branch adds the
     * same four rows in the same order, and only the value texts differ.
     */
    private void initView() {
        List<MoneySendNewInfoItem> moneySendNewInfoItems = new ArrayList<>();
        if (moneySendNewInfo != null) {
            if (moneySendNewInfo.getMoneySendNewCommissionList() != null) {
                if (moneySendNewInfo.getMoneySendNewLimits() != null) {
                    // The card-to-card row shows the "free" string when the rate parses to zero
                    // and the percent text otherwise, so the tag is looked up twice on the
                    // non-zero path.
                    if (isZeroRate(findCommission(moneySendNewInfo.getMoneySendNewCommissionList(), "CARD_2_CARD")))
                        moneySendNewInfoItems.add(new MoneySendNewInfoItem(FieldConverter.getString(R.string.money_send_transfer_card_to_card), FieldConverter.getString(R.string.money_send_transfer_free)));
                    else
                        moneySendNewInfoItems.add(new MoneySendNewInfoItem(FieldConverter.getString(R.string.money_send_transfer_card_to_card), formatPercent(findCommission(moneySendNewInfo.getMoneySendNewCommissionList(), "CARD_2_CARD"))));
                    // The external-card rate is passed straight to Utils.formatRate with "%"
                    // appended, without going through formatPercent.
                    moneySendNewInfoItems.add(new MoneySendNewInfoItem(FieldConverter.getString(R.string.money_send_transfer_card_to_ext_card), Utils.formatRate(findCommission(moneySendNewInfo.getMoneySendNewCommissionList(), "CARD_2_EXD_CARD")) + "%"));
                    // The per-transfer limit uses getP2pLimitsMax when it is non-null and the text
                    // "50 000" otherwise; the currency comes from
                    // FieldConverter.getCurrency(null).
                    moneySendNewInfoItems.add(new MoneySendNewInfoItem(FieldConverter.getString(R.string.money_send_transfer_amount), "<" + (moneySendNewInfo.getMoneySendNewLimits().getP2pLimitsMax() != null ? Utils.formatDoubleValue(moneySendNewInfo.getMoneySendNewLimits().getP2pLimitsMax()) : "50 000") + " " + FieldConverter.getCurrency(null)));
                    // The daily limit uses getP2pLimitsDaily when it is non-null and the text "50
                    // 000" otherwise.
                    moneySendNewInfoItems.add(new MoneySendNewInfoItem(FieldConverter.getString(R.string.money_send_transfer_day_limit), "<" + (moneySendNewInfo.getMoneySendNewLimits().getP2pLimitsDaily() != null ? Utils.formatDoubleValue(moneySendNewInfo.getMoneySendNewLimits().getP2pLimitsDaily()) : "50 000") + " " + FieldConverter.getCurrency(null)));
                } else {
                    if (isZeroRate(findCommission(moneySendNewInfo.getMoneySendNewCommissionList(), "CARD_2_CARD")))
                        moneySendNewInfoItems.add(new MoneySendNewInfoItem(FieldConverter.getString(R.string.money_send_transfer_card_to_card), FieldConverter.getString(R.string.money_send_transfer_free)));
                    else
                        moneySendNewInfoItems.add(new MoneySendNewInfoItem(FieldConverter.getString(R.string.money_send_transfer_card_to_card), formatPercent(findCommission(moneySendNewInfo.getMoneySendNewCommissionList(), "CARD_2_CARD"))));
                    moneySendNewInfoItems.add(new MoneySendNewInfoItem(FieldConverter.getString(R.string.money_send_transfer_card_to_ext_card), Utils.formatRate(findCommission(moneySendNewInfo.getMoneySendNewCommissionList(), "CARD_2_EXD_CARD")) + "%"));
                    // Without a limits object, both limit rows use fixed texts: "<50 000" per
                    // transfer and "<150 000" per day.
                    moneySendNewInfoItems.add(new MoneySendNewInfoItem(FieldConverter.getString(R.string.money_send_transfer_amount), "<50 000 " + FieldConverter.getCurrency(null)));
                    moneySendNewInfoItems.add(new MoneySendNewInfoItem(FieldConverter.getString(R.string.money_send_transfer_day_limit), "<150 000 " + FieldConverter.getCurrency(null)));
                }
            } else {
                // This branch runs when the commission list is null, so findCommission finds no
                // rate in that list.
                if (isZeroRate(findCommission(moneySendNewInfo.getMoneySendNewCommissionList(), "CARD_2_CARD")))
                    moneySendNewInfoItems.add(new MoneySendNewInfoItem(FieldConverter.getString(R.string.money_send_transfer_card_to_card), FieldConverter.getString(R.string.money_send_transfer_free)));
                else
                    moneySendNewInfoItems.add(new MoneySendNewInfoItem(FieldConverter.getString(R.string.money_send_transfer_card_to_card), formatPercent(findCommission(moneySendNewInfo.getMoneySendNewCommissionList(), "CARD_2_CARD"))));
                // Here the external-card row goes through formatPercent, so the empty lookup
                // result becomes an empty value text rather than a lone "%".
                moneySendNewInfoItems.add(new MoneySendNewInfoItem(FieldConverter.getString(R.string.money_send_transfer_card_to_ext_card), formatPercent(findCommission(moneySendNewInfo.getMoneySendNewCommissionList(), "CARD_2_EXD_CARD"))));
                moneySendNewInfoItems.add(new MoneySendNewInfoItem(FieldConverter.getString(R.string.money_send_transfer_amount), "<50 000 " + FieldConverter.getCurrency(null)));
                moneySendNewInfoItems.add(new MoneySendNewInfoItem(FieldConverter.getString(R.string.money_send_transfer_day_limit), "<150 000 " + FieldConverter.getCurrency(null)));
            }
        }
        // Called whether or not any rows were added; MoneySendInfoDialog attaches itself through
        // getPresenter before it calls onCreate, so a view is present here.
        getMvpView().initView(moneySendNewInfoItems);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        // Either path ends in initView, so the view is filled once per onCreate; with a saved
        // Bundle, the restored info replaces the info that setArguments set.
        if (savedInstance != null) {
            restoreInstanceState(savedInstance);
        } else
            initView();
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        // If the Bundle has no entry under SAVE_LIMITS, getParcelable yields null and initView
        // sends an empty list.
        moneySendNewInfo = savedInstanceState.getParcelable(SAVE_LIMITS);
        initView();
    }

    @Override
    public void saveInstanceState(Bundle outBundle) {
        // Stores the current info even when it is null, so a later restore also yields null.
        outBundle.putParcelable(SAVE_LIMITS, moneySendNewInfo);
    }

    @Override
    public void setArguments(Object... args) {
        // Only args[0] is read: an empty array throws ArrayIndexOutOfBoundsException, a null
        // element sets the field to null, and a value of another type throws ClassCastException.
        if (args != null)
            this.moneySendNewInfo = (MoneySendNewInfo) args[0];
    }

}
