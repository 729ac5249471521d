/*
 * Keeps per-activity state that its fragments read and restarts the session timer on each user
 * interaction. onUserInteraction calls the injected controller directly, so injection has to
 * happen before the first touch or key. The toolbar and nav controller getters return whatever was
 * last set, so fragments must read them only after the activity has set them.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;

import com.meldenia.prescriptions.engine.controllers.AuthController;
import com.meldenia.prescriptions.engine.intercom.IntercomApi;
import com.meldenia.prescriptions.ui.util.ToolbarWrapper;

/**
 * Base of the app's activities. The activity component writes authController and intercomApi
 * through BaseActivityInjector; the activity sets its toolbar and nav controller once its views
 * exist, and its fragments read them back.
 */
public abstract class BaseActivity extends AppCompatActivity {
  public AuthController authController;

  public IntercomApi intercomApi;

  private ToolbarWrapper toolbarWrapper;

  private NavController navController;

  /**
   * Starts true, so an activity takes the lock unless it turns it off.
   */
  private boolean pinLockEnabled = true;

  /** Null until the activity has set its toolbar. */
  public ToolbarWrapper getToolbarWrapper() {
    return toolbarWrapper;
  }

  public void setToolbarWrapper(ToolbarWrapper toolbarWrapper) {
    this.toolbarWrapper = toolbarWrapper;
  }

  /** Null until the activity has set the controller of its nav host. */
  public NavController getNavController() {
    return navController;
  }

  public void setNavController(NavController navController) {
    this.navController = navController;
  }

  /** A touch or key restarts the session's five-minute inactivity lock. */
  @Override
  public void onUserInteraction() {
    super.onUserInteraction();
    authController.resetSessionTimer();
  }

  /** Whether this activity takes the app's PIN lock; the dashboard shows its own PIN screen. */
  public void setPinLockEnabled(boolean pinLockEnabled) {
    this.pinLockEnabled = pinLockEnabled;
  }
}
