/*
 * Shows an SMS push message and makes its web-looking words tappable. The body comes from fragment
 * arguments in onCreate and is passed to the presenter. onViewCreated then hands the presenter the
 * saved state, and showMessage renders the text through the View contract. The presenter is
 * injected, but getPresenter creates one if the field is empty and attaches this view on every
 * access. tearDown detaches it and clears the field, so the next getPresenter call builds a fresh
 * one.
 */
package com.melrinia.rncbbeta.main.event.smspush.view;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.event.smspush.ISmsPushContract;
import com.melrinia.rncbbeta.main.event.smspush.presenter.SmsPushPresenter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.LinkTouchMovementMethod;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.TouchableSpan;

import javax.inject.Inject;

public class SmsPushFragment extends BaseMvpFragment implements ISmsPushContract.View {

    public static final String PUSH_BODY = "SmsPushFragment.PUSH_BODY";

    @BindView(R.id.tv_push_sms_body)
    TextView tvPushSmsBody;

    @Inject
    ISmsPushContract.Presenter mPresenter;

    //region ================= methods for class work ===================

    private void getArgs() {
        // Runs from onCreate, before any view exists, so only the presenter receives the body
        // here.
        if (getArguments() != null)
            getPresenter().setArguments(getArguments().getString(PUSH_BODY));
    }

    /**
     * Used as the single access point so that callers never see a null or detached presenter.
     */
    private ISmsPushContract.Presenter getPresenter() {
        if (mPresenter == null)
            mPresenter = new SmsPushPresenter();
        if (!mPresenter.isViewAttached())
            mPresenter.attachView(this);

        return mPresenter;
    }

    //endregion

    //region ================= lifecycle ================

    @Override
    protected void setUp() {
        // getPresenter already attaches, so this check normally finds the view attached.
        if (!getPresenter().isViewAttached())
            mPresenter.attachView(this);
    }

    @Override
    protected void tearDown() {
        if (mPresenter != null)
            mPresenter.detachView();
        // Clearing the field makes any later getPresenter call create and attach a new
        // SmsPushPresenter.
        mPresenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return SmsPushFragment.class.getName();
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    //endregion

    //region ================= me view ==================

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sms_push;
    }

    //endregion

    //region ================= callbacks ================

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before super saves the fragment's own.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getPresenter().onCreate(savedInstanceState);
    }

    @OnClick(R.id.btn_push_sms_close)
    public void onViewClicked() {
        // The close button finishes the whole hosting activity, not just this fragment.
        getBaseActivity().finish();
    }

    //endregion

    //region ================= ISmsPushContract.View ===========

    @Override
    public void showMessage(String smsBody) {
        if (smsBody != null) {
            String[] originalArray = smsBody.split("\\s");
            // The movement method is what lets TouchableSpan receive touches and show its pressed
            // colours.
            tvPushSmsBody.setMovementMethod(new LinkTouchMovementMethod());
            SpannableString spanString = new SpannableString(smsBody);
            final int backgroundColor = FieldConverter.getColor(R.color.dustyOrange);
            final int pressedBackgroundColor = FieldConverter.getColor(R.color.dirtyOrange);

            for (int i = 0; i < originalArray.length; i++) {
                String word = originalArray[i];

                if (word.toLowerCase().contains("http") || word.toLowerCase().contains("https") || word.toLowerCase().contains("www")) {
                    int fIndex = smsBody.indexOf(word);
                    int lIndex = smsBody.indexOf(word) + word.length();
                    TouchableSpan tSpan = new TouchableSpan(backgroundColor
                            , FieldConverter.getColor(R.color.white)
                            , pressedBackgroundColor
                            , FieldConverter.getColor(R.color.white)) {
                        @Override
                        public void onClick(View widget) {
                            try {
                                // Opens the whole split word, including any punctuation attached
                                // to it. Failures are only printed, so a bad tap does nothing
                                // visible.
                                Utils.openInCustomTabs(word, resolveContext());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    // Each matched range gets both the touchable span and an underline.
                    spanString.setSpan(tSpan, fIndex, lIndex, 0);
                    spanString.setSpan(new UnderlineSpan(), fIndex, lIndex, 0);
                }
            }

            // For a null body this is skipped and the TextView keeps its previous text.
            tvPushSmsBody.setText(spanString);
        }
    }
//endregion
}
