/*
 * Marker interface whose type parameter must be the implementing type itself.
 */
package app.base;

public interface SelfBounded<T extends SelfBounded<T>> {}
