/*
 * Backs a list view with rows taken from a Bundle2 message, in one of two modes. CONTACTS mode
 * reads the entries and gives each row a checkbox. INVITES mode reads CacheState rows and gives
 * each row an invite button with a progress bar. getView binds the text, the accessory and a
 * placeholder image, then starts an image load: remote entries go through the secondary service,
 * local photos are decoded from the media store on the I/O executor. imageLoader records which
 * ImageViews wait for which URL, so every finished load ends in setImageForUrl. Per-row states set
 * with setRowState drive how the accessory looks, and accessory clicks go to the ClickListener.
 */
package com.syrovio.docs;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.syrovio.model.MultiAccount;
import com.google.common.base.Preconditions;
import com.google.common.base.Joiner;
import com.google.common.base.Objects;
import com.google.common.collect.Iterables;
import androidx.core.content.res.ResourcesCompat;
import app.config.AppServices;
import app.config.DrawableIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.ui3.ScreenDensity;
import app.fetch.Callback;
import app.fetch.DownloadCache.CacheSource;
import app.fetch.DownloadCache.FetchRequest;
import app.fetch.ImageLoader.ImageCallback;
import app.fetch.Tasks;
import app.fetch.SetMultimap;
import app.proto.ContactSource;
import app.proto.MessageTypes.CacheState;
import app.proto.SettingsProto.Bundle2;
import app.text3.LocalizedStrings;
import app.ui2.RoundedBitmaps;
import app.fetch.Logger2;
import app.input.ItemView;

import com.syrovio.model.ContactPhotoCache;
import com.syrovio.model.LocalContacts;
import com.syrovio.model.ModelStore;

import java.io.IOException;
import java.util.Collection;
import java.util.concurrent.Callable;

/**
 * Displays contact items from either local contacts or invites, and handles UI updates for
 * loaded images.
 */
final class ContactInviteAdapter extends BaseAdapter implements ImageCallback {
  private static final String TAG = Logger2.tag(ContactInviteAdapter.class);

  /**
   * Rows with no stored state read as ACTIVE. In CONTACTS mode ACTIVE checks the box. In INVITES
   * mode only ACTIVE enables the button, and LOADING replaces the button with the progress bar.
   */
  enum RowState {
    ACTIVE,
    LOADING,
    INACTIVE
  }

  /**
   * Chooses both the repeated field of items that backs the list and the accessory view each row
   * gets.
   */
  enum Source {
    CONTACTS,
    INVITES
  }

  /**
   * The accessory click handler in bindAccessory calls this with the row position it was bound to.
   */
  interface ClickListener {
    /** Callback fired when an item is clicked. */
    void onItemClick(int position);
  }

  private final Context context;

  @Nullable
  private ClickListener listener;

  private final Bundle2 items;
  private final ContactSource listType;
  private final Source source;
  /**
   * Maps an image URL to every ImageView registered for it in getView. All views for a URL are
   * removed at once when that URL's load finishes.
   */
  private final SetMultimap imageLoader;
  /**
   * Position-keyed RowState values; positions never set read as ACTIVE.
   */
  private final SparseArray rowStates;

  /**
   * items, listType and source must be non-null and are fixed for the adapter's life, so the row
   * count and accessory type never switch mode.
   */
  ContactInviteAdapter(
      Context context, Bundle2 items, ContactSource listType, Source source) {
    Preconditions.checkNotNull(items);
    Preconditions.checkNotNull(listType);
    Preconditions.checkNotNull(source);

    this.context = context;
    this.items = items;
    this.listType = listType;
    this.source = source;

    this.imageLoader = SetMultimap.newHashMultimap();
    this.rowStates = new SparseArray();
  }

  /**
   * Called only when a new row is created, so recycled rows keep this accessory. It must match
   * source for the casts in bindAccessory. The invite button gets its enabled and disabled labels
   * once here rather than on every bind.
   */
  private View createAccessoryView(Context context) {
    if (source == Source.CONTACTS) {
      return new CheckBox(context);
    } else {
      View accessoryView =
          View.inflate(
              context, IdResources.contactInviteAccessory, null);
      ActionButton button = (ActionButton) accessoryView.findViewById(ResourceIds.inviteButton);
      button.setText(LocalizedStrings.localize("Invite"));
      button.setDisabledText(LocalizedStrings.localize("Invited"));
      return accessoryView;
    }
  }

  /**
   * Decodes the image at a content URI off the main thread and scales it to a square of 45dp on
   * each side; a non-square source is stretched to fit. A success goes to setImageForUrl; a
   * failure is only logged, so the row keeps its placeholder.
   */
  private void loadThumbnail(String url) {
    Tasks.executeWithCallback(
        Tasks.ioExecutor,
        new Callable<Bitmap>() {
          @Override
          public Bitmap call() throws IOException {
            Uri thumbnailUri = Uri.parse(url);
            Bitmap thumbnail =
                MediaStore.Images.Media.getBitmap(
                    App.getInstance().getContentResolver(), thumbnailUri);

            int width = ScreenDensity.dpToPx(45.0f);
            int height = width;
            return Bitmap.createScaledBitmap(thumbnail, width, height, true);
          }
        },
        new Callback<Bitmap>() {
          @Override
          public void onFailure(Exception e) {
            Logger2.logException(TAG, e);
          }

          public void setBitmap(Bitmap result) {
            setImageForUrl(url, result);
          }

          @Override
          public void onSuccess(Bitmap result) {
            setBitmap(result);
          }
        });
  }

  /**
   * Used only for LOCAL_CONTACTS lists and returns null otherwise. It looks up each tag name, then
   * each page name, as a local contact and returns the first non-empty photoUri. It returns null
   * when no contact has one.
   */
  @Nullable
  private String getContactName(Context context, CacheState item) {
    if (listType != ContactSource.LOCAL_CONTACTS) {
      return null;
    }

    for (String name :
        Iterables.concat(item.getTagList(), item.getPageList())) {
      LocalContacts.Contact contact =
          ModelStore.getSyncerForContext(context).getNotificationHandler().getContact(name);

      if (contact != null && contact.photoUri != null && contact.photoUri.length() > 0) {
        return contact.photoUri;
      }
    }

    return null;
  }

  /**
   * Reapplies the state on every bind because a recycled row still carries the previous row's
   * checked, enabled and visibility values. The click listener is replaced so it reports this
   * position.
   */
  private void bindAccessory(final FrameLayout accessory, final int position) {
    View.OnClickListener onClickListener =
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            listener.onItemClick(position);
          }
        };

    if (source == Source.CONTACTS) {
      CheckBox selectionCheckBox = (CheckBox) accessory.getChildAt(0);

      selectionCheckBox.setChecked(getRowState(position) == RowState.ACTIVE);
      selectionCheckBox.setOnClickListener(onClickListener);
    } else {
      ActionButton actionButton = (ActionButton) accessory.findViewById(ResourceIds.inviteButton);

      actionButton.setEnabled(getRowState(position) == RowState.ACTIVE);
      // INVISIBLE keeps the button's space, so the progress bar shows in its place without the row
      // changing size.
      actionButton.setVisibility(
          (getRowState(position) == RowState.LOADING) ? View.INVISIBLE : View.VISIBLE);
      actionButton.setOnClickListener(onClickListener);

      ProgressBar progressBar = (ProgressBar) accessory.findViewById(ResourceIds.inviteProgress);

      progressBar.setVisibility(
          (getRowState(position) == RowState.LOADING) ? View.VISIBLE : View.INVISIBLE);
    }
  }

  /** Updates the UI with a loaded thumbnail for the given URL, if not null. */
  private void setImageForUrl(String url, @Nullable Bitmap bitmap) {
    // The views are removed even when bitmap is null, so a failed load leaves no stale entries.
    // The tag check skips views that were recycled and rebound to another URL after they were
    // registered.
    Collection<ImageView> views = imageLoader.removeAll(url);

    if (bitmap != null) {
      for (ImageView view : views) {
        if (url.equals(view.getTag())) {
          view.setImageBitmap(bitmap);
        }
      }
    }
  }

  /**
   * The secondary service calls this when a remote load finishes later. The exception is not used,
   * and a null bitmap leaves the placeholder in place.
   */
  @Override
  public void onImageLoaded(String url, @Nullable Bitmap bitmap, Exception e) {
    setImageForUrl(url, bitmap);
  }

  /** Returns the display state for the row item at the given index. */
  RowState getRowState(int position) {
    return (RowState) rowStates.get(position, RowState.ACTIVE);
  }

  @Override
  public int getCount() {
    // The same source switch as getItem, so counts and items always come from the same repeated
    // field.
    return source == Source.CONTACTS ? items.getEntriesCount() : items.getRowsCount();
  }

  @Override
  public Object getItem(int position) {
    return (source == Source.CONTACTS) ? items.getEntries(position) : items.getRows(position);
  }

  @Override
  public long getItemId(int position) {
    // The position doubles as the id, which hasStableIds reports as stable.
    return position;
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // convertView is either null or an ItemView returned earlier by this method. A new ItemView
    // gets its accessory added here exactly once.
    ItemView view = (ItemView) convertView;

    if (convertView == null) {
      view = new ItemView(parent.getContext());
      convertView = view;
      view.getAccessory().addView(createAccessoryView(parent.getContext()));
    }

    ContactPhotoCache contactPhotoCache = ContactPhotoCache.getInstance();
    Resources resources = parent.getResources();
    String remoteUrl = null;
    String photoUrl = null;
    String bitmapUrl = null;
    Drawable placeholderDrawable;
    String title;
    String subtitle = null;
    // CONTACTS picks a rounded 45dp placeholder and the entry image URL best suited to 45dp, then
    // loads it remotely. INVITES uses the generic placeholder and a local photo URI, if any.
    if (source == Source.CONTACTS) {
      Bundle2.Entry item = (Bundle2.Entry) getItem(position);

      placeholderDrawable =
          RoundedBitmaps.toRoundedDrawable(
              resources, contactPhotoCache.getPlaceholder(45));
      bitmapUrl =
          ContactPhotoCache.getUrlForSize(
              item.getEntriesList(), ScreenDensity.dpToPx(45.0f));
      remoteUrl = bitmapUrl;
      title = item.getValue();
      subtitle = item.getDescription();
    } else {
      CacheState item = (CacheState) getItem(position);

      placeholderDrawable =
          ResourcesCompat.getDrawable(
              resources, DrawableIds.contactPlaceholder, null);

      photoUrl = getContactName(view.getContext(), item);
      bitmapUrl = photoUrl;
      title = item.getName();

      // Tags come first, then pages, else an empty string that hides the subtitle below. For
      // example, tags a and b give "a, b".
      if (item.getTagCount() > 0) {
        subtitle = Joiner.on(", ").join(item.getTagList());
      } else if (item.getPageCount() > 0) {
        subtitle = Joiner.on(", ").join(item.getPageList());
      } else {
        subtitle = "";
      }
    }

    bindAccessory(view.getAccessory(), position);

    // The image is reset unless the view already shows this same URL. A row rebound to its own
    // image does not flash, while a recycled row drops the old row's image.
    if (bitmapUrl == null || !Objects.equal(bitmapUrl, view.getImage().getTag())) {
      view.getImage().setImageDrawable(placeholderDrawable);
    }

    // setImageForUrl compares against this tag, so it is set before either load starts and can
    // finish.
    view.getImage().setTag(bitmapUrl);
    if (bitmapUrl != null) {
      imageLoader.put(bitmapUrl, view.getImage());
    }

    // Only contact entries are fetched from the CDN; local photos load from the device.
    if (remoteUrl != null) {
      // A non-null return is applied right away. Otherwise the result comes through onImageLoaded,
      // because this adapter is passed as the callback.
      Bitmap result =
          AppServices.getSecondaryService()
              .load(
                  new FetchRequest()
                      .setPath(MultiAccount.instance().getAccessToken())
                      .setSource(CacheSource.CLOUDFRONT_CDN)
                      .setKey(remoteUrl),
                  this);

      if (result != null) {
        setImageForUrl(remoteUrl, result);
      }
    }

    // loadThumbnail reports back under the same URL registered in imageLoader above.
    if (photoUrl != null) {
      loadThumbnail(photoUrl);
    }

    view.getTitle().setText(title);
    // An empty title or subtitle is set to GONE so it takes no space in the row.
    view.getTitle().setVisibility(view.getTitle().getText().length() == 0 ? View.GONE : View.VISIBLE);
    view.getSubtitle().setText(subtitle);
    view.getSubtitle().setVisibility(view.getSubtitle().getText().length() == 0 ? View.GONE : View.VISIBLE);

    return convertView;
  }

  public void setListener(ClickListener listener) {
    Preconditions.checkNotNull(listener);
    this.listener = listener;
  }

  /** Sets the display state for the row item at the given index. */
  void setRowState(int position, RowState rowState) {
    Preconditions.checkNotNull(rowState);
    rowStates.put(position, rowState);
    // Rebinds visible rows so their accessories show the new state at once.
    this.notifyDataSetChanged();
  }
}
