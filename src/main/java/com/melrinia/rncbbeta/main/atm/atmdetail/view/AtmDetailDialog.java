/*
 * Shows one ATM's details in a bottom-sheet list and passes navigator and phone taps to an outside
 * listener. newInstance stores the Atm in the argument bundle, onCreate hands it to the presenter,
 * and onViewCreated builds the adapter before starting the presenter, which calls initView to fill
 * it. getPresenter creates and attaches the presenter on demand, and tearDown detaches and drops
 * it.
 */
package com.melrinia.rncbbeta.main.atm.atmdetail.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpBottomSheetDialogFragment;
import com.melrinia.rncbbeta.dataclasses.atm.Atm;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.atm.atmdetail.IAtmDetailContract;
import com.melrinia.rncbbeta.main.atm.atmdetail.adapter.AtmDetailAdapter;
import com.melrinia.rncbbeta.main.atm.atmdetail.presenter.AtmDetailPresenter;

import javax.inject.Inject;

public class AtmDetailDialog extends BaseMvpBottomSheetDialogFragment implements IAtmDetailContract.View, AtmDetailAdapter.OnFunctionListener {

    //region Variables
    public static final String TAG = "AtmDetailDialog" + ".TAG";
    /**
     * Bundle key under which newInstance stores the Atm and getArgs reads it back.
     */
    private static final String ATM_DETAIL = "AtmDetailDialog" + ".ATM_DETAIL";

    /**
     * Optional listener; every callback checks it for null, so with none set, taps and destroy are
     * ignored.
     */
    private OnOpenNavigatorListener mOnOpenNavigatorListener;

    private AtmDetailAdapter mAtmDetailAdapter;
    private Unbinder mUnbinder;

    @Inject
    IAtmDetailContract.Presenter presenter;

    @BindView(R.id.rv_atm_detail)
    RecyclerView rvAtmDetail;
    //endregion

    //region Private Methods
    private void getArgs() {
        if (getArguments() != null) {
            // The Atm is passed as a single vararg, which the presenter reads as args[0].
            getPresenter().setArguments(getArguments().getParcelable(ATM_DETAIL));
        }
    }

    /**
     * Builds a plain presenter when injection has not run or tearDown has cleared the field, and
     * attaches this view whenever it is detached, so callers can use the result at once.
     */
    private IAtmDetailContract.Presenter getPresenter() {
        if (presenter == null) presenter = new AtmDetailPresenter();
        if (!presenter.isViewAttached()) presenter.attachView(this);
        return presenter;
    }

    /**
     * Builds the adapter with this dialog as its click listener and shows it in a vertical,
     * non-reversed list.
     */
    private void initAdapters() {
        mAtmDetailAdapter = new AtmDetailAdapter(getActivity());
        mAtmDetailAdapter.setOnFunctionListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvAtmDetail.setLayoutManager(layoutManager);
        rvAtmDetail.setAdapter(mAtmDetailAdapter);
    }

    public static AtmDetailDialog newInstance(Atm atm) {
        Bundle args = new Bundle();
        args.putParcelable(ATM_DETAIL, atm);
        AtmDetailDialog fragment = new AtmDetailDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    //endregion

    //region Interface Implementation

    @Override
    public void logout() {

    }

    @Override
    public void unAuthorized() {

    }

    @Override
    public int getClassUniqueDeviceId() {
        // The identity hash gives a per-instance id, though two live dialogs can still share a
        // value because identity hashes are not guaranteed unique.
        return System.identityHashCode(this);
    }

    @Override
    public void initView(Atm atm) {
        mAtmDetailAdapter.setAtm(atm);
    }
    //endregion

    //region Override Methods
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before onViewCreated, so the presenter already holds the Atm when it starts.
        getArgs();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_atm_detail, container, false);
        mUnbinder = ButterKnife.bind(this, v);

        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The listener hears destroyView only if one was set; the bindings are cleared afterwards,
        // which leaves rvAtmDetail null.
        if (mOnOpenNavigatorListener != null)
            mOnOpenNavigatorListener.destroyView();

        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    public void onNavigatorClick() {
        if (mOnOpenNavigatorListener != null)
            mOnOpenNavigatorListener.openNavigator();
    }

    @Override
    public void onPhoneClick(String phone) {
        if (mOnOpenNavigatorListener != null)
            mOnOpenNavigatorListener.callPhone(phone);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its Atm into outState so that a recreated dialog's presenter can
        // restore it.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Order matters: the presenter's onCreate calls initView, which writes into
        // mAtmDetailAdapter and needs it built first.
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    //endregion

    //region Public Methods
    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) presenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        // Clearing the field makes the next getPresenter call build a new presenter instead of
        // reusing the detached one.
        if (presenter != null) presenter.detachView();
        presenter = null;
    }

    public interface OnOpenNavigatorListener {
        void openNavigator();

        void callPhone(String phone);

        void destroyView();
    }

    public void setOnOpenNavigatorListener(
            OnOpenNavigatorListener onOpenNavigatorListener) {
        mOnOpenNavigatorListener = onOpenNavigatorListener;
    }
    //endregion
}
