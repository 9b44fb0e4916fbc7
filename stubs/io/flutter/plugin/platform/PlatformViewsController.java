package io.flutter.plugin.platform;

/**
 * Stand-in for Flutter's PlatformViewsController (the Flutter engine is not served): no platform
 * views are embedded, so detaching only clears the view it was attached to.
 */
public class PlatformViewsController {

    private Object attachedView;

    public void detachFromView() {
        attachedView = null;
    }
}
