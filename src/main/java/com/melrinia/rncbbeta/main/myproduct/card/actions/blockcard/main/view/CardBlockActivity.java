/*
 * Hosts the card-block screen. It reads a Card and a CardBlockContent from the launching intent's
 * extras and restyles the status bar and toolbar. On a fresh start it places a CardBlockFragment
 * in the container, passing the two values under the fragment's own keys. When the activity is
 * recreated with saved state, no fragment is added, so the one the fragment manager restored is
 * kept instead of being replaced.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.blockcard.main.view;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.activity.BaseBackContainerActivity;
import com.melrinia.rncbbeta.dataclasses.cardblock.CardBlockContent;
import com.melrinia.rncbbeta.dataclasses.myproduct.card.Card;
import com.melrinia.rncbbeta.utils.FieldConverter;

public class CardBlockActivity extends BaseBackContainerActivity {

  /**
   * Intent extra keys that getExtras reads; callers must put the card and the document under
   * exactly these names.
   */
  public static final String CARD_BLOCK_ACTIVITY_CARD = "CardBlockActivity.CARD_BLOCK_ACTIVITY_CARD";
  public static final String CARD_BLOCK_ACTIVITY_DOC = "CardBlockActivity.CARD_BLOCK_ACTIVITY_DOC";

  private Card mCard;
  private CardBlockContent doc;

  /**
   * Copies the two fields under the fragment's keys; if the intent had no extras, both values are
   * null.
   */
  private Bundle createBundle() {
    Bundle bundle = new Bundle();
    bundle.putParcelable(CardBlockFragment.CARD_BLOCK_FRAGMENT_CARD, mCard);
    bundle.putParcelable(CardBlockFragment.CARD_BLOCK_FRAGMENT_DOC, doc);
    return bundle;
  }

  /**
   * The fields stay null when the intent carries no extras at all.
   */
  private void getExtras() {
    if (getIntent().getExtras() != null) {
      mCard = getIntent().getExtras().getParcelable(CARD_BLOCK_ACTIVITY_CARD);
      doc = getIntent().getExtras().getParcelable(CARD_BLOCK_ACTIVITY_DOC);
    }
  }

  private void initToolbarAndStatusBar() {
    // API 21 to 23 inclusive take this branch, since the upper bound includes M; so SDK 23 gets
    // the turquoise bar, and only SDK 24 and up reach the light-icon white bar. Below 21, neither
    // branch runs.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
      getWindow().setStatusBarColor(FieldConverter.getColor(R.color.turquoiseBlueTwo));
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      getWindow().setStatusBarColor(FieldConverter.getColor(R.color.white));
    }
    setTitle("");
    toolbar.setBackgroundColor(Color.WHITE);
    // The navigation icon is null when no back icon is set, so the tint is applied only if there
    // is one.
    if (toolbar.getNavigationIcon() != null) {
      toolbar.getNavigationIcon().setColorFilter(FieldConverter.getColor(R.color.turquoiseBlueTwo), PorterDuff.Mode.SRC_ATOP);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initToolbarAndStatusBar();
    getExtras();
    if (savedInstanceState == null) {
      openFragment();
    }
  }

  /**
   * commitAllowingStateLoss does not throw if the state was already saved, but the transaction can
   * then be lost.
   */
  protected void openFragment() {
    getSupportFragmentManager()
            .beginTransaction()
            .replace(R.id.container, getScreenCreator().newInstance(CardBlockFragment.class, createBundle()))
            .commitAllowingStateLoss();
  }
}
