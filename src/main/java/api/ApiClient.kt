package api

import android.app.ActivityThread
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.solsazo.tygsmusic.R
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.SkipCallbackExecutor
import retrofit2.converter.gson.GsonConverterFactory
import retry.RetryPolicy
import java.lang.reflect.Type

// Builds the backend service. Base URL: baseUrl if set, else the system property "tygs.api.url", else R.string.api_base_url.
object ApiClient {
    @JvmStatic var baseUrl: String? = null
    private var cached: Pair<String, ApiService>? = null

    val context: Context get() = ActivityThread.currentApplication()
    val api: ApiService get() = service()

    @JvmStatic @JvmOverloads
    fun service(retry: RetryPolicy? = null): ApiService {
        val url = baseUrl ?: System.getProperty("tygs.api.url") ?: context.getString(R.string.api_base_url)
        cached?.let { if (retry == null && it.first == url) return it.second }
        val client = OkHttpClient.Builder().apply { if (retry != null) addInterceptor(retry) }
            .addInterceptor { chain ->
                val response = chain.proceed(chain.request())
                if (!response.isSuccessful) response.close().also { throw ApiException(response.code, response.message) }
                response
            }.build()
        // Answers reach the callers on the main thread, always after the call has been handed on (the callers set their
        // callbacks after launch): Retrofit doesn't see Android here, and skips the callback executor for suspend calls.
        val main = Handler(Looper.getMainLooper())
        val service = Retrofit.Builder().baseUrl(url).client(client).callbackExecutor { main.post(it) }
            .addCallAdapterFactory(object : CallAdapter.Factory() {
                override fun get(type: Type, annotations: Array<Annotation>, retrofit: Retrofit) =
                    retrofit.nextCallAdapter(this, type, annotations.filter { it !is SkipCallbackExecutor }.toTypedArray())
            })
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        if (retry == null) cached = url to service
        return service
    }

    @JvmStatic fun api() = service()
    @JvmStatic fun apiService() = service()
    @JvmStatic fun getService() = service()
    @JvmStatic fun instance() = service()
}
