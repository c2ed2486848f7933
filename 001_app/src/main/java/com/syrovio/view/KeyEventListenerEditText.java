package com.syrovio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class KeyEventListenerEditText extends AppCompatEditText
{
    private KeyListener2 delegate;

    public interface KeyListener2
    {
        /**
         * Allow handling of certain physical button presses.  Returns whether the supplied
         * KeyEvent was fully handled.  If false, will delegate behavior to the normal button
         * handling.
         */
        public boolean onKeyEvent(KeyEvent event);
    }

    public KeyEventListenerEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Runs before the input method sees the key, so the delegate can act on keys the keyboard
     * would consume. A true result skips super.
     */
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event)
    {
        if ((delegate != null && delegate.onKeyEvent(event)) ||
            super.dispatchKeyEventPreIme(event))
        {
            return true;
        }

        return false;
    }

    /**
     * Passing null restores default key handling.
     */
    public void setDelegate(KeyListener2 listener)
    {
        delegate = listener;
    }
}
