/*
 * Hosts the payment-provider list screen: reads the category, source account, sum and template
 * flag from the launching intent into fields, then copies them into a bundle for
 * PaymentProviderFragment, which it places in the container. Callers must put extras under the key
 * constants below, and onCreate must read them before the fragment is built, because createBundle
 * only copies the fields.
 */
package com.melrinia.rncbbeta.main.payment.provider.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentCategory;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class PaymentProviderActivity extends BaseBackContainerActivity {
    /**
     * Категория
     */
    public static final String CATEGORY = "PaymentProviderActivity.CATEGORY";
    /**
     * Счет откуда отправляем
     */
    public static final String SOURCE_PRODUCT = "PaymentCategoryActivity.SOURCE_PRODUCT";
    /**
     * Сумма
     */
    public static final String SUM = "PaymentProviderActivity.SUM";
    /**
     * Создание шаблона {@code boolean}
     */
    public static final String CREATE_TEMPLATE_MODE = "PaymentCategoryActivity.CREATE_TEMPLATE_MODE";

    //Переменные//////////////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Категория
     */
    private PaymentCategory mCategory;
    /**
     * Счет откуда отправляем платеж
     */
    private BaseProduct mSourceProduct;
    /**
     * Сумма
     */
    private int sum;
    /**
     * Флаг создания шаблона
     */
    private boolean isCreateTemplateMode;

    //OnCreate////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base activity is set up before the title is set and the fragment is placed in its
        // container.
        super.onCreate(savedInstanceState);
        setTitle(FieldConverter.getString(R.string.payment_category_title_screen));
        // This runs on every creation, including recreation, so the fields are filled even when no
        // new fragment is opened.
        getExtras();
        // On recreation the fragment manager restores the fragment, so opening it again would add
        // a second copy.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    //Extras//////////////////////////////////////////////////////////////////////////////////////////
    /**
     * Получение входных данных
     */
    private void getExtras() {
        // Without extras every field keeps its default: null category and product, sum 0, template
        // mode false; the same defaults apply to any single missing key.
        if (getIntent().getExtras() != null) {
            mCategory = getIntent().getExtras().getParcelable(CATEGORY);
            mSourceProduct = getIntent().getExtras().getParcelable(SOURCE_PRODUCT);
            sum = getIntent().getExtras().getInt(SUM);
            isCreateTemplateMode = getIntent().getExtras().getBoolean(CREATE_TEMPLATE_MODE);
        }
    }

    //Bundle//////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private Bundle createBundle() {
        // Values are copied under the fragment's own keys, which differ from the activity keys, so
        // the fragment never reads the activity's extras directly.
        Bundle bundle = new Bundle();
        bundle.putParcelable(PaymentProviderFragment.CATEGORY, mCategory);
        bundle.putParcelable(PaymentProviderFragment.SOURCE_PRODUCT, mSourceProduct);
        bundle.putInt(PaymentProviderFragment.SUM, sum);
        bundle.putBoolean(PaymentProviderFragment.CREATE_TEMPLATE_MODE, isCreateTemplateMode);
        return bundle;
    }

    //Открытие фрагмента/////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Открытие фрагмента
     */
    protected void openFragment() {
        // Replace drops any fragment already in R.id.container; commitAllowingStateLoss does not
        // throw if the activity state is already saved, but then the transaction can be lost on
        // restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, getScreenCreator().newInstance(PaymentProviderFragment.class, createBundle())).commitAllowingStateLoss();
    }
}
