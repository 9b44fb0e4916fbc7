/*
 * Shows a device's temperature and humidity history as two linked sliding charts, switched between
 * four time ranges by tabs, and exports the shown range to a spreadsheet for sharing. Chart data
 * arrives through setLineHashMap as a map of series keyed by range and unit. A delayed DownSuccess
 * message on mHandler then redraws both charts from the fields type and maxMun and the device's
 * unit. Each chart reports its selected point, its visible time span and its cursor position, and
 * the cursor is mirrored onto the other chart. The temperature chart's span becomes the export
 * window: the share button queries those records from the database on a worker thread, and
 * CREATESUCCESS then opens the system share sheet.
 */
package com.normevik.modulehygrothermograph.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.solretro.excellib.ExcelUtil;
import com.solretro.excellib.ProjectBean;
import com.google.android.material.tabs.TabLayout;
import com.normevik.greendaolib.bean.Device;
import com.normevik.greendaolib.bean.TempHumidityNew;
import com.normevik.greendaolib.db.DBHelper;
import com.normevik.modulebase.dialog.MyToast;
import com.normevik.modulebase.utils.TimeUtils;
import com.normevik.modulebase.utils.UnitUtils;
import com.normevik.modulehygrothermograph.R;
import com.normevik.modulehygrothermograph.Utils.SPHumiture;
import com.normevik.modulehygrothermograph.View.GraphLineSlideBean;
import com.normevik.modulehygrothermograph.View.GraphLineSlideNewView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import static com.normevik.modulehygrothermograph.Utils.TempStatusUtils.Humidity;
import static com.normevik.modulehygrothermograph.Utils.TempStatusUtils.Refresh_wifi_record;
import static com.normevik.modulehygrothermograph.Utils.TempStatusUtils.TEMPUnit_C;
import static com.normevik.modulehygrothermograph.Utils.TempStatusUtils.TEMP_C;
import static com.normevik.modulehygrothermograph.Utils.TempStatusUtils.TEMP_F;
import static com.normevik.modulehygrothermograph.Utils.TempStatusUtils.Temp;

/**
 * Acts as its own click listener, and the only view it handles is the share button.
 */
public class RecordFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Message codes handled in uiHandlerMessage: CREATESUCCESS is posted by the export thread once
     * the file is written, and DownSuccess asks for a chart redraw.
     */
    private final int CREATESUCCESS = 200;
    private final int DownSuccess = 201;

    private TabLayout tb_day;
    private GraphLineSlideNewView gsv_temp, gsv_humidity;
    private TextView tv_title_temp, tv_select_temp, tv_select_humidity;
    private TextView tv_temp_startTime, tv_temp_endTime, tv_humidity_startTime, tv_humidity_endTime;
    private TextView tv_title_humidity;
    private ImageView iv_share;
    private SwipeRefreshLayout sfl;
    private Animation animation;
    /**
     * Series by key: 0 to 3 are humidity for day, week, month and year, 200 to 203 are the same
     * ranges in Celsius, and 100 to 103 are in Fahrenheit, so a key is type, type + 200 or type +
     * 100. A missing key yields null, which is passed to the chart as is.
     */
    private HashMap<Integer, List<GraphLineSlideBean>> lineHashMap;
    /**
     * Unit suffix for the selected-point label and the temperature title, set from the device in
     * setDevice; unitStrT below is the one handed to the chart whenever series are chosen.
     */
    private String unitStr = TEMP_C;
    private List<GraphLineSlideBean> lineSlideBeansH;
    private List<GraphLineSlideBean> lineSlideBeansT;

    /**
     * Passed to the chart with each series. Each tab sets its own value, and this default matches
     * the day tab, like type 0.
     */
    private int maxMun = 720;
    private String unitStrT = TEMP_C;

    /**
     * Stores the series and, once initView has run, schedules a redraw 500 ms later, removing any
     * pending one first so a burst of calls yields a single redraw; it also ends the
     * pull-to-refresh spinner. Before the view exists only the map is kept, and initData schedules
     * the redraw later.
     */
    public void setLineHashMap(HashMap<Integer, List<GraphLineSlideBean>> lineHashMap) {
        this.lineHashMap = lineHashMap;
        if (tv_title_temp != null) {
            mHandler.removeMessages(DownSuccess);
            mHandler.sendEmptyMessageDelayed(DownSuccess, 500);
            setRefresingFalse();
        }
    }



    public void setRefresingFalse() {
        // The null check covers calls made before initView has bound the layout.
        if (sfl != null) {
            sfl.setRefreshing(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.humiture_record_fragment;
    }

    /**
     * 记录开始结束时间
     */
    private long recordStartTime = 0, recordEndTime = 0;

    /**
     * Applies alarm limits and device settings to the freshly bound views, then schedules the same
     * delayed redraw as setLineHashMap; that redraw does nothing while lineHashMap is still null.
     */
    @Override
    protected void initData() {
        setWarm();
        setDevice(device);
        mHandler.removeMessages(DownSuccess);
        mHandler.sendEmptyMessageDelayed(DownSuccess, 500);
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    @Override
    protected void initListener() {

    }

    /**
     * Selected range, 0 for day up to 3 for year; used directly as the humidity key and offset by
     * 100 or 200 for temperature.
     */
    private int type = 0;

    @Override
    protected void initView(View view) {
        tb_day = view.findViewById(R.id.tb_day);
        gsv_temp = view.findViewById(R.id.gsv_temp);
        gsv_humidity = view.findViewById(R.id.gsv_humidity);
        tv_title_temp = view.findViewById(R.id.tv_title_temp);
        iv_share = view.findViewById(R.id.iv_share);
        tv_select_temp = view.findViewById(R.id.tv_select_temp);
        tv_select_humidity = view.findViewById(R.id.tv_select_humidity);
        tv_temp_startTime = view.findViewById(R.id.tv_temp_startTime);
        tv_temp_endTime = view.findViewById(R.id.tv_temp_endTime);
        tv_humidity_startTime = view.findViewById(R.id.tv_humidity_startTime);
        tv_humidity_endTime = view.findViewById(R.id.tv_humidity_endTime);
        tv_title_humidity = view.findViewById(R.id.tv_title_humidity);
        sfl = view.findViewById(R.id.sfl);
        tv_title_humidity.setText(getString(R.string.humiture_tip_humidity) + "(%)");
        iv_share.setOnClickListener(this);// 分享按钮
        gsv_temp.setSelectColor(getContext().getResources().getColor(R.color.humiture_graph_temp), getContext().getResources().getColor(R.color.humiture_graph_tempA));// 设置温度颜色
        gsv_humidity.setSelectColor(getContext().getResources().getColor(R.color.humiture_graph_humidity), getContext().getResources().getColor(R.color.humiture_graph_humidityA));// 设置湿度颜色

        // Tabs are added in a posted runnable, after the listener below is registered. Adding the
        // first tab, which TabLayout selects automatically, therefore fires onTabSelected for
        // position 0, and that call returns early if no data has arrived yet.
        tb_day.post(new Runnable() {
            @Override
            public void run() {
                String[] days = getContext().getResources().getStringArray(R.array.humituer_tab_record_day);
                // Exactly four tabs are built, so the day string array needs at least four entries
                // or days[i] throws.
                for (int i = 0; i < 4; i++) {
                    View v = LayoutInflater.from(getContext()).inflate(R.layout.humiture_item_tab_layout_1, null);
                    TextView tv_title = v.findViewById(R.id.tv_title);
                    tv_title.setText(days[i]);
                    tb_day.addTab(tb_day.newTab().setCustomView(v));
                }

            }
        });
        sfl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // 下拉刷新
            @Override
            public void onRefresh() {
                // Only device type 54 asks the activity for a new record download, and its spinner
                // stays on until setLineHashMap or setRefresingFalse runs; for other devices the
                // spinner stops at once.
                if (device.getType() == 54) {
                    fragmentToActivity.onEvent(Refresh_wifi_record, null);
                } else {
                    setRefresingFalse();
                }
            }
        });

        tb_day.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Without data the selection is ignored entirely, so type and maxMun keep their
                // previous values and no animation plays.
                if (lineHashMap == null)
                    return;
                if (animation != null) {
                    tab.getCustomView().startAnimation(animation);
                }

                // Each case sets the range, its chart count and both series. For example, the week
                // tab on a Fahrenheit device gives type 1, maxMun 504, humidity key 1 and
                // temperature key 101.
                switch (tab.getPosition()) {
                    case 3:// 1年
                        type = 3;
                        maxMun = 730;
                        lineSlideBeansH = lineHashMap.get(Integer.valueOf(3));
                        if (device.getUnit1() == TEMPUnit_C) {
                            unitStrT = TEMP_C;
                            lineSlideBeansT = lineHashMap.get(Integer.valueOf(203));
                        } else {
                            unitStrT = TEMP_F;
                            lineSlideBeansT = lineHashMap.get(Integer.valueOf(103));
                        }
                        break;
                    case 2:// 月
                        type = 2;
                        maxMun = 360;
                        lineSlideBeansH = lineHashMap.get(Integer.valueOf(2));
                        if (device.getUnit1() == TEMPUnit_C) {
                            unitStrT = TEMP_C;
                            lineSlideBeansT = lineHashMap.get(Integer.valueOf(202));
                        } else {
                            unitStrT = TEMP_F;
                            lineSlideBeansT = lineHashMap.get(Integer.valueOf(102));
                        }
                        break;
                    case 1:// 周
                        type = 1;
                        maxMun = 504;
                        lineSlideBeansH = lineHashMap.get(Integer.valueOf(1));
                        if (device.getUnit1() == TEMPUnit_C) {
                            unitStrT = TEMP_C;
                            lineSlideBeansT = lineHashMap.get(Integer.valueOf(201));
                        } else {
                            unitStrT = TEMP_F;
                            lineSlideBeansT = lineHashMap.get(Integer.valueOf(101));
                        }
                        break;
                    case 0:// 天
                        type = 0;
                        maxMun = 720;
                        lineSlideBeansH = lineHashMap.get(Integer.valueOf(0));
                        if (device.getUnit1() == TEMPUnit_C) {
                            unitStrT = TEMP_C;
                            lineSlideBeansT = lineHashMap.get(Integer.valueOf(200));
                        } else {
                            unitStrT = TEMP_F;
                            lineSlideBeansT = lineHashMap.get(Integer.valueOf(100));
                        }
                        break;
                }
                initRecordData(type, maxMun, unitStrT, lineSlideBeansH, lineSlideBeansT);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        gsv_temp.setOnSelectItemListener(new GraphLineSlideNewView.OnSelectItemListener() {
            @Override
            public void onItem(GraphLineSlideBean bean, boolean isHighlight) {
                // A null bean means nothing is selected, so the label is hidden. Otherwise it
                // shows the value, unit and time, with a red background when the chart flags the
                // point as highlighted and grey otherwise.
                if (bean != null) {
                    if (tv_select_temp.getVisibility() == View.GONE) {
                        tv_select_temp.setVisibility(View.VISIBLE);
                    }
                    tv_select_temp.setText(bean.getValue() + unitStr + " " + TimeUtils.getTimeMinuteAll(bean.getTime(), "/"));
                    if (isHighlight) {
                        tv_select_temp.setBackgroundResource(R.drawable.humiture_bg_cir_all_red);
                    } else {
                        tv_select_temp.setBackgroundResource(R.drawable.humiture_bg_cir_all_grey);
                    }
                } else {
                    if (tv_select_temp.getVisibility() == View.VISIBLE) {
                        tv_select_temp.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onSection(int index, long startTime, long endTime) {
                // Only the temperature chart stores its span. These values bound the database
                // query in createXls, and a start of 0 means no span has been reported, which
                // onClick treats as nothing to share.
                recordStartTime = startTime;
                recordEndTime = endTime;
                // 86399000 / 604799000 / 2591999000 ms: one day / 7 days / 30 days, less one second
                switch (index) {
                    // For the year range both labels come from the reported times; for the other
                    // ranges the second label is startTime minus the span length, and endTime is
                    // not used.
                    case 3:
                        tv_temp_startTime.setText(TimeUtils.TimeYM(startTime));
                        tv_temp_endTime.setText(TimeUtils.TimeYM(endTime));
                        break;
                    case 2:
                        tv_temp_startTime.setText(TimeUtils.getTimeMD3(startTime));
                        tv_temp_endTime.setText(TimeUtils.getTimeMD3(startTime - 2591999000L));
                        break;
                    case 1:
                        tv_temp_startTime.setText(TimeUtils.getTimeMD3(startTime));
                        tv_temp_endTime.setText(TimeUtils.getTimeMD3(startTime - 604799000L));
                        break;
                    case 0:
                        tv_temp_startTime.setText(TimeUtils.getTimeMD3(startTime));
                        tv_temp_endTime.setText(TimeUtils.getTimeMD3(startTime - 86399000L));
                        break;
                }
            }

            @Override
            public void onLinkage(float x, int index) {
                // Mirrors the cursor onto the humidity chart so both show the same point; the
                // humidity listener does the reverse.
                gsv_humidity.setLinkage(x, index);
            }
        });

        gsv_humidity.setOnSelectItemListener(new GraphLineSlideNewView.OnSelectItemListener() {
            @Override
            public void onItem(GraphLineSlideBean bean, boolean isHighlight) {
                if (bean != null) {
                    if (tv_select_humidity.getVisibility() == View.GONE) {
                        tv_select_humidity.setVisibility(View.VISIBLE);
                    }
                    tv_select_humidity.setText(bean.getValue() + "% " + TimeUtils.getTimeMinuteAll(bean.getTime(), "/"));
                    if (isHighlight) {
                        tv_select_humidity.setBackgroundResource(R.drawable.humiture_bg_cir_all_red);
                    } else {
                        tv_select_humidity.setBackgroundResource(R.drawable.humiture_bg_cir_all_grey);
                    }
                } else {
                    if (tv_select_humidity.getVisibility() == View.VISIBLE) {
                        tv_select_humidity.setVisibility(View.GONE);
                    }

                }
            }

            @Override
            public void onSection(int index, long startTime, long endTime) {
                // Uses the same range labels as the temperature chart, but this span is not
                // stored, so exports always follow the temperature chart.
                switch (index) {
                    case 3:
                        tv_humidity_startTime.setText(TimeUtils.TimeYM(startTime));
                        tv_humidity_endTime.setText(TimeUtils.TimeYM(endTime));
                        break;
                    case 2:
                        tv_humidity_startTime.setText(TimeUtils.getTimeMD3(startTime));
                        tv_humidity_endTime.setText(TimeUtils.getTimeMD3(startTime - 2591999000L));
                        break;
                    case 1:
                        tv_humidity_startTime.setText(TimeUtils.getTimeMD3(startTime));
                        tv_humidity_endTime.setText(TimeUtils.getTimeMD3(startTime - 604799000L));
                        break;
                    case 0:
                        tv_humidity_startTime.setText(TimeUtils.getTimeMD3(startTime));
                        tv_humidity_endTime.setText(TimeUtils.getTimeMD3(startTime - 86399000L));
                        break;
                }
            }

            @Override
            public void onLinkage(float x, int index) {
                gsv_temp.setLinkage(x, index);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_share) {
            // Sharing needs a span reported by the temperature chart; without one a toast is shown
            // and no file is made.
            if (recordStartTime == 0) {
                MyToast.makeText(getContext(), getString(R.string.humiture_no_data_share), Toast.LENGTH_SHORT);
                return;
            }
            // The loading indicator is dismissed when CREATESUCCESS arrives in uiHandlerMessage.
            showLoading(300);
            initXls();
        }
    }

    /**
     * 设置设备
     */

    @Override
    public void setDevice(Device bean) {
        // The device goes to the base class first; the rest needs the bound views and a context,
        // so before initView it stops here.
        super.setDevice(bean);
        if (tv_title_temp == null)
            return;
        if (getContext() == null)
            return;
        // Unit1 equal to TEMPUnit_C selects Celsius; any other value is treated as Fahrenheit.
        unitStr = bean.getUnit1() == TEMPUnit_C ? TEMP_C : TEMP_F;
        tv_title_temp.setText(String.format("%s(%s)", getString(R.string.humiture_tip_temp), unitStr));// 温度标题
        // Old selection labels are hidden on every device update, even when no redraw follows.
        tv_select_humidity.setVisibility(View.GONE);
        tv_select_temp.setVisibility(View.GONE);
        // Until a tab or a redraw has chosen a series there is nothing to switch. Only the
        // temperature series is picked again, because humidity does not depend on the unit; for
        // example, the month range in Fahrenheit picks key 102.
        if (lineHashMap == null || lineSlideBeansH == null)
            return;
        if (bean.getUnit1() == TEMPUnit_C) {
            unitStrT = TEMP_C;
            lineSlideBeansT = lineHashMap.get(Integer.valueOf(type + 200));
        } else {
            unitStrT = TEMP_F;
            lineSlideBeansT = lineHashMap.get(Integer.valueOf(type + 100));
        }
        initRecordData(type, maxMun, unitStrT, lineSlideBeansH, lineSlideBeansT);
    }

    /*
     * 设置记录
     */
    private void initRecordData(int type, int mun, String unitStrT, List<GraphLineSlideBean> lineSlideBeansH, List<GraphLineSlideBean> lineSlideBeansT) {
        // Humidity always gets the % unit; only the temperature unit varies between calls.
        gsv_humidity.setLineBeans(type, lineSlideBeansH, mun, "%");// 填充湿度数据
        gsv_temp.setLineBeans(type, lineSlideBeansT, mun, unitStrT);// 填充温度数据
    }


    /**
     * Reads the stored alarm switches and limits and hands them to the charts; it returns early
     * until initView has bound the charts.
     */
    public void setWarm() {
        if (gsv_temp == null)
            return;
        boolean tempOpen = SPHumiture.getInstance().isOpenTempWarm();
        boolean humidityOpen = SPHumiture.getInstance().isOpenHumidityWarm();
        int[] temp = SPHumiture.getInstance().getWarmMaxMin(Temp);
        int[] humidity = SPHumiture.getInstance().getWarmMaxMin(Humidity);
        // On Fahrenheit devices the stored temperature limits go through UnitUtils.CToF and are
        // cast to int, which drops any fraction; humidity limits are passed unchanged.
        if (device.getUnit1() == TEMPUnit_C) {
            gsv_temp.setWarmMaxMin(tempOpen, temp[0], temp[1]);
        } else {
            gsv_temp.setWarmMaxMin(tempOpen, (int) UnitUtils.CToF(temp[0]), (int) UnitUtils.CToF(temp[1]));
        }
        gsv_humidity.setWarmMaxMin(humidityOpen, humidity[0], humidity[1]);
    }

    /**
     * Header row reused by every export: index, time, temperature and humidity, plus four blank
     * columns.
     */
    private String[] xlstitle;

    private String xlsname;

    /**
     * Prepares the output folder under the app's external files directory, creating it if it is
     * absent, along with the reusable header and row list, then starts the export.
     */
    private void initXls() {
        filePath = getContext().getExternalFilesDir(null) + "/Ailink";
        File file = new File(filePath);
        if (!file.exists()) {
            file.mkdirs();
        }

        // Built only on the first export and reused afterwards.
        if (xlstitle == null) {
            xlstitle = new String[8];
            xlstitle[0] = "index";
            xlstitle[1] = "time";
            xlstitle[2] = "temp";
            xlstitle[3] = "humidity";
            xlstitle[4] = "";
            xlstitle[5] = "";
            xlstitle[6] = "";
            xlstitle[7] = "";

        }
        if (projectBeanList == null) {
            projectBeanList = new ArrayList<>();
        }
        createXls();
    }

    private void createXls() {

        // The database query and the file writing run off the main thread, and the only link back
        // to the UI is the CREATESUCCESS message.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // recordStartTime, recordEndTime and device are read when the thread runs, so the
                // query uses the span the temperature chart reported last.
                list = DBHelper.getInstance().getDBTempHumidityHelper().getAllRecord(device.getDeviceId(), recordStartTime, recordEndTime);
                SimpleDateFormat simpleDateFormat;
                // Locale.US fixes the digits and separators whatever the device locale is, and the
                // file is named after the current time.
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US);
                Date date = new Date();
                xlsname = String.format("%1$s.xls", simpleDateFormat.format(date));
                excelFileName = filePath + "/" + xlsname;
                // This holds the number of sheets minus one. For example, 25000 records give 2.5,
                // truncated to 2, and the loop below then makes three passes for rows 0-9999,
                // 10000-19999 and 20000-24999. An empty result gives 0 and one pass with no rows.
                int sheetNum = (int) (list.size() / 10000f);
                //创建sheet和表头
                ExcelUtil.initExcelSheet(excelFileName, xlstitle, "sheet" + sheetNum, sheetNum);//创建excel
                int startMun = 0;//开始条数
                int endMun = 10000;//第一页结束条数
                //每隔10000条数据写入Excel 一个sheet
                int sheetMun = 0;
                boolean isNext = true;
                while (isNext) {
                    projectBeanList.clear();
                    // Clamps the first page when fewer than 10000 records exist.
                    if (endMun > list.size())
                        endMun = list.size();
                    for (int i = startMun; i < endMun; i++) {
                        ProjectBean projectBean = new ProjectBean();
                        // Row numbers continue across sheets, so the first row of sheet 1 is
                        // 10001.
                        projectBean.setValue(i + 1 + "");//序号
                        projectBean.setValue1(TimeUtils.getTimeSecondAll(list.get(i).getCreateTime()));//时间
                        // Temperature is written in the device's unit with that unit appended, and
                        // humidity gets a percent sign.
                        if (device.getUnit1() == TEMPUnit_C) {
                            projectBean.setValue2(list.get(i).getTempC() + TEMP_C);//温度C
                        } else {
                            projectBean.setValue2(list.get(i).getTempF() + TEMP_F);//温度F
                        }
                        projectBean.setValue3(list.get(i).getHumidity() + "%");//湿度
                        projectBean.setValue4("");
                        projectBean.setValue5("");
                        projectBean.setValue6("");
                        projectBean.setValue7("");
                        projectBean.setValue8("");
                        projectBeanList.add(projectBean);
                    }
                    // Writes this page to sheet sheetMun, counting from 0.
                    ExcelUtil.writeObjListToExcel(projectBeanList, excelFileName, sheetMun);
                    sheetMun += 1;
                    sheetNum -= 1;
                    // The countdown going below zero ends the loop after sheetNum + 1 passes, and
                    // the UI is told the file is complete before the thread finishes.
                    if (sheetNum < 0) {
                        isNext = false;
                        mHandler.sendEmptyMessage(CREATESUCCESS);
                    }
                    startMun = endMun;
                    endMun += 10000;
                    if (endMun > list.size()) {
                        endMun = list.size();
                    }
                    try {
                        // Pauses one second after each pass, including the last one, which comes
                        // after CREATESUCCESS has been sent.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Drops the records once they are written; the share step only needs
                // excelFileName.
                list.clear();
                list = null;
            }
        }).start();
    }

    /**
     * Rows for one sheet, cleared and refilled on each pass of the export loop.
     */
    private List<ProjectBean> projectBeanList;

    /**
     * Records loaded by the export thread; set back to null when the export ends.
     */
    private List<TempHumidityNew> list;

    /**
     * Full path of the last written file, read by share.
     */
    private String excelFileName;

    /**
     * Export folder, also shown in the file-saved toast.
     */
    private String filePath;

    @Override
    protected void uiHandlerMessage(Message msg) {
        switch (msg.what) {
            // Runs once the export thread has written every sheet: it hides the loading indicator,
            // shows where the file went and opens the share chooser.
            case CREATESUCCESS:
                dismissLoading();
                MyToast.makeText(getContext(), getString(R.string.humiture_file_is_save) + filePath, Toast.LENGTH_LONG);
                share();
                break;
            case DownSuccess:
                // Rebuilds both series for the current range and unit; for example, type 1 on a
                // Celsius device uses humidity key 1 and temperature key 201. While no map exists
                // the message is ignored.
                if (lineHashMap != null) {
                    lineSlideBeansH = lineHashMap.get(Integer.valueOf(type));
                    if (device.getUnit1() == TEMPUnit_C) {
                        unitStrT = TEMP_C;
                        lineSlideBeansT = lineHashMap.get(Integer.valueOf(type + 200));
                    } else {
                        unitStrT = TEMP_F;
                        lineSlideBeansT = lineHashMap.get(Integer.valueOf(type + 100));
                    }
                    initRecordData(type, maxMun, unitStrT, lineSlideBeansH, lineSlideBeansT);
                }
                break;

        }
    }

    private void share() {
        // The content URI's authority is the package name plus .fileProvider, and it must match a
        // FileProvider the app declares, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileProvider", new File(excelFileName));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/*");
        // The file goes out as the EXTRA_STREAM of an ACTION_SEND intent, and the user picks the
        // target app in the chooser.
        intent.putExtra(Intent.EXTRA_STREAM, uri);//分享的内容
        intent.putExtra(Intent.EXTRA_TEXT, "温湿度计历史记录");//分享的内容

        startActivity(Intent.createChooser(intent, "温湿度计历史记录"));
    }


}
