/*
 * Composes the first message of a new chat with users and address-book contacts named in the
 * intent. onCreate gathers the recipient ids, refreshes each user model with this activity as
 * callback, then calls accept once itself. accept rebuilds the intro text and action bar title
 * from whatever names are loaded at that moment. The chat thread is created only when send is
 * clicked; the message is then sent into it and the thread screen opens with the contacts
 * attached.
 */
package com.syrovio.docs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import app.config.AttrIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.config.StringResources;
import app.fetch.ValueRunnable;
import app.proto.ChangeLog;
import app.text3.LocalizedStrings;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.syrovio.model.DeviceContacts;
import com.syrovio.model.InviteContact;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;
import com.google.protobuf.ByteString;
import app.fetch.Logger2;

import java.util.Iterator;
import java.util.List;

public class CreateChatActivity extends BaseActivity implements MessageInputView.OnButtonClickListener, ModelItem.ItemCallback {
    public static final String TAG = Logger2.tag(CreateChatActivity.class);
    /**
     * Address-book recipients; they appear in names and ride along on the thread intent, but they
     * are not passed to createThread.
     */
    private List<InviteContact> contacts;
    private MessageInputView messageInput;
    /**
     * Room name, or null when the intent gives none or an empty one.
     */
    private String title;
    /**
     * Ids of the user recipients, taken from both id extras.
     */
    private List<ByteString> userIds;

    private void showRecipientNotFound() {
        Toast.makeText(this, LocalizedStrings.localize("Couldn't find that recipient."), Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Serves as the refresh callback passed in onCreate, so it can run more than once; the
     * argument is ignored. Users still loading are left out of names. A loaded user marked deleted
     * ends the screen with a toast.
     */
    @Override
    public void accept(ByteString byteString) {
        if (isFinishing()) {
            return;
        }
        List names = Lists.newArrayList();
        for (ByteString userId : this.userIds) {
            UserModel userModel = (UserModel) getThread(userId);
            if (!userModel.isLoading()) {
                if (((ChangeLog.User) userModel.getProto2()).getDeleted()) {
                    showRecipientNotFound();
                    return;
                }
                names.add(((ChangeLog.User) userModel.getProto2()).getName());
            }
        }
        Iterator<InviteContact> it = this.contacts.iterator();
        while (it.hasNext()) {
            names.add(it.next().getTitle());
        }
        // For example, two loaded users and one contact give a joined list of three names. With a
        // room name, the action bar shows that name instead.
        String joinNames = LocalizedStrings.joinNames(names);
        ((TextView) findViewById(ResourceIds.introText)).setText(this.title == null ? LocalizedStrings.getString2(StringResources.firstMessagePrompt, ImmutableMap.of("name", joinNames)) : LocalizedStrings.localize("Send the first message on your new chat room using the text box below."));
        ActionBar actionBar = getSupportActionBar();
        String actionBarTitle = joinNames;
        String title = this.title;
        if (title != null) {
            actionBarTitle = title;
        }
        actionBar.setTitle(actionBarTitle);
    }

    @Override
    public void onSendClicked(MessageInputView messageInputView) {
        final CreateChatActivity createChatActivity = this;
        // Only user ids go to createThread; address-book contacts are attached to the thread
        // intent afterwards.
        ThreadItem.createThread(this.userIds, null, this.title, new ValueRunnable() {
            @Override
            public void onValue(Object value) {
                done((ThreadItem) value);
            }

            public void done(ThreadItem threadItem) {
                // The first message goes into the new thread before the thread screen opens.
                CreateChatActivity.this.messageInput.sendMessage(createChatActivity, true, threadItem, null);
                Intent addContactIdsExtra = IntentFactory.addContactIdsExtra(IntentFactory.threadIntent(threadItem.getItemId().toStringUtf8(), CreateChatActivity.this), CreateChatActivity.this.contacts);
                CreateChatActivity.this.startActivity(addContactIdsExtra);
                CreateChatActivity.this.finish();
                // This runs after finish, so its no-animation transition replaces the close
                // animation set there.
                CreateChatActivity.this.overridePendingTransition(0, 0);
            }
        }, ModelStore.getSyncerForContext(this));
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(AttrIds.closeEnterAnim, AttrIds.closeExitAnim);
    }

    @Override
    public void onAttachClicked(MessageInputView messageInputView) {
        // Attaching is not offered before the chat exists; any call throws.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (isFinishing()) {
            return;
        }
        this.userIds = Lists.newArrayList();
        // A single user id extra and an array of ids are both read and merged, single id first.
        String userId = getIntent().getStringExtra("ThreadTestingActivity.EXTRA_USER_ID");
        if (userId != null) {
            this.userIds.add(ByteString.copyFromUtf8(userId));
        }
        String[] stringArray = getIntent().getStringArrayExtra("user_ids");
        if (stringArray != null) {
            for (String id : stringArray) {
                this.userIds.add(ByteString.copyFromUtf8(id));
            }
        }
        for (ByteString byteString : this.userIds) {
            // Each user model is refreshed with this activity as callback, so accept runs again as
            // they load.
            getThread(byteString).refresh(this);
        }
        this.contacts = DeviceContacts.getContactsFor(ModelStore.getSyncerForContext(this), getIntent().getStringArrayExtra("address_book_contact_ids"), DeviceContacts.MissingContactPolicy.GENERATE_MISSING);
        // With neither users nor contacts there is nobody to write to, and the screen ends.
        if (this.userIds.isEmpty() && this.contacts.isEmpty()) {
            showRecipientNotFound();
            return;
        }
        setContentView(IdResources.activityCreateChat);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        MessageInputView messageInputView = (MessageInputView) findViewById(ResourceIds.messageInput);
        this.messageInput = messageInputView;
        messageInputView.reset();
        this.messageInput.setOnButtonClickListener(this);
        this.messageInput.focusEditText();
        Intent intent = getIntent();
        String sharedText = intent.getStringExtra("shared_text");
        if (!TextUtils.isEmpty(sharedText)) {
            // The extra is removed once used, so the same intent does not apply it again.
            intent.removeExtra("shared_text");
            this.messageInput.setText(sharedText);
            this.messageInput.showKeyboard();
        }
        // An image cannot be the first message; the user is told, and the screen continues with
        // text only.
        if (((Uri) intent.getParcelableExtra("shared_image")) != null) {
            Toast.makeText(this, LocalizedStrings.localize("You cannot share an image as a first message"), Toast.LENGTH_SHORT).show();
        }
        // A room name titles the chat; an empty one counts as none, as in NewChatActivity.
        String name = intent.getStringExtra("name");
        this.title = TextUtils.isEmpty(name) ? null : name;
        // Fills the intro and title from what is loaded now; each later refresh callback repeats
        // this.
        accept((ByteString) null);
    }
}
