/*
 * Builds a vertical footer for a message list that shows either a read-by line or, while users are
 * typing, a typing sentence plus a row of up to six round profile icons followed by an animated
 * "..." bubble. The constructor creates all three sections once, and update fills them from the
 * given users and switches which sections are visible. Profile pictures are requested with this
 * view as the cache listener, so when a picture arrives loadedPicture redraws the icons from the
 * list stored by the last update.
 */
package com.syrovio.docs;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.common.collect.Lists;
import com.syrovio.core.android.Dimens;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Typefaces;
import com.syrovio.model.Colors;
import com.syrovio.model.DbUser;
import com.syrovio.model.ProfilePictureCache;
import com.syrovio.quip.R;
import com.syrovio.ui.ProfilePicture;
import com.syrovio.view.Views;

import java.util.List;

public class MessagesFooterView extends LinearLayout implements ProfilePictureCache.Listener {

    private final LinearLayout _readBy;
    private final TextView _readByText;
    private ViewGroup _typingInfo;
    private TextView _info;
    private FrameLayout _presenceArea;
    private ImageView[] _presenceViews;
    private ImageView _bubble;
    private ImageView _bubbleForeground;

    /**
     * Users passed to the latest update call; loadedPicture reads this list back to rebuild the
     * icons.
     */
    private List<DbUser> _messagingUsers;

    public MessagesFooterView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);

        // The read-by row is a read-indicator image followed by text, 4dp apart.
        ImageView readIndicator = new ImageView(context);
        readIndicator.setImageResource(R.drawable.inline_read_indicator);
        readIndicator.setPadding(0, DisplayMetrics.dp2px(3), 0, 0);
        _readByText = new TextView(context);
        _readByText.setTypeface(Typefaces.Roboto.LIGHT);
        _readByText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        _readByText.setTextColor(Colors.ACTIVITY_LOG_READ_STATE);
        _readByText.setPadding(DisplayMetrics.dp2px(4), 0, 0, 0);
        _readBy = new LinearLayout(context);
        _readBy.setOrientation(HORIZONTAL);
        _readBy.addView(readIndicator);
        _readBy.addView(_readByText);

        _typingInfo = (ViewGroup) LinearLayout.inflate(context, R.layout.oal_typing_info, null);
        _info = (TextView) _typingInfo.findViewById(R.id.typing_info_text);

        _presenceArea = new FrameLayout(context);

        // Generate presence icons.
        _presenceViews = new ImageView[6];
        for (int i = 0; i < _presenceViews.length; i++) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.START | Gravity.BOTTOM
            );
            // Icons overlap in 12dp steps from the left edge: icon 0 sits at 0dp and icon 5 at
            // 60dp. All start hidden until update shows them.
            params.leftMargin = DisplayMetrics.dp2px(12 * i);
            params.topMargin = DisplayMetrics.dp2px(7);
            params.bottomMargin = DisplayMetrics.dp2px(2);
            _presenceViews[i] = new ImageView(context);
            _presenceViews[i].setLayoutParams(params);
            _presenceViews[i].setVisibility(GONE);
            _presenceArea.addView(_presenceViews[i]);
        }

        // Generate "..." bubble.
        _bubble = new ImageView(context);
        _bubble.setBackgroundResource(R.drawable.chat_bubble);
        FrameLayout.LayoutParams bubbleParams = new FrameLayout.LayoutParams(
                DisplayMetrics.dp2px(58),
                DisplayMetrics.dp2px(37),
                Gravity.START | Gravity.BOTTOM
        );
        // The initial 35dp, and the foreground's 41dp, match the positions update computes for a
        // single typing user.
        bubbleParams.leftMargin = DisplayMetrics.dp2px(35);
        _bubble.setLayoutParams(bubbleParams);
        _presenceArea.addView(_bubble);

        _bubbleForeground = new ImageView(context);
        _bubbleForeground.setBackgroundResource(R.drawable.chat_typing_indicator);
        // The cast requires the chat_typing_indicator background to be an AnimationDrawable. The
        // animation is started once, here.
        AnimationDrawable drawable = (AnimationDrawable) _bubbleForeground.getBackground();
        drawable.start();
        FrameLayout.LayoutParams bubbleDrawableParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.BOTTOM
        );
        bubbleDrawableParams.leftMargin = DisplayMetrics.dp2px(41);
        _bubbleForeground.setLayoutParams(bubbleDrawableParams);
        _presenceArea.addView(_bubbleForeground);

        FrameLayout.LayoutParams presenceAreaParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        _presenceArea.setLayoutParams(presenceAreaParams);

        // Child order sets the vertical stacking: read-by row, typing text, then the icon area.
        addView(_readBy);
        addView(_typingInfo);
        addView(_presenceArea);
    }

    /**
     * readByStr always replaces the read-by text, even while it is hidden because someone is
     * typing. An empty list means no one is typing: only the read-by row is shown, and the icons
     * and bubble keep their earlier state.
     */
    public void update(String readByStr, final List<DbUser> messagingUsers) {
        _readByText.setText(readByStr);
        _messagingUsers = messagingUsers;
        boolean someoneTyping = messagingUsers.size() != 0;
        if (someoneTyping) {
            List<String> userNames = Lists.newArrayList();
            for (DbUser user : messagingUsers) {
                // Users still loading are left out of the typing sentence but still get a presence
                // icon below, since icons match the full list by index.
                if (!user.isLoading()) {
                    userNames.add(user.getName());
                }
            }

            _info.setText(Localization.localizedActionList(Localization.Action.TYPING, false, userNames));
            // Only the first six users get icons, while later ones still count in the sentence if
            // loaded. Views left over from a longer earlier list are hidden.
            for (int i = 0; i < _presenceViews.length; i++) {
                if (i < messagingUsers.size()) {
                    DbUser messagingUser = messagingUsers.get(i);
                    Drawable drawable = ProfilePicture.createRoundedDrawable(getResources(),
                            messagingUser.getProfilePicture(35, this));
                    _presenceViews[i].setImageDrawable(drawable);
                    _presenceViews[i].setVisibility(View.VISIBLE);
                } else {
                    _presenceViews[i].setVisibility(View.GONE);
                }
            }

            // Move the "..." bubble as the number of presence icons changes.
            int bubbleLeftMargin = DisplayMetrics.dp2px(35 + 12 * (Math.min(messagingUsers.size(), 6) - 1));
            FrameLayout.LayoutParams bubbleParams =
                    (FrameLayout.LayoutParams) _bubble.getLayoutParams();
            // The bubble sits 35dp past the last visible icon's start. With 3 users the last icon
            // is at 24dp, so the bubble goes to 59dp. With 8 users the count caps at 6, giving
            // 95dp.
            bubbleParams.leftMargin = bubbleLeftMargin;
            _bubble.setLayoutParams(bubbleParams);

            FrameLayout.LayoutParams bubbleDrawableParams =
                    (FrameLayout.LayoutParams) _bubbleForeground.getLayoutParams();
            // The dots stay 6dp inside the bubble, keeping the constructor's 35/41dp offset.
            bubbleDrawableParams.leftMargin = bubbleLeftMargin + DisplayMetrics.dp2px(6);
            _bubbleForeground.setLayoutParams(bubbleDrawableParams);
        }
        // Exactly one of the read-by row and the typing sections is visible at a time.
        _readBy.setVisibility(Views.visible(!someoneTyping));
        _typingInfo.setVisibility(Views.visible(someoneTyping));
        _presenceArea.setVisibility(Views.visible(someoneTyping));
        // Top padding switches to the typing-specific dimension while someone is typing, and
        // bottom padding is zero in both cases.
        Dimens.padding(this,
                R.dimen.oal_activity_log_margin,
                someoneTyping ? R.dimen.oal_activity_log_item_vertical_margin_typing : R.dimen.oal_activity_log_margin,
                R.dimen.oal_activity_log_margin,
                R.dimen.zero);
    }

    /**
     * Called back when a requested picture is ready. It re-requests the picture of every user with
     * an icon slot and refreshes every icon, not only the one that loaded. Visibility is left
     * untouched, so icons hidden by update stay hidden.
     */
    @Override
    public void loadedPicture() {
        for (int i = 0; i < Math.min(_messagingUsers.size(), _presenceViews.length); i++) {
            DbUser messagingUser = _messagingUsers.get(i);
            Drawable drawable = ProfilePicture.createRoundedDrawable(getResources(),
                    messagingUser.getProfilePicture(35, this));
            _presenceViews[i].setImageDrawable(drawable);
        }
    }
}
