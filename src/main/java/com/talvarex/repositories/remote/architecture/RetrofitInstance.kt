/*
 * Builds a Retrofit client for the app's base URL, with Gson parsing and RxJava 2 call adapters.
 * Each call to get or getClientIdSecret makes a new OkHttp client whose single interceptor adds
 * headers and, when a server override is set, rewrites the target. Header values are read from
 * SharedPrefRepository on each request, so a token saved later is picked up without rebuilding.
 */
package com.talvarex.repositories.remote.architecture

import com.talvarex.BuildConfig
import com.talvarex.repositories.sharedpref.SharedPrefRepository
import com.talvarex.utils.Constants
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

object RetrofitInstance {

    /**
     * System property or environment variable holding a server address such as
     * http://127.0.0.1:8089; when set, every request goes there with its path and query kept.
     */
    private const val SERVER_PROPERTY = "talvarex.server"
    private const val SERVER_ENV = "TALVAREX_SERVER"

    /**
     * isAuthorized adds the stored access token and the Skey header.
     */
    fun get(isAuthorized: Boolean): Retrofit = build(isAuthorized, false)

    /**
     * As get, plus the client id and secret saved from remote config.
     */
    fun getClientIdSecret(isAuthorized: Boolean): Retrofit = build(isAuthorized, true)

    private fun build(isAuthorized: Boolean, withClientIdSecret: Boolean): Retrofit {
        // Read once per build, with the system property taking priority over the environment
        // variable. HttpUrl.get throws IllegalArgumentException for a value that is not a valid
        // http or https URL.
        val server = (System.getProperty(SERVER_PROPERTY) ?: System.getenv(SERVER_ENV))?.let { HttpUrl.get(it) }
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val request = chain.request().newBuilder()
                if (isAuthorized) {
                    // header replaces any earlier value of the same name rather than adding a
                    // second one.
                    request.header(BuildConfig.DEFAULT_AUTHORIZATION_HEADER, SharedPrefRepository().accessToken)
                    request.header(BuildConfig.SKEY_HEADER, Constants.SKEY)
                }
                if (withClientIdSecret) {
                    request.header(BuildConfig.CLIENT_ID, SharedPrefRepository().getClientID())
                    request.header(BuildConfig.CLIENT_SECRET, SharedPrefRepository().getClientSecret())
                }
                if (server != null) {
                    // The override's own path is ignored; only its scheme, host and port are used.
                    request.url(chain.request().url().newBuilder()
                        .scheme(server.scheme()).host(server.host()).port(server.port()).build())
                }
                chain.proceed(request.build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(BuildConfig.APP_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
