/*
 * Starts a new chat with recipients passed in intent extras. onCreate gathers Syncer user ids,
 * local contacts and address-book contacts, builds a display name list from them, and finishes
 * with a toast if any user is a robot or no recipient is found. It then shows the message input
 * and titles the screen with the optional "name" extra or the joined names. onSendClicked uses the
 * fields filled in onCreate to start a thread, send the typed message and open the new thread. It
 * then closes this activity.
 */
package com.syrovio.docs;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.syrovio.core.Intents;
import com.syrovio.core.Syncer;
import com.syrovio.data.AddressBookContactEntity;
import com.syrovio.data.AddressBookContacts;
import com.syrovio.data.DbThread;
import com.syrovio.data.DbUser;
import com.syrovio.data.LocalContacts;
import com.syrovio.data.Threads;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.syrovio.proto.id;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;

import java.util.List;

/**
 * Activity used to start a new chat with one or more contacts.
 */
public class NewChatActivity extends QuipActivity  implements MessageInputView.OnButtonClickListener {
  public static final String TAG = "ComposerActivity";

  private MessageInputView _inputView;
  private List<ByteString> _userIds;
  private List<LocalContacts.LocalContact> _localContacts;
  private List<AddressBookContactEntity> _addrBookContacts;
  private String _title;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // If the activity is already finishing after super.onCreate, nothing is set up and every field
    // stays null.
    if (!isFinishing()) {
      _userIds = Lists.newArrayList();
      List<String> names = Lists.newArrayList();

      String userId = getIntent().getStringExtra("user_id");
      if (userId != null) {
        // The single "user_id" extra and the "user_ids" array are merged into one list; ids are
        // converted to bytes as UTF-8, and duplicates are kept.
        _userIds.add(ByteString.copyFromUtf8(userId));
      }

      String[] userIds = getIntent().getStringArrayExtra("user_ids");
      if (userIds != null) {
        for (String s : userIds) {
          _userIds.add(ByteString.copyFromUtf8(s));
        }
      }

      for (ByteString id : _userIds) {
        DbUser contact = Syncer.get().getDatabase().getUsers().get(id);
        // One robot among the users aborts the whole chat, even if other recipients are valid.
        if (contact.getProto().getRobot()) {
          finishWithToast();
          return;
        } else {
          names.add(contact.getProto().getName());
        }
      }

      _localContacts = Syncer.get().getLocalContacts().getByLookupKeys(
          getIntent().getStringArrayExtra("local_contact_lookup_keys"));

      for (LocalContacts.LocalContact contact : _localContacts) {
        names.add(contact.name);
      }

      _addrBookContacts = new AddressBookContacts().getByIds(
          getIntent().getStringArrayExtra("address_book_contact_ids"));

      for (AddressBookContactEntity contact : _addrBookContacts) {
        names.add(contact.getName());
      }

      // The chat needs at least one recipient from any of the three sources.
      if (_userIds.isEmpty() && _localContacts.isEmpty() && _addrBookContacts.isEmpty()) {
        finishWithToast();
        return;
      }

      String title = getIntent().getStringExtra("name");
      // An empty "name" extra is treated like a missing one, so the title falls back to the joined
      // names.
      if (title != null && !title.isEmpty()) {
        _title = title;
      }

      setContentView(R.layout.new_chat);
      getActionBar().setDisplayHomeAsUpEnabled(true);

      _inputView = (MessageInputView) findViewById(R.id.message_input);
      _inputView.hideAttachButton();
      _inputView.setOnButtonClickListener(this);
      _inputView.requestFocus();

      // Names appear in source order: Syncer users, then local contacts, then address-book
      // contacts.
      String joinedNames = Localization.localizedList(names);

      TextView splash = (TextView) findViewById(R.id.background_text);
      splash.setText(Localization.format(R.string.send_message_to,
          ImmutableMap.of("name", joinedNames)));

      getActionBar().setTitle(_title != null ? _title : joinedNames);
    }
  }

  @Override
  public void onAttachClicked(MessageInputView view) {
    // The attach button is hidden in onCreate, so this listener path throws if reached.
    throw new UnsupportedOperationException();
  }

  @Override
  public void onSendClicked(MessageInputView view) {
    // Only Syncer user ids go into the thread; local and address-book contacts are passed to the
    // loading screen instead.
    DbThread dbThread = Threads.start(_userIds, null);
    if (_title != null) {
      // The custom title is written into the thread only when a non-empty one was supplied.
      dbThread.mergeAndWrite(syncer.Thread.newBuilder()
          .setTitle(_title).build());
    }

    _inputView.sendMessage(this, true, dbThread, null);

    Intent intent = Intents.createLoadingIntent(id.Type.THREAD, dbThread.getId().toStringUtf8());
    startActivity(Intents.addContacts(intent, _localContacts, _addrBookContacts));

    // Finishing removes the composer, so going back from the thread does not return here.
    finish();
  }

  private void finishWithToast() {
    Toast.makeText(this, Localization.__("Couldn't find that recipient."),
        Toast.LENGTH_SHORT).show();
    finish();
  }
}
