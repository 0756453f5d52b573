/*
 * Shows redeem requests in a RecyclerView using the reedembox layout, one row per ReedemBoxModel
 * with its amount, date and status. A model with id 0 is treated as an empty-result marker and
 * shown as a zero-amount row with a "no data" message instead of real values. A null list gives
 * zero rows.
 */
package bellera.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bellera.com.squaremoney.R;
import bellera.model.ReedemBoxModel;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class ReedemBoxAdapter extends RecyclerView.Adapter<ReedemBoxAdapter.CustomViewHolder> {

    private Context mContext;
    private List<ReedemBoxModel> reedemBoxModelList;


    public ReedemBoxAdapter(Context context, List<ReedemBoxModel> reedemBoxModelList) {
        this.reedemBoxModelList = reedemBoxModelList;
        this.mContext = context;
    }

    @Override
    public ReedemBoxAdapter.CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.reedembox, viewGroup, false);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(ReedemBoxAdapter.CustomViewHolder customViewHolder, int i) {
        ReedemBoxModel av = reedemBoxModelList.get(i);

        // The rupee sign is joined to the amount with a space, so an amount of 100 shows as "₹
        // 100".
        String indianRupee="\u20B9";
        try {
            byte[] utf8 = indianRupee.getBytes("UTF-8");
             indianRupee= new String(utf8, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        // Id 0 marks the placeholder row, so its amount, date and status come from fixed text
        // rather than from the model.
        if(av.getId()==0)
        {
            customViewHolder.reedemAMT.setText(indianRupee+" 0.00");
            customViewHolder.reedemDate.setText("00/00/0000");
            customViewHolder.reedemStatus.setText("No REEDEM Data Found.");
        }else
        {
            // String.valueOf prints a null date or status as "null" rather than failing.
            customViewHolder.reedemAMT.setText(indianRupee+" "+String.valueOf(av.getAmount()) );
            customViewHolder.reedemDate.setText(String.valueOf(av.getTranDate()));
            customViewHolder.reedemStatus.setText(String.valueOf(av.getTranStatus()));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called for it.
        return (null != reedemBoxModelList ? reedemBoxModelList.size() : 0);
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        public TextView reedemAMT, reedemDate ,reedemStatus;
        public ImageView _thumbnail;

        public CustomViewHolder(View view) {
            super(view);
            this.reedemAMT = (TextView) view.findViewById(R.id.reedemAMT);
            this.reedemDate = (TextView) view.findViewById(R.id.reedemDate);
            this.reedemStatus = (TextView) view.findViewById(R.id.reedemStatus);
        }
    }
}
