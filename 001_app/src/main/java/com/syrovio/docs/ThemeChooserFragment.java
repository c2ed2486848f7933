/*
 * Shows a popover list of every Theme value under a header whose button makes the selected theme
 * the user's default. The selected theme comes from the fragment arguments and changes when a row
 * is tapped. It drives the row checkmarks through the inner adapter, and the header button state,
 * which compares it with the user's stored default. Choices and default requests go to the host
 * activity, which must implement Listener.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.syrovio.boot.Logging;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Theme;
import com.syrovio.model.Colors;
import com.syrovio.model.SyncerManager;
import com.syrovio.quip_dev.R;
import com.syrovio.ui.PopoverFragment;

public class ThemeChooserFragment extends PopoverFragment implements AdapterView.OnItemClickListener,
		ThemeChooserHeaderBinder.Delegate {
	public static final String TAG = Logging.tag(ThemeChooserFragment.class);

	private static final String ARGS_THEME = "args_theme";

	public interface Listener {
		public void onThemeChosen(Theme theme);
		public void onSetDefaultTheme(Theme theme);
	}

	private Theme _theme;
	private ListView _themesListView;
	private ThemeAdapter _adapter;
	private Listener _listener;
	private View _header;
	private TextView _headerButton;

	/**
	 * The theme is stored in the arguments Bundle so onCreate can read it back when the fragment
	 * is recreated; the Listener that is actually used is the host activity, set in onAttach.
	 */
	public static ThemeChooserFragment newInstance(Theme theme, Listener listener) {
		Preconditions.checkNotNull(theme);
		Preconditions.checkNotNull(listener);
		ThemeChooserFragment fragment = new ThemeChooserFragment();

		Bundle args = new Bundle();
		args.putSerializable(ARGS_THEME, theme);
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public boolean showNavBar() {
		return false;
	}

	@Override
	public HeightParams popoverParams() {
		return HeightParams.newWrapInstance(getActivity());
	}

	@Override public HeightParams drawerParams() {
		return HeightParams.newWrapInstance(getActivity());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Throws ClassCastException if the host activity does not implement Listener.
		_listener = (Listener)activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		_theme = (Theme) getArguments().getSerializable(ARGS_THEME);
	}

	@Override
	public View onCreatePopoverView(
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		_adapter = new ThemeAdapter(getActivity());
		_themesListView = (ListView) inflater.inflate(R.layout.theme_chooser_listview, container, false);
		_header = ThemeChooserHeaderBinder.createView(inflater, container, Localization.__("Themes"),
				Localization.__("Set as Default"), this);
		_headerButton = (TextView) _header.findViewById(R.id.button);
		// Runs before the header is added, so the button already reads "Default" or "Set as
		// Default" on first display.
		updateHeaderView();
		// The header takes list position 0 and shifts every theme row down by one;
		// getItemAtPosition in onItemClick resolves positions with that offset.
		_themesListView.addHeaderView(_header);
		_themesListView.setAdapter(_adapter);
		_themesListView.setOnItemClickListener(this);
		return _themesListView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps on the header row itself are ignored, because its button has its own click handler.
		if (view != _header) {
			_theme = (Theme)_themesListView.getItemAtPosition(position);
			// Redraws the rows so the checkmark moves to the newly chosen theme.
			_adapter.notifyDataSetChanged();
			updateHeaderView();
			if (_listener != null) {
				_listener.onThemeChosen(_theme);
			}
		}
	}

	private void updateHeaderView() {
		// _header stays null until onCreatePopoverView runs, so nothing is updated before the view
		// exists.
		if (_header != null) {
			boolean isDefaultTheme = SyncerManager.get(getActivity()).getUser().getDefaultTheme() == _theme.getType();
			updateHeaderButton(isDefaultTheme);
		}
	}

	private void updateHeaderButton(boolean isDefaultTheme) {
		_headerButton.setEnabled(!isDefaultTheme);
		// Color in grey to make it obvious that it's disabled.
		int textColor = (isDefaultTheme) ? Colors.res(R.color.settings_title_text) : Colors.res(R.color.action_bar_blue);
		_headerButton.setTextColor(textColor);
		_headerButton.setText((isDefaultTheme) ? Localization.__("Default") : Localization.__("Set as Default"));
	}

	@Override
	public void onHeaderButtonClick() {
		if (_header != null) {
			// Disables the button at once instead of waiting for the stored default to change.
			updateHeaderButton(true);
		}
		_listener.onSetDefaultTheme(_theme);
	}

	class ThemeAdapter extends ArrayAdapter<Theme> {
		public ThemeAdapter(Context context) {
			// Layout resource 0 is never inflated, because getView builds its own rows.
			super(context, 0, Theme.values());
		}

		@Override
		public View getView(int position, View view, ViewGroup root) {
			ThemeChooserListItem item = (ThemeChooserListItem)view;
			if (item == null) {
				item = new ThemeChooserListItem(root.getContext());
			}
			Theme theme = getItem(position);
			item.setTheme(theme);
			// Each call resets both the theme and the checkmark, so a recycled row never keeps
			// another row's state.
			item.setChecked(theme == _theme);
			return item;
		}
	}
}
