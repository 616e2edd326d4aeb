package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.internal.ads.af_2;

/**
 * Supplies holder.b as a ViewGroup. It is read on every call, so changes to holder.b show up, and
 * a value of any other type throws ClassCastException.
 */
public final class ViewGroupSupplier implements ValueSupplier {
    public final af_2 holder;

    public ViewGroupSupplier(af_2 holder) {
        this.holder = holder;
    }

    public final ViewGroup getViewGroup() {
        return (ViewGroup) holder.b;
    }

    @Override
    public final Object get() {
        return getViewGroup();
    }
}
