package com.melrinia.rncbbeta.menu;

import com.melrinia.rncbbeta.dataclasses.MenuData;

/**
 * Implemented by the activity that hosts the drawer menu; receives the item the user tapped.
 */
public interface IMenuItemClickListener {
    void onMenuItemClick(MenuData menuData);
}
