/*
 * Declares an empty type with no fields or behaviour of its own.
 */
package com.melrinia.rncbbeta.dataclasses;

public class Limits {
}
