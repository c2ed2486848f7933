/*
 * Binds an address-book import response to list rows in one of two modes: contact suggestions,
 * each with a checkbox and a profile picture downloaded from the CDN, or invite suggestions, each
 * with an invite button and progress spinner and a picture read from the phone's own contacts.
 * Per-row state lives in a sparse array that the accessory views read on every bind. Picture loads
 * finish asynchronously, so each bound ImageView is filed under its picture key and tagged with
 * that key. updatePicture then fills only views whose tag still matches, which keeps recycled rows
 * from showing another row's picture.
 */
package com.syrovio.docs;
import com.syrovio.core.util.Ids;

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

import androidx.core.content.res.ResourcesCompat;

import com.google.common.base.Joiner;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;
import com.syrovio.boot.Logging;
import com.syrovio.core.android.DisplayMetrics;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Callback;
import com.syrovio.core.util.Downloader;
import com.syrovio.core.util.Exec;
import com.syrovio.core.util.ImageDownloader;
import com.syrovio.core.util.Multimap;
import com.syrovio.docs.activity.SimpleListItem;
import com.syrovio.model.LocalContacts;
import com.syrovio.model.MultiAccount;
import com.syrovio.model.ProfilePictureCache;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.api;
import com.syrovio.proto.users;
import com.syrovio.quip.R;
import com.syrovio.quip.Statics;
import com.syrovio.ui.ProfilePicture;

import java.util.Collection;
import java.util.concurrent.Callable;

final class ImportAddressBookAdapter extends BaseAdapter implements ImageDownloader.Listener {

  private static final String TAG = Logging.tag(ImportAddressBookAdapter.class, "ImportAddrBookAdapter");

  /**
   * Rows with no stored state count as ACTIVE. In CONTACTS mode only ACTIVE rows are checked. In
   * INVITES mode only ACTIVE rows get an enabled button, LOADING rows hide the button and show the
   * spinner, and INACTIVE rows show the disabled button.
   */
  enum State {
    ACTIVE, LOADING, INACTIVE
  }

  enum Mode {
    CONTACTS, INVITES
  }

  interface OnPositionClickListener {
    void onClick(int position);
  }

  private final api.ImportAddressBookResponse _response;
  private final users.ServiceImportEnum.Service _service;
  private final Mode _mode;

  /**
   * Image views waiting for a picture, keyed by download path or content URI; one key can hold
   * several views until updatePicture removes them all.
   */
  private final Multimap<String, ImageView> _pictures;
  private final SparseArray<State> _states;

  /**
   * The row click handlers call this listener directly, so it must be set before any row can be
   * clicked.
   */
  private OnPositionClickListener _listener;

  ImportAddressBookAdapter(Context context, api.ImportAddressBookResponse response, users.ServiceImportEnum.Service service, Mode mode) {
    Preconditions.checkNotNull(response);
    Preconditions.checkNotNull(service);
    Preconditions.checkNotNull(mode);

    this._response = response;
    this._service = service;
    this._mode = mode;
    this._pictures = Multimap.newHashMultimap();
    this._states = new SparseArray<State>();
  }

  public void setOnPositionClickListener(OnPositionClickListener listener) {
    Preconditions.checkNotNull(listener);
    this._listener = listener;
  }

  State getState(int position) {
    return _states.get(position, State.ACTIVE);
  }

  /**
   * Notifying the list rebinds the visible rows, so the checkbox or button reflects the new state
   * at once.
   */
  void setState(int position, State state) {
    Preconditions.checkNotNull(state);
    _states.put(position, state);
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return _mode == Mode.CONTACTS ? _response.getContactSuggestionsCount() : _response.getInviteSuggestionsCount();
  }

  @Override
  public Object getItem(int position) {
    return _mode == Mode.CONTACTS ? _response.getContactSuggestions(position) : _response.getInviteSuggestions(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    // The cast comes before the null check because a null view casts to null; recycled views are
    // assumed to be SimpleListItems built by this adapter.
    SimpleListItem item = (SimpleListItem)view;

    if (view == null) {
      view = item = new SimpleListItem(parent.getContext());
      // The accessory is added only when the row is first created, so updateAccessoryView relies
      // on child 0 being the CheckBox in CONTACTS mode, or on the inflated layout's button and
      // progress ids in INVITES mode.
      item.getAccessory().addView(createAccessoryView(parent.getContext()));
    }

    ProfilePictureCache cache = ProfilePictureCache.instance();
    Resources resources = parent.getResources();

    String url = null;
    String pictureUri = null;
    Drawable picture;
    String name, info;
    if (_mode == Mode.CONTACTS) {
      api.ImportAddressBookResponse.ContactSuggestion contactSuggestion =
        (api.ImportAddressBookResponse.ContactSuggestion)getItem(position);
      picture = ProfilePicture.createRoundedDrawable(resources, cache.placeholder(45));
      url = ProfilePictureCache.hashForSize(contactSuggestion.getPicturesList(), DisplayMetrics.dp2px(45.0F));
      name = contactSuggestion.getName();
      info = contactSuggestion.getInfo();
    } else {
      users.AddressBookContact addressBookContact = (users.AddressBookContact)getItem(position);
      picture = ResourcesCompat.getDrawable(resources, R.drawable.profile_placeholder_email_45, null);
      pictureUri = pictureUri(item.getContext(), addressBookContact);
      name = addressBookContact.getName();
      // Emails take priority over phone numbers. For example, emails "a@x" and "b@y" give "a@x,
      // b@y". A contact with neither gets an empty subtitle, which is then hidden.
      info = addressBookContact.getEmailsCount() > 0 ? Joiner.on(", ").join(addressBookContact.getEmailsList())
          : addressBookContact.getPhoneNumbersCount() > 0 ? Joiner.on(", ").join(addressBookContact.getPhoneNumbersList())
          : "";
    }

    updateAccessoryView(item.getAccessory(), position);
    // Contacts are keyed by the downloaded picture path, invites by the local contact's picture URI.
    String pictureKey = url != null ? url : pictureUri;
    // The placeholder is applied only when the row has no picture key or its key changed;
    // rebinding the same key keeps the picture already shown instead of flashing the placeholder.
    if (pictureKey == null || !Objects.equal(pictureKey, item.getImage().getTag())) {
      item.getImage().setImageDrawable(picture);
    }
    item.getImage().setTag(pictureKey);

    if (pictureKey != null) {
      // Registering the view lets a later download or local load find it; stale entries from
      // recycled rows stay under their old key but fail the tag check in updatePicture.
      _pictures.put(pictureKey, item.getImage());
    }

    if (url != null) {
      ImageDownloader imageDownloader = Statics.imageDownloader();
      Downloader.Params params = new Downloader.Params();
      params.setAuthToken(MultiAccount.instance().getAccessToken());
      params.setHost(Downloader.Host.CLOUDFRONT_CDN);
      params.setPath(url);

      // A non-null return is a picture already available and is applied now; otherwise the
      // downloader reports back through loadedImage, since this adapter is passed as its listener.
      Bitmap bitmap = imageDownloader.load(params, this);
      if (bitmap != null) {
        updatePicture(url, bitmap);
      }
    }

    if (pictureUri != null) {
      loadPictureUriAsync(pictureUri);
    }

    item.getTitle().setText(name);
    // An empty title or subtitle is set to GONE so it takes no space in the row.
    item.getTitle().setVisibility(item.getTitle().getText().length() == 0 ? View.GONE : View.VISIBLE);
    item.getSubtitle().setText(info);
    item.getSubtitle().setVisibility(item.getSubtitle().getText().length() == 0 ? View.GONE : View.VISIBLE);

    return item;
  }

  private String pictureUri(Context context, users.AddressBookContact contact) {
    // Local photo URIs are looked up only for contacts imported from the device's own address
    // book.
    if (_service != users.ServiceImportEnum.Service.LOCAL_CONTACTS) {
      return null;
    }
    // Emails are tried first, then phone numbers, each passed to the same getByEmail lookup; the
    // first match with a non-empty photo URI wins.
    for (String email : Iterables.concat(contact.getEmailsList(), contact.getPhoneNumbersList())) {
      LocalContacts.Contact localContact = SyncerManager.get(context).getLocalContacts().getByEmail(email);
      if (localContact != null && localContact.photoUri != null && localContact.photoUri.length() > 0) {
        return localContact.photoUri;
      }
    }
    return null;
  }

  private View createAccessoryView(Context context) {
    if (_mode == Mode.CONTACTS) {
      return new CheckBox(context);
    } else {
      final View view = View.inflate(context, R.layout.invite_suggestions_accessory_view, null);
      ActionButton button = (ActionButton)view.findViewById(R.id.button);
      button.setText(Localization.__("Invite"));
      button.setDisabledText(Localization.__("Invited"));
      return view;
    }
  }

  private void updateAccessoryView(FrameLayout view, final int position) {
    // A fresh listener is built on every bind so it reports the position this row currently shows,
    // not the one it was created for.
    View.OnClickListener listener = new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        _listener.onClick(position);
      }
    };
    if (_mode == Mode.CONTACTS) {
      CheckBox checkBox = (CheckBox)view.getChildAt(0);
      checkBox.setChecked(getState(position) == State.ACTIVE);
      checkBox.setOnClickListener(listener);
    } else {
      ActionButton button = (ActionButton)view.findViewById(R.id.button);
      button.setEnabled(getState(position) == State.ACTIVE);
      button.setVisibility(getState(position) == State.LOADING ? View.INVISIBLE : View.VISIBLE);
      button.setOnClickListener(listener);

      ProgressBar progressBar = (ProgressBar)view.findViewById(R.id.progress);
      progressBar.setVisibility(getState(position) == State.LOADING ? View.VISIBLE : View.INVISIBLE);
    }
  }

  @Override
  public void loadedImage(String url, Bitmap bitmap, Exception e) {
    updatePicture(url, bitmap);
  }

  private void loadPictureUriAsync(final String pictureUri) {
    Exec.invokeAsync(Exec.IO_EXECUTOR, new Callable<Bitmap>() {
      @Override
      public Bitmap call() throws Exception {
        Uri uri = Uri.parse(pictureUri);
        int size = DisplayMetrics.dp2px(45.0F);
        Bitmap bitmap = MediaStore.Images.Media.getBitmap(App.get().getContentResolver(), uri);
        // The photo is scaled to a 45dp square to match the size used for downloaded pictures.
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
      }
    }, new Callback<Bitmap>() {
      @Override
      public void onResult(Bitmap bitmap) {
        updatePicture(pictureUri, bitmap);
      }

      @Override
      public void onException(Exception e) {
        Logging.logException(TAG, e);
      }
    });
  }

  private void updatePicture(String url, Bitmap bitmap) {
    // Entries are removed even when the bitmap is null, so a failed load does not leave views
    // registered under that key.
    Collection<ImageView> pictureViews = _pictures.removeAll(url);
    if (bitmap != null) {
      for (ImageView pictureView : pictureViews) {
        if (url.equals(pictureView.getTag())) {
          pictureView.setImageBitmap(bitmap);
        }
      }
    }
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }
}
