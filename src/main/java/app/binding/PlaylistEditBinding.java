/*
 * Holds the views of a playlist edit screen as final fields set once by PlaylistEditBindingImpl: a
 * name field with a cancel-input icon, a back button, a cover image inside a LinearLayout, a title
 * row, a StatusTextView labelled done, and an intro label.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.ui.custom.StatusTextView;

public abstract class PlaylistEditBinding extends ViewDataBinding {
    public final EditText etPlaylistName;
    public final ImageButton ibBack;
    public final ImageView ivCancelInput;
    /**
     * ShapeableImageView is the Material Components image view, which can draw the image in a
     * shaped outline.
     */
    public final ShapeableImageView ivPlaylistCover;
    public final LinearLayout llPlaylistCover;
    public final LinearLayout llTitle;
    /**
     * StatusTextView is a custom view from the app's ui.custom package.
     */
    public final StatusTextView tvDone;
    public final TextView tvPlaylistIntro;

    /**
     * ViewDataBinding is initialised first; the eight views are then stored in argument order,
     * which PlaylistEditBindingImpl matches with bindings slots 1 to 8.
     */
    public PlaylistEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText etPlaylistName
        , ImageButton ibBack
        , ImageView ivCancelInput
        , ShapeableImageView ivPlaylistCover
        , LinearLayout llPlaylistCover
        , LinearLayout llTitle
        , StatusTextView tvDone
        , TextView tvPlaylistIntro) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPlaylistName = etPlaylistName;
        this.ibBack = ibBack;
        this.ivCancelInput = ivCancelInput;
        this.ivPlaylistCover = ivPlaylistCover;
        this.llPlaylistCover = llPlaylistCover;
        this.llTitle = llTitle;
        this.tvDone = tvDone;
        this.tvPlaylistIntro = tvPlaylistIntro;
    }
}
