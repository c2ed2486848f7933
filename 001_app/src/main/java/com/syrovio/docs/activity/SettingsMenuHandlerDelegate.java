/*
 * Declares the callbacks a settings menu uses to hand actions back to its host. They cover editor
 * tools clicks, link sending and link permissions, copy, move and sharing menus, printing and PDF,
 * Excel and Word export, notification and theme settings, breadcrumbs, and edit-access requests.
 * Every method is abstract, so the implementer decides how each action is carried out.
 */
package com.syrovio.docs.activity;

import com.google.protobuf.ByteString;
import com.syrovio.core.text.Theme;
import com.syrovio.model.DbThread;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;

public interface SettingsMenuHandlerDelegate {
    public boolean handleEditorInternalToolsClick(final long toolsType);
    public void startSendLink(final DbThread thread, final String url);
    /**
     * Takes the thread's id as a ByteString, while the other thread methods take a DbThread.
     */
    public void startLinkPermissionsActivity(ByteString threadId, final String url);
    public void menuDidOpen();
    public void selectPersistentType(threads.MiniAppMode.Type type);
    public void showCopyDocumentMenu(final DbThread thread, ByteString nextFolderid);
    public void showMoveFolderMenu(final DbThread thread);
    public void printDocument();
    public void exportToPdf();
    public void exportExcel(final syncer.Document document, final String spreadsheetTitle);
    public void exportWord(final syncer.Document document, final String docTitle);
    public void showNotificationsSettings(final DbThread thread);
    public void showThemeChooserMenu(Theme currentTheme);
    public void showSharingMenu();
    public void showShareWithIndividualsMenu(DbThread thread);
    public void showShareWithGroupMenu(final DbThread thread);
    public void showShareWithOtherMenu(DbThread thread);
    public void showBreadcrumbMenu();
    public void showRequestEditAccessForDocument();
}
