package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;

/**
 * Stand-in for Flutter's FlutterEngineGroup (the Flutter engine is not served): makes engines with
 * the options' initial route set and their entrypoint "run" (no Dart runs).
 */
public class FlutterEngineGroup {

    private final Context context;

    public FlutterEngineGroup(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public FlutterEngine createAndRunEngine(Options options) {
        Context ctx = options.context != null ? options.context : context;
        // Each call here builds a separate engine. Flutter's group instead spawns each later
        // engine from its first live one so they share resources, and it keeps a list of its
        // active engines, which this stub does not.
        FlutterEngine engine = new FlutterEngine(ctx);
        if (options.initialRoute != null) {
            engine.getNavigationChannel().setInitialRoute(options.initialRoute);
        }
        engine.getDartExecutor().executeDartEntrypoint(options.dartEntrypoint != null
                ? options.dartEntrypoint : DartExecutor.DartEntrypoint.createDefault());
        return engine;
    }

    public static class Options {
        private final Context context;
        private DartExecutor.DartEntrypoint dartEntrypoint;
        private String initialRoute;

        public Options(Context context) {
            this.context = context;
        }

        public Options setDartEntrypoint(DartExecutor.DartEntrypoint dartEntrypoint) {
            this.dartEntrypoint = dartEntrypoint;
            return this;
        }

        public Options setInitialRoute(String initialRoute) {
            this.initialRoute = initialRoute;
            return this;
        }
    }
}
