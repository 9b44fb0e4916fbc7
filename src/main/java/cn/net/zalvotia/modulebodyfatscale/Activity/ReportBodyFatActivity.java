/*
 * Builds a body-fat report with one fragment per section, then renders the sections into one tall
 * image that can be shared. initData loads the record by creation time plus optional extra data,
 * adds each fragment to its matching container and posts a delayed message. uiHandlerMessage then
 * evens out the second row's heights, waiting and retrying once if it had to pad, and screenshots
 * every fragment view. compoundBitmap places those screenshots under the title and time: section 0
 * across the top, sections 1 and 2 then 3 and 4 in two columns, and the rest stacked below. The
 * composed image is shown on screen and handed to the system share sheet.
 */
package cn.net.zalvotia.modulebodyfatscale.Activity;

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

import cn.net.zalvotia.modulebodyfatscale.Fragment.BaseFragment;
import cn.net.zalvotia.modulebodyfatscale.Fragment.ReportBodyFatBasicDataFragment;
import cn.net.zalvotia.modulebodyfatscale.Fragment.ReportBodyFatBodyAnalyzeFragment;
import cn.net.zalvotia.modulebodyfatscale.Fragment.ReportBodyFatCodeFragment;
import cn.net.zalvotia.modulebodyfatscale.Fragment.ReportBodyFatHealthNormFragment;
import cn.net.zalvotia.modulebodyfatscale.Fragment.ReportBodyFatOtherFragment;
import cn.net.zalvotia.modulebodyfatscale.Fragment.ReportBodyFatTypeFragment;
import cn.net.zalvotia.modulebodyfatscale.Fragment.ReportBodyFatWeightControlFragment;
import cn.net.zalvotia.modulebodyfatscale.Fragment.ReportUserInfoFragment;
import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;
import cn.net.zalvotia.modulebodyfatscale.Util.ValueShowUtil;
import cn.net.zalvotia.modulebodyfatscale.config.BaseConfig;

import com.solretro.libsystemshare.SystemShareUtils;
import com.normevik.greendaolib.bean.BM40Data;
import com.normevik.greendaolib.bean.BodyFatRecord;
import com.normevik.greendaolib.bean.User;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 体脂报告
 */

public class ReportBodyFatActivity extends BaseReportActivity {
    /**
     * Toolbar item found in onCreateOptionsMenu; only its icon is changed here.
     */
    private MenuItem item;
    /**
     * Order fixes the layout: index 0 is the top section, 1 to 4 fill the two-column rows and the
     * rest stack below; it must stay index-aligned with the container id list built in initData.
     */
    private List<BaseFragment> fragmentList;
    private ImageView iv_screen;

    /**
     * Public pictures directory, passed to the share helper along with the image.
     */
    private String mSavePath;
    private long createTime;
    /**
     * Composed report image; stays null until all of the first five sections are captured, and
     * sharing is skipped while it is null.
     */
    private Bitmap bitmap;
    private String mWeight_vs;
    private TextView my_title, my_time;
    /**
     * 截图
     **/
    private final int CREATEVIEWPIC = 1;
    /**
     * Height of section 1 minus section 2, measured in the first row; used to pad section 3 and to
     * lift section 4 in the image.
     */
    private int viewDiff = 0;
    /**
     * Set after section 3 is padded once, so the redraw cycle runs at most once.
     */
    private boolean isAmend = false;
    private BM40Data bm40Data = null;


    @Override
    protected void uiHandlerMessage(Message msg) {
        if (CREATEVIEWPIC == msg.what) {
            int type0Diff = 0;
            int type2Diff = 0;
            boolean isRedraw = false;
            //记录第一行左右高度差，第二行左边较矮时补齐高度并重绘
            for (int i = 1; i <= 3; i += 2) {
                // i=1 takes sections 1 and 2 and i=3 takes sections 3 and 4, so at least five
                // fragments must exist.
                View view0 = fragmentList.get(i).getView();
                View view1 = fragmentList.get(i + 1).getView();
                if (view0 != null && view1 != null) {
                    type0Diff = view0.getHeight();
                    type2Diff = view1.getHeight();
                    if (i == 1) {
                        // Example: heights 400 and 300 give viewDiff 100, so the right column ends
                        // 100 higher after the first row.
                        viewDiff = type0Diff - type2Diff;
                    } else if (i == 3) {
                        // Pads section 3 so the left column ends no higher than the right: with
                        // viewDiff 100, section 4 at 350 and section 3 at 200, section 3 becomes
                        // 250, giving 400+250 and 300+350, both 650.
                        if (type0Diff < type2Diff - viewDiff) {
                            if (!isAmend) {
                                type0Diff = type2Diff - viewDiff;
                                isAmend = true;
                                isRedraw = true;
                            }
                        }
                    }
                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view0.getLayoutParams();
                    if (i == 3) {
                        // Fixes section 3's height to its measured or padded value on every pass.
                        lp.height = type0Diff;
                        view0.setLayoutParams(lp);
                        view0.requestLayout();
                    }
                }
            }
            if (isRedraw) {
                // Padding needs a new layout pass, so capture is postponed by a second and this
                // method runs again.
                mHandler.removeMessages(CREATEVIEWPIC);
                mHandler.sendEmptyMessageDelayed(CREATEVIEWPIC, 1000);
            } else {
                List<Bitmap> arr = new ArrayList<>();
                for (int i = 0; i < fragmentList.size(); i++) {
                    View view = fragmentList.get(i).getView();
                    // If any of the first five sections is missing or not yet laid out, collection
                    // stops and no image is built; later sections are simply skipped when null.
                    if (i < 5 && (view == null || view.getHeight() <= 0 || view.getWidth() <= 0)) {
                        break;
                    }
                    if (view != null) {
                        arr.add(screenshot(view));
                    }
                }
                // The composer reads indices 0 to 4, so at least five captures are required.
                if (arr.size() > 4) {
                    bitmap = compoundBitmap(arr);
                    iv_screen.setImageBitmap(bitmap);
                }
                // The loading indicator is hidden whether or not an image was built.
                hiedloading();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_body_fat_report;
    }

    @Override
    protected void initView() {
        createTime = getIntent().getLongExtra(BaseConfig.SHARE_DATA_ID, 0);
        mWeight_vs = getIntent().getStringExtra("weight_vs");
        iv_screen = findViewById(R.id.iv_screen);
        my_title = findViewById(R.id.my_title);
        my_time = findViewById(R.id.my_time);
        mSavePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath();
    }

    @Override
    protected void initData() {
        showloading();
        User user = DBHelper.getInstance().findUserId(SPbodyfat.getInstance().getDataSubUserId());
        // The record is looked up by creation time for the current sub-user and device; without it
        // the screen closes.
        BodyFatRecord bodyFatRecord = DBHelper.getInstance().getBodyFat().getOneData(user.getSubUserId(), mDevice.getDeviceId(), createTime);
        if (bodyFatRecord == null) {
            finish();
            return;
        }
        Long bm40Id = bodyFatRecord.getBm40Id();
        if (bm40Id != null) {
            bm40Data =  DBHelper.getInstance().getDbBm40Helper().getData(bm40Id);
        }
        my_time.setText(TimeUtils.getTimeMinuteAll(createTime));
        fragmentList = new ArrayList<>();
        fragmentList.add(new ReportUserInfoFragment());
        fragmentList.add(new ReportBodyFatBasicDataFragment());
        fragmentList.add(new ReportBodyFatBodyAnalyzeFragment());
        fragmentList.add(new ReportBodyFatWeightControlFragment());
        fragmentList.add(new ReportBodyFatTypeFragment());
        fragmentList.add(new ReportBodyFatOtherFragment());
        // The health-norm section and its container are added only with valid extra data, and the
        // same check guards both lists so their indices stay matched.
        if (bm40Data != null && !ValueShowUtil.isInvalidData(bm40Data)) {
            fragmentList.add(new ReportBodyFatHealthNormFragment());
        }
        fragmentList.add(new ReportBodyFatCodeFragment());
        List<Integer> fragmentIdList = new ArrayList<>();
        fragmentIdList.add(R.id.fl_user);
        fragmentIdList.add(R.id.fl_body_fat_basic_data);
        fragmentIdList.add(R.id.fl_body_fat_body_analyze);
        fragmentIdList.add(R.id.fl_body_fat_weight_control);
        fragmentIdList.add(R.id.fl_body_type);
        fragmentIdList.add(R.id.fl_body_fat_other);
        if (bm40Data != null && !ValueShowUtil.isInvalidData(bm40Data)) {
            fragmentIdList.add(R.id.fl_body_fat_health_norm);
        }
        fragmentIdList.add(R.id.fl_body_fat_code);

        for (int i = 0; i < fragmentList.size(); i++) {
            fragmentList.get(i).setReportBodyFatRecord(bodyFatRecord, user);
            fragmentList.get(i).setWeight_vs(mWeight_vs);
            fragmentList.get(i).setDevice(mDevice);
            if (bm40Data != null && !ValueShowUtil.isInvalidData(bm40Data)) {
                fragmentList.get(i).setBm40Data(bm40Data);
            }
            // Fragment i goes into container i after receiving the record, user, comparison weight
            // string, device and, when valid, the extra data.
            getSupportFragmentManager().beginTransaction().add(fragmentIdList.get(i), fragmentList.get(i)).commit();
        }
        // The delay gives the fragments time to inflate and lay out before their views are
        // measured and captured.
        mHandler.sendEmptyMessageDelayed(CREATEVIEWPIC, 1500);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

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
     * 截图
     */
    private static Bitmap screenshot(View view) {
        //通过创建出一个指定高宽的bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(), Bitmap.Config.ARGB_8888);
        //利用bitmap生成画布
        Canvas c = new Canvas(bitmap);
        // 把view中的内容绘制在画布上
        view.draw(c);
        // Bitmap.createBitmap rejects a zero width or height, which is why the capture loop checks
        // view sizes before calling this.
        return bitmap;
    }

    /**
     * 将多个Bitmap拼接成内容图片
     */
    private Bitmap compoundBitmap(List<Bitmap> bitmaps) {
        // A 5 dp margin in pixels, truncated by dp2px.
        int margin = dp2px(5);
        Paint paint = new Paint();
        // 拼接尺寸
        int width0 = bitmaps.get(0).getWidth();
        // Width follows section 0 plus five margins, and sections are drawn two margins from the
        // left edge.
        int width = width0 + margin * 5;

        Bitmap titleBitmap = screenshot(my_title);
        Bitmap timeBitmap = screenshot(my_time);
        // Height sums the title, the time, seven margins, section 0, the left-column sections 1
        // and 3 (section 3 already padded to cover the right column) and each stacked section from
        // index 5 on.
        int height = titleBitmap.getHeight() + timeBitmap.getHeight() + margin * 7 + bitmaps.get(0).getHeight();
        for (int i = 1; i <= 3; i += 2) {
            height = height + bitmaps.get(i).getHeight();
        }
        //其余模块纵向排列
        if (bitmaps.size() > 4) {
            for (int i = 5; i < bitmaps.size(); i++) {
                height = height + bitmaps.get(i).getHeight();
            }
        }
        // 创建画布
        Bitmap content = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);


        // 画布
        Canvas canvas = new Canvas(content);
        // 拼接
        canvas.drawColor(getResources().getColor(R.color.public_bg));
        //向画布中添加标题
        canvas.drawBitmap(titleBitmap, width / 2.0F - titleBitmap.getWidth() / 2.0F, margin, paint);
        canvas.drawBitmap(timeBitmap, width / 2.0F - timeBitmap.getWidth() / 2.0F, margin + titleBitmap.getHeight(), paint);
        // Section 0 sits two margins below the time.
        canvas.drawBitmap(bitmaps.get(0), margin * 2, titleBitmap.getHeight() + margin * 3 + timeBitmap.getHeight(), paint);
        // posh tracks the top of the next row, starting right under section 0.
        int posh = bitmaps.get(0).getHeight() + margin * 3 + titleBitmap.getHeight() + timeBitmap.getHeight();
        // The right column starts one margin past the left section's right edge: two margins of
        // inset plus section 1's width plus one margin.
        int left = margin * 3 + bitmaps.get(1).getWidth();


        for (int i = 1; i <= 3; i += 2) {
            canvas.drawBitmap(bitmaps.get(i), margin * 2, posh, paint);
            if (i == 3) {
                // Section 4 is drawn viewDiff higher, which puts it one margin below the shorter
                // section 2 in the right column.
                canvas.drawBitmap(bitmaps.get(i + 1), left, posh - viewDiff, paint);
            } else {
                canvas.drawBitmap(bitmaps.get(i + 1), left, posh, paint);
            }
            int height0 = bitmaps.get(i).getHeight();
            posh = posh + height0 + margin;
        }
        //其余模块纵向排列
        if (bitmaps.size() > 4) {
            // Sections from index 5 on stack in one column, each one margin below the previous.
            for (int i = 5; i < bitmaps.size(); i++) {
                canvas.drawBitmap(bitmaps.get(i), margin * 2, posh, paint);
                int height0 = bitmaps.get(i).getHeight();
                posh = posh + height0 + margin;
            }
        }
        return content;
    }

    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    /**
     * 使用系统的分享
     */
    private void toShare() {
        // Nothing to share until the composed image exists.
        if (bitmap == null) {
            return;
        }
        Intent share = SystemShareUtils.getSystemShareImageIntent(this, getString(R.string.app_name), bitmap, mSavePath);
        startActivity(share);
    }


    @Override
    protected void onclickEvent(int vId) {

    }
}
