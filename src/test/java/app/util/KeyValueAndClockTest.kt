/*
 * Checks that KeyValueStore's write paths (store, storage, put and editor) all read back by plain
 * key through a new instance, and that Clock reports server time only while useNetworkTime is set.
 * resetClock clears Clock's shared static state after each test so nothing leaks into the next
 * one.
 */
package app.util

import android.os.ConditionVariable
import base.storage.KeyValueStore
import com.cf.jgpdf.repo.cloud.bean.srvtime.response.SrvTimeResponseBean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules the jobs rest on: stored values outlive the process; the clock follows server time once asked to. */
@RunWith(RobolectricTestRunner::class)
class KeyValueAndClockTest {

    @After
    fun resetClock() {
        Clock.useNetworkTime = false
        Clock.serverTime = 0L
    }

    @Test
    fun keyValueStoreReadsBackBuiltKeysWithPlainKeys() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val kv = KeyValueStore("user_account")
        // buildKey and getKeyName turn the plain key into its stored form; the reads below use the
        // plain keys on a new instance.
        kv.store.putString(kv.buildKey("srcChannel"), "c1")
        kv.storage.put(kv.getKeyName("shareLevel"), 3)
        kv.put("userTestServer", true)
        assertTrue(kv.commit())

        val again = KeyValueStore("user_account")
        assertEquals("c1", again["srcChannel", ""])
        assertEquals(3, again["shareLevel", 0])
        assertEquals(true, again.getBoolean("userTestServer", false))
        // another store name does not see the keys
        assertEquals("", KeyValueStore("app_data").getString("srcChannel", ""))

        // Writing null under the full key removes the value, so the read falls back to the default
        // "none".
        again.editor.putString(again.fullKey("srcChannel"), null)
        again.save()
        assertEquals("none", KeyValueStore("user_account").getString("srcChannel", "none"))

        assertSame(KeyValueStore.getInstance(), KeyValueStore.getDefault())
    }

    @Test
    fun clockFollowsServerTimeOnlyWhenAskedTo() {
        val bean = SrvTimeResponseBean()
        // A server time one hour ahead, so device time and server time are easy to tell apart.
        bean.secondTimestamp = System.currentTimeMillis() / 1000 + 3600
        Clock.SrvTimeSuccessAction.accept(bean)
        assertTrue(Clock.serverTime > 0)
        // With useNetworkTime still false, now() keeps device time, more than a second behind the
        // server time.
        assertTrue(Clock.now() < bean.secondTimestamp * 1000 - 1000)

        Clock.useNetworkTime = true
        assertTrue(Math.abs(Clock.now() - bean.secondTimestamp * 1000) < 5000)

        val lock = ConditionVariable()
        // The action opens the ConditionVariable, so block(1) returns true without waiting out its
        // 1 ms.
        Clock.BlockReleaseAction(lock).run()
        assertTrue(lock.block(1))
    }
}
