/**
 * Automatically generated file. DO NOT MODIFY
 */
package br.com.dorlato.mobypharma;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "br.com.dorlato.mobypharma";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  // Field from build type: debug
  public static final String API_BASE_URL = "http://localhost:18080/";
  // Field from build type: debug
  public static final String BRASPAG_URL = "http://localhost:18083/";
  // Field from build type: debug
  public static final boolean EnableDemonstracao = false;
  // Field from build type: debug
  public static final String FIDELIMAX_URL = "http://localhost:18081/api/";
  // Field from build type: debug
  public static final String PAGSEGURO_CREDITCARD_URL = "http://localhost:18082/df-fe/mvc/creditcard/v1/";
  // Field from build type: debug
  public static final String PAGSEGURO_DF_URL = "http://localhost:18082/";
  // Field from build type: debug
  public static final String PAGSEGURO_SANDBOX_URL = "http://localhost:18082/";
  // Field from build type: debug
  public static final String PAGSEGURO_STC_SANDBOX_URL = "http://localhost:18082/";
  // Field from build type: debug
  public static final String PAGSEGURO_STC_URL = "http://localhost:18082/";
  // Field from build type: debug
  public static final String PAGSEGURO_URL = "http://localhost:18082/";
  // Field from build type: debug
  public static final String PAGSEGURO_WS_SANDBOX_URL = "http://localhost:18082/";
  // Field from build type: debug
  public static final String PAGSEGURO_WS_URL = "http://localhost:18082/";
}
