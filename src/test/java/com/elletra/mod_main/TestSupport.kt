package com.elletra.mod_main

import android.os.Looper
import androidx.lifecycle.LiveData
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.utils.MD5Util
import com.elletra.mod_main.http.mine.MineRepository
import com.norsanor.commonmodule.sp.user.SpUser
import com.norsanor.commonmodule.utils.ParamTokenUtil
import java.io.File
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** Starts the stand-in backend (stubs/backend.py) on the port of the app's base_url setting, once per test run. */
object Backend {
    const val PORT = 18080
    private var process: Process? = null

    @Synchronized
    fun start() {
        if (isUp()) return
        val dir = System.getProperty("stubs.dir") ?: "stubs"
        process = ProcessBuilder("python3", File(dir, "backend.py").path, "--port", "$PORT")
            .redirectErrorStream(true).redirectOutput(File("target/backend.log")).start()
        Runtime.getRuntime().addShutdownHook(Thread { process?.destroy() })
        repeat(100) { if (isUp()) return; Thread.sleep(100) }
        error("backend did not start, see target/backend.log")
    }

    private fun isUp() = try { Socket("127.0.0.1", PORT).close(); true } catch (e: Exception) { false }

    /** A call that only a test makes: the stand-in's billing marks an order paid. */
    fun markPaid(orderId: String, goodsId: String) {
        val conn = URL("http://127.0.0.1:$PORT/?s=Test.MarkPaid").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.outputStream.use { it.write("""{"order_id":"$orderId","goods_id":"$goodsId"}""".toByteArray()) }
        check(conn.responseCode == 200)
        conn.inputStream.close()
    }
}

private var phoneSeq = (System.nanoTime() % 100_000_000L)

/** Signs a new user in through the app's sign-in call and keeps it as the app's current user. */
fun signIn(phone: String = "139" + String.format("%08d", phoneSeq++ % 100_000_000L)): UserInfoBean {
    Backend.start()
    val result = runBlocking { MineRepository.instance.loginByPhone(MD5Util.sign(hashMapOf<String, Any>("mobile" to phone))) }
    check(result.isSuccess) { result.msg }
    SpUser.saveUserInfo(result.data)
    return result.data
}

/** Makes [a] and [b] friends through the app's own invitation calls; [b] stays the current user. */
fun befriend(a: UserInfoBean, b: UserInfoBean) {
    SpUser.saveUserInfo(a)
    runBlocking { MineRepository.instance.inviteFriend(ParamTokenUtil.signToken(hashMapOf<String, Any>("mobile" to b.mobile))) }
    SpUser.saveUserInfo(b)
    val notice = call { MineRepository.instance.getNoticeList(ParamTokenUtil.signToken(HashMap())) }.list.first()
    call { MineRepository.instance.agreeInvite(ParamTokenUtil.signToken(hashMapOf("id" to notice.id))) }
}

fun <T> call(block: suspend () -> BaseResult<T>): T = runBlocking { block() }.also { check(it.isSuccess) { it.msg } }.data

/** Runs the main looper until [done] holds (requests answer on OkHttp's threads and post back to it). */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

fun <T> LiveData<T>.await(): T {
    waitUntil { value != null }
    return value!!
}
