/*
 * Concrete singer-row binding that binds real data. bindSinger stores the SingerInfo, sets dirty
 * bit 0x1 and schedules a pass. executeBindings copies and clears the flags under the lock, reads
 * the thumbnail and name when bit 0x1 or 0x2 is set, and hands them to an image-loading adapter
 * and a text adapter. setVariable forwards variable id 8 to bindSinger.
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

import imageload.BindingAdaptersKt;
import app.adapter.TextBindingAdapter;

public class SingerItemBinding2 extends SingerItemBase  {

    public final @androidx.annotation.NonNull ShapeableImageView avatarImage;
    
    public SingerItemBinding2(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // There is no id table: the avatar and the name are found through the binding tags the
        // layout gives them, and land in slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private SingerItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (LinearLayout) bindings[0]);
        this.avatarImage = (ShapeableImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    public long dirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything; bit 0x1, set by bindSinger, means the singer
                // changed.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void bindSinger(@androidx.annotation.Nullable SingerInfo singer) {
		this.singer = singer;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(8);
		requestRebind();
	}

    @Override
	public void executeBindings() {
		// The flags are copied to a local and zeroed inside the lock, so a bindSinger on another
		// thread during the pass sets 0x1 again for the next pass.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String singerName1 = null;
		SingerInfo singer = this.singer;
		String singerThumbnail0 = null;

		// Example: after construction the flags are 0x2, bindSinger makes them 0x3, and 0x3 & 0x3
		// is non-zero, so both views are refreshed. A null singer leaves both values null before
		// they reach the adapters.
		if ((dirtyFlags & 0x3L) != 0) {
			if (singer != null) {
				// read singer.thumbnail
				singerThumbnail0 = singer.getThumbnail();
				// read singer.name
				singerName1 = singer.getName();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			BindingAdaptersKt.loadImageWithColor(this.avatarImage, singerThumbnail0, "#14000000");
			TextBindingAdapter.setText(this.nameText, singerName1);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            bindSinger((SingerInfo) variable);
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
