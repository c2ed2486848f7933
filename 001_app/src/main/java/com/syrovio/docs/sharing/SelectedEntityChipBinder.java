/*
 * Inflates and binds the chip for one entity in the sharing search bar's list of selected
 * entities. newView builds a ViewHolder from the chip layout. bindView sets the title and, when a
 * view model is given, wires a click that makes this entity the highlighted one. It also observes
 * the view model's highlighted entity and its pending-entity list to switch the chip's colors and
 * loading spinner. The holder keeps its current pending observer so that a later bind of the same
 * recycled holder can detach it first.
 */
package com.syrovio.docs.sharing;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.model.DbObject;
import com.syrovio.quip.R;
import com.syrovio.ui.BinderUtil;

import java.util.List;

/**
 * Contains fields specific to a chip in the selected entity list
 */

public class SelectedEntityChipBinder {
  public static ViewHolder newView(ViewGroup parent) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.sharing_selected_entity_chip, parent, false);

    return new ViewHolder(view);
  }

  public static void bindView(
      final ViewHolder holder,
      final DbObject.Entity entity,
      final SharingSearchBarViewModel viewModel,
      LifecycleOwner lifecycleOwner) {

    final String title = entity.getName();
    BinderUtil.updateText(holder._title, title);

    // With a null view model the chip only shows its title: it gets no click handling, highlight
    // or pending state.
    if (viewModel != null) {
      holder._view.setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              viewModel.getHighlightedEntity().setValue(entity);
            }
          });

    viewModel
        .getHighlightedEntity()
        .observe(
            lifecycleOwner,
            new Observer<DbObject.Entity>() {
              @Override
              public void onChanged(DbObject.Entity highlightedEntity) {
                // The comparison is by reference, so only the same entity instance that a click
                // stored counts as highlighted.
                holder.setHighlighted(highlightedEntity == entity);
              }
            });

    // A recycled holder may still carry the observer from its previous entity; removing it stops
    // that entity from driving this chip's spinner.
    if (holder._pendingObserver != null) {
      viewModel.getExternalSharingPendingEntities().removeObserver(holder._pendingObserver);
    }
    holder._pendingObserver = new Observer<List<DbObject.Entity>>() {
      @Override
      public void onChanged(List<DbObject.Entity> entities) {
        // contains matches by equals, so an equal entity in the pending list shows the spinner.
        holder.setPending(entities.contains(entity));
      }
    };
    viewModel.getExternalSharingPendingEntities().observe(lifecycleOwner, holder._pendingObserver);
    }
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    private View _view;
    private TextView _title;
    private ProgressBar _loadingIcon;
    private Observer<List<DbObject.Entity>> _pendingObserver;

    public ViewHolder(View view) {
      super(view);
      _view = view;
      _title = view.findViewById(R.id.title);
      _loadingIcon = view.findViewById(R.id.loading_icon);
    }

    /**
     * The background and the title color always change together: white text on the highlighted
     * background, accent blue text on the plain one.
     */
    public void setHighlighted(boolean highlighted) {
      if (highlighted) {
        Resources resources = itemView.getResources();

        _view.setBackground(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.sharing_selected_entity_background_highlighted,
                null
            ));
        _title.setTextColor(resources.getColor(R.color.quip_white));

      } else {
        _view.setBackground(
            ResourcesCompat.getDrawable(
                itemView.getResources(), R.drawable.sharing_selected_entity_background, null));
        _title.setTextColor(itemView.getResources().getColor(R.color.quip_text_accent_blue));
      }
    }

    public void setPending(boolean pending) {
      if (pending) {
        _loadingIcon.setVisibility(View.VISIBLE);
      } else {
        // GONE rather than INVISIBLE, so the hidden spinner takes no space in the chip.
        _loadingIcon.setVisibility(View.GONE);
      }
    }
  }
}
