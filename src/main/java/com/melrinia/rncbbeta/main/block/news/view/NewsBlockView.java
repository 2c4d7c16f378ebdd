/*
 * Shows one news item inside a block and forwards taps to the block press listener. The
 * constructors hand the Block to the presenter and call its onCreate. getContentView inflates the
 * layout and wires the clicks, and initBlockData hands loading to the presenter, which calls back
 * setNewsData. The SavedState carries only the block, and the presenter stores the rest. The
 * presenter is injected or else created on demand, and it is detached and dropped when the view
 * detaches.
 */
package com.melrinia.rncbbeta.main.block.news.view;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.block.BaseBlock;
import com.melrinia.rncbbeta.dataclasses.Pair;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.dataclasses.news.News;
import com.melrinia.rncbbeta.di.component.ViewComponent;
import com.melrinia.rncbbeta.main.block.news.INewsBlockContract;
import com.melrinia.rncbbeta.main.block.news.presenter.NewsBlockPresenter;
import com.melrinia.rncbbeta.utils.DateTimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import javax.inject.Inject;

public class NewsBlockView extends BaseBlock implements INewsBlockContract.View {
    
    private RelativeLayout rvNews;
    private TextView tvNewsTitle;
    private TextView tvNewsDate;
    private SimpleDraweeView ivNewsIcon;
    private TextView tvSeeAll;

    @Inject
    INewsBlockContract.Presenter presenter;

    /**
     * Every access goes through here, so a presenter exists and is attached even before injection
     * has run or after onViewDetached has cleared the field.
     */
    private INewsBlockContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new NewsBlockPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    protected void injectViewComponent(ViewComponent viewComponent) {
        viewComponent.inject(this);
    }

    public NewsBlockView(Context context, Block block) {
        super(context);
        init(context, block);
    }

    public NewsBlockView(Context context, @Nullable AttributeSet attrs, Block block) {
        super(context, attrs);
        init(context, block);
    }

    public NewsBlockView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, Block block) {
        super(context, attrs, defStyleAttr);
        init(context, block);
    }

    private void init(Context context, Block block) {
        // Arguments must come before onCreate, because onCreate passes the block on to initView.
        getPresenter().setArguments(block);
        getPresenter().onCreate(null);
    }

    @Override
    public View getContentView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_news, null);

        // The child views are looked up only here, so setNewsData can touch them only after the
        // content view is built.
        rvNews = view.findViewById(R.id.rl_news_content);
        tvNewsTitle = view.findViewById(R.id.tv_news_title);
        tvNewsDate = view.findViewById(R.id.tv_news_date);
        ivNewsIcon = view.findViewById(R.id.iv_news_icon);
        tvSeeAll = view.findViewById(R.id.tv_news_all);

        // A tap on the content asks the presenter for details, and the presenter calls back
        // openNewsDetailScreen with the selected item.
        rvNews.setOnClickListener(view1 -> getPresenter().showNewsDetailScreen());
        tvSeeAll.setOnClickListener(view1 -> {
            // The listener is optional; when none is set, the tap is ignored.
            if(blockPressListener != null) {
                blockPressListener.blockSeeAllPressEvent(2);
            }
        });

        return view;
    }

    @Override
    public void initBlockData(boolean isForceRefresh) {
        getPresenter().initBlockData(isForceRefresh);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // A state not built by this class's onSaveInstanceState goes to the superclass unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState savedState = (SavedState) state;
        // The superclass gets its own nested state, not the wrapper.
        super.onRestoreInstanceState(savedState.getSuperState());

        getPresenter().onRestoreInstanceState(savedState);
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();

        SavedState savedState = new SavedState(superState);

        // The presenter fills in the block field and writes the list and the selected item to
        // StateManager.
        getPresenter().onSaveInstanceState(savedState);

        return savedState;
    }

    @Override
    public void openNewsDetailScreen(News item) {
        if(blockPressListener != null) {
            // Wraps the item in a Pair for the listener; the item can be null if nothing has
            // loaded yet.
            blockPressListener.blockItemClickEvent(2, new Pair<>(item));
        }
    }

    @Override
    public void setNewsData(News news) {
        // A null item leaves the previous content on screen.
        if(news != null) {
            // A non-empty image path is appended to a fixed base address; a null or empty path
            // shows the no-image drawable.
            if(news.getImage() != null && !news.getImage().isEmpty()) {
                ivNewsIcon.setImageURI("https://appweb.bank.example/" + news.getImage());
            } else {
                ivNewsIcon.setImageResource(R.drawable.ic_no_image);
            }
            tvNewsTitle.setText(news.getTitle());
            // The creation date is shown as day, month and four-digit year, separated by dots.
            tvNewsDate.setText(DateTimeUtils.formatWithPattern(news.getCreatedAt(), "dd.MM.yyyy"));
        }
    }

    @Override
    protected void onViewComponentReady() {
        // Binds the injected presenter to this view once the component is ready; getPresenter
        // already attaches when needed, so this never attaches twice.
        if (!getPresenter().isViewAttached()) presenter.attachView(this);
    }

    @Override
    protected void onViewDetached() {
        // Detaching clears the presenter's data, and nulling the field makes the next getPresenter
        // call build a fresh presenter.
        if (presenter != null) presenter.detachView();
        presenter = null;
    }

    /**
     * Parcelable state that holds only the block; the news list and the selected item are kept in
     * StateManager, not in the parcel.
     */
    public static class SavedState extends BaseSavedState {
        public Block blockStateValue;

        SavedState(Parcelable superState) {
            super(superState);
        }

        @SuppressWarnings("WeakerAccess")
        private SavedState(Parcel in) {
            super(in);
            // Reads the block after the base state, in the same order writeToParcel writes them.
            blockStateValue = in.readParcelable(Block.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeParcelable(blockStateValue, flags);
        }

        /**
         * Parcelable needs this creator so that a SavedState can be rebuilt from a parcel.
         */
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel source) {
                return new SavedState(source);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
