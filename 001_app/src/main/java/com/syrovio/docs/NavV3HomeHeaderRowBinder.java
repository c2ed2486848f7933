/*
 * Creates and binds the home header row of a recycler list. bindView wires the all files, folders
 * and updates entries to the given Delegate. It then keeps the updates badge view and asks the
 * activity's navigator to refresh the count. The count reaches the badge through
 * updateUpdatesBadge, since the binder is an UpdateBadgeListener. Until a row has been bound,
 * badge updates have nothing to show on.
 */
package com.syrovio.docs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.ByteString;
import com.syrovio.quip.R;

public class NavV3HomeHeaderRowBinder implements NavV3Controller.UpdateBadgeListener {

  /**
   * Holds the badge of the most recently bound row. It stays null until the first bindView, and
   * updateUpdatesBadge ignores counts while it is null.
   */
  private TextView _updatesBadge;
  private final NavV3Activity _navV3Activity;

  public interface Delegate {
    void onAllFilesClick();
    void onFolderClick(ByteString folderId);
    void onUpdatesClick();
  }

  static public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(View itemView) {
      super(itemView);
    }
  }

  public NavV3HomeHeaderRowBinder(NavV3Activity navV3Activity) {
    this._navV3Activity = navV3Activity;
  }

  public ViewHolder createView(ViewGroup parent) {
    final View view = LayoutInflater.from(parent.getContext())
                          .inflate(R.layout.nav_v3_home_header, parent, false);
    return new ViewHolder(view);
  }

  public void bindView(ViewHolder holder, NavV3HomeHeader header, Delegate delegate) {
    View allFiles = holder.itemView.findViewById(R.id.all_files);
    allFiles.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        delegate.onAllFilesClick();
      }
    });

    View folders = holder.itemView.findViewById(R.id.folders);
    folders.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The folders entry always reports a null folder id to the delegate.
        delegate.onFolderClick(null);
      }
    });

    View updates = holder.itemView.findViewById(R.id.updates);
    updates.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        delegate.onUpdatesClick();
      }
    });

    _updatesBadge = holder.itemView.findViewById(R.id.updates_unread_count);
    // This is requested only after the badge view is stored, so a count delivered through
    // updateUpdatesBadge has a view to land on.
    _navV3Activity.getFragmentNavigator().updateUpdatesCount();
  }

  @Override
  public void updateUpdatesBadge(int count) {
    if (_updatesBadge == null) {
      return;
    }

    if (count == 0) {
      // no messages to read so no need to display the badge
      _updatesBadge.setVisibility(View.GONE);
    } else {
      _updatesBadge.setVisibility(View.VISIBLE);
      String text;
      // Counts from 1 to 99 show as digits; for example 42 shows "42", while 100 or 250 show
      // "99+".
      if (count < 100) {
        text = Integer.toString(count);
      } else {
        text = "99+";
      }
      _updatesBadge.setText(text);
    }
  }
}
