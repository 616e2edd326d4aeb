/*
 * Contract for sending tracking URLs, resending stored ones and shutting down.
 */
package app.track;

import java.util.List;

public interface TrackManager {

    void sendUrls(List<String> list);

    void resendSaved();

    void shutdown();
}
