/*
 * Single-method callback that takes a UserRecentlyPlayFragment and declares nothing else.
 */
package app.ui.handlers;

import com.solsazo.tygsmusic.ui.user.UserRecentlyPlayFragment;

public interface UserRecentlyPlayConsumer {
    public void accept(UserRecentlyPlayFragment fragment);
}
