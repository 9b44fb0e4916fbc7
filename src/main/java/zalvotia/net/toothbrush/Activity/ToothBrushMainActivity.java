package zalvotia.net.toothbrush.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The Wi-Fi toothbrush (device type 18): its name, and the module's Wi-Fi setup over BLE
 * (Wifi.BleConnectingActivity), which gets the same device_id / device_name extras.
 */
public class ToothBrushMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView name = new TextView(this);
        name.setText(getIntent().getStringExtra("device_name"));
        TextView wifi = new TextView(this);
        wifi.setText("Wi-Fi");
        wifi.setOnClickListener(v -> startActivity(new Intent(getIntent())
                .setClassName(this, "zalvotia.net.toothbrush.Activity.Wifi.BleConnectingActivity")));
        layout.addView(name);
        layout.addView(wifi);
        setContentView(layout);
    }
}
