/*
 * Hosts a two-tab pager. Once the view exists, it builds a MainTemplateAdapter on the child
 * fragment manager, attaches it to the ViewPager, links the TabLayout to that pager and then
 * replaces each tab's label with an inflated text view. The tab and pager views must already be
 * bound when onViewCreated calls initAdapters, and onDestroy removes the adapter's page fragments.
 */
package com.melrinia.rncbbeta.main.templates.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseFragment;
import com.melrinia.rncbbeta.main.templates.main.adapter.MainTemplateAdapter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;
import com.google.android.material.tabs.TabLayout;

public class MainTemplateFragment extends BaseFragment {

    /**
     * Null until initAdapters runs from onViewCreated, which is why onDestroy checks it.
     */
    private MainTemplateAdapter mMainTemplateAdapter;

    @BindView(R.id.tl_template)
    TabLayout tlTemplate;
    @BindView(R.id.vp_template)
    ViewPager vpTemplate;

    @Nullable
    @Override
    public String getFragmentTag() {
        return MainTemplateFragment.class.getName();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_template;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapters();
    }

    @Nullable
    @Override
    protected ProgressView createProgressView() {
        // Returning null gives this screen no progress view of its own.
        return null;
    }

    /**
     * Destroying the pager fragments here removes them from the child fragment manager, so they
     * are not restored into a new instance. It is skipped if initAdapters never ran, since
     * mMainTemplateAdapter is then null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMainTemplateAdapter != null) {
            mMainTemplateAdapter.destroyAllItem(vpTemplate);
        }
    }

    @Override
    protected void onRetry2() {
    }

    private void initAdapters() {
        // The child fragment manager ties the page fragments to this fragment's lifetime rather
        // than to the activity's.
        mMainTemplateAdapter = new MainTemplateAdapter(getChildFragmentManager(), getScreenCreator());
        vpTemplate.setAdapter(mMainTemplateAdapter);
        // setupWithViewPager creates one tab per adapter page, so the tabs that initTabLayout
        // looks up exist only after this call.
        tlTemplate.setupWithViewPager(vpTemplate);
        initTabLayout();
    }

    private void initTabLayout() {
        TabLayout.Tab tabTemplate = tlTemplate.getTabAt(MainTemplateAdapter.TAB_TEMPLATE);
        // Inflating with a null parent gives the bare TextView, which the tab then hosts as its
        // custom view.
        TextView tvTemplateTab = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.include_my_product_tab, null);
        tvTemplateTab.setText(FieldConverter.getString(R.string.template_tab_title));
        tabTemplate.setCustomView(tvTemplateTab);

        TabLayout.Tab tabRegularPayment = tlTemplate.getTabAt(MainTemplateAdapter.TAB_REGULAR_PAYMENT);
        TextView tvRegularPaymentTab = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.include_my_product_tab, null);
        tvRegularPaymentTab.setText(FieldConverter.getString(R.string.regular_payment_tab_title));
        tabRegularPayment.setCustomView(tvRegularPaymentTab);
    }
}
