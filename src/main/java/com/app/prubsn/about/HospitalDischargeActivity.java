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
 * Useful information page: the steps for discharge from a panel hospital.
 */
public class HospitalDischargeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_info_page);
		GlobalData.activities.add(this);

		((TextView) findViewById(R.id.textViewTitle)).setText("Hospital Discharge Procedure");
		((TextView) findViewById(R.id.textViewInfo)).setText("1. When your doctor approves the discharge, the hospital sends the final bill to us for approval.\n\n"
				+ "2. Eligible charges are settled by us directly with the hospital.\n\n"
				+ "3. Pay the hospital for any charges not covered, such as non-medical items or amounts above your limits.\n\n"
				+ "4. Check and sign the final bill, and keep a copy of it with your discharge papers.");
		GlobalData.setFont((LinearLayout) findViewById(R.id.mainLayout), this);
		findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
