package com.syrovio.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.syrovio.quip.R;

/**
 * Custom {@link EditText} sub-class that shows a cancel button on the right
 * that lets the user clear the text field.
 */
public class ClearableSearchEditText extends EditText implements View.OnTouchListener, TextWatcher, TextView.OnEditorActionListener {
    private final Context _context;

    public ClearableSearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        _context = context;
        initialize();
    }


    public ClearableSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        _context = context;
        initialize();
    }

    public ClearableSearchEditText(Context context) {
        super(context);
        _context = context;
        initialize();
    }

    /**
     * Single-line field whose IME action is Done. The search icon sits in the left slot; the right
     * slot stays empty until there is text.
     */
    private void initialize() {
        setOnTouchListener(this);
        addTextChangedListener(this);
        setOnEditorActionListener(this);
        setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.button_search), null, null, null);
        setSingleLine(true);
        setMaxLines(1);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Acts only on finger release, so a press that starts over the icon does not clear until
        // it ends.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            TextView tv = (TextView) v;
            final Drawable[] drawables = tv.getCompoundDrawables();

            if (drawables != null && drawables.length == 4) {

                // Index 2 is the right compound drawable.
                final Drawable d = drawables[2];

                // A release within the right drawable's width of the inner right edge clears the
                // text. Returning true consumes the event.
                if (d != null && event.getX() >= (getWidth() - getPaddingRight() - d.getBounds().width())) {
                    setText("");
                    return true;
                }
            }
        }
        // Other touches fall through to normal EditText handling, such as cursor placement.
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        final String originalText = s.toString();
        final String trimmedText = originalText.trim();

        Drawable cancelDrawable;
        // Whitespace-only text counts as empty, so no cancel icon is shown.
        if (trimmedText.isEmpty()) {
            cancelDrawable = null;
        } else {
            cancelDrawable = getResources().getDrawable(R.drawable.ic_action_cancel);
        }

        // All slots are reset on each change, so the left search icon must be passed again or it
        // would disappear.
        setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.button_search), null, cancelDrawable, null);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Enter key events are consumed so no newline or action is applied. IME actions with a
        // null event fall through to default handling.
        if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            return true;
        }

        return false;
    }
}
