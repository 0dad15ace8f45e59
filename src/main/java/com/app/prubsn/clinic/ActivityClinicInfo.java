/*
 * Shows the details of the clinic held in GlobalData.selectedClinic across three tabs: contact
 * info, specialities and doctors. onCreate binds the tab views and reads two preference flags,
 * then initialiseAlldata copies the selected clinic into the clinic field, selects the info tab
 * and fills each tab, loading specialities and doctors from DataBaseHandler by clinic id. The info
 * tab's handlers pass the user to other apps through intents: Google Maps or Waze navigation, a
 * confirmed phone call, a calendar insert, the website, and the SubmitFeedBack screen. The
 * calendar path goes through a DatePickerDialog whose onDateSet callback on this activity hands
 * the picked date to setEvent. Several handlers read and write shared flags on GlobalData.
 */
package com.app.prubsn.clinic;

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
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.bean.Clinic;
import com.app.prubsn.bean.Doctor;
import com.app.prubsn.doctor.SearchDoctorAdapter;
import com.app.prubsn.searchHospitals.SpecialityAdapter;
import com.app.prubsn.searchHospitals.SubmitFeedBack;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity is its own listener, so tab clicks arrive in onClick and the date picked from
 * either calendar control arrives in onDateSet.
 */
@SuppressLint("DefaultLocale")
public class ActivityClinicInfo extends Activity implements View.OnClickListener,DatePicker.OnDateChangedListener,DatePickerDialog.OnDateSetListener{
	
	/**
	 * Clickable tab headers; showLayout recolours them and onClick matches a click to one of them
	 * by view id.
	 */
	LinearLayout layoutInfoTab, layoutSpecilityTab,layoutDoctorTab;
	/**
	 * Content panels, one per tab; showLayout keeps at most one visible.
	 */
	LinearLayout layoutInfo, layoutSpecility,layoutDoctor;
	/**
	 * Tab icons that showLayout swaps between the grey and red drawables.
	 */
	ImageView layoutInfoTabIMG, layoutSpecilityTabIMG,layoutDoctorTabIMG;
	/**
	 * Set from GlobalData.selectedClinic in initialiseAlldata; the info handlers and both database
	 * queries read it, so it must be set before they run.
	 */
	Clinic clinic;
	TextView textViewName;
	TextView textViewPhone;
	TextView textViewAddress;
	TextView textViewFax;
	TextView textViewWebsite;
	TextView textViewTime;
	WebView webViewRoom;
	// ----------------
	// layoutInfo
	// ----------------
	Button btnCall;
	Button btnCalendar;
	Button btnFeedback;
	LinearLayout layoutMap; 
	LinearLayout layoutCall;
	LinearLayout layoutPrefer;
	LinearLayout layoutCalender; 
	LinearLayout layoutSubmitFeedback;
	ListView docListView;
	ListView roomListView;
	ListView specialityListView;
	/**
	 * Holds the raw address3 value; the capitalised form is only shown on screen.
	 */
	String address = "";
	
	SharedPreferences pref;
	/**
	 * Read from the default shared preferences in onCreate, false when the key is absent.
	 */
	boolean alwaysMap, alwaysWaze;

	/**
	 * wazedoubleClick is set to true when the Waze icon in the map dialog is used.
	 */
	boolean mapdoubleClick = false, wazedoubleClick = false;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Remove title bar
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_clinic_info);
		// Registers this instance in the shared GlobalData.activities list.
		GlobalData.activities.add(this);
		
		//----------------- 
		//Layout
		//-----------------
		layoutInfoTab = (LinearLayout) findViewById(R.id.layoutInfoTab);
		layoutSpecilityTab = (LinearLayout) findViewById(R.id.layoutSpecialityTab);
		layoutDoctorTab = (LinearLayout) findViewById(R.id.layoutDocTab);
		
		layoutInfoTabIMG = (ImageView) findViewById(R.id.layoutInfoTabIMG);
		layoutSpecilityTabIMG = (ImageView)findViewById(R.id.layoutSpecialityTabIMG);
		layoutDoctorTabIMG = (ImageView)findViewById(R.id.layoutDocTabIMG);
		
		layoutInfo = (LinearLayout) findViewById(R.id.layoutInfo);
		layoutSpecility = (LinearLayout) findViewById(R.id.layoutSpeciality);
		layoutDoctor = (LinearLayout) findViewById(R.id.layoutDoc);
		layoutPrefer = (LinearLayout) findViewById(R.id.layoutPrefer);
		roomListView = (ListView)findViewById(R.id.listViewRoom);
		
		// Tab clicks go to this activity's onClick, which compares view ids.
		layoutInfoTab.setOnClickListener(this);
		layoutSpecilityTab.setOnClickListener(this);
		layoutDoctorTab.setOnClickListener(this);
		
		// The panels also get this listener, but their ids match no tab, so onClick ignores them.
		layoutInfo.setOnClickListener(this);
		layoutSpecility.setOnClickListener(this);
		layoutDoctor.setOnClickListener(this);
		
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		alwaysMap = pref.getBoolean("alwaysMap", false);
		alwaysWaze = pref.getBoolean("alwaysWaze", false);
		// Runs last because it relies on every view found above.
		initialiseAlldata();
	}
	
	void initialiseAlldata(){
		try {
			// The flag is cleared as soon as it is read, so the doctor tab is hidden for this one
			// opening only; INVISIBLE keeps the tab's space in the header row.
			if(GlobalData.setByClinicFlag ){
				GlobalData.setByClinicFlag=false;
				layoutDoctorTab.setVisibility(View.INVISIBLE);
			}
			clinic = GlobalData.selectedClinic;
			// Any exception in these steps is caught once here, so a failure in one step skips the
			// steps after it.
			showLayout(1);
			initialiseInfodata();
			setSpecilityTab();
			setlayoutDoctorTab();

		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	void initialiseInfodata() {
		try {
			// These lookups must happen before setlayoutInfoTab, which dereferences every one of
			// them.
			layoutMap = (LinearLayout) findViewById(R.id.layoutMap);
			layoutCall = (LinearLayout) findViewById(R.id.layoutCall);
			layoutCalender = (LinearLayout) findViewById(R.id.layoutCalender);
			layoutSubmitFeedback=(LinearLayout) findViewById(R.id.layoutFeedback);
			textViewName = (TextView)findViewById(R.id.textViewHospName);
			textViewPhone = (TextView)findViewById(R.id.TextViewPhone);
			textViewAddress = (TextView)findViewById(R.id.TextViewAddr);
			textViewFax = (TextView)findViewById(R.id.TextViewFax);
			textViewTime = (TextView)findViewById(R.id.TextViewTime);
			textViewWebsite = (TextView)findViewById(R.id.textViewWebSite);
			btnCall = (Button) findViewById(R.id.btnCall);
			btnCalendar = (Button) findViewById(R.id.btnCalendar);
			btnFeedback = (Button) findViewById(R.id.btnEmail);
			// Clearing first means fields that setlayoutInfoTab does not reach after an exception
			// stay empty.
			textViewName.setText("");
			textViewPhone.setText("");
			textViewAddress.setText("");
			textViewFax.setText("");
			textViewWebsite.setText("");
			
			setlayoutInfoTab();

		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	@SuppressLint({ "DefaultLocale", "DefaultLocale" })
	void setlayoutInfoTab() {
		try {
			// The preferred badge starts hidden and is shown below only when the preferred flag
			// parses to a positive number.
			layoutPrefer.setVisibility(View.GONE);
			textViewName.setText(clinic.getClinic_name());
			textViewPhone.setText(clinic.getClinic_phone1());
			address = clinic.getClinic_address3();
			// Capitalise the first letter of each word in the address
			StringBuffer s = new StringBuffer();
			// Each run of letters gets an upper-case first letter and lower-case rest; digits and
			// punctuation are copied unchanged by appendTail, e.g. "12 JALAN AMPANG, kuala"
			// becomes "12 Jalan Ampang, Kuala".
			Matcher m = Pattern.compile("([a-z])([a-z]*)",
					Pattern.CASE_INSENSITIVE).matcher(address);
			while (m.find())
				m.appendReplacement(s, m.group(1).toUpperCase()
						+ m.group(2).toLowerCase());
			textViewAddress.setText(m.appendTail(s).toString());
			textViewFax.setText(clinic.getClinic_faxno());
			if(clinic.getOpenning_hours() == "-")
				textViewTime.setText("-" + clinic.getOpenning_hours());
			else
				textViewTime.setText(""+ clinic.getOpenning_hours());
			// A website other than "-" is shown blue and underlined; otherwise "-" is shown with
			// new layout params giving a 15-pixel top margin.
			if(clinic.getClinic_website()!=null && clinic.getClinic_website().equals("-")== false){
				textViewWebsite.setTextColor(Color.BLUE);
				textViewWebsite.append(Html.fromHtml("<font color='#0d3eff' size='13'></font>"));
				// setText replaces the text appended on the line above.
				textViewWebsite.setText(Html.fromHtml("<u>" +clinic.getClinic_website() +"</u>"));
			}
			else{
				textViewWebsite.setText("-");
				LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				linearParams.setMargins(0, 15, 0, 0);
				textViewWebsite.setLayoutParams(linearParams);
			}
			
			// A null or non-numeric flag makes parseInt throw, which is caught and leaves flag at
			// 0, so the badge stays hidden.
			int flag = 0;
			try {
				flag = Integer.parseInt(clinic.getClinic_preffered_flag());
			} catch (Exception e) {
				flag = 0;
				GlobalData.printError(e);
			}
			if (flag > 0) {
				layoutPrefer.setVisibility(View.VISIBLE);
			}
			
			layoutMap.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// Both navigation choices need a network connection, so without one only a
					// toast is shown and no dialog opens.
					if (!GlobalData.isNetworkAvailable(ActivityClinicInfo.this)) {
						Toast toast = Toast.makeText(ActivityClinicInfo.this,
								GlobalData.noConnection, Toast.LENGTH_LONG);
						toast.show();
						return;
					}

					// Custom dialog offering Google Maps or Waze; every choice dismisses it before
					// starting the other app.
					final Dialog dialog = new Dialog(ActivityClinicInfo.this);
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.map_alert_dialog);

					final LinearLayout mapLayout = (LinearLayout) dialog
							.findViewById(R.id.mapLayout);
					final LinearLayout wazeLayout = (LinearLayout) dialog
							.findViewById(R.id.wazeLayout);

					final ImageView googleMapIcon = (ImageView) dialog
							.findViewById(R.id.googleMapIcon);
					final ImageView wazeIcon = (ImageView) dialog
							.findViewById(R.id.wazeIcon);
					final Button btnAlways = (Button) dialog
							.findViewById(R.id.btnAlways);
					final Button btnJustOne = (Button) dialog
							.findViewById(R.id.btnJustOne);

					if (GlobalData.waze == true) {

					}
					if (GlobalData.alwaysWaze == true) {

					}

					googleMapIcon.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// "Clinic" falls to the else branch of navigateToGoogleMap, which
							// reads GlobalData.selectedClinic, the same object the clinic field
							// was copied from.
							navigateToGoogleMap("Clinic");
							GlobalData.waze = false;
							GlobalData.Map = true;
							dialog.dismiss();
						}

					});

					wazeIcon.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							GlobalData.Map = false;
							GlobalData.waze = true;
							wazedoubleClick = true;
							dialog.dismiss();
							try {
								// Waze deep link with the clinic's latitude and longitude and
								// navigate=yes; when no app can handle it, the Play Store listing
								// for Waze is opened instead.
								String url = "waze://?ll=" + clinic.getClinic_lat() + "," + clinic.getClinic_long() + "&navigate=yes";
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
								startActivity(intent);								
							} catch (ActivityNotFoundException ex) {
							    Intent intent =
							        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));
							    startActivity(intent);
							}
							
						}

					});

					// btnAlways opens Google Maps in the same way as the map icon.
					btnAlways.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();
							try {
								
								navigateToGoogleMap("Clinic");
								GlobalData.waze = false;
								GlobalData.Map = true;
							} catch (ActivityNotFoundException e) {
								
							}
						}
					});

					// btnJustOne opens Waze with the same link and Play Store fallback as the Waze
					// icon.
					btnJustOne.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							dialog.dismiss();
							try {
								String url = "waze://?ll=" + clinic.getClinic_lat() + "," + clinic.getClinic_long() + "&navigate=yes";
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
								startActivity(intent);								
							} catch (ActivityNotFoundException ex) {
							    Intent intent =
							        new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));
							    startActivity(intent);
							}
						}
					});
					dialog.show();

				}

			});

			layoutCall.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						// The number comes from the displayed text that setlayoutInfoTab filled
						// from clinic_phone1; when it is empty no dialog appears.
						final String number = textViewPhone.getText().toString();
						if (number.length() <= 0) {
							return;
						} else {
							final AlertDialog.Builder builder = new AlertDialog.Builder(
									ActivityClinicInfo.this);
							builder.setTitle("Call");
							builder.setMessage("" + textViewPhone.getText())
									.setCancelable(false)
									.setPositiveButton("Call",
											new DialogInterface.OnClickListener() {
												public void onClick(final DialogInterface dialog,
														final int id) {
													// ACTION_CALL places the call directly and needs the
													// CALL_PHONE permission, which is why the user
													// confirms in this dialog first.
													final String url = "tel:" + number;
													final Intent intent = new Intent(
															Intent.ACTION_CALL, Uri.parse(url));
													startActivity(intent);
													dialog.cancel();
												}
											})
									.setNegativeButton("Cancel",
											new DialogInterface.OnClickListener() {
												public void onClick(final DialogInterface dialog,
														final int id) {
													dialog.cancel();
												}
											});
							final AlertDialog alert = builder.create();
							alert.show();
						}
					} catch (final Exception e) {
						GlobalData.printError(e);
					}
				}
			});

			layoutCalender.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try {
						// The picker opens on today's date; Calendar.MONTH is zero-based, and the
						// +1 affects only the log line, since DatePickerDialog also takes a
						// zero-based month.
						Calendar c = Calendar.getInstance();
						GregorianCalendar cal = new GregorianCalendar();

						Date d = new Date(cal.getTimeInMillis());
						// Must get the int values & +1
						GlobalData.printMessage("Date:" + cal.get(Calendar.YEAR)
								+ "-" + (cal.get(Calendar.MONTH) + 1) + "-"
								+ cal.get(Calendar.DAY_OF_MONTH));

						// Below API 14 no picker is shown, because the CalendarContract insert in
						// setEvent needs that level.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
							return;

						// This activity is passed as the listener, so the chosen date reaches
						// onDateSet and then setEvent.
						DatePickerDialog DateDailog = new DatePickerDialog(
								ActivityClinicInfo.this, ActivityClinicInfo.this,
								cal.get(Calendar.YEAR), (cal.get(Calendar.MONTH)),
								cal.get(Calendar.DAY_OF_MONTH));
						DateDailog.show();

					}
					catch (Exception e) {
						GlobalData.printError(e);
					}

				}

			});
			
			
			textViewWebsite.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try {
						Log.d("Web site","011548");
						// A null website throws here and is caught below, so nothing opens.
						String strURL =clinic.getClinic_website();
                       if(strURL.startsWith("https://") ==false && strURL.startsWith("http://") ==false)
                       {
                    	   Log.d("Web site","01&\t158");
                    	   strURL = "https://"+strURL;
                    	   
                       }
						if(strURL.length() > 0){
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(strURL));
						startActivity(intent);
						Log.d("Web site","0115*8");
						}
					} 
					catch (Exception e) {
						GlobalData.printError(e);
					}
				}
			});
			
			
			
			// Opens SubmitFeedBack with the clinic's name, id and the type "clinic" as extras.
			layoutSubmitFeedback.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					

					Intent i = new Intent(ActivityClinicInfo.this, SubmitFeedBack.class);
					i.putExtra("name",clinic.getClinic_name());
					i.putExtra("id",clinic.getClinic_id());
					i.putExtra("type","clinic");
					startActivity(i);
				}
			});
			
			
			
			//------------------------
			btnCall.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					try {
						final String number = textViewPhone.getText().toString();
						if (number.length() <= 0) {
							return;
						} else {
							final AlertDialog.Builder builder = new AlertDialog.Builder(
									ActivityClinicInfo.this);
							builder.setTitle("Call");
							builder.setMessage("" + textViewPhone.getText())
									.setCancelable(false)
									.setPositiveButton("Call",
											new DialogInterface.OnClickListener() {
												public void onClick(final DialogInterface dialog,
														final int id) {
													final String url = "tel:" + number;
													final Intent intent = new Intent(
															Intent.ACTION_CALL, Uri.parse(url));
													startActivity(intent);
													dialog.cancel();
												}
											})
									.setNegativeButton("Cancel",
											new DialogInterface.OnClickListener() {
												public void onClick(final DialogInterface dialog,
														final int id) {
													dialog.cancel();
												}
											});
							final AlertDialog alert = builder.create();
							alert.show();
						}
					} catch (final Exception e) {
						GlobalData.printError(e);
					}

				}

			});
			// Same date-picker flow as layoutCalender, bound to the calendar button.
			btnCalendar.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					try {
						Calendar c = Calendar.getInstance();
						GregorianCalendar cal = new GregorianCalendar();

						Date d = new Date(cal.getTimeInMillis());
						// Must get the int values & +1
						GlobalData.printMessage("Date:" + cal.get(Calendar.YEAR)
								+ "-" + (cal.get(Calendar.MONTH) + 1) + "-"
								+ cal.get(Calendar.DAY_OF_MONTH));

						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH)
							return;

						DatePickerDialog DateDailog = new DatePickerDialog(
								ActivityClinicInfo.this, ActivityClinicInfo.this,
								cal.get(Calendar.YEAR), (cal.get(Calendar.MONTH)),
								cal.get(Calendar.DAY_OF_MONTH));
						DateDailog.show();

					}
					catch (Exception e) {
						GlobalData.printError(e);
					}

				}

			});

			// Same feedback launch as layoutSubmitFeedback, bound to the feedback button.
			btnFeedback.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent i = new Intent(ActivityClinicInfo.this, SubmitFeedBack.class);
					i.putExtra("name",clinic.getClinic_name());
					i.putExtra("id",clinic.getClinic_id());
					i.putExtra("type","clinic");
					startActivity(i);
				}
			});

		}
		catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	
	
	/**
	 * Loads the clinic's specialities from the database into the speciality list; db.close sits in
	 * finally so the database is closed even when the query throws, and an empty result gives an
	 * empty array and an empty list.
	 */
	void setSpecilityTab() {

		List<Doctor> list = new LinkedList<Doctor>();
		specialityListView = (ListView) findViewById(R.id.listViewSpeciality);
	
		try {
			DataBaseHandler db = new DataBaseHandler(ActivityClinicInfo.this);
			try {
				db.open();
				list = db.getDoctorSpecialityFromClinic(clinic.getClinic_id());
				
				// The adapter takes an array, so the list is copied into one sized to match.
				Doctor specialities[] = new Doctor[list.size()];
				specialities = list.toArray(specialities);

				GlobalData.printMessage("Speciality List" + specialities.length);
				
				SpecialityAdapter adapter = new SpecialityAdapter(this,R.layout.adapter_search_arealocation, specialities);
			
				// Called on the class itself, so this setting is not tied to the adapter instance
				// built above.
				SpecialityAdapter.setClikable(true);
				adapter.setData(specialities);
				specialityListView.setAdapter(adapter);	
				// The list view is made non-clickable and non-focusable, and its click listener is
				// cleared.
				specialityListView.setClickable(false);
				specialityListView.setBackgroundColor(Color.WHITE);
				specialityListView.setOnClickListener(null);
				specialityListView.setFocusable(false);
				specialityListView.setFocusableInTouchMode(false);
				
			} catch (Exception e) {
				GlobalData.printError(e);
			} finally {
				db.close();
			}
		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}


	/**
	 * Loads the clinic's doctors into the doctor list the same way, closing the database in
	 * finally, and sets GlobalData.clinic_doc_flag, which onBackPressed clears.
	 */
	void setlayoutDoctorTab() {
		List<Doctor> list = new LinkedList<Doctor>();
		docListView = (ListView) findViewById(R.id.ListViewDoc);
		try {
			DataBaseHandler db = new DataBaseHandler(ActivityClinicInfo.this);
			try {
				db.open();
				list = db.getDoctorListFromClinic(clinic.getClinic_id());
				Doctor doctors[] = new Doctor[list.size()];
				doctors = list.toArray(doctors);
				GlobalData.printMessage("docListView List" + doctors.length);
				SearchDoctorAdapter adapter = new SearchDoctorAdapter( this,R.layout.adapter_search_doctors,doctors);
				// hosFlag is set on this adapter before its data is assigned.
				adapter.hosFlag = true;
				adapter.setData(doctors);
				docListView.setAdapter(adapter);
				GlobalData.clinic_doc_flag = true;

			} catch (Exception e) {
				GlobalData.printError(e);
			} finally {
				db.close();
			}
		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	
	@SuppressLint("NewApi")
	public void showLayout(int num) {
		layoutInfo.setVisibility(View.GONE);
		layoutSpecility.setVisibility(View.GONE);
		layoutDoctor.setVisibility(View.GONE);
		layoutInfoTabIMG.setImageDrawable(getResources().getDrawable(R.drawable.infogrey));
		layoutSpecilityTabIMG.setImageDrawable(getResources().getDrawable(R.drawable.specgrey));
		layoutDoctorTabIMG.setImageDrawable(getResources().getDrawable(R.drawable.docgrey));
		layoutInfoTab.setBackgroundColor(Color.rgb(50, 51, 50));
		layoutSpecilityTab.setBackgroundColor(Color.rgb(50, 51, 50));
		layoutDoctorTab.setBackgroundColor(Color.rgb(50, 51, 50));
		switch (num) {
		case 1:
			layoutInfo.setVisibility(View.VISIBLE);
			layoutInfoTabIMG.setImageDrawable(getResources().getDrawable(R.drawable.infored));
			layoutInfoTab.setBackgroundColor(Color.rgb(204, 51, 51));
			break;
		case 2:
			layoutSpecilityTabIMG.setImageDrawable(getResources().getDrawable(R.drawable.specred));
			layoutSpecility.setVisibility(View.VISIBLE);
			layoutSpecilityTab.setBackgroundColor(Color.rgb(204, 51, 51));
			break;
		case 4:
			layoutDoctorTabIMG.setImageDrawable(getResources().getDrawable(R.drawable.docred));
			layoutDoctor.setVisibility(View.VISIBLE);
			layoutDoctorTab.setBackgroundColor(Color.rgb(204, 51, 51));
			break;

		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// Each tab header has its own id, so at most one branch runs per click.
		if (layoutInfoTab.getId() == v.getId()){
			showLayout(1);
		}
	
		else if (layoutSpecilityTab.getId() == v.getId()){
			showLayout(2);
		}
		else if (layoutDoctorTab.getId() == v.getId()){
			showLayout(4);
		}
	
	}
	
	
	
	@SuppressLint({"InlinedApi","NewApi"})
	void setEvent(int pyear,int pmonth,int pday){
		try{
			Calendar c = Calendar.getInstance();
		    GregorianCalendar cal = new GregorianCalendar();
		          
		     cal.set(pyear, pmonth, pday);
		     
		     long startTime = cal.getTimeInMillis()+(1000 * 60 * 60);
		     long endTime   = cal.getTimeInMillis()+(1000 * 60 * 60*2);
        
		    // Opens the calendar app's new-event screen, pre-filled with the times and the clinic
		    // name as title; the event is saved only if the user saves it there.
		    Intent intent = new Intent(Intent.ACTION_INSERT)
		        .setData(CalendarContract.Events.CONTENT_URI)
		        .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
		        .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
		        .putExtra(CalendarContract.Events.TITLE, clinic.getClinic_name());
		    
		    startActivity(intent);

			
		}catch(Exception e){
			GlobalData.printError(e);
		}
	    
	    
	}

	


	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
		// Only logs; the event is created from onDateSet.
		GlobalData.printMessage("" + year + dayOfMonth);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
		GlobalData.printMessage(dayOfMonth + " / " + monthOfYear + " / "+ year);
		// Called when the user confirms the picker; passes the date to setEvent to create the
		// calendar event.
		setEvent(year, monthOfYear, dayOfMonth);
     }
	
	@Override
	public void onBackPressed() 
	{
		// Clears both doctor-list flags after the activity is finished so the next screen starts
		// with them false.
		super.onBackPressed();
		GlobalData.clinic_doc_flag = false;
		GlobalData.hospital_doc_flag = false;
	}
	
	
	/**
	 * type picks whose coordinates are used, compared case-insensitively; any value other than
	 * "Branch" or "Hospital", "Clinic" included, uses GlobalData.selectedClinic.
	 */
	public void navigateToGoogleMap(String type) {

		// Defaults stay at 0,0 only if a getter throws, in which case the catch skips the launch.
		double lat = 0;
		double lng = 0;

		try {
			if (type.equalsIgnoreCase("Branch")) {

				lat = GlobalData.selectedBranch.getBranch_lat();
				lng = GlobalData.selectedBranch.getBranch_long();

			} else if (type.equalsIgnoreCase("Hospital")) {

				lat = GlobalData.selectedHospital.getHos_lat();
				lng = GlobalData.selectedHospital.getHos_long();

			} else {

				lat = GlobalData.selectedClinic.getClinic_lat();
				lng = GlobalData.selectedClinic.getClinic_long();
			}

			// Builds a Google Maps directions URL with api=1 and destination as "lat,lng"; the
			// empty path segment gives the path a trailing slash after dir.
			Uri.Builder builder = new Uri.Builder()
					.scheme("https")
					.authority("www.google.com")
					.appendPath("maps")
					.appendPath("dir")
					.appendPath("")
					.appendQueryParameter("api", "1")
					.appendQueryParameter("destination", lat + "," + lng);
		
			Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
					builder.build());
			startActivity(intent);
		} catch (Exception e) {

			Log.d("", e.getMessage());
		}
	}
	
	void setRoom()	{
		
	}
			
}
