// Stand-in for NewPipeExtractor (not served): search results and their next page, from the backend
// replacement's search endpoint (see BackendSearch).
package org.schabi.newpipe.extractor.search;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor.InfoItemsPage;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.StreamingService;
import org.schabi.newpipe.extractor.linkhandler.SearchQueryHandler;

import java.io.IOException;
import java.util.List;

public class SearchInfo {
    private final int serviceId;
    private final String searchString;
    private final List<InfoItem> relatedItems;
    private final Page nextPage;

    public SearchInfo(int serviceId, String searchString, List<InfoItem> relatedItems, Page nextPage) {
        this.serviceId = serviceId;
        this.searchString = searchString;
        this.relatedItems = relatedItems;
        this.nextPage = nextPage;
    }

    /**
     * Only the query's search string is used here, and its content and sort filters are ignored,
     * whereas NewPipeExtractor applies them to the search request.
     */
    public static SearchInfo getInstance(StreamingService service, SearchQueryHandler query) throws IOException {
        InfoItemsPage<InfoItem> page = BackendSearch.fetch(BackendSearch.firstPageUrl(query.getSearchString()));
        return new SearchInfo(service.getServiceId(), query.getSearchString(), page.getItems(), page.getNextPage());
    }

    public static InfoItemsPage<InfoItem> getMoreItems(StreamingService service, SearchQueryHandler query, Page page)
            throws IOException {
        if (!Page.isValid(page)) throw new IllegalArgumentException("Page has no URL");
        return BackendSearch.fetch(page.getUrl());
    }

    public List<InfoItem> getRelatedItems() {
        return relatedItems;
    }

    public Page getNextPage() {
        return nextPage;
    }
}
