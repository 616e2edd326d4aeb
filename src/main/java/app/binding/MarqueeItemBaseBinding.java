/*
 * Abstract binding base for a row with a play icon, an arrow icon and a title that is held both as
 * a plain TextView and as a MarqueeTextView. All four are public final fields set once from the
 * subclass's mapped views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.ui.custom.MarqueeTextView;

public abstract class MarqueeItemBaseBinding extends ViewDataBinding {

    public final ImageView playIcon;
    public final ImageView arrowIcon;
    public final TextView titleText;
    public final MarqueeTextView marqueeTitleText;

    public MarqueeItemBaseBinding(Object Object, View view, int index, ImageView playIconParam, ImageView arrowIconParam, TextView titleTextParam, MarqueeTextView marqueeTitleTextParam) {
        super(Object, view, index);
        this.playIcon = playIconParam;
        this.arrowIcon = arrowIconParam;
        this.titleText = titleTextParam;
        this.marqueeTitleText = marqueeTitleTextParam;
    }

}
