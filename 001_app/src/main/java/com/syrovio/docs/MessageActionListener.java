package com.syrovio.docs;

import com.syrovio.model.MessageItem;

/** Shared action listener interface for Message UI */
public interface MessageActionListener {
    boolean canEditMessage(MessageItem message);

    /** Callback to execute an action on a message item. */
    boolean onMessageAction(MessageItem message, String action, boolean async);

    /**
     * This takes a command string, unlike onMessageAction, which takes an action and an async
     * flag.
     */
    boolean onMessageCommand(MessageItem message, String command);
}
