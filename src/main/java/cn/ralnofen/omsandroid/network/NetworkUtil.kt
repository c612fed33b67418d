/*
 * Builds the app's HTTP calls, sends each one synchronously through the shared MyApplication
 * client, and wraps the reply in NetworkResponse. execute() blocks the calling thread until the
 * reply arrives. The base addresses are getters, so changing debug or server takes effect on the
 * next call. Endpoints that take a protobuf message are sent as POST with a protobuf body.
 * Endpoints that take a map are sent as GET with query parameters. Both kinds ask for protobuf
 * replies, but login asks for JSON.
 */
package cn.ralnofen.omsandroid.network

import android.net.Uri
import cn.ralnofen.omsandroid.MyApplication
import cn.ralnofen.outsideidentity.proto.UserControllerProtos
import cn.ralnofen.radiantforce.proto.ClientControllerProtos
import cn.ralnofen.radiantforce.proto.LocationControllerProtos
import com.google.protobuf.MessageLite
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody

object NetworkUtil {
    var debug = false

    /**
     * When set, as "http://127.0.0.1:8080", it replaces the scheme and host of the API, login and
     * CDN addresses below; their paths stay. Read from the system property oms.server.
     */
    var server: String? = System.getProperty("oms.server")

    /**
     * The regex matches the scheme and host up to the first slash, so the server value swaps only
     * that prefix and keeps the /api/ or session path. When server is null, the string is returned
     * unchanged.
     */
    private fun String.at() = server?.let { replaceFirst(Regex("^https?://[^/]+"), it) } ?: this

    /**
     * This is a getter rather than a stored value, so toggling debug switches between the
     * production and development hosts without rebuilding the object.
     */
    private val URL get() = (if(!debug) "https://oms.exam-service.example/api/" else "https://oms-dev.exam-service.example/api/").at()

    private val LOGIN_URL get() = (if(!debug) "https://passport.exam-service.example/api/users/sessions" else "https://passport-dev.exam-service.example/api/users/sessions").at()

    private val CDN_URL get() = "https://omscdn.exam-service.example/".at()
    private val APPLICATION_PROTOBUF = MediaType.parse("application/x-protobuf")
    /**
     * Credentials go out as a protobuf POST while Accept asks for JSON, which NetworkResponse
     * reads as a possible NetworkError or through its JSON fallback. rememberMe is always set to
     * true.
     */
    fun login(email: String, password: String, validate: String, captchaId: String): NetworkResponse {
        val request = Request.Builder().url(LOGIN_URL).addHeader("Accept", "application/json")
        .post(
            RequestBody.create(
                APPLICATION_PROTOBUF,
                UserControllerProtos.LoginRequest.newBuilder()
                    .setEmail(email)
                    .setPassword(password)
                    .setRememberMe(true)
                    .setCaptchaId(captchaId)
                    .setValidate(validate)
                    .build()
                    .toByteArray()
            )
        ).build()
        val response = MyApplication.client.newCall(request).execute()
        return NetworkResponse(response)
    }

    fun loadRecords(limit: Int, before: Long, after: Long): NetworkResponse {
        // The map goes to the GET overload, which calls toString on each value, so a limit of 20
        // is sent as the parameter limit=20.
        return request("records", mapOf("limit" to limit, "before" to before, "after" to after))
    }

    fun loadExams(limit: Int, page: Int): NetworkResponse {
        // Sorting is fixed to descending by ID, because asc is always sent as the string "false".
        return request("exams", mapOf("limit" to limit, "page" to page, "sort-by" to "ID", "asc" to "false"))
    }

    fun loadExamLocations(examId: Long, limit: Int, page: Int): NetworkResponse {
        return request("exams/$examId/locations", mapOf("limit" to limit, "page" to page))
    }

    fun loadLocations(limit: Int, page: Int): NetworkResponse {
        return request("locations", mapOf("limit" to limit, "page" to page))
    }

    fun scanLogin(clientId: String, examLocationId: Long, seatNumber: Int): NetworkResponse {
        val message = ClientControllerProtos.MobileScanLoginRequest.newBuilder()
            .setClientId(clientId)
            .setExamLocationId(examLocationId)
            .setSeatNumber(seatNumber)
            .build()
        // Passing a MessageLite selects the POST overload, which serialises the message with
        // toByteArray.
        return request("mobile/scan_login", message)
    }

    fun bindSeat(clientId: String, locationId: Long, seatNumber: Int): NetworkResponse {
        return request("locations/$locationId/seats/$seatNumber/client", LocationControllerProtos.BindClientRequest.newBuilder().setClientId(clientId).build())
    }

    fun checkNewVersion(): NetworkResponse {
        // The empty map selects the GET overload with no query parameters, and CDN_URL replaces
        // the API base for this request only.
        return request("client/android.json", mapOf<String, Any>(), CDN_URL)
    }

    fun clearCookie() {
        MyApplication.cookieJar.clear()
    }

    /**
     * Uri.encode also escapes slashes, so a path of a/b.png becomes a%2Fb.png. When lowQuality is
     * true, a thumbnail width of 800 is appended after the fixed quality and type parameters.
     */
    fun buildImageUri(path: String, lowQuality: Boolean = false): String {
        return CDN_URL + Uri.encode(path) + "?imageView&quality=85&type=webp" + if (lowQuality) {
            "&thumbnail=800x0"
        } else {
            ""
        }
    }

    /**
     * Only this POST path sets Accept-Language, and the url parameter defaults to the API base.
     */
    private fun request(endpoint: String, request: MessageLite, url: String = URL): NetworkResponse {
        val request = Request.Builder().url(url + endpoint).addHeader("Accept", "application/x-protobuf")
            .addHeader("Accept-Language", "zh-CN")
            .post(
                RequestBody.create(
                    APPLICATION_PROTOBUF,
                    request.toByteArray()
                )
            ).build()
        val response = MyApplication.client.newCall(request).execute()
        return NetworkResponse(response)
    }

    private fun request(endpoint: String, request: Map<String, Any>, url: String = URL): NetworkResponse {
        // The !! throws if the combined address does not parse, for example when server holds a
        // malformed value.
        val builder = HttpUrl.parse(url + endpoint)!!.newBuilder()
        for ((key, value) in request) {
            // Each value is converted with toString, so the Long 0 becomes "0", and the builder
            // percent-encodes the keys and values.
            builder.addQueryParameter(key, value.toString())
        }
        val request = Request.Builder().url(builder.build()).addHeader("Accept", "application/x-protobuf").build()
        val response = MyApplication.client.newCall(request).execute()
        return NetworkResponse(response)
    }
}
