/*
 * Connects ChooseImageDialog to its inflated layout. The constructor looks up the three option
 * rows by id, stores each in the dialog's fields, and attaches a click listener that calls the
 * dialog's onViewClicked. It keeps its own references to those rows so that unbind can detach the
 * listeners and null the fields when the dialog's view is destroyed.
 */
package com.melrinia.rncbbeta.main.userprofile.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class ChooseImageDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a non-null value means the bindings are still live.
   */
  private ChooseImageDialog target;

  private View makePhotoView;

  private View getFromGalleryView;

  private View removePhotoView;

  @UiThread
  public ChooseImageDialog_ViewBinding(ChooseImageDialog target, View source) {
    this.target = target;

    View view;
    // The description names the field and method for the error raised if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.ll_make_photo, "field 'llMakePhoto' and method 'onViewClicked'");
    target.llMakePhoto = Utils.castView(view, R.id.ll_make_photo, "field 'llMakePhoto'", LinearLayout.class);
    makePhotoView = view;
    // ButterKnife's debouncing listener filters rapid repeated taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_from_gallery, "field 'llGetFromGallery' and method 'onViewClicked'");
    target.llGetFromGallery = Utils.castView(view, R.id.ll_get_from_gallery, "field 'llGetFromGallery'", LinearLayout.class);
    getFromGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_remove_photo, "field 'llRemovePhoto' and method 'onViewClicked'");
    target.llRemovePhoto = Utils.castView(view, R.id.ll_remove_photo, "field 'llRemovePhoto'", LinearLayout.class);
    removePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseImageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a second unbind call fails the check above instead of
    // touching nulled views.
    this.target = null;

    target.llMakePhoto = null;
    target.llGetFromGallery = null;
    target.llRemovePhoto = null;

    // Removing the listeners stops the rows from calling back into a dialog whose view is gone.
    makePhotoView.setOnClickListener(null);
    makePhotoView = null;
    getFromGalleryView.setOnClickListener(null);
    getFromGalleryView = null;
    removePhotoView.setOnClickListener(null);
    removePhotoView = null;
  }
}
