/*
 * Shows the user's products as four swipeable pages (cards, debit with account, credit and bonus)
 * in a ViewPager linked to a TabLayout. Once the view exists, onViewCreated builds the adapter,
 * attaches it, creates the tabs from it and then gives each tab a custom text view. onDestroy asks
 * the same adapter to remove its page fragments. No progress view is supplied and onRetry2 does
 * nothing.
 */
package com.melrinia.rncbbeta.main.myproduct.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseFragment;
import com.melrinia.rncbbeta.main.myproduct.main.adapter.MyProductAdapter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;
import com.google.android.material.tabs.TabLayout;

public class MyProductFragment extends BaseFragment {

    private MyProductAdapter mMyProductAdapter;
    @BindView(R.id.tl_my_product)
    TabLayout tlMyProduct;
    @BindView(R.id.vp_my_product)
    ViewPager vpMyProduct;

    @Override
    public String getFragmentTag() {
        return MyProductFragment.class.getName();
    }

    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    protected void onRetry2() {

    }

    private void initAdapters(){
        // Uses the child fragment manager so the page fragments belong to this fragment rather
        // than to the activity.
        mMyProductAdapter = new MyProductAdapter(getChildFragmentManager(),getScreenCreator());
        vpMyProduct.setAdapter(mMyProductAdapter);
        // The tabs are created from the adapter here, so initTabLayout must run after this call or
        // getTabAt would return null.
        tlMyProduct.setupWithViewPager(vpMyProduct);
        initTabLayout();
        // With four pages a limit of 5 covers the three neighbours of any page, so once every page
        // has been visited none of them is destroyed by swiping.
        vpMyProduct.setOffscreenPageLimit(5);
    }

    /**
     * Each tab inflates its own TextView from the shared tab layout, so the layout's root must be
     * a TextView or the cast fails; the tab positions come from the adapter's constants so the
     * labels match the pages.
     */
    private void initTabLayout() {
        TabLayout.Tab tabCard = tlMyProduct.getTabAt(MyProductAdapter.TAB_CARD);
        TextView tabContentCard =
                (TextView) LayoutInflater.from(getBaseActivity())
                        .inflate(R.layout.include_my_product_tab, null);
        tabContentCard.setText(FieldConverter.getString(R.string.my_product_tab_card));
        tabCard.setCustomView(tabContentCard);
        TabLayout.Tab tabDebitWithAccount = tlMyProduct.getTabAt(MyProductAdapter.TAB_DEBIT_WIT_ACCOUNT);
        TextView tabContentDebitWithAccount =
                (TextView) LayoutInflater.from(getBaseActivity())
                        .inflate(R.layout.include_my_product_tab, null);
        tabContentDebitWithAccount.setText(FieldConverter.getString(R.string.my_product_tab_debit_with_account));
        tabDebitWithAccount.setCustomView(tabContentDebitWithAccount);
        TabLayout.Tab tabCredit = tlMyProduct.getTabAt(MyProductAdapter.TAB_CREDIT);
        TextView tabContentCredit =
                (TextView) LayoutInflater.from(getBaseActivity())
                        .inflate(R.layout.include_my_product_tab, null);
        tabContentCredit.setText(FieldConverter.getString(R.string.my_product_tab_credit));
        tabCredit.setCustomView(tabContentCredit);
        TabLayout.Tab tabBonus = tlMyProduct.getTabAt(MyProductAdapter.TAB_BONUS);
        TextView tabContentBonus =
                (TextView) LayoutInflater.from(getBaseActivity())
                        .inflate(R.layout.include_my_product_tab, null);
        tabContentBonus.setText(FieldConverter.getString(R.string.my_product_tab_bonus));
        tabBonus.setCustomView(tabContentBonus);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_product;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the child page fragments explicitly; this needs the adapter that initAdapters
        // created in onViewCreated, so it is skipped if the view was never created.
        if (mMyProductAdapter != null) {
            mMyProductAdapter.destroyAllItem(vpMyProduct);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapters();
    }
}
