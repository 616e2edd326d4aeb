/*
 * Abstract base for a playlist row. It holds the select mark, the cover, the into arrow, two text
 * views and the ConstraintLayout root as final fields, each set once from the subclass's
 * constructor. The Barrier argument is accepted but not kept.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class PlaylistItemBaseBinding2 extends ViewDataBinding {

    public final ImageView ivChoose;
    public final ShapeableImageView ivCover;
    public final ImageView ivInto;
    public final TextView tvTitle;
    public final TextView tvSongCount;
    /**
     * In PlaylistItemBinding4 this is the same view as the binding's root, taken from slot 0.
     */
    public final ConstraintLayout rootLayout;


    /**
     * Parameter order is fixed, and a subclass must pass its casts in this order.
     */
    public PlaylistItemBaseBinding2(Object bindingComponent, View root, int localFieldCount,
                                       Barrier b, ImageView ivChoose, ShapeableImageView ivCover, ImageView ivInto, TextView tvTitle, TextView tvSongCount, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.ivChoose = ivChoose;
        this.ivCover = ivCover;
        this.ivInto = ivInto;
        this.tvTitle = tvTitle;
        this.tvSongCount = tvSongCount;
        this.rootLayout = rootLayout;
    }

}
