/*
 * A RelativeLayout block that inflates its layout into itself and shows a credit's linked account:
 * name, formatted number, balance and currency. All three constructors end in init, so the block
 * works the same whether it is built in code or from XML. setCreditAccount fills the texts after
 * construction, and a null account leaves the texts as they were. The title, icon and container
 * views are bound here but not changed by this class.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.detail.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

public class CreditAccountView extends RelativeLayout {

    @BindView(R.id.rl_credit_account_title)
    RelativeLayout rlCreditAccountTitle;
    @BindView(R.id.iv_credit_account)
    ImageView ivCreditAccount;
    @BindView(R.id.tv_credit_account_name)
    TextView tvCreditAccountName;
    @BindView(R.id.tv_credit_account_number)
    TextView tvCreditAccountNumber;
    @BindView(R.id.tv_credit_account_balance)
    TextView tvCreditAccountBalance;
    @BindView(R.id.tv_credit_account_balance_currency)
    TextView tvCreditAccountBalanceCurrency;
    @BindView(R.id.rl_credit_account_container)
    RelativeLayout rlCreditAccountContainer;

    public CreditAccountView(Context context) {
        super(context);
        init(context);
    }

    public CreditAccountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CreditAccountView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as root attaches the layout's children to this view, and inflate
        // returns this, so the bind call searches this view's own hierarchy.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_credit_account, this);
        ButterKnife.bind(this, view);
    }

    /**
     * The name goes in as is, while the number and balance pass through the shared Utils
     * formatters.
     */
    public void setCreditAccount(Account creditAccount) {
        if (creditAccount != null) {
            tvCreditAccountName.setText(creditAccount.getAccountName());
            tvCreditAccountNumber.setText(Utils.formatAccountNumber(creditAccount.getNumber()));
            // The balance is coloured greish, and the currency text gets a leading space to
            // separate it from the number.
            tvCreditAccountBalance.setText(Utils.formatProductBalance(creditAccount.getBalance(), FieldConverter.getColor(R.color.greish)));
            tvCreditAccountBalanceCurrency.setText(" " + FieldConverter.getCurrency(creditAccount.getCurrencyCode()));
        }

    }
}
