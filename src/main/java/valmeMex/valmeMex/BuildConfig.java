package valmeMex.valmeMex;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.appsheet.whitelabel.guid_00000000_0000_0000_0000_000000000000";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "whitelabel";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "13.8.1";
  public static final boolean DEBUG = false;
  public static final String W_APPLICATION_GUID = "00000000-0000-0000-0000-000000000000";
  public static final boolean W_IS_WHITELABEL = true;
  public static final int W_VERSION_NUMBER = 6;
  public static final String W_WLG = "appsheet-00000000-0000-0000-0000-000000000000";
}
