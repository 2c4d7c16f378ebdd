package com.melrinia.rncbbeta;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.melrinia.rncbbeta";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "devprod";
  public static final int VERSION_CODE = 61;
  public static final String VERSION_NAME = "1.0.61";
  public static final int APP_VERSION = 3;
  public static final String BASE_MELRINIA_API_URL = "https://appmobile.bank.example/";
  public static final String BASE_SUPPORT_API_URL = "https://app.bank.example/";
  public static final String BASE_WEB_VIEW_URL = "https://appweb.bank.example/";
  public static final int OKTEND_PUSH_VERSION = 2;
}
