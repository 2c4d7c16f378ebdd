/*
 * Hosts the detail screen for one transfer request. It reads the direction flag, the request id
 * and the parcelled request from the launching intent, and titles the screen by direction. On
 * first creation it places the detail fragment into the container, passing the same three values
 * under the fragment's own keys; the fragment, not this class, loads and shows the data.
 */
package com.melrinia.rncbbeta.main.requestmoney.detail.view;

import android.os.Bundle;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.requestmoney.RequestMoney;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class RequestMoneyDetailActivity extends BaseBackContainerActivity {
    public static final String REQUEST_MONEY_DATA = "RequestMoneyDetailActivity.REQUEST_MONEY_DATA";
    public static final String IS_INPUT_REQUEST = "RequestMoneyDetailActivity.IS_INPUT_REQUEST";
    public static final String REQUEST_MONEY_ID = "RequestMoneyDetailActivity.REQUEST_MONEY_ID";

    private boolean isInputRequest; // Является ли запрос на перевод входящим.
    private long mId; // Идентификатор запроса на перевод.
    private RequestMoney mRequestMoney; // Запрос на перевод.

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setTitle, because the title depends on isInputRequest; with no extras
        // the fields keep false, 0 and null, so the outgoing title is shown.
        getExtras();
        setTitle(FieldConverter.getString(isInputRequest ? R.string.request_money_input_screen_title : R.string.request_money_output_screen_title));
        // After recreation the fragment manager restores the existing fragment, so replacing it
        // again would throw away that restored state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    /**
     * Получает данные, переданные в активити.
     */
    private void getExtras() {
        if (getIntent().getExtras() != null) {
            isInputRequest = getIntent().getExtras().getBoolean(IS_INPUT_REQUEST);
            mId = getIntent().getExtras().getLong(REQUEST_MONEY_ID);
            mRequestMoney = getIntent().getExtras().getParcelable(REQUEST_MONEY_DATA);
        }
    }

    /**
     * Открывает фрагмент детальной информации.
     */
    protected void openFragment() {
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container,
                        getScreenCreator().newInstance(RequestMoneyDetailFragment.class, createBundle())).commitAllowingStateLoss();
    }

    /**
     * Создает контейнер с данными для фрагмента с деталями.
     *
     * @return - контейнер с данными.
     */
    private Bundle createBundle() {
        // Copies the values from the activity keys to the fragment keys, which are different
        // strings.
        Bundle bundle = new Bundle();
        bundle.putBoolean(RequestMoneyDetailFragment.IS_INPUT_REQUEST, isInputRequest);
        bundle.putLong(RequestMoneyDetailFragment.REQUEST_MONEY_ID, mId);
        bundle.putParcelable(RequestMoneyDetailFragment.REQUEST_MONEY_DATA, mRequestMoney);
        return bundle;
    }

}
