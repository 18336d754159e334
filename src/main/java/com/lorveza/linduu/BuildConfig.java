package com.lorveza.linduu;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "app.linduuus";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "linduuus";
  public static final int VERSION_CODE = 33;
  public static final String VERSION_NAME = "1.21.0";
  public static final boolean ENABLE_LOGS = true;
}
