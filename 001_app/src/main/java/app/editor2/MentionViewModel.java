package app.editor2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.N_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.i_2;
import app.arch.LiveDataClearer;
import app.arch.QueryDefaults;
import app.editor.EditorToolbar;
import app.proto.SearchResultProto.ResultSet;
import k3.Intrinsics;
import app.runtime.Lambda;
import app.runtime.collections.CollectionUtils;
import app.runtime.functions.Function1;
import sfdc.picker.MentionCommand;
import sfdc.picker.MentionData;
import sfdc.picker.MentionListBuilder;

/**
 * State shared between the editor and the mention picker. Each kind of event travels through its
 * own live field.
 */
public final class MentionViewModel extends ViewModel
{

   private final androidx.lifecycle.z_2 editorMentionTrigger;
   private final androidx.lifecycle.z_2 resultLive;
   private final androidx.lifecycle.z_2 mentionEvent;
   private final androidx.lifecycle.z_2 fieldSelection;
   private final androidx.lifecycle.z_2 dismissEvent;
   private final androidx.lifecycle.z_2 modeLive;
   private final androidx.lifecycle.z_2 countLive;
   private final androidx.lifecycle.z_2 recordIdLive;
   private final LiveData recordLive;
   private final androidx.lifecycle.z_2 selectedRecordLive;
   private final MentionListBuilder mentionDataRepository;
   private final androidx.lifecycle.z_2 sectionsLive;
   private final androidx.lifecycle.z_2 offsetLive;
   private final androidx.lifecycle.z_2 sectionIdLive;

   public final LiveData getFieldSelection()
   {
      return fieldSelection;
   }

   public final LiveData getDismissEvent()
   {
      return dismissEvent;
   }

   public final LiveData getEditorMentionTrigger()
   {
      return editorMentionTrigger;
   }

   public final androidx.lifecycle.z_2 getCount()
   {
      return countLive;
   }

   public final LiveData getSectionId()
   {
      return sectionIdLive;
   }

   public final LiveData getRecord()
   {
      return recordLive;
   }

   public final androidx.lifecycle.z_2 getOffset()
   {
      return offsetLive;
   }

   public final androidx.lifecycle.z_2 getSections()
   {
      return sectionsLive;
   }

   public final androidx.lifecycle.z_2 getSelectedRecord()
   {
      return selectedRecordLive;
   }

   public final androidx.lifecycle.z_2 getRecordId()
   {
      return recordIdLive;
   }

   public final LiveData getMentionEvent()
   {
      return mentionEvent;
   }

   public final androidx.lifecycle.z_2 getMode()
   {
      return modeLive;
   }

   public final void dismiss()
   {
      LiveDataClearer.clear(dismissEvent);
   }

   public final void selectSection(String sectionId)
   {
      Intrinsics.checkNotNullParameter(sectionId, "sectionId");
      LiveDataClearer.set(sectionIdLive, sectionId);
   }

   public final void publishResult(EditorTarget result)
   {
      Intrinsics.checkNotNullParameter(result, "result");
      LiveDataClearer.set(resultLive, result);
   }

   /**
    * The insert-Salesforce command and record mentions both go to mentionEvent, but only a record
    * mention carries its record id. Every other mention is published straight away as an IdTarget
    * built from its kind and id.
    */
   public final void onMention(MentionData mention)
   {
      Intrinsics.checkNotNullParameter(mention, "mention");
      if (mention instanceof MentionData.CommandMention && ((MentionData.CommandMention)mention).getCommand() == MentionCommand.INSERT_SALESFORCE_MENTION)
      {
         LiveDataClearer.set(mentionEvent, new MentionAutocompleteRequest(null, 1, null));
      }
      else if (mention instanceof MentionData.SalesforceRecordMention)
      {
         LiveDataClearer.set(mentionEvent, new MentionAutocompleteRequest(((MentionData.SalesforceRecordMention) mention).getRecordId()));
      }
      else
      {
         publishResult(new EditorTarget.IdTarget(mention.getKind(), mention.getId()));
      }
   }

   /**
    * Both ids must be non-null. They are sent together as one request on fieldSelection.
    */
   public final void selectField(String controlId, String fieldName)
   {
      Intrinsics.checkNotNullParameter(controlId, "controlId");
      Intrinsics.checkNotNullParameter(fieldName, "fieldName");
      LiveDataClearer.set(fieldSelection, new MentionChooseFieldRequest(controlId, fieldName));
   }

   /**
    * Resets the selected record to null before clearing the mention trigger.
    */
   public final void clearSelection()
   {
      selectedRecordLive.p(null);
      LiveDataClearer.clear(editorMentionTrigger);
   }

   public final LiveData getResult()
   {
      return resultLive;
   }

   /**
    * Static accessor that the inner mapper uses to reach the private repository field.
    */
   public static final MentionListBuilder getRepository(MentionViewModel viewModel)
   {
      return viewModel.mentionDataRepository;
   }

   final class ResultSetMapper extends Lambda implements Function1
   {

      /**
       * A null result set never reaches the repository and maps straight to an empty list.
       */
      public final LiveData mapResultSet(ResultSet it)
      {
         if (it == null)
         {
            return new androidx.lifecycle.z_2(CollectionUtils.emptyList());
         }
         else
         {
            final MentionListBuilder repository = MentionViewModel.getRepository(MentionViewModel.this);
            // Entries are collected with the shared query defaults.
            return i_2.c(repository.collectEntries(it, QueryDefaults.instance.get()), null, 0L, 3, null);
         }
      }

      @Override
      public Object invoke(Object value)
      {
         return mapResultSet((ResultSet) value);
      }

      ResultSetMapper()
      {
         // Arity 1, matching the single argument of invoke.
         super(1);
      }
   }

   public MentionViewModel(MentionListBuilder mentionDataRepository)
   {
      super();
      Intrinsics.checkNotNullParameter(mentionDataRepository, "mentionDataRepository");
      this.mentionDataRepository = mentionDataRepository;
      editorMentionTrigger = new androidx.lifecycle.z_2();
      resultLive = new androidx.lifecycle.z_2();
      mentionEvent = new androidx.lifecycle.z_2();
      fieldSelection = new androidx.lifecycle.z_2();
      dismissEvent = new androidx.lifecycle.z_2();
      // Only mode, count, offset, sections and the two record fields get a starting value here.
      modeLive = new androidx.lifecycle.z_2(EditorToolbar.ToolMode.BASIC_MODE);
      countLive = new androidx.lifecycle.z_2(Integer.valueOf(0));
      recordIdLive = new androidx.lifecycle.z_2(null);
      // recordLive is derived from recordIdLive through ResultSetMapper. Values placed in
      // recordIdLive must therefore be ResultSet or null, because the mapper casts them.
      recordLive = N_2.c(recordIdLive, new ResultSetMapper());
      selectedRecordLive = new androidx.lifecycle.z_2(null);
      sectionsLive = new androidx.lifecycle.z_2(CollectionUtils.emptyList());
      offsetLive = new androidx.lifecycle.z_2(Integer.valueOf(0));
      sectionIdLive = new androidx.lifecycle.z_2();
   }
}
