package com.velvania.app.core.data

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackTest {
    @Test
    fun sanity() {
        val ctx = RuntimeEnvironment.getApplication()
        assertEquals("Velvania", ctx.getString(com.velvania.app.R.string.app_name))
    }
}
