/*
 * Pauses or resumes the shared countdown in MusicApp.countDownService, depending on its paused
 * flag. Resuming builds a new timer from the stored remaining millis, stores and starts it, clears
 * the flag and calls onStart on each listener. Pausing cancels the current timer, sets the flag
 * and calls onPause on each listener. Each path logs its own analytics event, and nothing happens
 * while the service is null.
 */
package ui.play.handlers;

import android.os.CountDownTimer;
import android.view.View;

import com.solsazo.tygsmusic.MusicApp;
import listeners.Analytics;
import com.solsazo.tygsmusic.logic.service.MusicCountDownService;
import com.solsazo.tygsmusic.ui.play.PlayDetailSongFragment;

import java.util.Iterator;

public final class CountDownToggleListener implements View.OnClickListener {

    public static final CountDownToggleListener instance = new CountDownToggleListener();

    @Override
    public final void onClick(View view) {
        MusicCountDownService countDownService = MusicApp.countDownService;
        if (countDownService != null) {
            if (countDownService.isPaused()) {
                // Resume from the remaining time with a fresh timer
                CountDownTimer countDownTimer = countDownService.new CountDownTimerImpl(countDownService.getRemainingMillis());
                // CountDownTimerImpl is an inner class of the service, so it is created through
                // the service instance; it is stored before start so the cancel and pause paths
                // can reach it.
                countDownService.setTimer(countDownTimer);
                countDownTimer.start();
                countDownService.setPaused(false);
                Iterator<MusicCountDownService.CountDownListener> it = countDownService.getListeners().iterator();
                while (it.hasNext()) {
                    it.next().onStart();
                }
                Analytics.logEvent("play_countdown_continue", null);
                return;
            }
            CountDownTimer countDownTimer2 = countDownService.getTimer();
            if (countDownTimer2 != null) {
                countDownTimer2.cancel();
            }
            // The cancelled timer stays stored until the next resume replaces it, and this handler
            // leaves the remaining millis untouched.
            countDownService.setPaused(true);
            Iterator<MusicCountDownService.CountDownListener> it2 = countDownService.getListeners().iterator();
            while (it2.hasNext()) {
                it2.next().onPause();
            }
            Analytics.logEvent("play_countdown_pause", null);
        }
    }
}
