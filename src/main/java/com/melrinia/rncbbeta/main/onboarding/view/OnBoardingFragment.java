/*
 * Onboarding slide screen. On a fresh start onCreate hands the slides from the arguments to the
 * presenter, and onActivityCreated starts it. The presenter calls showItem for each slide and
 * closeOnBoarding at the end. Button taps go to the presenter, which saves its own slides and
 * position into this fragment's saved state. getPresenter builds a presenter if injection left
 * none and attaches this view on demand.
 */
package com.melrinia.rncbbeta.main.onboarding.view;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.onboard.OnBoardItem;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.onboarding.IOnBoardingContract;
import com.melrinia.rncbbeta.main.onboarding.presenter.OnBoardingPresenter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * One onboarding slide at a time: picture, title and text, with "next" and "skip" buttons.
 */
public class OnBoardingFragment extends BaseMvpFragment implements IOnBoardingContract.View {

    /**
     * Argument key under which the slide list is stored in the fragment's arguments.
     */
    public static final String ONBOARD_ITEMS = "OnBoardingFragment.ONBOARD_ITEMS";

    @Inject
    IOnBoardingContract.Presenter presenter;

    @BindView(R.id.sdv_onboarding_image)
    SimpleDraweeView sdvOnboardingImage;
    @BindView(R.id.tv_onboarding_title)
    TextView tvOnboardingTitle;
    @BindView(R.id.tv_onboarding_body)
    TextView tvOnboardingBody;
    @BindView(R.id.tv_onboarding_page)
    TextView tvOnboardingPage;
    @BindView(R.id.btn_onboarding_next)
    Button btnOnboardingNext;
    @BindView(R.id.btn_onboarding_skip)
    Button btnOnboardingSkip;

    private void getArgs() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getParcelableArrayList returns null when the key is missing, and the presenter then
            // keeps its current slides.
            getPresenter().setArguments(bundle.getParcelableArrayList(ONBOARD_ITEMS));
        }
    }

    private IOnBoardingContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new OnBoardingPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.onboarding_fragment;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    public String getFragmentTag() {
        return OnBoardingFragment.class.getName();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // After tearDown the field is null, so the next getPresenter call builds a new, empty
        // OnBoardingPresenter instead of reusing the injected one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * Left empty: the slides arrive in the arguments, so there is no load to retry.
     */
    @Override
    protected void onRetry2() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fresh start takes the slides from the arguments; after recreation the presenter
        // restores them with the current position.
        if (savedInstanceState == null) {
            getArgs();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreate, so the presenter already holds the slides, or takes them from this
        // bundle, before it shows the current one.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter's state goes into the same bundle that onCreate and onActivityCreated
        // receive after recreation.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick({R.id.btn_onboarding_next, R.id.btn_onboarding_skip})
    public void onViewClicked(View v) {
        // One handler serves both buttons and tells them apart by view id.
        switch (v.getId()) {
            case R.id.btn_onboarding_next:
                getPresenter().nextClick();
                break;
            case R.id.btn_onboarding_skip:
                getPresenter().skipClick();
                break;
        }
    }

    @Override
    public void showItem(OnBoardItem item, int position, int count) {
        tvOnboardingTitle.setText(item.getTitle());
        tvOnboardingBody.setText(item.getBody());
        // A missing or empty image hides the picture instead of leaving a blank area.
        if (item.getImage() != null && !item.getImage().isEmpty()) {
            sdvOnboardingImage.setVisibility(View.VISIBLE);
            sdvOnboardingImage.setImageURI(Uri.parse(item.getImage()));
        } else {
            sdvOnboardingImage.setVisibility(View.GONE);
        }
        // The page text shows position + 1 out of count; the third of three slides gives 3 and 3.
        tvOnboardingPage.setText(String.format(FieldConverter.getString(R.string.onboarding_page), position + 1, count));
        // On the last slide the next button shows the done text and skip is hidden, since next
        // already closes the screen there.
        boolean isLast = position == count - 1;
        btnOnboardingNext.setText(FieldConverter.getString(isLast ? R.string.onboarding_done : R.string.onboarding_next));
        btnOnboardingSkip.setVisibility(isLast ? View.GONE : View.VISIBLE);
    }

    @Override
    public void closeOnBoarding() {
        // RESULT_OK is set both after the last slide and after a skip, so the caller cannot tell
        // the two apart from the result code.
        getBaseActivity().setResult(Activity.RESULT_OK);
        getBaseActivity().finish();
    }
}
