/*
 * A dialog that lets the user pick a favorite location. Its first row is the favorites folder
 * itself, followed by one row for each child folder that is a collection. onCreate gets the syncer
 * and the user root object. createContentView finds the favorites folder from the user proto and
 * registers for changes to its children. Each change callback rebuilds the whole row list through
 * refreshFavorites. A tapped row's folder id goes to the SelectListener, and then the dialog
 * closes. onDestroyView unregisters the listener and drops the view state.
 */
package com.syrovio.docs;

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.FolderItem;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.UserModel;

import app.config.DrawableIds;
import app.config.IdResources;
import app.ui2.AnchoredDialogFragment;
import com.google.protobuf.ByteString;
import app.fetch.Logger2;
import app.proto.ChangeLog;
import app.text3.LocalizedStrings;
import app.ui.MenuEntry;
import com.syrovio.model.DbObjectWrapper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the favorites folder and its collections so the user can pick a location.
 */
public class FavoriteLocationFragment extends AnchoredDialogFragment
	implements ItemList.Listener, ModelItem.ItemCallback, RowBinder.OnItemClickListener {

	public interface SelectListener {
		void onSelect(ByteString folderId);
	}

	/**
	 * The listener is kept only in this field, not in the arguments, so it is not restored with
	 * the fragment's saved state; onItemClick checks it for null.
	 */
	public static FavoriteLocationFragment newInstance(SelectListener listener) {
		FavoriteLocationFragment result = new FavoriteLocationFragment();
		result.selectListener = listener;
		return result;
	}

	public static final String TAG = "com.syrovio.docs.J";
	private static final String LOG_TAG = Logger2.tag(FavoriteLocationFragment.class);

	private DocumentSyncer session;
	private UserModel userState;

	// UI widgets
	private RecyclerView recyclerView;
	private ItemListAdapter adapter;

	// The model.
	private FolderModel2 favoritesFolder;

	private SelectListener selectListener;
	private MenuEntry favoriteItem;

	/**
	 * Returns at once while favoritesFolder is null, which is the case while the user was loading
	 * at view creation and after onDestroyView. Children whose folder is null or not a collection
	 * get no row, and every child is cast to FolderItem.
	 */
	private void refreshFavorites() {
		if (favoritesFolder == null) {
			return;
		}
		// The Arrays.asList result is fixed-size, so it is copied into an ArrayList before rows
		// are appended.
		List<MenuEntry> menuItems = new ArrayList<>(Arrays.asList(favoriteItem));

		for (Object child : favoritesFolder.getChildren2()) {
			FolderModel2 folder = ((FolderItem) child).getFolder();
			if (folder != null && folder.isCollection()) {
				menuItems.add(new DbObjectWrapper(DrawableIds.folder_icon,
					folder.getDescription(), folder.getItemId(), DbObjectWrapper.WrapperClass.PRIVATE, true));
			}
		}
		adapter.setItems(menuItems);
	}

	/**
	 * Both change callbacks ignore their argument and rebuild every row.
	 */
	@Override
	public void accept(ByteString item) {
		refreshFavorites();
	}

	@Override
	public void onUpdate(ChangeLog.ChangeSet.FolderListener update) {
		refreshFavorites();
	}

	@Override
	public AnchoredDialogFragment.Style getStyle() {
		return AnchoredDialogFragment.Style.PRIMARY;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		session = ModelStore.getSyncerForContext(getActivity());
		userState = session.getRootObject();
	}

	@Override
	public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setToolbarTitle(LocalizedStrings.localize("Favorite Location"));

		adapter = new ItemListAdapter(DocumentsViewType.LIST, false, false);
		adapter.setListener(this);

		// While the user is still loading, no folder is resolved and no listener is registered, so
		// the list stays empty.
		if (!userState.isLoading()) {
			ByteString favoritesFolderId = ((ChangeLog.User) userState.getProto2()).getFavoritesFolderId();
			favoritesFolder = (FolderModel2) session.getObjectWrapper(favoritesFolderId);
			// This listener registration is undone by unregisterListener in onDestroyView.
			favoritesFolder.getChildren2().registerListener(this);
			favoritesFolder.getChildren2().pushIndex();

			favoriteItem = new DbObjectWrapper(DrawableIds.favorites_icon, LocalizedStrings.localize("Favorites"), favoritesFolder.getItemId(), DbObjectWrapper.WrapperClass.PRIVATE, true);
		}

		recyclerView = (RecyclerView) inflater.inflate(
			IdResources.recycler_view, container, false);
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		recyclerView.setAdapter(adapter);
		// Runs after the adapter is attached so the first rows appear without waiting for a change
		// callback.
		refreshFavorites();
		return recyclerView;
	}

	@Override
	public boolean isDarkTheme() {
		return true;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (favoritesFolder != null) {
			favoritesFolder.getChildren2().unregisterListener(this);
		}
		// With the folder cleared, any later refreshFavorites call returns before touching the
		// adapter, which is also null now.
		favoritesFolder = null;
		favoriteItem = null;
		recyclerView = null;
		adapter = null;
	}

	@Override
	public void onItemClick(ByteString folderId, int position) {
		if (selectListener != null) {
			selectListener.onSelect(folderId);
		}
		// The dialog closes whether or not a listener was given.
		dismiss();
	}
}
