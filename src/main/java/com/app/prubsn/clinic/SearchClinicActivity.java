/*
 * Clinic list screen with a right-hand filter drawer. On create, clinics come either from the list
 * GlobalData holds after a location search or from the database, and they are shown through
 * SearchClinicAdapter. The drawer holds a speciality checklist and a distance button. Pressing
 * Done turns the checked specialities into a SQL clause, asks DataBaseHandler for matching clinic
 * ids at the chosen distance, keeps the matching clinics from the full array, sorts them and
 * rebinds the list. clinicArray must always be the array bound to the list, because item clicks
 * index into it.
 */
package com.app.prubsn.clinic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.bean.Clinic;
import com.app.prubsn.bean.Speciality;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SearchClinicActivity extends Activity implements OnClickListener{

	TextView textViewSubHeading;
	ListView listView,listLocation;
	/**
	 * Static and shared across instances; initialiseData replaces it wholesale instead of
	 * appending.
	 */
	public static LinkedList<Clinic> clinicAllList=new LinkedList<Clinic>();
	/**
	 * clinicArray is what the list currently shows and what item clicks index; clinicArrayALL is
	 * the unfiltered snapshot that every filter starts from.
	 */
	Clinic clinicArray[],clinicArrayALL[];
	
	Speciality specialityArray[];
	
	
	
	SimpleSideDrawer slide_me;
	Button left_button,right_button,buttonDist,buttonDone,buttonClear;
	ListView lisViewSpeciality;
	Dialog alert;
	/**
	 * Index into typeList and the dialog's three checkboxes: 0 is 5 km, 1 is 10 km, 2 is All,
	 * which is the default.
	 */
	int currentSelected=2;
	int selectedCost=0;
	/**
	 * Copied from GlobalData on a location search; when true, filtering goes through the variant
	 * that also receives GlobalData.setByClinicLat/Lng.
	 */
	boolean anotherLocaionFlag=false;
	/**
	 * Toggled by the right button, by Done and by back; onBackPressed uses it to choose between
	 * closing the drawer and leaving the screen.
	 */
	boolean filterFlag=false;
	/**
	 * Set by Clear All and cleared when Done filters by speciality; it keeps the filter icon in
	 * its unfiltered state.
	 */
	boolean clearall=false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search_clinic);
		GlobalData.activities.add(this);
		
		textViewSubHeading=(TextView)findViewById(R.id.textViewSubheading);
		listView=(ListView)findViewById(R.id.listViewClinic);
		filterFlag=false;
		
		// slideDrawer must run after setContentView because it looks up the drawer's views, and it
		// creates typeList, which Clear All and the distance dialog later read.
		slideDrawer(); 
		initialiseData();
		currentSelected=2;
	
	}

	public void initialiseData()
	{
		textViewSubHeading.setText(GlobalData.currentCity);
		// The location-search flags work one at a time: they are reset here, so a later opening of
		// this screen reads from the database instead.
		if(GlobalData.searchByLocationFlag)
		{
			GlobalData.searchByLocationFlag=false;
			anotherLocaionFlag=GlobalData.searchByAnotherLocationFlag;
			GlobalData.searchByAnotherLocationFlag=false;
			if(GlobalData.searchLocation.length()>0)
			{
				textViewSubHeading.setText(GlobalData.searchLocation);
			}
			clinicAllList=GlobalData.searchClinicAllList;
		} else {
			DataBaseHandler dataBaseHandler=new DataBaseHandler(this);
			try {
				dataBaseHandler.open();
				clinicAllList=dataBaseHandler.getClinic();

			}catch(Exception e) {
				GlobalData.printError(e);
			} finally
			{
				dataBaseHandler.close();
			}
		}
		clinicArray=new Clinic[clinicAllList.size()];
		clinicArray=clinicAllList.toArray(new Clinic[0]);
		GlobalData.printMessage("Clinic Size:"+clinicAllList.size());
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GlobalData.printMessage("Position:"+position);
				GlobalData.searchByLocationMapFlag=anotherLocaionFlag;
				// position is valid only because clinicArray is reassigned every time a new
				// adapter is bound with it.
				GlobalData.selectedClinic=clinicArray[position];
				startActivity(new Intent(SearchClinicActivity.this,ActivityClinicInfo.class));
			}
		});
		
		// Snapshot of the full list, taken once; filters narrow from it and the no-filter case
		// restores it.
		clinicArrayALL=new Clinic[clinicAllList.size()];
		clinicArrayALL=clinicAllList.toArray(new Clinic[0]);
		
		GlobalData.printMessage("Clinic Array Size:"+clinicArray.length);
		
		SearchClinicAdapter adapter=new SearchClinicAdapter(SearchClinicActivity.this, R.layout.adapter_search_clinic, clinicArray);
		adapter.setData(clinicArray);
		listView.setAdapter(adapter);
	}
	
	void setRightFilterBackground(int flag)
	{
		// 0 selects the unfiltered icon; any other value selects the filtered one.
		if(flag==0)
		{
			right_button.setBackgroundDrawable(getResources().getDrawable(R.drawable.unfilter1));
		} else {
			right_button.setBackgroundDrawable(getResources().getDrawable(R.drawable.filter1));
		}
	}
	
	public void slideDrawer()
	{
		slide_me = new SimpleSideDrawer(this);
		slide_me.setLeftBehindContentView(R.layout.left_menu);
		slide_me.setRightBehindContentView(R.layout.clinic_right_menu);

		left_button = (Button) findViewById(R.id.left_buton);
		right_button = (Button) findViewById(R.id.right_buton);
		buttonDone=(Button)findViewById(R.id.buttonDone);
		buttonClear=(Button)findViewById(R.id.buttonClearAll);
		buttonDist=(Button)findViewById(R.id.buttonDist);
		lisViewSpeciality=(ListView)findViewById(R.id.listViewFacilities);


		// Distance can only be picked while the drawer is open: the right button enables it, and
		// Done and back disable it again.
		buttonDist.setEnabled(false);
		buttonDist.setOnClickListener(this);
		buttonDone.setOnClickListener(this);
		buttonClear.setOnClickListener(this);
		setRightFilterBackground(0);
		left_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				slide_me.toggleLeftDrawer();
			}
		});

		right_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if(filterFlag==true)
				{
					filterFlag=false;
				} else  {
					filterFlag=true;
				}
				buttonDist.setEnabled(true);

				slide_me.toggleRightDrawer();
			}
		});


		lisViewSpeciality.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				GlobalData.printMessage("Position:1"+position);
				
				// specialityArray is the same array the adapter reads, so flipping the flag here
				// changes what that row draws.
				if(specialityArray[position].isSpecFlag())
				{
					specialityArray[position].setSpecFlag(false);;
				} else {
					specialityArray[position].setSpecFlag(true);
				}
				// Rebind only the tapped row, if it is currently on screen
				int first = lisViewSpeciality.getFirstVisiblePosition();
		        int last = lisViewSpeciality.getLastVisiblePosition();
		        // Children are indexed from the first visible row, so with first = 3 and a tap at
		        // position 5 the child is getChildAt(2); getView rebinds that existing view in
		        // place.
		        for(int i = first; i<= last; i++) {
		          if(position == i) {
		              View v = lisViewSpeciality.getChildAt(i - first);
		              lisViewSpeciality.getAdapter().getView(i, v, lisViewSpeciality);
		              break;
		          }
		        }

			}
		});

		// Order must match the currentSelected indices, since the Clear All and OK handlers show
		// typeList.get(currentSelected) on the distance button.
		typeList = new ArrayList<String>();
		typeList.add("With in 5km");
		typeList.add("With in 10km");
		typeList.add("All");
		
		ArrayAdapter<String> typeAdapter = new ArrayAdapter<String>(getApplicationContext(),
				android.R.layout.simple_spinner_item, typeList);
		typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);


		setSlideDrawerData();
	}
	
	/**
	 * Loads specialities and binds them to the drawer list; the same array goes to the adapter's
	 * constructor and setData, so flag changes stay visible to both.
	 */
	public void setSlideDrawerData()
	{
		DataBaseHandler dataBaseHandler=new DataBaseHandler(this);
		try {
			dataBaseHandler.open();
			LinkedList<Speciality> specialityAllList=dataBaseHandler.getClinicSpeciality();
			specialityArray=new Speciality[specialityAllList.size()];
			specialityArray=specialityAllList.toArray(new Speciality[0]);
			
			GlobalData.printMessage("specialityList Size:"+specialityArray.length);
			
			ClinicSpecialityAdapter adapterSpeciality=new ClinicSpecialityAdapter(SearchClinicActivity.this, R.layout.adapter_search_facility, specialityArray);
			adapterSpeciality.setData(specialityArray);
			lisViewSpeciality.setAdapter(adapterSpeciality);
		}catch(Exception e) {
			GlobalData.printError(e);
		} finally
		{
			dataBaseHandler.close();
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonDist:
			setDialog(currentSelected);
			break;
		case R.id.buttonDone:
			// Done also closes the drawer, so filterFlag is flipped to stay in step with the
			// drawer state.
			if(filterFlag==true)
			{
				filterFlag=false;
			} else  {
				filterFlag=true;
			}
			buttonDist.setEnabled(false);
			slide_me.toggleRightDrawer();
			String query="";
			int count=0;

			// Builds an OR chain over the checked names, e.g. "ENT" and "Skin" give " doctor_spec
			// like 'ENT' or doctor_spec like 'Skin'"; count records how many were added.
			for(int j=0;j<specialityArray.length;j++)
			{
				if(specialityArray[j].isSpecFlag())
				{
					// Escape quotes so the name stays inside the SQL literal
					String specName=String.valueOf(specialityArray[j].getSpec_name()).replace("'", "''");
					if(count==0)
					{
						query+=" doctor_spec like '"+specName+"'";
					} else {
						query+=" or doctor_spec like '"+specName+"'";
					}
					count++;
				}
			}

			// With no speciality, distance All and selectedCost 0 there is nothing to filter, so
			// the full snapshot is restored without a query.
			if(selectedCost==0 && count==0 && currentSelected==2)
			{
				clinicArray=clinicArrayALL;
				GlobalData.printMessage("Hosp Array Size:"+clinicArrayALL.length);
				SearchClinicAdapter adapter=new SearchClinicAdapter(SearchClinicActivity.this, R.layout.adapter_search_hospitals, clinicArray);
				adapter.setData(clinicArray);
				listView.setAdapter(adapter);
				setRightFilterBackground(0);
				return;
			}
			
			if(clearall)
			{
				setRightFilterBackground(0);
			} else {
				setRightFilterBackground(1);
			}
			String sql="";

			// With specialities, clinics are matched through clinic_doc to doctors whose
			// doctor_spec fits the clause; without them, every clinic's id and coordinates are
			// selected, so only the distance choice narrows the result.
			if(count>0)
			{
				sql=" select clinic_id , area_id , clinic_name , clinic_lat , clinic_long , clinic_address1 , clinic_address2 , clinic_address3 , clinic_website , clinic_phone1 , clinic_mobile , clinic_faxno , clinic_starttiming , clinic_endtiming , clinic_preferred_flag from clinic where  "+"  clinic_id in ( select  c_id from clinic_doc where  d_id in(select doctor_id from doctor where "+query+" ));";
				setRightFilterBackground(1);
				clearall=false;
			}  else {
				sql=" select  clinic_id, clinic_lat , clinic_long  from clinic";
			}
			LinkedList<Clinic> clinicList=new LinkedList<Clinic>();
			ArrayList<String> clinicListTemp=new ArrayList<String>();
			
			DataBaseHandler dataBaseHandler=new DataBaseHandler(this);
			try {
				dataBaseHandler.open();
				if(anotherLocaionFlag)
				{
					// Both handler calls return clinic ids as strings, which is why the loop below
					// compares against ""+getClinic_id().
					clinicListTemp=dataBaseHandler.getClinic_Id_FromFilterAnotherLocation(sql, currentSelected, GlobalData.setByClinicLat, GlobalData.setByClinicLng);
				} else {
					clinicListTemp=dataBaseHandler.getClinic_Id_FromFilter(sql, currentSelected);
					setRightFilterBackground(1);
				}
			
				GlobalData.printMessage("clinicListTemp size:"+clinicListTemp);
				
				// Keeps clinics from the full snapshot whose id string is in the returned list;
				// each item has its own try, so one bad entry is logged and skipped instead of
				// ending the filter.
				for (int i=0;i<clinicArrayALL.length;i++) {
					try {
						if(clinicListTemp.contains(""+clinicArrayALL[i].getClinic_id()))
						{
							clinicList.add(clinicArrayALL[i]);
						}
					} catch(Exception e)
					{
						GlobalData.printError(e);
					}
				}
				GlobalData.printMessage("clinicList size:"+clinicList.size());
				
				// The new Clinic instance serves as the Comparator, so the order comes from
				// Clinic's own compare method.
				Collections.sort(clinicList,new Clinic()); 
				GlobalData.printMessage("After Sort clinicList size:"+clinicList.size());
				
				// Reassigning clinicArray keeps item-click positions aligned with the filtered
				// list that is now bound.
				clinicArray=new Clinic[clinicList.size()];
				clinicArray=clinicList.toArray(new Clinic[0]);
				GlobalData.printMessage("Clinic Array Size:"+clinicArray.length);
				SearchClinicAdapter adapter=new SearchClinicAdapter(SearchClinicActivity.this, R.layout.adapter_search_clinic, clinicArray);
				adapter.setData(clinicArray);
				listView.setAdapter(adapter);
			
				
				
			}catch(Exception e) {
				GlobalData.printError(e);
			} finally
			{
				dataBaseHandler.close();
			}

			break;

		// Clears every flag and binds a fresh adapter so all rows redraw, then resets distance to
		// All. The clinic list itself stays as it is until Done is pressed again.
		case R.id.buttonClearAll:
			try {
				for(int j=0;j<specialityArray.length;j++)
				{
					specialityArray[j].setSpecFlag(false);
				}
				ClinicSpecialityAdapter adapterSpeciality=new ClinicSpecialityAdapter(SearchClinicActivity.this, R.layout.adapter_search_facility, specialityArray);
				adapterSpeciality.setData(specialityArray);
				lisViewSpeciality.setAdapter(adapterSpeciality);
				
				setRightFilterBackground(0);
				clearall=true;
				currentSelected=2;
   			 	buttonDist.setText(typeList.get(currentSelected));
				
			} catch(Exception e)
			{
				GlobalData.printError(e);
			}
			break;
		}

	}

	List<String> typeList;

	/**
	 * The three checkboxes act as a single-choice group through their row layouts, and the current
	 * index is preselected. OK writes currentSelected, while cancel leaves it unchanged; either
	 * way, the choice takes effect only at the next Done.
	 */
	void setDialog(int selectecIndex)
	{
		try{
			alert = new Dialog(this);
			alert.setContentView(R.layout.dialog_set_distance);
			alert.setTitle("Distance");

			final CheckBox checkBox1=(CheckBox)alert.findViewById(R.id.CheckBox01);
			final CheckBox checkBox2=(CheckBox)alert.findViewById(R.id.CheckBox02);
			final CheckBox checkBox3=(CheckBox)alert.findViewById(R.id.CheckBox03);

			LinearLayout layout1=(LinearLayout)alert.findViewById(R.id.layout1);
			LinearLayout layout2=(LinearLayout)alert.findViewById(R.id.layout2);
			LinearLayout layout3=(LinearLayout)alert.findViewById(R.id.layout3);

			Button buttonOK=(Button)alert.findViewById(R.id.buttonOK);
			Button buttoncancel=(Button)alert.findViewById(R.id.buttoncancel);

			layout1.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					checkBox1.setChecked(true);
					checkBox2.setChecked(false);
					checkBox3.setChecked(false);
				}
			});

			layout2.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					checkBox2.setChecked(true);
					checkBox1.setChecked(false);
					checkBox3.setChecked(false);
				}
			});
			layout3.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					checkBox3.setChecked(true);
					checkBox2.setChecked(false);
					checkBox1.setChecked(false);
				}
			});

			switch(selectecIndex)
			{
			case 0:
				checkBox1.setChecked(true);
				checkBox2.setChecked(false);
				checkBox3.setChecked(false);
				break;
			case 1:
				checkBox1.setChecked(false);
				checkBox2.setChecked(true);
				checkBox3.setChecked(false);
				break;
			case 2:
				checkBox1.setChecked(false);
				checkBox2.setChecked(false);
				checkBox3.setChecked(true);
				break;
			}
		
			buttonOK.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Defaults to All if somehow no checkbox is checked.
					currentSelected=2;
					if(checkBox1.isChecked())
					{
						currentSelected=0;
					} else if(checkBox2.isChecked())
					{
						currentSelected=1;
					} else if(checkBox3.isChecked())
					{
						currentSelected=2;
					}


					buttonDist.setText(typeList.get(currentSelected));
					
					alert.dismiss();
				}
			});

			buttoncancel.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
					alert.dismiss();
				}
			});
			alert.show();
		}catch(Exception e)
		{
			GlobalData.printError(e);
		}
	}

	@Override
	public void onBackPressed() {
	
		// A true filterFlag means the drawer is treated as open, so back closes it; otherwise the
		// flag is set and the default back behaviour leaves the screen.
		if(filterFlag==true)
		{
			filterFlag=false;
			slide_me.toggleRightDrawer();
			buttonDist.setEnabled(false);
		} else  {
			filterFlag=true;
			super.onBackPressed();
		}
	}

}
