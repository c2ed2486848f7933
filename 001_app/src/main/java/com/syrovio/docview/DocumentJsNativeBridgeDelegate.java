package com.syrovio.docview;

import com.syrovio.proto.bridge;

/**
 * Subset of JS-native interface methods handled for {@link JsNativeBridge}.
 */
public interface DocumentJsNativeBridgeDelegate {

    // Document setup and basic setup (JS methods called around doc setup time)
    //
    public void minimizeDocument();
    /**
     * In DocumentInitJsNativeBridgeDelegate this marks the web view's editor as initialized.
     */
    public void onEditorInitialization();
    public void unfreezeScrolling();
    public void makePendingFocusSectionVisible();
    public void setClipboardData(bridge.FromJs request);

    // Document overall state / content (JS methods called as the state of the doc changes)
    //
    public void updateSections(bridge.FromJs request, long shortCircuitPtr);
    public void focusedSectionOrStyleDidChange(bridge.FromJs request);
    public void spreadsheetFocusDidChange(bridge.FromJs request);
    public void spreadsheetHighlightFormula(bridge.FromJs request);
    public void spreadsheetCellEditorStart(bridge.FromJs request);
    public void spreadsheetInsertText(bridge.FromJs request);
    public void spreadsheetDidBlur();
    public void spreadsheetRemapRowId(bridge.FromJs request);
    public void spreadsheetRemapColId(bridge.FromJs request);

    // Auxiliary document UI (JS methods called to inform native UI elements of changes)
    //
    public void setReaderMode(bridge.FromJs request);
    public void setFullscreen(bridge.FromJs request);
    public void editingMenuUpdate(bridge.FromJs request);
    public void autocompleteReset();
    public void autocompleteShowResults(bridge.FromJs request);
    public void autocompleteSelectDefaultResult();
    public void onOutlineSectionsChange(bridge.FromJs request);
    public void sendTransientSections(bridge.FromJs request);

    // Native menus called on the native side in response to JS requests
    //
    public void showToast(bridge.FromJs request);
    public void showSettingsMenu(bridge.FromJs request);
    public void showOutlineSections(bridge.FromJs request);
    public void showSharingMenu();
    public void showBreadcrumbMenu();
    public void showFavoritePopover(bridge.FromJs request);

    // Document interop with native document objects
    //
    public void annotationOpenPending();
    public void annotationOpenUpdateTabContinuation(bridge.FromJs request);
    /**
     * The methods that take a JsNativeBridge.Responder have a channel for sending a result back to
     * JS. The others cannot answer the request.
     */
    public void exportToPdf(bridge.FromJs request, JsNativeBridge.Responder responder);
    public void callHandler(bridge.FromJs request, JsNativeBridge.Responder responder);
    public void openLightbox(bridge.FromJs request, JsNativeBridge.Responder responder);
    public void sendRootIdsSubscription(bridge.FromJs request);

    // Active elements within the document that can interact with the device
    //
    public void imageSectionShowMenu(bridge.FromJs request);
    public void imageSectionPick(bridge.FromJs request);
    public void videoSectionShowMenu(bridge.FromJs request);
    public void videoSectionPick(bridge.FromJs request);
    public void openLink(bridge.FromJs request);
    public void openObject(bridge.FromJs request);

    // Scrolling JS -> Native methods
    public void touchstartInsideScrollable();

    /**
     * These three receive no request payload from JS.
     */
    public void select();
    public void unselect();
    public void requestAccess();

    public void printDocument(bridge.FromJs request, JsNativeBridge.Responder responder);
    public void miniAppTypesDidChange(bridge.FromJs request);
    public void spreadsheetCommandsDidChange(bridge.FromJs request);

    /**
     * This is the only method here that takes a nested message type instead of the whole FromJs
     * request.
     */
    public void sfdcOpenRecordView(bridge.FromJs.SfdcOpenRecordView request);
}
