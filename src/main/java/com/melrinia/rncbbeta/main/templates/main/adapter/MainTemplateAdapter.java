/*
 * Supplies the two pages of the template pager and creates each page fragment through the screen
 * creator according to its position. As a FragmentStatePagerAdapter it keeps saved state for pages
 * it drops. destroyAllItem, together with the overridden destroyItem, also removes every page
 * fragment from its manager.
 */
package com.melrinia.rncbbeta.main.templates.main.adapter;

import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.melrinia.rncbbeta.base.screen.creator.IScreenCreator;
import com.melrinia.rncbbeta.main.templates.regular.payment.view.RegularPaymentListFragment;
import com.melrinia.rncbbeta.main.templates.template.view.TemplatesListFragment;

public class MainTemplateAdapter extends FragmentStatePagerAdapter {

    /**
     * Page positions, which both getItem and the tab lookups in MainTemplateFragment rely on.
     */
    public static final int TAB_TEMPLATE = 0;
    public static final int TAB_REGULAR_PAYMENT = 1;

    private IScreenCreator mScreenCreator;

    public MainTemplateAdapter(FragmentManager fragmentManager, IScreenCreator screenCreator) {
        super(fragmentManager);
        this.mScreenCreator = screenCreator;
    }

    public void destroyAllItem(ViewPager vp_actions) {
        for (int i = 0; i < this.getCount(); i++) {
            try {
                // instantiateItem returns the page's existing fragment or builds one through
                // getItem, so each position has a fragment to destroy. Any exception is logged and
                // the loop goes on to the next position.
                Object obj = this.instantiateItem(vp_actions, i);
                if (obj != null) {
                    this.destroyItem(vp_actions, i, obj);
                }
            } catch (Exception e) {
                Log.i("TAG", "no more Fragment in FragmentPagerAdapter");
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        Fragment fragment = (Fragment) object;
        // The removal runs on the fragment's own manager and is committed allowing state loss,
        // since this can run during teardown.
        FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
        ft.remove(fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case TAB_TEMPLATE:
                return mScreenCreator.newInstance(TemplatesListFragment.class);
            case TAB_REGULAR_PAYMENT:
                return mScreenCreator.newInstance(RegularPaymentListFragment.class);
        }

        return null;
    }

    @Override
    public int getCount() {
        return 2;
    }
}
