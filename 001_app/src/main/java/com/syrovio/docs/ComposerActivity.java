/*
 * Screen for starting a conversation: the user picks recipients as tokens or types an email
 * address or phone number, then writes and sends a message. Sending stays disabled until there is
 * at least one token or some typed text, and the token and text callbacks toggle it. On send, a
 * single chosen contact reuses that contact's recorded thread when it has one. Otherwise a new
 * thread is started with the chosen users, local contacts are invited to it and a typed address is
 * invited too. The message goes into that thread, the screen closes and a loading screen for the
 * thread opens, while onDestroy releases the contacts adapter's listeners.
 */
package com.syrovio.docs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Toast;

import com.google.protobuf.ByteString;
import com.syrovio.core.Intents;
import com.syrovio.core.text.Strs;
import com.syrovio.core.Syncer;
import com.syrovio.view.Views;
import com.syrovio.data.Contacts;
import com.syrovio.data.DbContact;
import com.syrovio.data.DbObject;
import com.syrovio.data.DbThread;
import com.syrovio.data.LocalContacts;
import com.syrovio.data.Threads;
import com.syrovio.proto.id;
import com.syrovio.quip.R;
import com.tokenautocomplete.TokenCompleteTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for composing new messages. It combines a ContactsCompletionView to choose the recipients and a
 * MessageInputView at the bottom.
 */
public class ComposerActivity extends QuipActivity implements TextWatcher, TokenCompleteTextView.TokenListener,
        MessageInputView.OnButtonClickListener {

    public static final String TAG = "ComposerActivity";

    private ContactsCompletionView _recipients;
    private MessageInputView _inputView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here leaves _recipients and _inputView null, which onPause and onDestroy then
        // meet.
        if (isFinishing()) {
            return;
        }

        setContentView(R.layout.composer);
        getActionBar().setDisplayHomeAsUpEnabled(true);

        _recipients = (ContactsCompletionView) findViewById(R.id.recipients);
        final ContactsAdapter contactsAdapter = new ContactsAdapter();
        _recipients.setAdapter(contactsAdapter);
        // Stops the same contact from being added as a token twice.
        _recipients.allowDuplicates(false);
        _recipients.setTokenListener(this);
        _recipients.addTextChangedListener(this);
        _recipients.requestFocus();

        _inputView = (MessageInputView) findViewById(R.id.message_input);
        // Starts disabled because no recipient exists yet; onTokenAdded and afterTextChanged
        // switch it later.
        _inputView.setDisableSending(true);
        _inputView.hideAttachButton();
        _inputView.setOnButtonClickListener(this);

        String userId = getIntent().getStringExtra("user_id");
        // A user id passed in the intent becomes the first token, and focus moves to the message
        // box because a recipient is already chosen.
        if (userId != null) {
            _recipients.addObject(Syncer.get().getDatabase().getUsers().get(ByteString.copyFromUtf8(userId)));
            _inputView.requestFocus();
        }

        String[] localContactLookupKeys =
                getIntent().getStringArrayExtra("local_contact_lookup_keys");
        if (localContactLookupKeys != null) {
            for (String localContactLookupKey : localContactLookupKeys) {
                LocalContacts.LocalContact contact =
                        Syncer.get().getLocalContacts().getByLookupKey(localContactLookupKey);
                // Lookup keys with no matching local contact are skipped without notice.
                if (contact != null) {
                    _recipients.addObject(contact);
                    _inputView.requestFocus();
                }
            }
        }
    }

    @Override
    public void onAttachClicked(MessageInputView inputView) {
        // We do not allow image attachments here
        throw new UnsupportedOperationException();
    }

    @Override
    public void onSendClicked(MessageInputView inputView) {
        List<Object> contacts = _recipients.getObjects();
        String rawRecipientInput = getRawRecipientText();
        String email = "";
        if (Strs.isEmail(rawRecipientInput) || Strs.isPhoneNumber(rawRecipientInput)) {
            email = rawRecipientInput;
        }

        // With neither a token nor a valid typed address the user is prompted, and nothing is sent
        // and the screen stays open.
        if (contacts.isEmpty() && email.isEmpty()) {
            Toast toast = Toast.makeText(this, Localization.__("Please choose a recipient."), Toast.LENGTH_LONG);
            toast.show();
            _recipients.requestFocus();

        } else {
            DbThread thread = null;
            // A typed address next to one token forces a new thread, so the address can be invited
            // into it.
            if (contacts.size() == 1 && email.isEmpty()) {
                // If there is exactly one contact chosen, check if there is already a conversation with that user
                // (as identified by their user_id).
                DbContact contact = Contacts.getForUser(((DbObject.Entity) contacts.get(0)).getId());
                // No contact, or a contact with no recorded thread id, leaves thread null and
                // falls through to creating one.
                if (contact != null && contact.getProto().hasThreadId()) {
                    thread = Syncer.get().getDatabase().getThreads().get(contact.getProto().getThreadIdBytes());
                }
            }
            if (thread == null) {
                // Create a new thread with the selected contacts as participants.
                List<ByteString> userIds = new ArrayList<ByteString>();
                List<LocalContacts.LocalContact> localContacts = new ArrayList<LocalContacts.LocalContact>();
                for (Object contact : contacts) {
                    // Tokens with a user go into userIds, and any other token is cast to a local
                    // contact, so every token must be one of the two.
                    DbObject.Entity entity = (DbObject.Entity) contact;
                    if (entity.getUser() != null) {
                        userIds.add(entity.getUser().getId());
                    } else {
                        localContacts.add((LocalContacts.LocalContact) entity);
                    }
                }
                // Local contacts can only be invited once the thread exists, so they are handled
                // after it starts.
                thread = Threads.start(userIds, null);
                for (LocalContacts.LocalContact localContact : localContacts) {
                    localContact.inviteTo(thread);
                }

                // If the user entered an email directly (rather than choosing a contact), invite them.
                if (!email.isEmpty()) {
                    thread.inviteMember(null, email, false);
                }
            }
            // The message is sent before finish, into either the reused or the new thread. The
            // loading screen then opens that thread by its id.
            _inputView.sendMessage(this, true, thread, null);
            finish();
            startActivity(Intents.createLoadingIntent(id.Type.THREAD, thread.getId().toStringUtf8()));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        com.syrovio.view.Keyboards.hideKeyboard(_inputView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onCreate sets no views up when the activity is already finishing.
        if (_recipients != null) {
            ((ContactsAdapter) _recipients.getAdapter()).removeListeners();
        }
    }

    private String getRawRecipientText() {
        // Removes every comma in the field, not only token separators, then trims the ends.
        return _recipients.getText().toString().replace(",", "").trim();
    }

    @Override
    public void onTokenAdded(Object token) {
        // Any added token is enough to enable sending.
        _inputView.setDisableSending(false);
    }

    /**
     * Passing null works because afterTextChanged ignores its argument and rechecks both the
     * tokens and the typed text.
     */
    @Override
    public void onTokenRemoved(Object token) {
        // See if we need to disable the send button.
        afterTextChanged(null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any non-empty typed text enables sending, even if it isn't an address;
        // onSendClicked then shows the "choose a recipient" toast.
        _inputView.setDisableSending(_recipients.getObjects().size() == 0 && getRawRecipientText().isEmpty());
    }
}
