/*
 * Forwards a click on a subscribe button to one of the button's two callbacks, chosen by the mode
 * fixed at construction.
 */
package app.ui.listeners;

import android.view.View;

import com.solsazo.tygsmusic.ui.custom.UserDetailSubscribeButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 函数类（订阅点击监听器）
 */
public final class SubscribeClickListener implements View.OnClickListener {

    public final int mode;
    public final UserDetailSubscribeButton button;

    public SubscribeClickListener(UserDetailSubscribeButton button, int mode) {
        this.mode = mode;
        this.button = button;
    }

    @Override
    public final void onClick(View t) {
        // Mode 0 runs the subscribe callback, and any other mode, not just 1, runs the unsubscribe
        // callback.
        switch (mode) {
            case 0:
                final UserDetailSubscribeButton b = this.button;

                // The callback is read at click time, so one set on the button after this listener
                // was made is the one invoked.
                Function0<Unit> onSubscribe = b.getOnSubscribeClick();

                onSubscribe.invoke();
                break;
            default:
                final UserDetailSubscribeButton bu = this.button;

                Function0<Unit> onUnsubscribe = bu.getOnUnsubscribeClick();

                onUnsubscribe.invoke();
                break;
        }
    }

}
