/*
 * Single-method contract through which BaseMusicApplication.onCreate injects the MusicApp.
 */
package app.injection;

import com.solsazo.tygsmusic.MusicApp;

public interface MusicAppInjector {
    void injectApp(MusicApp musicApp);
}
