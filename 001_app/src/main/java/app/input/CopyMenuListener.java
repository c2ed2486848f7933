/*
 * Handles a choice from the long-click action dialog that LongClickHandler builds. It finds the
 * chosen row's label in the same list that filled the dialog, then compares it with the four
 * localized labels to decide whether to start editing, pass the delete choice to the message, or
 * copy the message text or link to the clipboard. Any choice then deselects the anchor view.
 */
package app.input;

import app.proto.ChangeLog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;

import app.fetch.ServerConfig;
import app.text3.LocalizedStrings;

import java.util.List;

class CopyMenuListener implements DialogInterface.OnClickListener {
    final LongClickHandler handler;
    final List actions;
    final String editMessage;
    final String deleteMessage;
    final String copyText;
    final android.content.Context context;
    final String copyLink;
    final android.view.View v;

    CopyMenuListener(LongClickHandler handler, List actions, String editMessage, String deleteMessage, String copyText, android.content.Context context, String copyLink, android.view.View v) {
        this.handler = handler;
        this.actions = actions;
        this.editMessage = editMessage;
        this.deleteMessage = deleteMessage;
        this.copyText = copyText;
        this.context = context;
        this.copyLink = copyLink;
        this.v = v;
    }

    public void onClick(DialogInterface dialog, int which) {
        // which is the row index in the dialog; it lines up with actions because the dialog items
        // were built from this same list in the same order.
        String action = (String) this.actions.get(which);
        // Matching is by label text, so the labels must differ; if two localized labels were
        // equal, the earlier branch in this chain would always win.
        if (action.equals(this.editMessage)) {
            this.handler.inputManager.startEditing(this.handler.message);
        } else if (action.equals(this.deleteMessage)) {
            this.handler.message.throwUnsupported();
        } else if (action.equals(this.copyText)) {
            // The copy-text row is only offered when the message hasText, and its proto is read as
            // a DocumentView to get that text.
            ChangeLog.DocumentView view = (ChangeLog.DocumentView) this.handler.message.getProto2();
            String text = view.getText();
            ((ClipboardManager) this.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(LocalizedStrings.localize("Quip"), text));
        } else if (action.equals(this.copyLink)) {
            String link = this.handler.message.getLinkFor(ServerConfig.getUrlProvider());
            ((ClipboardManager) this.context.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText(LocalizedStrings.localize("Quip"), link));
        }
        // Clears the selection set when the dialog opened; a cancelled dialog is handled instead
        // by LongClickHandler's cancel listener.
        this.v.setSelected(false);
    }
}
