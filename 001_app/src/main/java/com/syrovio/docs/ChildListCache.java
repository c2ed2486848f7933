package com.syrovio.docs;

import android.content.Context;

import com.google.protobuf.ByteString;
import com.syrovio.model.FolderModel2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Folder chains (root first) above a folder, kept per folder id until loadChildren reads them
 * again after the folder changed.
 */
public final class ChildListCache {
  private static final Map<ByteString, List<FolderModel2>> cache = new HashMap<>();

  private ChildListCache() {}

  public static List<FolderModel2> getChildren(Context context, FolderModel2 folder) {
    List<FolderModel2> chain = cache.get(folder.getItemId());
    return chain != null ? chain : loadChildren(context, folder);
  }

  public static List<FolderModel2> loadChildren(Context context, FolderModel2 folder) {
    List<FolderModel2> chain = folder.getAncestorChain();
    cache.put(folder.getItemId(), chain);
    return chain;
  }
}
