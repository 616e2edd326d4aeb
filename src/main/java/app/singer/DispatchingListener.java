/*
 * Routes callbacks from three different sources through one object: list child clicks from two
 * singer screens, completion of a native ad load, and creation of SoundCloud kiosk extractors.
 * Each constructor fixes kind and stores its argument in target. Each callback casts target back
 * to the type it expects, so a callback only makes sense on an instance built with the matching
 * constructor. Click handling looks up the tapped SingerInfo by adapter position. It then sends a
 * subscribe or unsubscribe request with separate success and error handlers, shows the login
 * dialog, or navigates to the singer detail screen with the singer id.
 */
package app.singer;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.SingerInfo;
import com.solsazo.tygsmusic.ui.singer.SingerSearchFragment;
import com.solsazo.tygsmusic.ui.singer.SingerSubscribeFragment;

import kotlin.jvm.internal.Intrinsics;

import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.kiosk.KioskExtractor;
import org.schabi.newpipe.extractor.kiosk.KioskList;
import org.schabi.newpipe.extractor.services.soundcloud.SoundcloudService;

import listener.AdEventListener;
import ads.manager.NativeAdManager;
import app.ads.loader.AdLoadInfo;
import listeners.Analytics;
import navigation.CollectionUtils;

/**
 * Shared listener; kind picks the singer search (0), subscribed list (1),
 * native ad (2) or SoundCloud kiosk (3) behaviour.
 */
public final class DispatchingListener implements OnItemChildClickListener, NativeAd.OnNativeAdLoadedListener, KioskList.KioskExtractorFactory {
    /**
     * Set once by whichever constructor ran; onItemChildClick tests only for 0 and sends every
     * other value to the subscribed-list branch.
     */
    public final int kind;
    /**
     * Typed as Object so one field can serve all four constructors; each callback casts it to the
     * owner type its branch needs.
     */
    public final Object target;

    public DispatchingListener(SingerSearchFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public DispatchingListener(SingerSubscribeFragment fragment) {
        this.kind = 1;
        this.target = fragment;
    }

    public DispatchingListener(NativeAdManager manager) {
        this.kind = 2;
        this.target = manager;
    }

    public DispatchingListener(SoundcloudService service) {
        this.kind = 3;
        this.target = service;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int i) {
        int kind = this.kind;
        if (kind == 0) {
            SingerSearchFragment owner = (SingerSearchFragment) this.target;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // The adapter position indexes straight into the owner adapter's current data list; a
            // position outside that list makes get throw.
            SingerInfo singerInfo = owner.adapter.getData().get(i);
            int id = view.getId();
            // Subscribe button: a logged-in user gets a network request, anyone else gets the
            // login dialog, and the analytics event is logged in both cases.
            if (id == R.id.tv_subscribe) {
                if (owner.getUserManager().isUserLoggedIn()) {
                    androidx.fragment.app.RequestHolder request = owner.getNetViewModel().subscribe(singerInfo.getSingerId());
                    SearchSubscribeHandler handler = new SearchSubscribeHandler(singerInfo, owner);
                    SubscribeSearchResult result = new SubscribeSearchResult(singerInfo, owner);
                    // The handler objects are built with both the singer and the fragment, then
                    // attached to the returned request's onSuccess and onError fields.
                    request.onSuccess = handler;
                    request.onError = result;
                } else {
                    owner.getUserManager().showLoginDialog(owner.requireActivity());
                }
                Analytics.logEvent("singer_search_subscribe", Integer.valueOf(singerInfo.getSingerId()));
            } else if (id == R.id.tv_subscribed) {
                if (owner.getUserManager().isUserLoggedIn()) {
                    androidx.fragment.app.RequestHolder request = owner.getNetViewModel().unsubscribe(singerInfo.getSingerId());
                    UnsubscribeSearchHandler handler = new UnsubscribeSearchHandler(singerInfo, owner);
                    UnsubscribeSearchResult result = new UnsubscribeSearchResult(singerInfo, owner);
                    request.onSuccess = handler;
                    request.onError = result;
                } else {
                    owner.getUserManager().showLoginDialog(owner.requireActivity());
                }
                Analytics.logEvent("singer_search_unsubscribe", Integer.valueOf(singerInfo.getSingerId()));
            } else if (id == R.id.view_root) {
                FragmentActivity activity = owner.requireActivity();
                int singerId = singerInfo.getSingerId();
                Bundle bundle = new Bundle();
                bundle.putInt("singerId", singerId);
                CollectionUtils.navigate(activity, R.id.action_to_singerDetailFragment, bundle);
                Analytics.logEvent("singer_search_item", Integer.valueOf(singerInfo.getSingerId()));
            }
        } else {
            // Subscribed-list branch: unlike the search branch, it makes no login check before
            // sending requests and logs no analytics events.
            SingerSubscribeFragment owner = (SingerSubscribeFragment) this.target;
            Intrinsics.checkNotNullParameter(owner, "this$0");
            SingerInfo singerInfo = owner.adapter.getData().get(i);
            int id = view.getId();
            if (id == R.id.tv_subscribe) {
                androidx.fragment.app.RequestHolder request = owner.getNetViewModel().subscribe(singerInfo.getSingerId());
                SubscribeListHandler handler = new SubscribeListHandler(singerInfo, owner);
                SubscribeListResult result = new SubscribeListResult(singerInfo, owner);
                request.onSuccess = handler;
                request.onError = result;
            } else if (id == R.id.tv_subscribed) {
                androidx.fragment.app.RequestHolder request = owner.getNetViewModel().unsubscribe(singerInfo.getSingerId());
                UnsubscribeListHandler handler = new UnsubscribeListHandler(singerInfo, owner);
                UnsubscribeListResult result = new UnsubscribeListResult(singerInfo, owner);
                request.onSuccess = handler;
                request.onError = result;
            } else if (id == R.id.view_root) {
                FragmentActivity activity = owner.requireActivity();
                int singerId = singerInfo.getSingerId();
                Bundle bundle = new Bundle();
                bundle.putInt("singerId", singerId);
                CollectionUtils.navigate(activity, R.id.action_to_singerDetailFragment, bundle);
            }
        }
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdManager manager = (NativeAdManager) this.target;
        Intrinsics.checkNotNullParameter(manager, "this$0");
        // The ad is stored first, so both the listener notification and a possible auto-render can
        // see it.
        manager.nativeAd = nativeAd;
        AdEventListener adEventListener = manager.listener;
        if (adEventListener != null) {
            adEventListener.onAdLoaded();
        }
        AdLoadInfo adLoadInfo = manager.adSlot;
        // The ad is rendered into the slot's container straight away only when the slot asks for
        // auto-show; otherwise it is only stored.
        if (adLoadInfo.getAutoShow()) {
            manager.renderNativeAd(adLoadInfo.adContainer);
        }
        // Cleared last, after the listener has been notified and any rendering has run.
        manager.isLoading = false;
    }

    @Override // org.schabi.newpipe.extractor.kiosk.KioskList.KioskExtractorFactory
    public KioskExtractor createNewKiosk(StreamingService streamingService, String str, String str2) {
        // Delegates to SoundcloudService's static helper, passing the service held in target and
        // the factory arguments as given.
        return SoundcloudService.a((SoundcloudService) this.target, streamingService, str, str2);
    }
}
