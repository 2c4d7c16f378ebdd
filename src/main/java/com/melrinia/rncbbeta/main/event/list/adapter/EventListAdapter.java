/*
 * Shows a paged list of notifications in a RecyclerView, picking one of four row layouts from each
 * notification's type string. Binding a row near the end of the list calls loadData, which asks
 * the ILoadMoreListener for page mPage. The caller answers with updateData, or with errorLoading
 * on failure. updateData appends the page and either advances mPage or stops further paging when a
 * short or empty page arrives. refresh resets this paging state and starts again from page 1. Row
 * taps and delete taps are reported by adapter position through OnItemClickListener, and the
 * delete icon shows only when setIsLogin(true) was called.
 */
package com.melrinia.rncbbeta.main.event.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.adapter.ILoadMoreListener;
import com.melrinia.rncbbeta.dataclasses.notification.Notification;
import com.melrinia.rncbbeta.dataclasses.notification.NotificationExchangeRateObject;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class EventListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_NEWS = 1;
    private static final int TYPE_COURSE = 2;
    private static final int TYPE_PRODUCT = 3;
    private static final int TYPE_MAIN = 4;

    private Context mContext;
    private List<Notification> mDataList;
    private LayoutInflater mLayoutInflater;
    private ILoadMoreListener mLoadMoreListener;
    private OnItemClickListener mOnItemClickListener;

    /**
     * isLoading blocks a second page request while one is pending. isMoreItems turns false after a
     * short page, an empty page or an error, and stops further requests.
     */
    private boolean isLoading = false;
    private boolean isMoreItems = true;

    /**
     * mPage is the page number passed to the next request and starts at 1. mItemsInPage is the
     * page size: a page with fewer items than this is taken as the last one.
     */
    private int mPage = 1;
    private int mItemsInPage = 10;
    /**
     * Controls whether each row's delete icon is visible or gone at bind time.
     */
    private boolean isLogin;

    /**
     * Both callbacks receive the adapter position of the tapped row, checked against NO_POSITION
     * before the call.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void deleteItem(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Starts with an empty list and no item click listener. Row and delete taps are ignored until
     * setOnItemClickListener is called.
     */
    public EventListAdapter(Context context, ILoadMoreListener loadMoreListener) {
        this.mContext = context;
        this.mLoadMoreListener = loadMoreListener;
        mLayoutInflater = LayoutInflater.from(mContext);
        mDataList = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Throws if position is outside mDataList, since the type comes from the item itself.
        return getTypeByName(mDataList.get(position));
    }

    /**
     * Maps the type string to a view code, for example "course" to TYPE_COURSE (2). Any string
     * outside the four known ones leaves objId at -1, which the second switch sends to TYPE_MAIN.
     * An unrecognised type therefore renders with the general layout.
     */
    private int getTypeByName(@NonNull Notification notification) {
        String objName = notification.getType();
        int objId = -1;
        switch (objName) {
            case "news":
                objId = TYPE_NEWS;
                break;
            case "course":
                objId = TYPE_COURSE;
                break;
            case "product":
                objId = TYPE_PRODUCT;
                break;
            case "general":
                objId = TYPE_MAIN;
                break;
        }
        switch (objId) {
            case TYPE_NEWS:
                return TYPE_NEWS;
            case TYPE_COURSE:
                return TYPE_COURSE;
            case TYPE_PRODUCT:
                return TYPE_PRODUCT;
            case TYPE_MAIN:
                return TYPE_MAIN;
            default:
                return TYPE_MAIN;
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_MAIN:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_main_event, parent, false);
                return new MainEventViewHolder(view);
            case TYPE_NEWS:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_news_event, parent, false);
                return new NewsEventViewHolder(view);
            case TYPE_COURSE:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_course_event, parent, false);
                return new CourseEventViewHolder(view);
            case TYPE_PRODUCT:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_product_event, parent, false);
                return new ProductEventViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Request the next page when nearing the end of the list
        if (position != 0 && !isLoading && isMoreItems) {
            // Example: with 10 items loaded, binding position 7 gives 10 - 7 = 3 and requests page
            // mPage. Position 6 gives 4 and does not request it. Position 0 never triggers, so a
            // list of three or fewer rows does not page by itself.
            if ((getItemCount() - position) <= 3) {
                loadData(false);
            }
        }

        // The holder's class, chosen in onCreateViewHolder from the view type, decides which
        // fields get filled.
        if (holder instanceof MainEventViewHolder) {
            MainEventViewHolder mainEventHolder = (MainEventViewHolder) holder;
            Notification notification = mDataList.get(position);
            if (notification != null) {
                // The creation time is shown as day.month.year, for example 05.03.2021.
                mainEventHolder.tvEventDate.setText(DateTimeUtils.formatWithPattern(notification.getCreatedAt(),
                        "dd.MM.yyyy"));
                mainEventHolder.tvEventDescription.setText(notification.getSmallBody());
                mainEventHolder.ivDeleteEvent.setVisibility(isLogin ? View.VISIBLE : View.GONE);
            }
        } else if (holder instanceof NewsEventViewHolder) {
            NewsEventViewHolder newsHolder = (NewsEventViewHolder) holder;
            Notification notification = mDataList.get(position);
            if (notification != null) {
                newsHolder.tvEventDate.setText(DateTimeUtils.formatWithPattern(notification.getCreatedAt(),
                        "dd.MM.yyyy"));
                newsHolder.tvEventDescription.setText(notification.getSmallBody());
                // The picture is set only when both nested objects exist. A non-empty image name
                // is appended to a fixed base address, while a null or empty one shows the
                // placeholder drawable. If either nested object is null, the view keeps whatever
                // image it had before.
                if (notification.getNotificationMobileObject() != null
                        && notification.getNotificationMobileObject().getNewsNotificationIDObject() != null) {
                    if (notification.getNotificationMobileObject().getNewsNotificationIDObject().getImage() != null
                            && !notification.getNotificationMobileObject().getNewsNotificationIDObject().getImage().isEmpty()) {
                        newsHolder.sdvNewsIcon.setImageURI("https://images.bank.example/"
                                + notification.getNotificationMobileObject().getNewsNotificationIDObject().getImage());
                    } else {
                        newsHolder.sdvNewsIcon.setImageResource(R.drawable.ic_no_image);
                    }
                }
                newsHolder.ivDeleteEvent.setVisibility(isLogin ? View.VISIBLE : View.GONE);
            }
        } else if (holder instanceof ProductEventViewHolder) {
            ProductEventViewHolder productEventViewHolder = (ProductEventViewHolder) holder;
            Notification notification = mDataList.get(position);
            if (notification != null) {
                productEventViewHolder.tvEventDate.setText(DateTimeUtils.formatWithPattern(notification.getCreatedAt(),
                        "dd.MM.yyyy"));
                productEventViewHolder.tvEventDescription.setText(notification.getSmallBody());
                // Same image rule as the news row, read from the product object instead.
                if (notification.getNotificationMobileObject() != null
                        && notification.getNotificationMobileObject().getProductNotificationIDObject() != null) {
                    if (notification.getNotificationMobileObject().getProductNotificationIDObject().getImage() != null
                            && !notification.getNotificationMobileObject().getProductNotificationIDObject().getImage().isEmpty()) {
                        productEventViewHolder.sdvProductIcon.setImageURI("https://images.bank.example/"
                                + notification.getNotificationMobileObject().getProductNotificationIDObject().getImage());
                    } else {
                        productEventViewHolder.sdvProductIcon.setImageResource(R.drawable.ic_no_image);
                    }
                }
                productEventViewHolder.ivDeleteEvent.setVisibility(isLogin ? View.VISIBLE : View.GONE);
            }
        } else if (holder instanceof CourseEventViewHolder) {
            CourseEventViewHolder courseEventViewHolder = (CourseEventViewHolder) holder;
            Notification notification = mDataList.get(position);
            if (notification != null) {
                courseEventViewHolder.tvEventDate.setText(DateTimeUtils.formatWithPattern(notification.getCreatedAt(),
                        "dd.MM.yyyy"));
                // For each of USD buy, USD sale, EUR buy and EUR sale, shows the new rate and
                // marks its change against the current rate through setAmountStatus. The nested
                // rate objects inside are dereferenced without null checks.
                if (notification.getNotificationMobileObject() != null
                        && notification.getNotificationMobileObject().getCourceNotificationExchangeRateObject() != null) {
                    NotificationExchangeRateObject notificationExchangeRateObject = notification.getNotificationMobileObject().getCourceNotificationExchangeRateObject();
                    courseEventViewHolder.tvUsdBuyAmount.setText(Utils.formatMoneyValue(notificationExchangeRateObject.getNewNotificationExchangeRateType().getUsdNotificationExchangeRateValue().getBuyRate()));
                    setAmountStatus(notificationExchangeRateObject.getNewNotificationExchangeRateType().getUsdNotificationExchangeRateValue().getBuyRate(),
                            notificationExchangeRateObject.getCurrentNotificationExchangeRateType().getUsdNotificationExchangeRateValue().getBuyRate(),
                            courseEventViewHolder.ivUsdBuyStatus);
                    courseEventViewHolder.tvUsdSaleAmount.setText(Utils.formatMoneyValue(notificationExchangeRateObject.getNewNotificationExchangeRateType().getUsdNotificationExchangeRateValue().getSaleRate()));
                    setAmountStatus(notificationExchangeRateObject.getNewNotificationExchangeRateType().getUsdNotificationExchangeRateValue().getSaleRate(),
                            notificationExchangeRateObject.getCurrentNotificationExchangeRateType().getUsdNotificationExchangeRateValue().getSaleRate(),
                            courseEventViewHolder.ivUsdSaleStatus);
                    courseEventViewHolder.tvEurBuyAmount.setText(Utils.formatMoneyValue(notificationExchangeRateObject.getNewNotificationExchangeRateType().getEurNotificationExchangeRateValue().getBuyRate()));
                    setAmountStatus(notificationExchangeRateObject.getNewNotificationExchangeRateType().getEurNotificationExchangeRateValue().getBuyRate(),
                            notificationExchangeRateObject.getCurrentNotificationExchangeRateType().getEurNotificationExchangeRateValue().getBuyRate(),
                            courseEventViewHolder.ivEurBuyStatus);
                    courseEventViewHolder.tvEurSaleAmount.setText(Utils.formatMoneyValue(notificationExchangeRateObject.getNewNotificationExchangeRateType().getEurNotificationExchangeRateValue().getSaleRate()));
                    setAmountStatus(notificationExchangeRateObject.getNewNotificationExchangeRateType().getEurNotificationExchangeRateValue().getSaleRate(),
                            notificationExchangeRateObject.getCurrentNotificationExchangeRateType().getEurNotificationExchangeRateValue().getSaleRate(),
                            courseEventViewHolder.ivEurSaleStatus);
                }
            }
            // Delete icon visibility is applied even when the notification at this position is
            // null.
            courseEventViewHolder.ivDeleteEvent.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Appends a single item and redraws the whole list rather than just the new row.
     */
    public void addData(Notification data) {
        mDataList.add(data);
        notifyDataSetChanged();
    }

    /**
     * Inserts at position and notifies only that row. position may equal the list size to append,
     * and a larger value throws.
     */
    public void addData(Notification data, int position) {
        mDataList.add(position, data);
        notifyItemInserted(position);
    }

    /**
     * A null list is ignored without notifying the view.
     */
    public void addData(List<Notification> data) {
        if (data != null) {
            mDataList.addAll(data);
            notifyDataSetChanged();
        }
    }

    /**
     * Only an empty list is guarded. An index outside the list still throws from List.remove.
     */
    public void deleteNotification(int position) {
        if (mDataList != null && mDataList.size() != 0) {
            mDataList.remove(position);
            notifyItemRemoved(position);
        }
    }

    @Override
    public int getItemCount() {
        // Reports zero when setData was given null, so the RecyclerView shows nothing instead of
        // failing.
        return mDataList !=null? mDataList.size() : 0;
    }



    /**
     * Empties the list but leaves paging state untouched. refresh resets that state separately.
     */
    public void reset() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps the given list itself rather than a copy. Later addData and deleteNotification calls
     * modify the caller's list.
     */
    public void setData(List<Notification> data) {
        mDataList = data;
        notifyDataSetChanged();
    }

    /**
     * Sets isLoading before asking for the page, so binds that happen while the request runs do
     * not request it again. Without a listener, isLoading stays true until updateData or
     * errorLoading resets it.
     */
    public void loadData(boolean showProgress) {
        isLoading = true;
        if(mLoadMoreListener!=null) {
            mLoadMoreListener.loadData(mPage, showProgress);
        }
    }

    /**
     * Example with page size 10: a page of 10 items advances mPage from 1 to 2 and keeps paging
     * on. A page of 4 is still appended but ends paging. An empty or null page ends paging without
     * appending anything.
     */
    public void updateData(List<Notification> data) {
        isLoading = false;
        if (data != null && data.size() != 0) {
            if (data.size() < mItemsInPage) {
                isMoreItems = false;
            } else {
                mPage++;
            }
            addData(data);
        } else {
            isMoreItems = false;
        }
    }

    /**
     * Resets paging before clearing and loading, so the request goes out for page 1 with loading
     * flags in their starting state.
     */
    public void refresh(boolean showProgress) {
        isLoading = false;
        isMoreItems = true;
        mPage = 1;
        reset();
        loadData(showProgress);
    }

    /**
     * Turning isMoreItems off stops automatic paging after a failed request until refresh is
     * called.
     */
    public void errorLoading() {
        isLoading = false;
        isMoreItems = false;
    }

    /**
     * Shows the arrow only when the rates differ, up if the new rate is higher and down otherwise.
     * For example, 27.5 against 27.4 shows the up arrow, 27.3 against 27.4 shows the down arrow,
     * and equal rates hide it. The image is still set when hidden.
     */
    private void setAmountStatus(double newValue, double oldValue, ImageView statusDrawable) {
        statusDrawable.setVisibility(newValue != oldValue ? View.VISIBLE : View.GONE);
        statusDrawable.setImageResource(newValue > oldValue ? R.drawable.ic_course_up : R.drawable.ic_course_down);
    }

    /**
     * Takes effect on rows bound afterwards. Already drawn rows keep their icon state until
     * rebound.
     */
    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public class MainEventViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_event_icon)
        ImageView ivEventIcon;
        @BindView(R.id.tv_event_title)
        TextView tvEventTitle;
        @BindView(R.id.tv_event_date)
        TextView tvEventDate;
        @BindView(R.id.rl_event_title_container)
        RelativeLayout rlEventTitleContainer;
        @BindView(R.id.tv_event_description)
        TextView tvEventDescription;
        @BindView(R.id.iv_delete_main_event)
        ImageView ivDeleteEvent;

        public MainEventViewHolder(View view) {
            super(view);
            // Fills the annotated fields from this row view and wires the delete icon's click to
            // onClick.
            ButterKnife.bind(this, view);

            // The whole row reports a tap by adapter position, skipped while the row has no
            // position, such as during removal.
            view.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }

        @OnClick({R.id.iv_delete_main_event})
        void onClick(View view) {
            // Only the delete icon is routed here. Its tap asks the listener to delete the row and
            // does not remove the item from the adapter itself.
            switch (view.getId()) {
                case R.id.iv_delete_main_event:
                    if(getAdapterPosition() != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                        mOnItemClickListener.deleteItem(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    public class NewsEventViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.iv_event_icon)
        ImageView ivEventIcon;
        @BindView(R.id.tv_event_title)
        TextView tvEventTitle;
        @BindView(R.id.rl_event_title_container)
        RelativeLayout rlEventTitleContainer;
        @BindView(R.id.sdv_news_icon)
        SimpleDraweeView sdvNewsIcon;
        @BindView(R.id.tv_event_description)
        TextView tvEventDescription;
        @BindView(R.id.iv_delete_news_event)
        ImageView ivDeleteEvent;
        @BindView(R.id.tv_event_date)
        TextView tvEventDate;

        public NewsEventViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Same whole-row tap reporting as the main event row.
            view.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }

        @OnClick({R.id.iv_delete_news_event})
        void onClick(View view) {
            // Delete taps are passed to the listener. Removing the item is left to a later
            // deleteNotification call.
            switch (view.getId()) {
                case R.id.iv_delete_news_event:
                    if(getAdapterPosition() != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                        mOnItemClickListener.deleteItem(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    public class ProductEventViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_event_icon)
        ImageView ivEventIcon;
        @BindView(R.id.tv_event_title)
        TextView tvEventTitle;
        @BindView(R.id.rl_event_title_container)
        RelativeLayout rlEventTitleContainer;
        @BindView(R.id.sdv_product_icon)
        SimpleDraweeView sdvProductIcon;
        @BindView(R.id.tv_event_description)
        TextView tvEventDescription;
        @BindView(R.id.iv_delete_product_event)
        ImageView ivDeleteEvent;
        @BindView(R.id.tv_event_date)
        TextView tvEventDate;

        public ProductEventViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Tapping anywhere on the product row reports its position through onItemClick.
            view.setOnClickListener(v -> {
                if (getAdapterPosition() != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(getAdapterPosition());
                }
            });
        }

        @OnClick({R.id.iv_delete_product_event})
        void onClick(View view) {
            // Routes the product row's delete tap to deleteItem when the row still has an adapter
            // position.
            switch (view.getId()) {
                case R.id.iv_delete_product_event:
                    if(getAdapterPosition() != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                        mOnItemClickListener.deleteItem(getAdapterPosition());
                    }
                    break;
            }
        }
    }

    public class CourseEventViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_event_icon)
        ImageView ivEventIcon;
        @BindView(R.id.tv_event_title)
        TextView tvEventTitle;
        @BindView(R.id.tv_event_date)
        TextView tvEventDate;
        @BindView(R.id.rl_event_title_container)
        RelativeLayout rlEbentTitleContainer;
        @BindView(R.id.tv_usd_buy_amount)
        TextView tvUsdBuyAmount;
        @BindView(R.id.iv_usd_buy_status)
        ImageView ivUsdBuyStatus;
        @BindView(R.id.tv_usd_sale_amount)
        TextView tvUsdSaleAmount;
        @BindView(R.id.iv_usd_sale_status)
        ImageView ivUsdSaleStatus;
        @BindView(R.id.tv_eur_buy_amount)
        TextView tvEurBuyAmount;
        @BindView(R.id.iv_eur_buy_status)
        ImageView ivEurBuyStatus;
        @BindView(R.id.tv_eur_sale_amount)
        TextView tvEurSaleAmount;
        @BindView(R.id.iv_eur_sale_status)
        ImageView ivEurSaleStatus;
        @BindView(R.id.iv_delete_course_event)
        ImageView ivDeleteEvent;

        public CourseEventViewHolder(View view) {
            super(view);
            // Unlike the other row types, no whole-row tap listener is attached here, so only the
            // delete icon reacts.
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.iv_delete_course_event})
        void onClick(View view) {
            // The delete tap reports the current adapter position, skipping rows without one.
            switch (view.getId()) {
                case R.id.iv_delete_course_event:
                    if(getAdapterPosition() != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                        mOnItemClickListener.deleteItem(getAdapterPosition());
                    }
                    break;
            }
        }
    }
}
