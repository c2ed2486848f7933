package com.syrovio.docs;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrovio.model.Colors;
import com.syrovio.core.DisplayMetrics;
import com.syrovio.core.Typefaces;
import com.syrovio.quip.R;

/**
 * The description for the like button, showing just the like icon in an active
 * state plus some text to right. Like the like button, this icon does not
 * respond to clicks since it is only a description.
 */
public class LikesDescriptionView extends LinearLayout
{
    private final TextView _text;

    /**
     * Icon and alpha match the inactive state of LikeButton with likes present, so the description
     * looks like the button it explains.
     */
    public LikesDescriptionView(Context context)
    {
        super(context);

        setOrientation(LinearLayout.HORIZONTAL);
        ImageView like = new ImageView(context);
        like.setImageResource(R.drawable.glyph_like_active);
        like.setAlpha(0.22f);
        // The 3dp top padding on the icon and the 4dp gap before the text are fixed offsets
        // between the two views.
        like.setPadding(0, DisplayMetrics.dp2px(3), 0, 0);
        _text = new TextView(context);
        _text.setTypeface(Typefaces.getDpiDependentRoboto());
        _text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        _text.setTextColor(Colors.ACTIVITY_LOG_LIKES_TEXT);
        _text.setPadding(DisplayMetrics.dp2px(4), 0, 0, 0);
        addView(like);
        addView(_text);
    }
    
    public void setText(String text)
    {
        _text.setText(text);
    }

}
