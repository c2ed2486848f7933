/*
 * List adapter for a mixed list of users, threads, folder models and the everyone-notifier action,
 * with pinned entries shown ahead of the regular ones. setItems replaces both lists and notifies
 * the list. getItem maps a position into one list or the other, and the remaining methods classify
 * what it returns. Each kind gets its own view type and binder, while getItemKey and getItemName
 * give a string key and a display name for the same positions.
 */
package app.input;

import app.proto.SearchResultProto;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.EveryoneNotifierBinder;
import app.ui2.ItemViewBinder;
import app.ui2.ThreadItemBinder;
import app.ui2.UserItemBinder;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;

import java.util.ArrayList;
import java.util.List;

public class EditListAdapter extends BaseAdapter {
    private final List items = new ArrayList();
    private final List pinnedItems = new ArrayList();
    /**
     * Passed only to the user binder.
     */
    private final DocumentSyncer viewer;

    public EditListAdapter(DocumentSyncer viewer) {
        this.viewer = viewer;
    }

    /**
     * A ModelItem gets a key formatted from its UTF-8 item id, and the everyone-notifier action
     * gets a fixed key. Any other object throws.
     */
    public String getItemKey(int position) {
        Object item = getItem(position);
        if (item instanceof ModelItem) {
            return String.format("https://docs.example/%s", new Object[]{((ModelItem) item).getItemId().toStringUtf8()});
        } else if (!(item instanceof SearchResultProto.ActionType) || item != SearchResultProto.ActionType.INSERT_EVERYONE_NOTIFIER) {
            throw new RuntimeException("Unable to process item.");
        } else {
            return "EVERYONE_NOTIFIER_ID";
        }
    }

    /**
     * Only users, threads and folder models have titles here. The everyone-notifier action is
     * named Everyone, and anything else throws.
     */
    public String getItemName(int position) {
        Object item = getItem(position);
        if (item instanceof UserModel) {
            return ((UserModel) item).getTitle();
        }
        if (item instanceof ThreadItem) {
            return ((ThreadItem) item).getTitle();
        }
        if (item instanceof FolderModel2) {
            return ((FolderModel2) item).getTitle();
        }
        if (!(item instanceof SearchResultProto.ActionType) || item != SearchResultProto.ActionType.INSERT_EVERYONE_NOTIFIER) {
            throw new RuntimeException("Unable to process item.");
        } else {
            return "Everyone";
        }
    }

    /**
     * Copies both lists, so later changes to the caller's lists are not seen until setItems runs
     * again.
     */
    public void setItems(List<? extends Object> items, List<? extends Object> pinnedItems) {
        this.items.clear();
        this.items.addAll(items);
        this.pinnedItems.clear();
        this.pinnedItems.addAll(pinnedItems);
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.items.size() + this.pinnedItems.size();
    }

    /**
     * Pinned items occupy the first positions. Example: with 2 pinned and 3 regular items,
     * position 1 is pinned item 1 and position 3 is regular item 1.
     */
    public Object getItem(int position) {
        return position < this.pinnedItems.size() ? this.pinnedItems.get(position) : this.items.get(position - this.pinnedItems.size());
    }

    public long getItemId(int position) {
        // Ids come from each item's hashCode, so the stable-id promise holds only while an item's
        // hash stays the same across updates.
        return (long) getItem(position).hashCode();
    }

    /**
     * Anything that is not a user, thread or folder model falls into type 3, which getView treats
     * as the everyone-notifier action.
     */
    public int getItemViewType(int position) {
        Object el = getItem(position);
        if (el instanceof UserModel) {
            return 0;
        }
        if (el instanceof ThreadItem) {
            return 1;
        }
        if (el instanceof FolderModel2) {
            return 2;
        }
        return 3;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        RecyclerView.ViewHolder viewHolder;
        int viewType = getItemViewType(position);
        // A recycled view keeps its holder in its tag. Because getViewTypeCount reports 4 types,
        // the list hands back only views of the same type, so the casts below match.
        if (convertView == null) {
            switch (viewType) {
                case 0:
                    viewHolder = UserItemBinder.createHolder(parent);
                    break;
                case 1:
                    viewHolder = ThreadItemBinder.createHolder(parent);
                    break;
                case 2:
                    viewHolder = ItemViewBinder.createViewHolder(parent);
                    break;
                default:
                    viewHolder = EveryoneNotifierBinder.createEveryoneNotifierHolder(parent);
                    break;
            }
            viewHolder.itemView.setTag(viewHolder);
            convertView = viewHolder.itemView;
        }
        Object item = getItem(position);
        switch (viewType) {
            case 0:
                UserItemBinder.bindItem((UserItemBinder.UserViewHolder) convertView.getTag(), (UserModel) item, this.viewer);
                break;
            case 1:
                ThreadItemBinder.bindItem((ThreadItemBinder.ThreadViewHolder) convertView.getTag(), (ThreadItem) item);
                break;
            case 2:
                ItemViewBinder.bindItem((ItemViewBinder.ItemViewHolder) convertView.getTag(), (FolderModel2) item);
                break;
            case 3:
                EveryoneNotifierBinder.bindEveryoneNotifier((UserItemBinder.UserViewHolder) convertView.getTag(), (SearchResultProto.ActionType) item);
                break;
        }
        return convertView;
    }

    public int getViewTypeCount() {
        return 4;
    }

    public boolean hasStableIds() {
        return true;
    }
}
