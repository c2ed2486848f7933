package com.syrovio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class InterceptingFrameLayout extends FrameLayout
{
    private TouchListener listener;

    public interface TouchListener
    {
        /**
         * Allow handling of certain touch events.  Returns whether the supplied MotionEvent was
         * fully handled.  If false, will delegate behavior to the normal touch event handling.
         */
        public boolean onIntercept(MotionEvent event);
    }

    public InterceptingFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * The listener is asked first. If it returns true, super is never called and the gesture is
     * taken from the child views.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event)
    {
        if ((listener != null && listener.onIntercept(event)) ||
            super.onInterceptTouchEvent(event))
        {
            return true;
        }

        return false;
    }

    @Override
    public boolean performClick()
    {
        return super.performClick();
    }

    /**
     * Passing null removes the listener and restores default interception.
     */
    public void setListener(TouchListener listener)
    {
        this.listener = listener;
    }
}
