package com.syrovio.docs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.config.DrawableIds;
import androidx.core.content.res.ResourcesCompat;

/**
 * Single-line search field with a leading search icon and a trailing clear icon. The clear icon
 * shows only while the text is non-blank.
 */
public class ClearableSearchEditText extends AppCompatEditText implements View.OnTouchListener, TextWatcher, TextView.OnEditorActionListener {
    private final Context context;

    public ClearableSearchEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        init();
    }

    private void init() {
        setOnTouchListener(this);
        addTextChangedListener(this);
        setOnEditorActionListener(this);
        setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), DrawableIds.searchIcon, null), null, null, null);
        setSingleLine(true);
        setMaxLines(1);
        setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Text made only of whitespace counts as empty, so no clear icon is shown.
        setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(getResources(), DrawableIds.searchIcon, null), null, editable.toString().trim().isEmpty() ? null : ResourcesCompat.getDrawable(getResources(), DrawableIds.clearIcon, null), null);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only hardware Enter key events are consumed; IME actions arrive with a null event and
        // pass through.
        return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    // Clears the text when the trailing clear icon is tapped.
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        Drawable[] compoundDrawables;
        Drawable drawable;
        // Acts only on ACTION_UP when an end drawable (index 2) is present and the touch x is
        // at or past its left edge. That edge is width minus padding minus the icon width.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP || (compoundDrawables = ((TextView) view).getCompoundDrawables()) == null || compoundDrawables.length != 4 || (drawable = compoundDrawables[2]) == null || motionEvent.getX() < getWidth() - getPaddingRight() - drawable.getBounds().width()) {
            return false;
        }
        setText("");
        return true;
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
