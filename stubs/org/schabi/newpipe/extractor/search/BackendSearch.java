// Stand-in for NewPipeExtractor (not served), its one mapping: GET <baseUrl>/search?keyword=<q>&page=<n>
// (n from 1) answering {"code":200,"data":{"list":[{"videoId","title","author","thumbnail","duration"}],
// "hasMore":bool}}, fetched through the app's Downloader. baseUrl is the backend replacement's address.
// As YouTube's continuation, every page names the next one (hasMore is not read); the page after the
// last result is empty.
package org.schabi.newpipe.extractor.search;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor.InfoItemsPage;
import org.schabi.newpipe.extractor.NewPipe;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.ServiceList;
import org.schabi.newpipe.extractor.downloader.Downloader;
import org.schabi.newpipe.extractor.downloader.Response;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendSearch {
    public static volatile String baseUrl = "http://127.0.0.1:8080";
    private static final Pattern PAGE = Pattern.compile("([?&]page=)(\\d+)");

    private BackendSearch() {
    }

    static String firstPageUrl(String keyword) throws IOException {
        return baseUrl.replaceAll("/+$", "") + "/search?keyword=" + URLEncoder.encode(keyword, "UTF-8") + "&page=1";
    }

    static InfoItemsPage<InfoItem> fetch(String url) throws IOException {
        Downloader downloader = NewPipe.getDownloader();
        if (downloader == null) throw new IllegalStateException("NewPipe.init was not called");
        Response response = downloader.get(url, NewPipe.getPreferredLocalization());
        if (response.responseCode() != 200) throw new IOException("Search failed: HTTP " + response.responseCode());
        JsonObject root = JsonParser.parseString(response.responseBody()).getAsJsonObject();
        if (root.has("code") && root.get("code").getAsInt() != 200) {
            throw new IOException("Search failed: code " + root.get("code"));
        }
        JsonObject data = root.getAsJsonObject("data");
        List<InfoItem> items = new ArrayList<>();
        for (JsonElement element : data.getAsJsonArray("list")) {
            JsonObject o = element.getAsJsonObject();
            // The uploader URL, the upload date and the verified flag are always empty or false
            // here, unlike the items NewPipeExtractor parses from YouTube.
            items.add(new StreamInfoItem(ServiceList.YouTube.getServiceId(),
                    "https://www.youtube.com/watch?v=" + text(o, "videoId"), text(o, "title"), text(o, "thumbnail"),
                    text(o, "author"), "", false, "", o.has("viewCount") ? o.get("viewCount").getAsLong() : -1,
                    seconds(o.get("duration"))));
        }
        return new InfoItemsPage<>(items, new Page(nextPageUrl(url)));
    }

    private static String nextPageUrl(String url) {
        Matcher m = PAGE.matcher(url);
        if (!m.find()) return url + "&page=2";
        return url.substring(0, m.start(2)) + (Long.parseLong(m.group(2)) + 1) + url.substring(m.end(2));
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** Seconds from a number or an "h:mm:ss" / "m:ss" text; -1 when absent. */
    private static long seconds(JsonElement e) {
        if (e == null || e.isJsonNull()) return -1;
        if (e.getAsJsonPrimitive().isNumber()) return e.getAsLong();
        long total = 0;
        for (String part : e.getAsString().trim().split(":")) total = total * 60 + Long.parseLong(part.trim());
        return total;
    }
}
