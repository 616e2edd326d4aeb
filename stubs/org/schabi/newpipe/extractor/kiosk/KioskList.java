// Stand-in for NewPipeExtractor (not served): only the kiosk factory type the project implements.
package org.schabi.newpipe.extractor.kiosk;

import org.schabi.newpipe.extractor.StreamingService;

public final class KioskList {
    private KioskList() {
    }

    public interface KioskExtractorFactory {
        KioskExtractor createNewKiosk(StreamingService streamingService, String url, String kioskId);
    }
}
