/*
 * Feeds a RecyclerView with notifications of four kinds, each with its own row layout and holder,
 * plus a progress row for null entries, and asks for more pages as the user nears the end. Callers
 * add pages with addData, which appends and refreshes the whole list. The scroll listener
 * installed in the constructor calls onLoadMore once, then stays silent until setLoaded clears the
 * loading flag. getItemViewType maps each entry's type string to a view type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills it. Row taps and delete-icon taps are
 * reported by adapter position through OnItemClickListener, and setIsLogin decides whether delete
 * icons show.
 */
package com.melrinia.rncbbeta.main.event.list.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.dataclasses.notification.Notification;
import com.melrinia.rncbbeta.dataclasses.notification.NotificationExchangeRateObject;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.melrinia.rncbbeta.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class TestEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    /**
     * Number of rows from the end at which the next page is requested. For example, with 20 items
     * and position 15 last visible, 20 <= 15 + 5 holds and a load starts.
     */
    private int visibleThreshold = 5;
    /**
     * Both are recomputed from the layout manager on every scroll event and are only read inside
     * that listener.
     */
    private int lastVisibleItem, totalItemCount;
    /**
     * True from the moment a page is requested until setLoaded is called. It stops repeated
     * onLoadMore calls while the threshold stays in view during further scrolling.
     */
    private boolean loading;

    /**
     * View type constants returned by getItemViewType and switched on in onCreateViewHolder. The
     * value 0 is the progress row.
     */
    private static final int TYPE_LOADING = 0;
    private static final int TYPE_NEWS = 1;
    private static final int TYPE_COURSE = 2;
    private static final int TYPE_PRODUCT = 3;
    private static final int TYPE_MAIN = 4;

    private OnLoadMoreListener onLoadMoreListener;
    private OnItemClickListener mOnItemClickListener;

    /**
     * Backing list. Indexes into it are the adapter positions passed to the listeners, and a null
     * entry renders as the progress row.
     */
    private List<Notification> mDataList;
    /**
     * Controls delete-icon visibility. It is read during binding, so it only affects rows bound
     * after it changes.
     */
    private boolean isLogin;


    /**
     * The load-more scroll listener is installed only if the RecyclerView already has a
     * LinearLayoutManager. The layout manager must therefore be set before this constructor runs,
     * or no paging requests are ever made.
     */
    public TestEventAdapter(Context context, RecyclerView view) {
        mContext = context;
        mDataList = new ArrayList<>();

        if (view.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) view.getLayoutManager();
            view.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // Ask for the next page once the end of the list is within visibleThreshold items
                    totalItemCount = layoutManager.getItemCount();
                    lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // Scrolling in either direction is checked, so even a small upward scroll near
                    // the end can trigger the request.
                    if (!loading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }

                        // Set even when no listener is registered, so no further request fires
                        // until setLoaded is called.
                        loading = true;
                    }
                }
            });
        }
    }

    /**
     * Maps the server type string to a view type. "general" gives the main row. Any string not
     * listed falls back to TYPE_LOADING, so that entry is drawn with the progress layout.
     */
    private int getTypeByName(Notification notification) {
        switch (notification.getType()) {
            case "general":
                return TYPE_MAIN;
            case "news":
                return TYPE_NEWS;
            case "product":
                return TYPE_PRODUCT;
            case "course":
                return TYPE_COURSE;
            default:
                return TYPE_LOADING;
        }
    }

    /**
     * Shows an arrow only when the new rate differs from the current one. With new 2.5 and current
     * 2.3 the up icon appears; with 2.1 against 2.3 the down icon appears; equal values hide the
     * arrow. The comparison is exact on doubles, so any difference counts.
     */
    private void setAmountStatus(double newAmount, double amount, ImageView status) {
        status.setVisibility(newAmount != amount ? View.VISIBLE : View.GONE);
        status.setImageResource(newAmount > amount ? R.drawable.ic_course_up : R.drawable.ic_course_down);
    }

    /**
     * Appends rather than replaces, and a null argument is ignored. notifyDataSetChanged rebinds
     * every visible row, including rows that were already shown.
     */
    public void addData(List<Notification> notifications) {
        if (notifications != null) {
            mDataList.addAll(notifications);
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The null check comes first so that getTypeByName is only handed a real notification.
        return (mDataList.get(position) == null) ? TYPE_LOADING : getTypeByName(mDataList.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Holders are told apart by class, which follows from the view type chosen in
        // getItemViewType. LoadingHolder matches no branch and is left as inflated.
        if (viewHolder instanceof MainEventViewHolder) {
            MainEventViewHolder mainEventViewHolder = (MainEventViewHolder) viewHolder;
            Notification notification = mDataList.get(position);
            if (notification != null) {
                // The creation time is shown through the dd.MM.yyyy pattern: two-digit day,
                // two-digit month and four-digit year, separated by dots.
                mainEventViewHolder.tvEventDate.setText(DateTimeUtils.formatWithPattern(notification.getCreatedAt(), "dd.MM.yyyy"));
                mainEventViewHolder.tvEventDescription.setText(notification.getSmallBody());

                // Rows are recycled, so visibility is set on every bind rather than left over from
                // the item previously shown in this holder.
                mainEventViewHolder.ivDeleteEvent.setVisibility(isLogin ? View.VISIBLE : View.GONE);
            }
        } else if (viewHolder instanceof NewsEventViewHolder) {
            NewsEventViewHolder newsEventViewHolder = (NewsEventViewHolder) viewHolder;
            Notification notification = mDataList.get(position);
            if (notification != null) {
                newsEventViewHolder.tvEventDate.setText(DateTimeUtils.formatWithPattern(notification.getCreatedAt(), "dd.MM.yyyy"));
                newsEventViewHolder.tvEventDescription.setText(notification.getSmallBody());

                // Each level of the nested object may be absent. A present image name is appended
                // to a fixed base address for Fresco to load, and an empty or null name shows the
                // placeholder drawable.
                if (notification.getNotificationMobileObject() != null) {
                    if (notification.getNotificationMobileObject().getNewsNotificationIDObject() != null) {
                        if (notification.getNotificationMobileObject().getNewsNotificationIDObject().getImage() != null
                        && !notification.getNotificationMobileObject().getNewsNotificationIDObject().getImage().isEmpty()) {
                            // setImageURI on the Fresco view starts an asynchronous load of the
                            // composed address.
                            newsEventViewHolder.sdvNewsIcon.setImageURI("https://media.example/" + notification.getNotificationMobileObject().getNewsNotificationIDObject().getImage());
                        } else {
                            newsEventViewHolder.sdvNewsIcon.setImageResource(R.drawable.ic_no_image);
                        }
                    }
                }

                newsEventViewHolder.ivDeleteEvent.setVisibility(isLogin ? View.VISIBLE : View.GONE);
            }
        } else if (viewHolder instanceof ProductEventViewHolder) {
            ProductEventViewHolder productEventViewHolder = (ProductEventViewHolder) viewHolder;
            Notification notification = mDataList.get(position);
            if (notification != null) {
                productEventViewHolder.tvEventDate.setText(DateTimeUtils.formatWithPattern(notification.getCreatedAt(), "dd.MM.yyyy"));
                productEventViewHolder.tvEventDescription.setText(notification.getSmallBody());

                if (notification.getNotificationMobileObject() != null) {
                    if (notification.getNotificationMobileObject().getProductNotificationIDObject() != null) {
                        if (notification.getNotificationMobileObject().getProductNotificationIDObject().getImage() != null
                                && !notification.getNotificationMobileObject().getProductNotificationIDObject().getImage().isEmpty()) {
                            // Same rule as for news: an image name is appended to the base
                            // address, and an empty or null name shows the placeholder.
                            productEventViewHolder.sdvProductIcon.setImageURI("https://media.example/" + notification.getNotificationMobileObject().getProductNotificationIDObject().getImage());
                        } else {
                            productEventViewHolder.sdvProductIcon.setImageResource(R.drawable.ic_no_image);
                        }
                    }
                }

                productEventViewHolder.ivDeleteEvent.setVisibility(isLogin ? View.VISIBLE : View.GONE);
            }
        } else if (viewHolder instanceof CourseEventViewHolder) {
            CourseEventViewHolder courseEventViewHolder = (CourseEventViewHolder) viewHolder;
            Notification notification = mDataList.get(position);
            if (notification != null) {
                courseEventViewHolder.tvEventDate.setText(DateTimeUtils.formatWithPattern(notification.getCreatedAt(), "dd.MM.yyyy"));
                if (notification.getNotificationMobileObject() != null) {
                    if (notification.getNotificationMobileObject().getCourceNotificationExchangeRateObject() != null) {
                        // The object holds a new and a current rate set. Each of the four figures
                        // shows the new value and an arrow comparing it with the current one.
                        NotificationExchangeRateObject notificationExchangeRateObject = notification.getNotificationMobileObject().getCourceNotificationExchangeRateObject();

                        // The new rate is formatted with Utils.formatMoneyValue for display, and
                        // that same new value is then compared against the current rate to pick
                        // the arrow.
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
            }

            courseEventViewHolder.ivDeleteEvent.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;

        // Each view type inflates its own layout with attachToRoot false, because RecyclerView
        // attaches rows itself. Each layout must contain every id its holder binds, or
        // construction throws.
        switch (viewType) {
            case TYPE_COURSE:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_course_event, parent, false);

                return new CourseEventViewHolder(itemView);
            case TYPE_MAIN:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_main_event, parent, false);

                return new MainEventViewHolder(itemView);
            case TYPE_NEWS:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_news_event, parent, false);

                return new NewsEventViewHolder(itemView);
            case TYPE_PRODUCT:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.row_product_event, parent, false);

                return new ProductEventViewHolder(itemView);
            case TYPE_LOADING:
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.include_loadmore_progress, parent, false);

                return new TestEventAdapter.LoadingHolder(itemView);
        }
        return null;
    }

    /**
     * Changes only what later binds read. Rows already on screen change only after something
     * rebinds them, such as addData.
     */
    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    /**
     * Course row holder, covering the title, date and four rate and arrow pairs. Unlike the other
     * event holders it sets no whole-row click listener, so only its delete icon reports taps.
     */
    public class CourseEventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_delete_course_event)
        ImageView ivDeleteEvent;
        @BindView(R.id.rl_event_title_container)
        RelativeLayout rlEbentTitleContainer;
        @BindView(R.id.iv_event_icon)
        ImageView ivEventIcon;
        @BindView(R.id.tv_event_title)
        TextView tvEventTitle;
        @BindView(R.id.tv_event_date)
        TextView tvEventDate;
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

        public CourseEventViewHolder(View view) {
            super(view);

            // Binding happens here so that every field is set before onBindViewHolder first uses
            // the holder.
            ButterKnife.bind(this, view);
        }

        /**
         * Reached through the debounced listener that the binding puts on the delete icon.
         */
        @OnClick({R.id.iv_delete_course_event})
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_delete_course_event:
                    // getAdapterPosition returns -1 while the holder is being removed or before
                    // layout. AdapterView.INVALID_POSITION is also -1, so such taps are dropped.
                    if (getAdapterPosition() != AdapterView.INVALID_POSITION) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.deleteItem(getAdapterPosition());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Holder for the progress row used for null entries and unrecognised types. onBindViewHolder
     * never touches it.
     */
    public class LoadingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.load_more_progressBar)
        ProgressBar mPbLoad;

        public LoadingHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    public class MainEventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_delete_main_event)
        ImageView ivDeleteEvent;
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

        public MainEventViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // A tap anywhere on the row reports onItemClick. The delete icon has its own listener
            // and consumes its taps, so those report deleteItem instead.
            view.setOnClickListener(view1 -> {
                if (getAdapterPosition() != AdapterView.INVALID_POSITION) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

        @OnClick({R.id.iv_delete_main_event})
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_delete_main_event:
                    // The same position guard as the course holder: taps during removal, when the
                    // position is -1, are ignored.
                    if (getAdapterPosition() != AdapterView.INVALID_POSITION) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.deleteItem(getAdapterPosition());
                        }
                    }
                    break;
            }
        }
    }

    public class NewsEventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_delete_news_event)
        ImageView ivDeleteEvent;
        @BindView(R.id.iv_event_icon)
        ImageView ivEventIcon;
        @BindView(R.id.tv_event_title)
        TextView tvEventTitle;
        @BindView(R.id.tv_event_date)
        TextView tvEventDate;
        @BindView(R.id.rl_event_title_container)
        RelativeLayout rlEventTitleContainer;
        @BindView(R.id.sdv_news_icon)
        SimpleDraweeView sdvNewsIcon;
        @BindView(R.id.tv_event_description)
        TextView tvEventDescription;

        public NewsEventViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // Whole-row tap reports onItemClick by adapter position, but only once the holder is
            // attached to a valid position.
            view.setOnClickListener(view1 -> {
                if (getAdapterPosition() != AdapterView.INVALID_POSITION) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

        @OnClick({R.id.iv_delete_news_event})
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_delete_news_event:
                    if (getAdapterPosition() != AdapterView.INVALID_POSITION) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.deleteItem(getAdapterPosition());
                        }
                    }
                    break;
            }
        }
    }

    public class ProductEventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_delete_product_event)
        ImageView ivDeleteEvent;
        @BindView(R.id.iv_event_icon)
        ImageView ivEventIcon;
        @BindView(R.id.tv_event_title)
        TextView tvEventTitle;
        @BindView(R.id.tv_event_date)
        TextView tvEventDate;
        @BindView(R.id.rl_event_title_container)
        RelativeLayout rlEventTitleContainer;
        @BindView(R.id.sdv_product_icon)
        SimpleDraweeView sdvProductIcon;
        @BindView(R.id.tv_event_description)
        TextView tvEventDescription;

        public ProductEventViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);

            // Whole-row tap reports onItemClick. Delete-icon taps go to onClick below instead.
            view.setOnClickListener(view1 -> {
                if (getAdapterPosition() != AdapterView.INVALID_POSITION) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }

        @OnClick({R.id.iv_delete_product_event})
        void onClick(View view) {
            switch (view.getId()) {
                case R.id.iv_delete_product_event:
                    if (getAdapterPosition() != AdapterView.INVALID_POSITION) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.deleteItem(getAdapterPosition());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Positions are adapter positions, that is, indexes into the list built by addData. The
     * adapter itself changes nothing on deleteItem; its list stays as it was.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void deleteItem(int position);
    }

    /**
     * Re-arms paging. Without this call after a page request, the scroll listener never asks for
     * another page.
     */
    public void setLoaded() {
        loading = false;
    }

    /**
     * Replaceable at any time. Holders read the field at click time, so a new listener applies to
     * rows already on screen.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    /**
     * Called from the scroll listener on the UI thread. The loaded page is expected to come back
     * through addData, followed by a call to setLoaded.
     */
    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
