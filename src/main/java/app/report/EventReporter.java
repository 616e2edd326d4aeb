/*
 * Gathers device, app and network attributes into a JSON object on a single background thread,
 * posts it to a server and passes the parsed reply to the callback, which is always cast to
 * SdkSettings. triggerReport throttles non-immediate calls to one per ten minutes through the
 * static lastReportTime and queues run on the executor. When broadcasts are enabled, a trigger
 * sends action code 1 with its timestamp, and ReportReceiver copies a timestamp from action 1 into
 * lastReportTime. After a reply, verifyAndUpdateState checks a header signature and may switch
 * ReportState between 1 and 2. getInstance keeps one shared instance.
 */
package app.report;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.j_2;
import com.bytedance.sdk.openadsdk.core.l_2;
import com.bytedance.sdk.openadsdk.core.x_2;

import codec.StringCodec;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import helpers.ExtraInfo;
import helpers.UrlUtils;

import async.HttpCallback;
import async.ResponseKeys;
import common.FileNameUtil;
import common.NetworkUtil;
import hash.HashUtil;
import http.Call;
import http.Request;
import ids.IdProvider;
import net.HttpResponse;
import prefs.PrefKeys;
import sdk.SdkContext;
import strings.KeyDecoder;
import strings.PathDecoder;
import util.CollectionUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter implements Runnable {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * reporter.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile EventReporter instance;
    /**
     * Set to x_2.i() when the constructor gets null; every use casts it to SdkSettings inside a
     * catch, so a callback of another type only makes those calls fail silently.
     */
    public final ReportCallback callback;
    public final Context context;
    public final Executor executor;
    /**
     * Static, so all instances share one throttle; holds the millisecond time of the last accepted
     * trigger or a time taken from an action-1 broadcast.
     */
    public static final AtomicLong lastReportTime = new AtomicLong(0L);
    /**
     * Set after the first reply reaches applySettings without throwing; nothing shown resets it.
     */
    public static volatile boolean reportDone = false;
    /**
     * When true, the request body is CollectionUtils.encode(data).toString() rather than the plain
     * JSON text.
     */
    public static boolean encryptEnabled = true;

    // 校验响应头中的签名并更新状态
    public static void verifyAndUpdateState(EventReporter reporter, String raw, Map headers) {
        // Stays 1 when raw is empty, headers is null, a header is missing or unparsable, or the
        // signatures differ.
        int reportState = 1; // 默认状态
        try {
            if (!TextUtils.isEmpty(raw) && headers != null) {
                // A missing header gives Integer.valueOf(null), which throws
                // NumberFormatException; the catch below keeps the default 1.
                int serverState = Integer.valueOf((String) headers.get(UrlUtils.decode("")));
                long timestamp = Long.valueOf((String) headers.get(UrlUtils.decode("")));
                String serverSign = (String) headers.get(UrlUtils.decode(""));
                // Example: raw "abc", state 2 and timestamp 1700000000 hash the string
                // "abc21700000000", and the result is compared with the header case-insensitively.
                String clientSign = HashUtil.hash(raw + serverState + timestamp);
                if (clientSign != null && clientSign.equalsIgnoreCase(serverSign)) {
                    reportState = serverState;
                }
            }
        } catch (Throwable ignored) {
        }

        // 更新状态
        boolean stateChanged = false;
        // A validly signed state other than 1 or 2 is ignored.
        if (reportState == 1 || reportState == 2) {
            try {
                // stateChanged becomes true only when the stored value really differs, so repeated
                // identical replies trigger no notifications.
                if (ReportState.state.get() != reportState) {
                    ReportState.state.set(reportState);
                    stateChanged = true;
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        // 状态变化后处理
        if (stateChanged) {
            // 状态为 1：清空缓存的实例
            if (ReportState.isEnabled()) {
                x_2.a = null;
                x_2.e = null;
                x_2.f = null;
            } else {
                // 否则依次通知各实例
                try {
                    // Each getter is called twice, once for the null check and once for the call.
                    if (x_2.d() != null) {
                        x_2.d().c();
                    }
                    if (x_2.f() != null) {
                        x_2.f().c();
                    }
                    if (x_2.e() != null) {
                        x_2.e().c();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                // Separate try blocks keep a failure in an earlier group from skipping the h() and
                // j() notifications.
                try {
                    if (x_2.h() != null) {
                        x_2.h().b();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
                try {
                    if (x_2.j() != null) {
                        x_2.j().b();
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
    }


    public void triggerReport(boolean immediate) {
        try {
            // Without a value from j_2.p.i() nothing is sent and lastReportTime stays unchanged.
            if (TextUtils.isEmpty(j_2.p.i())) {
                return;
            }
            long now = System.currentTimeMillis();
            // Example: last 1,000,000 and now 1,300,000 give 300,000, below 600,000, so a
            // non-immediate call returns; an immediate one continues.
            if (!immediate && now - lastReportTime.get() < 600000L) return;
            // Stored before the work is queued, so a fetch that later fails still blocks
            // non-immediate triggers for ten minutes.
            lastReportTime.set(now);

            if (CollectionUtils.isBroadcastEnabled() && now > 0 && x_2.a() != null) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(StringCodec.decode(""));
                    intent.putExtra(StringCodec.decode(""), 1);
                    intent.putExtra(StringCodec.decode(""), now);
                    // Limits delivery to this app's own package.
                    intent.setPackage(x_2.a().getPackageName());
                    x_2.a().sendBroadcast(intent);
                } catch (Throwable ignored) {
                }
            }

            // The single-thread executor runs queued reports one at a time; run only builds and
            // enqueues the request, and the reply arrives later on HttpCallback.
            executor.execute(this);
        } catch (Throwable ignored) {
            StringCodec.decode("");
            StringCodec.decode("");
        }
    }

    @Override
    public void run() {
        // With no network the callback hears of the failure at once and no request is built.
        if (!NetworkUtil.isAvailable(context)) {
            try {
                ((SdkSettings) callback).onFetchFailed();
            } catch (Throwable ignored) {
            }
            return;
        }

        j_2 config = j_2.p;
        // Checked again because run is public and may also be called directly, not only through
        // triggerReport.
        if (TextUtils.isEmpty(config.i())) {
            return;
        }
        UrlUtils.decode("");
        UrlUtils.decode("");

        JSONObject data = new JSONObject();


        // Called before the try, so it acts on the empty object before any field is added.
        com.bytedance.sdk.openadsdk.l.b_2.n(data, true);
        // All fields share this one try; the first exception skips the remaining fields and the
        // partly filled object is still sent.
        try {
            int appVersionCode = config.m();
            KeyDecoder.decode("");
            KeyDecoder.decode("");
            x_2.i().load();

            data.put(KeyDecoder.decode(""), Build.MODEL);

            String timeZoneKey = KeyDecoder.decode("");
            String timeZoneId;
            // Falls back to an empty time zone ID if the lookup throws.
            try {
                timeZoneId = TimeZone.getDefault().getID();
            } catch (Exception e) {
                e.toString();
                timeZoneId = "";
            }
            data.put(timeZoneKey, timeZoneId);

            SdkSettings settings = x_2.i();
            // Optional fields are added only when settings.isFieldEnabled accepts their key.
            if (settings.isFieldEnabled(KeyDecoder.decode(""))) {
                data.put(KeyDecoder.decode(""), IdProvider.getInstance().getId());
            }

            data.put(KeyDecoder.decode(""), appVersionCode);

            data.put(KeyDecoder.decode(""), config.l());

            data.put(KeyDecoder.decode(""), config.s());

            KeyDecoder.decode("");
            KeyDecoder.decode("");
            config.l();

            if (settings.isFieldEnabled(KeyDecoder.decode(""))) {
                data.put(KeyDecoder.decode(""), ExtraInfo.get());
            }

            data.put(KeyDecoder.decode(""), NetworkUtil.getInfo(context));

            data.put(KeyDecoder.decode(""), 1);

            data.put(KeyDecoder.decode(""), 1);

            data.put(KeyDecoder.decode(""), String.valueOf(Build.VERSION.RELEASE));

            data.put(KeyDecoder.decode(""), KeyDecoder.decode(""));


            data.put(KeyDecoder.decode(""), l_2.a());


            data.put(KeyDecoder.decode(""), com.bytedance.sdk.openadsdk.l.b_2.N());

            data.put(KeyDecoder.decode(""), com.bytedance.sdk.openadsdk.l.b_2.w());
            com.bytedance.sdk.openadsdk.l.b_2.w();

            boolean flag = com.bytedance.sdk.openadsdk.l.b_2.u();
            KeyDecoder.decode("");
            KeyDecoder.decode("");
            // Boolean encoded as 1 for true and 2 for false.
            data.put(KeyDecoder.decode(""), flag ? 1 : 2);

            data.put(KeyDecoder.decode(""), com.bytedance.sdk.openadsdk.l.b_2.z());

            data.put(KeyDecoder.decode(""), Build.MANUFACTURER);

            data.put(KeyDecoder.decode(""), l_2.e(context));

            if (config.i() != null) {
                data.put(KeyDecoder.decode(""), config.i());
            }

            // Seconds since the epoch, not milliseconds.
            long nowSec = System.currentTimeMillis() / 1000;
            data.put(KeyDecoder.decode(""), nowSec);

            // Example: identifier "abc" and nowSec 1700000000 give "abc1700000000" followed by a
            // decoded constant; a null identifier gives "".
            String signBase = config.i() != null
                    ? config.i() + nowSec + KeyDecoder.decode("")
                    : "";
            data.put(KeyDecoder.decode(""), FileNameUtil.encode(signBase));

            // Empty string when context is null or nothing is stored.
            data.put(KeyDecoder.decode(""), readStoredId(context));

            String storedValueKey = KeyDecoder.decode("");
            // -2 when context is null or neither probed key exists; otherwise the third key's
            // value, or -1 if that key is absent.
            int storedValue = -2;
            if (context != null) {
                SharedPreferences sp3 = PreferenceManager.getDefaultSharedPreferences(context);
                int savedValue = sp3.getInt(PrefKeys.decode(""), Integer.MIN_VALUE);
                int savedValue2 = sp3.getInt(PrefKeys.decode(""), Integer.MIN_VALUE);
                // Integer.MIN_VALUE serves as the "missing" sentinel, so a key stored with exactly
                // that value counts as absent.
                boolean hasSaved = savedValue != Integer.MIN_VALUE || savedValue2 != Integer.MIN_VALUE;
                if (hasSaved) {
                    storedValue = PreferenceManager.getDefaultSharedPreferences(context).getInt(PrefKeys.decode(""), -1);
                }
            }
            data.put(storedValueKey, storedValue);


            data.put(KeyDecoder.decode(""), com.bytedance.sdk.openadsdk.core.e_2.a(x_2.a()).f("", -1));


            data.put(KeyDecoder.decode(""), com.bytedance.sdk.openadsdk.l.e_2.c());

            data.put(KeyDecoder.decode(""), KeyDecoder.decode(""));
        } catch (Exception e) {
        }

        // Built after the try, so the request goes out even when field collection stopped early.
        Request request = SdkContext.getInstance().network.newRequest();
        request.url = com.bytedance.sdk.openadsdk.l.b_2.F(UrlUtils.decode(""));
        String headerKey = UrlUtils.decode("");
        String headerValue = com.bytedance.sdk.openadsdk.l.b_2.p();
        request.headers.put(headerKey, headerValue);
        request.setBody((encryptEnabled ? CollectionUtils.encode(data) : data).toString());
        request.enqueue(new HttpCallback(1) {
            @Override
            public void onResponse(Call call, HttpResponse response) {
                // Anything other than a successful reply with a non-empty body falls through to
                // onFetchFailed below.
                if (response.success && !TextUtils.isEmpty(response.body)) {
                    String decodedData = null;
                    JSONObject responseData;
                    try {
                        responseData = new JSONObject(response.body);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Unparsable JSON leaves responseData null, which also leads to
                        // onFetchFailed.
                        responseData = null;
                    }

                    if (responseData != null) {
                        // A reply whose code field is 3 is wrapped: its inner string is decoded
                        // and, when non-empty, parsed in place of the outer object.
                        if (responseData.optInt(ResponseKeys.decode(""), -1) == 3) {
                            decodedData = CollectionUtils.decode(responseData.optString(ResponseKeys.decode("")));
                            if (!TextUtils.isEmpty(decodedData)) {
                                try {
                                    responseData = new JSONObject(decodedData);
                                } catch (Throwable t) {
                                    ResponseKeys.decode("");
                                    ResponseKeys.decode("");
                                }
                            }
                        }

                        try {
                            // decodedData stays null for unwrapped replies, so only wrapped
                            // replies can move the state away from 1.
                            verifyAndUpdateState(EventReporter.this, decodedData, response.headers);
                        } catch (Throwable ignored) {

                        }

                        try {
                            ((SdkSettings) callback).applySettings(responseData);
                            if (!reportDone) {
                                reportDone = true;
                            }
                        } catch (Throwable ignored) {
                        }

                        // 发送广播通知响应已处理
                        if (CollectionUtils.isBroadcastEnabled() && x_2.a() != null) {
                            try {
                                Intent doneIntent = new Intent();
                                doneIntent.setAction(StringCodec.decode(""));
                                doneIntent.putExtra(StringCodec.decode(""), 2);
                                doneIntent.setPackage(x_2.a().getPackageName());
                                x_2.a().sendBroadcast(doneIntent);
                            } catch (Throwable ignored) {
                            }
                        }
                        // Returning here skips the onFetchFailed call that follows.
                        return;
                    }
                }
                try {
                    ((SdkSettings) callback).onFetchFailed();
                } catch (Throwable ignored) {
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                try {
                    ((SdkSettings) callback).onFetchFailed();
                } catch (Throwable ignored) {
                }
            }
        });
    }

    public EventReporter(ReportCallback callback) {
        this.callback = (callback == null) ? x_2.i() : callback;
        this.context = x_2.a();
        // One thread per instance, which keeps each instance's reports in order.
        this.executor = Executors.newSingleThreadExecutor();

        // 注册广播接收器
        if (CollectionUtils.isBroadcastEnabled()) {
            try {
                IntentFilter filter = new IntentFilter(PathDecoder.decode(""));
                // On API 33 and later the receiver is registered as non-exported, so broadcasts
                // from other apps are not delivered to it.
                if (Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver(new ReportReceiver(), filter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    context.registerReceiver(new ReportReceiver(), filter);
                }
            } catch (Throwable ignored) {
            }
        }
    }


    /**
     * Inner class, so it can reach the enclosing reporter's callback.
     */
    public class ReportReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            // Action 1 copies a positive timestamp into lastReportTime so the ten-minute throttle
            // counts that report; action 2 calls onFetchFailed; -1 or other values do nothing.
            int action = intent.getIntExtra(KeyDecoder.decode(""), -1);
            if (action == 1) {
                long reportTime = intent.getLongExtra(KeyDecoder.decode(""), -1L);
                if (reportTime > 0) {
                    lastReportTime.set(reportTime);
                }
            } else if (action == 2) {
                try {
                    if (callback != null) {
                        ((SdkSettings) callback).onFetchFailed();
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }


    /**
     * The callback only matters on the first call; later arguments are ignored once the instance
     * exists.
     */
    public static EventReporter getInstance(ReportCallback callback) {
        if (instance == null) {
            synchronized (EventReporter.class) {
                if (instance == null) {
                    instance = new EventReporter(callback);
                }
            }
        }
        return instance;
    }

    public static void clearOldPreferences() {
        try {
            Context context = x_2.a();
            File dataDir;
            // From API 24 the data directory comes from getDataDir; earlier versions go up two
            // levels from a database path to reach it.
            if (Build.VERSION.SDK_INT >= 24) {
                dataDir = new File(context.getDataDir(), PathDecoder.decode(""));
            } else {
                File internalDir = context.getDatabasePath(PathDecoder.decode(""));
                dataDir = new File(internalDir.getParentFile().getParentFile(), PathDecoder.decode(""));
            }
            File prefsDir = new File(dataDir, PathDecoder.decode(""));
            if (!prefsDir.exists()) {
                return;
            }
            // Only a regular file is handled, and its name, with a decoded substring removed, is
            // used as the preferences name.
            if (prefsDir.isFile()) {
                String name = prefsDir.getName();
                name = name.replace(PathDecoder.decode(""), "");
                // API 24 and later delete the preferences through the platform; older versions
                // clear them and pass the file to a_2.b.
                if (Build.VERSION.SDK_INT >= 24) {
                    context.deleteSharedPreferences(name);
                } else {
                    SharedPreferences sp = context.getSharedPreferences(name, 0);
                    sp.edit().clear().apply();
                    com.bytedance.sdk.component.utils.a_2.b(prefsDir);
                }
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Reads SdkSettings.STORED_ID_KEY from the default preferences and returns "" when the context
     * is null or no value is stored.
     */
    public static String readStoredId(Context context) {
        if (context != null) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(SdkSettings.STORED_ID_KEY, "");
        }
        return "";
    }
}
