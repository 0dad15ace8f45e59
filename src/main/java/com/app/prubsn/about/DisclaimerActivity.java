/*
 * Shows the disclaimer text with Accept and Decline buttons and records acceptance in the local
 * database. On Accept, the stored approval rows are deleted, one row with flag 1 is added, the
 * database is closed in finally, and the home page is started. Either button then finishes this
 * screen. A database failure is only logged, so the home page still opens even when no approval
 * was stored.
 */
package com.app.prubsn.about;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.HomePageActivity;
import com.app.prubsn.R;
import com.app.prubsn.bean.UserApproval;

/**
 * Shown by the splash until the disclaimer is accepted. Accept stores the approval and opens the
 * home page; Decline only closes this screen.
 */
public class DisclaimerActivity extends Activity implements View.OnClickListener {

	/**
	 * Also shown, read only, by DisClaimer.
	 */
	public static final String DISCLAIMER_TEXT = "The information in this application, including the lists of panel hospitals, doctors, clinics and branches, their addresses, contact numbers, specialities and room rates, is provided for general reference only.\n\n"
			+ "While every effort is made to keep it accurate and current, the information may change without notice and no warranty is given as to its accuracy or completeness. Please contact the facility or our customer service to confirm the details before you visit.\n\n"
			+ "Distances are estimates based on your device's location. Use of this application does not confirm your eligibility for any benefit; all benefits remain subject to the terms and conditions of your certificate.\n\n"
			+ "By selecting Accept, you agree to these terms.";

	/**
	 * onClick compares the clicked view with these references, so only these two fields decide
	 * which action runs.
	 */
	Button buttonAccept, buttonDecline;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, because Android throws once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_disclaimer);
		GlobalData.activities.add(this);

		((TextView) findViewById(R.id.textViewInfo)).setText(DISCLAIMER_TEXT);
		// Runs after the disclaimer text is set and after setContentView, once mainLayout exists
		// to be passed in.
		GlobalData.setFont((LinearLayout) findViewById(R.id.mainLayout), this);
		buttonAccept = (Button) findViewById(R.id.buttonAccept);
		buttonDecline = (Button) findViewById(R.id.buttonDecline);
		buttonAccept.setOnClickListener(this);
		buttonDecline.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == buttonAccept) {
			// The splash reads the first approval row, so the stored rows are replaced by one
			// approved row.
			DataBaseHandler dataBaseHandler = new DataBaseHandler(this);
			try {
				// If open throws, the delete and add are skipped, and close in finally still runs.
				dataBaseHandler.open();
				UserApproval userApproval = new UserApproval();
				userApproval.setUserapprovalflag(1);
				dataBaseHandler.deleteUserApproval();
				dataBaseHandler.addUserApproval(userApproval);
			} catch (Exception e) {
				GlobalData.printError(e);
			} finally {
				dataBaseHandler.close();
			}
			// Sits outside the try, so the home page is started even when storing the approval
			// failed.
			startActivity(new Intent(this, HomePageActivity.class));
		}
		// Runs for both buttons. After Accept it removes the disclaimer from behind the home page,
		// and after Decline it is the only action.
		finish();
	}
}
