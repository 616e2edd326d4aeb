/*
 * Holds the root, cover image, name and artist views of a song row, plus the SongInfo bound to it.
 * Subclasses implement setSongInfo, and the constructor stores the four views in their fields from
 * a fixed argument order.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.logic.bean.SongInfo;

public abstract class SongItemBindingBase extends ViewDataBinding {
    public final ShapeableImageView cover;

    public final ConstraintLayout rootLayout;
    public final TextView tvName;
    public final TextView tvArtist;
    public SongInfo songInfo;

    public abstract void setSongInfo(SongInfo songInfo);

    public SongItemBindingBase(Object obj, View view, int localFieldCount, ConstraintLayout constraintLayout, ShapeableImageView shapeableImageView, TextView tvName, TextView tvArtist) {
        super(obj, view, localFieldCount);
        this.rootLayout = constraintLayout;
        this.cover = shapeableImageView;
        this.tvName = tvName;
        this.tvArtist = tvArtist;
    }
}
