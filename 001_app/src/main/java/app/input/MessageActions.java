/*
 * Declares callbacks that a client supplies for thread and document actions such as sharing,
 * exporting, pinning, history and theme choice. The interface holds no behavior of its own; each
 * implementation defines what these calls do.
 */
package app.input;

import app.proto.ChangeLog;
import app.proto.ProtoDescriptors;
import app.text3.FontTheme;
import com.syrovio.model.ThreadItem;

/**
 * Provides client implementable stubs (aka callbacks).
 */
public interface MessageActions {

    public void shareLink(ThreadItem threadItem, String threadTitle);

    public void openDocumentInfo(ThreadItem threadItem, com.google.protobuf.ByteString ownerId);

    public void showMembers(ThreadItem threadItem);

    public void onPopupShown();

    /**
     * Returns a boolean result for the menu item with the given id.
     */
    public boolean handleMenuItem(long id);

    public void openSearch();

    /**
     * exportExcel and exportWord take render options and message text, while exportPdf takes no
     * arguments.
     */
    public void exportExcel(ChangeLog.RenderOptions renderOption, String messageText);

    public void shareThread(com.google.protobuf.ByteString authorId, String authorEmail);

    public void startNewChat();

    public void showHistory(ThreadItem threadItem);

    public void print();

    public void createDocument(ProtoDescriptors.Document.DocumentType type);

    public void addToFolder(ThreadItem threadItem);

    public void toggleFavorite(ThreadItem threadItem);

    public void exportPdf();

    public void exportWord(ChangeLog.RenderOptions renderOption, String messageText);

    public void openNotificationSettings();

    public void togglePin(ThreadItem threadItem);

    public void showThemeChooser(FontTheme fontTheme);
}
