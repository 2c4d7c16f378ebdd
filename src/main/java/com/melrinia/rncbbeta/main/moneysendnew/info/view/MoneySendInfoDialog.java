/*
 * Bottom-sheet dialog that shows the transfer fees and limits as a vertical list. newInstance puts
 * a MoneySendNewInfo into the fragment arguments; onCreate passes it to the presenter;
 * onViewCreated builds the RecyclerView adapter and then calls the presenter's onCreate, which
 * calls back into initView to fill the adapter. Saving state is left to the presenter, and
 * tearDown detaches and drops the presenter.
 */
package com.melrinia.rncbbeta.main.moneysendnew.info.view;

import android.app.Dialog;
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

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpBottomSheetDialogFragment;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewInfo;
import com.melrinia.rncbbeta.dataclasses.moneysendnew.MoneySendNewInfoItem;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.moneysendnew.info.IMoneySendInfoContract;
import com.melrinia.rncbbeta.main.moneysendnew.info.adapter.MoneySendInfoAdapter;
import com.melrinia.rncbbeta.main.moneysendnew.info.presenter.MoneySendInfoPresenter;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import javax.inject.Inject;

public class MoneySendInfoDialog extends BaseMvpBottomSheetDialogFragment implements IMoneySendInfoContract.View {

    public static final String TAG = "MoneySendInfoDialog.TAG";
    /**
     * Argument key written by newInstance and read by getArgs.
     */
    private static final String LIMITS_DATA = "MoneySendInfoDialog.LIMITS_DATA";


    @BindView(R.id.rv_money_send_info_detail)
    RecyclerView rvMoneySendInfoDetail;

    /**
     * Set by MoneySendInfoDialog_MembersInjector during injectDependencies; tearDown sets it to
     * null, after which getPresenter creates a new presenter.
     */
    @Inject
    IMoneySendInfoContract.Presenter presenter;

    /**
     * Created in initAdapters; initView dereferences it, so the presenter's onCreate must not run
     * before initAdapters.
     */
    private MoneySendInfoAdapter moneySendInfoAdapter;

    /**
     * Does nothing without arguments; otherwise it forwards the stored info, possibly null, as the
     * single argument that setArguments reads as args[0].
     */
    private void getArgs() {
        if (getArguments() != null)
            getPresenter().setArguments(getArguments().getParcelable(LIMITS_DATA));
    }

    /**
     * Creates a presenter with the plain constructor when none is held, and attaches this view on
     * each call if it is not attached, so callers can use the result at once.
     */
    private IMoneySendInfoContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new MoneySendInfoPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private void initAdapters() {
        moneySendInfoAdapter = new MoneySendInfoAdapter();
        LinearLayoutManager moneySendInfoDetailManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvMoneySendInfoDetail.setLayoutManager(moneySendInfoDetailManager);
        rvMoneySendInfoDetail.setAdapter(moneySendInfoAdapter);
    }

    /**
     * Info is passed through the arguments Bundle instead of a constructor so that it is still
     * there when the fragment is re-created.
     */
    public static MoneySendInfoDialog newInstance(MoneySendNewInfo moneySendNewInfo) {

        Bundle args = new Bundle();
        args.putParcelable(LIMITS_DATA, moneySendNewInfo);

        MoneySendInfoDialog moneySendInfoDialog = new MoneySendInfoDialog();
        moneySendInfoDialog.setArguments(args);
        return moneySendInfoDialog;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public int getClassUniqueDeviceId() {
        // Differs between dialog instances that exist at the same time, as it is based on object
        // identity.
        return System.identityHashCode(this);
    }

    @Override
    public void logout() {

    }

    @Override
    public void unAuthorized() {

    }


    @Override
    public void initView(List<MoneySendNewInfoItem> moneySendNewInfoItems) {
        // Relies on initAdapters having run; the presenter calls this once per onCreate with the
        // full row list.
        moneySendInfoAdapter.setData(moneySendNewInfoItems);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), R.style.BottomSheetDialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =  inflater.inflate(R.layout.dialog_money_send_info, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The presenter writes its info into the Bundle before the superclass saves the fragment
     * state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapters();
        // initAdapters must come first, because this call reaches initView, which uses the
        // adapter; passing savedInstanceState lets the presenter restore its info instead of using
        // the arguments.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    protected void setUp() {
        // getPresenter already attaches the view when needed, so the check after it finds the view
        // attached.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // After this, a new presenter from getPresenter holds no info until setArguments or a
        // restore supplies it.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }
}
