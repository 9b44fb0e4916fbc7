/*
 * Shows one color swatch for each entry in the theme_color resource array and lets the user pick a
 * theme. The selected index starts from the value stored in SPbodyfat. A tap stores the new index,
 * redraws every swatch so that only the chosen one carries the check image, sends a local
 * broadcast announcing the theme change, and then calls the optional callback.
 */
package cn.net.zalvotia.modulebodyfatscale.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.net.zalvotia.modulebodyfatscale.R;
import cn.net.zalvotia.modulebodyfatscale.Util.SPbodyfat;

public class ThemesAdapter extends RecyclerView.Adapter<ViewHolder> {

    private int[] color;

    private Context context;

    private int   selectposition;

    private OnItemClick onItemClick;

    public ThemesAdapter(Context context,OnItemClick onItemClick){
        this.context = context;
        color = context.getResources().getIntArray(R.array.theme_color);
        // If the stored index lies outside the color array, no swatch is marked.
        selectposition = SPbodyfat.getInstance().getThemeColor();
        this.onItemClick = onItemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_themes,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        viewHolder.getImageView(R.id.adapter_theme).setBackgroundColor(color[position]);
        // Clears any check image left from a recycled holder; the selected swatch gets it again at
        // the end of this method.
        viewHolder.getImageView(R.id.adapter_theme).setImageResource(0);
        viewHolder.getImageView(R.id.adapter_theme).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectposition = position;

                notifyDataSetChanged();
                SPbodyfat.getInstance().saveTHemeColor(position);
                LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("cn.net.zalvotia.modulebodyfatscale.Broadcast.ChageTheme"));
                if (onItemClick!=null){
                    onItemClick.onItemClick();
                }
            }
        });

        if (selectposition == position){
            viewHolder.getImageView(R.id.adapter_theme).setImageResource(R.mipmap.bodyfat_scale_themes_choose_bt);
        }
    }

    @Override
    public int getItemCount() {
        return color.length;
    }


    public interface OnItemClick{
        void onItemClick();

    }

}
