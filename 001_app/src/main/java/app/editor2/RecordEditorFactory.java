/*
 * Builds a FieldEditorViewModel for one field control of one record view, supplying the record
 * cache and dispatchers the factory was created with. Each createEditor call returns a new view
 * model; the factory keeps no per-editor state.
 */
package app.editor2;

import com.syrovio.core.AppDispatchers;
import com.google.protobuf.ByteString;
import kotlin.jvm.internal.Intrinsics;
import app.syncer.cache.RecordCache;

public final class RecordEditorFactory
{
   private final RecordCache repository;
   private final AppDispatchers dispatchers;

   public RecordEditorFactory(RecordCache sfdcRecordRepository, AppDispatchers appDispatchers)
   {
      Intrinsics.checkNotNullParameter(sfdcRecordRepository, "sfdcRecordRepository");
      Intrinsics.checkNotNullParameter(appDispatchers, "appDispatchers");
      repository = sfdcRecordRepository;
      dispatchers = appDispatchers;
   }

   /**
    * The mention view model passed in is handed to the field editor together with the record view
    * id and control id.
    */
   public final FieldEditorViewModel createEditor(MentionViewModel editorViewModel, ByteString recordViewId, String controlId)
   {
      Intrinsics.checkNotNullParameter(editorViewModel, "editorViewModel");
      Intrinsics.checkNotNullParameter(recordViewId, "recordViewId");
      Intrinsics.checkNotNullParameter(controlId, "controlId");
      return new FieldEditorViewModel(repository, dispatchers, editorViewModel, recordViewId, controlId);
   }
}
