/*
 * Base binding for one song comment row, holding the avatar, content and nickname views and a
 * protected bindable comment. Subclasses implement setComment to store a comment, mark the binding
 * dirty and schedule a rebind; getComment reads back the stored value.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.solsazo.tygsmusic.logic.bean.SongCommentInfo;

public abstract class AbstractSongCommentBinding extends ViewDataBinding {

    @Bindable
    protected SongCommentInfo comment;

    @NonNull
    public final ShapeableImageView avatarView;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView nicknameView;

    public AbstractSongCommentBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
        , final ShapeableImageView avatarView
        , final TextView contentView
        , final TextView tvCommentTime
        , final TextView nicknameView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.contentView = contentView;
        this.nicknameView = nicknameView;
    }

    /**
     * The field is protected, so with this getter Kotlin's "comment = item" calls the setter.
     */
    @Nullable
    public SongCommentInfo getComment() {
        return comment;
    }

    /**
     * Implementations decide which dirty bit a new comment sets; the views change only on the next
     * executeBindings pass.
     */
    public abstract void setComment(@Nullable SongCommentInfo comment);
}
