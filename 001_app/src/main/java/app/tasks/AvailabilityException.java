/*
 * Reports which of several queried APIs are available, holding a map from ApiKey to
 * ConnectionResult.
 */
package app.tasks;

import app.collection.CompactMap;
import app.common.ConnectionResult;
import app.internal.ApiKey;
import com.google.common.base.Preconditions;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AvailabilityException extends Exception {

    private final CompactMap availabilityMap;

    public AvailabilityException(CompactMap availabilityMap) {
        this.availabilityMap = availabilityMap;
    }

    public ConnectionResult getAvailability(ApiCompat apiCompat) {
        ApiKey key = apiCompat.getApiKey();
        // Throws IllegalArgumentException when the API's key has no entry, so callers may only ask
        // about APIs that were in the request.
        Preconditions.checkArgument(this.availabilityMap.get(key) != null, "The given API was not part of the availability request.");
        return (ConnectionResult) this.availabilityMap.get(key);
    }

    public final CompactMap getAvailabilityMap() {
        return this.availabilityMap;
    }

    public String getMessage() {
        List<String> arrayList = new ArrayList();
        // Stays true unless some entry succeeded; an empty map therefore yields the "None" prefix
        // followed by nothing.
        boolean noneAvailable = true;
        for (ApiKey name : (Set<ApiKey>) this.availabilityMap.keySet()) {
            ConnectionResult connectionResult = (ConnectionResult) this.availabilityMap.get(name);
            if (connectionResult.isSuccess()) {
                noneAvailable = false;
            }
            String name2 = name.getApiName();
            String valueOf = String.valueOf(connectionResult);
            StringBuilder sb = new StringBuilder((String.valueOf(name2).length() + 2) + valueOf.length());
            sb.append(name2);
            sb.append(": ");
            sb.append(valueOf);
            arrayList.add(sb.toString());
        }
        StringBuilder stringBuilder = new StringBuilder();
        if (noneAvailable) {
            stringBuilder.append("None of the queried APIs are available. ");
        } else {
            stringBuilder.append("Some of the queried APIs are unavailable. ");
        }
        // Entries are joined in the map's key iteration order. For example, with two APIs where
        // only A succeeded, the message reads "Some of the queried APIs are unavailable. A: ...;
        // B: ...".
        stringBuilder.append(TextUtils.join("; ", arrayList));
        return stringBuilder.toString();
    }
}
