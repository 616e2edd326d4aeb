/*
 * Abstract base for one item type in a list: subclasses give a layout, view type and binding, over
 * shared item and header lists.
 */
package adapter

import android.content.Context
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseItemAdapter<T> {
    lateinit var context: Context
    /**
     * NONE mode skips locking, so first access from two threads at once may build two lists.
     */
    val items: MutableList<T> by lazy(LazyThreadSafetyMode.NONE) { mutableListOf() }
    val headers: MutableList<Any> by lazy(LazyThreadSafetyMode.NONE) { mutableListOf() }
    abstract fun getLayoutId(): Int
    abstract fun getItemViewType(): Int
    abstract fun bindItem(holder: BaseViewHolder, item: T)
}
