/*
 * Binds downline user rows: each row shows the entry's name, description and address in three text
 * lines, plus a fixed amount of 3.00 after the currency symbol that never comes from the entry.
 * The list is kept by reference and read by position.
 */
package bellera.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bellera.com.squaremoney.R;
import bellera.model.singledowm_userlist;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class singleDownlineAdapter extends
        RecyclerView.Adapter<singleDownlineAdapter.MyViewHolder> {

    private List<singledowm_userlist> singledowm_userlists;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView name, desc, amount, thirdLine;
        public ImageView image;

        public MyViewHolder(View view) {
            super(view);

            // The icon is looked up under the support library's icon id and is never set in
            // onBindViewHolder.
            image = (ImageView) view.findViewById(android.support.v4.R.id.icon);
            name = (TextView) view.findViewById(R.id.firstLine);
            desc = (TextView) view.findViewById(R.id.secondLine);
            thirdLine = (TextView) view.findViewById(R.id.thirdLine);
            amount = (TextView) view.findViewById(R.id.amount);
        }
    }

    public singleDownlineAdapter(List<singledowm_userlist> singledowm_userlists) {
        this.singledowm_userlists = singledowm_userlists;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.singledownline, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // position indexes the list directly, so the list must not change without the adapter
        // being notified.
        singledowm_userlist _singledowm_userlist = singledowm_userlists.get(position);
        holder.name.setText(_singledowm_userlist.getName());
        holder.desc.setText(_singledowm_userlist.getDescription());
        String indianRupess = "\u20B9";
        try {
            byte[] utf8 = indianRupess.getBytes("UTF-8");
            indianRupess = new String(utf8, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        holder.amount.setText(indianRupess + " 3.00");
        holder.thirdLine.setText(_singledowm_userlist.getAddress());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since size() is called on it without a check.
        return singledowm_userlists.size();
    }
}
