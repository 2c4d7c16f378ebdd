/*
 * Single no-argument callback that implementers run when a question is clicked.
 */
package com.melrinia.rncbbeta.base.callback;

public interface IQuestionClickCallback {

    /**
     * Question click
     */
    void questionClicked();
}
