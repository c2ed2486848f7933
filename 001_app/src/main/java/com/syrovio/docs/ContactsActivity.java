/*
 * Shows the contacts list with a search box and an add-contacts button in the navigation bar, plus
 * a footer row inviting the user to import email contacts. Typing in the search box refilters the
 * adapter in place, and a submit adds nothing further. Tapping a row starts whatever intent the
 * adapter builds for that position. The adapter's listeners are released in onDestroy.
 */
package com.syrovio.docs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.syrovio.core.Intents;
import com.syrovio.core.Search;
import com.syrovio.view.Views;
import com.google.common.collect.Lists;
import com.syrovio.quip.R;

import java.util.List;

public class ContactsActivity extends QuipListActivity implements View.OnClickListener, SearchView.OnQueryTextListener {
    public static final String TAG = "ContactsActivity";
    private SearchView _searchView;
    private NavigationView _navView;
    private ContactsAdapter _adapter;
    private ImageButton _buttonAddContacts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the base class has already finished the activity during creation, no views or
        // adapter are built.
        if (isFinishing()) {
            return;
        }

        _navView = new NavigationView(this);
        NavigationBar navBar = _navView.getNavigationBar();
        navBar.setTitle(R.string.contacts_activity_name);
        navBar.setOnLogoClickListener(this);
        _navView.setContentView(getLayoutInflater().inflate(R.layout.sharing, null));
        setContentView(_navView);

        // The footer reuses the generic entity row layout, swapping in the add-contacts picture
        // centered, fixed texts and the offline background, with the device indicator removed.
        View entity = getLayoutInflater().inflate(R.layout.entity, null);
        ((ImageView) entity.findViewById(R.id.picture)).setImageResource(R.drawable.add_contacts);
        ((ImageView) entity.findViewById(R.id.picture)).setScaleType(ImageView.ScaleType.CENTER);

        ((TextView) entity.findViewById(R.id.title)).setText(Localization.__("Add Contacts"));
        ((TextView) entity.findViewById(R.id.snippet)).setText(Localization.__("Import your email contacts"));
        Views.removeFromParent((ImageView) entity.findViewById(R.id.device));
        entity.setBackgroundResource(R.color.contact_offline_background);
        getListView().addFooterView(entity);

        _adapter = new ContactsAdapter();
        this.setListAdapter(_adapter, null);
        // The search button is given ContactsSearch.class, whose onCreate finishes at once; the
        // list filtering comes from the query listener set next.
        _searchView = Search.searchButton(this, ContactsSearch.class, Search.Style.DARK);
        _searchView.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        _searchView.setOnQueryTextListener(this);
        // With no suggestion adapter, matches show only in the list itself.
        _searchView.setSuggestionsAdapter(null);
        _searchView.setQueryHint(this.getString(R.string.search_contacts_hint));
        Views.setTooltip(_searchView, Localization.__("Search"));

        _buttonAddContacts = (ImageButton) getLayoutInflater().inflate(R.layout.action_bar_button, null);
        _buttonAddContacts.setImageResource(R.drawable.button_plus_inverse);
        Views.setTooltip(_buttonAddContacts, Localization.__("Add contacts"));
        List<View> rightButtons = Lists.newArrayList(new View[] { _searchView, _buttonAddContacts });
        navBar.setRightButtons(rightButtons.toArray(new View[0]));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        // The adapter decides what a row opens; a null intent means nothing starts and no
        // transition plays.
        Intent intent = _adapter.createIntent(position);
        if (intent != null) {
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_to_west, R.anim.slide_out_to_west);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus returns to the search box on every resume, not only on first launch.
        _searchView.requestFocus();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate makes no adapter when the activity is already finishing.
        if (_adapter != null) {
            _adapter.removeListeners();
        }
    }

    @Override
    public void onClick(View v) {
        // The logo listener was registered on the navigation bar, so a logo tap arrives with the
        // bar as the view and acts as back.
        if (v == _navView.getNavigationBar()) {
            this.onBackPressed();
        } else if (v == _buttonAddContacts) {
            startActivity(Intents.createAddContactsIntent(false));
        } else {
            Log.e(TAG, "Unexpected click on view: " + v);
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Each keystroke runs the adapter's filter with the full current text.
        _adapter.getFilter().filter(newText.toString());
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks the submit as handled, so the search view takes no default action;
        // the list already follows the text as it changes.
        return true;
    }

}
