/*
 * Contract for reacting to sheet state changes and reporting whether the sheet can be dragged.
 */
package app.sheet;

public interface SheetStateListener {
    public void onStateChanged();
    public boolean isDraggable();
}
