/*
 * Callbacks a document view makes on the component hosting it, which also handles back presses
 * through BackHandler. They cover document-level requests for menus, dialogs, permissions and
 * activity launches, media picking for sections, and opening, updating and cleaning up the
 * annotation tab for mini-documents.
 */
package com.syrovio.docview;

import android.content.Intent;
import android.graphics.Rect;

import com.google.protobuf.ByteString;
import com.syrovio.docs.activity.BackHandler;
import com.syrovio.docview.ui.EditorView;
import com.syrovio.model.DbDocument;

/**
 * Callbacks from a document view to the component hosting it.
 */
public interface DocumentViewDelegate extends BackHandler {
    // DOC-LEVEL METHODS
    //
    public void onExitReaderMode();
    /**
     * The request code is given by the document view along with the permissions it needs.
     */
    public void requestMediaPermissionsFromDocumentView(String[] permissions, int requestCode);
    public void showRequestAccessDialogFromDocumentView();
    public void openSharingMenuForDocumentView();
    public void openBreadcrumbMenu();
    public void openFavoritePopoverForThreadId(ByteString messageId);
    public void startMediaActivityForResultFromDocumentView(Intent intent, int requestCode);
    public void overridePendingTransition(int enterAnim, int exitAnim);
    public void openSettingsMenuForDocumentView();

    // SECTION-LEVEL METHODS
    //
    public void pickMedia(boolean isVideo);

    // MINI-DOC METHODS
    //
    public void doOpenAnnotationTab(String quip_domain, boolean make_toast_on_invalid_domain, Rect selection, boolean is_image, boolean initial_hyperlink_active, boolean initial_hyperlink_focus, boolean isNewContent, boolean openingSelectedText, DbDocument document, EditorView editorView, QuipViewManager viewManager);
    public void doUpdateAnnotationTab(String filter, Rect selection, boolean submit_on_enter, EditorView editorView);
    public void cleanupAnnotationTab(String updatedFilter);
}
