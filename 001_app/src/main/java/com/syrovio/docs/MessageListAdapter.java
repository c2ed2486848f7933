/*
 * Adapter for a conversation's message list that can append a footer row after the last message.
 * The footer is a TypingIndicatorView bound to a read-state description and to the users from
 * getUnreadItems, which compares each user's read-state time with the latest timestamp seen in
 * recent messages. The conversation constructor fills readStates and lastSeenTimes. The compact
 * constructor, built over a section's annotations, leaves both null, so there getUnreadItems is
 * empty and the footer appears only with a description. visibleItems caches the unread users and
 * is cleared whenever either input changes.
 */
package com.syrovio.docs;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.protobuf.ByteString;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ItemList;
import com.syrovio.model.MessageItem;
import com.syrovio.model.ModelItem;
import com.syrovio.model.PresenceRepository;
import com.syrovio.model.SectionModel;
import com.syrovio.model.SyncedListAdapter;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;
import app.fetch.Logger2;
import com.google.common.base.Preconditions;
import com.google.common.base.Objects;
import app.proto.ChangeLog;
import app.config.DimenIds;
import app.ui3.ViewDimens;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MessageListAdapter extends SyncedListAdapter implements PresenceRepository.PresenceListener {

  private static final String TAG = Logger2.tag(MessageListAdapter.class);

  private Context context;

  private final ThreadItem thread;

  private final boolean compact;

  private int selectedPosition;

  private ByteString highlightedId;

  private String readStateDescription;

  private ThreadSnippetView.SnippetActionListener listener;

  private MessageActionListener callbacks;

  private MessageFilter filter;

  private List visibleItems;

  private Map readStates;

  private Map lastSeenTimes;

  /**
   * Normal use - for a conversation of MessageItem
   */
  public MessageListAdapter(ThreadItem dataSource, ThreadSnippetView.SnippetActionListener listener,
      MessageActionListener callbacks, MessageFilter filter) {
    this(dataSource.getSubscribers(), null, dataSource, false, listener, callbacks, filter);
    ModelStore.getSyncer(dataSource.getParentKey()).addFolderListener(this, thread.getItemId());
    readStates = loadReadStates(dataSource.getItemId());
    lastSeenTimes = new HashMap();
  }

  public MessageListAdapter(Context context, ThreadItem dataSource, SectionModel section,
      MessageActionListener callbacks, MessageFilter filter) {
    this(ModelStore.getSyncer(dataSource.getParentKey())
        .createObjectBuilder().getAnnotations(section.getItemId()), context, dataSource, true,
        null, callbacks, filter);
  }

  private MessageListAdapter(ItemList dataSource, Context context, ThreadItem thread, boolean compact,
      ThreadSnippetView.SnippetActionListener listener, MessageActionListener callbacks,
      MessageFilter filter) {
    super(dataSource);
    this.context = context;
    this.thread = thread;
    this.compact = compact;
    this.listener = listener;
    this.callbacks = callbacks;
    this.filter = filter;
    selectedPosition = -1;
  }

  private View createFooterView(int position, View convertView, final ViewGroup parent) {
    // Reached only for the footer position. A recycled view of the wrong type is logged and
    // discarded rather than cast.
    Preconditions.checkState(hasFooter());
    if (convertView != null && !(convertView instanceof TypingIndicatorView)) {
      logIncorrectViewType(convertView, position);
      convertView = null;
    }
    TypingIndicatorView view = null;
    if (convertView == null) {
      view = new TypingIndicatorView(parent.getContext());
      ViewDimens.setPaddingFromDimens(view, DimenIds.ROW_SPACING, DimenIds.ROW_SPACING,
          DimenIds.ROW_SPACING, DimenIds.ROW_PADDING);
    } else {
      view = (TypingIndicatorView) convertView;
    }
    view.bind(readStateDescription, getUnreadItems());
    return view;
  }

  private View createMessageView(int position, View convertView, final ViewGroup parent) {
    final MessageItem model = (MessageItem) getDataSource().get(position);

    // Every bind of a loaded, unread message schedules a refresh of that message.
    if (!model.isLoading() && model.isUnread()) {
      model.scheduleRefresh();
    }

    MessageItemView view;
    if (convertView != null && !(convertView instanceof MessageItemView)) {
      logIncorrectViewType(convertView, position);
      convertView = null;
    }
    float currentAlpha = -1;
    if (convertView == null) {
      view = new MessageItemView(context == null ? parent.getContext() : context,
          compact ? MessageItemView.DisplayMode.NO_ANNOTATION_GROUPS : MessageItemView.DisplayMode.NORMAL, 
          listener, filter, callbacks);
    } else {
      currentAlpha = convertView.getAlpha();
      view = (MessageItemView) convertView;
    }

    view.setMessage(model);
    view.setChecked(selectedPosition == position);

    // With a highlight set, every other row is dimmed to 0.5. Otherwise a recycled row animates
    // from its previous alpha to 1, but only when no highlight is set, so clearing a highlight
    // fades a 0.5 row back to 1. The highlighted row itself and newly created views (currentAlpha
    // still -1) are set to 1 directly.
    if (highlightedId != null && !highlightedId.equals(model.getItemId())) {
      view.setAlpha(0.5f);
    } else {
      if (currentAlpha != -1 && (highlightedId == null || !highlightedId.equals(model.getItemId()))) {
        ObjectAnimator.ofFloat(view, "alpha", currentAlpha, 1).start();
      } else {
        view.setAlpha(1);
      }
    }
    return view;
  }

  private Map loadReadStates(ByteString itemId) {
    DocumentSyncer syncer = ModelStore.getSyncer(thread.getParentKey());
    Map readStates = ((ThreadItem) syncer.getObjectWrapper(itemId)).getReadStates();
    // The syncer's root object is removed before the map is returned, so it never reaches
    // getUnreadItems.
    readStates.remove(syncer.getRootObject());
    return readStates;
  }

  private boolean hasFooter() {
    // A footer exists when a non-empty description is set or at least one user is unread.
    // Evaluating this may build the visibleItems cache.
    return hasReadStateDescription() || getUnreadItems().size() > 0;
  }

  private boolean hasReadStateDescription() {
    return readStateDescription != null && !readStateDescription.isEmpty();
  }

  /**
   * The footer is always the position right after the last item.
   */
  private boolean isFooterPosition(int position) {
    return position == super.getCount();
  }

  private void logIncorrectViewType(View convertView, int position) {
    String error = "Incorrect convertView type: class=" + convertView.getClass().getSimpleName();
    error += " position=" + position;
    error += " super.getCount=" + super.getCount();
    error += " getCount=" + getCount();
    error += " hasFooter=" + hasFooter();
    error += " hasReadStateDescription=" + hasReadStateDescription();
    error += " _readStateDescription=" + readStateDescription;
    error += " isFooterPosition=" + isFooterPosition(position);
    Logger2.logException(TAG, new IllegalStateException(error));
  }

  @Override
  public void onChanged(ModelItem model) {
    // Only a change to this thread reloads read states, and the list is redrawn only if the
    // reloaded map differs.
    if (model == null) {
      return;
    }
    if (model.getItemId().equals(thread.getItemId())) {
      Map newReadStates = loadReadStates(model.getItemId());
      if (!newReadStates.equals(readStates)) {
        readStates = newReadStates; 
        visibleItems = null;
        notifyDataSetChanged();
      }
    }
  }

  @Override
  public void onUpdate(ChangeLog.ChangeSet.FolderListener folderChange) {
    // Skipped in compact mode (lastSeenTimes is null) and for changes without updates. Scans at
    // most the last 10 items, newest first: with 4 items it visits positions 3, 2, 1, 0 and stops
    // at -1. Loading items are skipped. For the rest, each user's largest timestamp is kept, and
    // any increase clears the cache.
    if (lastSeenTimes != null && folderChange.getUpdateCount() > 0) {
      // Only the last 10 messages are checked.
      for (int i = 0; i < 10; i++) {
        int position = getDataSource().getCount() - i - 1;
        if (position < 0) {
          break;
        }
        ModelItem item = (MessageItem) getDataSource().get(position);
        if (item.isLoading()) {
          continue;
        }
        ByteString userId = ((ChangeLog.DocumentView) item.getProto2()).getUserId();
        if (!lastSeenTimes.containsKey(userId) || 
            ((ChangeLog.DocumentView) item.getProto2()).getTimestamp() > (Long) lastSeenTimes.get(userId)) {
          lastSeenTimes.put(userId, ((ChangeLog.DocumentView) item.getProto2()).getTimestamp());
          visibleItems = null;
        }
      }
    }
    super.onUpdate(folderChange);
  }

  @Override
  public ItemList getDataSource() {
    return super.getDataSource();
  }

  public ByteString getHighlightedId() {
    return highlightedId;
  }

  @Override
  public int getCount() {
    // Nothing is shown until the data source has loaded, the footer included.
    if (!getDataSource().isLoaded()) {
      return 0;
    }
    return super.getCount() + (hasFooter() ? 1 : 0);
  }

  @Override
  public Object getItem(int position) {
    // For the footer this returns the description, which is null when the footer exists only for
    // unread users.
    return isFooterPosition(position) ? readStateDescription : super.getItem(position);
  }

  @Override
  public long getItemId(int position) {
    // The footer's id is the thread's hash code, which stays stable across refreshes.
    return isFooterPosition(position) && hasFooter() ? thread.hashCode() :
        super.getItemId(position);
  }

  @Override
  public int getItemViewType(int position) {
    // Message rows are type 0 and the footer is type 1, matching getViewTypeCount of 2, so
    // recycled views are kept apart by type.
    return isFooterPosition(position) ? 1 : 0;
  }

  @Override
  public View getView(int position, View convertView, final ViewGroup parent) {
    return isFooterPosition(position) ? createFooterView(position, convertView, parent) :
        createMessageView(position, convertView, parent);
  }

  public List getUnreadItems() {
    // Checked before readStates is touched, so the compact mode's null readStates is never read.
    if (lastSeenTimes == null) {
      return Collections.EMPTY_LIST;
    }
    if (visibleItems == null) {
      visibleItems = new ArrayList(readStates.size());
      for (Map.Entry entry : (Set<Map.Entry>) readStates.entrySet()) {
        ByteString userId = ((UserModel) entry.getKey()).getItemId();
        // A user is listed when no message time is known for them, or when their read-state time
        // is at least the last seen time. For example, read state 100 against last seen 90 lists
        // the user; against 120 it does not.
        if (!lastSeenTimes.containsKey(userId) || 
            (Long) entry.getValue() >= (Long) lastSeenTimes.get(userId)) {
          visibleItems.add(((UserModel) entry.getKey()));
        }
      }
    }
    return visibleItems;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  public void setHighlightedId(ByteString highlightedId) {
    // Passing null clears the highlight, and the redraw then fades dimmed rows back.
    this.highlightedId = highlightedId;
    notifyDataSetChanged();
  }

  /**
   * Sets the read state to be displayed at the bottom of the message list.
   */
  public void setReadStateDescription(String readStateDescription) {
    // Objects.equal treats two nulls as equal, so setting the same value again, null included,
    // causes no redraw.
    if (Objects.equal(this.readStateDescription, readStateDescription)) {
      return;
    }
    this.readStateDescription = readStateDescription;
    notifyDataSetChanged();
  }
}
