// Stand-in for the app's JSON-RPC backend: HTTP on 127.0.0.1:8091 (POST /rpc, POST /log, GET image paths and static texts), with an API for tests.
package stubs.server

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.BindException
import java.net.InetSocketAddress
import java.util.Base64
import java.util.concurrent.Executors

class BackendServer private constructor(val port: Int) {
    companion object {
        const val PORT = 8091
        const val COOKIE = "sid"
        private const val KEY = "stubs.server.BackendServer.http"
        /** The static texts the app's terms screen shows (R.string.static_text_*_url), by path: their titles. */
        private val STATIC_PAGES = mapOf("static/conditions" to "Terms and conditions", "static/privacy" to "Privacy policy",
            "static/imprint" to "Imprint", "static/help" to "Help")
        @Volatile var instance: BackendServer? = null; private set

        /** Starts the server once per class loader; a server left by another (Robolectric) class loader is stopped first. */
        @JvmStatic @Synchronized fun start(): BackendServer = instance ?: run {
            (System.getProperties()[KEY] as? HttpServer)?.stop(0)
            BackendServer(Integer.getInteger("backend.port", PORT)).also { instance = it; System.getProperties()[KEY] = it.http }
        }

        @JvmStatic fun main(args: Array<String>) {
            val s = start()
            println("Backend stand-in on ${s.url} (seed users: ${s.users.joinToString { it.username }})")
        }
    }

    val url = "http://127.0.0.1:$port/"
    private val lock = Any()
    init { System.setProperty("java.awt.headless", "true") }
    @Volatile var state: State = State.load(); private set
    private val verbose = System.getProperty("backend.verbose") != null
    private val http = bind().apply {
        createContext("/") { x -> handle(x) }
        executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        start()
    }

    private fun bind(): HttpServer {
        val deadline = System.currentTimeMillis() + 120_000
        while (true) try {
            return HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        } catch (e: BindException) {
            if (System.currentTimeMillis() > deadline) throw e
            Thread.sleep(500)
        }
    }

    fun stop() = synchronized(Companion) {
        http.stop(0)
        if (System.getProperties()[KEY] === http) System.getProperties().remove(KEY)
        if (instance === this) instance = null
    }

    /** Back to the seed; the events listener and autoVerify stay. */
    fun reset() = synchronized(lock) { state = State.load().also { it.events = state.events; it.autoVerify = state.autoVerify } }

    // ---- test API: inspect state
    fun <T> locked(f: State.() -> T): T = synchronized(lock) { state.f() }
    var events: BackendEvents? get() = state.events; set(v) { state.events = v }
    var autoVerify: Boolean get() = state.autoVerify; set(v) { state.autoVerify = v }
    val users get() = locked { users.toList() }
    val messages get() = locked { messages.toList() }
    val feeds get() = locked { feeds.toList() }
    val reports get() = locked { reports.toList() }
    val logs get() = locked { logs.toList() }
    fun user(nameOrEmail: String) = locked { byName(nameOrEmail) } ?: error("no user $nameOrEmail")
    fun messagesBetween(a: String, b: String) = user(a).id.let { x -> user(b).id.let { y ->
        messages.filter { (it.from == x && it.to == y) || (it.from == y && it.to == x) } } }
    fun unreadCounts(name: String): JsonObject = locked { counts(user(name)) }
    /** For the XMPP stand-in: the user whose username or e-mail is [name] and whose hash is [hash]. */
    fun checkLogin(name: String, hash: String?) = locked { byName(name)?.takeIf { it.hash.equals(hash, true) } }

    // ---- test API: seed users act (names are usernames or e-mails); results are 0 or an app error code
    fun visit(from: String, to: String) = locked { visit(user(from), user(to)) }
    fun poke(from: String, to: String) = locked { poke(user(from), user(to)) }
    fun sendMessage(from: String, to: String, text: String) = locked { sendMessage(user(from), user(to), text) }
    fun sendGift(from: String, to: String, giftId: Int, text: String = "") = locked { sendGift(user(from), user(to), giftId, text) }
    fun requestFriendship(from: String, to: String) = locked { requestFriendship(user(from), user(to)) }
    fun acceptFriendship(me: String, requester: String) = locked { acceptFriendship(user(me), user(requester)) }

    // ---- HTTP
    private fun handle(x: HttpExchange) {
        try {
            val path = x.requestURI.path.trimStart('/')
            val body = x.requestBody.readBytes().toString(Charsets.UTF_8)
            when {
                x.requestMethod == "POST" && path == "rpc" -> rpc(x, body)
                x.requestMethod == "POST" && path == "log" -> { locked { logs += body }; send(x, 200, "{}") }
                path in STATIC_PAGES -> send(x, 200, "<html><body><h1>${STATIC_PAGES[path]}</h1><p>The ${STATIC_PAGES[path]} of Linduu.</p></body></html>", "text/html")
                path.startsWith("payment/") -> send(x, 200, "<html><body><h1>Payment</h1><p>Payments are not available here.</p></body></html>", "text/html")
                else -> locked { files[path] }?.let { send(x, 200, it, if (path.endsWith(".png")) "image/png" else "image/jpeg") }
                    ?: send(x, 404, """{"code":404,"message":"not found"}""")
            }
        } catch (e: Http) {
            send(x, e.code, gson.toJson(obj("code" to if (e.code == 500) 0 else e.code, "message" to e.message)))
        } catch (e: Throwable) {
            e.printStackTrace()
            send(x, 500, gson.toJson(obj("code" to 0, "message" to e.toString())))
        } finally {
            x.close()
        }
    }

    private fun rpc(x: HttpExchange, body: String) {
        val req = runCatching { JsonParser.parseString(body).asJsonObject }.getOrElse { throw Http(400, "bad request") }
        val method = req["method"]?.asString?.removePrefix("Cracknel.") ?: throw Http(400, "no method")
        val h = handlers[method] ?: throw Http(400, "unknown method $method")
        val params = req["params"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val call = Call(state, params) { user(x) }
        val result = synchronized(lock) {
            if (method !in PUBLIC && !method.startsWith("System.")) call.me
            call.h()
        }
        if (verbose) println("backend: $method $params -> ${gson.toJson(result).take(300)}")
        call.cookie?.let { x.responseHeaders.add("Set-Cookie", "$COOKIE=$it; Path=/; HttpOnly") }
        send(x, 200, gson.toJson(obj("jsonrpc" to "2.0", "id" to req["id"], "result" to result)))
    }

    /** Session cookie first, then HTTP Basic "<username or e-mail>:<md5 hash>". */
    private fun user(x: HttpExchange): User? {
        val sid = x.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }.map { it.trim() }
            .firstOrNull { it.startsWith("$COOKIE=") }?.substringAfter('=')
        state.sessions[sid]?.let { state.user(it) }?.let { return it }
        val basic = x.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Basic ") } ?: return null
        val (name, hash) = runCatching { String(Base64.getDecoder().decode(basic.substring(6).trim())) }.getOrNull()
            ?.split(':', limit = 2)?.takeIf { it.size == 2 } ?: return null
        return state.byName(name)?.takeIf { it.hash.equals(hash, true) }
    }

    private fun send(x: HttpExchange, code: Int, text: String, type: String = "application/json; charset=UTF-8") =
        send(x, code, text.toByteArray(), type)

    private fun send(x: HttpExchange, code: Int, bytes: ByteArray, type: String) {
        x.responseHeaders.set("Content-Type", type)
        x.sendResponseHeaders(code, bytes.size.toLong())
        x.responseBody.write(bytes)
    }
}
