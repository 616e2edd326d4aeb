/*
 * Dispatches the click actions of a user-created playlist's detail screen, chosen by the mode
 * fixed at construction: 0 reloads the playlist info, 1 opens the add-song screen, 2 opens the
 * edit screen with the loaded details, 3 shows the playlist menu dialog, and any other value
 * shares the playlist. Each branch reads its state from the owning fragment and does nothing when
 * the playlist id or loaded info it needs is still null.
 */
package app.playlist.callback;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.PlaylistDetailInfo;
import com.solsazo.tygsmusic.logic.vm.NetViewModel;
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailByUserCreateFragment;
import com.solsazo.tygsmusic.ui.playlist.PlaylistMenuDialogFragment;

import app.common.NullCheckUtil;
import app.list.ShareHelper;
import navigation.CollectionUtils;

public final class PlaylistUserCreateClickListener implements View.OnClickListener {
   /**
    * Branch selector for onClick; values from 4 upward all reach the share branch.
    */
   public final int mode;
   public final PlaylistDetailByUserCreateFragment fragment;

   @Override
   public final void onClick(View v) {
      switch (this.mode) {
         case 0: {
            PlaylistDetailByUserCreateFragment owner = this.fragment;
            owner.loadPlaylistInfo();
            return;
         }
         case 1: {
            PlaylistDetailByUserCreateFragment owner = this.fragment;
            if (owner.playlistId != null) {
               FragmentActivity activity = owner.requireActivity();
               Integer playlistId = owner.playlistId;
               Bundle bundle = new Bundle();
               // The guard above means playlistId is non-null here, so the -1 fallback is not
               // reached on this path.
               bundle.putInt("playlistId", playlistId == null ? -1 : playlistId.intValue());
               CollectionUtils.navigate(activity, R.id.action_to_playlistAddSongFragment, bundle);
            }
            return;
         }
         case 2: {
            PlaylistDetailByUserCreateFragment owner = this.fragment;
            if (owner.getPlaylistInfo() != null) {
               FragmentActivity activity = owner.requireActivity();
               PlaylistDetailInfo info = owner.getPlaylistInfo();
               Bundle bundle = new Bundle();
               // The details travel to the edit screen as a Serializable bundle value under the
               // key "playlistDetailInfo".
               bundle.putSerializable("playlistDetailInfo", info);
               CollectionUtils.navigate(activity, R.id.action_to_playlistDetailEditFragment, bundle);
            }
            return;
         }
         case 3: {
            PlaylistDetailByUserCreateFragment owner = this.fragment;
            // Only open the menu when it is not already shown and the playlist details are loaded.
            if (!NullCheckUtil.isShowing(owner.menuDialog) && owner.getPlaylistInfo() != null) {
               // The new dialog is stored on the fragment so that the isShowing check on the next
               // click sees it and does not open a second menu.
               PlaylistMenuDialogFragment dialog = owner.menuDialog = new PlaylistMenuDialogFragment();
               FragmentManager manager = owner.getChildFragmentManager();
               dialog.show(manager, "PlaylistMenuDialogFragment");
               PlaylistMenuDialogFragment shown = owner.menuDialog;
               if (shown != null) {
                  // The item-click listener is attached after show, through the field just
                  // assigned, and is bound to this same fragment.
                  shown.setOnMenuItemClick(new PlaylistMenuClickListener2(owner));
               }
            }
            return;
         }
         default: {
            PlaylistDetailByUserCreateFragment owner = this.fragment;
            // Without an id there is nothing to share, so the click is ignored.
            if (owner.playlistId != null) {
               NetViewModel model = owner.getNetViewModel();
               Integer playlistId = owner.playlistId;
               ShareHelper.shareRecommend(owner, model, playlistId, ShareHelper.ShareSource.USER_CREATE_PLAYLIST);
            }
            return;
         }
      }
   }

   public PlaylistUserCreateClickListener(PlaylistDetailByUserCreateFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }
}
