/*
 * Drives an autocomplete toolbar for a message field: it watches text and cursor changes, looks
 * for an '@' or ':' trigger before the cursor, and offers matching people, threads, folders,
 * commands or emoji. Each change becomes a TextQuery, which is skipped if it equals the last one,
 * turned into a ToolbarState by computeState, and applied by applyState, which swaps between the
 * result list and the operator buttons. Picking a result in MentionToolbar comes back through the
 * click listener, which rewrites the trigger and partial query as a labeled span or as plain emoji
 * text. searchScope is set by the two dropdown buttons, narrows which entity types are searched,
 * and resets when the toolbar hides. setMessageEditText has to run before the dropdown buttons,
 * toPlainText or a result click are used, since they read editTextRef and only it assigns that
 * field.
 */
package com.syrovio.docs;

import app.config.IdResources;
import app.config.ResourceIds;
import app.proto.ChangeLog;
import app.proto.RegistryInitializer.Snapshot;
import app.proto.SearchResultProto.ActionType;
import app.proto.SearchResultProto.EntityType;
import app.text3.Emoji;
import app.text3.Spans.LabeledColorSpan;
import app.ui.util.ViewUtils;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;

import app.fetch.Logger2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageOperatorsToolbar extends LinearLayout {

  private static final String TAG = Logger2.tag(MessageOperatorsToolbar.class);

  private static final Pattern MENTION_PATTERN = Pattern.compile("(^|\\s+)(\\Q@\\E)([\\w\\s]*)", Pattern.CASE_INSENSITIVE);
  /**
   * Needs at least two lowercase letters, spaces or underscores after the colon, so ":s" gives no
   * match and a null query, while ":sm" gives "sm".
   */
  private static final Pattern EMOJI_PATTERN = Pattern.compile("(^|\\s+)(:)([a-z _]{2,})");
  /**
   * Characters after which a trigger or mention can be placed without first inserting a space;
   * space, tab and newline are included.
   */
  private static final String DELIM_CHARS = "*&^#()+=/<>.,'\"\n\t ";

  private final LinearLayout operatorsLayout;
  private final MentionToolbar mentionToolbar;

  /**
   * Read by computeState and getSearchTypes; applyState puts it back to PEOPLE_AND_THREADS
   * whenever the HIDDEN state is applied.
   */
  private SearchScope searchScope = SearchScope.PEOPLE_AND_THREADS;
  /**
   * Held weakly; the methods that read it return early once get() yields null.
   */
  private WeakReference<MessageInputEditText> editTextRef;
  /**
   * The last text and selection that were evaluated, so that a text change and a selection change
   * reporting the same state are handled once.
   */
  private TextQuery lastQuery;

  public MessageOperatorsToolbar(Context context, AttributeSet attrs) {
      super(context, attrs);
      // Inflate the toolbar layout into this view
      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      inflater.inflate(IdResources.operatorsToolbarLayout, this, true);

      operatorsLayout = (LinearLayout) findViewById(ResourceIds.mentionToolbarLayout);
      mentionToolbar = (MentionToolbar) findViewById(ResourceIds.mentionToolbar);
      mentionToolbar.setOnMentionClickListener(getMentionClickListener());
      // The scope is set before inserting the trigger because the insertion fires the text
      // watcher, whose computeState reads searchScope to pick a prompt or the types to search.
      findViewById(ResourceIds.mentionDropdownLayout).setOnClickListener(new OnClickListener() {
          @Override
          public void onClick ( View view){
              searchScope = SearchScope.PEOPLE_ONLY;
              insertTrigger('@');
          }
      });
      findViewById(ResourceIds.threadDropdownLayout).setOnClickListener(new OnClickListener() {
          @Override
          public void onClick ( View view){
              searchScope = SearchScope.THREADS_ONLY;
              insertTrigger('@');
          }
      });

      // sentinel value
      lastQuery = new TextQuery("", -1, -1);
  }

  public void hideOverlay() {
      findViewById(ResourceIds.overlay).setVisibility(View.GONE);
  }

  public void setMessageEditText(final MessageInputEditText editText) {
    com.google.common.base.Preconditions.checkArgument(editText != null);
    editTextRef = new WeakReference<>(editText);
    editText.addTextChangedListener(new TextWatcher() {

      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Both ends of the query are set to the position just after the changed text, so typing
        // one character at index 4 gives the query (text, 5, 5).
        int end = start + count;
          TextQuery textQuery = new TextQuery(text.toString(), end, end);
          // already handled
          if (lastQuery.equals(textQuery)) return;

          lastQuery = textQuery;
          ToolbarState state = computeState(textQuery);
          applyState(state);
      }

      @Override
      public void afterTextChanged(Editable s) {}

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    });

    // Cursor moves that leave the text unchanged are evaluated too; computeState uses only the end
    // of the selection.
    editText.setOnSelectionChangedListener(new MessageInputEditText.SelectionChangeListener() {

      @Override
      public void onTextSelectionChanged(CharSequence text, int start, int end) {
          TextQuery textQuery = new TextQuery(text.toString(), start, end);
          // already handled
          if (lastQuery.equals(textQuery)) return;

          lastQuery = textQuery;
          ToolbarState state = computeState(textQuery);
          applyState(state);
      }

    });
  }

  /*
   * Returns the plain text of the message, with the text of each mention span
   * replaced by its label.
   *
   * @param mentions List to which an entry is added for each "everyone" notifier mention.
   */
  public String toPlainText(List<Snapshot.Mention> mentions) {
    EditText editText = editTextRef.get();
    if (editText == null) return null;

    // Duplicate the Editable contents and replace the text of each mention span
    // with its label.
    final Editable editable = Editable.Factory.getInstance().newEditable(editText.getText());
    int leading = 0;
    while (leading < editable.length() && editable.charAt(leading) <= ' ') leading++;
    editable.delete(0, leading);
    int length = editable.length();
    // Spans are handled in text order, so each recorded position accounts for earlier replacements.
    LabeledColorSpan[] spans = editable.getSpans(0, length, LabeledColorSpan.class);
    Arrays.sort(spans, new Comparator<LabeledColorSpan>() {
      @Override
      public int compare(LabeledColorSpan a, LabeledColorSpan b) {
        return editable.getSpanStart(a) - editable.getSpanStart(b);
      }
    });
    for (LabeledColorSpan mention : spans) {
      String label = mention.getLabel();
      // Spans without a label keep the text they cover.
      if (label == null || label.isEmpty()) continue;
      int start = editable.getSpanStart(mention);
      int end = editable.getSpanEnd(mention);
      // A span marked by insertMention as the everyone notifier records an EVERYONE mention at its
      // start in the output text and is written out as "Everyone".
      if (label == "MentionEveryoneNotifier") {
        Snapshot.Mention.Builder mentionBuilder = Snapshot.Mention.newBuilder();
        mentionBuilder.setPosition(start);
        mentionBuilder.setOffset(8);
        mentionBuilder.setAudience(Snapshot.Mention.Audience.EVERYONE);
        mentions.add(mentionBuilder.build());
        label = "Everyone";
      }
      editable.replace(start, end, label);
    }
    String plainText = editable.toString();
    // Leading whitespace was removed before the spans were read, so trimming leaves recorded
    // positions valid.
    return plainText.trim();
  }

  public void setOnMentionClickListenerListener(MentionClickCallback listener) {}

  /**
   * Drops spans inside the current selection whose text has been deleted down to zero length;
   * computeState calls this when no trigger remains.
   */
  private void removeEmptySpans(EditText editText) {
    Editable editable = editText.getText();
    for (LabeledColorSpan span : editable.getSpans(editText.getSelectionStart(),
        editText.getSelectionEnd(), LabeledColorSpan.class)) {
      if (editable.getSpanEnd(span) == editable.getSpanStart(span)) {
        editable.removeSpan(span);
      }
    }
  }

  private MentionToolbar.MentionClickListener getMentionClickListener() {
      return new MentionToolbar.MentionClickListener() {
        // Thread ids become the thread's sharing URL; any other id passes through unchanged, so
        // for COMMAND it is the ActionType number as text, which insertMention parses again.
        private String resolveLink(EntityType entityType, String entityId) {
          switch (entityType) {
            case THREAD:
              DocumentSyncer model = ModelStore.getSyncerForContext(getContext());
              ThreadItem thread = (ThreadItem) model.getObjectWrapper(com.google.protobuf.ByteString.copyFromUtf8(entityId));
              return thread.getSharingUrl();
            default:
              return entityId;
          }
        }

        // Looks up the model object for the id and returns its display name or title; among
        // commands only INSERT_EVERYONE_NOTIFIER has a label, and any other type logs and returns
        // null, which makes onMentionClick stop without editing the text.
        private String resolveTitle(EntityType entityType, String entityId) {
          DocumentSyncer model = ModelStore.getSyncerForContext(getContext());
          Object oWrapper;
          switch(entityType) {
            case CURRENT_USER:
            case CONTACT:
              oWrapper = model.getObjectWrapper(com.google.protobuf.ByteString.copyFromUtf8(entityId));
              UserModel user = (UserModel) oWrapper;
              ChangeLog.Entry entry = (ChangeLog.Entry) user.getProto2();
              return entry.getDisplayName();
            case GROUP_CHAT:
            case CHANNEL:
            case THREAD:
              oWrapper = model.getObjectWrapper(com.google.protobuf.ByteString.copyFromUtf8(entityId));
              ThreadItem thread = (ThreadItem) oWrapper;
              return thread.getTitle();
            case FOLDER:
              oWrapper = model.getObjectWrapper(com.google.protobuf.ByteString.copyFromUtf8(entityId));
              FolderModel2 folder = (FolderModel2) oWrapper;
              return folder.getTitle();
            case COMMAND:
                ActionType actionType = ActionType.forNumber(Integer.parseInt(entityId));
                if (actionType == ActionType.INSERT_EVERYONE_NOTIFIER) {
                  return "Everyone";
                }
                // Intentional fall-through to default.
              default:
                Logger2.logException(TAG,
                    new IllegalStateException("Mentions must be either a thread, a folder, a user, or a notifier"));
                return null;
          }
        }

        // Replaces the trigger plus query, query.length() + 1 characters, with the label and a
        // space, then puts the cursor after that space; for ":smi" at index 10 and a label of
        // length n, characters 10 to 14 are replaced and the cursor lands at 11 + n.
        private void replaceWithPlainMention(EditText editText, int insertionStart, String query,
            String label) {
          Editable editable = editText.getText();

          // Replace the current pattern (trigger and partial query) with the label.
          editable.replace(insertionStart, insertionStart + query.length() + 1, label + " ");

          // Reposition the cursor.
          moveCursor(editText, insertionStart + label.length() + 1);
        }

        private void insertMention(EditText editText, int insertionStart, String query,
            String label, String link) {
          Editable editable = editText.getText();
          // Check if the pattern is at the start or preceded by a delimiter.
          boolean hasPrefix = insertionStart <= 0 || isDelimiter(editable.charAt(insertionStart - 1));

          if (!hasPrefix) {
            // Insert a space.
            editable.insert(insertionStart, " ");
            // Keeps insertionStart on the trigger, which the inserted space moved one place right.
            insertionStart++;
          }
          // Replace the current pattern (@partialQuery) with the selected name.
          int queryEnd = insertionStart + query.length() + 1;
          for (int i = Math.max(editText.getSelectionEnd(), insertionStart + 1); i < queryEnd; i++) {
            if (Character.isWhitespace(editable.charAt(i))) {
              queryEnd = i;
              break;
            }
          }
          editable.replace(insertionStart, queryEnd, label + " ");

          // Set the mention span.
          String spanLink = "https://docs.example/" + link;
          // A link that parses as the INSERT_EVERYONE_NOTIFIER number is replaced by the marker
          // that toPlainText looks for; a non-numeric link throws NumberFormatException, which is
          // ignored so the prefixed link is kept.
          try {
            ActionType actionType = ActionType.forNumber(Integer.parseInt(link));
            if (actionType != null && actionType == ActionType.INSERT_EVERYONE_NOTIFIER) {
              spanLink = "MentionEveryoneNotifier";
            }
          } catch (NumberFormatException e) {}

          // The span covers only the label, not the space added after it.
          editable.setSpan(
              new LabeledColorSpan(spanLink),
              insertionStart,
              insertionStart + label.length(),
              0);

          // Update the text and reposition the cursor.
          editText.setText(editable);
          moveCursor(editText, insertionStart + label.length() + 1);
        }

        // The field is read again at click time because the text may have changed since the
        // results were shown; emoji are written as plain text, everything else as a labeled span.
        @Override
        public void onMentionClick(EntityType entityType, String entityId) {
          EditText editText = editTextRef.get();
          if (editText == null) return;

          String text = editText.getText().toString();
          int currentPosition = editText.getSelectionEnd();

          // Ensure that the search query has not been invalidated.
          if (!hasTrigger(text, currentPosition)) {
            applyState(ToolbarState.HIDDEN);
            return;
          }

          // Extract the partial query text.
          String query;
          if (entityType == EntityType.EMOJI) {
            query = findEmojiQuery(text, currentPosition);
          } else {
            query = findMentionQuery(text, currentPosition);
          }

          // An empty query means only the trigger was typed, so there is nothing to replace.
          if (query == null || TextUtils.isEmpty(query)) {
            applyState(ToolbarState.HIDDEN);
            return;
          }

          if (entityType == EntityType.EMOJI) {
            // The emoji range starts at the last ':' at or before the cursor, the same one
            // extractQuery used.
            int insertionStart = text.lastIndexOf(':', currentPosition);
            if (insertionStart < 0) return;
            String label = Emoji.getUnicodeForName(entityId);
            replaceWithPlainMention(editText, insertionStart, query, label);
            return;
          }

          // Extract the label.
          String label = resolveTitle(entityType, entityId);
          if (label == null) return;

          // Extract the insertion position.
          int insertionStart = text.lastIndexOf('@', currentPosition);
          if (insertionStart < 0) return;

          String link = resolveLink(entityType, entityId);

          // Replace partial query with mention.
          insertMention(editText, insertionStart, query, label, link);
        }
      };
  }

  /**
   * Emoji are never part of these sets; only the default scope also includes commands and folders.
   */
  private EnumSet<EntityType> getSearchTypes() {
      EnumSet<EntityType> searchTypes;
      switch (searchScope) {
          case THREADS_ONLY:
              searchTypes = EnumSet.of(
                      EntityType.GROUP_CHAT,
                      EntityType.THREAD,
                      EntityType.CHANNEL
              );
              break;
          case PEOPLE_ONLY:
              searchTypes = EnumSet.of(
                      EntityType.CURRENT_USER,
                      EntityType.CONTACT
              );
              break;
          default:
              searchTypes = EnumSet.of(
                      EntityType.CURRENT_USER,
                      EntityType.CONTACT,
                      EntityType.GROUP_CHAT,
                      EntityType.THREAD,
                      EntityType.CHANNEL,
                      EntityType.COMMAND,
                      EntityType.FOLDER
              );
              break;
      }
      return searchTypes;
  }

  private String findEmojiQuery(String text, int currentPosition) {
    return extractQuery(text, currentPosition, ':', EMOJI_PATTERN);
  }

  private String findMentionQuery(String text, int currentPosition) {
    return extractQuery(text, currentPosition, '@', MENTION_PATTERN);
  }

  /**
   * Finds the last trigger at or before currentPosition and matches the pattern on the text from
   * there to the end, not to the cursor; for "hi :sm" at position 6 the colon is at 3 and the
   * result is "sm". Returns null when there is no trigger, the text is empty, the position is 0 or
   * less, or the pattern fails.
   */
  private String extractQuery(String text, int currentPosition, char triggerChar, Pattern pattern) {
    int insertionStart = text.lastIndexOf(triggerChar, currentPosition);
    if (insertionStart < 0 || TextUtils.isEmpty(text) || currentPosition <= 0) {
      return null;
    }


    Matcher matcher = pattern.matcher(text.substring(insertionStart));
    if (!matcher.find()) {
      return null;
    }
    return matcher.group(3);
  }

  private boolean isDelimiter(char c) {
    return DELIM_CHARS.indexOf(c) >= 0;
  }

  private List<AutocompleteEntry> buildResults(String query, EnumSet<EntityType> types) {
    List<AutocompleteEntry> results = new ArrayList<AutocompleteEntry>();
    DocumentSyncer slfModel = ModelStore.getSyncerForContext(getContext());
    // The syncer's event handler returns matching ids grouped by type; types with no entry in the
    // map add nothing.
    Map<EntityType, List<com.google.protobuf.ByteString>> entries = slfModel.getEventHandler().autocompleteByType(query, types);

    List<com.google.protobuf.ByteString> candidates = new ArrayList<>();
    // Types are walked in EnumSet order, which is the enum's declaration order, so results are
    // grouped by type in that order.
    for (EntityType type: types) {
      List<com.google.protobuf.ByteString> entityCandidates = entries.get(type);
      if (entityCandidates != null) {
        candidates.addAll(entityCandidates);
        for (com.google.protobuf.ByteString entityId : entityCandidates) {
          AutocompleteEntry entry = new AutocompleteEntry(type, entityId, slfModel);

          // Entries that report themselves invalid are left out of the list.
          if (!entry.isValid()) continue;

          // Everyone-notifier entries are moved to the front of the list.
          if (entry.isEveryoneNotifier()) {
            results.add(0, entry);
          } else {
            results.add(entry);
          }
        }
      }
    }
    return results;
  }


  /**
   * Inserts the trigger at the selection start, with a space before it when the previous character
   * is not a delimiter: "hi" with the cursor at 2 becomes "hi @" with the cursor at 4. The edit
   * fires the text watcher, which then evaluates the new trigger.
   */
  private void insertTrigger(char trigger) {
    EditText editText = editTextRef.get();
    if (editText == null) return;

    int currentPosition = editText.getSelectionStart();
    if (currentPosition < 0) return;

    Editable editable = editText.getText();
    String toAppend = Character.toString(trigger);
    // Add a space if the preceding character is not a delimiter.
    if (currentPosition != 0 && !isDelimiter(editable.charAt(currentPosition - 1))) {
        toAppend = ' ' + toAppend;
    }
    editable.insert(currentPosition, toAppend);

    // Place cursor after the inserted trigger.
    moveCursor(editText, currentPosition + toAppend.length());
  }


  /**
   * Order matters: with no trigger the toolbar hides and empty spans are cleared; a mention query
   * is preferred over an emoji query; an empty query shows a prompt only for a dropdown scope;
   * otherwise the query is searched and the result list is updated.
   */
  private ToolbarState computeState(TextQuery query) {
    String text = query.text;
    int currentPosition = query.end;

    EditText editText = editTextRef.get();
    if (editText == null) return ToolbarState.HIDDEN;

    if (!hasTrigger(text, currentPosition)) {
      removeEmptySpans(editText);
      return ToolbarState.HIDDEN;
    }

    String mentionQuery = findMentionQuery(text, currentPosition);
    String emojiQuery = findEmojiQuery(text, currentPosition);
    // When the mention pattern finds nothing, the emoji query is used and searched among EMOJI
    // entities only.
    String search = mentionQuery != null ? mentionQuery : emojiQuery;

    // Trigger, but not a mention or emoji
    if (search == null) return ToolbarState.HIDDEN;

    // Empty query, so show a prompt instead of results
    if (TextUtils.isEmpty(search)) {
        // An '@' typed by hand leaves the default scope, so an empty query hides the toolbar
        // instead of showing a prompt.
        switch (searchScope) {
          case THREADS_ONLY:
            mentionToolbar.showSearchPrompt();
            break;
          case PEOPLE_ONLY:
            mentionToolbar.showSomeonePrompt();
            break;
          default:
            return ToolbarState.HIDDEN;
        }
      return ToolbarState.SHOWN;
    }

    EnumSet<EntityType> searchTypes;

    if (search == emojiQuery) {
      searchTypes = EnumSet.of(EntityType.EMOJI);
    } else {
        searchTypes = getSearchTypes();
    }

    List<AutocompleteEntry> results = buildResults(search, searchTypes);

    if (results.isEmpty()) {
        // Unlike HIDDEN, this state keeps searchScope, so a dropdown choice survives while the
        // user keeps typing a query that matches nothing.
        return ToolbarState.HIDDEN_NO_RESULTS;
    }

    mentionToolbar.updateResults(results, text);

    return ToolbarState.SHOWN;
  }

  /**
   * A negative position means the end of the text; focus is requested before the selection is set.
   */
  private void moveCursor(EditText editText, int position) {
    if (position < 0) {
      // Position cursor at end.
      position = editText.getText().length();
    }
    editText.requestFocus();
    editText.setSelection(position);
  }

  /**
   * A coarse check: any '@' or ':' at or before the position counts, however far back;
   * extractQuery applies the pattern afterwards.
   */
  private boolean hasTrigger(String text, int position) {
    return !TextUtils.isEmpty(text)
        && position > 0
            && (text.lastIndexOf('@', position) >= 0 || text.lastIndexOf(':', position) >= 0);
  }

    /**
     * Only SHOWN shows the result list and hides the operator buttons; the other two states do the
     * reverse, and in every state the gallery container is made visible.
     */
    private void applyState(ToolbarState newState) {
        boolean showOverlay = newState == ToolbarState.SHOWN;
        mentionToolbar.setVisibility(ViewUtils.toVisibility(showOverlay));
        operatorsLayout.setVisibility(ViewUtils.toVisibility(!showOverlay));

        View galleyFragmentContainer = findViewById(ResourceIds.galleyFragmentContainer);
        galleyFragmentContainer.setVisibility(View.VISIBLE);

        if (newState == ToolbarState.HIDDEN) searchScope = SearchScope.PEOPLE_AND_THREADS;
    }

  /**
   * Holds the text and selection of one change; equals compares all three fields so repeated
   * callbacks for the same state can be detected.
   */
  private final class TextQuery {
    private final String text;
    private final int start;
    private final int end;

    TextQuery(String text, int start, int end) {
      this.text = text;
      this.start = start;
      this.end = end;
    }

    @Override
    public boolean equals(Object object) {
      TextQuery query = (TextQuery) object;
      return this.text.equals(query.text) && this.start == query.start && this.end == query.end;
    }

    @Override
    public int hashCode() {
      throw new RuntimeException();
    }
  }

  /**
   * Only HIDDEN resets searchScope in applyState; HIDDEN_NO_RESULTS otherwise looks the same.
   */
  private enum ToolbarState {HIDDEN, SHOWN, HIDDEN_NO_RESULTS}

  private enum SearchScope {PEOPLE_ONLY,THREADS_ONLY, PEOPLE_AND_THREADS}

  public interface MentionClickCallback {
  }
}
