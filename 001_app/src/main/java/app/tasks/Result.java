/*
 * Anything carrying an outcome exposes it as a Play services Status.
 */
package app.tasks;

import com.google.android.gms.common.api.Status;

public interface Result {
    Status getStatus();
}
