/*
 * Per-user session component exposing the field-editor, record-editor and mention factories plus a
 * mention view model. Instances are built by SessionComponentFactory from a session id, its syncer
 * and a Session holder.
 */
package com.syrovio.docs;

import com.google.protobuf.ByteString;
import com.syrovio.model.DocumentSyncer;
import app.editor2.MentionViewModel;
import app.editor2.MentionViewModelFactory;
import app.editor2.RecordEditorFactory;
import sfdc.picker.FieldEditorViewModelFactory;

/**
 * Per-user session dependencies.
 */
public interface SessionComponent {

  /** Factory for creating per-session component instances. */
  interface SessionComponentFactory {
    SessionComponent create(ByteString sessionId, DocumentSyncer syncer, Session store);
  }

  FieldEditorViewModelFactory getFieldEditorViewModelFactory();

  RecordEditorFactory getRecordEditorFactory();

  MentionViewModelFactory getMentionViewModelFactory();

  MentionViewModel getMentionViewModel();
}
