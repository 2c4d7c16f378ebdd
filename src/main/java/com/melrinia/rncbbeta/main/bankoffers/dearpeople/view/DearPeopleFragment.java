/*
 * Fragment for the dear-people offer. In onCreate it reads a provider id from its arguments into
 * the presenter. It styles several texts with a bold font span and turns one text into a
 * full-length link. On the continue tap it asks the presenter, which calls back openDetailScreen
 * to start DearPeopleDetailActivity with that id. The presenter is injected, or built here if the
 * field is still null, and getPresenter attaches this fragment whenever it is not attached.
 */
package com.melrinia.rncbbeta.main.bankoffers.dearpeople.view;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.bankoffers.dearpeople.IDearPeopleContract;
import com.melrinia.rncbbeta.main.bankoffers.dearpeople.presenter.DearPeoplePresenter;
import com.melrinia.rncbbeta.main.bankoffers.dearpeopledetail.view.DearPeopleDetailActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.CustomTypefaceSpan;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class DearPeopleFragment extends BaseMvpFragment implements IDearPeopleContract.View {

    /**
     * Argument key under which DearPeopleActivity passes the provider id.
     */
    public static final String PROVIDER_ID = "DearPeopleFragment.PROVIDER_ID";

    /**
     * Injected as the concrete class, so getPresenter can create the same type when injection has
     * not happened.
     */
    @Inject DearPeoplePresenter presenter;

    @BindView(R.id.iv_fragment_insurance_bg)
    ImageView ivFragmentInsuranceBg;
    @BindView(R.id.tv_fragment_insurance_offer)
    TextView tvFragmentInsuranceOffer;
    @BindView(R.id.tv_fragment_insurance_offer_text2)
    TextView tvFragmentInsuranceOfferText2;
    @BindView(R.id.tv_fragment_dear_people_number)
    TextView tvFragmentDearPeopleNumber;
    @BindView(R.id.tv_fragment_dear_people_site)
    TextView tvFragmentDearPeopleSite;
    @BindView(R.id.btn_fragment_dear_people_continue)
    Button btnFragmentDearPeopleContinue;
    @BindView(R.id.tv_fragment_dear_people_details)
    TextView tv_fragment_dear_people_details;
    @BindView(R.id.tv_fragment_dear_people_offer_0)
    TextView tvOffer0;
    @BindView(R.id.tv_fragment_dear_people_offer_1)
    TextView tvOffer1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dear_people;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    /**
     * Passes the id even when the key is absent, in which case Bundle.getString returns null and
     * the presenter stores null.
     */
    private void getArgs() {
        if (getArguments() != null) {
            getPresenter().setArguments(getArguments().getString(PROVIDER_ID));
        }
    }

    @Override
    protected void setUp() {
        getPresenter().attachView(this);
    }

    @Override
    protected void tearDown() {
        getPresenter().detachView();
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public String getFragmentTag() {
        return DearPeopleFragment.class.getSimpleName();
    }

    /**
     * Builds the presenter if the field is null and attaches this view if it is detached, so
     * getArgs in onCreate already has a presenter with a view.
     */
    DearPeoplePresenter getPresenter() {
        if (presenter == null) {
            presenter = new DearPeoplePresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the view exists, so the id is set before the continue button can be tapped.
        getArgs();
    }

    @OnClick(R.id.btn_fragment_dear_people_continue)
    public void onViewClicked() {
        getPresenter().nextClick();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loaded from the app's assets each time the view is created; the file name is fixed, and
        // createFromAsset throws if that asset is missing.
        Typeface robotoMedium =
                Typeface.createFromAsset(getContext().getAssets(), "fonts/Roboto-Bold.ttf");
        CustomTypefaceSpan tsRoboto = new CustomTypefaceSpan("", robotoMedium);

        tvFragmentInsuranceOfferText2.setText(Utils.makeSpan(tsRoboto, R.string.dear_people_description_1));
        tvOffer0.setText(Utils.makeSpan(tsRoboto,R.string.dear_people_description_3));
        tvOffer1.setText(Utils.makeSpan(tsRoboto,R.string.dear_people_description_4));

        // Needed for the link span to receive taps.
        tv_fragment_dear_people_details.setMovementMethod(new LinkMovementMethod());
        // The first two colors are the same resource. The link range runs from 0 to the string's
        // full length, so the whole text is clickable; for a 20-character string that is
        // characters 0 to 20.
        tv_fragment_dear_people_details.setText(
                Utils.makeHyperLink(FieldConverter.getColor(R.color.turquoiseBlueTwo),
                        FieldConverter.getColor(R.color.turquoiseBlueTwo),
                        FieldConverter.getColor(R.color.white),
                        FieldConverter.getString(R.string.dear_people_description_6),
                        0,
                        FieldConverter.getString(R.string.dear_people_description_6).length(),
                        () -> {
                            Utils.openInCustomTabs(
                                    "https://www.bank.example/fizicheskkim-litsam/predlozhenija-partnerov/zabota-o-blizkikh/",
                                    resolveContext());
                        }));
    }

    @Override
    public void openDetailScreen(String providerId) {
        // The id, which may be null, goes to DearPeopleDetailActivity in a fresh bundle under a
        // literal key.
        Bundle bundle = new Bundle();
        bundle.putString("DearPeopleDetailActivity.PROVIDER_ID", providerId);
        getScreenCreator().startActivity(
                this,
                getBaseActivity(),
                DearPeopleDetailActivity.class,
                bundle);
    }
}
