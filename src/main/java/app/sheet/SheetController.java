package app.sheet;

import androidx.fragment.app.o_2;

public class SheetController {
    public o_2 fragment;
    public SheetCallbacks callbacks;

    public boolean dismissing = false;
    public boolean pending = false;
    public boolean expanded = false;

    public SheetController(o_2 fragment) {
        this.fragment = fragment;
        // The cast throws ClassCastException unless the fragment implements SheetCallbacks.
        this.callbacks = (SheetCallbacks) fragment;
    }
}
