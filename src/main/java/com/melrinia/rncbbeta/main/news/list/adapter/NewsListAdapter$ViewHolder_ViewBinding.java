/*
 * Connects a news row's ViewHolder fields to the views in its inflated layout, and later
 * disconnects them. The constructor finds each view by resource id and casts it to the field's
 * type. unbind then sets every field to null, so the holder no longer refers to the row's views.
 */
package com.melrinia.rncbbeta.main.news.list.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melrinia.rncbbeta.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class NewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewsListAdapter.ViewHolder target;

  @UiThread
  public NewsListAdapter$ViewHolder_ViewBinding(NewsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the id is absent from the layout or
    // the view has another type.
    target.rlNewsListItemRoot = Utils.findRequiredViewAsType(source, R.id.rl_news_list_item_root, "field 'rlNewsListItemRoot'", RelativeLayout.class);
    target.ivNewsIcon = Utils.findRequiredViewAsType(source, R.id.iv_news_icon, "field 'ivNewsIcon'", SimpleDraweeView.class);
    target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
    target.tvNewsDate = Utils.findRequiredViewAsType(source, R.id.tv_news_date, "field 'tvNewsDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsListAdapter.ViewHolder target = this.target;
    // target is cleared just below, before the fields, so a second unbind reaches this check and
    // throws; each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNewsListItemRoot = null;
    target.ivNewsIcon = null;
    target.tvNewsTitle = null;
    target.tvNewsDate = null;
  }
}
