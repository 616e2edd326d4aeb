/*
 * Abstract binding base for the web-player screen. It exposes two FrameLayout containers and a
 * nested BackHeaderBase title binding as public final fields, each copied once from the subclass's
 * constructor arguments.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class WebPlayerBaseBinding extends ViewDataBinding {

    public final FrameLayout webContainer;
    public final FrameLayout ytbContainer;
    public final BackHeaderBase titleInclude;

    public WebPlayerBaseBinding(Object Object, View view, int index, FrameLayout webContainerParam, FrameLayout ytbContainerParam, BackHeaderBase titleIncludeParam, ProgressBar pbLoadingParam) {
        super(Object, view, index);
        this.webContainer = webContainerParam;
        this.ytbContainer = ytbContainerParam;
        this.titleInclude = titleIncludeParam;
    }

}
