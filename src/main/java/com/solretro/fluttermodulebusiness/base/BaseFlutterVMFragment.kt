/*
 * Flutter fragment base that provides a lazily created ViewModel and logs each lifecycle and
 * Flutter view callback under a tag supplied by the subclass. It keeps no other state and leaves
 * engine creation and configuration to FlutterFragment's defaults.
 */
package com.solretro.fluttermodulebusiness.base

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.FlutterSurfaceView

/**
 * 带 ViewModel 的 Flutter Fragment 基类
 *
 * 子类只需：
 * - 覆写 [viewModel] 提供 ViewModel 实例
 * - 覆写 [TAG] 提供日志标签
 */
abstract class BaseFlutterVMFragment<VM : ViewModel> : FlutterFragment() {

    /** 懒加载的 ViewModel，首次访问时取自 [viewModel] */
    protected val mViewModel: VM by lazy { viewModel }

    /**
     * Read only once, on the first access to mViewModel; the lazy delegate keeps that instance, so
     * even a getter that builds a new object each time yields one ViewModel per fragment.
     */
    abstract val viewModel: VM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.d(TAG, "$this onCreateView")
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "$this onViewCreated")
    }

    override fun onFlutterSurfaceViewCreated(flutterSurfaceView: FlutterSurfaceView) {
        super.onFlutterSurfaceViewCreated(flutterSurfaceView)
        Log.d(TAG, "$this onFlutterSurfaceViewCreated")
    }

    override fun onFlutterUiDisplayed() {
        super.onFlutterUiDisplayed()
        Log.d(TAG, "$this onFlutterUiDisplayed")
    }

    override fun onFlutterUiNoLongerDisplayed() {
        super.onFlutterUiNoLongerDisplayed()
        Log.d(TAG, "$this onFlutterUiNoLongerDisplayed")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d(TAG, "$this, onHiddenChanged: $hidden")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d(TAG, "$this, onCreate")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d(TAG, "$this, onAttach")
    }

    override fun onDetach() {
        super.onDetach()
        Log.d(TAG, "$this, onDetach")
    }

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "$this, onResume")
    }

    override fun onPause() {
        super.onPause()
        Log.d(TAG, "$this, onPause")
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "$this, onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "$this, onDestroyView")
    }

    /**
     * Read by every callback above, starting with onAttach, which runs after construction.
     */
    abstract val TAG: String
}
