/*
 * News list screen. onCreate passes the id from the arguments to the presenter; onViewCreated
 * wires up the list and its adapter and then starts the presenter. The presenter calls back into
 * setNewsData or the open methods. getPresenter is the only way the code reaches the presenter: it
 * builds a NewsListPresenter if injection left the field empty and attaches this view on demand.
 * tearDown detaches the presenter and drops it, so the next getPresenter call starts a new one.
 */
package com.melrinia.rncbbeta.main.news.list.view;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.news.News;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.news.list.INewsListContract;
import com.melrinia.rncbbeta.main.news.list.adapter.NewsListAdapter;
import com.melrinia.rncbbeta.main.news.list.presenter.NewsListPresenter;
import com.melrinia.rncbbeta.rest.Urls;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The bank's news list; a tap opens the news page on the bank's site.
 */
public class NewsListFragment extends BaseMvpFragment implements INewsListContract.View {

    public static final String NEWS_ID = "NewsListFragment.NEWS_ID";

    @BindView(R.id.v_empty_list)
    View vEmptyList;
    @BindView(R.id.rv_news_list)
    RecyclerView rvNewsList;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @Inject
    INewsListContract.Presenter presenter;
    @Inject
    NewsListAdapter newsListAdapter;

    private void getArgs() {
        if (getArguments() != null) {
            // getLong returns 0 when NEWS_ID is missing, so the presenter always receives some
            // value.
            getPresenter().setArguments(getArguments().getLong(NEWS_ID));
        }
    }

    private INewsListContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new NewsListPresenter();
        }
        // Attaching here means callers never have to check the attached state themselves.
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    private void initAdapters() {
        rvNewsList.setLayoutManager(new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false));
        rvNewsList.setAdapter(newsListAdapter);
        // The adapter reports a list position, and it goes to the presenter unchanged.
        newsListAdapter.setOnItemClickListener(position -> getPresenter().showNewsDetailScreen(position));
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_list;
    }

    @Override
    protected void onRetry2() {
        // A retry from the progress view reloads the whole list.
        getPresenter().loadNews();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // The null check skips detaching when no presenter was ever created.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    public String getFragmentTag() {
        return NewsListFragment.class.getName();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter and click listener are set before the presenter starts, so data delivered
        // during onCreate already has a list to fill.
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state into the bundle before the base class saves the rest.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setNewsData(ArrayList<News> newsList) {
        // Null or empty input leaves the adapter's previous data in place and only switches
        // visibility. For example, an empty list arriving after three items hides the list and
        // shows the empty view, while the adapter still holds the three items.
        if (newsList != null && newsList.size() != 0) {
            newsListAdapter.setData(newsList);
        }
        vEmptyList.setVisibility(newsList != null && newsList.size() != 0 ? View.GONE : View.VISIBLE);
        rvNewsList.setVisibility(newsList != null && newsList.size() != 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Opened from a news push: the page is shown and the screen closes, as for offers.
     */
    @Override
    public void showNewsDetailScreen(long id) {
        openNewsDetailScreen(id);
        // The host activity is finished once the page has been started, so going back from the
        // page does not return to this list.
        getBaseActivity().finish();
    }

    @Override
    public void openNewsDetailScreen(long id) {
        // The id is turned into text, substituted into Urls.NEWS_LINK and handed to
        // Utils.openInCustomTabs with this fragment's context.
        Utils.openInCustomTabs(String.format(Urls.NEWS_LINK, String.valueOf(id)), resolveContext());
    }
}
