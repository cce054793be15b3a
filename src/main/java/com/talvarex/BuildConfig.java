package com.talvarex;

/** A generated class to help you when writing Java code related to build configuration. */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.talvarex";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.7";
  public static final String APP_URL = "https://api.aladhan.com/";
  public static final String DATE_PROJECT_URL = "https://thedateproject.org/competition/";
  public static final String PLACES_API_URL = "https://maps.googleapis.com/maps/api/";
  public static final String YOUTUBE_DATA_API_URL = "https://www.googleapis.com/youtube/v3/";
  public static final String DEFAULT_AUTHORIZATION_HEADER = "Authorization";
  public static final String SKEY_HEADER = "Skey";
  public static final String GRANT_TYPE_REFRESH_TOKEN = "refresh_token";
  public static final String GRANT_TYPE_PASSWORD = "password";
  public static final String SCOPE = "openid offline_access includeUserInfo";
  public static final String CLIENT_SECRET = "clientSecret";
  public static final String CLIENT_ID = "clientId";
  public static final String ZAKAT_CALCULATOR = "https://charity.example/zakat";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 7;
}
