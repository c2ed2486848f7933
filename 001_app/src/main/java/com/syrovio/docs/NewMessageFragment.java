/*
 * Runs the screen that starts a new message thread: a token field collects recipients through a
 * contact search adapter, and a MessageInputManager runs the compose area. An optional user id
 * from the arguments is added as a recipient once the view exists, and each token or text change
 * updates whether sending is allowed. openThread splits the recipients into user ids and invite
 * contacts, creates the thread, then hands it to the presenter and opens it in place of this
 * screen. Presenter state is copied aside when the view is destroyed, so onSaveInstanceState can
 * still supply it afterwards.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.syrovio.model.AutocompleteSearch;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.InviteContact;
import com.syrovio.model.ModelItem;
import com.syrovio.model.ModelStore;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.UserModel;

import com.google.common.collect.Lists;
import app.input.BackPressHandler;
import app.input.MessageInputManager;
import app.fetch.Callback;
import app.fetch.ValueRunnable;
import com.google.protobuf.ByteString;
import app.config.IdResources;
import app.config.ResourceIds;
import app.text3.LocalizedStrings;
import app.fetch.Logger2;
import com.tokenautocomplete.TokenCompleteTextView;

import java.util.List;

public class NewMessageFragment extends Fragment implements BackPressHandler, MessageInputManager.MessageInputHost, TextWatcher, TokenCompleteTextView.TokenListener {
    public static final String FRAGMENT_TAG = "com.syrovio.docs.c2";
    private static final String TAG = Logger2.tag(NewMessageFragment.class);
    /**
     * Keeps presenter state after the view is destroyed, when presenter itself is null.
     */
    private final Bundle savedState = new Bundle();
    private ContactsCompletionView recipientsView;
    private MessageInputManager presenter;
    /**
     * Recipient requested through the arguments; onViewCreated consumes it once.
     */
    private ByteString pendingUser;

    /**
     * A null userId leaves the arguments empty, so no recipient is preselected.
     */
    public static NewMessageFragment newInstance(Activity activity, String userId) {
        Bundle args = new Bundle();
        if (userId != null) {
            args.putString("NewMessageFragment.EXTRA_USER_ID", userId);
        }

        NewMessageFragment f = new NewMessageFragment();
        f.setArguments(args);
        return f;
    }

    @Override
    public void setInputActive(boolean on) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void restoreEditState(ByteString itemId, ByteString opId, boolean isEditState) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (requireArguments().containsKey("NewMessageFragment.EXTRA_USER_ID")) {
            // Stored as UTF-8 bytes, the same encoding that item ids are turned back into strings
            // with.
            pendingUser = ByteString.copyFromUtf8(requireArguments().getString("NewMessageFragment.EXTRA_USER_ID"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(LocalizedStrings.localize("New Message"));
        // Resize mode shrinks the layout while the soft keyboard is open instead of panning it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        View root = inflater.inflate(IdResources.newMessageFragment, container, false);
        recipientsView = (ContactsCompletionView) root.findViewById(ResourceIds.recipients);
        recipientsView.addTextChangedListener(this);
        recipientsView.allowCollapse(false);
        recipientsView.setAdapter(new ContactSearchAdapter(
                ModelStore.getSyncerForContext(getActivity()).getRootObjectIdValue(),
                AutocompleteSearch.contactTypes,
                ContactSearchAdapter.InviteMode.EnabledPreScreened,
                true));
        recipientsView.setTokenListener(this);

        presenter = new MessageInputManager(this, root);
        presenter.focusInput();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared first so only the latest presenter state is kept. The view fields are then
        // nulled, which is why updateSendEnabled checks them.
        savedState.clear();
        presenter.saveState(savedState);
        presenter = null;
        recipientsView = null;
    }

    @Override
    public boolean handlesBackPress() {
        // The back press is consumed only when it dismisses a suggestion panel that was showing.
        return presenter.getSuggestionPanel().dismissIfShowing();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.getSuggestionPanel().dismiss();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Live presenter state is used while the view exists; after onDestroyView the copy in
        // savedState is used.
        if (presenter != null) {
            presenter.saveState(outState);
        } else {
            outState.putAll(savedState);
        }
    }

    @Override
    public boolean shouldShowRationale(String permission) {
        return shouldShowRequestPermissionRationale(permission);
    }

    @Override
    public void askForPermissions(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        presenter.forwardPermissionResult(requestCode, permissions, grantResults);
    }

    @Override
    public void openThread(DocumentSyncer syncer) {
        final List users = Lists.newArrayList();
        final List contacts = Lists.newArrayList();
        // Recipients that are neither UserModel nor InviteContact are left out of the thread.
        for (ModelItem.Titled item : recipientsView.getRecipients()) {
            if (item instanceof UserModel) {
                users.add(item.getItemId());
            } else if (item instanceof InviteContact) {
                contacts.add(((InviteContact) item).getContactProto());
            }
        }

        ThreadItem.createThread(users, contacts, null, new ValueRunnable<ThreadItem>() {
            @Override
            public void onValue(ThreadItem thread) {
                // The new thread is opened only while isAdded() holds.
                if (isAdded()) {
                    // The presenter is pointed at the new thread before it is opened and this
                    // activity finishes.
                    presenter.replyTo(thread.getItemId());
                    Intent intent = IntentFactory.loadingIntentFromSession(getActivity(), thread.getItemId().toStringUtf8());
                    startActivity(intent);
                    getActivity().finish();
                }
            }
        }, syncer);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A user that is missing or still loading is not added, and pendingUser is cleared either
        // way so a later view does not add it again.
        if (pendingUser != null) {
            UserModel user = (UserModel) ModelStore.getSyncerForContext(getActivity()).getObjectWrapper(pendingUser);
            if (user != null && !user.isLoading()) {
                recipientsView.addObject(user);
            }
            pendingUser = null;
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // State is restored under an empty key prefix.
            presenter.restoreState(savedInstanceState, "");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSendEnabled();
    }

    /**
     * With both views present, sharing is allowed only when at least one recipient token exists;
     * with only the presenter left, the presenter recomputes its own send state.
     */
    private void updateSendEnabled() {
         if (presenter != null && recipientsView != null) {
             presenter.setSharingAllowed(!recipientsView.getRecipients().isEmpty());
        } else if (presenter != null)
            presenter.updateSendEnabled();
    }

    @Override
    public void onTokenAdded(Object recipients) {
        updateSendEnabled();
    }

    @Override
    public void onTokenRemoved(Object sel) {
        updateSendEnabled();
    }

    public void onHide() {

    }

    /**
     * Always reports success.
     */
    public void onValidate(Object adapter, Callback<Boolean> callback) {
        callback.onSuccess(true);
    }
}
