/*
 * Shows one doctor's name and specialty and an expandable list of the clinics and hospitals linked
 * to them. onCreate reads the "doctor_name" and "doctor_spec" extras, then prepareListData queries
 * the database with that pair and builds the Parent groups that ExpandableAdapter renders. Which
 * groups appear depends on the GlobalData clinic and hospital flags and on which query lists are
 * non-empty. Exceptions in both methods are caught and printed rather than thrown.
 */
package com.app.prubsn.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.bean.Childrens;
import com.app.prubsn.bean.Doctor;
import com.app.prubsn.bean.Parent;

import java.util.ArrayList;
import java.util.List;

public class DoctorActivityInfo1 extends Activity implements View.OnClickListener {

	LinearLayout layoutInfo, layoutInfoTab, layoutHospTab;
	ImageView layoutInfoTabIMG, layoutHospTabIMG;
	TextView textViewName, textViewInfo;
	LinearLayout layoutHosp;
	ListView hosList;
	ArrayList<Childrens> child;
	String doctor_name, doctor_spec;
	Doctor doctor;
	ArrayList<Parent> parent;
	ExpandableListView expListView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			// Window features must be requested before setContentView; Android throws if the order
			// is swapped.
			this.requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.activity_doctor_info1);
			GlobalData.activities.add(this);

			layoutInfo = (LinearLayout) this.findViewById(R.id.layoutInfo);
			layoutInfoTab = (LinearLayout) this
					.findViewById(R.id.layoutInfoTab);

			layoutInfoTabIMG = (ImageView) this.findViewById(R.id.layoutInfoTabIMG);
			
			textViewName = (TextView) this.findViewById(R.id.textViewDocName);
			textViewInfo = (TextView) this.findViewById(R.id.textViewInfo);
			
			layoutInfoTab.setOnClickListener(this);
			
			expListView = (ExpandableListView) findViewById(R.id.lvExp);
			
			Bundle extras = getIntent().getExtras();
			// Without extras, name and spec stay null and prepareListData never runs, so parent is
			// never built.
			if (extras != null) {
				doctor_name = extras.getString("doctor_name");
				doctor_spec = extras.getString("doctor_spec");
						
				textViewName.setText(doctor_name);
				textViewInfo.setText(doctor_spec);
				
				prepareListData();
			}
			
			// The adapter is attached only when both GlobalData.hospital_doc_flag and
			// clinic_doc_flag are false; otherwise no adapter is set and the list shows no rows.
			if(!GlobalData.hospital_doc_flag && !GlobalData.clinic_doc_flag ){
				ExpandableAdapter expListAdapter = new ExpandableAdapter(parent, this);
				expListView.setAdapter(expListAdapter);
			}else{
				expListView = null;
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/*
	 * Preparing the list data
	 */
	private void prepareListData() {

		DataBaseHandler databaseHandler = new DataBaseHandler(this);

		try {
			// open must precede the two queries, and the finally block closes the handler even
			// when a query throws.
			databaseHandler.open();
			List listclinic = databaseHandler.getClinicFromDoctor(doctor_name, doctor_spec);
			parent = new ArrayList<Parent>();
			
			Parent clinic = new Parent("Clinic",listclinic);
			
			List listHospital = databaseHandler.getHospitalFromDoctor(doctor_name, doctor_spec);
			Parent hospital = new Parent("Hospital",listHospital);
			
			// Group rules: clinic_flag alone gives only Clinic, hospital_flag alone only Hospital;
			// with neither flag, each non-empty list gets a group. Example: neither flag, 3
			// clinics and 0 hospitals gives [Clinic]. Both flags set, or neither flag with both
			// lists empty, leaves parent empty.
			if(GlobalData.clinic_flag && !GlobalData.hospital_flag){
				parent.add(clinic);
			}else if(GlobalData.hospital_flag && !GlobalData.clinic_flag){
				parent.add(hospital);
			}
			else if(!GlobalData.clinic_flag && !GlobalData.hospital_flag && listclinic.size()>0 && listHospital.size() == 0){
				parent.add(clinic);
			}else if(!GlobalData.clinic_flag && !GlobalData.hospital_flag && listclinic.size()==0 && listHospital.size()>0){
				parent.add(hospital);
			}else if(!GlobalData.clinic_flag && !GlobalData.hospital_flag && listclinic.size()>0 && listHospital.size()>0){
				// With both lists non-empty, Hospital becomes group 0 and Clinic group 1.
				parent.add(hospital);
				parent.add(clinic);
			}
			
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			databaseHandler.close();
		}

	}

	@Override
	public void onClick(View v) {
	}
}
