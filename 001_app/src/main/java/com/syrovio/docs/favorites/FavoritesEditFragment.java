package com.syrovio.docs.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.config.IdResources;
import app.text3.LocalizedStrings;
import app.ui.binding.ListPanelBinding;

import com.syrovio.model.SyncerManager;

/**
 * The favorites editing panel that FavoritesEditActivity's layout holds: the user's favorites in
 * a list whose rows each have a button that unstars the item and takes it off the list.
 */
public class FavoritesEditFragment extends Fragment {

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ListPanelBinding binding =
        DataBindingUtil.inflate(inflater, IdResources.fragment_favorites_edit, container, false);
    FavoritesEditViewModel viewModel = new ViewModelProvider(this).get(FavoritesEditViewModel.class);
    viewModel.setSyncer(SyncerManager.get(requireContext()));
    binding.label.setText(LocalizedStrings.localize("Favorites"));
    binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    binding.recyclerView.setAdapter(new FavoritesEditAdapter(this, viewModel));
    return binding.getRoot();
  }
}
