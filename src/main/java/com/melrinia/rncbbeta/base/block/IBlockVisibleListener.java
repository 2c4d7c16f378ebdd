/*
 * Callback told which block type has become visible.
 */
package com.melrinia.rncbbeta.base.block;

public interface IBlockVisibleListener {
    void blockVisible(int blockType);
}
