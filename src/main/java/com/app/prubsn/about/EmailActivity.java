/*
 * Shows call, e-mail, website and Facebook buttons labelled with the GlobalData contact values,
 * plus a back button. Each tap builds an implicit Intent from the matching value: a tel: URI for
 * the call, a mailto: URI sent with ACTION_SENDTO, and the website and Facebook values parsed
 * directly for ACTION_VIEW. Any other clicked view, which here can only be the back button,
 * finishes the screen.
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
 * Contact screen: call, e-mail, website and Facebook, each started with its GlobalData.contact*
 * value.
 */
public class EmailActivity extends Activity implements View.OnClickListener {

	Button buttonBack, buttonCall, buttonEmail, buttonWebsite, buttonFacebook;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_email);
		GlobalData.activities.add(this);

		GlobalData.setFont((LinearLayout) findViewById(R.id.mainLayout), this);
		buttonBack = (Button) findViewById(R.id.buttonBack);
		buttonCall = (Button) findViewById(R.id.buttonCall);
		buttonEmail = (Button) findViewById(R.id.buttonEmailUs);
		buttonWebsite = (Button) findViewById(R.id.buttonWebsite);
		buttonFacebook = (Button) findViewById(R.id.buttonFacebook);

		// The labels are built only in onCreate, so a contact value changed later shows only when
		// the screen is created again.
		buttonCall.setText("Call  " + GlobalData.contactCall);
		buttonEmail.setText("E-mail  " + GlobalData.contactEmail);
		buttonWebsite.setText("Website  " + GlobalData.contactWebsite);
		buttonFacebook.setText("Facebook  " + GlobalData.contactFacebook);

		buttonBack.setOnClickListener(this);
		buttonCall.setOnClickListener(this);
		buttonEmail.setOnClickListener(this);
		buttonWebsite.setOnClickListener(this);
		buttonFacebook.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v == buttonCall) {
			// ACTION_CALL dials at once and needs the CALL_PHONE permission.
			startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + GlobalData.contactCall)));
		} else if (v == buttonEmail) {
			// ACTION_SENDTO with a mailto: URI offers only apps that handle that scheme, normally
			// e-mail clients.
			startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + GlobalData.contactEmail)));
		} else if (v == buttonWebsite) {
			// The stored value is parsed as the whole URI, so it needs its own scheme such as http
			// for a browser to be offered.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GlobalData.contactWebsite)));
		} else if (v == buttonFacebook) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GlobalData.contactFacebook)));
		} else {
			// Reached only for buttonBack, the one registered view not matched above.
			finish();
		}
	}
}
