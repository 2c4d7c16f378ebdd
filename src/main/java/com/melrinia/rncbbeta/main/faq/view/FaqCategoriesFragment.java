/*
 * Shows FAQ categories in a list with a search action in the toolbar, acting as the view half of
 * an MVP pair. onViewCreated builds the adapter first and then passes the saved state to the
 * presenter's onCreate, so categories that arrive through initCategories always find an adapter.
 * Loading callbacks switch the content container against the base progress and error display.
 * Submitted search text and search collapse go to the presenter as strings. A tapped question goes
 * from the adapter to the presenter, which may call openQuestionDetail to show a dialog.
 */
package com.melrinia.rncbbeta.main.faq.view;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.faq.FaqBaseClass;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.faq.IFaqCategoriesContract;
import com.melrinia.rncbbeta.main.faq.adapter.FaqCategoriesAdapter;
import com.melrinia.rncbbeta.main.faq.dialog.FaqQuestionsDialog;
import com.melrinia.rncbbeta.main.faq.presenter.FaqCategoriesPresenter;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.utils.Utils;
import com.melrinia.rncbbeta.view.ProgressView;

import java.util.ArrayList;

import javax.inject.Inject;

public class FaqCategoriesFragment extends BaseMvpFragment implements IFaqCategoriesContract.View {

    @BindView(R.id.rl_faq_content)
    RelativeLayout rlFaqContent;
    @BindView(R.id.rv_fragment_faq_categories)
    RecyclerView rvCategories;
    @BindView(R.id.rv_fragment_faq_found_questions)
    RecyclerView rvFoundQuestions;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.v_empty_list)
    View vEmptyList;

    @Inject
    IFaqCategoriesContract.Presenter presenter;

    private SearchView searchView;
    private MenuItem searchItem;

    private FaqCategoriesAdapter adapter;

    /**
     * Builds a FaqCategoriesPresenter when injection left the field null or tearDown cleared it.
     * It attaches this view whenever it is detached, so every caller gets an attached presenter.
     */
    private IFaqCategoriesContract.Presenter getPresenter() {
        if (presenter == null)
            presenter = new FaqCategoriesPresenter();
        if (!presenter.isViewAttached())
            presenter.attachView(this);
        return presenter;
    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_faq_categories;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void onRetry2() {
        getPresenter().getFaqCategories();
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached())
            getPresenter().attachView(this);
    }

    @Override
    protected void tearDown() {
        if (getPresenter() != null) {
            getPresenter().detachView();
        }
        // After this, the next getPresenter call creates a new FaqCategoriesPresenter instead of
        // reusing the injected instance.
        presenter = null;
    }

    @Override
    public void startLoading() {
        super.startLoading();
        rlFaqContent.setVisibility(View.GONE);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        rlFaqContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
        rlFaqContent.setVisibility(View.GONE);

    }

    @Override
    public void errorLoading(RequestDataException e) {
        super.errorLoading(e);
        rlFaqContent.setVisibility(View.GONE);

    }

    @Override
    public String getFragmentTag() {
        return FaqCategoriesFragment.class.getName();
    }

    @Override
    public void initCategories(final ArrayList<FaqBaseClass> rows, boolean questionsOnly) {
        vEmptyList.setVisibility(rows == null || rows.isEmpty() ? View.VISIBLE : View.GONE);
        rvCategories.setVisibility(rows == null || rows.isEmpty() ? View.GONE : View.VISIBLE);
        if (rows != null && !rows.isEmpty()) {
            adapter.setCategories(rows, questionsOnly);
        }
    }


    private void initAdapters() {
        adapter = new FaqCategoriesAdapter();
        // Question taps are routed to the presenter rather than handled here.
        adapter.setListener(faqSlide -> getPresenter().questionClicked(faqSlide));
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        rvCategories.setLayoutManager(mLayoutManager);
        rvCategories.setAdapter(adapter);
    }

    @Override
    public void searchItemVisibility(boolean visible) {
        if (searchItem != null)
            searchItem.setVisible(visible);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so the system calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.faq_menu, menu);
        searchItem = menu.findItem(R.id.action_search);
        MenuItem emailItem = menu.findItem(R.id.action_email);
        MenuItem notificationItem = menu.findItem(R.id.action_notification);
        // The shared menu resource also holds email and notification actions, which this screen
        // hides.
        if (emailItem != null && notificationItem != null) {
            emailItem.setVisible(false);
            notificationItem.setVisible(false);
        }
        // Links the search view to the searchable configuration of the hosting activity.
        SearchManager searchManager = (SearchManager) this.getBaseActivity().getSystemService(Context.SEARCH_SERVICE);
        if (searchItem != null)
            searchView = (SearchView) searchItem.getActionView();
        if (searchView != null)
            searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getBaseActivity().getComponentName()));

        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                // Only submitted text reaches the presenter. onQueryTextChange does nothing, so
                // typing alone never filters. Returning false keeps the SearchView's default
                // submit handling.
                getPresenter().searchTextChanged(newText);
                Utils.hideKeyboard(getBaseActivity());
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });


        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem menuItem) {
                return true;
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                getPresenter().searchTextChanged("");
                return true;
            }
        });

        // Replaces the close button's action: it clears the text field and the query, then
        // collapses both the view and the menu item. Collapsing the item fires the collapse
        // listener above, which sends the empty query.
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setOnClickListener(v -> {
            EditText et = searchView.findViewById(R.id.search_src_text);
            et.setText("");
            searchView.setQuery("", false);
            searchView.onActionViewCollapsed();
            searchItem.collapseActionView();
        });

        // Called only after searchItem is assigned, so any searchItemVisibility call the presenter
        // makes from here reaches a real item.
        getPresenter().menuCreated();
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The presenter writes its state before the base class saves. It gets that bundle back
        // through onCreate, which onViewCreated calls.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the presenter starts, because initCategories writes into this adapter.
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void openQuestionDetail(ArrayList<FaqSlide> faqQuestion) {
        // Shown through the activity's fragment manager under a fixed tag.
        FaqQuestionsDialog.newInstance(faqQuestion).show(getBaseActivity().getSupportFragmentManager(), "FaqQuestionsDialog.TAG");
    }
}
