/*
 * Handles clicks on the feedback screen, with the action code chosen when the listener is built.
 * Action 0 navigates up. Any other action reads the fragment's input text, trims it and, if it is
 * empty, shows a toast. Otherwise it shows a dialog, launches a FeedbackCall coroutine in the
 * NetViewModel's scope, and records the job and the success and error handlers on a RequestHolder.
 */
package settings;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.RequestHolder;
import androidx.lifecycle.ViewModelKt;

import app.apicall.FeedbackCall;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.binding.EditContentBaseBinding;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.vm.NetViewModel;
import com.solsazo.tygsmusic.ui.setting.FeedbackFragment;

import listeners.ToastUtil;

public final class FeedbackClickListener implements View.OnClickListener {
  /**
   * Selects the behaviour in onClick: 0 goes back, and any other value submits.
   */
  public final int action;

  public final FeedbackFragment fragment;

  public FeedbackClickListener(FeedbackFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    // 0 goes back, any other action submits the feedback text
    switch(this.action) {
      case 0:
        FeedbackFragment fragment = this.fragment;
        fragment.navigateUp();
        break;
      default:
        FeedbackFragment fragment2 = this.fragment;
        // Because the text is trimmed, input such as "   " becomes empty and takes the toast
        // branch instead of being sent.
        String content = StringsKt.trim((CharSequence) ((EditContentBaseBinding) fragment2.getBinding()).input.getText().toString()).toString();
        if (TextUtils.isEmpty(content)) {
          String value = fragment2.getString(R.string.content_not_empty);
          ToastUtil.show(value);
        } else {
          fragment2.showDialog(false);
          NetViewModel model = fragment2.getNetViewModel();
          // Holds the launched job and the callbacks for its result
          RequestHolder request = new RequestHolder(11);
          // The coroutine is tied to the view model's scope, so it is cancelled when that view
          // model is cleared.
          request.job = BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE,
              CoroutineStart.DEFAULT, new FeedbackCall(request, null, model, content));
          FeedbackSuccessHandler successHandler = new FeedbackSuccessHandler(fragment2);
          FeedbackErrorHandler errorHandler = new FeedbackErrorHandler(fragment2);
          request.onSuccess = successHandler;
          request.onError = errorHandler;
        }
        break;
    }
  }
}
