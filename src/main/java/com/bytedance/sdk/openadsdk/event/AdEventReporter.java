/*
 * Builds JSON payloads for ad events and queues them as AdEvent objects with the event manager
 * from SdkGlobals. Most public methods pack their arguments (a time, a map, a JSONObject or a
 * string) into a JSONObject under keys taken from decoder helpers, then hand it to sendEvent,
 * which adds the ad's extInfo and eventExtra, creates the event with the ad's eventParam and
 * queues it. reportSimpleEvent does the same with no caller payload. reportTrackEvent,
 * reportAdEvent and reportWithPrice build their own payloads and may also send the ad's tracking
 * or click-tracking URLs through the tracking sender when NetworkUtils reports a network name.
 * reportWithPrice also updates the static AdCache.entries map and can start the one-time immediate
 * reports guarded by ReportManager flags.
 */
package com.bytedance.sdk.openadsdk.event;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.appcompat.widget.j_2;

import cipher.KeyDecoder;

import codec.StringDecoder;

import com.bytedance.JProtect;
import com.bytedance.sdk.openadsdk.TTSecAbs;
import com.bytedance.sdk.openadsdk.core.AdCache;
import com.bytedance.sdk.openadsdk.core.NetworkUtils;
import com.bytedance.sdk.openadsdk.core.ReportManager;
import com.bytedance.sdk.openadsdk.core.ReportSender;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkGlobals;
import com.bytedance.sdk.openadsdk.utils.ContextInfo;
import com.bytedance.sdk.openadsdk.utils.ExtInfoUtils;

import crypt.FieldDecoder;
import crypt.LabelDecoder;

import debug.DebugFlags;

import encoding.NameDecoder;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import literal.ParamDecoder;

import ad.event.AdEvent;

import model.AdEventData;
import model.AdInfo;

import net.UrlUtils;

import org.json.JSONException;
import org.json.JSONObject;

import secure.ValueDecoder;

import text.TextDecoder;

import util.ListUtils;

/**
 * All members are static and the class keeps no fields, so the only shared state it touches lives
 * in SdkGlobals, AdCache, ReportManager and SdkConfig.
 */
public class AdEventReporter {

    /**
     * Does nothing when context is null or the settings turn duration reporting off. The stored
     * number is the current time minus the argument: with a clock of 10,000 ms and a duration
     * argument of 7,500, the payload holds 2,500.
     */
    @JProtect
    @Keep
    public static void reportDuration(Context context, AdInfo adInfo, String adEvent, long duration) {
        if (context == null) {
            return;
        }
        if (!SdkGlobals.getSettings().isDurationEnabled()) {
            return;
        }
        JSONObject value = new JSONObject();
        try {
            // A failed put is only printed, and the event is still sent with whatever the object
            // holds.
            value.put(NameDecoder.decode(""), System.currentTimeMillis() - duration);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The event name is matched by its hash first, then by the decoded name.
        int index = -1;
        // Each case checks the String hash and then confirms the match with equals, so two names
        // that share a hash cannot select the wrong index. A name that matches no case leaves
        // index at -1.
        switch (adEvent.hashCode()) {
            case -1695837674:
                if (adEvent.equals(KeyDecoder.decode(""))) {
                    index = 0;
                }
                break;
            case -1364000502:
                if (adEvent.equals(KeyDecoder.decode(""))) {
                    index = 3;
                }
                break;
            case -764631662:
                if (adEvent.equals(KeyDecoder.decode(""))) {
                    index = 4;
                }
                break;
            case -712491894:
                if (adEvent.equals(KeyDecoder.decode(""))) {
                    index = 2;
                }
                break;
            case 1844104722:
                if (adEvent.equals(KeyDecoder.decode(""))) {
                    index = 1;
                }
                break;
            case 1912999166:
                if (adEvent.equals(KeyDecoder.decode(""))) {
                    index = 5;
                }
                break;
            default:
                break;
        }
        String label;
        // The index picks the label sent with the event. A name that matched no case falls to the
        // default and is still sent, with an empty label, rather than being dropped.
        switch (index) {
            case 0:
                label = KeyDecoder.decode("");
                break;
            case 1:
                label = KeyDecoder.decode("");
                break;
            case 2:
                label = KeyDecoder.decode("");
                break;
            case 3:
                label = KeyDecoder.decode("");
                break;
            case 4:
                label = KeyDecoder.decode("");
                break;
            case 5:
                label = KeyDecoder.decode("");
                break;
            default:
                label = "";
                break;
        }
        sendEvent(context, adInfo, adEvent, label, value);
    }

    /**
     * Sends a fixed event name and label. The payload nests one object holding a decoded string
     * and the integer 0. Build failures are ignored, and the event still goes out through
     * reportJsonEvent.
     */
    public static void reportDefaultEvent(Context context, AdInfo adInfo) {
        JSONObject values = new JSONObject();

        try {
            JSONObject engagement = new JSONObject();
            engagement.putOpt(NameDecoder.decode(""), NameDecoder.decode(""));
            engagement.putOpt(NameDecoder.decode(""), 0);
            values.putOpt(NameDecoder.decode(""), engagement);
        } catch (Exception ex) {
        }

        reportJsonEvent(context, adInfo, NameDecoder.decode(""), NameDecoder.decode(""), values);
    }

    /**
     * Sends the named event with a fixed label and no caller payload. The ad must be non-null,
     * because reportSimpleEvent reads its fields without a check.
     */
    public static void reportByName(Context context, AdInfo adInfo, String adEvent) {
        reportSimpleEvent(context, adInfo, adEvent, UrlUtils.decode(""));
    }

    @JProtect
    @Keep
    public static void reportJsonEvent(Context context, AdInfo adInfo, String adEvent, String adLabel, JSONObject eventData) {
        // A null payload is replaced by an empty object, so sendEvent still attaches the ad fields
        // to a real object instead of passing null on.
        sendEvent(context, adInfo, adEvent, adLabel, eventData == null ? new JSONObject() : eventData);
    }

    /**
     * Uses the global context. The current time is wrapped in an inner object, and that object is
     * stored in the outer payload as a JSON string rather than as a nested object.
     */
    public static void reportSimple(AdInfo adInfo, String adEvent) {
        Context context = SdkGlobals.getContext();
        JSONObject values = new JSONObject();
        JSONObject value = new JSONObject();

        try {
            value.put(ValueDecoder.decode(""), System.currentTimeMillis());
            values.put(ValueDecoder.decode(""), value.toString());
        } catch (Exception ex) {
        }

        String label = StringDecoder.decode("");
        sendEvent(context, adInfo, adEvent, label, values);
    }

    /**
     * Stores the long under a single key with a fixed label, using the global context instead of a
     * caller-supplied one.
     */
    public static void reportLongEvent(AdInfo adInfo, String adEvent, long value) {
        JSONObject values = new JSONObject();
        try {
            values.put(StringDecoder.decode(""), value);
        } catch (Exception ex) {
        }
        sendEvent(SdkGlobals.getContext(), adInfo, adEvent, StringDecoder.decode(""), values);
    }

    /**
     * Same path as reportByName, except that the caller chooses the label.
     */
    public static void reportEventName(Context context, AdInfo adInfo, String adEvent, String adLabel) {
        reportSimpleEvent(context, adInfo, adEvent, adLabel);
    }

    /**
     * The payload carries the duration, the result code and the extra map serialized to a string,
     * so a null map still yields the string "{}". A JSONException skips the remaining fields, but
     * the event is sent anyway.
     */
    public static void reportResult(Context context, AdInfo adInfo, String adEvent, String adLabel, long duration, int resultCode, Map<String, Object> extraData) {
        JSONObject value = new JSONObject();
        JSONObject extra = new JSONObject();
        try {
            value.put(NameDecoder.decode(""), duration);
            value.put(ValueDecoder.decode(""), resultCode);
            if (extraData != null) {
                for (Map.Entry<String, Object> entry : extraData.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }
            value.put(ValueDecoder.decode(""), extra.toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        sendEvent(context, adInfo, adEvent, adLabel, value);
    }

    public static void reportTimedEvent(Context context, AdInfo adInfo, String adEvent, String label, long timestamp, JSONObject extra) {
        // Returns without sending when context or ad is null. If extra is null, extra.toString()
        // throws inside the try, the exception is printed, and the event goes out holding only the
        // timestamp.
        if (context == null || adInfo == null) {
            return;
        }

        JSONObject values = new JSONObject();
        try {
            values.put(ParamDecoder.decode(""), timestamp);
            values.put(j_2.j(""), extra.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        sendEvent(context, adInfo, adEvent, label, values);
    }

    /**
     * Uses the global context. A null or empty map falls back to a plain event with no payload;
     * otherwise the map's entries plus context info are sent as one JSON string.
     */
    @JProtect
    @Keep
    public static void reportMapEvent(AdInfo adInfo, String adEvent, Map<String, Object> reportData) {
        Context context = SdkGlobals.getContext();
        JSONObject value = new JSONObject();

        if (reportData != null && reportData.size() > 0) {
            try {
                JSONObject extra = new JSONObject();
                extra.put(j_2.j(""), ContextInfo.of(context).toString());
                // The remove changes the caller's map, and taking the entry out before the loop
                // keeps it from also being copied into extra.
                Object credentials = reportData.remove(j_2.j(""));
                for (Map.Entry<String, Object> entry : reportData.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }

                // Only a boxed Long passes this test. A value of 5L is written as 5, but an
                // Integer 5 or a String "5" is written as 0.
                if (credentials instanceof Long) {
                    value.put(j_2.j(""), credentials);
                } else {
                    value.put(j_2.j(""), 0);
                }

                value.put(j_2.j(""), extra.toString());
            } catch (Exception ex) {
            }

            // Any exception while building is swallowed, so the event is sent even if value is
            // only partly filled.
            sendEvent(context, adInfo, adEvent, j_2.j(""), value);
        } else {
            reportSimpleEvent(context, adInfo, adEvent, j_2.j(""));
        }
    }

    /**
     * params must be non-null. A null map throws inside the try, that Throwable is swallowed, and
     * an empty payload is sent. Entries are serialized into one string field instead of nested.
     */
    public static void reportMapValues(Context context, AdInfo adInfo, String adEvent, String adLabel, Map<String, Object> params) {
        JSONObject value = new JSONObject();
        JSONObject values = new JSONObject();

        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                value.put(entry.getKey(), entry.getValue());
            }
            values.put(UrlUtils.decode(""), value.toString());
        } catch (Throwable t) {
            t.toString();
        }

        sendEvent(context, adInfo, adEvent, adLabel, values);
    }

    /**
     * A null payload still sends the event, with an empty object, which sendEvent then fills with
     * the ad fields.
     */
    public static void reportJsonExtra(Context context, AdInfo adInfo, String adEvent, String adLabel, JSONObject eventData) {
        JSONObject values = new JSONObject();
        if (eventData != null) {
            try {
                values.put(UrlUtils.decode(""), eventData.toString());
            } catch (Exception ex) {
            }
        }
        sendEvent(context, adInfo, adEvent, adLabel, values);
    }

    /**
     * Same shape as reportMapValues, differing only in the decoder that supplies the wrapper key.
     */
    public static void reportMapPlain(Context context, AdInfo adInfo, String adEvent, String adLabel, Map<String, Object> params) {
        JSONObject value = new JSONObject();
        JSONObject values = new JSONObject();

        try {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                value.put(entry.getKey(), entry.getValue());
            }
            values.put(FieldDecoder.decode(""), value.toString());
        } catch (Throwable t) {
            t.toString();
        }

        sendEvent(context, adInfo, adEvent, adLabel, values);
    }

    /**
     * Same shape as reportMapValues, with the wrapper key taken from KeyDecoder.
     */
    public static void reportMapAlt(Context context, AdInfo adInfo, String adEvent, String adLabel, Map<String, Object> metrics) {
        JSONObject value = new JSONObject();
        JSONObject values = new JSONObject();

        try {
            for (Map.Entry<String, Object> entry : metrics.entrySet()) {
                value.put(entry.getKey(), entry.getValue());
            }
            values.put(KeyDecoder.decode(""), value.toString());
        } catch (Throwable t) {
            t.toString();
        }

        sendEvent(context, adInfo, adEvent, adLabel, values);
    }

    /**
     * Unlike the three methods above, a null map is allowed here and produces the string "{}" in
     * the payload.
     */
    public static void reportMapParam(Context context, AdInfo adInfo, String adEvent, String label, Map<String, Object> metrics) {
        JSONObject value = new JSONObject();
        JSONObject params = new JSONObject();

        try {
            if (metrics != null) {
                for (Map.Entry<String, Object> entry : metrics.entrySet()) {
                    params.put(entry.getKey(), entry.getValue());
                }
            }
            value.put(ParamDecoder.decode(""), params.toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        sendEvent(context, adInfo, adEvent, label, value);
    }

    /**
     * Same as reportMapParam, with the wrapper key taken from TextDecoder. A null map yields "{}".
     */
    public static void reportMapOther(Context context, AdInfo adInfo, String adEvent, String adLabel, Map<String, Object> reportData) {
        JSONObject value = new JSONObject();
        JSONObject metrics = new JSONObject();

        try {
            if (reportData != null) {
                for (Map.Entry<String, Object> entry : reportData.entrySet()) {
                    metrics.put(entry.getKey(), entry.getValue());
                }
            }
            value.put(TextDecoder.decode(""), metrics.toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        sendEvent(context, adInfo, adEvent, adLabel, value);
    }

    /**
     * Same as reportMapParam, but any Exception, not only JSONException, is swallowed silently.
     */
    public static void reportMapOptional(Context context, AdInfo adInfo, String adEvent, String adLabel, Map<String, Object> reportData) {
        JSONObject value = new JSONObject();

        try {
            JSONObject extras = new JSONObject();
            if (reportData != null) {
                for (Map.Entry<String, Object> entry : reportData.entrySet()) {
                    extras.put(entry.getKey(), entry.getValue());
                }
            }

            value.put(j_2.j(""), extras.toString());
        } catch (Exception ex) {
        }

        sendEvent(context, adInfo, adEvent, adLabel, value);
    }

    /**
     * Same as reportMapParam, with the wrapper key taken from NameDecoder.
     */
    public static void reportMapSafe(Context context, AdInfo adInfo, String adEvent, String label, Map<String, Object> metrics) {
        JSONObject value = new JSONObject();

        try {
            JSONObject values = new JSONObject();
            if (metrics != null) {
                for (Map.Entry<String, Object> entry : metrics.entrySet()) {
                    values.put(entry.getKey(), entry.getValue());
                }
            }

            value.put(NameDecoder.decode(""), values.toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        sendEvent(context, adInfo, adEvent, label, value);
    }

    /**
     * Builds and queues the event itself instead of going through sendEvent, so the ad's extInfo
     * and eventExtra are not added. A null ad is tolerated, and the ad is read only in the
     * special-label branch below. trackData is changed in place before its keys are merged into
     * the payload.
     */
    @JProtect
    @Keep
    public static void reportTrackEvent(AdInfo adInfo, String adEvent, String label, String adLabel, long timestamp, long duration, JSONObject trackData) {
        if (trackData != null) {
            JSONObject data = new JSONObject();
            try {
                // When the key is missing, data stays a fresh empty object. A present value that
                // is not valid JSON throws JSONException, which skips the rest of this block,
                // including the special-label handling.
                String key = trackData.optString(FieldDecoder.decode(""), null);
                if (key != null) {
                    data = new JSONObject(key);
                }

                data.put(FieldDecoder.decode(""), ContextInfo.of(SdkGlobals.getContext()).toString());
                trackData.put(FieldDecoder.decode(""), data.toString());
                trackData.put(FieldDecoder.decode(""), label);
                if (FieldDecoder.decode("").equals(adLabel)) {
                    AdCache.record(adInfo);
                    String adId = trackData.optString(FieldDecoder.decode(""));
                    // The integer division drops the milliseconds before the subtraction, and the
                    // difference is then converted through Double to float. For example, a clock
                    // of 125,900 ms gives 125, and a stored value of 100 yields 25.0.
                    float val = Double.valueOf(System.currentTimeMillis() / 1000 - ExtInfoUtils.getTimestamp(adId)).floatValue();
                    // Clamped so that a stored time later than now reports 0 rather than a
                    // negative age.
                    val = val > 0 ? val : 0;
                    trackData.putOpt(FieldDecoder.decode(""), val);
                    // The tracking URLs are sent only when a network name is reported and the ad
                    // exists, so a null ad skips the send but still gets recorded above.
                    if (!TextUtils.isEmpty(NetworkUtils.getNetworkName(SdkGlobals.getContext())) && adInfo != null) {
                        List<String> urls = adInfo.trackUrls;
                        SdkGlobals.getTrackingSender().send(ListUtils.convert(urls, true));
                    }
                }

            } catch (JSONException ex) {
            }
        }

        // A fresh random UUID identifies each queued event, so repeated calls with identical
        // arguments still produce distinct ids.
        String adEventId = UUID.randomUUID().toString();
        JSONObject data = new JSONObject();
        try {
            data.put("", System.currentTimeMillis());
            data.putOpt("tag", label);
            data.putOpt("", adLabel);
            data.putOpt("", adEvent);
            data.putOpt("", timestamp);
            data.putOpt("", "");
            data.putOpt("", duration);
            if (trackData != null) {
                // These keys are copied last, so any trackData key equal to one written above,
                // including "tag", replaces that earlier value.
                for (Iterator<String> keys = trackData.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    data.putOpt(key, trackData.opt(key));
                }
            }
        } catch (Exception ex) {
        }

        // Built with the constructor and the UUID, not with AdEvent.create, so the ad's eventParam
        // is not passed along here.
        AdEvent event = new AdEvent(adEventId, data);
        SdkGlobals.getEventManager().add(event);
        if (DebugFlags.enabled) {
            FieldDecoder.decode("");
            FieldDecoder.decode("");
        }
    }

    /**
     * Returns before doing any work when the ad is null. Otherwise it wraps the string under one
     * key with a fixed label and uses the global context.
     */
    @JProtect
    @Keep
    public static void reportStringEvent(String value, AdInfo adInfo, String adEvent) {
        if (adInfo == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put(FieldDecoder.decode(""), value);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        sendEvent(SdkGlobals.getContext(), adInfo, adEvent, FieldDecoder.decode(""), data);
    }

    /**
     * The string is nested as an object, not serialized. Because putOpt skips null values, a null
     * value leaves an empty inner object. A null ad is dropped later by sendEvent.
     */
    public static void reportStringValue(AdInfo adInfo, String adEvent, String value) {
        JSONObject values = new JSONObject();
        JSONObject data = new JSONObject();

        try {
            data.putOpt(NameDecoder.decode(""), value);
            values.putOpt(NameDecoder.decode(""), data);
        } catch (JSONException ex) {
        }

        sendEvent(SdkGlobals.getContext(), adInfo, adEvent, NameDecoder.decode(""), values);
    }

    /**
     * A non-null payload is sent serialized as a string, and a null payload falls back to
     * reportSimpleEvent. AdCache.record runs afterwards whenever adLabel matches the decoded
     * constant, no matter which branch ran.
     */
    public static void reportJsonPlain(Context context, AdInfo adInfo, String adEvent, String adLabel, JSONObject eventData) {
        if (eventData != null) {
            JSONObject credentials = new JSONObject();
            try {
                credentials.put(LabelDecoder.decode(""), eventData.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            sendEvent(context, adInfo, adEvent, adLabel, credentials);
        } else {
            reportSimpleEvent(context, adInfo, adEvent, adLabel);
        }
        if (LabelDecoder.decode("").equals(adLabel)) {
            AdCache.record(adInfo);
        }
    }

    /**
     * Returns without sending when context or payload is null. The payload is serialized to a
     * string and sent next to the timestamp.
     */
    public static void reportJsonWithTime(Context context, AdInfo adInfo, String adEvent, String adLabel, JSONObject eventData, long timestamp) {
        if (context == null || eventData == null) {
            return;
        }

        JSONObject value = new JSONObject();
        try {
            value.put(j_2.j(""), eventData.toString());
            value.put(j_2.j(""), timestamp);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        sendEvent(context, adInfo, adEvent, adLabel, value);
    }

    /**
     * Falls back to the global context when none is given. The ad must be non-null, because its
     * fields are read inside the try (where only JSONException is caught) and again for
     * AdEvent.create.
     */
    @JProtect
    @Keep
    public static void reportAdEvent(Context context, String tag, AdInfo adInfo, AdEventData eventData, String adLabel, boolean success, Map<String, Object> extraData, int resultCode) {
        if (context == null) {
            context = SdkGlobals.getContext();
        }
        JSONObject extra = null;
        JSONObject data = new JSONObject();
        try {
            if (eventData != null) {
                // The eventData JSON is extended with context info, the success flag and the extra
                // map, and the whole object is then stored as one string field.
                extra = eventData.toJson();
                extra.put(StringDecoder.decode(""), ContextInfo.of(context).toString());
                extra.put(StringDecoder.decode(""), success);
                // Codes outside 1 to 2, such as 0 or 3, leave this field out entirely.
                if (resultCode >= 1 && resultCode <= 2) {
                    extra.put(StringDecoder.decode(""), resultCode);
                }

                if (extraData != null) {
                    // Copied after the fixed fields, so a map key that equals one of them
                    // overwrites it.
                    for (Map.Entry<String, Object> entry : extraData.entrySet()) {
                        extra.put(entry.getKey(), entry.getValue());
                    }
                }

                data.put(StringDecoder.decode(""), extra.toString());
            }

            data.putOpt(j_2.j(""), adInfo.extInfo);
            // The same whole-second age as in reportTrackEvent, clamped at zero. For example, a
            // clock of 125,900 ms and a stored value of 100 give 25.0.
            float val = Double.valueOf(System.currentTimeMillis() / 1000 - ExtInfoUtils.getTimestamp(adInfo.extInfo)).floatValue();
            val = val > 0 ? val : 0;
            data.putOpt(j_2.j(""), Float.valueOf(val));
            data.putOpt(StringDecoder.decode(""), adInfo.eventExtra);

        } catch (JSONException ex) {
        }

        // Argument order differs from sendEvent: adLabel fills the position sendEvent uses for the
        // event name, and tag fills the label position. A JSONException above still lets the event
        // be queued with the fields built so far.
        AdEvent event = AdEvent.create(context, adLabel, tag, adInfo.eventParam, data);
        SdkGlobals.getEventManager().add(event);

        // Tracking URLs are sent only when a network name is reported and tag matches a decoded
        // constant. The matching check at the end records the ad after the event is queued.
        if (!TextUtils.isEmpty(NetworkUtils.getNetworkName(SdkGlobals.getContext())) && StringDecoder.decode("").equals(tag)) {
            List<String> urls = adInfo.trackUrls;
            SdkGlobals.getTrackingSender().send(ListUtils.convert(urls, true));
        }

        if (DebugFlags.enabled) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }

        if (StringDecoder.decode("").equals(tag)) {
            AdCache.record(adInfo);
        }
    }

    /**
     * Returns for a null ad. It then updates the shared AdCache entry, queues a click-style event
     * with price fields, sends the click-tracking URLs and may start the one-time immediate
     * reports.
     */
    @JProtect
    @Keep
    public static void reportWithPrice(Context context, AdInfo adInfo, String tag, Map<String, Object> metrics, Double value) {
        if (adInfo == null) {
            return;
        }
        // Refresh the cached entry for this ad when its tag has changed.
        if (adInfo != null && !TextUtils.isEmpty(adInfo.extInfo)) {
            String jsonInfo = adInfo.extInfo;
            Integer adConfig = ExtInfoUtils.getCacheKey(jsonInfo);
            // A key of 0 skips the cache update entirely.
            if (adConfig.intValue() != 0) {
                AdCache cache = null;
                if (AdCache.entries == null) {
                    // The shared static map is created here on first use if it is still null.
                    AdCache.entries = new ConcurrentHashMap<>();
                }
                if (AdCache.entries.containsKey(adConfig)) {
                    cache = AdCache.entries.get(adConfig);
                }
                // A missing entry gets a fresh AdCache, which is stored in the map only if the
                // check below takes the reset path.
                if (cache == null) {
                    cache = new AdCache();
                }
                String showDriverEcpmFlag = ExtInfoUtils.getCacheTag(jsonInfo);
                // An empty tag, or one that differs from the cached tag, clears the id part, the
                // meta label and both counters before refilling them. The same tag leaves the
                // entry and its counters untouched.
                if (TextUtils.isEmpty(showDriverEcpmFlag) || !showDriverEcpmFlag.equals(cache.tag)) {
                    cache.idPart = "";
                    cache.metaLabel = "";
                    cache.firstCount = 0;
                    cache.secondCount = 0;
                    String showDriverEcpm = ExtInfoUtils.getCacheTag(adInfo.extInfo);
                    // When the tag is empty, cache.tag keeps its previous value, so every later
                    // call with an empty tag takes the reset path again.
                    if (!TextUtils.isEmpty(showDriverEcpm)) {
                        cache.tag = showDriverEcpm;
                    }
                    // The third piece of compositeId becomes idPart when the split yields at least
                    // three pieces; otherwise idPart stays empty.
                    String[] creativeId = adInfo.compositeId.split("");
                    if (creativeId.length >= 3) {
                        cache.idPart = creativeId[2];
                    }
                    if (adInfo.meta != null && !TextUtils.isEmpty(adInfo.meta.label)) {
                        cache.metaLabel = adInfo.meta.label;
                    }
                    AdCache.entries.put(adConfig, cache);
                }
            }
        }

        if (context == null) {
            context = SdkGlobals.getContext();
        }
        JSONObject eventData = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            // The inner object holds the context info, the integer 0 and the caller's metrics
            // (which can overwrite those two), and is stored as one string.
            data.put(KeyDecoder.decode(""), ContextInfo.of(context).toString());
            data.put(KeyDecoder.decode(""), 0);

            if (metrics != null) {
                for (Map.Entry<String, Object> entry : metrics.entrySet()) {
                    data.put(entry.getKey(), entry.getValue());
                }
            }

            eventData.put(KeyDecoder.decode(""), data.toString());
            eventData.putOpt(j_2.j(""), adInfo.extInfo);
            // Whole-second age of the ad, clamped so that it is never negative, as in
            // reportAdEvent.
            float val = Double.valueOf(System.currentTimeMillis() / 1000 - ExtInfoUtils.getTimestamp(adInfo.extInfo)).floatValue();
            val = val > 0 ? val : 0;
            eventData.putOpt(j_2.j(""), Float.valueOf(val));
            eventData.putOpt(j_2.j(""), adInfo.eventExtra);
            String price = adInfo.price;
            if (!TextUtils.isEmpty(price)) {
                if (!TextUtils.isEmpty(price)) {
                    try {
                        // The price string is parsed as a float, scaled by 100,000 and rounded to
                        // an int. For example, "1.5" gives 150000, and an unparsable price writes
                        // 0 instead.
                        int eCPM = Math.round(Float.parseFloat(price) * 100000);
                        eventData.put(j_2.j(""), eCPM);
                    } catch (Throwable throwable) {
                        eventData.put(j_2.j(""), 0);
                        throwable.printStackTrace();
                    }
                }
            }
            if (adInfo.extraParams != null) {
                try {
                    Object bidType = adInfo.extraParams.get(j_2.j(""));
                    // Applies only when the bid-type param parses to 2. A non-numeric value
                    // throws, and the catch below ignores it silently.
                    if (bidType != null && Integer.parseInt(bidType.toString()) == 2) {
                        // The caller's value takes priority over the stored extra param. Either
                        // one is scaled by 100,000 and rounded to a long, so 0.25 gives 25000.
                        if (value != null) {
                            double price2 = value.doubleValue();
                            eventData.put(j_2.j(""), Math.round(price2 * 100000));
                        } else {
                            Object driverEcpm = adInfo.extraParams.get(j_2.j(""));
                            if (driverEcpm != null) {
                                double ecpm = Double.parseDouble(driverEcpm.toString());
                                eventData.put(j_2.j(""), Math.round(ecpm * 100000));
                            }
                        }
                    }
                } catch (Throwable throwable) {
                }
            }
        } catch (JSONException ex) {
        }

        // The event name is the caller's tag, and the label comes from a decoder. Unlike
        // reportAdEvent, the click-tracking URLs below depend only on a network name being
        // reported, not on the tag.
        AdEvent event = AdEvent.create(context, tag, j_2.j(""), adInfo.eventParam, eventData);
        SdkGlobals.getEventManager().add(event);
        if (!TextUtils.isEmpty(NetworkUtils.getNetworkName(SdkGlobals.getContext()))) {
            List<String> clickTrackUrl = adInfo.clickTrackUrls;
            SdkGlobals.getTrackingSender().send(ListUtils.convert(clickTrackUrl, true));
        }

        if (DebugFlags.enabled) {
            j_2.j("");
            j_2.j("");
        }

        // Triggers the one-time immediate security reports.
        if (SdkGlobals.getSettings().isSecReportEnabled() && !TextUtils.isEmpty(NetworkUtils.getNetworkName(SdkGlobals.getContext()))) {
            // Each trigger is guarded by its own reported flag, so it runs once after success. A
            // failing sender call marks the sender unavailable and leaves reported false, so the
            // next call tries again.
            ReportManager reportManager = ReportManager.getInstance();
            ReportSender sender = ReportManager.sender;
            if (sender != null && !sender.reported) {
                try {
                    sender.client.reportNow("");
                    sender.reported = true;
                } catch (Throwable throwable) {
                    sender.available.set(false);
                }
            }
            if (!reportManager.reported) {
                TTSecAbs secAbs = SdkConfig.instance.secAbs;
                // When secAbs is not configured, the flag stays false and the call is attempted
                // again on a later report.
                if (secAbs != null) {
                    secAbs.NM_reportNow("");
                    reportManager.reported = true;
                }
            }
        }
    }

    /**
     * Callers must pass a non-null ad, because its fields are read without a check and the
     * resulting NullPointerException is not caught. The payload holds only extInfo and eventExtra,
     * and putOpt skips either one when it is null.
     */
    @JProtect
    @Keep
    private static void reportSimpleEvent(Context context, AdInfo adInfo, String adEvent, String adLabel) {
        JSONObject values = new JSONObject();
        try {
            values.putOpt(StringDecoder.decode(""), adInfo.extInfo);
            values.putOpt(StringDecoder.decode(""), adInfo.eventExtra);
        } catch (JSONException ex) {
        }

        AdEvent event = AdEvent.create(context, adEvent, adLabel, adInfo.eventParam, values);
        SdkGlobals.getEventManager().add(event);
        if (DebugFlags.enabled) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    /**
     * Shared final step for most reporters. A null ad returns silently and queues nothing.
     */
    @JProtect
    @Keep
    private static void sendEvent(Context context, AdInfo adInfo, String adEvent, String adLabel, JSONObject value) {
        if (adInfo == null) {
            return;
        }

        try {
            // The ad fields are added into the caller's own object, so the payload passed in is
            // changed in place. A null payload is passed on to AdEvent.create as null.
            if (value != null) {
                value.putOpt(UrlUtils.decode(""), adInfo.extInfo);
                value.putOpt(UrlUtils.decode(""), adInfo.eventExtra);
            } else {
                UrlUtils.decode("");
                UrlUtils.decode("");
            }
        } catch (JSONException ex) {
        }

        AdEvent event = AdEvent.create(context, adEvent, adLabel, adInfo.eventParam, value);
        SdkGlobals.getEventManager().add(event);
        if (DebugFlags.enabled) {
            UrlUtils.decode("");
            UrlUtils.decode("");
            UrlUtils.decode("");
            UrlUtils.decode("");
        }
    }
}
