/*
 * Keeps the record cache and dispatchers so that each createViewModel call needs only the editor,
 * org id and record id. Every call returns a new SfdcFieldPickerViewModel that shares these two
 * dependencies.
 */
package sfdc.picker;

import com.syrovio.core.AppDispatchers;
import app.editor2.MentionViewModel;
import app.salesforce.field.RecordId;
import app.syncer.cache.RecordCache;
import kotlin.jvm.internal.Intrinsics;

public final class FieldEditorViewModelFactory {
   private final AppDispatchers appDispatchers;
   private final RecordCache sfdcRecordRepository;

   /**
    * Both dependencies are required; a null argument throws NullPointerException before any field
    * is set.
    */
   public FieldEditorViewModelFactory(RecordCache sfdcRecordRepository, AppDispatchers appDispatchers) {
      Intrinsics.checkNotNullParameter(sfdcRecordRepository, "sfdcRecordRepository");
      Intrinsics.checkNotNullParameter(appDispatchers, "appDispatchers");
      this.sfdcRecordRepository = sfdcRecordRepository;
      this.appDispatchers = appDispatchers;
   }

   /**
    * editorViewModel and orgId are null-checked, but recordId is not, so a null recordId is passed
    * on to the view model as it is.
    */
   public final SfdcFieldPickerViewModel createViewModel(MentionViewModel editorViewModel, String orgId, RecordId recordId) {
      Intrinsics.checkNotNullParameter(editorViewModel, "editorViewModel");
      Intrinsics.checkNotNullParameter(orgId, "orgId");
      return new SfdcFieldPickerViewModel(this.sfdcRecordRepository, this.appDispatchers, editorViewModel, orgId, recordId);
   }
}
