package com.melrinia.rncbbeta.main.settings.passreset.infopassreset.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.settings.passreset.infopassreset.IInfoPassResetContract;
import com.melrinia.rncbbeta.main.settings.passreset.infopassreset.presenter.InfoPassResetPresenter;
import com.melrinia.rncbbeta.main.settings.passreset.smspassreset.view.PassResetActivity;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

/**
 * Фрагмент информации перевода смены пароля с помощью сброса и отправки СМС на мобильный телефон.
 * <p>
 * InfoPassResetFragment.class
 */
public class InfoPassResetFragment extends BaseMvpFragment implements IInfoPassResetContract.View {

    // region >>>>>>>>>>>>>>>>>>>>>>>>>>>> variables block >>>>>>>>>>>>>>>>>>>>>>>>>>>>
    @Inject
    IInfoPassResetContract.Presenter presenter;
    // endregion variables block


    // region >>>>>>>>>>>>>>>>>>>>>>>>>>>> Concrete Realization >>>>>>>>>>>>>>>>>>>>>>>>>>>>

    /**
     * Метод получения Presenter.
     *
     * @return {@link #presenter}
     */
    private IInfoPassResetContract.Presenter getPresenter() {
        // Falls back to a presenter built by hand when injection has not run, so callers never get
        // null.
        if (presenter == null) {
            presenter = new InfoPassResetPresenter();
        }
        // Attaches the view only once, so repeated calls do not attach it again.
        if (!presenter.isViewAttached()) {
            presenter.attachView(InfoPassResetFragment.this);
        }
        return presenter;
    }

    /**
     * Метод создания и инициализации {@link ProgressView}.
     * <p>
     *     Если нет необходимости в {@link ProgressView}, метод возвращает null.
     * @return View - наследник {@link ProgressView}, предназначенный для отображения во время
     *             работы Activity (Download, Progress)
     */
    @Override protected ProgressView createProgressView() {
        // Null means this screen shows no progress view.
        return null;
    }



    // endregion Concrete Realization

    // region >>>>>>>>>>>>>>>>>>>>>>>>>>>> override block >>>>>>>>>>>>>>>>>>>>>>>>>>>>

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pass_reset_info;
    }

    @Override
    protected void setUp() {
        // getPresenter already attaches the view, so this check is normally false.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }

    }

    /**
     * Detaches before clearing the reference; the next getPresenter call then builds a new
     * presenter.
     */
    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }

        presenter = null;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(InfoPassResetFragment.this);
    }

    @Override
    protected void onRetry2() {

    }

    /**
     * The request code must match the case in onActivityResult, or the reset result is not
     * handled.
     */
    @OnClick(R.id.btn_reset)
    public void onClick() {
        // 1158 - код запроса сброса пароля через СМС
        getScreenCreator().startActivity(this, getBaseActivity(), PassResetActivity.class,
                Constants.START_PASS_RESET_SCREEN);
    }

    @Override
    public String getFragmentTag() {
        return InfoPassResetFragment.class.getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // получаем аргументы
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Презентер сам уже будет ждать сообщения о создании
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Сохраняем переменные
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);

    }

    /**
     * Whatever the reset screen returns, this screen closes. Only result 10161 also passes 10163
     * back to the caller.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent duplicate) {
        switch (requestCode){
            // There is no break, but this is the last case, so nothing falls through.
            case Constants.START_PASS_RESET_SCREEN:
                // закрываем каррент
                if (resultCode == Constants.RESULT_PASS_RESET_SCREEN) {
                    getBaseActivity().setResult(Constants.RESULT_INFO_PASS_RESET_SCREEN);
                    getBaseActivity().finish();
                } else {
                    getBaseActivity().finish();
                }
        }
    }



    // endregion override block

    // region >>>>>>>>>>>>>>>>>>>>>>>>>>>> utils block >>>>>>>>>>>>>>>>>>>>>>>>>>>>


    /**
     * Метод получения аргументов, пришедших во фрагмент
     */
    private void getArgs() {
        getArguments();
    }





    // endregion utils block
}
