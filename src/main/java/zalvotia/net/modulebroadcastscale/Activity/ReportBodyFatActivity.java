/*
 * Builds a single preview image of a body-fat report for one record, which can then be shared.
 * initData finds the record by its creation time. It then adds seven report fragments, or eight
 * when valid BM40 data exists, each into its own container. After a delay, the handler evens out
 * the heights of the two side-by-side column pairs, screenshots each fragment, and stitches them
 * under the title and time into one bitmap shown in iv_screen. The share button sends that bitmap
 * through a system share intent. It does nothing until the image has been composed.
 */
package zalvotia.net.modulebroadcastscale.Activity;

import zalvotia.net.modulebroadcastscale.Fragment.BaseFragment;
import zalvotia.net.modulebroadcastscale.Fragment.ReportBodyFatBasicDataFragment;
import zalvotia.net.modulebroadcastscale.Fragment.ReportBodyFatBodyAnalyzeFragment;
import zalvotia.net.modulebroadcastscale.Fragment.ReportBodyFatCodeFragment;
import zalvotia.net.modulebroadcastscale.Fragment.ReportBodyFatHealthNormFragment;
import zalvotia.net.modulebroadcastscale.Fragment.ReportBodyFatOtherFragment;
import zalvotia.net.modulebroadcastscale.Fragment.ReportBodyFatTypeFragment;
import zalvotia.net.modulebroadcastscale.Fragment.ReportBodyFatWeightControlFragment;
import zalvotia.net.modulebroadcastscale.Fragment.ReportUserInfoFragment;
import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;
import zalvotia.net.modulebroadcastscale.Util.ValueShowUtil;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Environment;
import android.os.Message;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solretro.libsystemshare.SystemShareUtils;
import com.normevik.greendaolib.bean.BM40Data;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 体成份 报告
 */
public class ReportBodyFatActivity extends BaseReportActivity {

    private TextView my_title, my_time;
    private ImageView iv_screen;
    private long createTime;
    private List<BaseFragment> fragmentList;
    private String mSavePath;
    private Bitmap bitmap;
    private String mWeight_vs;
    private MenuItem item;
    private BM40Data bm40Data = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_body_fat_report_broad;
    }

    @Override
    protected void initView() {
        // The "share_data_id" extra carries a creation time, not a database id, and getOneData
        // searches by it.
        createTime = getIntent().getLongExtra("share_data_id", 0);
        // getStringExtra returns null when the caller sets no "weight_vs" extra; each fragment
        // receives that value as is.
        mWeight_vs = getIntent().getStringExtra("weight_vs");
        iv_screen = (ImageView) findViewById(R.id.iv_screen);
        my_title = (TextView) findViewById(R.id.my_title);
        my_time = (TextView) findViewById(R.id.my_time);
        mSavePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
        tv_public_title.setText(R.string.broad_body_fat_scale_report_preview);
    }

    @Override
    protected void initData() {

        showloading();
        User mUser = DBHelper.getInstance().findUserId(SPBroadCastBodyFat.getInstance().getDataSubUserId());
        // Records are matched on sub-user, device and creation time. If none is found, the
        // activity finishes before any fragment is added.
        BodyFatRecord mBodyFatRecord = DBHelper.getInstance().getBodyFat().getOneData(mUser.getSubUserId(), mDevice.getDeviceId(), createTime);
        if (mBodyFatRecord == null){
            finish();
            return;
        }

        Long bm40Id = mBodyFatRecord.getBm40Id();
        if (bm40Id != null) {
            bm40Data = DBHelper.getInstance().getDbBm40Helper().getData(bm40Id);
        }

        my_time.setText(TimeUtils.getTimeMinuteAll(createTime));
        // Order matters. compoundBitmap lays out index 0 full width, pairs (1,2) and (3,4) side by
        // side, and every index from 5 full width below them.
        fragmentList = new ArrayList<>();
        fragmentList.add(new ReportUserInfoFragment());/*用户信息*/
        fragmentList.add(new ReportBodyFatBasicDataFragment());/*基础数据*/
        fragmentList.add(new ReportBodyFatBodyAnalyzeFragment());/*身体分析*/
        fragmentList.add(new ReportBodyFatWeightControlFragment());/*体重控制*/
        fragmentList.add(new ReportBodyFatTypeFragment());/*体型*/
        fragmentList.add(new ReportBodyFatOtherFragment());/*其他*/
        // This same validity test is repeated for the container list and the BM40 setter. All
        // copies must agree, or fragmentList and layId fall out of step.
        if (bm40Data != null && !ValueShowUtil.isInvalidData(bm40Data)){
            fragmentList.add(new ReportBodyFatHealthNormFragment());
        }
        fragmentList.add(new ReportBodyFatCodeFragment());/*二维码*/


        // Index i here is the container for fragmentList index i, so both lists must be built in
        // the same order.
        List<Integer> layId = new ArrayList<>();
        layId.add(R.id.fl_user);
        layId.add(R.id.fl_body_fat_basic_data);
        layId.add(R.id.fl_body_fat_body_analyze);
        layId.add(R.id.fl_body_fat_weight_control);
        layId.add(R.id.fl_body_type);
        layId.add(R.id.fl_body_fat_other);
        if (bm40Data != null && !ValueShowUtil.isInvalidData(bm40Data)){
            layId.add(R.id.fl_body_fat_health_norm);
        }
        layId.add(R.id.fl_body_fat_code);

        for (int i = 0; i < fragmentList.size(); i++) {
            fragmentList.get(i).setReportBodyFatRecord(mBodyFatRecord, mUser);
            fragmentList.get(i).setWeight_vs(mWeight_vs);
            fragmentList.get(i).setDevice(mDevice);
            if (bm40Data != null && !ValueShowUtil.isInvalidData(bm40Data)) {
                fragmentList.get(i).setBm40Data(bm40Data);
            }
            // Fragment transactions commit asynchronously, so the views are not laid out yet. The
            // delayed message below gives them time before anything is measured.
            getSupportFragmentManager().beginTransaction().add(layId.get(i), fragmentList.get(i)).commit();
        }

        mHandler.sendEmptyMessageDelayed(CREATEVIEWPIC, 1500);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.public_toolbar_menu, menu);
        item = menu.findItem(R.id.img_public_right);
        if (item != null) {
            item.setIcon(R.drawable.body_fat_home_share_ic);
        }
        return true;
    }

    @Override
    protected void onClickRight() {
        toShare();
    }

    /**
     * Same value as the literal 1 passed to removeMessages below; the two must stay equal.
     */
    private final int CREATEVIEWPIC = 1;
    /**
     * Height of fragment 1 minus height of fragment 2, measured on the first handler pass.
     * compoundBitmap uses it to raise fragment 4 by that amount.
     */
    private int viewDiff = 0;
    /**
     * Limits the stretch of fragment 3 to a single time, so the retry below cannot repeat forever.
     */
    private boolean isAmend = false;

    @Override
    protected void uiHandlerMessage(Message msg) {
        if (CREATEVIEWPIC == msg.what) {

            // Visits i = 1 and i = 3, the left member of each side-by-side pair.
            for (int i=1;i<=3;i+=2){
                View viewOne = fragmentList.get(i).getView();
                View viewTwo = fragmentList.get(i+1).getView();
                if (viewOne!=null && viewTwo!=null){
                    int a = viewOne.getHeight();
                    int b = viewTwo.getHeight();
                    boolean isRequest = false;
                    if (i == 1){
                        // Example: if fragment 1 is 400 px and fragment 2 is 300 px, viewDiff is
                        // 100, so the right column runs 100 px short after the first row.
                        viewDiff = a-b;
                    }else if (i == 3&&a<b-viewDiff&&!isAmend){
                        // Stretches fragment 3 so both columns end level. With viewDiff 100, and
                        // fragments 3 and 4 at 200 px and 350 px, 200 < 250, so fragment 3 becomes
                        // 250 px. Then 400+250 equals 300+350.
                        a = b - viewDiff;
                        isAmend = true;
                        isRequest = true;
                    }

                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewOne.getLayoutParams();
                    // For i = 3 the height is always written back; when no stretch was needed, a
                    // is just the view's current height.
                    if (i==3){
                        params.height = a;
                        viewOne.setLayoutParams(params);
                        viewOne.requestLayout();
                    }
                    if (isRequest){
                        mHandler.removeMessages(1);
                        // Retries after one second so the stretched layout is measured before the
                        // screenshot. The earlier pending message is removed first so only one
                        // stays queued.
                        mHandler.sendEmptyMessageDelayed(CREATEVIEWPIC,1000);
                        return;
                    }
                }
            }

            List<Bitmap> bitmaps = new ArrayList<>();
            for (int i = 0; i < fragmentList.size(); i++) {
                final View view = fragmentList.get(i).getView();
                // A missing or unmeasured view among the first five stops all capture. The image
                // is then not composed, and loading is hidden with no retry. Later fragments that
                // are unmeasured are only skipped.
                if (i < 5 && (view == null || view.getHeight() <= 0 || view.getWidth() <= 0)) {
                    break;
                }
                if (view != null) {
                    if (view.getHeight() > 0 && view.getWidth() > 0) {
                        Bitmap bitmap = screenshot(view);
                        bitmaps.add(bitmap);
                    }
                }
            }
            // compoundBitmap reads indexes 0 to 4 directly, so at least five captures are
            // required.
            if (bitmaps.size() > 4) {
                bitmap = compoundBitmap(bitmaps);
                iv_screen.setImageBitmap(bitmap);
            }

            // Hidden on both paths, whether or not an image was composed.
            hiedloading();
        }
    }

    /**
     * Draws the view at its current measured size; a width or height of 0 would make createBitmap
     * throw, which is why callers check sizes first.
     */
    private static Bitmap screenshot(View view) {
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    private Bitmap compoundBitmap(List<Bitmap> bitmapList) {
        int margin = dp2px(5);
        Paint paint = new Paint();
        //合成的宽：第一张图的宽加上边距
        int widthBitmap = (bitmapList.get(0).getWidth() + margin * 5);
        Bitmap bitmapTitle = screenshot(my_title);
        Bitmap bitmaptime = screenshot(my_time);
        //合成的高将各个Bitmap加起来
        int heightBitmap = margin * 7 + bitmapTitle.getHeight() + bitmaptime.getHeight() + bitmapList.get(0).getHeight();
        for (int a=1;a<=3;a+=2){
            heightBitmap += bitmapList.get(a).getHeight();
        }
        if (bitmapList.size()>4){
            for (int i=5;i<bitmapList.size();i++){
                heightBitmap += bitmapList.get(i).getHeight();
            }
        }
        //定义空白Bitmap用画笔画上各个Bitmap ARGB_8888:Each pixel is stored on 4 bytes
        Bitmap result = Bitmap.createBitmap(widthBitmap, heightBitmap, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(getResources().getColor(R.color.public_bg));
        canvas.drawBitmap(bitmapTitle, widthBitmap / 2.0F - bitmapTitle.getWidth() / 2.0F, margin, paint);
        canvas.drawBitmap(bitmaptime, widthBitmap / 2.0F - bitmaptime.getWidth() / 2.0F, bitmapTitle.getHeight() + margin, paint);

        // Title and time are centred at the top, and the user-info block is placed 3 margins below
        // the time's top edge plus its height.
        canvas.drawBitmap(bitmapList.get(0), margin * 2, bitmapTitle.getHeight() + margin * 3 + bitmaptime.getHeight(), paint);
        int userHeight = margin * 3 + bitmapTitle.getHeight() + bitmaptime.getHeight() + bitmapList.get(0).getHeight();
        int userWitdh = margin * 3 + bitmapList.get(1).getWidth();
        for (int i=1;i<=3;i+=2){
            canvas.drawBitmap(bitmapList.get(i),margin * 2,userHeight,paint);
            if (i==3){
                // Fragment 4 is pulled up by viewDiff so it sits right under the shorter fragment
                // 2 instead of leaving a gap.
                canvas.drawBitmap(bitmapList.get(i+1),userWitdh,userHeight-viewDiff,paint);
            }else {
                canvas.drawBitmap(bitmapList.get(i+1),userWitdh,userHeight,paint);
            }
            userHeight = userHeight + bitmapList.get(i).getHeight() + margin;
        }

        if (bitmapList.size()>4){
            for (int i=5;i<bitmapList.size();i++){
                // Full-width blocks from index 5 are stacked one per row, each followed by one
                // margin.
                canvas.drawBitmap(bitmapList.get(i), margin * 2, userHeight, paint);
                userHeight = userHeight + bitmapList.get(i).getHeight() + margin;
            }
        }
        return result;
    }

    private int dp2px(float dpValue) {
        // Converts dp to pixels and truncates toward zero; for example 5 dp at density 2.0 gives
        // 10 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * 分享
     */
    private void toShare() {
        // The bitmap is set only after a successful compose, so tapping share before then or after
        // a failed capture is ignored.
        if (bitmap == null) {
            return;
        }
        // The public Pictures directory from initView is passed along with the composed bitmap to
        // build the share intent.
        Intent shareImageIntent = SystemShareUtils.getSystemShareImageIntent(this, getString(R.string.app_name), bitmap, mSavePath);
        startActivity(shareImageIntent);
    }

    @Override
    protected void onclickEvent(int action) {

    }
}
