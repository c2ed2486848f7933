/*
 * An abstract list screen that shows the outcome of an address-book import. onCreate reads a
 * serialized ImportAddressBookResponse and a service number from the intent extras, then hands
 * them with the constructor's mode to an ImportAddressBookAdapter. A header with a text and a
 * button sits above the list. Subclasses fill that header through setHeaderText and
 * setHeaderButton, and decide in onClickNext what the done menu item does.
 */
package com.syrovio.docs;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syrovio.core.util.Protos;
import com.syrovio.proto.api;
import com.syrovio.proto.users;
import com.syrovio.quip.R;

public abstract class AbstractImportAddressBookActivity extends QuipListActivity implements View.OnClickListener {

    final private ImportAddressBookAdapter.Mode _mode;
    api.ImportAddressBookResponse _response;
    users.ServiceImportEnum.Service _service;
    protected Menu _actionBarMenu;
    private Button _headerButton;
    private TextView _headerText;

    public AbstractImportAddressBookActivity(ImportAddressBookAdapter.Mode mode) {
        _mode = mode;
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // If the superclass has already begun finishing, return before touching extras or layouts.
        if (isFinishing()) return;
        
        // Both extras keys must be present, since getExtras() is dereferenced directly; the bytes
        // are parsed as an ImportAddressBookResponse.
        _response = Protos.parse(
            api.ImportAddressBookResponse.getDefaultInstance().getParserForType(),
            getIntent().getExtras()
                .getByteArray("import_address_book_response"));
        // forNumber maps the stored int back to the enum constant and gives null for a number it
        // does not know.
        _service = users.ServiceImportEnum.Service.forNumber(
            getIntent().getExtras()
                .getInt("import_address_book_service"));
        setContentView(R.layout.import_address_book);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Headers
        View header = getLayoutInflater().inflate(R.layout.import_address_book_header, null);
        _headerText = (TextView) header.findViewById(R.id.text);
        _headerButton = (ActionButton) header.findViewById(R.id.button);
        // The header is passed along with the adapter so it is laid out above the list rows.
        setListAdapter(new ImportAddressBookAdapter(this, _response, _service, _mode), header);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu is kept so subclasses can reach the done item after it is inflated.
        _actionBarMenu = menu;
        getMenuInflater().inflate(R.menu.done_menu, menu);
        return true;
    }

    void setHeaderText(String text) {
        _headerText.setText(text);
    }

    void setHeaderButton(String text) {
        // The header button stays hidden until a subclass gives it text.
        _headerButton.setVisibility(View.VISIBLE);
        _headerButton.setText(text);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Done goes to the subclass; every other item, such as home-up, falls through to the
        // superclass.
        if (item.getItemId() == R.id.done_button) {
            onClickNext();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Called when the user clicks "done", letting the activity decide what comes next.
     */
    abstract void onClickNext();
    
    @Override
    public void onClick(View view) {}
}
