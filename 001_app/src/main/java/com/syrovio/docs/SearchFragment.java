/*
 * Search screen that wires the back, clear, voice and search-icon buttons and animates them from
 * two flags held by SearchViewModel. onCreateView binds the buttons before it starts observing,
 * because the toggle methods use the fields that the bind methods set. A SearchController is built
 * from the field, the view model, the results list, the divider and the empty view. A
 * FilesListFragment of recent files is placed into the recent container through the child fragment
 * manager. The first flag swaps the search icon for the back button and fades the voice button,
 * and the second fades the clear button in or out.
 */
package com.syrovio.docs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.syrovio.docs.BaseActivity;
import app.config.IdResources;
import app.config.ResourceIds;
import app.fetch.Logger2;
import app.ui.util.KeyboardUtils;
import app.ui.util.ViewAnimations;

public class SearchFragment extends Fragment {
    private static final String logTag = Logger2.tag(SearchFragment.class);
    private ImageView backButton;
    private ImageView clearButton;
    private EditText searchField;
    private ImageView searchIcon;
    private SearchViewModel viewModel;
    private ImageView voiceButton;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(ResourceIds.searchFragment, container, false);
        this.searchField = (EditText) view.findViewById(IdResources.searchField);
        // Scoped to this fragment, so the same model survives configuration changes.
        this.viewModel = new ViewModelProvider(this).get(SearchViewModel.class);
        bindSearchIcon(view);
        bindBackButton(view);
        bindClearButton(view);
        bindVoiceButton(view);
        observeSearchIcons();
        observeClearButton();
        ListView listView = (ListView) view.findViewById(IdResources.searchResults);
        View divider = view.findViewById(IdResources.searchDivider);
        View emptyView = view.findViewById(IdResources.searchEmpty);
        FrameLayout recentContainer = (FrameLayout) view.findViewById(IdResources.searchRecent);
        // The view model is passed as the controller's SearchStateListener, since SearchViewModel
        // implements that interface.
        SearchController viewController = new SearchController((BaseActivity) requireActivity(), this.searchField, this.viewModel, divider, listView, emptyView, recentContainer, false);
        FilesListFragment fragment = FilesListFragment.newInstance(DocListFragment.ListType.RECENT);
        // The commit is asynchronous, so the recent list is added after this method returns.
        getChildFragmentManager().beginTransaction().replace(IdResources.searchRecent, fragment).commit();
        return view;
    }

    /**
     * Needs onCreateView to have run, because searchField is set there.
     */
    public void setSearchText(String text) {
        this.searchField.setText(text);
        this.searchField.requestFocus();
    }

    private void toggleSearchIcons(Boolean isFocused) {
        // True brings in the back button and hides the voice button; false reverses both. Every
        // animation here lasts 200 ms.
        if (isFocused) {
            ViewAnimations.crossfadeRotateReverse(this.searchIcon, this.backButton, 200L);
            ViewAnimations.fadeOut(this.voiceButton, 200L);
            return;
        }
        ViewAnimations.crossfadeRotateForward(this.searchIcon, this.backButton, 200L);
        ViewAnimations.fadeIn(this.voiceButton, 200L);
    }

    private void toggleClearButton(Boolean isVisible) {
        if (isVisible) {
            ViewAnimations.fadeIn(this.clearButton, 200L);
        } else {
            ViewAnimations.fadeOut(this.clearButton, 200L);
        }
    }

    private void bindBackButton(View root) {
        ImageView imageView = (ImageView) root.findViewById(IdResources.searchBack);
        this.backButton = imageView;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only drops focus and hides the keyboard; it does not leave the screen.
                SearchFragment.this.searchField.clearFocus();
                KeyboardUtils.hideKeyboard(view);
            }
        });
    }

    private void bindClearButton(View root) {
        ImageView imageView = (ImageView) root.findViewById(IdResources.searchClear);
        this.clearButton = imageView;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchFragment.this.searchField.getText().clear();
            }
        });
    }

    private void bindVoiceButton(View root) {
        ImageView imageView = (ImageView) root.findViewById(IdResources.searchVoice);
        this.voiceButton = imageView;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The speech recognizer is started from the activity with request code 1, so its
                // result goes to the activity's onActivityResult, not to this fragment's.
                final Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                // The host activity must be a NavV3Activity, or this cast throws.
                NavV3Activity activity = (NavV3Activity) SearchFragment.this.requireActivity();
                SearchFragment.this.requireActivity().startActivityForResult(intent, 1);
            }
        });
    }

    private void bindSearchIcon(View root) {
        ImageView imageView = (ImageView) root.findViewById(IdResources.searchIcon);
        this.searchIcon = imageView;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchFragment.this.searchField.requestFocus();
                KeyboardUtils.showKeyboard(SearchFragment.this.searchField);
            }
        });
    }

    private void observeSearchIcons() {
        // Observers are tied to the view lifecycle, so they are removed when the view is
        // destroyed.
        this.viewModel.getFirstFlagLive().observe(getViewLifecycleOwner(), isFocused -> toggleSearchIcons(isFocused));
    }

    private void observeClearButton() {
        this.viewModel.getSecondFlagLive().observe(getViewLifecycleOwner(), isVisible -> toggleClearButton(isVisible));
    }
}
