/*
 * Lists notifications in a RecyclerView, one notification layout per row, showing each model's
 * subject, message and date. The list passed to the constructor is read directly on every bind and
 * count, so changes to it show up once the adapter is notified.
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
import bellera.model.NotificationModel;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    private List<NotificationModel> notificationModelList;
    private List<NotificationModel> notificationModels = new ArrayList<>();
    private Context mContext;


//constructor
    public NotificationAdapter(List<NotificationModel> notificationModelList) {
        // The caller's list is kept by reference, not copied. It must be non-null, because
        // getItemCount calls size() on it.
        this.notificationModelList= notificationModelList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView subject, message, trandate;
        public ImageView image;
        public MyViewHolder(View view) {
            super(view);
            subject =(TextView) view.findViewById(R.id.tv_subject);
            message = (TextView) view.findViewById(R.id.tv_message);
            trandate = (TextView) view.findViewById(R.id.tv_TranDate);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification,parent,false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NotificationModel model =notificationModelList.get(position);

        holder.subject.setText(model.getSubject());
        holder.message.setText(model.getMessage());
        // The date is set exactly as the model holds it, so its format is whatever getNoti_Date
        // returns.
        holder.trandate.setText(model.getNoti_Date());

    }

    @Override
    public int getItemCount() {
        return notificationModelList.size();
    }
}
