/*
 * Shows a mixed list of payment categories and payment providers in a RecyclerView, with one row
 * layout for each kind. getItemViewType reads each item's list type, and onCreateViewHolder turns
 * that type into a category or provider holder. onBindViewHolder then fills the holder with
 * spacing, icon and name. Icons come either from remote images loaded through Fresco or from local
 * drawables. A click on any row reports only its adapter position to the single registered
 * listener, and the caller maps that position back onto its own list.
 */
package com.melrinia.rncbbeta.main.payment.categories.category.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentCategory;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentItem;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;

import java.util.ArrayList;

public class PaymentCategoryAdapter
    extends RecyclerView.Adapter<PaymentCategoryAdapter.ViewHolder> {

  /**
   * Holds the caller's list by reference, not a copy. It is null until setData is called, and
   * during that time getItemCount reports 0.
   */
  private ArrayList<PaymentItem> mPaymentItems;

  private Context mContext;
  /**
   * Optional; while it is null, row clicks do nothing.
   */
  private OnItemClickListener mOnItemClickListener;

  public PaymentCategoryAdapter(Context context) {
    mContext = context;
  }

  @Override
  public int getItemCount() {
    return mPaymentItems == null ? 0 : mPaymentItems.size();
  }

  @Override
  public int getItemViewType(int position) {
    // The item's list type selects the row kind: 1 gives a category row and 2 gives a provider
    // row, as handled in onCreateViewHolder.
    return mPaymentItems.get(position).getListItemType();
  }

  public void setData(final ArrayList<PaymentItem> _paymentItems) {
    mPaymentItems = _paymentItems;
    // Redraws every row, because no finer change information is available.
    notifyDataSetChanged();
  }

  public void setOnItemClickListener(final OnItemClickListener _onItemClickListener){
    mOnItemClickListener = _onItemClickListener;
  }

  @Override
  public void onBindViewHolder(ViewHolder viewHolder, int position) {
      // The row kind is decided by the holder's class. That class came from this item's list type,
      // so the cast of the item below matches the holder.
      if (viewHolder instanceof ViewHolderCategory){
        final ViewHolderCategory holderCategory = (ViewHolderCategory) viewHolder;
        final PaymentCategory itemCategory = (PaymentCategory) mPaymentItems.get(position);


        // Margins are set on every bind because holders are reused across positions. Without the
        // reset, a reused first-row holder would keep its 12dp top. With 3 items, position 0 gets
        // 12dp top, position 1 gets 2dp top, and position 2 gets 2dp top and 12dp bottom. With a
        // single item, the position 0 branch wins, so there is no bottom margin.
        if (position == 0) {
          ViewGroup.MarginLayoutParams layoutParams =
              (RecyclerView.LayoutParams) holderCategory.rlPaymentCategoryContainer.getLayoutParams();
          // applyDimension converts dp to pixels using the screen density. For example, 12dp at
          // density 2.0 gives 24px, and the int cast drops any fraction.
          int top =
              (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                  mContext.getResources()
                      .getDisplayMetrics());
          layoutParams.setMargins(0, top, 0, 0);
          holderCategory.rlPaymentCategoryContainer.setLayoutParams(layoutParams);

        } else if (position == mPaymentItems.size() - 1) {
          ViewGroup.MarginLayoutParams layoutParams =
              (RecyclerView.LayoutParams) holderCategory.rlPaymentCategoryContainer.getLayoutParams();
          int top =
              (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                  mContext.getResources()
                      .getDisplayMetrics());
          int bottom =
              (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                  mContext.getResources()
                      .getDisplayMetrics());
          layoutParams.setMargins(0, top, 0, bottom);
          holderCategory.rlPaymentCategoryContainer.setLayoutParams(layoutParams);
        } else {
          ViewGroup.MarginLayoutParams layoutParams =
              (RecyclerView.LayoutParams) holderCategory.rlPaymentCategoryContainer.getLayoutParams();
          int top =
              (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                  mContext.getResources()
                      .getDisplayMetrics());
          layoutParams.setMargins(0, top, 0, 0);
          holderCategory.rlPaymentCategoryContainer.setLayoutParams(layoutParams);
        }

        initPaymentCategoryIcon(holderCategory, itemCategory);
        holderCategory.tvCategoryName.setText(itemCategory.getName());

        return;
      } else {
        final ViewHolderProvider viewHolderProvider = (ViewHolderProvider) viewHolder;
        final PaymentProvider provider = (PaymentProvider) mPaymentItems.get(position);

        // Provider rows use the same spacing rules as category rows.
        if (position == 0) {
          ViewGroup.MarginLayoutParams layoutParams =
              (RecyclerView.LayoutParams) viewHolderProvider.rlPaymentProviderContainer.getLayoutParams();
          int top =
              (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                  mContext.getResources()
                      .getDisplayMetrics());
          layoutParams.setMargins(0, top, 0, 0);
          viewHolderProvider.rlPaymentProviderContainer.setLayoutParams(layoutParams);
        } else if (position == mPaymentItems.size() - 1) {
          ViewGroup.MarginLayoutParams layoutParams =
              (RecyclerView.LayoutParams) viewHolderProvider.rlPaymentProviderContainer.getLayoutParams();
          int top =
              (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                  mContext.getResources()
                      .getDisplayMetrics());
          int bottom =
              (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                  mContext.getResources()
                      .getDisplayMetrics());
          layoutParams.setMargins(0, top, 0, bottom);
          viewHolderProvider.rlPaymentProviderContainer.setLayoutParams(layoutParams);
        } else {
          ViewGroup.MarginLayoutParams layoutParams =
              (RecyclerView.LayoutParams) viewHolderProvider.rlPaymentProviderContainer.getLayoutParams();
          int top =
              (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                  mContext.getResources()
                      .getDisplayMetrics());
          layoutParams.setMargins(0, top, 0, 0);
          viewHolderProvider.rlPaymentProviderContainer.setLayoutParams(layoutParams);
        }

        // A remote icon is used only when a recipient name is present. Its address is built from
        // the provider's category name and recipient name; otherwise the local placeholder is
        // shown.
        if (provider.getRecipientName() != null && !provider.getRecipientName()
            .isEmpty()) {

          // Removes the memory and disk copies of the image before it is set, so Fresco fetches it
          // again on each bind instead of reusing a cached copy.
          ImagePipeline imagePipeline = Fresco.getImagePipeline();
          imagePipeline.evictFromMemoryCache(Uri.parse(String.format(
              "https://api.bank.example/prest-api/public/i/struct_payment/%s/%s",
              provider.getCategoryName(),
              provider.getRecipientName())));
          imagePipeline.evictFromDiskCache(Uri.parse(String.format(
              "https://api.bank.example/prest-api/public/i/struct_payment/%s/%s",
              provider.getCategoryName(),
              provider.getRecipientName())));

          viewHolderProvider.ivProviderIcon.setImageURI(String.format(
              "https://api.bank.example/prest-api/public/i/struct_payment/%s/%s",
              provider.getCategoryName(),
              provider.getRecipientName()));
        } else {
          // Setting the placeholder explicitly also replaces a remote image left over from the
          // holder's previous use.
          viewHolderProvider.ivProviderIcon.setImageResource(R.drawable.ic_payment_no_image);
        }
        viewHolderProvider.tvProviderName.setText(provider.getName());

        return;
      }
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
    // viewType is the value returned by getItemViewType.
    switch (viewType){
      case 1:{
        // Inflate the custom layout
        View contactView = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.row_payment_category, viewGroup, false);

        return new ViewHolderCategory(contactView);
      }
      case 2:{
        // Inflate the custom layout
        View contactProviderView = LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.row_payment_provider, viewGroup, false);

        return new ViewHolderProvider(contactProviderView);
      }
    }
    return null;
  }

  /**
   * When pictureUrl is present, it is appended to the API base address. Otherwise a drawable is
   * chosen from the category name, and any unknown name falls back to the no-image placeholder. A
   * switch on a String needs a non-null category name.
   */
  private void initPaymentCategoryIcon(final ViewHolderCategory viewHolderCategory,
      final PaymentCategory paymentCategory){
    if (paymentCategory.getPictureUrl() != null
        && !paymentCategory.getPictureUrl()
        .isEmpty()) {
      viewHolderCategory.ivCategoryIcon.setImageURI("https://api.bank.example/prest-api/public" + paymentCategory.getPictureUrl());
    } else {
      switch (paymentCategory.getCategoryName()){
        case "transfer":{
          viewHolderCategory.ivCategoryIcon.setImageResource(R.drawable.ic_transfer_category);
          break;
        }
        case "select_type_transfer":{
          viewHolderCategory.ivCategoryIcon.setImageResource(R.drawable.ic_ruble_category);
          break;
        }
        case "client":{
          viewHolderCategory.ivCategoryIcon.setImageResource(R.drawable.ic_client_category);
          break;
        }
        default:{
          viewHolderCategory.ivCategoryIcon.setImageResource(R.drawable.ic_payment_no_image);
        }
      }
    }
  }

  /**
   * Common base class, so the adapter can be typed once over both row kinds.
   */
  public abstract class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(View itemView) {
      super(itemView);
    }
  }

  public class ViewHolderCategory extends ViewHolder
      implements View.OnClickListener {

    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;
    @BindView(R.id.iv_category_icon)
    SimpleDraweeView ivCategoryIcon;
    @BindView(R.id.rl_payment_category_container)
    RelativeLayout rlPaymentCategoryContainer;

    public ViewHolderCategory(View itemView) {
      super(itemView);
      // Fills the @BindView fields below from the row's view.
      ButterKnife.bind(this, itemView);

      // The whole row acts as the click target.
      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // getAdapterPosition returns NO_POSITION when the row's item has been removed or the data
      // has changed before the next layout pass.
      final int clickPosition = getAdapterPosition();
      if (clickPosition != RecyclerView.NO_POSITION){
        if (mOnItemClickListener != null){
          mOnItemClickListener.onItemClick(getAdapterPosition());
        }
      }
    }
  }

  public class ViewHolderProvider extends ViewHolder
      implements View.OnClickListener {

    @BindView(R.id.tv_provider_name)
    TextView tvProviderName;
    @BindView(R.id.iv_provider_icon)
    SimpleDraweeView ivProviderIcon;
    @BindView(R.id.rl_payment_provider_container)
    RelativeLayout rlPaymentProviderContainer;

    public ViewHolderProvider(View itemView) {
      // Like the category row: bind the fields, then make the whole row clickable.
      super(itemView);
      ButterKnife.bind(this, itemView);

      itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
      // As for category rows, a click at NO_POSITION (-1) is ignored.
      if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION){
        mOnItemClickListener.onItemClick(getAdapterPosition());
      }
    }
  }

  /**
   * Callback that receives the clicked row's adapter position.
   */
  public interface OnItemClickListener{
    void onItemClick(final int clickPosition);
  }
}
