/*
 * Inflates and fills a search row for a company member, showing the member's name as the title and
 * email address as the subtitle. The member is fetched from the syncer by the result's id at bind
 * time, and a tap is passed to the delegate.
 */
package com.syrovio.search.rowbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovio.docs.SearchRowBinder;
import com.syrovio.model.DbCompanyMember;
import com.syrovio.model.SyncerManager;
import com.syrovio.quip.R;
import com.syrovio.search.model.SearchResult;
import com.syrovio.ui.BinderUtil;

public class SearchCompanyMemberRowBinder {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final View row;
        private final TextView name;
        private final TextView subtitle;

        /**
         * Looks up the two text views once so that rebinding a recycled row skips findViewById.
         */
        public ViewHolder(View row) {
            super(row);
            this.row = row;
            this.name = (TextView) row.findViewById(R.id.search_result_title);
            this.subtitle = (TextView) row.findViewById(R.id.search_result_subtitle);
        }
    }

    public static ViewHolder createView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(
                inflater.inflate(R.layout.search_result_row_contact, parent, false /* attachToRoot */));
    }

    public static void bindView(ViewHolder holder, final SearchResult result,
            final SearchRowBinder.Delegate delegate) {
        // The cast assumes the id names a company member, which holds for rows the adapter maps to
        // this binder.
        final DbCompanyMember companyMember = (DbCompanyMember) SyncerManager
                .get(holder.row.getContext()).getObject(result.getId());

        // Set on every bind because rows are recycled and the listener must capture the current
        // result.
        holder.row.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                delegate.onSearchItemClick(result);
            }
        });

        String name = companyMember.getName();
        BinderUtil.updateText(holder.name, name);
        String emailAddress = companyMember.getEmailAddress();
        BinderUtil.updateText(holder.subtitle, emailAddress);
    }

}
