/*
 * Shows the messages of one annotation thread in a RecyclerView, with a toolbar, a message input
 * run by MessageInputManager, an empty-state text and, for deleted annotations, a snippet of the
 * last message. newInstance stores the ids in the arguments. onCreate reads them and starts an
 * AnnotationLoader whose section model only feeds the title. onCreateView fetches the thread's
 * ItemList from the repository and registers for its updates, so onUpdate resyncs the adapter and
 * scrolls when a new last message appears. onDestroyView drops the views built in onCreateView and
 * caches the input state in savedState, so a later view or onSaveInstanceState can restore it.
 */
package app.input;

import app.proto.ChangeLog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.ColorResources;
import app.config.DimenIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StyleResources;
import app.text3.LocalizedStrings;
import app.ui.util.ThemeUtils;
import app.ui.util.ToolbarUtils;
import app.ui.util.ViewUtils;
import app.ui3.IdentifiedTask;
import com.google.common.collect.ImmutableMap;

import com.syrovio.docs.editor.AnnotationSnippet;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ItemList;
import com.syrovio.model.MessageItem;
import com.syrovio.model.SectionModel;
import com.syrovio.model.ModelStore;

import com.google.protobuf.ByteString;
import app.fetch.Logger2;
import com.google.common.base.Preconditions;
import app.loader.AsyncLoader;

/** Fragment to show the messages of an annotation. */
public class AnnotationFragment extends Fragment implements
    CommentListAdapter.AdapterHost,
    BackPressHandler,
    ItemList.Listener,
    EditsChangedListener,
    MessageInputManager.MessageInputHost {
  public static final String TAG = Logger2.tag(AnnotationFragment.class);

  /**
   * Argument keys; EXTRA_IS_DELETED is also written to the saved instance state so the flag
   * survives recreation.
   */
  private static final String EXTRA_THREAD_ID = "AnnotationFragment.EXTRA_THREAD_ID";
  private static final String EXTRA_ANNOTATION_ID = "AnnotationFragment.EXTRA_ANNOTATION_ID";
  private static final String EXTRA_MESSAGE_ID = "AnnotationFragment.EXTRA_MESSAGE_ID";
  private static final String EXTRA_IS_DELETED = "AnnotationFragment.EXTRA_IS_DELETED";

  // Items in this fragment.

  private ByteString threadId;
  private ByteString annotationId;
  /**
   * Message to highlight and scroll to; it is cleared once shown or when edits change, so it acts
   * only once.
   */
  private ByteString messageId;

  private SectionModel annotation;
  private DocumentSyncer repository;

  private ItemList thread;
  /**
   * Id of the last message seen, compared in onUpdate to tell whether a new message arrived.
   */
  private ByteString lastMessage;
  /**
   * Built with the read-only flag set, which the adapter passes on to its message rows.
   */
  private CommentListAdapter adapter = new CommentListAdapter(this, true);
  private LinearLayoutManager layoutManager;
  private RecyclerView recyclerView;
  private TextView emptyText;

  private MessageInputManager presenter;
  /**
   * Input state cached in onDestroyView while presenter is null, then replayed in
   * onViewStateRestored or onSaveInstanceState.
   */
  private final Bundle savedState = new Bundle();

  private Toolbar toolbar;
  private MenuItem.OnMenuItemClickListener menuClickListener;
  private MenuItem reopenItem;
  private MenuItem resolveItem;
  private boolean isDeleted;

  private LinearLayout snippetContainer;

  /** Creates the fragment. */
  public static AnnotationFragment newInstance(@Nullable Activity activity, String threadId,
      String annotationId, @Nullable String messageId, boolean isDeleted) {
    // The activity must implement DocumentActionsListener because the menu and thread opening cast
    // getActivity() to it; a null activity also fails this check.
    Preconditions.checkArgument(activity instanceof DocumentActionsListener);
    Preconditions.checkArgument(threadId != null);
    Preconditions.checkArgument(annotationId != null);
    Bundle args = new Bundle();
    args.putString(EXTRA_THREAD_ID, threadId);
    args.putString(EXTRA_ANNOTATION_ID, annotationId);
    // The key is written only for a non-null id, so onCreate can use containsKey to decide whether
    // to highlight.
    if (messageId != null) {
      args.putString(EXTRA_MESSAGE_ID, messageId);
    }
    args.putBoolean(EXTRA_IS_DELETED, isDeleted);
    AnnotationFragment fragment = new AnnotationFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private final RecyclerView.ItemDecoration itemDecoration =
      new RecyclerView.ItemDecoration() {
    /** Adds spacing around the items. */
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
      // Every row gets padding on top, left and right, but only the last adapter position also
      // gets it at the bottom. With 4 rows, only position 3 gets it, and that is the adapter's
      // trailing row after the messages.
      int count = state.getItemCount();
      int pos = parent.getChildAdapterPosition(view);
      int padding = getResources().getDimensionPixelOffset(DimenIds.itemPadding);
      if (pos == count - 1) {
        rect.bottom = padding;
      } else {
        rect.bottom = 0;
      }
      rect.top = rect.left = rect.right = padding;
    }
  };

  /** Syncs the currently known items with the adapter. */
  private void syncComments() {
    // Nothing is synced until the list is loaded, but the empty view is still updated below.
    if (thread != null && thread.isLoaded()) {
      if (thread.getCount() > 0) {
        lastMessage = thread.getIdOf(thread.getCount() - 1);
      }

      adapter.setItems(thread);
      if (messageId != null) {
        // A target not yet in the list stays in messageId and is tried again on the next sync.
        // Once found, it is highlighted and cleared so later updates don't scroll back to it.
        int scrollTo = thread.indexOfId(messageId);
        if (scrollTo >= 0) {
          adapter.setHighlighted(messageId);
          messageId = null;
          recyclerView.scrollToPosition(scrollTo);
        }
      }
    }
    updateEmptyView();
  }

  private void updateSnippet() {
    // The snippet container appears only for deleted annotations. It then shows the last loaded
    // message, or hides the snippet when there is none.
    if (!isDeleted) {
      snippetContainer.setVisibility(View.GONE);
      return;
    }
    int count = (thread != null && thread.isLoaded()) ? thread.getCount() : 0;
    MessageItem item = count > 0 ? (MessageItem)thread.get(count - 1) : null;
    final AnnotationSnippet snippet =
        (AnnotationSnippet) snippetContainer.findViewById(ResourceIds.annotationSnippet);
    if (item != null) {
      snippet.setSection(item, false);
      snippet.setVisibility(View.VISIBLE);
    } else {
      snippet.setVisibility(View.GONE);
    }
    snippetContainer.setVisibility(View.VISIBLE);
  }

  /** Updates the visibility of the "no comments" view. */
  private void updateEmptyView() {
    int visibility = View.GONE;
    // The adapter reports zero rows only while it has no item list, because a set list always adds
    // one trailing row.
    if (adapter.getItemCount() == 0) {
      String message = LocalizedStrings.localize("Add a comment about this section.");
      emptyText.setText(message);
      visibility = View.VISIBLE;
    } else {
      emptyText.setText("");
    }
    emptyText.setVisibility(visibility);
  }

  /** Updates the title bar. */
  private void updateTitle() {
    // The loader can deliver before onCreateView or after onDestroyView, when toolbar is null.
    if (toolbar == null) {
      return;
    }
    // The answer title applies only to a loaded section whose thread is a question; every other
    // case gets "Comments".
    if (annotation != null && !annotation.isLoading()
        && ((ChangeLog.Section) annotation.getProto2())
            .getAnnotation().getThread().getIsQuestion()) {
      // Counts the thread's messages; the adapter's trailing slot is no answer.
      int numAnswers = thread.getCount();
      // Exactly one message gets the singular title. Otherwise the count is substituted, so 3
      // gives "3 Answers" and 0 gives "0 Answers".
      if (numAnswers == 1) {
        toolbar.setTitle(LocalizedStrings.localize("1 Answer"));
      } else {
        toolbar.setTitle(LocalizedStrings.format(
            LocalizedStrings.localize("%(count)s Answers"),
            ImmutableMap.of("count", Integer.toString(numAnswers))));
      }
    } else {
      toolbar.setTitle(LocalizedStrings.localize("Comments"));
    }
  }

  @Override
  public void onUpdate(ChangeLog.ChangeSet.FolderListener update) {
    // added is 1 only when a last message was known before and the last id has changed, e.g. A
    // then B. The first load, with lastMessage null, never counts as added.
    int added = 0;
    if (thread.getCount() > 0) {
      int count = thread.getCount();
      ByteString newLast = thread.getIdOf(count - 1);
      added = lastMessage == null || lastMessage.equals(newLast) ? 0 : 1;
      lastMessage = newLast;
    }

    syncComments();

    // Scroll automatically if we added a reply while we were watching.
    if (added == 1) {
      // Passing false scrolls to the end immediately instead of after the next layout.
      setInputActive(false);
    }
  }

  /** Updates the title and the menu items. */
  private void updateMenu() {
    updateTitle();
    // The resolve and reopen items are shown one at a time, switched by the activity's maximized
    // state.
    if (((DocumentActionsListener) getActivity()).shouldUseMaximizedAnnotation()) {
      resolveItem.setVisible(false);
      reopenItem.setVisible(true);
    } else {
      resolveItem.setVisible(true);
      reopenItem.setVisible(false);
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results of activities started from the input are handled by the input manager.
    presenter.onActivityResult(requestCode, resultCode, data);
  }

  /** Returns the message input. */
  @Override
  public MessageInputManager getPresenter() {
    return presenter;
  }

  @Override
  public void onEditsChanged() {
    // Clearing messageId as well keeps a later sync from highlighting and scrolling again.
    adapter.setHighlighted(null);
    messageId = null;
  }

  @Override
  public boolean handlesBackPress() {
    // Consumes the back press only when a suggestion panel was showing and got dismissed.
    return presenter.getSuggestionPanel().dismissIfShowing();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Arguments are stored as strings and turned into UTF-8 ByteStrings; requireArguments throws
    // if no arguments were set.
    threadId = ByteString.copyFromUtf8(requireArguments().getString(EXTRA_THREAD_ID));
    annotationId = ByteString.copyFromUtf8(requireArguments().getString(EXTRA_ANNOTATION_ID));

    // Highlight an item id on the first creation only.
    if (savedInstanceState == null &&
        requireArguments().containsKey(EXTRA_MESSAGE_ID)) {
      messageId =
          ByteString.copyFromUtf8(requireArguments().getString(EXTRA_MESSAGE_ID));
    }

    // After recreation, onViewStateRestored replaces this with the saved value.
    isDeleted = requireArguments().getBoolean(EXTRA_IS_DELETED, false);

    repository = ModelStore.getSyncerForContext(getActivity());

    // A fresh loader id is taken on each onCreate. The result only sets annotation and refreshes
    // the title.
    LoaderManager.getInstance(this).initLoader(IdentifiedTask.nextId(), null,
        new LoaderManager.LoaderCallbacks() {
          public void handleResult(AsyncLoader loader, AnnotationLoader.LoadResult data) {
            annotation = (SectionModel) data.getValue();
            updateTitle();
          }

          @Override
          public void onLoadFinished(androidx.loader.content.Loader loader, Object data) {
            handleResult((AsyncLoader) loader, (AnnotationLoader.LoadResult) data);
          }

          @Override
          public AsyncLoader onCreateLoader(int id, Bundle args) {
            return new AnnotationLoader(getActivity(), annotationId, repository);
          }

          @Override
          public void onLoaderReset(androidx.loader.content.Loader loader) { }
        });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Listen for updates to the contents of the thread.
    thread = repository.createObjectBuilder().getAnnotations(annotationId);
    // Registered for each created view and unregistered in onDestroyView, so updates stop once the
    // view is gone.
    thread.registerListener(this);
    LayoutInflater themeInflater =
        ThemeUtils.cloneInflaterWithTheme(inflater, getActivity(), StyleResources.commentsTheme);

    // Content
    View view = themeInflater.inflate(IdResources.annotationFragment, container, false);

    // Empty view
    emptyText = (TextView) view.findViewById(ResourceIds.emptyText);

    // Input.
    presenter = new MessageInputManager(this, view, threadId, annotationId);

    // Toolbar.
    toolbar = (Toolbar) view.findViewById(ResourceIds.toolbar);
    toolbar.inflateMenu(ColorResources.annotationMenu);
    View containerView = view.findViewById(ResourceIds.contentContainer);
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) containerView.getLayoutParams();
    ViewUtils.syncTopMargin(toolbar, containerView, layoutParams);

    menuClickListener = new MenuItem.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
          // Clicking resolve passes true and reopen passes false; updateMenu then swaps which item
          // is visible.
          boolean isVisible = (item.getItemId() == ResourceIds.resolveItem);
          ((DocumentActionsListener) getActivity()).toggleAnnotationHeight(isVisible);
          updateMenu();
          return true;
        }
      };
    // Menu positions 0 and 1 are taken as the resolve and reopen items, so the menu resource must
    // keep that order.
    resolveItem = toolbar.getMenu().getItem(0);
    resolveItem.setOnMenuItemClickListener(menuClickListener);
    reopenItem = toolbar.getMenu().getItem(1);
    reopenItem.setOnMenuItemClickListener(menuClickListener);

    layoutManager = new LinearLayoutManager(getActivity());
    snippetContainer = (LinearLayout) view.findViewById(ResourceIds.snippetContainer);

    recyclerView = (RecyclerView) view.findViewById(ResourceIds.recyclerView);
    recyclerView.addItemDecoration(itemDecoration);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    // When the list isn't loaded yet, the adapter is filled later through onUpdate.
    if (thread.isLoaded()) {
      syncComments();
    }

    view.setVisibility(View.INVISIBLE);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Run here rather than in onCreateView since both read the snippet container and toolbar set
    // up there.
    updateSnippet();
    updateMenu();
    ToolbarUtils.applyNavigationIcon(toolbar);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          getActivity().onBackPressed();
        }
      });
  }

  @Override
  public void onViewStateRestored(Bundle savedInstanceState) {
    super.onViewStateRestored(savedInstanceState);
    // The system bundle wins. Without it, the state cached by onDestroyView restores the input
    // when only the view was recreated.
    if (savedInstanceState != null) {
      presenter.restoreState(savedInstanceState, "");
      isDeleted = savedInstanceState.getBoolean(EXTRA_IS_DELETED, false);
      updateSnippet();
    } else if (!savedState.isEmpty()) {
      presenter.restoreState(savedState, "");
    }
  }

  @Override
  public void onSaveInstanceState(Bundle bundle) {
    bundle.putBoolean(EXTRA_IS_DELETED, isDeleted);
    // presenter is null between onDestroyView and the next onCreateView.
    if (presenter != null) {
      presenter.saveState(bundle);
    } else {
      // The presenter has become null already.
      // Replay the state cached when the view was destroyed.
      bundle.putAll(savedState);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Suggestions are not left open while the fragment is paused.
    presenter.getSuggestionPanel().dismiss();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // thread is null before onCreateView, so this guard covers a view that was never fully built.
    if (thread != null) {
      thread.unregisterListener(this);
      thread = null;
    }
    toolbar = null;
    menuClickListener = null;
    resolveItem = null;
    reopenItem = null;
    layoutManager = null;
    recyclerView = null;
    // Clearing first keeps keys from an earlier view out, and the state must be saved before
    // presenter is set to null.
    savedState.clear();
    presenter.saveState(savedState);
    presenter = null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Released with the fragment; onCreate fetches it again.
    repository = null;
  }

  /** Scrolls to the end of the list, after the next layout when the input is active. */
  @Override
  public void setInputActive(boolean active) {
    // With the input active, the scroll waits for the next layout change, such as the list
    // resizing, so the end is still visible afterwards.
    if (active) {
      recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
          @Override
          public void onLayoutChange(View v,
              int left, int top, int right, int bottom,
              int oldLeft, int oldTop, int oldRight, int oldBottom) {
            // Removing itself makes the listener fire once, and posting runs the scroll after the
            // current layout pass.
            recyclerView.removeOnLayoutChangeListener(this);
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                  layoutManager.scrollToPosition(adapter.getItemCount() - 1);
                }
              }
            );
          }
        }
      );
    } else {
      // The last adapter position is the trailing row after the messages.
      layoutManager.scrollToPosition(adapter.getItemCount() - 1);
    }
  }

  @Override
  public void restoreEditState(@Nullable ByteString startId, @Nullable ByteString endId,
      boolean select) {
    // Update adapter and maybe get a start position if we should scroll.
    int scrollToPos = adapter.findPosition(startId, endId, select);

    // Scrolls only when selecting and the start id is in the list; findPosition returns -1
    // otherwise.
    if (select && scrollToPos >= 0) {
      recyclerView.scrollToPosition(scrollToPos);
    }
  }

  @Override
  public void openThread(@Nullable ByteString itemId) {
    ((DocumentActionsListener) getActivity()).openAnnotationGroup(itemId);
  }

  @Override
  public void openThread(@Nullable DocumentSyncer repository) {
    // Not supported
  }

  @Override
  public boolean shouldShowRationale(String permission) {
    return shouldShowRequestPermissionRationale(permission);
  }

  @Override
  public void askForPermissions(String[] permission, int requestCode) {
    // Permission requests go through the fragment, so the result arrives in
    // onRequestPermissionsResult and is handed to the input manager.
    requestPermissions(permission, requestCode);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grants) {
    // Forwarded like onActivityResult, since the input manager made the request.
    presenter.forwardPermissionResult(requestCode, permissions, grants);
  }
}
