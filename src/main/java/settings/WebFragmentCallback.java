/*
 * Callback with one method that receives a WebFragment to act on.
 */
package settings;

import com.solsazo.tygsmusic.ui.setting.WebFragment;

public interface WebFragmentCallback {
  void apply(WebFragment webFragment);
}
