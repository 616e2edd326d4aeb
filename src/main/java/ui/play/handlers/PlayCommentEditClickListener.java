/*
 * Handles clicks in the comment editor: kind 0 sends the typed comment, and any other kind closes
 * the editor. Sending first checks the song id, the song type and the trimmed text. It then
 * launches a coroutine in the net view model's scope to run the send job, which is tracked through
 * a request holder. The holder's success and failure callbacks are attached after the launch.
 */
package ui.play.handlers;

import android.view.View;

import androidx.fragment.app.RequestHolder;
import androidx.lifecycle.ViewModelKt;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.vm.NetViewModel;
import com.solsazo.tygsmusic.ui.play.PlayCommentEditDialogFragment;

import app.apicall.SendCommentJob;
import app.binding.EditCommentBinding;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import listeners.ToastUtil;

public final class PlayCommentEditClickListener implements View.OnClickListener {
    public final int kind;
    public final PlayCommentEditDialogFragment fragment;

    public PlayCommentEditClickListener(PlayCommentEditDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                PlayCommentEditDialogFragment playCommentEditDialogFragment = this.fragment;
                // -1 and an empty type are the placeholders written when the song has no id or
                // type; in that case nothing is sent and no message is shown.
                if (playCommentEditDialogFragment.songId == -1) {
                    return;
                }
                if (playCommentEditDialogFragment.songType.length() == 0) {
                    return;
                }
                // The text is trimmed first, so a comment made only of spaces counts as empty and
                // shows the toast.
                String content = StringsKt.trim((CharSequence) ((EditCommentBinding) playCommentEditDialogFragment.getBinding()).input.getText().toString()).toString();
                if (content.length() == 0) {
                    String message = playCommentEditDialogFragment.getString(R.string.content_not_empty);
                    ToastUtil.show(message);
                    return;
                }
                playCommentEditDialogFragment.showDialog(false);
                NetViewModel brandViewModel = playCommentEditDialogFragment.getNetViewModel();
                int songId = playCommentEditDialogFragment.songId;
                String songType = playCommentEditDialogFragment.songType;
                RequestHolder request = new RequestHolder(11);
                // The job receives the same holder object that gets its callbacks a few lines
                // below.
                request.job = BuildersKt.launch(ViewModelKt.getViewModelScope(brandViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new SendCommentJob(request, null, brandViewModel, songId, songType, content));
                CommentSendSuccessCallback successCallback = new CommentSendSuccessCallback(playCommentEditDialogFragment);
                CommentSendFailureCallback failureCallback = new CommentSendFailureCallback(playCommentEditDialogFragment);
                // Success and failure are handled by separate callbacks, each bound to this editor
                // fragment.
                request.onSuccess = successCallback;
                request.onError = failureCallback;
                return;
            default:
                PlayCommentEditDialogFragment playCommentEditDialogFragment2 = this.fragment;
                playCommentEditDialogFragment2.dismiss();
                return;
        }
    }
}
