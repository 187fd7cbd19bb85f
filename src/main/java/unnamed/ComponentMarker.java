/*
 * Marker interface extending Component without declaring any members of its own.
 */
package unnamed;

public interface ComponentMarker extends Component {
}
