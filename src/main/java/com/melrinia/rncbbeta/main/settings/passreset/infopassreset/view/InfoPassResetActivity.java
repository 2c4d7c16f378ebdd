package com.melrinia.rncbbeta.main.settings.passreset.infopassreset.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

/**
 * Экран информации о переводе смены пароля с помощью сброса и отправки СМС на мобильный телефон.
 * <p>
 * InfoPassResetActivity.class
 */
public class InfoPassResetActivity extends BaseBackContainerActivity {


    /**
     * Host activity that shows InfoPassResetFragment in its container.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Получаем аргументы из Intent и инициализируем компоненты
        getExtras();
        // инициализируем ToolbarAndStatusBar
        initToolbarAndStatusBar();

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            openFragment();
        }
    }


    /**
     * Метод получения аргументов, пришедших в Intent
     */
    private void getExtras() {
        getIntent().getExtras();
    }

    void initToolbarAndStatusBar() {
        // красим status bar
        //  от 21 до 23
        if ( (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                && (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) ) {
            // API 21 through 23 get a colored status bar. Because M matches here, API 23 never
            // reaches the branch below.
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        //  от 23 и выше
        } else if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
            // The light status bar flag gives dark icons, which keeps them readable on the white
            // status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }

        // красим цветом заставки navigation back
        toolbar.setBackgroundColor(Color.WHITE);
        Drawable drawable = toolbar.getNavigationIcon();
        // The toolbar may have no navigation icon, in which case there is nothing to tint.
        if (drawable != null) {
            drawable.setColorFilter(FieldConverter.getColor(R.color.turquoiseBlue), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Метод формирования {@link Bundle} из данных активити
     * @return {@link Bundle}, сформированный из данных активити.
     */
    private Bundle createBundle() {
        return new Bundle();
    }

    /**
     * Метод открытия фрагмента информации о смене пароля.
     */
    protected void openFragment() {
        // commitAllowingStateLoss lets the replace go through even after state is saved; the
        // transaction may then be lost on restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(InfoPassResetFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
