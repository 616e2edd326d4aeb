/*
 * Holds one shared integer constant, which a static initializer sets to zero.
 */
package app.constants;

public final class Defaults {
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
}
