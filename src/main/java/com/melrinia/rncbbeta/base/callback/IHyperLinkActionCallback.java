/*
 * Single no-argument callback that implementers run when a hyperlink is clicked.
 */
package com.melrinia.rncbbeta.base.callback;

public interface IHyperLinkActionCallback {


    /**
     * Click hyperlink
     */
    void hyperLinkAction();
}
