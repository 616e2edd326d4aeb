/*
 * Wraps a ClientResponse as an AbstractResponse. The constructor copies its headers into the
 * shared list once, in order, so later lookups never touch the client response. The body stream
 * and status code are still read from it on demand. resolve looks up values by header name through
 * findHeader, and getStatusMessage maps common status codes to their standard reason phrases.
 */
package app.http;

import java.io.InputStream;
import java.util.ArrayList;

import client.ClientResponse;
import client.HeaderList;

import net.HttpHeaders;

public class HttpResponse extends AbstractResponse {
    public ClientResponse response;

    public HttpResponse(ClientResponse response, Header extra) {
        this.response = response;
        this.headers = new ArrayList<HttpHeaders.Entry>();
        HeaderList hs = response.headers;
        // A null header list leaves headers empty rather than null, so findHeader sees an empty
        // list.
        if (hs != null) {
            for (int i = 0; i < hs.size(); i++) {
                headers.add(new HttpHeaders.Entry(hs.name(i), hs.value(i)));
            }
        }
        this.extra = extra;
    }

    @Override
    public String resolve(String templateUrl,String argVerifyUrl) {
        // The first argument is matched as a header name. With a header Content-Type: image/png,
        // resolve("Content-Type", x) returns image/png, and a missing name returns null.
        if (findHeader(templateUrl) != null) {
            return findHeader(templateUrl).value;
        }
        return null;
    }

    @Override
    public InputStream openStream() {
        // Returns the body's byte stream directly, with no buffering added here.
        return response.body.byteStream();
    }

    @Override
    public String getStatusMessage() {
        // Codes that are not listed, such as 100, 307 or 429, match no case and return this empty
        // string.
        String statusMessage = "";
        switch (response.code) {
            // Success codes 200 through 206 are all covered.
            case 200:
                statusMessage = "OK";
                break;
            case 201:
                statusMessage = "Created";
                break;
            case 202:
                statusMessage = "Accepted";
                break;
            case 203:
                statusMessage = "Non-Authoritative";
                break;
            case 204:
                statusMessage = "No Content";
                break;
            case 205:
                statusMessage = "Reset Content";
                break;
            case 206:
                statusMessage = "Partial Content";
                break;
            // Redirection codes stop at 305; 307 and 308 have no entry.
            case 300:
                statusMessage = "Multiple Choices";
                break;
            case 301:
                statusMessage = "Moved Permanently";
                break;
            case 302:
                statusMessage = "Found";
                break;
            case 303:
                statusMessage = "See Other";
                break;
            case 304:
                statusMessage = "Not Modified";
                break;
            case 305:
                statusMessage = "Use Proxy";
                break;
            // Client errors run from 400 through 415 without gaps; 416 and higher get the empty
            // string.
            case 400:
                statusMessage = "Bad Request";
                break;
            case 401:
                statusMessage = "Unauthorized";
                break;
            case 402:
                statusMessage = "Payment Required";
                break;
            case 403:
                statusMessage = "Forbidden";
                break;
            case 404:
                statusMessage = "Not Found";
                break;
            case 405:
                statusMessage = "Method Not Allowed";
                break;
            case 406:
                statusMessage = "Not Acceptable";
                break;
            case 407:
                statusMessage = "Proxy Authentication Required";
                break;
            case 408:
                statusMessage = "Request Time-Out";
                break;
            case 409:
                statusMessage = "Conflict";
                break;
            case 410:
                statusMessage = "Gone";
                break;
            case 411:
                statusMessage = "Length Required";
                break;
            case 412:
                statusMessage = "Precondition Failed";
                break;
            case 413:
                statusMessage = "Request Entity Too Large";
                break;
            case 414:
                statusMessage = "Request-URI Too Large";
                break;
            case 415:
                statusMessage = "Unsupported Media Type";
                break;
            // Server errors 500 through 505 complete the table.
            case 500:
                statusMessage = "Internal Server Error";
                break;
            case 501:
                statusMessage = "Not Implemented";
                break;
            case 502:
                statusMessage = "Bad Gateway";
                break;
            case 503:
                statusMessage = "Service Unavailable";
                break;
            case 504:
                statusMessage = "Gateway Timeout";
                break;
            case 505:
                statusMessage = "HTTP Version Not Supported";
                break;
        }
        return statusMessage;
    }
}
