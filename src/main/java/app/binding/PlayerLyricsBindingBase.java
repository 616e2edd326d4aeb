/*
 * Holds the views of the lyrics screen as final fields that a subclass fills once after mapping
 * the layout. Four action rows each come as a LinearLayout plus its ImageView and TextView. Beside
 * them sit the status view, the title and artist texts, the lyrics text, the background image and
 * the placeholder view. The constructor takes the views in a fixed order that callers must match
 * by type and position.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.classic.common.MultipleStatusView;

public abstract class PlayerLyricsBindingBase extends ViewDataBinding {

    public final ImageView ivAddPlaylist;
    public final ImageView ivBg;
    public final ImageView ivChangeBg;
    public final ImageView ivKaraoke;
    public final ImageView ivSave;
    public final LinearLayout llAddPlaylist;
    public final LinearLayout llChangeBg;
    public final LinearLayout llKaraoke;
    public final LinearLayout llSave;
    public final MultipleStatusView multipleView;
    public final TextView tvAddPlaylist;
    public final TextView tvArtistName;
    public final TextView tvChangeBg;
    public final TextView tvKaraoke;
    public final TextView tvLyrics;
    public final TextView tvSave;
    public final TextView tvTitle;
    public final View viewYtbPlaceholder;

    /**
     * The Object argument and localFieldCount go straight to ViewDataBinding; each view argument
     * that has a field of the same name is stored in it.
     */
    public PlayerLyricsBindingBase(Object obj, View view, int localFieldCount, ImageView ivAddPlaylist, ImageView ivBg, ImageView ivChangeBg, ImageView ivKaraoke, ImageView ivSave, LinearLayout llAddPlaylist, LinearLayout llChangeBg, LinearLayout llKaraoke, LinearLayout llSave, MultipleStatusView multipleStatusView, NestedScrollView svLyrics, TextView tvAddPlaylist, TextView tvArtistName, TextView tvChangeBg, TextView tvKaraoke, TextView tvLyrics, TextView tvSave, TextView tvTitle, View viewYtbPlaceholder) {
        super(obj, view, localFieldCount);
        this.ivAddPlaylist = ivAddPlaylist;
        this.ivBg = ivBg;
        this.ivChangeBg = ivChangeBg;
        this.ivKaraoke = ivKaraoke;
        this.ivSave = ivSave;
        this.llAddPlaylist = llAddPlaylist;
        this.llChangeBg = llChangeBg;
        this.llKaraoke = llKaraoke;
        this.llSave = llSave;
        this.multipleView = multipleStatusView;
        this.tvAddPlaylist = tvAddPlaylist;
        this.tvArtistName = tvArtistName;
        this.tvChangeBg = tvChangeBg;
        this.tvKaraoke = tvKaraoke;
        this.tvLyrics = tvLyrics;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
        this.viewYtbPlaceholder = viewYtbPlaceholder;
    }
}
