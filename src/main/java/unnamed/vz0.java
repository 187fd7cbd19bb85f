/*
 * Declares an interface that extends r80 and adds one method, c, which returns an xz0.
 */
package unnamed;

public interface vz0 extends r80 {
    xz0 c();
}
