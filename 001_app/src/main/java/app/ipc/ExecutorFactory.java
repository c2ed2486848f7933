/*
 * Builds an ExecutorService from a thread count, a ThreadFactory and an int policy.
 */
package app.ipc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

/**
 * Factory for creating executor services.
 */
public interface ExecutorFactory {
    ExecutorService newExecutor(int threadCount, ThreadFactory factory, int policy);
}
