/*
 * Represents a file from a linked Dropbox or Google Drive account as a list entity. It wraps a
 * files.Node and its service type. The title, snippet, directory, file name and icon are all
 * derived from the node's path, size and type. display fills a row's title, snippet and picture,
 * and hides the row's presence and device views.
 */
package com.syrovio.data;

import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Preconditions;
import com.google.protobuf.ByteString;
import com.syrovio.docs.Localization;
import com.syrovio.docs.Quip;
import com.google.common.collect.ImmutableMap;
import com.syrovio.proto.autocomplete;
import com.syrovio.proto.files;
import com.syrovio.quip.R;

public class LinkedFile implements DbObject.Entity {
    public final files.Node node;
    public final autocomplete.Type type;

    public LinkedFile(files.Node node, autocomplete.Type type) {
      // Any type other than DROPBOX or GDRIVE throws IllegalStateException here, which is why the
      // default branch in getSnippet is not reached.
      Preconditions.checkState(type == autocomplete.Type.DROPBOX || type == autocomplete.Type.GDRIVE);
      this.node = node;
      this.type = type;
    }

    @Override
    public ByteString getId() { return node.getIdBytes(); }

    /**
     * Falls back to the node id when the path is empty.
     */
    public String getTitle() {
        return node.getPath().isEmpty() ?
                node.getId() : node.getPath();
    }

    @Override public String getName() { return getTitle(); }

    public String getSnippet() {
        String result;
        switch (type) {
            case DROPBOX:
                result = Localization.format(R.string.import_from_dropbox,
                        ImmutableMap.of("directory", getDirName()));
                break;
            case GDRIVE:
                result = Localization.__("Import from Google Drive");
                break;
            default:
                throw new IllegalStateException("Unexpected file type");
        }
        // The size is added only when the node carries one, for example "Import from Google Drive
        // (2.0 MB)"; the format follows the device locale.
        if (node.hasSize()) {
            result += " (" +
                    Formatter.formatShortFileSize(Quip.getAppContext(), node.getSize()) + ")";
        }
        return result;
    }

    /**
     * Keeps everything before the last slash, prefixed with "/". For example, "a/b/c.txt" gives
     * index 3 and the result "/a/b". A path with no slash gives just "/".
     */
    public String getDirName() {
        String path = node.getPath();
        int i = path.lastIndexOf('/');
        String result = "/";
        if (i >= 0)  result += path.substring(0, i);
        return result;
    }

    /**
     * "a/b/c.txt" gives "c.txt"; a path with no slash is returned whole, and a trailing slash
     * gives an empty name.
     */
    public String getFileName() {
        String path = node.getPath();
        int i = path.lastIndexOf('/');
        return i >= 0 ? path.substring(i + 1) : path;
    }

    /**
     * Any type other than GDRIVE gets the Dropbox icon; after the constructor check, that can only
     * be DROPBOX.
     */
    public int getIcon() {
        return type == autocomplete.Type.GDRIVE ?
                R.drawable.icon_document_gdrive : R.drawable.icon_document_dropbox;
    }

    @Override public void display(View convertView) {
        ((TextView) convertView.findViewById(R.id.title)).setText(getTitle());
        ((TextView) convertView.findViewById(R.id.snippet)).setText(getSnippet());
        ((ImageView) convertView.findViewById(R.id.picture)).setImageResource(getIcon());
        convertView.findViewById(R.id.presence_online).setVisibility(View.GONE);
        convertView.findViewById(R.id.device).setVisibility(View.GONE);
    }

    /**
     * display sets nothing that needs undoing, so this does nothing.
     */
    @Override public void undisplay(View convertView) {}

    /**
     * Always null, so callers of getUser must handle a missing user for linked files.
     */
    @Override
    public DbUser getUser() { return null; }
}
