/*
 * Binds one song comment row: avatar, nickname and content inside a ConstraintLayout, fed from the
 * comment variable of AbstractSongCommentBinding. setComment, or setVariable with id 9, stores the
 * comment, sets bit 0x1 and schedules a rebind; invalidateAll sets bit 0x2 instead. When either
 * bit is set, executeBindings reads the avatar, nickname and content and writes them to the three
 * views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.SongCommentInfo;

import app.adapter.TextBindingAdapter;
import imageload.BindingAdaptersKt;

public class SongCommentItemBinding extends AbstractSongCommentBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // tv_comment_time is found by id in slot 4. Avatar, nickname and content come from binding
        // tags in slots 1, 2 and 3.
        sViewsWithIds.put(R.id.tv_comment_time, 4);
    }
    public long mDirtyFlags = -1L;

    public SongCommentItemBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SongCommentItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0
                , (ShapeableImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
        );
        this.avatarView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentView.setTag(null);
        this.nicknameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is inside the 0x3 mask, so the first pass writes all three views even before
                // any comment is set.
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
        // 9 is the id of comment here. Any other id returns false and changes nothing.
        if (9 == variableId) {
            setComment((SongCommentInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable SongCommentInfo Comment) {
        // The field is assigned before the bit is set, so the pass scheduled below reads the new
        // comment.
        this.comment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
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
            // Taking and clearing the flags under the lock means a setComment call made during the
            // writes below sets a fresh bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentAvatar = null;
        java.lang.String commentNickname = null;
        com.solsazo.tygsmusic.logic.bean.SongCommentInfo comment = this.comment;
        java.lang.String commentContent = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null comment leaves all three strings null, and the views are still written,
                // so a reused row does not keep the previous comment.
                if (comment != null) {
                    // read comment.avatar
                    commentAvatar = comment.getAvatar();
                    // read comment.nickname
                    commentNickname = comment.getNickname();
                    // read comment.content
                    commentContent = comment.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setComment followed by a pass gives dirtyFlags 0x1, and 0x1 & 0x3 is
            // nonzero, so avatar, content and nickname are all rewritten together; no field is
            // ever updated on its own.
            BindingAdaptersKt.loadImageWithColor(this.avatarView, commentAvatar, "#14000000");
            TextBindingAdapter.setText(this.contentView, commentContent);
            TextBindingAdapter.setText(this.nicknameView, commentNickname);
        }
    }
}
