/*
 * Exposes DispatcherHolder.INSTANCE as a constant through an interface field.
 */
package unnamed;

public interface Defaults {
    public static final DispatcherHolder defaults = DispatcherHolder.INSTANCE;
}
