/*
 * Serves WebView requests from local files where it can: template resources whose file MD5 matches
 * the template record, and cached image files. Both shouldInterceptRequest overloads route through
 * loadCachedResource. Each lookup is timed, and for HTML or JS URLs the load is reported to the
 * tracker's resource tracker. A null result or any throwable falls back to the base client's
 * default handling.
 */
package ad.render;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import ad.event.AdTracker;
import app.template.TemplateCache;
import app.template.TemplateManager;
import app.template.data.TemplateData;
import image.loader.ImageCache;
import model.AdInfo;
import model.ImageInfo;
import resource.ResourceTypeUtil;
import tools.FileNameUtil;
import web.BaseWebViewClient;

import java.io.File;
import java.io.FileInputStream;

public class CachedResourceWebClient extends BaseWebViewClient {

    public AdInfo adSlot;

    public CachedResourceWebClient(Context context, com.bytedance.sdk.openadsdk.core.z_2 adBase, AdInfo adSlot, AdTracker adTracker) {
        // Passes adSlot.clientData to the base client, so adSlot must be non-null; it is kept for
        // matching image URLs.
        super(context, adBase, adSlot.clientData, adTracker);
        this.adSlot = adSlot;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView webView, WebResourceRequest webResourceRequest) {
        // Converts the request to its URL string so both API paths share one lookup; any failure
        // falls back to super.
        try {
            String url = webResourceRequest.getUrl().toString();
            return shouldInterceptRequest(webView, url);
        } catch (Throwable e) {
        }
        return super.shouldInterceptRequest(webView, webResourceRequest);
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
    }

    @Override
    public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
        // Clears the inherited pageFinished flag before the base class handles the new page.
        pageFinished = false;
        super.onPageStarted(webView, s, bitmap);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        try {
            long start = System.currentTimeMillis();
            final WebResourceResponse resourceResponse = loadCachedResource(url);
            long end = System.currentTimeMillis();

            // Source 1 means the cache served the URL and 2 means it falls through; start and end
            // cover only the cache lookup.
            int source = resourceResponse != null ? 1 : 2;
            // CSS, images and other types are not reported, and nothing is reported when no
            // tracker is set.
            if (tracker != null && tracker.resourceTracker != null) {
                ResourceTypeUtil.ResourceType urlType = ResourceTypeUtil.getType(url);
                if (urlType == ResourceTypeUtil.ResourceType.HTML) {
                    tracker.resourceTracker.onHtmlLoaded(url, start, end, source);
                } else if (urlType == ResourceTypeUtil.ResourceType.JS) {
                    tracker.resourceTracker.onJsLoaded(url, start, end, source);
                }
            }
            if (resourceResponse != null) {
                return resourceResponse;
            }
        } catch (Throwable e) {
        }
        return super.shouldInterceptRequest(webView, url);
    }

    /**
     * 加载缓存资源
     */
    public final WebResourceResponse loadCachedResource(String url) {
        // An empty or null URL returns null, which makes the caller use default loading.
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        ResourceTypeUtil.ResourceType urlType = ResourceTypeUtil.getType(url);
        ImageInfo imageMi = null;
        boolean isImageUrl = urlType == ResourceTypeUtil.ResourceType.IMAGE;
        // Non-image URLs are compared with the ad's image URLs after a leading https is rewritten
        // to http on both sides, so an https request matches an http-listed image and is then
        // served from the image cache.
        if (!isImageUrl) {
            for (ImageInfo mi : adSlot.images) {
                if (!TextUtils.isEmpty(mi.url) && !TextUtils.isEmpty(url)) {
                    String mUrl = mi.url;
                    if (mUrl.startsWith("https")){
                        mUrl = mUrl.replaceFirst("https", "http");
                    }
                    String requestUrl = url.startsWith("https") ? url.replaceFirst("https", "http") : url;
                    if (requestUrl.equals(mUrl)) {
                        imageMi = mi;
                        break;
                    }
                }
            }
        }

        // The template lookup matches the URL exactly, with no scheme rewriting, and stops at the
        // first matching item even when its hash check fails.
        if (!isImageUrl && imageMi == null) {
            // 这是一个JS、html、css等资源文件请求，尝试从本地加载此类型文件
            File resourceFile = null;
            // 检查是否命中资源缓存
            if (TemplateManager.isAvailable()) {
                for (TemplateData.TemplateItem item : TemplateManager.getTemplate().getItems()) {
                    if (item.url != null && item.url.equals(url)) {
                        String md5 = FileNameUtil.getMd5(item.url);
                        // Files are stored under the MD5 of the URL in the template directory; a
                        // file whose content hash differs from item.md5 is not served.
                        File file = new File(TemplateCache.getTemplateDir(), md5);
                        String realMd5 = FileNameUtil.getFileMd5(file);
                        if (item.md5 != null && item.md5.equals(realMd5)) {
                            resourceFile = file;
                        }
                        break;
                    }
                }
            }
            if (resourceFile != null) {
                try {
                    FileInputStream fis = new FileInputStream(resourceFile);
                    // The MIME type comes from the URL's resource type; the stream is handed to
                    // the WebView and not closed here.
                    return new WebResourceResponse(urlType.mimeType, "utf-8", fis);
                } catch (Throwable e) {
                }
            }
        } else if (!TextUtils.isEmpty(url)) {
            try {
                File imgFile = null;
                String cacheKey = ImageCache.getInstance().resolveUrl(url);
                ImageCache imageCache = ImageCache.getInstance();
                // The cache file is resolved while holding the ImageCache instance's lock;
                // existence and length are checked again before opening.
                synchronized (imageCache) {
                    File destFile;
                    if (!TextUtils.isEmpty(cacheKey)) {
                        destFile = new File(ImageCache.getCacheDir(), cacheKey);
                        if (destFile.exists() && destFile.length() > 0) {
                            imgFile = destFile;
                        }
                    }
                }
                if (imgFile != null && imgFile.exists() && imgFile.length() > 0) {
                    FileInputStream fis = new FileInputStream(imgFile);
                    return new WebResourceResponse("image/*", "utf-8", fis);
                }
            } catch (Throwable e) {
            }
        }
        return null;
    }

}
