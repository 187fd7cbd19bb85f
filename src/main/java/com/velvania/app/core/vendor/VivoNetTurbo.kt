/*
 * Reports video playback as smooth or as stalled by the network to the vivo turbo service, reached
 * only through reflection, and only on vivo or iQOO devices. init must run first: it checks the
 * device once, probes for the manager class and caches its singleton. Until then, or when the
 * device or class is missing, sdkAvailable stays false and every report returns without doing
 * anything. reportSmooth and reportStall choose fixed code strings, which notifyScene packs into a
 * JSON string for the manager's scene method. Failures of getInstance or of that call are logged,
 * not thrown.
 */
package com.velvania.app.core.vendor

import android.content.Context
import android.os.Build
import org.json.JSONObject
import unnamed.Logger

/**
 * vivo NetTurbo：视频卡顿上报。
 * 只做反射 VturboManager + 上报。
 */
object VivoNetTurbo {

    private const val TAG = "VivoNetTurbo"

    private const val STALL_SMOOTH = "1"
    private const val STALL_STALL = "2"

    const val SCENE_VIDEO_PLAY = "1"

    private const val EXCEP_UNKNOWN = "0"
    private const val EXCEP_VIDEO_BLOCK = "1"

    private const val REASON_UNKNOWN = "0"
    private const val REASON_NETWORK = "1"

    private const val CLS_VTURBO = "com.vivo.turbonet.VturboManager"

    @Volatile private var initialized = false
    @Volatile private var vturbo: Any? = null
    @Volatile private var sdkAvailable = false

    /** 当前设备是否 vivo/iQOO（懒算一次） */
    private val isVivoDevice: Boolean by lazy {
        // Matches on brand or manufacturer, case-insensitively: a brand of "iQOO" lowercases to
        // "iqoo" and counts.
        val brand = Build.BRAND.lowercase()
        val mfr = Build.MANUFACTURER.lowercase()
        brand.contains("vivo") || mfr.contains("vivo") || brand.contains("iqoo")
    }

    @Synchronized
    fun init(context: Context) {
        // The flag is set before any check, so a repeat call does nothing even when the first
        // found no SDK. The synchronized lock stops two threads from both probing.
        if (initialized) return
        initialized = true
        if (!isVivoDevice) {
            Logger.info(TAG, "not a vivo device, NetTurbo skipped")
            return
        }
        sdkAvailable = try {
            Class.forName(CLS_VTURBO)
            true
        } catch (e: ClassNotFoundException) {
            Logger.error(TAG, "VturboManager not on this vivo (older OS?), skip")
            false
        }
        if (sdkAvailable) {
            Logger.info(TAG, "VturboManager SDK available")
            getVturbo()
        }
    }

    private fun getVturbo(): Any? {
        if (!sdkAvailable) return null
        // Reuses the cached instance. If getInstance failed, vturbo stays null and each later
        // report tries again.
        vturbo?.let { return it }
        return runCatching {
            val cls = Class.forName(CLS_VTURBO)
            cls.getMethod("getInstance").invoke(null).also { vturbo = it }
        }.onFailure {
            Logger.error(TAG, "getInstance failed: ${it.message}")
        }.getOrNull()
    }

    /** notifySceneInfoToSystem(String json)：上报当前视频播放场景与流畅/卡顿状态 */
    private fun notifyScene(stallState: String, sceneType: String, excepType: String, excepReason: String) {
        val manager = getVturbo() ?: return
        runCatching {
            val json = JSONObject().apply {
                put("stallState", stallState)
                put("sceneType", sceneType)
                put("excepType", excepType)
                put("excepReason", excepReason)
            }.toString()
            // The method is looked up on the instance's runtime class on each report, and whatever
            // it returns is only logged.
            val result = manager.javaClass.getMethod("notifySceneInfoToSystem", String::class.java)
                .invoke(manager, json)
            Logger.info(TAG, "notifyScene state=$stallState scene=$sceneType result=$result")
        }.onFailure {
            Logger.error(TAG, "notifyScene failed: ${it.message}")
        }
    }

    /** 告知系统当前播放流畅、无卡顿。 */
    fun reportSmooth(scene: String = SCENE_VIDEO_PLAY) {
        // Smooth state pairs with the unknown exception and reason codes, "0" and "0".
        notifyScene(STALL_SMOOTH, scene, EXCEP_UNKNOWN, REASON_UNKNOWN)
    }

    /** 告知系统正在卡顿（网络原因）。 */
    fun reportStall(scene: String = SCENE_VIDEO_PLAY) {
        // Stall state pairs with the video-block exception code and the network reason code.
        notifyScene(STALL_STALL, scene, EXCEP_VIDEO_BLOCK, REASON_NETWORK)
    }
}
