package com.solretro.fluttermodulebusiness.base

import androidx.lifecycle.ViewModel

/**
 * 带 ViewModel 的 Flutter Activity 基类
 *
 * ViewModel 由子类通过 [viewModel] 提供，首次访问 [mViewModel] 时懒加载。
 */
abstract class BaseFlutterVMActivity<VM : ViewModel> : BaseFlutterActivity() {

    /** 懒加载的 ViewModel，首次访问时取自 [viewModel] */
    protected val mViewModel: VM by lazy { viewModel }

    /** 由子类提供的 ViewModel 实例 */
    abstract val viewModel: VM
}
