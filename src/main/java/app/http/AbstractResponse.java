/*
 * Base for HTTP responses. Subclasses supply the status text, the body stream and the header value
 * lookup, while the header list and the extra data are shared fields.
 */
package app.http;

import java.io.InputStream;
import java.util.List;

import net.HttpHeaders;

public abstract class AbstractResponse {
    /* 追加的一些信息 */
    public Header extra;
    /* HTTP状态消息 */
    public abstract String getStatusMessage();
    /* HTTP头信息 */
    public List<HttpHeaders.Entry> headers;
    /**
     * 查找头
     */
    public HttpHeaders.Entry findHeader(String name) {
        // Matching is exact and case-sensitive and returns the first matching entry. A null name,
        // a null list or an empty list gives null.
        if (name == null) {
            return null;
        }
        if (headers != null && headers.size() > 0) {
            for (HttpHeaders.Entry header : headers) {
                if (name.equals(header.name)) {
                    return header;
                }
            }
        }
        return null;
    }
    /**
     * 打开数据流
     */
    public abstract InputStream openStream();

    /* 按名称取头的值 */
    public abstract String resolve(String templateUrl,String argVerifyUrl);

}
