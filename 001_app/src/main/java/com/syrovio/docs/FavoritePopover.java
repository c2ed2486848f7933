/*
 * Shows a small anchored popover for one thread where the user can set or clear a favorite
 * location. onCreate decodes the thread id from the arguments and starts a loader for the thread.
 * When it finishes, the result is kept in favoritesList and its AnchorFinder match is stored in
 * thread. A second loader then fetches that match as favoriteThread, so updateLabels can show its
 * description. The popover listens to the loaded item's children and refreshes its labels on each
 * change until the view is destroyed. The favorite button opens a location picker that stars the
 * thread with the picked id; the remove button unstars it; both then dismiss the popover.
 */
package com.syrovio.docs;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.loader.app.LoaderManager;

import app.ui2.AnchoredDialogFragment;
import app.proto.ChangeLog;
import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import app.ui3.IdentifiedTask;
import app.text3.LocalizedStrings;
import app.input.AnnotationLoader;
import androidx.loader.content.Loader;
import app.input.MessageThreadLoader;
import app.fetch.Logger2;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringResources;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

/** Modal dialog that displays favorite options . */
public class FavoritePopover extends AnchoredDialogFragment
  implements View.OnClickListener, ItemList.Listener {

  public static final String TAG = Logger2.tag(FavoritePopover.class);

  private Button favoriteButton;
  private TextView hintView;
  private Button removeButton;

  /**
   * Syncer for the host activity, set in onCreate and handed to both loaders.
   */
  private DocumentSyncer modelManager;
  /**
   * Result of the thread loader, null until the first load finishes; the click paths check it
   * before starring or unstarring.
   */
  private ThreadItem favoritesList;
  /**
   * Set only on the first load, when the thread had no match and was starred by default.
   */
  private boolean isEmptyState = false;
  /**
   * Id of the match found in favoritesList, compared with each new result so the favorite loader
   * restarts only when the match changes.
   */
  private ByteString thread;
  /**
   * Loaded match whose description labels the favorite button; null until its loader reports.
   */
  private FolderModel2 favoriteThread;

  public static FavoritePopover newInstance(Context context, ByteString threadId) {
    // A null id fails here with IllegalArgumentException. The id travels as a UTF-8 string in the
    // arguments and is turned back into a ByteString in onCreate.
    Preconditions.checkArgument(threadId != null);
    Bundle arguments = new Bundle();
    arguments.putString(EXTRA_THREAD_ID, threadId.toStringUtf8());

    FavoritePopover popover = new FavoritePopover();
    popover.setArguments(arguments);
    return popover;
  }

  private void addFavorite() {
    showAnchoredDialog(
        getActivity().getSupportFragmentManager(),
        FavoriteLocationFragment.newInstance(
          new FavoriteLocationFragment.SelectListener() {
             @Override
            public void onSelect(final ByteString threadId) {
               // If the thread has not loaded yet, an error dialog offers a retry that stars with
               // the same picked id once the list is present; the popover closes either way.
               if (favoritesList != null) {
                 favoritesList.setStarredWith(threadId);
               } else {
                   showErrorDialog(getActivity(), getResources()
                   .getString(StringResources.loadError), true, threadId);
               }
               FavoritePopover.this.dismiss();
            }
      }),
      FavoriteLocationFragment.TAG,
      TAG);
  }

  private void updateLabels() {
    String label = "";
    // Falls back to the localized Favorites label when no match is loaded or its description is
    // empty.
    if (favoriteThread != null && !favoriteThread.getDescription().isEmpty()) {
      label = favoriteThread.getDescription();
    } else {
      label = LocalizedStrings.localize("Favorites");
    }
    favoriteButton.setText(label);
    if (!isEmptyState) {
          hintView.setText(StringResources.emptyText);
      }

  }

  /** Called when the associated {@link ItemList} changes. */
  @Override
  public void onUpdate(ChangeLog.ChangeSet.FolderListener changeSet) {
    updateLabels();
  }

  @Override
  public SizeSpec getPortraitSize() {
    return SizeSpec.wrapContentCapped(getActivity());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Preconditions.checkState(getArguments().containsKey(EXTRA_THREAD_ID));
    // The loader id comes from IdentifiedTask.nextId(), so this popover gets a loader of its own
    // rather than reusing one by a fixed id.
    final ByteString threadId = ByteString.copyFromUtf8(
      getArguments().getString(EXTRA_THREAD_ID));
    modelManager = ModelStore.getSyncerForContext(getActivity());
    LoaderManager.getInstance(this).initLoader(
        IdentifiedTask.nextId(),
        null,
        new LoaderManager.LoaderCallbacks<AnnotationLoader.LoadResult>() {
          @Override
          public Loader<AnnotationLoader.LoadResult> onCreateLoader(int id, Bundle args) {
            return new MessageThreadLoader(getActivity(), threadId, null,
              modelManager);
          }

          public void onLoadFinished(
              Loader<AnnotationLoader.LoadResult> loader, AnnotationLoader.LoadResult result) {
                // Only the first result registers the listener and may star the thread; later
                // reloads just replace favoritesList.
                boolean shouldRegisterListener = favoritesList == null;
                favoritesList = (ThreadItem) result.getValue();
                // Example: a first load with match X sets thread to X and loads it; a reload still
                // matching X skips the reload; a reload matching Y switches thread and starts a
                // new favorite loader.
                if (thread == null ||
                  !thread.equals(AnchorFinder.findMatch(favoritesList))) {
                  thread = AnchorFinder.findMatch(favoritesList);
                  loadFavoriteThread(thread);
                }
                if (shouldRegisterListener) {
                  favoritesList.getChildren().pushIndex();
                  favoritesList.getChildren().registerListener(FavoritePopover.this);
                  // With no match, the thread is starred straight away and the empty state is
                  // recorded.
                  if (thread == null) {
                    isEmptyState = true;
                    favoritesList.star();
                  }
                }
          }

          @Override
          public void onLoaderReset(Loader<AnnotationLoader.LoadResult> loader) {}
        });

  }

  @Override
  public View createContentView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = getActivity().getLayoutInflater().inflate(IdResources.layoutFavoritePopover,
       container, /* attachToRoot= */ false);

    hintView = (TextView) view.findViewById(ResourceIds.hint);
    // The hint starts with hintText; updateLabels may replace it later.
    hintView.setText(StringResources.hintText);
    favoriteButton = (Button) view.findViewById(ResourceIds.favorite);
    favoriteButton.setOnClickListener(this);
    removeButton = (Button) view.findViewById(ResourceIds.remove);
    removeButton.setOnClickListener(this);
    return view;
  }

  @Override
  public SizeSpec getLandscapeSize() {
    return SizeSpec.wrapContentCapped(getActivity());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    if (favoritesList != null) {
      // Stops onUpdate calls once the buttons are gone; favoritesList itself is kept.
      favoritesList.getChildren().unregisterListener(this);
    }
    removeButton = null;
    favoriteButton = null;
  }

  @Override
  public boolean isDarkTheme() {
    return false;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Refreshes the labels on resume so they show data that loaded while paused.
    updateLabels();
  }

  @Override
  public void onClick(View view) {
    if (view.getId() == ResourceIds.favorite) {
       addFavorite();
    } else if (view.getId() == ResourceIds.remove) {
       if (favoritesList != null) {
         favoritesList.unstar();
       } else {
         // List has not been loaded yet, so the user may retry.
         showErrorDialog(getActivity(), getResources().getString(StringResources.noThreadError),
          false, null);
       }
       // The popover closes whether or not the unstar ran.
       dismiss();
    }
  }

  /**
   * Passing null clears thread and starts nothing, leaving favoriteThread at its last value. Each
   * non-null call starts a new loader with a fresh id.
   */
  public void loadFavoriteThread(final ByteString threadId) {
    if (threadId == null) {
      thread = null;
      return;
    }
    LoaderManager.getInstance(this).initLoader(
      IdentifiedTask.nextId(),
      null,
      new LoaderManager.LoaderCallbacks<AnnotationLoader.LoadResult>() {
        @Override
        public Loader<AnnotationLoader.LoadResult> onCreateLoader(int id, Bundle args) {
          return new AnnotationLoader(getActivity(), threadId, modelManager);
        }

        public void onLoadFinished(Loader<AnnotationLoader.LoadResult> loader,
            AnnotationLoader.LoadResult result) {
          // Results for an id other than the current thread are dropped, so a slow load for an
          // older match cannot overwrite the label.
          if (((FolderModel2) result.getValue()).getItemId().equals(thread)) {
            favoriteThread = (FolderModel2) result.getValue();
            updateLabels();
          }
        }

        @Override
        public void onLoaderReset(Loader<AnnotationLoader.LoadResult> loader) { }
      });
  }

  /**
   * The title shows the message, and OK just closes the dialog. Retry stars with threadId when
   * showList is true, or unstars when it is false. If the list is still not loaded, Retry shows
   * this same dialog again, so the user can retry any number of times.
   */
  private void showErrorDialog(final Context context, final String message,
      final boolean showList, final ByteString threadId) {
    AlertDialog.Builder builder = new AlertDialog.Builder(context)
        .setTitle(message)
        .setNegativeButton(
            LocalizedStrings.localize("OK"),
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) { }
            })
        .setPositiveButton(
            LocalizedStrings.localize("Retry"),
            new DialogInterface.OnClickListener() {
              @Override
              public void onClick(DialogInterface dialogInterface, int i) {
                if (favoritesList == null) {
                  showErrorDialog(context, message, showList, threadId);
                  return;
                }
                if (showList) {
                  favoritesList.setStarredWith(threadId);
                } else {
                  favoritesList.unstar();
                }
              }
            }
      );
    builder.show();
  }

  private static final String EXTRA_THREAD_ID = "FavoritePopover.EXTRA_THREAD_ID";
}
