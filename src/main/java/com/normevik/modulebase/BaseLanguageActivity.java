/*
 * Base activity that applies the saved language while the context is attached and locks the screen
 * to portrait on creation.
 */
package com.normevik.modulebase;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.normevik.modulebase.utils.LanguageUtils;
import com.normevik.modulebase.utils.SP;

public class BaseLanguageActivity extends AppCompatActivity {
    /**
     * The language is set before super.attachBaseContext so it is in place when the context is
     * attached.
     */
    @Override
    protected void attachBaseContext(Context context) {
        //设置当前语言
        LanguageUtils.setDefaultLanguage(context, SP.getInstance().getLanguageId());
        super.attachBaseContext(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A failure to set the orientation is only logged, so creation continues.
        try {
            //绑定竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
