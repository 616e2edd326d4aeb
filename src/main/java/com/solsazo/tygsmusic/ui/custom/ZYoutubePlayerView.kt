/*
 * Embeds the video player page in a WebView and relays its events to one listener. loadVideo sets
 * the listener and id, then loads generated HTML whose script builds the player once the iframe
 * API script loads. Events reach the listener unchanged through Bridge, except state codes, which
 * become VideoState. The page defines playVideo, pauseVideo, stopVideo, onSeekTo and changeCanPlay
 * as the commands it accepts.
 */
package com.solsazo.tygsmusic.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebView

/**
 * WebView hosting the YouTube iframe player for one video id. Commands go in as `javascript:`
 * URLs; the page reports back through the "ZYoutube" bridge.
 */
@SuppressLint("SetJavaScriptEnabled")
class ZYoutubePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    enum class VideoState(val code: Int) {
        UNSTARTED(-1), ENDED(0), PLAYING(1), PAUSED(2), BUFFERING(3), CUED(5);

        companion object {
            /**
             * Any unknown code, such as 4, maps to UNSTARTED.
             */
            fun of(code: Int) = values().firstOrNull { it.code == code } ?: UNSTARTED
        }
    }

    interface VideoListener {
        fun onLog(msg: String)
        fun onVideoId(msg: String)
        fun onError(msg: String)
        fun onReady()
        fun onStateChanged(newState: VideoState)
        fun onCurrentSecond(second: Double)
        fun onDurationChanged(newDuration: Double)
    }

    var listener: VideoListener? = null
    var videoId: String = ""
        private set

    /** Called by the page's script, on the WebView's bridge thread. */
    inner class Bridge {
        @JavascriptInterface fun onLog(msg: String) { listener?.onLog(msg) }
        @JavascriptInterface fun onVideoId(id: String) { listener?.onVideoId(id) }
        @JavascriptInterface fun onError(code: String) { listener?.onError(code) }
        @JavascriptInterface fun onReady() { listener?.onReady() }
        @JavascriptInterface fun onStateChange(code: Int) { listener?.onStateChanged(VideoState.of(code)) }
        @JavascriptInterface fun onCurrentSecond(second: Double) { listener?.onCurrentSecond(second) }
        @JavascriptInterface fun onDuration(seconds: Double) { listener?.onDurationChanged(seconds) }
    }

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Lets the script start playback without a tap on the page.
        settings.mediaPlaybackRequiresUserGesture = false
        // The page script calls this object by the BRIDGE name, as in ZYoutube.onReady().
        addJavascriptInterface(Bridge(), BRIDGE)
    }

    /** Loads the player page for [videoId]; [listener] replaces the previous one. */
    fun loadVideo(videoId: String, listener: VideoListener?) {
        this.listener = listener
        // videoId keeps the raw id; only the generated page filters it.
        this.videoId = videoId
        // The youtube.com base URL gives the inline page that origin for the embedded player.
        loadDataWithBaseURL("https://www.youtube.com", page(videoId), "text/html", "utf-8", null)
    }

    companion object {
        const val BRIDGE = "ZYoutube"

        private fun page(videoId: String): String {
            // Keeps only letters, digits, '-' and '_', so the id cannot close the quoted script
            // strings it is pasted into; ab'c becomes abc.
            val id = videoId.filter { it.isLetterOrDigit() || it == '-' || it == '_' }
            // The script builds the player only for a non-empty id. On ready it reports the id,
            // the duration and ready; on each state change it reports the duration, then the
            // state; and every 500 ms it reports the current time. onSeekTo takes milliseconds, so
            // 90000 seeks to second 90.
            return """<!DOCTYPE html><html><head><meta name="viewport" content="width=device-width,initial-scale=1">
<style>html,body{margin:0;height:100%;background:#000;overflow:hidden}#player{width:100%;height:100%}</style></head>
<body><div id="player"></div><script>
var player,canPlay=false,timer;
function tag(){var s=document.createElement('script');s.src='https://www.youtube.com/iframe_api';document.body.appendChild(s);}
function onYouTubeIframeAPIReady(){if(!'$id')return;player=new YT.Player('player',{videoId:'$id',
 playerVars:{playsinline:1,controls:0,rel:0,autoplay:0},
 events:{onReady:function(){$BRIDGE.onVideoId('$id');$BRIDGE.onDuration(player.getDuration());$BRIDGE.onReady();},
  onStateChange:function(e){$BRIDGE.onDuration(player.getDuration());$BRIDGE.onStateChange(e.data);},
  onError:function(e){$BRIDGE.onError(''+e.data);}}});
 timer=setInterval(function(){if(player&&player.getCurrentTime)$BRIDGE.onCurrentSecond(player.getCurrentTime());},500);}
function playVideo(){if(player&&player.playVideo)player.playVideo();}
function pauseVideo(){if(player&&player.pauseVideo)player.pauseVideo();}
function stopVideo(){if(player&&player.stopVideo)player.stopVideo();}
function onSeekTo(ms){if(player&&player.seekTo)player.seekTo(ms/1000,true);}
function changeCanPlay(v){canPlay=v;$BRIDGE.onLog('canPlay '+v);}
tag();
</script></body></html>"""
        }
    }
}
