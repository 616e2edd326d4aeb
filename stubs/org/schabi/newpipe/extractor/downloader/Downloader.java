// Stand-in for NewPipeExtractor (not served): the app implements execute(); the extractor fetches through get().
package org.schabi.newpipe.extractor.downloader;

import org.schabi.newpipe.extractor.localization.Localization;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One get helper only; the library's also has head and post.
 */
public abstract class Downloader {

    public abstract Response execute(Request request) throws IOException;

    public Response get(String url, Localization localization) throws IOException {
        Map<String, List<String>> headers = new HashMap<>();
        if (localization != null) {
            headers.put("Accept-Language", Collections.singletonList(localization.getLocalizationCode()));
        }
        return execute(new Request("GET", url, headers, null, localization));
    }
}
