/*
 * Lets an object be handed the search fragment it works with.
 */
package searchlisteners;

import com.solsazo.tygsmusic.ui.search.SearchByYtbFragment;

public interface FragmentBinder {
    public void attach(SearchByYtbFragment fragment);
}
