/*
 * Marker contract for MVP views that adds nothing to IBaseView.
 */
package com.melrinia.rncbbeta.base.mvp;

public interface IBaseMvpView extends IBaseView {

}
