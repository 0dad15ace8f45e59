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
 * The disclaimer, read only, opened from the search screen.
 */
public class DisClaimer extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_info_page);
		GlobalData.activities.add(this);

		((TextView) findViewById(R.id.textViewTitle)).setText("Disclaimer");
		((TextView) findViewById(R.id.textViewInfo)).setText(DisclaimerActivity.DISCLAIMER_TEXT);
		GlobalData.setFont((LinearLayout) findViewById(R.id.mainLayout), this);
		findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
