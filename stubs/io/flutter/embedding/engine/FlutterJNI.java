package io.flutter.embedding.engine;

/**
 * Stand-in for the Flutter engine's FlutterJNI (the Flutter engine is not served): no native engine
 * is loaded; it is attached from the engine's creation until the engine is destroyed.
 */
public class FlutterJNI {

    private boolean attached = true;

    public boolean isAttached() {
        return attached;
    }

    public void detachFromNativeAndReleaseResources() {
        attached = false;
    }
}
