/*
 * Runs a message composer made of a text field, a column of image attachment rows, a send button
 * and an operators toolbar. Picking an image adds a FileRowView with a spinner and starts an
 * upload. A successful upload gives the row its file item. A failed one opens a dialog that
 * retries the upload or removes the row. updateButtonState is re-run after edits, attachment
 * changes and upload results. Sending gathers the finished attachments, asks the user if some are
 * still uploading, then passes text, fragments and files to MessageItem.sendMessage and clears the
 * input. onFinishInflate must wire the child views before any other method runs, because the
 * others read those fields.
 */
package com.syrovio.docs;

import app.proto.ChangeLog;
import app.proto.SchemaLoader;
import app.proto.SettingsProto;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.config.ResourceIds;
import com.google.common.collect.Lists;
import app.ui.util.KeyboardUtils;
import app.ui.util.SystemBarUtils;
import app.ui.util.ViewUtils;
import app.text3.LocalizedStrings;
import app.ui3.AppLifecycle;
import app.attachments.MediaPicker;
import app.fetch.Callback;
import com.syrovio.model.ThreadItem;
import com.syrovio.model.SectionModel;
import com.syrovio.model.MessageItem;
import com.syrovio.model.ModelStore;
import com.google.protobuf.ByteString;
import app.fetch.Logger2;
import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements its own text, editor-action and click listeners and registers itself on the child
 * views in onFinishInflate.
 */
public class MessageInputView extends LinearLayout
  implements TextWatcher, TextView.OnEditorActionListener, View.OnClickListener
{
  private static final String TAG = Logger2.tag(com.syrovio.docs.MessageInputView.class);
  
  /**
   * Every child must be a FileRowView, since getAttachmentFiles casts each one. A row's file stays
   * null until its upload succeeds.
   */
  private LinearLayout attachmentsContainer;

  private MessageInputEditText editText;
  private ImageButton sendButton;

  private MessageOperatorsToolbar operatorsToolbar;
  private ImageButton attachButton;

  /**
   * When true, the send button stays off whatever the content is. The setter re-evaluates the
   * button at once.
   */
  private boolean disableSending;
  /**
   * When true, afterTextChanged skips reporting presence to the syncer. Button updates still
   * happen.
   */
  private boolean isAnnotation;

  /**
   * Set once onMeasure has hidden the toolbar, so later passes skip calling setVisibility(GONE)
   * again.
   */
  private boolean toolbarHidden = false;
  private MessageInputView.OnButtonClickListener buttonClickListener;
  private MessageInputView.OnMessageSentListener messageSentListener;

  public MessageInputView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  // Returns null when an attachment has no file yet and such attachments are not to be dropped.
  private List getAttachmentFiles(boolean drop) {
    List out = Lists.newArrayListWithCapacity(this.attachmentsContainer.getChildCount());
    // Example: with three rows where the second is still uploading, drop true returns the first
    // and third files, while drop false stops at the second row and returns null.
    for (int i = 0; i < this.attachmentsContainer.getChildCount(); i++) {
      ChangeLog.DocumentView.DocumentItem file = ((FileRowView)this.attachmentsContainer.getChildAt(i)).getFile();
      if (file != null) out.add(file); 
      else if (!drop) return null;
    } 
    return out;
  }
  
  /**
   * A null uri opens the picker's source chooser. Otherwise the picker handles the given image
   * uri. The activity must be a DocumentActivity or the cast throws.
   */
  public static void attachImage(Uri uri, Activity activity, ThreadItem item) {
    MediaPicker mediaPicker = ((DocumentActivity)activity).getActivityResultHandler();
    if (uri == null) {
      mediaPicker.showSourceDialog(false);
    } else {
      mediaPicker.handleImageUri(uri);
    } 
  }

  /** Adds a row for a picked image and uploads it for the thread; the row gets its file once uploaded. */
  public void addImage(ThreadItem item, String filename, Bitmap bitmap) {
    // The row starts with empty detail text and a visible spinner. Tapping it reaches onClick,
    // which offers removal.
    FileRowView file = new FileRowView(getContext());
    file.setDetails(filename, "");
    file.getProgressBar().setVisibility(View.VISIBLE);
    file.setOnClickListener(this);
    this.attachmentsContainer.addView(file);
    uploadImage(item, filename, bitmap, file);
    // The new row has no file yet, so it does not count toward enabling send until the upload
    // finishes.
    updateButtonState();
  }

  private void removeAttachment(FileRowView fileRowView) {
    // Once detached, the row drops out of the list that getAttachmentFiles walks. A later upload
    // callback for it sees it detached and does nothing.
    ViewUtils.removeFromParent((View)fileRowView);
    updateButtonState();
  }

  /**
   * Reached when a send with drop false finds an unfinished upload. Send Now re-enters sendMessage
   * with drop true, so rows without files are skipped and only ready attachments go.
   */
  private void showUploadingDialog(Activity activity, ThreadItem item, SectionModel section) {
    DialogInterface.OnClickListener uploadClickListener = new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int which) {
        switch (which) {
          default:
            Logger2.e(com.syrovio.docs.MessageInputView.TAG, "Unexpected click on dialog: " + which);
            return;
          case DialogInterface.BUTTON_NEGATIVE:
            return;
          // Positive is "Send Now". Negative above is "Wait", which just dismisses.
          case DialogInterface.BUTTON_POSITIVE:
            break;
        } 
        MessageInputView.this.sendMessage(activity, true, item, section);
      }
    };
    
    AlertDialog.Builder builder = new AlertDialog.Builder((Context)activity);
    builder.setTitle(LocalizedStrings.localize("Image is Uploading"));
    builder.setMessage(LocalizedStrings.localize("Your image is still uploading. Would you like to wait for it to finish or send the message now without the attached image?"));
    builder.setNegativeButton(LocalizedStrings.localize("Wait"), uploadClickListener);
    builder.setPositiveButton(LocalizedStrings.localize("Send Now"), uploadClickListener);
    // The dialog is not shown for an activity that is already finishing.
    if (!activity.isFinishing()) builder.create().show();
  }

  /**
   * Shows a one-entry item list. Tapping that entry, the only choice offered, removes the row.
   */
  private void showRemoveAttachmentDialog(final FileRowView file) {
    DialogInterface.OnClickListener removeClickListener = new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which) {
          MessageInputView.this.removeAttachment(file);
        }
      };
    AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
    String localize = LocalizedStrings.localize("Remove attachment");
    dialog.setItems((CharSequence[])new String[] { localize }, removeClickListener).show();
  }


  /**
   * Cancel removes the row. Try Again uploads the same bitmap into the same row, which keeps its
   * spinner while it waits.
   */
  private void showUploadErrorDialog(final ThreadItem thread, final String filename, final Bitmap bitmap, final FileRowView file) {
    DialogInterface.OnClickListener uploadClickListener = new DialogInterface.OnClickListener()
      {
        public void onClick(DialogInterface dialog, int which) {
          switch (which) {
            default:
              Logger2.e(com.syrovio.docs.MessageInputView.TAG, "Unexpected click on dialog: " + which);
              return;
            case DialogInterface.BUTTON_NEGATIVE:
              MessageInputView.this.removeAttachment(file);
              return;
            case DialogInterface.BUTTON_POSITIVE:
              break;
          } 
          MessageInputView.this.uploadImage(thread, filename, bitmap, file);
        }
      };
    
    // The activity is found from the view's context because this runs from an upload callback,
    // which has no activity at hand.
    Activity activity = SystemBarUtils.getActivity(getContext());
    AlertDialog.Builder builder = new AlertDialog.Builder((Context)activity);
    builder.setTitle(LocalizedStrings.localize("Upload Error"));
    builder.setMessage(LocalizedStrings.localize("We could not upload your image to Quip. There may be a problem with your network connection, or there may be a temporary error with the service."));
    builder.setNegativeButton(LocalizedStrings.localize("Cancel"), uploadClickListener);
    builder.setPositiveButton(LocalizedStrings.localize("Try Again"), uploadClickListener);
    if (!activity.isFinishing()) builder.create().show();
  }
  
  public void afterTextChanged(Editable s) {
    if (!this.isAnnotation) {
      // Presence is true when the trimmed text is non-empty or at least one attachment has
      // finished uploading. For example, text "  " with one image still uploading reports false.
      ModelStore.getSyncerForContext(getContext())
        .updatePresence((this.editText.getText().toString().trim().length() != 0 || 
          getAttachmentFiles(true).size() != 0));
    }
    updateButtonState();
  }

  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  /**
   * Also removes rows still uploading. Their callbacks then find them detached and return early.
   */
  public void clear() {
    this.editText.setText("");
    this.attachmentsContainer.removeAllViews();
    updateButtonState();
  }

  /**
   * Copies the input's current top padding to all four sides. For example, a top of 8 gives 8, 8,
   * 8, 8.
   */
  public void reset() {
    this.sendButton.setVisibility(View.GONE);
    this.operatorsToolbar.hideOverlay();
    View input = findViewById(ResourceIds.input);
    int padding = input.getPaddingTop();
    input.setPadding(padding, padding, padding, padding);
  }

  /**
   * Clearing the edit text's focus before requesting it again lets its focus listener see a fresh
   * gain and show the toolbar.
   */
  public void focusEditText() {
    requestFocus();
    this.editText.clearFocus();
    this.editText.requestFocus();
  }
  
  /** The older screens hold the thread and section as syncer objects; their wrappers send. */
  public void sendMessage(Activity activity, boolean drop, com.syrovio.model.DbObject thread, com.syrovio.model.DbObject section) {
    sendMessage(activity, drop, thread.getId(), section != null ? section.getId() : null);
  }

  /**
   * Same as the overload above, for thread and section objects from the data package.
   */
  public void sendMessage(Activity activity, boolean drop, com.syrovio.data.DbObject thread, com.syrovio.data.DbObject section) {
    sendMessage(activity, drop, thread.getId(), section != null ? section.getId() : null);
  }

  /**
   * Both ids are resolved to wrappers through the context's syncer. A null section id stays a null
   * section.
   */
  private void sendMessage(Activity activity, boolean drop, ByteString threadId, ByteString sectionId) {
    sendMessage(activity, drop, (ThreadItem) ModelStore.getSyncerForContext(activity).getObjectWrapper(threadId),
        sectionId != null ? (SectionModel) ModelStore.getSyncerForContext(activity).getObjectWrapper(sectionId) : null);
  }

  /**
   * A null result means an upload is pending and drop is false, so the user is asked instead of
   * sending.
   */
  public void sendMessage(Activity activity, boolean drop, ThreadItem item, SectionModel section) {
    List attachments = getAttachmentFiles(drop);
    if (attachments == null) {
      showUploadingDialog(activity, item, section);
      return;
    } 
    ArrayList messageContentFragments = new ArrayList<>();
    // toPlainText returns the message text and fills the fragment list as it goes. Both are passed
    // to the send.
    String text = this.operatorsToolbar.toPlainText(messageContentFragments);
    ByteString threadId = item.getItemId();
    ByteString sectionId = (section != null) ? section.getItemId() : null;
    // If there is no text and no ready attachment, nothing is sent and the input is left as it is.
    // This happens, for example, when every row was dropped and the text is empty.
    if (text.length() > 0 || attachments.size() > 0) {
      MessageItem.sendMessage(activity, ModelStore.getSyncerForContext(activity), text, attachments, messageContentFragments, threadId, sectionId);
      // The input is cleared only after the message has been handed off. The listener is then
      // told, with the input already empty.
      clear();
      if (this.messageSentListener != null) this.messageSentListener.onMessageSent(); 
    } 
  }
  
  public void hideAttachButton() {
    this.attachButton.setVisibility(View.GONE);
  }
  
  public void setDisableSending(boolean disableSending) {
    this.disableSending = disableSending;
    updateButtonState();
  }
  
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    this.editText.setEnabled(enabled);
    this.sendButton.setEnabled(enabled);
    // The dim alpha matches updateButtonState. That method sets enabled and alpha again the next
    // time it runs.
    this.sendButton.setAlpha(enabled ? 1.0F : 0.2F);
  }

  public void setIsAnnotation(boolean isAnnotation) {
    this.isAnnotation = isAnnotation;
  }

  public void setOnButtonClickListener(MessageInputView.OnButtonClickListener buttonClickListener) {
    this.buttonClickListener = buttonClickListener;
  }

  public void setOnMessageSentListener(MessageInputView.OnMessageSentListener listener) {
    this.messageSentListener = listener;
  }
  
  public void setText(String text) {
    this.editText.setText(text);
    updateButtonState();
  }

  /**
   * The keyboard is shown 100 ms later on the edit text's message queue, after focus has been
   * requested.
   */
  public void showKeyboard() {
    this.editText.requestFocus();
    this.editText.postDelayed(new Runnable()
        {
          public void run() {
            KeyboardUtils.showKeyboard((View)MessageInputView.this.editText);
          }
        },  100L);
  }
  
  /**
   * Uploads the bitmap under the thread's item id. Results land on the given row, and only if that
   * row is still attached.
   */
  void uploadImage(final ThreadItem item, final String filename, final Bitmap bitmap, final FileRowView file) {
    ModelStore.getSyncerForContext(getContext()).getObjectLoader().uploadBitmap(filename, bitmap, item
        .getItemId(), new Callback<SettingsProto.Batch2>()
        {
          // A row removed by clear or by removeAttachment is detached, so a result that arrives
          // late is ignored.
          private boolean isDetached() {
            return !ViewCompat.isAttachedToWindow((View)file);
          }
          
          public void onFailure(Exception e) {
            if (isDetached())
              return; 
            MessageInputView.this.showUploadErrorDialog(item, filename, bitmap, file);
          }
          
          public void onSuccess(SettingsProto.Batch2 settings) {
            if (isDetached())
              return; 
            file.getProgressBar().setVisibility(View.GONE);
            // Takes the first item of the returned batch and marks it as an image. From then on
            // the row counts in getAttachmentFiles.
            file.setFile(settings.getItems(0).toBuilder()
                .setFileType(SchemaLoader.FileType.IMAGE)
                .build());
            MessageInputView.this.updateButtonState();
          }
        });
  }

  /**
   * Attachment rows open the removal dialog. The send and expand buttons both report
   * onSendClicked. The input_cancel view is the attach button, so it reports onAttachClicked. A
   * button listener must be set before any button click.
   */
  public void onClick(View view) {
    if (view instanceof FileRowView) {
      showRemoveAttachmentDialog((FileRowView)view); return;
    } 
    int id = view.getId();
    if (id == ResourceIds.input_send || id == ResourceIds.input_expand) {
      this.buttonClickListener.onSendClicked(this);
    } else if (id == ResourceIds.input_cancel) {
      this.buttonClickListener.onAttachClicked(this);
    } else {
      Logger2.e(TAG, "Unexpected click: " + view);
    }
  }

  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    // Only the key down counts, so one Enter press acts once, not again on key up.
    // Returning true consumes it.
    if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && 
      event.getAction() == KeyEvent.ACTION_DOWN) {
      // The listener does the actual sending. Clearing focus afterwards makes the focus listener
      // hide the toolbar.
      this.buttonClickListener.onSendClicked(this);
      this.editText.clearFocus();
      return true;
    } 
    // Actions with no key event, such as soft-keyboard action buttons, arrive with a null event
    // and are left unhandled.
    return false;
  }

  protected void onFinishInflate() {
    super.onFinishInflate();
    this.attachmentsContainer = (LinearLayout)findViewById(ResourceIds.input_row_cache);
    
    (this.sendButton = (ImageButton)findViewById(ResourceIds.input_send)).setOnClickListener((View.OnClickListener)this);
    
    this.operatorsToolbar = (MessageOperatorsToolbar)findViewById(ResourceIds.operators_toolbar);
    // The toolbar starts hidden. Focus changes and onMeasure decide later when it shows.
    this.operatorsToolbar.setVisibility(View.GONE);
    
    (this.editText = (MessageInputEditText)findViewById(ResourceIds.input_message)).addTextChangedListener(this);
    this.editText.setOnEditorActionListener((TextView.OnEditorActionListener)this);
    // Shows the toolbar while the edit text has focus and hides it otherwise.
    this.editText.setOnFocusChangeListener(new OnFocusChangeListener()
        {
          public void onFocusChange(View v, boolean hasFocus) {
            MessageInputView.this.operatorsToolbar = (MessageOperatorsToolbar)MessageInputView.this.findViewById(ResourceIds.operators_toolbar);
            MessageInputView.this.operatorsToolbar.setVisibility(ViewUtils.toVisibility(hasFocus));
          }
        });
    
    findViewById(ResourceIds.input_expand).setOnClickListener((View.OnClickListener)this);
    
    this.operatorsToolbar.setMessageEditText(this.editText);
    
    (this.attachButton = (ImageButton)findViewById(ResourceIds.input_cancel)).setOnClickListener((View.OnClickListener)this);
    // Must run after the edit text and send button are assigned, since updateButtonState reads
    // both.
    updateButtonState();
  }

  /**
   * Reads keyboard visibility from the context's activity, or from the current activity. If
   * neither is available, it measures without touching the toolbar.
   */
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    boolean metrics;
    Context context = getContext();
    
    if (context instanceof Activity) {
      metrics = KeyboardUtils.getKeyboardMetrics((Activity)context).keyboardVisible;
    } else {
      Activity activity = AppLifecycle.getCurrentActivity();
      if (activity == null) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        return;
      } 
      metrics = KeyboardUtils.getKeyboardMetrics(activity).keyboardVisible;
    } 
    
    // Example: with the keyboard up and the edit text focused, the toolbar shows and the flag
    // clears. When the keyboard goes down, the first pass hides the toolbar and sets the flag, and
    // later passes skip.
    if (metrics && this.editText.hasFocus()) {
      this.toolbarHidden = false;
      this.operatorsToolbar.setVisibility(View.VISIBLE);
    } else if (!this.toolbarHidden) {
      this.toolbarHidden = true;
      this.operatorsToolbar.setVisibility(View.GONE);
    } 
    
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  public void onTextChanged(CharSequence s, int start, int before, int count) {}

  /**
   * Send is enabled only when sending is not disabled and there is trimmed text or at least one
   * finished attachment. Rows still uploading are dropped from the count rather than blocking it.
   */
  void updateButtonState() {
    boolean enabled = !this.disableSending && (this.editText.getText().toString().trim().length() != 0 || getAttachmentFiles(true).size() != 0);
    
    this.sendButton.setEnabled(enabled);
    this.sendButton.setAlpha(enabled ? 1.0F : 0.2F);
  }
  
  /**
   * Lets the host decide what the send, expand and attach buttons do. The view itself only reports
   * the clicks.
   */
  public static interface OnButtonClickListener {
    void onAttachClicked(MessageInputView view);
    
    void onSendClicked(MessageInputView view);
  }
  
  /**
   * Called only after a message was actually handed off and the input cleared.
   */
  public static interface OnMessageSentListener {
    void onMessageSent();
  }
}
