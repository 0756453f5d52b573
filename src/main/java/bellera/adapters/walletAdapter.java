/*
 * Binds wallet transaction rows. An entry with id 0 shows only its remarks, with every other field
 * blanked. Any other id shows the amount, the transaction date, a status spelled out for A and I,
 * and a transaction status coloured red for DEBIT, green for CREDIT and yellow otherwise. The
 * transaction status view then gets the same size, caps and font on every row.
 */
package bellera.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bellera.com.squaremoney.R;
import bellera.model.myWallet;

import java.util.List;

public class walletAdapter extends RecyclerView.Adapter<walletAdapter.CustomViewHolder> {
    private List<myWallet> myWallets;
    private Context mContext;

    public walletAdapter(Context context, List<myWallet> myWallet) {
        this.myWallets = myWallet;
        this.mContext = context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.wallet, viewGroup, false);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        myWallet myWallet = myWallets.get(i);
        if (myWallet.getId() == 0) {
            customViewHolder.name.setText(myWallet.getRemarks());
            // Blanking is needed because holders are recycled; without it a remarks-only row could
            // keep the previous entry's amount, date and status text.
            customViewHolder.amount.setText("");
            customViewHolder.trandate.setText("");
            customViewHolder.status.setText("");
            customViewHolder.tranStatus.setText("");
        } else {
            customViewHolder.name.setText(myWallet.getRemarks());
            customViewHolder.amount.setText("Amount : " + myWallet.getAmount());
            customViewHolder.trandate.setText("Tran. Date :" + myWallet.getTranDate());
            // Both status and transaction status have equalsIgnoreCase called on them, so for
            // nonzero ids neither may be null.
            if (myWallet.getStatus().equalsIgnoreCase("A")) {
                customViewHolder.status.setText("Statue : Active");
            } else
            if (myWallet.getStatus().equalsIgnoreCase("I")) {
                customViewHolder.status.setText("Statue : In-Active");
            } else {
                customViewHolder.status.setText(myWallet.getStatus());
            }
            customViewHolder.tranStatus.setText("Transcation Status : " + myWallet.getTranStatus());
            if (myWallet.getTranStatus().equalsIgnoreCase("DEBIT")) {
                customViewHolder.tranStatus.setTextColor(mContext.getResources().getColor(R.color.Red_500));
            } else if (myWallet.getTranStatus().equalsIgnoreCase("CREDIT")) {
                customViewHolder.tranStatus.setTextColor(mContext.getResources().getColor(R.color.green));
            } else {
                // Any other transaction status, including an empty one, is coloured yellow.
                customViewHolder.tranStatus.setTextColor(mContext.getResources().getColor(R.color.yellow));
            }
        }
        // Applied to every row, including id 0 rows whose text is empty, so recycled views always
        // end up styled alike; the size of 15 is in scaled pixels.
        customViewHolder.tranStatus.setTextSize(15);
        customViewHolder.tranStatus.setAllCaps(true);
        Typeface _tfTranStatus = Typeface.createFromAsset(mContext.getAssets(), "fonts/lightbrigadextraboldital.ttf");
        customViewHolder.tranStatus.setTypeface(_tfTranStatus);
    }

    @Override
    public int getItemCount() {
        return (null != myWallets ? myWallets.size() : 0);
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        public TextView name, amount, trandate, status, tranStatus;
        /**
         * Looked up but never set by this adapter.
         */
        public ImageView _thumbnail;

        public CustomViewHolder(View view) {
            super(view);
            this.name = (TextView) view.findViewById(R.id.myWalletName);
            this.amount = (TextView) view.findViewById(R.id.amount);
            this.trandate = (TextView) view.findViewById(R.id.tranDate);
            this.status = (TextView) view.findViewById(R.id.status);
            this._thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            this.tranStatus = (TextView) view.findViewById(R.id.tranStatus);
        }
    }
}
