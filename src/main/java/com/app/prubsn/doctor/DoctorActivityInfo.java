/*
 * Shows a doctor's detail screen: the name and specialty of GlobalData.selectedDoctor, plus an
 * expandable list of the hospitals and clinics the database links to that doctor. onCreate
 * registers the activity in GlobalData.activities and fills the header through initialisedata. It
 * then calls prepareListData, which queries DataBaseHandler and builds the group titles from
 * GlobalData.clinic_flag and hospital_flag. The inner ExpandableListAdapter reads the activity's
 * hospitalArraylist and clinicArraylist directly, so those lists must be filled before the adapter
 * is built. Tapping a row stores the chosen hospital or clinic in GlobalData and starts the
 * matching detail activity.
 */
package com.app.prubsn.doctor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.bean.Clinic;
import com.app.prubsn.bean.Doctor;
import com.app.prubsn.bean.Hospital;
import com.app.prubsn.clinic.ActivityClinicInfo;
import com.app.prubsn.searchHospitals.ActivityHospitalInfo;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the click listener only for the info tab; row clicks go to listeners the adapter
 * attaches to each child row.
 */
public class DoctorActivityInfo extends Activity implements View.OnClickListener{

	LinearLayout layoutInfoTab,  layoutInfo, layoutHospTab, layoutHosp;
	ImageView layoutInfoTabIMG,  layoutHospTabIMG;
	TextView textViewName, textViewInfo;
	/**
	 * Built in onCreate only when neither GlobalData.hospital_doc_flag nor
	 * GlobalData.clinic_doc_flag is set; otherwise it stays null.
	 */
	ExpandableListAdapter listAdapter;
	ListView hosList;
	String doctor_name;
	ExpandableListView expListView;
	/**
	 * Filled by prepareListData and read by the inner adapter through these fields, so rows show
	 * the current contents of these lists.
	 */
	ArrayList<Hospital> hospitalArraylist;
	ArrayList<Clinic> clinicArraylist;

	LinkedList<Hospital> hospitals = new LinkedList<Hospital>();
	LinkedList<Clinic> clinics = new LinkedList<Clinic>();
	Clinic[] clinicArray;
	Hospital[] hospitalArray;
	/**
	 * Group titles in display order. A title's index is its group position, and the text
	 * "Hospital" or "Clinic" decides which list feeds that group.
	 */
	List<String> listDataHeader;
	HashMap<String, List<Hospital>> listDataHospital;
	HashMap<String, List<Clinic>> listDataClinic;
	/**
	 * Taken from GlobalData.selectedDoctor in initialisedata; prepareListData queries by its name
	 * and specialty, so it must be set first.
	 */
	Doctor doctor;

	/**
	 * The order of steps matters: requestWindowFeature must come before setContentView, the views
	 * must be found before initialisedata writes to them, and initialisedata must set doctor
	 * before prepareListData queries with it.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_doctor_info1);
		// Adds this screen to the activity list shared through GlobalData.
		GlobalData.activities.add(this);
		layoutInfo = (LinearLayout) findViewById(R.id.layoutInfo);
		layoutInfoTab = (LinearLayout) findViewById(R.id.layoutInfoTab);

		layoutInfoTabIMG = (ImageView) findViewById(R.id.layoutInfoTabIMG);
		textViewName = (TextView) findViewById(R.id.textViewDocName);
		textViewInfo = (TextView) findViewById(R.id.textViewInfo);

		layoutInfoTab.setOnClickListener(this);
		textViewName.setText("");
		textViewInfo.setText("");
		initialisedata();

		// Starts with the info panel visible and its tab highlighted.
		showLayout(1);

		// PREPARING LIST DATA
		prepareListData();

		expListView = (ExpandableListView) findViewById(R.id.lvExp);
		// When either doctor flag is set, the list view field is dropped and no adapter is
		// attached, so no groups are shown even though prepareListData has run.
		if(GlobalData.hospital_doc_flag == true || GlobalData.clinic_doc_flag == true)
		expListView = null;
		else{
			// SETTING LIST ADAPTER
			listAdapter = new ExpandableListAdapter(this, listDataHeader, listDataHospital,listDataClinic);
			expListView.setAdapter(listAdapter);
		}
		// The optional doctor_name extra is stored when present; with no extras the field stays
		// null.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			doctor_name = extras.getString("doctor_name");
		}	}
	void initialisedata()
	{
		// GlobalData.selectedDoctor must be set before this screen starts; if it is null, the
		// getDoctor_name call throws a NullPointerException and onCreate fails.
		doctor=GlobalData.selectedDoctor;
		textViewName.setText(doctor.getDoctor_name());
		textViewInfo.setText(doctor.getDoctor_spec());
	}
	/*
	 * Preparing the list data
	 * 
	 * hospital and clinic headers added to listDataHeader
	 */
	private void prepareListData() {

		listDataHeader = new ArrayList<String>();
		listDataHeader = new ArrayList<String>();
		// Keyed by group title and passed to the adapter constructor.
		listDataHospital = new HashMap<String, List<Hospital>>();
		listDataClinic = new HashMap<String, List<Clinic>>();
		hospitalArraylist=new ArrayList<Hospital>();
		clinicArraylist=new ArrayList<Clinic>();
		DataBaseHandler handler=new DataBaseHandler(this);

		// Both queries run on one open handler, and the finally block closes it even when a query
		// throws. On an exception the trace is printed and the lists keep what was assigned so
		// far. If the hospital query fails, both stay the empty lists made above; if only the
		// clinic query fails, the hospitals are kept and clinics stay empty.
		try {
			handler.open();

			hospitalArraylist=handler.getHosFromDoctorName(doctor.getDoctor_name(), doctor.getDoctor_spec());
			clinicArraylist=handler.getClinicFromDoctorName(doctor.getDoctor_name(), doctor.getDoctor_spec());
		} catch (Exception e) {
			e.printStackTrace();

		} finally {
			handler.close();
		}


		// Exactly one branch chooses the headers. With only clinic_flag set, a single "Clinic"
		// group is made even if no clinics were found, and the same holds for only hospital_flag
		// with "Hospital". When both flags are true, no branch matches and the list has no groups.
		if(GlobalData.clinic_flag==true && GlobalData.hospital_flag==false) {
			listDataHeader.add("Clinic");
			listDataClinic.put(listDataHeader.get(0), clinicArraylist); // Header, Child data
		}
		else if	(GlobalData.hospital_flag==true && GlobalData.clinic_flag==false) {
			listDataHeader.add("Hospital");
			listDataHospital.put(listDataHeader.get(0), hospitalArraylist); // Header, Child data
			Log.d("Doctor_Info", "");

		}else if(GlobalData.clinic_flag==false && GlobalData.hospital_flag==false && hospitalArraylist.size()>0 &&clinicArraylist.size()>0){
			listDataHeader.add("Hospital");
			listDataHeader.add("Clinic");

			listDataHospital.put(listDataHeader.get(0), hospitalArraylist); // Header, Child data
			listDataClinic.put(listDataHeader.get(1), clinicArraylist);
		}
		else if(GlobalData.clinic_flag==false&&GlobalData.hospital_flag==false&& hospitalArraylist.size()>0 && clinicArraylist.size()==0){
			listDataHeader.add("Hospital");
			listDataHospital.put(listDataHeader.get(0), hospitalArraylist); // Header, Child data
			Log.d("Doctor_Info", "");
		}else if(GlobalData.clinic_flag==false&&GlobalData.hospital_flag==false&& hospitalArraylist.size()==0 && clinicArraylist.size()>0){
			listDataHeader.add("Clinic");
			listDataClinic.put(listDataHeader.get(0), clinicArraylist);
		}
	}

	/**
	 * First resets the panel to hidden and the tab to the grey rgb(50, 51, 50), then for n == 1
	 * shows the panel and turns the tab red. Any other n leaves the panel hidden.
	 */
	@SuppressLint("NewApi")
	public void showLayout(int n) {

		layoutInfo.setVisibility(View.GONE);
		layoutInfoTabIMG
				.setImageDrawable(getResources().getDrawable(R.drawable.infored));
		layoutInfoTab.setBackgroundColor(Color.rgb(50, 51, 50));
		if (n == 1) {
			layoutInfo.setVisibility(View.VISIBLE);
			layoutInfoTabIMG
					.setImageDrawable(getResources().getDrawable(R.drawable.infored));
			layoutInfoTab.setBackgroundColor(Color.rgb(204, 51, 51));
		}
	}

	/**
	 * Only the info tab is handled; clicks from any other view do nothing.
	 */
	public void onClick(View v) {

		if (v.getId() == R.id.layoutInfoTab) {
			showLayout(1);
		}

	}

	/**
	 * Caches the views of one child row. It is stored as the row's tag so a recycled row can skip
	 * the findViewById lookups.
	 */
	class ChildHolder {
		Button buttonCircle;
		TextView distance, name,address;
		LinearLayout linearLayout;
	}

	/**
	 * Group count is the number of header titles. getChild and getChildrenCount pick the hospital
	 * list when the title equals "Hospital" ignoring case, and the clinic list for any other
	 * title.
	 */
	@SuppressLint("DefaultLocale")
	public class ExpandableListAdapter extends BaseExpandableListAdapter {

		private List<String> _listDataHeader; // header titles

		/**
		 * Replaced in the constructor by the activity's own list objects, so hospitalData and
		 * hospitalArraylist name the same list.
		 */
		ArrayList<Hospital> hospitalData=new ArrayList<>();
		ArrayList<Clinic> clinicData=new ArrayList<>();
		/**
		 * Shared by all rows and reset to 0.0 before each row is formatted.
		 */
		double distance = 0.0;
		/**
		 * Index 0 is the hospital image and index 1 the clinic image, matching the
		 * Hospital-then-Clinic order of two-group headers. The plus and minus arrays hold the
		 * collapsed and expanded arrows.
		 */
		public Integer[] mThumbIds,mThumbIdplus,mThumbIdminus;
		public Integer[] mThumbIdsselector;
		/**
		 * Copied into GlobalData.setByHosFlag or setByClinicFlag when a row is tapped; it starts
		 * as false.
		 */
		public boolean docFlag=false;
		/**
		 * Keeps at most two decimals and always uses a dot separator, so Double.valueOf can parse
		 * the text back. For example, 3.14159 becomes "3.14", then 3.14, and is shown as "3.14
		 * km".
		 */
		DecimalFormat df2 = new DecimalFormat("###.##", new DecimalFormatSymbols(Locale.US));
		/**
		 * The child lists come from the activity's fields rather than from the map parameters, and
		 * only the header list is kept from the arguments.
		 */
		public ExpandableListAdapter(Context context, List<String> listDataHeader,HashMap<String, List<Hospital>> listDataHospital,HashMap<String, List<Clinic>> listDataClinic) {
			hospitalData=hospitalArraylist;
			clinicData=clinicArraylist;
			mThumbIds = new Integer[]{R.drawable.hospital_icon, R.drawable.clinic_icon};
			mThumbIdplus=new Integer[]{R.drawable.arrowright, R.drawable.arrowright};
			mThumbIdminus=new Integer[]{R.drawable.arrowdown, R.drawable.arrowdown};
			mThumbIdsselector=new Integer[] {R.drawable.hospital_icon, R.drawable.clinic_icon};
			this._listDataHeader = listDataHeader;
		}
		/**
		 * The header title, not the position, selects the list, so this stays in step with
		 * getChildrenCount.
		 */
		@Override
		public Object getChild(int groupPosition, int childPosititon) {
			if(_listDataHeader.get(groupPosition).equalsIgnoreCase("Hospital"))
			{
				return hospitalArraylist.get(childPosititon);
			}else {
				return clinicArraylist.get(childPosititon);
			}
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		/**
		 * Fills one hospital or clinic row. The first matching branch below wins, and it is chosen
		 * from the group position, the two GlobalData flags and which lists are non-empty. It
		 * returns convertView whether or not a branch matched.
		 */
		@SuppressLint("DefaultLocale")
		@Override
		public View getChildView(final int groupPosition, final int childPosition,
								 boolean isLastChild, View convertView, ViewGroup parent) {

			LayoutInflater  inflater = getLayoutInflater();
			ChildHolder holder = new ChildHolder();
			StringBuffer stringBuffer;
			Matcher matcher;


			// A new row is inflated and its views cached only when there is nothing to recycle; a
			// recycled row gets its holder back from the tag.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.adapter_search_clinic, null);
				holder = new ChildHolder();
				holder.distance  = (TextView)convertView.findViewById(R.id.textViewKM);
				holder.name = (TextView)convertView.findViewById(R.id.textViewHOSName);
				holder.address= (TextView)convertView.findViewById(R.id.textViewAddress);
				holder.linearLayout= (LinearLayout)convertView.findViewById(R.id.linerLayoutAdapter);
				holder.buttonCircle=(Button)convertView.findViewById(R.id.buttonCircle);
				convertView.setTag(holder);
			}
			else {
				holder = (ChildHolder) convertView.getTag();
			}

				// Trace with neither flag set and both lists non-empty: the headers are [Hospital,
				// Clinic], group 0 matches this branch, and group 1 matches the groupPosition == 1
				// branch. With only hospital_flag set, this branch also serves the single Hospital
				// group.
				if (groupPosition == 0 && GlobalData.clinic_flag == false && hospitalArraylist.size() > 0) {

					if (hospitalData.size() > 0) {

						Hospital model = hospitalData.get(childPosition);

						try {
							distance = 0.0;
							// Only a positive distance is shown, rounded through df2. Zero or
							// negative values, or any exception while formatting, leave the field
							// blank.
							if(model.getDistance()>0)
							{
								distance = (model.getDistance());
								distance= Double.valueOf(df2.format(distance));
								holder.distance.setText(distance+" km");
							}
							else
							{
								holder.distance.setText("");
							}

						} catch (Exception e) {
							GlobalData.printError(e);
							holder.distance.setText("");
						}


						holder.name.setText(String.valueOf(model.getHos_name()));
						// Capitalize each word of the address
						stringBuffer = new StringBuffer();
						// Each run of ASCII letters, in any case, becomes one capitalised word,
						// while digits and punctuation pass through unchanged via
						// appendReplacement and appendTail. For example, "12 JALAN ampang" becomes
						// "12 Jalan Ampang".
						matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(model.getHos_address3());
						while (matcher.find()){
							matcher.appendReplacement(stringBuffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
						}
						holder.address.setText(matcher.appendTail(stringBuffer).toString());

						convertView.setTag(holder);
						int flag = 0;
						try {
							// A value of 1 shows the circle marker. Any other number, or text that
							// fails to parse, leaves flag at 0 and hides it; INVISIBLE keeps the
							// marker's space in the layout.
							flag = Integer.parseInt(model.getHos_phone2());
						} catch (Exception e) {
						}
						if (flag == 1) {
							holder.buttonCircle.setVisibility(View.VISIBLE);
						} else {
							holder.buttonCircle.setVisibility(View.INVISIBLE);
						}

						// The listener is set again on every bind, replacing the one from the
						// row's earlier use. This way a recycled row opens the item at its current
						// childPosition.
						holder.linearLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								GlobalData.printMessage("Position:" + v.getId());
								// The selection goes into GlobalData before the next screen
								// starts, because no extras are put on the intent.
								// hospitalData.get(childPosition) reads the list as it is at click time.
								GlobalData.selectedHospital = hospitalData.get(childPosition);
								GlobalData.setByHosFlag = docFlag;
								Intent i = new Intent(DoctorActivityInfo.this, ActivityHospitalInfo.class);
								startActivity(i);
							}
						});
					}
				}
				else if (groupPosition == 0 && GlobalData.hospital_flag == true && GlobalData.clinic_flag == false && hospitalArraylist.size() > 0) {

					if (hospitalData.size() > 0) {

						Hospital model = hospitalData.get(childPosition);

						try {
							distance = 0.0;
							if(model.getDistance()>0)
							{
								distance = (model.getDistance());
								distance= Double.valueOf(df2.format(distance));
								holder.distance.setText(distance+" km");
							}
							else
							{
								holder.distance.setText("");
							}

						} catch (Exception e) {
							GlobalData.printError(e);
							holder.distance.setText("");
						}


						holder.name.setText(String.valueOf(model.getHos_name()));
						// Capitalize each word of the address
						stringBuffer = new StringBuffer();
						matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(model.getHos_address3());
						while (matcher.find()){
							matcher.appendReplacement(stringBuffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
						}
						holder.address.setText(matcher.appendTail(stringBuffer).toString());

						convertView.setTag(holder);
						int flag = 0;
						try {
							flag = Integer.parseInt(model.getHos_phone2());
						} catch (Exception e) {
						}
						if (flag == 1) {
							holder.buttonCircle.setVisibility(View.VISIBLE);
						} else {
							holder.buttonCircle.setVisibility(View.INVISIBLE);
						}

						holder.linearLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								GlobalData.printMessage("Position:" + v.getId());
								GlobalData.selectedHospital = hospitalData.get(childPosition);
								GlobalData.setByHosFlag = docFlag;
								Intent i = new Intent(DoctorActivityInfo.this, ActivityHospitalInfo.class);
								startActivity(i);
							}
						});
					}
				}else if ( groupPosition == 1 && GlobalData.clinic_flag == false && GlobalData.hospital_flag == false ) {

					if (clinicData.size() > 0) {

						Clinic model = clinicData.get(childPosition);

						try {
							distance = 0.0;
							if(model.getDistance()>0)
							{
								distance = (model.getDistance());
								distance= Double.valueOf(df2.format(distance));
								holder.distance.setText(distance+" km");
							}
							else
							{
								holder.distance.setText("");
							}

						} catch (Exception e) {
							GlobalData.printError(e);
							holder.distance.setText("");
						}


						holder.name.setText(String.valueOf(model.getClinic_name()));

						// Capitalize each word of the address
						stringBuffer = new StringBuffer();
						matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(model.getClinic_address3());
						while (matcher.find()){
							matcher.appendReplacement(stringBuffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
						}
						holder.address.setText(matcher.appendTail(stringBuffer).toString());

						convertView.setTag(holder);
						int flag = 0;
						try {
							// Clinics read their marker from the preferred-flag field, while
							// hospitals use the phone2 field above.
							flag = Integer.parseInt(model.getClinic_preffered_flag());
						} catch (Exception e) {
						}
						if (flag == 1) {
							holder.buttonCircle.setVisibility(View.VISIBLE);
						} else {
							holder.buttonCircle.setVisibility(View.INVISIBLE);
						}

						holder.linearLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								GlobalData.printMessage("Position:" + v.getId());
								GlobalData.selectedClinic = clinicData.get(childPosition);
								GlobalData.setByClinicFlag = docFlag;
								Intent i = new Intent(DoctorActivityInfo.this, ActivityClinicInfo.class);
								startActivity(i);
							}
						});
					}
				  }
				else if ( groupPosition == 0 && GlobalData.clinic_flag == true && GlobalData.hospital_flag == false ) {

					if (clinicData.size() > 0) {

						Clinic model = clinicData.get(childPosition);

						try {
							distance = 0.0;
							if(model.getDistance()>0)
							{
								distance = (model.getDistance());
								distance= Double.valueOf(df2.format(distance));
								holder.distance.setText(distance+" km");
							}
							else
							{
								holder.distance.setText("");
							}

						} catch (Exception e) {
							GlobalData.printError(e);
							holder.distance.setText("");
						}


						holder.name.setText(String.valueOf(model.getClinic_name()));

						// Capitalize each word of the address
						stringBuffer = new StringBuffer();
						matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(model.getClinic_address3());
						while (matcher.find()){
							matcher.appendReplacement(stringBuffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
						}
						holder.address.setText(matcher.appendTail(stringBuffer).toString());

						convertView.setTag(holder);
						int flag = 0;
						try {
							flag = Integer.parseInt(model.getClinic_preffered_flag());
						} catch (Exception e) {
						}
						if (flag == 1) {
							holder.buttonCircle.setVisibility(View.VISIBLE);
						} else {
							holder.buttonCircle.setVisibility(View.INVISIBLE);
						}

						holder.linearLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								GlobalData.printMessage("Position:" + v.getId());
								GlobalData.selectedClinic = clinicData.get(childPosition);
								GlobalData.setByClinicFlag = docFlag;
								Intent i = new Intent(DoctorActivityInfo.this, ActivityClinicInfo.class);
								startActivity(i);
							}
						});
					}
				}
				else if (groupPosition == 0 && GlobalData.clinic_flag == false && GlobalData.hospital_flag == false && clinicArraylist.size() > 0 ) {

					if(clinicData.size() > 0) {

						Clinic model = clinicData.get(childPosition);
						try {
							distance = 0.0;
							if(model.getDistance()>0)
							{
								distance = (model.getDistance());
								distance= Double.valueOf(df2.format(distance));
								holder.distance.setText(distance+" km");
							}
							else
							{
								holder.distance.setText("");
							}

						} catch (Exception e) {
							GlobalData.printError(e);
							holder.distance.setText("");
						}

						holder.name.setText(String.valueOf(model.getClinic_name()));
						// Capitalize each word of the address
						stringBuffer = new StringBuffer();
						matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(model.getClinic_address3());
						while (matcher.find()){
							matcher.appendReplacement(stringBuffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
						}
						holder.address.setText(matcher.appendTail(stringBuffer).toString());

						convertView.setTag(holder);
						int flag = 0;
						try {
							flag = Integer.parseInt(model.getClinic_preffered_flag());
						} catch (Exception e) {
						}
						if (flag == 1) {
							holder.buttonCircle.setVisibility(View.VISIBLE);
						} else {
							holder.buttonCircle.setVisibility(View.INVISIBLE);
						}

						holder.linearLayout.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								GlobalData.printMessage("Position:" + v.getId());
								GlobalData.selectedClinic = clinicData.get(childPosition);
								GlobalData.setByClinicFlag = docFlag;
								Intent i = new Intent(DoctorActivityInfo.this, ActivityClinicInfo.class);
								startActivity(i);
							}
						});
					}
				}

			return convertView;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// Must use the same title test as getChild, or the list would ask for children that
			// getChild cannot return.
			if(_listDataHeader.get(groupPosition).equalsIgnoreCase("Hospital"))
			{
				return hospitalArraylist.size();
			}else {
				return clinicArraylist.size();
			}
		}

		@Override
		public Object getGroup(int groupPosition) {
			return this._listDataHeader.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			// Zero when prepareListData added no headers, in which case the list shows nothing.
			return this._listDataHeader.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,View convertView, ViewGroup parent) {
			// Reuses convertView when given, otherwise inflates the header layout, then sets the
			// bold title before choosing the icons.
			String headerTitle = (String) getGroup(groupPosition);
			LayoutInflater infalInflater = getLayoutInflater();
			if (convertView == null) {
				convertView = infalInflater.inflate(R.layout.activity_doc_main_list, null);
			}

			TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
			lblListHeader.setTypeface(null, Typeface.BOLD);
			lblListHeader.setText(headerTitle);

			// With one group, the icon follows whichever flag is set. When neither flag is set and
			// there is one group, no branch matches and the images are not set here.
			if (_listDataHeader.size()<2 && GlobalData.hospital_flag==true ) {

				if(!isExpanded){
					ImageView icon=(ImageView)convertView.findViewById(R.id.imageView1);
					ImageView arrow=(ImageView)convertView.findViewById(R.id.imageView2);
					icon.setImageResource(mThumbIds[0]);
					arrow.setImageResource(mThumbIdplus[0]);
				}else {
					ImageView icon=(ImageView)convertView.findViewById(R.id.imageView1);
					ImageView arrow=(ImageView)convertView.findViewById(R.id.imageView2);
					icon.setImageResource(mThumbIdsselector[0]);
					arrow.setImageResource(mThumbIdminus[0]);
				}

			} else if (_listDataHeader.size()<2  && GlobalData.clinic_flag==true) {

				if(!isExpanded){
					ImageView icon=(ImageView)convertView.findViewById(R.id.imageView1);
					ImageView arrow=(ImageView)convertView.findViewById(R.id.imageView2);
					icon.setImageResource(mThumbIds[1]);
					arrow.setImageResource(mThumbIdplus[0]);
				}else {
					ImageView icon=(ImageView)convertView.findViewById(R.id.imageView1);
					ImageView arrow=(ImageView)convertView.findViewById(R.id.imageView2);
					icon.setImageResource(mThumbIdsselector[1]);
					arrow.setImageResource(mThumbIdminus[0]);
				}

			} else if(_listDataHeader.size()>=2  && GlobalData.clinic_flag==false && GlobalData.hospital_flag==false) {

				// The icon is indexed by groupPosition, which works only because two groups are
				// always ordered Hospital then Clinic. An expanded group swaps the right arrow for
				// the down arrow.
				if(!isExpanded){
					ImageView icon=(ImageView)convertView.findViewById(R.id.imageView1);
					ImageView arrow=(ImageView)convertView.findViewById(R.id.imageView2);
					icon.setImageResource(mThumbIds[groupPosition]);
					arrow.setImageResource(mThumbIdplus[groupPosition]);
				}else {
					ImageView icon=(ImageView)convertView.findViewById(R.id.imageView1);
					ImageView arrow=(ImageView)convertView.findViewById(R.id.imageView2);
					icon.setImageResource(mThumbIdsselector[groupPosition]);
					arrow.setImageResource(mThumbIdminus[groupPosition]);
				}
			}
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			// Ids are plain positions, which change whenever the header list changes, so they are
			// reported as unstable.
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

	}

}
