/*
 * Shows one color swatch per entry in the theme_color array resource and marks the selected index
 * with a check image. Tapping a swatch stores its index through SPBroadCastBodyFat, redraws the
 * list, sends a local theme-change broadcast and then calls the OnItemClick callback. The selected
 * index is read from preferences once, in the constructor.
 */
package zalvotia.net.modulebroadcastscale.Adapter;

import zalvotia.net.modulebroadcastscale.R;
import zalvotia.net.modulebroadcastscale.Util.SPBroadCastBodyFat;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 颜色主题的适配器
 */

public class ThemesAdapter extends RecyclerView.Adapter<ViewHolder> {
    private Context context;
    private int[] color;
    /**
     * Index into color whose swatch carries the check image.
     */
    private int selectposition;
    private OnItemClick onItemClick;

    public ThemesAdapter(Context context,OnItemClick onItemClick) {
        this.context = context;
        this.onItemClick=onItemClick;
        color = context.getResources().getIntArray(R.array.theme_color);
        selectposition = SPBroadCastBodyFat.getInstance().getThemeColor();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_bodyfat_broad_themes, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.getImageView(R.id.adapter_theme).setBackgroundColor(color[position]);
        // The image is cleared first because holders are recycled; only the selected swatch gets
        // the check image below.
        holder.getImageView(R.id.adapter_theme).setImageResource(0);
        holder.getImageView(R.id.adapter_theme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectposition = position;
                notifyDataSetChanged();
                SPBroadCastBodyFat.getInstance().saveTHemeColor(position);
                Intent intent = new Intent("cn.net.zalvotia.modulebroadcastscale.Broadcast.ChageTheme");
                // LocalBroadcastManager delivers the intent only within this app's process.
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                if (onItemClick!=null){
                    onItemClick.onItemClick();
                }
            }
        });

        if (selectposition == position) {
            holder.getImageView(R.id.adapter_theme).setImageResource(R.mipmap.bodyfat_scale_themes_choose_bt);
        }

    }


    @Override
    public int getItemCount() {
        // One swatch per color in the array resource.
        return color.length;
    }

    //颜色主题点击监听
    public interface OnItemClick {
        void onItemClick();
    }
}
