/*
 * Callback interface for attaching a fragment and requesting a retry.
 */
package com.melrinia.rncbbeta.main.myproduct.card.actions.analytics;

import com.melrinia.rncbbeta.base.fragment.BaseFragment;

public interface IExtractCardCallback {

    void onAttach(BaseFragment fragment);

    void onRetry();

}
