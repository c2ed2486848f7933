/*
 * Implements DocumentJsNativeBridgeDelegate without acting on any bridge call. Nearly every method
 * builds an UnsupportedOperationException named after itself and hands it to Logging.logException
 * under TAG. The exception is never thrown, so the caller returns normally with nothing done.
 * unfreezeScrolling and unselect are empty and report nothing. Messages and responders passed in
 * are ignored, except that callHandler puts a debug rendering of its message into the exception
 * text.
 */
package com.syrovio.docview;

import com.syrovio.boot.Logging;
import com.syrovio.core.util.Protos;
import com.syrovio.proto.bridge;

class DocumentJsNativeBridgeDelegateStub implements DocumentJsNativeBridgeDelegate {
    /**
     * Log tag built from the class with a shortened fallback name; every report in this class goes
     * under it.
     */
    private static final String TAG = Logging.tag(DocumentJsNativeBridgeDelegateStub.class, "DocJsNativeBrdgDlgtStub");

    @Override
    public void onEditorInitialization() {
        // The exception is created only to carry the method name, and the stack trace captured at
        // construction, into the report; control returns right after.
        Logging.logException(TAG, new UnsupportedOperationException("onEditorInitialization"));
    }

    @Override
    public void sendTransientSections(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("sendTransientSections"));
    }

    @Override
    public void updateSections(bridge.FromJs message, long clientTime) {
        // clientTime is unused, like the message.
        Logging.logException(TAG, new UnsupportedOperationException("updateSections"));
    }

    @Override
    public void showSettingsMenu(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("showSettingsMenu"));
    }

    @Override
    public void minimizeDocument() {
        Logging.logException(TAG, new UnsupportedOperationException("minimizeDocument"));
    }

    @Override
    public void showSharingMenu() {
        Logging.logException(TAG, new UnsupportedOperationException("showSharingMenu"));
    }

    @Override
    public void showFavoritePopover(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("showFavoritePopover"));
    }

    @Override
    public void requestAccess() {
        Logging.logException(TAG, new UnsupportedOperationException("requestAccess"));
    }

    @Override
    public void showBreadcrumbMenu() {
        Logging.logException(TAG, new UnsupportedOperationException("showBreadcrumbMenu"));
    }

    @Override
    public void openObject(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("openObject"));
    }

    @Override
    public void openLink(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("openLink"));
    }

    @Override
    public void openLightbox(bridge.FromJs message, JsNativeBridge.Responder responder) {
        Logging.logException(TAG, new UnsupportedOperationException("openLightbox"));
    }

    /**
     * Does nothing and reports nothing, unlike the methods around it.
     */
    @Override
    public void unfreezeScrolling() {

    }

    @Override
    public void imageSectionShowMenu(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("imageSectionShowMenu"));
    }

    @Override
    public void imageSectionPick(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("imageSectionPick"));
    }

    @Override
    public void videoSectionPick(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("videoSectionPick"));
    }

    @Override
    public void videoSectionShowMenu(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("videoSectionShowMenu"));
    }

    /**
     * Each call makes its own logException call, so a stream of focus or style events gives one
     * report per event.
     */
    @Override
    public void focusedSectionOrStyleDidChange(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("focusedSectionOrStyleDidChange"));
    }

    @Override
    public void editingMenuUpdate(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("editingMenuUpdate"));
    }

    @Override
    public void setClipboardData(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("setClipboardData"));
    }

    @Override
    public void showToast(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("showToast"));
    }

    @Override
    public void callHandler(bridge.FromJs message, JsNativeBridge.Responder responder) {
        // The only report that includes its message, rendered through Protos.toDebugString, so the
        // text grows with the message.
        Logging.logException(TAG, new UnsupportedOperationException(
                "callHandler(" + Protos.toDebugString(message) + ")"));
    }

    @Override
    public void setReaderMode(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("setReaderMode"));
    }

    @Override
    public void setFullscreen(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("setFullscreen"));
    }

    @Override
    public void touchstartInsideScrollable() {
        Logging.logException(TAG, new UnsupportedOperationException("touchstartInsideScrollable"));
    }

    /**
     * The spreadsheet callbacks follow the same pattern; no focus, text or row and column
     * remapping takes place, and the ids the messages carry are dropped.
     */
    @Override
    public void spreadsheetDidBlur() {
        Logging.logException(TAG, new UnsupportedOperationException("spreadsheetDidBlur"));
    }

    @Override
    public void spreadsheetFocusDidChange(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("spreadsheetFocusDidChange"));
    }

    @Override
    public void spreadsheetCellEditorStart(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("spreadsheetCellEditorStart"));
    }

    @Override
    public void spreadsheetInsertText(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("spreadsheetInsertText"));
    }

    @Override
    public void spreadsheetCommandsDidChange(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("spreadsheetCommandsDidChange"));
    }

    @Override
    public void spreadsheetHighlightFormula(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("spreadsheetHighlightFormula"));
    }

    @Override
    public void spreadsheetRemapRowId(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("spreadsheetRemapRowId"));
    }

    @Override
    public void spreadsheetRemapColId(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("spreadsheetRemapColId"));
    }

    @Override
    public void miniAppTypesDidChange(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("miniAppTypesDidChange"));
    }

    /**
     * None of the autocomplete calls shows, clears or selects results; each one only reports
     * itself.
     */
    @Override
    public void autocompleteShowResults(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("autocompleteShowResults"));
    }

    @Override
    public void autocompleteReset() {
        Logging.logException(TAG, new UnsupportedOperationException("autocompleteReset"));
    }

    @Override
    public void autocompleteSelectDefaultResult() {
        Logging.logException(TAG, new UnsupportedOperationException("autocompleteSelectDefaultResult"));
    }

    @Override
    public void annotationOpenUpdateTabContinuation(bridge.FromJs message) {
        Logging.logException(TAG, new UnsupportedOperationException("annotationOpenUpdateTabContinuation"));
    }

    @Override
    public void annotationOpenPending() {
        Logging.logException(TAG, new UnsupportedOperationException("annotationOpenPending"));
    }

    @Override
    public void makePendingFocusSectionVisible() {
        Logging.logException(TAG, new UnsupportedOperationException("makePendingFocusSectionVisible"));
    }

    @Override
    public void select() {
        Logging.logException(TAG, new UnsupportedOperationException("select"));
    }

    /**
     * Empty like unfreezeScrolling, so calling it leaves no report.
     */
    @Override
    public void unselect() {
    }

    @Override
    public void printDocument(bridge.FromJs message, JsNativeBridge.Responder responder) {
        // Neither printDocument nor exportToPdf answers through its responder.
        Logging.logException(TAG, new UnsupportedOperationException("printDocument"));
    }

    @Override
    public void exportToPdf(bridge.FromJs message, JsNativeBridge.Responder responder) {
        Logging.logException(TAG, new UnsupportedOperationException("exportToPdf"));
    }

    /**
     * The request is dropped here, as in the other outline and subscription calls.
     */
    @Override
    public void onOutlineSectionsChange(bridge.FromJs request) {
        Logging.logException(TAG, new UnsupportedOperationException("onOutlineSectionsChange"));
    }

    @Override
    public void showOutlineSections(bridge.FromJs request) {
        Logging.logException(TAG, new UnsupportedOperationException("showOutlineSections"));
    }

    @Override
    public void sendRootIdsSubscription(bridge.FromJs request) {
        Logging.logException(TAG, new UnsupportedOperationException("sendRootIdsSubscription"));
    }

    /**
     * Takes the nested SfdcOpenRecordView message rather than a whole FromJs, but handles it the
     * same way as the rest.
     */
    @Override
    public void sfdcOpenRecordView(bridge.FromJs.SfdcOpenRecordView request) {
        Logging.logException(TAG, new UnsupportedOperationException("sfdcOpenRecordView"));
    }

}
