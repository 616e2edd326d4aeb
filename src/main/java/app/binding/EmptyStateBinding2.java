/*
 * Abstract base binding whose constructor forwards the binding component, the root and the
 * observed-field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding2 extends ViewDataBinding {

    public EmptyStateBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout emptyNoSong, android.widget.TextView emptyContent, int _dummy) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
