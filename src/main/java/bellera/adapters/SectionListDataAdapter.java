/*
 * Binds a list of packet cards, each showing the item's name in an asset font and an icon picked
 * by the item's id, and routes taps by that same id. Id 1 opens EarnMoney with the packet and user
 * ids. Id 2, if phone-state permission is granted, builds a SquareGold intent in the shared field
 * packet_SG and runs getpaymentStatus, which posts the device id and user id to a payment-status
 * endpoint. The JSON array it returns decides whether the session's SquareGold payment flag
 * becomes Y or N and which screen or message follows. One of those branches starts packet_SG as
 * built at tap time, so the tap must build it before the task runs.
 */
package bellera.adapters;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import bellera.com.common.SessionManager;
import bellera.com.squaremoney.ActiveSquareGoldUser;
import bellera.com.squaremoney.EarnMoney;
import bellera.com.squaremoney.R;
import bellera.com.squaremoney.SquareGold;
import bellera.model.PacketItemModel;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

public class SectionListDataAdapter extends RecyclerView.Adapter<SectionListDataAdapter.SingleItemRowHolder> {

    /**
     * Read by position in onBindViewHolder; may be null, in which case getItemCount reports zero
     * and no rows are bound.
     */
    private ArrayList<PacketItemModel> itemsList;
    private Context mContext;
    /**
     * Assigned on each id-2 tap rather than in the constructor, so it stays null until the first
     * such tap.
     */
    TelephonyManager telephonyManager;
    /**
     * Shared between the click handler and getpaymentStatus: the id-2 tap builds it, and the Id 0
     * result branch starts it without rebuilding, relying on that earlier assignment; the Id -100
     * branch rebuilds it itself.
     */
    private Intent packet_SG;
    /**
     * Milliseconds handed to the HttpURLConnection: 15 s for reads and 10 s for connecting.
     */
    public static final int READ_TIMEOUT = 15000;
    public static final int CONNECTION_TIMEOUT = 10000;

    public SectionListDataAdapter(Context context, ArrayList<PacketItemModel> itemsList) {
        this.itemsList = itemsList;
        this.mContext = context;
    }

    @Override
    public SingleItemRowHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_packet_card, viewGroup, false);
        SingleItemRowHolder mh = new SingleItemRowHolder(v);
        return mh;
    }

    @Override
    public void onBindViewHolder(SingleItemRowHolder holder, int i) {
        // Final so the click listener created below can capture it; each rebind of a recycled
        // holder installs a new listener bound to the new item.
        final PacketItemModel singleItem = itemsList.get(i);
        holder.tvTitle.setText(singleItem.getName());
        Typeface _tfTiitle = Typeface.createFromAsset(mContext.getAssets(), "fonts/lightbrigadextraboldital.ttf");
        holder.tvTitle.setTypeface(_tfTiitle);

        // Any id other than 1 or 2 gets the launcher icon and a listener whose click does nothing.
        if (singleItem.getId() == 1) {
            holder.itemImage.setBackgroundResource(R.drawable.ic_earn_free);
        } else if (singleItem.getId() == 2) {
            holder.itemImage.setBackgroundResource(R.drawable.ic_squaregole);
        } else {
            holder.itemImage.setBackgroundResource(R.mipmap.ic_launcher);
        }
        holder.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (singleItem.getId() == 1) {
                    int PID = singleItem.getId();
                    SessionManager sessionManager = new SessionManager(mContext);
                    // The user id is taken from the stored session details under the key "id" and
                    // passed on as is, even if absent.
                    String sUID = sessionManager.getUserDetails().get("id");
                    Bundle bundle = new Bundle();
                    // Extras are strings, so packet id 1 is stored as "1".
                    bundle.putString("PID", String.valueOf(PID));
                    bundle.putString("UID", sUID);
                    Intent packet_EM = new Intent(mContext, EarnMoney.class);
                    packet_EM.putExtras(bundle);
                    mContext.startActivity(packet_EM);
                } else if (singleItem.getId() == 2) {
                    int PID = singleItem.getId();
                    telephonyManager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                    // Without READ_PHONE_STATE the tap is ignored silently; no permission request
                    // is made here.
                    if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        String IMEI = telephonyManager.getDeviceId();
                        SessionManager sessionManager = new SessionManager(mContext);
                        HashMap<String, String> user = sessionManager.getUserDetails();
                        String sUID = user.get("id");
                        Bundle bundle = new Bundle();
                        bundle.putString("PID", String.valueOf(PID));
                        bundle.putString("UID", sUID);
                        // Built now but started only later by onPostExecute, in its Id 0 branch.
                        packet_SG = new Intent(mContext, SquareGold.class);
                        packet_SG.putExtras(bundle);
                        getpaymentStatus _getpaymentStatus = new getpaymentStatus();
                        // Order matters: doInBackground reads params[0] as the IMEI field and
                        // params[1] as the UID field.
                        _getpaymentStatus.execute(IMEI, user.get("id"));
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return (null != itemsList ? itemsList.size() : 0);
    }

    public class SingleItemRowHolder extends RecyclerView.ViewHolder {

        protected TextView tvTitle;

        protected ImageView itemImage;

        public SingleItemRowHolder(View view) {
            super(view);

            this.tvTitle = (TextView) view.findViewById(R.id.tvTitle);

            this.itemImage = (ImageView) view.findViewById(R.id.itemImage);

        }
    }

    /**
     * Performs the status request off the main thread; an AsyncTask runs once, so every tap
     * creates a new instance together with its own progress dialog.
     */
    private class getpaymentStatus extends AsyncTask<String, String, String> {
        HttpURLConnection conn;
        ProgressDialog pdLoading = new ProgressDialog(mContext,R.style.MyAlertDialogStyle);
        URL url = null;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pdLoading.setTitle("\tPlease Wait...");
            pdLoading.setMessage("While Checking Your Payment Status");
            // Not cancelable, so the user waits until onPostExecute dismisses it, which it does
            // first on every outcome, including failures.
            pdLoading.setCancelable(false);
            pdLoading.show();
        }


        /**
         * Returns the response body on HTTP 200, "unsuccessful" for any other status, or
         * "exception" on a URL or I/O failure; neither marker string is JSON, so onPostExecute's
         * parse fails and takes its JSONException branch.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                url = new URL("http://payments.example/dbConfig/squaregoldmoneyPaymentStatus.inc.php");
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
                // Encodes the two fields as a form body such as IMEI=123&UID=45, percent-escaping
                // special characters.
                Uri.Builder builder = new Uri.Builder()
                        .appendQueryParameter("IMEI", params[0])
                        .appendQueryParameter("UID", params[1]);
                String query = builder.build().getEncodedQuery();
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(query);
                writer.flush();
                // Closing the writer flushes and closes the request stream, so the body is fully
                // sent before the response code is read.
                writer.close();
                os.close();
                conn.connect();
            } catch (IOException e1) {
                e1.printStackTrace();
                // conn is still null here if openConnection itself threw.
                if (conn != null) conn.disconnect();
                return "exception";
            }
            try {
                int response_code = conn.getResponseCode();
                if (response_code == HttpURLConnection.HTTP_OK) {
                    InputStream input = conn.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(input));
                    StringBuilder result = new StringBuilder();
                    String line;
                    // readLine strips line terminators, so a multi-line body is joined into a
                    // single string before parsing.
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
                // Runs for the 200 path, the non-200 path and read failures alike, releasing the
                // connection each time.
                conn.disconnect();
            }

        }


        /**
         * Branches on the Id field of the first array element: positive Ids go on to a
         * transaction-status check, -1 and 0 set the flag to N, -100 sets N and reopens
         * SquareGold, and any other Id does nothing.
         */
        @Override
        protected void onPostExecute(String result) {
            pdLoading.dismiss();
            try {
                final JSONArray jArray = new JSONArray(result);
                String indainRuppes = "\u20B9";
                try {
                    byte[] utf8 = indainRuppes.getBytes("UTF-8");
                    indainRuppes = new String(utf8, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                }
                // A TranStatus of PENDDING (any case) only shows a wait message; any other status
                // sets the SquareGold payment flag to Y and opens ActiveSquareGoldUser.
                if (jArray.getJSONObject(0).getInt("Id") > 0) {
                    for (int i = 0; i < jArray.length(); i++) {
                        if (jArray.getJSONObject(0).getString("TranStatus").equalsIgnoreCase("PENDDING")) {
                            Toast.makeText(mContext, "Please Wait While Admin Approve Your Payment.", Toast.LENGTH_LONG).show();
                        } else {
                            SessionManager _sessionManager = new SessionManager(mContext);
                            _sessionManager.createSGPAYMENTSession("Y");
                            Intent activeUserSG = new Intent(mContext, ActiveSquareGoldUser.class);
                            mContext.startActivity(activeUserSG);
                        }
                    }
                } else if (jArray.getJSONObject(0).getInt("Id") == -1) {
                    SessionManager _sessionManager = new SessionManager(mContext);
                    _sessionManager.createSGPAYMENTSession("N");
                    // Msg is read from the third element (index 2), so a shorter array throws
                    // JSONException after the flag has already been set to N.
                    Toast.makeText(mContext, jArray.getJSONObject(2).getString("Msg"), Toast.LENGTH_LONG).show();
                } else if (jArray.getJSONObject(0).getInt("Id") == -100) {
                    Toast.makeText(mContext, "Your Access Permission was cancelled by Admin because your paytm payment screenshot are supposed to invalid. Please Try to resend valid Paytm Payment screenshot.", Toast.LENGTH_LONG).show();
                    SessionManager _sessionManager = new SessionManager(mContext);
                    _sessionManager.createSGPAYMENTSession("N");
                    HashMap<String, String> user = _sessionManager.getUserDetails();
                    String sUID = user.get("id");
                    // Rebuilds the SquareGold intent with packet id 2 because this path opens the
                    // payment screen directly.
                    int PID = 2;
                    Bundle bundle = new Bundle();
                    bundle.putString("PID", String.valueOf(PID));
                    bundle.putString("UID", sUID);
                    packet_SG = new Intent(mContext, SquareGold.class);
                    packet_SG.putExtras(bundle);
                    mContext.startActivity(packet_SG);
                } else if (jArray.getJSONObject(0).getInt("Id") == 0) {
                    SessionManager _sessionManager = new SessionManager(mContext);
                    _sessionManager.createSGPAYMENTSession("N");
                    // The amount comes from element 2's Msg with the indainRuppes symbol in front,
                    // so a Msg of 100 shows "Pay " then the symbol then 100; packet_SG is the
                    // intent built at tap time.
                    Toast.makeText(mContext, "Pay " + indainRuppes + jArray.getJSONObject(2).getString("Msg"), Toast.LENGTH_LONG).show();
                    mContext.startActivity(packet_SG);
                }
            } catch (JSONException e) {
                SessionManager _sessionManager = new SessionManager(mContext);
                _sessionManager.createSGPAYMENTSession("N");
            }
        }

    }

}
