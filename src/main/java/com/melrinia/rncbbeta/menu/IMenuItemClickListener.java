package com.melrinia.rncbbeta.menu;

import com.melrinia.rncbbeta.dataclasses.MenuData;

/**
 * Implemented by the activity that hosts the drawer: receives the menu item the user picked.
 */
public interface IMenuItemClickListener {
    void onMenuItemClick(MenuData menuData);
}
