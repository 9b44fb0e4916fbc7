package io.flutter.embedding.android;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for Flutter's FlutterTextureView (the Flutter engine is not served): a plain blank view, as no
 * Dart frame is ever drawn.
 */
public class FlutterTextureView extends View {

    public FlutterTextureView(Context context) {
        super(context);
    }
}
