/*
 * Helpers for JSON envelopes around response strings and errors, ASCII-only case conversion and
 * comparison, stack-trace capture, hash map sizing and running a coroutine block directly. The
 * functions are independent of each other; only wrapData reads the shared keepBody flag.
 */
package app.common

import api.ApiException
import functional.p_2
import com.bytedance.sdk.openadsdk.core.j_2
import com.bytedance.sdk.openadsdk.core.x_2
import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException
import java.util.Collections
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract
import ll.o_2
import ll.w0_2
import coroutines.internal.n_2
import util.NetworkUtil
import vk.d_2
import wk.a_2

/**
 * Global switch read by wrapData: when true, the string minus its first and last characters is
 * also appended as extra top-level fields.
 */
@JvmField
var keepBody: Boolean = false

/**
 * The string is inserted verbatim as the __data value, not escaped. For "{\"a\":2}" it gives
 * {"code":1,"__data":{"a":2}}, and with keepBody it gives {"code":1,"__data":{"a":2},"a":2}.
 */
fun String?.wrapData(): String {
    if (this.isNullOrEmpty()) return """{"code":1}"""
    var body = ""
    if (keepBody) {
        // Length is at least 1 here, so this cannot go out of range; for length 1 or 2 body is
        // empty and no extra fields are added.
        body = substring(1, length - 1)
    }
    val data = """{"code":1,"__data":$this"""
    return if (body.isNotEmpty()) "$data,$body}" else "$data}"
}

fun Throwable?.errorJson(): String {
    // A null receiver or any non-ApiException gives {"code":0}.
    val code = (this as? ApiException)?.code ?: 0
    return """{"code":$code}"""
}

fun getClientVersion(): String {
    return j_2.p.k()
}

fun CharSequence.equalsIgnoreCase(anotherString: CharSequence): Boolean {
    if (this === anotherString) {
        return true
    }
    if (this.length != anotherString.length) {
        return false
    }

    for (i in 0 until this.length) {
        val c1 = this[i]
        val c2 = anotherString[i]

        if (c1 == c2) continue

        // Setting bit 0x20 maps 'A' (0x41) to 'a' (0x61) and leaves lowercase unchanged.
        val lowerC1 = (c1.code or 0x20)
        val lowerC2 = (c2.code or 0x20)

        // The letter check is needed because the bit also merges non-letter pairs such as '@'
        // (0x40) and '`' (0x60).
        if (('a'.code..'z'.code).contains(lowerC1) && lowerC1 == lowerC2) continue

        return false
    }
    return true
}

fun getAppName(): String {
    return NetworkUtil.appName(x_2.a())
}

fun Throwable.stackTraceString(): String {
    var cause: Throwable? = this
    while (cause != null) {
        // Any UnknownHostException anywhere in the cause chain gives an empty string instead of a
        // trace.
        if (cause is UnknownHostException) return ""
        cause = cause.cause
    }
    val sw = StringWriter()
    val pw = PrintWriter(sw)
    printStackTrace(pw)
    pw.flush()
    return sw.toString()
}

@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNullOrEmpty(): Boolean {
    contract {
        // Lets callers smart-cast the receiver to non-null after a false result.
        returns(false) implies (this@isNullOrEmpty != null)
    }
    return this == null || this.length == 0
}

/**
 * Runs [block] with [receiver] directly on this coroutine; returns the suspended marker
 * or the completed state, rethrowing a completed exception.
 */
fun <T, R> n_2<in T>.runSuspendCatching(receiver: R, block: p_2<in R, in d_2<in T>, out Any?>): Any? {
    val result: Any? = try {
        block.invoke(receiver, this)
    } catch (e: Throwable) {
        // A throw from block becomes an o_2 value, so it goes through the same state handling as a
        // normal result.
        o_2(e, false, 2)
    }
    // Stays the suspended marker when block suspended or when v returns w0_2.b.
    var state: Any? = a_2.COROUTINE_SUSPENDED
    if (result !== state) {
        val completed = v(result)
        if (completed !== w0_2.b) {
            if (completed is o_2) throw completed.a
            state = w0_2.a(completed)
        }
    }
    return state
}

public fun String.toLowerCaseAscii(): String {
    // No uppercase letter returns the same instance; otherwise the prefix is copied as is and only
    // 'A'..'Z' are flipped, e.g. "aBc" becomes "abc".
    val index = indexOfFirst { it in 'A'..'Z' }
    if (index == -1) return this

    val chars = CharArray(length)
    for (i in 0 until index) {
        chars[i] = this[i]
    }
    for (i in index until length) {
        chars[i] = if (this[i] in 'A'..'Z') (this[i].code xor 0x20).toChar() else this[i]
    }
    return String(chars)
}

public fun <K, V> Map<K, V>.firstEntryMap(): Map<K, V> {
    val iterator = entries.iterator()
    // Throws NoSuchElementException on an empty map; which entry counts as first follows the map's
    // iteration order.
    val first = iterator.next()
    return Collections.singletonMap(first.key, first.value)
}

fun String.toUpperCaseAscii(): String {
    val index = indexOfFirst { it in 'a'..'z' }
    if (index == -1) return this

    val chars = CharArray(length)
    for (i in 0 until index) {
        chars[i] = this[i]
    }
    for (i in index until length) {
        chars[i] = if (this[i] in 'a'..'z') (this[i].code xor 0x20).toChar() else this[i]
    }
    return String(chars)
}

public fun Int.hashMapCapacity(): Int {
    if (this < 0) return this // 允许 initialCapacity 为负数
    return when {
        // Values 0, 1 and 2 give 1, 2 and 3; from 3 up to 2^30 - 1 it is size/0.75 + 1, e.g. 12
        // gives 17; larger values give Int.MAX_VALUE.
        this < 3 -> this + 1
        this < Int.MAX_VALUE / 2 + 1 -> (this / 0.75f + 1.0f).toInt()
        else -> Int.MAX_VALUE
    }
}
