/*
 * Runs a message compose bar: it finds its child views, wires their listeners and enables the send
 * or edit-confirm button from the text, finished attachments and whether a thread or recipients
 * exist. Images go through MediaPickingHelper, which calls back into the helper-delegate methods
 * here; other files go through processFileAttachment. Both paths end in a loader upload whose
 * result updateAttachments stores in _attachmentList. sendMessage turns URL and mention spans into
 * plain text plus notifiers and passes them to DbMessage, or asks the delegate to create a thread
 * first. Edit mode swaps send for confirm and cancel and is tracked by _editMessageId; the host
 * must forward saved state, activity results and permission results.
 */
package com.syrovio.docs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.protobuf.ByteString;
import app.ui3.IdentifiedTask;
import app.input.ViewHelper;
import com.syrovio.core.text.Localization;
import com.syrovio.core.text.Spans;
import com.syrovio.docs.images.MediaPickingHelper;
import com.syrovio.model.DbMessage;
import com.syrovio.model.Syncer;
import com.syrovio.model.SyncerManager;
import com.syrovio.proto.api;
import com.syrovio.proto.files;
import com.syrovio.proto.syncer;
import com.syrovio.proto.threads;
import com.syrovio.quip.R;
import com.syrovio.view.KeyEventListenerEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Manages the message input area: the text field with its mentions, image and file attachments,
// sending new messages and editing an existing message.
public class MessageInputManager implements MediaPickingHelper.Delegate {
    /**
     * Host callbacks; the host supplies the activity, loader manager and resources, and is told
     * about edit-mode changes, scrolling and thread creation.
     */
    public interface Delegate {
        Activity getActivity();
        LoaderManager getLoaderManager();
        Resources getResources();
        void messageEditModeChanged(ByteString oldEditMessageId, ByteString editMessageId, boolean hasCommitted);
        void scrollToBottom(boolean smoothScroll);
        void requestMediaPermissions(String[] permissions, int requestCode);
        boolean showMediaPermissionRationale(String permission);
        void startActivityForResult(Intent intent, int requestCode);
        void startNewThread(Syncer syncer);
    }

    /**
     * Bundle keys for onSaveInstanceState and onRestoreInstanceState; each pair of calls must use
     * the same keys.
     */
    private static final String MENTION_PARCELABLES_TAG = "MessageInputManager.MENTION_PARCELABLES";
    private static final String ATTACHED_URIS_TAG = "MessageInputManager.ATTACHED_URIS";
    private static final String EDIT_MESSAGE_ID_TAG = "MessageInputManager.EDIT_MESSAGE_ID";

    /**
     * Request code for the generic file chooser; onActivityResult passes results with any other
     * code on to the media helper.
     */
    private static final int FILE_ATTACHMENT_REQUEST_CODE = 1;

    private MediaPickingHelper _mediaPickingHelper;
    /**
     * Holds only attachments whose upload finished. The key is the view tag, which is the media
     * uuid for images or the display name for files, paired with the source URI. The value is the
     * uploaded file record with its icon set. Its size is compared with the number of attachment
     * views to detect uploads still running.
     */
    private final Map<Pair<String, Uri>, syncer.Message.File> _attachmentList = new HashMap<>();
    private ViewGroup _imageContainer;
    private View _textContainer;
    private KeyEventListenerEditText _editText;
    private ImageView _sendImageView;
    private ImageView _editConfirmImageView;
    private ImageView _editCancelImageView;
    private ViewGroup _messageUtilityContainer;
    private HorizontalScrollView _imageScrollView;
    ImageButton _photoButton;
    ImageButton _cameraButton;
    ImageButton _attachmentButton;
    ImageButton _personTagButton;
    ImageButton _documentTagButton;

    private Delegate _delegate;
    private TaggingPopupWindow _taggingPopupWindow;
    private ByteString _threadId;
    private ByteString _annotationId;
    /**
     * Non-null while an existing message is being edited; updateSendButton and onSaveInstanceState
     * check it to tell edit mode from compose mode.
     */
    private ByteString _editMessageId;
    // Whether recipients have been chosen for a thread that does not exist yet.
    private boolean _hasNewMessageRecipients;
    private Syncer _syncer;

    public MessageInputManager(Delegate delegate, View containerView) {
        this(delegate, containerView, null, null, null, null);
    }

    public MessageInputManager(Delegate delegate, View containerView, ByteString threadId, ByteString annotationId) {
        this(delegate, containerView, threadId, annotationId, null, null);
    }

    public MessageInputManager(Delegate delegate, View containerView, ByteString threadId, String message, Uri imageUri) {
        this(delegate, containerView, threadId, null, message, imageUri);
    }

    /**
     * An annotation id is only accepted together with a thread id. A message or image given here
     * prefills the input, and the image is processed only if the content resolver reports an image
     * MIME type. Views are looked up before any listener is attached, so a layout that lacks a
     * required view fails here instead of later.
     */
    private MessageInputManager(Delegate delegate, View containerView, ByteString threadId,
                                ByteString annotationId, String message, Uri imageUri) {
        _delegate = delegate;
        _threadId = threadId;
        _annotationId = annotationId;
        Preconditions.checkState(annotationId == null || threadId != null);
        _hasNewMessageRecipients = false;
        _syncer = SyncerManager.get(_delegate.getActivity());
        _mediaPickingHelper = new MediaPickingHelper(_delegate.getActivity(), this,
                _delegate.getLoaderManager(), true);
        // validateAndFindViews assigns every view field, so later code uses them without null
        // checks.
        if (!validateAndFindViews(containerView)) {
            throw new RuntimeException("Container view missing one or more required child views.");
        }

        _editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus) {
                    _delegate.scrollToBottom(true);
                }
            }
        });

        _editText.setDelegate(new KeyEventListenerEditText.KeyListener2() {
            @Override
            public boolean onKeyEvent(KeyEvent event) {
                if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                    // Drop focus from the text field when back is pressed.
                    _editText.clearFocus();
                    return false;
                }
                return false;
            }
        });

        // Each text change re-evaluates the send button, then refreshes the tagging popup so its
        // suggestions follow what is being typed.
        _editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateSendButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
                getTaggingPopupWindow().refresh();
            }
        });

        // Sending waits on the upload dialog: if some attachment is still uploading, the dialog
        // decides, and sendMessage runs only from its Send Now button.
        _sendImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!showAttachmentUploadDialog()) {
                    sendMessage();
                }
            }
        });

        // Confirming an edit sends the processed text and notifiers for the edited message id,
        // without attachments, and then leaves edit mode as submitted.
        _editConfirmImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Pair<String, List<threads.Mentions.Notifier>> parsedText = getProcessedEditText();
                DbMessage.updateMessage(_syncer, parsedText.first, parsedText.second, _threadId, _annotationId, getEditMessageId());
                onAfterEdit(true);
            }
        });

        _editCancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAfterEdit(false);
            }
        });

        // Enlarges the send icon's touch area inside the text container by the dimension resource,
        // so taps near the icon still count.
        int touchExtension = _delegate.getResources().getDimensionPixelOffset(R.dimen.activity_message_send_touch_extension);
        ViewHelper.expandTouchArea(_textContainer, _sendImageView, 0,
                -touchExtension, touchExtension, touchExtension);

        // Images and files need an existing thread because their uploads are tied to _threadId;
        // before that only a toast is shown.
        _photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_threadId != null) {
                    // 1 picks from the gallery.
                    _mediaPickingHelper.handleMediaAction(1, false);
                } else {
                    Toast.makeText(_delegate.getActivity(), Localization.__("You cannot share an image as a first message."), Toast.LENGTH_SHORT).show();
                }
            }
        });
        _cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_threadId != null) {
                    // 0 takes a picture with the camera.
                    _mediaPickingHelper.handleMediaAction(0, false);
                } else {
                    Toast.makeText(_delegate.getActivity(), Localization.__("You cannot share an image as a first message."), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Opens a system chooser for any openable content type; the result comes back through
        // onActivityResult with FILE_ATTACHMENT_REQUEST_CODE.
        _attachmentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_threadId != null) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
                    intent = Intent.createChooser(intent, null);
                    _delegate.startActivityForResult(intent, FILE_ATTACHMENT_REQUEST_CODE);
                } else {
                    Toast.makeText(_delegate.getActivity(), Localization.__("You cannot share a file attachment as a first message."), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The tagging popup is attached to the text container and edit text, and the person and
        // document buttons open it in user or document mode.
        _taggingPopupWindow = new TaggingPopupWindow(_delegate.getActivity(), _textContainer, _editText);
        _personTagButton.setOnClickListener(_taggingPopupWindow.newOnClickListener(TagType.USERS));
        _documentTagButton.setOnClickListener(_taggingPopupWindow.newOnClickListener(TagType.DOCUMENTS));
        if (imageUri != null && isUriImage(imageUri)) {
            _mediaPickingHelper.processMedia(Collections.singletonList(imageUri), _delegate.getActivity(), false);
        }
        if (message != null) {
            _editText.setText(message);
        }
        updateSendButton();
    }

    /**
     * Looks up every required child view and records whether all were found. Each lookup still
     * runs after a miss, so all fields are assigned even when the result is false.
     */
    private boolean validateAndFindViews(View containerView) {
        boolean containsRequired = true;
        _imageContainer = ((ViewGroup) containerView.findViewById(R.id.message_input_image_container));
        containsRequired = containsRequired && _imageContainer != null;
        _imageScrollView = ((HorizontalScrollView) containerView.findViewById(R.id.message_input_image_scroll_view));
        containsRequired = containsRequired && _imageScrollView != null;
        _messageUtilityContainer = ((ViewGroup) containerView.findViewById(R.id.message_input_utility_buttons_container));
        containsRequired = containsRequired && _messageUtilityContainer != null;
        _textContainer = containerView.findViewById(R.id.message_input_text_container);
        containsRequired = containsRequired && _textContainer != null;
        _editText = ((KeyEventListenerEditText) containerView.findViewById(R.id.message_input_edit_text));
        containsRequired = containsRequired && _editText != null;
        _sendImageView = ((ImageView) containerView.findViewById(R.id.message_input_send_image_view));
        containsRequired = containsRequired && _sendImageView != null;
        _editConfirmImageView = ((ImageView) containerView.findViewById(R.id.message_input_edit_confirm_image_view));
        containsRequired = containsRequired && _editConfirmImageView != null;
        _editCancelImageView = ((ImageView) containerView.findViewById(R.id.message_input_edit_cancel_image_view));
        containsRequired = containsRequired && _editCancelImageView != null;

        _photoButton = ((ImageButton) containerView.findViewById(R.id.message_photo_button));
        containsRequired = containsRequired && _photoButton != null;
        _cameraButton = ((ImageButton) containerView.findViewById(R.id.message_camera_button));
        containsRequired = containsRequired && _cameraButton != null;
        _attachmentButton = ((ImageButton) containerView.findViewById(R.id.message_attachment_button));
        containsRequired = containsRequired && _attachmentButton != null;
        _personTagButton = ((ImageButton) containerView.findViewById(R.id.message_person_tagging_button));
        containsRequired = containsRequired && _personTagButton != null;
        _documentTagButton = ((ImageButton) containerView.findViewById(R.id.message_document_tagging_button));
        containsRequired = containsRequired && _documentTagButton != null;

        return containsRequired;
    }

    /**
     * Saves the mention spans with their offsets, the URIs of finished attachments, the media
     * helper's state and the edit message id as a UTF-8 string. Attachments still uploading are
     * not in _attachmentList, so they are not saved.
     */
    public void onSaveInstanceState(Bundle outState) {
        Editable editText = (_editText != null) ? _editText.getText() : null;
        if (editText != null && editText.length() > 0) {
            ArrayList<MentionParcelable> mentionParcelables = extractMentionParcelables(editText);
            if (mentionParcelables.size() > 0) {
                outState.putParcelableArrayList(MENTION_PARCELABLES_TAG, mentionParcelables);
            }
        }
        // Only URIs are saved; restoring processes and uploads them again rather than keeping the
        // uploaded records.
        if (!_attachmentList.isEmpty()) {
            ArrayList<Uri> uris = new ArrayList<Uri>();
            for (Pair<String, Uri> nameWithUri : _attachmentList.keySet()) {
                uris.add(nameWithUri.second);
            }
            outState.putParcelableArrayList(ATTACHED_URIS_TAG, uris);
        }
        _mediaPickingHelper.onSaveInstanceState(outState, "");
        if (_editMessageId != null) {
            outState.putString(EDIT_MESSAGE_ID_TAG, _editMessageId.toStringUtf8());
        }
    }

    /**
     * Mention spans are laid onto text already in the edit text, so they rely on that text being
     * restored with the same offsets. Saved URIs are uploaded again, images through the media
     * helper and other files as file attachments. If an edit id was saved, edit mode is shown
     * again and the id is set without notifying the delegate.
     */
    public void onRestoreInstanceState(Bundle savedInstanceState, String uniqueActivityId) {
        List<MentionParcelable> mentionParcelables = savedInstanceState.getParcelableArrayList(MENTION_PARCELABLES_TAG);
        if (mentionParcelables != null && mentionParcelables.size() > 0) {
            AppCompatEditText editText = _editText;
            if (editText != null) {
                Editable text = editText.getText();
                for (MentionParcelable mentionParcelable : mentionParcelables) {
                    text.setSpan(new Spans.MentionReplacementSpan(mentionParcelable.getName(), mentionParcelable.getId()), mentionParcelable.getStart(), mentionParcelable.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Set the cursor back at the end of the edit text.
                _editText.setSelection(_editText.getText().length());
            }
        }
        List<Uri> uris = savedInstanceState.getParcelableArrayList(ATTACHED_URIS_TAG);
        if (uris != null) {
            for (Uri uri : uris) {
                if (isUriImage(uri)) {
                    _mediaPickingHelper.processMedia(Collections.singletonList(uri), _delegate.getActivity(), false);
                } else {
                    processFileAttachment(uri);
                }
            }
        }
        _mediaPickingHelper.onRestoreInstanceState(savedInstanceState, "");

        String editMessageIdString = savedInstanceState.getString(EDIT_MESSAGE_ID_TAG);
        if (editMessageIdString != null) {
            // Edit mode is re-entered here, with the confirm and cancel buttons shown again.
            _messageUtilityContainer.setVisibility(View.GONE);
            _sendImageView.setVisibility(View.GONE);
            _editConfirmImageView.setVisibility(View.VISIBLE);
            _editCancelImageView.setVisibility(View.VISIBLE);
            setEditMessageId(ByteString.copyFromUtf8(editMessageIdString));
        }
        updateSendButton();
    }

    /**
     * File-chooser results that are images go through the media helper with their resolved file
     * path, so they show as thumbnails; other content is uploaded as a generic file. A cancelled
     * chooser does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_ATTACHMENT_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();

                if (isUriImage(uri)) {
                    String path = MediaPickingHelper.getFilePathFromUri(data.getData(), _delegate.getActivity());
                    _mediaPickingHelper.processMedia(Collections.singletonList(uri),
                            Collections.singletonList(path),
                            false);
                } else {
                    processFileAttachment(uri);
                }
            }
        } else {
            _mediaPickingHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        _mediaPickingHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public TaggingPopupWindow getTaggingPopupWindow() {
        return _taggingPopupWindow;
    }


    // MediaPickingHelper.Delegate methods
    @Override
    public void didPickMedia(String uuid, Uri imageUri, Context context, int loaderId, boolean showRationale) {
        // Add a blank image view immediately to provide user feedback.
        createAttachmentView(uuid, imageUri, context, loaderId);
    }

    /**
     * Called after the media helper has scaled a picked image. It finds the placeholder by its
     * uuid tag, shows the scaled bitmap and starts the upload of the unscaled bitmap.
     */
    @Override
    public void didScaleImage(String uuid, Bitmap bitmap, Bitmap scaledBitmap, final Uri imageUri) {
        final FrameLayout view = (FrameLayout) _imageContainer.findViewWithTag(uuid);
        ImageView imageView = (ImageView) view.findViewById(R.id.message_input_image_view);

        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory
                .create(_delegate.getResources(), scaledBitmap);
        // Rounds corners to a tenth of the shorter side; for example, a 200 by 150 bitmap gives
        // min 150, and integer division by 10 gives a radius of 15.
        drawable.setCornerRadius(Math.min(scaledBitmap.getWidth(), scaledBitmap.getHeight()) / 10);
        imageView.setImageDrawable(drawable);
        final String name = uuid;
        // The upload loader id is stored on the view so that Send Now in the upload dialog can
        // destroy the loader.
        int loaderId = IdentifiedTask.nextId();
        view.setTag(R.id.attachment_upload_loader_id_tag, loaderId);
        _delegate.getLoaderManager().initLoader(loaderId, null, new LoaderManager.LoaderCallbacks<api.FileUploadResponse>() {
            @Override
            public Loader<api.FileUploadResponse> onCreateLoader(int id, Bundle args) {
                return new UploadBitmapLoader(_delegate.getActivity(), _syncer, name, bitmap, _threadId);
            }

            @Override
            public void onLoadFinished(Loader<api.FileUploadResponse> loader, api.FileUploadResponse fileUploadResponse) {
                updateAttachments(name, fileUploadResponse, view, files.Icon.IMAGE, imageUri);
                // The loader is destroyed once its result is handled, so it does not deliver the
                // same result again and its id is not kept.
                _delegate.getLoaderManager().destroyLoader(loader.getId());
            }

            @Override
            public void onLoaderReset(Loader<api.FileUploadResponse> loader) {

            }
        });
    }

    @Override
    public void didCancelPick(int undoableRequestCode, boolean mediaWasPicked) {
    }

    /**
     * A failed scale removes the placeholder added in didPickMedia, so the view count again
     * matches the finished attachments.
     */
    @Override
    public void didFailImageScale(String uuid) {
        View view = _imageContainer.findViewWithTag(uuid);
        if (view != null) {
            _imageContainer.removeView(view);
        }
    }

    @Override
    public void startMediaActivityForResult(Intent intent, int requestCode) {
        _delegate.startActivityForResult(intent, requestCode);
    }

    @Override
    public void requestMediaPermissions(String[] permissions, int requestCode) {
        _delegate.requestMediaPermissions(permissions, requestCode);
    }

    @Override
    public boolean showMediaPermissionRationale(String permission) {
        return _delegate.showMediaPermissionRationale(permission);
    }

    // End MediaPickingHelper.Delegate methods

    public void requestFocus() {
        _editText.requestFocus();
    }

    /**
     * Called by the host when the recipients of a thread that does not exist yet change; without
     * recipients or a thread id, sending stays disabled.
     */
    public void updateSendButtonAndHasRecipients(boolean hasNewMessageRecipients) {
        _hasNewMessageRecipients = hasNewMessageRecipients;
        updateSendButton();
    }

    /**
     * Sending is allowed when a thread or recipients exist and the trimmed text is non-empty or at
     * least one upload has finished. For example, text of only spaces with no attachments gives
     * false. In compose mode the result also goes to the syncer's messaging flag; in edit mode
     * only the confirm button changes.
     */
    public void updateSendButton() {
        boolean isMessagingEnabled = _threadId != null || _hasNewMessageRecipients;
        boolean isSendEnabled = isMessagingEnabled &&
                (!_editText.getText().toString().trim().isEmpty() || !_attachmentList.isEmpty());
        if (getEditMessageId() == null) {
            _syncer.setMessaging(isSendEnabled);
            _sendImageView.setEnabled(isSendEnabled);
        } else {
            _editConfirmImageView.setEnabled(isSendEnabled);
        }
    }

    /**
     * A null response means the upload failed, so the view is removed and nothing is stored. On
     * success the progress bar is hidden, delete is shown and the first file of the response is
     * stored with the given icon.
     */
    private void updateAttachments(String uuid, api.FileUploadResponse fileUploadResponse, View view, files.Icon icon, Uri imageUri) {
        if (fileUploadResponse != null) {
            view.findViewById(R.id.message_input_progress_bar).setVisibility(View.GONE);
            view.findViewById(R.id.message_input_delete_view).setVisibility(View.VISIBLE);
            _attachmentList.put(new Pair<String, Uri>(uuid, imageUri),
                    fileUploadResponse.getFiles(0).toBuilder().setIcon(icon).build());
        } else {
            _imageContainer.removeView(view);
        }

        updateSendButton();
    }

    /**
     * Reads the content's display name from the first row of the content resolver query, builds a
     * generic attachment view tagged with that name and starts an upload loader for the URI.
     */
    private void processFileAttachment(final Uri uri) {
        Cursor cursor = _delegate.getActivity().getContentResolver().query(uri, null, null, null, null);
        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        cursor.moveToFirst();
        final String name = cursor.getString(nameIndex);
        cursor.close();

        // The loader id is stored on the view as its process loader id, which the upload dialog
        // uses to cancel it.
        final int loaderId = IdentifiedTask.nextId();
        final View view = createAttachmentView(name, uri, _delegate.getActivity(), loaderId);
        ImageView imageView = (ImageView) view.findViewById(R.id.message_input_image_view);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.drawable.baseline_attachment_black_24);
        _delegate.getLoaderManager().initLoader(loaderId, null, new LoaderManager.LoaderCallbacks<api.FileUploadResponse>() {
            @Override
            public Loader<api.FileUploadResponse> onCreateLoader(int id, Bundle args) {
                return new UploadFileLoader(_delegate.getActivity(), _syncer, name, uri, _threadId);
            }

            @Override
            public void onLoadFinished(Loader<api.FileUploadResponse> loader, api.FileUploadResponse fileUploadResponse) {
                updateAttachments(name, fileUploadResponse, view, files.Icon.GENERIC, uri);
                _delegate.getLoaderManager().destroyLoader(loader.getId());
            }

            @Override
            public void onLoaderReset(Loader<api.FileUploadResponse> loader) {

            }
        });
    }

    /**
     * Returns the attachment view for a tag, creating it on first use. If a view with the same tag
     * already exists, it is reused and reset to its uploading look: image cleared, progress shown,
     * delete hidden. The delete button removes both the stored attachment and the view, then
     * re-checks the send button.
     */
    private View createAttachmentView(final String uuid, final Uri uri, Context context, int loaderId) {
        View view = _imageContainer.findViewWithTag(uuid);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.view_activity_message_input_image, _imageContainer, false);
            view.setTag(uuid);
            View deleteView = view.findViewById(R.id.message_input_delete_view);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    _attachmentList.remove(Pair.create(uuid, uri));
                    _imageContainer.removeView(_imageContainer.findViewWithTag(uuid));
                    updateSendButton();
                }
            });
            _imageContainer.addView(view);
        } else {
            ((ImageView) view.findViewById(R.id.message_input_image_view)).setImageBitmap(null);
            view.findViewById(R.id.message_input_progress_bar).setVisibility(View.VISIBLE);
            view.findViewById(R.id.message_input_delete_view).setVisibility(View.GONE);
        }
        // Records the processing loader id on the view, overwriting any earlier id when the view
        // is reused.
        view.setTag(R.id.attachment_process_loader_id_tag, loaderId);
        // The scroll is posted so it runs after the new child is laid out, keeping the newest
        // attachment visible at the right edge.
        view.post(new Runnable() {
            @Override
            public void run() {
                _imageScrollView.fullScroll(View.FOCUS_RIGHT);
            }
        });
        return view;
    }

    /**
     * Returns false when every attachment view has a finished upload, so the caller sends at once.
     * For example, 3 views with 2 stored uploads shows the dialog and returns true. Wait just
     * closes it; Send Now destroys each view's process and upload loaders and sends only the
     * finished uploads.
     */
    private boolean showAttachmentUploadDialog() {
        if (_imageContainer.getChildCount() == _attachmentList.size()) {
            return false;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(_delegate.getActivity());
        builder.setTitle(Localization.__("Image is Uploading"));
        builder.setMessage(Localization.__("Your image is still uploading. Would you like to wait for it to finish or send the message now without the attached image?"));
        builder.setNegativeButton(Localization.__("Wait"), null);
        builder.setPositiveButton(Localization.__("Send Now"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int imageViewCount = _imageContainer.getChildCount();
                for (int i = 0; i < imageViewCount; i++) {
                    View view = _imageContainer.getChildAt(i);
                    Integer loaderId = (Integer)view.getTag(R.id.attachment_process_loader_id_tag);
                    if (loaderId != null) {
                        _delegate.getLoaderManager().destroyLoader(loaderId);
                    }
                    loaderId = (Integer)view.getTag(R.id.attachment_upload_loader_id_tag);
                    if (loaderId != null) {
                        _delegate.getLoaderManager().destroyLoader(loaderId);
                    }
                }
                sendMessage();
            }
        });
        builder.create().show();
        return true;
    }

    /**
     * Builds the outgoing message text. URL spans become their URLs; mention spans become their
     * ids, except the everyone mention, which keeps its name and adds an EVERYONE notifier. The
     * result is trimmed. Work is done on a copy, so the visible text keeps its spans.
     */
    private Pair<String, List<threads.Mentions.Notifier>> getProcessedEditText() {
        Editable editText = null;
        String messageBody;
        List<threads.Mentions.Notifier> notifiers = new ArrayList<threads.Mentions.Notifier>();

        editText = new SpannableStringBuilder(_editText.getText());
        // URL spans are replaced before mentions, so mention offsets read later already reflect
        // the URL text.
        Spans.QuipUrlSpan[] quipUrlSpans = editText.getSpans(0, editText.length(), Spans.QuipUrlSpan.class);
        for (Spans.QuipUrlSpan span : quipUrlSpans) {
            int tagStart = editText.getSpanStart(span);
            int tagEnd = editText.getSpanEnd(span);
            editText.replace(tagStart, tagEnd, span.getUrl());
        }
        Spans.MentionReplacementSpan[] mrSpans = editText.getSpans(0, editText.length(), Spans.MentionReplacementSpan.class);
        for (Spans.MentionReplacementSpan span : mrSpans) {
            int tagStart = editText.getSpanStart(span);
            int tagEnd = editText.getSpanEnd(span);
            String replacement = span.getId();
            // Notifier offsets are taken from the partly rewritten copy; for example, an everyone
            // span at offset 4 named "everyone" gives start 4 and length 8.
            if (span.getId().equals("EVERYONE_NOTIFIER_ID")) {
                replacement = span.getName();
                threads.Mentions.Notifier.Builder notifier = threads.Mentions.Notifier.newBuilder();
                notifier.setStart(tagStart);
                notifier.setLength(replacement.length());
                notifier.setType(threads.Mentions.Notifier.Type.EVERYONE);
                notifiers.add(notifier.build());
            }
            editText.replace(tagStart, tagEnd, replacement);
        }
        // Trimming happens after the notifier offsets are recorded, so leading whitespace in the
        // text would shift where they point.
        messageBody = editText.toString().trim();

        return Pair.create(messageBody, notifiers);
    }

    /**
     * Used once the host has created the thread: it stores the new id and sends, after which this
     * manager works as for an existing thread.
     */
    public void sendFirstMessage(ByteString threadId) {
        _threadId = threadId;
        sendMessage();
    }

    /**
     * Without a thread id the host is asked to create one, which comes back through
     * sendFirstMessage. Otherwise the values are copied into a new list before _attachmentList is
     * cleared, then the text and thumbnails are reset.
     */
    private void sendMessage() {
        if (_threadId == null) {
            _delegate.startNewThread(_syncer);
        } else {
            Pair<String, List<threads.Mentions.Notifier>> parsedText = getProcessedEditText();
            DbMessage.send(_delegate.getActivity(), _syncer, parsedText.first, Lists.newArrayList(_attachmentList.values()), parsedText.second, _threadId, _annotationId);
            _attachmentList.clear();
            _editText.setText(null);
            _imageContainer.removeAllViews();
            _delegate.scrollToBottom(false);
        }
    }

    /**
     * Records each mention span's id, name and offsets so onSaveInstanceState can rebuild the
     * spans; the search range is the edit text's current length.
     */
    private ArrayList<MentionParcelable> extractMentionParcelables(Editable editable) {
        ArrayList<MentionParcelable> mentionParcelables = new ArrayList<MentionParcelable>();
        int textLength = _editText.length();
        for (Spans.MentionReplacementSpan mrSpan : editable.getSpans(0, textLength, Spans.MentionReplacementSpan.class)) {
            int spanStart = editable.getSpanStart(mrSpan);
            int spanEnd = editable.getSpanEnd(mrSpan);
            mentionParcelables.add(new MentionParcelable(mrSpan.getId(), mrSpan.getName(), spanStart, spanEnd));
        }
        return mentionParcelables;
    }

    /**
     * A URI counts as an image only when the content resolver reports a MIME type starting with
     * "image/"; an unknown type counts as a file.
     */
    private boolean isUriImage(Uri uri) {
        String mimeType = _delegate.getActivity().getContentResolver().getType(uri);
        return mimeType != null ? mimeType.startsWith("image/") : false;
    }

    /**
     * Enters edit mode: utility buttons and send are hidden, confirm and cancel are shown, and the
     * message's first spanned paragraph is loaded, trimmed, with the cursor at its end. The
     * delegate gets the previous edit id, which may be non-null when switching between messages.
     */
    public void onEdit(DbMessage message) {
        _messageUtilityContainer.setVisibility(View.GONE);
        _sendImageView.setVisibility(View.GONE);
        _editConfirmImageView.setVisibility(View.VISIBLE);
        _editCancelImageView.setVisibility(View.VISIBLE);

        Spanned editText = Spans.trim(message.getSpannedParagraphs().first);
        _editText.setText(editText);
        _editText.setSelection(_editText.getText().length());
        ByteString oldEditMessageId = getEditMessageId();
        setEditMessageId(message.getId());
        _delegate.messageEditModeChanged(oldEditMessageId, getEditMessageId(), false);
    }

    /**
     * Leaves edit mode for both confirm (true) and cancel (false): the text is cleared, compose
     * controls return, and the delegate is told which message stopped being edited.
     */
    private void onAfterEdit(boolean isSubmitted) {
        _editText.setText(null);
        _delegate.scrollToBottom(false);
        _sendImageView.setVisibility(View.VISIBLE);
        _editConfirmImageView.setVisibility(View.GONE);
        _editCancelImageView.setVisibility(View.GONE);
        _messageUtilityContainer.setVisibility(View.VISIBLE);
        ByteString oldEditMessageId = getEditMessageId();
        setEditMessageId(null);
        _delegate.messageEditModeChanged(oldEditMessageId, null, isSubmitted);
    }

    private void setEditMessageId(ByteString editMessageId) {
        _editMessageId = editMessageId;
    }

    /**
     * Null outside edit mode; updateSendButton uses this to pick which button to enable.
     */
    public ByteString getEditMessageId() {
        return _editMessageId;
    }
}
