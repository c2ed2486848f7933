package app.editor3;

import com.syrovio.proto.bridge;

/**
 * Operations run on the document editor. Every method returns void, so data-fetching calls answer
 * through the given ReplySender.
 */
public interface DocumentEditorBridge {
    /**
     * Takes only the string-fields part of an envelope, unlike the other element calls.
     */
    void applyElementMark(bridge.FromJs.SfdcOpenRecordView stringFieldsMessage);

    void applyStyle(bridge.FromJs envelope);

    void autocompleteSelectDefaultResult();

    void scrollToOutlineSection(bridge.FromJs envelope);

    void commitEdits();

    void copyElement(bridge.FromJs envelope);

    void cutElement(bridge.FromJs envelope);

    void deleteElement(bridge.FromJs envelope);

    void dismissToolbar();

    void dragElement(bridge.FromJs envelope);

    void dropElement(bridge.FromJs envelope);

    void fetchElementInfo(bridge.FromJs envelope, JsNativeBridge.ReplySender replySender);

    void flushPendingEdits();

    void focusElement(bridge.FromJs envelope);

    void focusElementStart(bridge.FromJs envelope);

    void highlightElement(bridge.FromJs envelope);

    void indentElement(bridge.FromJs envelope);

    void inspectElement(bridge.FromJs envelope);

    void lockEditor();

    void markElementDirty(bridge.FromJs envelope);

    void setReaderMode(bridge.FromJs envelope);

    void moveElementUp(bridge.FromJs envelope);

    void showToast(bridge.FromJs envelope);

    void refreshSelection();

    void reloadDocument();

    void removeComment(bridge.FromJs envelope);

    void handleCall(bridge.FromJs envelope, JsNativeBridge.ReplySender replySender);

    void requestElementHtml(bridge.FromJs envelope, JsNativeBridge.ReplySender replySender);

    void requestElementText(bridge.FromJs envelope, JsNativeBridge.ReplySender replySender);

    void resetEditor();

    void saveDocument();

    void scrollToCursor();

    void scrollToElement(bridge.FromJs envelope);

    void selectElement(bridge.FromJs envelope);

    void selectRange(bridge.FromJs envelope);

    void setElementTimestamp(bridge.FromJs envelope, long timestamp);

    void toggleElement(bridge.FromJs envelope);

    void undoEdit();

    void unlockElement(bridge.FromJs envelope);

    void outlineSectionsChanged(bridge.FromJs envelope);

    void closeDocument();

    void sendRootIdsSubscription(bridge.FromJs envelope);

    void sendTransientSections(bridge.FromJs envelope);

    void setFullscreen(bridge.FromJs envelope);

    void insertElementBefore(bridge.FromJs envelope);

    void outdentElement(bridge.FromJs envelope);

    void redoEdit();

    void onJsInitialized();
}
