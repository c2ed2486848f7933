/*
 * Adapts autocomplete entries into RecyclerView rows for a mention toolbar. The constructor fixes
 * a tile width from the screen width, getItemViewType picks a layout for each position,
 * onCreateViewHolder inflates it and attaches a click handler, and bindMention fills in icons,
 * avatars, emoji and titles. Clicks report the entry's type and id string to the listener given
 * through setListener, and a completed contact photo load rebinds every row.
 */
package com.syrovio.docs;

import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;
import app.config.DimenIds;
import app.config.DrawableIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.text3.Emoji;
import app.ui2.AvatarImageViews;
import app.ui2.RoundedBitmaps;
import app.ui3.ScreenDensity;
import app.ui3.ViewDimens;

import com.syrovio.model.ContactPhotoCache;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ModelStore;
import com.syrovio.model.UserModel;

import java.util.Collections;
import java.util.List;

class MentionAdapter extends RecyclerView.Adapter implements ContactPhotoCache.LoadCallback
{
    /**
     * Smallest tile width in pixels, used to decide how many fixed-width tiles fit across the
     * screen.
     */
    private static final int minItemWidth = ScreenDensity.dpToPx(64.0F);

    private final List items;
    private final int itemWidth;
    private MentionToolbar.MentionClickListener listener;

    public MentionAdapter(final List items, final Context context)
    {
        // The list is kept by reference, so later changes to it show up once the adapter is
        // notified.
        Preconditions.checkArgument(items != null);
        this.items = items;

        final WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

        final Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);

        // Worked example: on a 1080px screen where 64dp is 192px, 5 tiles fit; 6 tiles would need
        // 1152px, so each tile gets 1080/5 = 216px. On a 1440px screen 6 tiles fit, so each gets
        // 1440/6 = 240px.
        int width = point.x;
        final int numItems = width / minItemWidth;
        if (minItemWidth * 6 > width) {
            width = width / numItems;
        } else {
            width = width / 6;
        }

        itemWidth = width;
    }

    public void bindMention(final MentionViewHolder holder, final int position)
    {
        final AutocompleteEntry entry = (AutocompleteEntry)items.get(position);
        // Type 0 rows are command tiles with an icon above the title; the other types use the
        // avatar and name layout.
        if (getItemViewType(position) == 0) {
            int icon;
            // Gravity is first reset to the layout's original value, because a recycled holder may
            // still carry the CENTER set for a command without an icon.
            holder.nameText.setGravity(holder.nameGravity);
            if (entry.isImageSection()) {
                icon = DrawableIds.iconImage;
            } else if (entry.isVideoSection()) {
                icon = DrawableIds.iconVideo;
            } else if (entry.isSpreadsheetSection()) {
                icon = DrawableIds.iconSpreadsheet;
            } else if (entry.isSpreadsheetTableSection()) {
                icon = DrawableIds.iconSpreadsheet;
            } else if (entry.isChecklistCommand()) {
                icon = DrawableIds.iconChecklist;
            } else if (entry.isPeopleList()) {
                icon = DrawableIds.iconPeople;
            } else if (entry.isDocumentList()) {
                icon = DrawableIds.iconDocument;
            } else if (entry.isLinkCommand()) {
                icon = DrawableIds.iconLink;
            } else if (entry.isCodeCommand()) {
                icon = DrawableIds.iconCode;
            } else if (entry.isHorizontalRuleCommand()) {
                icon = DrawableIds.iconRule;
            } else if (entry.isPageBreakCommand()) {
                icon = DrawableIds.iconRule;
            } else if (entry.isFormulaCommand()) {
                icon = DrawableIds.iconFormula;
            } else {
                // A command matching none of the checks gets no icon and a centered title.
                icon = 0;
                holder.nameText.setGravity(Gravity.CENTER);
            }
            // The icon goes in the top drawable slot; 0 means no drawable.
            holder.nameText.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
            holder.nameText.setText(entry.getTitle());
        } else {
            String name = null;
            ImageView targetView = holder.avatar;
            // Contacts and the current user get a real avatar, looked up by entry id in the syncer
            // for the view's context; if no user is found, the avatar view keeps its previous
            // state.
            if (entry.isContact() || entry.isCurrentUser()) {
                final DocumentSyncer syncer = ModelStore.getSyncerForContext(holder.itemView.getContext());
                final UserModel user = (UserModel)syncer.getObjectWrapper(entry.getEntryId());
                if (user != null) {
                    int dimen = ViewDimens.getDimenPixelSize(DimenIds.avatarSize);
                    AvatarImageViews.setAvatarImages(targetView, Collections.singletonList(user), dimen, true, true);
                    targetView.setVisibility(View.VISIBLE);
                    ((ViewGroup.MarginLayoutParams) targetView.getLayoutParams()).leftMargin = ScreenDensity.dpToPx(8.0F);
                    ((ViewGroup.MarginLayoutParams) targetView.getLayoutParams()).rightMargin = ScreenDensity.dpToPx(4.0F);
                }
                name = entry.getTitle();
            } else if (entry.isCompanyMember()) {
                // Company members show a rounded placeholder picture instead of a loaded photo.
                targetView.setImageDrawable(RoundedBitmaps.toRoundedDrawable(targetView.getResources(),
                    ContactPhotoCache.getInstance().getPlaceholder(35)));
                targetView.setVisibility(View.VISIBLE);
                name = entry.getTitle();
            } else if (entry.getIconRes() > 0) {
                ((ViewGroup.MarginLayoutParams) targetView.getLayoutParams()).leftMargin = ScreenDensity.dpToPx(4.0F);
                ((ViewGroup.MarginLayoutParams) targetView.getLayoutParams()).rightMargin = 0;
                // Entries with their own icon resource use a smaller left margin and no right
                // margin, set just above, which overwrites margins a contact row may have left on
                // a recycled view.
                targetView.setImageResource(entry.getIconRes());
                targetView.setVisibility(View.VISIBLE);
                name = entry.getTitle();
            } else if (entry.isEmoji()) {
                // The entry id, read as UTF-8, names the emoji; an unknown name falls back to a
                // fixed default character.
                String emoji = Emoji.getUnicodeForName(entry.getEntryId().toStringUtf8());
                if (emoji == null) {
                    emoji = "\uD83D\uDE00";
                }
                holder.emojiText.setText(emoji);
                name = entry.getTitle();
            } else {
                // Any other entry clears and hides the avatar, so a recycled view shows none.
                targetView.setImageResource(0);
                targetView.setVisibility(View.GONE);
                name = entry.getTitle();
            }

            holder.nameText.setText(name);
        }
    }

    @Override
    public MentionAdapter.MentionViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType)
    {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = null;
        // Types 1, 2 and 4 share the item layout and type 3 uses the header layout; only type 0
        // gets the fixed width computed in the constructor. Unknown types throw.
        switch (viewType) {
            case 0: {
                view = inflater.inflate(IdResources.layoutMentionFixedWidth, viewGroup, false);
                view.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
                break;
            }
            case 1: {
                view = inflater.inflate(IdResources.layoutMentionItem, viewGroup, false);
                break;
            }
            case 2: {
                view = inflater.inflate(IdResources.layoutMentionItem, viewGroup, false);
                break;
            }
            case 3: {
                view = inflater.inflate(IdResources.layoutMentionHeader, viewGroup, false);
                break;
            }
            case 4: {
                view = inflater.inflate(IdResources.layoutMentionItem, viewGroup, false);
                break;
            }
            default: {
                throw new IllegalArgumentException("Invalid mention view type");
            }
        }

        final MentionViewHolder holder = new MentionViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The position is read at click time rather than captured at creation, because the
                // holder is reused for other positions; setListener must have been called before
                // any click arrives.
                final int position = holder.getLayoutPosition();
                final AutocompleteEntry entry = (AutocompleteEntry)items.get(position);
                listener.onMentionClick(entry.getType(), entry.getEntryId().toStringUtf8());
            }
        });
        return holder;
    }

    public void setListener(final MentionToolbar.MentionClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onComplete()
    {
        // Called when contact photos finish loading; rebinding all rows lets the avatars pick up
        // the new images.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public long getItemId(final int position)
    {
        // Ids equal positions, so an entry's id changes if entries before it are added or removed.
        return position;
    }

    // Type 0 (fixed-width command tiles) is used only when every entry is a command that is not the everyone notifier.
    @Override
    public int getItemViewType(final int position)
    {
        // The scan returns at the first entry that is not a plain command and then classifies only
        // the requested position: commands give 2, thread-like entries 1, emoji 3, and anything
        // else 4. Each call walks the list, so the cost grows with its size.
        for (int i = 0; i < getItemCount(); ++i) {
            if ((!((AutocompleteEntry)items.get(i)).isCommand() || ((AutocompleteEntry)items.get(i)).isEveryoneNotifier())) {
                final AutocompleteEntry entry = (AutocompleteEntry)items.get(position);
                if (entry.isCommand()) {
                    return 2;
                }
                if (entry.isThreadLike()) {
                    return 1;
                }
                if (entry.isEmoji()) {
                    return 3;
                }
                return 4;
            }
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        bindMention((MentionViewHolder)holder, position);
    }

    /**
     * Holds the views of any mention layout; avatar and emojiText stay null in layouts that lack
     * those views.
     */
    public static class MentionViewHolder extends RecyclerView.ViewHolder
    {
        protected ImageView avatar;
        protected TextView nameText;
        protected TextView emojiText;
        protected int nameGravity;

        public MentionViewHolder(final View view)
        {
            super(view);
            final View avatarView = view.findViewById(ResourceIds.avatarImage);
            if (avatarView != null) {
                avatar = (ImageView)avatarView;
            }
            nameText = (TextView)view.findViewById(ResourceIds.nameText);
            // Captures the layout's own gravity so bindMention can restore it after centering a
            // title.
            nameGravity = nameText.getGravity();
            final View emojiView = view.findViewById(ResourceIds.emojiText);
            if (emojiView != null) {
                emojiText = (TextView)emojiView;
            }
        }
    }
}
