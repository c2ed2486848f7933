/*
 * Runs the search screen from onCreateView. That method inflates the layout and gets a
 * NavV3SearchViewModel scoped to this fragment. It wires the search, back, cancel and voice icons,
 * then observes the view model's focus and query flags to animate them. It builds a
 * SearchActionBarController over the search box and result views, and nests a recent files list in
 * the recent_list container.
 */
package com.syrovio.docs;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.syrovio.boot.Logging;
import com.syrovio.quip.R;
import com.syrovio.view.Animations;
import com.syrovio.view.Keyboards;

public class NavV3SearchFragment extends Fragment {
  private final static String TAG = Logging.tag(NavV3SearchFragment.class);

  private EditText _searchEditText;
  private ImageView _cancelIcon;
  private ImageView _searchIcon;
  private ImageView _backIcon;
  private ImageView _voiceSearchIcon;
  private NavV3SearchViewModel _searchViewModel;

  public NavV3SearchFragment() {}

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.nav_v3_search_fragment, container, false);
    _searchEditText = view.findViewById(R.id.search_edit_text_view);
    // ViewModelProvider(this) scopes the view model to this fragment rather than to the activity.
    _searchViewModel = new ViewModelProvider(this).get(NavV3SearchViewModel.class);

    // The setup calls assign the icon fields, and the observers registered below read them, so
    // these calls must come first.
    setupSearchIconClicks(view);
    setupBackIconClicks(view);
    setupCancelIconClicks(view);
    setupSearchByVoice(view);
    transitionIconsOnSearchViewFocusChange();
    transitionIconsOnSearchViewQueryChange();

    SearchActionBarController controller = new SearchActionBarController(
    (AppCompatActivity)requireActivity(), _searchEditText, _searchViewModel,
        view.findViewById(R.id.search_results_container), (ListView)view.findViewById(R.id.search_results_listview),
        view.findViewById(R.id.no_search_results), (FrameLayout)view.findViewById(R.id.recent_list),false);

    // Unlike the nav screens, this uses the child fragment manager, so the recent list belongs to
    // this fragment.
    FilesListFragment filesListFragment = FilesListFragment.newInstance(DocListFragment.ListType.RECENT);

    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
    transaction.replace(R.id.recent_list, filesListFragment);
    transaction.commit();

    return view;
  }

  private void transitionIconsOnSearchViewQueryChange() {
    // The cancel icon fades in over 200 ms while the box has a query and fades out when it has
    // none.
    _searchViewModel.getSearchBoxHasQuery().observe(getViewLifecycleOwner(), aBoolean -> {
      if (aBoolean) {
        Animations.fadeIn(_cancelIcon, 200);
      } else {
        Animations.fadeOut(_cancelIcon, 200);
      }
    });
  }

  private void transitionIconsOnSearchViewFocusChange() {
    // On focus the search icon animates over to the back icon and the voice icon fades out; losing
    // focus reverses both over 200 ms.
    _searchViewModel.getSearchBoxHasFocus().observe(getViewLifecycleOwner(), aBoolean -> {
      if (aBoolean) {
        Animations.searchAnimationOnFocusReceived(_searchIcon, _backIcon, 200);
        Animations.fadeOut(_voiceSearchIcon, 200);
      } else {
        Animations.searchAnimationOnFocusLost(_searchIcon, _backIcon, 200);
        Animations.fadeIn(_voiceSearchIcon, 200);
      }
    });
  }

  private void setupCancelIconClicks(View view) {
    _cancelIcon = view.findViewById(R.id.cancel);
    _cancelIcon.setOnClickListener(v -> {
      _searchEditText.getText().clear();
    });
  }

  private void setupBackIconClicks(View view) {
    _backIcon = view.findViewById(R.id.back_button);
    _backIcon.setOnClickListener(v -> {
      // Focus is cleared before the keyboard is hidden, using the clicked view.
      _searchEditText.clearFocus();
      Keyboards.hideKeyboard(v);
    });
  }

  private void setupSearchIconClicks(View view) {
    _searchIcon = view.findViewById(R.id.search_icon);
    _searchIcon.setOnClickListener(v -> {
      _searchEditText.requestFocus();
      Keyboards.showKeyboard(_searchEditText);
    });
  }

  private void setupSearchByVoice(View view) {
    _voiceSearchIcon = view.findViewById(R.id.search_voice_image_view);
    _voiceSearchIcon.setOnClickListener(v -> {
      Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
      intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
          RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
      FragmentActivity activity = requireActivity();
      NavV3Activity navV3Activity = (NavV3Activity) requireActivity();
      // The activity, not this fragment, starts the request, so the speech result returns to the
      // activity with request code 1.
      activity.startActivityForResult(intent, 1);
    });
  }

  /**
   * Only works after onCreateView has set _searchEditText. Focus is requested after the text is
   * set so the box receives the new query.
   */
  public void updateSearchQuery(String searchQuery) {
    _searchEditText.setText(searchQuery);
    _searchEditText.requestFocus();
  }


}
