/*
 * Binds a singer row from a SingerInfo. setSinger, or setVariable with id 8, stores the value in
 * the inherited mSinger, sets bit 0x1 and schedules a rebind, and invalidateAll sets 0x2. On the
 * next executeBindings either bit loads the thumbnail into ivCover, writes the name into tvName,
 * and sets the visibility of the inherited name and songCount views from the subscribe value.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.SingerInfo;

import app.adapter.TextBindingAdapter;
import imageload.BindingAdaptersKt;

public class SingerItemBinding extends SingerItemBaseBinding {

    // 0x1: singer changed, 0x2: full rebind
    public long mDirtyFlags = -1L;
    public final ShapeableImageView ivCover;
    public final TextView tvName;

    public SingerItemBinding(DataBindingComponent bindingComponent, View root) {
        // No id map is given, so mapBindings fills all five slots from binding tags alone.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private SingerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 become the inherited name and songCount views, and slot 0 becomes the
        // LinearLayout root.
        super(bindingComponent, root, 0,
                (TextView) bindings[3],
                (TextView) bindings[4],
                (LinearLayout) bindings[0]);
        // The cover and name views are kept here rather than in the base class, and their tags are
        // cleared after reading.
        ivCover = (ShapeableImageView) bindings[1];
        ivCover.setTag(null);
        tvName = (TextView) bindings[2];
        tvName.setTag(null);
        name.setTag(null);
        songCount.setTag(null);
        // this.root names the inherited field; inside the constructor the bare name root refers to
        // the parameter.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets 0x2 and schedules the first pass after every view is assigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a setSinger call during a pass sets
            // bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SingerInfo singer = this.mSinger;
        String thumbnail = null;
        boolean notSubscribed = false;
        // 0x3 covers the singer bit and the full-rebind bit; right after construction the flags
        // are 0x2, so the first pass still binds.
        long changed = dirtyFlags & 0x3L;
        String singerName;
        boolean subscribed;
        if (changed != 0) {
            int subscribe;
            // With a null singer the name and thumbnail stay null and subscribe is 0, so
            // notSubscribed becomes true.
            if (singer != null) {
                thumbnail = singer.getThumbnail();
                subscribe = singer.isSubscribe();
                singerName = singer.getName();
            } else {
                singerName = null;
                subscribe = 0;
            }
            // subscribe 1 gives subscribed=true and notSubscribed=false, and 0 gives the reverse.
            // Any other value leaves both flags false.
            subscribed = subscribe == 1;
            if (subscribe == 0) {
                notSubscribed = true;
            }
        } else {
            // Only used when no bit in 0x3 is set, and then no view is touched.
            singerName = null;
            subscribed = false;
        }
        if (changed != 0) {
            // The cover is reloaded on every qualifying pass, even with a null thumbnail; the
            // string argument is passed through unchanged to loadImage.
            BindingAdaptersKt.loadImage(this.ivCover, thumbnail, "#14000000");
            TextBindingAdapter.bindText(this.tvName, singerName);
            // The inherited name view follows notSubscribed, while songCount follows subscribed.
            BindingAdaptersKt.setVisible(this.name, notSubscribed);
            BindingAdaptersKt.setVisible(this.songCount, subscribed);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags, folding any pending 0x1 into a full rebind that rereads mSinger
            // anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    public void setSinger(SingerInfo singer) {
        // The field is stored before the bit is set, so the scheduled pass reads the new singer.
        this.mSinger = singer;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 8 is the property id matched in setVariable; observers of it are notified.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 8 is accepted. A value of another type makes the cast throw, and null is stored
        // as is.
        if (8 == variableId) {
            setSinger((SingerInfo) variable);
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
