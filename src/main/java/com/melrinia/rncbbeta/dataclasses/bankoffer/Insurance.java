/*
 * Declares an empty class with no fields or methods.
 */
package com.melrinia.rncbbeta.dataclasses.bankoffer;

public class Insurance {
}
