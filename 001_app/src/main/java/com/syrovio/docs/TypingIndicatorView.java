/*
 * A vertical LinearLayout with three rows. A header with an icon and title shows while the bound
 * list is empty; otherwise a localized typing text shows, along with a stack of up to six
 * overlapping avatars followed by a bubble and animated dots. bind sets the title, stores the
 * users, fills the text and avatars, moves the bubble and dots to follow the last avatar, and then
 * toggles visibility and padding. onComplete, the photo-cache callback, re-applies the avatars
 * from the stored list, so bind must have run first.
 */
package com.syrovio.docs;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syrovio.model.ContactPhotoCache;
import com.syrovio.model.UserModel;
import app.ui3.ScreenDensity;
import app.ui3.ViewDimens;
import app.config.DimenIds;
import app.config.DrawableIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.text3.LocalizedStrings;
import app.text3.TypefaceRegistry;
import app.config.ColorResources;
import com.google.common.collect.Lists;
import app.ui.util.ViewUtils;
import app.ui2.RoundedBitmaps;

import java.util.Iterator;
import java.util.List;

/**
 * View shown for typing users: a header row with a title while nobody is typing,
 * otherwise the names and avatars of the users who are typing.
 */
public class TypingIndicatorView extends LinearLayout implements ContactPhotoCache.LoadCallback {

    private final TextView titleView;
    private final LinearLayout headerRow;
    private ViewGroup typingRow;
    private TextView typingText;
    private FrameLayout avatarStack;
    private ImageView[] avatars;
    private ImageView avatarHighlight;
    private ImageView typingAnimation;
    /**
     * Last list passed to bind; onComplete reads it to refresh avatars.
     */
    private List typingUsers;

    public TypingIndicatorView(Context context) {
        super(context);
        setOrientation(VERTICAL);

        ImageView typingImage = new ImageView(context);
        typingImage.setImageResource(DrawableIds.typingIcon);
        typingImage.setPadding(0, ScreenDensity.dpToPx(3), 0, 0);

        titleView = new TextView(context);
        titleView.setTypeface(TypefaceRegistry.SystemFonts.lightRegular);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setTextColor(ColorResources.typingTitle);
        titleView.setPadding(ScreenDensity.dpToPx(4), 0, 0, 0);

        headerRow = new LinearLayout(context);
        headerRow.setOrientation(HORIZONTAL);
        headerRow.addView(typingImage);
        headerRow.addView(titleView);

        // Inflated without a parent and attached later by addView.
        typingRow = (ViewGroup)inflate(context, IdResources.typingRow, null);
        typingText = (TextView)typingRow.findViewById(ResourceIds.typingText);

        avatarStack = new FrameLayout(context);

        // Avatars overlap: each is shifted 12dp right of the previous, so the sixth (i=5) starts
        // at 60dp. 35dp is the bubble's offset before bind runs.
        final int avatarRight = 12;
        final int avatarMarginTop = 7;
        final int avatarMarginBottom = 2;
        final int avatarWidth = 35;
        // Six slots, so users beyond the sixth get no avatar.
        avatars = new ImageView[6];
        for (int i = 0; i < avatars.length; i++) {
            final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.START | Gravity.BOTTOM);
            params.leftMargin = ScreenDensity.dpToPx(avatarRight * i);
            params.topMargin = ScreenDensity.dpToPx(avatarMarginTop);
            params.bottomMargin = ScreenDensity.dpToPx(avatarMarginBottom);
            avatars[i] = new ImageView(context);
            avatars[i].setLayoutParams(params);
            avatars[i].setVisibility(GONE);
            avatarStack.addView(avatars[i]);
        }

        avatarHighlight = new ImageView(context);
        avatarHighlight.setBackgroundResource(DrawableIds.typingBubble);
        final FrameLayout.LayoutParams highlightParams = new FrameLayout.LayoutParams(ScreenDensity.dpToPx(58),
                ScreenDensity.dpToPx(37),
                Gravity.START | Gravity.BOTTOM);
        // 35dp matches bind's formula for a single avatar.
        highlightParams.leftMargin = ScreenDensity.dpToPx(avatarWidth);
        avatarHighlight.setLayoutParams(highlightParams);
        avatarStack.addView(avatarHighlight);

        typingAnimation = new ImageView(context);
        typingAnimation.setBackgroundResource(DrawableIds.typingDotsAnimation);
        AnimationDrawable typingAnimationDrawable = (AnimationDrawable)typingAnimation.getBackground();
        // The dots animation starts once and keeps running; it is hidden only through the
        // avatarStack's visibility.
        typingAnimationDrawable.start();
        final FrameLayout.LayoutParams animParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.BOTTOM);
        // 41dp is 35 plus the 6dp inset that bind also applies.
        animParams.leftMargin = ScreenDensity.dpToPx(41);
        typingAnimation.setLayoutParams(animParams);
        avatarStack.addView(typingAnimation);

        avatarStack.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                                                                 FrameLayout.LayoutParams.WRAP_CONTENT));

        addView(headerRow);
        addView(typingRow);
        addView(avatarStack);
    }

    /**
     * accounts must be non-null; an empty list means nobody is typing.
     */
    public void bind(String label, List accounts) {
        titleView.setText(label);
        typingUsers = accounts;
        final boolean isVisible = typingUsers.size() != 0;

        if (isVisible) {
            List typingNames = Lists.newArrayList();
            Iterator iter = accounts.iterator();
            while (iter.hasNext()) {
            	UserModel user = (UserModel)iter.next();
                // The current user is left out of the names but still gets an avatar, because the
                // avatar slots index the full list.
                if (!user.isCurrentUser()) {
                    typingNames.add(user.getTitle());
                }
            }
            typingText.setText(LocalizedStrings.getKindMessage(LocalizedStrings.StringKind.TYPING, false,
                    typingNames));


            for (int i = 0; i < avatars.length; i++) {
                if (i < accounts.size()) {
                    final UserModel user = (UserModel)accounts.get(i);
                    // Passing this as the callback makes onComplete run when a photo finishes
                    // loading.
                    final Drawable d = RoundedBitmaps.toRoundedDrawable(getResources(), user.loadIcon(35, this));
                    avatars[i].setImageDrawable(d);
                    avatars[i].setVisibility(VISIBLE);
                } else {
                    avatars[i].setVisibility(GONE);

                }
            }

            int avatarCount = Math.min(accounts.size(), avatars.length);
            // The bubble sits just after the last visible avatar. For example, 3 users give
            // 35+24=59dp, and more than six users cap it at 95dp.
            final int highlightOffset = ScreenDensity.dpToPx(35 + (avatarCount-1) * 12);
            final FrameLayout.LayoutParams highlightParams = (FrameLayout.LayoutParams) avatarHighlight.getLayoutParams();
            highlightParams.leftMargin = highlightOffset;
            avatarHighlight.setLayoutParams(highlightParams);

            final FrameLayout.LayoutParams animationParams = (FrameLayout.LayoutParams) typingAnimation.getLayoutParams();
            // The dots sit 6dp inside the bubble.
            animationParams.leftMargin = highlightOffset + ScreenDensity.dpToPx(6);
            typingAnimation.setLayoutParams(animationParams);
        }

        // The header row and the typing rows are shown mutually exclusively.
        headerRow.setVisibility(ViewUtils.toVisibility(!isVisible));
        typingRow.setVisibility(ViewUtils.toVisibility(isVisible));
        avatarStack.setVisibility(ViewUtils.toVisibility(isVisible));
        final int topPadding = DimenIds.typingIndicatorPadding;
        final int midPadding = DimenIds.typingIndicatorActivePaddingTop;
        // Only the second padding argument depends on isVisible, switching to the active dimen
        // while anyone is typing.
        ViewDimens.setPaddingFromDimens(this,
                topPadding,
                isVisible ? midPadding : topPadding,
                topPadding,
                DimenIds.typingIndicatorPaddingBottom);
    }

    @Override
    public void onComplete() {
        // Refreshes drawables only for the first min(size, 6) users and leaves visibility as bind
        // set it; passing this again lets further loads call back.
        for (int i = 0; i < Math.min(typingUsers.size(), avatars.length); i++) {
            final UserModel user = (UserModel)typingUsers.get(i);
            final Drawable d = RoundedBitmaps.toRoundedDrawable(getResources(), user.loadIcon(35, this));
            avatars[i].setImageDrawable(d);

        }

    }

}
