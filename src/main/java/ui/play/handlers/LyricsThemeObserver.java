/*
 * Observes LiveData for the lyrics screen and restyles or refreshes it, with the integer given at
 * construction picking the branch. Action 0 repaints every action label, icon, the title, artist
 * name and empty-state text in one of two styles, sets the status bar font to match, then
 * refreshes the favourite icon. Any other action only refreshes the favourite icon. The style is
 * chosen from the view model's loadingState rather than from the observed value, so an emission
 * only triggers the repaint.
 */
package ui.play.handlers;

import android.graphics.Color;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.solsazo.tygsmusic.R;
import app.binding.PlayerLyricsBindingBase;
import com.gyf.immersionbar.ImmersionBar;
import com.solsazo.tygsmusic.ui.play.PlayDetailLyricsFragment;

import java.util.Objects;

public final class LyricsThemeObserver implements Observer {

    /**
     * Branch selector for onChanged; every value other than 0 behaves the same.
     */
    public final int action;
    public final PlayDetailLyricsFragment fragment;

    public LyricsThemeObserver(PlayDetailLyricsFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object bool) {
        switch (this.action) {
            case 0:
                PlayDetailLyricsFragment lyricsFragment = this.fragment;
                Boolean value = (Boolean) bool;
                PlayDetailLyricsFragment.Companion companion = PlayDetailLyricsFragment.Companion;
                // Comparing with Objects.equals against Boolean.TRUE sends a null or false
                // loadingState to the second style instead of failing on unboxing.
                if (Objects.equals(lyricsFragment.getPlayViewModel().loadingState.getValue(), Boolean.TRUE)) {
                    // One parsed colour is reused for the six main labels; the artist name gets
                    // its own colour and each action icon switches to its drawable ending in
                    // white.
                    int parseColor = Color.parseColor("#FFFFFFFF");
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).tvSave.setTextColor(parseColor);
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).tvAddPlaylist.setTextColor(parseColor);
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).tvKaraoke.setTextColor(parseColor);
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).tvChangeBg.setTextColor(parseColor);
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).tvLyrics.setTextColor(parseColor);
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).tvTitle.setTextColor(parseColor);
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).tvArtistName.setTextColor(Color.parseColor("#99FFFFFF"));
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).ivSave.setImageResource(R.drawable.icon_lyrics_like_white);
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).ivAddPlaylist.setImageResource(R.drawable.icon_lyrics_add_playlist_white);
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).ivKaraoke.setImageResource(R.drawable.icon_lyrics_kalaok_white);
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).ivChangeBg.setImageResource(R.drawable.icon_lyrics_change_background_white);
                    // The empty-state text sits inside multipleView and findViewById can return
                    // null, so its colour is set only when the view is found.
                    TextView textView = ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).multipleView.findViewById(R.id.tv_empty_content);
                    if (textView != null) {
                        textView.setTextColor(Color.parseColor("#99ffffff"));
                    }
                    // In this style the status bar font is set to non-dark; the other style sets
                    // it dark, both with the same 0.2f argument, and init applies the setting.
                    ImmersionBar fader = ImmersionBar.with(lyricsFragment);
                    fader.statusBarDarkFont(false, 0.2f);
                    fader.init();
                } else {
                    // Here the four action labels and the artist name share one colour, the title,
                    // lyrics label and empty-state text share another, and the icons switch to
                    // their icon_play drawables.
                    int parseColor2 = Color.parseColor("#99000000");
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).tvSave.setTextColor(parseColor2);
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).tvAddPlaylist.setTextColor(parseColor2);
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).tvKaraoke.setTextColor(parseColor2);
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).tvChangeBg.setTextColor(parseColor2);
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).tvLyrics.setTextColor(Color.parseColor("#DE000000"));
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).tvTitle.setTextColor(Color.parseColor("#DE000000"));
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).tvArtistName.setTextColor(Color.parseColor("#99000000"));
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).ivSave.setImageResource(R.drawable.icon_play_favorite);
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).ivAddPlaylist.setImageResource(R.drawable.icon_play_add_playlist);
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).ivKaraoke.setImageResource(R.drawable.icon_play_kalaok);
                    ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).ivChangeBg.setImageResource(R.drawable.icon_play_change_background);
                    TextView textView2 = ((PlayerLyricsBindingBase) lyricsFragment.getBinding()).multipleView.findViewById(R.id.tv_empty_content);
                    if (textView2 != null) {
                        textView2.setTextColor(Color.parseColor("#DE000000"));
                    }
                    ImmersionBar fader2 = ImmersionBar.with(lyricsFragment);
                    fader2.statusBarDarkFont(true, 0.2f);
                    fader2.init();
                }
                // Both style branches end here, so the favourite icon is refreshed after ivSave
                // has received its style icon above.
                lyricsFragment.updateFavoriteIcon();
                return;
            case 1:
                PlayDetailLyricsFragment lyricsFragment2 = this.fragment;
                PlayDetailLyricsFragment.Companion companion2 = PlayDetailLyricsFragment.Companion;
                // Action 1, like any other value, only refreshes the favourite icon and never
                // reads the observed value.
                lyricsFragment2.updateFavoriteIcon();
                return;
            default:
                PlayDetailLyricsFragment lyricsFragment3 = this.fragment;
                PlayDetailLyricsFragment.Companion companion3 = PlayDetailLyricsFragment.Companion;
                lyricsFragment3.updateFavoriteIcon();
                return;
        }
    }
}
