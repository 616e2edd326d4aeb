/*
 * Holds the expand and play icons and the singer and title labels of a playback bar layout.
 * PlayBarBindingImpl finds these views and passes them to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class PlayBarBinding extends ViewDataBinding {
    public final ImageView ivExpand;
    public final ImageView ivPlay;
    public final TextView tvSinger;
    public final TextView tvTitle;

    /**
     * Views are stored in argument order, and PlayBarBindingImpl passes slots 1 to 4 of its
     * bindings array in that same order.
     */
    public PlayBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivExpand
        , ImageView ivPlay
        , TextView tvSinger
        , TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivExpand = ivExpand;
        this.ivPlay = ivPlay;
        this.tvSinger = tvSinger;
        this.tvTitle = tvTitle;
    }
}
