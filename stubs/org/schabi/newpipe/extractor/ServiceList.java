// Stand-in for NewPipeExtractor (not served): the one service, whose search is the backend's.
package org.schabi.newpipe.extractor;

public final class ServiceList {
    public static final StreamingService YouTube = new StreamingService(0);

    private ServiceList() {
    }
}
