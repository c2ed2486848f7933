/*
 * Dialog fragment for starting a new chat: the user picks people and email contacts in a token
 * field, and sending first creates a thread with them, then sends the typed message into it and
 * opens it. The send control stays disabled until at least one recipient token exists, kept in
 * step by the text and token callbacks. canSelect and showExternalSharingDialog both look up the
 * signed-in user's room to filter recipients and explain refusals; with no room, every recipient
 * is allowed. Views are nulled in onDestroyView, so the asynchronous thread-creation callback
 * checks for that before it touches them.
 */
package com.syrovio.docs;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.fetch.Logger2;
import app.config.IdResources;
import app.config.ResourceIds;
import app.fetch.Callback;
import app.fetch.ValueRunnable;
import app.proto.ChangeLog;
import app.text3.LocalizedStrings;
import app.ui.util.KeyboardUtils;
import app.ui2.AnchoredDialogFragment;
import com.google.common.collect.Lists;
import com.tokenautocomplete.TokenCompleteTextView;

import com.syrovio.model.AutocompleteSearch;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.InviteContact;
import com.syrovio.model.MetricsHub;
import com.syrovio.model.ModelItem;
import com.syrovio.model.RoomModel;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;

import java.util.List;

/**
 * Fragment class for creation of a new message.
 */

public class NewMessageFragment2 extends AnchoredDialogFragment
    implements TextWatcher, TokenCompleteTextView.TokenListener, MessageInputView.OnButtonClickListener {
    public static final String LOG_TAG = Logger2.tag(NewMessageFragment2.class);

    private ContactsCompletionView recipientsView;
    private MessageInputView inputView;
    private View rootView;

    @Override
    public void onSendClicked(MessageInputView v) {
        List<ModelItem.Titled> recipients = recipientsView.getRecipients();

        // An empty recipient list shows a toast and moves focus back to the recipients field.
        if (recipients.isEmpty()) {
            Toast.makeText(
                getActivity(),
                LocalizedStrings.localize("Please choose a recipient."),
                Toast.LENGTH_LONG).show();
            recipientsView.requestFocus();
            return;
        }
        List members = Lists.newArrayList();
        List emails = Lists.newArrayList();
        // Users are added by item id and invite contacts by their contact proto; any other type is
        // logged and left out of the thread.
        for (ModelItem.Titled recipient : recipients) {
            if (recipient instanceof UserModel) {
                members.add(recipient.getItemId());
            } else if (recipient instanceof com.syrovio.model.InviteContact) {
                emails.add(((com.syrovio.model.InviteContact) recipient).getContactProto());
            } else {
                Logger2.logException(LOG_TAG, new IllegalStateException(recipient.getClass().getSimpleName()));
            }
        }

        // Thread creation is asynchronous, so the message is sent only from the callback once the
        // new thread exists.
        ThreadItem.createThread(members, emails, null,
                new ValueRunnable() {
                        @Override
                        public void onValue(Object value) {
                            handleCreated((ThreadItem) value);
                        }

                        private void handleCreated(ThreadItem thread) {
                            // The view may have been destroyed while the thread was being created;
                            // in that case no message is sent and nothing is opened.
                            if (inputView == null) {
                                return;
                            }
                            inputView.sendMessage(NewMessageFragment2.this.getActivity(), true, thread, null);
                            // Dismissal allows state loss because this callback can run after the
                            // fragment's state has been saved.
                            NewMessageFragment2.this.dismissAllowingStateLoss();
                            NewMessageFragment2.this.startActivity(
                                IntentFactory.threadIntent(thread.getItemId().toStringUtf8(), NewMessageFragment2.this.getActivity()));
                        }
                },
                ModelStore.getSyncerForContext(getActivity()));
    }

    public void showExternalSharingDialog() {
        DocumentSyncer syncer = ModelStore.getSyncerForContext(getActivity());
        ModelItem rootObject = syncer.getRootObject();
        RoomModel folder = null;
        // The room comes from the signed-in root user's proto; without a room id no Learn More
        // button is offered.
        if (((ChangeLog.User) rootObject.getProto2()).hasRoomId()) {
            folder = (RoomModel) syncer.getObjectWrapper(((ChangeLog.User) rootObject.getProto2()).getRoomId());
        }
        AlertDialog.Builder b =
            new AlertDialog.Builder(getActivity())
                .setTitle(LocalizedStrings.localize("Recipient Disallowed"))
                .setMessage(LocalizedStrings.localize("Your company has restricted external sharing, so you can\u2019t start new chats with external users."))
                .setPositiveButton(LocalizedStrings.localize("OK"), null);
        if (folder != null) {
            final com.syrovio.model.MetricsHub.AccountMetrics metrics =
                com.syrovio.model.MetricsHub.forAccount(rootObject.getItemId());
            final String learnMoreUrl =
                ((ChangeLog.Company) folder.getProto2()).getLearnMore().getUrl();
            // An empty URL means there is no link, so only the OK button is shown.
            if (learnMoreUrl.length() > 0) {
                DialogInterface.OnClickListener onLearnMoreClicked = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Records the click against the signed-in account, then opens the link
                        // with a view intent.
                        metrics.recordEvent("extshare_learn_more_clicked");
                        NewMessageFragment2.this.startActivity(
                            new Intent("android.intent.action.VIEW", Uri.parse(learnMoreUrl)));
                    }
                };
                b.setNegativeButton(LocalizedStrings.localize("Learn More"), onLearnMoreClicked);
            }
        }
        b.show();
    }

    /**
     * Answers synchronously through the callback. With no room, every item is selectable. With a
     * room, users are checked by the room's access rule, invite contacts by their email list, and
     * other item types stay selectable.
     */
    public void canSelect(Object item, Callback callback) {
        DocumentSyncer syncer = ModelStore.getSyncerForContext(getActivity());
        ModelItem rootObject = syncer.getRootObject();
        RoomModel folder = null;
        if (((ChangeLog.User) rootObject.getProto2()).hasRoomId()) {
            folder = (RoomModel) syncer.getObjectWrapper(((ChangeLog.User) rootObject.getProto2()).getRoomId());
        }
        boolean canSelect = true;
        if (folder != null) {
            // This cast throws if the item is not a Titled.
            ModelItem.Titled titled = (ModelItem.Titled) item;
            if (titled instanceof com.syrovio.model.UserModel) {
                canSelect = folder.canAccess((com.syrovio.model.UserModel) titled, null);
            } else if (titled instanceof com.syrovio.model.InviteContact) {
                canSelect = folder.allowsEmailList(((com.syrovio.model.InviteContact) titled).getContactProto().getEmailList());
            }
        }
        callback.onSuccess(canSelect);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(IdResources.new_message_fragment, container, false);
        setToolbarTitle(LocalizedStrings.localize("New Message"));
        recipientsView = (ContactsCompletionView) rootView.findViewById(ResourceIds.recipients);
        recipientsView.setAdapter(
            new ContactSearchAdapter(
                ModelStore.getSyncerForContext(getActivity()).getRootObjectIdValue(),
                com.syrovio.model.AutocompleteSearch.contactTypes,
                ContactSearchAdapter.InviteMode.EnabledPreScreened,
                true));
        // Duplicate tokens are refused, so a recipient cannot be added twice.
        recipientsView.allowDuplicates(false);
        recipientsView.setTokenListener(this);
        recipientsView.addTextChangedListener(this);
        recipientsView.requestFocus();

        inputView = (MessageInputView) rootView.findViewById(ResourceIds.message_input);
        // Sending starts disabled because the field starts empty; afterTextChanged enables it once
        // a token exists.
        inputView.setDisableSending(true);
        // The attach button is hidden because onAttachClicked throws.
        inputView.hideAttachButton();
        inputView.setOnButtonClickListener(this);

        // Runs after every layout pass, so the dropdown height follows any change in the root or
        // field height.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Let the dropdown fill the space below the recipients field.
                            recipientsView.setDropDownHeight(
                                rootView.getHeight() - recipientsView.getHeight());
                        }
                    });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that late callbacks, such as thread creation, can tell the view is gone.
        recipientsView = null;
        inputView = null;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Disables sending when no recipient tokens remain; the Editable is ignored, which lets
        // the token callbacks pass null.
        inputView.setDisableSending(recipientsView.getRecipients().size() == 0);
    }

    @Override
    public void onTokenAdded(Object token) {
        afterTextChanged(null);
    }

    @Override
    public void onTokenRemoved(Object token) {
        afterTextChanged(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideKeyboard(inputView);
    }

    @Override
    public void onAttachClicked(MessageInputView v) {
        throw new UnsupportedOperationException();
    }
}
