/*
 * A dialog that, for each FolderItem among the current document's children, lists the child
 * folders of that item's parent under a header. The document comes from a breadcrumb host, either
 * the DocumentActivity or a DocumentProvider fragment, and createContentView will not proceed
 * without one. renderFolders registers this fragment as the item callback on the document and on
 * each rendered FolderItem and records those ids. accept re-renders when any of them changes, and
 * onDestroyView calls fetch on each of them and drops the view references. Breadcrumb clicks are
 * handed to the activity, and row clicks start an activity for the chosen folder.
 */
package com.syrovio.docs;

import com.google.common.base.Preconditions;
import app.config.IdResources;
import app.config.ResourceIds;
import app.ui2.AnchoredDialogFragment;
import com.google.protobuf.ByteString;
import app.input.ChatActivityFragment;
import app.input.DocumentProvider;
import com.syrovio.boot.Logging;
import app.proto.ChangeLog;
import app.proto.Visibility;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.syrovio.model.FolderItem;
import com.syrovio.model.FolderModel2;
import com.syrovio.model.ItemList;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FolderFragment extends AnchoredDialogFragment implements com.syrovio.model.ModelItem.ItemCallback, android.view.View.OnClickListener, RowBinder.OnItemClickListener {

    private View rootView;

    private ViewGroup container;

    /**
     * The document last read from the host, kept so accept can recognise its id and onDestroyView
     * can undo its refresh.
     */
    private ThreadItem folder;

    /**
     * Ids of every FolderItem rendered since the view was created. As a set it records each id
     * once across repeated renders, and it is emptied only in onDestroyView.
     */
    private final Set openedFolderIds = new HashSet();

    public static final String TAG6 = Logging.tag(FolderFragment.class);

    /**
     * The host is the DocumentActivity itself or the DocumentProvider fragment under
     * ChatActivityFragment.TAG. This mirrors hasBreadcrumbHost.
     */
    private DocumentProvider getBreadcrumbHost() {
        if (!hasBreadcrumbHost()) {
            return null;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        // The cast of the tagged fragment relies on hasBreadcrumbHost having just confirmed that
        // it is a DocumentProvider.
        return activity instanceof DocumentActivity ? (DocumentProvider) activity : (DocumentProvider) activity.getSupportFragmentManager().findFragmentByTag(ChatActivityFragment.TAG);
    }

    private boolean hasBreadcrumbHost() {
        FragmentActivity activity = getActivity();
        if (activity instanceof DocumentActivity) {
            return true;
        }
        return activity != null && activity.getSupportFragmentManager().findFragmentByTag(ChatActivityFragment.TAG) instanceof DocumentProvider;
    }

    /**
     * Needs rootView, so it can run only after createContentView has inflated the layout.
     */
    private void bindBreadcrumbClick() {
        rootView.findViewById(ResourceIds.breadcrumb).setOnClickListener(this);
    }

    private void renderFolders() {
        DocumentProvider breadcrumbHost = getBreadcrumbHost();
        if (breadcrumbHost == null) {
            return;
        }
        // container is null before createContentView and after onDestroyView, so callbacks that
        // arrive outside the view's lifetime do nothing.
        if (this.container == null) {
            return;
        }
        this.folder = breadcrumbHost.getDocument();
        if (this.folder == null) {
            return;
        }
        // refresh registers the listener with the syncer (fetch removes it).
        this.folder.refresh(this);
        ItemList folders = this.folder.getChildren();
        folders.pushIndex();
        // While the document or its child list is still loading, the previously rendered rows stay
        // on screen until a later render.
        if (this.folder.isLoading() || !folders.isLoaded()) {
            return;
        }
        // Each complete render rebuilds the container from scratch, so repeated renders do not
        // stack duplicate rows.
        this.container.removeAllViews();
        int folderCount = folders.getCount();
        for (int i_thies = 0; i_thies < folderCount; i_thies++) {
            FolderItem folderItem = (FolderItem) folders.get(i_thies);
            folderItem.refresh(this);
            this.openedFolderIds.add(folderItem.getItemId());
            FolderModel2 parentFolder = folderItem.getParent();
            // With more than one folder, private ones and ones still loading are skipped
            if (folderCount <= 1 || !parentFolder.isLoading() && ((ChangeLog.ChatData) parentFolder.getProto2()).getVisibility() != Visibility.PRIVATE) {
                List<FolderModel2> children = ChildListCache.getChildren(getActivity(), parentFolder);
                // A header is added only when there are children to list.
                if (!children.isEmpty()) {
                    this.container.addView(requireActivity().getLayoutInflater().inflate(IdResources.headerLayout, null, false));
                }
                // Positions restart at 0 for each folder: folders with three and two children give
                // rows 0, 1, 2 and then 0, 1.
                int position = 0;
                for (FolderModel2 child : children) {
                    child.setState(position);
                    this.container.addView(RowBinder.createFolderRow(this.container, position, child, this, true, false));
                    position++;
                }
            }
        }
    }

    @Override
    public void accept(ByteString id) {
        // A change to the document itself simply re-renders. A change to a rendered folder first
        // reloads ChildListCache for its parent and then re-renders.
        if (this.folder != null && this.folder.getItemId().equals(id)) {
            renderFolders();
        } else if (getActivity() != null && this.openedFolderIds.contains(id)) {
            FolderItem folderItem = (FolderItem) ModelStore.getSyncerForContext(getActivity()).getObjectWrapper(id);
            ChildListCache.loadChildren(getActivity(), folderItem.getParent());
            renderFolders();
        }
    }

    @Override
    public SizeSpec getPortraitSize() {
        return SizeSpec.wrapContentCapped(getActivity());
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup parent, Bundle state) {
        // Throws IllegalStateException when no breadcrumb host exists, because renderFolders reads
        // the document from it.
        Preconditions.checkState(hasBreadcrumbHost());
        this.rootView = requireActivity().getLayoutInflater().inflate(IdResources.folderLayout, parent, false);
        this.container = (ViewGroup) this.rootView.findViewById(ResourceIds.folderRows);
        bindBreadcrumbClick();
        renderFolders();
        return this.rootView;
    }

    @Override
    public SizeSpec getLandscapeSize() {
        return SizeSpec.wrapContentCapped(getActivity());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (this.folder != null) {
            // Pairs with the refresh calls in renderFolders, both for the document and for every
            // id in openedFolderIds.
            this.folder.fetch(this);
        }
        if (getActivity() != null) {
            for (Object id : this.openedFolderIds) {
                ((FolderItem) ModelStore.getSyncerForContext(getActivity()).getObjectWrapper((ByteString) id)).fetch(this);
            }
        }
        this.openedFolderIds.clear();
        this.rootView = null;
        this.container = null;
    }

    @Override
    public boolean isDarkTheme() {
        return false;
    }

    /**
     * The host activity must implement BreadcrumbClickListener, or this cast throws
     * ClassCastException.
     */
    @Override
    public void onClick(View view) {
        ((BreadcrumbClickListener) requireActivity()).onBreadcrumbClick(view);
    }

    @Override
    public void onItemClick(ByteString id, int position) {
        // The row id's bytes are read as UTF-8 to build the folder intent, which opens on the
        // folder tab.
        startActivity(IntentFactory.folderIntentWithTab(id.toStringUtf8(), ResourceIds.folderTab, getActivity()));
    }

    public interface BreadcrumbClickListener {
        void onBreadcrumbClick(View view);
    }
}
