package com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.payment.createtemplate.view.CreateTemplateActivity;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.ITransferOwnAccountSuccessContract;
import com.melrinia.rncbbeta.main.transfer.own.account.transfersuccess.presenter.TransferOwnAccountSuccessPresenter;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * Фрагмент экрана успешного перевода между своими счетами.
 */
public class TransferOwnAccountSuccessFragment extends BaseMvpFragment implements ITransferOwnAccountSuccessContract.View {

    /**
     * Перемнная для Presenter'а используемого только в данном классе.
     * Аннотация @Inject позволит Dagger2 самостоятельно обеспечить Presenter'ом
     */
    @Inject
    ITransferOwnAccountSuccessContract.Presenter presenter;

    /**
     * Getter Presenter'а: создает его при отсутствии и присоединяет View, если она не присоединена
     */
    private ITransferOwnAccountSuccessContract.Presenter getPresenter() {
        // Falls back to a direct instance when injection has not run yet.
        if (presenter == null) {
            presenter = new TransferOwnAccountSuccessPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * Метод присоединения Presenter'а фрагменту, если ранее присоединено не было.
     */
    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            // getPresenter has already attached the view, so this branch never runs in practice.
            presenter.attachView(this);
        }
    }

    /**
     * Метод отсоединения Presenter'а от фрагмента.
     */
    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Nulled so that the next getPresenter call after tearDown builds a new presenter.
        presenter = null;
    }

    /**
     * Метод инжекции зависимостей.
     */
    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    /**
     * Используется для вызова тега фрагмента
     */
    @Override
    public String getFragmentTag() {
        return TransferOwnAccountSuccessFragment.class.getName();
    }

    /**
     * Метод отработки результата с дочерних активити, которые были открыты с данного.
     *
     * @param requestCode - код запроса, с которым была открыта дочерняя активити
     * @param resultCode  - код результата, возвращенный дочерней активити
     * @param data        - данные, возвращенные дочерней активити
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1185 is the request code used to open the template creation screen below.
        if (requestCode == Constants.START_CREATE_TEMPLATE_SCREEN) {
            switch (resultCode) {
                // Template saved: close this screen with the success result.
                case Constants.RESULT_CREATE_TEMPLATE_SCREEN: {
                    transferSuccess();
                    break;
                }
                case Constants.RESULT_EXIT: {
                    // Results 11112 and 11113 pass session loss on to the base fragment; any other
                    // code is ignored.
                    logout();
                    break;
                }
                case Constants.RESULT_LOGOUT: {
                    unAuthorized();
                    break;
                }
            }
        }
    }

    /**
     * Сохранение состояний фрагмента.
     *
     * @param outState - Bundle для хранения данных
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes first, so its data goes into the same bundle the base class then
        // saves.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Обработка нажатий на кнопку завершения и на создание шаблона.
     */
    @OnClick({R.id.btn_payment_success, R.id.ll_create_template})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_payment_success: {
                transferSuccess();
                break;
            }
            case R.id.ll_create_template: {
                Bundle bundle = new Bundle();
                // The operation type tells the template screen to build the template from the
                // transfer response.
                bundle.putString("CreateTemplateActivity.OPERATION_TYPE", "transfer_response");
                getScreenCreator().startActivity(this, getBaseActivity(), CreateTemplateActivity.class, bundle, Constants.START_CREATE_TEMPLATE_SCREEN);
                break;
            }
        }
    }

    /**
     * После создания View передает сохраненное состояние Presenter'у.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getPresenter().onCreate(savedInstanceState);
    }

    /**
     * Метод завершения экрана с результатом успешного перевода
     */
    @Override
    public void transferSuccess() {
        // Result 10040 matches the one set in the activity's onBackPressed.
        getBaseActivity().setResult(Constants.RESULT_TRANSFER_OWN_ACCOUNT_SUCCESS_SCREEN);
        getBaseActivity().finish();
    }

    /**
     * Метод для подставления layout в фрагмент.
     *
     * @return R.layout.fragment_payment_success - Layout экрана успешности выполнения операции.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_payment_success;
    }

    /**
     * Меод создания прогресса загрузки
     *
     * @return null - прогресс на данном экране не используется
     */
    @Override
    protected ProgressView createProgressView() {
        // With null here, no progress view is shown on this screen.
        return null;
    }

    /**
     * Не используется в данном классе.
     */
    @Override
    protected void onRetry2() {
    }

}
