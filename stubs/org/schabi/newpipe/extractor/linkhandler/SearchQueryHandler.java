// Stand-in for NewPipeExtractor (not served): a search query with its content and sort filters.
package org.schabi.newpipe.extractor.linkhandler;

import java.io.Serializable;
import java.util.List;

/**
 * Holds no search URL, unlike the library's, which extends ListLinkHandler.
 */
public class SearchQueryHandler implements Serializable {
    private final String searchString;
    private final List<String> contentFilters;
    private final String sortFilter;

    public SearchQueryHandler(String searchString, List<String> contentFilters, String sortFilter) {
        this.searchString = searchString;
        this.contentFilters = contentFilters;
        this.sortFilter = sortFilter;
    }

    public String getSearchString() {
        return searchString;
    }

    public List<String> getContentFilters() {
        return contentFilters;
    }

    public String getSortFilter() {
        return sortFilter;
    }
}
