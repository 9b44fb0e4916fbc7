/*
 * Hosts the gas detector Flutter route on the "GasDetector" engine and passes extra content to
 * Dart as a JSON string through ExtraContentApi. That content comes from the intent's
 * "extraContent" bundle or from sendExtraContent. A delivery is tried when the engine is
 * configured, on resume, on a new intent and whenever new content arrives. An in-flight flag lets
 * only one send run at a time, and a failed send is retried on the main handler. Pending JSON is
 * cleared only after a successful send of that exact string.
 */
package com.solretro.fluttermodulebusiness.gasDetector

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.solretro.fluttermodulebusiness.base.BaseFlutterActivity
import com.solretro.fluttermodulebusiness.core.ExtraContentApi
import io.flutter.embedding.engine.FlutterEngine
import org.json.JSONObject

/**
 * gas_detector 业务主页 Activity。
 */
class ElinkGasDetectorActivity : BaseFlutterActivity() {

    private companion object {
        private const val TAG = "ElinkGasDetector"
        private const val DELIVER_RETRY_DELAY_MS = 250L
        /**
         * 20 retries at 250 ms give about five seconds of retrying after the first failure.
         */
        private const val MAX_DELIVER_RETRY = 20
    }

    /** 指定业务 engine id */
    override fun getEngineId(): String = "GasDetector"

    /** 业务主页 Dart route */
    override fun getDefaultInitialRoute(): String = "/gas_detector/main"

    // ---- 透传相关 -----------------

    private var mExtraContentApi: ExtraContentApi? = null
    private val mMainHandler = Handler(Looper.getMainLooper())
    private var mExtraJson = ""
    private var mDeliverExtraRetryCount = 0
    /**
     * Stays true from the send until its callback or its delayed retry finishes, blocking
     * overlapping sends from the lifecycle hooks.
     */
    private var mDeliverInFlight = false

    // ---- BaseFlutterActivity 钩子实现 -------------------------------------

    override fun configureBusinessFlutterEngine(flutterEngine: io.flutter.embedding.engine.FlutterEngine) {
        mExtraContentApi = ExtraContentApi(flutterEngine.dartExecutor.binaryMessenger)
        deliverExtraContentIfNeeded()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The intent is parsed before super.onCreate, so any delivery tried inside it already has
        // the JSON.
        parseExtraContent(intent)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        deliverExtraContentIfNeeded()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        parseExtraContent(intent)
        // Resets the retry budget so the new intent's content gets the full 20 retries.
        mDeliverExtraRetryCount = 0
        deliverExtraContentIfNeeded()
    }

    override fun onDestroy() {
        // Drops pending retries so none runs after the activity is gone.
        mMainHandler.removeCallbacksAndMessages(null)
        mExtraContentApi = null
        super.onDestroy()
    }

    // ---- 对外方法 ------------------------------------------

    fun sendExtraContent(json: String) {
        if (json.isBlank()) return
        mExtraJson = json
        mDeliverExtraRetryCount = 0
        deliverExtraContentIfNeeded()
    }

    // ---- 透传内部实现 ------------------------------------------------------

    private fun parseExtraContent(intent: Intent?) {
        intent ?: return
        val bundle: Bundle = intent.getBundleExtra("extraContent") ?: return
        val extraObject = JSONObject()
        for (key in bundle.keySet()) {
            extraObject.put(key, bundle.get(key))
        }
        // An empty bundle leaves any earlier pending JSON untouched.
        if (extraObject.length() > 0) {
            mExtraJson = extraObject.toString()
            Log.i(TAG, "解析通知栏1 extra：$mExtraJson")
        }
    }

    private fun deliverExtraContentIfNeeded() {
        val extraJson = mExtraJson
        val api = mExtraContentApi
        // Returns quietly when there is nothing to send, no API yet, or a send already running; a
        // later trigger will try again.
        if (extraJson.isEmpty()) return
        if (api == null) return
        if (mDeliverInFlight) return
        mDeliverInFlight = true
        api.onExtraContent(extraJson) { result ->
            if (result.isSuccess) {
                Log.i(TAG, "deliverExtraContentIfNeeded: 成功")
                // Comparing against the captured string keeps content that was replaced
                // mid-flight, and the next call then sends that newer string.
                if (mExtraJson == extraJson) mExtraJson = ""
                mDeliverExtraRetryCount = 0
                mDeliverInFlight = false
                deliverExtraContentIfNeeded()
            }
            if (result.isFailure) {
                Log.i(TAG, "deliverExtraContentIfNeeded: 失败")
                if (mDeliverExtraRetryCount < MAX_DELIVER_RETRY) {
                    mDeliverExtraRetryCount += 1
                    // The flag is cleared only when the delayed retry runs, so other triggers
                    // cannot start a second send during the 250 ms wait.
                    mMainHandler.postDelayed({
                        mDeliverInFlight = false
                        deliverExtraContentIfNeeded()
                    }, DELIVER_RETRY_DELAY_MS)
                } else {
                    // After 20 failed retries it stops, but the JSON stays pending, so a later
                    // onResume still tries one more send.
                    mDeliverInFlight = false
                }
            }
        }
    }
}
