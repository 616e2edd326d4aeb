/*
 * Builder over on messages: both constructors seed the tp base with on.B(), and the p1_2 argument
 * is unused.
 */
package app.ads;

import com.google.android.gms.internal.ads.on;
import com.google.android.gms.internal.ads.p1_2;
import com.google.android.gms.internal.ads.tp;

public final class ServiceProtoBuilder extends tp<on, ServiceProtoBuilder> {
    public ServiceProtoBuilder() {
        super(on.B());
    }

    public ServiceProtoBuilder(p1_2 ignored) {
        super(on.B());
    }
}
