/*
 * Bottom sheet that lists search results and reports taps by position to a listener set from
 * outside. newInstance puts the list in the arguments, and onCreate passes it to the presenter.
 * onViewCreated builds the adapter and then calls the presenter's onCreate, which sends the list
 * back through initView into the adapter. The presenter also saves and restores the list across
 * recreation, and setUp and tearDown attach and release it.
 */
package com.melrinia.rncbbeta.main.atm.searchresult.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.fragment.BaseMvpBottomSheetDialogFragment;
import com.melrinia.rncbbeta.dataclasses.atm.SearchResultObject;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.atm.searchresult.ISearchResultContact;
import com.melrinia.rncbbeta.main.atm.searchresult.adapter.SearchResultAdapter;
import com.melrinia.rncbbeta.main.atm.searchresult.presenter.SearchResultPresenter;

import java.util.ArrayList;

import javax.inject.Inject;

public class SearchResultDialog extends BaseMvpBottomSheetDialogFragment implements ISearchResultContact.View, SearchResultAdapter.OnItemClickListener {
    public static final String TAG = "SearchResultDialog.TAG";
    private static final String SEARCH_LIST = "SearchResultDialog.SEARCH_LIST";

    @Inject
    ISearchResultContact.Presenter presenter;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;

    /**
     * This listener is not saved with the fragment, so after recreation clicks are dropped until
     * setListener is called again.
     */
    private SearchResultAdapter.OnItemClickListener mOnItemClickListener;
    private Unbinder mUnbinder;
    private SearchResultAdapter mSearchAdapter;

    private void getArgs() {
        if (getArguments() != null) {
            // The list goes through as the single vararg, which the presenter reads as args[0]. A
            // missing key yields a null list.
            getPresenter().setArguments(getArguments().getParcelableArrayList(SEARCH_LIST));
        }
    }

    @Override
    protected void setUp() {
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    public void logout() {

    }

    @Override
    public void unAuthorized() {

    }

    @Override
    public int getClassUniqueDeviceId() {
        // The value comes from object identity, so it is tied to this dialog object rather than to
        // the screen, and a recreated dialog reports its own.
        return System.identityHashCode(this);
    }

    @Override
    public void initView(ArrayList<SearchResultObject> mSearchResultAtmResponse) {
        // Needs mSearchAdapter, which initAdapters sets before the presenter's onCreate can call
        // here.
        mSearchAdapter.setData(mSearchResultAtmResponse);
    }

    /**
     * Falls back to a plain presenter when injection has not filled the field. It also attaches
     * this dialog on each access, so callers such as getArgs in onCreate get a presenter that
     * already has its view.
     */
    private ISearchResultContact.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new SearchResultPresenter();
        }
        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArgs();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_search_result, container, false);
        mUnbinder = ButterKnife.bind(SearchResultDialog.this, view);
        return view;
    }

    @Override
    protected void injectDependencies(FragmentComponent daggerFragmentComponent) {
        daggerFragmentComponent.inject(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before the presenter's onCreate, which calls initView and writes into the
        // adapter.
        initAdapters();
        getPresenter().onCreate(savedInstanceState);
    }

    private void initAdapters() {
        mSearchAdapter = new SearchResultAdapter();
        mSearchAdapter.setOnItemClickListener(SearchResultDialog.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvSearchResult.setLayoutManager(layoutManager);
        rvSearchResult.setAdapter(mSearchAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @Override
    protected void tearDown() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Once the presenter is cleared, a later getPresenter call builds a fresh presenter that
        // holds no list.
        presenter = null;
    }

    public static SearchResultDialog newInstance(ArrayList<SearchResultObject> searchList) {
        Bundle args = new Bundle();
        args.putParcelableArrayList(SEARCH_LIST, searchList);
        SearchResultDialog fragment = new SearchResultDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Writes the presenter's list into the saved-state bundle. After recreation it comes back
        // through the presenter's onCreate in onViewCreated.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onItemClick(int position) {
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(position);
        }
    }

    public void setListener(SearchResultAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
