package com.melrinia.rncbbeta.base.callback;

import com.melrinia.rncbbeta.dataclasses.Pair;

/**
 * Implemented by screens that show a data Pair and can trigger their own data request.
 */
public interface IDataCallback {

    /**
     * Sets data on view for example set data1 in recycler item
     *
     * @param data Data veriable
     */
    void setData(Pair data);

    /**
     * Request data metqodu
     */
    void makeRequest();
}
