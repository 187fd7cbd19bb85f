// Stand-in for the app's backend: answers every ApiService and AccountApi call and serves the media
// and effect-recipe URLs it hands out, from catalogue.json and what it is told at run time (kept in
// memory). Audio is a PCM WAV computed per track; verification codes and captcha answers are printed
// on its console.
package stubs.server

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okio.Buffer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.math.PI
import kotlin.math.sin
import kotlin.random.Random

private typealias Obj = MutableMap<String, Any?>

@Suppress("UNCHECKED_CAST")
class StandInServer(port: Int = 0) : AutoCloseable {
    private val any = Moshi.Builder().build().adapter(Any::class.java)
    val catalogue = any.fromJson(javaClass.getResource("catalogue.json")!!.readText()) as Obj
    private val tracks = catalogue["tracks"] as List<Obj>
    private val songs = tracks.filter { it["type"] != "mv" }
    private val mvs = tracks - songs.toSet()
    private val playlists = catalogue["playlists"] as List<Obj>
    private val posts = catalogue["posts"] as List<Obj>
    private val comments = catalogue["comments"] as Obj

    private val users = HashMap<String, Obj>()
    private val passwords = HashMap<String, String>()
    private val tokens = HashMap<String, String>()
    private val codes = HashMap<String, String>()
    private val captchas = HashMap<String, String>()
    private val likes = HashMap<String, LinkedHashMap<String, Any?>>()
    private val postLikers = HashMap<String, MutableSet<String>>()
    private val pools = HashMap<String, Int>()
    private val wavs = ConcurrentHashMap<String, ByteArray>()

    /** Bodies of the played and location reports, in arrival order. */
    val played = mutableListOf<Map<String, Any?>>()
    val locations = mutableListOf<Map<String, Any?>>()

    /** Headers of the last API call, names lower-cased. */
    @Volatile var lastHeaders: Map<String, String> = emptyMap()

    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
        executor = Executors.newCachedThreadPool { r -> Thread(r, "stand-in-server").apply { isDaemon = true } }
        createContext("/") { ex -> runCatching { handle(ex) }.onFailure { it.printStackTrace(); send(ex, 500, "text/plain", byteArrayOf()) } }
        start()
    }

    val baseUrl get() = "http://127.0.0.1:${http.address.port}/"

    @Synchronized fun lastCode(email: String) = codes[email]
    @Synchronized fun likedIds(email: String) = likes[email]?.keys?.toList() ?: emptyList()

    override fun close() = http.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.trim('/')
        if (path.startsWith("media/")) return media(ex, path.substringAfter('/').substringBefore('.'))
        if (path.startsWith("img/")) return send(ex, 200, "image/png", PNG)
        lastHeaders = ex.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
        val q = (ex.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = any.fromJson(ex.requestBody.readBytes().decodeToString().ifBlank { "{}" }) as Obj
        val out = route(path, q, body, ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer "))
            ?: return send(ex, 404, "text/plain", "not found".toByteArray())
        val buf = Buffer()
        write(JsonWriter.of(buf), out, "http://${ex.requestHeaders.getFirst("Host")}/")
        send(ex, 200, "application/json; charset=utf-8", buf.readByteArray())
    }

    @Synchronized
    private fun route(path: String, q: Map<String, String>, b: Obj, token: String?): Any? {
        val email = token?.let { tokens[it] }
        val count = q["count"]?.toInt() ?: 10
        fun id(re: String) = Regex(re).matchEntire(path)?.groupValues?.get(1)
        id("api/song/(.+)/lyrics")?.let { id ->
            val t = songs.find { it["id"] == id } ?: return fail(404, "歌曲不存在")
            return ok(t["lyrics"]?.let { mapOf("content" to it, "type" to t["lyrics_type"], "lang" to "zh") })
        }
        id("effects/(.+)\\.json")?.let { return (catalogue["effects"] as Obj)[it] }
        id("api/song/(.+)")?.let { id -> return songs.find { it["id"] == id }?.let(::track)?.let(::ok) ?: fail(404, "歌曲不存在") }
        id("api/video/(.+)")?.let { id -> return mvs.find { it["id"] == id }?.let(::track)?.let(::ok) ?: fail(404, "视频不存在") }
        id("api/playlist/(.+)")?.let { id ->
            val p = playlists.find { it["id"] == id } ?: return fail(404, "歌单不存在")
            val ids = p["track_ids"] as List<String>
            val from = q["cursor"]?.toInt() ?: 0
            val next = minOf(from + (q["count"]?.toInt() ?: 30), ids.size)
            return ok(p.filterKeys { it != "track_ids" && it != "name" } + mapOf("playlist_id" to id, "title" to p["name"],
                "track_count" to ids.size, "tracks" to ids.subList(minOf(from, next), next).map { i -> track(tracks.first { it["id"] == i }) },
                "has_more" to (next < ids.size), "next_cursor" to next))
        }
        id("api/user/(.+)")?.let { id ->
            val u = (catalogue["users"] as List<Obj>).find { it["id"] == id } ?: return fail(404, "用户不存在")
            return ok(mapOf("user" to u - "playlists", "playlists" to (u["playlists"] as List<*>).map { i -> summary(playlists.first { it["id"] == i }) }))
        }
        id("api/interaction/post/(.+)/comments")?.let { return ok(comments[it] ?: emptyList<Any>()) }
        return when (path) {
            "api/app/version" -> ok(catalogue["app_version"])
            "api/health" -> ok(mapOf("status" to "ok"))
            "api/splash" -> ok(catalogue["splash"])
            "api/recommend" -> page(songs.filter { it["id"] !in (q["exclude_ids"] ?: "").split(',') }.take(count), false)
            "api/recommend/pool" -> pool("a:" + q["client_id"], songs, count)
            "api/video_feed" -> page(mvs.take(count), false)
            "api/video_feed/pool" -> pool("v:" + q["client_id"], mvs, q["count"]?.toInt() ?: 8)
            "api/mv/list" -> ok(mvs.map(::track))
            "api/recommend/played" -> { played += b; ok(mapOf("updated" to (b["track_ids"] as List<*>).size)) }
            "api/recommend/location" -> { locations += b; ok(mapOf("ok" to true)) }
            "api/search" -> {
                val word = q["q"].orEmpty().lowercase()
                val type = q["search_type"].takeUnless { it == null || it == "all" }
                val hits = tracks.filter { t -> (type == null || t["type"] == type) && listOf("title", "artist").any { (t[it] as String?).orEmpty().lowercase().contains(word) } }
                val from = q["cursor"]?.toIntOrNull() ?: 0
                val next = minOf(from + count, hits.size)
                ok(mapOf("items" to hits.subList(minOf(from, next), next).map(::track), "has_more" to (next < hits.size), "cursor" to "$next"))
            }
            "api/extract_share" -> ok(mapOf("final_url" to q["url"], "track_ids" to tracks.map { it["id"] as String }.filter { q["url"].orEmpty().contains(it) }))
            "api/discover/playlists" -> ok(playlists.map(::summary))
            "api/listen_mode/modes" -> ok(catalogue["listen_modes"])
            "api/interaction/posts" -> ok(posts.map { it + ("liked" to (email in postLikers[it["id"] as String].orEmpty())) })
            "api/interaction/like" -> {
                email ?: return fail(401, "请先登录")
                val post = posts.find { it["id"] == b["post_id"] } ?: return fail(404, "动态不存在")
                val likers = postLikers.getOrPut(post["id"] as String) { mutableSetOf() }
                val liked = likers.add(email) || !likers.remove(email)
                post["like_count"] = (post["like_count"] as Number).toInt() + if (liked) 1 else -1
                ok(mapOf("liked" to liked, "like_count" to post["like_count"]))
            }
            "api/interaction/comment" -> {
                email ?: return fail(401, "请先登录")
                val post = posts.find { it["id"] == b["post_id"] } ?: return fail(404, "动态不存在")
                val list = comments.getOrPut(post["id"] as String) { mutableListOf<Obj>() } as MutableList<Obj>
                val c: Obj = mutableMapOf("id" to "c" + UUID.randomUUID().toString().take(8), "user_name" to users[email]!!["nickname"],
                    "content" to b["content"], "created_at" to System.currentTimeMillis() / 1000, "parent_id" to b["parent_id"], "reply_to_name" to b["reply_to_name"])
                val parent = list.find { it["id"] == b["parent_id"] }
                if (parent == null) list += c else {
                    parent["replies"] = (parent["replies"] as List<*>? ?: emptyList<Any>()) + c
                    parent["reply_count"] = (parent["replies"] as List<*>).size
                }
                post["comment_count"] = (post["comment_count"] as Number).toInt() + 1
                ok(mapOf("comment" to c, "comment_count" to post["comment_count"]))
            }
            else -> if (path.startsWith("account/")) account(path.removePrefix("account/"), b, email) else null
        }
    }

    private fun account(call: String, b: Obj, tokenEmail: String?): Any {
        // The login form's 用户名 / 邮箱 field: a username stands for its account's email.
        val email = (b["email"] as String?)?.let { e -> if (e in users) e else users.values.firstOrNull { it["username"] == e }?.get("email") as String? ?: e }
        fun codeOk() = codes[email] != null && codes[email] == b["code"] && codes.remove(email) != null
        fun auth(e: String): Any {
            val tk = UUID.randomUUID().toString().replace("-", "")
            tokens[tk] = e
            return ok(mapOf("token" to tk, "user" to users[e]))
        }
        when (call) {
            "captcha" -> {
                val id = UUID.randomUUID().toString().take(8)
                val text = (1..4).map { "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"[Random.nextInt(32)] }.joinToString("")
                captchas[id] = text
                println("[stand-in server] captcha $id: $text")
                return ok(mapOf("captcha_id" to id, "image" to Base64.getEncoder().encodeToString(PNG), "dev_answer" to text))
            }
            "send_code" -> {
                if (!captchas.remove(b["captcha_id"]).equals(b["captcha_text"] as String?, ignoreCase = true)) return fail(400, "图形验证码错误")
                val code = "%06d".format(Random.nextInt(1_000_000))
                codes[email!!] = code
                println("[stand-in server] verification code for $email (${b["scene"]}): $code")
                return ok(mapOf("sent" to true, "ttl" to 600))
            }
            "register" -> {
                if (email in users) return fail(409, "该邮箱已注册")
                if (!codeOk()) return fail(400, "验证码错误或已过期")
                users[email!!] = mutableMapOf("email" to email, "username" to b["username"], "nickname" to (b["nickname"] ?: b["username"]),
                    "created_at" to System.currentTimeMillis() / 1000)
                passwords[email] = b["password"] as String
                return auth(email)
            }
            "login_password" -> return if (email in users && passwords[email] == b["password"]) auth(email!!) else fail(400, "邮箱或密码错误")
            "login_code" -> return if (email !in users) fail(404, "该邮箱未注册") else if (!codeOk()) fail(400, "验证码错误或已过期") else auth(email!!)
            "reset_password" -> {
                if (email !in users) return fail(404, "该邮箱未注册")
                if (!codeOk()) return fail(400, "验证码错误或已过期")
                passwords[email!!] = b["new_password"] as String
                return ok(mapOf("ok" to true))
            }
        }
        val user = users[tokenEmail ?: return fail(401, "登录已失效,请重新登录")]!!
        val liked = likes.getOrPut(tokenEmail) { LinkedHashMap() }
        when (call) {
            "me" -> {}
            "update_profile" -> user["nickname"] = b["nickname"]
            "bind_import" -> user["qishui_user_id"] = b["user_id"]
            "likes" -> return ok(mapOf("ids" to liked.keys.reversed(), "tracks" to liked.values.reversed()))
            "like" -> { liked[b["track_id"] as String] = b["track"]; return ok(mapOf("ok" to true)) }
            "unlike" -> { liked.remove(b["track_id"] as String); return ok(mapOf("ok" to true)) }
            else -> return fail(404, "未知接口")
        }
        return ok(mapOf("user" to user))
    }

    /** A client's next [count] items of [list], going on from the first again after the last. */
    private fun pool(key: String, list: List<Obj>, count: Int): Any {
        val from = pools[key] ?: 0
        val items = List(minOf(count, list.size)) { list[(from + it) % list.size] }
        pools[key] = (from + items.size) % list.size.coerceAtLeast(1)
        return page(items, list.isNotEmpty())
    }

    private fun page(list: List<Obj>, more: Boolean) =
        mapOf("code" to 200, "msg" to "ok", "data" to list.map(::track), "has_more" to more, "timestamp" to System.currentTimeMillis())

    private fun ok(data: Any?) = mapOf("code" to 200, "msg" to "ok", "data" to data, "timestamp" to System.currentTimeMillis())
    private fun fail(code: Int, msg: String) = mapOf("code" to code, "msg" to msg, "timestamp" to System.currentTimeMillis())

    /** A catalogue track with its playable variants, pointing at this server's media URLs. */
    private fun track(t: Obj): Map<String, Any?> {
        val url = "{base}media/${t["id"]}"
        val cenc = t["cenc"] as Map<String, Any?>? ?: emptyMap()
        return if (t["type"] == "mv") t + ("playback_info" to listOf(mapOf("url" to "$url.mp4", "bitrate" to 800_000)))
        else t - "cenc" + ("play_info_list" to listOf(
            mapOf("url" to "$url.wav", "codec" to "aac", "bitrate" to 128_000, "quality" to "higher") + cenc,
            mapOf("url" to "$url.wav?flac", "codec" to "flac", "bitrate" to 900_000, "quality" to "lossless") + cenc))
    }

    private fun summary(p: Obj) =
        mapOf("id" to p["id"], "name" to p["name"], "cover_url" to p["cover_url"], "track_count" to (p["track_ids"] as List<*>).size)

    private fun write(w: JsonWriter, v: Any?, base: String) {
        when (v) {
            null -> w.nullValue()
            is String -> w.value(v.replace("{base}", base))
            is Boolean -> w.value(v)
            is Number -> if (v.toDouble() % 1.0 == 0.0) w.value(v.toLong()) else w.value(v.toDouble())
            is Map<*, *> -> { w.beginObject(); v.forEach { (k, x) -> w.name(k.toString()); write(w, x, base) }; w.endObject() }
            is Iterable<*> -> { w.beginArray(); v.forEach { write(w, it, base) }; w.endArray() }
        }
    }

    /** 16-bit stereo 44.1 kHz WAV as long as the track: a sine per track on the left, a fifth above on the right. */
    private fun wav(id: String): ByteArray? = wavs[id] ?: tracks.indexOfFirst { it["id"] == id }.takeIf { it >= 0 }?.let { i ->
        val n = ((tracks[i]["duration"] as Number).toLong() * 441 / 10).toInt()
        val f = 220.0 * Math.pow(2.0, i / 12.0)
        val b = ByteBuffer.allocate(44 + n * 4).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + n * 4).put("WAVEfmt ".toByteArray()).putInt(16).putShort(1).putShort(2)
            .putInt(44100).putInt(44100 * 4).putShort(4).putShort(16).put("data".toByteArray()).putInt(n * 4)
        for (k in 0 until n) {
            b.putShort((sin(2 * PI * f * k / 44100) * 9830).toInt().toShort())
            b.putShort((sin(3 * PI * f * k / 44100) * 6553).toInt().toShort())
        }
        b.array().also { wavs[id] = it }
    }

    private fun media(ex: HttpExchange, id: String) {
        val all = wav(id)?.let { w -> (tracks.find { it["id"] == id }?.get("cenc") as Map<String, String>?)?.let { cenc(w, it) } ?: w }
            ?: return send(ex, 404, "text/plain", byteArrayOf())
        val range = ex.requestHeaders.getFirst("Range")?.let { Regex("bytes=(\\d+)-(\\d*)").find(it)?.groupValues }
        val from = range?.get(1)?.toInt() ?: 0
        val to = minOf(range?.get(2)?.toIntOrNull() ?: all.size - 1, all.size - 1)
        if (from >= all.size) return send(ex, 416, "text/plain", byteArrayOf())
        ex.responseHeaders["Accept-Ranges"] = listOf("bytes")
        if (range != null) ex.responseHeaders["Content-Range"] = listOf("bytes $from-$to/${all.size}")
        send(ex, if (range != null) 206 else 200, "audio/wav", all.copyOfRange(from, to + 1))
    }

    /** A track with a "cenc" entry is served as CENC would carry it: its 8-byte IV (the KID's first half), then AES-128-CTR. */
    private fun cenc(plain: ByteArray, c: Map<String, String>): ByteArray {
        fun hex(s: String) = ByteArray(s.length / 2) { s.substring(it * 2, it * 2 + 2).toInt(16).toByte() }
        val iv = hex(c.getValue("kid")).copyOf(8)
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(hex(c.getValue("key")), "AES"), IvParameterSpec(iv.copyOf(16)))
        return iv + cipher.doFinal(plain)
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders["Content-Type"] = listOf(type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        private val PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==")
    }
}

/** Starts the stand-in on the port given (or a free one), prints its URL and keeps serving. */
fun main(args: Array<String>) {
    val server = StandInServer(args.firstOrNull()?.toInt() ?: 0)
    println("Velvania stand-in server: ${server.baseUrl}")
    Thread.currentThread().join()
}
