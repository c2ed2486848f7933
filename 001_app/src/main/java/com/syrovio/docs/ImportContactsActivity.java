/*
 * Base screen for importing contacts. It reads a serialized suggestion bundle and its source
 * service from the launching intent, then lists them through a contact invite adapter under a
 * header that holds a status line and an action button. Subclasses supply onActionSelected, which
 * runs when the toolbar import action is picked, and update the header through showActionButton
 * and setStatusText.
 */
package com.syrovio.docs;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.syrovio.core.util.Protos;
import app.proto.ContactSource;
import app.proto.SettingsProto;
import app.config.IdResources;
import app.config.ColorResources;
import app.config.ResourceIds;

public abstract class ImportContactsActivity extends SearchableListBase
    implements View.OnClickListener {

  // Bundle2 of contact suggestions.
  SettingsProto.Bundle2 importResponse;

  // The service the importResponse is from.
  ContactSource importService;

  // Status text view.
  private TextView status;

  // Action button.
  private Button actionButton;

  // The options menu, once created.
  protected Menu menu;

  private final ContactInviteAdapter.Source listener;

  public ImportContactsActivity(ContactInviteAdapter.Source src) {
    listener = src;
  }

  void showActionButton(String title) {
    actionButton.setVisibility(View.VISIBLE);
    actionButton.setText(title);
  }

  void setStatusText(String status) {
    this.status.setText(status);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // If the base class has already decided to finish, no intent parsing or view setup is done.
    if (isFinishing()) {
      return;
    }
    // getExtras() is used without a null check, so the launching intent has to carry both extras.
    byte[] bundle2Bytes = getIntent().getExtras().getByteArray("import_address_book_response");
    importResponse = Protos.parse(
        SettingsProto.Bundle2.getDefaultInstance().getParserForType(), bundle2Bytes);
    importService = ContactSource.forNumber(getIntent()
        .getExtras().getInt("import_address_book_service"));

    setContentView(IdResources.importContacts);

    // Enable up-navigation
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // The header is inflated without a parent and handed to setItemAdapter together with the
    // adapter.
    View header = getLayoutInflater().inflate(IdResources.importContactsHeader, null);
    status = (TextView) header.findViewById(ResourceIds.importStatus);
    actionButton = (ActionButton) header.findViewById(ResourceIds.importActionButton);
    actionButton.setOnClickListener(this);

    setItemAdapter(new ContactInviteAdapter(this, importResponse, importService, listener), header);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    this.menu = menu;
    getMenuInflater().inflate(ColorResources.importContactsMenu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == ResourceIds.importAction) {
      onActionSelected();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  abstract void onActionSelected();

  @Override
  public void onClick(View v) {
  }
}
