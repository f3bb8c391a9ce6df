package com.cl.idaike;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.cl.idaike";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "serve";
  public static final int VERSION_CODE = 105;
  public static final String VERSION_NAME = "6.0.7";
}
