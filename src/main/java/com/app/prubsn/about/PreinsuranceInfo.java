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
 * Useful information page: what to check before taking up cover.
 */
public class PreinsuranceInfo extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_info_page);
		GlobalData.activities.add(this);

		((TextView) findViewById(R.id.textViewTitle)).setText("Pre-Insurance Check");
		((TextView) findViewById(R.id.textViewInfo)).setText("Before taking up a new cover, please:\n\n"
				+ "\u2022 Disclose your full medical history and any existing condition in the proposal form.\n\n"
				+ "\u2022 Read the benefits, exclusions and waiting periods of the plan.\n\n"
				+ "\u2022 Check that the plan and its contribution suit your needs and your budget.\n\n"
				+ "\u2022 Ask your agent or our customer service about anything that is unclear.\n\n"
				+ "A medical check-up may be required, depending on your age and the amount of cover.");
		GlobalData.setFont((LinearLayout) findViewById(R.id.mainLayout), this);
		findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
