// Stand-in for NewPipeExtractor (not served): holds the app's Downloader and localization; one service.
package org.schabi.newpipe.extractor;

import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.localization.ContentCountry;
import org.schabi.newpipe.extractor.localization.Localization;

public final class NewPipe {
    private static Downloader downloader;
    private static Localization localization;
    private static ContentCountry contentCountry;

    private NewPipe() {
    }

    public static void init(Downloader d, Localization l, ContentCountry c) {
        downloader = d;
        localization = l;
        contentCountry = c;
    }

    public static Downloader getDownloader() {
        return downloader;
    }

    public static Localization getPreferredLocalization() {
        return localization;
    }

    public static StreamingService getService(int serviceId) {
        // Only id 0 exists here and any other id throws IllegalArgumentException, whereas
        // NewPipeExtractor has several services and throws ExtractionException.
        if (serviceId != ServiceList.YouTube.getServiceId()) {
            throw new IllegalArgumentException("No service with id " + serviceId);
        }
        return ServiceList.YouTube;
    }
}
