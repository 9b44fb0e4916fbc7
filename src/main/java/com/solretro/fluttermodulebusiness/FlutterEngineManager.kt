/*
 * Keeps Flutter engines in the global FlutterEngineCache under string ids and creates them through
 * a shared FlutterEngineGroup. It falls back to a standalone engine when no group is available.
 * Callers go through getOrCreateEngineById, which returns a cached engine only while isValidEngine
 * accepts it. Otherwise the stale entry is evicted and a new engine is started on the requested
 * initial route. removeEngineById evicts an engine and marks it invalid, then destroys it later on
 * the main thread. Failures are logged and turned into null instead of being thrown.
 */
package com.solretro.fluttermodulebusiness

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.FlutterEngineGroup
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.embedding.engine.dart.DartExecutor
import java.util.Collections
import java.util.WeakHashMap

object FlutterEngineManager {

    private const val TAG = "FlutterEngineManager"
    private var flutterEngineGroup: FlutterEngineGroup? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Engines evicted from the cache are marked here, so isValidEngine rejects them even if
     * something still holds a reference. The weak keys let entries disappear once an engine is
     * garbage-collected.
     */
    private val invalidEngines = Collections.newSetFromMap(WeakHashMap<FlutterEngine, Boolean>())

    fun initEngineGroup(context: Context) {
        // Only the first call creates the group, and it uses the application context so no
        // activity is retained.
        if (flutterEngineGroup == null) {
            flutterEngineGroup = FlutterEngineGroup(context.applicationContext)
        }
    }

    fun getEngineGroup(): FlutterEngineGroup? {
        return flutterEngineGroup
    }

    private fun createEngineFromGroup(
        context: Context,
        engineId: String,
        initialRoute: String? = null
    ): FlutterEngine? {
        return try {
            val start = SystemClock.elapsedRealtime()
            initEngineGroup(context)
            // Normally non-null after initEngineGroup; if the group is missing, a standalone
            // engine is started instead.
            val group = getEngineGroup() ?: return createAndRunEngine(context, engineId, initialRoute)
            val options = FlutterEngineGroup.Options(context.applicationContext)
                .setDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
                .setInitialRoute(initialRoute)
            val engine = group.createAndRunEngine(options)
            // Cached under the caller's id, so the next getOrCreateEngineById with that id is a
            // cache hit.
            FlutterEngineCache.getInstance().put(engineId, engine)
            Log.d(
                TAG,
                "createEngineFromGroup success, engineId=$engineId, initialRoute=$initialRoute, cost=${SystemClock.elapsedRealtime() - start}ms"
            )
            engine
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * An engine is rejected if it is null or marked invalid. If the JNI handle cannot be read it
     * is assumed valid; otherwise it counts as valid only while its JNI is still attached.
     */
    fun isValidEngine(engine: FlutterEngine?): Boolean {
        if (engine == null || invalidEngines.contains(engine)) return false
        return try {
            if (engine.dartExecutor == null) return false
            val jni = resolveFlutterJni(engine) ?: return true
            jni.isAttached
        } catch (_: Exception) {
            false
        }
    }

    private fun resolveFlutterJni(engine: FlutterEngine): FlutterJNI? {
        return try {
            // Reads the engine's private flutterJNI field by reflection; any failure, such as a
            // renamed field, yields null.
            val field = FlutterEngine::class.java.getDeclaredField("flutterJNI")
            field.isAccessible = true
            field.get(engine) as? FlutterJNI
        } catch (_: Exception) {
            null
        }
    }

    private fun createAndRunEngine(
        context: Context,
        engineId: String,
        initialRoute: String? = null
    ): FlutterEngine? {
        return try {
            val start = SystemClock.elapsedRealtime()
            val flutterEngine = FlutterEngine(context.applicationContext)
            // The route must be set before the Dart entrypoint runs, so the app starts on it. A
            // null or empty route leaves the default in place.
            if (!initialRoute.isNullOrEmpty()) {
                flutterEngine.navigationChannel.setInitialRoute(initialRoute)
            }
            flutterEngine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
            FlutterEngineCache.getInstance().put(engineId, flutterEngine)
            Log.d(
                TAG,
                "createAndRunEngine success, engineId=$engineId, initialRoute=$initialRoute, cost=${SystemClock.elapsedRealtime() - start}ms"
            )
            flutterEngine
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun getOrCreateEngineById(
        context: Context,
        engineId: String,
        createIfNotExists: Boolean = true,
        initialRoute: String? = null
    ): FlutterEngine? {
        return try {
            val start = SystemClock.elapsedRealtime()
            val existingEngine = FlutterEngineCache.getInstance().get(engineId)
            // A cache hit only counts if the engine is still valid; a destroyed engine left in the
            // cache falls through to eviction.
            if (existingEngine != null && isValidEngine(existingEngine)) {
                Log.d(
                    TAG,
                    "getOrCreateEngineById cache hit, engineId=$engineId, cost=${SystemClock.elapsedRealtime() - start}ms"
                )
                return existingEngine
            }

            // The stale engine is evicted and marked invalid but not destroyed here.
            if (existingEngine != null) {
                FlutterEngineCache.getInstance().remove(engineId)
                invalidEngines.add(existingEngine)
            }

            if (createIfNotExists) {
                val createdEngine = createEngineFromGroup(context, engineId, initialRoute)
                Log.d(
                    TAG,
                    "getOrCreateEngineById cache miss, engineId=$engineId, initialRoute=$initialRoute, totalCost=${SystemClock.elapsedRealtime() - start}ms, success=${createdEngine != null}"
                )
                createdEngine
            } else {
                Log.d(
                    TAG,
                    "getOrCreateEngineById cache miss without create, engineId=$engineId, cost=${SystemClock.elapsedRealtime() - start}ms"
                )
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun removeEngineById(engineId: String, destroyEngine: Boolean = true) {
        try {
            val existingEngine = FlutterEngineCache.getInstance().get(engineId)
            // The entry is removed from the cache before the null check, so calling this with an
            // unknown id does nothing else.
            FlutterEngineCache.getInstance().remove(engineId)
            if (existingEngine == null) return

            invalidEngines.add(existingEngine)
            // With destroyEngine false, the engine is only evicted and marked invalid, and whoever
            // still holds it keeps it running.
            if (!destroyEngine) return

            // Teardown is posted to the main looper, so it runs later on the main thread whichever
            // thread called this.
            mainHandler.post {
                try {
                    // Detach errors are swallowed so that destroy still runs.
                    existingEngine.platformViewsController.detachFromView()
                } catch (_: Exception) {
                }

                try {
                    existingEngine.destroy()
                } catch (e: Exception) {
                    Log.w(TAG, "destroy engine failed, engineId=$engineId, msg=${e.message}", e)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
