/*
 * Supplies the load-more footer for a BRVAH adapter: getRootView inflates the
 * brvah_quick_view_load_more layout, and the four state getters look up its child views by id so
 * the base class can show the one that matches each load state.
 */
package app.adapter

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solsazo.tygsmusic.R

class LoadMoreView : BaseLoadMoreView() {
    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    /**
     * The base class calls this to create the footer, then finds the state views inside the
     * returned root.
     */
    override fun getRootView(group: ViewGroup): View {
        return group.getItemView(R.layout.brvah_quick_view_load_more)
    }
}
