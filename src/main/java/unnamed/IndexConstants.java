/*
 * Extends Indexed and adds only START_INDEX, which is zero.
 */
package unnamed;

public interface IndexConstants extends Indexed {
    public static final int START_INDEX = 0;
}
