/*
 * Binds a list of ShareBean rows, one per metric: the name with an optional leading icon, then the
 * standard and value text in the bean's colour. The list is used as given, so the row count is
 * always its current size.
 */
package zalvotia.net.eightscale.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import zalvotia.net.eightscale.Bean.ShareBean;
import zalvotia.net.eightscale.databinding.AdapterEightShareBinding;

/**
 * The metric rows of the shared image: name with its icon, then value and status in the status
 * colour.
 */
public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ViewHolder> {
    private final Context context;
    private final List<ShareBean> list;

    public ShareAdapter(Context context, List<ShareBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(AdapterEightShareBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShareBean bean = list.get(position);
        holder.binding.tvName.setText(bean.getName());
        // Only a positive drawable id sets an icon; otherwise the name's drawables are left as
        // they are.
        if (bean.getIcon() > 0) {
            holder.binding.tvName.setCompoundDrawablesWithIntrinsicBounds(bean.getIcon(), 0, 0, 0);
        }
        // The standard text comes first and the value follows directly, with no separator added
        // here.
        holder.binding.tvValue.setText(bean.getStandard() + bean.getValue());
        // getColor is applied as a colour int, not as a resource id.
        holder.binding.tvValue.setTextColor(bean.getColor());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final AdapterEightShareBinding binding;

        ViewHolder(AdapterEightShareBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
