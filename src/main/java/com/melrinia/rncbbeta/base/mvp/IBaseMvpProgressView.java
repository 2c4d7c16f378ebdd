/*
 * Combines the MVP view contract with progress and error display callbacks.
 */
package com.melrinia.rncbbeta.base.mvp;

public interface IBaseMvpProgressView extends IBaseMvpView, IBaseProgressView {

}
