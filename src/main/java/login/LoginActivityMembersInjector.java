package login;

import com.solsazo.tygsmusic.ui.login.LoginActivity;

/**
 * Receives member injection for a LoginActivity instance.
 */
public interface LoginActivityMembersInjector {
    void injectLoginActivity(LoginActivity activity);
}
