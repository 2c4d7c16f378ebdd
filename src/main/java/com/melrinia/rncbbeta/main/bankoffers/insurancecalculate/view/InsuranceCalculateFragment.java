/*
 * Shows the insurance calculator form, forwards every user action to the presenter and renders
 * what the presenter sends back. onCreate hands the age list from the arguments to the presenter.
 * onViewCreated first lets the presenter label the sum options or restore its state, and then
 * attaches the click, radio and checkbox listeners. Each call to the presenter goes through
 * getPresenter, which attaches this view if it is not attached yet. On saving, the presenter
 * writes its positions into the Bundle before the superclass saves its own state.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurancecalculate.view;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.bankoffer.InsuranceAge;
import com.melrinia.rncbbeta.dataclasses.bankoffer.InsuranceSum;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.bankoffers.insurancecalculate.IInsuranceCalculateContract;
import com.melrinia.rncbbeta.main.bankoffers.insurancecalculate.presenter.InsuranceCalculatePresenter;
import com.melrinia.rncbbeta.main.bankoffers.insurancedetail.view.InsuranceDetailActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

import net.cachapa.expandablelayout.ExpandableLayout;

public class InsuranceCalculateFragment extends BaseMvpFragment implements IInsuranceCalculateContract.View {
    /**
     * Argument key for the age list, filled in by InsuranceCalculateActivity.
     */
    public static final String AGES = "InsuranceCalculateFragment.AGES";
    public static final String AGE = "InsuranceCalculateFragment.AGE";

    @BindView(R.id.iv_fragment_insurance_calculate_background) ImageView ivFragmentInsuranceCalculateBackground;
    @BindView(R.id.rb_fragment_insurance_calculate_child) RadioButton rbFragmentInsuranceCalculateChild;
    @BindView(R.id.rb_fragment_insurance_calculate_adult) RadioButton rbFragmentInsuranceCalculateAdult;
    @BindView(R.id.rg_fragment_insurance_calculate) RadioGroup rgFragmentInsuranceCalculate;
    @BindView(R.id.rb_fragment_insurance_calculate_sum_1) RadioButton rbFragmentInsuranceCalculateSum1;
    @BindView(R.id.rb_fragment_insurance_calculate_sum_2) RadioButton rbFragmentInsuranceCalculateSum2;
    @BindView(R.id.rb_fragment_insurance_calculate_sum_3) RadioButton rbFragmentInsuranceCalculateSum3;
    @BindView(R.id.rg_fragment_insurance_calculate_sum) RadioGroup rgFragmentInsuranceCalculateSum;
    @BindView(R.id.cb_fragment_insurance_calculate_sport) CheckBox cbFragmentInsuranceCalculateSport;
    @BindView(R.id.tv_fragment_insurance_calculate_cb_text) TextView tvFragmentInsuranceCalculateSportText;
    @BindView(R.id.btn_fragment_insurance_calculate_count) Button btn_calculate;
    @BindView(R.id.tv_fragment_insurance_calculate_sum) TextView tvSum;
    @BindView(R.id.el_fragment_insurance_calculate_radio_group_sum) ExpandableLayout elSum;

    /**
     * Set by the members injector; getPresenter builds a presenter directly if this field is still
     * null.
     */
    @Inject IInsuranceCalculateContract.Presenter presenter;

    private void getArgs(){
        if(getArguments()!=null) {
            // Must run before onViewCreated, because the presenter's onCreate passes the list set
            // here to initView.
            presenter.setArguments(getArguments().getParcelableArrayList(AGES));
        }
    }

    /**
     * Routing every presenter call through here makes sure the view is attached before the
     * presenter calls back into it.
     */
    private IInsuranceCalculateContract.Presenter getPresenter() {
        if(presenter == null){
            this.presenter = new InsuranceCalculatePresenter();
        }

        if(!presenter.isViewAttached()){
            presenter.attachView(this);
        }
        return this.presenter;
    }

    private void setListeners() {
        // Only a button becoming checked is forwarded, and the event for a button losing its check
        // is ignored.
        rbFragmentInsuranceCalculateChild.setOnCheckedChangeListener((radioButton, b) -> {
            if(b){
                getPresenter().radioAgesClicked(radioButton.getId());
            }
        });
        rbFragmentInsuranceCalculateAdult.setOnCheckedChangeListener((radioButton, b) -> {
            if(b){
                getPresenter().radioAgesClicked(radioButton.getId());
            }
        });
        rbFragmentInsuranceCalculateSum1.setOnCheckedChangeListener((radioButton, b) -> {
            if(b){
                getPresenter().radioSumClicked(radioButton.getId());
            }
        });
        rbFragmentInsuranceCalculateSum2.setOnCheckedChangeListener((radioButton, b) -> {
            if(b){
                getPresenter().radioSumClicked(radioButton.getId());
            }
        });
        rbFragmentInsuranceCalculateSum3.setOnCheckedChangeListener((radioButton, b) -> {
            if(b){
                getPresenter().radioSumClicked(radioButton.getId());
            }
        });
        // Forwarded for both ticking and unticking. It also fires when setCb changes the box in
        // code, which feeds that state back into the presenter.
        cbFragmentInsuranceCalculateSport.setOnCheckedChangeListener((checkBox, b) -> {
            getPresenter().cbChecked(b);
        });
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
    public String getFragmentTag() {
        return InsuranceCalculateFragment.class.getName();
    }

    @Override
    public void initView(ArrayList<InsuranceAge> ages, int rbAge) {
        // Each label is the maxPrice of sums 0, 1 and 2 of the given age entry, then a space, then
        // the currency string, so the entry must hold at least three sums. Example: a maxPrice of
        // 100000 gives 100000, a space and the currency text.
        rbFragmentInsuranceCalculateSum1.setText(String.valueOf(ages.get(rbAge).getSums().get(0).getMaxPrice()).concat(" ").concat(getContext().getResources().getString(R.string.currency_rub)));
        rbFragmentInsuranceCalculateSum2.setText(String.valueOf(ages.get(rbAge).getSums().get(1).getMaxPrice()).concat(" ").concat(getContext().getResources().getString(R.string.currency_rub)));
        rbFragmentInsuranceCalculateSum3.setText(String.valueOf(ages.get(rbAge).getSums().get(2).getMaxPrice()).concat(" ").concat(getContext().getResources().getString(R.string.currency_rub)));

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter's positions go in before the superclass stores the rest of the fragment
        // state.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter's onCreate calls initView and, after a restore, setSum, and both of these
        // use the bound views.
        getPresenter().onCreate(savedInstanceState);
        btn_calculate.setOnClickListener(o ->  getPresenter().btnContinue());
        setListeners();
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    public void openDetailScrees(InsuranceSum sumAge, int rbAgePosition) {
        Bundle arguments = new Bundle();
        // The keys are the detail screen's extra names written as literals. The sum goes as a
        // Parcelable and the age index as an int.
        arguments.putParcelable("InsuranceDetailActivity.SUM", sumAge);
        arguments.putInt("InsuranceDetailActivity.AGES", rbAgePosition);
        getScreenCreator().startActivity(getBaseActivity(), InsuranceDetailActivity.class, arguments);
    }

    @Override
    public void setCb(boolean isAdult, boolean isChecked) {
        // setCb is called only from radioAgesClicked, so every age choice expands this layout.
        elSum.expand();
        // A child gets a disabled box with the child caption, and an adult gets a box that can be
        // toggled with the other caption.
        cbFragmentInsuranceCalculateSport.setEnabled(isAdult);
        cbFragmentInsuranceCalculateSport.setChecked(isChecked);
        tvFragmentInsuranceCalculateSportText.setText(isAdult ? FieldConverter.getString(R.string.insurance_cb_sport):FieldConverter.getString(R.string.insurance_cb_sport_child));
    }

    @Override
    public void setSum(int s) {
        // No space is put between the number and the currency here, unlike in the sum option
        // labels.
        tvSum.setText(String.valueOf(s) + getContext().getResources().getString(R.string.currency_rub));
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        // Fills the presenter field through the fragment component.
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_insurance_calculate;
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }
}
