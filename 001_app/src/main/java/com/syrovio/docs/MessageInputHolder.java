/*
 * Wires up a message composer's text field, attachment strip and send button. The button is
 * enabled only when sending is allowed and there is non-blank text or at least one attachment.
 * Text edits, attachment changes and setSendable each recompute this. Picked images become
 * attachment views that upload asynchronously. sendMessage refuses to send while any upload is
 * unfinished unless forced, then clears the composer after passing text and files to
 * Messages.send.
 */
package com.syrovio.docs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.core.Api;
import com.syrovio.core.Callback;
import com.syrovio.view.Views;
import com.syrovio.data.DbThread;
import com.syrovio.data.Messages;
import com.google.common.collect.Lists;
import com.syrovio.proto.api;
import com.syrovio.proto.files;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;

import java.util.List;

public class MessageInputHolder implements TextWatcher {
  private static final String TAG = "MessageInputHolder";

  private final Activity _activity;
  private final DbThread _thread;
  private final LinearLayout _attachments;
  private final EditText _text;
  private final View _send;
  private boolean _sendable;

  public MessageInputHolder(Activity activity, DbThread thread, View rootView) {
    // The root must be the message_input view, because the child views below are looked up by id
    // inside it.
    Preconditions.checkArgument(rootView.getId() == R.id.message_input);
    _activity = activity;
    _thread = thread;
    _attachments = (LinearLayout) rootView.findViewById(R.id.message_attachments);
    _text = (EditText) rootView.findViewById(R.id.message_text);
    _text.addTextChangedListener(this);
    _send = rootView.findViewById(R.id.message_send);

    if (_thread == null) {
      // No attach button without a thread.
      rootView.findViewById(R.id.message_attach).setVisibility(View.GONE);

      // Use the top padding of the text wrapper on all sides.
      View v = rootView.findViewById(R.id.message_text_wrapper);
      int top = v.getPaddingTop();
      v.setPadding(top, top, top, top);
    }

    // Not sendable until a thread is available.
    _sendable = thread != null;
    updateSendButton();
  }

  /**
   * Without force, every attachment view must already hold its uploaded file. A null file means an
   * upload is still running, so the user is asked whether to wait and nothing is sent. With force,
   * attachments are skipped, so only the text goes out. The thread argument supplies the target
   * id, and replyId may be null.
   */
  public void sendMessage(boolean force, DbThread thread, ByteString replyId) {
    List<syncer.Message.File> files = Lists.newArrayList();
    if (!force) {
      for (int i = 0; i < _attachments.getChildCount(); i++) {
        AttachmentFileView v = (AttachmentFileView) _attachments.getChildAt(i);
        syncer.Message.File file = v.getFile();
        if (file == null) {
          showImageStillUploadingDialog();
          return;
        }
        files.add(file);
      }
    }

    String text = _text.getText().toString().trim();
    // Whitespace-only text with no files sends nothing and leaves the composer unchanged.
    if (text.length() > 0 || files.size() > 0) {
      Messages.send(text.toString(), files, thread.getId(), replyId);
      _text.setText("");
      // Clearing the text already triggers afterTextChanged, but the attachments are removed after
      // that, so the button state is recomputed again here.
      _attachments.removeAllViews();
      updateSendButton();
    }
  }

  public void sendMessage(boolean force, DbThread thread) {
    sendMessage(force, thread, null);
  }

  private void showImageStillUploadingDialog() {
    DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          case DialogInterface.BUTTON_POSITIVE:
            // Send Now calls sendMessage again with force, which drops the attachments, and uses
            // this holder's own thread.
            sendMessage(true, _thread);
            break;

          case DialogInterface.BUTTON_NEGATIVE:
            break;

          default:
            Log.e(TAG, "Unexpected click on dialog: " + which);
            break;
        }
      }
    };

    AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
    builder.setTitle(Localization.__("Image is Uploading"));
    builder.setMessage(Localization.__("Your image is still uploading. Would you like to wait for it to finish or send the message now without the attached image?"));
    builder.setNegativeButton(Localization.__("Wait"), onClick);
    builder.setPositiveButton(Localization.__("Send Now"), onClick);
    // This avoids showing a dialog on an activity that is already finishing.
    if (!_activity.isFinishing()) {
      builder.create().show();
    }
  }

  public void pickAndUploadImage() {
    // One attachment view is made per pick and shared by the callbacks. It is added when an image
    // is picked, filled in when the upload succeeds, and removed if scaling fails; a cancelled
    // pick never adds it.
    final AttachmentFileView fileView = new AttachmentFileView(_activity);
    ImagePickingHelper.pickImage(_activity, new ImagePickingHelper.Callback() {
      @Override public void didPickImage(String displayName, Activity activity) {
        fileView.setDescription(displayName, Localization.__("Uploading\u2026"));
        fileView.getProgressBar().setVisibility(View.VISIBLE);
        _attachments.addView(fileView);
        updateSendButton();
      }
      @Override public void didScaleImage(String displayName, Bitmap bitmap) {
        uploadImage(displayName, bitmap, fileView);
      }
      @Override public void didCancelPick(int resultCode) {
        Log.i(TAG, "Image selection aborted: " + resultCode);
      }
      @Override public void didFailImageScale() {
        removeFileView(fileView);
      }
    });
  }

  private void uploadImage(final String displayName, final Bitmap bitmap, final AttachmentFileView fileView) {
    // This reads the thread id, so it needs a non-null thread; the attach button is hidden when
    // there is no thread.
    Api.uploadFileAsync(displayName, bitmap, _thread.getId(), new Callback<api.FileUploadResponse>() {
      @Override public void onResult(api.FileUploadResponse result) {
        fileView.getProgressBar().setVisibility(View.GONE);
        // Only the first returned file is kept, tagged with the image icon. Once it is set,
        // sendMessage treats this attachment as ready.
        fileView.setFile(result.getFiles(0).toBuilder().setIcon(
            files.Icon.IMAGE).build());
      }
      @Override public void onError(Throwable t) {
        showUploadErrorDialog(displayName, bitmap, fileView);
      }
    });
  }

  private void showUploadErrorDialog(final String displayName, final Bitmap bitmap, final AttachmentFileView fileView) {
    DialogInterface.OnClickListener onClick = new DialogInterface.OnClickListener() {
      @Override public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          case DialogInterface.BUTTON_POSITIVE:
            // Try Again repeats the same upload with the same bitmap and view; Cancel removes the
            // view instead.
            uploadImage(displayName, bitmap, fileView);
            break;

          case DialogInterface.BUTTON_NEGATIVE:
            removeFileView(fileView);
            break;

          default:
            Log.e(TAG, "Unexpected click on dialog: " + which);
            break;
        }
      }
    };

    AlertDialog.Builder builder = new AlertDialog.Builder(_activity);
    builder.setTitle(Localization.__("Upload Error"));
    builder.setMessage(Localization.__("We could not upload your image to Quip. There may be a problem with your network connection, or there may be a temporary error with the service."));
    builder.setNegativeButton(Localization.__("Cancel"), onClick);
    builder.setPositiveButton(Localization.__("Try Again"), onClick);
    if (!_activity.isFinishing()) {
      builder.create().show();
    }
  }

  public void setSendable(boolean sendable) {
    _sendable = sendable;
    updateSendButton();
  }

  private void updateSendButton() {
    // An attachment that is still uploading counts here, so it enables the button. Example:
    // sendable is true, the text is two spaces and there are no attachments; the trimmed length is
    // 0 and there are no children, so the button is disabled at 0.2 alpha.
    boolean enabled = _sendable && (_text.getText().toString().trim().length() != 0 || _attachments.getChildCount() != 0);
    _send.setEnabled(enabled);
    _send.setAlpha(enabled ? 1.0f : 0.2f);
  }

  private void removeFileView(AttachmentFileView fileView) {
    Views.removeFromParent(fileView);
    updateSendButton();
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
  }

  @Override
  public void afterTextChanged(Editable s) {
    updateSendButton();
  }
}
