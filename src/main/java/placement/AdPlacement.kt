package placement

/** adUUID keys: one ad load manager per key. */
object AdPlacement {
    const val SPLASH = "splash"
    const val HOME = "home"
    const val PLAY_DETAIL = "play_detail"
    const val PLAYLIST_DETAIL = "playlist_detail"
    const val SECOND_LEVEL_BANNER = "second_level_banner"
    const val APP_OPEN = "app_open"
}
