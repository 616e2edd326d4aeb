/*
 * Runs when a comment send succeeds, as a Kotlin one-argument function: it calls the fragment's
 * dismissDialog, posts the send result on the EVENT_USER_UPDATE_COMMENT bus channel, then
 * dismisses the fragment.
 */
package ui.play.handlers;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.solsazo.tygsmusic.ui.play.PlayCommentEditDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A sent comment closes the editor and tells the comment list to reload. */
public final class CommentSendSuccessCallback implements Function1<Object, Unit> {
    private final PlayCommentEditDialogFragment fragment;

    public CommentSendSuccessCallback(PlayCommentEditDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object result) {
        fragment.dismissDialog();
        // The result object is passed on unchanged as the event payload.
        LiveEventBus.get("EVENT_USER_UPDATE_COMMENT").post(result);
        fragment.dismiss();
        return Unit.INSTANCE;
    }
}
