/*
 * Opens a help page that explains one of two pulse charts, a heart-rate scatter plot or a
 * characteristic waveform, as a scrolling list of items that each hold a question, an answer and a
 * picture. The chart is chosen by the TYPE_HELP int extra. onCreate sets the layout and window
 * styling; initView reads the type and sets the title; initData builds the item list for that type
 * and hands it to IndexHelpAdapter. initView must run before initData because initData switches on
 * the type that initView stores.
 */
package zalvotia.net.eightscale.Activity;

import zalvotia.net.eightscale.Adapter.IndexHelpAdapter;
import zalvotia.net.eightscale.Bean.HelpItemBean;
import zalvotia.net.eightscale.R;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.modulebase.BaseLanguageActivity;

import java.util.ArrayList;

/**
 * Describe: 脉搏波动 散点图
 */
public class IndexHelpActivity extends BaseLanguageActivity {
    /**
     * Intent extra key that callers use to pick which chart's help is shown.
     */
    public static final String TYPE_HELP = "TYPE_HELP";
    public static final int TYPE_HEART_RATE_SCATTER_PLOT = 0;//心率散点图
    public static final int TYPE_CHARACTERISTIC_WAVEFORM = 1;//特征波形图
    /**
     * Kept when the activity starts without an intent.
     */
    private int type = TYPE_HEART_RATE_SCATTER_PLOT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eight_index_help);
        initWindows(); //状态栏，底部导航栏 颜色
        changstatusBar(Color.TRANSPARENT); //设置状态栏颜色
        initView();//初始化View
        initData();//初始化Data
    }

    protected void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to the scatter plot.
            type = intent.getIntExtra(TYPE_HELP, TYPE_HEART_RATE_SCATTER_PLOT);
        }

        int title;
        switch (type) {
            case TYPE_HEART_RATE_SCATTER_PLOT:
                title = R.string.eight_body_fat_scale_heart_rate_scatter_plot;
                break;
            // Any value other than 0 gets the waveform title through this default label.
            default:
            case TYPE_CHARACTERISTIC_WAVEFORM:
                title = R.string.eight_body_fat_scale_characteristic_waveform;
                break;
        }
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText(title);
        initBackView();
    }

    protected void initData() {
        //数据图的各项内容，与页面的展示
        ArrayList<HelpItemBean> helpItemBeanArrayList = new ArrayList<>();
        // This switch has no default, so a type other than 0 or 1 shows the waveform title over an
        // empty list.
        switch (type) {
            case TYPE_HEART_RATE_SCATTER_PLOT:
                // Each item is question text, answer text and a drawable id; this first item
                // passes 0 where the other items pass a drawable.
                helpItemBeanArrayList.add(new HelpItemBean(getString(R.string.eight_body_fat_scale_heart_rate_scatter_plot_question),
                        getString(R.string.eight_body_fat_scale_heart_rate_scatter_plot_answer),
                        0));
                helpItemBeanArrayList.add(new HelpItemBean(getString(R.string.eight_body_fat_scale_heart_rate_intveral_scatter_plot_question),
                        getString(R.string.eight_body_fat_scale_heart_rate_intveral_scatter_plot_question_answer),
                        R.drawable.ailink_005d_check_report_ins_hr_poit_1));

                helpItemBeanArrayList.add(new HelpItemBean(getString(R.string.eight_body_fat_scale_premature_supraventricular_contractions_plot_question),
                        getString(R.string.eight_body_fat_scale_premature_supraventricular_contractions_plot_answer),
                        R.drawable.ailink_005d_check_report_ins_hr_poit_2));
                helpItemBeanArrayList.add(new HelpItemBean(getString(R.string.eight_body_fat_scale_premature_ventricular_contractions_plot_question),
                        getString(R.string.eight_body_fat_scale_premature_ventricular_contractions_plot_answer),
                        R.drawable.ailink_005d_check_report_ins_hr_poit_3));
                helpItemBeanArrayList.add(new HelpItemBean(getString(R.string.eight_body_fat_scale_heart_block_scatter_plot_question),
                        getString(R.string.eight_body_fat_scale_heart_block_scatter_plot_answer),
                        R.drawable.ailink_005d_check_report_ins_hr_poit_4));
                helpItemBeanArrayList.add(new HelpItemBean(getString(R.string.eight_body_fat_scale_Atrial_fibrillation_scatter_plot_question),
                        getString(R.string.eight_body_fat_scale_Atrial_fibrillation_scatter_plot_answer),
                        R.drawable.ailink_005d_check_report_ins_hr_poit_5));
                helpItemBeanArrayList.add(new HelpItemBean(getString(R.string.eight_body_fat_scale_precautions),
                        getString(R.string.eight_body_fat_scale_precautions_heart_rate_scatter_plot),
                        R.drawable.ailink_005d_check_report_ins_hr_poit_6));
                break;
            case TYPE_CHARACTERISTIC_WAVEFORM:
                helpItemBeanArrayList.add(new HelpItemBean(getString(R.string.eight_body_fat_scale_ideal_pulse_chart_question),
                        getString(R.string.eight_body_fat_scale_ideal_pulse_chart_answer),
                        R.drawable.ailink_005d_check_report_wave_1));

                helpItemBeanArrayList.add(new HelpItemBean(getString(R.string.eight_body_fat_scale_common_pulse_chart_question),
                        getString(R.string.eight_body_fat_scale_common_pulse_chart_answer),
                        R.drawable.ailink_005d_check_report_wave_2));
                helpItemBeanArrayList.add(new HelpItemBean(getString(R.string.eight_body_fat_scale_poor_blood_vessel_elasticity_pulse_chart_question),
                        getString(R.string.eight_body_fat_scale_poor_blood_vessel_elasticity_pulse_chart_answer),
                        R.drawable.ailink_005d_check_report_wave_3));
                helpItemBeanArrayList.add(new HelpItemBean(getString(R.string.eight_body_fat_scale_insufficient_pulse_chart_question),
                        getString(R.string.eight_body_fat_scale_insufficient_pulse_chart_answer),
                        R.drawable.ailink_005d_check_report_wave_4));

                helpItemBeanArrayList.add(new HelpItemBean(getString(R.string.eight_body_fat_scale_high_risk_pulse_chart_question),
                        getString(R.string.eight_body_fat_scale_high_risk_pulse_chart_answer),
                        R.drawable.ailink_005d_check_report_wave_5));
                // Closing precautions item for the waveform; like the first scatter-plot item, it
                // passes 0 instead of a drawable.
                helpItemBeanArrayList.add(new HelpItemBean(getString(R.string.eight_body_fat_scale_precautions),
                        getString(R.string.eight_body_fat_scale_precautions_characteristic_waveform),
                        0));
                break;
        }
        //展示列表
        RecyclerView rv_data = findViewById(R.id.rv_data);
        // The adapter is created only after the whole list is filled and is shown in a vertical
        // linear layout.
        IndexHelpAdapter indexHelpAdapter = new IndexHelpAdapter(this, helpItemBeanArrayList);
        rv_data.setLayoutManager(new LinearLayoutManager(this));
        rv_data.setAdapter(indexHelpAdapter);

    }

    /**
     * 初始化返回键
     */
    private void initBackView() {
        ImageView back_iv = findViewById(R.id.iv_back);
        // The null check lets the page open even on a layout without a back button.
        if (back_iv != null) {
            back_iv.setOnClickListener((View v) -> finish());
        }
    }

    /**
     * 初始化窗口
     */
    private void initWindows() {
        //Activity强制竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        /**状态栏使用深色图标*/
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

    }

    /**
     * @param color 设置状态栏颜色
     */
    private void changstatusBar(int color) {
        // Clearing the translucent-status flag and enabling system-bar backgrounds lets
        // setStatusBarColor take effect; onCreate passes transparent, so the status bar area shows
        // no colour of its own.
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); //除去黑色，全透明
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }
}
