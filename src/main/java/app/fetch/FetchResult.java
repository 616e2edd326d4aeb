/*
 * Carries the outcome of one fetch: status code, payload, message and optionally response headers.
 * The three-argument constructor leaves headers null, and neither constructor sets source.
 */
package app.fetch;

import java.util.Map;

public class FetchResult<T> {
    public int code;
    public T data;
    public String message;
    public Map<String, String> headers;
    public FetchSource source;
    public FetchResult(int code, T data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }

    public FetchResult(int code, T data, String message, Map<String, String> headers) {
        this.code = code;
        this.data = data;
        this.message = message;
        this.headers = headers;
    }

}
