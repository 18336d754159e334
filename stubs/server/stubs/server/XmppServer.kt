// Stand-in XMPP server for the app's XmppService (Smack 4.3.4): TCP on 127.0.0.1:5222, domain "localhost"; STARTTLS
// (the app requires it) with a self-signed key made at start and trusted through javax.net.ssl.trustStore; SASL PLAIN
// against the backend stand-in's users (user name or e-mail + hash); resource bind, session, empty roster; backend
// events pushed to their recipient as <message><body/><TYPE xmlns="urn:linduu:notification"><field>..</field></TYPE></message>.
package stubs.server

import org.jivesoftware.smack.ConnectionConfiguration
import org.jivesoftware.smack.SmackConfiguration
import org.jivesoftware.smack.util.DNSUtil
import org.jivesoftware.smack.util.dns.DNSResolver
import org.jivesoftware.smack.util.dns.HostAddress
import org.jivesoftware.smack.util.dns.SRVRecord
import org.minidns.dnsname.DnsName
import java.io.Closeable
import java.io.File
import java.io.Writer
import java.net.BindException
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files
import java.security.KeyStore
import java.security.Security
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.xml.stream.XMLInputFactory
import javax.xml.stream.XMLStreamConstants.CDATA
import javax.xml.stream.XMLStreamConstants.CHARACTERS
import javax.xml.stream.XMLStreamConstants.END_DOCUMENT
import javax.xml.stream.XMLStreamConstants.END_ELEMENT
import javax.xml.stream.XMLStreamConstants.START_ELEMENT
import javax.xml.stream.XMLStreamReader
import kotlin.concurrent.thread

/**
 * Gives each accepted connection its own thread and takes it through STARTTLS, SASL PLAIN and
 * resource bind, re-reading the stream header after each of the first two. A session joins the
 * shared list only when it binds, and it counts as online after its first available presence;
 * awaitLogin checks for that. Pushes run one at a time on a single daemon thread and go to the
 * newest bound session of the recipient.
 */
object XmppServer {
    const val PORT = 5222
    const val DOMAIN = "localhost"
    const val NS = "urn:linduu:notification"
    private const val KEY = "stubs.server.XmppServer"
    private const val SASL = "urn:ietf:params:xml:ns:xmpp-sasl"
    private var server: ServerSocket? = null
    private val sessions = CopyOnWriteArrayList<Session>()
    private val pushes = Executors.newSingleThreadExecutor { r -> Thread(r, "xmpp-stand-in-push").apply { isDaemon = true } }
    private val ssl by lazy { sslContext() }
    private val hook = BackendEvents { e -> push(e) }

    /** Starts once per class loader (one left by another Robolectric class loader is stopped) and hooks the backend's events. */
    @JvmStatic @Synchronized fun start() {
        BackendServer.start().events = hook
        // Smack's MiniDNS resolver asks the network's DNS server, which knows neither 127.0.0.1 nor localhost: resolve as the host does.
        SmackConfiguration.getVersion()
        DNSUtil.setDNSResolver(object : DNSResolver(false) {
            override fun lookupSRVRecords0(n: DnsName?, f: MutableList<HostAddress>?, m: ConnectionConfiguration.DnssecMode?) = emptyList<SRVRecord>()
        })
        if (server != null) return
        (System.getProperties()[KEY] as? Closeable)?.close()
        ssl
        // Conscrypt (Robolectric's TLS provider) keeps the first default trust manager it made: drop it so the trust store above is read.
        Security.getProviders().filter { it.name == "Conscrypt" }.forEach { p -> runCatching { Class.forName("org.conscrypt.SSLParametersImpl", true,
            p.javaClass.classLoader).getDeclaredField("defaultX509TrustManager").apply { isAccessible = true }.set(null, null) } }
        val deadline = System.currentTimeMillis() + 120_000
        val s = generateSequence { runCatching { ServerSocket(Integer.getInteger("xmpp.port", PORT), 50, InetAddress.getByName("127.0.0.1")) }
            .onFailure { if (it !is BindException || System.currentTimeMillis() > deadline) throw it; Thread.sleep(500) }.getOrNull() }.first()
        server = s
        // XmppService connects once ReactiveNetwork reaches www.google.com:80, which stubs/server/hosts maps here (needs root for port 80).
        if (System.getProperties()["$KEY.probe"] == null) runCatching { ServerSocket(80, 50, s.inetAddress) }.onSuccess { p ->
            System.getProperties()["$KEY.probe"] = p; thread(isDaemon = true, name = "internet-probe") { while (true) runCatching { p.accept().close() } }
        }
        System.getProperties()[KEY] = Closeable { stop() }
        thread(isDaemon = true, name = "xmpp-stand-in") {
            while (!s.isClosed) runCatching { s.accept() }.getOrNull()?.let { c -> thread(isDaemon = true, name = "xmpp-stand-in-session") { Session(c).run() } }
        }
    }

    @JvmStatic @Synchronized fun stop() {
        server?.close(); server = null
        sessions.forEach { it.close() }
        if (System.getProperties()[KEY] is Closeable) System.getProperties().remove(KEY)
    }

    private fun of(name: String) = sessions.filter { s -> s.online && s.user.let { it!!.username.equals(name, true) || it.email.equals(name, true) } }

    fun isLoggedIn(name: String) = of(name).isNotEmpty()

    /** Waits until [name] (user name or e-mail) has logged in (bound and sent presence) at or after [since] (epoch ms). */
    fun awaitLogin(name: String, timeoutMs: Long = 30_000, since: Long = 0): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) { if (of(name).any { it.loginAt >= since }) return true; Thread.sleep(50) }
        return false
    }

    /** Sends [e] to the recipient's latest logged-in session; nothing if the recipient is offline. */
    fun push(e: BackendEvent) = pushes.execute {
        sessions.filter { it.jid != null && it.user?.id == e.to.id }.maxByOrNull { it.loginAt }?.let { it.send(stanza(e, it.jid!!)) }
    }

    /** What the app parses: type chat for messages, else normal; text as body; the extension's name is the event type. */
    fun stanza(e: BackendEvent, to: String) = "<message to='${esc(to)}' from='${esc(jid(e.from))}' type='${if (e.type == "message") "chat" else "normal"}' " +
        "id='${System.nanoTime()}'>${e.text?.let { "<body>${esc(it)}</body>" } ?: ""}<${e.type} xmlns='$NS'>" +
        e.fields.entries.filter { it.value.isNotEmpty() }.joinToString("") { (k, v) -> "<$k>${esc(v)}</$k>" } + "</${e.type}></message>"

    private fun esc(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;")
    private fun jid(u: User) = org.jxmpp.util.XmppStringUtils.escapeLocalpart(u.username) + "@" + DOMAIN

    /** The key is made once per JVM (class loaders share it) and trusted JVM-wide, as a device would trust the server's certificate. */
    private fun sslContext(): SSLContext {
        val pw = "changeit".toCharArray()
        val file = System.getProperty("$KEY.key")?.let(::File) ?: run {
            val dir = Files.createTempDirectory("xmpp-stand-in").toFile().apply { deleteOnExit() }
            val f = File(dir, "key.p12").apply { deleteOnExit() }
            val p = ProcessBuilder(File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "xmpp", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=$DOMAIN", "-ext", "san=dns:$DOMAIN,ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", f.path, "-storepass", String(pw), "-keypass", String(pw)).redirectErrorStream(true).start()
            val log = p.inputStream.readBytes().toString(Charsets.UTF_8)
            check(p.waitFor() == 0) { "keytool: $log" }
            val trust = runCatching { KeyStore.getInstance(File(System.getProperty("java.home"), "lib/security/cacerts"), pw) }
                .getOrElse { KeyStore.getInstance("PKCS12").apply { load(null, null) } }
            trust.setCertificateEntry("xmpp-stand-in", KeyStore.getInstance(f, pw).getCertificate("xmpp"))
            val ts = File(dir, "trust").apply { deleteOnExit() }
            ts.outputStream().use { trust.store(it, pw) }
            System.setProperty("javax.net.ssl.trustStore", ts.path)
            System.setProperty("javax.net.ssl.trustStorePassword", String(pw))
            System.setProperty("javax.net.ssl.trustStoreType", trust.type)
            System.setProperty("$KEY.key", f.path)
            f
        }
        val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(KeyStore.getInstance(file, pw), pw) }
        return SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, null, null) }
    }

    private class El(val name: String, val ns: String?, val attrs: Map<String, String>) {
        val kids = ArrayList<El>(); var text = ""
        fun kid(n: String) = kids.firstOrNull { it.name == n }
    }

    private class Session(private var sock: Socket) {
        @Volatile var user: User? = null; @Volatile var jid: String? = null; @Volatile var online = false; @Volatile var loginAt = 0L
        private var tls = false
        private lateinit var w: Writer

        fun send(s: String) = synchronized(this) { runCatching { w.write(s); w.flush() } }
        fun close() { sessions.remove(this); online = false; runCatching { sock.close() } }

        fun run() = try {
            var r = open()
            loop@ while (true) when (r.next()) {
                START_ELEMENT -> r = handle(read(r)) ?: r
                // The client's closing tag ends the session without the server's own closing
                // stream tag, which a real server sends back.
                END_ELEMENT, END_DOCUMENT -> break@loop
            }
        } catch (_: Exception) {
        } finally { close() }

        /** A new XML stream on the socket: waits for the client's stream header, answers it with ours and the features. */
        private fun open(): XMLStreamReader {
            w = sock.getOutputStream().bufferedWriter()
            val r = factory.createXMLStreamReader(sock.getInputStream(), "UTF-8")
            while (r.next() != START_ELEMENT) Unit
            val features = when {
                !tls -> "<starttls xmlns='urn:ietf:params:xml:ns:xmpp-tls'><required/></starttls>"
                user == null -> "<mechanisms xmlns='$SASL'><mechanism>PLAIN</mechanism></mechanisms>"
                else -> "<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/><session xmlns='urn:ietf:params:xml:ns:xmpp-session'><optional/></session>"
            }
            send("<?xml version='1.0'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams' " +
                "id='${java.util.UUID.randomUUID()}' from='$DOMAIN' version='1.0' xml:lang='en'><stream:features>$features</stream:features>")
            return r
        }

        private fun read(r: XMLStreamReader): El {
            val e = El(r.localName, r.namespaceURI, (0 until r.attributeCount).associate { r.getAttributeLocalName(it) to r.getAttributeValue(it) })
            while (true) when (r.next()) {
                START_ELEMENT -> e.kids += read(r)
                CHARACTERS, CDATA -> e.text += r.text
                END_ELEMENT -> return e
            }
        }

        /** Handles one top-level element; a new reader when the stream restarts (after TLS and SASL). */
        private fun handle(e: El): XMLStreamReader? {
            val id = e.attrs["id"]?.let { " id='${esc(it)}'" } ?: ""
            // Only these four elements are handled. Message stanzas from the client and presence
            // are never routed to other users as on a real server, and any other element is
            // dropped without a reply.
            when (e.name) {
                "starttls" -> {
                    send("<proceed xmlns='urn:ietf:params:xml:ns:xmpp-tls'/>")
                    sock = (ssl.socketFactory.createSocket(sock, sock.inetAddress.hostAddress, sock.port, true) as SSLSocket)
                        .apply { useClientMode = false; startHandshake() }
                    tls = true
                    return open()
                }
                "auth" -> {
                    val parts = runCatching { String(Base64.getDecoder().decode(e.text.trim())).split('\u0000') }.getOrNull()
                    // Only the second and third parts are checked against the backend. The
                    // authorization identity in the first part is ignored, where a real server
                    // would refuse one it does not permit.
                    val u = parts?.takeIf { e.attrs["mechanism"] == "PLAIN" && it.size == 3 }
                        ?.let { (BackendServer.instance ?: BackendServer.start()).checkLogin(it[1], it[2]) }
                    if (u == null) send("<failure xmlns='$SASL'><not-authorized/></failure>")
                    else { user = u; send("<success xmlns='$SASL'/>"); return open() }
                }
                "iq" -> if (e.attrs["type"] == "get" || e.attrs["type"] == "set") {
                    val q = e.kids.firstOrNull()
                    send(when {
                        q?.name == "bind" && user != null -> {
                            jid = jid(user!!) + "/" + (q.kid("resource")?.text?.takeIf { it.isNotBlank() } ?: "r${System.nanoTime()}")
                            loginAt = System.currentTimeMillis(); sessions += this
                            "<iq type='result'$id><bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'><jid>${esc(jid!!)}</jid></bind></iq>"
                        }
                        // Any query, the roster included, gets an empty result in the same
                        // namespace, whereas a real server returns the stored items.
                        q?.name == "query" -> "<iq type='result'$id><query xmlns='${esc(q.ns ?: "")}'/></iq>"
                        else -> "<iq type='result'$id/>"
                    })
                }
                "presence" -> if (jid != null && e.attrs["type"] == null && !online) online = true
            }
            return null
        }
    }

    private val factory = XMLInputFactory.newDefaultFactory().apply {
        setProperty(XMLInputFactory.SUPPORT_DTD, false); setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false)
    }
}
