/*
 * Shows passbook transactions in a RecyclerView using the passbook layout, one row per
 * PassbookModel with its purpose, amount, date and status. The constructor replaces the default
 * empty list with the caller's list, which is then read on every bind and count.
 */
package bellera.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bellera.com.squaremoney.R;
import bellera.model.PassbookModel;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class PassbookAdapter extends RecyclerView.Adapter<PassbookAdapter.MyViewHolder> {

    /**
     * The constructor always overwrites this empty default, so a null argument leaves the adapter
     * holding null.
     */
    private List<PassbookModel> passbookList = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tranName, tranAmount, tranDate ,tranStatus;
        public ImageView image;

        public MyViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.icon);
            tranName = (TextView) view.findViewById(R.id.tv_TranName);
            tranAmount = (TextView) view.findViewById(R.id.tv_amount);
            tranDate = (TextView) view.findViewById(R.id.tv_TranDate);
            tranStatus = (TextView) view.findViewById(R.id.tv_TranStatus);
        }
    }


    public PassbookAdapter(List<PassbookModel> passbookList) {
        this.passbookList = passbookList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.passbook, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PassbookModel passbooks = passbookList.get(position);

        // Amounts are prefixed with the rupee sign and no space, so an amount of 250 shows as
        // ₹250.
        String indianRupess="\u20B9";
        try {
            // UTF-8 is always available in Java, so the catch never runs and the symbol comes back
            // from the round trip unchanged.
            byte[] utf8 = indianRupess.getBytes("UTF-8");
            indianRupess = new String(utf8, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }


        holder.tranName.setText(passbooks.getAmountFor());
        holder.tranAmount.setText(indianRupess+String.valueOf(passbooks.getAmount()));
        // The date is shown through String.valueOf, so a null date prints as the text "null"
        // instead of failing.
        holder.tranDate.setText(String.valueOf(passbooks.getTranDate()));
        holder.tranStatus.setText(passbooks.getTranStatus());
    }



    @Override
    public int getItemCount() {
        return passbookList.size();
    }


}
