/*
 * Single-method callback that receives a PlayDetailMenuDialogFragment through onMenuReady.
 */
package ui.play.handlers;

import com.solsazo.tygsmusic.ui.play.PlayDetailMenuDialogFragment;

public interface MenuCallback {

	void onMenuReady(PlayDetailMenuDialogFragment dialog);
}
