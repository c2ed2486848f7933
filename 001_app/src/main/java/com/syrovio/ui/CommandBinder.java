/*
 * Fills a user-style row, reusing UserBinder's layout, for the single autocomplete command that
 * notifies everyone.
 */
package com.syrovio.ui;

import android.view.ViewGroup;

import com.google.common.base.Preconditions;
import com.syrovio.core.text.Localization;
import com.syrovio.proto.autocomplete;
import com.syrovio.quip.R;
import com.syrovio.view.Views;

public class CommandBinder {

  public static UserBinder.ViewHolder newView(ViewGroup parent) {
    return UserBinder.newView(parent);
  }

  public static void bindView(UserBinder.ViewHolder vh, autocomplete.Command c) {
    // Any other command fails with IllegalArgumentException, because the text and icon below are
    // fixed.
    Preconditions.checkArgument(c == autocomplete.Command.INSERT_EVERYONE_NOTIFIER);
    BinderUtil.updateText(vh.name, "Everyone");
    BinderUtil.updateText(vh.subtitle, Localization.__("Notify everyone"));
    vh.image.setImageResource(R.drawable.icon_tablerow_action_group_36);
    // Company and external markers belong to user rows and are hidden here.
    vh.company.setVisibility(Views.visible(false));
    vh.external.setVisibility(Views.visible(false));
  }
}
