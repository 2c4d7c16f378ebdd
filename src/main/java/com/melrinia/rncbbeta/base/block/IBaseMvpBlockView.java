/*
 * View contract a block presenter drives: loading states, error display, content shown or hidden
 * with or without animation, setup from a Block, and logout and unauthorized events.
 */
package com.melrinia.rncbbeta.base.block;

import com.melrinia.rncbbeta.base.mvp.IBaseMvpView;
import com.melrinia.rncbbeta.dataclasses.block.Block;
import com.melrinia.rncbbeta.rest.error.RequestDataException;

public interface IBaseMvpBlockView extends IBaseMvpView {

  void completeLoading();

  void errorLoading(String error);
  void errorLoading(RequestDataException api);

  @Override
  int getClassUniqueDeviceId();

  void hideContentViewWithAnimation();

  void initView(Block block);

  @Override
  void logout();

  void showContent();

  void showContentWithAnimation();

  void showProgress();

  @Override
  void unAuthorized();

  void startLoading(int blockType);
}
