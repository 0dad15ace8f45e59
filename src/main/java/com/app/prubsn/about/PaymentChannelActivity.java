package com.app.prubsn.about;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;

/**
 * Useful information page: the ways a contribution can be paid.
 */
public class PaymentChannelActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_info_page);
		GlobalData.activities.add(this);

		((TextView) findViewById(R.id.textViewTitle)).setText("Payment Channels");
		((TextView) findViewById(R.id.textViewInfo)).setText("You can pay your contribution through any of these channels:\n\n"
				+ "\u2022 At any of our branches, over the counter.\n\n"
				+ "\u2022 Online banking, using your certificate number as the reference.\n\n"
				+ "\u2022 Direct debit from your bank account or card.\n\n"
				+ "\u2022 Through your agent.\n\n"
				+ "Keep the receipt or reference number of each payment.");
		GlobalData.setFont((LinearLayout) findViewById(R.id.mainLayout), this);
		findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
