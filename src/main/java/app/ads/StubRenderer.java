/*
 * Every overridden method, handleMessage included, runs throw null, so any call ends in a
 * NullPointerException. The protected constructor is the only member that completes normally, and
 * it passes 0 to tt.
 */
package app.ads;

import android.os.Handler;
import android.os.Message;

import com.google.android.gms.internal.ads.tt;

// Renderer whose every operation is unimplemented.
public final class StubRenderer extends tt implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        throw null;
    }

    @Override
    public final String p() {
        throw null;
    }

    @Override
    public final int r(TrackFormat format) {
        throw null;
    }

    @Override
    public final boolean h() {
        throw null;
    }

    @Override
    public final boolean m() {
        throw null;
    }

    @Override
    public final void o(long positionUs, long elapsedRealtimeUs) {
        throw null;
    }

    @Override
    public final void u(TrackFormat[] formats, long offsetUs, long startPositionUs) {
        throw null;
    }

    @Override
    public final void v(long positionUs, boolean joining) {
        throw null;
    }

    @Override
    public final void y() {
        throw null;
    }

    /**
     * The class is final, so this protected constructor is reachable only from within this
     * package.
     */
    protected StubRenderer() {
        super(0);
    }
}
