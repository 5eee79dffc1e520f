package app.core

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorReportTest {
    @Test
    fun serialisesUnderShortKeysWithUnsetFieldsPresent() {
        val report = ErrorReport("boom").apply { token = "t1"; severityLevel = 2 }
        val json = report.toJson()
        assertEquals("t1", json.getString("tk"))
        assertEquals("boom", json.getString("err"))
        assertEquals(2, json.getInt("sl"))
        assertEquals("", json.getString("vd"))
        assertEquals(false, json.has("startTime"))
    }

    @Test
    fun cacheConfigComparesBothFields() {
        val a = CacheConfig(5)
        val b = CacheConfig(5)
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        b.enabled = true
        assertNotEquals(a, b)
        assertEquals("Config(enable=true, timeout=5)", b.toString())
    }
}
