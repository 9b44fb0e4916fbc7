/*
 * Builds the body-fat report as one image off screen and shows it for preview and sharing. On the
 * first onResume, a task posted to the image view loads the record for the current sub-user,
 * device and timestamp from the intent. It inflates the report layout with a context forced to a
 * fixed density and binds the record into each report section. It then measures at a fixed pixel
 * width with unbounded height, evens out two column bottoms, measures again and draws into a
 * bitmap. The loading dialog opened in initData is closed when rendering ends, the share button
 * sends the bitmap, and onDestroy recycles it.
 */
package zalvotia.net.eightscale.Activity;

import zalvotia.net.eightscale.BaseConfig;
import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.SPEightbodyfat;
import zalvotia.net.eightscale.Utils.DualExtensionKt;
import zalvotia.net.eightscale.Utils.ValueShowUtil;
import zalvotia.net.eightscale.reporeView.BaseReportView;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solretro.libsystemshare.SystemShareUtils;
import com.normevik.greendaolib.bean.EightBodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.dialog.LoadingIosDialogFragment;

/**
 * 八电极出结果后展示报告的Activity
 * 报告界面
 */
public class ReportBodyFatActivity extends BaseActivity {

    /**
     * Density used for off-screen inflation: 3.0 gives 480 dpi, so the 2480 px width equals about
     * 826.7 dp of layout width, whatever the device screen.
     */
    private final static float REFERENCE_DENSITY = 3.0F;
    /**
     * Bitmap width in pixels; the height follows the content.
     */
    private final static int A4_TARGET_WIDTH_PX = 2480;

    private String mSavePath;
    /**
     * Together with the sub-user id and device id, this is the key for loading the record.
     */
    private long createTime;//历史报告的时间戳
    private EightBodyFatRecord eightBodyFatRecord;//实际存储到数据库的数据
    private MenuItem item;
    private LoadingIosDialogFragment mDialogFragment;
    private Bitmap bitmap;
    /**
     * Set once the render has been scheduled, so later onResume calls, such as returning from the
     * share sheet, do not render again and replace the bitmap.
     */
    private boolean reportLoadStarted;
    private ImageView ivScreen;
    private User reportUser;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eight_body_fat_report_new;
    }

    @Override
    protected void initView() {

        ivScreen = findViewById(R.id.iv_screen);
        // Public Pictures directory, passed to the share helper as its save location.
        mSavePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
    }

    @Override
    protected void initData() {
        setTitle(getString(R.string.eight_body_fat_scale_report_preview), getResources().getColor(R.color.public_white), getResources().getColor(R.color.theme_green));
        whoTitleShow(true, R.mipmap.back_white, false, 0);
        // The dialog stays up until the render's finally block or its early exit.
        showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (reportLoadStarted) {
            return;
        }
        reportLoadStarted = true;

        // Posting defers the render until after onResume returns, instead of running it inside the
        // lifecycle callback.
        ivScreen.post(this::startOfflineRenderWorkflow);
    }

    /**
     * 完全离线模式：不添加到窗口，使用Configuration强制密度，预测量大高展开。
     */
    private void startOfflineRenderWorkflow() {
        // Stop if the activity is already closing before the posted task runs.
        if (isFinishing()) {
            Log.e("ReportCapture", "Activity 已经销毁，终止渲染。");
            return;
        }

        createTime = getIntent().getLongExtra(BaseConfig.SHARE_DATA_ID, 0);
        reportUser = DBHelper.getInstance().findUserId(SPEightbodyfat.getInstance().getCurrenSubUserId());
        //从数据库获取当前的数据
        eightBodyFatRecord = mDevice == null ? null : DBHelper.getInstance().getEightBodyFat().getOneData(reportUser.getSubUserId(), mDevice.getDeviceId(), createTime);
        // Nothing to render: close the dialog and leave the screen.
        if (eightBodyFatRecord == null || mDevice == null) {
            dismissLoading();
            finish();
            return;
        }

        long startTime = System.currentTimeMillis();

        try {
            Context baseContext = createReferenceContext(this, REFERENCE_DENSITY);
            LayoutInflater inflater = LayoutInflater.from(baseContext);
            // Inflated with a null root and never attached to a window; the density context makes
            // dp and sp values resolve at 3.0.
            View rootView = inflater.inflate(R.layout.layout_eight_body_fat_report_content, null);

            ViewGroup.LayoutParams params = rootView.getLayoutParams();
            // Inflating with a null root gives no layout params, so new ones are built for the
            // fixed width and wrapped height.
            if (params == null) {
                params = new ViewGroup.LayoutParams(A4_TARGET_WIDTH_PX, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                params.width = A4_TARGET_WIDTH_PX;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            rootView.setLayoutParams(params);

            // Data is bound before measuring so sizes reflect real content and hidden sections
            // collapse.
            bindReportViews(rootView);

            int widthSpec = View.MeasureSpec.makeMeasureSpec(A4_TARGET_WIDTH_PX, View.MeasureSpec.EXACTLY);
            // An unspecified height lets the content take its full length instead of being clipped
            // to a screen.
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

            // Marks the tree as needing layout so measure recomputes instead of reusing cached
            // sizes.
            rootView.forceLayout();
            rootView.measure(widthSpec, heightSpec);

            int safeHeight = rootView.getMeasuredHeight();
            // The first pass gives real bottoms for the column alignment; if the measured height
            // is 0, a fallback height is used.
            rootView.layout(0, 0, A4_TARGET_WIDTH_PX, safeHeight > 0 ? safeHeight : 3508);

            // Changes constraints, so a second measure and layout follow.
            alignCodeAndMuscleColumnBottom(rootView);

            rootView.forceLayout();
            rootView.measure(widthSpec, heightSpec);

            // This height sizes the bitmap; if it is 0, createBitmap throws
            // IllegalArgumentException, which is caught below and leaves no image.
            int finalActualHeight = rootView.getMeasuredHeight();
            rootView.layout(0, 0, A4_TARGET_WIDTH_PX, finalActualHeight);

            Log.d("ReportCapture", "   -> 最终拉伸排版后的总像素高度: " + finalActualHeight);

            Bitmap bitmap = Bitmap.createBitmap(A4_TARGET_WIDTH_PX, finalActualHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);

            // Filled before drawing, so anything the views do not paint shows this color instead
            // of transparent pixels.
            canvas.drawColor(Color.parseColor("#F5F7FA"));

            rootView.draw(canvas);

            if (bitmap != null) {
                Log.d("ReportCapture", "离线大图生成！");
                // Kept in the field for sharing and for recycling in onDestroy.
                this.bitmap = bitmap;
                ivScreen.setImageBitmap(this.bitmap);
            }

        } catch (Exception e) {
            // On failure the field stays null, so sharing does nothing; the dialog is still
            // dismissed in finally.
            Log.e("ReportCapture", "离线渲染期间捕获到致命异常", e);
        } finally {
            long endTime = System.currentTimeMillis();
            Log.d("ReportCapture", "⏱ 流程总耗时: " + (endTime - startTime) + " ms");
            dismissLoading();
        }
    }

    private void bindReportViews(View rootView) {
        bindReportView(rootView.findViewById(R.id.user_info_view));
        bindReportView(rootView.findViewById(R.id.body_fat_analyze_view));
        bindReportView(rootView.findViewById(R.id.body_fat_fat_analyze_view));
        bindReportView(rootView.findViewById(R.id.body_fat_muscle_analyze_view));
        bindReportView(rootView.findViewById(R.id.body_fat_weight_control_view));
        bindReportView(rootView.findViewById(R.id.body_fat_other_view));

        bindReportView(rootView.findViewById(R.id.body_fat_type_view));
        bindReportView(rootView.findViewById(R.id.body_fat_obesity_view));
        bindReportView(rootView.findViewById(R.id.body_fat_muscle_view));
        bindReportView(rootView.findViewById(R.id.body_code_view));

        // Only one of the two BIA sections can show: dual devices use the first and others the
        // second, and either is hidden when the record's data fails its validity check.
        View biaView = rootView.findViewById(R.id.body_bia_view);
        View singleBiaView = rootView.findViewById(R.id.body_single_bia_view);
        //水分、蛋白质、无机盐
        if (DualExtensionKt.isDual(mDevice)) {
            boolean invalidBiaData = ValueShowUtil.isInvalidBiaData(eightBodyFatRecord);
            biaView.setVisibility(invalidBiaData ? View.GONE : View.VISIBLE);
            singleBiaView.setVisibility(View.GONE);
            if (!invalidBiaData) {
                bindReportView(biaView);
            }
        } else {
            boolean invalidSingleBiaData = ValueShowUtil.isInvalidSingleBiaData(eightBodyFatRecord);
            singleBiaView.setVisibility(invalidSingleBiaData ? View.GONE : View.VISIBLE);
            biaView.setVisibility(View.GONE);
            if (!invalidSingleBiaData) {
                bindReportView(singleBiaView);
            }
        }
        //身体健康、分数
        View bodyScoreView = rootView.findViewById(R.id.body_score_view);
        // The score section is bound only when the record has a score.
        if (eightBodyFatRecord.getBodyScore() != null) {
            bindReportView(bodyScoreView);
        } else {
            bodyScoreView.setVisibility(View.GONE);
        }
    }

    private void bindReportView(View view) {
        // Views of other types, and null lookups, are skipped.
        if (view instanceof BaseReportView) {
            BaseReportView reportView = (BaseReportView) view;
            reportView.setReportData(eightBodyFatRecord, reportUser);
            reportView.setDevice(mDevice);
        }
    }

    private void alignCodeAndMuscleColumnBottom(View rootView) {
        if (!(rootView instanceof ConstraintLayout)) {
            return;
        }

        ConstraintLayout layout = (ConstraintLayout) rootView;
        View codeView = layout.findViewById(R.id.body_code_view);
        View muscleView = layout.findViewById(R.id.body_fat_muscle_view);

        if (codeView == null || muscleView == null) {
            return;
        }
        if (codeView.getVisibility() != View.VISIBLE || muscleView.getVisibility() != View.VISIBLE) {
            return;
        }

        // Bottoms from the first layout pass; a value of 0 or less means the view was not laid
        // out, so nothing changes.
        int codeBottom = codeView.getBottom();
        int muscleBottom = muscleView.getBottom();

        if (codeBottom <= 0 || muscleBottom <= 0) {
            return;
        }

        int anchorId;
        View heightView;

        // Example: code bottom 1200 and muscle bottom 1500 makes the code view stretch down to end
        // at 1500 with the muscle view; equal bottoms need no change.
        if (codeBottom < muscleBottom) {
            anchorId = R.id.body_fat_muscle_view;
            heightView = codeView;
        } else if (muscleBottom < codeBottom) {
            anchorId = R.id.body_code_view;
            heightView = muscleView;
        } else {
            return;
        }

        ViewGroup.LayoutParams lp = heightView.getLayoutParams();
        if (lp instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams clp = (ConstraintLayout.LayoutParams) lp;
            // A height of 0 with a bottom constraint means match constraints, so the shorter view
            // stretches to the anchor's bottom.
            clp.height = 0;
            clp.bottomToBottom = anchorId;
            // Clears any bottom-to-top link so it cannot conflict with the new bottom-to-bottom
            // constraint.
            clp.bottomToTop = ConstraintLayout.LayoutParams.UNSET;
            heightView.setLayoutParams(clp);
        }
    }

    private Context createReferenceContext(Context context, float density) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        // Example: round(160 × 3.0) = 480 dpi.
        configuration.densityDpi = Math.round(160.0f * density);
        Context densityContext = context.createConfigurationContext(configuration);

        DisplayMetrics metrics = densityContext.getResources().getDisplayMetrics();
        // The new context's metrics are overwritten too; setting scaledDensity to density drops
        // the user's font scale, so sp text renders the same on every device.
        metrics.density = density;
        metrics.scaledDensity = density;
        metrics.densityDpi = configuration.densityDpi;
        return densityContext;
    }

    @Override
    protected void uiHandlerMessage(Message msg) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        //Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.public_toolbar_menu, menu);
        // The right toolbar item becomes the share button.
        item = menu.findItem(R.id.img_public_right);
        if (item != null) {
            item.setIcon(R.mipmap.eight_body_fat_home_share_ic);
        }
        return true;
    }

    /**
     * 右键的点击事件会回复该方法 ，子类进行重新实现就行
     */
    @Override
    protected void onClickRight() {
        toShare();
    }

    public void showLoading() {
        // The dialog instance is created once and reused.
        if (mDialogFragment == null) {
            mDialogFragment = new LoadingIosDialogFragment();
        }
        mDialogFragment.show(getSupportFragmentManager());
    }

    public void dismissLoading() {
        // Dismissing only when shown makes repeated calls from the early exit, the finally block
        // and onDestroy harmless.
        if (mDialogFragment != null && mDialogFragment.isShow()) {
            mDialogFragment.dismiss();
        }
    }

    private void toShare() {
        // Does nothing until a bitmap exists, or after a failed render.
        if (bitmap == null) {
            return;
        }
        Intent intent = SystemShareUtils.getSystemShareImageIntent(this, getString(R.string.app_name), bitmap, mSavePath);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();

        // Frees the large bitmap's pixels once the screen is gone; the field is cleared so it
        // cannot be used again.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
