/*
 * Single-method callback that takes a UserMessageFragment and declares nothing else.
 */
package app.ui.handlers;

import com.solsazo.tygsmusic.ui.user.UserMessageFragment;

public interface UserMessageFragmentConsumer {
    public void accept(UserMessageFragment fragment);
}
