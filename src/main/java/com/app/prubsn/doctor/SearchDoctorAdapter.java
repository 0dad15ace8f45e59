/*
 * Binds Doctor items to list rows showing the trimmed name, the specialty and a dot driven by the
 * day-surgery field. Row count comes from the constructor's array while items are read from the
 * array passed to setData. Tapping a row puts the doctor and hosFlag into GlobalData and opens
 * DoctorActivityInfo1 with the trimmed name and specialty as the "doctor_name" and "doctor_spec"
 * extras, the pair that activity uses for its database lookups. Binding also leaves the last bound
 * row's name and specialty in GlobalData.doc_name and doc_spec.
 */
package com.app.prubsn.doctor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.bean.Doctor;

import java.text.DecimalFormat;

public class SearchDoctorAdapter extends ArrayAdapter<Doctor> {
    Context context;
    int layoutResourceId;
    Doctor data[] = null;
    Doctor[] tempdata = null;
    double distance = 0;
    /**
     * Copied into GlobalData.setByHosDoctFlag when a row is tapped.
     */
    public boolean hosFlag = false;
    DecimalFormat df2 = new DecimalFormat("###.##");

    public SearchDoctorAdapter(Context context, int layoutResourceId,
	    Doctor[] data) {
	super(context, layoutResourceId, data);
	this.layoutResourceId = layoutResourceId;
	this.context = context;
	this.tempdata = data;

    }

    public void setData(Doctor[] data) {
	this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

	View row = convertView;
	DoctorHolder holder = null;

	if (row == null) {
	    LayoutInflater inflater = ((Activity) context).getLayoutInflater();
	    row = inflater.inflate(layoutResourceId, parent, false);

	    holder = new DoctorHolder();
	    
	    holder.textView1 = (TextView) row
		    .findViewById(R.id.textViewName);
	    holder.textView2 = (TextView) row
		    .findViewById(R.id.textViewspeciality);
	    holder.linearLayout = (LinearLayout) row
		    .findViewById(R.id.layoutDocAdapter);
	    holder.iv_dot = (ImageView) row
		    .findViewById(R.id.iv_dot);
	    
	    // Non-focusable, non-clickable text lets taps reach the row layout's listener.
	    holder.textView1.setFocusableInTouchMode(false);
	    holder.textView1.setFocusable(false);
	    holder.textView1.setClickable(false);
	    
	    holder.textView2.setFocusableInTouchMode(false);
	    holder.textView2.setFocusable(false);
	    holder.textView2.setClickable(false);
	    row.setTag(holder);
	} else {
	    holder = (DoctorHolder) row.getTag();
	}

	// Cleared first so a recycled row never keeps another doctor's text.
	holder.textView1.setText("");
	holder.textView2.setText("");
	
	try {

	    // data comes from setData; before that call it is null, the lookup throws, and the outer
	    // catch returns the cleared row.
	    final Doctor doctor = data[position];
	    
	    
	    // Stamping each view with the row position lets the click listener recover the position
	    // through v.getId().
	    holder.textView1.setId(position);
	    holder.textView2.setId(position);
	    holder.linearLayout.setId(position);

	    
	    // "Y" in any case shows the dot; anything else, null included, hides it. GONE also removes
	    // its space.
	    if("Y".equalsIgnoreCase(doctor.getDoctor_Day_Surgery_Spec()))
	    {
	    	holder.iv_dot.setVisibility(ImageView.VISIBLE);
	    }else{
	    	holder.iv_dot.setVisibility(ImageView.GONE);
	    }
	    
	    try {
			// The length test runs on the untrimmed name, so a name of only spaces passes and
			// shows as empty text. A null name throws, is printed, and leaves the field blank.
			if (doctor.getDoctor_name().length() > 0) {
				holder.textView1.setText(""
						+ doctor.getDoctor_name().trim());
				// Rewritten on every bind, so doc_name and doc_spec hold the most recently bound
				// row, not the tapped one.
				GlobalData.doc_name = doctor.getDoctor_name().trim();
			} else {
				holder.textView1.setText("");
			}
		} catch (Exception e) {
			GlobalData.printError("", e);
			holder.textView1.setText("");
		}

	    try {
			if (doctor.getDoctor_spec().length() > 0) {
				holder.textView2.setText(""
						+ doctor.getDoctor_spec().trim());
				GlobalData.doc_spec = doctor.getDoctor_spec().trim();

			} else {
				holder.textView2.setText("");
			}
			
		} catch (Exception e) {
			GlobalData.printError("", e);
			holder.textView2.setText("");
		}

	    holder.linearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int id_linerLayoutAdapter = v.getId();

				GlobalData.printMessage("Position:"
						+ id_linerLayoutAdapter);

				try {
					  
					 // The doctor comes from data at the view id, while the extras come from the
					 // captured doctor. Both name the same position because id and listener are
					 // reset on every bind.
					 GlobalData.selectedDoctor = data[id_linerLayoutAdapter];
					 
					 GlobalData.setByHosDoctFlag = hosFlag;
					 
					 Intent intent = new Intent(context,DoctorActivityInfo1.class);
					 
					 Bundle extras = new Bundle();
					 
					 // A null name or spec throws here; the catch prints it and no activity
					 // starts, though selectedDoctor is already set.
					 extras.putString("doctor_name", doctor.getDoctor_name().trim());
					 extras.putString("doctor_spec", doctor.getDoctor_spec().trim());
					 intent.putExtras(extras);
					 
					 context.startActivity(intent);
					 
					 
				} catch (Exception e) {
						e.printStackTrace();
				}
											
			}
		});
	       
	} catch (Exception e) {
	    GlobalData.printError(e);
	}
	return row;
    }

    public String getFileName(String filepath) {
	String filename = "";
	try {
	    // Same as DoctorSpecialityAdapter.getFileName: "x/y.txt" gives "y.txt", and any exception,
	    // a null path included, gives the empty default.
	    if (filepath.length() > 0 && filepath != null) {
		filename = filepath.substring(
			filepath.lastIndexOf('/') + 1,
			filepath.length());
	    }
	} catch (Exception e) {
	}
	return filename;
    }

    static class DoctorHolder {
	LinearLayout linearLayout;
	TextView textView1, textView2, textView3;
	ImageView iv_dot;
    }
}
