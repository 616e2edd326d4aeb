/*
 * Binds a search result row to a YtbSearchInfo: a thumbnail image and three TextViews for the
 * name, the formatted duration and the uploader name. setSearchInfo sets dirty bit 1 and
 * invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock and, if
 * either bit is set, reads all fields once and writes all four views together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import imageload.BindingAdaptersKt;
import app.common.StringConcat;
import app.util.TimeFormatUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.YtbSearchInfo;

public class YtbSearchItemBinding2 extends YtbSearchItemBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The view with id tv_flag is found by id and stored at index 5 of the bindings array,
        // which the superclass receives as its third TextView.
        sViewsWithIds.put(R.id.tv_flag, 5);
    }

    public long dirtyFlags = -1L;

    public YtbSearchItemBinding2(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));

    }


    private YtbSearchItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0,
                (ShapeableImageView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (ConstraintLayout) bindings[0]);

        this.thumbnail.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.extra.setTag(null);
        this.root.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        YtbSearchInfo searchInfo = this.mSearchInfo;

        // These defaults stand when searchInfo is null: duration 0 and a null name, URL and
        // uploader, which are then passed to the views as they are.
        int duration = 0;
        String extra = null;
        String subtitle = null;

        long flags = dirtyFlags & 3L;
        String thumbnailUrl = null;
        String title = null;

        if (flags != 0L) {
            String uploaderName = null;

            if (searchInfo != null) {
                uploaderName = searchInfo.getUploaderName();
                thumbnailUrl = searchInfo.getThumbnailUrl();
                title = searchInfo.getName();
                duration = searchInfo.getDuration();
            }

            String formatted = TimeFormatUtils.formatElapsed(duration);
            // concat receives the separator first and the formatted duration second, and this runs
            // even when searchInfo is null, with a duration of 0.
            subtitle = StringConcat.concat(" · ", formatted);
            extra = uploaderName;
        }

        if (flags != 0L) {
            // The thumbnail is loaded with "#14000000" as the color argument, and a null URL is
            // passed through unchanged.
            BindingAdaptersKt.loadImageWithColor(this.thumbnail, thumbnailUrl, "#14000000");
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.extra, extra);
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setSearchInfo(YtbSearchInfo searchInfo) {
        this.mSearchInfo = searchInfo;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 14 matches the id setSearchInfo notifies. Any other id returns false, and a value
        // that is not a YtbSearchInfo throws ClassCastException.
        if (14 == variableId) {
            setSearchInfo((YtbSearchInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
