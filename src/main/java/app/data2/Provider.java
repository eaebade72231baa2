/*
 * Supplies a value of type T each time provide is called.
 */
package app.data2;

public interface Provider<T> {
  T provide();
}
