/*
 * Shows autocomplete suggestions for mentions typed after an '@' in an EditText, as a
 * ListPopupWindow backed by a MentionsAdapter. A tag button's listener from newOnClickListener
 * inserts an '@' carrying a TagSpan that limits the search to one TagType. refresh finds the '@'
 * before the cursor with getTaggingStart and reads its TagSpan, using ALL if there is none. It
 * then searches the syncer's autocomplete, splits command hits from object hits, loads them into
 * the adapter and shows the popup sized to the anchor; with no '@' or no hits it dismisses
 * instead. Picking a row replaces the '@' and the typed query with a mention span. Every step uses
 * the EditText's cursor and spans as shared state.
 */
package com.syrovio.docs.activity;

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

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Spans;
import com.syrovio.model.DbObject;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.autocomplete;
import com.syrovio.quip.R;
import com.syrovio.view.Keyboards;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

public class TaggingPopupWindow extends ListPopupWindow {

    private Activity _activity;
    private Syncer _syncer;
    private MentionsAdapter _taggingAdapter;
    private EditText _editText;
    private View _anchorView;
    private TextView _promptView;

    public TaggingPopupWindow(Activity activity, View anchorView, EditText editText) {
        super(activity);
        _activity = activity;
        _syncer = SyncerManager.get(_activity);
        _taggingAdapter = new MentionsAdapter(_syncer);
        setAdapter(_taggingAdapter);
        _anchorView = anchorView;
        setAnchorView(_anchorView);
        _editText = editText;
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Editable editable = _editText.getEditableText();
                // The mention is a non-breaking space carrying a MentionReplacementSpan over index
                // 0 only. It is followed by a plain space that separates it from whatever is typed
                // next.
                SpannableStringBuilder mentionReplacement = new SpannableStringBuilder("\u00a0 ");
                mentionReplacement.setSpan(new Spans.MentionReplacementSpan(
                        _taggingAdapter.getName(position), _taggingAdapter.getId(position)), 0, 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                int taggingStart = getTaggingStart();
                // Replaces the text from the '@' up to the cursor. For example, in "hi @jo" with
                // the cursor at 6, taggingStart is 3, so the range [3,6) becomes the two
                // replacement characters and the cursor moves to 5.
                editable.replace(
                        taggingStart,
                        _editText.getSelectionEnd(),
                        mentionReplacement);
                _editText.setText(editable);
                _editText.setSelection(taggingStart + mentionReplacement.length());
            }
        });

        _promptView = new TextView(_activity);
        TextViewCompat.setTextAppearance(_promptView, R.style.Quip_TextAppearance_ExtraSmall_Secondary_Loud);
        _promptView.setPadding(
                _promptView.getResources().getDimensionPixelSize(
                        R.dimen.activity_message_tagging_prompt_left_padding),
                _promptView.getResources().getDimensionPixelSize(
                        R.dimen.activity_message_tagging_prompt_top_padding),
                0,
                0);
        // The prompt starts empty; setPromptText fills it in for each TagType.
        super.setPromptView(_promptView);
    }

    /**
     * @param tagType the tagType to limit search to.
     */
    public View.OnClickListener newOnClickListener(final TagType tagType) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPromptText(tagType);
                _editText.requestFocus();
                Keyboards.showKeyboard(_editText);
                Editable editable = _editText.getEditableText();
                SpannableStringBuilder tag = new SpannableStringBuilder("@");
                // The span covers just the '@', and getResults later reads it to choose the search
                // type.
                tag.setSpan(new TagType.TagSpan(tagType), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Replaces any selected text with the '@'; with a plain cursor it simply inserts
                // it.
                editable.replace(_editText.getSelectionStart(), _editText.getSelectionEnd(), tag);
            }
        };
    }

    /**
     * Dismisses the window if it is showing.
     *
     * @return false if the window wasn't active.
     */
    public boolean dismissWindow() {
      boolean wasShowing = isShowing();
      if (wasShowing) {
        dismiss();
      }
      return wasShowing;
    }

    /**
     * Check results for the newly selected tag and display the results.
     */
    public void refresh() {
        List<ByteString> commandResults = new ArrayList<>();
        List<ByteString> objectResults = new ArrayList<>();
        if (!getResults(commandResults, objectResults)) {
            dismissWindow();
        } else {
            List<DbObject> dbResults = new ArrayList<>();
            for (ByteString result : objectResults) {
                DbObject dbObject = _syncer.getObject(result);
                if (!dbObject.isLoading()) {
                    // Skip objects that are still loading.
                    dbResults.add(dbObject);
                }
            }
            List<autocomplete.Command> commands = new ArrayList<>();
            for (ByteString result : commandResults) {
                // Command hits arrive as UTF-8 decimal strings holding the autocomplete.Command
                // number.
                commands.add(autocomplete.Command.forNumber(Integer.parseInt(result.toStringUtf8())));
            }

            setAdapterItems(dbResults, commands);
            int margins =
                    _activity.getResources().getDimensionPixelOffset(R.dimen.activity_message_edge_gutter);
            // Spans the anchor minus a gutter on each side and shifts right by one gutter. For
            // example, an anchor of 1080 with a gutter of 32 gives width 1016 at offset 32.
            setWidth(_anchorView.getWidth() - margins * 2);
            setHorizontalOffset(margins);
            show();
        }
    }

    public void setAdapterItems(List<DbObject> dbObjects, List<autocomplete.Command> commands) {
        _taggingAdapter.setItems(dbObjects, commands);
    }

    private boolean getResults(List<ByteString> commands, List<ByteString> objectResults) {
        int taggingStart = getTaggingStart();
        if (taggingStart < 0) {
            return false;
        }

        int end = _editText.getSelectionEnd();
        TagType.TagSpan[] tagSpans = _editText.getEditableText().getSpans(taggingStart, end,
                TagType.TagSpan.class);
        // More than one TagSpan between the '@' and the cursor throws IllegalArgumentException.
        Preconditions.checkArgument(tagSpans.length <= 1);
        TagType type = tagSpans.length > 0 ? tagSpans[0].tagType : TagType.ALL;
        setPromptText(type);
        // The query is the text after the '@' up to the cursor, and it is empty right after the
        // '@' is typed.
        CharSequence search = _editText.getEditableText().subSequence(taggingStart+1, end);

        EnumSet<autocomplete.Type> typeFilter = type.toEnumSet();
        Map<autocomplete.Type, List<ByteString>> results = _syncer.getAutocomplete()
                .search(search.toString(), typeFilter);
        // Iterating over the filter instead of the result map keeps only the requested types.
        // COMMAND hits go to commands and all other types go to objectResults.
        for (autocomplete.Type t : typeFilter) {
            if (results.get(t) != null) {
                if (t == autocomplete.Type.COMMAND) {
                    commands.addAll(results.get(t));
                } else {
                    objectResults.addAll(results.get(t));
                }
            }
        }
        // Returns true when either list has entries; otherwise refresh dismisses the popup.
        if (!commands.isEmpty() || !objectResults.isEmpty()) {
            return true;
        }
        return false;
    }

    private void setPromptText(TagType type) {
        switch (type) {
        case ALL:
            _promptView.setText(Localization.__("People, Documents, Folders, Chats"));
            break;
        case DOCUMENTS:
           _promptView.setText(Localization.__("Documents, Folders, Chats"));
           break;
        case USERS:
           _promptView.setText(Localization.__("People"));
           break;
        default:
           break;
        }
    }

    private int getTaggingStart() {
        int start = _editText.getSelectionStart(), end = _editText.getSelectionEnd();
        // A range selection never starts a tag.
        if (start != end) {
            return -1;
        }
        Editable editable = _editText.getEditableText();
        while (--start >= 0 && editable.charAt(start) != '@');
        if (start < 0) {
            return start;
        }
        ReplacementSpan[] replacementSpans =
                editable.getSpans(start, end, ReplacementSpan.class);
        if (replacementSpans.length > 0) {
            // Check that a tag has not been already created.
            return -1;
        }
        return start;
    }
}
