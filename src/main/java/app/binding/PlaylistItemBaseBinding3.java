/*
 * Abstract binding for a playlist item that keeps its cover image, title and content layout in
 * final fields. It leaves to the subclass's setPlaylistInfo how a PlaylistInfo reaches those
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.logic.bean.PlaylistInfo;

public abstract class PlaylistItemBaseBinding3 extends ViewDataBinding {

    // views
    public final ShapeableImageView coverImage;
    public final TextView titleView;
    public final ConstraintLayout contentLayout;

    /**
     * Public and not set by this class, so it stays null until a subclass or caller assigns it.
     */
    public PlaylistInfo playlistInfo;

    public PlaylistItemBaseBinding3(Object bindingComponent, View decoratorRoot, int numberOfBinding,
                                       ShapeableImageView shapeableImageView, TextView textView, ConstraintLayout constraintLayout) {
        super(bindingComponent, decoratorRoot, numberOfBinding);

        this.coverImage = shapeableImageView;
        this.titleView = textView;
        this.contentLayout = constraintLayout;
    }

    public abstract void setPlaylistInfo(PlaylistInfo playlistInfo);
}
