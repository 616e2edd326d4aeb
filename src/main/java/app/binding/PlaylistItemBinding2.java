/*
 * Holds the cover image, title and root ConstraintLayout of a playlist item layout, plus a
 * PlaylistInfo variable that each concrete subclass must accept through setPlaylist.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.logic.bean.PlaylistInfo;

public abstract class PlaylistItemBinding2 extends ViewDataBinding {
    public final ShapeableImageView ivCover;
    public final TextView tvTitle;
    public final ConstraintLayout rootLayout;
    /**
     * Nothing in this class writes this field, so it is null until set from outside.
     */
    public PlaylistInfo mPlaylist;

    public PlaylistItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView ivCover
        , TextView tvTitle
        , ConstraintLayout rootLayout) {
        // The base is initialised first; the three views are then stored as given, with no null
        // check.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.rootLayout = rootLayout;
    }
    /**
     * Declared here and left to subclasses, which choose how the playlist is stored and shown.
     */
    public abstract void setPlaylist(PlaylistInfo playlist);
}
