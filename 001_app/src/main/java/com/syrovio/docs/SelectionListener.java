package com.syrovio.docs;

import app.selection.SelectionInfo;

/**
 * Interface for listening to selection changes.
 */
public interface SelectionListener {
    /**
     * Called whenever the selection is updated.
     * @param selectionInfo the new selection
     */
    void onSelection(SelectionInfo selectionInfo);
}
