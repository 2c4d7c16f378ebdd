/*
 * Shows one source product, taken from an account, a card or a credit, or an add-product
 * placeholder when none is given. Each constructor inflates the layout. onFinishInflate binds the
 * child views and wires the placeholder's click to an optional AddProductListener. initProductData
 * fills the views and chooses whether the product row or the placeholder is visible.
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
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

public class SourceProductViewNew extends RelativeLayout {

    private TextView tvProductName;
    private ImageView ivProductIcon;
    private TextView tvProductNumber;
    private TextView tvProductAmount;
    private TextView tvProductCurrency;
    private View vAddProduct;
    private LinearLayout llProduct;
    private AddProductListener addProductListener;

    public SourceProductViewNew(Context context) {
        super(context);
        init(context);
        // The framework calls onFinishInflate only after XML inflation, so it is called here;
        // without it the view fields would stay null for views built in code.
        onFinishInflate();
    }

    public SourceProductViewNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SourceProductViewNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.view_source_product_new, this);
    }

    /**
     * Only the first non-null argument is shown, checked in the order account, card, credit; the
     * others are ignored.
     */
    public void initProductData(Account account, Card card, Credit credit) {
        if (account != null) {
            tvProductName.setText(account.getAccountName());
            tvProductNumber.setText(Utils.formatAccountNumber(account.getNumber()));
            tvProductAmount.setText(Utils.formatProductBalance(account.getBalance(), FieldConverter.getColor(R.color.greyish)));
            // The leading space separates the currency from the amount text.
            tvProductCurrency.setText(" " + FieldConverter.getCurrency(account.getCurrencyCode()));
            // An account type of PDEPOSIT, compared ignoring case, gets the debit icon, and any
            // other type gets the account icon; a null type throws here.
            ivProductIcon.setImageResource(account.getType().equalsIgnoreCase("PDEPOSIT") ? R.drawable.ic_debit_icon : R.drawable.ic_account_icon);
        } else if (card != null) {
            tvProductName.setText(card.getCardName());
            // Only the last four characters follow the dots, so 1234567812345678 shows as •• 5678.
            // A number shorter than four characters makes substring throw.
            tvProductNumber.setText("•• " + card.getNumber().substring(card.getNumber().length() - 4));
            tvProductAmount.setText(Utils.formatProductBalance(card.getBalance(), FieldConverter.getColor(R.color.greyish)));
            tvProductCurrency.setText(" " + FieldConverter.getCurrency(card.getCurrencyCode()));
            ivProductIcon.setImageResource(card.getCardImageMini());
        } else if (credit != null) {
            tvProductName.setText(credit.getCreditName());
            tvProductNumber.setText(credit.getContractNumber());
            tvProductAmount.setText(Utils.formatProductBalance(credit.getAmount(),  FieldConverter.getColor(R.color.greyish)));
            tvProductCurrency.setText(" " + FieldConverter.getCurrency(credit.getCurrency()));
            ivProductIcon.setImageResource(R.drawable.ic_credit_icon);
        }

        // When all three arguments are null, the product row is hidden and the placeholder shown;
        // otherwise the reverse. Text filled by an earlier call is not cleared.
        llProduct.setVisibility(account == null && card == null && credit == null ? GONE : VISIBLE);
        vAddProduct.setVisibility(account == null && card == null && credit == null ? VISIBLE : GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tvProductName = (TextView) findViewById(R.id.tv_product_name);
        ivProductIcon = (ImageView) findViewById(R.id.iv_product_icon);
        tvProductNumber = (TextView) findViewById(R.id.tv_product_number);
        tvProductAmount = (TextView) findViewById(R.id.tv_product_amount);
        tvProductCurrency = (TextView) findViewById(R.id.tv_product_currency);
        vAddProduct = findViewById(R.id.v_add_product);
        llProduct = (LinearLayout) findViewById(R.id.ll_product);
        // The listener field is read at click time, so setAddProductListener may be called before
        // or after inflation. A click with no listener set does nothing.
        vAddProduct.setOnClickListener(v -> {
            if (addProductListener != null) {
                addProductListener.onAddClick();
            }
        });
    }

    public void setAddProductListener(AddProductListener addProductListener) {
        this.addProductListener = addProductListener;
    }

    public interface AddProductListener {
        void onAddClick();
    }
}
