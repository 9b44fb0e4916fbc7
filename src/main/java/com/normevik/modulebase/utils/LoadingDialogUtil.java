/*
 * Shows and hides a LoadingIosDialogFragment through a FragmentManager supplied at construction;
 * showLoading creates and shows a new fragment, and dismissLoading closes the one stored last.
 */
package com.normevik.modulebase.utils;

import androidx.fragment.app.FragmentManager;

import com.normevik.modulebase.dialog.LoadingIosDialogFragment;

/**
 * Request loading dialog, if the communication is completed, call dismissLoading() to dismiss
 *
 */
public class LoadingDialogUtil {

    /**
     * When null, both showLoading variants do nothing.
     */
    private FragmentManager mFragmentManager;
    /**
     * Set by showLoading and cleared by dismissLoading, so a second dismissLoading call does
     * nothing.
     */
    private LoadingIosDialogFragment mDialogFragment;

    public LoadingDialogUtil(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;

    }

    /**
     * Show loading box
     */
    public void showLoading() {
        if (mFragmentManager != null) {
            mDialogFragment = new LoadingIosDialogFragment();
            mDialogFragment.show(mFragmentManager);
        }
    }

    /**
     * Show loading box
     */
    public void showLoading(int timeOut) {
        if (mFragmentManager != null) {
            mDialogFragment = new LoadingIosDialogFragment();
            // The timeout is set before show; its unit and effect belong to
            // LoadingIosDialogFragment.
            mDialogFragment.setTimeOut(timeOut);
            mDialogFragment.show(mFragmentManager);
        }
    }

    /**
     * Close the loading box
     */
    public void dismissLoading() {
        if (mDialogFragment != null) {
            mDialogFragment.dismiss();
            mDialogFragment = null;
        }
    }
}
