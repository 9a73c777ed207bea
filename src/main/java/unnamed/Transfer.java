/*
 * Single-method contract taking a source, offset, sink and count, returning a long.
 */
package unnamed;

public interface Transfer {
    long transfer(Source source, long offset, Sink sink, long count);
}
