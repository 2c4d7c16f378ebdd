/*
 * Shows three tappable tiles (replenish, payments and actions), each of which the host can enable
 * or grey out. Taps on all three go to one shared callback. Construction inflates the layout into
 * this view and binds its fields. The init methods then toggle each tile, and onViewClicked maps
 * the tapped id to the matching callback method. Disabled tiles are drawn at alpha 0.3 and do not
 * fire clicks, so the callback only sees taps on active tiles.
 */
package com.melrinia.rncbbeta.main.myproduct.account.detail.block;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.main.myproduct.account.detail.block.callback.AccountFunctionCallback;

public class AccountFunctionView extends RelativeLayout {

    /**
     * The image and inner layout of each tile are bound, but this class only changes or listens to
     * the outer RelativeLayout tiles.
     */
    @BindView(R.id.iv_replenish)
    ImageView ivReplenish;
    @BindView(R.id.ll_replenish)
    LinearLayout llReplenish;
    @BindView(R.id.rl_replenish)
    RelativeLayout rlReplenish;
    @BindView(R.id.iv_payments)
    ImageView ivPayments;
    @BindView(R.id.ll_payments)
    LinearLayout llPayments;
    @BindView(R.id.rl_payments)
    RelativeLayout rlPayments;
    @BindView(R.id.iv_actions)
    ImageView ivActions;
    @BindView(R.id.ll_actions)
    LinearLayout llActions;
    @BindView(R.id.rl_actions)
    RelativeLayout rlActions;

    /**
     * Optional; while it is null, taps on any tile are ignored.
     */
    private AccountFunctionCallback accountFunctionCallback;

    public AccountFunctionView(Context context) {
        super(context);
        init(context);
    }

    public AccountFunctionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AccountFunctionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_account_functionallity, this);
        ButterKnife.bind(this, view);
    }

    /**
     * Метод задаёт активность кнопки {@link #rlActions}
     */
    public void initCardActions(boolean isActive) {
        // Example: false disables the actions tile and sets alpha to 0.3, so it stays visible but
        // faded; true restores full opacity and clicks.
        rlActions.setEnabled(isActive);
        rlActions.setAlpha(isActive ? 1.0f : 0.3f);
    }

    /**
     * Метод задаёт активность кнопки {@link #rlPayments}
     */
    public void initCardPayments(boolean isActive) {
        // Follows the same rule as the actions tile: enabled at alpha 1.0, disabled at 0.3.
        rlPayments.setEnabled(isActive);
        rlPayments.setAlpha(isActive ? 1.0f : 0.3f);
    }

    /**
     * Метод задаёт активность кнопки {@link #rlReplenish}
     */
    public void initCardReplenish(boolean isActive) {
        // Follows the same rule as the other tiles, so all three can be toggled independently.
        rlReplenish.setEnabled(isActive);
        rlReplenish.setAlpha(isActive ? 1.0f : 0.3f);
    }

    @OnClick({R.id.rl_actions, R.id.rl_payments, R.id.rl_replenish})
    public void onViewClicked(View view) {
        // Each case checks the callback separately, and the breaks keep one tap from also
        // triggering the later cases.
        switch (view.getId()) {
            case R.id.rl_actions:
                if (accountFunctionCallback != null) accountFunctionCallback.actions();
                break;
            case R.id.rl_payments:
                if (accountFunctionCallback != null) accountFunctionCallback.payments();
                break;
            case R.id.rl_replenish:
                if (accountFunctionCallback != null) accountFunctionCallback.replenish();
                break;
        }
    }

    /**
     * The field is read at tap time, so a callback set or replaced later receives the next tap.
     */
    public void setAccountFunctionCallback(AccountFunctionCallback accountFunctionCallback) {
        this.accountFunctionCallback = accountFunctionCallback;
    }
}
