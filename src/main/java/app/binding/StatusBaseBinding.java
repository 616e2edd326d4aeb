/*
 * Abstract binding base pairing a nested header binding of type BackHeaderBase with a
 * MultipleStatusView; both are public final fields set once from views a subclass maps.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.classic.common.MultipleStatusView;

public abstract class StatusBaseBinding extends ViewDataBinding {

    public final BackHeaderBase titleInclude;
    public final MultipleStatusView statusView;

    public StatusBaseBinding(Object Object, View view, int index, BackHeaderBase titleIncludeParam, MultipleStatusView statusViewParam) {
        super(Object, view, index);
        this.titleInclude = titleIncludeParam;
        this.statusView = statusViewParam;
    }

}
