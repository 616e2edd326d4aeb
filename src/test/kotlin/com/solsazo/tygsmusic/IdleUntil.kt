package com.solsazo.tygsmusic

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, [stepMs] of its clock at a time, while other threads (the backend
 * replacement, recorders) do their part, until [done] holds or [timeoutMs] of real time pass.
 * Gives [done]'s last value; callers assert on it.
 */
fun idleUntil(timeoutMs: Long, stepMs: Long = 50, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    var ok = done() // asked once a round: a condition may take what it looks at (a started intent)
    while (!ok && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
        Thread.sleep(10)
        ok = done()
    }
    return ok
}

/** A plain client of the backend at [url] for a test's direct calls: answers on OkHttp's thread, not the main looper's. */
fun plainApi(url: String): api.ApiService = retrofit2.Retrofit.Builder().baseUrl(url)
    .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build().create(api.ApiService::class.java)
