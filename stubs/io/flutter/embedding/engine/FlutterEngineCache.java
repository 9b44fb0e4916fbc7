package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Flutter's FlutterEngineCache (the Flutter engine is not served): engines kept by id.
 */
public class FlutterEngineCache {

    private static final FlutterEngineCache INSTANCE = new FlutterEngineCache();
    private final Map<String, FlutterEngine> engines = new HashMap<>();

    public static FlutterEngineCache getInstance() {
        return INSTANCE;
    }

    public boolean contains(String engineId) {
        return engines.containsKey(engineId);
    }

    public FlutterEngine get(String engineId) {
        return engines.get(engineId);
    }

    public void put(String engineId, FlutterEngine engine) {
        if (engine != null) {
            engines.put(engineId, engine);
        } else {
            engines.remove(engineId);
        }
    }

    public void remove(String engineId) {
        put(engineId, null);
    }

    public void clear() {
        engines.clear();
    }
}
