/*
 * Binds a singer row: an avatar image, name, intro and a subscribe button inside a
 * ConstraintLayout, fed from the singer variable of AbstractSingerItemBinding. setSinger, or
 * setVariable with id 7, stores the singer, sets bit 0x1 and schedules a rebind; invalidateAll
 * sets 0x2 instead. When either bit is set, executeBindings loads the thumbnail into the avatar,
 * sets the name and intro texts, and shows or hides the intro.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.SingerInfo;
import com.solsazo.tygsmusic.ui.custom.UserDetailSubscribeButton;

import app.adapter.TextBindingAdapter;
import imageload.BindingAdaptersKt;

public class SingerItemBinding3 extends AbstractSingerItemBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the subscribe button is found by id, in slot 4. Slots 1 to 3 come from binding
        // tags: avatar 1, name 2, intro 3.
        sViewsWithIds.put(R.id.tv_sub_btn, 4);
    }
    public long mDirtyFlags = -1L;

    public SingerItemBinding3(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // Five slots: the root, the three tagged views and the subscribe button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SingerItemBinding3(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (UserDetailSubscribeButton) bindings[4]
        );
        this.avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.introView.setTag(null);
        this.nameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so the first pass writes all the views, with null
                // values if no singer has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the singer variable. Any other id returns false and changes nothing.
        if (7 == variableId) {
            setSinger((SingerInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSinger(@Nullable SingerInfo Singer) {
        this.singer = Singer;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a setSinger call made during the
            // writes below set a fresh bit and get its own pass.
            mDirtyFlags = 0;
        }
        java.lang.String singerName = null;
        java.lang.String singerThumbnail = null;
        com.solsazo.tygsmusic.logic.bean.SingerInfo singer = this.singer;
        // Computed as the negation of intro.isEmpty(), where a null intro counts as not empty.
        // Examples: intro "" gives false, so the intro is hidden; intro "Bio" gives true; a null
        // intro gives true, so the intro view is shown with null text.
        boolean singerIsIntroNotEmpty = false;
        java.lang.String singerIntro = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null singer leaves name, thumbnail and intro null. A reused row is then
                // written with nulls instead of keeping the previous singer.
                if (singer != null) {
                    // read singer.name
                    singerName = singer.getName();
                    // read singer.thumbnail
                    singerThumbnail = singer.getThumbnail();
                    // read singer.intro
                    singerIntro = singer.getIntro();
                }

                // read singer.intro.isEmpty()
                singerIsIntroNotEmpty = (singerIntro!=null) ? singerIntro.isEmpty() : false;
                // read !singer.intro.isEmpty()
                singerIsIntroNotEmpty = !singerIsIntroNotEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.loadImageWithColor(this.avatarView, singerThumbnail, "#14000000");
            // subscribeButton is not written in this pass; only the avatar, intro and name views
            // change.
            BindingAdaptersKt.setVisible(this.introView, singerIsIntroNotEmpty);
            TextBindingAdapter.setText(this.introView, singerIntro);
            TextBindingAdapter.setText(this.nameView, singerName);
        }
    }
}
