/*
 * Marker interface with no members; implementing it only tags a type.
 */
package subscribe.ui;

public interface SubscribeEventMarker {
}
