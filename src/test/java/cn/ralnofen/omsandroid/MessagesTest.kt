/*
 * Checks that protobuf bytes made by the test server and by the app's message classes read back
 * the same on the other side, and how a reply's outcome is chosen. One test builds a list reply
 * field by field, passes it through the app's response wrapper and then parses the record inside
 * again from bytes, as the detail screen does. Another gives replies of set statuses and bodies to
 * the success and failure callbacks. The last encodes a login request and decodes it by field
 * number on the server side. Callbacks can run after the call returns, so results go into locals
 * that AppHost.waitUntil polls.
 */
package cn.ralnofen.omsandroid

import cn.ralnofen.core.OMSRecordModelProtos.OMSRecord
import cn.ralnofen.core.OMSRecordModelProtos.OMSRecordProfile
import cn.ralnofen.omsandroid.network.NetworkResponse
import cn.ralnofen.outsideidentity.proto.UserControllerProtos.LoginRequest
import cn.ralnofen.radiantforce.proto.RecordControllerProtos.ListVisibleRecordsResponse
import okhttp3.MediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer
import java.time.Instant

/** The protobuf messages: what the stand-in server writes reads back in the app, and the other way. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    @Test
    fun recordRowParsesBackThroughNetworkResponse() {
        // The server's own record encoder writes record 55 as it would serve it, so the app's
        // parser is checked against the server's encoding.
        val server = AppHost.server
        // Field 15 is one the app does not know: it is skipped.
        val record = server.record(server.recordById(55)).varint(15, 7)
        // The record goes in field 1 as a nested message and the varint 1 in field 2; the asserts
        // below expect hasNextPage set, and hasPreviousPage, never written, at its default false.
        val body = StubServer.Proto().message(1, record).varint(2, 1).toByteArray()
        // An OkHttp Response built by hand passes through the same wrapper as network replies, and
        // no request is sent.
        val response = Response.Builder().request(Request.Builder().url(server.url()).build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body(ResponseBody.create(MediaType.parse("application/x-protobuf"), body)).build()
        var parsed: ListVisibleRecordsResponse? = null
        // The callback can run after onSuccess returns, so parsed is polled below and not read at
        // once.
        NetworkResponse(response).onSuccess(ListVisibleRecordsResponse::class.java) { parsed = it }
        AppHost.waitUntil { parsed != null }
        assertTrue(parsed!!.hasNextPage)
        assertFalse(parsed!!.hasPreviousPage)

        // The detail screen gets the row as bytes and parses them again.
        val row = OMSRecordProfile.parseFrom(parsed!!.recordsList.single().toByteArray())
        assertEquals(55L, row.id)
        assertEquals(OMSRecord.Type.ALARM, row.type)
        assertEquals(OMSRecord.Status.UNHANDLED, row.status)
        assertEquals("Li Wei left the exam window", row.description)
        val createdAt = Instant.parse("2026-06-01T08:55:25.250Z")
        // A timestamp is split into whole seconds and nanoseconds: the .250 second fraction
        // arrives as 250_000_000 nanos.
        assertEquals(createdAt.epochSecond, row.createAt.seconds)
        assertEquals(250_000_000, row.createAt.nanos)
        assertEquals("rec-55", row.attachment)
        assertEquals("Room 102", row.location.name)
        assertEquals("Li Wei", row.examinee.name)
        assertEquals("liwei", row.examinee.username)
        assertEquals(26, row.examinee.seatNumber)
    }

    /**
     * Builds a reply with the given status, content type and body; any code but 200 gets the
     * reason Server Error, which the failure message then quotes.
     */
    private fun reply(code: Int, type: String, body: String) = NetworkResponse(
        Response.Builder().request(Request.Builder().url(AppHost.server.url()).build()).protocol(Protocol.HTTP_1_1)
            .code(code).message(if (code == 200) "OK" else "Server Error")
            .body(ResponseBody.create(MediaType.parse(type), body)).build()
    )

    @Test
    fun replyFailsOnItsStatusOrErrorField() {
        val outcomes = mutableListOf<String>()
        // Each reply registers both callbacks and records which one ran; the assert below also
        // fixes the order in which the three outcomes arrive.
        reply(200, "application/json", "{\"token\":\"t\"}").onSuccess { outcomes += "success" }.onFailure { outcomes += "failure" }
        // A 200 reply still fails when its JSON holds an error object, whose code and message
        // become the failure's.
        reply(200, "application/json", "{\"error\":{\"code\":\"E1\",\"message\":\"Wrong\"}}")
            .onSuccess { outcomes += "success" }.onFailure { outcomes += "${it.code}: ${it.message}" }
        // A failed reply with no JSON error in its body fails with its status.
        reply(500, "text/html", "").onSuccess { outcomes += "success" }.onFailure { outcomes += "${it.code}: ${it.message}" }
        AppHost.waitUntil { outcomes.size == 3 }
        assertEquals(listOf("success", "E1: Wrong", "500: Server Error"), outcomes)
    }

    @Test
    fun requestReadsBackOnServerAsSet() {
        val request = LoginRequest.newBuilder().setEmail("a@example.com").setPassword("p").setRememberMe(true)
            .setCaptchaId("c").setValidate("v").build()
        // Strings come back as they were set, while setRememberMe(true) is sent as a varint that
        // the server's decoder returns as the Long 1.
        assertEquals(mapOf(1 to "a@example.com", 2 to "p", 3 to 1L, 4 to "c", 5 to "v"), StubServer.fields(request.toByteArray()))
    }
}
