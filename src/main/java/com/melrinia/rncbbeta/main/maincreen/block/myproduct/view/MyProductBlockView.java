/*
 * A custom block view that shows a user's cards, accounts and credits as three tabs, each tab
 * putting a new page fragment into the R.id.view_my_products container through a fragment manager
 * supplied by the host. The presenter is injected or built on demand, receives the block data
 * once, and hands the product lists back through setProductData, which stores them and opens the
 * card tab. Item clicks from the page fragments are forwarded to blockPressListener with code 5
 * and the item wrapped in a Pair. getContentView must bind the buttons and arrows, and
 * setFragmentManagerListener must supply the manager, before any tab method or updateData runs.
 */
package com.melrinia.rncbbeta.main.maincreen.block.myproduct.view;

import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.block.BaseBlock;
import com.melrinia.rncbbeta.dataclasses.Pair;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.dataclasses.myproduct.account.Account;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Credit;
import com.melrinia.rncbbeta.di.component.ViewComponent;
import com.melrinia.rncbbeta.main.maincreen.block.myproduct.IMyProductBlockContract;
import com.melrinia.rncbbeta.main.maincreen.block.myproduct.presenter.MyProductBlockPresenter;
import com.melrinia.rncbbeta.main.maincreen.view.PageAccountsFragment;
import com.melrinia.rncbbeta.main.maincreen.view.PageCardsFragment;
import com.melrinia.rncbbeta.main.maincreen.view.PageCreditsFragment;
import com.melrinia.rncbbeta.utils.AnalyticEvents;
import com.melrinia.rncbbeta.utils.FieldConverter;

import java.util.ArrayList;

import javax.inject.Inject;

public class MyProductBlockView extends BaseBlock implements IMyProductBlockContract.View,
        View.OnClickListener,
        PageCreditsFragment.OnItemClickListener,
        PageCardsFragment.OnItemClickListener,
        PageAccountsFragment.OnItemClickListener {
    //region ЗНАЧЕНИЕ ПОЛЯ
    FragmentManager fragmentManager;
    /**
     * Filled by MyProductBlockView_MembersInjector; it may still be null, in which case
     * getPresenter builds a MyProductBlockPresenter, and onViewDetached sets it back to null.
     */
    @Inject
    IMyProductBlockContract.Presenter presenter;
    /**
     * Block data from construction and the presenter instance that has already been given it.
     */
    private Block mBlockData;
    /**
     * Compared by reference in getPresenter, so setArguments and onCreate run once per presenter
     * instance; a presenter rebuilt after a detach differs from this one and is configured again.
     */
    private IMyProductBlockContract.Presenter mConfiguredPresenter;

    /**
     * These start empty, so a tab opened before data arrives builds its fragment with an empty
     * list and a count of 0.
     */
    private ArrayList<Card> mCardList = new ArrayList<>();
    private ArrayList<Account> mAccountList = new ArrayList<>();
    private ArrayList<Credit> mCreditList = new ArrayList<>();
    Button cardButton;
    Button accountsButton;
    Button creditsButton;
    ImageView cardArrow;
    ImageView creditsArrow;
    ImageView accountsArrow;
    private IFragmentManagerListener mIFragmentManagerListener;
    //endregion

    public MyProductBlockView(Context context, Block blockData) {
        super(context);
        // Any getPresenter call made before this point only attaches the view, because mBlockData
        // is still null; configuration happens here.
        init(context, blockData);
    }

    public MyProductBlockView(Context context, @Nullable AttributeSet attrs, Block blockData) {
        super(context, attrs);
        init(context, blockData);
    }

    public MyProductBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, Block blockData) {
        super(context, attrs, defStyleAttr);
        init(context, blockData);
    }

    //region ligth mvp
    private IMyProductBlockContract.Presenter getPresenter() {
        // Covers both a missing injection and the null left by onViewDetached.
        if (presenter == null) {
            presenter = new MyProductBlockPresenter();
        }
        // Guards against attaching the same view twice when getPresenter is called repeatedly.
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        // A presenter that is new to this view, whether rebuilt or injected, gets the block data
        // once init has stored it; injection runs earlier, from the superclass constructor.
        if (mBlockData != null && presenter != mConfiguredPresenter) {
            mConfiguredPresenter = presenter;
            presenter.setArguments(mBlockData);
            presenter.onCreate(null);
        }
        return presenter;
    }

    private void init(Context context, Block blockData) {
        mBlockData = blockData;
        getPresenter();
    }

    @Override
    protected void injectViewComponent(ViewComponent viewComponent) {
        viewComponent.inject(this);
    }

    @Override
    protected void onViewDetached() {
        // Detaching before dropping the reference lets the old presenter release this view; the
        // next getPresenter call then creates and configures a fresh presenter.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void onViewComponentReady() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }

    }

    //endregion
    @Override
    public View getContentView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the bound buttons and arrows are the fields that every page
        // method and onClick rely on.
        View view = inflater.inflate(R.layout.view_my_product_block, null);
        RelativeLayout rootView = view.findViewById(R.id.view_my_products);
        cardButton = view.findViewById(R.id.btn_card);
        accountsButton = view.findViewById(R.id.btn_accounts_or_debits);
        creditsButton = view.findViewById(R.id.btn_credits);
        cardArrow = view.findViewById(R.id.iv_arrow_card);
        accountsArrow = view.findViewById(R.id.iv_arrow_accounts_or_debits);
        creditsArrow = view.findViewById(R.id.iv_arrow_credits);
        cardButton.setOnClickListener(this);
        accountsButton.setOnClickListener(this);
        creditsButton.setOnClickListener(this);
        return (view);
    }

    /**
     * Обновить данные виджета
     */
    @Override
    public void initBlockData(boolean withLoader) { //метод-alias для общей корневой иерархии
        // Delegates the refresh to the presenter, passing withLoader through unchanged.
        getPresenter().initBlockData(withLoader);
    }

    //region FRAGMENT MANAGER FUNCTION
    @Override
    public void onClick(View view) {
        // Views with other ids are ignored; user clicks pass isDelaying false, so the tab listener
        // receives a duration of 10.
        switch (view.getId()) {
            case R.id.btn_card:
                pageCard(false);
                break;
            case R.id.btn_accounts_or_debits:
                pageAccount(false);

                break;
            case R.id.btn_credits:
                pageCredit(false);
                break;
        }
    }

    @Override
    public void openCreditEvent() {
        // The view does not open the screen itself; the request goes to the presenter.
        getPresenter().openOpenCreditScreen();
    }

    @Override
    public void openCreditWebViewScreen(String link) {
        // The link is forwarded with position -1 because no list item is involved.
        if (blockPressListener != null) {
            blockPressListener.blockProductItemClickEvent(5, -1, new Pair<>(link));
        }
    }

    /**
     * Highlights the accounts tab and dims the other two, then replaces the container with a new
     * accounts page; commitAllowingStateLoss does not throw when the host state is already saved,
     * but such a transaction can be lost on restore.
     */
    public void pageAccount(boolean isDelaying) {
        cardArrow.setVisibility(View.GONE);
        accountsArrow.setVisibility(View.VISIBLE);
        creditsArrow.setVisibility(View.GONE);
        cardButton.setTextColor(FieldConverter.getColor(R.color.silverTwo));
        accountsButton.setTextColor(FieldConverter.getColor(R.color.faded_orange));
        creditsButton.setTextColor(FieldConverter.getColor(R.color.silverTwo));
        // A new fragment is built on every call from the current list and its size, so it reflects
        // whatever setProductData last stored.
        mPageAccountsFragment = PageAccountsFragment.newInstance(mAccountList, mAccountList.size());
        mPageAccountsFragment.setOnItemClickListener(this);
        fragmentManager.beginTransaction().replace(R.id.view_my_products, mPageAccountsFragment).commitAllowingStateLoss();

        if (mOnTabSelectedListener != null) {
            // isDelaying false gives a duration of 10, true gives 1000; for example,
            // setProductData calls pageCard(true), so the listener receives 1000.
            mOnTabSelectedListener.onTabSelect(!isDelaying ? 10 : 1000);
        }
    }

    /**
     * Same steps as pageAccount, applied to the card tab and the card list.
     */
    public void pageCard(boolean isDelaying) {
        cardArrow.setVisibility(View.VISIBLE);
        accountsArrow.setVisibility(View.GONE);
        creditsArrow.setVisibility(View.GONE);
        cardButton.setTextColor(FieldConverter.getColor(R.color.faded_orange));
        accountsButton.setTextColor(FieldConverter.getColor(R.color.silverTwo));
        creditsButton.setTextColor(FieldConverter.getColor(R.color.silverTwo));
        mPageCardsFragment = PageCardsFragment.newInstance(mCardList, mCardList.size());
        mPageCardsFragment.setOnItemClickListener(this);
        fragmentManager.beginTransaction().replace(R.id.view_my_products, mPageCardsFragment).commitAllowingStateLoss();
        if (mOnTabSelectedListener != null) {
            mOnTabSelectedListener.onTabSelect(!isDelaying ? 10 : 1000);
        }
    }

    /**
     * Same steps as pageAccount, applied to the credit tab and the credit list.
     */
    public void pageCredit(boolean isDelaying) {
        cardArrow.setVisibility(View.GONE);
        accountsArrow.setVisibility(View.GONE);
        creditsArrow.setVisibility(View.VISIBLE);
        cardButton.setTextColor(FieldConverter.getColor(R.color.silverTwo));
        accountsButton.setTextColor(FieldConverter.getColor(R.color.silverTwo));
        creditsButton.setTextColor(FieldConverter.getColor(R.color.faded_orange));
        mPageCreditsFragment = PageCreditsFragment.newInstance(mCreditList, mCreditList.size());
        mPageCreditsFragment.setOnItemClickListener(this);
        fragmentManager.beginTransaction().replace(R.id.view_my_products, mPageCreditsFragment).commitAllowingStateLoss();

        if (mOnTabSelectedListener != null) {
            mOnTabSelectedListener.onTabSelect(!isDelaying ? 10 : 1000);
        }
    }

    /**
     * Stores the manager that the page methods and updateData dereference, then opens the card tab
     * right away with the short duration of 10.
     */
    public void setFragmentManagerListener(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;

        pageCard(false);
    }

    /**
     * Each holds the last page fragment created for its tab; it is replaced every time that tab is
     * opened.
     */
    private PageCardsFragment mPageCardsFragment;
    private PageAccountsFragment mPageAccountsFragment;
    private PageCreditsFragment mPageCreditsFragment;
    //endregion

    //region interface
    public interface IFragmentManagerListener {
        void setFragmentmanagerListener(FragmentManager fm);
    }

    @Override
    public void setProductData(ArrayList<Card> mCardList, ArrayList<Account> mAccountList, ArrayList<Credit> mCreditList) {
        // The caller's list references are kept rather than copied, and any new data always
        // switches the view back to the card tab.
        this.mCardList = mCardList;
        this.mAccountList = mAccountList;
        this.mCreditList = mCreditList;
        pageCard(true);
    }

    @Override
    public void showAccountDetail(int position, Account account) {
        if (blockPressListener != null) {
            // Every product detail event uses the same code 5; only the position and the wrapped
            // item differ between accounts, cards and credits.
            blockPressListener.blockProductItemClickEvent(5, position, new Pair<>(account));
        }
    }

    @Override
    public void showCardDetail(int position, Card card) {
        if (blockPressListener != null) {
            blockPressListener.blockProductItemClickEvent(5, position, new Pair<>(card));
        }
    }

    @Override
    public void showCreditDetail(int position, Credit credit) {
        if (blockPressListener != null) {
            // The analytics event is sent only when a listener exists, and before the click is
            // forwarded.
            AnalyticEvents.getInstance().sendCreditDetailClickEvent();
            blockPressListener.blockProductItemClickEvent(5, position, new Pair<>(credit));
        }
    }

    /**
     * Receives 10 after a click or the initial tab selection, and 1000 after new product data is
     * loaded.
     */
    public interface OnTabSelectedListener {
        void onTabSelect(long duration);
    }

    private OnTabSelectedListener mOnTabSelectedListener;

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        this.mOnTabSelectedListener = onTabSelectedListener;
    }


    @Override
    public void updateData(Pair data) {
        // Acts only on the page currently in the container: account and card pages get the item,
        // and any other page ignores it. data must hold an Account while the accounts page is
        // shown, or a Card while the cards page is shown, for the cast to succeed.
        Fragment fragment = fragmentManager.findFragmentById(R.id.view_my_products);
        if (fragment != null) {
            if (fragment instanceof PageAccountsFragment) {
                ((PageAccountsFragment) fragment).updateAccount((Account) data.getValue());
            } else if (fragment instanceof PageCardsFragment) {
                ((PageCardsFragment) fragment).updateCard((Card) data.getValue());
            }
        }
    }

    /**
     * Parcels the block data together with the card and credit lists.
     */
    public static class SavedState extends BaseSavedState {
        public Block blockStateValue;
        public ArrayList<Card> cardStateValue;
        public ArrayList<Credit> creditStateValue;
        public ArrayList<Account> accountStateValue;

        /**
         * Reads must follow the order used in writeToParcel: first the block parcelable, then the
         * typed card list, then the typed credit list.
         */
        private SavedState(Parcel in) {
            super(in);
            blockStateValue = in.readParcelable(Block.class.getClassLoader());
            cardStateValue = in.createTypedArrayList(Card.CREATOR);
            creditStateValue = in.createTypedArrayList(Credit.CREATOR);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeParcelable(blockStateValue, flags);
            dest.writeTypedList(cardStateValue);
            dest.writeTypedList(creditStateValue);
        }

        /**
         * Used by Parcel to rebuild the state through the private constructor, and to allocate
         * arrays of it.
         */
        public static final Creator<MyProductBlockView.SavedState> CREATOR =
                new Creator<SavedState>() {
                    @Override
                    public MyProductBlockView.SavedState createFromParcel(Parcel in) {
                        return new MyProductBlockView.SavedState(in);
                    }

                    @Override
                    public MyProductBlockView.SavedState[] newArray(int size) {
                        return new MyProductBlockView.SavedState[size];
                    }
                };
    }
    //endregion interface
}
