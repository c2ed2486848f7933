/*
 * A FrameLayout that builds one MessageEditor child over a drawable background and passes it each
 * bound message except those still loading.
 */
package com.syrovio.docs;

import android.content.Context;
import android.widget.FrameLayout;

import com.syrovio.docs.editor.MessageEditor;
import com.syrovio.model.MessageItem;

import app.config.DrawableIds;

/** Wraps a {@link com.syrovio.docs.editor.MessageEditor} with a background. */
public class MessageEditorContainer extends FrameLayout {

  private MessageEditor editorView;

  public MessageEditorContainer(Context context) {
    super(context);
    editorView = new MessageEditor(context);
    setBackgroundResource(DrawableIds.messageEditorBackground);
    addView(editorView);
  }

  /** Bind the message that owns this editor */
  public void setMessage(MessageItem message) {
    // A loading message is skipped, so the editor keeps whatever message it was last given.
    if (message.isLoading()) {
      return;
    }
    editorView.setMessage(message);
  }
}
