/*
 * Drives a message composer: it binds the input views, turns the typed text into a send or an
 * edit-save, and tracks attachments while they upload. Images come back through the MediaPicker
 * callbacks (addToGallery, onImageReady) and upload through a BitmapTaskLoader. Other files go
 * through loadAttachment and a UriTaskLoader. Each finished upload is bound into the attachments
 * map, so a container holding more views than map entries means uploads are still pending.
 * threadParent decides whether sending posts the message or opens the thread, and editingMessage
 * switches the send button for the save-edit button. saveState and restoreState carry mentions,
 * attachment uris and the edit id across a Bundle.
 */
package app.input;

import static app.text3.LocalizedStrings.localize;

import app.proto.SchemaLoader;
import app.proto.SettingsProto;
import com.syrovio.proto.threads;
import app.config.DimenIds;
import app.config.DrawableIds;
import app.config.IdResources;
import app.config.ResourceIds;
import app.ui3.IdentifiedTask;
import app.text3.Spans;
import app.attachments.MediaPicker;
import androidx.loader.app.LoaderManager;
import androidx.appcompat.app.AlertDialog;

import android.app.Activity;
import android.content.ContentResolver;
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
import android.text.Spannable;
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

import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.MessageItem;
import com.syrovio.model.ModelStore;
import com.syrovio.view.KeyEventListenerEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Binds thread-screen controls to {@link DocumentSyncer}.
 * <p>
 * Owns message input and send logic, attachment handling, and mention
 * completion presentation.
 */
public class MessageInputManager implements MediaPicker.PickerHost {

	/**
	 * Callbacks the owning screen supplies: thread navigation, input activation, permission
	 * requests, activity launching, edit-state updates and the loader manager.
	 */
	public interface MessageInputHost {
		void openThread(DocumentSyncer thread);
		void setInputActive(boolean active);
		void askForPermissions(String[] permissions, int requestCode);
		boolean shouldShowRationale(String permission);
		void restoreEditState(com.google.protobuf.ByteString lastEditId, com.google.protobuf.ByteString editId, boolean animated);
		void startActivityForResult(Intent intent, int requestCode);
		Activity getActivity();
		Resources getResources();
		LoaderManager getLoaderManager();
	}

	/**
	 * Bundle keys written by saveState and read back by restoreState, so each pair must stay
	 * identical.
	 */
	private static final String ATTACHED_URIS_KEY =
		"MessageInputManager.ATTACHED_URIS";
	private static final String MENTION_PARCELABLES =
		"MessageInputManager.MENTION_PARCELABLES";
	private static final String EDIT_MESSAGE_ID_KEY =
		"MessageInputManager.EDIT_MESSAGE_ID";

	private ViewGroup attachmentContainer;
	private View toolbarView;
	private HorizontalScrollView attachmentScroll;
	private KeyEventListenerEditText inputField;
	private ImageView sendButton;
	private ImageView saveEditButton;
	private ImageView cancelEditButton;
	private ViewGroup contentContainer;
	private MessageInputHost host;
	ImageButton imageShareButton;
	ImageButton cameraButton;
	ImageButton fileAttachButton;
	ImageButton usersButton;
	ImageButton documentsButton;
	/**
	 * Finished uploads only. The key is the display name or picker id together with the source
	 * uri, and the value is the first loader item with its file type set. Entries are added only
	 * in bindAttachment on a non-null result.
	 */
	private final Map<Pair<String, Uri>, Object> attachments =
		new HashMap<Pair<String, Uri>, Object>();
	/**
	 * Null means the message has no parent yet. Sending then opens the thread instead, and the
	 * attachment buttons only show a toast.
	 */
	private com.google.protobuf.ByteString threadParent;
	/**
	 * Passed through to sendMessage and updateMessage; the constructor rejects a non-null value
	 * when threadParent is null.
	 */
	private com.google.protobuf.ByteString editedMessage;
	/**
	 * Id of the message loaded for editing. While it is non-null, updateSendEnabled drives the
	 * save button instead of the send button, and saveState persists it.
	 */
	private com.google.protobuf.ByteString editingMessage;
	/**
	 * Lets send become enabled even with no threadParent. It starts false and changes only through
	 * setSharingAllowed.
	 */
	private boolean sharingAllowed;
	private DocumentSyncer thread;
	private MediaPicker attachmentHandler;
	private MentionPopup suggestionPanel;

	/**
	 * Composer with no parent, no edited message, no draft and no initial content.
	 */
	public MessageInputManager(MessageInputHost host, View controls) {
		this(host, controls, null, null, null, null);
	}

	/**
	 * Reads the display name from the content resolver, shows a placeholder with a file icon, then
	 * uploads through a UriTaskLoader and binds the result as a GENERIC file.
	 */
	private void loadAttachment(Uri uri) {
		ContentResolver resolver = host.getActivity().getContentResolver();
		Cursor cursor = resolver.query(uri, null, null, null, null);
		int nameIdx = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
		// Only the first row is read. The name also becomes the view tag, so two files with the
		// same display name reuse one view.
		cursor.moveToFirst();
		final String name = cursor.getString(nameIdx);
		cursor.close();

		// A fresh id serves both as the loader id and as the view's thumbnail loader tag, which
		// lets confirmSendPendingUploads cancel it.
		int imageId = IdentifiedTask.nextId();
		final View container =
			addAttachmentView(name, uri, host.getActivity(), imageId);
		// Change scale of file placeholders to center.
		final ImageView image = (ImageView)container.findViewById(ResourceIds.message_input_attachment_image);
		image.setScaleType(ImageView.ScaleType.CENTER);
		image.setImageResource(DrawableIds.fileIcon);
		host.getLoaderManager().initLoader(
				imageId, null, new LoaderManager.LoaderCallbacks() {
			public void onBindLoaded(androidx.loader.content.Loader loader, SettingsProto.Batch2 result) {
				bindAttachment(name, result, container, SchemaLoader.FileType.GENERIC, uri);
				// Destroying the loader once it has been bound stops the LoaderManager from
				// keeping it and delivering it again under this id.
				host.getLoaderManager().destroyLoader(loader.getId());
			}

			@Override
			public androidx.loader.content.Loader onCreateLoader(int id, Bundle args) {
				// The loader captures the syncer, name, uri and current threadParent at creation
				// time.
				return new UriTaskLoader(host.getActivity(), thread, name, uri, threadParent);
			}

			@Override
			public void onLoadFinished(
					androidx.loader.content.Loader loader, Object result) {
				onBindLoaded(loader, (SettingsProto.Batch2) result);
			}

			@Override
			public void onLoaderReset(androidx.loader.content.Loader loader) {}
		});
	}

	/**
	 * With no parent the thread is opened and the typed text and attachments stay. Otherwise the
	 * message is sent with every bound attachment and the composer is reset.
	 */
	private void sendMessage() {
		if (threadParent == null) {
			host.openThread(thread);
		} else {
			Pair<String, List<threads.Mentions.Notifier>> messageText = buildMessageContent();
			MessageItem.sendMessage(
					this.host.getActivity(), thread,
					messageText.first,
					com.google.common.collect.Lists.newArrayList(attachments.values()),
					messageText.second, threadParent, editedMessage);
			// The map is cleared before setText(null) so that the text watcher's updateSendEnabled
			// sees no content and disables send.
			attachments.clear();
			inputField.setText(null);
			attachmentContainer.removeAllViews();
			host.setInputActive(false);
		}
	}

	private void setEditingMessage(com.google.protobuf.ByteString messageId) {
		editingMessage = messageId;
	}

	/**
	 * Returns false when every attachment view has a bound result, so the caller sends directly.
	 * For example, 3 views but 2 map entries gives 3 != 2, so the dialog is shown and true is
	 * returned. "Wait" does nothing, and the dialog's own button performs the send.
	 */
	private boolean confirmSendPendingUploads() {
		if (attachmentContainer.getChildCount() == attachments.size()) {
			return false;
		}
		(new AlertDialog.Builder(host.getActivity())).setTitle(localize("Image is Uploading"))
				.setMessage(localize("Your image is still uploading. Would you like to wait for it to finish or send the message now without the attached image?"))
				.setNegativeButton(localize("Wait"), null)
				.setPositiveButton(localize("Send Now"), new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface d, int which) {
						// Both loaders of each view are destroyed so that no late result is bound
						// after the send. Only the attachments already in the map go out.
						for (int i = 0; i < attachmentContainer.getChildCount(); i++) {
							View child = attachmentContainer.getChildAt(i);
							Object uploadLoaderId = child.getTag(ResourceIds.message_input_thumbnail_loader_id_tag);
							if (uploadLoaderId != null) {
								host.getLoaderManager().destroyLoader((Integer)uploadLoaderId);
							}
							Object bitmapLoaderId = child.getTag(ResourceIds.message_input_bitmap_loader_id_tag);
							if (bitmapLoaderId != null) {
								host.getLoaderManager().destroyLoader((Integer)bitmapLoaderId);
							}
						}
						sendMessage();
					}
		}).create().show();
		return true;
	}

	/**
	 * A non-null result hides the progress, shows the clear button and stores the first item under
	 * the same (name, uri) key the delete button removes. A null result drops the view. Send state
	 * is recomputed in both cases.
	 */
	private void bindAttachment(String name, SettingsProto.Batch2 result, View container, SchemaLoader.FileType fileType, Uri uri) {
		if (result != null) {
			container.findViewById(ResourceIds.message_input_attachment_progress).setVisibility(View.GONE);
			container.findViewById(ResourceIds.message_input_attachment_clear).setVisibility(View.VISIBLE);
			attachments.put(new Pair<String, Uri>(name, uri),
					result.getItems(0).toBuilder().setFileType(fileType).build());
		} else {
			attachmentContainer.removeView(container);
		}
		updateSendEnabled();
	}

	/**
	 * The non-short-circuit & runs every lookup and assigns every field even after a miss. The
	 * result is true only if every required view was found, and the cancel term is satisfied
	 * whenever saveEditButton exists.
	 */
	private boolean bindViews(View view) {
		return ((attachmentContainer =
			(ViewGroup)view.findViewById(ResourceIds.message_input_attachment_list)) != null)
			& ((attachmentScroll =
				(HorizontalScrollView)view.findViewById(ResourceIds.message_input_list_scroll)) != null)
			& ((contentContainer =
				(ViewGroup)view.findViewById(ResourceIds.message_input_content_container)) != null)
			& ((toolbarView =
				view.findViewById(ResourceIds.message_input_toolbar)) != null)
			& ((inputField =
				(KeyEventListenerEditText)view.findViewById(ResourceIds.message_input_field)) != null)
			& ((sendButton =
				(ImageView)view.findViewById(ResourceIds.message_input_send)) != null)
			& ((saveEditButton =
				(ImageView)view.findViewById(ResourceIds.message_input_edit_save)) != null)
			// The cancel button is looked up but not required.
			& ((cancelEditButton =
				(ImageView)view.findViewById(ResourceIds.message_input_edit_cancel)) != null || saveEditButton != null)
			& ((imageShareButton =
					(ImageButton)view.findViewById(ResourceIds.message_input_image)) != null)
			& ((cameraButton =
				(ImageButton)view.findViewById(ResourceIds.message_input_camera)) != null)
			& ((fileAttachButton =
					(ImageButton)view.findViewById(ResourceIds.message_input_files)) != null)
			& ((usersButton =
					(ImageButton)view.findViewById(ResourceIds.message_input_users)) != null)
			& ((documentsButton =
					(ImageButton)view.findViewById(ResourceIds.message_input_documents)) != null);
	}

	public MessageInputManager(
			MessageInputHost host, View container,
			com.google.protobuf.ByteString threadParent, com.google.protobuf.ByteString editedMessage) {
		this(host, container, threadParent, editedMessage, null, null);
	}

	public MessageInputManager(MessageInputHost host, View container,
			com.google.protobuf.ByteString threadParent,  final String draftMessage, final Uri initialContent) {
		this(host, container, threadParent, null, draftMessage, initialContent);
	}

	private MessageInputManager(
			MessageInputHost host, View container, com.google.protobuf.ByteString threadParent, final com.google.protobuf.ByteString editedMessage, final String draftMessage, final Uri initialContent) {
		this.host = host;
		this.threadParent = threadParent;
		this.editedMessage = editedMessage;
		// Editing a message requires a parent; otherwise an IllegalStateException is thrown.
		com.google.common.base.Preconditions.checkState(editedMessage == null || threadParent != null);
		sharingAllowed = false;
		this.thread = ModelStore.getSyncerForContext(host.getActivity());
		attachmentHandler = new MediaPicker(host.getActivity(), this, host.getLoaderManager(), true);

		// Views must be bound before any listener below dereferences them.
		if (!bindViews(container)) {
			throw new RuntimeException("Container view missing one or more required child views.");
		}

		inputField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				if (hasFocus) {
					host.setInputActive(true);
				}
			}
		});
		inputField.setDelegate(new KeyEventListenerEditText.KeyListener2() {
			@Override
			public boolean onKeyEvent(KeyEvent event) {
				// Back clears focus but returns false, so the key event still propagates.
				if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
					inputField.clearFocus();
				}
				return false;
			}
		});
		inputField.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Any text change can toggle send enablement, because blank text counts as no
				// content.
				updateSendEnabled();
			}
			@Override
			public void afterTextChanged(Editable s) {
				// mention detection on text changes
				getSuggestionPanel().showResults();
			}
		});
		sendButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// When the pending-upload dialog is shown, its "Send Now" button performs the send
				// instead of this click.
				if (!confirmSendPendingUploads()) {
					sendMessage();
				}
			}
		});

		saveEditButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Rebuilds the content the same way sending does, updates the message identified
				// by getEditingMessage, then leaves edit mode with the save flag set.
				Pair<String, List<threads.Mentions.Notifier>> messageText = buildMessageContent();
				MessageItem.updateMessage(
						thread, messageText.first, messageText.second,
						MessageInputManager.this.threadParent, MessageInputManager.this.editedMessage,
						getEditingMessage());
				exitEditMode(true);
			}
		});
		if (cancelEditButton != null) {
			cancelEditButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					exitEditMode(false);
				}
			});
		}
		int buttonPadding = host.getResources().getDimensionPixelOffset(DimenIds.message_input_padding);
		ViewHelper.expandTouchArea(toolbarView, sendButton, 0, -buttonPadding, buttonPadding, buttonPadding);

		imageShareButton.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View view) {
				if (MessageInputManager.this.threadParent != null) {
					attachmentHandler.launchSource(1, false);
				} else {
					Toast.makeText(host.getActivity(), localize("You cannot share an image as a first message."), Toast.LENGTH_SHORT).show();
				}
			}
		});

		cameraButton.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View view) {
				if (MessageInputManager.this.threadParent != null) {
					attachmentHandler.launchSource(0, false);
				} else {
					Toast.makeText(host.getActivity(), localize("You cannot share an image as a first message."), Toast.LENGTH_SHORT).show();
				}
			}
		});

		fileAttachButton.setOnClickListener(new android.view.View.OnClickListener() {
			public void onClick(View view) {
				if (MessageInputManager.this.threadParent != null) {
					// Accepts any openable MIME type through a chooser. Request code 1 is the one
					// onActivityResult treats as a file attachment.
					Intent openCategories = new Intent(android.content.Intent.ACTION_GET_CONTENT)
						.addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
					Intent openCategoriesChooser = Intent.createChooser(openCategories, null);

					host.startActivityForResult(openCategoriesChooser, 1);
				} else {
					Toast.makeText(host.getActivity(), localize("You cannot share a file attachment as a first message."), Toast.LENGTH_SHORT).show();
				}
			}
		});

		// Created before the draft is set below, because setText fires afterTextChanged, which
		// calls getSuggestionPanel().showResults().
		suggestionPanel = new MentionPopup(host.getActivity(), toolbarView, inputField);
		usersButton.setOnClickListener(suggestionPanel.scopeClickListener(MentionScope.USERS));
		documentsButton.setOnClickListener(suggestionPanel.scopeClickListener(MentionScope.DOCUMENTS));

		// Initial content is attached only when its MIME type is an image; other types are
		// ignored.
		if (initialContent != null && isImageUri(initialContent)) {
			attachmentHandler.handleSelectedUris(Collections.singletonList(initialContent), host.getActivity(), false);
		}
		if (draftMessage != null) {
			inputField.setText(draftMessage);
		}
		updateSendEnabled();
	}

	/**
	 * Reuses the view tagged with this name if one exists, resetting its image, showing progress
	 * and hiding the clear button. Otherwise it inflates a new view with a delete handler. Either
	 * way the loader id tag is updated.
	 */
	private View addAttachmentView(String name, Uri contentUri, Context context, int loaderId) {
		View res = attachmentContainer.findViewWithTag(name);
		if (res == null) {
			res = LayoutInflater.from(context).inflate(IdResources.messageInputLayout, attachmentContainer, false);
			res.setTag(name);
			final View deleteButton = res.findViewById(ResourceIds.message_input_attachment_clear);
			deleteButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View view) {
					// Removes by the same (name, uri) pair bindAttachment stores, so deleting a
					// view still uploading removes nothing from the map.
					attachments.remove(Pair.create(name, contentUri));
					attachmentContainer.removeView(
							attachmentContainer.findViewWithTag(name));
					updateSendEnabled();
				}
			});

			attachmentContainer.addView(res);
		} else {
			((ImageView)res.findViewById(ResourceIds.message_input_attachment_image))
				.setImageBitmap(null);
			res.findViewById(ResourceIds.message_input_attachment_progress).setVisibility(View.VISIBLE);
			res.findViewById(ResourceIds.message_input_attachment_clear).setVisibility(View.GONE);
		}
		res.setTag(ResourceIds.message_input_thumbnail_loader_id_tag, loaderId);

		// Scrolling is posted so that it runs after layout, when the new view has width and the
		// right end includes it.
		res.post(new Runnable() {
			@Override
			public void run() {
				attachmentScroll.fullScroll(View.FOCUS_RIGHT);
			}
		});

		return res;
	}

	/**
	 * Snapshots every notifier span with its start and end for saveState; restoreState reapplies
	 * them at the same offsets.
	 */
	private ArrayList<MentionData> collectMentions(Editable editable) {
		ArrayList<MentionData> spans = new ArrayList<MentionData>();
		int majorLength = inputField.length();
		Spans.NotifierSpan[] mentionsSpans = editable.getSpans(0, majorLength, Spans.NotifierSpan.class);
		for(Spans.NotifierSpan span : mentionsSpans) {
			int mentionStart = editable.getSpanStart(span);
			int mentionEnd = editable.getSpanEnd(span);
			spans.add(new MentionData(span.getNotifierId(), span.getLabel(), mentionStart, mentionEnd));
		}
		return spans;
	}

	private Pair<String, List<threads.Mentions.Notifier>> buildMessageContent() {
		// Works on a copy so the replacements below never alter the visible field.
		SpannableStringBuilder content = new SpannableStringBuilder(inputField.getText());
		int leading = 0;
		// Counts leading chars <= ' ', the same set trim() drops. For "  hi", leading is 2, and
		// everyone offsets subtract it to stay correct after the final trim.
		while (leading < content.length() && content.charAt(leading) <= ' ') {
			leading++;
		}
		// Links are expanded to their URLs before mentions are processed; the builder shifts the
		// mention spans to follow.
		Spans.LinkSpan[] linkSpans = content.getSpans(0, content.length(), Spans.LinkSpan.class);
		for (Spans.LinkSpan span : linkSpans) {
			content.replace(content.getSpanStart(span), content.getSpanEnd(span), span.getUrl());
		}
		Spans.NotifierSpan[] spans = content.getSpans(0, content.length(), Spans.NotifierSpan.class);
		List<threads.Mentions.Notifier> offsets = new ArrayList<threads.Mentions.Notifier>();
		for (Spans.NotifierSpan span : spans) {
			int start = content.getSpanStart(span);
			int end = content.getSpanEnd(span);
			String id = span.getNotifierId();
			// An everyone-mention keeps its label as text and records where it sits. For "hi @All"
			// with the span on 3..7 and label "@All", the notifier gets start 3 and length
			// 4. Every other mention is replaced by its notifier id.
			if (id.equals("EVERYONE_NOTIFIER_ID")) {
				id = span.getLabel();
				offsets.add(threads.Mentions.Notifier.newBuilder()
						.setStart(start - leading).setLength(id.length()).setType(
								threads.Mentions.Notifier.Type.EVERYONE).build());
			}
			content.replace(start, end, id);
		}
		// trim() removes both ends, and only the leading part affects the recorded offsets.
		return Pair.create(content.toString().trim(), offsets);
	}

	private boolean isImageUri(Uri uri) {
		// A null MIME type from the resolver counts as not an image.
		String contentType = host.getActivity().getContentResolver().getType(uri);
		return contentType != null && contentType.startsWith("image/");
	}

	/**
	 * Restores send mode, clears the editing id and passes the previous id to the host, with
	 * saveEdit as the animated flag.
	 */
	private void exitEditMode(boolean saveEdit) {
		inputField.setText(null);
		host.setInputActive(false);
		sendButton.setVisibility(View.VISIBLE);
		saveEditButton.setVisibility(View.GONE);
		if (cancelEditButton != null) {
			cancelEditButton.setVisibility(View.GONE);
		}
		contentContainer.setVisibility(View.VISIBLE);
		com.google.protobuf.ByteString messageId = getEditingMessage();
		setEditingMessage(null);
		host.restoreEditState(messageId, null, saveEdit);
	}
	
	/**
	 * Hides the attachment area, shows the save (and cancel) buttons, loads the trimmed rendered
	 * text with the cursor at the end, and gives the host both the previous and the new editing
	 * id.
	 */
	public void startEditing(MessageItem message) {
		contentContainer.setVisibility(View.GONE);
		sendButton.setVisibility(View.GONE);
		saveEditButton.setVisibility(View.VISIBLE);
		if (cancelEditButton != null) {
			cancelEditButton.setVisibility(View.VISIBLE);
		}
		Spanned editingText = Spans.trimSpanned((Spanned) message.getRenderedText().first);
		inputField.setText(editingText);
		inputField.setSelection(inputField.getText().length());
		com.google.protobuf.ByteString lastEditingMessage = getEditingMessage();
		setEditingMessage(message.getItemId());
		host.restoreEditState(lastEditingMessage, getEditingMessage(), false);
	}

	/**
	 * Forwards a permission request result to the media picker.
	 *
	 * @param requestCode as passed to parent callback.
	 * @param permissions as passed to parent callback.
	 * @param grantResults as passed to parent callback.
	 */
	public void forwardPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
		attachmentHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Mention spans are applied onto the text already in the field using saved offsets, so that
	 * text must match what was saved. Saved uris are uploaded again, images through the picker and
	 * others through loadAttachment. A saved edit id puts the composer back into edit mode.
	 */
	public void restoreState(Bundle bundle, String dataScheme) {
		List<MentionData> mentionData = bundle.getParcelableArrayList(MENTION_PARCELABLES);
		if (mentionData != null && mentionData.size() > 0) {
			if (inputField != null) {
				Spannable text = inputField.getText();
				for (MentionData spanData : mentionData) {
					text.setSpan(new Spans.NotifierSpan(spanData.getLabel(), spanData.getNotifierId()), spanData.getStart(), spanData.getEnd(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				inputField.setSelection(inputField.getText().length());
			}
		}
		List<Uri> attachedUris = bundle.getParcelableArrayList(ATTACHED_URIS_KEY);
		if (attachedUris != null) {
			for (Uri uri : attachedUris) {
				if (isImageUri(uri)) {
					attachmentHandler.handleSelectedUris(Collections.singletonList(uri), host.getActivity(), false);
				} else {
					loadAttachment(uri);
				}
			}
		}
		attachmentHandler.restoreState(bundle, "");
		String editMessageId = bundle.getString(EDIT_MESSAGE_ID_KEY);
		if (editMessageId != null) {
			contentContainer.setVisibility(View.GONE);
			sendButton.setVisibility(View.GONE);
			saveEditButton.setVisibility(View.VISIBLE);
			if (cancelEditButton != null) {
				cancelEditButton.setVisibility(View.VISIBLE);
			}
			// copyFromUtf8 mirrors the toStringUtf8 used in saveState.
			setEditingMessage(com.google.protobuf.ByteString.copyFromUtf8(editMessageId));
		}
		updateSendEnabled();
	}

	/**
	 * Mentions are written only for non-empty text that has spans. Only uris of bound attachments
	 * are saved, so uploads still pending are not restored.
	 */
	public void saveState(Bundle bundle) {
		Editable editable = inputField != null ? inputField.getText() : null;
		if (editable != null && editable.length() > 0) {
			ArrayList<MentionData> mentionData = collectMentions(editable);
			if (mentionData.size() > 0) {
				bundle.putParcelableArrayList(MENTION_PARCELABLES, mentionData);
			}
		}
		if (!attachments.isEmpty()) {
			ArrayList<Uri> uris = new ArrayList<Uri>();
			for (Pair<String, Uri> uri : attachments.keySet()) {
				uris.add(uri.second);
			}
			bundle.putParcelableArrayList(ATTACHED_URIS_KEY, uris);
		}
		attachmentHandler.saveState(bundle, "");
		if (editingMessage != null) {
			bundle.putString(EDIT_MESSAGE_ID_KEY, editingMessage.toStringUtf8());
		}
	}

	public void focusInput() {
		inputField.requestFocus();
	}

	/**
	 * Sets the parent and sends at once; the parent stays set for later sends.
	 */
	public void replyTo(com.google.protobuf.ByteString message) {
		threadParent = message;
		sendMessage();
	}

	@Override
	public void onRequestFailed(int requestCode, boolean permissionsDenied) {}

	/**
	 * Enabled needs a parent or sharingAllowed, plus non-blank text or at least one bound
	 * attachment. For example, parent null, sharing false and text "hi" gives disabled. Outside
	 * edit mode the result is also reported to the syncer as presence.
	 */
	public void updateSendEnabled() {
		boolean isSharingAvailable = threadParent != null || sharingAllowed;
		boolean hasContent = inputField.getText().toString().trim().length() > 0
				|| !attachments.isEmpty();
		boolean enabled = isSharingAvailable && hasContent;
		if (getEditingMessage() == null) {
			thread.updatePresence(enabled);
			sendButton.setEnabled(enabled);
		} else {
			saveEditButton.setEnabled(enabled);
		}
	}

	/**
	 * Recomputes at once so the button reflects the new permission.
	 */
	public void setSharingAllowed(boolean sharingAllowed) {
		this.sharingAllowed = sharingAllowed;
		updateSendEnabled();
	}

	@Override
	public void addToGallery(String name, Uri contentUri, Context context, int loaderId, boolean mediaSelect) {
		addAttachmentView(name, contentUri, context, loaderId);
	}

	@Override
	public void requestPermissions(String[] permissions, int requestCode) {
		host.askForPermissions(permissions, requestCode);
	}

	@Override
	public boolean shouldShowRationale(String permission) {
		return host.shouldShowRationale(permission);
	}

	@Override
	public void startActivityForResult2(Intent requestedIntent, int requestCode) {
		host.startActivityForResult(requestedIntent, requestCode);
	}

	public com.google.protobuf.ByteString getEditingMessage() {
		return editingMessage;
	}

	@Override
	public void onImageReady(final String id, Bitmap thumbnail, Bitmap scaled, final Uri originalUri) {
		FrameLayout attachmentContainer = (FrameLayout) this.attachmentContainer.findViewWithTag(id);
		final View container = attachmentContainer;
		final ImageView imageView = (ImageView) attachmentContainer.findViewById(ResourceIds.message_input_attachment_image);
		androidx.core.graphics.drawable.RoundedBitmapDrawable roundedDrawable =
				androidx.core.graphics.drawable.RoundedBitmapDrawableFactory.create(host.getResources(), scaled);
		// The value is min(width, height)/10: a 400x300 bitmap gives 300/10 = 30.
		roundedDrawable.setCornerRadius(
				Math.min(scaled.getWidth(), scaled.getHeight())/10);
		imageView.setImageDrawable(roundedDrawable);
		int bitmapTaskLoaderId = IdentifiedTask.nextId();
		// The bitmap loader id is stored on the view so that "Send Now" can destroy this loader.
		attachmentContainer.setTag(ResourceIds.message_input_bitmap_loader_id_tag, bitmapTaskLoaderId);
		final Bitmap finalThumbnail = thumbnail;
		host.getLoaderManager().initLoader(bitmapTaskLoaderId, null, new LoaderManager.LoaderCallbacks() {
			@Override
			public androidx.loader.content.Loader onCreateLoader(int loaderId, Bundle args) {
				return new BitmapTaskLoader(host.getActivity(), thread, id,
						finalThumbnail, threadParent);
			}
			@Override
			public void onLoadFinished(androidx.loader.content.Loader loader, Object result) {
				bindAttachment(id, (SettingsProto.Batch2) result, container, SchemaLoader.FileType.IMAGE, originalUri);
				host.getLoaderManager().destroyLoader(loader.getId());
			}
			@Override
			public void onLoaderReset(androidx.loader.content.Loader loader) {}
		});
	}

	@Override
	public void onImageFailed(String id) {
		View removableView = attachmentContainer.findViewWithTag(id);
		if (removableView != null) {
			attachmentContainer.removeView(removableView);
		}
	}

	public MentionPopup getSuggestionPanel() {
		return suggestionPanel;
	}

	/**
	 * Code 1 comes from the file button. An image picked there goes through the media picker with
	 * its data path, and any other file goes through loadAttachment. All other codes are forwarded
	 * to the picker.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1) { // File Attachments
			if (resultCode == Activity.RESULT_OK) {
				Uri uri = data.getData();
				if (isImageUri(uri)) {
					String path = MediaPicker.getDataPath(data.getData(), host.getActivity());
					attachmentHandler.handleMediaList(
							Collections.singletonList(uri),
							Collections.singletonList(path), false);
				} else {
					loadAttachment(uri);
				}
			}
		} else {
			attachmentHandler.onActivityResult(requestCode, resultCode, data);
		}
	}
}
