/*
 * A named group of string key-value pairs, held as a response's extra data.
 */
package app.http;

import java.util.Map;

/**
 * 头
 */
public class Header {
    public String name;
    public Map<String, String> values;
}
