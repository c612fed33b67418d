package cn.ralnofen.omsandroid

import android.app.Application
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // SimpleDraweeView needs Fresco before any layout that holds one is inflated. Fetched bytes
        // are pooled on the Java heap, which needs no native library.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())
    }

    /**
     * Keeps the session cookies in memory; clear() forgets them all, which logs the user out.
     */
    class MemoryCookieJar : CookieJar {
        private val cookies = ArrayList<Cookie>()

        @Synchronized
        override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
            // A new cookie replaces the one with the same name, domain and path.
            this.cookies.removeAll { old ->
                cookies.any { it.name() == old.name() && it.domain() == old.domain() && it.path() == old.path() }
            }
            this.cookies.addAll(cookies)
        }

        @Synchronized
        override fun loadForRequest(url: HttpUrl): List<Cookie> = cookies.filter { it.matches(url) }

        @Synchronized
        fun clear() = cookies.clear()
    }

    companion object {
        val cookieJar = MemoryCookieJar()
        val client: OkHttpClient = OkHttpClient.Builder().cookieJar(cookieJar).build()
    }
}
