package ui.play.handlers;

import com.solsazo.tygsmusic.ui.play.PlayCommentEditDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import listeners.ToastUtil;

/** A failed send keeps the editor open and shows the server's message. */
public final class CommentSendFailureCallback implements Function2<Integer, String, Unit> {
    private final PlayCommentEditDialogFragment fragment;

    public CommentSendFailureCallback(PlayCommentEditDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Integer code, String message) {
        fragment.dismissDialog();
        ToastUtil.show(message);
        return Unit.INSTANCE;
    }
}
