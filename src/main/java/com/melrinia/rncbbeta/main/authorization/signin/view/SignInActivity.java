/*
 * Hosts the PIN sign-in screen. On first creation it reads a boolean flag from the launching
 * intent, copies it into a bundle under the fragment's own key and places a SignInFragment in the
 * container. Before that it shows the toolbar icon and recolours the status bar and toolbar
 * according to the API level. getExtras writes the flag field and createBundle reads it, so the
 * extras must be read before the fragment is opened.
 */
package com.melrinia.rncbbeta.main.authorization.signin.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * <p>
 * Activity окна авторизации приложения.
 * </p>
 */
public class SignInActivity extends BaseBackContainerActivity {
    /**
     * Ключ для хранения в {@link Bundle} об авторизации пользователя.
     */
    public static final String IS_NO_FIRST_AUTH = "SignInActivity." + "IS_NO_FIRST_AUTH";

    /**
     * Флаг авторизации пользователя
     */
    private boolean isNoFirsAuth;

    /**
     * Заполнение {@link Bundle} данными для дочерних элементов страницы.
     *
     * @return {@link Bundle}
     */
    private Bundle createBundle() {
        // The value is stored under SignInFragment's key rather than this class's
        // IS_NO_FIRST_AUTH, because the fragment reads only its own key in getArgs.
        Bundle args = new Bundle();
        args.putBoolean(SignInFragment.IS_NO_FIRST_AUTH, isNoFirsAuth);
        return args;
    }

    /**
     * Получение дополнительной информации для старта страницы
     */
    private void getExtras() {
        // Without extras, the flag keeps its default of false.
        if (getIntent().getExtras() != null) {
            isNoFirsAuth = getIntent().getExtras()
                    .getBoolean(IS_NO_FIRST_AUTH);
        }
    }

    /**
     * Настройка цвета статус бара и тулбара
     */

    private void initToolbar() {

        // API 23 matches this branch, so the light-status-bar branch below applies only from API
        // 24 up. Below API 21 neither branch runs and the status bar colour is left unchanged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        toolbar.setBackgroundColor(Color.WHITE);
        // The tint uses SRC_ATOP, so the icon's shape is kept and its visible pixels take the
        // turquoise colour.
        if (toolbar.getNavigationIcon() != null)
            toolbar.getNavigationIcon().setColorFilter(
                    FieldConverter.getColor(R.color.turquoiseBlue),
                    PorterDuff.Mode.SRC_ATOP);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showIconToolbar(true);
        initToolbar();
        getExtras();
        // On recreation the fragment manager restores the existing fragment, so a new one is
        // created only on first launch; replacing it would discard the restored instance.
        if (savedInstanceState == null)
            openFragment();
    }

    protected void openFragment() {
        FragmentManager fm = getSupportFragmentManager();
        SignInFragment fragment = getScreenCreator()
                .newInstance(SignInFragment.class, createBundle());
        fm.beginTransaction()
                .replace(R.id.container, fragment)
                .commitAllowingStateLoss();
    }
}
