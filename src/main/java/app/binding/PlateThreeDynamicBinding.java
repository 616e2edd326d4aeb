/*
 * Holds the cover image, item container and title and subtitle text views of a playlist plate
 * layout. It also carries a PlaylistInfo variable, which every concrete subclass must accept
 * through setPlaylistInfo.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.logic.bean.PlaylistInfo;

public abstract class PlateThreeDynamicBinding extends ViewDataBinding {
    public final ShapeableImageView ivCover;
    public final LinearLayout llItemContainer;
    public final TextView tvSubTitle;
    public final TextView tvTitle;
    /**
     * Nothing in this class writes this field, so it is null until something outside this class
     * sets it.
     */
    public PlaylistInfo playlistInfo;

    public PlateThreeDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView ivCover
        , LinearLayout llItemContainer
        , TextView tvSubTitle
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCover = ivCover;
        this.llItemContainer = llItemContainer;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
    }
    /**
     * Implementations decide how the value is stored and shown; this class only declares the
     * method.
     */
    public abstract void setPlaylistInfo(PlaylistInfo playlistInfo);
}
