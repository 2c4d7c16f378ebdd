/*
 * Stores any object under a string key as a JSON string in the database's state-object table, with
 * Gson converting in both directions. The getters read the row for a key and parse it, returning
 * null or an empty list when the row is missing or cannot be parsed. The setters serialize a value
 * and insert it, or delete the key when the value is null (and, for lists, when the list is
 * empty). The shared instance comes from getInstance().
 */
package com.melrinia.rncbbeta.managers;

import com.melrinia.rncbbeta.app.App;
import com.melrinia.rncbbeta.database.AppDatabase;
import com.melrinia.rncbbeta.dataclasses.StateObject;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

/*
Данный класс использутеся для записи данных в долгосрочную память
 */
@Singleton
public class StateManager {
    private Gson gson = new Gson();
    /**
     * Filled by getInstance(); the constructor is private, so code outside this class gets an
     * instance only through that method.
     */
    private static StateManager stateManager;
    private AppDatabase mAppDatabase;

    public static StateManager getInstance() {
        /* Ленивая инициализация */
        if (stateManager == null) stateManager = new StateManager();
        return stateManager;
    }

    private StateManager() {
        mAppDatabase = AppDatabase.getInstance(App.mInstance);
    }

    /**
     * Removes the row for key, if there is one.
     */
    public void deleteState(String key) {
        if (mAppDatabase == null)
            mAppDatabase = AppDatabase.getInstance(App.mInstance);
        mAppDatabase.stateObjectDao().deleteData(key);
    }

    /*
    Для получения данных, не хранящих списки
     */
    public <T> T getData(String key, Class<T> outputClass) {
        if (mAppDatabase == null)
            mAppDatabase = AppDatabase.getInstance(App.mInstance);
        StateObject stateObject = mAppDatabase.stateObjectDao().getData(key);
        if (gson == null)
            gson = new Gson();

        if (stateObject != null) {
            try {
                // Any parse failure, such as stored JSON that no longer fits outputClass, is
                // caught and returned as null, the same result as a missing key.
                return gson.fromJson(stateObject.getValue(), outputClass);
            } catch (Exception e) {
                return null;
            }
        } else return null;
    }

    /*
    Для получения данных, хранящих списки
     */
    public <T> ArrayList<T> getDataList(String key, final Type type) {
        if (mAppDatabase == null)
            mAppDatabase = AppDatabase.getInstance(App.mInstance);
        StateObject stateObject = mAppDatabase.stateObjectDao().getData(key);
        if (gson == null)
            gson = new Gson();

        if (stateObject != null) {
            try {
                // type should be the full generic list type so Gson knows the element class. A
                // missing key or a parse failure gives an empty list instead of null.
                return gson.fromJson(stateObject.getValue(), type);
            } catch (Exception e) {
                return new ArrayList<>();
            }
        } else return new ArrayList<>();
    }

    /*
        Для сохранения значения, не являющегося списком
    */
    public <T> void setData(String key, T value) {
        if (gson == null)
            gson = new Gson();
        // A null value deletes the key instead of storing JSON null, so a later getData for it
        // goes down the missing-row path and returns null.
        if (value != null) {
            String mValue = gson.toJson(value);
            if (mAppDatabase == null)
                mAppDatabase = AppDatabase.getInstance(App.mInstance);
            mAppDatabase.stateObjectDao().insertData(new StateObject(key, mValue));
        } else
            mAppDatabase.stateObjectDao().deleteData(key);
    }

    /*
        Для сохранения значения, являющегося списком
    */
    public <T> void setDataList(String key, List<T> values) {
        if (gson == null)
            gson = new Gson();
        // An empty list is treated like null and deletes the key, so getDataList gives an empty
        // ArrayList in both cases.
        if (values != null && values.size() != 0) {
            String mValue = gson.toJson(values);
            if (mAppDatabase == null)
                mAppDatabase = AppDatabase.getInstance(App.mInstance);
            mAppDatabase.stateObjectDao().insertData(new StateObject(key, mValue));
        } else
            mAppDatabase.stateObjectDao().deleteData(key);
    }

    /**
     * Serializes using the given class rather than value.getClass(), which matters when the
     * object's runtime class differs from type.
     */
    public <T> void setData(String key, T value,Class<T> type) {
        if (gson == null)
            gson = new Gson();
        if (value != null) {
            String mValue = gson.toJson(value,type);
            if (mAppDatabase == null)
                mAppDatabase = AppDatabase.getInstance(App.mInstance);
            mAppDatabase.stateObjectDao().insertData(new StateObject(key, mValue));
        } else
            mAppDatabase.stateObjectDao().deleteData(key);
    }

    /**
     * Passing the generic list type lets Gson serialize elements by their declared type instead of
     * each element's runtime class.
     */
    public <T> void setDataList(String key, List<T> values, final Type type) {
        if (gson == null)
            gson = new Gson();
        if (values != null && values.size() != 0) {
            String mValue = gson.toJson(values,type);
            if (mAppDatabase == null)
                mAppDatabase = AppDatabase.getInstance(App.mInstance);
            mAppDatabase.stateObjectDao().insertData(new StateObject(key, mValue));
        } else
            mAppDatabase.stateObjectDao().deleteData(key);
    }

}
