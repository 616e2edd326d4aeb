package listener;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.solsazo.tygsmusic.ui.login.Hilt_LoginActivity;
import com.solsazo.tygsmusic.ui.login.LoginActivity;

import login.LoginActivityMembersInjector;

/**
 * Injects the login activity's members once, when its context becomes available.
 */
public final class LoginContextListener implements OnContextAvailableListener {
    public final Hilt_LoginActivity<?> activity;

    public LoginContextListener(Hilt_LoginActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(Context context) {
        if (!activity.injected) {
            activity.injected = true;
            ((LoginActivityMembersInjector) activity.get()).injectLoginActivity((LoginActivity) activity);
        }
    }
}
