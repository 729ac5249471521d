/*
 * Field setters the activity component calls on each BaseActivity. They only assign, so a second
 * call replaces the earlier instance, and the auth controller must be set before the activity sees
 * user input.
 */
package base;

import com.meldenia.prescriptions.engine.controllers.AuthController;
import com.meldenia.prescriptions.engine.intercom.IntercomApi;

/**
 * Writes the two members every BaseActivity receives from the activity component.
 */
public final class BaseActivityInjector {
  public static void injectAuthController(BaseActivity instance, AuthController authController) {
    instance.authController = authController;
  }

  public static void injectIntercomApi(BaseActivity instance, IntercomApi intercomApi) {
    instance.intercomApi = intercomApi;
  }
}
