package co.meltato;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "co.meltato";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prod";
  public static final int VERSION_CODE = 34;
  public static final String VERSION_NAME = "4.0.3";
  public static final String OAUTH_URL = "https://api.budgetapp.example/";
  public static final String BASE_URL = "https://api.budgetapp.example/v1/";
  public static final boolean SSL_CERTIFICATE = true;
  public static final boolean LOG_NETWORKING = false;
}
