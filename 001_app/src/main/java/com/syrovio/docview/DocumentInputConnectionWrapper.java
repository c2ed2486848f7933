/*
 * Wraps the document web view's input connection to adapt keyboard edits. A single-character
 * backspace goes to the JS bridge, and newlines in committed text become enter key presses.
 * Newlines in composing text split it into separate compositions. On Google's keyboard, the
 * collapsed selection change that follows such a backspace is swallowed.
 */
package com.syrovio.docview;

import android.view.KeyEvent;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.syrovio.boot.Logging;
import com.syrovio.docview.ui.QuipWebView;
import com.syrovio.view.Keyboards;

public class DocumentInputConnectionWrapper extends InputConnectionWrapper {
    private final DocumentJsNativeBridge _jsNativeBridge;
    private final QuipWebView _view;
    /**
     * Read once at construction, so a keyboard switch is only seen by a new wrapper.
     */
    private boolean _isGoogleKeyboard;

    private static final String TAG = Logging.tag(DocumentInputConnectionWrapper.class, "DocInputConnWrapper");
    /**
     * The platform line separator, which is "\n" on Android, is used both to detect and to split
     * newlines.
     */
    private static final String NEW_LINE = System.getProperty("line.separator");

    public DocumentInputConnectionWrapper(InputConnection target, boolean mutable, QuipWebView view, DocumentJsNativeBridge jsNativeBridge) {
        super(target, mutable);
        _jsNativeBridge = jsNativeBridge;
        _view = view;
        _isGoogleKeyboard = Keyboards.isGoogleKeyboard(view.getContext());
    }

    /**
     * Set by a single backspace and cleared by the next collapsed setSelection on Google's
     * keyboard.
     */
    private boolean _afterBackspace;

    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
        String method = "deleteSurroundingText";
        Logging.d(TAG, method + ": " + beforeLength + " " + afterLength);
        boolean ret = true;
        // Only a one-character delete before the cursor counts as a backspace. It reports success
        // without deleting through the wrapped connection, and other lengths pass through.
        if (beforeLength == 1 && afterLength == 0) {
            _afterBackspace = true;
            // A single backspace is handed to the JS bridge on the view's thread.
            _view.post(new Runnable() {
                @Override
                public void run() {
                    _jsNativeBridge.imeDeletePressed();
                }
            });
        } else  {
            ret = super.deleteSurroundingText(beforeLength, afterLength);
        }
        Logging.d(TAG, method + ": Completed");
        return ret;
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        String method = "commitText";
        Logging.d(TAG, method + ": " + text.toString() + " " + newCursorPosition);
        // Text without a newline passes through unchanged.
        if (text == null || !text.toString().contains(NEW_LINE)) {
            return super.commitText(text, newCursorPosition);
        }

        // A lone newline is sent as an enter key press; other text
        // is committed line by line.
        String textStr = text.toString();
        if (textStr.equals(NEW_LINE)) {
            return sendEnterEvent();
        } else {
            // Lines are committed with a newline between them, and each newline becomes an enter
            // key press. For example, "a\n" commits "a" and then presses enter. Committing stops
            // at the first failure.
            String textStrArray[] = textStr.split(NEW_LINE);
            boolean ret = true;
            for (int i = 0; i < textStrArray.length; i++) {
                ret = ret && commitText(textStrArray[i], newCursorPosition);
                if (i < textStrArray.length - 1 || textStr.endsWith(NEW_LINE)) {
                    ret = ret && commitText(NEW_LINE, newCursorPosition);
                }
            }
            return ret;
        }
    }

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
        String method = "setComposingText";
        Logging.d(TAG, method + ": " + text.toString() + " " + newCursorPosition);
        if (text == null ||
            text.toString().equals(NEW_LINE) ||
            !text.toString().contains(NEW_LINE)) {
            return super.setComposingText(text, newCursorPosition);
        }

        // The -1 limit keeps trailing empty strings, so "ab\n" gives ["ab", ""] and the
        // composition ends empty after the newline is committed.
        String lines[] = text.toString().split(NEW_LINE, -1);
        for (int i=0; i<lines.length; i++) {
            super.setComposingText(lines[i], newCursorPosition);
            if (i < lines.length - 1) {
                // The current line is finished before the newline is committed so that it stays
                // fixed and is not replaced by the next composition.
                super.finishComposingText();
                // Calling super bypasses this class's commitText, so the newline is committed as
                // text rather than turned into an enter key press.
                super.commitText(NEW_LINE, newCursorPosition);
            }
        }

        return true;
    }

    @Override
    public boolean setSelection(int start, int end) {
        String method = "setSelection";
        Logging.d(TAG, method + ": " + start + " " + end);
        // On Google's keyboard, a collapsed selection right after a handled backspace is reported
        // as done without being applied, and the flag is cleared.
        if (_isGoogleKeyboard && start == end && _afterBackspace) {
            _afterBackspace = false;
            return true;
        }
        return super.setSelection(start, end);
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        String method = "sendKeyEvent";
        Logging.d(TAG, method + ": " + event.toString());
        return super.sendKeyEvent(event);
    }

    /**
     * The key-up is sent only if the key-down succeeded, because && short-circuits.
     */
    private boolean sendEnterEvent() {
        return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER)) &&
                sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
    }
}
