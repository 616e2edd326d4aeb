/*
 * Keeps a fragment, that same fragment as its sheet callbacks, and three mutable state flags that
 * all start false.
 */
package app.sheet;

import androidx.fragment.app.Fragment;

public class SheetController {
    public Fragment fragment;
    public SheetCallbacks callbacks;

    public boolean dismissing = false;
    public boolean pending = false;
    public boolean expanded = false;

    public SheetController(Fragment fragment) {
        this.fragment = fragment;
        // The fragment must implement SheetCallbacks, or this cast throws ClassCastException.
        this.callbacks = (SheetCallbacks) fragment;
    }
}
