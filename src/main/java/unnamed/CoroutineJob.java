/*
 * Extends Gv with cancelWith, which returns a boolean, and getParent, which returns wN.
 */
package unnamed;

public interface CoroutineJob extends Gv {
    boolean cancelWith(Throwable cause);

    wN getParent();
}
