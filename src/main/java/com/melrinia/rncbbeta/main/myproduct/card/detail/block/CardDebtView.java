/*
 * A LinearLayout compound view that shows a card's debt amount and its currency in separate text
 * views. All constructors run init, which inflates the debt layout into this view and binds the
 * fields, and after that the setters only replace text. The amount setter has two overloads, so
 * callers can pass either plain text or a SpannableString that carries its own styling.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.block;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;

public class CardDebtView extends LinearLayout {

    @BindView(R.id.tv_current_debt_text)
    TextView tvCurrentDebtText;
    @BindView(R.id.tv_card_debt)
    TextView tvCardDebt;
    @BindView(R.id.tv_card_debt_currency)
    TextView tvCardDebtCurrency;

    public CardDebtView(Context context) {
        super(context);
        init(context);
    }

    public CardDebtView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardDebtView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Root is this view, so the inflated children attach directly and ButterKnife binds
        // against them.
        View view = inflater.inflate(R.layout.view_card_debt, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Plain-text overload; the SpannableString overload below keeps any spans the caller set.
     */
    public void setTvCardDebt(String cardDebt) {
        tvCardDebt.setText(cardDebt);
    }

    public void setTvCardDebtCurrency(String cardDebtCurrency) {
        tvCardDebtCurrency.setText(cardDebtCurrency);
    }

    public void setTvCardDebt(SpannableString cardDebt) {
        tvCardDebt.setText(cardDebt);
    }
}
