// Stand-in for the app's JSON-RPC backend: one handler per "Cracknel.*" method the app sends (design/backend.md section 5).
package stubs.server

import com.google.gson.JsonObject
import java.util.Base64

class Http(val code: Int, message: String) : Exception(message)

class Call(val s: State, val p: JsonObject, private val auth: () -> User?) {
    var cookie: String? = null
    val me: User by lazy { auth() ?: throw Http(403, "not authenticated") }
    fun has(k: String) = p.has(k) && !p.get(k).isJsonNull
    fun str(k: String): String? = if (has(k)) p.get(k).asString else null
    fun int(k: String): Int? = str(k)?.toIntOrNull()
    fun bool(k: String) = str(k)?.toBoolean() == true
    fun other(k: String = "userId") = s.user(int(k)) ?: throw Http(400, "unknown user ${str(k)}")
    fun <T> List<T>.paged(): List<T> { val l = int("limit") ?: size; return drop((int("page") ?: 0) * l).take(l) }
    fun ok(data: Any? = null, message: String = "") = obj("success" to true, "id" to 0, "message" to message, "data" to data)
    fun fail(id: Int, message: String, data: Any? = null) = obj("success" to false, "id" to id, "message" to message, "data" to data)
    fun code(c: Int, data: Any? = null) = if (c == 0) ok(data) else fail(c, if (c == -2) "Not enough coins" else "Error $c", data)
    fun session(u: User) = u.also { cookie = s.login(it) }
    fun settings() = ok(obj("list" to me.settings, "settings" to me.settings))
    fun profiles(users: List<User>) = users.paged().map { s.summary(it, me) }
    fun userData() = ok(s.userModel(me))
}

private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")
val PUBLIC = setOf("Auth.validateEmail", "Auth.validateUsername", "Auth.register", "Auth.login", "Auth.sendNewPassword", "Social.login")

val handlers: Map<String, Call.() -> Any> = mapOf(
    // ---- Auth / Social
    "Auth.validateEmail" to {
        val e = str("email") ?: ""
        if (!EMAIL.matches(e)) fail(-22, "Email not allowed") else if (s.byName(e) != null) fail(-8, "Email exists") else ok()
    },
    "Auth.validateUsername" to { if (s.byName(str("username") ?: "") != null) fail(-7, "Username exists") else ok() },
    "Auth.sendNewPassword" to {
        val u = s.users.firstOrNull { it.email.equals(str("email"), true) }
        if (u == null) fail(-1, "Unknown email") else {
            val pw = java.util.UUID.randomUUID().toString().take(8)
            u.hash = md5(pw); s.newPasswords[u.email!!] = pw; println("backend: new password for ${u.email}: $pw"); ok()
        }
    },
    "Auth.register" to {
        val email = str("email") ?: ""; val name = str("username") ?: ""; val pw = str("password") ?: ""
        when {
            !EMAIL.matches(email) -> fail(-22, "Email not allowed")
            pw.isEmpty() -> fail(-21, "Password empty")
            s.byName(email) != null -> fail(-8, "Email exists")
            name.isBlank() || s.byName(name) != null -> fail(-7, "Username exists")
            else -> {
                val u = User().apply { id = s.nextId(); username = name; this.email = email; hash = md5(pw); coins = s.cfg("start_coins") }
                s.users += u; session(u); ok(s.userModel(u))
            }
        }
    },
    "Auth.login" to {
        val u = s.byName(str("username") ?: "")
        if (u == null || !u.hash.equals(str("hash"), true)) fail(-6, "Wrong username or password") else {
            if (has("latitude") && has("longitude")) { u.lat = p["latitude"].asDouble; u.lon = p["longitude"].asDouble }
            u.isNew = false; session(u); ok(s.userModel(u))
        }
    },
    "Social.login" to {
        val key = "${str("provider")}:${str("token")}"
        val u = s.users.firstOrNull { it.social == key } ?: User().apply {
            id = s.nextId(); social = key; isNew = true; coins = s.cfg("start_coins"); hash = md5(key)
            username = str("username")?.takeIf { it.isNotBlank() && s.byName(it) == null } ?: "user$id"
            if (key.startsWith("facebook:")) fbid = str("token")
            s.users += this
        }
        val r = ok(s.userModel(u)); u.isNew = false; session(u); r
    },
    "Auth.completeProfile" to {
        val name = str("username")
        if (name != null && !name.equals(me.username, true) && s.byName(name) != null) fail(-7, "Username exists") else {
            me.apply {
                if (!name.isNullOrBlank()) username = name
                gender = str("gender") ?: gender; birthdate = str("birthdate") ?: birthdate; country = str("country") ?: country
                postcode = str("postcode") ?: postcode; city = str("city")?.takeIf { it.isNotEmpty() } ?: city
                if (has("latitude") && has("longitude")) { lat = p["latitude"].asDouble; lon = p["longitude"].asDouble }
                if (searches == null) searches = if (gender == "m") "w" else "m"
            }
            userData()
        }
    },
    "Auth.logout" to { me; s.sessions.values.removeIf { it == me.id }; ok() },
    "Auth.setPushDeviceToken" to { str("token")?.let { if (it !in me.pushTokens) me.pushTokens += it }; ok() },

    // ---- Profile
    "Profile.getAuthProfile" to { s.userModel(me) },
    "Profile.getFullProfile" to { s.full(other(), me) },
    "Profile.updateProfileInfo" to {
        me.apply {
            flirttext = str("flirttext") ?: flirttext; searches = str("searches") ?: searches; birthdate = str("birthdate") ?: birthdate
            maritalStatus = str("maritalStatus") ?: maritalStatus; searching = str("searching") ?: searching
            str("interests")?.let { csv -> interests = csv.split(',').mapNotNull { it.trim().toIntOrNull() }.distinct().toMutableList() }
        }
        userData()
    },
    "Profile.changePassword" to {
        val old = str("oldPassword") ?: ""
        when {
            old.isEmpty() -> fail(-21, "Current password empty")
            !md5(old).equals(me.hash, true) -> fail(-36, "Current password invalid")
            else -> { me.hash = md5(str("newPassword") ?: ""); ok() }
        }
    },
    "Profile.deleteAccount" to { s.deleteUser(me); ok() },
    "Profile.enableOption" to { int("option")?.let { if (it !in me.settings) me.settings += it }; settings() },
    "Profile.disableOption" to { int("option")?.let { me.settings.remove(it) }; settings() },
    "Profile.enableAllPushOptions" to { me.settings = mutableListOf(100, 200, 300, 400, 500); settings() },
    "Profile.disableAllPushOptions" to { me.settings.clear(); settings() },
    "Profile.getAllInterestsCategories" to { s.list("interestCategories") },
    "Profile.getInterestsForCategory" to {
        val c = s.list("interestCategories").firstOrNull { it["label"].asString.equals(str("category"), true) || it["text"].asString.equals(str("category"), true) }
        s.list("interests").filter { it["category"].asString == c?.get("label")?.asString }
    },
    "Profile.addInterests" to {
        (str("interests") ?: "").split(',').mapNotNull { it.trim().toIntOrNull() }.forEach { if (it !in me.interests) me.interests += it }
        ok(obj("interests" to s.interests(me)))
    },
    "Profile.removeInterests" to {
        me.interests.removeAll((str("interests") ?: "").split(',').mapNotNull { it.trim().toIntOrNull() })
        ok(obj("interests" to s.interests(me)))
    },
    "Profile.searchProfiles" to {
        val g = str("gender"); val pc = str("postcode")?.trimStart('0'); val c = str("country")
        val from = int("ageFrom") ?: 0; val to = int("ageTo") ?: 999; val name = str("userName")
        profiles(s.visible(me).filter { u ->
            (g == null || g == "b" || u.gender == g) && (s.age(u) ?: -1) in from..to &&
                (c.isNullOrEmpty() || u.country.equals(c, true)) && (pc.isNullOrEmpty() || u.postcode?.trimStart('0')?.startsWith(pc) == true) &&
                (!bool("online") || s.online(u)) && (!bool("onlyFavorites") || (me.id to u.id) in s.favorites) &&
                (name.isNullOrEmpty() || u.username.contains(name, true))
        })
    },
    "Profile.searchProfilesByUsername" to { profiles(s.visible(me).filter { it.username.contains(str("username") ?: "", true) }) },
    "Profile.searchNearbyProfiles" to { profiles(s.visible(me).sortedBy { s.distance(me, it) }) },

    // ---- System
    "System.getAllMaritalStatus" to { s.list("maritalStatus") },
    "System.getAllSearching" to { s.list("searching") },
    "System.getAvailableCountries" to { ok(s.list("countries")) },
    "System.getSearchCountries" to { ok(s.list("countries")) },

    // ---- Gallery
    "Gallery.uploadImage" to {
        val b64 = (str("image") ?: "").substringAfter("base64,").filterNot { it.isWhitespace() }
        val bytes = runCatching { Base64.getMimeDecoder().decode(b64) }.getOrNull()
        if (bytes == null || bytes.isEmpty()) fail(-1, "No image", s.userModel(me)) else {
            val img = Img().apply {
                id = s.nextId(); path = "up/$id." + if (bytes[0] == 0x89.toByte()) "png" else "jpg"
                main = me.images.none { it.main }; verified = s.autoVerify
            }
            s.files[img.path] = bytes; me.images += img; userData()
        }
    },
    "Gallery.deleteImage" to {
        me.images.removeIf { it.id == int("imageId") }
        if (me.images.none { it.main }) me.images.firstOrNull()?.main = true
        userData()
    },
    "Gallery.setMainImage" to {
        val i = me.images.firstOrNull { it.id == int("imageId") }
        when {
            i == null -> fail(-1, "Unknown image", s.userModel(me))
            !i.verified -> fail(-54, "Image not verified", s.userModel(me))
            else -> { me.images.forEach { it.main = it === i }; userData() }
        }
    },
    "Gallery.togglePrivateImage" to {
        val i = me.images.firstOrNull { it.id == int("imageId") }
        when {
            i == null -> fail(-1, "Unknown image", s.userModel(me))
            !i.verified -> fail(-54, "Image not verified", s.userModel(me))
            else -> { i.private = !i.private; userData() }
        }
    },

    // ---- Billing
    "Billing.getProviders" to { s.list("providers") },
    "Billing.getOffers" to { s.list("offers").filter { it["provider"].asString == str("provider") } },
    "Billing.verificationReceipt" to {
        val r = str("receipt") ?: ""
        val o = s.list("offers").firstOrNull { it["extra"].asString == str("offerId") || it["offerId"].asString == str("offerId") }
        when {
            r.isEmpty() || o == null -> fail(-1, "Invalid receipt")
            !s.receipts.add(r) -> ok()
            else -> { me.coins += o["coins"].asInt; ok(obj("coins" to me.coins)) }
        }
    },
    "Billing.redeemCoupon" to {
        val code = str("coupon")?.trim() ?: ""
        val c = s.list("coupons").firstOrNull { it["code"].asString.equals(code, true) }
        when {
            code.isEmpty() -> fail(-44, "Coupon empty")
            c == null -> fail(-45, "Coupon does not exist")
            !s.usedCoupons.add("${c["code"].asString}:${me.id}") -> fail(-46, "Coupon already used")
            else -> { me.coins += c["coins"].asInt; ok(obj("coins" to me.coins)) }
        }
    },

    // ---- Block / Favorite / Friendship
    "Block.blockProfile" to { s.blocks += me.id to other().id; ok() },
    "Block.removeBlockedProfile" to { s.blocks -= me.id to other().id; ok() },
    "Block.getBlockedProfiles" to { profiles(s.blocks.filter { it.first == me.id }.mapNotNull { s.user(it.second) }) },
    "Favorite.addFavorite" to { s.favorites += me.id to other().id; ok() },
    "Favorite.removeFavorite" to { s.favorites -= me.id to other().id; ok() },
    "Favorite.getFavoriteProfiles" to { profiles(s.favorites.filter { it.first == me.id }.mapNotNull { s.user(it.second) }) },
    "Friendship.addFriendship" to {
        val c = s.requestFriendship(me, other())
        if (c == -14) fail(-14, "Friendship is pending") else code(c, obj("coins" to me.coins))
    },
    "Friendship.acceptFriendship" to { if (s.acceptFriendship(me, other())) ok() else fail(-1, "No pending request") },
    "Friendship.rejectFriendship" to {
        val o = other()
        s.feeds.filter { it.type == "friendship" && it.from == o.id && it.to == me.id }.forEach { it.seen = true }
        if (s.friendships.removeIf { it.from == o.id && it.to == me.id && !it.accepted }) ok() else fail(-1, "No pending request")
    },
    "Friendship.cancelFriendship" to { s.friendship(me, other())?.let { s.friendships.remove(it) }; ok() },
    "Friendship.getAcceptedFriendships" to {
        profiles(s.friendships.filter { it.accepted && (it.from == me.id || it.to == me.id) }.mapNotNull { s.user(if (it.from == me.id) it.to else it.from) })
    },
    "Friendship.getPendingFriendships" to { profiles(s.friendships.filter { !it.accepted && it.to == me.id }.mapNotNull { s.user(it.from) }) },
    "Friendship.resetBadge" to { s.feeds.filter { it.to == me.id && it.type.startsWith("friendship") }.forEach { it.seen = true }; ok() },

    // ---- Gifts
    "Gifts.getCategories" to { s.list("giftCategories") },
    "Gifts.getGifts" to { s.giftList().filter { it["category_id"].asInt == int("categorieId") } },
    "Gifts.sendGift" to { code(s.sendGift(me, other("receiver"), int("giftId") ?: 0, str("text") ?: ""), obj("coins" to me.coins)) },
    "Gifts.getIncommingGifts" to { s.gifts.filter { it.to == me.id }.reversed().paged().map { giftRow(it, it.from) } },
    "Gifts.getOutgoingGifts" to { s.gifts.filter { it.from == me.id }.reversed().paged().map { giftRow(it, it.to) } },
    "Gifts.resetBadge" to { seen("gift") },

    // ---- Messaging
    "Messaging.getConversations" to { conversations() },
    "Messaging.getOldConversations" to { conversations() },
    "Messaging.deleteConversation" to { val o = other(); s.messages.filter { partner(it) == o.id }.forEach { it.deletedBy += me.id }; ok() },
    "Messaging.getNewMessages" to { chat { id, m -> m <= 0 || id > m } },
    "Messaging.getOldMessages" to { chat { id, m -> m <= 0 || id < m } },
    "Messaging.sendMessageNEW" to { code(s.sendMessage(me, other("receiver"), str("text") ?: ""), obj("coins" to me.coins)) },
    "Messaging.getChatConfig" to {
        val o = s.user(int("userId"))
        ok(obj("support" to (o?.support == true || me.support)) .apply { listOf("message_cost", "message_length", "friendship_cost", "poke_cost", "poke_free_per_day").forEach { add(it, s.config[it]) } })
    },
    "Messaging.resetChatBadge" to { s.messages.filter { it.to == me.id && it.from == int("userId") }.forEach { it.read = true }; ok() },
    "Messaging.getLastUserConversationsMembersNEW" to { mine().map { partner(it) }.distinct().map { obj("userid" to it) } },
    "Messaging.sendPoke" to { code(s.poke(me, other()), obj("coins" to me.coins)) },
    "Messaging.getPokesNEW" to { profiles(s.pokes.filter { it.to == me.id }.reversed().map { it.from }.distinct().mapNotNull { s.user(it) }) },
    "Messaging.getPokesByMe" to { profiles(s.pokes.filter { it.from == me.id }.reversed().map { it.to }.distinct().mapNotNull { s.user(it) }) },
    "Messaging.resetPokeBadge" to { seen("poke") },
    "Messaging.reportUser" to { s.reports += Report(me.id, other("id").id, str("message") ?: ""); ok() },

    // ---- Shake / Stream / Visits
    "Shake.shake" to {
        val u = s.visible(me).randomOrNull()
        if (u == null) fail(-1, "No profile found") else ok(s.summary(u, me).apply { addProperty("userId", u.id) })
    },
    "Stream.getFeedsV2" to {
        val t = str("type") ?: ""
        s.feeds.filter { it.to == me.id && (t.isEmpty() || it.type == t) }.reversed().paged().mapNotNull { f ->
            s.user(f.from)?.let { s.summary(it, me).apply {
                addProperty("message_id", f.id); addProperty("ts", f.ts); addProperty("type", f.type)
                addProperty("description", f.description); addProperty("icon", ""); f.gift?.let { g -> add("gift", g) }
            } }
        }
    },
    "Stream.getNewItemsCount" to { s.counts(me) },
    "Visits.addVisit" to { s.visit(me, other("userid")); ok() },
    "Visits.getVisitsProfiles" to { profiles(s.visits.filter { it.to == me.id }.reversed().mapNotNull { s.user(it.from) }) },
    "Visits.getMyVisitsProfiles" to { profiles(s.visits.filter { it.from == me.id }.reversed().mapNotNull { s.user(it.to) }) },
    "Visits.resetBadge" to { seen("visit") },
)

private fun Call.seen(type: String): Any { s.feeds.filter { it.to == me.id && it.type == type }.forEach { it.seen = true }; return ok() }
private fun Call.partner(m: Msg) = if (m.from == me.id) m.to else m.from
private fun Call.mine() = s.messages.filter { (it.from == me.id || it.to == me.id) && me.id !in it.deletedBy }.reversed()

private fun Call.giftRow(a: Act, userId: Int): JsonObject {
    val u = s.user(userId); val g = s.giftList().firstOrNull { it["id"].asInt == a.giftId }
    return obj("id" to a.id, "name" to g?.get("name"), "userid" to userId, "gift_image" to g?.get("image"), "image" to (u?.mainImage?.path ?: ""),
        "message" to a.text, "tm" to a.ts, "username" to u?.username, "age" to u?.let { s.age(it) })
}

private fun Call.conversations(): List<JsonObject> {
    val before = int("messageId") ?: -1
    return mine().groupBy { partner(it) }.mapNotNull { (pid, ms) ->
        val m = ms.first(); val u = s.user(pid) ?: return@mapNotNull null
        if (before > 0 && m.id >= before) return@mapNotNull null
        obj("userid" to "$pid", "username" to u.username, "ismy" to if (m.from == me.id) 1 else 0,
            "count" to "${ms.count { it.to == me.id && !it.read }}", "message_id" to "${m.id}", "timestamp" to m.ts, "text" to m.text,
            "type" to m.type, "image" to (u.mainImage?.path ?: ""),
            "gift" to m.gift?.let { g -> s.giftList().firstOrNull { it["id"].asInt == g["id"].asInt } })
    }.take(int("limit") ?: 20)
}

private fun Call.chat(keep: (Int, Int) -> Boolean): List<JsonObject> {
    val pid = int("profileId"); val mid = int("messageId") ?: -1
    return mine().filter { partner(it) == pid && keep(it.id, mid) }.take(int("limit") ?: 500).reversed().map { s.message(it, me) }
}
