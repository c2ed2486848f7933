/*
 * Wraps a Play services Status in an exception whose message is the code, a colon and the status
 * message; for code 8 with no message that gives "8: ".
 */
package app.tasks;

import com.google.android.gms.common.api.Status;

public class ApiException extends Exception {

    protected final Status status;

    public ApiException(Status status) {
        super(buildMessage(status));
        this.status = status;
    }

    private static String buildMessage(Status status) {
        int statusCode = status.getStatusCode();
        String statusMessage = status.getStatusMessage() != null ? status.getStatusMessage() : "";
        StringBuilder sb = new StringBuilder(String.valueOf(statusMessage).length() + 13);
        sb.append(statusCode);
        sb.append(": ");
        sb.append(statusMessage);
        return sb.toString();
    }
}
