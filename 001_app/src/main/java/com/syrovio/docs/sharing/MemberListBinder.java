/*
 * Binds member rows of a RecyclerView to a shared SharingSelectionViewModel.
 * createMemberViewHolder inflates the row, and bindMemberRow fills in the name and adds a click
 * that writes the row's item as the current selection. Each holder remembers the view model and
 * the two observers it registered, so a recycled holder detaches its old observers before it
 * attaches new ones. One observer highlights the selected row, and the other shows the row's
 * spinner while its item is in the added-users list.
 */
package com.syrovio.docs.sharing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.config.DrawableIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringIds;
import androidx.core.content.res.ResourcesCompat;
import app.sharing.SharingSelectionViewModel;
import app.ui2.TextBindings;
import com.syrovio.model.ModelItem;

import java.util.List;

public abstract class MemberListBinder {
    /**
     * boundViewModel is non-null exactly while selectionObserver and addedUsersObserver are
     * registered on it.
     */
    public static class MemberViewHolder extends RecyclerView.ViewHolder {

        private TextView nameView;
        private View rootView;
        private ProgressBar progressBar;
        private SharingSelectionViewModel boundViewModel;
        private Observer<ModelItem.Titled> selectionObserver;
        private Observer<List> addedUsersObserver;

        public MemberViewHolder(View view) {
            super(view);
            rootView = view;
            nameView = (TextView) view.findViewById(ResourceIds.memberName);
            progressBar = (ProgressBar) view.findViewById(ResourceIds.memberProgress);

        }
        /**
         * Background and text colour always change together, and the else branch undoes the
         * highlight a recycled row may still carry.
         */
        public void setSelectedState(boolean selected) {
            if (selected) {
                rootView.setBackground(ResourcesCompat.getDrawable(rootView.getResources(), DrawableIds.selectedRowBackground, null));
                nameView.setTextColor(rootView.getResources().getColor(StringIds.selectedText));
            } else {
                rootView.setBackground(ResourcesCompat.getDrawable(rootView.getResources(), DrawableIds.rowBackground, null));
                nameView.setTextColor(rootView.getResources().getColor(StringIds.defaultText));
            }
        }

        /**
         * GONE rather than INVISIBLE, so a hidden spinner takes no space in the row.
         */
        public void setProgressVisible(boolean visible) {
            if (visible) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    public static void bindMemberRow(MemberViewHolder holder, ModelItem.Titled item, SharingSelectionViewModel viewModel, LifecycleOwner lifecycleOwner) {
        String name = item.getTitle();
        TextBindings.setTextOrHide(holder.nameView, name);
        // A recycled holder may still observe the view model from an earlier bind; without this it
        // would keep restyling the row for an item it no longer shows.
        if (holder.boundViewModel != null) {
            holder.boundViewModel.getSelection().removeObserver(holder.selectionObserver);
            holder.boundViewModel.getAddedUsers().removeObserver(holder.addedUsersObserver);
            holder.boundViewModel = null;
        }
        // With a null view model only the name is bound and no observers are attached.
        if (viewModel != null) {
            holder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewModel.getSelection().setValue(item);
                }
            });
            holder.selectionObserver = new Observer<ModelItem.Titled>() {
                @Override
                public void onChanged(ModelItem.Titled t) {
                    // Identity comparison: the row highlights only when the selection is this very
                    // item instance, not an equal copy.
                    holder.setSelectedState(t == item);
                }
            };
            viewModel.getSelection().observe(lifecycleOwner, holder.selectionObserver);
            holder.addedUsersObserver = new Observer<List>() {
                @Override
                public void onChanged(List objects) {
                    // contains compares with equals, unlike the identity test above.
                    holder.setProgressVisible(objects.contains(item));
                }
            };
            viewModel.getAddedUsers().observe(lifecycleOwner, holder.addedUsersObserver);
            holder.boundViewModel = viewModel;
        }
    }

    public static MemberViewHolder createMemberViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; parent still supplies
        // the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(IdResources.memberRow, parent, false);
        return new MemberViewHolder(view);
    }

}
