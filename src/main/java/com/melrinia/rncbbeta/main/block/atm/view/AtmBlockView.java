/*
 * A screen block that shows the nearest ATM, with a map image, name, description or address, and
 * distance, or a placeholder panel when there is none. It is both the presenter's view and the
 * location listener. Location requests go out through the IAtmClickCallback it is given, and every
 * location outcome goes on to the presenter. The first load starts in setAtmClickCallback, because
 * tryGetLocation does nothing without a callback. Instance state passes through SavedState, which
 * the presenter fills and reads.
 */
package com.melrinia.rncbbeta.main.block.atm.view;

import android.content.Context;
import android.location.Location;
import android.os.Build;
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
import com.melrinia.rncbbeta.dataclasses.atm.Atm;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.di.component.ViewComponent;
import com.melrinia.rncbbeta.location.CustomLocationListener;
import com.melrinia.rncbbeta.main.block.atm.IAtmBlockContract;
import com.melrinia.rncbbeta.main.block.atm.callback.IAtmClickCallback;
import com.melrinia.rncbbeta.main.block.atm.presenter.AtmBlockPresenter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.utils.storage.AppStorage;
import com.facebook.drawee.view.SimpleDraweeView;

import javax.inject.Inject;

public class AtmBlockView extends BaseBlock implements IAtmBlockContract.View, CustomLocationListener {

    private LinearLayout llAtmRoot;
    private LinearLayout llNearestAtm;
    private LinearLayout llAtmBlock;
    private SimpleDraweeView sdvMap;
    private TextView tvAtmTitle;
    private TextView tvAtmDescription;
    private TextView tvAtmDistance;

    private IAtmClickCallback mAtmClickCallback;

    /**
     * getPresenter creates a presenter itself when this is still null.
     */
    @Inject
    IAtmBlockContract.Presenter presenter;

    /**
     * All presenter access goes through here, so there is always an attached presenter. After
     * onViewDetached nulls the field, the next call builds a new presenter with empty state.
     */
    private IAtmBlockContract.Presenter getPresenter() {
        if (presenter == null)
            presenter = new AtmBlockPresenter();
        if (!presenter.isViewAttached())
            presenter.attachView(this);
        return presenter;
    }

    /**
     * The block must reach the presenter before onCreate, which passes it to initView.
     */
    private void init(Context context, Block block) {
        getPresenter().setArguments(block);
        getPresenter().onCreate(null);
    }

    @Override
    protected void injectViewComponent(ViewComponent viewComponent) {
        viewComponent.inject(this);
    }

    public AtmBlockView(Context context, Block block) {
        super(context);
        init(context, block);
    }

    public AtmBlockView(Context context, @Nullable AttributeSet attrs, Block block) {
        super(context, attrs);
        init(context, block);
    }

    public AtmBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, Block block) {
        super(context, attrs, defStyleAttr);
        init(context, block);
    }

    @Override
    public View getContentView(Context context) {
        View contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.view_atm, null);
        llAtmRoot = (LinearLayout) contentView.findViewById(R.id.ll_atm_root);
        llNearestAtm = (LinearLayout) contentView.findViewById(R.id.ll_nearest_atm);
        llAtmBlock = (LinearLayout) contentView.findViewById(R.id.ll_atm_block);
        sdvMap = (SimpleDraweeView) contentView.findViewById(R.id.sdv_map);
        tvAtmTitle = (TextView) contentView.findViewById(R.id.tv_atm_title);
        tvAtmDescription = (TextView) contentView.findViewById(R.id.tv_atm_description);
        tvAtmDistance = (TextView) contentView.findViewById(R.id.tv_atm_distance_value);
        // A tap anywhere in the block reports a see-all press, but only if a listener is set.
        llAtmRoot.setOnClickListener(v -> {
            if (blockPressListener != null)
                blockPressListener.blockSeeAllPressEvent(4);
        });
        return contentView;
    }

    @Override
    public void initBlockData(boolean isDetectLocation) {
        getPresenter().initBlockData(isDetectLocation);
    }

    @Override
    public void initNearestAtm(Atm nearestAtm) {
        // The two panels exclude each other: the ATM panel shows only when the ATM and its
        // location items both exist; otherwise the placeholder panel and empty map image show.
        llAtmBlock.setVisibility(nearestAtm == null || nearestAtm.getBankAtmLocItems() == null ? View.VISIBLE : View.GONE);
        llNearestAtm.setVisibility(nearestAtm != null && nearestAtm.getBankAtmLocItems() != null ? View.VISIBLE : View
                .GONE);
        if (nearestAtm != null && nearestAtm.getBankAtmLocItems() != null) {
            sdvMap.setImageURI(nearestAtm.getYstatic());
            tvAtmTitle.setText(nearestAtm.getBankAtmLocItems().getRu().getName());
            // The address is shown instead when the description is null or empty.
            tvAtmDescription.setText(nearestAtm.getBankAtmLocItems().getRu().getDescription() == null ||
                    nearestAtm.getBankAtmLocItems().getRu().getDescription().isEmpty() ? nearestAtm.getBankAtmLocItems().getRu().getAddress() : nearestAtm.getBankAtmLocItems().getRu().getDescription());
            tvAtmDistance.setText(Utils.getDistance(nearestAtm.getDistance()));
        } else
            sdvMap.setImageResource(R.drawable.bg_rncb_atm_empty);
    }

    @Override
    public void noLocationReceived(int requestCode) {
        getPresenter().noLocationReceived();
    }

    public void onGpsStatusChange() {
        getPresenter().onGpsStatusChange();
    }

    @Override
    public void onLocationPermissionDenied(int requestCode) {
        // A denied permission ends the lookup and shows the placeholder without any retry.
        getPresenter().detectLocationFinish();
        llNearestAtm.setVisibility(GONE);
        llAtmBlock.setVisibility(VISIBLE);
        completeLoading();
    }

    @Override
    public void onLocationPermissionGranted(int requestCode) {
        // Detection restarts without showing loading again, and the presenter resets the attempt
        // count to 0.
        getPresenter().initBlockData(true, false);
    }

    @Override
    public void onLocationProviderDisabled(int requestCode) {
        getPresenter().detectLocationFinish();
        // A disabled provider is handled exactly like the GPS dialog case.
        onShowGpsEnableDialog(requestCode);
    }

    @Override
    public void onLocationProviderEnabled(int requestCode) {
        getPresenter().initBlockData(true, false);
    }

    @Override
    public void onLocationReceived(Location location, int requestCode) {
        getPresenter().locationReceived(location);
    }

    @Override
    public void onStartLocationDetect(int requestCode) {

    }

    @Override
    public void onShowGpsEnableDialog(int requestCode) {
        getPresenter().detectLocationFinish();
        llNearestAtm.setVisibility(GONE);
        llAtmBlock.setVisibility(VISIBLE);
        sdvMap.setImageResource(R.drawable.bg_rncb_atm_empty);
        completeLoading();
        // Below API level M this sets the "ENTER" flag in AppStorage the first time it runs; later
        // calls find it already set.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && !AppStorage.getBooleanValue("ENTER", getContext()))
            AppStorage.setBooleanValue("ENTER", true, getContext());
    }

    @Override
    public void openAtmScreen() {

    }

    public void setAtmClickCallback(IAtmClickCallback mAtmClickCallback) {
        // Only the first callback is kept and later calls are ignored, so the first load without
        // forced detection runs once per view instance.
        if (this.mAtmClickCallback == null) {
            this.mAtmClickCallback = mAtmClickCallback;
            getPresenter().initBlockData(false);
        }
    }

    @Override
    public void showGooglePlayServiceError(int requestCode) {
        getPresenter().detectLocationFinish();
        llNearestAtm.setVisibility(GONE);
        llAtmBlock.setVisibility(VISIBLE);
        sdvMap.setImageResource(R.drawable.bg_rncb_atm_empty);
        completeLoading();
    }

    @Override
    public void showLocationNoDetectView() {
        llNearestAtm.setVisibility(GONE);
        llAtmBlock.setVisibility(VISIBLE);
        sdvMap.setImageResource(R.drawable.bg_rncb_atm_empty);
        completeLoading();
    }

    @Override
    public void tryGetLocation() {
        // Without a callback the request is dropped, and no listener method is called back.
        if (mAtmClickCallback != null)
            mAtmClickCallback.tryGetLocation(this);
    }

    @Override
    protected void onViewComponentReady() {
        // getPresenter also creates the presenter when the field is null, so the attachView call
        // on the field below is safe to reach.
        if (!getPresenter().isViewAttached())
            presenter.attachView(this);
    }

    @Override
    protected void onViewDetached() {
        // The presenter clears its references on detach. Nulling the field makes getPresenter
        // build a new one.
        if (presenter != null)
            presenter.detachView();
        presenter = null;
    }

    /**
     * Parcels the block, attempt count and in-progress flag. The nearest ATM travels through
     * StateManager instead.
     */
    public static class SavedState extends BaseSavedState {

        public Block blockStateValue;

        public int locationAttempt;

        public boolean isStartDetectGpsLocation;

        public static final Parcelable.Creator<SavedState> CREATOR
                = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        @Override
        public void writeToParcel(Parcel out, int flags) {
            // Read order in the Parcel constructor must match exactly: super state, block, int,
            // then byte.
            super.writeToParcel(out, flags);
            out.writeParcelable(this.blockStateValue, flags);
            out.writeInt(this.locationAttempt);
            // The boolean is stored as 1 or 0, and any nonzero byte reads back as true.
            out.writeByte(this.isStartDetectGpsLocation ? (byte) 1 : (byte) 0);
        }

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.blockStateValue = in.readParcelable(Block.class.getClassLoader());
            this.locationAttempt = in.readInt();
            this.isStartDetectGpsLocation = in.readByte() != 0;
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // State that did not come from this class goes to super unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        getPresenter().onRestoreInstanceState(savedState);
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        // The presenter fills the fields, so what survives depends on its onSaveInstanceState.
        getPresenter().onSaveInstanceState(savedState);
        return savedState;
    }
}
