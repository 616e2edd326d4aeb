/*
 * Abstract binding for a playlist detail layout. It keeps the banner container, the cover image,
 * an included playback-bar binding, an included header binding and four text views. It also
 * declares setters through which a subclass receives the PlaylistDetailInfo and the song list.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.logic.bean.PlaylistDetailInfo;
import com.solsazo.tygsmusic.logic.bean.SongInfo;
import com.solsazo.tygsmusic.ui.custom.BannerAdContainer;

import java.util.List;

public abstract class PlaylistDetailBinding5 extends ViewDataBinding {
    public final BannerAdContainer bannerAd;
    public final ShapeableImageView cover;
    public final PlaylistDetailBaseBinding2 playbackBar;
    public final BackHeaderBase header;
    public final TextView title;
    public final TextView subtitle;
    public final TextView extraInfo;
    public final TextView description;
    /**
     * Not final and not set by the constructor, so both start null.
     */
    public PlaylistDetailInfo mPlaylistDetail;
    public List<SongInfo> mSongs;

    public PlaylistDetailBinding5(Object _bindingComponent, View _root, int _localFieldCount
        , BannerAdContainer bannerAd, ShapeableImageView cover, PlaylistDetailBaseBinding2 playbackBar, RecyclerView songList, BackHeaderBase header, TextView title, TextView subtitle1, TextView subtitle, TextView extraInfo, TextView description) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerAd = bannerAd;
        this.cover = cover;
        this.playbackBar = playbackBar;
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
        this.extraInfo = extraInfo;
        this.description = description;
    }
    /**
     * Declared for a concrete subclass, which decides how a new value reaches the views.
     */
    public abstract void setPlaylistDetail(PlaylistDetailInfo playlistDetail);
    public abstract void setSongs(List<SongInfo> songs);
}
