/*
 * A RelativeLayout that inflates a block of three tappable tiles (replenish, graph, actions) into
 * itself and starts each tile disabled and dimmed. The host enables tiles through the three init
 * methods and registers a CreditFunctionCallback. Taps reach onViewClicked through the ButterKnife
 * binding, which routes each one by view id to the matching callback method.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.detail.block;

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
import com.melrinia.rncbbeta.main.myproduct.credit.detail.block.callback.CreditFunctionCallback;

/**
 * Функциональный блок для кредитных продуктов
 */
public class CreditFunctionView extends RelativeLayout {

    @BindView(R.id.iv_replenish)
    ImageView ivReplenish;
    @BindView(R.id.rl_replenish)
    RelativeLayout rlReplenish;
    @BindView(R.id.ll_credit_replenish)
    LinearLayout llCreditReplenish;
    @BindView(R.id.iv_graph)
    ImageView ivGraph;
    @BindView(R.id.rl_graph)
    RelativeLayout rlGraph;
    @BindView(R.id.ll_credit_graph)
    LinearLayout llCreditGraph;
    @BindView(R.id.iv_actions)
    ImageView ivActions;
    @BindView(R.id.rl_actions)
    RelativeLayout rlActions;
    @BindView(R.id.ll_credit_actions)
    LinearLayout llCreditActions;
    @BindView(R.id.ll_credit_function_container)
    LinearLayout llCreditFunctionContainer;

    /**
     * Stays null until setCreditFunctionCallback is called; taps arriving before then are silently
     * dropped.
     */
    private CreditFunctionCallback creditFunctionCallback;

    public CreditFunctionView(Context context) {
        super(context);
        init(context);
    }

    public CreditFunctionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CreditFunctionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors call this. Inflating with this view as root attaches the layout's
     * children here, so ButterKnife.bind must run after inflation or the required-view lookups
     * fail.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View creditFunction = inflater.inflate(R.layout.view_credit_functionallity, this);
        ButterKnife.bind(this, creditFunction);

        // Every tile starts disabled at 30% opacity until the host explicitly enables it.
        initCreditGraph(false);
        initCreditReplenish(false);
        initCreditActions(false);
    }

    /**
     * true makes the tile clickable at full opacity; false disables it and dims it to alpha 0.3,
     * and a disabled view delivers no clicks. The graph and replenish methods below follow the
     * same rule.
     */
    public void initCreditActions(final boolean show) {
        rlActions.setEnabled(show);
        rlActions.setAlpha(show ? 1f : 0.3f);
    }

    public void initCreditGraph(final boolean show) {
        rlGraph.setEnabled(show);
        rlGraph.setAlpha(show ? 1f : 0.3f);
    }

    public void initCreditReplenish(final boolean show) {
        rlReplenish.setEnabled(show);
        rlReplenish.setAlpha(show ? 1f : 0.3f);
    }

    /**
     * Only these three ids are wired, so the switch needs no default; each branch checks for a
     * null callback first.
     */
    @OnClick({R.id.rl_actions, R.id.rl_graph, R.id.rl_replenish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_actions:
                if (creditFunctionCallback != null) {
                    creditFunctionCallback.actions();
                }
                break;
            case R.id.rl_graph:
                if (creditFunctionCallback != null) {
                    creditFunctionCallback.graph();
                }
                break;
            case R.id.rl_replenish:
                if (creditFunctionCallback != null) {
                    creditFunctionCallback.replenish();
                }
                break;
        }
    }

    public void setCreditFunctionCallback(CreditFunctionCallback creditFunctionCallback) {
        this.creditFunctionCallback = creditFunctionCallback;
    }
}
