/*
 * Callbacks for presses on a block, its items, its product rows by group and row, and its see-all
 * control.
 */
package com.melrinia.rncbbeta.base.block;

import com.melrinia.rncbbeta.dataclasses.Pair;

public interface IBlockPressListener {

  void blockItemClickEvent(int blockType, Pair pair);

  void blockPressEvent(int blockType);

  void blockProductItemClickEvent(int groupId, int rowId, Pair pair);

  void blockSeeAllPressEvent(int blockType);
}
