/*
 * Displays a list of EarnFree packets in a RecyclerView, one inflated activity_earn_money row per
 * packet. The constructor keeps the caller's list and context, onCreateViewHolder inflates a row
 * and caches its views in CustomViewHolder, and onBindViewHolder copies the packet's name, total
 * impressions, total clicks and description into those cached views.
 */
package bellera.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import bellera.com.squaremoney.R;
import bellera.model.EarnFree;

import java.util.List;

public class AllPacket_EarnFree extends RecyclerView.Adapter<AllPacket_EarnFree.CustomViewHolder> {
    private Context mContext;
    private List<EarnFree> earnfreeList;

    public AllPacket_EarnFree(Context context, List<EarnFree> earnfreeList) {
        this.earnfreeList = earnfreeList;
        this.mContext = context;
    }

    @Override
    public AllPacket_EarnFree.CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.activity_earn_money, viewGroup, false);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AllPacket_EarnFree.CustomViewHolder customViewHolder, int i) {
        // The counts are turned into strings before Html.fromHtml, so they show as plain digits,
        // while the name and description may carry HTML markup that is rendered as styled text.
        EarnFree av = earnfreeList.get(i);
        customViewHolder.packet_name.setText(Html.fromHtml(av.getPacketName()));
        customViewHolder.impression.setText(Html.fromHtml(String.valueOf(av.getImpression())));
        customViewHolder.click.setText((Html.fromHtml(String.valueOf(av.getClick()))));
        customViewHolder.desc.setText(Html.fromHtml(av.getDescription()));
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows rather than an exception, so the adapter can be built
        // before the data has been loaded.
        return (null != earnfreeList ? earnfreeList.size() : 0);
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        public TextView packet_name,impression,desc,click;
        public ImageView thumbnail;

        public CustomViewHolder(View view) {
            super(view);
            // The lookups run once per inflated row, so when rows are recycled onBindViewHolder
            // only sets text on views that are already cached.
            this.packet_name = (TextView) view.findViewById(R.id.packet_name);
            this.impression = (TextView) view.findViewById(R.id.impression);
            this.desc = (TextView) view.findViewById(R.id.desc);
            this.click = (TextView) view.findViewById(R.id.click);
            this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
        }
    }
}
