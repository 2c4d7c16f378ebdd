package com.melrinia.rncbbeta.base.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.view.ProgressView;
import com.melrinia.rncbbeta.view.snackbar.SnackbarView;

/**
 * Screen that hosts one fragment in R.id.container under a toolbar, with a snackbar for incoming
 * messages such as SMS codes.
 */
public abstract class BaseContainerActivity extends BaseActivity {

    protected Toolbar toolbar;

    private SnackbarView snackbarView;

    @Override
    protected int getLayoutId() {
        return R.layout.base_activity_container;
    }

    @Override
    protected ProgressView createProgressView() {
        // The hosted fragment shows its own loading state.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toolbar = findViewById(R.id.toolbar);
        snackbarView = findViewById(R.id.base_snackbar);
        setSupportActionBar(toolbar);
    }

    public void setToolBarBackground(Drawable drawable) {
        toolbar.setBackground(drawable);
    }

    /**
     * Shows the message on top of the screen and hides it after the snackbar's display time.
     */
    public void showSnackbar(String message) {
        snackbarView.setMessage(message);
        snackbarView.show();
        snackbarView.autoClose(null);
    }
}
