/*
 * Checks the app's network and session layer under Robolectric, as the app itself builds it. A
 * local HTTP server records every request into a queue and answers each one with a status and JSON
 * body that a test can change. Each test points the app at a base URL through a system property,
 * then builds SignInActivity. View models taken from that activity make the calls, and next()
 * pulls the recorded request so its method, path, headers and body can be asserted. Other tests
 * call the repository directly to inspect the ResponseWrapper, and the login test uses
 * BackendServer so it can compare the stored session with a real account.
 */
package com.garvanix.data

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.garvanix.QuietBetweenTests
import com.garvanix.base.LiveActions
import com.garvanix.base.LiveUiEvent
import com.garvanix.base.utils.AppConstants.PrefConstants
import com.garvanix.base.utils.SharedPref
import com.garvanix.model.BaseResponseModel
import com.garvanix.networkManager.RetrofitBuilder
import com.garvanix.repository.AuthenticationRepository
import com.garvanix.repository.ResponseWrapper
import com.garvanix.view.activities.SignInActivity
import com.garvanix.viewModel.*
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import stubs.backend.BackendServer
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.LinkedBlockingQueue

/** The data layer as the app joins it: Hilt-built view models, RestApi, BaseRepository, SharedPref. */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    @get:Rule val quiet = QuietBetweenTests()
    /**
     * One recorded request: method and URI joined by a space, headers keyed by lowercased name,
     * and the body decoded as text.
     */
    private class Hit(val call: String, val headers: Map<String, String>, val body: String)

    /**
     * The server thread adds to this queue and the test thread polls it, and LinkedBlockingQueue
     * supports that hand-off without extra locking.
     */
    private val hits = LinkedBlockingQueue<Hit>()
    /**
     * The handler reads this on every request, so a test that reassigns it before open(), as the
     * 400 test does, changes every reply that follows.
     */
    private var answer = 200 to """{"success":true,"status":200,"message":"ok"}"""
    /**
     * Port 0 lets the OS choose a free port, and start() runs in the initializer, so each test
     * instance has a listening recorder before its test body runs.
     */
    private val recorder = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val headers = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
            // The request is queued and its body read before the reply goes out, so whatever
            // next() returns already holds the full body.
            hits += Hit("${ex.requestMethod} ${ex.requestURI}", headers, ex.requestBody.readBytes().decodeToString())
            val out = answer.second.toByteArray()
            ex.responseHeaders.add("Content-Type", "application/json")
            // The declared length is the byte count of the encoded body, so a non-ASCII message
            // still fits the length that was sent.
            ex.sendResponseHeaders(answer.first, out.size.toLong())
            ex.responseBody.use { it.write(out) }
        }
        start()
    }
    /**
     * The trailing slash matters for Retrofit: relative endpoint paths resolve under /api/, which
     * is why the asserted calls read "/api/get-categories" and similar.
     */
    private val recorderUrl = "http://127.0.0.1:${recorder.address.port}/api/"
    private lateinit var activity: SignInActivity

    /**
     * Stops the recorder with no grace delay after every test, which releases its port.
     */
    @After
    fun stop() = recorder.stop(0)

    /**
     * The property is set before the activity is created and set up, so it is already in place for
     * anything built during that setup.
     */
    private fun open(baseUrl: String) {
        System.setProperty("garvanix.baseUrl", baseUrl)
        activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
    }

    /**
     * Scoped to the activity, so asking twice for the same class in one test returns the same
     * instance, as with HomeViewModel below.
     */
    private fun <T : ViewModel> vm(c: Class<T>): T = ViewModelProvider(activity)[c]

    /** The repository as the Dagger providers build it. */
    private fun repository() = AuthenticationRepository(
        RetrofitBuilder.provideRetrofit(RetrofitBuilder.provideHttpClient(), RetrofitBuilder.provideGsonConverter())
    )

    /**
     * Polls for up to 10 seconds. Each round first runs the main looper's pending tasks, so
     * LiveData posts and work sent to the main thread can land, then returns the first non-null
     * value; otherwise it sleeps 20 ms and tries again.
     */
    private fun <T : Any> waitFor(what: String, get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            // check throws IllegalStateException, so a timeout shows up as an error naming what
            // was awaited, not as an assertion failure.
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    /**
     * poll() gives null on an empty queue, which counts as not yet; each call takes one request,
     * so requests are matched in the order the server got them.
     */
    private fun next(): Hit = waitFor("a request") { hits.poll() }
    /**
     * Parsing into a raw Map makes Gson read every JSON number as Double, which is why event_id 3
     * is expected as 3.0 while string values stay strings.
     */
    private fun json(body: String): Map<*, *> = Gson().fromJson(body, Map::class.java)

    @Test
    fun hiltFactoryBuildsEachViewModel() {
        open(recorderUrl)
        // The provider must create each of these six classes from the activity, so any one the
        // factory can't build fails the test.
        for (c in listOf(AuthViewModel::class.java, ChatVM::class.java, HomeViewModel::class.java,
            SeekerViewModel::class.java, SharedViewModel::class.java, SubscriptionViewModel::class.java)) {
            assertTrue(c.isInstance(vm(c)))
        }
    }

    @Test
    fun requestsCarryTheAppHeaders() {
        open(recorderUrl)
        // Stored before the call, so the expected "Bearer tok-42" shows the request carries the
        // token saved in SharedPref.
        SharedPref.getInstance()!!.putString(PrefConstants.ACCESS_TOKEN.value, "tok-42")
        vm(HomeViewModel::class.java).getCategories()
        val hit = next()
        assertEquals("GET /api/get-categories", hit.call)
        assertEquals("Bearer tok-42", hit.headers["authorization"])
        assertEquals("A", hit.headers["device-type"])
        assertEquals("en", hit.headers["accept-language"])
        assertEquals("3.2.0", hit.headers["app-version"])
        // Compared with the JVM's default zone, so the assertion holds on machines in any time
        // zone.
        assertEquals(java.util.TimeZone.getDefault().id, hit.headers["timezone"])
        // For these three headers only their presence is checked, not their values.
        assertTrue(hit.headers.keys.containsAll(listOf("device-name", "device-token", "fcm-token")))
    }

    @Test
    fun viewModelCallsReachTheirEndpointsWithTheirKeys() {
        open(recorderUrl)
        vm(ChatVM::class.java).chatDetail("7", 3)
        next().let {
            assertEquals("POST /api/chat-details", it.call)
            // chatDetail("7", 3) must send page and type as the string "1", receiver_id as the
            // given string, and the Int 3, which reads back as 3.0.
            assertEquals(mapOf("page" to "1", "type" to "1", "receiver_id" to "7", "event_id" to 3.0), json(it.body))
        }
        // Only the multipart part header is checked, so plain text in a .jpg temp file is enough.
        val photo = File.createTempFile("photo", ".jpg").apply { writeText("jpeg") }
        vm(HomeViewModel::class.java).s3Upload(listOf(photo))
        next().let {
            assertEquals("POST /api/s3-upload", it.call)
            // The whole body is passed as the failure message, so a miss prints what was actually
            // sent.
            assertTrue(it.body, it.body.contains("name=\"files[]\"; filename=\"${photo.name}\""))
        }
        vm(HomeViewModel::class.java).getApiHome(2, hashMapOf("type" to "upcoming"))
        // The page goes in the query string and the map becomes the JSON body; joining the call
        // with the parsed map, printed as {type=upcoming}, checks both in one comparison.
        next().let { assertEquals("POST /api/get-my-events?page=2 {type=upcoming}", "${it.call} ${json(it.body)}") }
        vm(SeekerViewModel::class.java).getAllFeaturedVendors(hashMapOf("search" to "cake"), 4)
        next().let { assertEquals("POST /api/get-featured-vendors?page=4 {search=cake}", "${it.call} ${json(it.body)}") }
        vm(SubscriptionViewModel::class.java).getSubscriptionPlans()
        assertEquals("GET /api/get-subscription-plans", next().call)
        vm(AuthViewModel::class.java).forgotPassword(hashMapOf("email" to "pat@example.com"))
        next().let { assertEquals("POST /api/forgot-password {email=pat@example.com}", "${it.call} ${json(it.body)}") }
    }

    @Test
    fun serverErrorBodyReachesTheScreenAsItsMessage() {
        answer = 400 to """{"success":false,"status":400,"message":"The selected event id is invalid."}"""
        open(recorderUrl)
        // Called directly, a non-2xx reply comes back as ResponseWrapper.Error holding an
        // HttpException with code 400, not as a thrown exception.
        val wrapper = runBlocking { repository().deleteEvent(hashMapOf("event_id" to 1)) }
        assertEquals(400, ((wrapper as ResponseWrapper.Error).value as HttpException).code())

        val home = vm(HomeViewModel::class.java)
        val events = ArrayList<LiveActions<*>>()
        // observeForever needs no lifecycle owner; every event is kept and searched, so events
        // emitted before SHOW_ERROR don't disturb the check.
        home.uiLiveEvent.observeForever { events += it }
        home.deleteEvent(hashMapOf("event_id" to 1))
        val shown = waitFor("SHOW_ERROR") { events.firstOrNull { it.liveActionEvent == LiveUiEvent.SHOW_ERROR } }
        // The server's JSON error body must reach the screen parsed into BaseResponseModel, with
        // both its message and its status.
        val model = shown.liveActionValue as BaseResponseModel
        assertEquals("The selected event id is invalid.", model.message)
        assertEquals(400, model.status)
    }

    @Test
    fun noConnectionComesBackAsErrorWithTheIOException() {
        // Binding port 0 and closing the socket at once leaves a port that has no listener, so the
        // connection is refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        open("http://127.0.0.1:$closedPort/api/")
        val wrapper = runBlocking { repository().getCategories() }
        // A failed connection must come back as Error wrapping an IOException, not an
        // HttpException.
        assertTrue((wrapper as ResponseWrapper.Error).value is IOException)
    }

    @Test
    fun loginStoresTheSessionInSharedPref() {
        // BackendServer is used here instead of the recorder because login needs an account that
        // really exists; it is stopped in the finally block even when an assertion fails.
        val backend = BackendServer.start(0)
        try {
            val signup = MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("full_name", "Pat")
                .addFormDataPart("email", "pat@example.com").addFormDataPart("password", "Secret#123")
                .addFormDataPart("user_type", "planner").build()
            // The signup goes through plain OkHttp, outside the app, and the response is closed
            // straight away because only the account it creates matters.
            OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "signup").post(signup).build()).execute().close()
            open(backend.baseUrl())
            val auth = vm(AuthViewModel::class.java)
            auth.login(hashMapOf("email" to "pat@example.com", "password" to "Secret#123", "user_type" to "planner"))
            val data = waitFor("login") { auth.loginObserver.value }.data

            val pref = SharedPref.getInstance()!!
            val token = pref.getString(PrefConstants.ACCESS_TOKEN.value)
            assertEquals(data.access_token, token)
            // Checks that the stored token is one the backend maps back to the same user id that
            // login returned.
            assertEquals(data.id, backend.userIdForBearer("Bearer $token"))
            assertEquals(data.id.toString(), pref.getString(PrefConstants.USER_ID.value))
            assertEquals("pat@example.com", pref.getString(PrefConstants.EMAIL.value))
            assertEquals("planner", pref.getString(PrefConstants.USER_TYPE.value))
            assertTrue(pref.getBoolean(PrefConstants.IS_LOGIN.value))
        } finally {
            backend.stop()
        }
    }
}
