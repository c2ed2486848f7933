package com.syrovio.quip

import com.syrovio.model.SyncerManager

object RolloutStateManager {

    /**
     * Each rollout state is cached for the life of this object, so later SyncerManager values are
     * not picked up.
     */
    private val rolloutStateMap = hashMapOf<Int, Boolean>()

    @JvmStatic
    fun rolloutNavV3(): Boolean =
        getRolloutState(1068)

    @JvmStatic
    fun rolloutRestrictedFolderListItemRedesign(): Boolean =
        getRolloutState(1332)

    @JvmStatic
    fun rolloutEmojiSkinTone(): Boolean =
        getRolloutState(1366)

    /**
     * Loading the same rollout id will get the previous rollout state from the local map.
     * */
    private fun getRolloutState(rolloutId: Int): Boolean {
        // A stored false is not null, so each id is fetched only once.
        if (rolloutStateMap[rolloutId] == null) {
            rolloutStateMap[rolloutId] =
                SyncerManager.getRollout(rolloutId)
        }
        return rolloutStateMap[rolloutId]!!
    }
}
