package io.flutter.embedding.engine.systemchannels;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Stand-in for Flutter's NavigationChannel (the Flutter engine is not served): no Dart navigator
 * runs, so the routes asked for are kept here.
 */
public class NavigationChannel {

    private final Deque<String> routes = new ArrayDeque<>();

    public void setInitialRoute(String initialRoute) {
        routes.clear();
        routes.push(initialRoute);
    }

    public void pushRoute(String route) {
        routes.push(route);
    }

    public void popRoute() {
        routes.poll();
    }

    public String getCurrentRoute() {
        return routes.peek();
    }
}
