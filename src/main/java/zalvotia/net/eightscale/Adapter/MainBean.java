/*
 * Holds the data for one MainAdapter row. type selects the layout and bind method, and the other
 * fields are read only by the matching setter or by the click handler. Value cells come in left,
 * center and right sets, each with display text, a number, a tip and grade bands. Further groups
 * hold analysis texts, a single text with a color, and chart data. Every accessor only stores or
 * returns the reference, with no checks.
 */
package zalvotia.net.eightscale.Adapter;

import zalvotia.net.eightscale.View.LineChartView;
import zalvotia.net.eightscale.View.ScatterPlotView;

import android.text.SpannableString;

import com.normevik.modulebase.bodyfatView.ScheduleViewBean;

import java.util.ArrayList;
import java.util.List;

public class MainBean {

    /**
     * Starts at -1, which no bind case handles. Such a row gets the weight layout with nothing
     * bound, so type should be set before the bean is shown.
     */
    private int type = -1;
    private String typeName;
    /**
     * Display text for the left, right and center cells. A null right value leaves the right cell
     * blank and stops it from opening the panel.
     */
    private SpannableString showValueL;
    private SpannableString showValueR;
    private SpannableString showValueC;
    /**
     * Passed to the grade bar's setValue when the matching cell is tapped; if never set, these
     * stay 0.
     */
    private float valueKgL;
    private float valueKgR;
    private float valueKgC;
    /**
     * Tip text for the panel, applied on every tap of the matching cell even when it is null.
     */
    private String tipL;
    private String tipR;
    private String tipC;
    /**
     * Band lists for the grade bar; a null or empty list hides the bar.
     */
    private List<ScheduleViewBean> listL;
    private List<ScheduleViewBean> listR;
    private List<ScheduleViewBean> listC;
    /**
     * 分析
     */
    private String nametitle;
    /**
     * Analysis texts for the four corner positions, shown by fat and muscle rows together with
     * valuebody in the middle.
     */
    private String valuelt;
    private String valuelb;
    private String valuert;
    private String valuerb;
    /**
     * 躯干
     */
    private String valuebody;

    /**
     * Value text for heart rows, and the only text shown in bottom rows.
     */
    private String other;
    /**
     * Color int for the heart value; 0 if it was never set.
     */
    private int otherColor;

    /**
     * waveList goes to LineChartView together with maxWave, and plotList goes to ScatterPlotView;
     * the adapter hands over these same list objects.
     */
    private ArrayList<LineChartView.LineDrawBean> waveList;
    private ArrayList<ScatterPlotView.ScatterPlotBean> plotList;
    private int maxWave;


    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public int getOtherColor() {
        return otherColor;
    }

    public void setOtherColor(int otherColor) {
        this.otherColor = otherColor;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public SpannableString getShowValueL() {
        return showValueL;
    }

    public void setShowValueL(SpannableString showValueL) {
        this.showValueL = showValueL;
    }

    public SpannableString getShowValueR() {
        return showValueR;
    }

    public void setShowValueR(SpannableString showValueR) {
        this.showValueR = showValueR;
    }

    public SpannableString getShowValueC() {
        return showValueC;
    }

    public void setShowValueC(SpannableString showValueC) {
        this.showValueC = showValueC;
    }

    public float getValueKgL() {
        return valueKgL;
    }

    public void setValueKgL(float valueKgL) {
        this.valueKgL = valueKgL;
    }

    public float getValueKgR() {
        return valueKgR;
    }

    public void setValueKgR(float valueKgR) {
        this.valueKgR = valueKgR;
    }

    public float getValueKgC() {
        return valueKgC;
    }

    public void setValueKgC(float valueKgC) {
        this.valueKgC = valueKgC;
    }

    public String getTipL() {
        return tipL;
    }

    public void setTipL(String tipL) {
        this.tipL = tipL;
    }

    public String getTipR() {
        return tipR;
    }

    public void setTipR(String tipR) {
        this.tipR = tipR;
    }

    public String getTipC() {
        return tipC;
    }

    public void setTipC(String tipC) {
        this.tipC = tipC;
    }

    public List<ScheduleViewBean> getListL() {
        return listL;
    }

    public void setListL(List<ScheduleViewBean> listL) {
        this.listL = listL;
    }

    public List<ScheduleViewBean> getListR() {
        return listR;
    }

    public void setListR(List<ScheduleViewBean> listR) {
        this.listR = listR;
    }

    public List<ScheduleViewBean> getListC() {
        return listC;
    }

    public void setListC(List<ScheduleViewBean> listC) {
        this.listC = listC;
    }

    public String getNametitle() {
        return nametitle;
    }

    public void setNametitle(String nametitle) {
        this.nametitle = nametitle;
    }

    public String getValuelt() {
        return valuelt;
    }

    public void setValuelt(String valuelt) {
        this.valuelt = valuelt;
    }

    public String getValuelb() {
        return valuelb;
    }

    public void setValuelb(String valuelb) {
        this.valuelb = valuelb;
    }

    public String getValuert() {
        return valuert;
    }

    public void setValuert(String valuert) {
        this.valuert = valuert;
    }

    public String getValuerb() {
        return valuerb;
    }

    public void setValuerb(String valuerb) {
        this.valuerb = valuerb;
    }

    public String getValuebody() {
        return valuebody;
    }

    public void setValuebody(String valuebody) {
        this.valuebody = valuebody;
    }

    public ArrayList<LineChartView.LineDrawBean> getWaveList() {
        return waveList;
    }

    public void setWaveList(ArrayList<LineChartView.LineDrawBean> waveList) {
        this.waveList = waveList;
    }

    public ArrayList<ScatterPlotView.ScatterPlotBean> getPlotList() {
        return plotList;
    }

    public void setPlotList(ArrayList<ScatterPlotView.ScatterPlotBean> plotList) {
        this.plotList = plotList;
    }

    public int getMaxWave() {
        return maxWave;
    }

    public void setMaxWave(int maxWave) {
        this.maxWave = maxWave;
    }
}
