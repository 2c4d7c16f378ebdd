/*
 * Presenter contract for blocks, adding a data load that may force an update.
 */
package com.melrinia.rncbbeta.base.block;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpPresenter;

public interface IBaseMvpBlockPresenter<V extends IBaseMvpBlockView> extends IBaseMvpPresenter<V> {

  void initBlockData(boolean isUpdateData);
}
