/*
 * Shows news items as RecyclerView rows, each with an image, a title and a date, and reports row
 * taps by position. setData replaces the whole list and redraws every row. Binding a row sets its
 * margins from its position, picks a remote image or a placeholder, and formats the creation date.
 * Taps go from each ViewHolder to the one listener registered by the caller.
 */
package com.melrinia.rncbbeta.main.news.list.adapter;

import android.content.Context;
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
import com.melrinia.rncbbeta.dataclasses.news.News;
import com.melrinia.rncbbeta.di.qualifier.ApplicationContext;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

import javax.inject.Inject;

public class NewsListAdapter
        extends RecyclerView.Adapter<NewsListAdapter.ViewHolder> {

    /**
     * Application context, used only to read display metrics when converting dp margins to pixels.
     */
    private Context mContext;
    /**
     * Starts empty. setData stores the caller's list reference instead of copying it, and
     * getItemCount counts a null list as zero rows.
     */
    private ArrayList<News> mNewsList;
    private OnItemClickListener mOnItemClickListener;

    @Inject
    public NewsListAdapter(@ApplicationContext Context context) {
        mContext = context;
        mNewsList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return mNewsList == null ? 0 : mNewsList.size();
    }

    public void setData(ArrayList<News> newsList) {
        mNewsList = newsList;
        // Redraws every row, because no finer change information is kept.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry skips all binding, so a recycled holder keeps whatever views it showed
        // before.
        News news = mNewsList.get(position);
        if (news != null) {
            // Margins are reset on every bind because holders are reused across positions. The
            // first row gets 12dp on top, the last row 4dp on top and 12dp at the bottom, and the
            // others 4dp on top. With a single item, position 0 matches first, so that row gets no
            // bottom margin.
            if (position == 0) {
                RecyclerView.LayoutParams layoutParams =
                        (RecyclerView.LayoutParams) holder.rlNewsListItemRoot.getLayoutParams();
                // applyDimension converts dp to pixels at the screen density; at density 2.0, 12dp
                // becomes 24px, and the int cast truncates any fraction.
                layoutParams.setMargins(0,
                        (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                12.0f,
                                mContext.getResources().getDisplayMetrics()),
                        0,
                        0);
                holder.rlNewsListItemRoot.setLayoutParams(layoutParams);
            } else if (position == mNewsList.size() - 1) {
                RecyclerView.LayoutParams layoutParams =
                        (RecyclerView.LayoutParams) holder.rlNewsListItemRoot.getLayoutParams();
                layoutParams.setMargins(0,
                        (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                4.0f,
                                mContext.getResources().getDisplayMetrics()),
                        0,
                        (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                12.0f,
                                mContext.getResources().getDisplayMetrics()));
                holder.rlNewsListItemRoot.setLayoutParams(layoutParams);
            } else {
                RecyclerView.LayoutParams layoutParams =
                        (RecyclerView.LayoutParams) holder.rlNewsListItemRoot.getLayoutParams();
                layoutParams.setMargins(0,
                        (int) TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                4.0f,
                                mContext.getResources().getDisplayMetrics()),
                        0,
                        0);
                holder.rlNewsListItemRoot.setLayoutParams(layoutParams);
            }
            // A non-empty image path is appended to a fixed base URL and loaded by the drawee
            // view; a null or empty path shows the local placeholder drawable.
            if (news.getImage() != null && !news.getImage().isEmpty()) {
                holder.ivNewsIcon.setImageURI("https://appweb.bank.example/" + news.getImage());
            } else {
                holder.ivNewsIcon.setImageResource(R.drawable.ic_no_image);
            }
            holder.tvNewsTitle.setText(news.getTitle());
            // The creation date is shown as two-digit day and month followed by the four-digit
            // year, separated by dots.
            holder.tvNewsDate.setText(DateTimeUtils.formatWithPattern(news.getCreatedAt(), "dd.MM.yyyy"));
        }
    }

    @Override
    public NewsListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so layout params are created, but not attached, since
        // RecyclerView attaches rows itself; the cast to RecyclerView.LayoutParams in binding
        // relies on this.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.row_news_list_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.rl_news_list_item_root)
        RelativeLayout rlNewsListItemRoot;

        @BindView(R.id.iv_news_icon)
        SimpleDraweeView ivNewsIcon;

        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;

        @BindView(R.id.tv_news_date)
        TextView tvNewsDate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding fills the annotated fields before the holder is bound, and the whole row
            // then becomes the tap target.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Clicks are ignored until a listener is set, and at NO_POSITION (-1) while the row
            // is being removed or laid out.
            if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

}
