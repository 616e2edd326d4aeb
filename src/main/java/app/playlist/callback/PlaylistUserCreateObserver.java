/*
 * Observer that reacts to any emitted value by reloading part of a user-created playlist screen:
 * mode 0 reloads the playlist info, and any other mode reloads its songs. The value itself is
 * ignored, so the observed data only acts as a trigger.
 */
package app.playlist.callback;

import androidx.lifecycle.Observer;

import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailByUserCreateFragment;

public final class PlaylistUserCreateObserver implements Observer {
   public final int mode;
   public final PlaylistDetailByUserCreateFragment fragment;

   @Override
   public final void onChanged(Object v) {
      switch (this.mode) {
         case 0:
            this.fragment.loadPlaylistInfo();
            return;
         default:
            this.fragment.loadSongs();
            return;
      }
   }

   public PlaylistUserCreateObserver(PlaylistDetailByUserCreateFragment fragment, int mode) {
      this.mode = mode;
      this.fragment = fragment;
   }
}
