/*
 * Converts a built gi_2 into a zzau for the given context. The zzau is filled from the build's B
 * and the text of C, then from the value fields of the settings and config supplied at
 * construction. A new zzau is built on each apply.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.util.zzau;
import com.google.android.gms.internal.ads.gi_2;

public final class UtilityInfoMapper implements ResultMapper {

    public final Context context;
    public final RequestSettings settings;
    public final RequestConfig config;

    public UtilityInfoMapper(Context context, RequestSettings settings, RequestConfig config) {
        this.context = context;
        this.settings = settings;
        this.config = config;
    }

    @Override
    public final Object apply(Object input) {
        Context context = this.context;
        RequestSettings settings = this.settings;
        RequestConfig config = this.config;
        // Any other input type fails this cast.
        gi_2 build = (gi_2) input;

        zzau info = new zzau(context);
        info.zze(build.B);
        // C is turned to text here, so a null C throws NullPointerException.
        info.zzf(build.C.toString());
        info.zzd(settings.value);
        info.zzc(config.value);
        return info;
    }
}
