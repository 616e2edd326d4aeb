/*
 * Network request that fetches an image as bytes and prepares them for the cache. Parsing in a
 * runs under a class-wide lock. GIF bytes are kept as they are; other formats are decoded, shrunk
 * by a power-of-two sample size and then rescaled exactly to fit the requested size, and
 * re-encoded as PNG. In both cases the bytes are saved through ImageCache, and a task is posted
 * that hands them to the ImageResponseListener's deliverBytes before the parsed result is
 * returned. Delivery in c and cancel share listenerLock, so once cancel has cleared the listener,
 * a later c delivers nothing.
 */
package image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import cache.Cache;

import com.bytedance.sdk.component.adnet.core.Request;
import com.bytedance.sdk.component.adnet.core.g_2;

import error.ParseError;

import net.DefaultRetryPolicy;
import net.NetworkResponse;

import toolbox.HttpHeaderParser;

import java.io.ByteArrayOutputStream;

public class ImageRequest extends Request<byte[]> {

    public final Object listenerLock = new Object();

    /**
     * Static, so only one response is decoded at a time across all image requests, which bounds
     * how many decode bitmaps exist at once.
     */
    public static final Object decodeLock = new Object();

    public ResponseListener listener;
    public final Bitmap.Config config;
    public final int requestWidth;
    public final int requestHeight;
    public final ImageView.ScaleType scaleType;

    public ImageRequest(String url, ResponseListener listener, int maxWidth, int maxHeight, ImageView.ScaleType scaleType, Bitmap.Config decodeConfig) {

        super(0, url, listener);
        // Built with the values 1000, 2 and 2f; response caching at the request layer is switched
        // off below, and ImageCache keeps the bytes instead.
        setRetryPolicy(new DefaultRetryPolicy(1000, 2, 2f));

        this.listener = listener;
        config = decodeConfig;
        requestWidth = maxWidth;
        requestHeight = maxHeight;
        this.scaleType = scaleType;
        setShouldCache(false);
    }

    /**
     * Computes one side of the target size and is called once per axis with the arguments swapped;
     * zero means that side is unconstrained. Example with FIT_CENTER, request 200x0 and actual
     * 800x600: the width call returns 200 because the secondary side is 0; the height call has
     * primary 0, so ratio = 200/800 = 0.25 and the result is 600 * 0.25 = 150.
     */
    public static int computeScaledDimension(int requestPrimary, int requestSecondary, int actualPrimary, int actualSecondary, ImageView.ScaleType scaleType) {

        if (requestPrimary == 0 && requestSecondary == 0) {
            return actualPrimary;
        }

        // FIT_XY stretches: each side takes its requested value unless that value is zero.
        if (scaleType == ImageView.ScaleType.FIT_XY) {

            if (requestPrimary == 0) {
                return actualPrimary;
            }

            return requestPrimary;
        }

        if (requestPrimary == 0) {
            double ratio = (double) requestSecondary / (double) actualSecondary;
            return (int) (actualPrimary * ratio);
        }

        if (requestSecondary == 0) {
            return requestPrimary;
        }

        // Both sides requested: ratio is the image's secondary-to-primary aspect. Example with
        // request 200x200 and actual 800x400: ratio = 0.5 and 200 * 0.5 = 100. CENTER_CROP grows
        // the width to 200 / 0.5 = 400 so the image covers the box, while other types keep 200 so
        // it fits inside.
        double ratio = (double) actualSecondary / (double) actualPrimary;
        int resized = requestPrimary;

        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            if ((resized * ratio) < requestSecondary) {
                resized = (int) (requestSecondary / ratio);
            }
        } else {
            if ((resized * ratio) > requestSecondary) {
                resized = (int) (requestSecondary / ratio);
            }
        }

        return resized;
    }

    @Override
    public void cancel() {
        super.cancel();
        // Clearing the listener under the lock pairs with c, which copies it under the same lock,
        // so a c that runs after cancel finds no listener.
        synchronized (listenerLock) {
            listener = null;
        }
    }

    @Override
    public g_2<byte[]> a(NetworkResponse response) {

        synchronized (decodeLock) {
            try {
                return decodeResponse(response);
            } catch (OutOfMemoryError e) {
                // An OutOfMemoryError during decode is turned into a returned ParseError carrying
                // 612 instead of being thrown.
                return new g_2<>(new ParseError(e, 612));
            }
        }
    }

    @Override
    public void c(g_2<byte[]> response) {
        ResponseListener tempListener;
        synchronized (listenerLock) {
            // The listener is read under the lock but called outside it, so a slow listener does
            // not hold up cancel.
            tempListener = listener;
        }
        if (tempListener != null) {
            tempListener.b(response);
        }
    }

    @Override
    public Request.c_2 getPriority() {
        return Request.c_2.LOW;
    }

    public final g_2<byte[]> decodeResponse(NetworkResponse response) {
        byte[] data = response.data;
        final BitmapFactory.Options decodeOptions;
        Bitmap bitmap;
        // GIF: cache the raw bytes
        String cacheKey = ImageCache.getInstance().resolveUrl(getUrl());
        // Bytes shorter than three or not starting with the GIF signature go to the decode path
        // below.
        if (data.length < 3 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F') {
            // continue
        } else {
            try {
                ImageCache imageCache = ImageCache.getInstance();
                synchronized (imageCache) {
                    imageCache.saveGif(cacheKey, data);
                }
                // The posted task reads the listener again when it runs, so a cancel in between
                // skips deliverBytes.
                if (listener != null) {
                    synchronized (listenerLock) {
                        Q.post(new Runnable() {
                            @Override
                            public void run() {
                                ResponseListener currentListener = listener;
                                if (currentListener != null) {
                                    ((ImageResponseListener) currentListener).deliverBytes(getUrl(), data);
                                }
                            }
                        });
                    }
                }
                // Cache headers from the response are attached to the returned result.
                Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
                return new g_2<byte[]>(data, cacheEntry);
            } catch (Exception e) {
                return new g_2<byte[]>(new ParseError(response));
            }
        }

        // Other images: decode, downscale if needed and re-encode as PNG
        if (requestWidth == 0 && requestHeight == 0) {
            // No size requested: decode at full size with the configured pixel format.
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inPreferredConfig = config;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
        } else {
            // If we have to resize this image, first get the natural bounds.
            decodeOptions = new BitmapFactory.Options();
            decodeOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
            int actualWidth = decodeOptions.outWidth;
            int actualHeight = decodeOptions.outHeight;

            // Then compute the dimensions we would ideally like to decode to.
            int desiredWidth = computeScaledDimension(requestWidth, requestHeight, actualWidth, actualHeight, scaleType);
            int desiredHeight = computeScaledDimension(requestHeight, requestWidth, actualHeight, actualWidth, scaleType);

            // Decode to the nearest power of two scaling factor.
            decodeOptions.inJustDecodeBounds = false;

            // The sample size is the largest power of two not above the smaller shrink ratio.
            // Example: actual 800x600 with desired 200x150 gives scale 4, so n goes 1, 2, 4 and
            // stops; a scale of 3 would give 2.
            double scale = Math.min((double) actualWidth / desiredWidth, (double) actualHeight / desiredHeight);
            float n = 1.0f;
            while ((n * 2) <= scale) {
                n *= 2;
            }
            decodeOptions.inSampleSize = (int) n;

            Bitmap tempBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);

            // Power-of-two sampling can leave the bitmap larger than desired, so an exact scaled
            // copy replaces it and the sampled bitmap is recycled.
            if (tempBitmap != null && (tempBitmap.getWidth() > desiredWidth || tempBitmap.getHeight() > desiredHeight)) {
                bitmap = Bitmap.createScaledBitmap(tempBitmap, desiredWidth, desiredHeight, true);
                tempBitmap.recycle();
            } else {
                bitmap = tempBitmap;
            }
        }

        // A null bitmap, from bytes the decoder cannot read, becomes a ParseError.
        if (bitmap == null) {
            return new g_2<byte[]>(new ParseError(response));
        } else {
            ByteArrayOutputStream bos = new ByteArrayOutputStream(bitmap.getByteCount());
            // The cache and the callbacks receive these re-encoded PNG bytes of the resized
            // bitmap, not the downloaded bytes.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            final byte[] png = bos.toByteArray();

            ImageCache imageCache = ImageCache.getInstance();
            synchronized (imageCache) {
                // Because these bytes are not GIF, saveGif also keeps them in memoryCache.
                imageCache.saveGif(cacheKey, png);
            }

            // Same posted delivery as the GIF path, done here while holding listenerLock.
            synchronized (listenerLock) {
                if (listener != null) {
                    Q.post(new Runnable() {
                        @Override
                        public void run() {
                            ResponseListener currentListener = listener;
                            if (currentListener != null) {
                                ((ImageResponseListener) currentListener).deliverBytes(getUrl(), png);
                            }
                        }
                    });
                }
            }
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response);
            return new g_2<byte[]>(png, cacheEntry);
        }
    }

    public interface ResponseListener extends g_2.a_2<byte[]> {
    }
}
