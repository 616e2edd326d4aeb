/*
 * Packs four click actions into one listener. Each constructor overload fixes kind, from 0 to 3,
 * together with a target and an argument. onClick casts both back to the types that kind implies
 * before acting.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import listitem.HomeItem;
import app.home.PlateThreeProvider;
import app.home.PlateTwoProvider;
import kotlin.jvm.functions.Function1;
import navigation.CollectionUtils;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.PlaylistInfo;
import com.solsazo.tygsmusic.ui.playlist.PlaylistDetailFragment;
import com.youth.banner.adapter.BannerAdapter;

/**
 * 函数类（分派点击监听器）
 */
public final class DispatchClickListener implements View.OnClickListener {

    /**
     * kind and the target and argument types always match, since each constructor sets all three
     * together and the fields are final.
     */
    public final int kind;
    public final Object target, argument;

    public DispatchClickListener(Function1 target, MusicAlertDialog.Builder argument) {
        this.kind = 0;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(PlateTwoProvider target, HomeItem argument) {
        this.kind = 1;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(PlateThreeProvider target, PlaylistInfo argument) {
        this.kind = 2;
        this.target = target;
        this.argument = argument;
    }

    public DispatchClickListener(BannerAdapter target, RecyclerView.ViewHolder argument) {
        this.kind = 3;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View t) {
        switch (kind) {
            case 0:
                final Function1 listener = (Function1) target;
                final MusicAlertDialog.Builder builder = (MusicAlertDialog.Builder) argument;

                // Hands the builder's dialog to the function.
                listener.invoke(builder.dialog);
                break;
            case 1:
                final PlateTwoProvider provider = (PlateTwoProvider) target;
                final HomeItem item = (HomeItem) argument;

                FragmentActivity activity = provider.fragment.requireActivity();
                // An item without data navigates with plateId -1 and a null title. The item must
                // also be a PlateProviderData, or the cast throws ClassCastException.
                int plateId = ((PlateTwoProvider.PlateProviderData) item).getData() != null ?
                        ((PlateTwoProvider.PlateProviderData) item).getData().getPlateId() : -1;
                String title = ((PlateTwoProvider.PlateProviderData) item).getData() != null ?
                        ((PlateTwoProvider.PlateProviderData) item).getData().getPlateName() : null;
                Bundle bundle = new Bundle();

                bundle.putInt("plateId", plateId);
                bundle.putString("title", title);
                // The bundle's plateId and title keys travel with the action to the plate playlist
                // destination, started from the provider fragment's activity.
                CollectionUtils.navigate(
                        activity,
                        R.id.action_to_platePlaylistFragment,
                        bundle);
                break;
            case 2:
                final PlateThreeProvider p = (PlateThreeProvider) target;
                final PlaylistInfo playlistInfo = (PlaylistInfo) argument;

                // Opens the detail screen for the playlist's id, using the provider fragment's
                // activity.
                PlaylistDetailFragment.navigateToDetail(p.fragment.requireActivity(), playlistInfo.getPlaylistId());
                break;
            // Kind 3 lands here. The click is forwarded by calling performClick on the holder's
            // item view, which runs whatever listener that view has.
            default:
                final BannerAdapter adapter = (BannerAdapter) target;
                final RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) argument;

                holder.itemView.performClick();
                break;
        }
    }

}
