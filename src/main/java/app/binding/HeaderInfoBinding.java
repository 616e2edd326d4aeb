package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * This binding has no variables. executeBindings only clears the flags, so the views keep what the
 * layout set.
 */
public class HeaderInfoBinding extends ImageTextItemBinding {

    public long dirtyFlags = -1L;

    /**
     * The layout has several root views. The first is passed on as root, and setRootTag tags every
     * one of them.
     */
    public HeaderInfoBinding(DataBindingComponent bindingComponent, View[] root) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null);
        super(bindingComponent, root[0], 0,
                (ImageView) bindings[0],
                (TextView) bindings[1],
                (TextView) bindings[2]);

        this.icon.setTag(null);
        ((ImageView) bindings[3]).setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L; // 重置脏标志
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
