package app.binding;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.common.StringConcat;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.SongInfo;

/**
 * Binds a SongInfo and a description string into two text views. Bits 1, 2 and 4 of dirtyFlags
 * mark songInfo, description and a full invalidate.
 */
public class SongItemBinding4 extends SongDetailBinding {

    public long dirtyFlags = -1L;

    public SongItemBinding4(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null);
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (ConstraintLayout) bindings[0]);

        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.root.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear the flags under the lock, so a setter running during the bind sets
        // bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        SongInfo songInfo = this.songInfo;
        String desc = description;
        String secondText = null;
        String singerName = null;
        String s;
        boolean isSingerNameNull = false;

        // Mask 7 means any input changed. Mask 5 below leaves out description, which the singer
        // text does not read.
        long flags = dirtyFlags & 7L;
        if (flags != 0L) {
            String title = (songInfo != null) ? songInfo.getTitle() : null;
            // With description "3" and title "Hello" this builds "3. Hello".
            s = StringConcat.concat(desc, ".");
            s = StringConcat.concat(s, " ");
            s = StringConcat.concat(s, title);

            flags = dirtyFlags & 5L;
            if (flags != 0L) {
                singerName = (songInfo != null) ? songInfo.getSingerName() : null;
                isSingerNameNull = TextUtils.isEmpty(singerName);

                if (flags != 0L) {
                    // Bits 16 and 8 live only in the local copy and choose between the empty
                    // branch and the "-" + name branch below.
                    if (isSingerNameNull) dirtyFlags |= 16L;
                    else dirtyFlags |= 8L;
                }
            }
        } else {
            s = null;
        }

        flags = dirtyFlags & 8L;
        String singer = (flags != 0L) ? StringConcat.concat("-", singerName) : null;

        flags = dirtyFlags & 5L;
        // An empty or null singer name shows "" rather than a bare "-".
        if (flags != 0L) secondText = isSingerNameNull ? "" : singer;

        if (flags != 0L) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, secondText);
        if ((dirtyFlags & 7L) != 0L) androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, s);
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
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public void setSongInfo(SongInfo songInfo) {
        this.songInfo = songInfo;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setDescription((String) variable);
        }
        else if (10 == variableId) {
            setSongInfo((SongInfo) variable);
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
