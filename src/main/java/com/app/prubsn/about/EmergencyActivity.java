/*
 * Appends each GlobalData emergency number to its button's layout label and adds a back button. A
 * tap maps the button to its number and dials it with a tel: URI. Any other view finishes the
 * screen and returns before an Intent is built. The label and the dialled number are read from the
 * same field, so one change affects both.
 */
package com.app.prubsn.about;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;

/**
 * One call button per GlobalData.emergencyCall* number.
 */
public class EmergencyActivity extends Activity implements View.OnClickListener {

	/**
	 * onClick identifies a button by reference, so each one must be registered with this listener
	 * to act.
	 */
	Button buttonBack, buttonPolice, buttonFire, buttonCivil, buttonPrivate, buttonOr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_emergency);
		GlobalData.activities.add(this);

		GlobalData.setFont((LinearLayout) findViewById(R.id.mainLayout), this);
		buttonBack = (Button) findViewById(R.id.buttonBack);
		buttonPolice = (Button) findViewById(R.id.buttonPolice);
		buttonFire = (Button) findViewById(R.id.buttonFire);
		buttonCivil = (Button) findViewById(R.id.buttonCivil);
		buttonPrivate = (Button) findViewById(R.id.buttonPrivate);
		buttonOr = (Button) findViewById(R.id.buttonOr);

		// Each label keeps the layout's name and adds its number (set anew: an all-caps button does
		// not draw what append adds).
		buttonPolice.setText(buttonPolice.getText() + "  " + GlobalData.emergencyCallPolice);
		buttonFire.setText(buttonFire.getText() + "  " + GlobalData.emergencyCallFire);
		buttonCivil.setText(buttonCivil.getText() + "  " + GlobalData.emergencyCallCivil);
		buttonPrivate.setText(buttonPrivate.getText() + "  " + GlobalData.emergencyCallPrivate);
		buttonOr.setText(buttonOr.getText() + "  " + GlobalData.emergencyCallOr);

		// Registering back with the same listener lets onClick's final else branch close the
		// screen.
		buttonBack.setOnClickListener(this);
		buttonPolice.setOnClickListener(this);
		buttonFire.setOnClickListener(this);
		buttonCivil.setOnClickListener(this);
		buttonPrivate.setOnClickListener(this);
		buttonOr.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Every branch that reaches the call assigns this, and the else branch returns, so number
		// is always set before it is used.
		String number;
		if (v == buttonPolice) {
			number = GlobalData.emergencyCallPolice;
		} else if (v == buttonFire) {
			number = GlobalData.emergencyCallFire;
		} else if (v == buttonCivil) {
			number = GlobalData.emergencyCallCivil;
		} else if (v == buttonPrivate) {
			number = GlobalData.emergencyCallPrivate;
		} else if (v == buttonOr) {
			number = GlobalData.emergencyCallOr;
		} else {
			finish();
			// Without this return the back button would fall through to the dial step with no
			// number set.
			return;
		}
		// ACTION_CALL dials at once and needs the CALL_PHONE permission.
		startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number)));
	}
}
