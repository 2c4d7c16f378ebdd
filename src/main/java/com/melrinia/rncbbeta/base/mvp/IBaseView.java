/*
 * Views must handle logout and unauthorized outcomes and report an integer identifier.
 */
package com.melrinia.rncbbeta.base.mvp;

public interface IBaseView {

    void logout();

    void unAuthorized();

    int getClassUniqueDeviceId();
}
