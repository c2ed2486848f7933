package com.syrovio.docs;

import com.syrovio.model.DbMessage;

/**
 * Only a holder for the interfaces below; it declares no members of its own.
 */
public abstract class ActivityLogInteractions {
  /** Controller that wants to observe any message menu requests. */
  public interface MessageInteractions {
    /**
     * Requests the activity log to show the context menu for given DbMessage, which is usually
     * in same collection.
     *
     * @param message DbMessage which was interacted with.
     * @return true if message occurred in same collection & is availiable to the controller,
     * false if the controller needs to handle the menu.
     */
    boolean onRequestMessageMenu(DbMessage message);
  }

  /** Ask the parent to take care of reaction interactions. */
  public interface ReactionInteractionSource {
    /**
     * Registers the controller that this source hands its reaction requests to.
     */
    void setReactionInteractionListener(ReactionInteractions interactions);
  }

  /** Controller that wants to observe any reaction activity. */
  public interface ReactionInteractions {
    /**
     * Requests the activity log to show the reaction menu for the given DbMessage, which is
     * usually all reactions.
     *
     * @param message DbMessage which was interacted with.
     * @return true if the request was handled by a controller, false if the Activity log should
     * handle the request.
     */
    boolean onRequestReactionHistory(DbMessage message, String emoji);

    /**
     * Requests the activity log to handle reaction for the given DbMessage, usually a report
     * of a recent reaction.
     *
     * @param message DbMessage which was interacted with.
     * @return true if the request was handled by a controller, false if the Activity log should
     * handle the request.
     */
    boolean onRequestReactionChange(DbMessage message, String emoji, boolean shouldAddReaction);

    /**
     * Requests to show the full reaction picker for the given DbMessage.
     *
     * @return true if the request was handle by a controller.
     */
    boolean onRequestFullReactionPicker(DbMessage message);
  }
}
