/*
 * Callbacks a sheet host implements for open, collapse, hide, dismiss and settle events, plus a
 * query for whether the sheet is expanded.
 */
package app.sheet;

public interface SheetCallbacks {
    void onSheetOpened();

    void onSheetCollapsed();

    void onSheetHidden();

    void onSheetDismissed();
    void onSheetSettled();
    boolean isSheetExpanded();
}
