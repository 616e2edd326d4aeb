// Stand-in for NewPipeExtractor (not served): a kiosk (service, url, id); the stand-in fetches no kiosk pages.
package org.schabi.newpipe.extractor.kiosk;

import org.schabi.newpipe.extractor.StreamingService;

public class KioskExtractor {
    private final StreamingService service;
    private final String url;
    private final String kioskId;

    public KioskExtractor(StreamingService service, String url, String kioskId) {
        this.service = service;
        this.url = url;
        this.kioskId = kioskId;
    }
}
