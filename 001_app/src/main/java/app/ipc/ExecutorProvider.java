/*
 * Gives callers one static ExecutorFactory through getFactory, which starts as a
 * DefaultExecutorFactory instance.
 */
package app.ipc;

/**
 * Holds the executor factory in use.
 */
public abstract class ExecutorProvider {

    private static final ExecutorFactory defaultFactory = new DefaultExecutorFactory();
    private static volatile ExecutorFactory factory = defaultFactory;

    public static ExecutorFactory getFactory() {
        return factory;
    }
}
