package api

import android.app.ActivityThread
import android.content.Context
import com.solsazo.tygsmusic.R
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retry.RetryPolicy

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
        val service = Retrofit.Builder().baseUrl(url).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        if (retry == null) cached = url to service
        return service
    }

    @JvmStatic fun api() = service()
    @JvmStatic fun apiService() = service()
    @JvmStatic fun getService() = service()
    @JvmStatic fun instance() = service()
}
