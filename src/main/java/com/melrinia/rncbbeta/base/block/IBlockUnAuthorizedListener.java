/*
 * Receives the logout and unauthorized events that BaseBlock forwards.
 */
package com.melrinia.rncbbeta.base.block;

public interface IBlockUnAuthorizedListener {

    void logout();

    void unAuthorized();
}
