/*
 * Adapts a list of Parent groups, each holding Childrens whose payload is a Clinic or a Hospital,
 * to an expandable list. Group rows show the title with a type icon and an arrow that points right
 * when collapsed and down when expanded. Child rows show the name, the distance rounded to two
 * decimals, and the address with each word capitalised. Tapping a child stores the picked Clinic
 * or Hospital and docFlag in GlobalData and starts the matching info activity. Both row kinds are
 * inflated anew on every call, so the recycled convertView is never reused.
 */
package com.app.prubsn.doctor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.bean.Childrens;
import com.app.prubsn.bean.Clinic;
import com.app.prubsn.bean.Hospital;
import com.app.prubsn.bean.Parent;
import com.app.prubsn.clinic.ActivityClinicInfo;
import com.app.prubsn.searchHospitals.ActivityHospitalInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * InflateParams is suppressed because rows are inflated with a null parent; DefaultLocale because
 * toUpperCase and toLowerCase use the default locale.
 */
@SuppressLint({ "DefaultLocale", "InflateParams" })
public class ExpandableAdapter extends BaseExpandableListAdapter {
    // The caller's list is stored without copying, so groups and children are always read from the
    // caller's live list.
    ArrayList<Parent> dataList;
    Context mContext;
    LayoutInflater mInflator;

    // child, clinic, hospital and distance are overwritten on each getChildView call; the click
    // listeners do not use them but re-read dataList by their captured positions.
    Childrens child;
    double distance = 0;
    // US symbols keep '.' as the decimal separator so Double.valueOf can parse the formatted text;
    // 3.14159 becomes "3.14" and then 3.14. With a comma separator the parse would throw.
    DecimalFormat df2 = new DecimalFormat("###.##", new DecimalFormatSymbols(Locale.US));
    // Copied into GlobalData.setByHosFlag when a child is tapped, so callers set it before the
    // user can tap.
    public boolean docFlag = false;
    Context context;

    Clinic clinic = null;
    Hospital hospital = null;
    
    public ExpandableAdapter(ArrayList<Parent> dataList, Context mContext2) {
	this.dataList = dataList;
	mContext = mContext2;
	context = mContext2;
	mInflator = (LayoutInflater) mContext2
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	// Index 0 is the hospital image and 1 the clinic image in mThumbIds and mThumbIdsselector;
	// both arrow arrays repeat one image.
	mThumbIds = new Integer[] {R.drawable.hospital_icon,R.drawable.clinic_icon};
	
	mThumbIdplus = new Integer[] {R.drawable.arrowright, R.drawable.arrowright};
	
	
	mThumbIdminus = new Integer[] { R.drawable.arrowdown,R.drawable.arrowdown};
	
	mThumbIdsselector = new Integer[] {R.drawable.hospital_icon,R.drawable.clinic_icon};

    }

    @Override
    public int getGroupCount() {
	return dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
	return dataList.get(groupPosition).getList().size();
    }

    @Override
    public Parent getGroup(int groupPosition) {
	return dataList.get(groupPosition);
    }

    @Override
    public Childrens getChild(int groupPosition, int childPosiition) {
	return dataList.get(groupPosition).getList()
		.get(childPosiition);
    }

    @Override
    public long getGroupId(int groupPosition) {
	return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
	return childPosition;
    }

    @Override
    public boolean hasStableIds() {
	return true;
    }

    public Integer[] mThumbIds;
    public Integer[] mThumbIdsselector;
    public Integer[] mThumbIdminus;
    public Integer[] mThumbIdplus;


    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
	    View convertView, ViewGroup parent) {

	ParentHolder holder = new ParentHolder();
	convertView = mInflator.inflate(R.layout.activity_doc_main_list, null);

	holder.title = (TextView) convertView.findViewById(R.id.lblListHeader);

	holder.title.setText(String.valueOf(dataList.get(groupPosition)
		.getTitle()));

	// Titles match case-insensitively. For each title the flag-set and flag-clear branches set the
	// same images: collapsed shows the type icon and right arrow and returns early, expanded shows
	// the selector icon and down arrow.
	if(dataList.get(groupPosition)
			.getTitle().equalsIgnoreCase("Hospital")  && GlobalData.hospital_flag){
		if (!isExpanded) {
			((ImageView) convertView.findViewById(R.id.imageView1))
		    .setImageResource(mThumbIds[0]);
			
			((ImageView) convertView.findViewById(R.id.imageView2))
		    .setImageResource(mThumbIdplus[0]);
			return convertView;
		}
		((ImageView) convertView.findViewById(R.id.imageView1))
		.setImageResource(mThumbIdsselector[0]);
		
		((ImageView) convertView.findViewById(R.id.imageView2))
		.setImageResource(mThumbIdminus[0]);
	}else if(dataList.get(groupPosition)
			.getTitle().equalsIgnoreCase("Clinic")  && GlobalData.clinic_flag){
		if (!isExpanded) {
			((ImageView) convertView.findViewById(R.id.imageView1))
		    .setImageResource(mThumbIds[1]);
			
			((ImageView) convertView.findViewById(R.id.imageView2))
		    .setImageResource(mThumbIdplus[0]);
			return convertView;
		}
		((ImageView) convertView.findViewById(R.id.imageView1))
		.setImageResource(mThumbIdsselector[1]);
		
		((ImageView) convertView.findViewById(R.id.imageView2))
		.setImageResource(mThumbIdminus[0]);
	}else if(dataList.get(groupPosition)
			.getTitle().equalsIgnoreCase("Clinic")  && !GlobalData.clinic_flag){
		if (!isExpanded) {
			((ImageView) convertView.findViewById(R.id.imageView1))
		    .setImageResource(mThumbIds[1]);
			
			((ImageView) convertView.findViewById(R.id.imageView2))
		    .setImageResource(mThumbIdplus[0]);
			return convertView;
		}
		((ImageView) convertView.findViewById(R.id.imageView1))
		.setImageResource(mThumbIdsselector[1]);
		
		((ImageView) convertView.findViewById(R.id.imageView2))
		.setImageResource(mThumbIdminus[0]);
	}else if(dataList.get(groupPosition)
			.getTitle().equalsIgnoreCase("Hospital")  && !GlobalData.hospital_flag){
		if (!isExpanded) {
			((ImageView) convertView.findViewById(R.id.imageView1))
		    .setImageResource(mThumbIds[0]);
			
			((ImageView) convertView.findViewById(R.id.imageView2))
		    .setImageResource(mThumbIdplus[0]);
			return convertView;
		}
		((ImageView) convertView.findViewById(R.id.imageView1))
		.setImageResource(mThumbIdsselector[0]);
		
		((ImageView) convertView.findViewById(R.id.imageView2))
		.setImageResource(mThumbIdminus[0]);
	}else if(!GlobalData.clinic_flag && !GlobalData.hospital_flag){
		if (!isExpanded) {
			((ImageView) convertView.findViewById(R.id.imageView1))
		    .setImageResource(mThumbIds[groupPosition]);
			
			((ImageView) convertView.findViewById(R.id.imageView2))
		    .setImageResource(mThumbIdplus[groupPosition]);
			return convertView;
		}
		((ImageView) convertView.findViewById(R.id.imageView1))
		.setImageResource(mThumbIdsselector[groupPosition]);
		
		((ImageView) convertView.findViewById(R.id.imageView2))
		.setImageResource(mThumbIdminus[groupPosition]);
	}
	
	return convertView;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View getChildView(final int groupPosition,final int childPosition, boolean isLastChild, View convertView,ViewGroup parent) {
    
    	// A fresh row is inflated each call and the holder tagged to it is never read back, so
    	// convertView is ignored.
    	convertView = mInflator.inflate(R.layout.adapter_search_clinic, null);
    	
    	ChildHolder holder = new ChildHolder();
    	
    	holder.name = (TextView) convertView.findViewById(R.id.textViewHOSName);
		holder.address = (TextView) convertView
				.findViewById(R.id.textViewAddress);
		holder.distance = (TextView) convertView
				.findViewById(R.id.textViewKM);
		holder.buttonCircle = (Button) convertView
				.findViewById(R.id.buttonCircle);
		holder.linearLayout = (LinearLayout) convertView
				.findViewById(R.id.linerLayoutAdapter);
    	
	child = dataList.get(groupPosition).getList().get(childPosition);

	// Any payload that is not a Clinic is cast to Hospital.
	if (child.getChild() instanceof Clinic) {
	    clinic = (Clinic) child.getChild();
		holder.name.setText(clinic.getClinic_name());
		
		try{
			// Only a positive distance is shown. Example: 2.456 formats to "2.46" and prints "2.46
			// km"; 5 formats to "5", parses to 5.0 and prints "5.0 km". Zero or negative gives a
			// blank.
			if(clinic.getDistance()> 0){
				distance = clinic.getDistance();
				distance = Double.valueOf(df2.format(distance));
				holder.distance.setText(distance+" km");
			}else{
				holder.distance.setText("");
			}
		}catch(Exception ex){
			GlobalData.printError(ex);
			holder.distance.setText("");
		}
		

		// Parse failures, a null flag included, keep the value 0.
		int show_buttonCircle = 0;
		try{
			show_buttonCircle = Integer.parseInt(clinic.getClinic_preffered_flag());
		}catch (Exception e) {
			
		}
		
		if(show_buttonCircle == 1){
			holder.buttonCircle.setVisibility(Button.INVISIBLE);
		}
		else{
			holder.buttonCircle.setVisibility(Button.INVISIBLE);
		}
		
		// The listener looks the item up again by the final group and child positions, so it opens
		// this row's clinic even after the clinic field has moved on to a later row.
		holder.linearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				GlobalData.printMessage("Position:" + v.getId());

				 // The selected clinic and flag go into GlobalData before the activity starts; the
				 // intent itself carries no extras.
				 GlobalData.selectedClinic = (Clinic) dataList.get(groupPosition).getList().get(childPosition).getChild();
				 	GlobalData.setByHosFlag = docFlag;
					Intent intent = new Intent(context,ActivityClinicInfo.class);
					context.startActivity(intent);
				
			}
		});

		// Capitalise the first letter of each word of the address
		StringBuffer sb = new StringBuffer();
        // Each run of ASCII letters counts as a word; digits and punctuation split words and pass
        // through. Example: "12 MAIN st, o'neil" becomes "12 Main St, O'Neil". Replacements hold
        // only letters, so appendReplacement meets no dollar or backslash group syntax.
        final Matcher matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(clinic.getClinic_address3());
        while (matcher.find()) {
            matcher.appendReplacement(sb, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }

		// appendTail adds the text after the last match, such as trailing digits.
		holder.address.setText(matcher.appendTail(sb).toString());
		
		convertView.setTag(holder);
	} else {

	    hospital = (Hospital) child.getChild();
	 
		holder.name.setText(hospital.getHos_name());
		
		
		try{
			if(hospital.getDistance()>0){
				distance = hospital.getDistance();
				distance = Double.valueOf(df2.format(distance));
				holder.distance.setText(distance+" km");
			}else{
				holder.distance.setText("");
			}
		}catch(Exception ex){
			GlobalData.printError(ex);
			holder.distance.setText("");
		}
		
		
		int show_buttonCircle = 0;
		try{
			// The button is visible only when the second phone field parses to exactly 1; any
			// parse failure is printed and keeps 0.
			show_buttonCircle = Integer.parseInt(hospital.getHos_phone2());
		}catch (Exception e) {
			GlobalData.printError(e);
		}
		
		if(show_buttonCircle == 1){
			holder.buttonCircle.setVisibility(Button.VISIBLE);
		}
		else{
			holder.buttonCircle.setVisibility(Button.INVISIBLE);
		}
		

		
		holder.linearLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				GlobalData.printMessage("Position:" + v.getId());
				

				// Same GlobalData handoff as the clinic branch, here to ActivityHospitalInfo.
				GlobalData.selectedHospital  = (Hospital) dataList.get(groupPosition).getList().get(childPosition).getChild();
				GlobalData.setByHosFlag = docFlag;
				Intent intent = new Intent(context,ActivityHospitalInfo.class);
				context.startActivity(intent);
			}
		});
		
		// Capitalise the first letter of each word of the address
		StringBuffer sb = new StringBuffer();
        // Same capitalisation as the clinic branch, applied to the hospital's third address line.
        final Matcher matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(hospital.getHos_address3());
        while (matcher.find()) {
            matcher.appendReplacement(sb, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }

		holder.address.setText(matcher.appendTail(sb).toString());
		

		convertView.setTag(holder);
	}

	return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
	return true;
    }
    
    class ParentHolder {
    	TextView title;
    }

    class ChildHolder {
    	TextView name;
    	TextView address;
    	TextView distance;
    	Button buttonCircle;
    	LinearLayout linearLayout;
    }
}
