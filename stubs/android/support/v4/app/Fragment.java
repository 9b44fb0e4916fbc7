package android.support.v4.app;

/**
 * Stand-in for the pre-AndroidX support Fragment: arouter-compiler 1.5.2 looks this type up while
 * it writes the route tables (a Jetifier would rewrite it to AndroidX). Nothing else uses it.
 */
public class Fragment {
}
