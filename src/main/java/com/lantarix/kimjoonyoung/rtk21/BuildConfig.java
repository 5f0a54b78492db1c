package com.lantarix.kimjoonyoung.rtk21;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.lantarix.kimjoonyoung.rtk21";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 205;
  public static final String VERSION_NAME = "1.205.0";
}
