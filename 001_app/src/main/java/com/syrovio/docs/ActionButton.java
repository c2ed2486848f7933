package com.syrovio.docs;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button of the contact import and invite rows and of the access request rows. While disabled it
 * shows the text given to setDisabledText (for example "Invited"), and its own text again once
 * enabled.
 */
public class ActionButton extends AppCompatButton {
    private CharSequence enabledText;
    private CharSequence disabledText;

    public ActionButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void setDisabledText(CharSequence text) {
        disabledText = text;
        setEnabled(isEnabled());
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        enabledText = text;
        super.setText(isEnabled() || disabledText == null ? text : disabledText, type);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (disabledText != null) {
            super.setText(enabled ? enabledText : disabledText, BufferType.NORMAL);
        }
    }
}
