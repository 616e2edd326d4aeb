/*
 * Appends an int and then a string to the caller's builder and returns the builder's full
 * contents.
 */
package app.common;

/**
 * 字符串拼接工具类
 */
public final class StringAppender {

    public static String appendAndGet(StringBuilder sb, int appendStr, String append) {
        sb.append(appendStr);
        sb.append(append);
        return sb.toString();
    }
}
