/*
 * Fills a contact search-result row with the user's name, presence snippet and picture, plus two
 * badges. The external badge is shown when the user's company id differs from the signed-in user's
 * company id; it is also shown for a user that is still loading. A company name is shown only when
 * the signed-in user has no company id, the user has one, and that company object has loaded.
 */
package com.syrovio.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.ByteString;
import com.syrovio.core.text.Strs;
import com.syrovio.model.DbCompany;
import com.syrovio.model.DbUser;
import com.syrovio.model.Syncer;
import com.syrovio.proto.syncer;
import com.syrovio.quip.R;
import com.syrovio.view.Views;

import java.util.Collections;

public class UserBinder {
    public static ViewHolder newView(ViewGroup parent) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.search_result_row_contact, parent, false));
    }

    public static void bindView(ViewHolder holder, DbUser user, Syncer model) {
        String name = user.getName();
        BinderUtil.updateText(holder.name, name);

        String subtitle = user.getPresenceSnippet();
        BinderUtil.updateText(holder.subtitle, subtitle);

        ProfilePictureBinder.bind(
                holder.image, user != null ? Collections.singletonList(user) : null, true, true);

        // The comparison is against the company of the user returned by model.getUser(), compared
        // as raw bytes.
        ByteString ownCompanyId = model.getUser().getProto().getCompanyIdBytes();
        // These defaults leave a still-loading user marked external with no company name.
        boolean external = true;
        String company = null;
        DbUser u = user;
        if (!u.isLoading()) {
            // When the signed-in user has a company id, only the external flag is computed and the
            // company name stays null. For example, matching ids give a non-external user.
            if (!Strs.isEmpty(ownCompanyId)) {
                external = !u.getProto().getCompanyIdBytes().equals(ownCompanyId);
            } else {
                // When the signed-in user has no company id, the user is never marked external.
                // The name is read only if the company object fetched from the model has finished
                // loading.
                if (u.getProto().hasCompanyId()) {
                    DbCompany dbCompany =
                            (DbCompany) model.getObject(u.getProto().getCompanyIdBytes());
                    if (!dbCompany.isLoading()) {
                        syncer.Company companyProto = dbCompany.getProto();
                        company = companyProto.getName();
                    }
                }
                external = false;
            }
        }

        // The boolean is turned into a view visibility for the badge.
        holder.external.setVisibility(Views.visible(external));
        BinderUtil.updateText(holder.company, company);
    }

    /**
     * Holds the row's views. The title and image ids are the same ones used by the thread rows,
     * but they are looked up in the contact layout.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final View row;
        public final TextView name;
        public final TextView subtitle;
        public final TextView external;
        public final TextView company;
        public final ImageView image;

        public ViewHolder(View row) {
            super(row);
            this.row = row;
            this.name = (TextView) row.findViewById(R.id.search_result_title);
            this.subtitle = (TextView) row.findViewById(R.id.search_result_subtitle);
            this.external = (TextView) row.findViewById(R.id.external_badge);
            this.company = (TextView) row.findViewById(R.id.company_badge);
            this.image = (ImageView) row.findViewById(R.id.search_result_image);
        }
    }
}
