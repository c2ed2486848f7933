/*
 * Turns a thread's ItemList into RecyclerView rows: one per message plus one trailing row.
 * getItemViewType maps each message's event type to a view type, onCreateViewHolder picks the
 * matching binder's holder, and onBindViewHolder fills it. Binding passes a flag that is true for
 * every message other than the highlighted one while a highlight is set. The trailing row shows
 * typing users, footer text or a label for the last message. The setters for the item list, typing
 * users and footer text recompute the cached count and refresh the whole list.
 */
package app.input;

import app.config.DrawableIds;
import app.config.ResourceIds;
import app.proto.ChangeLog;
import com.google.common.collect.Lists;
import com.syrovio.model.ItemList;
import com.syrovio.model.MessageItem;
import com.google.protobuf.ByteString;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Adapter for the messages of an annotation thread. */
public class CommentListAdapter extends RecyclerView.Adapter {
  /**
   * Host handed to MessageRowBinder rows; AnnotationFragment implements it.
   */
  public interface AdapterHost {
    MessageInputManager getPresenter();
    void openThread(ByteString id);
  }

  // View holder types.

  private static final int TYPE_LOADING_PLACEHOLDER = 0;
  private static final int TYPE_MESSAGE = 1;
  private static final int TYPE_SAVE_TEXT = 2;
  private static final int TYPE_TYPING = 3;
  private static final int TYPE_POLL_VOTE = 4;
  private static final int TYPE_STICKER = 5;
  private static final int TYPE_CREATE = 6;
  private static final int TYPE_DELETE = 7;
  private static final int TYPE_ADD = 8;
  private static final int TYPE_CHANGE = 9;
  private static final int TYPE_LABEL = 10;

  /**
   * Row count stored by updateCount and read back through getCachedCount.
   */
  private int itemCount;
  private String footerText;
  private ByteString highlightedId;
  /**
   * Passed only to MessageRowBinder, the binder used for loading and unrecognised rows.
   */
  private final boolean readOnly;

  @Nullable private AdapterHost listener;
  @Nullable private ItemList items;

  /**
   * Users shown in the typing row; a non-empty list takes the trailing row before any footer or
   * label.
   */
  private List pendingUsers = new ArrayList();

  /**
   * Notifies the adapter of changes to the items in the range and returns the
   * position of the start item when selecting, else -1.
   */
  public int findPosition(
      @Nullable ByteString startId, @Nullable ByteString endId, boolean select) {
    // Changes that fall inside the range need updating.
    for (ByteString id : Lists.newArrayList(startId, endId)) {
      // Both ends are refreshed, and an id not in the list gives -1 and is skipped. Equal start
      // and end ids notify the same row twice, and items must already be set.
      if (id != null) {
        int position = items.indexOfId(id);
        if (position >= 0) {
          notifyItemChanged(position);
        }
      }
    }

    int scrollTo = -1;
    // With the start id at index 2 and select true, this returns 2. A null start id or no
    // selection gives -1.
    if (select && startId != null) {
      scrollTo = items.indexOfId(startId);
    }
    return scrollTo;
  }

  /** Updates the highlighted item, notifying the adapter if there was a change. */
  public void setHighlighted(ByteString id) {
    // Objects.equal treats two nulls as equal, so clearing an absent highlight does nothing. Any
    // change refreshes all rows, since every row's flag depends on it.
    if (!Objects.equal(id, highlightedId)) {
      highlightedId = id;
      notifyDataSetChanged();
    }
  }

  /** Sets the items and notifies the adapter of changes. */
  void setItems(ItemList thread) {
    items = thread;
    updateCount();
    notifyDataSetChanged();
  }

  /** Sets the list of pending users and notifies the adapter of changes. */
  void setPendingUsers(Set users) {
    pendingUsers.clear();
    pendingUsers.addAll(users);
    updateCount();
    notifyDataSetChanged();
  }

  /** Sets the footer text and notifies the adapter of changes. */
  void setFooterText(String text) {
    // Unchanged text, null to null included, returns before any refresh.
    if ((this.footerText == null && text == null) ||
        (this.footerText != null && this.footerText.equals(text))) {
      return;
    }
    this.footerText = text;
    updateCount();
    notifyDataSetChanged();
  }

  /** Update the cached counts. */
  void updateCount() {
    this.itemCount = getItemCount();
  }

  @Override
  public int getItemCount() {
    // One trailing row follows the messages. For example, 3 messages give 4 rows: positions 0 to 2
    // are messages and 3 is the trailing row. Without a list there are no rows at all.
    return items != null ? 1 + items.getCount() : 0;
  }

  @Override
  public int getItemViewType(int position) {
    // Trailing-row priority is typing users, then footer text, then a label when messages exist.
    // An empty thread with neither gets TYPE_SAVE_TEXT with null text.
    if (position >= items.getCount()) {
      if (pendingUsers.size() > 0) {
        return TYPE_TYPING;
      }
      if (footerText != null) {
        return TYPE_SAVE_TEXT;
      }
      if (items.getCount() > 0) {
        // Otherwise show a label after the last item.
        return TYPE_LABEL;
      }
      return TYPE_SAVE_TEXT;
    }

    MessageItem item = (MessageItem) items.get(position);
    // Messages still loading, and event types not listed below, fall back to the placeholder row.
    if (item.isLoading()) {
      return TYPE_LOADING_PLACEHOLDER;
    }

    ChangeLog.DocumentView header = (ChangeLog.DocumentView) item.getProto2();
    switch (header.getEventType()) {
      case REMOVE_PEOPLE:
      case UNINVITE_EMAILS:
      case REMOVE_PEOPLE_BC:
        return TYPE_DELETE;

      case ADD_PERSON:
      case INVITE_EMAILS:
      case ADD_PEOPLE:
      case JOINED_THREAD:
      case ADD_PEOPLE_BC:
        return TYPE_ADD;

      case EDIT_DOCUMENT:
        return TYPE_MESSAGE;

      case CREATE_DOCUMENT:
        return TYPE_CREATE;

      case RENAME_DOCUMENT:
      case RENAME_THREAD:
      case DEPRECATED_CHANGE_DOCUMENT_OUTLINE:
      case CHANGE_LINK_SHARING:
      case CHANGE_DISABLE_EDITS:
        return TYPE_CHANGE;

      case FEEDBACK_POLL_VOTE:
        return TYPE_POLL_VOTE;

      case FEEDBACK_STICKER_RESPONSE:
        return TYPE_STICKER;

      default:
        return TYPE_LOADING_PLACEHOLDER;
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case TYPE_STICKER:
      case TYPE_CREATE:
      case TYPE_DELETE:
      case TYPE_ADD:
      case TYPE_CHANGE:
      case TYPE_POLL_VOTE:
        // These six types share one holder and differ only in the icon bound.
        return IconItemBinder.createHolder(parent);

      case TYPE_MESSAGE:
        return MessageItemBinder.createHolder(parent);

      case TYPE_TYPING:
        return TypingBinder.createHolder(parent);

      case TYPE_SAVE_TEXT:
        return TextBinder.createHolder(parent);

      case TYPE_LABEL:
        return LabelBinder.createHolder(parent);

      case TYPE_LOADING_PLACEHOLDER:
      default:
        return MessageRowBinder.createViewHolder(parent);
    }
  }

  /** Whether the tag is set to true. Useful with Views. */
  public static boolean isTagTrue(View view, final int tag) {
      // A missing tag counts as false, and a set tag must be a Boolean.
      return (view.getTag(tag) != null && (Boolean) view.getTag(tag));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    final int viewType = getItemViewType(position);
    MessageItem item;
    // Holders are reused, so both tags are reset before each bind to drop values from an earlier
    // row.
    holder.itemView.setTag(ResourceIds.tagItem, null);
    holder.itemView.setTag(ResourceIds.tagIsLabel, false);
    switch (viewType) {
      case TYPE_MESSAGE:
        item = (MessageItem) items.get(position);
        holder.itemView.setTag(ResourceIds.tagItem, item);
        // The flag is true only while some id is highlighted and this message isn't it.
        MessageItemBinder.bindMessage((MessageItemBinder.MessageViewHolder) holder, item,
            (highlightedId != null && !item.getItemId().equals(highlightedId)));
        break;

      case TYPE_STICKER:
      case TYPE_DELETE:
      case TYPE_ADD:
      case TYPE_CHANGE:
      case TYPE_CREATE:
      case TYPE_POLL_VOTE:
        item = (MessageItem) items.get(position);
        holder.itemView.setTag(ResourceIds.tagItem, item);
        IconItemBinder.bindIcon((IconItemBinder.IconViewHolder) holder, item, iconForViewType(viewType),
            (highlightedId != null && !item.getItemId().equals(highlightedId)));
        break;

      case TYPE_LABEL:
        // A label row appears only after at least one message, so it binds the message just before
        // it, the thread's last.
        Preconditions.checkArgument(position >= 1);
        item = (MessageItem) items.get(position - 1);
        holder.itemView.setTag(ResourceIds.tagIsLabel, true);
        LabelBinder.bindLabel((LabelBinder.LabelHolder) holder, item);
        break;

      case TYPE_TYPING:
        TypingBinder.bindTypingUsers((TypingBinder.TypingHolder) holder, pendingUsers);
        break;

      case TYPE_SAVE_TEXT:
        TextBinder.setText((TextBinder.TextHolder) holder, footerText);
        break;

      default:
        item = (MessageItem) items.get(position);
        holder.itemView.setTag(ResourceIds.tagItem, item);
        MessageRowBinder.bind((MessageRowBinder.ViewHolder) holder, item,
            (highlightedId != null && !item.getItemId().equals(highlightedId)), listener, readOnly);
        break;
    }
  }

  private int iconForViewType(int viewType) {
    // 0 marks a type with no icon, and checkState throws for it.
    int icon = 0;
    switch (viewType) {
      case TYPE_DELETE: icon = DrawableIds.removeIcon; break;
      case TYPE_ADD: icon = DrawableIds.addIcon; break;
      case TYPE_CREATE: icon = DrawableIds.createIcon; break;
      case TYPE_CHANGE: icon = DrawableIds.changeIcon; break;
      case TYPE_POLL_VOTE: icon = DrawableIds.pollVoteIcon; break;
      case TYPE_STICKER: icon = DrawableIds.stickerIcon; break;
    }
    Preconditions.checkState(icon != 0);
    return icon;
  }

  /** Releases view holders that hold resources. */
  @Override
  public void onViewRecycled(RecyclerView.ViewHolder holder) {
    // Only holders implementing Releasable hold resources to free.
    if (holder instanceof MessageRowBinder.Releasable) {
      MessageRowBinder.Releasable releasable = (MessageRowBinder.Releasable) holder;
      releasable.release();
    }
  }

  /** Number of items in the list when we were last notified. */
  int getCachedCount() {
    return itemCount;
  }

  /** Creates a new adapter. */
  public CommentListAdapter(AdapterHost listener) {
    // readOnly defaults to false.
    this(listener, false);
  }

  /** Creates a new adapter; the flag is passed on to the message rows. */
  public CommentListAdapter(AdapterHost listener, boolean readOnly) {
    this.listener = listener;
    this.readOnly = readOnly;
  }
}
