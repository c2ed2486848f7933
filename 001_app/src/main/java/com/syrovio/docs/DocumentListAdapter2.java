package com.syrovio.docs;

import app.config.DrawableIds;
import app.config.FeatureFlags;
import app.config.IdResources;
import app.config.ResourceIds;
import com.syrovio.core.util.Predicate;
import app.proto.ChangeLog;
import app.proto.FolderType;
import com.syrovio.model.Colors;
import app.ui.util.ThemeUtils;
import app.ui.util.ViewUtils;
import app.fetch.Logger2;
import androidx.core.content.ContextCompat;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syrovio.model.FolderModel2;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelItem.Titled;
import com.syrovio.model.ModelStore;

import java.util.Iterator;
import java.util.List;

public class DocumentListAdapter2 extends ArrayAdapter
    implements ItemList.Listener {
  public static final String LOG_TAG = Logger2.tag(DocumentListAdapter2.class);

  /**
   * Caches a row's child views, looked up once when the row is inflated, so reused rows skip
   * findViewById; item is replaced with the current item whenever the row is reused.
   */
  public static class ItemViewHolder {
    public final ImageView iconView;
    final ImageView badgeView;
    final TextView dateView;
    public final View footerView;
    public final View headerView;
    RowBinder2.RowBindingListener rowState;
    final ImageView checkView;
    public Titled item;
    final ImageView leadingIconView;
    final TextView titleView;
    final TextView subtitleView;
    final View root;
    final ImageView trailingIconView;
    final TextView timeView;
    final TextView countView;

    ItemViewHolder(Titled item, View root) {
      this.root = root;
      this.iconView = (ImageView) root.findViewById(ResourceIds.ICON);
      this.badgeView = (ImageView) root.findViewById(ResourceIds.BADGE);
      this.headerView = root.findViewById(ResourceIds.HEADER);
      this.footerView = root.findViewById(ResourceIds.FOOTER);
      this.titleView = (TextView) root.findViewById(ResourceIds.TITLE);
      this.leadingIconView = (ImageView) root.findViewById(ResourceIds.LEADING_ICON);
      this.checkView = (ImageView) root.findViewById(ResourceIds.CHECK);
      this.trailingIconView = (ImageView) root.findViewById(ResourceIds.TRAILING_ICON);
      this.timeView = (TextView) root.findViewById(ResourceIds.TIME);
      this.subtitleView = (TextView) root.findViewById(ResourceIds.SUBTITLE);
      this.countView = (TextView) root.findViewById(ResourceIds.COUNT);
      this.dateView = (TextView) root.findViewById(ResourceIds.DATE);
      this.item = item;
    }

    public void setRowDisabled(boolean disabled) {
      this.root.setEnabled(!disabled);
    }

    /**
     * Forces the icon visible, since getView hides it with GONE when no icon resource is
     * configured.
     */
    public void setIcon(Drawable icon) {
      this.iconView.setImageDrawable(icon);
      this.iconView.setVisibility(View.VISIBLE);
    }

    public void setSubtitle(String text) {
      this.subtitleView.setText(text);
    }
  }

  private int backgroundColor;
  /**
   * A null filter accepts every non-null item.
   */
  private Predicate filter;
  private int descriptionResId;
  /**
   * Zero hides the icon in getView; a zero descriptionResId leaves the content description
   * unchanged.
   */
  private int iconResId;
  /**
   * Stays null when the adapter is built from a List, which switches applyFilter to its
   * removal-only branch.
   */
  private ItemList dataSource;
  private boolean highlightSelected = false;
  private boolean showDetails = true;
  private boolean actionsVisible = false;
  private int headerResId;
  /**
   * Compared by identity in getView, not with equals.
   */
  private Titled selection;

  /**
   * The -1 resource is never used because getView inflates rows itself; registering first means
   * later list changes reach onUpdate, and applyFilter fills the initial contents.
   */
  public DocumentListAdapter2(ItemList list) {
    super(App.getInstance(), -1);
    this.dataSource = list;
    this.dataSource.registerListener(this);
    applyFilter();
  }

  /**
   * No listener is registered here, so later changes to the list are not picked up through
   * onUpdate.
   */
  public DocumentListAdapter2(List<?> list) {
    super(App.getInstance(), -1, list);
  }

  /**
   * With a data source, the contents are cleared and rebuilt in iterator order, so items reappear
   * when a looser filter accepts them again; for example, source [A, null, B] with a filter
   * rejecting B leaves [A].
   */
  private void applyFilter() {
    if (dataSource != null) {
      clear();
      Iterator iterator = dataSource.iterator();
      while (iterator.hasNext()) {
        Titled t = (Titled) iterator.next();
        if (t == null) {
          continue;
        }
        if (filter != null && !filter.apply(t)) {
          continue;
        }
        add(t);
      }
    } else {
      // Without a data source, drop the items that no longer pass the filter.
      for (int i = getCount() - 1; i >= 0; i--) {
        Titled t = (Titled) getItem(i);
        if (filter != null && !filter.apply(t)) {
          // Walking from the last index down keeps the indexes not yet visited valid after each
          // remove, and removed items cannot come back later.
          remove(t);
        }
      }
    }
  }

  /**
   * Shared by withDefaultIcon, withPlaceholderIcon and withoutIcon, which all pass 0, so none of
   * them sets a content description.
   */
  private DocumentListAdapter2 setIconAndDescription(int resId, int descriptionResId) {
    iconResId = resId;
    this.descriptionResId = descriptionResId;
    return this;
  }

  @Override
  public void onUpdate(ChangeLog.ChangeSet.FolderListener event) {
    // Rebuilds first so the notification reflects the filtered contents.
    applyFilter();
    notifyDataSetChanged();
  }

  public DocumentListAdapter2 withBackgroundColor(int colorId) {
    this.backgroundColor = colorId;
    return this;
  }

  /**
   * Takes effect at once; ArrayAdapter's clear, add and remove notify observers by default.
   */
  public void setFilter(Predicate filter) {
    this.filter = filter;
    applyFilter();
  }

  public DocumentListAdapter2 setActionsVisible(boolean b) {
    this.actionsVisible = b;
    return this;
  }

  public DocumentListAdapter2 withDefaultIcon() {
    return setIconAndDescription(DrawableIds.DEFAULT_ICON, 0);
  }

  /**
   * The flag is passed as showDetails to RowBinder2.bindItem for every row.
   */
  public DocumentListAdapter2 hideDetails() {
    this.showDetails = false;
    return this;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Without a syncer, it logs and returns an unbound row; a recycled view keeps whatever it
    // showed before.
    if (ModelStore.getSyncerForContext(parent.getContext()) == null) {
        Logger2.logException(LOG_TAG, new IllegalStateException());
        if (convertView == null) {
          convertView = View.inflate(parent.getContext(), IdResources.ROW_LAYOUT, null);
        }
        return convertView;
    }
    Titled t = (Titled) getItem(position);
    ItemViewHolder holder;
    if (convertView == null) {
      convertView = View.inflate(parent.getContext(), IdResources.ROW_LAYOUT, null);
      holder = new ItemViewHolder(t, convertView);
      convertView.setTag(holder);
      // Only freshly inflated rows get the theme's selectable background; reused rows keep theirs.
      if (FeatureFlags.isFlag1068Enabled()) {
        convertView.setBackground(
            ContextCompat.getDrawable(
                getContext(),
                ThemeUtils.getThemeResourceId(getContext(), android.R.attr.selectableItemBackground)));
      }
    } else {
      // RowBinder2.updateRow runs before holder.item is replaced, so it still sees the row's
      // previous item.
      holder = (ItemViewHolder) convertView.getTag();
      RowBinder2.updateRow(holder);
      holder.item = t;
    }
    // Content binding is skipped for a ModelItem that is still loading; any other Titled is always
    // bound.
    if (!(t instanceof ModelItem) || !((ModelItem) t).isLoading()) {
      RowBinder2.bindItem(t, holder, highlightSelected, showDetails);
    }

    // The icon is suppressed only for folders whose proto folder type is not STANDARD.
    boolean showIcon =
        !(t instanceof FolderModel2)
            || ((ChangeLog.ChatData) ((FolderModel2) t).getProto2()).getFolderType() == FolderType.STANDARD;

    ImageView iconView = holder.iconView;
    if (iconResId == 0 || !showIcon) {
      holder.iconView.setVisibility(View.GONE);
    } else {
      iconView.setImageResource(iconResId);
      // When descriptionResId is 0, a reused row keeps the content description it already had.
      if (descriptionResId != 0) {
        iconView.setContentDescription(
            App.getInstance().getResources().getString(descriptionResId));
      }
      iconView.setVisibility(View.VISIBLE);
    }
    // 0 means leave the background untouched. Otherwise the value is a color resource resolved
    // through Colors.res.
    if (backgroundColor != 0) {
      convertView.setBackgroundColor(Colors.res(backgroundColor));
    }
    // Applied on every bind so that recycled rows match the current setting.
    holder.badgeView.setVisibility(ViewUtils.toVisibility(this.actionsVisible));
    // Only the first row shows the header string set by setHeaderRes.
    if (headerResId != 0 && holder.headerView instanceof TextView) {
      ((TextView) holder.headerView).setText(headerResId);
      // The text is set on every row with a TextView header; when headerResId is 0, the header
      // view is left untouched.
      holder.headerView.setVisibility(ViewUtils.toVisibility(position == 0));
    }
    if (highlightSelected) {
      // A null item is never activated, even when selection is null.
      convertView.setActivated(t != null && t == selection);
    }
    return convertView;
  }

  public DocumentListAdapter2 withoutIcon() {
    return setIconAndDescription(0, 0);
  }

  public DocumentListAdapter2 withActionsShown() {
    return setActionsVisible(true);
  }

  public DocumentListAdapter2 withPlaceholderIcon() {
    return setIconAndDescription(DrawableIds.PLACEHOLDER_ICON, 0);
  }

  /**
   * The header appears only if the row layout's header view is a TextView.
   */
  public DocumentListAdapter2 setHeaderRes(int resId) {
    this.headerResId = resId;
    return this;
  }

  /**
   * With withSelection, the selected item's row is shown activated; null clears the selection.
   */
  public void setSelection(Titled item) {
    // Stored even without withSelection, but getView ignores it unless highlightSelected is true.
    this.selection = item;
    notifyDataSetChanged();
  }

  public DocumentListAdapter2 withSelection() {
    this.highlightSelected = true;
    return this;
  }
}
