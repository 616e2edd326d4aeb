/*
 * Handles two kinds of click on the recently played screen, picked by the type given at
 * construction. Type 0 navigates up. Any other type shows the fragment's dialog, launches the
 * clean-up API call as a coroutine in the view model's scope and keeps its job on a RequestHolder.
 * It then sets that holder's success and failure callbacks to listeners bound to the fragment.
 */
package app.ui.handlers;

import android.view.View;

import androidx.fragment.app.RequestHolder;
import androidx.lifecycle.ViewModelKt;

import com.solsazo.tygsmusic.logic.vm.NetViewModel;
import com.solsazo.tygsmusic.ui.user.UserRecentlyPlayFragment;

import app.apicall.CleanRecentlyPlayLogApiCallKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class UserRecentlyPlayClickListener implements View.OnClickListener {
    public final UserRecentlyPlayFragment fragment;
    public final int type;

    public UserRecentlyPlayClickListener(UserRecentlyPlayFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                fragment.navigateUp();
                break;
            default: {
                fragment.showDialog(false);
                NetViewModel model = fragment.getNetViewModel();
                // Launch the clean-up request in the view model's scope and attach its result callbacks
                RequestHolder request = new RequestHolder(11);
                // Launching in the view model scope ties the call's lifetime to the view model
                // rather than to this click or view.
                request.job = BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> CleanRecentlyPlayLogApiCallKt.cleanRecentlyPlayLogApiCall(request, cont));
                ClearRecentlyPlaySuccessListener onSuccess = new ClearRecentlyPlaySuccessListener(fragment);
                ClearRecentlyPlayFailureListener onFailure = new ClearRecentlyPlayFailureListener(fragment);
                request.onSuccess = onSuccess;
                request.onError = onFailure;
            }
        }
    }
}
