/*
 * A block that shows buy and sale rates for two currencies and leaves loading and state handling
 * to its presenter. Each constructor passes the block to the presenter and calls its onCreate.
 * getPresenter creates a presenter when the field is null and attaches this view whenever the
 * presenter is not attached. The presenter later calls initExchangeRate with the fetched data.
 * Saving and restoring wrap the superclass state in SavedState. Detaching releases the presenter
 * and clears the field, so the next getPresenter call creates a new one.
 */
package com.melrinia.rncbbeta.main.block.exhange.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.block.BaseBlock;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.dataclasses.exchange.Exchange;
import com.melrinia.rncbbeta.di.component.ViewComponent;
import com.melrinia.rncbbeta.main.block.exhange.IExchangBlockContract;
import com.melrinia.rncbbeta.main.block.exhange.presenter.ExchangeBlockPresenter;
import com.melrinia.rncbbeta.utils.Utils;

import javax.inject.Inject;

public class ExchangeBlockView extends BaseBlock implements IExchangBlockContract.View {

    private LinearLayout llExchangeRoot;
    private TextView tvUsdBuy;
    private TextView tvUsdSale;
    private TextView tvEurBuy;
    private TextView tvEurSale;

    @Inject
    IExchangBlockContract.Presenter presenter;

    public ExchangeBlockView(Context context, Block block) {
        super(context);
        init(context, block);
    }

    public ExchangeBlockView(Context context, @Nullable AttributeSet attrs, Block block) {
        super(context, attrs);
        init(context, block);
    }

    public ExchangeBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, Block block) {
        super(context, attrs, defStyleAttr);
        init(context, block);
    }

    /**
     * Methods call this instead of reading the field, so the presenter exists and is attached to
     * this view before they use it.
     */
    private IExchangBlockContract.Presenter getPresenter(){
        if (presenter == null){
            presenter = new ExchangeBlockPresenter();
        }

        if (!presenter.isViewAttached()){
            presenter.attachView(this);
        }

        return presenter;
    }

    private void init(Context context, Block block) {
        // setArguments must run first, because onCreate passes the stored block to initView.
        getPresenter().setArguments(block);
        getPresenter().onCreate(null);
    }

    @Override
    protected void injectViewComponent(ViewComponent viewComponent) {
        viewComponent.inject(this);
    }

    @Override
    protected void onViewDetached() {
        if (presenter != null){
            presenter.detachView();
        }
        this.presenter = null;
    }

    @Override
    public View getContentView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(R.layout.view_exchange, null);
        llExchangeRoot = contentView.findViewById(R.id.ll_exchange_root);
        tvUsdBuy = contentView.findViewById(R.id.tv_usd_buy);
        tvUsdSale = contentView.findViewById(R.id.tv_usd_sale);
        tvEurBuy = contentView.findViewById(R.id.tv_eur_buy);
        tvEurSale = contentView.findViewById(R.id.tv_eur_sale);
        // Any tap on the root sends code 3 to the press listener. The listener is read without a
        // null check, so one must be set before the block can be tapped.
        llExchangeRoot.setOnClickListener(v -> blockPressListener.blockSeeAllPressEvent(3));
        return contentView;
    }

    @Override
    public void initBlockData(boolean isExpand) {
        getPresenter().initBlockData(isExpand);
    }

    @Override
    public void initExchangeRate(Exchange exchange) {
        // Each currency row is filled only when its own rate object exists. For example, data with
        // a USD rate and a null EUR rate updates the two USD fields and leaves the EUR fields
        // showing their previous text.
        if ((exchange != null) && (exchange.getRcnbDataExchange() != null)) {
            if (exchange.getRcnbDataExchange().getRncbUsdExchange() != null) {
                tvUsdBuy.setText(Utils.formatMoneyValue(Double.valueOf(exchange.getRcnbDataExchange().getRncbUsdExchange().getBuyRate())));
                tvUsdSale.setText(Utils.formatMoneyValue(Double.valueOf(exchange.getRcnbDataExchange().getRncbUsdExchange().getSaleRate())));
            }
            if (exchange.getRcnbDataExchange().getRncbEurExchange() != null) {
                tvEurBuy.setText(Utils.formatMoneyValue(Double.valueOf(exchange.getRcnbDataExchange().getRncbEurExchange().getBuyRate())));
                tvEurSale.setText(Utils.formatMoneyValue(Double.valueOf(exchange.getRcnbDataExchange().getRncbEurExchange().getSaleRate())));
            }
        }
    }

    @Override
    public void openExchangeRateListScreen() {

    }

    @Override
    @Nullable
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);
        // The presenter fills blockStateValue in the new SavedState before it is returned for
        // parceling.
        getPresenter().onSaveInstanceState(ss);
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state this class did not produce goes to the superclass unchanged, and the presenter
        // is not called.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        getPresenter().onRestoreInstanceState(ss);
    }

    public static class SavedState extends View.BaseSavedState {
        public Block blockStateValue;

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Only the Block is parceled. The Parcel constructor must read fields back in the same
            // order they are written here.
            out.writeParcelable(blockStateValue, flags);
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.blockStateValue = in.readParcelable(Block.class.getClassLoader());
        }

        /**
         * The platform uses CREATOR to rebuild a SavedState from a parcel through the private
         * constructor.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }

    @Override
    protected void onViewComponentReady() {
        // When the view component is ready, the presenter, possibly a newly injected one, is
        // attached to this view.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }
}
