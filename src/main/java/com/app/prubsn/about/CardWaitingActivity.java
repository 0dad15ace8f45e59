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
 * Useful information page: the waiting period before the medical card can be used.
 */
public class CardWaitingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_info_page);
		GlobalData.activities.add(this);

		((TextView) findViewById(R.id.textViewTitle)).setText("Medical Card Waiting Period");
		((TextView) findViewById(R.id.textViewInfo)).setText("A waiting period applies from the date your cover starts or is revived.\n\n"
				+ "During the waiting period, illnesses are not covered under the cashless admission service: pay the hospital bill yourself and then submit a claim, subject to the terms of your certificate.\n\n"
				+ "Admissions caused by an accident are covered from the first day of cover.\n\n"
				+ "Please refer to your certificate for the waiting periods that apply to you.");
		GlobalData.setFont((LinearLayout) findViewById(R.id.mainLayout), this);
		findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
