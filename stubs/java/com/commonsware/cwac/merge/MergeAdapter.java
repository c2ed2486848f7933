/*
 * Stand-in for com.commonsware.cwac.merge.MergeAdapter (cwac-merge, not served by any registry):
 * one ListAdapter made of several pieces in order, each an adapter or a single view (a section
 * header), each of which can be hidden (setActive) without leaving the list.
 */
package com.commonsware.cwac.merge;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MergeAdapter extends BaseAdapter {
  private final List<Piece> pieces = new ArrayList<>();
  private final DataSetObserver observer = new DataSetObserver() {
    @Override
    public void onChanged() {
      notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
      notifyDataSetInvalidated();
    }
  };

  public MergeAdapter() {
  }

  public void addAdapter(ListAdapter adapter) {
    pieces.add(new Piece(adapter, null));
    adapter.registerDataSetObserver(observer);
    notifyDataSetChanged();
  }

  /** Adds one row that shows this view; it cannot be clicked. */
  public void addView(View view) {
    addView(view, false);
  }

  /** Adds one row that shows this view, clickable when enabled. */
  public void addView(View view, boolean enabled) {
    pieces.add(new Piece(new ViewAdapter(view, enabled), view));
    notifyDataSetChanged();
  }

  /** Shows or hides the rows of an adapter added with addAdapter. */
  public void setActive(ListAdapter adapter, boolean isActive) {
    for (Piece piece : pieces) {
      if (piece.adapter == adapter) {
        piece.active = isActive;
      }
    }
    notifyDataSetChanged();
  }

  /** Shows or hides the row of a view added with addView. */
  public void setActive(View view, boolean isActive) {
    for (Piece piece : pieces) {
      if (piece.view == view) {
        piece.active = isActive;
      }
    }
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    int total = 0;
    for (Piece piece : pieces) {
      if (piece.active) {
        total += piece.adapter.getCount();
      }
    }
    return total;
  }

  /** The active piece that holds a position, with the position inside it in {@code at[0]}. */
  private Piece pieceAt(int position, int[] at) {
    for (Piece piece : pieces) {
      if (!piece.active) {
        continue;
      }
      int size = piece.adapter.getCount();
      if (position < size) {
        at[0] = position;
        return piece;
      }
      position -= size;
    }
    throw new IndexOutOfBoundsException("position " + position);
  }

  @Override
  public Object getItem(int position) {
    int[] at = new int[1];
    return pieceAt(position, at).adapter.getItem(at[0]);
  }

  @Override
  public long getItemId(int position) {
    int[] at = new int[1];
    return pieceAt(position, at).adapter.getItemId(at[0]);
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    int[] at = new int[1];
    return pieceAt(position, at).adapter.getView(at[0], convertView, parent);
  }

  @Override
  public int getViewTypeCount() {
    int total = 0;
    for (Piece piece : pieces) {
      total += piece.adapter.getViewTypeCount();
    }
    return Math.max(total, 1);
  }

  @Override
  public int getItemViewType(int position) {
    int[] at = new int[1];
    Piece target = pieceAt(position, at);
    int offset = 0;
    for (Piece piece : pieces) {
      if (piece == target) {
        int type = piece.adapter.getItemViewType(at[0]);
        return type < 0 ? type : offset + type;
      }
      offset += piece.adapter.getViewTypeCount();
    }
    return IGNORE_ITEM_VIEW_TYPE;
  }

  @Override
  public boolean areAllItemsEnabled() {
    return false;
  }

  @Override
  public boolean isEnabled(int position) {
    int[] at = new int[1];
    return pieceAt(position, at).adapter.isEnabled(at[0]);
  }

  private static class Piece {
    final ListAdapter adapter;
    final View view;
    boolean active = true;

    Piece(ListAdapter adapter, View view) {
      this.adapter = adapter;
      this.view = view;
    }
  }

  /** A one-row adapter for a view added with addView. */
  private static class ViewAdapter extends BaseAdapter {
    private final View view;
    private final boolean enabled;

    ViewAdapter(View view, boolean enabled) {
      this.view = view;
      this.enabled = enabled;
    }

    @Override
    public int getCount() {
      return 1;
    }

    @Override
    public Object getItem(int position) {
      return view;
    }

    @Override
    public long getItemId(int position) {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      return view;
    }

    @Override
    public int getItemViewType(int position) {
      return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public boolean isEnabled(int position) {
      return enabled;
    }
  }
}
