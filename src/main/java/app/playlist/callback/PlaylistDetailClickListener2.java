/*
 * Handles two click actions on the playlist detail screen, chosen by the mode fixed at
 * construction: mode 0 toggles whether the shown playlist is saved as a favorite, and any other
 * mode shares it as a system playlist. The favorite path reads the playlist from the fragment's
 * binding and requires a logged-in user, or else opens the login dialog. It launches a save or
 * cancel-save coroutine in the NetViewModel's scope through a RequestHolder, then attaches success
 * and error callbacks to it. Sharing goes through ShareHelper with the fragment's playlistId.
 */
package app.playlist.callback;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.solsazo.tygsmusic.logic.bean.PlaylistDetailInfo;
import com.solsazo.tygsmusic.logic.vm.NetViewModel;
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailFragment;

import app.apicall.CancelSavePlaylistContinuation;
import app.apicall.SavePlaylistContinuation;
import app.binding.PlaylistDetailBinding5;
import app.list.ShareHelper;
import app.session.UserSessionManager;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlaylistDetailClickListener2 implements View.OnClickListener {
   /**
    * Selects the branch in onClick: 0 is the favorite toggle, and every other value falls to the
    * share branch.
    */
   public final int mode;
   public final PlaylistDetailFragment fragment;

   @Override
   public final void onClick(View v) {
      switch (this.mode) {
         case 0: {
            PlaylistDetailFragment owner = this.fragment;
            // With no playlist bound yet there is nothing to toggle, so the click is ignored
            // without asking the user to log in.
            if (((PlaylistDetailBinding5) owner.getBinding()).mPlaylistDetail != null) {
               UserSessionManager userManager = owner.navigationHelper;
               if (userManager.isUserLoggedIn()) {
                  // The binding is read again here and each branch works from that local snapshot
                  // of the playlist details.
                  if (((PlaylistDetailBinding5) owner.getBinding()).mPlaylistDetail != null) {
                     PlaylistDetailInfo info = ((PlaylistDetailBinding5) owner.getBinding()).mPlaylistDetail;
                     // Toggle the favorite state of the playlist.
                     if (info.isFavorite() == 1) {
                        NetViewModel model = owner.getNetViewModel();
                        int playlistId = info.getPlaylistId();
                        androidx.fragment.app.RequestHolder request = new androidx.fragment.app.RequestHolder(11);
                        // The coroutine is launched in the view model's scope, so it follows that
                        // view model's lifetime rather than this listener's.
                        request.job = BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new CancelSavePlaylistContinuation(request, null, model, playlistId));
                        // The success action receives both the playlist info and the fragment, so
                        // it can act on the bound playlist and the screen after the request
                        // completes.
                        UnfavoritePlaylistAction success = new UnfavoritePlaylistAction(info, owner);
                        ToastErrorCallback error = ToastErrorCallback.INSTANCE;
                        request.onSuccess = success;
                        request.onError = error;
                     } else {
                        NetViewModel model = owner.getNetViewModel();
                        int playlistId = info.getPlaylistId();
                        androidx.fragment.app.RequestHolder request = new androidx.fragment.app.RequestHolder(11);
                        request.job = BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                new SavePlaylistContinuation(request, null, model, playlistId));
                        FavoritePlaylistAction success = new FavoritePlaylistAction(info, owner);
                        ToastErrorCallback error = ToastErrorCallback.INSTANCE;
                        request.onSuccess = success;
                        request.onError = error;
                     }
                  }
               } else {
                  // Not logged in: no request is made, and the user is shown the login dialog from
                  // the hosting activity instead.
                  UserSessionManager manager = owner.navigationHelper;
                  manager.showLoginDialog(owner.requireActivity());
               }
            }
            return;
         }
         default: {
            PlaylistDetailFragment owner = this.fragment;
            // Sharing needs an id, so nothing happens until the fragment has one.
            if (owner.playlistId != null) {
               NetViewModel model = owner.getNetViewModel();
               Integer playlistId = owner.playlistId;
               ShareHelper.shareRecommend(owner, model, playlistId, ShareHelper.ShareSource.SYSTEM_PLAYLIST);
            }
            return;
         }
      }
   }

   public PlaylistDetailClickListener2(PlaylistDetailFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }
}
