/*
 * Pager adapter for a two-tab screen, with partial repayment at index 0 and full repayment at
 * index 1. The owning fragment sets the credit detail and payment through setCreditDetail, and
 * getItem then packs them into arguments for each tab fragment it builds through the screen
 * creator. destroyAllItem walks both positions and tears their fragments down through destroyItem.
 */
package com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.main.adapter;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.melrinia.rncbbeta.base.screen.creator.IScreenCreator;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditDetail;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.Payment;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.full.view.EarlyCreditRepaymentFullFragment;
import com.melrinia.rncbbeta.main.myproduct.credit.early_credit_repayment.partial.view.EarlyCreditRepaymentPartialFragment;

public class EarlyCreditRepaymentAdapter extends FragmentStatePagerAdapter {
    /**
     * Tab indices; they must stay 0 and 1 to match getCount and the tab order set up by the owning
     * fragment.
     */
    public static final int TAB_PARTIAL = 0;
    public static final int TAB_FULL = 1;

    private IScreenCreator mScreenCreator;
    private CreditDetail mCreditDetail;
    private Payment mPayment;


    public EarlyCreditRepaymentAdapter(FragmentManager fm, IScreenCreator screenCreator) {
        super(fm);
        mScreenCreator = screenCreator;
    }

    /**
     * instantiateItem returns the fragment already held for a position or builds one through
     * getItem, so a fragment may be created here only to be removed. Any exception, such as a
     * fragment with no manager, is logged, and the loop goes on with the next position.
     */
    public void destroyAllItem(ViewPager viewPager) {
        for (int i = 0; i < getCount(); i++) {
            try {
                Object obj = instantiateItem(viewPager, i);
                if (null != obj) {
                    destroyItem(viewPager, i, obj);
                }
            } catch (Exception e) {
                Log.i("TAG", "no more Fragment in FragmentPagerAdapter");
            }
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
        Fragment fragment = (Fragment) object;
        // Besides the pager's own removal in super, the fragment is also removed in a separate
        // transaction on its own manager. commitAllowingStateLoss keeps this from throwing when it
        // is called after state was saved.
        FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
        ft.remove(fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public Fragment getItem(int index) {
        switch (index) {
            case TAB_PARTIAL: {
                Bundle bundle = new Bundle();
                // The argument keys are the same literal strings that EarlyCreditRepaymentActivity
                // uses for these fragments; the partial tab gets only the detail.
                bundle.putParcelable("EarlyCreditRepaymentPartialFragment.CREDIT_DETAIL", mCreditDetail);
                return mScreenCreator.newInstance(EarlyCreditRepaymentPartialFragment.class,
                        bundle);
            }
            case TAB_FULL: {
                Bundle bundle = new Bundle();
                bundle.putParcelable("EarlyCreditRepaymentFullFragment.CREDIT_DETAIL", mCreditDetail);
                bundle.putParcelable("EarlyCreditRepaymentFullFragment.CREDIT_PAYMENT", mPayment);
                return mScreenCreator.newInstance(EarlyCreditRepaymentFullFragment.class,
                        bundle);
            }

        }
        return null;
    }

    public void setCreditDetail(CreditDetail creditDetail, Payment payment) {
        this.mCreditDetail = creditDetail;
        this.mPayment = payment;
    }

}
