/*
 * Builds the actions available for one message and, when at least one applies, shows them in a
 * dialog whose choices go to CopyMenuListener. The view stays selected while the dialog is up. It
 * is deselected either by the listener after a choice or by the cancel listener.
 */
package app.input;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.text3.LocalizedStrings;
import com.syrovio.model.MessageItem;
import com.syrovio.model.UserModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the edit, delete and copy actions of a message on long click.
 */
class LongClickHandler implements View.OnLongClickListener {
    final MessageInputManager inputManager;
    final MessageItem message;

    LongClickHandler(MessageInputManager inputManager, MessageItem message) {
        this.inputManager = inputManager;
        this.message = message;
    }

    public boolean onLongClick(View v) {
        // These labels are shown in the dialog and also passed to CopyMenuListener, which matches
        // the chosen row against them, so both sides must use these same strings.
        final String editMessage = LocalizedStrings.localize("Edit Message");
        final String deleteMessage = LocalizedStrings.localize("Delete Message");
        final String copyText = LocalizedStrings.localize("Copy Text");
        final String copyLink = LocalizedStrings.localize("Copy Anchor Link");
        // Actions are added in a fixed order (edit, delete, copy text, copy link), and the dialog
        // rows follow that order.
        List<String> actions = new ArrayList<String>();
        // Editing also needs an input manager because CopyMenuListener calls startEditing on it;
        // the null check runs before canEdit is called.
        if (UserModel.isFlag556Enabled() && inputManager != null && message.canEdit()) {
            actions.add(editMessage);
        }
        if (message.isAuthoredByMe()) {
            actions.add(deleteMessage);
        }
        if (message.hasText()) {
            actions.add(copyText);
        }
        if (message.canCopyLink()) {
            actions.add(copyLink);
        }
        // Returning false leaves the long click unconsumed, so no dialog appears and the view is
        // never selected.
        if (actions.isEmpty()) {
            return false;
        }
        v.setSelected(true); // stays selected while the dialog is open
        Context context = v.getContext();
        CopyMenuListener listener = new CopyMenuListener(this, actions, editMessage, deleteMessage, copyText, context, copyLink, v);
        DialogInterface.OnCancelListener onCancel = new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                v.setSelected(false);
            }
        };
        new AlertDialog.Builder(context)
            .setItems(actions.toArray(new CharSequence[0]), listener)
            .setOnCancelListener(onCancel)
            .show();
        return true;
    }
}
