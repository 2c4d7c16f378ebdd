/*
 * Abstract RelativeLayout base that, during construction, builds a view component from the
 * application's config-persistent component and gives it to the subclass to inject, then calls a
 * ready hook. On detach, the subclass hook runs before the superclass detaches.
 */
package com.melrinia.rncbbeta.base.block;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.di.component.ViewComponent;
import com.melrinia.rncbbeta.di.module.ViewModule;

public abstract class BaseMvpBlockView extends RelativeLayout {

  private ViewComponent mViewComponent;

  public BaseMvpBlockView(Context context) {
    super(context);
    initViewComponent();
  }

  public BaseMvpBlockView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViewComponent();
  }

  public BaseMvpBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViewComponent();
  }

  /**
   * Because this runs from the constructor, subclass fields are not initialized yet when
   * injectViewComponent and onViewComponentReady are called.
   */
  protected void initViewComponent() {
    if (mViewComponent == null) {
      mViewComponent = App.get(getContext())
          .getComponent()
          .configPersistentComponent()
          .viewComponent(new ViewModule(this));
    }
    injectViewComponent(mViewComponent);
    onViewComponentReady();
  }

  protected abstract void onViewComponentReady();

  protected abstract void injectViewComponent(ViewComponent viewComponent);

  @Override
  protected void onDetachedFromWindow() {
    onViewDetached();
    super.onDetachedFromWindow();
  }

  protected abstract void onViewDetached();
}
