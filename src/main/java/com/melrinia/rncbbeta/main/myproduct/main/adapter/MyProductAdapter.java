/*
 * Supplies the four product pages shown by MyProductFragment, creating each page fragment through
 * the screen creator according to its position. The public position constants are shared with the
 * fragment, which uses them to find the matching tabs. Removing a page also removes its fragment
 * from the fragment manager, and destroyAllItem repeats that for every position.
 */
package com.melrinia.rncbbeta.main.myproduct.main.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.melrinia.rncbbeta.base.screen.creator.IScreenCreator;
import com.melrinia.rncbbeta.main.myproduct.bonus.view.MyBonusFragment;
import com.melrinia.rncbbeta.main.myproduct.card.list.view.MyCardListFragment;
import com.melrinia.rncbbeta.main.myproduct.credit.list.view.MyCreditListFragment;
import com.melrinia.rncbbeta.main.myproduct.debit_with_account.view.DebitWithAccountFragment;

public class MyProductAdapter extends FragmentStatePagerAdapter {
    /**
     * These positions must match the order of the switch in getItem and the count returned by
     * getCount.
     */
    public static final int TAB_CARD = 0;
    public static final int TAB_DEBIT_WIT_ACCOUNT = 1;
    public static final int TAB_CREDIT = 2;
    public static final int TAB_BONUS = 3;

    private IScreenCreator mScreenCreator;

    public MyProductAdapter(FragmentManager fm, IScreenCreator screenCreator) {
        super(fm);
        mScreenCreator = screenCreator;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case TAB_CARD:
                return mScreenCreator.newInstance(MyCardListFragment.class);
            case TAB_DEBIT_WIT_ACCOUNT:
                return mScreenCreator.newInstance(DebitWithAccountFragment.class);
            case TAB_CREDIT:
                return mScreenCreator.newInstance(MyCreditListFragment.class);
            case TAB_BONUS:
                return mScreenCreator.newInstance(MyBonusFragment.class);
            default:
                // No page exists outside positions 0 to 3; getCount keeps the pager from asking
                // for one.
                return null;
        }
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After the superclass handles the page, the fragment is also removed with
        // commitAllowingStateLoss, which still commits when the state has already been saved, as
        // it may be when this runs from onDestroy.
        super.destroyItem(container, position, object);
        Fragment fragment = (Fragment) object;
        FragmentTransaction transaction = fragment.getFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
    }

    // Removes every page fragment from its fragment manager.
    public void destroyAllItem(ViewPager container) {
        for (int i = 0; i < this.getCount(); i++) {
            try {
                // instantiateItem returns the page's existing fragment or creates one, so each
                // position yields something to remove; a failure is logged and the loop moves on
                // to the next position.
                Object obj = this.instantiateItem(container, i);
                if (obj != null) {
                    this.destroyItem(container, i, obj);
                }
            } catch (Exception e) {
                Log.i("TAG", "no more Fragment in FragmentPagerAdapter");
            }
        }
    }

}
