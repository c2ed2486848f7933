package com.syrovio.docs;

import android.content.Context;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.protobuf.ByteString;
import com.syrovio.model.DbFolder;

import java.util.List;
import java.util.Map;

/**
 * The folders from the top-level folder down to a given folder (inclusive), as the sharing menu
 * shows them as a path. Paths are kept per folder id; setPath builds one again after a move.
 */
public final class BreadcrumbPath {
  private static final Map<ByteString, List<DbFolder>> _paths = Maps.newHashMap();

  private BreadcrumbPath() {}

  public static List<DbFolder> getPath(Context context, DbFolder folder) {
    List<DbFolder> path = _paths.get(folder.getId());
    return path != null ? path : setPath(context, folder);
  }

  /**
   * The walk stops at a folder without a parent or at one that is still loading.
   */
  public static List<DbFolder> setPath(Context context, DbFolder folder) {
    List<DbFolder> path = Lists.newArrayList();
    for (DbFolder current = folder; current != null; current = current.getParent()) {
      path.add(0, current);
    }
    _paths.put(folder.getId(), path);
    return path;
  }
}
