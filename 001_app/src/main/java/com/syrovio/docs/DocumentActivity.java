package com.syrovio.docs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.protobuf.ByteString;
import com.syrovio.core.Intents;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Theme;
import com.syrovio.model.DbDocument;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbUser;
import com.syrovio.model.DocumentModel;
import com.syrovio.model.ModelItem;
import com.syrovio.model.SyncerManager;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserApi;
import com.syrovio.ui.FolderUtil;
import com.syrovio.ui.PopoverFragment;
import com.syrovio.view.popup.QuipListPopupItem;

import app.attachments.MediaPicker;
import app.listing.ListItem;
import app.text3.StringUtils;
import app.ui2.ThreadDisplayUtils;
import app.ui.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Base of the screens that show a document beside its conversation: the conversation fills the
 * screen and the document lies on a panel above it that slides aside (minimized) or covers it
 * (maximized). Documents open in ThreadTestingActivity, the screen that reads the document and
 * thread extras the intents carry.
 */
public abstract class DocumentActivity extends BaseActivity implements View.OnClickListener {
  /** Where the document panel stands: open, pushed aside, or moving between the two. */
  public enum PanelState {
    MAXIMIZED,
    MINIMIZED,
    DRAGGING,
    ANIMATING
  }

  /** A menu of this screen that opens at a point of the screen. */
  public interface Popover {
    void presentFromPoint(int x, int y);
  }

  /** Locks the panel against drags while the document handles a touch itself. */
  protected static class DocController {
    private boolean inputLocked;

    public boolean isInputLocked() {
      return inputLocked;
    }
  }

  /** The conversation area below the toolbar. */
  protected class ContentView extends FrameLayout {
    ContentView() {
      super(DocumentActivity.this);
    }

    /** Drops the press or long press a gesture left behind once the panel takes the gesture. */
    public void reset() {
      cancelLongPress();
      setPressed(false);
    }

    public void dismissPopups() {
      dismissActiveMenu();
    }
  }

  private PanelState panelState = PanelState.MAXIMIZED;

  /** Set by the app component (FieldAssigner.setCallback). */
  com.syrovio.docs.login.LoginManager accountManager;

  protected ThreadItem thread;
  /** The same thread and its document as the legacy syncer holds them, for the menus written against it. */
  DbThread _thread;
  DbDocument _doc;
  protected boolean secretPath;
  protected LinearLayout rootLayout;
  protected Toolbar toolbar;
  protected FrameLayout contentFrame;
  protected ContentView contentView;
  protected FrameLayout panelContainer;
  protected EditorView slidingPanel;
  protected final DocController docController = new DocController();
  private ByteString threadId;
  /** The theme of the shown document, or null while there is no document. */
  public Theme _theme;
  private QuipListPopupWindow activeMenu;
  private MediaPicker mediaPicker;

  public static Class<? extends Activity> activityClass() {
    return ThreadTestingActivity.class;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (isFinishing()) {
      return;
    }
    String id = getIntent().getStringExtra(Intents.kThreadIdExtra);
    secretPath = getIntent().getStringExtra("secret_path") != null;
    if (id != null) {
      threadId = ByteString.copyFromUtf8(id);
      ModelItem item = getThread(threadId);
      thread = item instanceof ThreadItem ? (ThreadItem) item : null;
      com.syrovio.model.Syncer legacySyncer = SyncerManager.getUnsafe();
      _thread = legacySyncer != null ? legacySyncer.<DbThread>getObject(threadId) : null;
      _doc = _thread != null && !_thread.isLoading() ? _thread.getDocument() : null;
    }
    rootLayout = new LinearLayout(this);
    rootLayout.setOrientation(LinearLayout.VERTICAL);
    toolbar = new Toolbar(this);
    toolbar.setOnClickListener(this);
    rootLayout.addView(toolbar, LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    contentFrame = new FrameLayout(this);
    contentView = new ContentView();
    contentFrame.addView(contentView, FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT);
    rootLayout.addView(contentFrame, new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    panelContainer = new FrameLayout(this);
    slidingPanel = new EditorView(this);
    panelContainer.addView(slidingPanel);
    updateDocumentView();
  }

  /** Shows the document panel only while the thread has a document. */
  protected void updateDocumentView() {
    panelContainer.setVisibility(hasDocument() ? View.VISIBLE : View.GONE);
    _theme = hasDocument() && _doc != null ? _doc.getTheme() : null;
    slidingPanel.setDocState(panelState);
  }

  public boolean hasDocument() {
    return thread != null && !thread.isLoading() && thread.isDocumentThread();
  }

  public ThreadItem getThread() {
    return thread;
  }

  public ByteString getThreadId() {
    return threadId;
  }

  /** The same thread as the legacy model holds it, for the menus written against DbThread. */
  public DbThread getDbThread() {
    return _thread;
  }

  /**
   * Copying is always allowed while the 10x rollout is off; with it on, only from a document in
   * the 10x format.
   */
  public boolean allowsCopy() {
    return hasDocument() && _doc != null && _doc.has10xFormat() || !DbUser.rolloutMobileCache10x();
  }

  /** Switching between document and spreadsheet is offered to those who may edit the document. */
  public boolean shouldShowMiniAppTypeChooser() {
    return hasDocument() && thread.canEdit();
  }

  /** The document of this thread, or null while there is none. */
  public DocumentModel getDocument() {
    return thread == null ? null : thread.getParentDocument();
  }

  /** Whether the document panel is on screen (there is a document to show). */
  public boolean isPanelOpen() {
    return panelContainer != null && panelContainer.getVisibility() == View.VISIBLE;
  }

  /** Whether the document is shown as a text document. */
  public boolean isDocumentMiniAppMode() {
    return hasDocument() && !thread.isSpreadsheet();
  }

  /** Whether the document is shown as a spreadsheet. */
  public boolean isSpreadsheetMiniAppMode() {
    return hasDocument() && thread.isSpreadsheet();
  }

  /** Whether the chat has a title of its own. */
  public boolean isNamedChat() {
    return thread != null && !thread.isLoading() && !thread.getThreadTitle().isEmpty();
  }

  /** Items a screen adds to the document's settings menu; none by default. */
  public List<QuipListPopupItem> extraDocumentSettingsPopupItems() {
    return Collections.emptyList();
  }

  /** Called once the settings menu shows its defaults; a screen adjusts the menu here. */
  public void docMenuViewUpdated(View menu) {
  }

  /** The link that shares this thread. */
  public String getLink() {
    return thread.getSharingUrl();
  }

  public void startLinkPermissionsActivity() {
    startActivity(IntentFactory.linkPermissionsIntent(threadId.toStringUtf8(), this));
  }

  /** Whether the document panel may be dragged or flung aside. */
  public abstract boolean isMinimizable();

  public PanelState getPanelState() {
    return panelState;
  }

  public void setDocState2(PanelState state) {
    panelState = state;
    slidingPanel.setDocState(state);
  }

  public void maximizeDocument() {
    animateMaximize(0.4f);
  }

  public void animateMaximize(float seconds) {
    animatePanel(slidingPanel.getMaximizedX(), seconds, PanelState.MAXIMIZED);
  }

  public void animateMinimize(float seconds) {
    animatePanel(slidingPanel.getMinimizedX(), seconds, PanelState.MINIMIZED);
  }

  private void animatePanel(float x, float seconds, final PanelState end) {
    setDocState2(PanelState.ANIMATING);
    slidingPanel.animate().translationX(x).setDuration((long) (seconds * 1000))
        .withEndAction(new Runnable() {
          @Override
          public void run() {
            setDocState2(end);
          }
        });
  }

  /** Called when the document takes a touch that scrolls inside it: the panel stays put. */
  public void blockDocDrag() {
    docController.inputLocked = true;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // Each gesture starts with the panel free to move.
    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
      docController.inputLocked = false;
    }
    return super.dispatchTouchEvent(event);
  }

  /** Back minimizes a maximized document where it can, else leaves the screen. */
  public void handleBack() {
    if (hasDocument() && isMinimizable() && panelState == PanelState.MAXIMIZED) {
      animateMinimize(0.4f);
    } else {
      finish();
    }
  }

  @Override
  public void onBackPressed() {
    handleBack();
  }

  public int getKeyboardHeight() {
    return KeyboardUtils.getKeyboardMetrics(this).keyboardHeight;
  }

  public boolean isKeyboardVisible() {
    return KeyboardUtils.getKeyboardMetrics(this).keyboardVisible;
  }

  /** The items of the toolbar's menu; none by default. */
  protected List getDefaultItems() {
    return Collections.emptyList();
  }

  /** A tap on the toolbar opens its menu; the menu's items come back here by their ids. */
  @Override
  public void onClick(View view) {
    if (view == toolbar && !getDefaultItems().isEmpty()) {
      dismissActiveMenu();
      final List<ListItem> items = getDefaultItems();
      List<String> labels = new java.util.ArrayList<>();
      for (ListItem item : items) {
        labels.add(item.getText());
      }
      activeMenu = new QuipListPopupWindow(this, labels, toolbar,
          (parent, itemView, position, rowId) -> {
            itemView.setId(items.get(position).getId());
            onClick(itemView);
          });
      activeMenu.show();
    }
  }

  public void dismissActiveMenu() {
    if (activeMenu != null) {
      activeMenu.dismiss();
      activeMenu = null;
    }
  }

  public Popover openSettingsMenu() {
    return thread == null ? null : popover(new ThreadSettingsMenu(), "ThreadSettingsMenu");
  }

  public Popover openSharingMenu() {
    return thread == null ? null : popover(new ThreadSharingMenu(), "ThreadSharingMenu");
  }

  private Popover popover(final PopoverFragment menu, final String tag) {
    return new Popover() {
      @Override
      public void presentFromPoint(int x, int y) {
        menu.setAnchorRect(new android.graphics.Rect(x, y, x, y));
        menu.show(getSupportFragmentManager(), tag);
      }
    };
  }

  /**
   * The activity log's reaction requests (AnnotationTab): a reaction change goes to the message;
   * history and the full picker are left to the log (false).
   */
  public ActivityLogInteractions.ReactionInteractions getReactionInteractionHandler() {
    return new ActivityLogInteractions.ReactionInteractions() {
      @Override
      public boolean onRequestReactionHistory(com.syrovio.model.DbMessage message, String emoji) {
        return false;
      }

      @Override
      public boolean onRequestReactionChange(com.syrovio.model.DbMessage message, String emoji,
          boolean shouldAddReaction) {
        return message.updateReaction(shouldAddReaction, emoji);
      }

      @Override
      public boolean onRequestFullReactionPicker(com.syrovio.model.DbMessage message) {
        return false;
      }
    };
  }

  /**
   * The same reaction requests for the comment list's MessageItems (AnnotationCommentsFragment):
   * a chip toggle or an emoji pick goes to the message; history and the full picker are left to
   * the list (false).
   */
  public MessageActionListener getDocumentCallbacks() {
    return new MessageActionListener() {
      @Override
      public boolean canEditMessage(com.syrovio.model.MessageItem message) {
        return false;
      }

      @Override
      public boolean onMessageAction(com.syrovio.model.MessageItem message, String emoji,
          boolean shouldAddReaction) {
        return message.setReaction(shouldAddReaction, emoji);
      }

      @Override
      public boolean onMessageCommand(com.syrovio.model.MessageItem message, String emoji) {
        return false;
      }
    };
  }

  /** The comment list's message menus, as getMessageInteractionHandler: the list shows them (false). */
  public MessageFilter getTabCallbacks() {
    return new MessageFilter() {
      @Override
      public boolean matches(com.syrovio.model.MessageItem message) {
        return false;
      }
    };
  }

  /**
   * The picker behind the message inputs' attach button (MessageInputView.attachImage), made on
   * first use. A picked image goes to the input shown on this screen, for this screen's thread.
   */
  public MediaPicker getActivityResultHandler() {
    if (mediaPicker == null) {
      mediaPicker = new MediaPicker(this, new MediaPicker.PickerHost() {
        @Override
        public void onRequestFailed(int resultCode, boolean isVideo) {
        }

        @Override
        public void addToGallery(String filename, android.net.Uri uri, android.content.Context context,
            int taskId, boolean isVideo) {
        }

        @Override
        public void requestPermissions(String[] permissions, int requestCode) {
          androidx.core.app.ActivityCompat.requestPermissions(DocumentActivity.this, permissions, requestCode);
        }

        @Override
        public boolean shouldShowRationale(String permission) {
          return androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(
              DocumentActivity.this, permission);
        }

        @Override
        public void startActivityForResult2(android.content.Intent intent, int requestCode) {
          startActivityForResult(intent, requestCode);
        }

        @Override
        public void onImageReady(String filename, android.graphics.Bitmap fullBitmap,
            android.graphics.Bitmap thumbnail, android.net.Uri fileUri) {
          MessageInputView input = shownInput(getWindow().getDecorView());
          if (input != null && thread != null) {
            input.addImage(thread, filename, fullBitmap);
          }
        }

        @Override
        public void onImageFailed(String filename) {
          android.widget.Toast.makeText(DocumentActivity.this,
              Localization.__("We could not prepare your image for uploading."),
              android.widget.Toast.LENGTH_SHORT).show();
        }
      }, androidx.loader.app.LoaderManager.getInstance(this), false);
    }
    return mediaPicker;
  }

  /** The first message input under view that is on screen, or null. */
  private static MessageInputView shownInput(View view) {
    if (view instanceof MessageInputView && view.isShown()) {
      return (MessageInputView) view;
    }
    if (view instanceof android.view.ViewGroup) {
      android.view.ViewGroup group = (android.view.ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        MessageInputView input = shownInput(group.getChildAt(i));
        if (input != null) {
          return input;
        }
      }
    }
    return null;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (mediaPicker != null) {
      mediaPicker.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (mediaPicker != null) {
      mediaPicker.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /** The activity log's message menus: the log shows them itself (false). */
  public ActivityLogInteractions.MessageInteractions getMessageInteractionHandler() {
    return new ActivityLogInteractions.MessageInteractions() {
      @Override
      public boolean onRequestMessageMenu(com.syrovio.model.DbMessage message) {
        return false;
      }
    };
  }

  /**
   * Opens the move sheet for this thread with toFolderId as the destination, the folder tree
   * limited to the given All Documents roots and groups. As in ThreadTestingActivity's move flow,
   * the move needs the folder entry the thread sits in unless fromDocument is set, which also
   * passes the document id.
   */
  public void showMoveDialog(String toFolderId, boolean fromDocument, List<String> allDocuments,
      List<String> groups, boolean expandGroups) {
    ByteString fromFolderObjectId = ThreadDisplayUtils.findThreadFor(null, thread);
    if (fromFolderObjectId == null && !fromDocument) {
      android.widget.Toast.makeText(this,
          Localization.__("Sorry, this move cannot be done right now."), android.widget.Toast.LENGTH_SHORT).show();
      return;
    }
    MoveToFolderFragment.MoveArgs args = new MoveToFolderFragment.MoveArgs();
    args.fromFolderObjectId = StringUtils.toUtf8String(fromFolderObjectId);
    args.toFolderId = toFolderId;
    args.selectedDocuments = Collections.singletonList(thread);
    args.documentId = fromDocument && threadId != null ? threadId.toStringUtf8() : null;
    args.allDocuments = allDocuments;
    args.groups = groups;
    args.expandGroups = expandGroups;
    MoveToFolderFragment.newInstance(args).show(getSupportFragmentManager(), MoveToFolderFragment.TAG);
  }

  /** showMoveDialog for the legacy syncer's thread, in the legacy folder chooser. */
  public void openChooseLocationMenu(String toFolderId, boolean fromDocument,
      List<String> allDocumentsRoots, List<String> groups, boolean expandGroups) {
    ChooseLocationFragment.Params params = new ChooseLocationFragment.Params();
    ByteString fromFolderObjectId = FolderUtil.attemptFolderObjectId(null, _thread);
    params.fromFolderObjectId = fromFolderObjectId == null ? null : fromFolderObjectId.toStringUtf8();
    params.toFolderId = toFolderId;
    params.threadsSelected = new ArrayList<>(Collections.singletonList(_thread));
    params.documentId = fromDocument && _doc != null ? _doc.getId().toStringUtf8() : null;
    params.allDocumentsRootsAllowlist = allDocumentsRoots;
    params.groupsAllowlist = groups;
    params.expandGroups = expandGroups;
    ChooseLocationFragment.newInstance(params).show(getSupportFragmentManager(), ChooseLocationFragment.TAG);
  }

  protected UserApi userApi() {
    return SyncerManager.getUnsafe().getUserApi();
  }

  /** Offers to ask the owner for access to this thread; without it the screen has nothing. */
  public void showRequestAccessDialog(boolean canRequest, final boolean finishOnCancel) {
    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
    dialog.setTitle(Localization.__("Request Access"));
    if (canRequest && threadId != null) {
      dialog.setPositiveButton(Localization.__("Request Access"),
          new RequestAccessClickListener(this, threadId, finishOnCancel));
    }
    dialog.setNegativeButton(Localization.__("Cancel"), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface d, int which) {
        if (finishOnCancel) finish();
      }
    });
    dialog.show();
  }

  public void showAccessRequestedDialog(final boolean finishOnCancel) {
    AlertDialog.Builder dialog = new AlertDialog.Builder(this);
    dialog.setTitle(Localization.__("Access Requested"));
    dialog.setPositiveButton(Localization.__("OK"), null);
    AlertDialog shown = dialog.show();
    shown.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface d) {
        if (finishOnCancel) finish();
      }
    });
  }
}
