/*
 * Turns a typed array resource into a list of the resource ids its items reference, in order, with
 * 0 for an item that is not a resource reference; the TypedArray is recycled before the list is
 * returned.
 */
package com.normevik.modulebase.utils;

import android.content.Context;
import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.List;

/**
 * Resource arrays.
 */
public class ArraysUtils {

    /**
     * The resource ids (drawables, colours, ...) of a typed array resource.
     */
    public static List<Integer> getArray(Context context, int arrayRes) {
        TypedArray typedArray = context.getResources().obtainTypedArray(arrayRes);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < typedArray.length(); i++) {
            ids.add(typedArray.getResourceId(i, 0));
        }
        typedArray.recycle();
        return ids;
    }
}
