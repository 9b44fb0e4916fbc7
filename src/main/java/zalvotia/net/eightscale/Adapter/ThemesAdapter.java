/*
 * Shows a RecyclerView of colour swatches taken from an integer array resource and lets the user
 * pick one as the app theme. The chosen index is read from SPEightbodyfat when the adapter is
 * built and drawn as a check image over the matching swatch. On a tap the index is updated, saved
 * through SPEightbodyfat and announced by a local broadcast.
 */
package zalvotia.net.eightscale.Adapter;

import zalvotia.net.eightscale.R;
import zalvotia.net.eightscale.SPEightbodyfat;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

public class ThemesAdapter extends RecyclerView.Adapter<ThemesAdapter.ViewHolder> {
    private int[] color;
    private Context context;
    private int selectposition;
    public ThemesAdapter(Context context){
        this.context=context;
        // Both the item count and the swatch colours come from this array, so position i always
        // maps to color[i].
        color=context.getResources().getIntArray(R.array.eight_theme_color);
        selectposition = SPEightbodyfat.getInstance().getThemeColor();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_eight_themes,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int i) {
        viewHolder.adapter_theme.setBackgroundColor(color[i]);
        // Holders are recycled, so the check image is cleared first; otherwise a swatch that once
        // showed it would keep it after scrolling.
        viewHolder.adapter_theme.setImageResource(0);
        if(selectposition==i){
            viewHolder.adapter_theme.setImageResource(R.mipmap.bodyfat_scale_themes_choose_bt);
        }

    }

    @Override
    public int getItemCount() {
        return color.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView adapter_theme;
        public ViewHolder(@NonNull View view) {
            super(view);
            adapter_theme=view.findViewById(R.id.adapter_theme);
            adapter_theme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The whole list is rebound so the previous swatch loses its check image and
                    // the tapped one gains it.
                    selectposition=getLayoutPosition();
                    notifyDataSetChanged();
                    SPEightbodyfat.getInstance().saveTHemeColor(getLayoutPosition());
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("zalvotia.net.eightscale.BroadcastReceiver.ChageTheme"));
                }
            });
        }
    }
}
