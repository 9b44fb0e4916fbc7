package io.flutter.embedding.android;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Flutter's FlutterSurfaceView (the Flutter engine is not served): a plain blank view, as no
 * Dart frame is ever drawn.
 */
public class FlutterSurfaceView extends View {

    public FlutterSurfaceView(Context context) {
        super(context);
    }
}
