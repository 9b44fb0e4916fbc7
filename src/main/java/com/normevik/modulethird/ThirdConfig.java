/*
 * Integer constants shared by the module: share targets grouped by the Share annotation, platform
 * types by Type, plus GOOGLE, error codes and operation kinds. The annotations have source
 * retention, so they only guide lint checks.
 */
package com.normevik.modulethird;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final  class ThirdConfig {

    @IntDef({WECHAT_FRIEND,WECHAT_MOMENT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Share{}

    public static final int WECHAT_FRIEND = 0;
    public static final int WECHAT_MOMENT = 1;

    @IntDef({FACEBOOK,WECHAT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type{}
    public static final int FACEBOOK = 2;
    public static final int WECHAT = 1;
    public static final int GOOGLE = 6;
    public static final int Error = 404;
    public static final int LOGINError = 400;
    public static final int LOGIN = 1;
    public static final int SHARE = 2;
}
