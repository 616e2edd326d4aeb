// Stand-in for NewPipeExtractor (not served): the SoundCloud service id and its kiosk factory
// (a, named as the project's DispatchingListener calls it).
package org.schabi.newpipe.extractor.services.soundcloud;

import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.kiosk.KioskExtractor;

public class SoundcloudService extends StreamingService {
    public SoundcloudService(int serviceId) {
        super(serviceId);
    }

    public static KioskExtractor a(SoundcloudService owner, StreamingService service, String url, String kioskId) {
        return new KioskExtractor(service, url, kioskId);
    }
}
