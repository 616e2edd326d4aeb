/*
 * Abstract base for the settings screen. It holds the included title bar binding, the cache,
 * privacy and protocol rows, and the cache size and version text as final fields, all supplied by
 * the subclass from its bindings array.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SettingsBaseBinding extends ViewDataBinding {

    /**
     * A nested binding, not a View; SettingsBinding registers it as a contained binding and
     * forwards rebinds to it.
     */
    public final BackHeaderBase titleBar;
    public final LinearLayout llCleanCache;
    public final LinearLayout llUserPrivacy;
    public final LinearLayout llUserProtocol;
    public final TextView tvCacheSize;
    public final TextView tvVersion;


    public SettingsBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  BackHeaderBase titleBar, LinearLayout llCleanCache, LinearLayout llUserPrivacy, LinearLayout llUserProtocol, TextView tvCacheSize, TextView tvVersion) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.llCleanCache = llCleanCache;
        this.llUserPrivacy = llUserPrivacy;
        this.llUserProtocol = llUserProtocol;
        this.tvCacheSize = tvCacheSize;
        this.tvVersion = tvVersion;
    }
}
