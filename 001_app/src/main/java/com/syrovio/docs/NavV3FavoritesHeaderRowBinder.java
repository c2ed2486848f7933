/*
 * Inflates the favorites header row for a RecyclerView and wires up its edit button. createView
 * builds a ViewHolder from the nav_v3_favorites_header layout. The holder's constructor shows the
 * button only when the folder redesign rollout is on, and a tap opens FavoritesEditActivity.
 */
package com.syrovio.docs;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.docs.favorites.FavoritesEditActivity;
import com.syrovio.model.DbUser;
import com.syrovio.quip.R;

public class NavV3FavoritesHeaderRowBinder {
    public static ViewHolder createView(ViewGroup parent) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nav_v3_favorites_header, parent, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            Button button = itemView.findViewById(R.id.edit_button);
            // The rollout flag is read when the holder is created, not when it is rebound, so a
            // change only affects rows created afterwards.
            button.setVisibility(DbUser.rolloutAndroidFolderRedesign() ? View.VISIBLE : View.GONE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Context context = itemView.getContext();
                    // Starts the edit screen from the row view's context.
                    Intent intent = new Intent(context, FavoritesEditActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }
}
