/*
 * Stops the shared countdown in MusicApp.countDownService: it zeroes the remaining time, cancels
 * and drops the timer, clears the paused flag, calls onCancel on each registered listener and logs
 * an end event. A tap does nothing while no service exists.
 */
package ui.play.handlers;

import android.os.CountDownTimer;
import android.view.View;

import com.solsazo.tygsmusic.MusicApp;
import listeners.Analytics;
import com.solsazo.tygsmusic.logic.service.MusicCountDownService;
import com.solsazo.tygsmusic.ui.play.PlayDetailSongFragment;

import java.util.Iterator;

public final class CountDownCancelListener implements View.OnClickListener {

	public static final CountDownCancelListener instance = new CountDownCancelListener();

	@Override
	public final void onClick(View view) {
		MusicCountDownService countDownService = MusicApp.countDownService;
		if (countDownService != null) {
			countDownService.setRemainingMillis(0L);
			CountDownTimer countDownTimer = countDownService.getTimer();
			if (countDownTimer != null) {
				countDownTimer.cancel();
			}
			countDownService.setTimer(null);
			// Clearing paused means the next tap on CountDownToggleListener takes its pause
			// branch, not its resume branch.
			countDownService.setPaused(false);
			Iterator<MusicCountDownService.CountDownListener> it = countDownService.getListeners().iterator();
			while (it.hasNext()) {
				it.next().onCancel();
			}
			Analytics.logEvent("play_countdown_end", null);
		}
	}
}
