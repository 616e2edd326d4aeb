/*
 * Static helpers for an ad SDK integration that share no mutable state, only the auction macro
 * constants. notifyWinUrl and notifyLossUrl read the bidding type and notice URLs from an ad's
 * extra map, substitute the price macros, re-encode the query through encodeUrlParams and pass the
 * result to the SDK event recorder. linkShaderProgram uses compileAndAttachShader and checkGlError
 * to build an OpenGL ES 2.0 program, and toFloatBuffer prepares vertex data for it. The Glide
 * helpers load images into an ImageView with a 300 ms cross-fade and a drawable or color
 * placeholder.
 */
package app.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;

import com.bytedance.sdk.openadsdk.core.DefaultEventRecorder;
import com.bytedance.sdk.openadsdk.core.EventRecorder;
import com.bytedance.sdk.openadsdk.core.SdkGlobals;
import com.bytedance.sdk.openadsdk.core.SdkManager;

import ad.event.AdEvent;

import ads.AdInfo;

import bridge.SdkBridge;

import imageload.cache.CachePolicy;
import imageload.options.DrawableTransitions;
import imageload.transform.ImageTransformation;
import imageload.transition.CrossFadeFactory;

import java.io.Closeable;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import script.ScriptErrors;
import script.ScriptFunction;
import script.UndefinedValue;

import app.ui.util.NullChecks;

import support.CollectionUtils;

public class AdRenderUtils {
    /**
     * Macro placeholders searched for literally in the win (nurl) and loss (lurl) notice URLs;
     * each is swapped in with plain String.replace before the URL is re-encoded.
     */
    public static final String WIN_PRICE = "${AUCTION_BID_TO_WIN}";
    public static final String LOSS_BID_PRICE = "${AUCTION_PRICE}";
    public static final String LOSS_REASON_CODE = "${AUCTION_LOSS}";
    public static final String LOSS_WINNER_PRICE = "${AUCTION_WINNER}";

    /**
     * Returns null while SdkBridge has no delegate; otherwise the delegate must be an SdkManager,
     * since the cast throws ClassCastException for any other type, and the SDK's global context is
     * returned.
     */
    public static Context getAdContext() {
        if (SdkBridge.getInstance().delegate == null) {
            return null;
        }
        Objects.requireNonNull((SdkManager) SdkBridge.getInstance().delegate);
        return SdkGlobals.getContext();
    }

    /**
     * 将url中各参数的值重新进行UTF-8编码
     *
     * @param url 原始url
     * @return encodeUrl 编码后的url，出错时返回原始url
     */
    public static String encodeUrlParams(String url) {
        // Starts as the input so that any exception below returns the url unchanged.
        String encodeUrl = url;
        try {
            // Splits at the first '?' and keeps everything up to and including it. In each
            // '&'-separated pair the name and '=' are kept, and the value after the first '=' goes
            // through URLEncoder, so a?x=1 2&y=c becomes a?x=1+2&y=c, and a value already holding
            // %20 becomes %2520. Without a '?', indexOf gives -1, so the prefix is empty and the
            // whole string is treated as parameters. A pair without '=' is encoded entirely as a
            // value.
            String urlPrefix = url.substring(0, url.indexOf("?") + 1);
            String[] urlArray = url.substring(url.indexOf("?") + 1).split("&");
            StringBuilder sb = new StringBuilder();
            for (String condition : urlArray) {
                sb.append(condition.substring(0, condition.indexOf("=") + 1));
                sb.append(URLEncoder.encode(condition.substring(condition.indexOf("=") + 1), "UTF-8"));
                sb.append("&");
            }
            // Drops the '&' added after the last pair. With an empty url the loop still runs once
            // on an empty pair, so there is always one character to delete.
            sb.delete(sb.length() - 1, sb.length());
            encodeUrl = urlPrefix + sb.toString();
        } catch (Throwable e) {
        }
        return encodeUrl;
    }

    // 竞价类型为 2 时，替换 nurl 中的竞胜价格宏并上报
    public static void notifyWinUrl(AdInfo iAdInfo, Double price){
        // A null ad is ignored. Any failure below is swallowed, so the caller never sees an
        // exception: a non-numeric sdk_bidding_type, a non-string nurl or a recorder that is not a
        // DefaultEventRecorder.
        if (iAdInfo == null){
            return;
        }
        Map<String, Object> extra = iAdInfo.extraInfo;
        try{
            if (extra != null){
                Object biddingType = extra.get("sdk_bidding_type");
                if (biddingType != null){
                    // The type is parsed from the value's text, so both an Integer 2 and a String
                    // "2" qualify; every other type sends nothing.
                    int type = Integer.parseInt(biddingType.toString());
                    if (2 == type){
                        String winNoticeUrl = (String) extra.get("nurl");

                        if (!TextUtils.isEmpty(winNoticeUrl)){
                            if (price != null){
                                // The price text comes from String.valueOf(Double), so 12.5 gives
                                // 12.5 and 3 gives 3.0. A null price leaves the macro in the URL.
                                winNoticeUrl = winNoticeUrl.replace(WIN_PRICE, String.valueOf(price));
                            }
                            EventRecorder<AdEvent> eventRecorder = SdkGlobals.getEventRecorder();
                            // Encoding must run after substitution. URLEncoder would turn the
                            // macro's $, { and } into %24, %7B and %7D, and replace would no
                            // longer find it.
                            winNoticeUrl = encodeUrlParams(winNoticeUrl);
                            ((DefaultEventRecorder) eventRecorder).trackUrl(winNoticeUrl);
                        }

                    }
                }
            }
        }catch (Throwable ignored){
        }
    }

    // 竞价类型为 2 时，替换 lurl 中的竞败价格、原因和胜出方宏并上报
    public static void notifyLossUrl(AdInfo iAdInfo, Double lossPrice, String loseReason, String winner){
        // Works like notifyWinUrl for the lurl entry, with the same type-2 check, re-encoding
        // after substitution and swallowed failures. Each of the three macros is replaced only
        // when its argument is non-null.
        if (iAdInfo == null){
            return;
        }
        Map<String, Object> extra = iAdInfo.extraInfo;
        try{
            if (extra != null){
                Object biddingType = extra.get("sdk_bidding_type");
                if (biddingType != null){
                    int type = Integer.parseInt(biddingType.toString());
                    if (2 == type){
                        String lossNoticeUrl = (String) extra.get("lurl");

                        if (!TextUtils.isEmpty(lossNoticeUrl)){
                            if (lossPrice != null){
                                lossNoticeUrl = lossNoticeUrl.replace(LOSS_BID_PRICE, String.valueOf(lossPrice));
                            }
                            if (loseReason != null){
                                lossNoticeUrl = lossNoticeUrl.replace(LOSS_REASON_CODE, loseReason);
                            }
                            if (winner != null){
                                // The winner macro takes the caller's string as is, while the loss
                                // price goes through String.valueOf like the win price.
                                lossNoticeUrl = lossNoticeUrl.replace(LOSS_WINNER_PRICE, winner);
                            }
                            EventRecorder<AdEvent> eventRecorder = SdkGlobals.getEventRecorder();
                            lossNoticeUrl = encodeUrlParams(lossNoticeUrl);
                            ((DefaultEventRecorder) eventRecorder).trackUrl(lossNoticeUrl);
                        }

                    }
                }
            }
        }catch (Throwable ignored){
        }

    }

    /**
     * Compiles one shader of the given type and attaches it to program. On a failed compile it
     * builds a message from the source and the info log, deletes the shader and throws a
     * RuntimeException, so nothing is attached. Like every GLES20 call, it needs a current GL
     * context on the calling thread.
     */
    public static void compileAndAttachShader(int type, String shaderSource,
                                              int program) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, shaderSource);
        GLES20.glCompileShader(shader);

        final int[] status = {GLES20.GL_FALSE};
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] != GLES20.GL_TRUE) {
            // Only presizes the StringBuilder for the message; the info log is fetched again for
            // the text itself.
            int capacity = LengthUtils.withExtra(shaderSource,
                    String.valueOf(GLES20.glGetShaderInfoLog(shader)).length() + 10);
            String errorMsg = new StringBuilder(capacity).append(shaderSource).append(" : ")
                    .append(GLES20.glGetShaderInfoLog(shader)).toString();
            GLES20.glDeleteShader(shader);
            throw new RuntimeException(errorMsg);
        }

        GLES20.glAttachShader(program, shader);
        // Deleting right after attaching only flags the shader. GL frees it once it is no longer
        // attached, for example when the program is deleted, so the caller is left holding just
        // the program handle.
        GLES20.glDeleteShader(shader);
        checkGlError();
    }

    public static boolean isSdkInitialized() {
        return SdkBridge.getInstance().delegate != null;
    }

    /**
     * Calls glGetError until it returns GL_NO_ERROR, which empties every queued error flag so a
     * later check sees only new errors. Nothing is thrown.
     */
    public static void checkGlError() {
        while (true) {
            int error = GLES20.glGetError();
            if (error == GLES20.GL_NO_ERROR) {
                break;
            }
            String errorMsg = GLU.gluErrorString(error);
            new StringBuilder(String.valueOf(errorMsg).length() + 11).append("glError ").append(errorMsg).toString();
        }
    }

    /**
     * Creates a program, compiles and attaches the vertex shader and then the fragment shader, and
     * links. A failed link deletes the program and throws with its info log. On success the
     * returned handle is ready for glUseProgram, and the caller is responsible for deleting it.
     */
    public static int linkShaderProgram(final String vertexShader,
                                        final String fragmentShader) {
        final int program = GLES20.glCreateProgram();
        checkGlError();

        compileAndAttachShader(GLES20.GL_VERTEX_SHADER, vertexShader, program);
        compileAndAttachShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader,
                program);

        GLES20.glLinkProgram(program);
        int[] linkStatus = {GLES20.GL_FALSE};
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] != GLES20.GL_TRUE) {
            String errorMsg = "Unable to link shader program: \n"
                    + GLES20.glGetProgramInfoLog(program);
            GLES20.glDeleteProgram(program);
            throw new RuntimeException(errorMsg);
        }

        checkGlError();
        return program;
    }

    public static FloatBuffer toFloatBuffer(float[] values) {
        // Allocates 4 bytes per float, so 8 values take a 32-byte direct buffer. Direct memory in
        // native byte order is what GLES20 vertex attribute calls read.
        ByteBuffer buffer = ByteBuffer.allocateDirect(4 * values.length);
        buffer.order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = buffer.asFloatBuffer();
        floatBuffer.put(values);
        // 通过 Buffer 调用 flip，兼容旧版本运行时
        ((Buffer) floatBuffer).flip();
        // After the flip the position is 0 and the limit is the value count, so GL reads from the
        // first value.
        return floatBuffer;
    }


    // 以淡入过渡加载图片，并设置占位图
    public static final void loadImage(ImageView view, String imgUrl, Drawable drawable) {
        // A null view fails this check before any request is made. The placeholder drawable shows
        // until the image arrives, and then the result cross-fades in over 300 ms. Disk caching
        // follows CachePolicy.PRESET and the memory cache stays enabled.
        NullChecks.checkParameter(view, "view");
        RequestBuilder<Drawable> request = Glide.with(view.getContext()).asDrawable().load(imgUrl);
        CrossFadeFactory crossFadeFactory = new CrossFadeFactory(300, true);
        TransitionOptions transitionOptions = new DrawableTransitions();
        transitionOptions.transitionFactory = crossFadeFactory;
        request.transition(transitionOptions).diskCacheStrategy(CachePolicy.PRESET).placeholder(drawable).skipMemoryCache(false).transform(new ImageTransformation(), true).into(view);
    }

    public static final void loadImage(ImageView view, String imgUrl, String colorStr) {
        // Delegates to loadImageWithColor, so colorStr must be a string Color.parseColor accepts,
        // such as #FF336699.
        loadImageWithColor(view, imgUrl, colorStr);
    }

    public static final void loadImageUrl(ImageView view, String imgUrl, String colorStr) {
        // A plain Glide load with no placeholder, transition, cache options or transformation.
        Glide.with(view.getContext()).load(imgUrl).into(view);
    }

    public static final void loadImageWithColor(ImageView view, String imgUrl, String colorStr) {
        NullChecks.checkParameter(view, "view");
        RequestBuilder<Drawable> request = Glide.with(view.getContext()).asDrawable().load(imgUrl);
        CrossFadeFactory crossFadeFactory = new CrossFadeFactory(300, true);
        TransitionOptions transitionOptions = new DrawableTransitions();
        transitionOptions.transitionFactory = crossFadeFactory;
        // The placeholder color is parsed while the request is being built. A color string that
        // Color.parseColor rejects therefore throws, and the image is never loaded.
        request.transition(transitionOptions).diskCacheStrategy(CachePolicy.PRESET).placeholder(new ColorDrawable(Color.parseColor(colorStr))).skipMemoryCache(false).transform(new ImageTransformation(), true).into(view);
    }

    public static Object requireDefined(Object value, ScriptFunction nodeLike) {
        // Rejects both Java null and the script Undefined value with a script TypeError naming the
        // function's owner and method; any other value is returned unchanged.
        if (value == null || UndefinedValue.isUndefined(value)) {
            throw ScriptErrors.typeError("msg.called.null.or.undefined", nodeLike.ownerName, nodeLike.getMethodName());
        } else {
            return value;
        }
    }

    public static int hashLong(long value) {
        // Folds the high 32 bits onto the low 32, the same as Long.hashCode. For 0x100000002 the
        // XOR gives 0x100000003, and the int cast keeps 3.
        return (int)(value ^ value >>> 32);
    }

    public static final <T> Set<T> singletonSet(T element) {
        // Collections.singleton returns an immutable one-element set, so adding to or removing
        // from the result throws UnsupportedOperationException.
        Set set = Collections.singleton(element);
        NullChecks.checkExpression(set, "singleton(element)");
        return set;
    }

    public static final void setVisible(View view, boolean visible) {
        NullChecks.checkParameter(view, "view");
        // Hidden views use GONE rather than INVISIBLE, so they take no layout space.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * With no pending cause, an exception from close propagates. With a cause, the close exception
     * is attached to that cause as suppressed and swallowed, so the original failure keeps
     * priority. A null closeable does nothing.
     */
    public static final void closeAndAddSuppressed(Closeable closeable, Throwable cause) throws IOException {
        if (closeable != null) {
            if (cause == null) {
                closeable.close();
            } else {
                try {
                    closeable.close();
                } catch (Throwable t3) {
                    CollectionUtils.addSuppressed(cause, t3);
                }
            }
        }
    }

}
