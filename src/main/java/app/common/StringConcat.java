/*
 * Joins two values as text, writing each null as "null".
 */
package app.common;

public class StringConcat {
    public static String concat(Object first, Object second) {
        return String.valueOf(first) + second;
    }
}
