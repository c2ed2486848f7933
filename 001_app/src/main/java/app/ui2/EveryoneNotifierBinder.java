/*
 * Fills a search-result row for the INSERT_EVERYONE_NOTIFIER action with a fixed title, a
 * localized subtitle and a set icon, switching badge and detail off. The row uses the holder that
 * EventDispatcher.createHolder builds.
 */
package app.ui2;

import com.google.common.base.Preconditions;
import app.config.DrawableIds;
import app.proto.SearchResultProto;
import app.text3.LocalizedStrings;
import app.ui.util.ViewUtils;

import android.view.ViewGroup;

public abstract class EveryoneNotifierBinder {
    public static void bindEveryoneNotifier(EventDispatcher.RowHolder holder, SearchResultProto.ActionType actionType) {
        // Any other action type throws IllegalArgumentException.
        Preconditions.checkArgument((actionType == SearchResultProto.ActionType.INSERT_EVERYONE_NOTIFIER));
        TextBindings.setTextOrHide(holder.titleView, "Everyone");
        TextBindings.setTextOrHide(holder.subtitleView, LocalizedStrings.localize("Notify everyone"));
        holder.iconView.setImageResource(DrawableIds.everyoneNotifierIcon);
        // Badge and detail take the visibility ViewUtils.toVisibility gives for false.
        holder.badgeView.setVisibility(ViewUtils.toVisibility(false));
        holder.detailView.setVisibility(ViewUtils.toVisibility(false));
    }

    /**
     * Reuses the generic holder, so this row has the same views as EventDispatcher rows.
     */
    public static EventDispatcher.RowHolder createEveryoneNotifierHolder(ViewGroup parent) {
        return EventDispatcher.createHolder(parent);
    }
}
