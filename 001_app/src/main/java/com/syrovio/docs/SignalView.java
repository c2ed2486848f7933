package com.syrovio.docs;

import app.proto.ChangeLog;
import app.config.DrawableIds;
import app.config.ResourceIds;
import app.config.StringIds;
import app.ui2.AvatarImageViews;
import app.ui2.RoundedBitmaps;
import app.ui.util.ThemeUtils;
import com.syrovio.core.util.Dates;
import com.syrovio.model.ContactPhotoCache;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadRecord;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row showing a thread record's avatar, name, time, unread dot and highlight. It rebinds when the
 * root object's signal time changes.
 */
public class SignalView extends LinearLayout implements ContactPhotoCache.LoadCallback, ModelItem.ItemCallback {
    private ImageView avatarView;
    private TextView nameView;
    private TextView timeView;
    private ImageView unreadBadge;
    private ThreadRecord item;
    private long sinceTime;
    private long lastSignal;

    public SignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * INVISIBLE keeps the view's layout space, so rows do not shift when the dot toggles.
     */
    private int visibilityOf(boolean value) {
        return value ? View.VISIBLE : View.INVISIBLE;
    }

    /**
     * Rebinds only when the root's signal time differs from the last bound value. A change to the
     * since time alone does not trigger a rebind.
     */
    @Override
    public void accept(com.google.protobuf.ByteString id) {
        DocumentSyncer syncer = ModelStore.getSyncer(item.getParentKey());
        long signal = ((ChangeLog.RootData) syncer.getRootObject().getProto2()).getSignalTime();
        long since = ((ChangeLog.RootData) syncer.getRootObject().getProto2()).getSinceTime();
        if (signal != lastSignal) {
            bindSignal(item, since, signal);
            invalidate();
        }
    }

    /**
     * Avatar precedence: a custom badge tinted by count > 0, then child avatars, then a 45-size
     * member bitmap, then the group default. Requires onFinishInflate to have run.
     */
    public void bindSignal(ThreadRecord item, long sinceTime, long lastSignal) {
        if (!item.isLoading() && item.hasCustomBadge()) {
            avatarView.setImageResource(DrawableIds.badge);
            avatarView.setColorFilter(getResources().getColor(((ChangeLog.RecordData) item.getProto2()).getCount() > 0 ? StringIds.badge_active : StringIds.badge_idle));
        } else if (item.getChildren().size() > 0) {
            AvatarImageViews.setAvatarImagesDefault(avatarView, item.getChildren(), true, true);
        } else if (item.getMemberIds().size() > 0) {
            Bitmap bitmap = item.getBitmap(45, this);
            avatarView.setImageDrawable(RoundedBitmaps.toRoundedDrawable(getResources(), bitmap));
        } else {
            avatarView.setImageResource(DrawableIds.group_avatar);
        }
        nameView.setText(item.getSpannedText());
        timeView.setText(Dates.label(item.getTimestamp(), Dates.TimeLabelStyle.Relative));
        unreadBadge.setImageResource(DrawableIds.unread_dot);
        Drawable border = ContextCompat.getDrawable(getContext(), ThemeUtils.getThemeResourceId(getContext(), android.R.attr.selectableItemBackground));
        // The dot shows when the record is unseen at lastSignal. The highlight shows when it has
        // entries newer than sinceTime.
        unreadBadge.setVisibility(visibilityOf(item.isUnseenAt(lastSignal)));
        if (item.hasNewerThan(sinceTime)) {
            setBackgroundResource(DrawableIds.highlight_background);
        } else {
            setBackground(border);
        }
        // Listen for changes to the root object.
        DocumentSyncer syncer = ModelStore.getSyncer(item.getParentKey());
        syncer.addObjectListener(this, syncer.getRootObject().getParentKey());
        // Stored so accept and onComplete can rebind with the same arguments.
        this.item = item;
        this.sinceTime = sinceTime;
        this.lastSignal = lastSignal;
    }

    @Override
    public void onComplete() {
        bindSignal(item, sinceTime, lastSignal);
        invalidate();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.avatarView = (ImageView) findViewById(ResourceIds.avatar);
        this.nameView = (TextView) findViewById(ResourceIds.name);
        this.timeView = (TextView) findViewById(ResourceIds.time);
        this.unreadBadge = (ImageView) findViewById(ResourceIds.unread_badge);
    }
}
