/*
 * Implements every TrackManager method as a no-op, and the int given to the constructor is
 * ignored.
 */
package app.track;

import java.util.List;

public class NoopTrackManager implements TrackManager {

    public static volatile NoopTrackManager instance;

    public NoopTrackManager(int i) {

    }

    @Override
    public void sendUrls(List<String> list) {

    }

    @Override
    public void resendSaved() {

    }

    @Override
    public void shutdown() {

    }

}
