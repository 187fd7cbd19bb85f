/*
 * Marker interface extending LiteOrBuilder without declaring any further members.
 */
package unnamed;

public interface ExtensionOrBuilder extends LiteOrBuilder {
}
