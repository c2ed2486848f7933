/*
 * Wraps the Chromium replica input connection for the document editor, so keyboard edits are
 * either applied natively or turned into document commands sent through DocumentJsNativeBridge.
 * Deletions that touch empty text, a section boundary, a control separator or several lines become
 * JS delete calls, and other edits go to the superclass. On the Google Keyboard, setBlocked opens
 * a 250 ms window in which deletion, commits, selection and composition calls are swallowed but
 * still report success. addComposition and removeComposition rebuild the ImeAdapter state
 * directly, with composition bounds placed around a selection or a word.
 */
package com.syrovio.docview;

import android.os.Handler;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.syrovio.boot.Logging;
import com.syrovio.view.Keyboards;

import java.util.Timer;
import java.util.TimerTask;

import org.chromium.content.browser.input.ImeAdapter;
import org.chromium.content.browser.input.ReplicaInputConnection;

public class RICProxyImpl extends ReplicaInputConnection implements ICProxy {

    private static final String TAG = Logging.tag(RICProxyImpl.class);

    /**
     * Delay in milliseconds passed to Timer.schedule; the block lasts this long after the most
     * recent setBlocked call.
     */
    private static final int GOOGLE_KEYBOARD_BLOCKED_MIN = 250;
    private static final int CONTROL_SEPARATOR_CHARACTER = 6158;
    private Timer _blockedTimer;
    /**
     * Volatile because the Timer thread clears it while the input methods read it from another
     * thread.
     */
    private volatile boolean _isBlocked;
    private boolean _isGoogleKeyboard;
    private ImeAdapter _imeAdapter;
    private DocumentJsNativeBridge _jsNativeBridge;

    // Everything should ignore compositions while isBlocked() is true.
    public boolean isBlocked() {
        return _isBlocked;
    }

    /**
     * On the Google Keyboard, temporarily blocks deletion, committing text, setting the
     * selection and adding/setting compositions for a short period.
     */
    private void setBlocked() {

        if (!_isGoogleKeyboard) {
            return;
        }
        Logging.i(TAG,
                "Blocking deletion through deleteSurroundingText(), committing text, setting selection, and adding/setting composition.");

        // Cancelling the previous timer makes a repeated call restart the window, so an older task
        // cannot end the new block early.
        if (_blockedTimer != null) {
            _blockedTimer.cancel();
            _blockedTimer.purge();
        }
        final Timer timer = new Timer();
        _blockedTimer = timer;
        _isBlocked = true;
        _blockedTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                _isBlocked = false;
                // Cancelling its own timer ends that Timer's background thread once the block is
                // lifted.
                timer.cancel();
            }
        }, GOOGLE_KEYBOARD_BLOCKED_MIN);
    }

    /**
     * The last superclass argument is always false here; restartInput is used only to open the
     * block window.
     */
    public RICProxyImpl(View view, ImeAdapter adapter, Handler handler, Editable editable, int inputType, int inputFlags, EditorInfo editor, DocumentJsNativeBridge jsNativeBridge, boolean restartInput) {
        super(view, adapter, handler, editable, inputType, inputFlags, editor, false);

        // Must be set before setBlocked runs, because setBlocked returns early unless this is the
        // Google Keyboard.
        _isGoogleKeyboard = Keyboards.isGoogleKeyboard(view.getContext());
        if (restartInput) {
            setBlocked();
        }
        _imeAdapter = adapter;
        _jsNativeBridge = jsNativeBridge;
        jsNativeBridge.setICProxy(this);
    }


    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        if (isBlocked()) {
            // Reports success so the keyboard treats the swallowed deletion as done.
            return true;
        }
        Logging.i(TAG, "deleteSurroundingText: " + beforeLength + " " + afterLength);

        Editable editable = getEditable();
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);

        Logging.i(TAG, "deleteSurroundingText selections: " + selectionStart + " " + selectionEnd);

        // Place cap on the length based on selection positions
        int availableBefore = selectionStart;
        // Clamps the requested lengths to the text on each side of the selection: before is at
        // most selectionStart, and after is at most the characters past selectionEnd.
        int before = Math.min(beforeLength, availableBefore);
        int after = Math.min(afterLength, (editable.length() - selectionEnd));

        String lineBeforeCursor = null;
        boolean caretAfterControlSeparator = false;
        // Any caret deletion other than a single backspace (1, 0) counts as a composition edit,
        // and then setBlocked is skipped below.
        boolean isComposition = selectionStart == selectionEnd && (beforeLength != 1 || afterLength != 0);
        // For a backward delete at the caret, selectionStart moves back by the requested length,
        // floored at 0, and the span is captured; the moved start is reused for the region delete
        // below. Example: text "ab\ncd", caret 5, beforeLength 3 gives selectionStart 2 and
        // lineBeforeCursor "\ncd".
        if (selectionStart >= 0 && selectionStart == selectionEnd && afterLength == 0 && beforeLength > 0) {
            selectionStart = Math.max(0, selectionStart - beforeLength);
            lineBeforeCursor = editable.toString().substring(selectionStart, selectionEnd);
            Logging.i(TAG, "deleteSurroundingText selection is: " + escape(lineBeforeCursor, selectionStart, selectionEnd));
            if (lineBeforeCursor.length() > 0) {
                // True when the span starts with the control separator, or starts with whitespace
                // while the code point just before index length-2 of the whole text is that
                // separator.
                caretAfterControlSeparator = lineBeforeCursor.charAt(0) == 6158 || (Character.isWhitespace(lineBeforeCursor.charAt(0)) && selectionStart >= 1 && editable.toString().length() > 2 && editable.toString().codePointBefore(editable.toString().length() - 2) == CONTROL_SEPARATOR_CHARACTER);
            }
        }

        boolean emptyDelete = after == 0 && before == 0;
        // before equal to 1 means availableBefore is at least 1, so the charAt index is never
        // negative.
        boolean onSectionTextOrListEmptyDelete = (after == 0 && before == 1 && editable.charAt(availableBefore - 1) == '\n');

        boolean controlDelete = (after == 0 && before == 1 && caretAfterControlSeparator);

        // In the "\ncd" example the span holds a newline, so the deletion is handed to JS as a
        // region.
        boolean multiSectionDelete = lineBeforeCursor != null && lineBeforeCursor.indexOf('\n') != -1;

        // Make sure no composition exists before deleting.
        finishComposingText();
        // Only a single backspace opens the block window, so the keyboard's follow-up calls are
        // ignored for 250 ms.
        if (!isComposition)
            setBlocked();

        boolean result;
        // Example: text "ab\n" with caret 3 and a single backspace gives before 1 with a newline
        // before the caret, so JS performs the delete and the editable is left untouched.
        if (emptyDelete || onSectionTextOrListEmptyDelete || controlDelete) {
            Logging.i(TAG, "deleteSurroundingText: Deletion for empty text, section-text or list, or control");
            _jsNativeBridge.imeDeletePressed();
            result = true;
        }

        else if (multiSectionDelete) {
            Logging.i(TAG, "deleteSurroundingText: Deletion For Regions");
            // Selects the computed span in the ImeAdapter before asking JS to delete it
            // asynchronously.
            _imeAdapter.publicSetEditableSelectionOffsets(selectionStart, selectionEnd);
            _jsNativeBridge.imeDeletePressedAsync();
            result = true;
        } else {
            Logging.i(TAG, "deleteSurroundingText: Native");
            result = super.deleteSurroundingText(before, after);

            if (_isGoogleKeyboard) {
                // Compares the selection end read before the deletion with the text length after
                // it.
                if (selectionEnd == editable.length()) {
                    // Only reset the cursor.
                    selectionStart = Selection.getSelectionStart(editable);
                    Logging.i(TAG, "Google Keyboard Selection Offsets Set: " + editable.length() + " " + selectionStart + " " + selectionEnd);
                    _imeAdapter.publicSetEditableSelectionOffsets(selectionStart, selectionStart);
                } else if (!isComposition) {
                    // If this is invoked while in a composition, don't reset the state
                    Logging.i(TAG, "Google Keyboard Reset ImeAdapter and Add Composition");
                    // Clears the ImeAdapter text and selection, then asks JS to add a composition
                    // again.
                    _imeAdapter.updateState("", 0, 0, -1, -1, true);
                    _jsNativeBridge.forceAddComposition();
                }
            }
        }

        Logging.i(TAG, "deleteSurroundingText: Completed");
        return result;
    }

    private String escape(String lineBeforeCursor, int selectionStart, int selectionEnd) {
        String escaped = lineBeforeCursor;
        // Builds a log string in which "|" marks selectionEnd and, when it differs,
        // selectionStart, each only if it falls within the string, and newlines become a literal
        // backslash-n; the end marker goes in first so the lower start index is not shifted.
        if (selectionEnd >= 0 && selectionEnd <= escaped.length()) {
            escaped = escaped.substring(0, selectionEnd) + "|" + escaped.substring(selectionEnd, escaped.length());
        }
        if (selectionStart >= 0 && selectionStart <= escaped.length() && selectionStart != selectionEnd) {
            escaped = escaped.substring(0, selectionStart) + "|" + escaped.substring(selectionStart, escaped.length());
        }
        return escaped.replaceAll("\n", "\\\\n");
    }
    /**
     * We set the composition on the selection, where the cursors of the
     * composition should be start and end.
     */

    @Override
    public void addComposition(String text, int start, int end, boolean restartComposition) {

        // While blocked, calls are ignored unless the caller asks to restart the composition.
        if (isBlocked() && !restartComposition) {
            return;

        }

        Editable editable = getEditable();
        String textContent = editable.toString();
        int selectionStart = Selection.getSelectionStart(editable);
        int selectionEnd = Selection.getSelectionEnd(editable);
        int compositionStart = getComposingSpanStart(editable);
        int compositionEnd = getComposingSpanEnd(editable);

        Logging.i(TAG, "Maybe add a composition for: " + textContent + ", " + text);
        Logging.i(TAG, "Previous positions: " + selectionStart + ", " + selectionEnd + ", " + compositionStart + ", " + compositionEnd);
        // A caret at 1 is treated as a caret at 0.
        if (start == 1 && end == 1) {
            start = 0;
            end = 0;
        }

        // State is rebuilt only when the editable has no composing span; otherwise only a "\n\n"
        // text resets it.
        if (compositionStart < 0 && compositionEnd < 0) {
            Logging.i(TAG, "Trying to add a composition");
            compositionStart = -1;
            compositionEnd = -1;
            String contentString = text;
            // If text is "\n\n" but the editable holds something else, the existing content is
            // kept.
            if (!"\n\n".equals(textContent) && "\n\n".equals(text)) {
                contentString = textContent;
            }

            // Instead of setting the composition in the middle of some random
            // word to restart
            // composition, simply set the composition on the closest word. If
            // there is a selection
            // request, compose on the selection.
            boolean newLineOrSpace = !("\n\n".equals(contentString)) && contentString.length() > 2 && (contentString.charAt(contentString.length() - 2) == '\n' || contentString.charAt(contentString.length() - 2) == ' ');
            // When the next-to-last character is a newline or space, the composition stays at -1,
            // -1 and only the selection is applied.
            if (!newLineOrSpace) {
                if (start != end) {
                    compositionStart = start;
                    compositionEnd = end;
                    Logging.i(TAG, "Composing on selection");
                } else if (end == contentString.length() - 1) {
                    // Compose on last word.
                    compositionEnd = end;
                    // Example: contentString "hello world\n" with start and end at 11 gives
                    // compositionEnd 11, and with the last space at 5 gives compositionStart 6,
                    // covering "world".
                    compositionStart = contentString.lastIndexOf(" ", end) + 1;
                    Logging.i(TAG, "Composing on last word");
                } else if (selectionStart > 1 && selectionEnd > 1 && !(start != selectionStart || end != selectionEnd) && start == end && start == selectionEnd) {
                    // Compose on the word where the cursors are currently
                    // located.
                    compositionStart = contentString.lastIndexOf(" ", selectionStart) + 1;
                    // Composes from just after the space before the cursor up to the next space,
                    // or up to the last index when no space follows.
                    compositionEnd = contentString.indexOf(" ", selectionStart);
                    if (compositionEnd == -1) {
                        compositionEnd = contentString.length() - 1;
                    }
                    Logging.i(TAG, "Composing on word where the cursors are currently located");
                } else {
                    // Reset the selection to the start.
                    start = 0;
                    end = 0;
                    Logging.i(TAG, "Composition reset: " + start + ", " + end + ", " + compositionStart + ", " + compositionEnd + ": 0, 0, -1, -1");
                }
            } else
                Logging.i(TAG, "Setting composing to defaults (-1, -1)");
            // Pushes the text, selection and composition bounds, where -1 means no composition.
            _imeAdapter.updateState(contentString, start, end, compositionStart, compositionEnd, true);
            Logging.i(TAG, "Composition added for: " + contentString);
            Logging.i(TAG, "New positions: " + start + ", " + end + ", " + compositionStart + ", " + compositionEnd);
        }
        else if ("\n\n".equals(text)) {
            // With a composition present, "\n\n" replaces the state with an empty section: caret
            // at 0 and no composition.
            _imeAdapter.updateState(text, 0, 0, -1, -1, true);
            Logging.i(TAG, "Composition added for empty section: 0, 0, -1, -1");
        }
    }

    @Override
    public boolean hasComposingSpan() {
        if (isBlocked()) {
            // While blocked, this reports a composing span even when none exists.
            return true;
        }
        Editable editable = getEditable();
        int compositionStart = getComposingSpanStart(editable);
        int compositionEnd = getComposingSpanEnd(editable);
        return compositionStart != -1 && compositionEnd != -1;
    }

    @Override
    public void removeComposition() {
        if (isBlocked()) {
            return;
        }
        Editable editable = getEditable();
        int newStart = Selection.getSelectionStart(editable);
        int newEnd = Selection.getSelectionEnd(editable);
        // Keeps the current selection and clears the composition by passing -1 for both bounds.
        _imeAdapter.updateState(getEditable().toString(), newStart, newEnd, -1, -1, true);
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        if (isBlocked()) {
            return true;
        }

        boolean blockBatchingNewline = false;
        if (_isGoogleKeyboard) {
            //commit the newline alone for Google keyboard
            //if it is longer than 1 char and ends with "\n"
            blockBatchingNewline = !text.equals("\n") && text.toString().endsWith("\n");
        }

        if (blockBatchingNewline) {
            Logging.i(TAG, "commitText: Block batching of newline on Google Keyboard.");
            // Example: "abc\n" is committed here as "abc", and the newline follows through the
            // recursive call below; that call's text equals "\n", so it is not split again.
            text = text.subSequence(0, text.length() - 1);
        }

        boolean handled = super.commitText(text, newCursorPosition);

        // A newline or a trailing space ends the word, so the composition is finished after the
        // commit.
        if (text.equals("\n") || text.toString().endsWith(" ")) {
            finishComposingText();
        }
        if (blockBatchingNewline) {
            //Send newline alone to commit, to divide sections
            commitText("\n", newCursorPosition);
        }
        Logging.i(TAG, "commitText: " + handled + ": " + text);
        return handled;
    }

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        if (isBlocked()) {
            return true;
        }
        return super.setComposingText(text, newCursorPosition);
    }

    @Override
    public boolean setSelection(int start, int end) {
        if (isBlocked()) {
            return true;
        }
        Logging.i(TAG, "setSelection: " + start + ", " + end);

        Editable editable = getEditable();
        int originalSelectionStart = Selection.getSelectionStart(editable);
        int originalSelectionEnd = Selection.getSelectionEnd(editable);

        // Notify JS of the cursor position when it changes.
        if( originalSelectionStart != start || originalSelectionEnd != end ){
            _jsNativeBridge.imeOnSetSelectionChanged(start, end);
        }

        // The superclass call runs even when the selection is unchanged.
        return super.setSelection(start, end);
    }
}
