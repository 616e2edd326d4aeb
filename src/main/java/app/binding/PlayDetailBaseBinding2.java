/*
 * Abstract binding base for the play-detail screen that holds three nested bindings for included
 * layouts (controller, countdown and info), alongside the info LinearLayout and a placeholder
 * View. The nested fields are typed as base bindings, so any subclass of each type fits.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class PlayDetailBaseBinding2 extends ViewDataBinding {

    public final PlayControllerBaseBinding controllerInclude;
    public final TimeDialogBindingBase countdownInclude;
    public final LinearLayout infoLayout;
    public final MarqueeItemBaseBinding infoInclude;
    public final View placeholderView;

    public PlayDetailBaseBinding2(Object Object, View view, int index, PlayControllerBaseBinding controllerIncludeParam, TimeDialogBindingBase countdownIncludeParam, LinearLayout infoLayoutParam, MarqueeItemBaseBinding infoIncludeParam, View placeholderViewParam) {
        super(Object, view, index);
        this.controllerInclude = controllerIncludeParam;
        this.countdownInclude = countdownIncludeParam;
        this.infoLayout = infoLayoutParam;
        this.infoInclude = infoIncludeParam;
        this.placeholderView = placeholderViewParam;
    }

}
