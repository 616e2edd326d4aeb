/*
 * Holds report tuning values as public mutable fields with preset defaults, and parseEventNames
 * fills eventNames from a JSON array and returns the same object for chaining.
 */
package app.report;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ReportConfig {
    public int enableSampling = 1;
    public int reportLevel = 1;
    public int retryCount = 2;
    public int mode = 1;
    public int maxBatchSize = 100;
    public int delayMillis = 0;
    public int threadCount = 2;
    public int sampleRate = 1;
    public int maxRetries = 3;
    public int priority = -1;
    public int cacheStrategy = 2;
    public String endpoint;
    public int uploadType = 1;
    public int timeoutMillis = 1500;
    public int compressLevel = 2;
    public int flushInterval = 0;
    public int maxFileCount = 5;
    public boolean debugEnabled = false;
    /**
     * Null until parseEventNames receives a non-empty array.
     */
    public List<String> eventNames;
    public int offset = 0;
    public int pollMode = 2;
    public int lastVersion = -1;
    public int retryIndex = 0;

    /**
     * A null or empty array leaves eventNames as it was; otherwise a new list replaces it, each
     * element stored through toString, and if reading fails partway the list keeps the elements
     * read so far.
     */
    public ReportConfig parseEventNames(JSONArray jsonArray) {
        if (jsonArray == null || jsonArray.length() == 0) {
            return this;
        }
        eventNames = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                eventNames.add(jsonArray.get(i).toString());
            }
        } catch (Exception e) {
        }
        return this;
    }
}
