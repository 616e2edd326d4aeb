package app.splash;

import com.solsazo.tygsmusic.ui.splash.SplashActivity;

/**
 * Receives member injection for a SplashActivity instance.
 */
public interface SplashActivityMembersInjector {
    void injectSplashActivity(SplashActivity activity);
}
