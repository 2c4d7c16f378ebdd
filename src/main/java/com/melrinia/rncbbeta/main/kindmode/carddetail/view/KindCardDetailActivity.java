/*
 * Hosts the kind-mode card detail screen. On creation it reads the card and its limits from the
 * launching intent, colours the toolbar and status bar from the stored theme and sets the title.
 * On a first launch it places a KindCardDetailFragment into the container, with those values
 * re-packed under the fragment's own argument keys. initToolbarAndStatusBar is package-private
 * because that fragment calls it back when it applies its theme.
 */
package com.melrinia.rncbbeta.main.kindmode.carddetail.view;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindCardLimits;
import com.melrinia.rncbbeta.dataclasses.kind_mode.KindTheme;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.storage.AppStorage;

public class KindCardDetailActivity extends BaseBackContainerActivity {
    /**
     * Intent extra keys read by getExtras; the fragment uses its own, different keys for the same
     * values.
     */
    public final static String CHILD_CARD_LIMITS =
            "KindCardDetailActivity.CHILD_CARD_LIMITS";
    public final static String CARD =
            "KindCardDetailActivity.CARD";
    private Card mCard;
    private KindCardLimits mKindCardLimits;

    /**
     * Leaves both fields null when the intent carries no extras, and openFragment then passes
     * those nulls on to the fragment.
     */
    private void getExtras() {
        if (getIntent().getExtras() != null) {
            mKindCardLimits = getIntent().getParcelableExtra(CHILD_CARD_LIMITS);
            mCard = getIntent().getParcelableExtra(CARD);
        }
    }

    void initToolbarAndStatusBar() {
        KindTheme theme = new KindTheme(AppStorage.getIntValue("KIND_THEME",
                this));
        // setStatusBarColor exists only from API 21, so older devices get just the toolbar
        // background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(FieldConverter.getColor(theme.getThemeToolbarColor()));
        }
        setToolBarBackground(FieldConverter.getDrawable(theme.getThemeToolbarColor()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getExtras();
        initToolbarAndStatusBar();
        setTitle(FieldConverter.getString(R.string.child_mode_card_detail_title));
        // On recreation the fragment manager restores the fragment it already holds, so replacing
        // it again would swap in a new instance and drop that restored state.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    protected void openFragment() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(KindCardDetailFragment.CHILD_CARD_LIMITS, mKindCardLimits);
        bundle.putParcelable(KindCardDetailFragment.CARD, mCard);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        R.id.container,
                        getScreenCreator().newInstance(KindCardDetailFragment.class, bundle))
                .commitAllowingStateLoss();
    }
}
