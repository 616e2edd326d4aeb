/*
 * Abstract binding holding two text views and a ConstraintLayout root from a layout, plus a
 * SongInfo and a description string that subclasses receive through the abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.logic.bean.SongInfo;

public abstract class SongDetailBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final ConstraintLayout root;
    /**
     * Not final and not set by the constructor, so both start null.
     */
    public SongInfo songInfo;
    public String description;

    public SongDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText, TextView secondText, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.root = root;
    }
    public abstract void setSongInfo(SongInfo songInfo);
    public abstract void setDescription(String description);
}
