/*
 * Builder over vq messages: both constructors start from vq.x() and hand it to the tp base, and
 * the second ignores its argument.
 */
package app.ads;

import com.google.android.gms.internal.ads.tp;
import com.google.android.gms.internal.ads.vq;

public final class ConfigProtoBuilder extends tp<vq, ConfigProtoBuilder> {
    public ConfigProtoBuilder() {
        super(vq.x());
    }

    public ConfigProtoBuilder(com.google.android.gms.internal.ads.nl_2 ignored) {
        super(vq.x());
    }
}
