/*
 * Abstract binding base for a song row. It holds the current SongInfo in a mutable field and the
 * thumbnail, title, artist text, line view and card as final fields. setSong() is left to
 * subclasses so that each can mark itself dirty when the song changes.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.logic.bean.SongInfo;

public abstract class SongItemBaseBinding extends ViewDataBinding {

    public SongInfo song;
    public final ShapeableImageView thumbnailImage;
    public final TextView titleText;
    public final TextView artistText;
    public final View lineView;
    public final CardView cardView;

    public SongItemBaseBinding(Object Object, View view, int index, ShapeableImageView thumbnailImageParam, TextView deleteTextParam, TextView titleTextParam, TextView artistTextParam, View lineViewParam, CardView cardViewParam) {
        super(Object, view, index);
        this.thumbnailImage = thumbnailImageParam;
        this.titleText = titleTextParam;
        this.artistText = artistTextParam;
        this.lineView = lineViewParam;
        this.cardView = cardViewParam;
    }

    public abstract void setSong(SongInfo Song);

}
