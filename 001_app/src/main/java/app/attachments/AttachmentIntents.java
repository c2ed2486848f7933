package app.attachments;

import android.app.Activity;
import android.content.Intent;
import android.webkit.MimeTypeMap;

import app.proto.ChangeLog.DocumentView.DocumentItem;
import com.syrovio.docs.AbstractAttachmentProvider;

import java.util.Locale;

/**
 * The view intent for a downloaded attachment, which another app reads through the attachment
 * provider.
 */
final class AttachmentIntents {
  private AttachmentIntents() {
  }

  /** The attachment's file name, or null when it has none. */
  static String getFileName(DocumentItem attachment) {
    return attachment.hasFilename() ? attachment.getFilename() : null;
  }

  /**
   * ACTION_VIEW on the provider's uri of the blob's file, typed by the attachment's mime type or,
   * without one, by its name's extension.
   */
  static Intent createViewIntent(Activity activity, String blobId, DocumentItem attachment) {
    Intent intent = new Intent(Intent.ACTION_VIEW);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    String mimeType = mimeType(attachment);
    String filename = getFileName(attachment);
    intent.putExtra("name", attachment.getName());
    intent.setDataAndType(AbstractAttachmentProvider.getUri(mimeType, blobId,
        filename != null ? filename : attachment.getKey()), mimeType);
    return intent;
  }

  private static String mimeType(DocumentItem attachment) {
    if (attachment.getMimeType().length() > 0) {
      return attachment.getMimeType();
    }
    String name = attachment.getName();
    int dot = name.lastIndexOf('.');
    String extension = dot >= 0 ? name.substring(dot + 1) : "";
    return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
  }
}
