// Stand-in for NewPipeExtractor (not served): a video result; field names are the JSON names the app reads.
package org.schabi.newpipe.extractor.stream;

import org.schabi.newpipe.extractor.InfoItem;

public class StreamInfoItem extends InfoItem {
    /**
     * Every item is a plain video in this stub, whereas NewPipeExtractor sets the type per item,
     * for example for live streams.
     */
    private final String streamType = "VIDEO_STREAM";
    private final String uploaderName;
    private final String uploaderUrl;
    private final boolean uploaderVerified;
    private final String textualUploadDate;
    private final long viewCount;
    private final long duration;

    public StreamInfoItem(int serviceId, String url, String name, String thumbnailUrl, String uploaderName,
                          String uploaderUrl, boolean uploaderVerified, String textualUploadDate, long viewCount,
                          long duration) {
        super("STREAM", serviceId, url, name, thumbnailUrl);
        this.uploaderName = uploaderName;
        this.uploaderUrl = uploaderUrl;
        this.uploaderVerified = uploaderVerified;
        this.textualUploadDate = textualUploadDate;
        this.viewCount = viewCount;
        this.duration = duration;
    }
}
