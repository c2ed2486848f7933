package app.editor3;

import android.content.Intent;
import android.graphics.Rect;

import app.editor.EditorToolbar;
import app.input.BackPressHandler;
import com.syrovio.model.DocumentModel;

/**
 * A DocEditorView also handles back presses through BackPressHandler.
 */
public interface DocEditorView extends BackPressHandler {
    void closeEditor();

    void finishEditing();

    void hideKeyboard();

    void launchIntent(Intent intent, int requestCode);

    void loadBytes(com.google.protobuf.ByteString byteString);

    /**
     * The positional flags are passed in this exact order, so callers must match it.
     */
    void openDocument(String id, boolean sectionHighlight, Rect anchor, boolean detached, boolean deleted, boolean anchorInGutter, boolean focusInput, boolean newlyCreated, DocumentModel documentModel, EditorToolbar editorToolbar, EditorWebViewController editorWebViewController);

    void overridePendingTransition(int enterAnim, int exitAnim);

    void reloadEditor();

    void requestPermissionsFor(String[] permissions, int requestCode);

    void setEditable(boolean editable);

    void showPopup(String id, Rect anchor, boolean anchorInGutter, EditorToolbar editorToolbar);

    void showToast(String message);

    void refreshView();
}
