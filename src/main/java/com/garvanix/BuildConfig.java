package com.garvanix;

public final class BuildConfig {

  public static final String APPLICATION_ID = "com.garvanix";

  public static final String BASE_URL = "http://192.168.1.200:8145/api/";

  public static final String BUILD_TYPE = "release";

  public static final boolean DEBUG = false;

  public static final String SOCKET_URL = "https://socket-host.example:3000/";

  public static final int VERSION_CODE = 6;

  public static final String VERSION_NAME = "1.7";
}
