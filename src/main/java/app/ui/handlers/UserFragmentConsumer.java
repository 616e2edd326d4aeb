/*
 * Single-method callback that takes a UserFragment and declares nothing else.
 */
package app.ui.handlers;

import com.solsazo.tygsmusic.ui.user.UserFragment;

public interface UserFragmentConsumer {
    public void accept(UserFragment fragment);
}
