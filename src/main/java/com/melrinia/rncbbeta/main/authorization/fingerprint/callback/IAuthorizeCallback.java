/*
 * Declares a single no-argument hook, reAttachCallBack, for implementers to act on.
 */
package com.melrinia.rncbbeta.main.authorization.fingerprint.callback;

public interface IAuthorizeCallback {
    void reAttachCallBack();
}
