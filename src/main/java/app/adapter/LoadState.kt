package app.adapter

/**
 * Load-more footer states; LoadMoreView supplies one view per state.
 */
enum class LoadState {
    /**
     * 正常加载完成。
     */
    Complete,

    /**
     * 加载更多。
     */
    Loading,

    /**
     * 加载失败。
     */
    Fail,

    /**
     * 没有更多数据。
     */
    End,
}
