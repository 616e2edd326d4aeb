/*
 * Base binding for a section with a title, two PlaylistMineLayout views and two nested item
 * bindings. The nested items are child binding objects rather than views, so a subclass must
 * register them with this binding for their updates to run alongside it. This class only stores
 * the references.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.solsazo.tygsmusic.ui.custom.PlaylistMineLayout;

public abstract class AbstractPlaylistMineBinding extends ViewDataBinding {

    /**
     * includedItemOne and includedItemTwo have the same binding type. The subclass decides which
     * include each one maps to through the order of its slots.
     */
    @NonNull
    public final PlaylistItemBaseBinding2 includedItemOne;
    @NonNull
    public final PlaylistItemBaseBinding2 includedItemTwo;
    @NonNull
    public final PlaylistMineLayout saveLayout;
    @NonNull
    public final PlaylistMineLayout selfLayout;
    @NonNull
    public final TextView titleView;

    public AbstractPlaylistMineBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
        , final PlaylistItemBaseBinding2 includedItemOne
        , final PlaylistItemBaseBinding2 includedItemTwo
        , final PlaylistMineLayout saveLayout
        , final PlaylistMineLayout selfLayout
        , final TextView titleView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.includedItemOne = includedItemOne;
        this.includedItemTwo = includedItemTwo;
        this.saveLayout = saveLayout;
        this.selfLayout = selfLayout;
        this.titleView = titleView;
    }

}
