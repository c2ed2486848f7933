package app.sharing;

import com.commonsware.cwac.merge.MergeAdapter;

import com.syrovio.docs.DocumentListAdapter2;
import com.syrovio.model.DocumentSyncer;
import com.syrovio.model.ThreadItem;

/**
 * The members of one thread, one row each. Rows carry DocumentListAdapter2's ItemViewHolder tag,
 * which the members screen reads when a row is clicked.
 */
public class MembersAdapter extends MergeAdapter {
    public MembersAdapter(ThreadItem thread, DocumentSyncer syncer, AccessViewModel viewModel) {
        addAdapter(new DocumentListAdapter2(thread.getSelected()).withoutIcon());
    }
}
