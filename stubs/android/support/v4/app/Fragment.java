/*
 * Stand-in for the pre-AndroidX support Fragment (com.android.support, not in this build):
 * arouter-compiler 1.5.2 looks this type up while it writes the route tables (a Jetifier would
 * rewrite it to AndroidX). Nothing else uses it.
 */
package android.support.v4.app;

public class Fragment {
}
