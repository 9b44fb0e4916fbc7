/*
 * Lists colored range rows, one per entry in names, each with a tinted dot and a text giving that
 * row's value band. The values list holds the band boundaries: each middle row reads its own entry
 * and the next one, while the first and last rows show open-ended bands.
 */
package com.normevik.elink.activity.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normevik.elink.R;
import com.normevik.modulebase.utils.ImageUtils;

import java.util.List;

public class HeartAdapter extends RecyclerView.Adapter<HeartAdapter.ViewHolder> {
    private Context context;
    private String[] names;
    private int[] colors;
    private List<Float> values;
    private String unit;

    /**
     * names and colors are read by the same position. values must hold at least names.length
     * entries and at least two, since row 0 reads index 1.
     */
    public HeartAdapter(Context context, String[] names, @ColorInt int[] colors, List<Float> values, String unit) {
        this.context = context;
        this.names = names;
        this.values = values;
        this.colors = colors;
        this.unit = unit;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater
                .from(context)
                .inflate(R.layout.adapter_data_heart, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.tv_name.setText(names[position]);
        // The same circle drawable is tinted with colors[position] for each row.
        viewHolder.tv_name.setCompoundDrawablesWithIntrinsicBounds(
                ImageUtils.tintDrawable(context.getResources().getDrawable(R.drawable.cir_data_heart), colors[position]),
                null, null, null);
        // With values [50, 90, 120] and three names, the rows read "<90", "90-120" and ">120",
        // each followed by a space and the unit. values[0] is never shown, and intValue drops
        // fractions, so 89.9 shows as 89.
        if (position == 0) {
            viewHolder.tv_value.setText("<" + values.get(position + 1).intValue() + " " + unit);
        } else if (position == names.length - 1) {
            viewHolder.tv_value.setText(">" + values.get(position).intValue() + " " + unit);
        } else {
            viewHolder.tv_value.setText(values.get(position).intValue() + "-"
                    + values.get(position + 1).intValue() + " " + unit);
        }
    }

    @Override
    public int getItemCount() {
        return names.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name, tv_value;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_value = itemView.findViewById(R.id.tv_value);
        }
    }
}
