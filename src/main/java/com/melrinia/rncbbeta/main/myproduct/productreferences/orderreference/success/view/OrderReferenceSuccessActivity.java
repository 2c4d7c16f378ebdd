/*
 * Host activity for the success screen: it styles the status bar and toolbar, reads the optional
 * type extra from its intent, and on a fresh start places the success fragment in its container
 * with that type copied into the fragment's arguments. The type therefore travels from the intent
 * extra to the activity field, then to the fragment bundle, and from there to the presenter.
 */
package com.melrinia.rncbbeta.main.myproduct.productreferences.orderreference.success.view;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class OrderReferenceSuccessActivity extends BaseBackContainerActivity {

    public static final String TYPE = "OrderReferenceSuccessActivity.TYPE";

    private String type;

    void initToolbarAndStatusBar() {
        // On API 21 to 23 only the status bar colour is set; because API 23 already matches this
        // first test, the light-icon branch with a white bar runs only above 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlue));
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
        }
        toolbar.setBackgroundColor(Color.WHITE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        }
    }

    private Bundle createBundle(){
        Bundle bundle = new Bundle();
        bundle.putString(OrderReferenceSuccessFragment.TYPE, type);
        return bundle;
    }

    private void getExtra(){
        // Without extras, type stays null and the fragment receives a null string under its key.
        if(getIntent().getExtras() != null){
            type = getIntent().getStringExtra(TYPE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbarAndStatusBar();
        getExtra();
        // getExtra() has already run, so createBundle() sees the type; after a recreate the
        // fragment manager brings back the existing fragment, so a new one is added only when
        // there is no saved state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment(){
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.container, getScreenCreator().newInstance(OrderReferenceSuccessFragment.class, createBundle()))
                .commitAllowingStateLoss();
    }
}
