/*
 * Builds a display row for one autocomplete result, resolving its label and icon URI by type,
 * either from the synced database or from a fixed set of commands. An entity whose data is still
 * loading is marked invalid. Types the switch doesn't handle keep a null label and icon.
 */
package com.syrovio.data;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.syrovio.boot.Config;
import com.syrovio.core.Syncer;
import com.syrovio.docs.Localization;
import com.syrovio.proto.autocomplete;
import com.syrovio.quip.ProfilePictureProvider;

public class SearchResult {
	public static final String TAG = "SearchResult";

	private autocomplete.Type _type;
	private ByteString _id;
	private String _label;
	private String _icon;
	private boolean _invalid;

	public SearchResult(autocomplete.Type type, ByteString id) {
		_type = type;
		_id = id;

		Database database = Syncer.get().getDatabase();

    // Icons other than profile pictures are URIs into this app's own resources, built on this
    // prefix.
    String resourcePrefix = ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + Config.getPackageName() + "/";

    switch (type) {
			case CURRENT_USER:
			// Current user and contacts resolve the same way, though isContact is true only for
			// CONTACT.
			case CONTACT: {
				DbUser user = database.getUsers().get(id);
                // Table.get never returns null, so an entry whose data hasn't arrived is flagged
                // invalid instead of read.
                if (user.isLoading()) {
                    _invalid = true;
                    break;
                }

				_label = user.getProto().getName();

                Uri uri = ProfilePictureProvider.getUri(id);
                _icon = uri.toString();

                break;
            }

			case FOLDER: {
				DbFolder folder = database.getFolders().get(id);
                if (folder.isLoading()) {
                    _invalid = true;
                    break;
                }

				_label = folder.getTitle();
				_icon = resourcePrefix + "2130837800";
				break;
			}

			case CHAT_THREAD:
            case THREAD:
			case DOCUMENT: {
				DbThread thread = database.getThreads().get(id);
                if (thread.isLoading()) {
                    _invalid = true;
                    break;
                }

				_label = thread.getEffectiveTitle();

				// The icon depends on whether the thread has a document id.
				if (thread.getProto().hasDocumentId()) {
					_icon = resourcePrefix + "2130837799";
				} else {
					_icon = resourcePrefix + "2130837802";
				}

				break;
			}

			case COMMAND: {
				// For commands the id holds the command number as UTF-8 digits; non-numeric text
				// throws NumberFormatException.
				autocomplete.Command command = autocomplete.Command.valueOf(Integer.parseInt(id.toStringUtf8()));
				switch (command) {
					case INSERT_SECTION_TABLE:
						_label = Localization.__("Table");
						_icon = resourcePrefix + "2130837805";
						break;

					case INSERT_SECTION_SPREADSHEET:
						_label = Localization.__("Spreadsheet");
						_icon = resourcePrefix + "2130837805";
						break;

					case INSERT_SECTION_IMAGE:
						_label = Localization.__("Image");
						_icon = resourcePrefix + "2130837804";
						break;

					case INSERT_SECTION_CODE:
						_label = Localization.__("Code [computer software source code]");
						_icon = resourcePrefix + "2130837798";
						break;

                    case INSERT_LINK:
						_label = Localization.__("Link");
						_icon = resourcePrefix + "2130837801";
						break;

					// Only this command leaves the icon null, and its label is not localised.
					case INSERT_CONTROL_TEXT_BOX:
						_label = "Text Entry";
						break;

					case INSERT_CONTROL_PARTICIPANTS:
						_label = Localization.__("Participant");
						_icon = resourcePrefix + "2130837803";
						break;

					case LIST_PEOPLE:
						_label = Localization.__("Person");
						_icon = resourcePrefix + "2130837803";
						break;

					case LIST_DOCUMENTS:
						_label = Localization.__("Document");
						_icon = resourcePrefix + "2130837799";
						break;
				}
				break;
			}

			case EMOJI:
			case LOCAL_CONTACT:
			case DROPBOX:
			case GDRIVE: {
				// These are logged and left with null label and icon, yet isValid still returns
				// true for them.
				Log.d(TAG, "Unhandled autocomplete result type: " + type + ", id: " + id);
				break;
			}

			default:
				break;
		}
	}

	public autocomplete.Type getType() {
		return _type;
	}

	public ByteString getId() {
		return _id;
	}

	public String getLabel() {
		return _label;
	}

	public String getIcon() {
		return _icon;
	}

    public boolean isContact() {
        return _type == autocomplete.Type.CONTACT;
    }

    public boolean isThreadOrDocument() {
        return _type == autocomplete.Type.CHAT_THREAD || _type == autocomplete.Type.THREAD || _type == autocomplete.Type.DOCUMENT;
    }

    public boolean isFolder() {
        return _type == autocomplete.Type.FOLDER;
    }

	public boolean isCommand() {
		return _type == autocomplete.Type.COMMAND;
	}

	public boolean isPhotoCommand() {
		return isCommandOfType(autocomplete.Command.INSERT_SECTION_IMAGE);
	}

	public boolean isTableCommand() {
		return isCommandOfType(autocomplete.Command.INSERT_SECTION_TABLE);
	}

	public boolean isListPeopleCommand() {
		return isCommandOfType(autocomplete.Command.LIST_PEOPLE);
	}

	public boolean isListDocumentsCommand() {
		return isCommandOfType(autocomplete.Command.LIST_DOCUMENTS);
	}

	public boolean isLinkCommand() {
		return isCommandOfType(autocomplete.Command.INSERT_LINK);
	}

	public boolean isCodeCommand() {
		return isCommandOfType(autocomplete.Command.INSERT_SECTION_CODE);
	}

    private boolean isCommandOfType(autocomplete.Command command) {
        if (!isCommand()) {
            return false;
        }

        // Reparsed on every call; the isCommand check above keeps non-command ids from reaching
        // parseInt.
        autocomplete.Command resultCommand = autocomplete.Command.valueOf(Integer.parseInt(_id.toStringUtf8()));
        return command == resultCommand;
    }

    /**
     * False only when the referenced entity was still loading at construction, and this is not
     * rechecked later.
     */
    public boolean isValid() {
        return !_invalid;
    }
}
