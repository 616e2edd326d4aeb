/*
 * Keeps an included title binding and a MultipleStatusView for a screen that has both, each set
 * once by the subclass constructor after the layout is mapped.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.classic.common.MultipleStatusView;

public abstract class StatusBindingBase extends ViewDataBinding {
    public final BackHeaderBase includedTitle;

    public final MultipleStatusView multipleView;

    public StatusBindingBase(Object obj, View view, int localFieldCount, BackHeaderBase backHeaderBase, MultipleStatusView multipleStatusView) {
        super(obj, view, localFieldCount);
        this.includedTitle = backHeaderBase;
        this.multipleView = multipleStatusView;
    }
}
