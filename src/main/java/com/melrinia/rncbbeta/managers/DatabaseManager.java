/*
 * Gives callers one injectable object for the app database's user profile, credit image, block and
 * local push data, with each method delegating to a DAO reached through getAppDatabase(). Methods
 * returning void run their DAO call at once on the calling thread. Methods returning Completable
 * wrap the call so it runs only when subscribed, and the Single results come either from the DAO
 * itself or from Single.fromCallable. getAllPushes builds its SQL at run time from an optional
 * time filter and a finance flag, and returns one page of results.
 */
package com.melrinia.rncbbeta.managers;

import android.content.Context;

import androidx.sqlite.db.SimpleSQLiteQuery;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.database.AppDatabase;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.dataclasses.myproduct.credit.CreditImage;
import com.melrinia.rncbbeta.dataclasses.push.LocalPush;
import com.melrinia.rncbbeta.dataclasses.push.PushFilterData;
import com.melrinia.rncbbeta.dataclasses.userprofile.UserProfile;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableFromAction;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DatabaseManager {
    /**
     * Set in the constructor, and filled again by getAppDatabase() if it is ever null.
     */
    private AppDatabase mAppDatabase;

    @Inject
    public DatabaseManager() {
        // Reads the static App.mInstance, so the App instance must already be set when Dagger
        // builds this object.
        mAppDatabase = AppDatabase.getInstance(App.mInstance);
    }

    /**
     * Every DAO call below goes through here, so a null field is replaced before use rather than
     * causing a failure.
     */
    public AppDatabase getAppDatabase() {
        if (mAppDatabase == null) {
            mAppDatabase = AppDatabase.getInstance(App.mInstance);
        }

        return mAppDatabase;
    }

    public UserProfile getUserProfile() {
        return getAppDatabase().userProfileDao().getUserProfile();
    }

    public void insertUserProfile(UserProfile userProfile) {
        getAppDatabase().userProfileDao().insertUserProfile(userProfile);
    }

    public void deleteUserProfile() {
        getAppDatabase().userProfileDao().deleteUserProfile();
    }

    public Single<CreditImage> getCreditImage(long creditId) {
        return getAppDatabase().creditImageDao().getCreditImage(creditId);
    }

    public void insertCreditImage(CreditImage creditImage) {
        getAppDatabase().creditImageDao().insertCreditImage(creditImage);
    }

    /**
     * Unlike insertCreditImage, nothing is written until the returned Completable is subscribed.
     */
    public Completable insertCreditImageObservable(CreditImage creditImage) {
        return new CompletableFromAction(() -> getAppDatabase().creditImageDao().insertCreditImage(creditImage));
    }

    /**
     * The four block queries always pass true as their first DAO argument; only isQr comes from
     * the caller.
     */
    public Single<List<Block>> getAuthorizedBlockList(boolean isQr) {
        return getAppDatabase().blockDao().getAuthorizedBlockList(true, isQr);
    }

    public Single<List<Block>> getUnAuthorizedBlockList(boolean isQr) {
        return getAppDatabase().blockDao().getUnAuthorizedBlockList(true, isQr);
    }

    public Single<List<Block>> getPresentAuthorizedBlockList(boolean isQr) {
        return getAppDatabase().blockDao().getPresentAuthorizedBlockList(true, isQr);
    }

    public Single<List<Block>> getPresentUnAuthorizedBlockList(boolean isQr) {
        return getAppDatabase().blockDao().getPresentUnAuthorizedBlockList(true, isQr);
    }

    public Completable updateUnAuthBlockStatus(int id, boolean status) {
        return new CompletableFromAction(() -> getAppDatabase().blockDao().updateUnAuthBlockStatus(id, status));
    }

    public Completable updateAuthBlockStatus(int id, boolean status) {
        return new CompletableFromAction(() -> getAppDatabase().blockDao().updateAuthBlockStatus(id, status));
    }

    public Completable insertLocalPush(Context context, LocalPush localPush) {
        return Completable.fromAction(()-> getAppDatabase().localPushDao().insertLocalPush(localPush));
    }

    /**
     * A start time of 0 means no time filter. The end time is used only when the start time is
     * also non-zero. Rows are always newest first, with count rows per page after skipping offset
     * rows. For example, start 1000, end 2000, count 20, offset 40 and isAllFinance false give
     * "SELECT * FROM table_push WHERE pushType <> 'finance' AND pushTime >= 1000 AND pushTime <=
     * 2000 ORDER BY pushTime DESC LIMIT 20 OFFSET 40".
     */
    public Single<List<LocalPush>> getAllPushes(PushFilterData pushFilterData, int count, int offset, boolean isAllFinance) {
        if (pushFilterData != null) {
            if (pushFilterData.getStartTime() != 0 && pushFilterData.getEndTime() != 0) {
                // When isAllFinance is true, finance pushes stay in the results; when it is false,
                // the WHERE clause drops rows whose pushType is 'finance'.
                if(isAllFinance) {
                    SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM table_push WHERE pushTime  >= " + pushFilterData.getStartTime()
                            + " AND pushTime <= " + pushFilterData.getEndTime()
                            + " ORDER BY pushTime DESC "
                            + " LIMIT " + count
                            + " OFFSET " + offset);
                    // The query string is fixed here, but the DAO call runs only when the Single
                    // is subscribed.
                    return Single.fromCallable(() -> getAppDatabase().localPushDao().getAllPushes(query));
                }
                else {
                    SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM table_push WHERE pushType <> 'finance' AND pushTime  >= " + pushFilterData.getStartTime()
                            + " AND pushTime <= " + pushFilterData.getEndTime()
                            + " ORDER BY pushTime DESC "
                            + " LIMIT " + count
                            + " OFFSET " + offset);
                    return Single.fromCallable(() -> getAppDatabase().localPushDao().getAllPushes(query));
                }
            }
            else if (pushFilterData.getStartTime() != 0) {
                if(isAllFinance) {
                    SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM table_push WHERE pushTime  >= " + pushFilterData.getStartTime()
                            + " ORDER BY pushTime DESC "
                            + " LIMIT " + count
                            + " OFFSET " + offset);
                    return Single.fromCallable(() -> getAppDatabase().localPushDao().getAllPushes(query));
                }
                else {
                    SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM table_push WHERE pushType <> 'finance' AND pushTime  >= " + pushFilterData.getStartTime()
                            + " ORDER BY pushTime DESC "
                            + " LIMIT " + count
                            + " OFFSET " + offset);
                    return Single.fromCallable(() -> getAppDatabase().localPushDao().getAllPushes(query));
                }
            }
            else {
                if(isAllFinance) {
                    SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM table_push ORDER BY pushTime DESC "
                            + " LIMIT " + count
                            + " OFFSET " + offset);
                    return Single.fromCallable(() -> getAppDatabase().localPushDao().getAllPushes(query));
                }
                else {
                    SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM table_push WHERE pushType <> 'finance' ORDER BY pushTime DESC "
                            + " LIMIT " + count
                            + " OFFSET " + offset);
                    return Single.fromCallable(() -> getAppDatabase().localPushDao().getAllPushes(query));
                }
            }
        }
            else {
            if(isAllFinance) {
                SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM table_push ORDER BY pushTime DESC "
                        + " LIMIT " + count
                        + " OFFSET " + offset);
                return Single.fromCallable(() -> getAppDatabase().localPushDao().getAllPushes(query));
            }
            else {
                SimpleSQLiteQuery query = new SimpleSQLiteQuery("SELECT * FROM table_push WHERE pushType <> 'finance' ORDER BY pushTime DESC "
                        + " LIMIT " + count
                        + " OFFSET " + offset);
                return Single.fromCallable(() -> getAppDatabase().localPushDao().getAllPushes(query));
            }
        }
    }

    /**
     * Deletes by id; the overload below hands the whole LocalPush object to the DAO.
     */
    public Completable deleteLocalPush(long id) {
        return Completable.fromAction(()-> getAppDatabase().localPushDao().deletePush(id));
    }

    public Completable deleteLocalPush(LocalPush localPush) {
        return Completable.fromAction(()-> getAppDatabase().localPushDao().deletePush(localPush));
    }

    public Completable deleteAllPushes() {
        return Completable.fromAction(()-> getAppDatabase().localPushDao().deleteAllPushes());
    }
    public Completable deletePushList(List<LocalPush> pushList) {
        return Completable.fromAction(()-> getAppDatabase().localPushDao().deletePushList(pushList));
    }

    /**
     * Clears only the stored user profile, and does it on the calling thread.
     */
    public void logout() {
        deleteUserProfile();
    }
}
