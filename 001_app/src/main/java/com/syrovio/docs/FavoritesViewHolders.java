/*
 * Builds the RecyclerView holder for a favorites header whose edit button opens
 * FavoritesEditActivity. createViewHolder inflates the header layout without attaching it to the
 * parent, as RecyclerView requires.
 */
package com.syrovio.docs;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.config.IdResources;
import app.config.ResourceIds;

import com.syrovio.docs.favorites.FavoritesEditActivity;
import com.syrovio.model.UserModel;

public abstract class FavoritesViewHolders {

    public static class FavoritesViewHolder extends RecyclerView.ViewHolder {

        public FavoritesViewHolder(final View itemView) {
            super(itemView);

            Button favoritesEditButton = (Button) itemView.findViewById(ResourceIds.favoritesEditButton);

            // The button is shown only while this user-model flag is on; when hidden it takes no
            // space.
            favoritesEditButton.setVisibility(UserModel.isFlag1311Enabled() ? View.VISIBLE : View.GONE);
            favoritesEditButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The context comes from the item view, so the activity starts from whatever
                    // context inflated the row.
                    Context context = itemView.getContext();
                    Intent intent = new Intent(context, FavoritesEditActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    public static FavoritesViewHolder createViewHolder(ViewGroup viewGroup) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        View view = layoutInflater.inflate(IdResources.favoritesHeader, viewGroup, false);
        return new FavoritesViewHolder(view);
    }
}
