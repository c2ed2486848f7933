/*
 * Shows a popover where the user picks recipients as tokens and types a first message, then starts
 * a new thread with those recipients and sends the message into it. Recipients come from a
 * contacts autocomplete list. Each added token is checked against the user's company sharing rules
 * by shouldTokenBeAdded, and a refused token is removed and explained in a dialog by
 * onTokenAdditionBlocked. The send button is enabled or disabled when a token is added or removed
 * and after each text edit. On send, the chosen entities are split into user ids and address book
 * contacts and passed to DbThread.start, whose finish callback sends the message, closes the
 * popover and opens the thread.
 */
package com.syrovio.docs;
import com.syrovio.core.Intents;

import static com.syrovio.core.text.Localization.__;

import android.app.Activity;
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

import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import com.syrovio.boot.Logging;
import com.syrovio.core.util.Callback;
import com.syrovio.core.util.Finish;
import com.syrovio.model.AddressBookContactEntity;
import com.syrovio.model.Autocomplete;
import com.syrovio.model.DbCompany;
import com.syrovio.model.DbObject;
import com.syrovio.model.DbThread;
import com.syrovio.model.DbUser;
import com.syrovio.model.Metrics;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.syncer;
import com.syrovio.proto.users;
import com.syrovio.quip.R;
import com.syrovio.ui.PopoverFragment;
import com.syrovio.view.Keyboards;
import com.tokenautocomplete.TokenCompleteTextView;

import java.util.List;

/**
 * Popover for composing a new ad hoc thread.
 */
public class AdHocComposerFragment extends PopoverFragment
        implements TextWatcher, TokenCompleteTextView.TokenListener, MessageInputView.OnButtonClickListener {
	
	/**
	 * Log tag used when a selected recipient is of an unexpected entity type.
	 */
	public static final String TAG = Logging.tag(AdHocComposerFragment.class);

    /**
     * Root view of the popover; its height is also used to size the recipient dropdown.
     */
    private View _content;
    /**
     * Set to null in onDestroyView, so callbacks that run after the view is gone must not use it.
     */
    private ContactsCompletionView _recipients;
    private MessageInputView _inputView;

    @Override
    protected View onCreatePopoverView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        _content = inflater.inflate(R.layout.ad_hoc_composer, container, false);
        setTitle(__("New Message"));
        _recipients = (ContactsCompletionView) _content.findViewById(R.id.recipients);
        // Suggestions are scoped to the current user's id and drawn from contacts.
        _recipients.setAdapter(new AutocompleteAdapter(
                SyncerManager.get(getActivity()).getUserId(),
                Autocomplete.CONTACTS,
                AutocompleteAdapter.AdHocEmail.EnabledPreScreened,
                true));
        // Duplicates are refused so the same entity cannot appear as two tokens.
        _recipients.allowDuplicates(false);
        _recipients.setTokenListener(this);
        _recipients.addTextChangedListener(this);
        _recipients.requestFocus();
        _inputView = (MessageInputView) _content.findViewById(R.id.message_input);
        // Sending starts disabled because no recipient is chosen yet; onTokenAdded and
        // afterTextChanged turn it back on.
        _inputView.setDisableSending(true);
        // Attachments are turned off here, which is what keeps onAttachClicked from being
        // reachable.
        _inputView.hideAttachButton();
        _inputView.setOnButtonClickListener(this);

        // Runs on every layout pass so the dropdown fills the space under the recipient field,
        // e.g. content 900 px tall with a 120 px field gives a 780 px dropdown.
        _content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                _recipients.setDropDownHeight(_content.getHeight() - _recipients.getHeight());
            }
        });

        return _content;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the keyboard so it does not stay up once the popover leaves the foreground.
        Keyboards.hideKeyboard(_inputView);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released with the view hierarchy; any listener call after this point would
        // find them null.
        _recipients = null;
        _inputView = null;
    }


    @Override
    public void onTokenAdded(final Object token) {
        // Sending is enabled at once, before the sharing check reports back; a refused token is
        // then removed again.
        _inputView.setDisableSending(false);
        // A token the company's sharing rules refuse is taken out again.
        shouldTokenBeAdded(token, new Callback<Boolean>() {
            @Override
            public void onResult(Boolean allowed) {
                if (!allowed) {
                    _recipients.removeObject(token);
                    onTokenAdditionBlocked();
                }
            }

            @Override
            public void onException(Exception ex) {
            }
        });
    }

    @Override
    public void onTokenRemoved(Object token) {
        // Reuses the recipient count check; afterTextChanged does not read its argument, so null
        // is acceptable.
        afterTextChanged(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Disabled exactly when no entity is chosen, e.g. 0 tokens disables sending and 1 token
        // enables it.
        _inputView.setDisableSending(_recipients.getEntities().size() == 0);
    }

    @Override
    public void onAttachClicked(MessageInputView messageInputView) {
        throw new UnsupportedOperationException();
    }

    /**
     * Called when the user hits send.
     */
    @Override
    public void onSendClicked(MessageInputView messageInputView) {
        // If no recipient is chosen, a toast asks for one, focus returns to the field, and no
        // thread is started.
        List<DbObject.Entity> selectedUsers = _recipients.getEntities();
        if (selectedUsers.isEmpty()) {
            Toast.makeText(getActivity(), __("Please choose a recipient."), Toast.LENGTH_LONG).show();
            _recipients.requestFocus();
            return;
        }
        List<ByteString> recipientIds = Lists.newArrayList();
        List<users.AddressBookContact> recipientAddressBookContactEntities = Lists.newArrayList();
        // Users are passed by id and address book contacts by their proto; any other entity type
        // is logged and left out of the thread.
        for (DbObject.Entity selectedEntity : selectedUsers) {
            if (selectedEntity instanceof DbUser) {
                recipientIds.add(selectedEntity.getId());
            } else if (selectedEntity instanceof AddressBookContactEntity) {
                recipientAddressBookContactEntities.add(
                        ((AddressBookContactEntity) selectedEntity).getProto());
            } else {
                Logging.logException(TAG, new IllegalStateException(selectedEntity.getClass().getSimpleName()));
            }
        }

        // Runs once the thread exists, which may be after the popover was closed: onDestroyView
        // then has cleared _inputView and the fragment has left its activity, so both are kept here.
        final MessageInputView inputView = _inputView;
        final Activity activity = getActivity();
        // Sends the typed message into the new thread before the popover is dismissed, then opens
        // the thread by its id as a UTF-8 string.
        final Finish<DbThread> postStart = new Finish<DbThread>() {
            @Override
            public void finished(DbThread thread) {
                inputView.sendMessage(activity, true, thread, null);
                dismissAllowingStateLoss();
                activity.startActivity(Intents.createLoadingIntent(com.syrovio.proto.id.Type.THREAD, thread.getId().toStringUtf8()));
            }
        };

        // The thread is created through the current user's syncer, and postStart receives the
        // resulting thread.
        DbThread.start(recipientIds, recipientAddressBookContactEntities, null, postStart, SyncerManager.get(getActivity()));
    }

    /**
     * Reports the result through the callback before returning. If the user has no company, or the
     * company object is not found, every token is allowed. Otherwise users are checked with
     * canShareWith, and address book contacts are checked by their list of emails. A token of any
     * other type stays allowed.
     */
    public void shouldTokenBeAdded(Object token, Callback callback) {
        final Syncer syncer = SyncerManager.get(getActivity());
        final DbObject user = syncer.getUser();
        DbCompany company = null;
        if (((syncer.User) user.getProto()).hasCompanyId()) {
            company =
                    (DbCompany) syncer.getObject(((syncer.User) user.getProto()).getCompanyIdBytes());
        }

        // Defaults to allowed, so only an explicit refusal from the company removes the token.
        boolean allowed = true;
        if (company != null) {
            DbObject.Entity entity = (DbObject.Entity) token;
            if (entity instanceof DbUser) {
                allowed = company.canShareWith((DbUser) entity, null);
            } else if (entity instanceof AddressBookContactEntity) {
                allowed = company.canShareWith(
                    ((AddressBookContactEntity) entity).getProto().getEmailsList());
            }
        }

        callback.onResult(allowed);
    }

    /**
     * Explains a refused recipient in a dialog. A Learn More button is added only when the user's
     * company is found and its external sharing allowlist has a non-empty info link.
     */
    public void
    onTokenAdditionBlocked() {
        final Syncer syncer = SyncerManager.get(getActivity());
        final DbObject user = syncer.getUser();

        DbObject company = null;
        if (((syncer.User) user.getProto()).hasCompanyId()) {
            company =
                    (DbCompany) syncer.getObject(((syncer.User) user.getProto()).getCompanyIdBytes());
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(__("Recipient Disallowed"));
        builder.setMessage(__(
                "Your company has restricted external sharing, so you can\u2019t start new chats " +
                "with external users."
        ));
        builder.setPositiveButton(__("OK"), null);

        if (company != null) {
            final Metrics.Recorder metricsRecorder = Metrics.get(user.getId());
            final String learnMoreLink =
                    ((syncer.Company) company.getProto()).getExternalSharingAllowlist().getInfoLink();
            // An empty info link leaves the dialog with only the OK button.
            if (learnMoreLink.length() > 0) {
                DialogInterface.OnClickListener learnMoreListener = new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int id) {
                        // Records the click against the current user's metrics, then opens the
                        // link with a view intent.
                        metricsRecorder.recordMetric("extshare_learn_more_clicked");
                        Intent intent =
                                new Intent(Intent.ACTION_VIEW, Uri.parse(learnMoreLink));
                        startActivity(intent);
                    }
                };
                builder.setNegativeButton(__("Learn More"), learnMoreListener);
            }
        }

        builder.show();
    }
};
