/*
 * Declares the operations a document editor screen offers its controllers: settings, breadcrumb
 * and favorite menus, popups, opening documents, launching intents, requesting permissions or
 * access, media source choice, thread sharing and finishing editing. It also takes back presses
 * through the inherited handler interface.
 */
package app.editor3;

import android.content.Intent;
import android.graphics.Rect;

import app.editor.EditorToolbar;
import app.input.BackPressHandler;
import com.syrovio.model.DocumentModel;

public interface DocEditorView extends BackPressHandler {
    void showSettingsMenu();

    void finishEditing();

    void showBreadcrumbMenu();

    void launchIntent(Intent intent, int requestCode);

    void showFavoritePopover(com.google.protobuf.ByteString threadId);

    /**
     * Receives the document id, an anchor rectangle and six flags, together with the model,
     * toolbar and web view controller the opened document should use.
     */
    void openDocument(String id, boolean sectionHighlight, Rect anchor, boolean detached, boolean deleted, boolean anchorInGutter, boolean focusInput, boolean newlyCreated, DocumentModel documentModel, EditorToolbar editorToolbar, EditorWebViewController editorWebViewController);

    void overridePendingTransition(int enterAnim, int exitAnim);

    void requestAccess();

    void requestPermissionsFor(String[] permissions, int requestCode);

    void showMediaSourceDialog(boolean isVideo);

    void showPopup(String id, Rect anchor, boolean anchorInGutter, EditorToolbar editorToolbar);

    void onAnnotationTabClosed(String annotationId);

    void openThreadSharing();
}
