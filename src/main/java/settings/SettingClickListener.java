/*
 * Routes clicks on the settings screen by the action code chosen when the listener is built.
 * Action 0 navigates up. Action 1 clears the cache and reports back through a SettingTaskCallback.
 * Action 2 opens the privacy page, and any other value opens the service terms page. Both pages
 * open through the same web fragment navigation action, with the page address passed in a Bundle.
 */
package settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.ui.setting.SettingFragment;

import app.util.CleanCacheCoroutineKt;
import navigation.CollectionUtils;

public final class SettingClickListener implements View.OnClickListener {
  public final int action;

  public final SettingFragment fragment;

  public SettingClickListener(SettingFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch(this.action) {
      case 0:
        SettingFragment fragment = this.fragment;
        fragment.navigateUp();
        break;
      case 1:
        SettingFragment fragment2 = this.fragment;
        // Using the fragment's lifecycle scope cancels the cleanup if the fragment is destroyed.
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment2);
        Context context = fragment2.requireContext();
        SettingTaskCallback callback = new SettingTaskCallback(fragment2);
        CleanCacheCoroutineKt.cleanCache(context, lifecycleScope, callback);
        break;
      case 2:
        FragmentActivity activity2 = this.fragment.requireActivity();
        // The address goes under the "url" key, which the destination must read.
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://www.songs.example/privacy.html");
        CollectionUtils.navigate(activity2, R.id.action_to_webFragment, bundle);
        break;
      // Catches every other value, including 3 and negative codes, so they all open the service
      // terms page.
      default:
        FragmentActivity activity3 = this.fragment.requireActivity();
        Bundle bundle2 = new Bundle();
        bundle2.putString("url", "http://www.songs.example/serviceterms.html");
        CollectionUtils.navigate(activity3, R.id.action_to_webFragment, bundle2);
        break;
    }
  }
}
