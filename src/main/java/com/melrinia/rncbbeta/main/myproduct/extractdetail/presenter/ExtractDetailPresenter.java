/*
 * Turns one statement entry into the list of detail rows for the extract detail screen.
 * setArguments supplies the extract type, the entry and its source product. On a fresh start,
 * onCreate runs initData; after a restore it refills these fields from the StateManager singleton,
 * where saveInstanceState wrote them. initData picks a parser by type and runs it through
 * Utils.makeObservable, and successParseExtract hands the result to the view. destroyObject
 * removes the three saved entries.
 */
package com.melrinia.rncbbeta.main.myproduct.extractdetail.presenter;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.melrinia.rncbbeta.R;
import com.melrinia.rncbbeta.base.mvp.BasePresenter;
import com.melrinia.rncbbeta.dataclasses.extract.Extract;
import com.melrinia.rncbbeta.dataclasses.extract.ExtractType;
import com.melrinia.rncbbeta.dataclasses.myproduct.BaseProduct;
import com.melrinia.rncbbeta.dataclasses.operation.OperationDetailData;
import com.melrinia.rncbbeta.di.scope.ConfigPersistent;
import com.melrinia.rncbbeta.main.myproduct.extractdetail.IExtractDetailContract;
import com.melrinia.rncbbeta.managers.StateManager;
import com.melrinia.rncbbeta.utils.FieldConverter;
import com.melrinia.rncbbeta.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;

import javax.inject.Inject;

@ConfigPersistent
public class ExtractDetailPresenter extends BasePresenter<IExtractDetailContract.View>
        implements IExtractDetailContract.Presenter {
    /**
     * These keys store the three fields in StateManager rather than in the Bundle, and
     * destroyObject deletes all three entries.
     */
    private static final String SAVE_EXTRACT_TYPE_DATA =
            "ExtractDetailPresenter.SAVE_EXTRACT_TYPE_DATA";
    private static final String SAVE_CURRENT_EXTRACT_DATA =
            "ExtractDetailPresenter.SAVE_CURRENT_EXTRACT_DATA";
    private static final String SAVE_SOURCE_PRODUCT =
            "ExtractDetailPresenter.SAVE_SOURCE_PRODUCT";

    private Disposable mDisposable = Disposables.empty();

    /**
     * Set by setArguments or restoreInstanceState; while mExtractType or mExtract is null,
     * initData does nothing beyond starting loading.
     */
    private ExtractType mExtractType;
    private Extract mExtract;
    /**
     * Read only by parseAccountExtract, which takes the amount's currency code from it.
     */
    private BaseProduct mSourceProduct;

    /**
     * Первая инициализация презентора.
     */
    @Inject
    public ExtractDetailPresenter() {
    }

    /**
     * Парсинг выписки по счету.
     */
    private ArrayList<OperationDetailData> parseAccountExtract() {
        // Rows are added in a fixed order: amount, date, then comment. Each row is skipped when
        // its source is null or empty, or zero in the case of the date. An amount such as "1500.5"
        // goes through Utils.formatMoneyValue with the source product's currency code.
        // Double.parseDouble throws on an amount that is not a plain number, such as "12,50".
        ArrayList<OperationDetailData> resultList = new ArrayList<>();

        if (mExtract.getAmount() != null && !mExtract.getAmount().isEmpty()) {
            resultList.add(new OperationDetailData(
                    2,
                    FieldConverter.getString(R.string.operation_payment_amount_title),
                    Utils.formatMoneyValue(Double.parseDouble(mExtract.getAmount())),
                    mSourceProduct.getCurrencyCode()
            ));
        }

        // The date row gets only its code and no text here; initExtractData also receives mExtract
        // itself.
        if (mExtract.getOperDate() != null && mExtract.getOperDate() != 0L) {
            resultList.add(new OperationDetailData(
                    1
            ));
        }

        if (mExtract.getComment() != null && !mExtract.getComment().isEmpty()) {
            resultList.add(new OperationDetailData(
                    0,
                    FieldConverter.getString(R.string.extract_description),
                    mExtract.getComment()
            ));
        }

        return resultList;
    }

    /**
     * Парсинг бонусов по счету.
     */
    private ArrayList<OperationDetailData> parseBonusExtract() {
        // Differs from the account parser in two places. The currency is always the one
        // FieldConverter returns for "RUR", and the description comes from the operation location
        // instead of the comment.
        ArrayList<OperationDetailData> resultList = new ArrayList<>();

        if (mExtract.getAmount() != null && !mExtract.getAmount().isEmpty()) {
            resultList.add(new OperationDetailData(
                    2,
                    FieldConverter.getString(R.string.operation_payment_amount_title),
                    Utils.formatMoneyValue(Double.parseDouble(mExtract.getAmount())),
                    FieldConverter.getCurrency("RUR")
            ));
        }

        if (mExtract.getOperDate() != null && mExtract.getOperDate() != 0L) {
            resultList.add(new OperationDetailData(
                    1
            ));
        }

        if (mExtract.getOperLocation() != null && !mExtract.getOperLocation().isEmpty()) {
            resultList.add(new OperationDetailData(
                    0,
                    FieldConverter.getString(R.string.extract_description),
                    mExtract.getOperLocation()
            ));
        }

        return resultList;
    }

    /**
     * Парсинг выписки по карте.
     */
    private ArrayList<OperationDetailData> parseCardExtract() {
        // Card rows take the currency from the operation itself. A row with code 4 is always added
        // after the date, so the list is never empty, even when every other field is missing.
        ArrayList<OperationDetailData> resultList = new ArrayList<>();

        if (mExtract.getAmount() != null && !mExtract.getAmount().isEmpty()) {
            resultList.add(new OperationDetailData(
                    2,
                    FieldConverter.getString(R.string.operation_payment_amount_title),
                    Utils.formatMoneyValue(Double.parseDouble(mExtract.getAmount())),
                    mExtract.getCardOperCurrency()
            ));
        }

        if (mExtract.getOperDate() != null && mExtract.getOperDate() != 0L) {
            resultList.add(new OperationDetailData(
                    1
            ));
        }

        resultList.add(new OperationDetailData(
                4
        ));

        if (mExtract.getComment() != null && !mExtract.getComment().isEmpty()) {
            resultList.add(new OperationDetailData(
                    0,
                    FieldConverter.getString(R.string.extract_description),
                    mExtract.getComment()
            ));
        }

        return resultList;
    }

    /**
     * Метод успешного парсинга выписки.
     *
     * @param resultList - результат парсинга выписки, список элементов деталей
     */
    private void successParseExtract(ArrayList<OperationDetailData> resultList) {
        // Runs when the parser's observable emits its list. mDisposable is passed to undisposable
        // first; then the view ends loading and receives the rows together with mExtractType and
        // mExtract.
        undisposable(mDisposable);
        getMvpView().completeLoading();

        getMvpView().initExtractData(mExtractType, mExtract, resultList);
    }

    @Override
    public void destroyObject() {
        // Removes the three entries stored under the shared keys. Because the keys are constants,
        // every instance of this presenter saves to and deletes the same entries.
        StateManager.getInstance().deleteState(SAVE_EXTRACT_TYPE_DATA);
        StateManager.getInstance().deleteState(SAVE_CURRENT_EXTRACT_DATA);
        StateManager.getInstance().deleteState(SAVE_SOURCE_PRODUCT);
    }

    @Override
    public void detachView() {
        // After this, initData returns early, because mExtractType and mExtract are null.
        mDisposable = null;
        mExtract = null;
        mExtractType = null;

        super.detachView();
    }

    @Override
    public void initData() {
        // Loading starts before the null check, so when data is missing the method returns having
        // done only startLoading.
        getMvpView().startLoading();

        if (mExtractType == null || mExtract == null) {
            return;
        }

        // Types 1 and 2 both use the account parser, 3 uses the bonus parser and 4 the card
        // parser; any other value subscribes to nothing.
        switch (mExtractType.getType()) {
            case 1:
                // Each subscription is kept in mDisposable for successParseExtract and also
                // registered with addDisposable. If the observable reports an error, loading ends
                // and initExtractData is not called.
                mDisposable = Utils.makeObservable(this::parseAccountExtract)
                        .subscribe(this::successParseExtract,
                                throwable -> getMvpView().completeLoading());
                addDisposable(mDisposable);
                break;
            case 2:
                mDisposable = Utils.makeObservable(this::parseAccountExtract)
                        .subscribe(this::successParseExtract,
                                throwable -> getMvpView().completeLoading());
                addDisposable(mDisposable);
                break;
            case 3:
                mDisposable = Utils.makeObservable(this::parseBonusExtract)
                        .subscribe(this::successParseExtract,
                                throwable -> getMvpView().completeLoading());
                addDisposable(mDisposable);
                break;
            case 4:
                mDisposable = Utils.makeObservable(this::parseCardExtract)
                        .subscribe(this::successParseExtract,
                                throwable -> getMvpView().completeLoading());
                addDisposable(mDisposable);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only a fresh start parses immediately; the restore path refills the fields but does not
        // call initData.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            initData();
        }
    }

    @Override
    public void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        mExtractType = StateManager.getInstance().getData(
                SAVE_EXTRACT_TYPE_DATA,
                ExtractType.class
        );
        mExtract = StateManager.getInstance().getData(
                SAVE_CURRENT_EXTRACT_DATA,
                Extract.class
        );
        mSourceProduct = StateManager.getInstance().getData(
                SAVE_SOURCE_PRODUCT,
                BaseProduct.class
        );
    }

    @Override
    public void saveInstanceState(Bundle outState) {
        // Writes to the StateManager singleton instead of outState; the product is stored with
        // BaseProduct.class, the same type restoreInstanceState asks for.
        StateManager.getInstance().setData(SAVE_CURRENT_EXTRACT_DATA, mExtract);
        StateManager.getInstance().setData(SAVE_EXTRACT_TYPE_DATA, mExtractType);
        StateManager.getInstance().setData(SAVE_SOURCE_PRODUCT, mSourceProduct, BaseProduct.class);
    }

    @Override
    public void setArguments(Object... arguments) {
        // Expects this exact order: ExtractType, Extract, BaseProduct. Fewer than three elements
        // throw ArrayIndexOutOfBoundsException, and elements of other types throw
        // ClassCastException. A null array leaves the fields unchanged.
        if (arguments != null) {
            mExtractType = (ExtractType) arguments[0];
            mExtract = (Extract) arguments[1];
            mSourceProduct = (BaseProduct) arguments[2];
        }
    }
}
