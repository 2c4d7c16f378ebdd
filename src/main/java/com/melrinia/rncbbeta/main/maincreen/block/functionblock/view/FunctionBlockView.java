/*
 * Renders the function block: nine tappable items plus a count badge, driven by an
 * IFunctionBlockContract presenter. Each constructor hands the block data to the presenter and
 * runs its onCreate, which calls back into the view's initView. Taps go to the press listener with
 * a fixed block type and the id of the tapped item. The presenter decides, through
 * showSubscriptionsCount and hideSubscriptionsCount, whether the badge is visible. The presenter
 * is created on demand, may also be set by injection, and is dropped on detach. SavedState carries
 * the block across state saving.
 */
package com.melrinia.rncbbeta.main.maincreen.block.functionblock.view;

import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.block.BaseBlock;
import com.melrinia.rncbbeta.base.block.IFunctionalBlockPressListener;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.di.component.ViewComponent;
import com.melrinia.rncbbeta.main.maincreen.block.functionblock.IFunctionBlockContract;
import com.melrinia.rncbbeta.main.maincreen.block.functionblock.presenter.FunctionBlockPresenter;

import javax.inject.Inject;

public class FunctionBlockView extends BaseBlock implements IFunctionBlockContract.View {
    /**
     * Each of the three constructors runs the superclass constructor first, then calls init with
     * the given block.
     */
    public FunctionBlockView(Context context, Block data) {
        super(context);
        init(context, data);
    }

    public FunctionBlockView(Context context, @Nullable AttributeSet attrs, Block data) {
        super(context, attrs);
        init(context, data);
    }

    public FunctionBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, Block data) {
        super(context, attrs, defStyleAttr);
        init(context, data);
    }

    LinearLayout historyLayout;
    LinearLayout paymentsLayout;
    LinearLayout bankOffersLayout;
    LinearLayout favoriteLayout;
    LinearLayout templatesLayout;
    LinearLayout checklistLayout;
    LinearLayout toPaymentLayout;
    LinearLayout transferClientLayout;
    LinearLayout requestResourcesLayout;
    RelativeLayout invoicesCountLayout;
    TextView invoicesCountText;

    @Inject
    IFunctionBlockContract.Presenter mPresenter;

    /**
     * setArguments must come before onCreate, since onCreate passes the stored block to initView.
     * No bundle is passed here.
     */
    private void init(Context context, Block data) {
        getPresenter().setArguments(data);
        getPresenter().onCreate(null);
    }

    /**
     * Builds a plain FunctionBlockPresenter when the field is empty, for example when nothing was
     * injected or after onViewDetached dropped it. It then attaches this view if needed, so
     * callers always get a presenter bound to this view.
     */
    private IFunctionBlockContract.Presenter getPresenter() {
        if (mPresenter == null) mPresenter = new FunctionBlockPresenter();
        if (!mPresenter.isViewAttached()) mPresenter.attachView(this);
        return mPresenter;
    }

    @Override
    protected void injectViewComponent(ViewComponent viewComponent) {
        viewComponent.inject(this);
    }

    @Override
    protected void onViewDetached() {
        // Clearing the field after detaching makes the next getPresenter call build and attach a
        // new presenter instead of reusing the detached one.
        if (mPresenter != null) mPresenter.detachView();
        mPresenter = null;
    }

    @Override
    protected void onViewComponentReady() {
        // getPresenter attaches this view to whatever presenter the field holds at this point,
        // including one that was set by injection.
        if (!getPresenter().isViewAttached()) mPresenter.attachView(this);
    }

    @Override
    public View getContentView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated with no parent, so the root's layout parameters are left to
        // whoever adds it.
        View root = inflater.inflate(R.layout.view_functional_block, null);

        // These lookups must run before the presenter calls showSubscriptionsCount or
        // hideSubscriptionsCount, because both use invoicesCountLayout.
        historyLayout = (LinearLayout) root.findViewById(R.id.ll_history);
        paymentsLayout = (LinearLayout) root.findViewById(R.id.ll_payments);
        bankOffersLayout = (LinearLayout) root.findViewById(R.id.ll_bank_offers);
        favoriteLayout = (LinearLayout) root.findViewById(R.id.ll_favorite);
        templatesLayout = (LinearLayout) root.findViewById(R.id.ll_templates);
        checklistLayout = (LinearLayout) root.findViewById(R.id.ll_checklist);
        toPaymentLayout = (LinearLayout) root.findViewById(R.id.ll_to_payment);
        transferClientLayout = (LinearLayout) root.findViewById(R.id.ll_transfer_client);
        requestResourcesLayout = (LinearLayout) root.findViewById(R.id.ll_request_resources);
        invoicesCountLayout = (RelativeLayout) root.findViewById(R.id.rl_invoices_count);
        invoicesCountText = (TextView) root.findViewById(R.id.tv_invoices_count);

        // 6 is the block type reported for presses inside this block
        historyLayout.setOnClickListener(view -> {
            // The listener field is read once into a local, so the call uses the same reference
            // that passed the null check even if the field changes in between. Each item below
            // follows the same pattern.
            IFunctionalBlockPressListener listener = functionalBlockPressListener;
            if (listener != null) {
                // The second argument lets one listener tell the nine items apart. For example, a
                // tap on history sends 6 and R.id.ll_history.
                listener.itemPressEvent(6,
                        R.id.ll_history);
            }
        });

        paymentsLayout.setOnClickListener(view -> {
            IFunctionalBlockPressListener listener = functionalBlockPressListener;
            if (listener != null) {
                listener.itemPressEvent(6,
                        R.id.ll_payments);
            }
        });

        bankOffersLayout.setOnClickListener(view -> {
            IFunctionalBlockPressListener listener = functionalBlockPressListener;
            if (listener != null) {
                listener.itemPressEvent(6,
                        R.id.ll_bank_offers);
            }
        });

        favoriteLayout.setOnClickListener(view -> {
            IFunctionalBlockPressListener listener = functionalBlockPressListener;
            if (listener != null) {
                listener.itemPressEvent(6,
                        R.id.ll_favorite);
            }
        });

        templatesLayout.setOnClickListener(view -> {
            IFunctionalBlockPressListener listener = functionalBlockPressListener;
            if (listener != null) {
                listener.itemPressEvent(6,
                        R.id.ll_templates);
            }
        });

        checklistLayout.setOnClickListener(view -> {
            IFunctionalBlockPressListener listener = functionalBlockPressListener;
            if (listener != null) {
                listener.itemPressEvent(6,
                        R.id.ll_checklist);
            }
        });

        toPaymentLayout.setOnClickListener(view -> {
            IFunctionalBlockPressListener listener = functionalBlockPressListener;
            if (listener != null) {
                listener.itemPressEvent(6,
                        R.id.ll_to_payment);
            }
        });

        transferClientLayout.setOnClickListener(view -> {
            IFunctionalBlockPressListener listener = functionalBlockPressListener;
            if (listener != null) {
                listener.itemPressEvent(6,
                        R.id.ll_transfer_client);
            }
        });

        requestResourcesLayout.setOnClickListener(view -> {
            IFunctionalBlockPressListener listener = functionalBlockPressListener;
            if (listener != null) {
                listener.itemPressEvent(6,
                        R.id.ll_request_resources);
            }
        });

        return root;
    }

    @Override
    public void hideSubscriptionsCount() {
        // GONE rather than INVISIBLE, so the badge takes no space while hidden.
        invoicesCountLayout.setVisibility(GONE);
    }

    public void setFragmentManagerListener(FragmentManager fragmentManager) {
    }

    @Override
    public void showSubscriptionsCount(int count) {
        invoicesCountLayout.setVisibility(VISIBLE);
        // Shows the count as plain decimal text, so 12 becomes "12". The presenter only calls this
        // for non-zero counts.
        invoicesCountText.setText(String.valueOf(count));
    }

    @Override
    public void initBlockData(boolean beforeShow) {
        // The presenter hides the badge and starts the count request first, and only then is the
        // block's content shown.
        getPresenter().initBlockData(beforeShow);
        showContent();
    }

    public interface IFragmentManagerListener {
        void setFragmentmanagerListener(FragmentManager fragmentManager);
    }

    /**
     * Parcels the block so the presenter can store it in onSaveInstanceState and read it back in
     * onRestoreInstanceState.
     */
    public static class SavedState extends BaseSavedState {
        public Block blockStateValue;

        private SavedState(Parcel in) {
            super(in);
            // The block is read after the superclass state, using Block's class loader, in the
            // same order writeToParcel writes it. Changing one order without the other would
            // misread the parcel.
            blockStateValue = in.readParcelable(Block.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeParcelable(blockStateValue, flags);
        }

        /**
         * The parcel constructor is private, so the Parcelable machinery rebuilds saved state
         * through this CREATOR.
         */
        public static final Creator<com.melrinia.rncbbeta.main.maincreen.block.functionblock.view
                .FunctionBlockView.SavedState> CREATOR =
                new Creator<com.melrinia.rncbbeta.main.maincreen.block.functionblock.view
                        .FunctionBlockView.SavedState>() {
            @Override
            public com.melrinia.rncbbeta.main.maincreen.block.functionblock.view
                    .FunctionBlockView.SavedState createFromParcel(Parcel in) {
                return new com.melrinia.rncbbeta.main.maincreen.block.functionblock.view
                        .FunctionBlockView.SavedState(in);
            }

            @Override
            public com.melrinia.rncbbeta.main.maincreen.block.functionblock.view
                    .FunctionBlockView.SavedState[] newArray(int size) {
                return new com.melrinia.rncbbeta.main.maincreen.block.functionblock.view
                        .FunctionBlockView.SavedState[size];
            }
        };
    }
}
