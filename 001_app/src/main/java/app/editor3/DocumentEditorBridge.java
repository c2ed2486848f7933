package app.editor3;

import app.proto.ExportProto;

/**
 * Operations run on the document editor. Every method returns void, so data-fetching calls answer
 * through the given ReplySender.
 */
public interface DocumentEditorBridge {
    /**
     * Takes only the string-fields part of an envelope, unlike the other element calls.
     */
    void applyElementMark(ExportProto.Envelope.StringFieldsMessage stringFieldsMessage);

    void applyStyle(ExportProto.Envelope envelope);

    void blurEditor();

    void scrollToOutlineSection(ExportProto.Envelope envelope);

    void commitEdits();

    void copyElement(ExportProto.Envelope envelope);

    void cutElement(ExportProto.Envelope envelope);

    void deleteElement(ExportProto.Envelope envelope);

    void dismissToolbar();

    void dragElement(ExportProto.Envelope envelope);

    void dropElement(ExportProto.Envelope envelope);

    void fetchElementInfo(ExportProto.Envelope envelope, JsNativeBridge.ReplySender replySender);

    void flushPendingEdits();

    void focusElement(ExportProto.Envelope envelope);

    void focusElementStart(ExportProto.Envelope envelope);

    void highlightElement(ExportProto.Envelope envelope);

    void indentElement(ExportProto.Envelope envelope);

    void inspectElement(ExportProto.Envelope envelope);

    void lockEditor();

    void markElementDirty(ExportProto.Envelope envelope);

    void setReaderMode(ExportProto.Envelope envelope);

    void moveElementUp(ExportProto.Envelope envelope);

    void showToast(ExportProto.Envelope envelope);

    void refreshSelection();

    void reloadDocument();

    void removeComment(ExportProto.Envelope envelope);

    void handleCall(ExportProto.Envelope envelope, JsNativeBridge.ReplySender replySender);

    void requestElementHtml(ExportProto.Envelope envelope, JsNativeBridge.ReplySender replySender);

    void requestElementText(ExportProto.Envelope envelope, JsNativeBridge.ReplySender replySender);

    void resetEditor();

    void saveDocument();

    void scrollToCursor();

    void scrollToElement(ExportProto.Envelope envelope);

    void selectElement(ExportProto.Envelope envelope);

    void selectRange(ExportProto.Envelope envelope);

    void setElementTimestamp(ExportProto.Envelope envelope, long timestamp);

    void toggleElement(ExportProto.Envelope envelope);

    void undoEdit();

    void unlockElement(ExportProto.Envelope envelope);

    void outlineSectionsChanged(ExportProto.Envelope envelope);

    void closeDocument();

    void sendRootIdsSubscription(ExportProto.Envelope envelope);

    void sendTransientSections(ExportProto.Envelope envelope);

    void setFullscreen(ExportProto.Envelope envelope);

    void insertElementBefore(ExportProto.Envelope envelope);

    void outdentElement(ExportProto.Envelope envelope);

    void redoEdit();

    void onJsInitialized();
}
