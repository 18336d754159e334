// Stand-in for the app's JSON-RPC backend: its in-memory state, seed loading and the actions both RPC calls and tests use.
package stubs.server

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.Period
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.imageio.ImageIO
import kotlin.math.cos
import kotlin.math.sqrt

internal val gson = Gson()

/** A JSON object of the non-null pairs; JsonElements go in as they are, other values through Gson. */
fun obj(vararg p: Pair<String, Any?>) = JsonObject().also { o ->
    p.forEach { (k, v) -> if (v != null) o.add(k, v as? JsonElement ?: gson.toJsonTree(v)) }
}

fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

class Img {
    var id = 0; var path = ""; var main = false; var private = false; var verified = true
}

class User {
    var id = 0; var username = ""; var email: String? = null; var hash = ""
    var password: String? = null // seed only: plain text, hashed at load
    var gender: String? = null; var birthdate: String? = null; var country: String? = null; var postcode: String? = null
    var city: String? = null; var lat: Double? = null; var lon: Double? = null
    var flirttext: String? = null; var searches: String? = null; var maritalStatus: String? = null; var searching: String? = null
    var interests = mutableListOf<Int>(); var images = mutableListOf<Img>(); var settings = mutableListOf(100, 200, 300, 400, 500)
    var coins = 0; var freePokes = 0; var pokeDay = ""; var support = false; var online = false; var isNew = false
    var social: String? = null; var fbid: String? = null; var pushTokens = mutableListOf<String>()
    val mainImage get() = images.firstOrNull { it.main }
    override fun toString() = "User($id $username)"
}

class Msg(val id: Int, val from: Int, val to: Int, val text: String, val ts: String, val type: String = "message",
          val gift: JsonObject? = null, val coins: Int = 0, var read: Boolean = false, val deletedBy: MutableSet<Int> = HashSet())

class Feed(val id: Int, val to: Int, val from: Int, val type: String, val ts: String, val description: String,
           val gift: JsonObject? = null, var seen: Boolean = false)

class Friendship(val from: Int, val to: Int, var accepted: Boolean = false)
class Act(val id: Int, val from: Int, val to: Int, var ts: String, val giftId: Int = 0, val text: String = "")
class Report(val from: Int, val to: Int, val message: String)

/** What the XMPP stand-in should push to [to]: type is message, poke, visit, gift, friendship or friendship-request;
 * fields are the stanza children (userid, username, receiver_user_id, ts, gift_id ...). Called under the server lock: return quickly. */
data class BackendEvent(val type: String, val to: User, val from: User, val text: String?, val fields: Map<String, String>)

fun interface BackendEvents { fun onEvent(e: BackendEvent) }

class State(seed: JsonObject) {
    val config: JsonObject = seed.getAsJsonObject("config")
    val lookups = seed // maritalStatus, searching, interestCategories, interests, giftCategories, gifts, providers, offers, coupons, countries
    val users = mutableListOf<User>()
    val files = HashMap<String, ByteArray>()
    val sessions = HashMap<String, Int>()
    val messages = mutableListOf<Msg>()
    val feeds = mutableListOf<Feed>()
    val friendships = mutableListOf<Friendship>()
    val visits = mutableListOf<Act>(); val pokes = mutableListOf<Act>(); val gifts = mutableListOf<Act>()
    val favorites = HashSet<Pair<Int, Int>>(); val blocks = HashSet<Pair<Int, Int>>()
    val reports = mutableListOf<Report>(); val logs = mutableListOf<String>()
    val usedCoupons = HashSet<String>(); val receipts = HashSet<String>()
    val newPasswords = HashMap<String, String>()
    var events: BackendEvents? = null
    var autoVerify = true
    private var seq = 1000

    init {
        seed.getAsJsonArray("users").forEach { e ->
            val u = gson.fromJson(e, User::class.java)
            u.password?.let { u.hash = md5(it) }; u.password = null
            u.images.forEach { files[it.path] = png(it.path) }
            users += u
        }
        listOf("interestCategories" to "icon", "giftCategories" to "image", "gifts" to "image", "providers" to "image").forEach { (k, f) ->
            seed.getAsJsonArray(k).forEach { o -> o.asJsonObject.get(f).asString.takeIf { it.isNotEmpty() }?.let { files[it] = png(it) } }
        }
        val cats = seed.getAsJsonArray("giftCategories").map { it.asJsonObject }
        seed.getAsJsonArray("gifts").forEach { g ->
            val o = g.asJsonObject; val cid = o.get("category_id").asInt
            if (!o.has("status")) o.addProperty("status", "1")
            if (!o.has("tm")) o.addProperty("tm", "")
            o.add("categories", JsonArray().apply { cats.filter { it.get("category_id").asInt == cid }.forEach { add(it) } })
        }
        cats.forEach { c -> c.addProperty("giftsCount", giftList().count { it.get("category_id").asInt == c.get("category_id").asInt }) }
    }

    fun nextId() = ++seq
    fun cfg(k: String) = config.get(k).asInt
    fun list(k: String): List<JsonObject> = lookups.getAsJsonArray(k).map { it.asJsonObject }
    fun giftList() = list("gifts")
    fun user(id: Int?) = users.firstOrNull { it.id == id }
    fun byName(name: String) = users.firstOrNull { it.username.equals(name, true) || it.email.equals(name, true) }
    fun online(u: User) = u.online || u.id in sessions.values
    fun blocked(a: User, b: User) = (a.id to b.id) in blocks || (b.id to a.id) in blocks
    fun friendship(a: User, b: User) = friendships.firstOrNull { (it.from == a.id && it.to == b.id) || (it.from == b.id && it.to == a.id) }
    fun visible(me: User) = users.filter { it.id != me.id && !it.support && it.gender != null && !blocked(me, it) }

    fun countryName(code: String?) = list("countries").firstOrNull { it.get("code").asString.equals(code, true) }?.get("name")?.asString
    fun age(u: User) = u.birthdate?.let { runCatching { Period.between(LocalDate.parse(it), LocalDate.now()).years }.getOrNull() }
    fun lookup(k: String, label: String?) = list(k).firstOrNull { it.get("label").asString == label }?.let { obj("label" to it["label"], "text" to it["text"]) }
    fun distance(a: User, b: User): Double {
        if (a.lat == null || a.lon == null || b.lat == null || b.lon == null) return Double.MAX_VALUE
        val dx = (b.lon!! - a.lon!!) * cos(Math.toRadians((a.lat!! + b.lat!!) / 2)); val dy = b.lat!! - a.lat!!
        return sqrt(dx * dx + dy * dy) * 111.2
    }

    // ---- JSON shapes (design/backend.md section 6)
    fun summary(u: User, me: User?): JsonObject {
        val f = me?.let { friendship(it, u) }
        val place = u.city?.takeIf { it.isNotEmpty() } ?: u.postcode?.let { "$it ${countryName(u.country) ?: ""}".trim() }
        return obj("status" to if (online(u)) "online" else "offline", "is_favorite" to (me != null && (me.id to u.id) in favorites),
            "is_friend" to (f?.accepted == true), "friendship_state" to f?.let { if (it.accepted) "accepted" else "pending" },
            "image" to (u.mainImage?.path ?: ""), "support" to u.support, "is_blocked" to (me != null && (me.id to u.id) in blocks),
            "userid" to u.id, "username" to u.username, "gender" to u.gender, "postcode" to u.postcode, "country" to u.country,
            "countryName" to countryName(u.country), "age" to age(u), "searches" to u.searches, "images_count" to u.images.size,
            "location" to place?.let { obj("place" to it) })
    }

    fun image(i: Img) = obj("id" to i.id, "path" to i.path, "thumb" to i.path, "main" to if (i.main) "1" else "0",
        "private" to if (i.private) "1" else "0", "visible" to if (i.private) "0" else "1", "verified" to i.verified)

    fun interests(u: User) = list("interests").filter { it.get("id").asInt in u.interests }

    fun full(u: User, me: User?) = summary(u, me).apply {
        add("flirttext", gson.toJsonTree(u.flirttext)); lookup("searching", u.searching)?.let { add("searching", it) }
        lookup("maritalStatus", u.maritalStatus)?.let { add("maritalStatus", it) }
        add("images", gson.toJsonTree(u.images.map { image(it) })); add("interests", gson.toJsonTree(interests(u)))
    }

    fun counts(me: User): JsonObject {
        val unread = messages.filter { it.to == me.id && !it.read && me.id !in it.deletedBy }
        val f = feeds.filter { it.to == me.id && !it.seen }
        fun n(t: String) = f.count { it.type == t }
        return obj("unreadMessages" to unread.size, "unreadStreamEvents" to f.size,
            "unreadConversations" to unread.groupBy { it.from }.map { (k, v) -> obj("userId" to k, "userid" to k, "count" to v.size) },
            "pendingFriendships" to n("friendship"), "newVisits" to n("visit"), "unreadPokes" to n("poke"), "unreadGifts" to n("gift"),
            "totalCount" to unread.size + f.size)
    }

    fun userModel(u: User): JsonObject {
        refreshPokes(u)
        val c = counts(u)
        val support = users.firstOrNull { it.support }?.id
        val own = obj("unreadCounts" to c, "unread_counts" to c, "birthdate" to u.birthdate, "email" to u.email, "settings" to u.settings,
            "supportUserId" to support, "support_user_id" to support, "freePokes" to u.freePokes, "free_pokes" to u.freePokes,
            "coins" to u.coins, "isNew" to u.isNew, "is_new" to u.isNew, "fbid" to u.fbid, "config" to config, "hash" to u.hash)
        return full(u, u).apply { own.entrySet().forEach { add(it.key, it.value) } }
    }

    fun message(m: Msg, me: User): JsonObject {
        val partner = user(if (m.from == me.id) m.to else m.from)
        return obj("id" to m.id, "coins" to m.coins, "userid" to partner?.id, "username" to (partner?.username ?: ""),
            "ismy" to if (m.from == me.id) 1 else 0, "text" to m.text, "read" to if (m.read) "1" else "0", "ts" to m.ts,
            "type" to m.type, "gift" to m.gift)
    }

    // ---- actions (each returns 0 or an app error code)
    private fun charge(u: User, cost: Int): Boolean = (u.coins >= cost).also { if (it) u.coins -= cost }

    fun refreshPokes(u: User) {
        val day = now().take(10)
        if (u.pokeDay != day) { u.pokeDay = day; u.freePokes = cfg("poke_free_per_day") }
    }

    fun emit(type: String, from: User, to: User, text: String?, extra: Map<String, String> = emptyMap()) {
        if (from.id == to.id) return
        val fields = summary(from, to).entrySet().filter { it.value.isJsonPrimitive }.associate { it.key to it.value.asString } +
            mapOf("receiver_user_id" to "${to.id}", "ts" to now(), "imageMain" to (from.mainImage?.path ?: "")) + extra
        events?.onEvent(BackendEvent(type, to, from, text, fields))
    }

    private fun feed(type: String, from: User, to: User, description: String, gift: JsonObject? = null) {
        feeds += Feed(nextId(), to.id, from.id, type, now(), description, gift)
        emit(type, from, to, description, mapOf("description" to description) + (gift?.let {
            mapOf("gift_id" to it["id"].asString, "gift_image" to it["image"].asString) } ?: emptyMap()))
    }

    fun visit(from: User, to: User) {
        if (from.id == to.id) return
        visits.removeIf { it.from == from.id && it.to == to.id }
        visits += Act(nextId(), from.id, to.id, now())
        feeds.removeIf { it.type == "visit" && it.from == from.id && it.to == to.id }
        feed("visit", from, to, "${from.username} visited your profile")
    }

    fun poke(from: User, to: User): Int {
        refreshPokes(from)
        if (from.freePokes > 0) from.freePokes-- else if (!charge(from, cfg("poke_cost"))) return -2
        pokes += Act(nextId(), from.id, to.id, now())
        feed("poke", from, to, "${from.username} poked you")
        return 0
    }

    fun messageCost(from: User, to: User, text: String) =
        if (from.support || to.support) 0 else (text.length / cfg("message_length") + 1) * cfg("message_cost")

    fun sendMessage(from: User, to: User, text: String): Int {
        val cost = messageCost(from, to, text)
        if (!charge(from, cost)) return -2
        messages += Msg(nextId(), from.id, to.id, text, now(), coins = cost)
        emit("message", from, to, text, mapOf("id" to "${messages.last().id}"))
        return 0
    }

    fun sendGift(from: User, to: User, giftId: Int, text: String): Int {
        val g = giftList().firstOrNull { it.get("id").asInt == giftId } ?: return -1
        if (!charge(from, g.get("cost").asInt)) return -2
        val a = Act(nextId(), from.id, to.id, now(), giftId, text); gifts += a
        messages += Msg(nextId(), from.id, to.id, text, a.ts, "gift", obj("id" to giftId, "name" to g["name"], "gift_image" to g["image"],
            "tm" to a.ts, "message" to text), g.get("cost").asInt)
        feed("gift", from, to, "${from.username} sent you a gift: ${g.get("name").asString}", g)
        return 0
    }

    fun requestFriendship(from: User, to: User): Int {
        if (friendship(from, to) != null) return -14
        if (!charge(from, cfg("friendship_cost"))) return -2
        friendships += Friendship(from.id, to.id)
        feed("friendship", from, to, "${from.username} wants to be your friend")
        return 0
    }

    fun acceptFriendship(me: User, requester: User): Boolean {
        val f = friendships.firstOrNull { it.from == requester.id && it.to == me.id && !it.accepted } ?: return false
        f.accepted = true
        feeds.filter { it.type == "friendship" && it.from == requester.id && it.to == me.id }.forEach { it.seen = true }
        feed("friendship-request", me, requester, "${me.username} accepted your friend request")
        return true
    }

    fun login(u: User): String = java.util.UUID.randomUUID().toString().also { sessions[it] = u.id }

    fun deleteUser(u: User) {
        users.remove(u); sessions.values.removeIf { it == u.id }
        messages.removeIf { it.from == u.id || it.to == u.id }; feeds.removeIf { it.from == u.id || it.to == u.id }
        friendships.removeIf { it.from == u.id || it.to == u.id }
        listOf(visits, pokes, gifts).forEach { l -> l.removeIf { it.from == u.id || it.to == u.id } }
        favorites.removeIf { it.first == u.id || it.second == u.id }; blocks.removeIf { it.first == u.id || it.second == u.id }
    }

    companion object {
        fun load(): State {
            val text = System.getProperty("backend.seed")?.let { File(it).readText() }
                ?: State::class.java.getResourceAsStream("/seed.json")?.reader()?.readText()
                ?: listOf("stubs/server/seed.json", "../stubs/server/seed.json").map(::File).first { it.exists() }.readText()
            return State(JsonParser.parseString(text).asJsonObject)
        }

        /** A tiny 8x8 PNG whose colour comes from the path. */
        fun png(path: String): ByteArray {
            val img = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
            val g = img.createGraphics(); g.color = Color(path.hashCode() and 0xffffff); g.fillRect(0, 0, 8, 8); g.dispose()
            return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
        }
    }
}
