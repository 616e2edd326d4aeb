/*
 * Abstract binding that stores three views of a karaoke layout (a KaraokeWaveView, a TextView and
 * a LinearLayout) in final public fields set once by the constructor, and leaves all binding logic
 * to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.ui.custom.KaraokeWaveView;

public abstract class KaraokeBaseBinding extends ViewDataBinding {

    // views
    public final KaraokeWaveView waveView;
    public final TextView titleView;
    public final LinearLayout contentLayout;

    public KaraokeBaseBinding(Object bindingComponent, View decoratorRoot, int numberOfBinding,
                                 KaraokeWaveView karaokeWaveView, TextView textView, LinearLayout linearLayout) {
        super(bindingComponent, decoratorRoot, numberOfBinding);
        this.waveView = karaokeWaveView;
        this.titleView = textView;
        this.contentLayout = linearLayout;
    }
}
