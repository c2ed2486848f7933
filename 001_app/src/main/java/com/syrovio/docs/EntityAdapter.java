/*
 * Feeds DbObject entities into an Android ArrayAdapter and binds each row through EntityBinder.
 * When built from an Index, it registers as that index's listener and rebuilds its items on every
 * change, keeping only non-null entities that pass the filter. When built from a plain list, it
 * has no index, and a filter can only remove items. Fluent use and set calls configure the icon,
 * unread count, device, background and selector arrow, and getView reads them at each bind. Row
 * views are recycled through a Holder kept in the view's tag.
 */
package com.syrovio.docs;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syrovio.boot.Logging;
import com.syrovio.core.util.Predicate;
import com.syrovio.model.Colors;
import com.syrovio.model.DbFolder;
import com.syrovio.model.DbObject;
import com.syrovio.model.Index;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.folders;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;
import com.syrovio.quip.RolloutStateManager;
import com.syrovio.view.Themes;
import com.syrovio.view.Views;

import java.util.Iterator;
import java.util.List;

/**
 * Shows a list of Entity objects in a ListView.
 */
public class EntityAdapter<T extends DbObject.Entity> extends ArrayAdapter<T> implements Index.Listener {
    public static final String TAG = Logging.tag(EntityAdapter.class);

    /**
     * Null for list-backed adapters, which switches read() to pruning the current items.
     */
    private Index<T> _index;
    private Predicate<T> _filter;
    /**
     * Zero means no icon. A zero description means no content description is set, even when an
     * icon is shown.
     */
    private int _iconDrawable;
    private int _iconDescription;
    private boolean _showUnreadCount;
    private boolean _showDevice;
    /**
     * A color resource id; zero leaves the row background unchanged.
     */
    private int _backgroundColor;
    private boolean _selectorArrowVisible;

    /**
     * A view holder pattern used to quickly go from view to appropriate component in the view.
     */
    public static class Holder<T extends DbObject.Entity> {
        public T model;
        final View rootView;
        public final ImageView iconImageView;
        final ImageView selectorArrowView;
        public final View iconView;
        public final View mainContentView;
        final TextView unreadTextView;
        final ImageView profilePictureImageView;
        final ImageView deviceImageView;
        final ImageView pictureImageView;
        final TextView titleTextView;
        final TextView snippetTextView;
        final TextView externalBadge;
        final TextView companyBadge;
        EntityBinder.UserListener<T> userListener;

        /**
         * Looks each child view up once so reused rows skip findViewById; getView reassigns model
         * whenever the row is reused.
         */
        Holder(T model, View view) {
            rootView = view;
            iconImageView = (ImageView) view.findViewById(R.id.icon);
            selectorArrowView = (ImageView) view.findViewById(R.id.selector_arrow);
            iconView = view.findViewById(R.id.icon_wrapper);
            mainContentView = view.findViewById(R.id.entity_main_content);
            unreadTextView = (TextView) view.findViewById(R.id.unread_count);
            profilePictureImageView = (ImageView) view.findViewById(R.id.entity_image);
            deviceImageView = (ImageView) view.findViewById(R.id.device);
            pictureImageView = (ImageView) view.findViewById(R.id.picture);
            titleTextView = (TextView) view.findViewById(R.id.title);
            snippetTextView = (TextView) view.findViewById(R.id.snippet);
            externalBadge = (TextView) view.findViewById(R.id.external_badge);
            companyBadge = (TextView) view.findViewById(R.id.company_badge);
            this.model = model;
        }

        public void setIconDrawable(Drawable d) {
            iconImageView.setImageDrawable(d);
            iconImageView.setVisibility(View.VISIBLE);
        }

        public void setSnippetText(String text) {
            snippetTextView.setText(text);
        }

        /**
         * Takes the disabled flag, so passing true disables the root view.
         */
        public void setDisabled(boolean b) {
            rootView.setEnabled(!b);
        }
    }

    public EntityAdapter(Index<T> index) {
        // getView inflates R.layout.entity itself rather than using this resource id.
        super(App.get(), -1);
        _showUnreadCount = false;
        _showDevice = true;
        _selectorArrowVisible = false;

        _index = index;
        // Registers before the first read so later index changes reach indexChanged; read then
        // fills the adapter immediately.
        index.addIndexListener(this);
        read();
    }

    public EntityAdapter(List<T> entities) {
        // With no index, read() can only remove entries, so a later setFilter cannot bring back
        // items that an earlier filter removed.
        super(App.get(), -1, entities);
        _showUnreadCount = false;
        _showDevice = true;
        _selectorArrowVisible = false;
    }

    public EntityAdapter<T> useUnreadCount() {
        _showUnreadCount = true;
        return this;
    }

    public EntityAdapter<T> useNoDevice() {
        _showDevice = false;
        return this;
    }

    public EntityAdapter<T> useNoIcon() {
        return setIcon(0, 0);
    }

    public EntityAdapter<T> useAddButton() {
        return setIcon(R.drawable.button_add, 0);
    }

    public EntityAdapter<T> useSubtractButton() {
        return setIcon(R.drawable.button_subtract, 0);
    }

    public EntityAdapter<T> useSelectorArrow() {
        return setSelectorArrow(true);
    }

    private EntityAdapter<T> setIcon(int drawable, int description) {
        _iconDrawable = drawable;
        _iconDescription = description;
        return this;
    }

    public EntityAdapter<T> setBackgroundColorRes(int colorRes) {
        _backgroundColor = colorRes;
        return this;
    }

    /**
     * Applies at once. For an index-backed adapter the rebuild uses the new filter, and a null
     * filter keeps every non-null entity.
     */
    public void setFilter(Predicate<T> filter) {
        _filter = filter;
        read();
    }

    public EntityAdapter<T> setSelectorArrow(boolean visible) {
        _selectorArrowVisible = visible;
        return this;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Without a SyncerManager the row is not bound. The condition is logged as an exception
        // and a bare view is returned, or the recycled view as it was.
        if (SyncerManager.get(parent.getContext()) == null) {
            Logging.logException(TAG, new IllegalStateException());
            if (view == null)
                view = View.inflate(parent.getContext(), R.layout.entity, null);

            return view;
        }
        T e = getItem(position);

        // Recycle existing view
        Holder<T> h;
        // A fresh row stores its Holder as the view's tag, which the recycling branch below casts
        // back.
        if (view == null) {
            view = View.inflate(parent.getContext(), R.layout.entity, null);
            h = new Holder<T>(e, view);
            view.setTag(h);

            if (RolloutStateManager.rolloutNavV3()) {
                view.setBackground(ContextCompat.getDrawable(getContext(),
                        Themes.getResource(getContext(), android.R.attr.selectableItemBackground)));
            }
        } else {
            h = (Holder<T>) view.getTag();
            // Clears the previous entity's binding first, so a loading entity skipped below shows
            // an empty row rather than the old data.
            EntityBinder.undisplay(h);
            h.model = e;
        }

        // Bind the entity data
        // If the DbObject is in loading state, don't bind it.
        if (!(e instanceof DbObject && ((DbObject) e).isLoading())) {
            EntityBinder.display(e, h, _showUnreadCount, _showDevice);
        }

        // Display icon
        boolean isStandard = true;
        if (e instanceof DbFolder) {
            DbFolder folder = (DbFolder) e;
            if (folder.getProto().getFolderClass() != folders.FolderEnum.Class.STANDARD) {
                isStandard = false;
            }
        }
        ImageView iconImageView = h.iconImageView;
        // Non-standard folders never get the configured icon, even when one is set.
        if (_iconDrawable != 0 && isStandard) {
            iconImageView.setImageResource(_iconDrawable);
            if (_iconDescription != 0) {
                iconImageView.setContentDescription(App.get().getResources().getString(_iconDescription));
            }
            iconImageView.setVisibility(View.VISIBLE);
        } else {
            iconImageView.setVisibility(View.GONE);
        }

        // Use customized background color resource if possible
        if (_backgroundColor != 0) {
            // Applied on every bind so reused rows keep it; it replaces any selectable background
            // set when the row was inflated.
            view.setBackgroundColor(Colors.res(_backgroundColor));
        }
        h.selectorArrowView.setVisibility(Views.visible(_selectorArrowVisible));

        return view;
    }

    @Override
    public void indexChanged(syncer.ChangesData.Index index) {
        // Rebuilds from the index, then tells the view the data changed.
        read();
        notifyDataSetChanged();
    }

    private void read() {
        // The index branch rebuilds from scratch, so items dropped by an earlier filter return
        // when the filter changes.
        if (_index != null) {
            // Rebuild the whole data set from the index.
            clear();
            Iterator<T> iterator = _index.iterator();
            while (iterator.hasNext()) {
                T e = iterator.next();
                if (e == null)
                    continue;
                if (_filter == null || _filter.apply(e)) {
                    add(e);
                }
            }
        } else {
            // Remove items from the current data set that don't match the filter.
            for (int i = getCount() - 1; i >= 0; i--) {
                // The loop walks backward so a removal doesn't shift indexes still to be visited.
                // For example, with [a, b, c] and a filter rejecting b, i=2 keeps c, i=1 removes
                // b, and i=0 keeps a.
                T e = getItem(i);
                if (_filter != null && !_filter.apply(e))
                    remove(e);
            }
        }
    }
}
