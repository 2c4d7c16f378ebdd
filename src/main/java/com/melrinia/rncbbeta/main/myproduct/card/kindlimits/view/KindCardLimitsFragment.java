/*
 * Shows a card's daily and monthly cash and retail spending limits, each with its limit, amount
 * used and a progress bar, and lets the user change a limit, block the limits or reset them. The
 * presenter, obtained through getPresenter (which creates and attaches it when needed), receives
 * the card from the fragment arguments in onCreate and pushes the limits back through initView.
 * initView sets the isBlockedLimits flag and the blocking-row label, and onViewClicked reads both
 * to decide which presenter action a tap triggers. The presenter then asks for the amount or
 * confirmation dialogs, whose results are routed back to it with the limit or action type captured
 * when the dialog was opened. The loading callbacks hide the scroll container while loading or
 * after an error and show it once loading completes.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindlimits.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindCardLimits;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.dialogs.LogoutDialog;
import com.melrinia.rncbbeta.main.myproduct.card.kindlimits.IKindCardLimitsContract;
import com.melrinia.rncbbeta.main.myproduct.card.kindlimits.dialog.KindCardChangeAmountDialog;
import com.melrinia.rncbbeta.main.myproduct.card.kindlimits.dialog.KindCardChangeStatusDialog;
import com.melrinia.rncbbeta.main.myproduct.card.kindlimits.presenter.KindCardLimitsPresenter;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class KindCardLimitsFragment extends BaseMvpFragment implements IKindCardLimitsContract.View {

    /**
     * Argument key for the card Parcelable that getArgs reads and hands to the presenter.
     */
    public static final String CARD = "KindCardLimitsFragment.CARD";

    /**
     * Filled by injectDependencies; tearDown sets it to null, after which getPresenter builds a
     * new presenter on demand.
     */
    @Inject
    IKindCardLimitsContract.Presenter presenter;

    /**
     * Returned to the base class through createProgressView as this screen's loading indicator.
     */
    @BindView(R.id.pv_kind_card_limits)
    ProgressView pvKindCardLimits;

    /**
     * Wraps all limit rows; it is GONE while loading or after an error and VISIBLE only after
     * completeLoading.
     */
    @BindView(R.id.sv_kind_card_limits_container)
    NestedScrollView svKindCardLimitsContainer;

    /**
     * The four tappable limit rows; onViewClicked maps them to limit types 0 to 3 in declaration
     * order.
     */
    @BindView(R.id.ll_amount_cash_day_limit)
    LinearLayout llAmountCashDayLimit;

    @BindView(R.id.ll_amount_retail_day_limit)
    LinearLayout llAmountRetailDayLimit;

    @BindView(R.id.ll_amount_cash_month_limit)
    LinearLayout llAmountCashMonthLimit;

    @BindView(R.id.ll_amount_retail_month_limit)
    LinearLayout llAmountRetailMonthLimit;

    /**
     * For each row initView sets max to the limit truncated to int and progress to the used
     * amount, or max 1 and progress 0 when there is nothing to show.
     */
    @BindView(R.id.pb_amount_cash_day_limit)
    ProgressBar pbAmountCashDayLimit;

    @BindView(R.id.pb_amount_retail_day_limit)
    ProgressBar pbAmountRetailDayLimit;

    @BindView(R.id.pb_amount_cash_month_limit)
    ProgressBar pbAmountCashMonthLimit;

    @BindView(R.id.pb_amount_retail_month_limit)
    ProgressBar pbAmountRetailMonthLimit;

    /**
     * Limit amount per row: the formatted limit, "0" in blocked mode, or the not-set string.
     */
    @BindView(R.id.tv_amount_cash_day_limit)
    TextView tvAmountCashDayLimit;

    @BindView(R.id.tv_amount_retail_day_limit)
    TextView tvAmountRetailDayLimit;

    @BindView(R.id.tv_amount_cash_month_limit)
    TextView tvAmountCashMonthLimit;

    @BindView(R.id.tv_amount_retail_month_limit)
    TextView tvAmountRetailMonthLimit;

    /**
     * Used amount per row, computed in initView as the limit minus the matching Last value.
     */
    @BindView(R.id.tv_amount_cash_day_used)
    TextView tvAmountCashDayUsed;

    @BindView(R.id.tv_amount_retail_day_used)
    TextView tvAmountRetailDayUsed;

    @BindView(R.id.tv_amount_cash_month_used)
    TextView tvAmountCashMonthUsed;

    @BindView(R.id.tv_amount_retail_month_used)
    TextView tvAmountRetailMonthUsed;

    /**
     * Currency suffixes, each written with a leading space so it sits apart from the amount.
     */
    @BindView(R.id.tv_amount_cash_day_limit_currency)
    TextView tvAmountCashDayLimitCurrency;

    @BindView(R.id.tv_amount_retail_day_limit_currency)
    TextView tvAmountRetailDayLimitCurrency;

    @BindView(R.id.tv_amount_cash_month_limit_currency)
    TextView tvAmountCashMonthLimitCurrency;

    @BindView(R.id.tv_amount_retail_month_limit_currency)
    TextView tvAmountRetailMonthLimitCurrency;

    @BindView(R.id.tv_amount_cash_day_used_currency)
    TextView tvAmountCashDayUsedCurrency;

    @BindView(R.id.tv_amount_retail_day_used_currency)
    TextView tvAmountRetailDayUsedCurrency;

    @BindView(R.id.tv_amount_cash_month_used_currency)
    TextView tvAmountCashMonthUsedCurrency;

    @BindView(R.id.tv_amount_retail_month_used_currency)
    TextView tvAmountRetailMonthUsedCurrency;

    /**
     * Labels for the used amounts, shown and hidden together with the used values.
     */
    @BindView(R.id.tv_amount_cash_day_used_title)
    TextView tvAmountCashDayUsedTitle;

    @BindView(R.id.tv_amount_retail_day_used_title)
    TextView tvAmountRetailDayUsedTitle;

    @BindView(R.id.tv_amount_cash_month_used_title)
    TextView tvAmountCashMonthUsedTitle;

    @BindView(R.id.tv_amount_retail_month_used_title)
    TextView tvAmountRetailMonthUsedTitle;

    /**
     * Icon and label of the blocking row; the label's text also decides what a tap on the row does
     * in onViewClicked.
     */
    @BindView(R.id.iv_temporary_blocking_card)
    ImageView ivTemporaryBlockingCard;

    @BindView(R.id.tv_temporary_blocking_card)
    TextView tvTemporaryBlockingCard;

    @BindView(R.id.ll_temporary_blocking_card)
    LinearLayout llTemporaryBlockingCard;

    /**
     * Holds the limit rows; initView dims it to 0.3 alpha and disables it in blocked mode.
     */
    @BindView(R.id.ll_kind_card_limit_container)
    LinearLayout llKindCardLimitContainer;

    @BindView(R.id.tv_monthly_limit)
    TextView tvMonthlyLimit;

    /**
     * Reset buttons for the day and month limits; both open the status dialog with action 5.
     */
    @BindView(R.id.tv_amount_day_limit_reset)
    TextView tvAmountDayLimitReset;

    @BindView(R.id.tv_amount_month_limit_reset)
    TextView tvAmountMonthLimitReset;

    @BindView(R.id.ll_kind_card_day_limit_container)
    LinearLayout llKindCardDayLimitContainer;

    @BindView(R.id.ll_kind_card_month_limit_container)
    LinearLayout llKindCardMonthLimitContainer;

    /**
     * Set only by initView; true suppresses the four change-amount taps and both reset taps, but
     * not taps on the blocking row.
     */
    private boolean isBlockedLimits = false;

    /**
     * Called from onCreate, so the presenter has the card before onViewCreated calls
     * presenter.onCreate; with no arguments the presenter gets nothing.
     */
    private void getArgs() {
        if (getArguments() != null)
            getPresenter().setArguments(getArguments().getParcelable(CARD));
    }

    /**
     * Every caller gets a presenter attached to this view; if injection has not filled the field
     * or tearDown cleared it, a KindCardLimitsPresenter is constructed directly.
     */
    private IKindCardLimitsContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new KindCardLimitsPresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }

        return presenter;
    }

    /**
     * Supplies the bound ProgressView, so it is only meaningful after view binding.
     */
    @Override
    protected ProgressView createProgressView() {
        return pvKindCardLimits;
    }

    /**
     * Retry from the progress view reloads the limits through the presenter.
     */
    @Override
    protected void onRetry2() {
        getPresenter().getLimits();
    }

    /**
     * Makes sure the presenter is attached to this view when the base class sets the view up.
     */
    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    /**
     * Detaches and drops the presenter so that a later getPresenter call starts with a fresh
     * instance.
     */
    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }

        presenter = null;
    }

    /**
     * Lets the base class finish its loading state, then reveals the limits.
     */
    @Override
    public void completeLoading() {
        super.completeLoading();
        svKindCardLimitsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Error with a message hides the limits so stale values are not shown under the error.
     */
    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
        svKindCardLimitsContainer.setVisibility(View.GONE);
    }

    /**
     * The fully qualified class name serves as the fragment tag.
     */
    @Override
    public String getFragmentTag() {
        return KindCardLimitsFragment.class.getName();
    }

    /**
     * A null argument leaves every view untouched. Otherwise the first branch renders blocked mode
     * and the second renders each period normally.
     */
    @Override
    public void initView(KindCardLimits kindCardLimits, String productNumber) {
        if (kindCardLimits != null) {
            // Blocked mode needs both periods present and all eight strings non-null, non-empty
            // and parsing to exactly 0.0. For example, "0" and "0.00" both pass, while "0.01" or a
            // single missing field falls to the normal branch. A non-numeric string makes
            // Double.valueOf throw NumberFormatException.
            if (kindCardLimits.getKindCardLimitPeriodDay() != null &&
                    kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCash() != null && !kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCash().isEmpty() && Double.valueOf(kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCash()) == 0d &&
                    kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCashLast() != null && !kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCashLast().isEmpty() && Double.valueOf(kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCashLast()) == 0d &&
                    kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetail() != null && !kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetail().isEmpty() && Double.valueOf(kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetail()) == 0d &&
                    kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetailLast() != null && !kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetailLast().isEmpty() && Double.valueOf(kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetailLast()) == 0d &&
                    kindCardLimits.getKindCardLimitPeriodMonth() != null &&
                    kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCash() != null && !kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCash().isEmpty() && Double.valueOf(kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCash()) == 0d &&
                    kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCashLast() != null && !kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCashLast().isEmpty() && Double.valueOf(kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCashLast()) == 0d &&
                    kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetail() != null && !kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetail().isEmpty() && Double.valueOf(kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetail()) == 0d &&
                    kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetailLast() != null && !kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetailLast().isEmpty() && Double.valueOf(kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetailLast()) == 0d) {
                // The unblocking label written here is what onViewClicked compares against to call
                // resetLimits.
                tvTemporaryBlockingCard.setText(FieldConverter.getString(R.string.kind_card_limits_unblocking_card));
                tvTemporaryBlockingCard.setTextColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
                ivTemporaryBlockingCard.setImageResource(R.drawable.ic_lock_blue);
                // The row container is dimmed and disabled, and isBlockedLimits makes
                // onViewClicked ignore the change and reset taps.
                llKindCardLimitContainer.setAlpha(0.3f);
                llKindCardLimitContainer.setEnabled(false);
                isBlockedLimits = true;
                // Every row shows "0" with the currency regardless of the parsed values, which are
                // all zero here anyway.
                tvAmountCashDayLimit.setText("0");
                tvAmountCashDayLimitCurrency.setText(" " + FieldConverter.getCurrency(null));
                tvAmountCashDayUsed.setText("0");
                tvAmountCashDayUsedCurrency.setText(" " + FieldConverter.getCurrency(null));
                // Max 1 with progress 0 gives an empty bar and keeps the max above zero.
                pbAmountCashDayLimit.setMax(1);
                pbAmountCashDayLimit.setProgress(0);
                tvAmountRetailDayLimit.setText("0");
                tvAmountRetailDayLimitCurrency.setText(" " + FieldConverter.getCurrency(null));
                tvAmountRetailDayUsed.setText("0");
                tvAmountRetailDayUsedCurrency.setText(" " + FieldConverter.getCurrency(null));
                pbAmountRetailDayLimit.setMax(1);
                pbAmountRetailDayLimit.setProgress(0);
                tvAmountCashMonthLimit.setText("0");
                tvAmountCashMonthLimitCurrency.setText(" " + FieldConverter.getCurrency(null));
                tvAmountCashMonthUsed.setText("0");
                tvAmountCashMonthUsedCurrency.setText(" " + FieldConverter.getCurrency(null));
                pbAmountCashMonthLimit.setMax(1);
                pbAmountCashMonthLimit.setProgress(0);
                tvAmountRetailMonthLimit.setText("0");
                tvAmountRetailMonthLimitCurrency.setText(" " + FieldConverter.getCurrency(null));
                tvAmountRetailMonthUsed.setText("0");
                tvAmountRetailMonthUsedCurrency.setText(" " + FieldConverter.getCurrency(null));
                pbAmountRetailMonthLimit.setMax(1);
                pbAmountRetailMonthLimit.setProgress(0);
            } else {
                // Normal mode restores the blocking label, black text, grey icon, full opacity and
                // an enabled container, undoing a previous blocked render.
                tvTemporaryBlockingCard.setText(FieldConverter.getString(R.string.kind_card_limits_temporary_blocking_card));
                tvTemporaryBlockingCard.setTextColor(FieldConverter.getColor(R.color.black));
                ivTemporaryBlockingCard.setImageResource(R.drawable.ic_lock_grey);
                llKindCardLimitContainer.setAlpha(1.0f);
                llKindCardLimitContainer.setEnabled(true);
                isBlockedLimits = false;
                // A missing period, or a missing or empty limit or remaining value, shows the "not set"
                // text. The currency and used views are hidden with INVISIBLE, not GONE, so the
                // row keeps its layout. Each VISIBLE branch turns them back on for a later reload.
                if (kindCardLimits.getKindCardLimitPeriodDay() != null) {
                    if (kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCash() != null && !kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCash().isEmpty() && kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCashLast() != null && !kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCashLast().isEmpty()) {
                        tvAmountCashDayLimitCurrency.setVisibility(View.VISIBLE);
                        tvAmountCashDayUsed.setVisibility(View.VISIBLE);
                        tvAmountCashDayUsedTitle.setVisibility(View.VISIBLE);
                        tvAmountCashDayUsedCurrency.setVisibility(View.VISIBLE);
                        tvAmountCashDayLimit.setText(Utils.formatDoubleValue(kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCash()));
                        tvAmountCashDayLimitCurrency.setText(" " + FieldConverter.getCurrency(null));
                        // Used = limit − Last. For example, "5000" and "3500" give 1500, formatted
                        // by Utils.formatDoubleValue.
                        tvAmountCashDayUsed.setText(Utils.formatDoubleValue(Double.valueOf(Double.valueOf(kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCash()) - Double.valueOf(kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCashLast()))));
                        tvAmountCashDayUsedCurrency.setText(" " + FieldConverter.getCurrency(null));
                        // The bar max is the limit truncated toward zero, so "999.99" gives 999.
                        pbAmountCashDayLimit.setMax(Double.valueOf(kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCash()).intValue());
                        // Progress is the used amount cast to int. With the 5000/3500 example the
                        // progress is 1500 of 5000, a 30% fill.
                        pbAmountCashDayLimit.setProgress((int) (Double.valueOf(kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCash()) - Double.valueOf(kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountCashLast())));
                    } else {
                        tvAmountCashDayLimit.setText(FieldConverter.getString(R.string.kind_card_limits_not_set));
                        tvAmountCashDayLimitCurrency.setVisibility(View.INVISIBLE);
                        tvAmountCashDayUsed.setVisibility(View.INVISIBLE);
                        tvAmountCashDayUsedTitle.setVisibility(View.INVISIBLE);
                        tvAmountCashDayUsedCurrency.setVisibility(View.INVISIBLE);
                        // A row with no values gets the same empty bar as blocked mode, so an
                        // earlier fill does not linger.
                        pbAmountCashDayLimit.setMax(1);
                        pbAmountCashDayLimit.setProgress(0);
                    }

                    // Retail day follows the same rule as cash day, with its own pair of strings.
                    if (kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetail() != null && !kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetail().isEmpty() && kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetailLast() != null && !kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetailLast().isEmpty()) {
                        tvAmountRetailDayLimitCurrency.setVisibility(View.VISIBLE);
                        tvAmountRetailDayUsedTitle.setVisibility(View.VISIBLE);
                        tvAmountRetailDayUsed.setVisibility(View.VISIBLE);
                        tvAmountRetailDayUsedCurrency.setVisibility(View.VISIBLE);
                        tvAmountRetailDayLimit.setText(Utils.formatDoubleValue(kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetail()));
                        tvAmountRetailDayLimitCurrency.setText(" " + FieldConverter.getCurrency(null));
                        tvAmountRetailDayUsed.setText(Utils.formatDoubleValue(Double.valueOf(Double.valueOf(kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetail()) - Double.valueOf(kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetailLast()))));
                        tvAmountRetailDayUsedCurrency.setText(" " + FieldConverter.getCurrency(null));
                        pbAmountRetailDayLimit.setMax(Double.valueOf(kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetail()).intValue());
                        pbAmountRetailDayLimit.setProgress((int) (Double.valueOf(kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetail()) - Double.valueOf(kindCardLimits.getKindCardLimitPeriodDay().getUsageAmountRetailLast())));
                    } else {
                        tvAmountRetailDayLimit.setText(FieldConverter.getString(R.string.kind_card_limits_not_set));
                        tvAmountRetailDayLimitCurrency.setVisibility(View.INVISIBLE);
                        tvAmountRetailDayUsedTitle.setVisibility(View.INVISIBLE);
                        tvAmountRetailDayUsed.setVisibility(View.INVISIBLE);
                        tvAmountRetailDayUsedCurrency.setVisibility(View.INVISIBLE);
                        pbAmountRetailDayLimit.setMax(1);
                        pbAmountRetailDayLimit.setProgress(0);
                    }
                } else {
                    // With no day period at all, both day rows fall back to the not-set state.
                    tvAmountCashDayLimit.setText(FieldConverter.getString(R.string.kind_card_limits_not_set));
                    tvAmountCashDayLimitCurrency.setVisibility(View.INVISIBLE);
                    tvAmountCashDayUsedTitle.setVisibility(View.INVISIBLE);
                    tvAmountCashDayUsed.setVisibility(View.INVISIBLE);
                    tvAmountCashDayUsedCurrency.setVisibility(View.INVISIBLE);
                    pbAmountCashDayLimit.setMax(1);
                    pbAmountCashDayLimit.setProgress(0);
                    tvAmountRetailDayLimit.setText(FieldConverter.getString(R.string.kind_card_limits_not_set));
                    tvAmountRetailDayLimitCurrency.setVisibility(View.INVISIBLE);
                    tvAmountRetailDayUsedTitle.setVisibility(View.INVISIBLE);
                    tvAmountRetailDayUsed.setVisibility(View.INVISIBLE);
                    tvAmountRetailDayUsedCurrency.setVisibility(View.INVISIBLE);
                    pbAmountRetailDayLimit.setMax(1);
                    pbAmountRetailDayLimit.setProgress(0);
                }
                // Month rows repeat the day logic using the month period's values.
                if (kindCardLimits.getKindCardLimitPeriodMonth() != null) {
                    if (kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCash() != null && !kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCash().isEmpty() && kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCashLast() != null && !kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCashLast().isEmpty()) {
                        tvAmountCashMonthLimitCurrency.setVisibility(View.VISIBLE);
                        tvAmountCashMonthUsedTitle.setVisibility(View.VISIBLE);
                        tvAmountCashMonthUsed.setVisibility(View.VISIBLE);
                        tvAmountCashMonthUsedCurrency.setVisibility(View.VISIBLE);
                        tvAmountCashMonthLimit.setText(Utils.formatDoubleValue(kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCash()));
                        tvAmountCashMonthLimitCurrency.setText(" " + FieldConverter.getCurrency(null));
                        tvAmountCashMonthUsed.setText(Utils.formatDoubleValue(Double.valueOf(Double.valueOf(kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCash()) - Double.valueOf(kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCashLast()))));
                        tvAmountCashMonthUsedCurrency.setText(" " + FieldConverter.getCurrency(null));
                        // For example, a month cash limit "20000" with Last "12500" shows 7500
                        // used, and the bar reads 7500 of 20000.
                        pbAmountCashMonthLimit.setMax(Double.valueOf(kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCash()).intValue());
                        pbAmountCashMonthLimit.setProgress((int) (Double.valueOf(kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCash()) - Double.valueOf(kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountCashLast())));
                    } else {
                        tvAmountCashMonthLimit.setText(FieldConverter.getString(R.string.kind_card_limits_not_set));
                        tvAmountCashMonthLimitCurrency.setVisibility(View.INVISIBLE);
                        tvAmountCashMonthUsedTitle.setVisibility(View.INVISIBLE);
                        tvAmountCashMonthUsed.setVisibility(View.INVISIBLE);
                        tvAmountCashMonthUsedCurrency.setVisibility(View.INVISIBLE);
                        pbAmountCashMonthLimit.setMax(1);
                        pbAmountCashMonthLimit.setProgress(0);
                    }

                    if (kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetail() != null && !kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetail().isEmpty() && kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetailLast() != null && !kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetailLast().isEmpty()) {
                        tvAmountRetailMonthLimitCurrency.setVisibility(View.VISIBLE);
                        tvAmountRetailMonthUsedTitle.setVisibility(View.VISIBLE);
                        tvAmountRetailMonthUsed.setVisibility(View.VISIBLE);
                        tvAmountRetailMonthUsedCurrency.setVisibility(View.VISIBLE);
                        tvAmountRetailMonthLimit.setText(Utils.formatDoubleValue(kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetail()));
                        tvAmountRetailMonthLimitCurrency.setText(" " + FieldConverter.getCurrency(null));
                        tvAmountRetailMonthUsed.setText(Utils.formatDoubleValue(Double.valueOf(Double.valueOf(kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetail()) - Double.valueOf(kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetailLast()))));
                        tvAmountRetailMonthUsedCurrency.setText(" " + FieldConverter.getCurrency(null));
                        pbAmountRetailMonthLimit.setMax(Double.valueOf(kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetail()).intValue());
                        pbAmountRetailMonthLimit.setProgress((int) (Double.valueOf(kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetail()) - Double.valueOf(kindCardLimits.getKindCardLimitPeriodMonth().getUsageAmountRetailLast())));
                    } else {
                        tvAmountRetailMonthLimit.setText(FieldConverter.getString(R.string.kind_card_limits_not_set));
                        tvAmountRetailMonthLimitCurrency.setVisibility(View.INVISIBLE);
                        tvAmountRetailMonthUsedTitle.setVisibility(View.INVISIBLE);
                        tvAmountRetailMonthUsed.setVisibility(View.INVISIBLE);
                        tvAmountRetailMonthUsedCurrency.setVisibility(View.INVISIBLE);
                        pbAmountRetailMonthLimit.setMax(1);
                        pbAmountRetailMonthLimit.setProgress(0);
                    }
                } else {
                    // With no month period, both month rows show not set.
                    tvAmountCashMonthLimit.setText(FieldConverter.getString(R.string.kind_card_limits_not_set));
                    tvAmountCashMonthLimitCurrency.setVisibility(View.INVISIBLE);
                    tvAmountCashMonthUsedTitle.setVisibility(View.INVISIBLE);
                    tvAmountCashMonthUsed.setVisibility(View.INVISIBLE);
                    tvAmountCashMonthUsedCurrency.setVisibility(View.INVISIBLE);
                    pbAmountCashMonthLimit.setMax(1);
                    pbAmountCashMonthLimit.setProgress(0);
                    tvAmountRetailMonthLimit.setText(FieldConverter.getString(R.string.kind_card_limits_not_set));
                    tvAmountRetailMonthLimitCurrency.setVisibility(View.INVISIBLE);
                    tvAmountRetailMonthUsedTitle.setVisibility(View.INVISIBLE);
                    tvAmountRetailMonthUsed.setVisibility(View.INVISIBLE);
                    tvAmountRetailMonthUsedCurrency.setVisibility(View.INVISIBLE);
                    pbAmountRetailMonthLimit.setMax(1);
                    pbAmountRetailMonthLimit.setProgress(0);
                }
            }
        }
    }

    /**
     * Arguments are forwarded here, before the view exists, so the presenter already holds the
     * card when onViewCreated runs.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    /**
     * The presenter writes its state into outState before the base class saves its own.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Each tap is routed to the presenter, which decides whether to ask the view for a dialog.
     */
    @OnClick({R.id.ll_amount_cash_day_limit, R.id.ll_amount_retail_day_limit, R.id.ll_amount_cash_month_limit, R.id.ll_amount_retail_month_limit, R.id.ll_temporary_blocking_card, R.id.tv_amount_day_limit_reset, R.id.tv_amount_month_limit_reset})
    public void onViewClicked(View view) {
        // limit types: 0 cash day, 1 retail day, 2 cash month, 3 retail month; status actions: 4 block, 5 reset
        switch (view.getId()) {
            case R.id.ll_amount_cash_day_limit:
                // Change-amount dialogs are suppressed while the limits are blocked.
                if (!isBlockedLimits)
                    getPresenter().openChangeAmountDialog(0);
                break;
            case R.id.ll_amount_retail_day_limit:
                if (!isBlockedLimits)
                    getPresenter().openChangeAmountDialog(1);
                break;
            case R.id.ll_amount_cash_month_limit:
                if (!isBlockedLimits)
                    getPresenter().openChangeAmountDialog(2);
                break;
            case R.id.ll_amount_retail_month_limit:
                if (!isBlockedLimits)
                    getPresenter().openChangeAmountDialog(3);
                break;
            case R.id.ll_temporary_blocking_card:
                // The action is chosen by comparing the label case-insensitively. The blocking
                // label opens a status dialog with action 4, the unblocking label calls
                // resetLimits with no dialog, and any other text does nothing.
                if (tvTemporaryBlockingCard.getText().toString().equalsIgnoreCase(FieldConverter.getString(R.string.kind_card_limits_temporary_blocking_card)))
                    getPresenter().openChangeStatusDialog(4);
                else if (tvTemporaryBlockingCard.getText().toString().equalsIgnoreCase(FieldConverter.getString(R.string.kind_card_limits_unblocking_card)))
                    getPresenter().resetLimits();
                break;
            // Both reset buttons fall through to the same status action 5, again only when the
            // limits are not blocked.
            case R.id.tv_amount_day_limit_reset:
            case R.id.tv_amount_month_limit_reset:
                if (!isBlockedLimits)
                    getPresenter().openChangeStatusDialog(5);
        }
    }

    /**
     * Once the views are bound, the saved state goes to the presenter's onCreate.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    /**
     * limitType is captured in the listener, so the new amount returns to the presenter together
     * with the row it was opened for.
     */
    @Override
    public void showChangeAmountDialog(String productNumber, String kindCardId, String amount, String currency, int limitType) {
        KindCardChangeAmountDialog changeAmountDialog = KindCardChangeAmountDialog.newInstance(productNumber, kindCardId, amount, currency);
        changeAmountDialog.setOnDialogResultListener(newAmount -> getPresenter().changeLimit(newAmount, limitType));
        changeAmountDialog.show(getActivity().getSupportFragmentManager(), "DeleteAttachDeviceDialog.TAG");
    }

    /**
     * The confirm button is labelled with the yes string. On confirmation the presenter receives
     * the actionType passed in here (4 or 5 from this fragment's taps).
     */
    @Override
    public void showChangeStatusDialog(String header, String kindCardId, int actionType) {
        KindCardChangeStatusDialog changeStatusDialog = KindCardChangeStatusDialog.newInstance(header, kindCardId, FieldConverter.getString(R.string.yes));
        changeStatusDialog.setOnDialogResultListener(() -> getPresenter().onChangeStatusDialogResult(actionType));
        changeStatusDialog.show(getActivity().getSupportFragmentManager(), "KindCardChangeStatusDialog.TAG");
    }

    /**
     * Only RESULT_OK acts: the dialog is dismissed, the stored "push_token" entry is removed and
     * unAuthorized runs. Any other result code leaves the dialog as it is.
     */
    @Override
    public void showLogoutDialog() {
        LogoutDialog logoutDialog = LogoutDialog.newInstance(FieldConverter.getString(R.string.message_logout_dialog_title), FieldConverter.getString(R.string.message_logout_dialog_text));
        logoutDialog.setOnResultListener(resultCode -> {
            if (resultCode == Activity.RESULT_OK) {
                logoutDialog.dismiss();
                AppStorage.removeDataByKey("push_token", resolveContext());
                unAuthorized();
            }
        });
        logoutDialog.show(getBaseActivity().getSupportFragmentManager(), "LogoutDialog.TAG");
    }

    @Override
    public void startLoading() {
        super.startLoading();
        svKindCardLimitsContainer.setVisibility(View.GONE);
    }

    @Override
    public void errorLoading(RequestDataException exception) {
        super.errorLoading(exception);
        svKindCardLimitsContainer.setVisibility(View.GONE);
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * Layout that contains every view bound above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_kind_card_limits;
    }
}
