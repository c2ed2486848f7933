package com.syrovio.core;

import com.syrovio.model.SyncerManager;
import com.syrovio.proto.api.DeviceVersion;
import com.syrovio.proto.api;

/**
 * The server calls that the older screens make statically; each goes through the API of the
 * signed-in account's syncer.
 */
public final class Api {
    private Api() {
    }

    /** The device version that requests carry, from the signed-in account's API. */
    public static DeviceVersion getDeviceVersion() {
        return SyncerManager.getUnsafe().getUserApi().getDeviceVersion();
    }

    public static void searchAsync(api.SearchRequest.Builder request,
            final Callback<api.SearchResponse> callback) {
        SyncerManager.getUnsafe().getUserApi().searchAsync(request,
                new com.syrovio.core.util.Callback<api.SearchResponse>() {
                    @Override
                    public void onResult(api.SearchResponse result) {
                        callback.onResult(result);
                    }

                    @Override
                    public void onException(Exception ex) {
                        callback.onError(ex);
                    }
                });
    }
}
