package com.solretro.ailink.modulefoodtemp.viewmodel;

import androidx.lifecycle.ViewModel;

/**
 * The record screen keeps its list in RecordAdapterViewModel; this one holds no state of its own.
 */
public class RecordActivityViewModel extends ViewModel {
}
