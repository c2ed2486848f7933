/*
 * Caps a FrameLayout's measured width and height by shrinking the size in each incoming measure
 * spec before normal measuring; changing a cap requests a new layout.
 */
package com.syrovio.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * FrameLayout whose measured size can be capped by an optional maximum width and height.
 */
public class BoundedFrameLayout extends FrameLayout
{
    /**
     * Integer.MAX_VALUE means no cap; clampSpec then passes the spec through untouched.
     */
    private int maxWidth = Integer.MAX_VALUE;
    private int maxHeight = Integer.MAX_VALUE;

    public BoundedFrameLayout(Context context)
    {
        super(context);
    }

    public BoundedFrameLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    private int clampSpec(int spec, int max)
    {
        if (max == Integer.MAX_VALUE)
        {
            return spec;
        }

        int mode = View.MeasureSpec.getMode(spec);
        // The mode is kept and only the size shrinks: AT_MOST 800 with max 500 becomes AT_MOST
        // 500.
        int size = Math.min(View.MeasureSpec.getSize(spec), max);

        return View.MeasureSpec.makeMeasureSpec(size, mode);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int clampedWidth = clampSpec(widthMeasureSpec, maxWidth);
        int clampedHeight = clampSpec(heightMeasureSpec, maxHeight);

        super.onMeasure(clampedWidth, clampedHeight);
    }

    @Override
    public boolean performClick()
    {
        return super.performClick();
    }

    public void setMaxHeight(int height)
    {
        // An unchanged value skips requestLayout and its layout pass; passing Integer.MAX_VALUE
        // removes the cap.
        if (maxHeight == height)
        {
            return;
        }

        maxHeight = height;

        requestLayout();
    }

    public void setMaxWidth(int width)
    {
        if (maxWidth == width)
        {
            return;
        }

        maxWidth = width;

        requestLayout();
    }
}
