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
 * What the app does, and its version.
 */
public class AboutActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_info_page);
		GlobalData.activities.add(this);

		String version = "";
		try {
			version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		((TextView) findViewById(R.id.textViewTitle)).setText("About");
		((TextView) findViewById(R.id.textViewInfo)).setText("Panel Navigator helps you find our panel hospitals, doctors, clinics and branches.\n\n"
				+ "Search by name, explore an area, or see what is near your current location. Each facility shows its address, contact numbers, specialities and room rates, and can be called or opened in a map.\n\n"
				+ "The facility data is kept current from our web service whenever an update is available.\n\n"
				+ "Version " + version);
		GlobalData.setFont((LinearLayout) findViewById(R.id.mainLayout), this);
		findViewById(R.id.buttonBack).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
