/*
 * Shows the comment thread for one annotated range as a popover or drawer fragment. newInstance
 * packs the ids and flags into arguments. onAttach takes the listener and interaction handlers
 * from the host activity, and onCreate resolves the thread and annotation through the Syncer.
 * onCreatePopoverView builds the activity log with an optional deleted-section header and a promo
 * header. Adapter changes (through the DataSetObserver) and annotation changes both funnel into
 * objectChanged, which refreshes the input, menu, title, promo and read state. Dismissing reports
 * the close to the host and drops a newly created section highlight that never received a message.
 */
package com.syrovio.docs;

import static com.google.common.base.Preconditions.checkNotNull;
import static com.syrovio.core.android.DisplayMetrics.dp2px;
import static com.syrovio.core.text.Localization.__;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.google.common.collect.ImmutableMap;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Config;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Typefaces;
import com.syrovio.docs.editor.AnnotationSnippet;
import com.syrovio.model.Colors;
import com.syrovio.model.DbMessage;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbSection;
import com.syrovio.model.DbThread;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.access;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;
import com.syrovio.ui.PopoverFragment;

public class AnnotationTab extends PopoverFragment implements
    DbObject.Listener, MessageInputView.OnMessageSentListener {

  static {
    Logging.tag(AnnotationTab.class);
  }

  public interface Listener {
    void onClosedAnnotationTab(String annotationId);
    void onRemoveAnnotation(String annotationId);
    void onHideAnnotation(String annotationId, boolean hide);
  }

  private Listener _listener;

  private boolean _sectionHighlight;
  private boolean _deleted;
  private boolean _focusInput;

  private DbThread _thread;
  private ActivityLogAdapter _adapter;
  private ActivityLogView _activityLog;
  private TextView _promoText; // shown if _adapter.getCount() == 0
  private MenuItem _removeButton;
  private TransitionDrawable _cover;

  private ActivityLogInteractions.ReactionInteractions _reactionInteractions;
  private ActivityLogInteractions.MessageInteractions _messageInteractions;

  /**
   * Sends adapter data changes through the same refresh path as annotation changes, with a null
   * id.
   */
  private DataSetObserver _observer = new DataSetObserver() {
    @Override
    public void onChanged() {
      objectChanged(null);
    }
  };

  private DbSection _annotation;
  private boolean _detached;
  /**
   * True until a message is sent or the menu removes the annotation. While true, the menu item
   * removes the annotation and dismissal of a section highlight removes it too.
   */
  private boolean _newlyCreated;

  /**
   * Drawer height in dp for an attached tab: 244 in landscape, 304 otherwise. drawerParams
   * converts it to pixels.
   */
  public static int getChinHeightDp(Context context) {
    return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ?
        244 :
        304;
  }

  /**
   * The ids are stored as UTF-8 strings and turned back into ByteStrings in onCreate. All three
   * reference arguments must be non-null. The listener is only checked; the live listener comes
   * from the host in onAttach.
   */
  public static AnnotationTab newInstance(ByteString threadId,
                                          ByteString annotationId,
                                          boolean sectionHighlight,
                                          boolean detached,
                                          boolean deleted,
                                          boolean focusInput,
                                          boolean newlyCreated,
                                          Listener listener) {
    checkNotNull(threadId);
    checkNotNull(annotationId);
    checkNotNull(listener);

    AnnotationTab tab = new AnnotationTab();
    Bundle args = new Bundle();
    args.putString("args_thread_id", threadId.toStringUtf8());
    args.putString("args_annotation_id", annotationId.toStringUtf8());
    args.putBoolean("args_section_highlight", sectionHighlight);
    args.putBoolean("args_detached", detached);
    args.putBoolean("args_deleted", deleted);
    args.putBoolean("args_focus_input", focusInput);
    args.putBoolean("args_newly_created", newlyCreated);
    tab.setArguments(args);

    return tab;
  }

  @Override
  public int popoverWidth() {
    return dp2px(316);
  }

  @Override
  protected HeightParams popoverParams() {
    return HeightParams.newWrapInstance(getActivity());
  }

  @Override
  protected HeightParams drawerParams() {
    // Detached tabs use the standard drawer height; attached ones fill the width at the chin
    // height.
    return _detached ?
        HeightParams.newDrawerInstance(getActivity()) :
        new HeightParams(HeightParams.Fill.MATCH, dp2px(getChinHeightDp(getActivity())));
  }

  @Override
  public int unanchoredPopoverGravity() {
    // On landscape tablets an unanchored popover sits at the start edge; otherwise the base class
    // decides.
    if (Config.isTablet() &&
        getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      return Gravity.START;
    }
    return super.unanchoredPopoverGravity();
  }

  public ByteString getAnnotationId() {
    return _annotation.getId();
  }

  @Override
  public void onAttach(Context activity) {
    super.onAttach(activity);

    // The host must implement Listener and be an DocumentActivity, or these casts throw
    // ClassCastException.
    _listener = (Listener) getActivity();
    DocumentActivity activityLogActivity = (DocumentActivity) getActivity();
    _reactionInteractions = activityLogActivity.getReactionInteractionHandler();
    _messageInteractions = activityLogActivity.getMessageInteractionHandler();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ByteString threadId = ByteString.copyFromUtf8(getArguments().getString("args_thread_id"));
    ByteString annotationId = ByteString.copyFromUtf8(getArguments().getString("args_annotation_id"));

    Syncer syncer = SyncerManager.get(getActivity());
    _thread = (DbThread) syncer.getObject(threadId);
    _sectionHighlight = getArguments().getBoolean("args_section_highlight");
    _detached = getArguments().getBoolean("args_detached");
    _deleted = getArguments().getBoolean("args_deleted");
    _focusInput = getArguments().getBoolean("args_focus_input");
    _newlyCreated = getArguments().getBoolean("args_newly_created");

    // Only look up the annotation if it hasn't been set already.
    if (_annotation == null) {
      _annotation = (DbSection) syncer.getObject(annotationId);
    }
  }

  @Override
  public View onCreatePopoverView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Context context = inflater.getContext();
    Resources resources = getResources();

    // The adapter reads the resolved thread and annotation, so onCreate must have run before this.
    _adapter = new ActivityLogAdapter(getActivity(), _thread, _annotation, _reactionInteractions, _messageInteractions);
    _activityLog = new ActivityLogView(context, this, null);

    if (_deleted) {
      LinearLayout headerView = new LinearLayout(context);
      headerView.setOrientation(LinearLayout.VERTICAL);

      TextView explanationView = new TextView(context);
      explanationView.setText(Localization.__("These comments refer to a section of the document that has been deleted."));
      explanationView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
      explanationView.setTextColor(Colors.ACTIVITY_LOG_ITEM_TIMESTAMP);
      explanationView.setTypeface(Typefaces.Roboto.LIGHT);
      explanationView.setPadding(0, 0, 0, dp2px(8));
      headerView.addView(explanationView);

      // The adapter's last item is treated as a DbMessage and shown as the snippet of the deleted
      // section; with no items the header only has the explanation.
      DbMessage lastMessage = null;
      int count = _adapter.getCount();
      if (count > 0) {
        lastMessage = (DbMessage) _adapter.getItem(count - 1);
      }

      if (lastMessage != null) {
        AnnotationSnippet snippetView = new AnnotationSnippet(context);
        snippetView.setBackgroundColor(Color.WHITE);
        snippetView.setMessage(lastMessage, false);
        headerView.addView(snippetView);
      }

      headerView.setPadding(
          resources.getDimensionPixelSize(R.dimen.oal_activity_log_margin), dp2px(6),
          resources.getDimensionPixelSize(R.dimen.oal_activity_log_margin), 0);
      _activityLog.addHeaderView(headerView);
    }

    _promoText = new TextView(context);
    _promoText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
    _promoText.setTextColor(Colors.ACTIVITY_LOG_ITEM_TIMESTAMP);
    _promoText.setTypeface(Typefaces.Roboto.REGULAR);
    _promoText.setGravity(Gravity.CENTER_HORIZONTAL);
    _promoText.setPadding(
        resources.getDimensionPixelSize(R.dimen.oal_activity_log_margin) + dp2px(24), dp2px(6),
        resources.getDimensionPixelSize(R.dimen.oal_activity_log_margin) + dp2px(24), dp2px(6));

    // The promo is always added as a header; updatePromotion only toggles its text and visibility.
    FrameLayout promoView = new FrameLayout(context);
    promoView.addView(_promoText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    _activityLog.addHeaderView(promoView);

    // Registered before the first refresh so later adapter changes reach objectChanged. onDismiss
    // unregisters it.
    _adapter.registerDataSetObserver(_observer);

    updatePromotion();

    if (!isPopover()) {
      // Let touches outside the dialog reach the windows behind it.
      getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
    }

    _activityLog.init(getActivity(), _thread, _annotation, _adapter, _messageInteractions);
    // Focus is requested only when comments are allowed, because updateMessageInput disables the
    // input otherwise.
    if (allowComments() && _focusInput) {
      _activityLog.focusInput();
    }

    _activityLog.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));

    updateTitle();
    updateActivityLogView();
    updateMessageInput();
    markAnnotationRead();

    // Paired with removeObjectListener in onDestroyView; each new view registers again.
    _annotation.addObjectListener(this);

    return _activityLog;
  }

  /**
   * The adapter's last item is taken as the latest message, and only that message's seen state is
   * updated. An empty adapter updates nothing.
   */
  private void markAnnotationRead() {
    DbMessage latestMessage = null;
    int count = _adapter.getCount();
    if (count > 0) {
      latestMessage = (DbMessage) _adapter.getItem(count - 1);
    }

    if (latestMessage != null) {
      latestMessage.updateAnnotationSeenState(false);
    }
  }

  public MessageInputView getInputView() {
    return _activityLog.getInputView();
  }

  /**
   * Only annotations with feedback sticker responses count answers. With 1 item the title is "1
   * Answer"; with 0 or 3 it is "0 Answers" or "3 Answers". Every other annotation shows
   * "Comments".
   */
  private void updateTitle() {
    if (annotationContainsFeedbackStickerResponses()) {
      if (_adapter == null) {
        setTitle(__("Answers"));
      } else if (_adapter.getCount() == 1) {
        setTitle(__("1 Answer"));
      } else {
        setTitle(
            Localization.format(
                __("%(count)s Answers"), ImmutableMap.of("count", Integer.toString(_adapter.getCount()))));
      }
    } else {
      setTitle(__("Comments"));
    }
  }

  /**
   * Does nothing before the view is built. With zero items, presentations pick text by reader
   * mode; other threads pick it by section versus highlight. With any items the promo is cleared
   * and hidden.
   */
  private void updatePromotion() {
    if (_promoText == null) {
      return;
    }
    if (_adapter != null && _adapter.getCount() == 0) {
      if (_thread.isPresentation()) {
        if (inReaderMode()) {
          _promoText.setText(__("Comments added here will be visible to everyone."));
        } else {
          _promoText.setText(__("Comments added here are only visible to other editors."));
        }
      } else if (_sectionHighlight) {
        _promoText.setText(__("Add a comment about this section of the document using the text box below."));
      } else {
        _promoText.setText(__("Add a comment about this highlight using the text box below."));
      }
      _promoText.setVisibility(View.VISIBLE);
    } else {
      _promoText.setText("");
      _promoText.setVisibility(View.GONE);
    }
  }

  /**
   * Needs the menu item found in updateMessageInput. Newly created annotations offer Cancel
   * (section) or Remove (highlight), then Restore when hidden and Archive otherwise. A loading
   * annotation counts as not hidden.
   */
  private void updateRemoveLabel() {
    if (_removeButton == null) {
      return;
    }
    if (annotationContainsFeedbackStickerResponses()) {
      _removeButton.setVisible(false);
    } else {
      _removeButton.setVisible(true);
      boolean hidden = !_annotation.isLoading() &&
          _annotation.getProto().getContent().getHighlight().getHidden();
      if (_newlyCreated) {
        if (_sectionHighlight) {
          _removeButton.setTitle(__("Cancel"));
        } else {
          _removeButton.setTitle(__("Remove"));
        }
      } else if (hidden) {
        _removeButton.setTitle(__("Restore"));
      } else {
        _removeButton.setTitle(__("Archive [verb]"));
      }
    }
  }

  /**
   * Answer threads hide the input and list from the top; comment threads keep the input and stack
   * from the bottom, like a chat.
   */
  private void updateActivityLogView() {
    if (annotationContainsFeedbackStickerResponses()) {
      _activityLog.getInputView().setVisibility(View.GONE);
      _activityLog.getMessagesListView().setStackFromBottom(false);
    } else {
      _activityLog.getInputView().setVisibility(View.VISIBLE);
      _activityLog.getMessagesListView().setStackFromBottom(true);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    FragmentActivity context = getActivity();
    // Only the tablet host gets a dim overlay. It fades from transparent to 0x33000000 over 200
    // ms, and onDismiss runs the same transition in reverse.
    if (context instanceof TabletActivityLogActivity) {
      _cover = new TransitionDrawable(new Drawable[] {
          new ColorDrawable(Color.TRANSPARENT),
          new ColorDrawable(0x33000000)
      });
      ((TabletActivityLogActivity) context).setContentForeground(_cover);
      _cover.startTransition(200);
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    // A section highlight created for this tab and never given a message is removed on close.
    // Sending a message or using the menu clears _newlyCreated, so the highlight is kept.
    if (_newlyCreated && _sectionHighlight) {
      _listener.onRemoveAnnotation(getAnnotationId().toStringUtf8());
    }
    super.onDismiss(dialog);
    if (_adapter != null) {
      _adapter.unregisterDataSetObserver(_observer);
    }
    // Uses _annotation, so onCreate must have resolved it before any dismissal.
    _listener.onClosedAnnotationTab(getAnnotationId().toStringUtf8());
    if (_cover != null) {
      _cover.reverseTransition(200);
    }
  }

  @Override
  public void objectChanged(ByteString id) {
    // The id is ignored, and observer calls pass null. Nothing refreshes while the annotation is
    // loading, because every update below reads its proto.
    if (_annotation.isLoading()) {
      return;
    }
    updateMessageInput();
    updateTitle();
    updateRemoveLabel();
    updatePromotion();
    updateActivityLogView();
    markAnnotationRead();
  }

  private boolean inReaderMode() {
    // A loading annotation is never in reader mode.
    return !_annotation.isLoading() &&
        access.ThreadActivity.Class.READER ==
            _annotation.getProto().getContent().getHighlight().getActivityClass();
  }

  /**
   * A missing or loading thread blocks comments. Reader-mode highlights use the thread's reader
   * permission, all others the normal one.
   */
  private boolean allowComments() {
    if (_thread == null || _thread.isLoading()) {
      return false;
    }
    return inReaderMode() ? _thread.allowReaderComments() : _thread.allowComments();
  }

  private void updateMessageInput() {
    boolean allowComments = allowComments();
    _activityLog.getInputView().setEnabled(allowComments);

    // _toolbar comes from the base class and may be null. The menu is cleared on every refresh, so
    // it stays empty for deleted sections or when comments are not allowed.
    if (_toolbar != null) {
      _toolbar.getMenu().clear();
    }
    if (!_deleted && allowComments) {
      inflateMenu(R.menu.annotation_tab_action_bar,
                  new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
          // For a new annotation the item removes it and clears the flag before dismissing, so
          // onDismiss does not ask for a second removal.
          if (_newlyCreated) {
            _listener.onRemoveAnnotation(getAnnotationId().toStringUtf8());
            _newlyCreated = false;
            dismiss();
            return true;
          } else if (!_annotation.isLoading()) {
            // Otherwise the item toggles archiving: a currently hidden highlight is sent
            // hide=false, a visible one hide=true.
            boolean hide = !_annotation.getProto().getContent().getHighlight().getHidden();
            _listener.onHideAnnotation(getAnnotationId().toStringUtf8(), hide);
            updateRemoveLabel();
            return true;
          }
          return false;
        }
      });

      if (_toolbar != null) {
        // Re-fetched after every inflate because clearing the menu discards the previous item.
        _removeButton = _toolbar.getMenu().findItem(R.id.remove);
        updateRemoveLabel();
      }
    }
  }

  /**
   * Loading annotations are treated as having no sticker responses, so they get the comment layout
   * and title.
   */
  private boolean annotationContainsFeedbackStickerResponses() {
    return !_annotation.isLoading() &&
        _annotation.getProto().getContent().getHighlight().getContainsFeedbackStickerResponses();
  }

  @Override
  public void onMessageSent() {
    // Once a message exists the annotation is no longer treated as new: the label moves to Archive
    // or Restore, and closing keeps the highlight.
    _newlyCreated = false;
    updateRemoveLabel();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Stops annotation callbacks that would touch the destroyed activity log.
    _annotation.removeObjectListener(this);
  }

  @Override
  public boolean ignoreKeyboard() {
    return false;
  }

  @Override
  public boolean dimBehind() {
    return false;
  }
}
