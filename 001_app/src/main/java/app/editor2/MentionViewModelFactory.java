package app.editor2;

import app.syncer.cache.RecordCache;

import com.syrovio.core.AppDispatchers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one repository and one dispatchers instance. create builds a new RecordEditorViewModel on every
 * call from these plus the given editor view model and record view id, with no caching.
 */
public final class MentionViewModelFactory {
   private final RecordCache sfdcRecordRepository;
   private final AppDispatchers appDispatchers;

   public MentionViewModelFactory(RecordCache sfdcRecordRepository, AppDispatchers appDispatchers) {
      Intrinsics.checkNotNullParameter(sfdcRecordRepository, "sfdcRecordRepository");
      Intrinsics.checkNotNullParameter(appDispatchers, "appDispatchers");
      this.sfdcRecordRepository = sfdcRecordRepository;
      this.appDispatchers = appDispatchers;
   }

   public final RecordEditorViewModel create(MentionViewModel editorViewModel, com.google.protobuf.ByteString recordViewId) {
      Intrinsics.checkNotNullParameter(editorViewModel, "editorViewModel");
      Intrinsics.checkNotNullParameter(recordViewId, "recordViewId");
      return new RecordEditorViewModel(this.sfdcRecordRepository, this.appDispatchers, editorViewModel, recordViewId);
   }
}
