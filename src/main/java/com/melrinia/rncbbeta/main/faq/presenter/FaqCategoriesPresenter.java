/*
 * Loads the FAQ category tree from the server, flattens it into one list for display, and searches
 * questions by tag as the user types. getFaqCategories starts the request, and the answer arrives
 * through onEvent. onEvent flattens the categories, derives the searchable question pool and hands
 * the list to the view. Three lists are shared across calls: categories is what is normally shown,
 * questions is the search pool built from it, and foundQuestions is the last search result. All
 * three are written to StateManager on save and read back on restore, so a restored screen does
 * not reload.
 */
package com.melrinia.rncbbeta.main.faq.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.app.Action;
import com.melrinia.rncbbeta.base.event.Event;
import com.melrinia.rncbbeta.base.event.EventFailRequestData;
import com.melrinia.rncbbeta.base.event.EventSuccessRequestData;
import com.melrinia.rncbbeta.base.mvp.BaseEventBusPresenter;
import com.melrinia.rncbbeta.base.request.BaseSupportApiRequestDataController;
import com.melrinia.rncbbeta.dataclasses.faq.FaqBaseClass;
import com.melrinia.rncbbeta.dataclasses.faq.FaqCategory;
import com.melrinia.rncbbeta.dataclasses.faq.FaqDivider;
import com.melrinia.rncbbeta.dataclasses.faq.FaqQuestion;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSlide;
import com.melrinia.rncbbeta.dataclasses.faq.FaqSubCategory;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.faq.IFaqCategoriesContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.rest.response.FaqCategoriesResponse;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class FaqCategoriesPresenter extends BaseEventBusPresenter<IFaqCategoriesContract.View> implements IFaqCategoriesContract.Presenter {

    private static final String SAVE_CATEGORIES = "FaqCategoriesPresenter.SAVE_CATEGORIES";
    private static final String SAVE_QUESTIONS = "FaqCategoriesPresenter.SAVE_QUESTIONS";
    private static final String SAVE_FOUND_QUESTIONS = "FaqCategoriesPresenter.SAVE_FOUND_QUESTIONS";

    /**
     * Tracks the current load or flattening step; each response disposes it before replacing it.
     */
    private Disposable mDisposable = Disposables.empty();
    /**
     * Tracks the running search, so a newer search can cancel an older one.
     */
    private Disposable mSearchDisposable = Disposables.empty();

    private ArrayList<FaqBaseClass> categories;
    private ArrayList<FaqBaseClass> questions;
    private ArrayList<FaqBaseClass> foundQuestions;

    @Inject
    public FaqCategoriesPresenter() {
    }

    /**
     * The request carries the view's unique id, which onEvent checks so that only this screen's
     * responses are handled.
     */
    @Override
    public void getFaqCategories() {
        getMvpView().startLoading();
        mDisposable = getDataManager().getRequestManager().getFaqCategories(new BaseSupportApiRequestDataController(getEventBusController(),
                Action.GET_FAQ_CATEGORIES, getMvpView().getClassUniqueDeviceId()));
        addDisposable(mDisposable);
    }

    /**
     * Each subcategory takes its parent's color, and a divider closes each category that has a
     * non-empty subcategory list. Example: A with s1 and s2, plus B with no subcategories, gives
     * [s1, s2, divider]; B adds nothing, not even a divider. Null subcategories are skipped, but
     * their group still gets its divider.
     */
    private ArrayList<FaqBaseClass> setFilterCategories(ArrayList<FaqCategory> sourceCategories) {
        ArrayList<FaqBaseClass> resultCategories = new ArrayList<>();
        for (FaqCategory category : sourceCategories) {
            if (category != null && category.getCategories() != null && !category.getCategories().isEmpty()) {
                for (FaqSubCategory subCategory : category.getCategories()) {
                    if (subCategory != null) {
                        subCategory.setColor(category.getColor());
                        resultCategories.add(subCategory);
                    }
                }
                resultCategories.add(new FaqDivider());
            }
        }
        return resultCategories;
    }

    /**
     * Rebuilds the search pool from categories, which must be non-null; dividers fail the
     * instanceof check. A subcategory with questions adds each question in its color. One without
     * questions but with slides adds itself, so it can still be found. Example: s1 with q1 and q2,
     * plus s2 with only slides, gives [q1, q2, s2].
     */
    private void setQuestions() {
        questions = new ArrayList<>();
        for (FaqBaseClass baseClass : categories)
            if (baseClass instanceof FaqSubCategory) {
                FaqSubCategory category = (FaqSubCategory) baseClass;
                if (category.getQuestions() != null && !category.getQuestions().isEmpty()) {
                    for (FaqQuestion question : category.getQuestions()) {
                        question.setColor(category.getColor());
                        questions.add(question);
                    }
                } else {
                    if (category.getSlides() != null && !category.getSlides().isEmpty())
                        questions.add(category);
                }
            }
    }

    /**
     * The questions list is built before the view is filled, so a search can run as soon as the
     * list appears. menuCreated comes last, so the search item only shows once data is ready.
     */
    private void successFilterCategories(ArrayList<FaqBaseClass> categories) {
        this.categories = categories;
        setQuestions();
        getMvpView().initCategories(this.categories, false);
        getMvpView().completeLoading();
        menuCreated();
    }

    /**
     * Shows the search item only when categories holds at least one entry. Restore also runs it,
     * so the item reappears without a reload.
     */
    @Override
    public void menuCreated() {
        if (categories != null && !categories.isEmpty())
            getMvpView().searchItemVisibility(true);
    }

    /**
     * Linear scan of the results so far, so the cost grows with each match.
     */
    private boolean foundQuestionsHaveId(int id) {
        for (FaqBaseClass question : foundQuestions)
            if (question.getId() == id) return true;
        return false;
    }

    /**
     * Matches are case-insensitive substrings in any tag. The first matching tag adds the question
     * and stops its tag loop. A question whose id is already in the results is skipped, so
     * duplicate ids appear once. Example: query "card" with tags ["Credit Card", "cards"] adds the
     * question once, on the first tag. A question with null tags never matches.
     */
    private ArrayList<FaqBaseClass> filter(String string) {
        foundQuestions = new ArrayList<>();
        for (FaqBaseClass question : questions) {
            if (question.getSearchTags() != null)
                for (String searchTag : question.getSearchTags())
                    if (searchTag.toLowerCase().contains(string.toLowerCase())) {
                        if (foundQuestionsHaveId(question.getId())) continue;
                        foundQuestions.add(question);
                        break;
                    }
        }
        return foundQuestions;
    }

    private void setSearchResult(ArrayList<FaqBaseClass> faqQuestions) {
        getMvpView().completeLoading();
        getMvpView().initCategories(faqQuestions, true);
    }

    /**
     * Blank or whitespace-only text shows the full category list again, with no loading state.
     * Otherwise the previous search is disposed so its stale result cannot overwrite the newer
     * one. filter runs on the io scheduler, and its result is delivered on the main thread.
     */
    private void search(String string) {
        if (string.trim().length() > 0) {
            undisposable(mSearchDisposable);
            getMvpView().startLoading();
            mSearchDisposable = Utils.makeObservable(() -> filter(string))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(faqQuestions -> setSearchResult(faqQuestions));
            addDisposable(mSearchDisposable);
        } else {
            getMvpView().initCategories(categories, false);
        }
    }

    @Override
    public void searchTextChanged(String searchText) {
        search(searchText);
    }

    @Override
    public void questionClicked(ArrayList<FaqSlide> faqSlides) {
        if (faqSlides != null && !faqSlides.isEmpty())
            getMvpView().openQuestionDetail(faqSlides);
    }

    /**
     * A saved state means the lists are restored from StateManager; without one the categories are
     * fetched from the server.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null)
            restoreInstanceState(savedInstanceState);
        else
            getFaqCategories();
    }

    /**
     * The lists come back in the same order and under the same keys as saveInstanceState wrote
     * them. The view is refilled with the full categories, not the last search result.
     */
    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        categories = StateManager.getInstance().getDataList(SAVE_CATEGORIES, new TypeToken<ArrayList<FaqBaseClass>>() {
        }.getType());
        questions = StateManager.getInstance().getDataList(SAVE_QUESTIONS, new TypeToken<ArrayList<FaqBaseClass>>() {
        }.getType());
        foundQuestions = StateManager.getInstance().getDataList(SAVE_FOUND_QUESTIONS, new TypeToken<ArrayList<FaqBaseClass>>() {
        }.getType());
        getMvpView().initCategories(categories, false);
        menuCreated();
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        StateManager.getInstance().setDataList(SAVE_CATEGORIES, categories, new TypeToken<ArrayList<FaqBaseClass>>() {
        }.getType());
        StateManager.getInstance().setDataList(SAVE_QUESTIONS, questions, new TypeToken<ArrayList<FaqBaseClass>>() {
        }.getType());
        StateManager.getInstance().setDataList(SAVE_FOUND_QUESTIONS, foundQuestions, new TypeToken<ArrayList<FaqBaseClass>>() {
        }.getType());
    }

    @Override
    public void onEvent(Event event) {
        // Events for other screens carry other ids and are ignored.
        if (event.getClassUniqueId() == getMvpView().getClassUniqueDeviceId()) {
            switch (event.getEventType()) {
                case SUCCESS_REQUEST:
                    EventSuccessRequestData successEventData = (EventSuccessRequestData) event;
                    switch (event.getActionCode()) {
                        case Action.GET_FAQ_CATEGORIES:
                            // Disposing first means a repeated response cannot leave two
                            // flattening steps running.
                            undisposable(mDisposable);
                            FaqCategoriesResponse response = (FaqCategoriesResponse) successEventData.getData().getValue();
                            // A missing response or category list shows the general error message
                            // instead of an empty screen.
                            if (response != null && response.getCategories() != null) {
                                mDisposable = Utils.makeObservable(() -> setFilterCategories(response.getCategories())).subscribe(faqCategories -> FaqCategoriesPresenter.this.successFilterCategories(faqCategories));
                                addDisposable(mDisposable);
                            } else {
                                getMvpView().errorLoading(FieldConverter.getString(R.string.message_universal_error));
                            }
                            break;
                    }
                    break;
                case FAIL_REQUEST:
                    switch (event.getActionCode()) {
                        case Action.GET_FAQ_CATEGORIES:
                            undisposable(mDisposable);
                            EventFailRequestData errorEventData = (EventFailRequestData) event;
                            // A request error passes the throwable to the view; a default error
                            // passes the server's message text.
                            switch (errorEventData.getErrorKind()) {
                                case REQUEST_ERROR:
                                    getMvpView().errorLoading(errorEventData.getThrowable());
                                    break;
                                case DEFAULT_ERROR:
                                    getMvpView().errorLoading(errorEventData.getErrorData().getErrorMessage());
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
    }
}
