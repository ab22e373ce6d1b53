package app.util

import android.os.ConditionVariable
import android.os.Looper
import app.base.task.TaskExecutor
import app.common.CurrentFile
import app.common.lazy.LazyFactory
import base.storage.KeyValueStore
import com.cf.jgpdf.repo.cloud.bean.srvtime.response.SrvTimeResponseBean
import com.tencent.mmkv.MMKV
import io.reactivex.functions.Consumer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The shared helpers: key-value store, clock, paths, executor, lazies. */
@RunWith(RobolectricTestRunner::class)
class CoreHelpersTest {

    @After
    fun resetClock() {
        Clock.useNetworkTime = false
        Clock.serverTime = 0L
    }

    @Test
    fun keyValueStoreReadsBackBuiltKeysWithPlainKeys() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        val kv = KeyValueStore("user_account")
        kv.store.putString(kv.buildKey("channel_id"), "c1")
        kv.storage.put(kv.getKeyName("shareLevel"), 3)
        kv.put("userTestServer", true)
        assertTrue(kv.commit())

        val again = KeyValueStore("user_account")
        assertEquals("c1", again["channel_id", ""])
        assertEquals(3, again["shareLevel", 0])
        assertEquals(true, again.getBoolean("userTestServer", false))
        // another store name does not see the keys
        assertEquals("", KeyValueStore("app_data").getString("channel_id", ""))

        again.editor.putString(again.fullKey("channel_id"), null)
        again.save()
        assertEquals("none", KeyValueStore("user_account").getString("channel_id", "none"))

        assertSame(KeyValueStore.getInstance(), KeyValueStore.getDefault())
    }

    @Test
    fun mmkvStandInKeepsStrings() {
        MMKV.defaultMMKV().putString("key_last_select_dest", "en")
        assertEquals("en", MMKV.defaultMMKV().getString("key_last_select_dest", ""))
    }

    @Test
    fun clockFollowsServerTimeOnlyWhenAskedTo() {
        val bean = SrvTimeResponseBean()
        bean.secondTimestamp = System.currentTimeMillis() / 1000 + 3600
        Clock.SrvTimeSuccessAction.accept(bean)
        assertTrue(Clock.serverTime > 0)
        assertTrue(Clock.now() < bean.secondTimestamp * 1000 - 1000)

        Clock.useNetworkTime = true
        assertTrue(Math.abs(Clock.now() - bean.secondTimestamp * 1000) < 5000)

        val lock = ConditionVariable()
        Clock.BlockReleaseAction(lock).run()
        assertTrue(lock.block(1))
    }

    @Test
    fun idsAreUnique() {
        val ids = (1..200).map { Clock.idGenerator.next() }
        assertEquals(200, ids.toSet().size)
        assertNotEquals(Clock.newId(), Clock.nextId())
        assertEquals(10, Clock.IdGenerator.format("yyyy-MM-dd").length)
    }

    @Test
    fun pathsExistUnderTheAppFolder() {
        AppContextHolder.init(RuntimeEnvironment.getApplication())
        for (path in listOf(CurrentFile.workDir, CurrentFile.dir, CurrentFile.dirPath, CurrentFile.path)) {
            assertTrue(path, File(path).isDirectory)
            assertTrue(path, path.contains("cf_scan"))
        }
        assertTrue(CurrentFile.tempPath.startsWith(CurrentFile.path))
        assertEquals(CurrentFile.rootDir.absolutePath, CurrentFile.basePath)
    }

    @Test
    fun taskExecutorRunsInBackgroundAndOnMain() {
        val latch = CountDownLatch(1)
        var worker: Thread? = null
        TaskExecutor.execute {
            worker = Thread.currentThread()
            latch.countDown()
        }
        assertTrue(latch.await(5, TimeUnit.SECONDS))
        assertNotEquals(Looper.getMainLooper().thread, worker)

        var ran = false
        TaskExecutor.postDelayed(300) { ran = true }
        assertFalse(ran)
        shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS)
        assertTrue(ran)
    }

    @Test
    fun lazyFactoryReportsInitErrors() {
        val seen = ArrayList<Throwable>()
        LazyFactory.errorLogger = Consumer<Any> { seen.add(it as Throwable) }
        val failing: Lazy<String> = LazyFactory.create<String> { throw IllegalStateException("boom") }
        try {
            failing.value
        } catch (e: IllegalStateException) {
        }
        assertEquals(1, seen.size)
        assertEquals("x", LazyFactory.create("x").value)
        LazyFactory.errorLogger = null
    }
}
