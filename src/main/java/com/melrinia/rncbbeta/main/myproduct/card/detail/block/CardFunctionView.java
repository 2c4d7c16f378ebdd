/*
 * A panel of five card action rows: replenish, payments, money box, limits and actions. Each row
 * can be hidden, shown disabled at 0.3 alpha, or shown enabled, and a tap on a row is forwarded to
 * a CardFunctionCallback. init inflates the layout, binds the fields and then sets a starting
 * state: payments, replenish and actions visible but disabled, money box and limits hidden.
 * Callers change a row later through its init method and register the callback to receive taps.
 * onViewClicked maps the tapped view's id to one callback method.
 */
package com.melrinia.rncbbeta.main.myproduct.card.detail.block;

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
import com.melrinia.rncbbeta.main.myproduct.card.detail.block.callback.CardFunctionCallback;

public class CardFunctionView extends RelativeLayout {

    @BindView(R.id.iv_replenish)
    ImageView ivReplenish;
    @BindView(R.id.rl_replenish)
    RelativeLayout rlReplenish;
    @BindView(R.id.ll_card_replenish)
    LinearLayout llCardReplenish;
    @BindView(R.id.iv_payments)
    ImageView ivPayments;
    @BindView(R.id.rl_payments)
    RelativeLayout rlPayments;
    @BindView(R.id.ll_card_payments)
    LinearLayout llCardPayments;
    @BindView(R.id.iv_money_box)
    ImageView ivMoneyBox;
    @BindView(R.id.rl_money_box)
    RelativeLayout rlMoneyBox;
    @BindView(R.id.ll_money_box)
    LinearLayout llMoneyBox;
    @BindView(R.id.iv_limits)
    ImageView ivLimits;
    @BindView(R.id.rl_limits)
    RelativeLayout rlLimits;
    @BindView(R.id.ll_card_limits)
    LinearLayout llCardLimits;
    @BindView(R.id.iv_actions)
    ImageView ivActions;
    @BindView(R.id.rl_actions)
    RelativeLayout rlActions;
    @BindView(R.id.ll_card_actions)
    LinearLayout llCardActions;
    @BindView(R.id.ll_card_function_container)
    LinearLayout llCardFunctionContainer;

    /**
     * Null until setCardFunctionalCallback is called; taps before then do nothing.
     */
    private CardFunctionCallback mCardFunctionCallback;

    public CardFunctionView(Context context) {
        super(context);
        init(context);
    }

    public CardFunctionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardFunctionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_card_functionallity, this);
        ButterKnife.bind(this, view);

        // Must run after binding because these methods use the bound fields; without it the rows
        // would keep whatever state the layout declares.
        initCardPayments(true, false);
        initCardReplenish(true, false);
        initMoneyBox(false, false);
        initCardLimits(false, false);
        initCardActions(true, false);
    }


    /**
     * visible sets the outer container to VISIBLE or GONE; enable is applied only when visible,
     * setting clickability and alpha to 1 or 0.3. When the row is hidden, its inner enabled state
     * and alpha stay as they were, so a later call that shows the row must also pass the intended
     * enable value.
     */
    public void initCardActions(boolean visible, boolean enable) {
        llCardActions.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            rlActions.setEnabled(enable);
            rlActions.setAlpha(enable ? 1 : 0.3f);
        }
    }

    /**
     * Same visible and enable rule as initCardActions, applied to the limits row.
     */
    public void initCardLimits(boolean visible, boolean enable) {
        llCardLimits.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            rlLimits.setEnabled(enable);
            rlLimits.setAlpha(enable ? 1 : 0.3f);
        }
    }

    /**
     * For example, (true, false) shows the payments row at alpha 0.3 and stops it taking clicks,
     * while (false, true) hides the row and ignores enabled.
     */
    public void initCardPayments(boolean visible, boolean enabled) {
        llCardPayments.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            rlPayments.setEnabled(enabled);
            rlPayments.setAlpha(enabled ? 1f : 0.3f);
        }
    }

    /**
     * Same rule for the replenish row: hiding skips the enabled and alpha update.
     */
    public void initCardReplenish(boolean visible, boolean enabled) {
        llCardReplenish.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            rlReplenish.setEnabled(enabled);
            rlReplenish.setAlpha(enabled ? 1f : 0.3f);
        }
    }

    /**
     * Nested branches with the same effect as the other init methods: hidden sets GONE and leaves
     * rlMoneyBox untouched.
     */
    public void initMoneyBox(boolean visible, boolean enabled) {
        if (visible) {
            llMoneyBox.setVisibility(VISIBLE);
            if (enabled) {
                rlMoneyBox.setEnabled(true);
                rlMoneyBox.setAlpha(1f);
            } else {
                rlMoneyBox.setEnabled(false);
                rlMoneyBox.setAlpha(0.3f);
            }
        } else {
            llMoneyBox.setVisibility(GONE);
        }
    }

    @OnClick({R.id.rl_replenish, R.id.rl_payments, R.id.rl_money_box, R.id.rl_limits, R.id.rl_actions})
    public void onViewClicked(View view) {
        // A row disabled through its init method does not perform clicks, so only enabled rows
        // reach these cases. Each case forwards to its callback method only when a callback is
        // set.
        switch (view.getId()) {
            case R.id.rl_replenish:
                if (mCardFunctionCallback != null) {
                    mCardFunctionCallback.replenish();
                }
                break;
            case R.id.rl_payments:
                if (mCardFunctionCallback != null) {
                    mCardFunctionCallback.payments();
                }
                break;
            case R.id.rl_money_box:
                if (mCardFunctionCallback != null) {
                    mCardFunctionCallback.moneyBox();
                }
                break;
            case R.id.rl_limits:
                if (mCardFunctionCallback != null) {
                    mCardFunctionCallback.limits();
                }
                break;
            case R.id.rl_actions:
                if (mCardFunctionCallback != null) {
                    mCardFunctionCallback.actions();
                }
                break;
        }
    }

    /**
     * Replaces any earlier callback; passing null stops forwarding.
     */
    public void setCardFunctionalCallback(CardFunctionCallback callback) {
        mCardFunctionCallback = callback;
    }
}
