/*
 * Wraps a RecyclerView item view and caches its child views by id, so repeated binds run
 * findViewById at most once per found view. The typed getters cast the cached view to the widget
 * the caller expects, and the setText helpers write straight to a TextView found the same way.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.View.LineChartView;
import cn.net.zalvotia.modulebodyfatscale.View.ScatterPlotView;

import com.normevik.modulebase.bodyfatView.ScheduleGradeView_Body;
import com.normevik.modulebase.widget.RoundBgTextView;

import java.lang.ref.WeakReference;

public class ViewHolder extends RecyclerView.ViewHolder {

    private WeakReference weakReference;
    /** 保存View的索引 */
    private SparseArray<View> views = new SparseArray<>();
    /** 获取目前正在操作的view */
    private View mItemView;

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
        // The weak reference is read back at once while the superclass still holds itemView, so
        // mItemView is the item view itself and is kept in a plain field from then on.
        weakReference = new WeakReference<View>(itemView);
        mItemView = (View) weakReference.get();
    }

    public View getItemView() {
        return mItemView;
    }

    public View getView(int viewId){
        return retrieveView(viewId);
    }

    /**
     * 获取文本内容
     *
     * @param viewId 需要获取的id
     * @return 返回获取文本内容
     */
    public TextView getTextView(int viewId){
        // Each typed getter casts without checking, so asking for an id whose view is a different
        // widget throws ClassCastException here.
        return (TextView) retrieveView(viewId);
    }

    /**
     * 操作ImageView
     *
     * @param viewId 需要获取的控件id
     * @return ImageView
     */
    public ImageView getImageView(int viewId) {
        return (ImageView) retrieveView(viewId);
    }

    /**
     * 获取RecyclerView
     *
     * @param viewId 需要获取的控件id
     * @return RecyclerView
     */
    public RecyclerView getRecyclerView(int viewId) {
        return (RecyclerView) retrieveView(viewId);
    }

    /**
     * 实例话ScheduleGradeView_Body
     * @param viewId
     * @return
     */

    public ScheduleGradeView_Body getScheduleGradeView(int viewId){
        return (ScheduleGradeView_Body) retrieveView(viewId);
    }

    public RoundBgTextView getroundBgTextView(int viewId){
        return (RoundBgTextView) retrieveView(viewId);
    }

    /**
     * 实例button
     * @param viewId
     * @return
     */

    public Button getButton(int viewId){
        return (Button) retrieveView(viewId);
    }
    /**
     * 实例SeekBar
     * @param viewId
     * @return
     */
    public SeekBar getSeekBar(int viewId){
        return (SeekBar) retrieveView(viewId);
    }

    /**
     * 折线图
     */
    public LineChartView getLineChartView(int viewId){
        return (LineChartView) retrieveView(viewId);
    }
     /**
     * 散点图
     */
    public ScatterPlotView getScatterPlotView(int viewId){
        return (ScatterPlotView) retrieveView(viewId);
    }

    /**
     * 获取viewId对应的控件，添加到集合中，如果已经存在，则不添加，提高效率
     *
     * @param viewId R文件的id
     * @param <V>    view
     * @return view
     */
    @SuppressWarnings("unchecked")
    protected <V extends View> V retrieveView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            // An id that is not found yields null, which is stored as well; SparseArray.get
            // returns null for it again, so the search repeats on every call.
            view = mItemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    /**
     * 设置文本
     *
     * @param viewId 需要设置的id
     * @param text   需要设置的文本
     */
    public void setText(int viewId, CharSequence text) {
        getTextView(viewId).setText(text);
    }

    public void setText(int viewId, int text) {
        // TextView takes an int here as a string resource id, not as a number to print.
        getTextView(viewId).setText(text);
    }

    public void onDestory() {
        // Drops the cache and the item view; after this the holder must not be used, since any
        // lookup would call findViewById on null.
        views.clear();
        mItemView = null;
    }

}
