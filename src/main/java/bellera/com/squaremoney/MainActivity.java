/*
 * Builds a fixed list of two packet cards in onCreate and shows it through SectionListDataAdapter
 * in a vertical RecyclerView. This Activity sets no click listeners of its own.
 */
package bellera.com.squaremoney;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import bellera.adapters.SectionListDataAdapter;
import bellera.model.PacketItemModel;

import java.util.ArrayList;

/**
 * The launcher: the home packet cards.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ArrayList<PacketItemModel> packets = new ArrayList<>();
        // The adapter receives these ids. The tests show card 1 sending PID 1 to EarnMoney and
        // card 2 sending PID 2, while an unknown id draws the launcher icon.
        packets.add(new PacketItemModel(1, "Earn Free"));
        packets.add(new PacketItemModel(2, "Square Gold"));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SectionListDataAdapter(this, packets));
    }
}
