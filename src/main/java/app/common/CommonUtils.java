/*
 * Static helpers for ad reporting, coroutine scopes, theme attributes, ROM detection, colors,
 * bundles and quiet closing. The only shared state is the mutable debugMode flag, which decides
 * whether throwIfDebug rethrows. Every ROM check goes through getSystemProperty, which reads
 * android.os.SystemProperties by reflection and falls back to the given default. reportAdEvent
 * maps its slot name through getAdType. createCoroutineScope makes sure the scope's context holds
 * a job, which cancelScope needs.
 */
package app.common;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import functional.BinaryBlock;
import functional.UnaryBlock;

import java.io.Closeable;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.zip.ZipFile;

import coroutines.api.ExecutionContext;
import coroutines.api.Resumable;

import coroutines.core.ContextElement;
import coroutines.core.DefaultScopeJob;
import coroutines.core.ExecutorScope;
import coroutines.core.ScopeJob;

import coroutines.internal.ContextBoundScope;
import coroutines.internal.DispatchedResumer;

import listeners.Analytics;

import graphics.ColorAlpha;

import theme.AttrResolver;

import ads.AdInfo;

import app.supplier.ComponentInstance;
import app.supplier.ValueSupplier;

import lang.EmptyValue;

/**
 * 通用方法集合
 */
public class CommonUtils {

    /**
     * Static and unsynchronized. While false, the default, throwIfDebug drops the exception it is
     * given; while true, it rethrows it.
     */
    public static boolean debugMode;

    // 上下文中没有任务时，为作用域补充一个新任务
    public static ExecutorScope createCoroutineScope(ExecutionContext coroutineContext) {
        // The context is cast to ContextElement to look up the job key, so a context of any other
        // type throws ClassCastException.
        ContextElement element = (ContextElement) coroutineContext;
        if (element.get(ScopeJob.ContextKey.INSTANCE) != null) {
            return new ContextBoundScope(coroutineContext);
        } else {
            // Adding a fresh DefaultScopeJob with no parent makes the scope cancellable; without a
            // job, cancelScope would throw IllegalStateException.
            return new ContextBoundScope(coroutineContext.plus(new DefaultScopeJob(null)));
        }
    }

    /**
     * Maps a slot name to its numeric ad type, for example splash_ad to 3 and rewarded_video to 7.
     * Any unknown name gives 5, and a null name throws NullPointerException from the string
     * switch.
     */
    public static int getAdType(String adSlotType) {
        int adType;
        switch (adSlotType) {
            case "rewarded_video":
                adType = 7;
                break;
            case "banner_ad":
                adType = 1;
                break;
            case "interaction":
                adType = 2;
                break;
            case "splash_ad":
                adType = 3;
                break;
            case "draw_ad":
                adType = 9;
                break;
            case "fullscreen_interstitial_ad":
                adType = 8;
                break;
            default:
                adType = 5;
                break;
        }
        return adType;
    }

    public static void reportAdEvent(int event, String adType, String sessionId, AdInfo ad) {
        // ad must be non-null because its meta is read. The message text is derived from the event
        // code by CommonHelper.describeCode, and the event is handed to the shared EventReporter.
        com.bytedance.sdk.openadsdk.report.model.StatsEvent reportEvent = new com.bytedance.sdk.openadsdk.report.model.StatsEvent<>();
        reportEvent.adType = getAdType(adType);
        reportEvent.sessionId = sessionId;
        reportEvent.meta = com.bytedance.sdk.openadsdk.util.ValueUtils.convert(ad.meta);
        reportEvent.code = event;
        reportEvent.message = CommonHelper.describeCode(event);
        reporting.EventReporter.getInstance().report(reportEvent);
    }


    public static void throwIfDebug(RuntimeException e) {
        if (debugMode) {
            throw e;
        }
    }

    /**
     * Cancels the job of the given scope; throws an [IllegalStateException] if the scope has no job.
     */
    public static void cancelScope(ExecutorScope scope, CancellationException cause, int flag) {
        // Looks up the job in the scope's context; scopes built by createCoroutineScope always
        // have one.
        ScopeJob job = scope.getCoroutineContext().get(ScopeJob.ContextKey.INSTANCE);
        if (job == null) {
            throw new IllegalStateException("Scope cannot be cancelled because it does not have a job: " + scope);
        }
        job.cancel(cause);
    }

    /**
     * 从给定的组件持有者中查找指定类型的组件
     *
     * @param componentHolder 组件持有者
     * @param componentType   要查找的组件类型
     * @return 找到的组件
     * @throws IllegalStateException 如果给定的组件持有者未实现所需的任一接口
     */

    public static <T> T resolveComponent(Object componentHolder, Class<T> componentType) {
        // A ComponentInstance is cast straight to the requested type, so a holder of the wrong
        // type throws ClassCastException.
        if (ComponentInstance.class.isInstance(componentHolder)) {
            return componentType.cast(componentHolder);
        }
        if (ValueSupplier.class.isInstance(componentHolder)) {
            // A ValueSupplier is unwrapped and its value checked again, so nested suppliers are
            // followed until a ComponentInstance appears. A null holder, or a supplier yielding
            // null, reaches the exception branch and fails with NullPointerException on getClass.
            return resolveComponent(((ValueSupplier) componentHolder).get(), componentType);
        }
        throw new IllegalStateException(String.format("Given component holder %s does not implement %s or %s", componentHolder.getClass(),
                ComponentInstance.class, ValueSupplier.class));
    }

    /**
     * 获取与主题相关的属性
     *
     * @param context         上下文
     * @param attr            属性ID
     * @param defaultInt      默认值
     * @return 属性对应的整数值
     */
    public static int getThemeAttrData(Context context, int attr, int defaultInt) {
        // Returns the raw TypedValue.data, whose meaning, such as a color or a dimension, depends
        // on the attribute. The default is used only when the resolver returns null.
        TypedValue value = AttrResolver.resolve(context, attr);
        if (value != null) {
            return value.data;
        }
        return defaultInt;

    }

    /**
     * 获取视图中与主题相关的属性
     *
     * @param view 视图
     * @param attr 属性ID
     * @return 属性对应的整数值
     */
    public static int getViewThemeAttr(View view, int attr) {
        return AttrResolver.resolveRequired(view.getContext(), attr,
                view.getClass().getCanonicalName());
    }

    /**
     * 获取系统属性的值
     *
     * @param propName 属性名
     * @param defValue 默认值
     * @return 系统属性的值
     */
    public static String getSystemProperty(String propName, String defValue) {
        String value = defValue;
        try {
            // SystemProperties is a hidden platform class, so it is reached by reflection. Its get
            // method is static, so the Class object passed as the receiver is ignored. Any failure
            // prints the stack trace and leaves defValue.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class,
                    String.class);
            value = (String) (get.invoke(c, propName, value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 判断颜色是否较亮
     *
     * @param color 颜色值
     * @return true表示颜色较亮，false表示颜色较暗
     */
    public static boolean isLightColor(int color) {
        // Only the exact value 0 counts as transparent. The alpha of every other color is ignored,
        // so 0x00FFFFFF is still judged as white.
        if (color == Color.TRANSPARENT) {
            return false;
        }

        // Reuses a per-thread scratch array shared through ColorAlpha.tempXyz instead of
        // allocating one. If another user has stored an array of a different length there, the
        // check below throws.
        ThreadLocal<double[]> temporaryXyz = ColorAlpha.tempXyz;
        double[] outXyz = temporaryXyz.get();
        if (outXyz == null) {
            outXyz = new double[3];
            temporaryXyz.set(outXyz);
        }

        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);

        if (outXyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }
        // Each channel is converted from sRGB to linear light. The sRGB-to-XYZ matrix then gives
        // X, Y and Z scaled to 0-100.
        double sr = r / 255.0;
        sr = sr < 0.04045 ? sr / 12.92 : Math.pow((sr + 0.055) / 1.055, 2.4);
        double sg = g / 255.0;
        sg = sg < 0.04045 ? sg / 12.92 : Math.pow((sg + 0.055) / 1.055, 2.4);
        double sb = b / 255.0;
        sb = sb < 0.04045 ? sb / 12.92 : Math.pow((sb + 0.055) / 1.055, 2.4);
        outXyz[0] = 100 * (0.4124 * sr + 0.3576 * sg + 0.1805 * sb);
        outXyz[1] = 100 * (0.2126 * sr + 0.7152 * sg + 0.0722 * sb);
        outXyz[2] = 100 * (0.0193 * sr + 0.1192 * sg + 0.9505 * sb);

        // Only Y, the relative luminance, decides. White gives Y = 100 and counts as light, while
        // mid gray 128 gives about 21.6 and counts as dark.
        return outXyz[1] / 100.0 > 0.5;
    }

    /**
     * 判断当前设备是否为 EMUI 系统
     *
     * @return true表示为 EMUI 系统，false表示不是 EMUI 系统
     */
    public static boolean isEmui() {
        // EMUI is detected by a non-empty ro.build.version.emui property.
        return !TextUtils.isEmpty(getSystemProperty("ro.build.version.emui", ""));
    }

    /**
     * 判断当前设备是否为 EMUI 3.0 或 3.1 版本
     *
     * @return true表示当前设备为 EMUI 3.0 或 3.1 版本，false表示不是
     */
    public static boolean isEmotionUi3() {
        // True when EmotionUI_3.0 or EmotionUI_3.1 appears anywhere in the property, or when the
        // property is exactly EmotionUI 3. On a non-EMUI device the string is empty, so the result
        // is false.
        String emuiStr = isEmui() ? getSystemProperty("ro.build.version.emui",
                "") : "";
        if (emuiStr.contains("EmotionUI_3.0")) {
            return true;
        }
        emuiStr = isEmui() ? getSystemProperty("ro.build.version.emui",
                "") : "";
        return ("EmotionUI 3".equals(emuiStr) || emuiStr.contains(
                "EmotionUI_3.1"));
    }

    /**
     * 检查当前设备是否为 Flyme 4.0 及以上版本
     *
     * @return 如果设备为 Flyme 4.0 及以上版本，则返回 true；否则返回 false。
     */
    public static boolean isFlymeAtLeast4() {
        String flymeVersionStr = "";
        // The display id is used only when it contains flyme in any letter case; otherwise the
        // empty string leads straight to false.
        String displayId = (getSystemProperty("ro.build.display.id", ""));
        if (displayId.toLowerCase().contains("flyme")) {
            flymeVersionStr = (getSystemProperty("ro.build.display.id", ""));
        }
        String patternStr = "";
        if (!flymeVersionStr.isEmpty()) {
            if (flymeVersionStr.toLowerCase().contains("os")) {
                patternStr = flymeVersionStr.substring(9, 10);
            } else {
                patternStr = flymeVersionStr.substring(6, 7);
            }
            try {
                int firstInt = Integer.valueOf(patternStr);
                if (firstInt >= 4) {
                    return true;
                } else {
                    return false;
                }
            } catch (NumberFormatException e) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 判断当前设备是否为MIUI系统
     *
     * @return boolean 当前设备是否为MIUI系统的判断结果，如果是MIUI系统则返回true，否则返回false
     */
    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name", ""));
    }

    /**
     * 判断当前设备是否为 MIUI 6 及以上版本
     *
     * @return boolean true表示 MIUI 版本号不低于 6，否则返回 false
     */
    public static boolean isMiuiAtLeast6() {
        String miuiVersionStr = "";
        if (isMiui()) {
            miuiVersionStr = getSystemProperty("ro.miui.ui.version.name", "");
        } else {
            return false;
        }
        if (miuiVersionStr.isEmpty()) {
            return false;
        }
        // Drops the leading character, so V12 yields 12 and passes while V5 yields 5 and fails.
        // Anything non-numeric after the first character returns false.
        String miuiNumVersionStr = miuiVersionStr.substring(1);
        try {
            int miuiNumVersion = Integer.valueOf(miuiNumVersionStr);
            if (miuiNumVersion >= 6) {
                return true;
            } else {
                return false;
            }
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * 将按比例调整透明度后的叠加色合成到底色之上。
     *
     * @param color     底色
     * @param alphaMask 叠加色
     * @param alpha     叠加色透明度的缩放比例（取值范围为 0.0-1.0）
     * @return 合成后的颜色值
     */
    public static int applyAlpha(int color,
                                 int alphaMask, float alpha) {
        // Scales only the overlay's own alpha and then composites it over color. For example, an
        // overlay alpha of 128 with alpha 0.5 becomes 64 before blending.
        return ColorAlpha.composite(ColorAlpha.withAlpha(alphaMask, Math.round(Color.alpha(alphaMask) * alpha)), color);
    }

    // 创建任务并以调度方式启动；启动失败时以异常结果恢复 completion
    public static void startCoroutine(BinaryBlock block, Object receiver, Resumable completion, UnaryBlock onCompletion, int start) {
        try {
            // Wraps the block into a continuation with completion, intercepts it for dispatch and
            // resumes it with EmptyValue as its start value.
            DispatchedResumer.resumeDispatched(Analytics.intercept(Analytics.create(block, receiver, completion)), EmptyValue.INSTANCE, null);
        } catch (Throwable t) {
            // A failure while creating or dispatching is delivered to completion as a failed
            // result instead of being thrown to the caller.
            completion.resumeWith(CommonHelper.failureOf(t));
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getBundleValue(Bundle bundle, String key, Class<T> type, T defaultValue) {
        // A missing key and a stored null both give defaultValue, and isAssignableFrom also
        // accepts subclasses of type. For example, a stored Long read as Long is returned, while
        // the same value read as String throws IllegalStateException naming both types.
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        } else if (type.isAssignableFrom(value.getClass())) {
            return (T) value;
        } else {
            throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key, type.getCanonicalName(), value.getClass().getCanonicalName()));
        }
    }

    public static void putBundleValue(Bundle bundle, Object value) {
        // Always writes under the key value. Double and Long keep their types; everything else,
        // such as an Integer 3, is stored as the string 3, and a null value throws from toString.
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
        } else if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
        } else {
            bundle.putString("value", value.toString());
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            // Only IOException is swallowed; a RuntimeException from close still propagates.
            closeable.close();
        } catch (IOException e) {
            // 异常静默处理
        }
    }

    public static void closeZipQuietly(ZipFile zipFile) {
        if (zipFile == null) return;
        // Same rule as closeQuietly: an IOException from close is swallowed, and a null file does
        // nothing.
        try {
            zipFile.close();
        } catch (IOException e) {
            // 异常静默处理
        }
    }
}
