/*
 * Declares the view and included-binding references of a karaoke screen layout: a frame container,
 * a back button, an ivFaq image, a horizontal record list, a marquee title, a root LinearLayout
 * and five nested bindings. A concrete subclass finds these views and passes them to the
 * constructor. The constructor stores each one in a final field, so the references stay fixed for
 * the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.solsazo.tygsmusic.ui.custom.HorizontalRecyclerView;
import com.solsazo.tygsmusic.ui.custom.MarqueeTextView;

public abstract class KaraokeActivityBinding extends ViewDataBinding {
    public final FrameLayout flYtbContainer;
    public final ImageButton ibBack;
    public final ImageView ivFaq;
    /**
     * This field and the next four hold binding objects for included layouts, not views; their
     * child views are reached through those bindings.
     */
    public final KaraokeBaseBinding includeAnim;
    public final AbstractTipBinding includeModelChoose;
    public final PlayControlsBinding includePlayerControl;
    public final BottomActionBarBinding includeSing;
    public final ContainerBaseBinding includeTips;
    /**
     * HorizontalRecyclerView and MarqueeTextView are custom view types from the app's ui.custom
     * package.
     */
    public final HorizontalRecyclerView rvRecordList;
    public final MarqueeTextView tvTitle;
    public final LinearLayout viewRoot;

    /**
     * _localFieldCount is handed to ViewDataBinding as the number of observable fields a subclass
     * tracks; the view arguments are stored exactly as given, and nothing here checks them for
     * null.
     */
    public KaraokeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout flYtbContainer
        , ImageButton ibBack
        , ImageView ivFaq
        , KaraokeBaseBinding includeAnim
        , AbstractTipBinding includeModelChoose
        , PlayControlsBinding includePlayerControl
        , BottomActionBarBinding includeSing
        , ContainerBaseBinding includeTips
        , HorizontalRecyclerView rvRecordList
        , MarqueeTextView tvTitle
        , LinearLayout viewRoot) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flYtbContainer = flYtbContainer;
        this.ibBack = ibBack;
        this.ivFaq = ivFaq;
        this.includeAnim = includeAnim;
        this.includeModelChoose = includeModelChoose;
        this.includePlayerControl = includePlayerControl;
        this.includeSing = includeSing;
        this.includeTips = includeTips;
        this.rvRecordList = rvRecordList;
        this.tvTitle = tvTitle;
        this.viewRoot = viewRoot;
    }
}
