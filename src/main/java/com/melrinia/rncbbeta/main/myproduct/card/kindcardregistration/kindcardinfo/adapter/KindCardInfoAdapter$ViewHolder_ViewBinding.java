/*
 * Butter Knife binding for one row holder of the kind-card info list. The constructor finds the
 * row's image, title and description views by id and stores them in the holder. unbind nulls those
 * three fields, and a second unbind throws IllegalStateException.
 */
package com.melrinia.rncbbeta.main.myproduct.card.kindcardregistration.kindcardinfo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;

public class KindCardInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
    private KindCardInfoAdapter.ViewHolder target;

    @UiThread
    public KindCardInfoAdapter$ViewHolder_ViewBinding(KindCardInfoAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view is of a different type.
        target.ivKindCardInfoImage = Utils.findRequiredViewAsType(source, R.id.iv_kind_card_info_image, "field 'ivKindCardInfoImage'", ImageView.class);
        target.tvKindCardInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_kind_card_info_title, "field 'tvKindCardInfoTitle'", TextView.class);
        target.tvKindCardInfoDescription = Utils.findRequiredViewAsType(source, R.id.tv_kind_card_info_description, "field 'tvKindCardInfoDescription'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        KindCardInfoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivKindCardInfoImage = null;
        target.tvKindCardInfoTitle = null;
        target.tvKindCardInfoDescription = null;
    }
}
