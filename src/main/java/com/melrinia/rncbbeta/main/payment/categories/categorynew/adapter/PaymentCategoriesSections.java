package com.melrinia.rncbbeta.main.payment.categories.categorynew.adapter;

import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentCategory;
import com.melrinia.rncbbeta.dataclasses.payment.PaymentProvider;
import com.melrinia.rncbbeta.dataclasses.payment.SupportPaymentCategory;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;

import java.util.List;

/**
 * A RecyclerView section with a header row and item rows, for the sectioned RecyclerView adapter
 * library. The constructor looks at the element types of the given list and keeps it as one of
 * three typed lists. The count and bind methods then go by whichever of those lists is set. Item
 * images are loaded with Fresco after the same URI is evicted from its memory and disk caches. A
 * tap on an item is passed to one of three listeners, and the matching setter must have been
 * called before any tap.
 */
public class PaymentCategoriesSections<T> extends Section {
    private String title;
    private List<SupportPaymentCategory> categories;
    private List<PaymentProvider> providers;
    private List<PaymentCategory> paymentCategories;
    private CategoryClickListener listener;
    private ProviderClickListener providerClickListener;
    private MelriniaCategoryClickListener melriniaCategoryClickListener;

    /**
     * Both layouts are fixed here, so every section built by this class uses the same header and
     * item rows.
     */
    public PaymentCategoriesSections(String title, List<T> items) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.row_payment_category_item)
                .headerResourceId(R.layout.row_payment_category_header)
                .build());

        this.title = title;
        // If items is null or empty, or holds no element of a known type, no list is set and the
        // section reports zero items. Null elements fail every instanceof check and are passed
        // over. The whole list is then cast to the first known type found, so the list must hold
        // that one type only.
        if (items != null) {
            // the list type is taken from the first element of a known type
            for (T item : items) {
                if (item instanceof SupportPaymentCategory) {
                    categories = (List<SupportPaymentCategory>) items;
                    break;
                } else if (item instanceof PaymentProvider) {
                    providers = (List<PaymentProvider>) items;
                    break;
                }
                else if (item instanceof PaymentCategory) {
                    paymentCategories = (List<PaymentCategory>) items;
                    break;
                }
            }
        }
    }

    @Override
    public int getContentItemsTotal() {
        // The constructor sets at most one of the three lists, so this chain just returns the size
        // of whichever list is set.
        return categories != null ? categories.size() :
                providers != null ? providers.size() :
                paymentCategories != null ? paymentCategories.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

        // If the title is null, the title view is hidden and the divider is hidden too.
        headerViewHolder.tvTitle.setText(title != null ? title : "");
        headerViewHolder.tvTitle.setVisibility(title != null ? View.VISIBLE : View.GONE);
        // The divider shows only when the title matches the payment_category_payments string
        // resource, ignoring case. For example, a title that differs only in letter case from that
        // resource still shows the divider.
        headerViewHolder.vDivider.setVisibility(title != null &&
                                                title.equalsIgnoreCase(FieldConverter.getString(R.string.payment_category_payments)) ?
                                                View.VISIBLE : View.GONE);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // Only the list set by the constructor is read here, so pos indexes that list. If the
        // element is null, it is skipped and the recycled views keep what an earlier bind set.
        if (categories != null) {
            SupportPaymentCategory category = categories.get(pos);
            if (category!=null){
                itemViewHolder.tvName.setText(category.getName());
                // A remote icon takes priority. Without one, the listed local types use the
                // category's own icon resource. Any other type gets the generic payment drawable.
                if (category.icon != null) {
                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                    // The URI is evicted from the memory cache and the disk cache before it is
                    // set. Because of this, Fresco fetches the image again on every bind instead
                    // of reusing a cached copy.
                    imagePipeline.evictFromMemoryCache(Uri.parse("https://static.example/" + category.icon));
                    imagePipeline.evictFromDiskCache(Uri.parse("https://static.example/" + category.icon));
                    itemViewHolder.ivImage.setImageURI("https://static.example/" + category.icon);
                } else if (category.type.equals("client") || category.type.equals("transfer") ||
                        category.type.equals("select_type_transfer") ||
                        category.type.equals("card_to_card") || category.type.equals("request_money") ||
                        category.type.equals("template") || category.type.equals("sbp") ||
                        category.type.equals("qr")) {
                    itemViewHolder.ivImage.setImageResource(category.getIcon());
                } else {
                    itemViewHolder.ivImage.setImageResource(R.drawable.ic_payment_operation);
                }

                // setListener must have been called before a tap; otherwise listener is null when
                // the lambda runs.
                itemViewHolder.itemView.setOnClickListener(v -> listener.onClick(category));
            }
        } else if (providers != null){
            PaymentProvider provider = providers.get(pos);
            if (provider!=null){

                itemViewHolder.tvName.setText(provider.getName());

                ImagePipeline imagePipeline = Fresco.getImagePipeline();
                // The last two path segments are the provider's category name and recipient name,
                // put in by String.format without encoding. The same URI is evicted and then
                // loaded, as for remote category icons.
                imagePipeline.evictFromMemoryCache(Uri.parse(String.format("https://mobile.example/prest-api/public/i/struct_payment/%s/%s", provider.getCategoryName(), provider.getRecipientName())));
                imagePipeline.evictFromDiskCache(Uri.parse(String.format("https://mobile.example/prest-api/public/i/struct_payment/%s/%s", provider.getCategoryName(), provider.getRecipientName())));
                itemViewHolder.ivImage.setImageURI(String.format("https://mobile.example/prest-api/public/i/struct_payment/%s/%s", provider.getCategoryName(), provider.getRecipientName()));

                // setProviderClickListener must have been called before a tap.
                itemViewHolder.itemView.setOnClickListener(v -> providerClickListener.onProviderClick(provider));
            }
        } else if (paymentCategories != null){
            PaymentCategory category = paymentCategories.get(pos);
            if (category != null){

                itemViewHolder.tvName.setText(category.getName());

                // A null or empty picture URL falls back to a local drawable chosen by the
                // category name. Only the transfer, select_type_transfer and client names get
                // their own drawables; any other name gets the no-image drawable.
                if (category.getPictureUrl() == null || category.getPictureUrl().isEmpty()) {
                    switch (category.getCategoryName()) {
                        case "transfer":
                            itemViewHolder.ivImage.setImageResource(R.drawable.ic_transfer_category);
                            break;
                        case "select_type_transfer":
                            itemViewHolder.ivImage.setImageResource(R.drawable.ic_ruble_category);
                            break;
                        case "client":
                            itemViewHolder.ivImage.setImageResource(R.drawable.ic_client_category);
                            break;
                        default:
                            itemViewHolder.ivImage.setImageResource(R.drawable.ic_payment_no_image);
                            break;
                    }
                } else {
                    ImagePipeline imagePipeline = Fresco.getImagePipeline();
                    // The picture URL is added straight after the base with no separator, so it
                    // has to bring its own leading slash.
                    imagePipeline.evictFromMemoryCache(Uri.parse("https://mobile.example/prest-api/public" + category.getPictureUrl()));
                    imagePipeline.evictFromDiskCache(Uri.parse("https://mobile.example/prest-api/public" + category.getPictureUrl()));
                    itemViewHolder.ivImage.setImageURI("https://mobile.example/prest-api/public" + category.getPictureUrl());

                }
                // Requires setMelriniaCategoryClickListener to have been called before a click.
                itemViewHolder.itemView.setOnClickListener(v -> melriniaCategoryClickListener.onMelriniaCategoryClick(category));

            }
        }
    }

    /**
     * Holds the header row's title and divider views, looked up once when the holder is created.
     */
    private class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvTitle;
        private final View vDivider;

        HeaderViewHolder(View itemView) {
            super(itemView);

            tvTitle = itemView.findViewById(R.id.tv_title);
            vDivider = itemView.findViewById(R.id.v_divider);
        }
    }

    /**
     * Holds the item row's name text and its Fresco image view, which both the remote-URI and the
     * local-resource loading paths use.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvName;
        private final SimpleDraweeView ivImage;

        ItemViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_name);
            ivImage = itemView.findViewById(R.id.iv_image);
        }
    }

    /**
     * Used for rows built from SupportPaymentCategory items.
     */
    public interface CategoryClickListener {
        void onClick(SupportPaymentCategory category);
    }

    public void setListener(CategoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * Used for rows built from PaymentProvider items.
     */
    public interface ProviderClickListener {
        void onProviderClick(PaymentProvider provider);
    }

    public void setProviderClickListener(ProviderClickListener providerClickListener) {
        this.providerClickListener = providerClickListener;
    }

    /**
     * Used for rows built from PaymentCategory items.
     */
    public interface MelriniaCategoryClickListener {
        void onMelriniaCategoryClick(PaymentCategory category);
    }

    public void setMelriniaCategoryClickListener(MelriniaCategoryClickListener melriniaCategoryClickListener) {
        this.melriniaCategoryClickListener = melriniaCategoryClickListener;
    }
}
