/*
 * Downloads a URL with a plain GET and returns the whole body in memory as a FetchResult. Response
 * headers are read only when the request asks for them. Failures do not throw; they come back as a
 * result with code 0, null data and the exception message.
 */
package app.fetch;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import loader.Fetcher;
import requests.FetchRequest;
import util.CollectionUtils;

public class UrlFetcher implements Fetcher<FetchResult> {


    @Override
    public FetchResult fetch(FetchRequest request) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        ByteArrayOutputStream outputStream = null;
        int code = 0;
        byte[] data = null;
        String message = "";
        Map<String, String> headers = null;
        try {
            URL url = new URL((String) request.url);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            // Both timeouts are 5000 ms, so a stalled host fails after about five seconds in
            // either the connect or the read phase.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.connect();
            // HttpURLConnection throws IOException here for error statuses, so those end in the
            // catch with code 0.
            inputStream = connection.getInputStream();
            byte[] buffer = new byte[1024];
            outputStream = new ByteArrayOutputStream();
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
            }
            // 200 is set whenever the body was read in full, rather than being taken from the
            // connection.
            code = 200;
            data = outputStream.toByteArray();
            if (request.needHeaders) {
                headers = readHeaders(connection);
            }
            message = "success";
        } catch (MalformedURLException e) {
            e.getMessage();
            message = e.getMessage();
        } catch (IOException e) {
            e.getMessage();
            message = e.getMessage();
        } finally {
            CollectionUtils.closeQuietly(inputStream);
            CollectionUtils.closeQuietly(outputStream);
        }
        return new FetchResult(code, data, message, headers);
    }

    /**
     * 读取HTTP响应的头部
     */
    public final Map<String, String> readHeaders(HttpURLConnection connection) {
        // Keeps only the first value for each name. The status line appears under a null key,
        // which HashMap accepts.
        Map<String, String> headers = new HashMap<String, String>();
        Map<String, List<String>> headerFields = connection.getHeaderFields();
        Iterator<String> keys = headerFields.keySet().iterator();
        while (keys.hasNext()) {
            String k = keys.next();
            List<String> v = headerFields.get(k);
            if (v != null && v.size() > 0) {
                headers.put(k, v.get(0));
            }
        }
        return headers;
    }

}
