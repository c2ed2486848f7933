/*
 * Draws a like count next to a like glyph and restyles both through updateLikes. At zero likes the
 * count is hidden and the glyph is plain and faint. Otherwise the count is shown, with a brighter
 * selected glyph when the viewer liked the item or a faint active glyph when not.
 */
package com.syrovio.docs;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.syrovio.model.Colors;
import com.syrovio.core.DisplayMetrics;
import com.syrovio.core.Typefaces;
import com.syrovio.quip.R;

/**
 * Encapsulates the "like" icon and the count of likes to its left.
 */
public class LikeButton extends LinearLayout
{
    private final ImageView _like;
    private final TextView _countView;
    
    /**
     * These start at 0 and false, which matches the look the constructor builds, so a first call
     * of updateLikes(0, false) changes nothing.
     */
    private int _count;
    private boolean _likedByMe;

    public LikeButton(Context context)
    {
        this(context, null);
    }

    public LikeButton(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public LikeButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        
        // Make the count view.
        _countView = new TextView(context);
        // The layout editor preview gets a fixed light Roboto instead of the density-dependent
        // lookup.
        _countView.setTypeface(isInEditMode() ? Typefaces.Roboto.kLight : Typefaces.getDpiDependentRoboto());
        _countView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        _countView.setTextColor(Colors.ACTIVITY_LOG_LIKES_TEXT);
        _countView.setVisibility(View.GONE);
        
        // Make the like view.
        _like = new ImageView(context);
        _like.setImageResource(R.drawable.glyph_like);
        _like.setAlpha(0.22f);

        // Set up our layout.
        setPadding(
            DisplayMetrics.dp2px(2), DisplayMetrics.dp2px(5), 
            DisplayMetrics.dp2px(5), DisplayMetrics.dp2px(5));
        addView(_countView);
        addView(_like);
    }

    public void updateLikes(int count, boolean likedByMe)
    {
        // Skips all view work when neither value has changed.
        if (_count != count || _likedByMe != likedByMe)
        {
            _count = count;
            _likedByMe = likedByMe;
            
            // A negative count makes Guava throw IllegalArgumentException.
            Preconditions.checkArgument(count >= 0);
            if (count > 0)
            {
                _countView.setText(Integer.toString(count));
                _countView.setVisibility(VISIBLE);
                if (likedByMe)
                {
                    _like.setImageResource(R.drawable.glyph_like_selected);
                    _like.setAlpha(0.8f);
                }
                else
                {
                    _like.setImageResource(R.drawable.glyph_like_active);
                    _like.setAlpha(0.22f);
                }
            }
            else
            {
                // With no likes, likedByMe is ignored: the count is hidden and the plain glyph is
                // shown.
                _countView.setVisibility(GONE);
                _like.setImageResource(R.drawable.glyph_like);
                _like.setAlpha(0.22f);
            }
        }
    }

}
