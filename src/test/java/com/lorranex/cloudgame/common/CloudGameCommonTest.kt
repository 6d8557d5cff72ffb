/*
 * Checks that the SDK's network layer turns a server reply into the right observer callback, and
 * that saved preferences can be read back. A MockWebServer serves canned JSON to a Retrofit
 * service built with the SDK's Gson converter and the RxJava2 adapter. GameLoader passes that
 * service's observable through ObjectLoader.getObservable and records which ComObserver callback
 * fired. Delivery lands on the main looper, so the test idles that looper in awaitMain until a
 * field is set. setUp must start the server before any loader is built, because loader() reads the
 * server's URL.
 */
package com.lorranex.cloudgame.common

import android.app.Application
import android.os.Looper
import com.jz.common.utils.ComBaseUtils
import com.lorranex.cloudgame.common.network.ObjectLoader
import com.lorranex.cloudgame.common.network.Converter.ComGsonConverterFactory
import com.lorranex.cloudgame.common.network.exception.ComErrorCode
import com.lorranex.cloudgame.common.network.observer.ComObserver
import com.lorranex.cloudgame.common.network.response.ComBaseResponse
import com.lorranex.cloudgame.common.preferences.ComSPUtils
import com.lorranex.cloudgame.common.sp.ComSPHelper
import io.reactivex.Observable
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.http.GET

@RunWith(RobolectricTestRunner::class)
class CloudGameCommonTest {

    class GameName(val name: String)

    /**
     * ComBaseResponse supplies the code field checked on success; the converter fills data from
     * the JSON "data" object.
     */
    class GameResponse : ComBaseResponse() {
        var data: GameName? = null
    }

    interface GameService {
        @GET("/api/v1/client/games/1")
        fun game(): Observable<Response<GameResponse>>
    }

    /** A loader as the SDK's own are written: an object of ObjectLoader reporting through ComObserver. */
    class GameLoader(private val service: GameService) : ObjectLoader() {
        /**
         * Both fields stay null until a callback fires, so the test polls them as completion
         * flags.
         */
        var ready: GameResponse? = null
        var errorCode: Int? = null

        fun load() {
            getObservable(service.game()).subscribe(object : ComObserver<GameResponse>() {
                override fun onRequestDataReady(httpCode: Int, errorResponse: String?, response: GameResponse) {
                    ready = response
                }

                override fun onRequestDataError(errorCode: Int, httpCode: Int, message: String?) {
                    this@GameLoader.errorCode = errorCode
                }
            })
        }
    }

    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @Before
    fun setUp() {
        ComBaseUtils.init(app)
        server.start()
    }

    @After
    fun tearDown() {
        server.shutdown()
    }

    /**
     * Each call builds a fresh Retrofit against the current server URL; the third case builds its
     * loader after shutdown, so that call cannot connect.
     */
    private fun loader() = GameLoader(
        Retrofit.Builder().baseUrl(server.url("/"))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ComGsonConverterFactory.create())
            .build().create(GameService::class.java)
    )

    private fun awaitMain(done: () -> Boolean) {
        // A timeout does not fail here: the loop just ends, and a missing callback then surfaces
        // in the next assertion, for example as a null ready.
        val end = System.currentTimeMillis() + 5_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun objectLoaderDeliversTheParsedResponseOnSuccessAndTheErrorPathOnAFailedCall() {
        server.enqueue(MockResponse().setBody("""{"code":0,"msg":"ok","detail":"","data":{"name":"Racer"}}"""))
        val ok = loader().apply { load() }
        awaitMain { ok.ready != null }
        assertEquals(0, ok.ready!!.code)
        assertEquals("Racer", ok.ready!!.data!!.name)

        // An HTTP 500 whose body has code 40004 is expected to reach onRequestDataError with the
        // body's code, not the HTTP status, and ready stays null.
        server.enqueue(MockResponse().setResponseCode(500).setBody("""{"code":40004,"msg":"busy","detail":"game busy"}"""))
        val serverError = loader().apply { load() }
        awaitMain { serverError.errorCode != null }
        assertEquals(40004, serverError.errorCode)
        assertNull(serverError.ready)

        // With the server stopped, the failed connection must be reported as
        // COM_ERROR_CODE_EXCEPTION_NETWORK.
        server.shutdown()
        val unreachable = loader().apply { load() }
        awaitMain { unreachable.errorCode != null }
        assertEquals(ComErrorCode.COM_ERROR_CODE_EXCEPTION_NETWORK, unreachable.errorCode)
    }

    @Test
    fun comSpHelperValuesSurviveARestart() {
        ComSPHelper.saveSPComToken("token-9")
        ComSPHelper.saveSPComBaseUrl("http://127.0.0.1:8090/")
        ComSPHelper.saveSpComUserAccountId(42L)

        // Re-initialising ComSPUtils acts as the restart, so the reads below must return what the
        // saves wrote.
        ComSPUtils.init()

        assertEquals("token-9", ComSPHelper.getSPComToken())
        assertEquals("http://127.0.0.1:8090/", ComSPHelper.getSPComBaseUrl())
        assertEquals(42L, ComSPHelper.getSpComUserAccountId())
    }
}
