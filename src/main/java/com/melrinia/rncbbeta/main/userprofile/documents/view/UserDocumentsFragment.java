/*
 * Serves as the MVP view for the entries of one profile category. onCreate passes the category
 * from the arguments to the presenter. onViewCreated builds the adapter and then calls
 * presenter.onCreate, which answers through initView. Item taps and the add button open
 * DocumentDetailActivity for a result. A document returned from that screen reaches the presenter
 * through onActivityResult and updateDocument. Dagger injects the presenter, getPresenter creates
 * and attaches one lazily when the field is empty, and tearDown detaches and clears it.
 */
package com.melrinia.rncbbeta.main.userprofile.documents.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Constants;
import com.melrinia.rncbbeta.base.fragment.BaseMvpFragment;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfileCategory;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfileDocument;
import com.melrinia.rncbbeta.di.component.FragmentComponent;
import com.melrinia.rncbbeta.main.userprofile.documentdetail.view.DocumentDetailActivity;
import com.melrinia.rncbbeta.main.userprofile.documents.IUserDocumentsContract;
import com.melrinia.rncbbeta.main.userprofile.documents.adapter.UserDocumentsAdapter;
import com.melrinia.rncbbeta.main.userprofile.documents.presenter.UserDocumentsPresenter;
import com.melrinia.rncbbeta.rest.error.RequestDataException;
import com.melrinia.rncbbeta.view.ProgressView;

import javax.inject.Inject;

public class UserDocumentsFragment extends BaseMvpFragment implements IUserDocumentsContract.View,
        UserDocumentsAdapter.DocumentClickListener {

    /**
     * Key for the category in this fragment's arguments, and also for the edited document in the
     * detail screen's result intent.
     */
    public final static String USER_DATA = "UserDocumentsFragment.USER_DATA";

    @Inject
    IUserDocumentsContract.Presenter presenter;

    @BindView(R.id.rv_user_documents)
    RecyclerView rvUserDocuments;
    @BindView(R.id.pv_load)
    ProgressView pvLoad;
    @BindView(R.id.v_add_product)
    View vAddProduct;

    private UserDocumentsAdapter userDocumentsAdapter;

    /**
     * Without arguments the presenter receives no category at all.
     */
    private void getArgs(){
        if (getArguments() != null){
            getPresenter().setArguments(getArguments().getParcelable(USER_DATA));
        }
    }

    /**
     * Every use goes through this method, so the presenter is rebuilt and reattached after
     * tearDown has cleared it.
     */
    private IUserDocumentsContract.Presenter getPresenter() {
        if (presenter == null) {
            presenter = new UserDocumentsPresenter();
        }

        if (!presenter.isViewAttached()) {
            presenter.attachView(this);
        }
        return presenter;
    }

    /**
     * Must run before presenter.onCreate, because initView writes into the adapter created here.
     */
    private void setListeners(){
        userDocumentsAdapter = new UserDocumentsAdapter();
        rvUserDocuments.setLayoutManager(new LinearLayoutManager(getContext()));
        rvUserDocuments.setAdapter(userDocumentsAdapter);
        rvUserDocuments.setHasFixedSize(true);
        userDocumentsAdapter.setDocumentClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_documents;
    }

    @Override
    protected ProgressView createProgressView() {
        return pvLoad;
    }

    @Override
    protected void setUp() {
        // Creates or reattaches the presenter when the base fragment calls setUp.
        if (!getPresenter().isViewAttached()) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void tearDown() {
        // Clearing the field makes the next getPresenter call build a new presenter instead of
        // reusing the detached one.
        if (presenter != null) {
            presenter.detachView();
        }
        presenter = null;
    }

    @Override
    protected void onRetry2() {

    }

    @Override
    protected void injectDependencies(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    public void completeLoading() {
        super.completeLoading();
        // The list is hidden while loading runs (see startLoading) and shown again here.
        rvUserDocuments.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorLoading(RequestDataException exception) {
        super.errorLoading(exception);
    }

    @Override
    public void errorLoading(String message) {
        super.errorLoading(message);
    }

    @Override
    public String getFragmentTag() {
        return UserDocumentsFragment.class.getName();
    }

    @Override
    public void initView(UserProfileCategory userProfileDocuments) {
        // The add button appears only for the TRANSPORT category.
        userDocumentsAdapter.setUserDocuments(userProfileDocuments.getDocuments());
        vAddProduct.setVisibility(userProfileDocuments.getName().equalsIgnoreCase(UserProfileCategory.TRANSPORT)
                ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles two request codes; other request codes and unlisted result codes are ignored.
        // RESULT_EXIT logs out, and RESULT_LOGOUT runs the unauthorized handling.
        switch (requestCode){
            case Constants.START_USER_PROFILE_DOCUMENTS_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_USER_PROFILE_DOCUMENTS_SCREEN:
                        break;

                    case Constants.RESULT_EXIT:
                        logout();
                        break;

                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
            case Constants.START_USER_PROFILE_DOCUMENTS_DETAIL_SCREEN:
                switch (resultCode) {
                    case Constants.RESULT_USER_PROFILE_DOCUMENTS_DETAIL_SCREEN:
                        // A result with no intent or no document under USER_DATA leaves the list
                        // unchanged.
                        if (data != null) {
                            UserProfileDocument document = data.getParcelableExtra(USER_DATA);
                            if (document != null) {
                                getPresenter().updateDocument(document);
                            }
                        }
                        break;

                    case Constants.RESULT_EXIT:
                        logout();
                        break;

                    case Constants.RESULT_LOGOUT:
                        unAuthorized();
                        break;
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onViewCreated, so the presenter already has the category when its onCreate
        // runs.
        getArgs();
    }

    @Override
    public void onEditClick(UserProfileDocument userDocument, boolean openDocument) {
        getPresenter().openDocumentDetailScreen(userDocument, openDocument);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Lets the presenter write its state into the bundle before the base class saves it.
        getPresenter().saveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @OnClick(R.id.v_add_product)
    public void onViewClick(){
        Bundle bundle = new Bundle();
        bundle.putParcelable("DocumentDetailActivity.USER_DOCUMENT", new UserProfileDocument(5, true));
        bundle.putBoolean("DocumentDetailActivity.IS_EDIT", true);
        getScreenCreator().startActivity(this, getBaseActivity(),
                DocumentDetailActivity.class, bundle, Constants.START_USER_PROFILE_DOCUMENTS_DETAIL_SCREEN);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();

        // Passes the saved state so the presenter can restore itself after recreation.
        getPresenter().onCreate(savedInstanceState);
    }

    @Override
    public void showDocumentDetailScreen(UserProfileDocument userDocument, boolean openDocument) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("DocumentDetailActivity.USER_DOCUMENT", userDocument);
        bundle.putBoolean("DocumentDetailActivity.IS_EDIT", openDocument);
        getScreenCreator().startActivity(this, getBaseActivity(),
                DocumentDetailActivity.class, bundle, Constants.START_USER_PROFILE_DOCUMENTS_DETAIL_SCREEN);
    }

    @Override
    public void startLoading() {
        super.startLoading();
        rvUserDocuments.setVisibility(View.GONE);
    }
}
