/*
 * Abstract block view that inflates a shared frame holding a progress area and a content area,
 * puts the subclass's content view inside it, and switches between the two areas as loading
 * proceeds. A caller drives it through startLoading, completeLoading and errorLoading, and the
 * switches run as cross-fades. While a cross-fade runs, isFinishAnimationAction is false, and
 * those three calls repost themselves every 100 ms until it is true again. initView sizes the root
 * by block type and sets the first visible area before asking for data; the reload image and
 * refreshBlockData ask again with forceUpdate true. Of the stored listeners, only the unauthorized
 * one is called here; the others sit in protected fields.
 */
package com.melrinia.rncbbeta.base.block;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.FieldConverter;

public abstract class BaseBlock extends BaseMvpBlockView implements IBaseMvpBlockView {

  /**
   * Durations are in ms: each half of a progress/content cross-fade takes 300, single show or hide
   * fades take 200, and a call waiting on a running cross-fade retries every 100.
   */
  private static final int FADE_ANIMATION_DURATION       = 300;
  private static final int FADE_VIEW_ANIMATION_DURATION  = 200;
  private static final int CHECK_ANIMATION_FINISH_DURATION  = 100;

  protected RelativeLayout rootContainer;
  protected LinearLayout   contentContainer;
  protected RelativeLayout progressContainer;
  protected FrameLayout    blockContainer;
  protected TextView       progressText;
  protected ProgressBar    loadProgressBar;
  protected ImageView      reloadImage;

  protected IBlockPressListener           blockPressListener;
  protected IFunctionalBlockPressListener functionalBlockPressListener;
  protected IBlockUnAuthorizedListener unAuthorizedListener;
  protected IBlockVisibleListener         blockVisibleListener;

  protected View blockView;

  /**
   * False only while crossFade runs; fadeHide and fadeShow never change it, so loading transitions
   * do not wait for those fades.
   */
  private boolean isFinishAnimationAction = true;

  /**
   * Each constructor calls init after the superclass constructor, which has already run
   * injectViewComponent and onViewComponentReady, so the view fields are still null during those
   * callbacks.
   */
  public BaseBlock(Context context) {
    super(context);
    init(context);
  }

  public BaseBlock(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public BaseBlock(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  /**
   * Fades content in over progress only if content is hidden. A call made mid-cross-fade is
   * delayed by 100 ms steps rather than dropped.
   */
  @Override
  public void completeLoading() {
    if (isFinishAnimationAction) {
      if (contentContainer.getVisibility() == GONE) {
        crossFade(contentContainer, progressContainer, FADE_ANIMATION_DURATION);
      }
    } else {
      new Handler().postDelayed(() -> {
        completeLoading();
      }, CHECK_ANIMATION_FINISH_DURATION);
    }
  }

  @Override
  public void errorLoading(String error) {
    // Shows the generic error string whatever text is passed, and swaps the spinner for the reload
    // image, whose tap calls initBlockData(true).
    if (isFinishAnimationAction) {
      progressText.setText(FieldConverter.getString(R.string.block_error_message));
      loadProgressBar.setVisibility(GONE);
      reloadImage.setVisibility(VISIBLE);
    } else {
      new Handler().postDelayed(() -> {
        errorLoading(error);
      }, CHECK_ANIMATION_FINISH_DURATION);
    }
  }

  /**
   * Uses the identity hash of this instance rather than any block data.
   */
  @Override
  public int getClassUniqueDeviceId() {
    return System.identityHashCode(this);
  }

  @Override
  public void hideContentViewWithAnimation() {
    // The view is set GONE only when its fade ends.
    fadeHide(contentContainer, FADE_VIEW_ANIMATION_DURATION);
  }

  @Override
  public void initView(Block block) {
    // A null block is ignored: no sizing and no data request. Layout and first visibility are set
    // before the data request, which passes forceUpdate false.
    if (block != null) {
      initBlock(block);
      initBlockData(false);
    }
  }

  @Override
  public void logout() {
    if (unAuthorizedListener != null) {
      unAuthorizedListener.logout();
    }
  }

  /**
   * Same effect as tapping the reload image.
   */
  public void refreshBlockData() {
    initBlockData(true);
  }

  public void setBlockPressListener(IBlockPressListener listener) {
    blockPressListener = listener;
  }

  public void setBlockUnAuthorizedListener(IBlockUnAuthorizedListener listener) {
    unAuthorizedListener = listener;
  }

  public void setBlockVisibleListener(IBlockVisibleListener blockVisibleListener) {
    this.blockVisibleListener = blockVisibleListener;
  }

  public void setFunctionalBlockPressListener(IFunctionalBlockPressListener functionalBlockPressListener) {
    this.functionalBlockPressListener = functionalBlockPressListener;
  }

  /**
   * Instant switch with no fade and no flag change; showProgress is its reverse.
   */
  @Override
  public void showContent() {
    progressContainer.setVisibility(GONE);
    contentContainer.setVisibility(VISIBLE);
  }

  @Override
  public void showContentWithAnimation() {
    fadeShow(contentContainer, FADE_VIEW_ANIMATION_DURATION);
  }

  @Override
  public void showProgress() {
    contentContainer.setVisibility(GONE);
    progressContainer.setVisibility(VISIBLE);
  }

  /**
   * Clears any error state first (reload image hidden, spinner shown) and sets the title from the
   * type, before choosing a transition.
   */
  @Override
  public void startLoading(int type) {
    reloadImage.setVisibility(GONE);
    loadProgressBar.setVisibility(VISIBLE);
    progressText.setText(getBlockTitle(type));
    // When both areas are hidden, progress appears at once at full alpha with no fade, and the
    // flag is reset to true.
    if (contentContainer.getVisibility() == GONE && progressContainer.getVisibility() == GONE) {
      isFinishAnimationAction = true;
      progressContainer.setAlpha(1f);
      progressContainer.setVisibility(VISIBLE);
    } else if (isFinishAnimationAction) {
      if (progressContainer.getVisibility() == GONE) {
        crossFade(progressContainer, contentContainer, FADE_ANIMATION_DURATION);
      }
    } else {
      new Handler().postDelayed(() -> {
        startLoading(type);
      }, CHECK_ANIMATION_FINISH_DURATION);
    }
  }

  @Override
  public void unAuthorized() {
    if (unAuthorizedListener != null) {
      unAuthorizedListener.unAuthorized();
    }
  }

  /**
   * Called once from the constructor through init, so it runs before subclass field initializers
   * and constructor bodies.
   */
  public abstract View getContentView(Context context);

  /**
   * forceUpdate is false on the first load from initView and true on refreshBlockData or a reload
   * tap.
   */
  public abstract void initBlockData(boolean forceUpdate);

  /**
   * The two fades run one after the other, not overlapping: outView fades to 0 and goes GONE, then
   * inView starts at alpha 0, becomes VISIBLE and fades to 1. With 300 ms each, a swap takes about
   * 600 ms, and only the end of the second fade sets the flag back to true.
   */
  private void crossFade(final ViewGroup inView, final ViewGroup outView, final int duration) {
    isFinishAnimationAction = false;
    outView.animate().alpha(0f).setDuration(duration).setListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            outView.setVisibility(GONE);
            inView.setAlpha(0f);
            inView.setVisibility(VISIBLE);
            inView.animate().alpha(1f).setDuration(duration).setListener(new AnimatorListenerAdapter() {
              @Override
              public void onAnimationEnd(Animator animation) {
                isFinishAnimationAction = true;
              }
            });
          }
        }
    );
  }

  private void fadeHide(final ViewGroup view, final int duration) {
    view.animate().alpha(0f).setDuration(duration).setListener(
        new AnimatorListenerAdapter() {
          @Override
          public void onAnimationEnd(Animator animation) {
            view.setVisibility(GONE);
          }
        }
    );
  }

  private void fadeShow(final ViewGroup view, final int duration) {
    // Alpha is zeroed before the view becomes visible so it does not flash at full opacity. The
    // null listener clears any listener left on the view's animator, such as fadeHide's, which
    // would otherwise set the view GONE when this fade ends.
    view.setAlpha(0);
    view.setVisibility(VISIBLE);
    view.animate().alpha(1f).setDuration(duration).setListener(null);
  }

  /**
   * Type 6 and any unlisted type, including 7, fall back to the default loading text.
   */
  private String getBlockTitle(int blockType) {
    switch (blockType) {
      case 5:
        return FieldConverter.getString(R.string.my_product_block_title);
      case 4:
        return FieldConverter.getString(R.string.atm_block_title);
      case 3:
        return FieldConverter.getString(R.string.exchange_rate_block_title);
      case 2:
        return FieldConverter.getString(R.string.news_block_title);
      case 1:
        return FieldConverter.getString(R.string.offer_block_title);
      case 6:
      default:
        return FieldConverter.getString(R.string.default_block_loading);
    }
  }

  private void init(Context context) {
    LayoutInflater factory = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Inflating with this as root attaches the layout's views directly to this block, and
    // blockView is this view itself.
    blockView = factory.inflate(R.layout.view_base_block, this);

    rootContainer         = blockView.findViewById(R.id.rl_block_root_container);
    contentContainer      = blockView.findViewById(R.id.ll_content_container);
    progressContainer     = blockView.findViewById(R.id.rl_progress_container);
    blockContainer        = blockView.findViewById(R.id.fl_block_container);
    progressText          = blockView.findViewById(R.id.tv_block_progress_text);
    loadProgressBar       = blockView.findViewById(R.id.pb_block_load);
    reloadImage           = blockView.findViewById(R.id.iv_block_reload);

    // The subclass content goes inside blockContainer, which makes getContentView run during
    // construction.
    blockContainer.addView(getContentView(context));

    reloadImage.setOnClickListener(view -> initBlockData(true));
  }

  private void initBlock(Block block) {
    // Heights are in dp and are converted to px with the display density. For example, type 3
    // gives 62 dp, which is 124 px at density 2.0. Type 0 and unlisted types get wrap_content.
    int height = getContentHeight(block.getBlockType());
    if (height != 0) {
      rootContainer.setLayoutParams(new RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, getResources().getDisplayMetrics())));
    } else {
      rootContainer.setLayoutParams(new RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    // block type 7 shows its content right away, the others start with the progress view
    if (block.getBlockType() == 7) {
      contentContainer.setVisibility(VISIBLE);
    } else {
      contentContainer.setVisibility(GONE);
      // Only the background changes here; progress visibility stays as the layout or an earlier
      // call left it.
      initProgressBackground(block.getBlockType());
    }

  }

  /**
   * Types with no case, such as 6 and 7, keep whatever background the progress container already
   * has.
   */
  private void initProgressBackground(int blockType) {
    switch (blockType) {
      case 5:
        progressContainer.setBackgroundResource(R.drawable.my_products_block_bg);
        break;
      case 4:
        progressContainer.setBackgroundResource(R.drawable.atm_block_bg);
        break;
      case 3:
        progressContainer.setBackgroundResource(R.drawable.exhange_rate_block_bg);
        break;
      case 2:
        progressContainer.setBackgroundResource(R.drawable.news_block_bg);
        break;
      case 1:
        progressContainer.setBackgroundResource(R.drawable.offer_block_bg);
        break;
    }
  }

  /**
   * Fixed content heights in dp by block type; 0 means no fixed height.
   */
  private int getContentHeight(int blockType) {
    switch (blockType) {
      case 5:
        return 166;
      case 4:
        return 225;
      case 3:
        return 62;
      case 2:
        return 98;
      case 1:
        return 158;
      case 6:
        return 321;
      case 7:
        return 108;
    }
    return 0;
  }

  @Override
  public void errorLoading(RequestDataException error) {
    if (isFinishAnimationAction) {
      // Network-kind errors get their own message, and any other kind gets the generic one; error
      // must be non-null because getKind is called on it.
      if (error.getKind() == RequestDataException.KIND_NETWORK) {
        progressText.setText(FieldConverter.getString(R.string.block_network_error));
      } else {
        progressText.setText(FieldConverter.getString(R.string.block_error_message));
      }
      loadProgressBar.setVisibility(GONE);
      reloadImage.setVisibility(VISIBLE);
    } else {
      new Handler().postDelayed(() -> {
        errorLoading(error);
      }, CHECK_ANIMATION_FINISH_DURATION);
    }
  }
}
