package com.solvivo.chaoshihotel;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.solvivo.chaoshihotel";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.2.1";
  public static final String BASE_URL = "https://gateway.example:29089/";
  public static final boolean LOG_DEBUG = false;
  public static final String WEB_BASE_URL = "https://web.example/app-xcx-h5/#/";
}
