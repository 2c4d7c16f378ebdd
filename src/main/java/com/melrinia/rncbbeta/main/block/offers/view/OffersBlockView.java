/*
 * Shows the offers block either as one static image or as an endlessly scrolling carousel with a
 * page indicator, depending on how many offers the presenter reports. Construction wires the
 * adapters, gives the presenter the block and calls onCreate; initBlockData then starts loading,
 * and the presenter answers through setOfferData. Carousel position changes go to the presenter,
 * which calls back onChangeOfferItem. Taps and the footer go out through the block press listener
 * with offer type 1. Instance state is split: the Block travels in SavedState while the presenter
 * keeps the offer list in StateManager.
 */
package com.melrinia.rncbbeta.main.block.offers.view;

import android.content.Context;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.block.BaseBlock;
import com.melrinia.rncbbeta.dataclasses.Pair;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.dataclasses.offers.Offer;
import com.melrinia.rncbbeta.di.component.ViewComponent;
import com.melrinia.rncbbeta.main.block.offers.IOffersBlockContract;
import com.melrinia.rncbbeta.main.block.offers.adapter.OffersBlockAdapter;
import com.melrinia.rncbbeta.main.block.offers.presenter.OfferBlockPresenter;
import com.melrinia.rncbbeta.view.pagescrollview.InfiniteScrollAdapter;
import com.melrinia.rncbbeta.view.pagescrollview.Orientation;
import com.melrinia.rncbbeta.view.pagescrollview.PageScrollView;
import com.melrinia.rncbbeta.view.pagescrollview.circleindicator.CircleIndicator;
import com.melrinia.rncbbeta.view.pagescrollview.transform.ScaleTransformer;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class OffersBlockView  extends BaseBlock implements IOffersBlockContract.View, OffersBlockAdapter.OnItemClickListener {

    /**
     * Used only by startAutoScroll: the timer fires on its own thread, and the handler moves each
     * scroll step back to the thread that built this view.
     */
    private Handler handler;
    private Timer timer;

    private PageScrollView psvOffers;
    private CircleIndicator ciOffer;
    private SimpleDraweeView sdvOfferIcon;

    private OffersBlockAdapter mOffersBlockAdapter;
    private InfiniteScrollAdapter mInfiniteOffersBlockAdapter;
    private Block block;

    @Inject
    IOffersBlockContract.Presenter presenter;

    /**
     * Passes the position within the wrapped offers rather than the infinite adapter's position,
     * so the presenter can index its list.
     */
    private PageScrollView.OnItemChangedListener onOfferChangeListener = new PageScrollView.OnItemChangedListener() {
        @Override
        public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
            getPresenter().updateOfferItem(mInfiniteOffersBlockAdapter.getRealCurrentPosition());
        }
    };

    /**
     * Builds a plain presenter if none has been injected yet, and reattaches this view whenever
     * the presenter is detached, so every caller gets an attached presenter.
     */
    private IOffersBlockContract.Presenter getPresenter() {
        if (presenter == null){
            presenter = new OfferBlockPresenter();
        }
        if (!presenter.isViewAttached()){
            presenter.attachView(this);
        }
        return presenter;
    }

    public OffersBlockView(Context context, Block block) {
        super(context);

        init(context, block);
    }

    public OffersBlockView(Context context, @Nullable AttributeSet attrs, Block block) {
        super(context, attrs);

        init(context, block);
    }

    public OffersBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, Block block) {
        super(context, attrs, defStyleAttr);

        init(context, block);
    }

    /**
     * Needs getContentView to have set psvOffers already, since initAdapters configures it; the
     * Handler is used only once auto-scroll runs.
     */
    private void init(Context context, Block block){
        this.block = block;
        initAdapters();

        getPresenter().setArguments(block);
        getPresenter().onCreate(null);

        handler = new Handler();
    }

    private void initAdapters(){
        mOffersBlockAdapter = new OffersBlockAdapter();
        mOffersBlockAdapter.setOnItemClickListener(this);

        psvOffers.setOrientation(Orientation.HORIZONTAL);
        // The offers adapter is wrapped for endless scrolling; taps still come from the inner
        // adapter's holders.
        mInfiniteOffersBlockAdapter = InfiniteScrollAdapter.wrap(mOffersBlockAdapter);
        psvOffers.setAdapter(mInfiniteOffersBlockAdapter);
        psvOffers.setItemTransitionTimeMillis(400);
        psvOffers.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
    }

    @Override
    protected void injectViewComponent(ViewComponent viewComponent) {
        viewComponent.inject(this);
    }

    @Override
    protected void onViewComponentReady() {
        if (!getPresenter().isViewAttached()){
            presenter.attachView(this);
        }
    }

    @Override
    protected void onViewDetached() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Cleared so the next getPresenter() builds and attaches a fresh presenter;
        // onAttachedToWindow gives it the block again.
        presenter = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reattached after a detach: the fresh presenter gets the block and loads its offers again.
        if (presenter == null) {
            getPresenter().setArguments(block);
            getPresenter().onCreate(null);
        }
    }

    @Override
    public View getContentView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The sdv_offer_icon found here is the single-offer image of this layout, a separate view
        // from the same id inside carousel rows.
        View view = inflater.inflate(R.layout.view_offers, null);

        psvOffers = view.findViewById(R.id.psv_offers);
        ciOffer = view.findViewById(R.id.ci_offers);
        sdvOfferIcon = view.findViewById(R.id.sdv_offer_icon);
        // In single-offer mode the only offer is at index 0.
        sdvOfferIcon.setOnClickListener(v -> getPresenter().showOfferDetailScreen(0));
        
        return view;
    }

    @Override
    public void initBlockData(boolean isReload) {
        getPresenter().initBlockData(isReload);
    }

    public class CustomRunnable implements Runnable{

        private int offerListSize;

        public CustomRunnable(int offerListSize) {
            this.offerListSize = offerListSize;
        }

        @Override
        public void run() {
            // Wraps from the last index back to 0; with a size of 6, index 5 goes to 0.
            // offerListSize is fixed when the runnable is built, so a changed list needs a new
            // runnable.
            if (psvOffers.getCurrentItem() == offerListSize - 1){
                psvOffers.smoothScrollToPosition(0);
            }else{
                psvOffers.smoothScrollToPosition(psvOffers.getCurrentItem() + 1);
            }
        }
    }

    @Override
    public void onChangeOfferItem() {
        if (blockVisibleListener != null){
            blockVisibleListener.blockVisible(1); //1 - offer type
        }
    }

    @Override
    public void onItemClick() {
        // The tapped row is taken to be the current one, because the holder passes no position of
        // its own.
        getPresenter().showOfferDetailScreen(mInfiniteOffersBlockAdapter.getRealCurrentPosition());
    }

    @Override
    protected void onRestoreInstanceState(Parcelable parcelable) {
        // States this block did not write go straight to the base class.
        if (!(parcelable instanceof SavedState)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }

        OffersBlockView.SavedState bundleState = (OffersBlockView.SavedState) parcelable;
        super.onRestoreInstanceState(bundleState.getSuperState());

        // Runs after the base restore; the presenter takes the block from the parcel and the list
        // from StateManager.
        getPresenter().onRestoreInstanceState(bundleState);
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        OffersBlockView.SavedState blockStateValue = new OffersBlockView.SavedState(superState);

        // The presenter fills blockStateValue before the state is returned.
        getPresenter().onSaveInstanceState(blockStateValue);

        return blockStateValue;
    }

    public static class SavedState extends View.BaseSavedState {
        /**
         * Written by the presenter on save and read back by it on restore; the offer list is not
         * stored here.
         */
        public Block blockStateValue;

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeParcelable(blockStateValue, flags);
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            // Read in the same order writeToParcel writes: base fields first, then the Block.
            this.blockStateValue = in.readParcelable(Block.class.getClassLoader());
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }

    @Override
    public void setOfferData(int offerCount, ArrayList<Offer> offerList) {
        // Exactly one offer shows the static image and hides the carousel and indicator; any other
        // count, including 0, shows the carousel.
        psvOffers.setVisibility(offerCount == 1 ? GONE : VISIBLE);
        sdvOfferIcon.setVisibility(offerCount == 1 ? VISIBLE : GONE);
        ciOffer.setVisibility(offerCount == 1 ? GONE : VISIBLE);

        if (offerCount == 1){
            if (offerList != null && offerList.size() != 0){
                Offer offer = offerList.get(0);
                if (offer.getImage() != null && !offer.getImage().isEmpty()){
                    sdvOfferIcon.setImageURI("https://appweb.bank.example/" + offer.getImage());
                }else{
                    sdvOfferIcon.setImageResource(R.drawable.ic_no_image_default);
                }
            }
            // With no item listener in single mode, updateOfferItem is not called and
            // offerPosition keeps its previous value.
            psvOffers.removeItemChangedListener(onOfferChangeListener);
        }else{
            mOffersBlockAdapter.setData(offerCount, offerList);

            ciOffer.setInfiniteScrollAdapter(psvOffers, mInfiniteOffersBlockAdapter);
            // Removing first keeps a repeated load from registering the listener twice.
            psvOffers.removeItemChangedListener(onOfferChangeListener);
            psvOffers.addOnItemChangedListener(onOfferChangeListener);
        }
    }

    @Override
    public void openOfferDetailScreen(Offer offer) {
        if (blockPressListener != null){
            blockPressListener.blockItemClickEvent(1, new Pair<>(offer)); //1 - offer type
        }
    }

    private void startAutoScroll(ArrayList<Offer> offerList){
        // Steps through offerList.size() pages, so a trimmed list of 6 wraps only after the
        // footer.
        Runnable runnable = new CustomRunnable(offerList.size());

        if (timer != null){
            timer.cancel();
        }
        timer = new Timer();

        // Создаем класс с переопределнным методом run();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                //Передаем Runnable объект очереди потоков.
                handler.post(runnable);
            }};
        // через 1 секунду запускаем timerTask, затем повторяем каждые 8 секунд
        timer.schedule(timerTask, 1000, 8000);
    }

    @Override
    public void seeAll() {
        if (blockPressListener != null){
            blockPressListener.blockSeeAllPressEvent(1); // 1 - offer type
        }
    }
}
