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
 * Useful information page: the steps for admission to a panel hospital.
 */
public class HospitalAddmissionActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_info_page);
		GlobalData.activities.add(this);

		((TextView) findViewById(R.id.textViewTitle)).setText("Hospital Admission Procedure");
		((TextView) findViewById(R.id.textViewInfo)).setText("1. Go to the admission counter of a panel hospital with your identity card and medical card.\n\n"
				+ "2. The hospital checks your cover with us and asks for a guarantee letter for the admission.\n\n"
				+ "3. Sign the admission forms. A deposit may be asked for when the cover cannot yet be confirmed.\n\n"
				+ "4. For a planned admission, contact us a few days before the admission date so the guarantee letter is ready.");
		GlobalData.setFont((LinearLayout) findViewById(R.id.mainLayout), this);
		findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
