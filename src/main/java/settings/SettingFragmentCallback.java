/*
 * Callback with one method that receives a SettingFragment to act on.
 */
package settings;

import com.solsazo.tygsmusic.ui.setting.SettingFragment;

public interface SettingFragmentCallback {
  void apply(SettingFragment settingFragment);
}
