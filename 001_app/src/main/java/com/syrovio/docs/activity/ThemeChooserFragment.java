/*
 * A popover that lists every Theme, with a header that offers to make the selected theme the
 * user's default. newInstance stores the starting theme in the arguments, along with only whether
 * the listener is an ActivityLogFragment. The listener object itself is looked up again when the
 * view is created, either as the fragment under ActivityLogFragment.TAG or as the host activity.
 * Tapping a row selects it, redraws the check marks and the header button, and reports the choice
 * through onThemeChosen. The header button reports through onSetDefaultTheme.
 */
package com.syrovio.docs.activity;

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
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.quip.R;
import com.syrovio.ui.PopoverFragment;

import java.util.ArrayList;
import java.util.Arrays;

public class ThemeChooserFragment extends PopoverFragment implements AdapterView.OnItemClickListener, ThemeChooserHeaderBinder.Delegate {

    private static final String ARGS_THEME = "ThemeChooserFragment.ARGS_THEME";

    /** True if the caller is an ActivityLogFragment. */
    private static final String HAS_ACTIVITY_LOG_FRAGMENT_LISTENER = "ThemeChooserFragment.HAS_ACTIVITY_LOG_FRAGMENT_LISTENER";

    static {
        Logging.tag(ThemeChooserFragment.class);
    }

    public static final String FRAGMENT_TAG = ThemeChooserFragment.class.getCanonicalName();

    private boolean _hasActivityLogFragmentListener;
    private ThemeAdapter _adapter;
    private ListView _themesListView;
    private TextView _headerButton;
    private Theme _theme; // currently selected theme
    private View _header;
    private Listener _listener;

    public static interface Listener {
        void onThemeChosen(Theme theme);
        void onSetDefaultTheme(Theme theme);
    }

    public static ThemeChooserFragment newInstance(Theme theme, Listener listener) {
        Preconditions.checkNotNull(theme);
        // The listener must be the host activity or the fragment registered under
        // ActivityLogFragment.TAG, because only its kind is saved and onCreatePopoverView casts
        // one of those to Listener.
        Preconditions.checkNotNull(listener);
        ThemeChooserFragment f = new ThemeChooserFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARGS_THEME, theme);
        args.putBoolean(HAS_ACTIVITY_LOG_FRAGMENT_LISTENER, listener instanceof ActivityLogFragment);
        f.setArguments(args);
        return f;
    }

    @Override
    public HeightParams popoverParams() {
        return HeightParams.newWrapInstance(getActivity());
    }

    @Override
    public HeightParams drawerParams() {
        return HeightParams.newWrapInstance(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the starting theme from the arguments each time the fragment is created, so a
        // rebuilt fragment starts from the theme given to newInstance.
        _theme = (Theme) getArguments().getSerializable(ARGS_THEME);
        _hasActivityLogFragmentListener = getArguments().getBoolean(
                HAS_ACTIVITY_LOG_FRAGMENT_LISTENER);
    }

    @Override
    public View onCreatePopoverView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A missing ActivityLogFragment leaves the listener null, and the listener calls below
        // check for that.
        if (_hasActivityLogFragmentListener) {
            _listener = (Listener) getActivity().getSupportFragmentManager().findFragmentByTag(
                    ActivityLogFragment.TAG);
        } else {
            _listener = (Listener) getActivity();
        }
        _adapter = new ThemeAdapter(getActivity());
        _themesListView = (ListView) inflater.inflate(
                R.layout.theme_chooser_listview, container, false /* attachToRoot */);

        // setup header
        _header = ThemeChooserHeaderBinder.createView(
                inflater,
                container,
                Localization.__("Themes"),
                Localization.__("Set as Default"),
                this);
        _headerButton = (TextView) _header.findViewById(R.id.button);
        // _header is already set here, so the button reflects whether the starting theme is the
        // user's default.
        updateHeaderView();
        // With one header added, list positions run one ahead of adapter positions.
        // getItemAtPosition in onItemClick accounts for that, so index 1 is Theme.values()[0].
        _themesListView.addHeaderView(_header);

        _themesListView.setAdapter(_adapter);
        _themesListView.setOnItemClickListener(this);
        return _themesListView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View childView, int index, long id) {
        // Attempting to click on the header. Don't do anything.
        if (childView == _header) {
            return;
        }

        _theme = (Theme) _themesListView.getItemAtPosition(index);
        // Redraws every row so that only the new selection is checked.
        _adapter.notifyDataSetChanged();
        updateHeaderView();
        if (_listener != null) { _listener.onThemeChosen(_theme); }
    }

    private void updateHeaderView() {
        // Before onCreatePopoverView runs, the header and its button do not exist yet.
        if (_header == null) { return; }
        Syncer syncerManager = SyncerManager.get(getActivity());
        // Compares the signed-in user's default theme with the type of the selected theme.
        updateHeaderButton(syncerManager.getUser().getDefaultTheme() == _theme.getType());
    }

    private void updateHeaderButton(boolean isDefault) {
        _headerButton.setEnabled(!isDefault);
        int textColor = isDefault ? Colors.res(R.color.settings_title_text) :
                Colors.res(R.color.action_bar_blue);
        _headerButton.setTextColor(textColor);
        String buttonText = Localization.__("Default");
        if (!isDefault) {
            buttonText = Localization.__("Set as Default");
        }
        _headerButton.setText(buttonText);
    }

    @Override
    public void onHeaderButtonClick() {
        if (_header != null) {
            // Shows the selection as the default right away, without re-reading the user's
            // setting.
            updateHeaderButton(true /*isDefault*/);
        }
        if (_listener != null) { _listener.onSetDefaultTheme(_theme); }
    }

    @Override
    public boolean showNavBar() {
        return false;
    }

    class ThemeAdapter extends ArrayAdapter<Theme> {
        public ThemeAdapter(Context context) {
            // A new list of all Theme values in declaration order. The layout resource is 0
            // because getView builds each row itself.
            super(context, 0, new ArrayList(Arrays.asList(Theme.values())));
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are reused as ThemeChooserListItem, the only row type this adapter
            // creates.
            ThemeChooserListItem item = (ThemeChooserListItem) convertView;
            if (convertView == null) {
                item = new ThemeChooserListItem(parent.getContext());
            }
            Theme theme = getItem(position);
            item.setTheme(theme);
            // Compared against the fragment's current _theme on every bind, which is why
            // notifyDataSetChanged updates the check marks.
            item.setChecked(theme == _theme);
            return item;
        }
    }
}
