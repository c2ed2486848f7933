package com.syrovio.docs;

import android.content.Context;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.protobuf.ByteString;
import com.syrovio.model.FolderModel2;

import java.util.List;
import java.util.Map;

/**
 * The folders from the top-level folder down to a given folder (inclusive), as the sharing screen
 * shows them as a path. Lists are kept per folder id; loadChildren builds one again after a move.
 */
public final class ChildListCache {
  private static final Map<ByteString, List<FolderModel2>> paths = Maps.newHashMap();

  private ChildListCache() {}

  public static List<FolderModel2> getChildren(Context context, FolderModel2 folder) {
    List<FolderModel2> path = paths.get(folder.getItemId());
    return path != null ? path : loadChildren(context, folder);
  }

  /**
   * The walk stops at a folder without a parent or at one that is still loading.
   */
  public static List<FolderModel2> loadChildren(Context context, FolderModel2 folder) {
    List<FolderModel2> path = Lists.newArrayList();
    for (FolderModel2 current = folder; current != null; current = current.getParentFolder()) {
      path.add(0, current);
    }
    paths.put(folder.getItemId(), path);
    return path;
  }
}
