/*
 * Compound view that shows the product a payment is taken from: an account, a card or a credit, or
 * an "add product" placeholder when there is none. It inflates a shared layout into itself, and
 * onFinishInflate looks up the child views and wires the add-product click. initProductData fills
 * those children and switches which of the two areas is visible, so it needs onFinishInflate to
 * have run first.
 */
package com.melrinia.rncbbeta.main.sbp.main.view;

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
import com.melrinia.rncbbeta.view.SourceProductViewNew;

public class SbpSourceProductView extends RelativeLayout {

    private TextView tvProductName;
    private ImageView ivProductIcon;
    private TextView tvProductNumber;
    private TextView tvProductAmount;
    private TextView tvProductCurrency;
    /**
     * Placeholder area shown only when initProductData gets no product; its click is forwarded to
     * addProductListener.
     */
    private View vAddProduct;
    /**
     * Container of the product details, visible only when a product was given.
     */
    private LinearLayout llProduct;

    private SourceProductViewNew.AddProductListener addProductListener;

    public SbpSourceProductView(Context context) {
        super(context);
        init(context);
        // A view built in code is not inflated from XML, so onFinishInflate is not called for it.
        onFinishInflate();
    }

    /**
     * When the view comes from XML the framework calls onFinishInflate after inflation, so the
     * child fields are still null until then.
     */
    public SbpSourceProductView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SbpSourceProductView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to this
     * RelativeLayout.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_source_product_new, this);
    }

    /**
     * Only the first non-null of account, card and credit is shown; for example, passing both an
     * account and a card displays the account and ignores the card. With all three null, no text
     * is changed and only the placeholder is shown.
     */
    public void initProductData(Account account, Card card, Credit credit) {
        if (account != null) {
            tvProductName.setText(account.getAccountName());
            tvProductNumber.setText(Utils.formatAccountNumber(account.getNumber()));
            tvProductAmount.setText(Utils.formatProductBalance(account.getBalance(),
                    FieldConverter.getColor(R.color.greyish)));
            // The leading space separates the currency symbol from the balance in the adjacent
            // text view.
            tvProductCurrency.setText(" "+FieldConverter.getCurrency(account.getCurrencyCode()));
            // The type check ignores case, so "PDEPOSIT" and "pdeposit" both get the debit icon;
            // any other account type gets the plain account icon.
            ivProductIcon.setImageResource(
                    account.getType().equalsIgnoreCase("PDEPOSIT")?
                            R.drawable.ic_debit_icon:
                            R.drawable.ic_account_icon);
        } else if (card != null) {
            tvProductName.setText(card.getCardName());
            // The card's number is taken from its linked account and formatted the same way as an
            // account number.
            tvProductNumber.setText(Utils.formatAccountNumber(card.getCardAccount().getNumber()));
            tvProductAmount.setText(Utils.formatProductBalance(card.getBalance(),
                    FieldConverter.getColor(R.color.greyish)));
            tvProductCurrency.setText(" "+FieldConverter.getCurrency(card.getCurrencyCode()));
            ivProductIcon.setImageResource(R.drawable.ic_account_icon);
        } else if (credit != null) {
            tvProductName.setText(credit.getCreditName());
            // A credit shows its contract number as given, with no account-number formatting.
            tvProductNumber.setText(credit.getContractNumber());
            tvProductAmount.setText(Utils.formatProductBalance(credit.getAmount(),
                    FieldConverter.getColor(R.color.greyish)));
            tvProductCurrency.setText(" "+FieldConverter.getCurrency(credit.getCurrency()));
            ivProductIcon.setImageResource(R.drawable.ic_credit_icon);
        }
        // Exactly one of the two areas is visible after each call: the product row when any
        // product was passed, otherwise the add placeholder.
        llProduct.setVisibility(account == null && card == null && credit == null ? GONE : VISIBLE);
        vAddProduct.setVisibility(account == null && card == null && credit == null ? VISIBLE : GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvProductName = findViewById(R.id.tv_product_name);
        ivProductIcon = findViewById(R.id.iv_product_icon);
        tvProductNumber = findViewById(R.id.tv_product_number);
        tvProductAmount = findViewById(R.id.tv_product_amount);
        tvProductCurrency = findViewById(R.id.tv_product_currency);
        vAddProduct = findViewById(R.id.v_add_product);
        llProduct = findViewById(R.id.ll_product);

        // The listener field is read at click time, so a listener set later still takes effect and
        // a click while it is null does nothing.
        vAddProduct.setOnClickListener(v -> {
            if (addProductListener != null) addProductListener.onAddClick();
        });
    }

    public void setAddProductListener(SourceProductViewNew.AddProductListener addProductListener) {
        this.addProductListener = addProductListener;
    }

    public interface AddProductListener {
        void onAddClick();
    }
}
