/*
 * Marker interface: it adds no members to BaseContract, only a distinct type.
 */
package unnamed;

public interface TextInputSession extends BaseContract {
}
