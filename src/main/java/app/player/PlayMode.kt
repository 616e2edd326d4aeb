package app.player

/**
 * NORMAL and LOOP both wrap after the last item and clamp at the first.
 */
enum class PlayMode {
    /**
     * 列表循环
     */
    NORMAL,
    /**
     * 单曲循环
     */
    SINGLE,
    /**
     * 列表循环，到头从头开始
     */
    LOOP,
    /**
     * 随机模式
     */
    RANDOM
}
