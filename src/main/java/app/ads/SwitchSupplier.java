/*
 * The constructor keeps only type and drops the ve_2 argument. get maps 0 to ve_2.w() and 1 to 3
 * to fixed objects. Every other value, negative ones included, falls to new aa_2(5).
 */
package app.ads;

import com.google.android.gms.internal.ads.aa_2;
import com.google.android.gms.internal.ads.ve_2;

import common.CountedValue;

// Creates a new value, selected by type, on each get().
public final class SwitchSupplier implements ValueSupplier {
    public final int type;

    @SuppressWarnings("unused")
    public SwitchSupplier(ve_2 ignored, int type) {
        this.type = type;
    }

    @Override
    public final Object get() {
        switch (type) {
            case 0: return ve_2.w();
            case 1: return new DefaultValue();
            case 2: return new CountedValue(3);
            case 3: return new BasicValue();
            default: return new aa_2(5);
        }
    }
}
