package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stand-in for Flutter's FlutterFragment (the Flutter engine is a host program, not served). On
 * attach it takes the engine from provideFlutterEngine (or makes its own) and hands it to
 * configureFlutterEngine; its view is a plain blank FlutterSurfaceView; once the view is laid out it
 * reports the Flutter UI as displayed (no Dart frame is drawn), and no longer displayed when the
 * view goes. An engine it made itself is destroyed on detach when shouldDestroyEngineWithHost().
 */
public class FlutterFragment extends Fragment {

    private FlutterEngine flutterEngine;
    private boolean ownsEngine;
    private boolean uiDisplayed;

    public FlutterFragment() {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }

    public String getInitialRoute() {
        return "/";
    }

    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }

    public boolean shouldDestroyEngineWithHost() {
        return ownsEngine;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (flutterEngine == null) {
            flutterEngine = provideFlutterEngine(context);
            if (flutterEngine == null) {
                flutterEngine = new FlutterEngine(context);
                flutterEngine.getNavigationChannel().setInitialRoute(getInitialRoute());
                ownsEngine = true;
            }
        }
        configureFlutterEngine(flutterEngine);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        FlutterSurfaceView surfaceView = new FlutterSurfaceView(inflater.getContext());
        root.addView(surfaceView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onFlutterSurfaceViewCreated(surfaceView);
        root.post(() -> {
            if (!uiDisplayed && getView() != null) {
                uiDisplayed = true;
                onFlutterUiDisplayed();
            }
        });
        return root;
    }

    public void onFlutterSurfaceViewCreated(FlutterSurfaceView flutterSurfaceView) {
    }

    public void onFlutterTextureViewCreated(FlutterTextureView flutterTextureView) {
    }

    public void onFlutterUiDisplayed() {
    }

    public void onFlutterUiNoLongerDisplayed() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (uiDisplayed) {
            uiDisplayed = false;
            onFlutterUiNoLongerDisplayed();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (flutterEngine != null) {
            cleanUpFlutterEngine(flutterEngine);
            if (shouldDestroyEngineWithHost()) {
                flutterEngine.destroy();
            }
            flutterEngine = null;
        }
    }
}
