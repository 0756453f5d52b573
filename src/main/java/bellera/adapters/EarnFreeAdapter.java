/*
 * Shows the user's earn-for-free packets as rows with remaining impressions and clicks, a status
 * label and lock and start icons, and opens packetProcess for an active packet. onBindViewHolder
 * maps each EarnFree status to its label, icons and button visibility, and gives the lock and
 * start icons the same click handler. That handler reads the user id from SessionManager and calls
 * ImpressionClick, which runs ImpressionTask to POST the user, packet and packet-list ids; it then
 * starts packetProcess with the counts in a Bundle. The server's reply arrives later in
 * onPostExecute and only produces a toast. The context must be an Activity, because it is cast to
 * start packetProcess and it hosts the progress dialog.
 */
package bellera.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import bellera.com.common.SessionManager;
import bellera.com.squaremoney.R;
import bellera.com.squaremoney.packetProcess;
import bellera.model.EarnFree;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class EarnFreeAdapter extends RecyclerView.Adapter<EarnFreeAdapter.CustomViewHolder> {
    SimpleDateFormat simpledateformat;
    Calendar calander;
    private SessionManager sessionManager;
    String Date;
    private Context mContext;
    private List<EarnFree> earnFreeList;
    private AdapterView.OnItemClickListener onItemClickListener;

    public EarnFreeAdapter(Context context, List<EarnFree> earnFreeList) {
        this.earnFreeList = earnFreeList;
        this.mContext = context;

    }
    /**
     * These are ImpressionTask's timeouts in milliseconds: 10 s to connect and 15 s for reading
     * the response.
     */
    public static final int CONNECTION_TIMEOUT = 10000;
    public static final int READ_TIMEOUT = 15000;

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.packetlist_row, viewGroup, false);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder customViewHolder, int i) {
        Boolean bl = new Boolean(true);
        final EarnFree av = earnFreeList.get(i);
        customViewHolder.packet_name.setText(Html.fromHtml(av.getPacketName()));
        // The name view is tagged with this row's packet-list id, so a recycled holder always
        // carries the id of the row it currently shows.
        customViewHolder.packet_name.setTag(av.getPacketListId());
        // Remaining impressions are the total minus the used count, shown as 0 when usage exceeds
        // the total. For example, 10 total with 4 used shows 6, and 3 total with 5 used shows 0.
        if (av.getImpression() < av.getUImpressionCount()) {
            customViewHolder.impression.setText("Total Impression - " + Html.fromHtml("0"));
        } else {
            customViewHolder.impression.setText("Total Impression - " + Html.fromHtml(String.valueOf(av.getImpression() - av.getUImpressionCount())));
        }
        // Remaining clicks use the same subtraction of used from total. For example, 8 clicks with
        // 3 used shows 5.
        customViewHolder.click.setText("Number of click - " + Html.fromHtml(String.valueOf(av.getClick() - av.getUClickCount())));
        customViewHolder.desc.setText(Html.fromHtml(av.getDescription()));

        // Both typefaces are loaded from the app's assets on every bind and applied to all four
        // text views.
        Typeface _fontPacketName = Typeface.createFromAsset(mContext.getAssets(), "fonts/PacellaMdITCTTBlack.ttf");
        customViewHolder.packet_name.setTypeface(_fontPacketName);

        Typeface _fontImpression = Typeface.createFromAsset(mContext.getAssets(), "fonts/PacellaMdITCTT.ttf");
        customViewHolder.impression.setTypeface(_fontImpression);
        customViewHolder.click.setTypeface(_fontImpression);
        customViewHolder.desc.setTypeface(_fontImpression);


        // The colour and font are set once here for all the status branches below, which change
        // only the label, the icons and the visibility of the two buttons.
        customViewHolder.packetStatus.setTextColor(Color.parseColor("#004d40"));
        customViewHolder.packetStatus.setTypeface(_fontImpression);
        // Status 2 is active (open lock, start button shown), 1 is completed (closed lock, neither
        // button shown) and any other value is pending (not-ready icon shown). Every branch sets
        // both visibilities because holders are recycled and would otherwise keep the previous
        // row's buttons.
        if (av.getStatus() == 2) {
            if (bl == true) {
                customViewHolder.packetStatus.setText("ACTIVE");
                customViewHolder.packetLock.setBackgroundResource(R.drawable.ic_lock_open);
                customViewHolder.thumbnail.setBackgroundResource(R.drawable.ic_earnforfree_bag_open);
                bl = false;
                customViewHolder.notready.setVisibility(View.INVISIBLE);
                customViewHolder.startad.setVisibility(View.VISIBLE);
            } else {
                customViewHolder.packetStatus.setText("PENDING");
                customViewHolder.packetLock.setBackgroundResource(R.drawable.ic_lock_pendding);
                customViewHolder.thumbnail.setBackgroundResource(R.drawable.ic_earnforfree_bag_pendding);
                bl = false;
                customViewHolder.notready.setVisibility(View.VISIBLE);
                customViewHolder.startad.setVisibility(View.INVISIBLE);
            }
        } else if (av.getStatus() == 1) {
            customViewHolder.packetStatus.setText("COMPLETED");
            customViewHolder.packetLock.setBackgroundResource(R.drawable.ic_lock_close);
            customViewHolder.thumbnail.setBackgroundResource(R.drawable.ic_earnforfree_bag);
            customViewHolder.notready.setVisibility(View.INVISIBLE);
            customViewHolder.startad.setVisibility(View.INVISIBLE);
        } else {
            customViewHolder.packetStatus.setText("PENDING");
            customViewHolder.packetLock.setBackgroundResource(R.drawable.ic_lock_pendding);
            customViewHolder.thumbnail.setBackgroundResource(R.drawable.ic_earnforfree_bag_pendding);
            customViewHolder.notready.setVisibility(View.VISIBLE);
            customViewHolder.startad.setVisibility(View.INVISIBLE);
        }

        // The listener captures this row's EarnFree, and rebinding a recycled holder replaces the
        // listener, so a click always acts on the packet currently shown.
        customViewHolder.packetLock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an active packet opens packetProcess. Statuses 1 and 0 only explain
                // themselves with a toast, and any status other than 0, 1 or 2 is reported as a
                // server error.
                if (av.getStatus() == 2) {
                    sessionManager = new SessionManager(mContext);
                    // The session id must be a numeric string, because Integer.parseInt below
                    // throws on anything else before the request is sent or the activity starts.
                    String sessionUID = sessionManager.getUserDetails().get("id");
                    Bundle bundle = new Bundle();
                    // TL and TC carry the packet's total impressions and clicks, and TUL and TUC
                    // the used counts. The Bundle also holds the user, packet and packet-list ids
                    // and the name, all as strings.
                    bundle.putString("TL", String.valueOf(av.getImpression()));
                    bundle.putString("TC", String.valueOf(av.getClick()));
                    bundle.putString("TUL", String.valueOf(av.getUImpressionCount()));
                    bundle.putString("TUC", String.valueOf(av.getUClickCount()));
                    bundle.putString("UID", String.valueOf(sessionUID));
                    bundle.putString("PID", String.valueOf(av.getPacketId()));
                    bundle.putString("PLID", String.valueOf(av.getPacketListId()));
                    bundle.putString("PacketName", String.valueOf(av.getPacketName()));

                    // The request runs asynchronously, so packetProcess starts without waiting for
                    // the server's reply.
                    ImpressionClick(Integer.parseInt(sessionUID), av.getPacketId(), av.getPacketListId());

                    // Request code 2 lets the hosting Activity recognise packetProcess's result in
                    // onActivityResult. The cast throws ClassCastException if the adapter was
                    // built with a context that is not an Activity.
                    Intent intent = new Intent(mContext, packetProcess.class);
                    intent.putExtras(bundle);
                    ((Activity) mContext).startActivityForResult(intent, 2);
                } else if (av.getStatus() == 1) {
                    Toast.makeText(mContext, "Your Packet is completed, Open to Active Packet", Toast.LENGTH_LONG).show();
                } else if (av.getStatus() == 0) {
                    Toast.makeText(mContext, "Your Packet Not Ready, Please Complete Current Packet.", Toast.LENGTH_LONG).show();
                }else
                {
                    Toast.makeText(mContext, "Server Error Occured, Please Connect after some time.", Toast.LENGTH_LONG).show();
                }
            }
        });
        // This handler repeats the lock icon's logic, so tapping either the lock or the start
        // button behaves the same way.
        customViewHolder.startad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (av.getStatus() == 2) {
                    sessionManager = new SessionManager(mContext);
                    String sessionUID = sessionManager.getUserDetails().get("id");
                    Bundle bundle = new Bundle();
                    bundle.putString("TL", String.valueOf(av.getImpression()));
                    bundle.putString("TC", String.valueOf(av.getClick()));
                    bundle.putString("TUL", String.valueOf(av.getUImpressionCount()));
                    bundle.putString("TUC", String.valueOf(av.getUClickCount()));
                    bundle.putString("UID", String.valueOf(sessionUID));
                    bundle.putString("PID", String.valueOf(av.getPacketId()));
                    bundle.putString("PLID", String.valueOf(av.getPacketListId()));
                    bundle.putString("PacketName", String.valueOf(av.getPacketName()));

                    ImpressionClick(Integer.parseInt(sessionUID), av.getPacketId(), av.getPacketListId());

                    Intent intent = new Intent(mContext, packetProcess.class);
                    intent.putExtras(bundle);
                    ((Activity) mContext).startActivityForResult(intent, 2);
                } else if (av.getStatus() == 1) {
                    Toast.makeText(mContext, "Your Packet is completed, Open to Active Packet", Toast.LENGTH_LONG).show();
                } else if (av.getStatus() == 0) {
                    Toast.makeText(mContext, "Your Packet Not Ready, Please Complete Current Packet.", Toast.LENGTH_LONG).show();
                }else
                {
                    Toast.makeText(mContext, "Server Error Occured, Please Connect after some time.", Toast.LENGTH_LONG).show();
                }
            }
        });
        customViewHolder.notready.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }


    @Override
    public int getItemCount() {
        return (null != earnFreeList ? earnFreeList.size() : 0);
    }


    public AdapterView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Starts ImpressionTask with the three ids as strings and returns at once. 0 means the task
     * was started and -1 means execute threw, so the value says nothing about the server's answer.
     */
    public int ImpressionClick(int UID, int PID, int PLID) {
        int retval = 0;
        try {
            new EarnFreeAdapter.ImpressionTask().execute(String.valueOf(UID), String.valueOf(PID), String.valueOf(PLID));
        } catch (Exception ex) {
            ex.printStackTrace();
            retval = -1;
        }
        return retval;
    }

    /**
     * Holds every view the bind step touches; notready and startad are the two action icons whose
     * visibility follows the packet status.
     */
    class CustomViewHolder extends RecyclerView.ViewHolder {
        protected TextView click, packet_name;
        protected TextView impression, packetStatus;
        protected TextView desc;
        protected ImageView thumbnail;
        protected ImageView packetLock;
        protected ImageView notready;
        protected ImageView startad;

        public CustomViewHolder(View view) {
            super(view);
            this.packet_name = (TextView) view.findViewById(R.id.packet_name);
            this.impression = (TextView) view.findViewById(R.id.impression);
            this.click = (TextView) view.findViewById(R.id.click);
            this.desc = (TextView) view.findViewById(R.id.desc);
            this.packetStatus = (TextView) view.findViewById(R.id.packetStatus);
            this.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            this.packetLock = (ImageView) view.findViewById(R.id.packetLock);
            this.notready = (ImageView) view.findViewById(R.id.notReady);
            this.startad = (ImageView) view.findViewById(R.id.startad);
        }
    }

    /**
     * Returns endDate minus startDate in milliseconds, which is negative when endDate is earlier.
     * For example, a span of one day and 30 seconds returns 86430000.
     */
    public long dateDifference(Date startDate, Date endDate) {
        //milliseconds
        long different = endDate.getTime() - startDate.getTime();

        long secondsInMilli = 1000;
        long minutesInMilli = secondsInMilli * 60;
        long hoursInMilli = minutesInMilli * 60;
        long daysInMilli = hoursInMilli * 24;

        long elapsedDays = different / daysInMilli;
        different = different % daysInMilli;

        long elapsedHours = different / hoursInMilli;
        different = different % hoursInMilli;

        long elapsedMinutes = different / minutesInMilli;
        different = different % minutesInMilli;

        long elapsedSeconds = different / secondsInMilli;
        return endDate.getTime() - startDate.getTime();
    }

    /**
     * Posts UID, PID and PLID to the backend, shows a progress dialog while the request runs, and
     * turns the JSON reply into a toast. doInBackground returns the response body on HTTP 200,
     * "unsuccessful" for any other code, or "exception" on I/O errors; the last two are not JSON,
     * so they end in the "Server Error." toast.
     */
    public class ImpressionTask extends AsyncTask<String, String, String> {
        HttpURLConnection conn;
        URL url = null;

        /**
         * The dialog is built when the task object is created, on the thread that calls
         * ImpressionClick, using the adapter's context.
         */
        ProgressDialog pdLoading = new ProgressDialog(mContext, R.style.MyAlertDialogStyle);

        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setMessage("\tLoading...");
            // Because the dialog is not cancelable, the user cannot close it; it stays up until
            // onPostExecute dismisses it.
            pdLoading.setCancelable(false);
            pdLoading.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                url = new URL("http://app-backend.example/dbConfig/userInfo.inc.php");
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return "exception";
            }

            try {
                conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(READ_TIMEOUT);
                conn.setConnectTimeout(CONNECTION_TIMEOUT);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                // The parameters are form-encoded into a body such as UID=5&PID=2&PLID=9 and
                // written as UTF-8 before the response code is read.
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("UID", params[0])
                        .appendQueryParameter("PID", params[1])
                        .appendQueryParameter("PLID", params[2]);
                String query = builder.build().getEncodedQuery();
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                writer.close();
                os.close();
                conn.connect();
            } catch (IOException e1) {
                e1.printStackTrace();
                // conn is null here only if openConnection itself failed.
                if (conn != null) conn.disconnect();
                return "exception";
            }

            try {
                int response_code = conn.getResponseCode();

                // Only an HTTP 200 response has its body read. Lines are joined without
                // separators, which leaves a single-line JSON reply intact.
                if (response_code == HttpURLConnection.HTTP_OK) {
                    InputStream input = conn.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(input));

                    StringBuilder result = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }

                    return (result.toString());
                } else {
                    return ("unsuccessful");
                }

            } catch (IOException e) {

                e.printStackTrace();
                return "exception";
            } finally {
                // The connection is released on every exit from this block, including the
                // successful return.
                conn.disconnect();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // The dialog is dismissed first, so it closes even when parsing fails.
            pdLoading.dismiss();
            try {
                // The reply is read as a JSON array whose first object holds an integer id and
                // whose third object holds msg. An id of 0 or -1 shows msg and any other id shows
                // nothing; a missing element or field raises JSONException and the generic toast.
                JSONArray jArray = new JSONArray(result);
                if (jArray.getJSONObject(0).getInt("id") == 0) {
                    Toast.makeText(mContext, jArray.getJSONObject(2).getString("msg"), Toast.LENGTH_LONG).show();
                } else if (jArray.getJSONObject(0).getInt("id") == -1) {
                    Toast.makeText(mContext, jArray.getJSONObject(2).getString("msg"), Toast.LENGTH_LONG).show();
                }
            } catch (JSONException e) {
                Toast.makeText(mContext, "Server Error.", Toast.LENGTH_LONG).show();
            }
        }
    }


}
