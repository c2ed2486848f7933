/*
 * Holds the state shared between the editor and its mention picker as LiveData streams. Picker
 * events enter through onMention, selectField, selectSection and dismiss, and are published on
 * streams the editor observes. onMention either asks for autocomplete or publishes a finished
 * EditorTarget on the result stream. Streams returned as MutableLiveData (mode, keyboard height,
 * panel height, offset, sections, result set) are written directly by callers, and entries is
 * derived from the result set by querying the repository.
 */
package app.editor2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.TransformationsKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.FlowLiveDataConversions;
import app.livedata.LiveDataClearer;
import com.syrovio.common.util.Timestamps;
import app.editor.EditorToolbar;
import app.proto.SearchResultProto.ResultSet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import sfdc.picker.MentionCommand;
import sfdc.picker.MentionData;
import picker.Message;

public final class MentionViewModel extends ViewModel
{

   private final androidx.lifecycle.MutableLiveData editorMentionTrigger;
   private final androidx.lifecycle.MutableLiveData resultLive;
   private final androidx.lifecycle.MutableLiveData mentionEvent;
   private final androidx.lifecycle.MutableLiveData fieldSelection;
   private final androidx.lifecycle.MutableLiveData dismissEvent;
   private final androidx.lifecycle.MutableLiveData modeLive;
   private final androidx.lifecycle.MutableLiveData keyboardHeightLive;
   private final androidx.lifecycle.MutableLiveData resultSetLive;
   private final LiveData entriesLive;
   private final androidx.lifecycle.MutableLiveData panelHeightLive;
   private final Message mentionDataRepository;
   private final androidx.lifecycle.MutableLiveData sectionsLive;
   private final androidx.lifecycle.MutableLiveData offsetLive;
   private final androidx.lifecycle.MutableLiveData sectionIdLive;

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

   public final androidx.lifecycle.MutableLiveData getKeyboardHeight()
   {
      return keyboardHeightLive;
   }

   public final LiveData getSectionId()
   {
      return sectionIdLive;
   }

   public final LiveData getEntries()
   {
      return entriesLive;
   }

   public final androidx.lifecycle.MutableLiveData getOffset()
   {
      return offsetLive;
   }

   public final androidx.lifecycle.MutableLiveData getSections()
   {
      return sectionsLive;
   }

   public final androidx.lifecycle.MutableLiveData getPanelHeight()
   {
      return panelHeightLive;
   }

   public final androidx.lifecycle.MutableLiveData getResultSet()
   {
      return resultSetLive;
   }

   public final LiveData getMentionEvent()
   {
      return mentionEvent;
   }

   public final androidx.lifecycle.MutableLiveData getMode()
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

   /**
    * This is also the path onMention uses for mentions that need no further picking.
    */
   public final void publishResult(EditorTarget result)
   {
      Intrinsics.checkNotNullParameter(result, "result");
      LiveDataClearer.set(resultLive, result);
   }

   public final void onMention(MentionData mention)
   {
      Intrinsics.checkNotNullParameter(mention, "mention");
      // A command mention for INSERT_SALESFORCE_MENTION starts autocomplete without a record, and
      // a record mention starts it for that record's id. Any other mention is already a complete
      // target and goes straight to the result stream.
      if (mention instanceof MentionData.CommandMention && ((MentionData.CommandMention)mention).getCommand() == MentionCommand.INSERT_SALESFORCE_MENTION)
      {
         LiveDataClearer.set(mentionEvent, new MentionAutocompleteRequest(null, 1, null));
      }
      else if (mention instanceof MentionData.RecordMention)
      {
         LiveDataClearer.set(mentionEvent, new MentionAutocompleteRequest(((MentionData.RecordMention) mention).getRecordId()));
      }
      else
      {
         // The mention's kind becomes the target type, and its id bytes become the target id.
         publishResult(new EditorTarget.IdTarget(mention.getKind(), mention.getId()));
      }
   }

   /**
    * Bundles the control id and field name into one request, so observers of fieldSelection
    * receive both together.
    */
   public final void selectField(String controlId, String fieldName)
   {
      Intrinsics.checkNotNullParameter(controlId, "controlId");
      Intrinsics.checkNotNullParameter(fieldName, "fieldName");
      LiveDataClearer.set(fieldSelection, new MentionChooseFieldRequest(controlId, fieldName));
   }

   /**
    * Resets the panel height to null before clearing the mention trigger.
    */
   public final void clearSelection()
   {
      panelHeightLive.setValue(null);
      LiveDataClearer.clear(editorMentionTrigger);
   }

   public final LiveData getResult()
   {
      return resultLive;
   }

   /**
    * Static accessor that lets ResultSetMapper read the repository of its enclosing view model.
    */
   public static final Message getRepository(MentionViewModel viewModel)
   {
      return viewModel.mentionDataRepository;
   }

   /**
    * Mapping function for switchMap: it is called with each new result set value and returns the
    * LiveData that entries then follows, dropping the previous one.
    */
   final class ResultSetMapper extends Lambda implements Function1
   {

      public final LiveData mapResultSet(ResultSet it)
      {
         if (it == null)
         {
            // When there is no result set yet (the initial value), entries is a fixed empty list.
            return new androidx.lifecycle.MutableLiveData(CollectionsKt.emptyList());
         }
         else
         {
            // The timestamp is taken when the result set changes, not when entries are later
            // emitted.
            final Message repository = MentionViewModel.getRepository(MentionViewModel.this);
            // Entries are collected as of now (microseconds, as EditorViewModel reads them).
            return FlowLiveDataConversions.asLiveData(repository.collectEntries(it, Timestamps.INSTANCE.now()));
         }
      }

      @Override
      public Object invoke(Object value)
      {
         return mapResultSet((ResultSet) value);
      }

      ResultSetMapper()
      {
         super(1);
      }
   }

   /**
    * The repository is the only dependency, and here it is used just to turn a result set into
    * entries.
    */
   public MentionViewModel(Message mentionDataRepository)
   {
      super();
      Intrinsics.checkNotNullParameter(mentionDataRepository, "mentionDataRepository");
      this.mentionDataRepository = mentionDataRepository;
      editorMentionTrigger = new androidx.lifecycle.MutableLiveData();
      resultLive = new androidx.lifecycle.MutableLiveData();
      mentionEvent = new androidx.lifecycle.MutableLiveData();
      fieldSelection = new androidx.lifecycle.MutableLiveData();
      dismissEvent = new androidx.lifecycle.MutableLiveData();
      // Initial values are basic toolbar mode, zero keyboard height and offset, empty sections,
      // and no panel height, result set or section id.
      modeLive = new androidx.lifecycle.MutableLiveData(EditorToolbar.ToolMode.BASIC_MODE);
      keyboardHeightLive = new androidx.lifecycle.MutableLiveData(Integer.valueOf(0));
      resultSetLive = new androidx.lifecycle.MutableLiveData(null);
      // entriesLive is derived from resultSetLive through ResultSetMapper. Values placed in
      // resultSetLive must therefore be ResultSet or null, because the mapper casts them.
      entriesLive = TransformationsKt.switchMap(resultSetLive, new ResultSetMapper());
      panelHeightLive = new androidx.lifecycle.MutableLiveData(null);
      sectionsLive = new androidx.lifecycle.MutableLiveData(CollectionsKt.emptyList());
      offsetLive = new androidx.lifecycle.MutableLiveData(Integer.valueOf(0));
      sectionIdLive = new androidx.lifecycle.MutableLiveData();
   }
}
