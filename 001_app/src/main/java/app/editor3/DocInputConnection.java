/*
 * Wraps the input method's connection to the editor web view so that line separators arrive as
 * Enter key presses and single-character backspaces go to the editor handler. Committed text is
 * split on the separator, and each separator becomes a key-down/key-up Enter pair. Composing text
 * is split, and each piece is finished and committed. A one-character backward delete is posted to
 * the editor handler on the view's thread and never reaches the wrapped connection. When the
 * Google keyboard was detected at construction, that delete also makes the next collapsed
 * setSelection a no-op.
 */
package app.editor3;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import app.fetch.Logger2;
import app.editor.EditorWebView;
import app.ui.util.KeyboardUtils;

public class DocInputConnection extends InputConnectionWrapper {
    /**
     * The platform line separator, which is the string every method here splits on and compares
     * against.
     */
    private static final String LINE_SEPARATOR = System.getProperty("line.separator");
    private static final String TAG = Logger2.tag(DocInputConnection.class);
    private final EditorEventHandler editor;
    private final EditorWebView hostView;
    /**
     * Set once in the constructor, and true only when the host's input method is the Google one.
     * Only then is a cursor move after a backspace swallowed.
     */
    private boolean needsNewlineFix;
    /**
     * Armed by each one-character backward delete. It is cleared only by the collapsed
     * setSelection it suppresses, and that happens only while needsNewlineFix is on.
     */
    private boolean skipSelection;

    public DocInputConnection(InputConnection inputConnection, boolean mutable, EditorWebView editorHostView, EditorEventHandler editorEventHandler) {
        super(inputConnection, mutable);
        this.editor = editorEventHandler;
        this.hostView = editorHostView;
        this.needsNewlineFix = KeyboardUtils.isGoogleInputMethod(editorHostView.getContext());
    }

    /**
     * A full Enter press: ACTION_DOWN then ACTION_UP for KEYCODE_ENTER. The up is not
     * sent if the down fails.
     */
    private boolean sendEnter() {
        return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)) && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }

    @Override
    public boolean commitText(CharSequence charSequence, int newCursorPosition) {
        Logger2.d(TAG, "commitText: " + charSequence.toString() + " " + newCursorPosition);
        // Text that contains no separator goes straight to the wrapped connection.
        if (!charSequence.toString().contains(LINE_SEPARATOR)) {
            return super.commitText(charSequence, newCursorPosition);
        }
        // A lone separator commits no text and becomes a synthetic Enter.
        if (charSequence.toString().equals(LINE_SEPARATOR)) {
            return sendEnter();
        }
        // Each piece is committed and followed by one separator, which the recursive call turns
        // into Enter; the last piece gets one only if the text ends with a separator. For example,
        // "a\n" gives "a" then Enter. After the first failure && short-circuits and nothing more
        // is sent.
        String[] split = charSequence.toString().split(LINE_SEPARATOR);
        boolean endsWithSeparator = charSequence.toString().endsWith(LINE_SEPARATOR);
        boolean committed = true;
        for (int i = 0; i < split.length; i++) {
            committed = committed && commitText(split[i], newCursorPosition)
                    && ((i == split.length - 1 && !endsWithSeparator)
                            || commitText(LINE_SEPARATOR, newCursorPosition));
        }
        return committed;
    }

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        boolean deleteSurroundingText;
        Logger2.d(TAG, "deleteSurroundingText: " + beforeLength + " " + afterLength);
        // Only a plain backspace, meaning one character before and none after, is diverted. The
        // wrapped connection never sees it, and true is returned at once, before the posted
        // handler has run.
        if (beforeLength == 1 && afterLength == 0) {
            this.skipSelection = true;
            this.hostView.post(new Runnable() {
                @Override
                public void run() {
                    DocInputConnection.this.editor.imeDeletePressed();
                }
            });
            deleteSurroundingText = true;
        } else {
            deleteSurroundingText = super.deleteSurroundingText(beforeLength, afterLength);
        }
        Logger2.d(TAG, "deleteSurroundingText: Completed");
        return deleteSurroundingText;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent keyEvent) {
        Logger2.d(TAG, "sendKeyEvent: " + keyEvent.toString());
        return super.sendKeyEvent(keyEvent);
    }

    @Override
    public boolean setComposingText(CharSequence charSequence, int newCursorPosition) {
        Logger2.d(TAG, "setComposingText: " + charSequence.toString() + " " + newCursorPosition);
        // A lone separator, or text without one, is passed on unchanged as composing text. This
        // differs from commitText, which turns a lone separator into Enter.
        if (charSequence.toString().equals(LINE_SEPARATOR) || !charSequence.toString().contains(LINE_SEPARATOR)) {
            return super.setComposingText(charSequence, newCursorPosition);
        }
        // The -1 limit keeps trailing empty strings, so "a\n" yields ["a", ""]. "a" is composed,
        // finished and followed by a separator, then an empty composition is set. The separator is
        // committed through the wrapped method and so is not turned into Enter here. The method
        // returns true whatever the wrapped calls return.
        String[] split = charSequence.toString().split(LINE_SEPARATOR, -1);
        int index = 0;
        while (index < split.length) {
            super.setComposingText(split[index], newCursorPosition);
            if (index < split.length - 1) {
                super.finishComposingText();
                super.commitText(LINE_SEPARATOR, newCursorPosition);
            }
            index++;
        }
        return true;
    }

    @Override
    public boolean setSelection(int start, int end) {
        Logger2.d(TAG, "setSelection: " + start + " " + end);
        // The call is dropped only when three things hold together: the fix is on, start equals
        // end, and a backspace armed skipSelection. Dropping it clears the flag and reports
        // success.
        if (!this.needsNewlineFix || start != end || !this.skipSelection) {
            return super.setSelection(start, end);
        }
        this.skipSelection = false;
        return true;
    }
}
