package listitem

/** A row of the home list; its view type is usually its layout id. */
interface HomeItem {
    fun getItemType(): Int
}
