/*
 * Callback for a press on an item at a position within a block type.
 */
package com.melrinia.rncbbeta.base.block;

public interface IFunctionalBlockPressListener {
    void itemPressEvent(int blockType, int position);

}
