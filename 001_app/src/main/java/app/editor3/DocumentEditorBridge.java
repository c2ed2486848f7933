/*
 * Lists the native handlers for messages that come from the editor's JavaScript side. Each handler
 * takes the bridge.FromJs envelope, or no argument at all when the message carries nothing. Four
 * handlers (exportToFile, handleCall, openLightbox and printDocument) also take a
 * JsNativeBridge.ReplySender for answering the caller. updateSections alone takes a timestamp as
 * well.
 */
package app.editor3;

import com.syrovio.proto.bridge;

public interface DocumentEditorBridge {
    /**
     * Unlike the other handlers, this one takes the SfdcOpenRecordView message already unwrapped
     * from the envelope, not the whole envelope.
     */
    void sfdcOpenRecordView(bridge.FromJs.SfdcOpenRecordView stringFieldsMessage);

    void imageSectionShowMenu(bridge.FromJs envelope);

    void autocompleteSelectDefaultResult();

    void scrollToOutlineSection(bridge.FromJs envelope);

    void annotationOpenPending();

    void setClipboardData(bridge.FromJs envelope);

    void openObjectInNewWindow(bridge.FromJs envelope);

    void showFavoritePopover(bridge.FromJs envelope);

    void hideFormatInspector();

    void focusedSectionOrStyleDidChange(bridge.FromJs envelope);

    void showSettingsMenu(bridge.FromJs envelope);

    /**
     * One of the four handlers that is given a reply sender, so its answer can go back to the
     * JavaScript caller.
     */
    void exportToFile(bridge.FromJs envelope, JsNativeBridge.ReplySender replySender);

    void openThreadSharing();

    void imageSectionPick(bridge.FromJs envelope);

    void autocompleteShowResults(bridge.FromJs envelope);

    void spreadsheetInsertText(bridge.FromJs envelope);

    void annotationOpenUpdateTabContinuation(bridge.FromJs envelope);

    void spreadsheetRemapRowId(bridge.FromJs envelope);

    void showFormatInspector();

    void openLink(bridge.FromJs envelope);

    void setReaderMode(bridge.FromJs envelope);

    void spreadsheetCellEditorStart(bridge.FromJs envelope);

    void showToast(bridge.FromJs envelope);

    void touchstartInsideScrollable();

    void showBreadcrumbMenu();

    void miniAppTypesDidChange(bridge.FromJs envelope);

    /**
     * The generic call entry point. It gets both the envelope and a reply sender.
     */
    void handleCall(bridge.FromJs envelope, JsNativeBridge.ReplySender replySender);

    void openLightbox(bridge.FromJs envelope, JsNativeBridge.ReplySender replySender);

    void printDocument(bridge.FromJs envelope, JsNativeBridge.ReplySender replySender);

    void autocompleteReset();

    void spreadsheetDidBlur();

    void finishedIncrementalAndPartialLoading();

    void spreadsheetCommandsDidChange(bridge.FromJs envelope);

    void spreadsheetHighlightFormula(bridge.FromJs envelope);

    void editingMenuUpdate(bridge.FromJs envelope);

    /**
     * The only handler that gets a timestamp along with the envelope.
     */
    void updateSections(bridge.FromJs envelope, long timestamp);

    void videoSectionPick(bridge.FromJs envelope);

    void requestAccess();

    void spreadsheetFocusDidChange(bridge.FromJs envelope);

    void outlineSectionsChanged(bridge.FromJs envelope);

    void minimizeDocument();

    void sendRootIdsSubscription(bridge.FromJs envelope);

    void sendTransientSections(bridge.FromJs envelope);

    void setFullscreen(bridge.FromJs envelope);

    void videoSectionShowMenu(bridge.FromJs envelope);

    void spreadsheetRemapColId(bridge.FromJs envelope);

    void unfreezeScrolling();

    /**
     * Takes no envelope and is signalled once the JavaScript side reports that it is up.
     */
    void onJsInitialized();
}
