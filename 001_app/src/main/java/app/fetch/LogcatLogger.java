package app.fetch;
import com.syrovio.core.util.Protos;

import android.util.Log;

import app.fetch.Logger2;

/**
 * Writes to logcat at one fixed priority. When logging is disabled, create returns a NoOpLogger
 * instead.
 */
class LogcatLogger implements Logger2 {
    private int priority;

    public static Logger2 create(int i) {
        if (Logger2.isLoggingEnabled()) {
            return new LogcatLogger(i);
        }
        return new NoOpLogger();
    }

    @Override
    public void log(String str, String str2, Object obj) {
        // Checking first avoids building the varargs array for filtered messages.
        if (Logger2.isLoggable(str, this.priority)) {
            logArray(str, str2, obj);
        }
    }

    @Override
    public void log(String str, String str2, Object obj, Object obj2, Object obj3) {
        if (Logger2.isLoggable(str, this.priority)) {
            logArray(str, str2, obj, obj2, obj3);
        }
    }

    @Override
    public void log(String str, String str2, Object obj, Object obj2) {
        if (Logger2.isLoggable(str, this.priority)) {
            logArray(str, str2, obj, obj2);
        }
    }

    LogcatLogger(int i) {
        this.priority = i;
    }

    public void logArray(String str, String str2, Object... objArr) {
        if (Logger2.isLoggable(str, this.priority)) {
            for (int i = 0; i < objArr.length; i++) {
                Object obj = objArr[i];
                // e2.g_2 and e2.I_2 arguments are replaced in the caller's array before
                // formatting.
                if (obj instanceof e2.g_2) {
                    objArr[i] = ((e2.g_2) obj).U();
                } else if (obj instanceof e2.I_2) {
                    objArr[i] = Protos.toDebugString((e2.I_2) obj);
                }
            }
            Log.println(this.priority, str, String.format(str2, objArr));
        }
    }
}
