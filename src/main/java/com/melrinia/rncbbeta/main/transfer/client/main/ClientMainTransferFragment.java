/*
 * Shows a tabbed pager for client transfers whose pages come from ClientMainTransferAdapter. Once
 * the view exists, the source product and template-mode flag from the arguments go to the adapter,
 * the tab strip is tied to the pager, and each of the first three tabs gets a custom label view.
 * On destroy the adapter removes its pages from the pager.
 */
package com.melrinia.rncbbeta.main.transfer.client.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseFragment;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.main.transfer.client.main.adapter.ClientMainTransferAdapter;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.view.ProgressView;
import com.google.android.material.tabs.TabLayout;

public class ClientMainTransferFragment extends BaseFragment {

    private ClientMainTransferAdapter mClientMainAdapter;


    @BindView(R.id.tl_transfer_client)
    TabLayout tlTransferClient;
    @BindView(R.id.vp_transfer_client)
    ViewPager vpTransferClient;

    /**
     * Argument keys filled by the host activity's createBundle.
     */
    public static final String SOURCE_PRODUCT = "ClientMainTransferFragment.SOURCE_PRODUCT";
    public static final String CREATE_TEMPLATE_MODE = "ClientMainTransferFragment.CREATE_TEMPLATE_MODE";

    @Override
    public String getFragmentTag() {
        return ClientMainTransferFragment.class.getName();
    }

    /**
     * The child fragment manager nests the page fragments inside this fragment; missing arguments
     * give a null product and a false flag.
     */
    private void initAdapters() {
        mClientMainAdapter = new ClientMainTransferAdapter(getChildFragmentManager(), getScreenCreator(),
                (getArguments() != null? (BaseProduct) getArguments().getParcelable(SOURCE_PRODUCT) : null),
                (getArguments() != null? getArguments().getBoolean(CREATE_TEMPLATE_MODE) : false));
        vpTransferClient.setAdapter(mClientMainAdapter);
        // setupWithViewPager creates the tabs from the adapter, so initTabLayout must run after it
        // to find them.
        tlTransferClient.setupWithViewPager(vpTransferClient);
        initTabLayout();
        // A limit of 3 keeps up to three pages on each side of the current one alive, so with
        // three tabs no page is torn down when switching.
        vpTransferClient.setOffscreenPageLimit(3);
    }

    /**
     * Requires the adapter to have at least three pages, because getTabAt returns null past the
     * last tab and the results are used unchecked. Each label is inflated from the same layout
     * with no parent, so that layout's root must be a TextView.
     */
    private void initTabLayout() {
        TabLayout.Tab tabOne = tlTransferClient.getTabAt(0);
        TextView textView1 = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.include_my_product_tab, null);
        textView1.setText(FieldConverter.getString(R.string.transfer_client_phone_tab));
        tabOne.setCustomView(textView1);

        TabLayout.Tab tabTwo = tlTransferClient.getTabAt(1);
        TextView textView2 = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.include_my_product_tab, null);
        textView2.setText(FieldConverter.getString(R.string.transfer_client_card_tab));
        tabTwo.setCustomView(textView2);

        TabLayout.Tab tabThree = tlTransferClient.getTabAt(2);
        TextView textView3 = (TextView) LayoutInflater.from(getBaseActivity()).inflate(R.layout.include_my_product_tab, null);
        textView3.setText(FieldConverter.getString(R.string.transfer_client_account_tab));
        tabThree.setCustomView(textView3);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_client_main;
    }

    @Override
    protected void onRetry2() {

    }

    /**
     * No progress view of its own for this screen.
     */
    @Nullable
    @Override
    protected ProgressView createProgressView() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Needs initAdapters to have run in onViewCreated, so it is skipped if the view was never
        // created.
        if (mClientMainAdapter != null) {
            mClientMainAdapter.destroyAllItem(vpTransferClient);
        }
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initAdapters();
    }
}
