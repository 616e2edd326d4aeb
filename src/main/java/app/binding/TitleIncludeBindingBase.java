/*
 * Holds one included title binding, set once by the subclass constructor after the layout is
 * mapped.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleIncludeBindingBase extends ViewDataBinding {

    public final BackHeaderBase includedTitle;

    public TitleIncludeBindingBase(Object obj, View view, int localFieldCount, BackHeaderBase backHeaderBase) {
        super(obj, view, localFieldCount);
        this.includedTitle = backHeaderBase;
    }
}
