/*
 * Holds a singleton instance and one shared ExecutorDispatcher built over
 * DefaultExecutor.INSTANCE.
 */
package unnamed;

public final class DispatcherHolder {
    public static final DispatcherHolder INSTANCE = new DispatcherHolder();
    public static final ExecutorDispatcher DISPATCHER = new ExecutorDispatcher(DefaultExecutor.INSTANCE);
}
