/*
 * Supplies a three-page pager of transfer-recipient screens, each a ClientTransferDataFragment
 * built through the injected IScreenCreator. Each page gets a bundle holding the source product,
 * the template-mode flag and a TransferClientType. Pages are created lazily by getItem as the
 * pager needs them. destroyAllItem walks every position and tears each page down through
 * destroyItem, which also removes the fragment from its manager.
 */
package com.melrinia.rncbbeta.main.transfer.client.main.adapter;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.melrinia.rncbbeta.base.screen.creator.IScreenCreator;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.transfer.TransferClientType;
import com.melrinia.rncbbeta.main.transfer.client.clientdata.view.ClientTransferDataFragment;

public class ClientMainTransferAdapter extends FragmentStatePagerAdapter {

    private IScreenCreator mScreenCreator;
    private BaseProduct mBaseProduct;
    private boolean isCreateTemplateMode;

    /**
     * Tab positions used by getItem; they are page indices, not the type codes passed into
     * TransferClientType.
     */
    public static final int TAB_PHONE = 0;
    public static final int TAB_CARD = 1;
    public static final int TAB_ACCOUNT = 2;

    public ClientMainTransferAdapter(FragmentManager fm,
                                     IScreenCreator screenCreator,
                                     BaseProduct baseProduct,
                                     boolean isCreateTemplateMode) {
        super(fm);

        mScreenCreator = screenCreator;
        mBaseProduct = baseProduct;
        this.isCreateTemplateMode = isCreateTemplateMode;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case TAB_PHONE:
                return mScreenCreator.newInstance(ClientTransferDataFragment.class,
                        createBundle(0, "RCPT_PHONE_NUMBER"));

            case TAB_CARD:
                // The card page carries type 2 and the account page type 1, so the page index and
                // the type code differ for these two pages.
                return mScreenCreator.newInstance(ClientTransferDataFragment.class,
                        createBundle(2, "RCPT_CARD_NUMBER"));

            case TAB_ACCOUNT:
                return mScreenCreator.newInstance(ClientTransferDataFragment.class,
                        createBundle(1, "RCPT_ACCOUNT_NUMBER"));
        }
        // Only positions 0 to 2 are reachable while getCount returns 3; any other index yields
        // null.
        return null;
    }

    @Override
    public int getCount() {
        return 3;
    }

    /**
     * Every page receives the same product and mode flag; only the TransferClientType differs,
     * pairing a numeric type with a field-name string.
     */
    private Bundle createBundle(int type, String fieldName) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ClientTransferDataFragment.SOURCE_PRODUCT", mBaseProduct);
        bundle.putBoolean("ClientTransferDataFragment.CREATE_TEMPLATE_MODE", isCreateTemplateMode);
        bundle.putParcelable("ClientTransferDataFragment.TRANSFER_TYPE", new TransferClientType(type, fieldName));
        return bundle;
    }

    public void destroyAllItem(ViewPager viewPager) {
        int count = getCount();
        for (int i = 0; i < count; i++) {
            try {
                // instantiateItem returns the fragment already held for position i or creates one,
                // so every page up to getCount is destroyed, including pages never shown. An
                // exception for one position is logged and the loop continues with the next.
                Object obj = this.instantiateItem(viewPager, i);
                if (obj != null) {
                    this.destroyItem(viewPager, i, obj);
                }
            } catch (Exception e1) {
                Log.i("TAG", "no more Fragment in FragmentPagerAdapter");
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // After the base adapter detaches the page, the fragment is also removed in its own
        // transaction; commitAllowingStateLoss lets this run even after state has been saved.
        super.destroyItem(container, position, object);
        Fragment fragment = (Fragment) object;
        FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
        ft.remove(fragment);
        ft.commitAllowingStateLoss();
    }


}
