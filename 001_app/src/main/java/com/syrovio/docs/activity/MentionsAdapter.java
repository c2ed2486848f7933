/*
 * Backs a list of mention suggestions that mixes autocomplete commands and model objects in one
 * list. setItems replaces both lists and notifies observers. Positions index the commands first
 * and the objects after them. getView picks a binder by view type, reuses a recycled view by
 * reading its ViewHolder back from the view tag, and then binds the item. getId and getName turn a
 * chosen row into the id and display name of a mention.
 */
package com.syrovio.docs.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.model.DbFolder;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbUser;
import com.syrovio.model.Syncer;
import com.syrovio.proto.autocomplete;
import com.syrovio.ui.CommandBinder;
import com.syrovio.ui.FolderBinder;
import com.syrovio.ui.ThreadBinder;
import com.syrovio.ui.UserBinder;

import java.util.ArrayList;
import java.util.List;

public class MentionsAdapter extends BaseAdapter {
    private final List<DbObject> _items = new ArrayList<>();
    private final List<autocomplete.Command> _commands = new ArrayList<>();
    private final Syncer _syncer;

    public MentionsAdapter(Syncer syncer) {
        _syncer = syncer;
    }

    @Override
    public int getCount() {
        // Commands and objects share one index space; with 2 commands and 3 objects the count is
        // 5.
        return _items.size() + _commands.size();
    }

    @Override
    public Object getItem(int position) {
        // Commands occupy the leading positions: with 2 commands, position 1 is commands.get(1)
        // and position 3 is items.get(3 - 2) = items.get(1).
        return position < _commands.size()
                ? _commands.get(position) : _items.get(position - _commands.size());
    }

    /**
     * A model object maps to a link-style string built from its UTF-8 id. Among commands only
     * INSERT_EVERYONE_NOTIFIER has an id, and any other item throws.
     */
    public String getId(int position) {
        Object item = getItem(position);
        if (item instanceof DbObject) {
            return String.format("https://syrovio.com/%s", ((DbObject) item).getId().toStringUtf8());
        } else if (item instanceof autocomplete.Command) {
            if (item == autocomplete.Command.INSERT_EVERYONE_NOTIFIER) {
                return "EVERYONE_NOTIFIER_ID";
            }
        }

        throw new RuntimeException("Unable to process item.");
    }

    /**
     * Only users, threads, folders and INSERT_EVERYONE_NOTIFIER have names; any other item,
     * including other commands, throws.
     */
    public String getName(int position) {
        Object item = getItem(position);
        if (item instanceof DbUser) {
            return ((DbUser) item).getName();
        } else if (item instanceof DbThread) {
            return ((DbThread) item).getName();
        } else if (item instanceof DbFolder) {
            return ((DbFolder) item).getName();
        } else if (item instanceof autocomplete.Command) {
            if (item == autocomplete.Command.INSERT_EVERYONE_NOTIFIER) {
                return "Everyone";
            }
        }
        throw new RuntimeException("Unable to process item.");
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the item's hashCode, so equal items get the same id across calls to
        // setItems.
        return getItem(position).hashCode();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType returns, which are 0 through 3.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item instanceof DbUser) {
            return 0;
        } else if (item instanceof DbThread) {
            return 1;
        } else if (item instanceof DbFolder) {
            return 2;
        } else {
            // Type 3 covers commands and any DbObject that is not a user, thread or folder.
            return 3;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        // A new row is inflated only when no view can be recycled. Its holder is stored as the tag
        // so that later calls with a recycled convertView can find it again.
        if (convertView == null) {
            RecyclerView.ViewHolder viewHolder;
            switch (viewType) {
                case 0:
                    viewHolder = UserBinder.newView(parent);
                    break;
                case 1:
                    viewHolder = ThreadBinder.newView(parent);
                    break;
                case 2:
                    viewHolder = FolderBinder.newView(parent);
                    break;
                default:
                    viewHolder = CommandBinder.newView(parent);
                    break;
            }
            convertView = viewHolder.itemView;
            viewHolder.itemView.setTag(viewHolder);
        }

        final Object item = getItem(position);
        switch (viewType) {
            case 0:
                UserBinder.bindView((UserBinder.ViewHolder) convertView.getTag(), (DbUser) item,
                        _syncer);
                break;
            case 1:
                ThreadBinder.bindView((ThreadBinder.ViewHolder) convertView.getTag(),
                        (DbThread) item);
                break;
            case 2:
                FolderBinder.bindView((FolderBinder.ViewHolder) convertView.getTag(),
                        (DbFolder) item);
                break;
            case 3:
                CommandBinder.bindView((UserBinder.ViewHolder) convertView.getTag(),
                        (autocomplete.Command) item);
                break;
            default:
        }

        return convertView;
    }

    /**
     * Copies the contents of both lists into the adapter's own lists, so later changes to the
     * caller's lists have no effect until the next call.
     */
    public void setItems(List<DbObject> items, List<autocomplete.Command> commands) {
        _items.clear();
        _items.addAll(items);
        _commands.clear();
        _commands.addAll(commands);
        notifyDataSetChanged();
    }
}
