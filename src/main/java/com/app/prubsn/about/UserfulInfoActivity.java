/*
 * Shows a menu of seven rows, each paired with an arrow button, and both controls of a pair lead
 * to the same place. onCreate looks up all fourteen views, registers this activity as their single
 * click listener, and adds the activity to GlobalData.activities. onClick identifies the tapped
 * view by reference. Five pairs start another screen with CLEAR_TOP and NEW_TASK. The
 * claim-requirement pair instead copies a bundled PDF into private storage and hands it to an
 * external viewer through a FileProvider URI.
 */
package com.app.prubsn.about;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class UserfulInfoActivity extends Activity  implements View.OnClickListener {

	LinearLayout layoutHospitalAddmission,layoutHospDischarge,layoutCardWaitingPeriod,layoutTips,
	layoutPayments, layoutClaimReq,layoutPreInsuranceCheck;
	/**
	 * Field numbers do not follow the view ids (btnArrow2 is R.id.btnArrow1, while btnArrow6 is
	 * R.id.btnArrow6), so check the lookups below before changing which button opens which screen.
	 */
	Button btnArrow1,btnArrow2,btnArrow3,btnArrow4,btnArrow5,btnArrow6,btnArrow7;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_useful_info);
		
		GlobalData.activities.add(this);
		layoutHospitalAddmission=(LinearLayout) findViewById(R.id.layoutHospAddProcess);
		layoutHospDischarge=(LinearLayout) findViewById(R.id.layoutHospDischargeProcess);
		layoutCardWaitingPeriod=(LinearLayout) findViewById(R.id.layoutCardWaiting);
		layoutTips=(LinearLayout) findViewById(R.id.layoutTipsAndAwareness);
		layoutPayments=(LinearLayout) findViewById(R.id.layoutPaymentChannel);
		layoutClaimReq=(LinearLayout) findViewById(R.id.layoutClaimReq);
		layoutPreInsuranceCheck=(LinearLayout) findViewById(R.id.layoutPreInsuranceCheck);


		btnArrow1=(Button) findViewById(R.id.btnArrow);
		btnArrow2=(Button) findViewById(R.id.btnArrow1);
		btnArrow3=(Button) findViewById(R.id.btnArrow2);
		btnArrow4=(Button) findViewById(R.id.btnArrow3);
		btnArrow5=(Button) findViewById(R.id.btnArrow4);
		btnArrow6=(Button) findViewById(R.id.btnArrow6);
		btnArrow7=(Button) findViewById(R.id.btnArrow7);

		// Every row and button shares this listener, so onClick must tell them apart by identity.
		layoutHospitalAddmission.setOnClickListener(this);
		layoutHospDischarge.setOnClickListener(this);
		layoutCardWaitingPeriod.setOnClickListener(this);
		layoutTips.setOnClickListener(this);
		layoutPayments.setOnClickListener(this);
		layoutClaimReq.setOnClickListener(this);
		layoutPreInsuranceCheck.setOnClickListener(this);
		
		btnArrow1.setOnClickListener(this);
		btnArrow2.setOnClickListener(this);
		btnArrow3.setOnClickListener(this);
		btnArrow4.setOnClickListener(this);
		btnArrow5.setOnClickListener(this);
		btnArrow6.setOnClickListener(this);
		btnArrow7.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Comparison is by reference, so only these exact view instances match.
		if(v==layoutHospitalAddmission)
		{
			Intent intObj=new Intent(this, HospitalAddmissionActivity.class);
			// CLEAR_TOP finishes any activities above an existing instance of the target in its
			// task, and NEW_TASK applies task-launch rules to the start.
			intObj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intObj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intObj);
		}
		else if(v==layoutHospDischarge)
		{
			Intent intObj=new Intent(this, HospitalDischargeActivity.class);
			intObj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intObj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intObj);
		}
		else if(v==layoutCardWaitingPeriod)
		{
			Intent intObj=new Intent(this, CardWaitingActivity.class);
			intObj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intObj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intObj);
		}
		else if(v==layoutTips)
		{
			Intent intObj=new Intent(this, TipsAndAwareness1.class);
			intObj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intObj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intObj);
		}
		else if(v==layoutPayments)
		{
			Intent intObj=new Intent(this, PaymentChannelActivity.class);
			intObj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intObj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intObj);
		}
		else if(v==layoutClaimReq)
		{
			copyReadAssets();
		}
		else if(v==layoutPreInsuranceCheck)
		{
			Intent intObj=new Intent(this, PreinsuranceInfo.class);
			intObj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intObj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intObj);
		}
		else if(v==btnArrow1)
		{
			Intent intObj=new Intent(this, HospitalAddmissionActivity.class);
			intObj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intObj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intObj);
		}
		else if(v==btnArrow2)
		{
			Intent intObj=new Intent(this, HospitalDischargeActivity.class);
			intObj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intObj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intObj);
		}
		else if(v==btnArrow3)
		{
			Intent intObj=new Intent(this, CardWaitingActivity.class);
			intObj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intObj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intObj);
		}
		else if(v==btnArrow4)
		{
			Intent intObj=new Intent(this, TipsAndAwareness1.class);
			intObj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intObj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intObj);
		}
		else if(v==btnArrow5)
		{
			Intent intObj=new Intent(this, PaymentChannelActivity.class);
			intObj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intObj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intObj);
		}
		else if(v==btnArrow6) {
			copyReadAssets();
		}
		else {
			Intent intObj=new Intent(this, PreinsuranceInfo.class);
			intObj.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intObj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intObj);
		}

	}

	// Copies the bundled checklist PDF into app storage and opens it in an external viewer
	private void copyReadAssets() {
		AssetManager assetManager = getAssets();

		// Fixed name in the app's files directory, so each tap overwrites the previous copy
		// instead of adding another.
		File copy = new File(getFilesDir(), "ClaimRequirementChecklist.pdf");
		InputStream in;
		OutputStream out;
		try {
			in = assetManager.open("ClaimRequirementChecklist.pdf");
			// openFileOutput writes into the same directory that getFilesDir() returns, so the
			// file written here is the one that copy points to and the URI below refers to.
			out = openFileOutput(copy.getName(), Context.MODE_PRIVATE);
			copyFile(in, out);
			in.close();
			out.flush();
			out.close();
		} catch (Exception e) {
			// No viewer is started on a missing or partial copy.
			Log.e("tag", "ClaimRequirementChecklist.pdf not copied", e);
			return;
		}

		// The copy stays private: the viewer is given read access to it through the file provider.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The authority must match a FileProvider declared for the app with a path that covers the
		// files directory; otherwise getUriForFile throws IllegalArgumentException.
		intent.setDataAndType(FileProvider.getUriForFile(this, "com.app.prubsn.fileprovider", copy), "application/pdf");
		// setFlags replaces any existing flags, so the read grant has to be added after it, as the
		// next line does.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		startActivity(intent);
	}
	private void copyFile(InputStream in, OutputStream out) throws IOException {
		// Copies in 1 KB chunks and writes only the bytes read, so the last partial chunk is not
		// padded. Read and write errors reach the caller's catch.
		byte[] buffer = new byte[1024];
		int read;
		// read returns -1 only at end of stream; a 2500-byte file is copied in writes of 1024,
		// 1024 and 452 bytes.
		while ((read = in.read(buffer)) != -1) {
			out.write(buffer, 0, read);
		}
	}
}
