/*
 * Shows a single card or account as a source product: its name, number, icon, and an amount area
 * that tapping swaps with a separate balance layout. Each constructor inflates the layout.
 * onFinishInflate then binds the child views and registers this class as their click listener.
 * initProductData fills those views, so it must run after binding. A stored hide-balance flag
 * decides which of the two amount layouts is visible at first.
 */
package com.melrinia.rncbbeta.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.UI;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

public class SourceProductView extends RelativeLayout implements View.OnClickListener {

    /**
     * These child views stay null until onFinishInflate looks each one up by its ID in the
     * inflated layout.
     */
    TextView productName;
    ImageView productIcon;
    TextView productNumber;
    TextView productBalance;
    LinearLayout amountBalanceLayout;
    TextView productAmount;
    TextView productCurrency;
    LinearLayout amountContainer;

    public SourceProductView(Context context) {
        super(context);
        init(context);
        // The framework calls onFinishInflate only after inflating from XML, so a view built in
        // code calls it here; without this the fields would stay null.
        onFinishInflate();
    }

    public SourceProductView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SourceProductView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout's children directly to it, which is
        // why findViewById in onFinishInflate finds them.
        layoutInflater.inflate(R.layout.view_source_product, this);
    }

    public void initProductData(Context context, BaseProduct product) {
        // A null product leaves every view as it was.
        if (product != null) {

            // With the flag set, the balance layout is shown instead of the amount. Alpha goes to
            // 1 so the shown layout is opaque whatever alpha it held before.
            if (AppStorage.getBooleanValue("is_hide_balance", context)) {
                amountContainer.setVisibility(GONE);
                amountBalanceLayout.setAlpha(1f);
                amountBalanceLayout.setVisibility(VISIBLE);
            } else {
                amountBalanceLayout.setVisibility(GONE);
                amountContainer.setAlpha(1f);
                amountContainer.setVisibility(VISIBLE);
            }

            if (product instanceof Card) {
                Card card = ((Card) product);
                productName.setText(card.getCardName());
                productNumber.setText(Utils.getMiddleMaskedPan(card.getNumber()));
                productAmount.setText(Utils.formatMoneyValue(card.getBalance()));
                productCurrency.setText(FieldConverter.getCurrency(card.getCurrencyCode()));
                productIcon.setImageResource(card.getCardEnabledBrand());
            } else {
                Account account = ((Account) product);
                productIcon.setVisibility(GONE);
                productName.setText(account.getAccountName());
                productNumber.setText(Utils.formatAccountNumber(account.getNumber()));
                productAmount.setText(Utils.formatMoneyValue(account.getBalance()));
                productCurrency.setText(FieldConverter.getCurrency(account.getCurrencyCode()));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Amount and currency taps pass the two layouts to UI.crossFade in one order, and a
        // balance tap passes them in the reverse order, so taps move between the two layouts.
        switch (v.getId()) {
            case R.id.tv_product_amount:
            case R.id.tv_product_currency: {
                UI.crossFade(amountBalanceLayout, amountContainer, 300);
                break;
            }
            case R.id.tv_product_balance: {
                UI.crossFade(amountContainer, amountBalanceLayout, 300);
                break;
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        productName = (TextView) findViewById(R.id.tv_product_name);
        productIcon = (ImageView) findViewById(R.id.iv_product_icon);
        productNumber = (TextView) findViewById(R.id.tv_product_number);
        productBalance = (TextView) findViewById(R.id.tv_product_balance);
        amountBalanceLayout = (LinearLayout) findViewById(R.id.ll_amount_balance);
        productAmount = (TextView) findViewById(R.id.tv_product_amount);
        productCurrency = (TextView) findViewById(R.id.tv_product_currency);
        amountContainer = (LinearLayout) findViewById(R.id.ll_amount_container);
        productAmount.setOnClickListener(this);
        productCurrency.setOnClickListener(this);
        productBalance.setOnClickListener(this);

    }
}
