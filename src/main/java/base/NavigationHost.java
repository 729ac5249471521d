/*
 * Creates one loading dialog helper on the first showMessage and reuses it for every later show
 * and hide.
 */
package base;

import com.meldenia.prescriptions.ColorRes;
import com.meldenia.prescriptions.ui.util.LoadingDialogHelper;

/**
 * An activity hosting a navigation graph whose fragments can put up the full-screen loading
 * dialog with a message and take it down again.
 */
public abstract class NavigationHost extends BaseActivity {
  private LoadingDialogHelper loadingDialog;

  /** Shows the loading dialog with this text; a call while it is up is ignored. */
  public void showMessage(String text) {
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialogHelper(this);
    }
    // The dialog sets light status and navigation bars, so both take the light colour.
    loadingDialog.show(text, ColorRes.white, ColorRes.white);
  }

  public void hideLoading() {
    // Before any showMessage there is no helper yet, so hiding then does nothing.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }
}
