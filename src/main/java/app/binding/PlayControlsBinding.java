/*
 * Abstract binding holding three image views of a layout in final fields, set by the constructor
 * after ViewDataBinding receives the component, root and field count.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class PlayControlsBinding extends ViewDataBinding {
    public final ImageView playLast;
    public final ImageView play;
    public final ImageView playNext;

    public PlayControlsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView playLast, ImageView play, ImageView playNext) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playLast = playLast;
        this.play = play;
        this.playNext = playNext;
    }
}
