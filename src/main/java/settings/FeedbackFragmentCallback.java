/*
 * Callback with one method that receives a FeedbackFragment to act on.
 */
package settings;

import com.solsazo.tygsmusic.ui.setting.FeedbackFragment;

public interface FeedbackFragmentCallback {
  void apply(FeedbackFragment feedbackFragment);
}
