/*
 * Builds RecyclerView holders for a placeholder row that shows loading progress.
 */
package com.syrovio.docs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.quip.R;

public class LoadingRowBinder {
    public static ViewHolder createView(ViewGroup parent) {
        // The parent is passed only so layout params resolve; attachToRoot is false because
        // RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.placeholder_loading_row, parent, false));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
