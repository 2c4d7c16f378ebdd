/*
 * Declares an empty class that holds no state and defines no behavior.
 */
package com.melrinia.rncbbeta.dataclasses.auth;

public class LoginInfo {}
