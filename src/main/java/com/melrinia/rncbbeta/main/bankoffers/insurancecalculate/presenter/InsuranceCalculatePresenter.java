/*
 * Keeps the calculator state: the age entries handed in, the chosen age index, the chosen sum
 * position and the checkbox flag. View callbacks update these fields and call findSum, which, once
 * both an age and a sum are chosen, looks up one InsuranceSum and pushes its value to the view.
 * btnContinue passes the same lookup, through getSum, to the detail screen. setArguments must run
 * before onCreate so that ages is set. Across recreation the two positions go through the Bundle
 * and the list goes through StateManager.
 */
package com.melrinia.rncbbeta.main.bankoffers.insurancecalculate.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.bankoffer.InsuranceAge;
import com.melrinia.rncbbeta.dataclasses.bankoffer.InsuranceSum;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.bankoffers.insurancecalculate.IInsuranceCalculateContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class InsuranceCalculatePresenter extends BasePresenter<IInsuranceCalculateContract.View> implements IInsuranceCalculateContract.Presenter {

    private static final String AGES = "InsuranceCalculatePresenter.AGES";
    private ArrayList<InsuranceAge> ages;

    private static final String AGE_CHOSEN = "InsuranceCalculatePresenter.AGE_CHOSEN";
    private static final int AGE_UNDEFINED = -1;
    private static final int AGE_ADULT = 1;
    /**
     * Index into ages: 0 for the child entry, 1 for adult, and an adult with the checkbox ticked
     * reads entry 2.
     */
    private int rbAgesChosen = AGE_UNDEFINED;
    private static final String SUM_CHOSEN = "InsuranceCalculatePresenter.SUM_CHOSEN";
    private static final int SUM_POS_UNDEFINED = -1;
    private static final int SUM_POS_1 = 0;
    private static final int SUM_POS_2 = 1;
    private static final int SUM_POS_3 = 2;
    /**
     * Position 0 to 2 in an age entry's sums list, one per sum radio button.
     */
    private int rbSumChosen = SUM_POS_UNDEFINED;
    /**
     * Not written to the Bundle in saveInstanceState, so after recreation it starts as false.
     */
    private boolean chChecked = false;

    @Inject
    public InsuranceCalculatePresenter() {
    }

    @Override
    public void setArguments(Object... arguments) {
        // The first argument is taken as the list of age entries, and any others are ignored.
        if(arguments != null){
            this.ages = (ArrayList<InsuranceAge>) arguments[0];
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(savedInstanceState!=null){
            this.restoreInstanceState(savedInstanceState);
            // After a restore, the sum labels come from the saved age entry, or from entry 0 if
            // none was chosen, and the shown sum is recomputed from the restored positions.
            getMvpView().initView(ages, rbAgesChosen != AGE_UNDEFINED ? rbAgesChosen : SUM_POS_1);
            findSum();
        } else {
            getMvpView().initView(ages, SUM_POS_1);
        }
    }

    @Override
    public void btnContinue() {
        // Continue does nothing until both an age and a sum are chosen, which keeps getSum from
        // returning null here.
        if(rbSumChosen!= SUM_POS_UNDEFINED && rbAgesChosen != AGE_UNDEFINED) {
            getMvpView().openDetailScrees(getSum(), rbAgesChosen);
        }
    }

    @Override
    public void radioAgesClicked(int id) {
        switch (id) {
            // Child maps to index 0. setCb disables the box and checks it, and when that changes
            // the box's state its listener fires, so chChecked also becomes true.
            case R.id.rb_fragment_insurance_calculate_child: rbAgesChosen = SUM_POS_1;
                getMvpView().setCb(false, true);
                getMvpView().initView(ages, rbAgesChosen);
                break;
            // Adult maps to index 1, and the box is enabled with its current state kept.
            case R.id.rb_fragment_insurance_calculate_adult: rbAgesChosen = AGE_ADULT;
                if (chChecked) {
                    getMvpView().setCb(true, chChecked);
                } else {
                    getMvpView().setCb(true, chChecked);
                }
                getMvpView().initView(ages, rbAgesChosen);
                break;
        }

        // Recomputing here lets a change of age update a sum that was already picked, because
        // findSum still waits for a sum position.
        if(rbAgesChosen != AGE_UNDEFINED) {
            findSum();
        }
    }

    @Override
    public void radioSumClicked(int id) {
        switch (id) {
            // Each sum button maps to its position in the sums list, and an unknown id leaves the
            // previous choice in place.
            case R.id.rb_fragment_insurance_calculate_sum_1: rbSumChosen = SUM_POS_1; break;
            case R.id.rb_fragment_insurance_calculate_sum_2: rbSumChosen = SUM_POS_2; break;
            case R.id.rb_fragment_insurance_calculate_sum_3: rbSumChosen = SUM_POS_3; break;
        }
        if(rbSumChosen != SUM_POS_UNDEFINED) {
            findSum();
        }
    }

    @Override
    public void cbChecked(boolean b) {
        // The flag only changes the result when the adult index is chosen.
        chChecked = b;
        findSum();
    }

    private void findSum(){
        // Both choices are needed. Example: adult (1), box ticked, second sum (1) shows
        // ages[2].sums[1].value; with the box unticked it shows ages[1].sums[1].value, and for a
        // child (0) it shows ages[0].sums[1].value.
        if(rbAgesChosen != AGE_UNDEFINED && rbSumChosen != SUM_POS_UNDEFINED){
            getMvpView().setSum(ages.get(rbAgesChosen).getSums().get(rbSumChosen).getValue());
            switch(this.rbAgesChosen){
                case SUM_POS_1: getMvpView().setSum(ages.get(rbAgesChosen).getSums().get(rbSumChosen).getValue());
                break;
                // an adult with the checkbox ticked takes the sums of the next age entry
                case AGE_ADULT: if(chChecked){
                    getMvpView().setSum(ages.get(rbAgesChosen+1).getSums().get(rbSumChosen).getValue());
                } else {
                    getMvpView().setSum(ages.get(rbAgesChosen).getSums().get(rbSumChosen).getValue());
                }
                break;
            }
        }
    }

    /**
     * Uses the same selection as findSum but returns the InsuranceSum object itself, or null when
     * either choice is missing.
     */
    private InsuranceSum getSum(){
        if(rbAgesChosen != AGE_UNDEFINED && rbSumChosen != SUM_POS_UNDEFINED){
            switch(this.rbAgesChosen){
                case SUM_POS_1: return ages.get(rbAgesChosen).getSums().get(rbSumChosen);
                case AGE_ADULT: if(chChecked){
                    return ages.get(rbAgesChosen+1).getSums().get(rbSumChosen);
                } else {
                    return ages.get(rbAgesChosen).getSums().get(rbSumChosen);
                }
            }
        }
        return null;
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle outState) {
        // getInt returns 0 for a missing key, so a Bundle without these keys restores the child
        // entry and the first sum.
        this.rbAgesChosen = outState.getInt(AGE_CHOSEN);
        this.rbSumChosen = outState.getInt(SUM_CHOSEN);
        // The list is read back under the same AGES key that saveInstanceState used, with its
        // element type given through a Gson TypeToken.
        this.ages = StateManager.getInstance().getDataList(AGES, new TypeToken<ArrayList<InsuranceAge>>(){}.getType());
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        outState.putInt(AGE_CHOSEN, this.rbAgesChosen);
        outState.putInt(SUM_CHOSEN, this.rbSumChosen);
        StateManager.getInstance().setDataList(AGES, this.ages);
    }

}
