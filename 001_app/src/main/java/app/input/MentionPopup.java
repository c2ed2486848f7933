/*
 * Shows autocomplete suggestions for an '@' mention typed in an EditText and replaces the typed
 * query with the chosen entry. showResults locates the query through findQueryStart.
 * collectResults reads any ScopeSpan on the '@' to narrow the entity types and asks the model's
 * event handler for matches. The adapter then receives loaded items and command actions.
 * scopeClickListener inserts a scoped '@' that later lookups read back. A click swaps the '@' and
 * query for a span-tagged placeholder.
 */
package app.input;

import com.google.common.base.Preconditions;
import app.config.DimenIds;
import app.config.StyleResources;
import com.google.protobuf.ByteString;
import app.proto.SearchResultProto;
import app.proto.SearchResultProto.EntityType;
import app.text3.LocalizedStrings;
import app.text3.Spans;
import app.ui.util.KeyboardUtils;

import android.app.Activity;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class MentionPopup extends ListPopupWindow {
   private Activity activity;
   private EditListAdapter adapter;
   private View anchor;
   private DocumentSyncer model;
   private EditText editText;
   private TextView promptView;

   public MentionPopup(Activity activity, View anchor, EditText editText) {
      super(activity);
      this.activity = activity;
      this.model = ModelStore.getSyncerForContext(activity);
      this.adapter = new EditListAdapter(this.model);
      this.setAdapter(this.adapter);
      this.anchor = anchor;
      this.setAnchorView(anchor);
      this.editText = editText;
      this.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         public void onItemClick(AdapterView parent, View view, int position, long id) {
            Editable editable = MentionPopup.this.editText.getEditableText();
            // The no-break space carries the notifier span over chars 0..1; the plain space after
            // it separates following text.
            SpannableStringBuilder replacement = new SpannableStringBuilder("\u00a0 ");
            replacement.setSpan(new Spans.NotifierSpan(MentionPopup.this.adapter.getItemName(position), MentionPopup.this.adapter.getItemKey(position)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The replaced range runs from the '@' to the cursor. For "hi @jo" with the cursor at
            // 6, chars 3..6 become the two-space replacement and the cursor moves to 5.
            int queryStart = MentionPopup.this.findQueryStart();
            editable.replace(queryStart, MentionPopup.this.editText.getSelectionEnd(), replacement);
            MentionPopup.this.editText.setText(editable);
            MentionPopup.this.editText.setSelection(queryStart + replacement.length());
         }
      });
      this.promptView = new TextView(this.activity);
      TextViewCompat.setTextAppearance(this.promptView, StyleResources.promptStyle);
      this.promptView.setPadding(this.promptView.getResources().getDimensionPixelSize(DimenIds.promptPaddingStart), this.promptView.getResources().getDimensionPixelSize(DimenIds.promptPaddingTop), 0, 0);
      this.setPromptView(this.promptView);
   }

   /**
    * Fills the two caller-owned lists and returns whether either got a match. It returns false at
    * once when there is no usable query, which leads showResults to dismiss the popup.
    */
   private boolean collectResults(List commands, List items) {
      int queryStart = this.findQueryStart();
      if (queryStart < 0) {
         return false;
      } else {
         int selectionEnd = this.editText.getSelectionEnd();
         MentionScope.ScopeSpan[] spans = this.editText.getEditableText().getSpans(queryStart, selectionEnd, MentionScope.ScopeSpan.class);
         boolean singleScope;
         if (spans.length <= 1) {
            singleScope = true;
         } else {
            singleScope = false;
         }

         // checkArgument throws IllegalArgumentException when more than one ScopeSpan lies between
         // the '@' and the cursor. No span falls back to ALL.
         Preconditions.checkArgument(singleScope);
         MentionScope scope;
         if (spans.length > 0) {
            scope = spans[0].scope;
         } else {
            scope = MentionScope.ALL;
         }

         this.updatePrompt(scope);
         // The query skips the '@' itself: for "@jo" starting at 3, the query is chars 4..cursor,
         // "jo".
         CharSequence query = this.editText.getEditableText().subSequence(queryStart + 1, selectionEnd);
         EnumSet types = scope.typeSet();
         Map results = this.model.getEventHandler().autocompleteByType(query.toString(), types);

         // Results are read only for the scope's own types. COMMAND matches go to commands and
         // every other type goes to items.
         for (EntityType type : (Iterable<EntityType>)types) {
            List matches = (List)results.get(type);
            if (matches != null) {
               if (type == EntityType.COMMAND) {
                  commands.addAll(matches);
               } else {
                  items.addAll(matches);
               }
            }
         }

         return !commands.isEmpty() || !items.isEmpty();
      }
   }

   private int findQueryStart() {
      int start = this.editText.getSelectionStart();
      int end = this.editText.getSelectionEnd();
      if (start != end) {
         return -1;
      } else {
         Editable editable = this.editText.getEditableText();

         while(true) {
            --start;
            if (start < 0 || editable.charAt(start) == '@') {
               if (start < 0) {
                  return start;
               }

               if (editable.getSpans(start, end, ReplacementSpan.class).length > 0) {
                  return -1;
               }

               return start;
            }
         }
      }
   }

   private void updatePrompt(MentionScope scope) {
      switch(scope) {
      case USERS:
         this.promptView.setText(LocalizedStrings.localize("People"));
         break;
      case DOCUMENTS:
         this.promptView.setText(LocalizedStrings.localize("Documents, Folders, Chats"));
         break;
      default:
         this.promptView.setText(LocalizedStrings.localize("People, Documents, Folders, Chats"));
      }

   }

   public boolean dismissIfShowing() {
      boolean showing = this.isShowing();
      if (showing) {
         this.dismiss();
      }

      return showing;
   }

   /**
    * Inserts an '@' tagged with a ScopeSpan in place of the current selection, so the next
    * collectResults narrows the lookup to that scope. It also focuses the field and raises the
    * keyboard.
    */
   public View.OnClickListener scopeClickListener(final MentionScope scope) {
      return new View.OnClickListener() {
         public void onClick(View view) {
            MentionPopup.this.updatePrompt(scope);
            MentionPopup.this.editText.requestFocus();
            KeyboardUtils.showKeyboard(MentionPopup.this.editText);
            Editable editable = MentionPopup.this.editText.getEditableText();
            SpannableStringBuilder marker = new SpannableStringBuilder("@");
            marker.setSpan(new MentionScope.ScopeSpan(scope), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            editable.replace(MentionPopup.this.editText.getSelectionStart(), MentionPopup.this.editText.getSelectionEnd(), marker);
         }
      };
   }

   public void showResults() {
      ArrayList commands = new ArrayList();
      ArrayList items = new ArrayList();
      if (!this.collectResults(commands, items)) {
         this.dismissIfShowing();
      } else {
         ArrayList loadedItems = new ArrayList();

         // Items whose wrapper is still loading are left out, so they appear only on a later
         // showResults call.
         for (ByteString id : (List<ByteString>)items) {
            ModelItem item = this.model.getObjectWrapper(id);
            if (!item.isLoading()) {
               loadedItems.add(item);
            }
         }

         ArrayList actions = new ArrayList();

         for (ByteString id : (List<ByteString>)commands) {
            // Command ids are decimal numbers encoded as UTF-8. parseInt throws
            // NumberFormatException on anything else, and forNumber returns null for an unknown
            // number.
            actions.add(SearchResultProto.ActionType.forNumber(Integer.parseInt(id.toStringUtf8())));
         }

         this.updateItems(loadedItems, actions);
         // Centers the popup under the anchor: with an anchor 1080 px wide and a 16 px inset, the
         // width is 1048 at x offset 16.
         int inset = this.activity.getResources().getDimensionPixelOffset(DimenIds.popupInset);
         this.setWidth(this.anchor.getWidth() - inset * 2);
         this.setHorizontalOffset(inset);
         this.show();
      }

   }

   public void updateItems(List items, List actions) {
      this.adapter.setItems(items, actions);
   }
}
