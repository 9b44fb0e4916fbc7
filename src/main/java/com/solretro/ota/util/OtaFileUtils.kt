/*
 * Builds file paths under an "ota" folder, preferring the app's external cache dir over shared
 * external storage, and checks or deletes files by path. getFilePath creates the folder first as a
 * side effect, then joins it with the file name.
 */
package com.solretro.ota.util

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import android.util.Log

import java.io.File

object OtaFileUtils {
    private var filesDir: String = Environment.getExternalStorageDirectory().absolutePath
    private const val FILE_DIR = "ota"
    private const val TAG = "OtaFileUtils"

    fun getFilePath(context: Context, name: String): String {
        createFileDirectories(context, FILE_DIR)
        return filesDir + File.separator + name
    }

    fun isFileExist(path: String): Boolean {
        val file = File(path)
        return file.exists()
    }

    fun deleteFilePath(path: String): Boolean {
        try {
            // An empty path gives false without touching the file system; a failed delete or a
            // thrown exception also gives false.
            if (!TextUtils.isEmpty(path)) {
                val file = File(path)
                return file.delete()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    private fun createFileDirectories(context: Context, name: String) {
        try {
            val external = context.applicationContext.externalCacheDir
            if (external != null) {
                // When the cache dir exists, filesDir restarts from it, so the appended folder
                // name yields a path ending in "/ota".
                filesDir = external.path
            }
            filesDir = filesDir + File.separator + name
            val dir = File(filesDir)
            if (!dir.exists()) {
                val created = dir.mkdirs()
                Log.i(TAG, "创建OTA文件夹:$created ${dir.absolutePath}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
