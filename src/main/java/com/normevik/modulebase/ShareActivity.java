/*
 * Base for screens that share either a screenshot of some views or an Excel sheet. Tapping the
 * toolbar share item opens a bottom popup and dims the window. Picking an option stores it in
 * shareShape, asks the subclass for views or for the title row and data rows, then builds a bitmap
 * or .xls file on a background thread. That thread posts CREATESUCCESS to the main-thread handler,
 * which re-posts shareShape so the chosen WeChat, Facebook or save branch runs on the main thread.
 * Subclasses set isPic to pick image or spreadsheet mode and set loacationView before the popup is
 * shown.
 */
package com.normevik.modulebase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solretro.excellib.ExcelUtil;
import com.solretro.excellib.ProjectBean;
import com.solretro.modulepermission.permission.CheckStorageWritePermissionUtils;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.dialog.SharePopDialog;
import com.normevik.modulebase.utils.BitmapScreenUtils;
import com.normevik.modulebase.utils.ShareSaveUtils;
import com.normevik.modulethird.ThirdLoginShare;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public abstract class ShareActivity extends BaseLanguageActivity {

    private Context mContext;
    /**
     * Anchor view passed to showAtLocation; subclasses set it before the share item is tapped.
     */
    protected View loacationView;//显示Pop的位置
    /**
     * Picture directory, filled on the first image share and reused afterwards.
     */
    private String mSavePath;
    private SharePopDialog sharePopDialog;
    /**
     * Decides whether the popup offers Facebook and whether a share sends a bitmap or an .xls
     * file.
     */
    protected boolean isPic = false;//是否是截图
    private List<View> views;
    private List<ProjectBean> projectBeanList;
    private String[] xlstitle;//excel表头项目名
    private String filePath;
    private String xlsname;
    private String excelFileName;
    /**
     * Last screenshot; it is recycled before each new capture and read by the handler when sharing
     * or saving.
     */
    private Bitmap picbitMap;
    //1:分享到微信，2:分享FaceBook，3:保存
    private int shareShape = 0;
    /**
     * Internal message id meaning the bitmap or file is ready; it shares one switch with the
     * SharePopDialog option codes, so it must differ from them.
     */
    private static final int CREATESUCCESS = 200;
    private MyHandler myHandler;


    @SuppressLint("HandlerLeak")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is built on the main thread in onCreate, so its messages run on the main
        // looper.
        myHandler = new WeakReference<MyHandler>(new MyHandler()).get();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar back arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.img_public_right) {
            //显示分享数据dialog
            if (isPic) {
                // Image mode passes the app's Facebook support flag; choosing an option captures
                // the subclass views and starts building the bitmap.
                sharePopDialog = new SharePopDialog(this, HelpAppConfig.SUPPORT_WECHAT, HelpAppConfig.SUPPORT_FACE_BOOK, true, new SharePopDialog.OnItemListener() {
                    @Override
                    public void onItem(int Item) {
                        shareShape = Item;
                        views = initPic();
                        initShard();
                    }
                });
            } else {
                // Spreadsheet mode passes false in the Facebook slot; choosing an option fetches
                // the title row and data rows from the subclass and writes the .xls.
                sharePopDialog = new SharePopDialog(this, HelpAppConfig.SUPPORT_WECHAT, false, true, new SharePopDialog.OnItemListener() {
                    @Override
                    public void onItem(int Item) {
                        shareShape = Item;
                        xlstitle = initXlsTitleName();
                        projectBeanList = initXls();
                        initShareXls();
                    }
                });
            }
            // The window is dimmed while the popup shows and restored by the dismiss listener.
            isShowPop(true);
            sharePopDialog.setOnDismissListener(() -> {
                isShowPop(false);
            });
            sharePopDialog.showAtLocation(loacationView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }


        // The share item also falls through to super, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    private void isShowPop(boolean isShow) {
        if (isShow) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // An alpha of 0.6 dims the whole window behind the popup.
            params.alpha = 0.6f;
            getWindow().setAttributes(params);
        } else {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = 1f;
            getWindow().setAttributes(params);
        }

    }


    private void initShard() {
        // The previous bitmap is recycled to free its pixel memory before a new capture replaces
        // it.
        if (picbitMap != null) {
            picbitMap.recycle();
        }
        picbitMap = null;
        if (mSavePath == null) {
            mSavePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        }
        createPicture();
    }

    private void createPicture() {
        // Rendering runs off the main thread; nothing is posted if views is null or the capture
        // returns null, so no share follows.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (views != null) {
                    picbitMap = BitmapScreenUtils.getScreenBitmap(views);
                    if (picbitMap != null) {
                        myHandler.sendEmptyMessage(CREATESUCCESS);
                    }
                }
            }
        }).start();
    }

    private void initShareXls() {//创建文件夹创建新的文件夹创建文件
        // Files go to an Ailink folder under the app-specific external files directory, created
        // when missing.
        filePath = getExternalFilesDir(null) + "/Ailink";
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The sheet is written only when the subclass supplied both the title row and the rows.
        if (xlstitle != null && projectBeanList != null) {//创建xls文件，保存并分享
            createXls();
        }

    }

    private void createXls() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Names the file after the current time to the second, with ASCII digits whatever
                // the device locale.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);
                xlsname = String.format("%1$s.xls", formatter.format(new Date()));
                excelFileName = filePath + "/" + xlsname;
                // The header and the single sheet are created first, then the rows are appended to
                // the same file.
                ExcelUtil.initExcel(excelFileName, xlstitle, "sheet1");
                ExcelUtil.writeObjListToExcel(projectBeanList, excelFileName);
                // Tells the main-thread handler that the file at excelFileName is ready.
                myHandler.sendEmptyMessage(CREATESUCCESS);
            }
        }).start();

    }

    private void initPermissions() {
        // Saving needs storage write permission; if it is missing it is requested, and the save
        // starts from the request callback.
        if (!CheckStorageWritePermissionUtils.checkPermissionIsOk(this)) {
            CheckStorageWritePermissionUtils utils = new CheckStorageWritePermissionUtils(this);
            utils.checkPermissions(aBoolean -> {
                onPermissionsOk();
            });
        } else {
            onPermissionsOk();
        }
    }

    /**
     * Writes picbitMap into mSavePath under a millisecond-timestamp .jpg name and shows a toast
     * with the result.
     */
    private void onPermissionsOk() {
        //保存图片
        ShareSaveUtils.saveImage(this, mSavePath, System.currentTimeMillis() + ".jpg", picbitMap, new ShareSaveUtils.OnSaveListener() {
            @Override
            public void onSuccess() {
                //保存成功
                Toast.makeText(ShareActivity.this, getResources().getString(R.string.save_success), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure() {
                //保存失败
                Toast.makeText(ShareActivity.this, getResources().getString(R.string.save_failer), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Share codes from SharePopDialog and CREATESUCCESS go through the same switch, on the main
     * thread.
     */
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            //以shareShape的值判断分享什么平台
            switch (msg.what) {
                case SharePopDialog.SHARE_WECHAT://微信分享
                    if (isPic) {
                        if (ThirdLoginShare.getInstance().isWXAppInstalled()) {
                            ThirdLoginShare.getInstance().wxBitmapShare(picbitMap, 0);
                        } else {
                            MyToast.makeText(ShareActivity.this, getResources().getString(R.string.not_install_wechat_tips), Toast.LENGTH_SHORT);
                        }
                    } else {//分享XLS
                        if (ThirdLoginShare.getInstance().isWXAppInstalled()) {
                            // Shares the generated .xls by its full path, with the bare file name
                            // passed alongside.
                            ThirdLoginShare.getInstance().ShareFileToWeiXin(excelFileName, xlsname);
                        } else {
                            MyToast.makeText(ShareActivity.this, getResources().getString(R.string.not_install_wechat_tips), Toast.LENGTH_SHORT);
                        }

                    }
                    break;
                case SharePopDialog.SHARE_FACEBOOK://FaceBook分享
                    if (isPic) {
                        if (ThirdLoginShare.getInstance().isFacebookInstalled(ShareActivity.this)) {
                            ThirdLoginShare.getInstance().fbBitmapShare(picbitMap, ShareActivity.this);
                        } else {
                            MyToast.makeText(ShareActivity.this, getResources().getString(R.string.not_install_facebook_tips), Toast.LENGTH_SHORT);
                        }
                    } else {
                        // Spreadsheets cannot go to Facebook, so only a notice is shown.
                        MyToast.makeText(ShareActivity.this, getString(R.string.facebook_cant_share_file), Toast.LENGTH_SHORT);
                    }
                    break;
                case SharePopDialog.SHARE_SAVE: //保存图片
                    if (isPic) {
                        // Image saving goes through the permission check first.
                        initPermissions();
                    } else {
                        // The spreadsheet is already written, so saving only reports its path.
                        Toast.makeText(ShareActivity.this, getResources().getString(R.string.save_success) + excelFileName, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case CREATESUCCESS:
                    // Re-sends the stored choice, so the share branch runs only after the bitmap
                    // or file has been created.
                    myHandler.sendEmptyMessage(shareShape);
                    break;

            }


        }
    }

    /**
     * 初始化图片视图
     */
    protected abstract List<View> initPic();


    /**
     * 分享xls文件的表单名
     */
    protected abstract String[] initXlsTitleName();


    /**
     * 分享xls文件体（除去表名其余文件）
     */
    protected abstract List<ProjectBean> initXls();

}
