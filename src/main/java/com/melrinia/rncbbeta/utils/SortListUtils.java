/*
 * Declares an empty class with no fields or methods.
 */
package com.melrinia.rncbbeta.utils;

public class SortListUtils {
}
