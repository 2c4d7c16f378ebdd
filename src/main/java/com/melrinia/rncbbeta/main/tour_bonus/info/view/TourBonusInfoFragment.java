/*
 * Shows the tour bonus info screen. It has a red toolbar with an up arrow, a tappable link to the
 * partners site, a take-part line with one coloured word run, and a button that starts the tour
 * bonus screen for a result. onViewCreated sets up the toolbar and texts, then starts the
 * presenter. The presenter is injected, or built locally if absent, and is attached lazily through
 * getPresenter; tearDown detaches and drops it. The result from the started screen decides whether
 * this screen closes with its own result or hands off to the sign-out handlers.
 */
package com.melrinia.rncbbeta.main.tour_bonus.info.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.tour_bonus.info.ITourBonusInfoContract;
import com.melrinia.rncbbeta.main.tour_bonus.info.presenter.TourBonusInfoPresenter;
import com.melrinia.rncbbeta.main.tour_bonus.main.view.TourBonusActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;
import com.google.android.material.appbar.AppBarLayout;

import javax.inject.Inject;

public class TourBonusInfoFragment extends BaseMvpFragment implements ITourBonusInfoContract.View {

    @Inject
    ITourBonusInfoContract.Presenter presenter;

    @BindView(R.id.navigation_bar)
    Toolbar toolbar;
    @BindView(R.id.abl_tour_bonus_toolbar_container)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_in_network_partners)
    TextView tvInNetworkPartners;
    @BindView(R.id.tv_take_part)
    TextView tvTakePart;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tour_bonus_info;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    /**
     * Falls back to a directly constructed presenter when injection has not run or tearDown has
     * cleared the field. It attaches this view only if it is not already attached, so callers get
     * an attached presenter.
     */
    private ITourBonusInfoContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new TourBonusInfoPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private void initToolbar() {
        // Makes the toolbar the activity's action bar with no title, an up arrow and a red
        // background; the null check skips styling if no action bar resulted.
        getBaseActivity().setSupportActionBar(toolbar);

        if (getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().setDisplayShowTitleEnabled(false);
            getBaseActivity().getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getBaseActivity().getSupportActionBar().setDisplayShowHomeEnabled(true);

            getBaseActivity().getSupportActionBar()
                    .setBackgroundDrawable(FieldConverter.getDrawable(R.color.cherryRed));
        }
        // Sends the up arrow through the activity's back handling, so up acts like the back key;
        // inside TourBonusInfoActivity that includes its closing animation.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });


        // setOutlineProvider exists only from Lollipop on; a null provider removes the app bar's
        // elevation shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setOutlineProvider(null);
        }

    }

    private void initView() {
        // LinkMovementMethod makes the clickable span respond to taps; without it the link text
        // would show but ignore touches.
        tvInNetworkPartners.setMovementMethod(new LinkMovementMethod());
        tvInNetworkPartners.setText(Utils.makeHyperLinkEasy(R.string.tour_bonus_info_in_network_partners,
                () -> Utils.openInCustomTabs(
                        "http://тур-бонус.рф", resolveContext())));
        SpannableString spannableString = new SpannableString(
                FieldConverter.getString(R.string.tour_bonus_info_take_part_its_easy));
        // Colours a nine-character run starting 23 characters before the end; in a 100-character
        // string that is positions 77 to 86. The string must be at least 23 characters long, or
        // setSpan rejects the negative start.
        spannableString.setSpan(new ForegroundColorSpan(FieldConverter.getColor(R.color.cherryRed)),
                spannableString.length() - 23,
                spannableString.length() - 23 + 9, 0);
        tvTakePart.setText(spannableString);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        initView();
        // The presenter is started only after the toolbar and texts are set up; its onCreate
        // currently does nothing.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    protected void setUp() {
        // getPresenter recreates the presenter if tearDown cleared it and attaches this view, so
        // setUp leaves a non-null, attached presenter.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(TourBonusInfoFragment.this);
        }
    }

    @Override
    protected void tearDown() {
        // Detaches before dropping the reference so the presenter no longer holds this fragment;
        // the next getPresenter call builds a new one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return TourBonusInfoFragment.class.getName();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles only results from the tour bonus screen. Success passes
        // RESULT_TOUR_BONUS_INFO_SCREEN up to this screen's caller and closes it, RESULT_LOGOUT
        // goes to unAuthorized, and RESULT_EXIT goes to logout. Other result codes leave the
        // screen open, and other request codes are ignored without reaching the superclass.
        switch (requestCode) {
            case Constants.START_TOUR_BONUS_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_TOUR_BONUS_SCREEN:
                        getBaseActivity().setResult(Constants.RESULT_TOUR_BONUS_INFO_SCREEN);
                        getBaseActivity().finish();
                        break;
                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                    case Constants.RESULT_EXIT:
                        logout();
                        break;
                }
                return;
        }
    }

    @OnClick({R.id.btn_take_part})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_take_part:
                // Starts the screen with START_TOUR_BONUS_SCREEN so that its outcome returns to
                // onActivityResult above.
                getScreenCreator().startActivity(this, getBaseActivity(), TourBonusActivity.class, Constants.START_TOUR_BONUS_SCREEN);
                break;
        }
    }
}
