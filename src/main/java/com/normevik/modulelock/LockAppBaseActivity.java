package com.normevik.modulelock;

import com.normevik.moduleforeheadthermometer.TempGunAppBaseActivity;

/**
 * 门锁页面基类: 与额温枪模块的页面基类相同(布局、标题栏、handler、生命周期回调)
 */
public abstract class LockAppBaseActivity extends TempGunAppBaseActivity {
}
