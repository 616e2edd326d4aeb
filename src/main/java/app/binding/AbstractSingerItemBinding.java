/*
 * Base binding for a singer row that keeps the avatar, intro, name and subscribe button views plus
 * a bindable singer field. Subclasses implement setSinger so that assigning a singer marks the
 * binding dirty and schedules a rebind, which copies the singer's data into these views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.logic.bean.SingerInfo;
import com.solsazo.tygsmusic.ui.custom.UserDetailSubscribeButton;

public abstract class AbstractSingerItemBinding extends ViewDataBinding {

    @Bindable
    public SingerInfo singer;

    @NonNull
    public final ImageView avatarView;
    @NonNull
    public final TextView introView;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final UserDetailSubscribeButton subscribeButton;

    public AbstractSingerItemBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
        , final ImageView avatarView
        , final TextView introView
        , final TextView nameView
        , final UserDetailSubscribeButton subscribeButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.avatarView = avatarView;
        this.introView = introView;
        this.nameView = nameView;
        this.subscribeButton = subscribeButton;
    }

    /**
     * Implementations must store the singer and request a rebind; the views change only when that
     * rebind runs.
     */
    public abstract void setSinger(@Nullable SingerInfo singer);
}
