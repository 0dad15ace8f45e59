/*
 * Shows the details of the branch held in GlobalData.selectedBranch and offers actions on it:
 * directions through Google Maps or Waze, a phone call, a calendar entry and a feedback screen.
 * onCreate finds the tab and info views and reads two preferences. initialiseAlldata then copies
 * the branch, highlights the info tab and fills the text views, and setlayoutInfoTab attaches
 * every click listener. Both calendar triggers open a DatePickerDialog whose onDateSet callback
 * hands the date to setEvent.
 */
package com.app.prubsn.branch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.bean.Branch;
import com.app.prubsn.searchHospitals.SubmitFeedBack;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity is itself the date-set listener, so either calendar trigger ends in onDateSet; the
 * generic onClick and onDateChanged hooks start no action.
 */
@SuppressLint("DefaultLocale")
public class ActivityBranchInfo extends Activity implements View.OnClickListener,
		DatePicker.OnDateChangedListener, DatePickerDialog.OnDateSetListener{

	TextView textViewName,textViewPhone,textViewAddress,textViewFax,textViewTime;

	Button btnCall,btnCalendar,btnFeedback;

	LinearLayout layoutMap,layoutCall,layoutCalender,layoutSubmitFeedback;
	LinearLayout layoutInfo;
	LinearLayout layoutInfoTab;

	ImageView layoutInfoTabIMG;	
	/**
	 * Set in initialiseAlldata; the map, Waze, feedback and calendar handlers read it, while
	 * navigateToGoogleMap reads GlobalData.selectedBranch directly.
	 */
	Branch branch;

	LinearLayout layoutPrefer;

	boolean alwaysMap, alwaysWaze;


	SharedPreferences pref;

	/**
	 * Set to true when the Google Maps or Waze icon in the map dialog is tapped; nothing in this
	 * class resets them.
	 */
	boolean mapdoubleClick = false, wazedoubleClick= false;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_branch_info);
		GlobalData.activities.add(this);

		//Tab Layout
		layoutInfoTab      = (LinearLayout)findViewById(R.id.layoutInfoTab);
		layoutInfoTabIMG   = (ImageView)findViewById(R.id.layoutInfoTabIMG);


		//info Layout
		layoutInfo  	   = (LinearLayout)findViewById(R.id.layoutInfo);

		layoutPrefer = (LinearLayout)findViewById(R.id.layoutPrefer);

		pref = PreferenceManager.getDefaultSharedPreferences(this);
		alwaysMap = pref.getBoolean("alwaysMap", false);
		alwaysWaze = pref.getBoolean("alwaysWaze", false);


		// Runs last because showLayout and initialiseInfodata use the tab, info and
		// preferred-branch views found above; calling it earlier would reach null views.
		initialiseAlldata();
	}

	void initialiseAlldata(){

		try{	
			branch = GlobalData.selectedBranch;
			// 1 is the only value showLayout acts on, showing the info panel and painting its tab
			// red.
			showLayout(1); //ONLY FOR INFO LAYOUT DATA

			initialiseInfodata();
		}catch(Exception e){ GlobalData.printError(e); }
	}

	@SuppressLint("DefaultLocale")
	void initialiseInfodata(){
		try{

			//Components
			layoutMap = (LinearLayout)findViewById(R.id.layoutMap);
			layoutCall = (LinearLayout)findViewById(R.id.layoutCall);
			layoutCalender = (LinearLayout)findViewById(R.id.layoutCalender);
			layoutSubmitFeedback	= (LinearLayout)findViewById(R.id.layoutFeedback);


			textViewName = (TextView)findViewById(R.id.textViewHospName);
			textViewPhone = (TextView)findViewById(R.id.TextViewPhone);
			textViewAddress = (TextView)findViewById(R.id.TextViewAddr);
			textViewFax = (TextView)findViewById(R.id.TextViewFax);
			textViewTime = (TextView)findViewById(R.id.TextViewTime);


			btnCall = (Button)findViewById(R.id.btnCall);
			btnCalendar = (Button)findViewById(R.id.btnCalendar);
			btnFeedback = (Button)findViewById(R.id.btnEmail);

			// Hidden first; setlayoutInfoTab shows it again only when the branch's preferred flag
			// parses to a positive number.
			layoutPrefer.setVisibility(View.GONE);

			Log.d("ActivityBranch","Value of branch Name"+branch.getBranch_name());
			textViewName.setText(branch.getBranch_name());
			textViewPhone.setText(branch.getBranch_phone1());
			String addressStr = branch.getBranch_address1() + " " +branch.getBranch_address2() + " " + branch.getBranch_address3();
			StringBuffer result = new StringBuffer();
			// Each run of letters becomes title case, so MAIN STREET becomes Main Street and NO.12
			// becomes No.12, while digits, spaces and punctuation pass through unchanged.
			Matcher m = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(addressStr);
			while(m.find()) {
				m.appendReplacement(result, m.group(1).toUpperCase() + m.group(2).toLowerCase());
			}
			// appendTail adds whatever follows the last letter run, such as a trailing number.
			addressStr = m.appendTail(result).toString();
			textViewAddress.setText(addressStr);

			textViewFax.setText(branch.getBranch_faxno());
			textViewTime.setText(""+branch.getBranch_operationhours());

			setlayoutInfoTab();

		}catch(Exception e){ GlobalData.printError(e); }
	}



	void setlayoutInfoTab(){
		try{
			int pref;
			// A null or non-numeric flag throws here, is logged and counts as 0; a flag of 2 shows
			// the preferred layout, while 0 or -1 keeps it hidden.
			try{ pref = Integer.parseInt(branch.getBranch_pref_flag()); }catch(Exception e){ GlobalData.printError(e); pref = 0;}
			if(pref>0){ layoutPrefer.setVisibility(View.VISIBLE); }

			//Map
			layoutMap.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// Without a network, a toast with GlobalData.noConnection appears instead of
					// the dialog.
					if(!GlobalData.isNetworkAvailable(ActivityBranchInfo.this)){ Toast.makeText(ActivityBranchInfo.this, GlobalData.noConnection, Toast.LENGTH_LONG).show(); return;}

					// A new dialog is built on each tap, so its four listeners close over this
					// instance and each one dismisses it.
					final Dialog dialog = new Dialog(ActivityBranchInfo.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.map_alert_dialog);

					LinearLayout mapLayout = (LinearLayout) dialog.findViewById(R.id.mapLayout);
					LinearLayout wazeLayout = (LinearLayout) dialog.findViewById(R.id.wazeLayout);
					ImageView googleMapIcon = (ImageView) dialog.findViewById(R.id.googleMapIcon);
					ImageView wazeIcon = (ImageView) dialog.findViewById(R.id.wazeIcon);
					Button btnAlways = (Button) dialog.findViewById(R.id.btnAlways);
					Button btnJustOne = (Button) dialog.findViewById(R.id.btnJustOne);

					if(!GlobalData.waze){ boolean alwaysWaze = GlobalData.alwaysWaze;}

					googleMapIcon.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							GlobalData.waze = false;
							GlobalData.Map = true;
							mapdoubleClick=true;
							navigateToGoogleMap("Branch");
							dialog.dismiss();
						}
					});

					wazeIcon.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							GlobalData.Map = false;
							GlobalData.waze = true;
							wazedoubleClick=true;
							dialog.dismiss();
							try{
								// If no installed app handles the Waze URI,
								// ActivityNotFoundException leads to the Waze store page instead.
								String url = "waze://?ll="+branch.getBranch_lat()+","+branch.getBranch_long()+"&navigate=yes";
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
								startActivity(intent);
							}catch(ActivityNotFoundException e){
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));
								startActivity(intent);
							}
						}
					});

					// Opens Google Maps directions and then sets the same flags as the map icon;
					// any exception is swallowed.
					btnAlways.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							try{
								navigateToGoogleMap("Branch");
								GlobalData.waze = false;
								GlobalData.Map = true;
							}catch(Exception e){}

						}
					});

					// Opens Waze like the Waze icon, with the same store fallback, but leaves the
					// GlobalData flags and wazedoubleClick untouched.
					btnJustOne.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
							try{
								String url = "waze://?ll="+branch.getBranch_lat()+","+branch.getBranch_long()+"&navigate=yes";
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
								startActivity(intent);
							}catch(ActivityNotFoundException e){
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));
								startActivity(intent);
							}
						}
					});


					dialog.show();
				}
			});

			//calendar
			layoutCalender.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try{

						// The picker opens on today's date; Calendar.MONTH is zero-based, which is
						// why only the logged text adds 1.
						Calendar c = Calendar.getInstance();
						GregorianCalendar calendar = new GregorianCalendar();
						Date date = new Date(calendar.getTimeInMillis());
						GlobalData.printMessage("Date:" + calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH));

						// Below API 14 the tap does nothing, since setEvent uses CalendarContract,
						// which that level introduced.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) { return; }
						new DatePickerDialog(ActivityBranchInfo.this, ActivityBranchInfo.this, 
								calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 
								calendar.get(Calendar.DAY_OF_MONTH)).show();
					}catch(Exception e){ GlobalData.printError(e); }	
				}
			});

			//Feedback
			layoutSubmitFeedback.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					// SubmitFeedBack receives the branch name, id and the type branch through
					// these extras.
					Intent intent = new Intent(ActivityBranchInfo.this, SubmitFeedBack.class);
					intent.putExtra("name", branch.getBranch_name());
					intent.putExtra("id", branch.getBranch_id());
					intent.putExtra("type", "branch");
					startActivity(intent);
				}
			});

			//Call
			layoutCall.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try{
						// The number comes from the text view filled in initialiseInfodata; if it
						// is empty, no dialog appears.
						final String number = textViewPhone.getText().toString();
						if(number.length()<=0){ return; }

						// setCancelable(false) means only the two buttons close the dialog.
						AlertDialog.Builder builder = new AlertDialog.Builder(ActivityBranchInfo.this);
						builder.setTitle("Call");
						builder.setMessage(""+textViewPhone.getText())
						.setCancelable(false)
						.setPositiveButton("Call", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								String url = "tel:"+number;
								// ACTION_CALL places the call directly instead of opening the
								// dialer, which requires the CALL_PHONE permission.
								Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
								startActivity(intent);

								dialog.cancel();
							}
						})
						.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								dialog.cancel();
							}
						});
						AlertDialog alert = builder.create();
						alert.show();


					}catch(Exception e){ GlobalData.printError(e); }
				}
			});



			//OnClick Events
			btnCall.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try{
						// Same flow as the call layout: read the shown number, stop if empty,
						// confirm, then call.
						final String number = textViewPhone.getText().toString();
						if(number.length()<=0){ return; }

						AlertDialog.Builder builder = new AlertDialog.Builder(ActivityBranchInfo.this);
						builder.setTitle("Call");
						builder.setMessage(""+textViewPhone.getText())
								.setCancelable(false)
								.setPositiveButton("Call", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										String url = "tel:"+number;
										Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse(url));
										startActivity(intent);

										dialog.cancel();
									}
								})
								.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int id) {
										dialog.cancel();
									}
								});
						AlertDialog alert = builder.create();
						alert.show();
					}catch(Exception e){ GlobalData.printError(e); }
				}
			});

			btnCalendar.setOnClickListener(new OnClickListener() {

				@SuppressLint("DefaultLocale")
				@Override
				public void onClick(View arg0) {
					try{
						//getting current date and time
						Calendar c = Calendar.getInstance();
						GregorianCalendar calendar = new GregorianCalendar();
						Date date = new Date(calendar.getTimeInMillis());
						GlobalData.printMessage("Date:" + calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH));

						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) { return; }
						new DatePickerDialog(ActivityBranchInfo.this, ActivityBranchInfo.this, 
								calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 
								calendar.get(Calendar.DAY_OF_MONTH)).show();
					}catch(Exception e){ GlobalData.printError(e); }
				}
			});



			btnFeedback.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(ActivityBranchInfo.this, SubmitFeedBack.class);
					intent.putExtra("name", branch.getBranch_name());
					intent.putExtra("id", branch.getBranch_id());
					intent.putExtra("type", "branch");
					startActivity(intent);
				}
			});



		}catch(Exception e){ GlobalData.printError(e); }
	}


	/**
	 * Required by View.OnClickListener; all clicks go to the anonymous listeners set in
	 * setlayoutInfoTab.
	 */
	@Override
	public void onClick(View arg0) {

	}


	/**
	 * Resets the tab to grey first, then only for tab 1 shows the info panel and paints the tab
	 * red; any other value leaves it grey.
	 */
	@SuppressLint("NewApi")
	public void showLayout(int tab){


		//ICONS
		layoutInfoTabIMG.setImageDrawable(getResources().getDrawable(R.drawable.infored));

		//Tabs
		layoutInfoTab.setBackgroundColor(Color.rgb(50, 51, 50));



		//Layout 1
		if(tab == 1){
			layoutInfo.setVisibility(View.VISIBLE);

			//ICONS
			layoutInfoTabIMG.setImageDrawable(getResources().getDrawable(R.drawable.infored));

			//Tabs
			layoutInfoTab.setBackgroundColor(Color.rgb(204, 51, 51));
		}

	}



	/**
	 * The new GregorianCalendar starts at now and set changes only the date fields, so the event
	 * keeps the current time of day. It starts one hour (3600000 ms) later and lasts one hour:
	 * picked at 10:15, it runs 11:15 to 12:15. The calendar app completes the entry.
	 */
	@SuppressLint({ "InlinedApi", "NewApi" })
	void setEvent(int year, int month, int day){
		try{

			Calendar c = Calendar.getInstance();
			GregorianCalendar calendar = new GregorianCalendar();
			calendar.set(year, month, day);
			long startTime = calendar.getTimeInMillis()+3600000;
			long endTime = calendar.getTimeInMillis()+3600000*2;

			startActivity(
					new Intent(Intent.ACTION_INSERT)
					.setData(CalendarContract.Events.CONTENT_URI)
					.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
					.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
					.putExtra(CalendarContract.Events.TITLE, branch.getBranch_name())
					);
		}catch(Exception e){ GlobalData.printError(e); }
	}



	@Override
	public void onDateChanged(DatePicker picker, int year, int month, int day) {
		GlobalData.printMessage(""+year+day);
	}


	@Override
	public void onDateSet(DatePicker picker, int year, int month, int day) {
		GlobalData.printMessage(day +" / " +month+" / "+year);
		// month arrives zero-based from the picker and is passed on unchanged, the same convention
		// Calendar.set uses.
		setEvent(year, month, day);

	}


	/**
	 * type chooses the coordinates, ignoring case: Branch uses the selected branch, Hospital the
	 * selected hospital, and any other value the selected clinic. The point becomes the
	 * destination of a Google Maps directions URL with api=1, opened with ACTION_VIEW.
	 */
	public void navigateToGoogleMap(String type) {
		try {

			double latitude,longitude;
			if(type.equalsIgnoreCase("Branch")){
				latitude = GlobalData.selectedBranch.getBranch_lat();
				longitude = GlobalData.selectedBranch.getBranch_long();

			}else if(type.equalsIgnoreCase("Hospital")){
				latitude =  GlobalData.selectedHospital.getHos_lat();
				longitude =  GlobalData.selectedHospital.getHos_long();

			}else{
			latitude =  GlobalData.selectedClinic.getClinic_lat();
			longitude =  GlobalData.selectedClinic.getClinic_long();

		}


			Uri.Builder builder = new Uri.Builder().scheme("https")
					.authority("www.google.com").appendPath("maps").appendPath("dir")
					.appendPath("")

					.appendQueryParameter("api", "1")
					.appendQueryParameter("destination", latitude + "," + longitude);
			Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
			startActivity(intent);
		} catch (Exception e) {
			Log.d("", e.getMessage());
		}
	}


}
