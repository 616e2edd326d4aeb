/*
 * Abstract binding for a search result row. It keeps the thumbnail, the title, subtitle and extra
 * text views and the ConstraintLayout root, and declares setSearchInfo so a subclass can receive a
 * YtbSearchInfo.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.logic.bean.YtbSearchInfo;

public abstract class YtbSearchItemBinding extends ViewDataBinding {
    public final ShapeableImageView thumbnail;
    public final TextView title;
    public final TextView subtitle;
    public final TextView extra;
    public final ConstraintLayout root;
    /**
     * Not final and not set by the constructor, so it is null until assigned.
     */
    public YtbSearchInfo mSearchInfo;

    public YtbSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapeableImageView thumbnail, TextView title, TextView subtitle, TextView subtitle1
        , TextView extra, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
        this.root = root;
    }
    public abstract void setSearchInfo(YtbSearchInfo searchInfo);
}
