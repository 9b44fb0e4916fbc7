package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stand-in for Flutter's FlutterFragmentActivity (the Flutter engine is a host program, not
 * served). On create it takes the engine from getFlutterEngine() / provideFlutterEngine (or makes
 * its own) and hands it to configureFlutterEngine; its content is a plain blank FlutterSurfaceView
 * (no Dart runs). An engine it made itself is destroyed with it.
 */
public class FlutterFragmentActivity extends FragmentActivity {

    private FlutterEngine flutterEngine;
    private boolean ownsEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.addView(new FlutterSurfaceView(this), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(root);
        FlutterEngine engine = getFlutterEngine();
        if (engine == null) {
            engine = provideFlutterEngine(this);
        }
        if (engine == null) {
            engine = new FlutterEngine(this);
            engine.getNavigationChannel().setInitialRoute(getInitialRoute());
            ownsEngine = true;
        }
        flutterEngine = engine;
        configureFlutterEngine(engine);
    }

    protected FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public String getInitialRoute() {
        return "/";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ownsEngine && flutterEngine != null) {
            flutterEngine.destroy();
        }
        flutterEngine = null;
    }
}
