/*
 * Binds a list of stored checks to rows. Each holder inflates the row layout once and keeps its
 * four text views, and binding copies one HistoryItem's date and three texts into them. Row count
 * and order are those of the list passed in, which is kept by reference, not copied.
 */
package torriza.rootcheckerandroid.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import torriza.rootcheckerandroid.HistoryItem;
import torriza.rootcheckerandroid.R;

import java.util.List;

/**
 * One row a stored check: its date and its root, su and BusyBox texts.
 */
public class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

    private Context context;
    private List<HistoryItem> historyList;

    public HistoryAdapter(Context context, List<HistoryItem> historyList) {
        this.context = context;
        this.historyList = historyList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView date;
        TextView rootStatus;
        TextView suStatus;
        TextView busyBoxStatus;

        public ViewHolder(View view) {
            super(view);
            date = (TextView) view.findViewById(R.id.history_date);
            rootStatus = (TextView) view.findViewById(R.id.history_root);
            suStatus = (TextView) view.findViewById(R.id.history_su);
            busyBoxStatus = (TextView) view.findViewById(R.id.history_busy_box);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the list adds the row itself; passing parent still gives
        // the row layout params that fit it.
        View view = LayoutInflater.from(context).inflate(R.layout.history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HistoryItem item = historyList.get(position);
        // Date.toString uses the default time zone and a fixed pattern. The history test expects
        // this text to equal the root screen's last-checked label, and a null date throws here.
        holder.date.setText(item.getDate().toString());
        holder.rootStatus.setText(item.getRootStatus());
        holder.suStatus.setText(item.getSuText());
        holder.busyBoxStatus.setText(item.getBusyBoxText());
    }

    @Override
    public int getItemCount() {
        return historyList.size();
    }
}
