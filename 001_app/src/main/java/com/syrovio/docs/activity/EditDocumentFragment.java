/*
 * Shows one edit-document message's diff groups one at a time in an annotation panel, with a
 * header of author, date and optional liking text, and toolbar buttons to step between groups and
 * to toggle the panel's height. Loader 0 (DbObjectLoader) fetches the message and loader 1
 * (DbThreadLoader) fetches the thread; each delivery stores the object in a field and refreshes
 * the screen. Loads and view creation can finish in either order, so updateToolbar and
 * updateDiffView wait for both views and data, populateHeader waits for the message, and whichever
 * of onViewCreated or onLoadFinished runs last paints the screen. The hosting activity must
 * implement ThreadTestingActivityDelegate, since its methods are reached by casting getActivity().
 * The shared _diffGroupIndex picks the shown group; it is saved across recreation and reset to 0
 * when it falls outside the message's group count.
 */
package com.syrovio.docs.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.docs.DiffGroupBodyView;
import com.syrovio.core.text.ClickableSpanOnTouchListener;
import com.syrovio.core.text.Localization;
import com.syrovio.core.util.Dates;
import com.syrovio.model.DbMessage;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbUser;
import com.syrovio.model.DbThread;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;
import com.syrovio.ui.ProfilePictureBinder;
import com.syrovio.view.Themes;
import com.syrovio.view.Toolbars;
import com.syrovio.view.Views;

import java.util.Collections;
import java.util.List;

/**
 * A fragment for a single Edit Document
 */
public class EditDocumentFragment extends Fragment implements BackHandler {
  /**
   * Also used as the fragment tag when the panel is placed in the annotation container.
   */
  public static final String TAG = Logging.tag(EditDocumentFragment.class);

  /**
   * Keys for the argument bundle, which holds the thread and message ids as strings, and for the
   * saved diff index.
   */
  private static final String EXTRA_THREAD_ID =
      "EditDocumentFragment.EXTRA_THREAD_ID";
  private static final String EXTRA_MESSAGE_ID =
      "EditDocumentFragment.EXTRA_MESSAGE_ID";
  private static final String EXTRA_DIFF_INDEX =
      "EditDocumentFragment.EXTRA_DIFF_INDEX";

  private Toolbar _toolbar;
  private ColorStateList _enabledIconTint;
  private ColorStateList _disabledIconTint;
  private MenuItem _prevEdit;
  private MenuItem _nextEdit;
  private MenuItem _maximizeHeightButton;
  private MenuItem _minimizeHeightButton;
  private MenuItem.OnMenuItemClickListener _toggleHeightListener;
  private ImageView _pictureImageView;
  private TextView _authorNameTextView;
  private TextView _nonAuthorInfoTextView;
  private DiffGroupBodyView _diffGroupBodyView;
  /**
   * Zero-based index into the message's diff groups, stepped by the prev/next toolbar items.
   */
  private int _diffGroupIndex;

  private ByteString _threadId;
  /**
   * Stays null until loader 1 delivers; updateDiffView does nothing until then.
   */
  private DbThread _thread;
  private ByteString _messageId;
  /**
   * Stays null until loader 0 delivers; every refresh method checks it.
   */
  private DbMessage _message;

  // A static factory for creating instances. This ensures the fragment-specific assumptions hold.
  public static EditDocumentFragment newInstance(Activity activity, String threadId,
      String messageId) {

    // Fails early with IllegalArgumentException, because the fragment later casts its activity to
    // ThreadTestingActivityDelegate; null ids throw IllegalStateException.
    Preconditions.checkArgument(activity instanceof ThreadTestingActivityDelegate);
    Preconditions.checkState(threadId != null);
    Preconditions.checkState(messageId != null);

    Bundle extras = new Bundle();
    extras.putString(EXTRA_THREAD_ID, threadId);
    extras.putString(EXTRA_MESSAGE_ID, messageId);

    EditDocumentFragment fragment = new EditDocumentFragment();
    fragment.setArguments(extras);

    return fragment;
  }

  /**
   * Returns the OnClickListener that can be attached to an Edit Document Message.
   */
  public static View.OnClickListener newInstanceOnClickListener(final DbMessage message) {
    // Checked when the listener is built, not on click, so a message with no diff groups throws
    // IllegalStateException here.
    Preconditions.checkState(message.getProto().getDiffGroupsCount() > 0);
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        FragmentActivity activity = SyncerManager.getActivity(view.getContext());

        // The message is passed as string ids that newInstance stores as arguments, not as an
        // object reference, so the fragment can be recreated from its arguments.
        Fragment fragment = EditDocumentFragment.newInstance(activity,
            message.getProto().getThreadId(), message.getStringId());

        FragmentTransaction transaction =
            activity.getSupportFragmentManager().beginTransaction();
        // Replaces whatever panel is in the annotation container, and the back stack entry lets
        // Back bring it back.
        transaction.replace(
            R.id.fragment_annotation_container, fragment, TAG);
        transaction.addToBackStack(null);
        transaction.commit();

        ((ThreadTestingActivityDelegate) activity).animateAnnotation(true);
      }
    };
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // The string ids are turned back into ByteStrings from their UTF-8 bytes for the loaders.
    _threadId = ByteString.copyFromUtf8(getArguments().getString(EXTRA_THREAD_ID));
    _messageId = ByteString.copyFromUtf8(getArguments().getString(EXTRA_MESSAGE_ID));
    // Defaults to 0 on first creation; onViewStateRestored reads the same key again and resets it
    // to 0 if it is out of range.
    _diffGroupIndex = savedInstanceState != null ?
        savedInstanceState.getInt(EXTRA_DIFF_INDEX, 0) : 0;

    _enabledIconTint = ResourcesCompat.getColorStateList(getResources(),
        R.color.activity_edit_document_action_enabled, null);
    _disabledIconTint = ResourcesCompat.getColorStateList(getResources(),
        R.color.activity_edit_document_action_disabled, null);

    LoaderManager.getInstance(this).initLoader(0, null,
        new LoaderManager.LoaderCallbacks<DbObjectLoader.Result<DbMessage>>() {
          @Override
          public Loader<DbObjectLoader.Result<DbMessage>> onCreateLoader(
              int id, Bundle args) {
            return new DbObjectLoader<DbMessage>(getActivity(), _messageId,
                SyncerManager.get(getActivity()));
          }

          @Override
          public void onLoadFinished(
              Loader<DbObjectLoader.Result<DbMessage>> loader, DbObjectLoader.Result<DbMessage> result) {
            _message = result.getObject();
            // Clamps a stale index: a saved index of 3 on a message that now has 2 groups falls
            // back to 0 before any view uses it.
            if (_diffGroupIndex >= _message.getProto().getDiffGroupsCount()) {
              _diffGroupIndex = 0;
            }
            // Each refresh does nothing when its views are absent, so a delivery before
            // onCreateView is harmless.
            updateToolbar();
            populateHeader();
            updateDiffView();
          }

          @Override
          public void onLoaderReset(Loader<DbObjectLoader.Result<DbMessage>> loader) {
          }
        });

    LoaderManager.getInstance(this).initLoader(1, null,
        new LoaderManager.LoaderCallbacks<DbObjectLoader.Result<DbThread>>() {
          @Override
          public Loader<DbObjectLoader.Result<DbThread>> onCreateLoader(
              int id, Bundle args) {
            // The document id is null, so DbThreadLoader loads the thread straight from _threadId.
            return new DbThreadLoader(getActivity(), _threadId, null,
                SyncerManager.get(getActivity()));
          }

          @Override
          public void onLoadFinished(
              Loader<DbObjectLoader.Result<DbThread>> loader, DbObjectLoader.Result<DbThread> result) {
            _thread = result.getObject();
            // Only the diff view needs the thread; the header and toolbar depend on the message
            // alone.
            updateDiffView();
          }

          @Override
          public void onLoaderReset(Loader<DbObjectLoader.Result<DbThread>> loader) {
          }
        });
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Only the index is saved; the ids come back from the fragment arguments.
    outState.putInt(EXTRA_DIFF_INDEX, _diffGroupIndex);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    ViewGroup view = (ViewGroup) Themes.getInflater(inflater, getActivity(),
        R.style.Theme_Quip_ActivityLog_New).inflate(R.layout.fragment_edit_document, container,
            false);

    _toolbar = view.findViewById(R.id.action_bar);
    _toolbar.inflateMenu(R.menu.activity_edit_document_bar);

    View toolbarShadow = view.findViewById(R.id.action_bar_shadow);
    ViewGroup.MarginLayoutParams shadowLayout =
        (ViewGroup.MarginLayoutParams) toolbarShadow.getLayoutParams();
    Views.toolbarShadowListener(_toolbar, toolbarShadow, shadowLayout);

    // Menu items are taken by position, so activity_edit_document_bar must list prev, next,
    // maximize and minimize in that order.
    _prevEdit = _toolbar.getMenu().getItem(0);
    _nextEdit = _toolbar.getMenu().getItem(1);
    // One listener serves both height buttons: the item id decides whether to maximize, and
    // updateToolbar then swaps which button shows.
    _toggleHeightListener = new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        ((ThreadTestingActivityDelegate) getActivity())
            .toggleAnnotationHeight(item.getItemId() ==
                R.id.activity_edit_document_maximize_icon);
        updateToolbar();
        return true;
      }
    };
    _maximizeHeightButton = _toolbar.getMenu().getItem(2);
    _maximizeHeightButton.setOnMenuItemClickListener(_toggleHeightListener);
    _minimizeHeightButton = _toolbar.getMenu().getItem(3);
    _minimizeHeightButton.setOnMenuItemClickListener(_toggleHeightListener);

    _pictureImageView = view.findViewById(R.id.edit_document_picture_image_view);
    _authorNameTextView = view.findViewById(R.id.edit_document_author_name_text_view);
    _nonAuthorInfoTextView = view.findViewById(R.id.edit_document_non_author_info_text_view);
    // Makes the clickable liking span set by populateHeader respond to touches.
    _nonAuthorInfoTextView.setOnTouchListener(new ClickableSpanOnTouchListener());

    _diffGroupBodyView = view.findViewById(R.id.edit_document_diff_group_view);

    // Start the view hidden.
    view.setVisibility(View.INVISIBLE);

    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Runs after the view exists, and repaints in case the loaders delivered before it did.
    Toolbars.setNavigationIcon(_toolbar);

    _toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getActivity().onBackPressed();
      }
    });

    updateToolbar();
    populateHeader();
    updateDiffView();
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    if (savedInstanceState != null) {
      // Re-reads the index; if the message has not loaded yet, onLoadFinished clamps it later.
      _diffGroupIndex = savedInstanceState.getInt(EXTRA_DIFF_INDEX, 0);
      if (_message != null && _diffGroupIndex >= _message.getProto().getDiffGroupsCount()) {
        _diffGroupIndex = 0;
      }
      updateToolbar();
      updateDiffView();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Nulling views makes updateToolbar and updateDiffView skip work when loaders deliver after
    // the view is gone.
    this._toolbar = null;
    this._diffGroupBodyView = null;
    this._authorNameTextView = null;
    this._nonAuthorInfoTextView = null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public boolean handleBack() {
    // Never consumes Back.
    return false;
  }

  private void populateHeader() {
    if (_message != null) {
      // Show the effective author, if there is one
      DbUser author = _message.getEffectiveAuthor();
      // A single-entry list, or null when the message has no effective author.
      List<DbUser> authors =
          author != null ? Collections.singletonList(author) : null;

      ProfilePictureBinder.bind(_pictureImageView, authors,
          _pictureImageView.getResources().getDimensionPixelSize(R.dimen.profile_pictures_medium_grid_size),
          true, true);

      // Shows a blank name while the author's record is still loading.
      _authorNameTextView.setText(author != null && !author.isLoading() ?
          author.getProto().getName() : "");

      // The message's creation time is kept in microseconds.
      String dateLabel = Dates.label(Dates.dateWithUsec(_message.getProto()
          .getCreatedUsec()), Dates.TimeLabelStyle.AbbreviatedRelative);
      // The span is set before the liking string is appended, so only the date and the " · "
      // separator take the info colour.
      if (_message.supportsReactions() && _message.canLike()) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        sb.append(dateLabel + " \u00b7 ");
        sb.setSpan(
                new ForegroundColorSpan(_nonAuthorInfoTextView.getResources().getColor(R.color.activity_log_message_info)),
                0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(MessageUtils.clickableLikingString(_message, _nonAuthorInfoTextView.getResources()));
        _nonAuthorInfoTextView.setText(sb);
      } else {
        _nonAuthorInfoTextView.setText(dateLabel);
      }
    }
  }

  private void updateToolbar() {
    if (_toolbar != null) {
      // With no message loaded the count is 0, which gives the plain "Edits" title and hides
      // prev/next.
      int numDiffGroups = _message != null ? _message.getProto().getDiffGroupsCount() : 0;
      // For example, index 1 of 3 groups gives "2 of 3 edits".
      _toolbar.setTitle(numDiffGroups > 1 ?
          String.format(Localization.__("%d of %d edits"), _diffGroupIndex + 1, numDiffGroups) :
          Localization.__("Edits"));

      // At either end the blocked direction stays visible but is greyed out and has no listener,
      // so the index can never leave 0..count-1; with 2 groups, index 0 enables only next and
      // index 1 enables only prev.
      if (numDiffGroups > 1) {
        if (_diffGroupIndex == 0) {
          MenuItemCompat.setIconTintList(_prevEdit, _disabledIconTint);
          _prevEdit.setOnMenuItemClickListener(null);
          MenuItemCompat.setIconTintList(_nextEdit, _enabledIconTint);
          _nextEdit.setOnMenuItemClickListener(toggleEditOnClickListener(true));
          _prevEdit.setVisible(true);
          _nextEdit.setVisible(true);
        } else if (_diffGroupIndex == numDiffGroups - 1) {
          MenuItemCompat.setIconTintList(_prevEdit, _enabledIconTint);
          _prevEdit.setOnMenuItemClickListener(toggleEditOnClickListener(false));
          MenuItemCompat.setIconTintList(_nextEdit, _disabledIconTint);
          _nextEdit.setOnMenuItemClickListener(null);
          _prevEdit.setVisible(true);
          _nextEdit.setVisible(true);
        } else {
          MenuItemCompat.setIconTintList(_prevEdit, _enabledIconTint);
          _prevEdit.setOnMenuItemClickListener(toggleEditOnClickListener(false));
          MenuItemCompat.setIconTintList(_nextEdit, _enabledIconTint);
          _nextEdit.setOnMenuItemClickListener(toggleEditOnClickListener(true));
          _prevEdit.setVisible(true);
          _nextEdit.setVisible(true);
        }
      } else {
        _prevEdit.setVisible(false);
        _nextEdit.setVisible(false);
      }

      // Shows whichever height button would change the current state.
      boolean maximized =
          ((ThreadTestingActivityDelegate) getActivity()).shouldUseMaximizedAnnotation();
      if (maximized) {
        _maximizeHeightButton.setVisible(false);
        _minimizeHeightButton.setVisible(true);
      } else {
        _maximizeHeightButton.setVisible(true);
        _minimizeHeightButton.setVisible(false);
      }
    }
  }

  /**
   * A new listener is built on each refresh; it moves the index by one and repaints, relying on
   * updateToolbar to remove it at the ends.
   */
  private MenuItem.OnMenuItemClickListener toggleEditOnClickListener(final boolean isNext) {
    return new MenuItem.OnMenuItemClickListener() {
      @Override
      public boolean onMenuItemClick(MenuItem item) {
        _diffGroupIndex += isNext ? 1 : -1;
        updateToolbar();
        updateDiffView();
        return true;
      }
    };
  }

  private void updateDiffView() {
    // Needs the view, the thread and the message; any missing one makes this a no-op until the
    // next refresh.
    if (_diffGroupBodyView != null && _thread != null && _message != null) {
      // A message that now has no groups closes the panel through the activity's back press.
      if (_message.getProto().getDiffGroupsCount() == 0) {
        getActivity().onBackPressed();
        return;
      }

      // Throws IllegalArgumentException if the index reached the count, which the clamps above are
      // there to prevent.
      Preconditions.checkArgument(_diffGroupIndex < _message.getProto().getDiffGroupsCount());
      _diffGroupBodyView.setDiffGroup(_thread,
          _message.getProto().getDiffGroupsList().get(_diffGroupIndex), false);

      // If the group has diffs, make the first diff's section visible
      if (_message.getProto().getDiffGroups(_diffGroupIndex).getDiffsCount() > 0) {
        ((ThreadTestingActivityDelegate) getActivity()).makeSectionVisible(
            _message.getProto().getDiffGroups(_diffGroupIndex).getDiffs(0).getSectionIdBytes(),
            true);
      }
    }
  }
}
