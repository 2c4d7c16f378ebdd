/*
 * A RelativeLayout block that shows how far a credit has been repaid: the repaid amount, the full
 * amount, a whole-number percent and a progress bar. All three constructors inflate the layout
 * into this view and bind its children. setCreditDetail works out the repaid amount as getAmount()
 * minus remainder and does nothing if either argument is null.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.detail.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

public class CreditDetailView extends RelativeLayout {
    @BindView(R.id.tv_credit_pay)
    TextView tvCreditPay;

    @BindView(R.id.tv_credit_pay_amount)
    TextView tvCreditPayAmount;

    @BindView(R.id.tv_credit_pay_amount_percent)
    TextView tvCreditPayAmountPercent;

    @BindView(R.id.pb_pay_credit)
    ProgressBar pbPayCredit;

    @BindView(R.id.tv_credit_pay_amount_all)
    TextView tvCreditPayAmountAll;

    @BindView(R.id.ll_progress_container)
    LinearLayout llProgressContainer;

    public CreditDetailView(Context context) {
        super(context);
        init(context);
    }

    public CreditDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CreditDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // inflate with this as root attaches the children and returns this, so binding against
        // header searches this view.
        View header = inflater.inflate(R.layout.view_credit_detail, this);
        ButterKnife.bind(this, header);
    }

    public void setCreditDetail(Credit creditDetail, Double remainder) {
        if (creditDetail != null && remainder != null) {
            // Worked case: amount 10000 and remainder 2500 give 7500 repaid, with commas replaced
            // by dots and the currency appended after a space.
            tvCreditPayAmount.setText(Utils.formatMoneyValue((creditDetail.getAmount() - remainder)).replace(",", ".") + " " + FieldConverter.getCurrency(creditDetail.getCurrency()));
            tvCreditPayAmountAll.setText(String.format(FieldConverter.getString(R.string.credit_repayment_from), Utils.formatMoneyValue((creditDetail.getAmount())).replace(",", ".") + " " + FieldConverter.getCurrency(creditDetail.getCurrency())));
            // The int cast truncates toward zero, so 1 of 3 repaid shows "33 %". An amount of zero
            // is a floating-point division by zero, which does not throw, and the cast turns the
            // result into 0 or Integer.MIN_VALUE.
            tvCreditPayAmountPercent.setText(String.valueOf((int) ((creditDetail.getAmount() - remainder) / creditDetail.getAmount() * 100)) + " %");
            // ProgressBar takes ints, so fractional amounts are truncated; for example, a max of
            // 10000.75 becomes 10000 and a progress of 7500.5 becomes 7500. ProgressBar keeps the
            // progress within its range.
            pbPayCredit.setMax(creditDetail.getAmount().intValue());
            pbPayCredit.setProgress((int) (creditDetail.getAmount() - remainder));
        }
    }
}
