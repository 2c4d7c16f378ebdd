/*
 * Wires the views of one FAQ category card into a FaqCategoriesAdapter.ViewHolderCategory and
 * releases them again. ButterKnife.bind, called from the holder's constructor, finds this class by
 * the holder's binary name plus _ViewBinding and constructs it with the card's root view. The
 * constructor fills all eight view fields of the holder. unbind is the matching teardown and works
 * once per instance, because the first call drops the stored target.
 */
package com.melrinia.rncbbeta.main.faq.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.facebook.drawee.view.SimpleDraweeView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class FaqCategoriesAdapter$ViewHolderCategory_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private FaqCategoriesAdapter.ViewHolderCategory target;

  @UiThread
  public FaqCategoriesAdapter$ViewHolderCategory_ViewBinding(FaqCategoriesAdapter.ViewHolderCategory target,
      View source) {
    this.target = target;

    // Each lookup searches the tree under source by id and casts to the given class. The quoted
    // text names the field in the IllegalStateException raised when the view is absent or of
    // another type.
    target.rlFaqCategoryContainer = Utils.findRequiredViewAsType(source, R.id.rl_faq_category_container, "field 'rlFaqCategoryContainer'", RelativeLayout.class);
    target.sdvItemFaqCategoryIc = Utils.findRequiredViewAsType(source, R.id.sdv_item_faq_category_ic, "field 'sdvItemFaqCategoryIc'", SimpleDraweeView.class);
    target.rlItemFaqHeader = Utils.findRequiredViewAsType(source, R.id.rl_item_faq_header, "field 'rlItemFaqHeader'", RelativeLayout.class);
    target.elItemFaqCategories = Utils.findRequiredViewAsType(source, R.id.el_item_faq_categories, "field 'elItemFaqCategories'", ExpandableLayout.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_item_faq_category_arrow, "field 'ivArrow'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_faq_category_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_item_faq_category_description, "field 'tvDescription'", TextView.class);
    target.llQuestionsContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_faq_categories_question_container, "field 'llQuestionsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqCategoriesAdapter.ViewHolderCategory target = this.target;
    // Because the first call cleared target, a second call stops here with an exception instead of
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the card's views.
    target.rlFaqCategoryContainer = null;
    target.sdvItemFaqCategoryIc = null;
    target.rlItemFaqHeader = null;
    target.elItemFaqCategories = null;
    target.ivArrow = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.llQuestionsContainer = null;
  }
}
