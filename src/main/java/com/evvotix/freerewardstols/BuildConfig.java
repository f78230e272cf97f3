package com.evvotix.freerewardstols;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evvotix.freerewardstols";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "24.0";
  public static final String SALT_KEY1 = "SALT_KEY1_PLACEHOLDER";
  public static final int VERSION_CODE = 24;
  public static final String SALT_KEY2 = "SALT_KEY2_PLACEHOLDER";
}
