/*
 * Holds typed references to the five views of a comment sheet: a status container, the comment
 * list and three text views. A subclass finds the views once and passes them to this constructor.
 * There are no bindable variables, so callers only use the public view fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.classic.common.MultipleStatusView;

public abstract class AbstractCommentSheetBinding extends ViewDataBinding {

    @NonNull
    public final MultipleStatusView multipleStatusView;
    @NonNull
    public final RecyclerView commentList;
    @NonNull
    public final TextView closeView;
    @NonNull
    public final TextView commentView;
    @NonNull
    public final TextView countView;

    public AbstractCommentSheetBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
        , final MultipleStatusView multipleStatusView
        , final RecyclerView commentList
        , final TextView closeView
        , final TextView commentView
        , final TextView tvCommentCount
        ) {
        super(bindingComponent, root, localFieldCount);
        this.multipleStatusView = multipleStatusView;
        this.commentList = commentList;
        this.closeView = closeView;
        this.commentView = commentView;
        // The tvCommentCount argument is stored as countView. Because three arguments share the
        // TextView type, a subclass that passes them in the wrong order would attach the wrong
        // view to each field without any error.
        this.countView = tvCommentCount;
    }

}
