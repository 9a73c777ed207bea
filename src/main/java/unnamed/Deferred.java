/*
 * Marker2 subtype whose only member returns a value as Object.
 */
package unnamed;

public interface Deferred extends Marker2 {
    Object get();
}
