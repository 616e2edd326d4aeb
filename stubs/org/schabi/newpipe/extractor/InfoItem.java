// Stand-in for NewPipeExtractor (not served): a result item; field names are the JSON names the app reads.
package org.schabi.newpipe.extractor;

import java.io.Serializable;

public abstract class InfoItem implements Serializable {
    private final String infoType;
    private final int serviceId;
    private final String url;
    private final String name;
    private final String thumbnailUrl;

    protected InfoItem(String infoType, int serviceId, String url, String name, String thumbnailUrl) {
        this.infoType = infoType;
        this.serviceId = serviceId;
        this.url = url;
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
    }
}
