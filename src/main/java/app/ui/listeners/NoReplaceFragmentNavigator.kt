/*
 * Registered under the "fragment" name, it takes over fragment destinations. Each entry becomes a
 * new fragment on top, while earlier pages stay alive but hidden.
 */
package app.ui.listeners

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.fragment.FragmentNavigator

/** A FragmentNavigator that hides the current page and adds the next one instead of replacing it. */
@Navigator.Name("fragment")
class NoReplaceFragmentNavigator(
    private val context: Context,
    private val manager: FragmentManager,
    private val containerId: Int,
) : FragmentNavigator(context, manager, containerId) {

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) {
        // A commit after state is saved would throw, so the whole navigation is dropped.
        if (manager.isStateSaved) return
        for (entry in entries) {
            val destination = entry.destination as Destination
            val fragment = manager.fragmentFactory.instantiate(context.classLoader, destination.className)
            fragment.arguments = entry.arguments
            val ft = manager.beginTransaction().setReorderingAllowed(true)
            manager.primaryNavigationFragment?.let { ft.hide(it) }
            ft.add(containerId, fragment, entry.id)
            ft.setPrimaryNavigationFragment(fragment)
            // The first page is not put on the back stack, so back has no transaction to pop
            // there.
            if (state.backStack.value.isNotEmpty()) ft.addToBackStack(entry.id)
            ft.commit()
            // Pushing only after the commit keeps the back-stack check above in step with the
            // pages already shown.
            state.push(entry)
        }
    }
}
