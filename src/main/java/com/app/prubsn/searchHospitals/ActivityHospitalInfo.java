/*
 * Shows the hospital held in GlobalData.selectedHospital on four switchable panes: contact info,
 * specialities, room notes and rates, and doctors. onCreate binds the tab strip and panes, then
 * initialiseAlldata copies the hospital into a field, selects the info pane and fills each pane
 * once, reading the lists from DataBaseHandler by the hospital id. On the info pane, taps hand off
 * to other apps through intents: the dialer, the calendar, the browser, a feedback screen and a
 * map chooser. A picked date comes back through onDateSet to setEvent. State is shared with other
 * screens through static GlobalData fields, which are set here and cleared on back press.
 */
package com.app.prubsn.searchHospitals;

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
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.CalendarContract;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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
import com.app.prubsn.bean.Doctor;
import com.app.prubsn.bean.Hospital;
import com.app.prubsn.bean.Room_Details;
import com.app.prubsn.doctor.SearchDoctorAdapter;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The activity is its own listener for tab clicks and for the date picker dialogs it opens. Tab
 * taps therefore arrive in onClick(View), and a chosen date arrives in onDateSet.
 */
public class ActivityHospitalInfo  extends Activity implements 
	View.OnClickListener,DatePicker.OnDateChangedListener,DatePickerDialog.OnDateSetListener{
	
	/**
	 * Right-hand content panes. showLayout hides all four and then shows at most one of them.
	 */
	LinearLayout layoutInfo;
	LinearLayout layoutSpecility;
	LinearLayout layoutRoom;
	LinearLayout layoutDoctor;
	/**
	 * Left-hand tab buttons. onClick tells them apart by comparing their view ids.
	 */
	LinearLayout layoutInfoTab;
	LinearLayout layoutSpecilityTab;
	LinearLayout layoutRoomTab;
	LinearLayout layoutDoctorTab;
	/**
	 * Tab icons. showLayout swaps each one between a grey drawable and a red drawable.
	 */
	ImageView layoutInfoTabIMG;
	ImageView layoutSpecilityTabIMG;
	ImageView layoutRoomTabIMG;
	ImageView layoutDoctorTabIMG;
	/**
	 * Default shared preferences. They are read at the end of onCreate, after every pane has been
	 * filled.
	 */
	SharedPreferences pref;
	LinearLayout layoutCalender;
	/**
	 * The map chooser dialog is rebuilt on every tap of layoutMap and stored here. Its inner
	 * listeners dismiss whichever dialog this field holds at that moment.
	 */
	Dialog dialog;
	boolean alwaysMap;
	boolean alwaysWaze;
	
	//layout info
	LinearLayout layoutMap;
	LinearLayout layoutCall;
	LinearLayout ll_daysurgery;
	TextView textViewName;
	TextView textViewPhone;
	TextView textViewAddress;
	TextView textViewWebsite;
	TextView textViewTime;
	TextView textViewFax;
	WebView webViewRoom;
	/**
	 * Copied from GlobalData.selectedHospital in initialiseAlldata. Every pane setup method and
	 * every click listener reads this field, so it must be set before any of them run.
	 */
	Hospital hospital;
	ListView roomListView;
	ListView specialityListView;
	ListView docListView;
	Button btnCall;
	Button btnCalendar;
	Button btnFeedback;
	
	/**
	 * Hidden by default. It is shown only when the hospital's second phone field parses to a
	 * positive integer.
	 */
	LinearLayout layoutPrefer;
	LinearLayout layoutSubmitFeedback;

	boolean  mapdoubleClick=false;
	boolean  wazedoubleClick=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView. Once content has been added, the
		// window rejects the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		//setting screen layout
		setContentView(R.layout.activity_hospitals_info);
		// Registers this screen in GlobalData.activities, a list shared across screens.
		GlobalData.activities.add(this);
		//getting access to left side menu tab
		layoutInfoTab = (LinearLayout) findViewById(R.id.layoutInfoTab);
		layoutSpecilityTab = (LinearLayout) findViewById(R.id.layoutSpecialityTab);
		layoutRoomTab = (LinearLayout) findViewById(R.id.layoutRoomTab);
		layoutDoctorTab = (LinearLayout) findViewById(R.id.layoutDocTab);
		
		//getting access to Images of tab
		layoutInfoTabIMG = (ImageView) findViewById(R.id.layoutInfoTabIMG);
		layoutSpecilityTabIMG = (ImageView) findViewById(R.id.layoutSpecialityTabIMG);
		layoutRoomTabIMG = (ImageView) findViewById(R.id.layoutRoomTabIMG);
		layoutDoctorTabIMG = (ImageView) findViewById(R.id.layoutDocTabIMG);
		
		//getting access to the right side layouts
		layoutInfo = (LinearLayout) findViewById(R.id.layoutInfo);
		layoutSpecility = (LinearLayout) findViewById(R.id.layoutSpeciality);
		layoutRoom = (LinearLayout) findViewById(R.id.layoutRoom);
		layoutDoctor = (LinearLayout) findViewById(R.id.layoutDoc);
		ll_daysurgery = (LinearLayout) findViewById(R.id.ll_daysurgery);
		layoutPrefer = (LinearLayout) findViewById(R.id.layoutPrefer);
		// roomListView, ll_daysurgery and layoutPrefer are bound here because the room, doctor and
		// info setup methods use them. That is why initialiseAlldata has to run after these
		// lookups.
		roomListView = (ListView) findViewById(R.id.listViewRoom);
		
		//setting click event for left side menu tab
		layoutInfoTab.setOnClickListener(this);
		layoutSpecilityTab.setOnClickListener(this);
		layoutRoomTab.setOnClickListener(this);
		layoutDoctorTab.setOnClickListener(this);
		
		//setting click event for the right side layout
		layoutInfo.setOnClickListener(this);
		layoutSpecility.setOnClickListener(this);
		layoutRoom.setOnClickListener(this);
		layoutDoctor.setOnClickListener(this);
		
		//initialising all data
		initialiseAlldata();
		
		// Both flags default to false when the keys are absent. They are loaded after the panes
		// are filled, so the setup code cannot see them.
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		alwaysMap = pref.getBoolean("alwaysMap", false);
		alwaysWaze  = pref.getBoolean("alwaysWaze", false);
	}
	
	//initialising all data
	void initialiseAlldata(){
		// Each step here is caught as one unit, so a throw in one step skips the steps after it.
		// The setup methods also catch their own errors, so in practice a failure usually stays
		// inside the pane that caused it.
		try{
			// One-shot flag: it is cleared as soon as it is read. Only the first hospital screen
			// opened after another screen sets it hides the doctor tab. INVISIBLE keeps the tab's
			// space in the strip, unlike GONE.
			if(GlobalData.setByHosFlag){
				GlobalData.setByHosFlag = false;
				layoutDoctorTab.setVisibility(View.INVISIBLE);
			}
			// If no hospital was selected, this field is null. Each setup method then throws and
			// logs its error, leaving its pane empty.
			hospital = GlobalData.selectedHospital;
			// Selects the info pane before any data is loaded, so it is the pane shown first.
			showLayout(1);
			initialiseInfodata();
			setSpecilityTab();
			setlayoutRoomTab();
			setlayoutDoctorTab();
		}catch(Exception e){
			GlobalData.printError(e);
		}
	}
	
	//initialising info page data
	void initialiseInfodata(){
		try{
			// Info pane views are looked up here, before setlayoutInfoTab, because that method
			// fills them and attaches listeners to them.
			layoutMap = (LinearLayout) findViewById(R.id.layoutMap);
			layoutCall = (LinearLayout) findViewById(R.id.layoutCall);
			layoutCalender = (LinearLayout) findViewById(R.id.layoutCalender);
			layoutSubmitFeedback = (LinearLayout) findViewById(R.id.layoutFeedback);
			btnCall = (Button) findViewById(R.id.btnCall);
			btnCalendar = (Button) findViewById(R.id.btnCalendar);
			btnFeedback = (Button) findViewById(R.id.btnEmail);
			
			textViewName = (TextView) findViewById(R.id.textViewHospName);
			textViewPhone = (TextView) findViewById(R.id.TextViewPhone);
			textViewAddress = (TextView) findViewById(R.id.TextViewAddr);
			textViewFax = (TextView) findViewById(R.id.TextViewFax);
			textViewTime = (TextView) findViewById(R.id.TextViewTime);
			textViewWebsite = (TextView) findViewById(R.id.textViewWebSite);
			
			// Blanks the fields first. If setlayoutInfoTab throws partway, the fields it has not
			// reached stay empty.
			textViewName.setText("");
			textViewPhone.setText("");
			textViewAddress.setText("");
			textViewFax.setText("");
			textViewWebsite.setText("");
			
			setlayoutInfoTab();
		}catch(Exception e){
			GlobalData.printError(e);
		}
	}
	
	//setting info page data
	void setlayoutInfoTab(){
		try{
			int prefFlag = 0;
			// Hidden first. It is made visible below only when the parsed flag is positive.
			layoutPrefer.setVisibility(View.GONE);
			textViewName.setText(hospital.getHos_name());
			textViewPhone.setText(hospital.getHos_phone1());
			// If either address part is null, Java string concatenation inserts the text "null",
			// which the next step then turns into "Null".
			String address = hospital.getHos_address1() +" " 
			+hospital.getHos_address2();
			StringBuffer resultString = new StringBuffer();
			// Title-cases every run of letters: the first letter goes to upper case and the rest
			// to lower case, using the device locale. Digits and punctuation are left alone, so
			// "12 MAIN STREET" becomes "12 Main Street" and "NO.5" becomes "No.5".
			Matcher regexMatcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(address);
			// appendReplacement copies the text between matches unchanged before each replacement.
			// appendTail then adds whatever follows the last match.
			while (regexMatcher.find()) {
			    regexMatcher.appendReplacement(resultString, regexMatcher.group(1).toUpperCase(Locale.getDefault()) + regexMatcher.group(2).toLowerCase(Locale.getDefault()));
			}
			address = regexMatcher.appendTail(resultString).toString();
			textViewAddress.setText(address);
			// A null or empty fax number is shown as " - " so the row is not blank.
			if(hospital.getHos_faxno()!=null&&!hospital.getHos_faxno().equals("")){
				textViewFax.setText(hospital.getHos_faxno());
			}else{
				textViewFax.setText(" - ");
			}
			// The "" prefix turns a null description into the text "null" rather than throwing.
			textViewTime.setText(""+hospital.getHos_desc());
			if(hospital.getHos_desc() == "-"){
				textViewTime.setText("-"+hospital.getHos_desc());
			}else{
				textViewTime.setText(""+hospital.getHos_desc());
			}
			//*****Web site field*********
			if(hospital.getHos_website() !=null && (!hospital.getHos_website().equals("-"))){
				// Reached when the website is non-null and not "-". The setText below replaces the
				// empty appended span, so the view ends up showing the address underlined in blue.
				textViewWebsite.setTextColor(Color.BLUE);
				textViewWebsite.append(Html.fromHtml("<font color='#0d3eff' size='13'></font>"));
				textViewWebsite.setText(Html.fromHtml("<u>"+hospital.getHos_website()+"</u>"));
			}
			else{
				// For a null website or "-", the view shows "-". Its layout params are replaced
				// with wrap-content sizing and a 15-pixel top margin.
				textViewWebsite.setText("-");
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 15, 0, 0);
				Log.d("Web site","0111");
				textViewWebsite.setLayoutParams(params);
				
			}
			try{
				// phone2 counts only if it parses as an int. On null or non-numeric text the error
				// is logged and prefFlag stays 0.
				prefFlag = Integer.parseInt(hospital.getHos_phone2());
			}catch(Exception e){
				GlobalData.printError(e);
			}
			
			// A zero, negative or unparsable value keeps the preferred marker hidden.
			if(prefFlag>0){
				layoutPrefer.setVisibility(View.VISIBLE);
			}
			
			layoutMap.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// With no network the user gets a toast and the chooser dialog is never built.
					if(!GlobalData.isNetworkAvailable(ActivityHospitalInfo.this)){
						Toast.makeText(ActivityHospitalInfo.this, GlobalData.noConnection,
								Toast.LENGTH_LONG).show();
						return;
					}
					
					try{
					
					dialog = new Dialog(ActivityHospitalInfo.this);
					
					
					dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
					dialog.setContentView(R.layout.map_alert_dialog);
					
					LinearLayout mapLayout= (LinearLayout)dialog.findViewById(R.id.mapLayout);
					LinearLayout wazeLayout= (LinearLayout)dialog.findViewById(R.id.wazeLayout);
					
					ImageView googleMapIcon= (ImageView)dialog.findViewById(R.id.googleMapIcon);
					ImageView wazeIcon= (ImageView)dialog.findViewById(R.id.wazeIcon);
					
					Button btnAlways= (Button)dialog.findViewById(R.id.btnAlways);
					Button btnJustOne= (Button)dialog.findViewById(R.id.btnJustOne);
					
					if(!GlobalData.waze){
						boolean alwaysWaze = GlobalData.alwaysWaze;
					}
					
					googleMapIcon.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// "Hospital" makes navigateToGoogleMap read its coordinates from
							// GlobalData.selectedHospital. The GlobalData flags that follow record
							// which app was chosen last.
							navigateToGoogleMap("Hospital");
							
							GlobalData.waze = false;
							GlobalData.Map=true;
							dialog.dismiss();
						}
					});
					
					wazeIcon.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							

							try {
					            String url = "waze://" + "?ll=" + hospital.getHos_lat() + "," + hospital.getHos_long() + "&navigate=yes";
					            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
					            startActivity(intent);
					        } catch (ActivityNotFoundException ex) {
					            Intent intent =
					                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.waze"));
					            startActivity(intent);
					        }
							// The flags are updated after the launch attempt, whether the
							// navigation app itself opened or the store listing did.
							GlobalData.Map=false;
							GlobalData.waze = true;
							
							wazedoubleClick=true;
							dialog.dismiss();
						}
					});
					
					btnAlways.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							// The dialog is dismissed before the launch. Any exception from the
							// launch is discarded without being logged.
							dialog.dismiss();
							try {
								navigateToGoogleMap("Hospital");
								
								GlobalData.waze = false;
								GlobalData.Map=true;
								
						    } catch (Exception ex) {}
										
						}
					});
					btnJustOne.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							
							// Opens the same link as the icon above, but leaves GlobalData.Map and
							// GlobalData.waze unchanged.
							dialog.dismiss();
									 
							 try {
						            String url = "waze://" + "?ll=" + hospital.getHos_lat() + "," + hospital.getHos_long() + "&navigate=yes";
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
					

					
					}catch (Exception e) {
						// Errors while building the dialog go to printStackTrace, not
						// GlobalData.printError.
						e.printStackTrace();
					}

					
							}
			});
			
			layoutCall.setOnClickListener(new OnClickListener() {
				@Override				
				public void onClick(View v) {
					try{
						// The number is read from the displayed phone text, which holds
						// hos_phone1. Empty text means no dialog appears.
						final String number = textViewPhone.getText().toString();
						if(number.length() <=0){
							return;
						}
						// The confirmation cannot be dismissed with back or an outside tap, so the
						// user must pick Call or Cancel.
						final AlertDialog.Builder builder = new AlertDialog.Builder(ActivityHospitalInfo.this);
						builder.setTitle("Call");
						builder.setMessage(""+ textViewPhone.getText())
						.setCancelable(false)
						.setPositiveButton("Call",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								String telUri = "tel:"+number;
								// ACTION_CALL starts the call directly rather than opening the
								// dialer, which requires the CALL_PHONE permission.
								Intent callIntent = new Intent(Intent.ACTION_CALL,Uri.parse(telUri));
								ActivityHospitalInfo.this.startActivity(callIntent);
								dialog.cancel();
							}
						})
						.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
							public void onClick(final DialogInterface dialog,final int id){
								dialog.cancel();
							}
						});
						final AlertDialog alert = builder.create();
						alert.show();
					}catch(Exception e){
						GlobalData.printError(e);
					}
				}


			});

			layoutCalender.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						// The picker opens on today's date. Calendar months are zero-based, and so
						// are DatePickerDialog months, so the values pass through unchanged. The
						// log line adds 1 to the month only for display.
						Calendar mCurrentDate = Calendar.getInstance();
						GregorianCalendar c = new GregorianCalendar();
						Date currentDate = new Date();
						currentDate.setTime(c.getTimeInMillis());
						GlobalData.printMessage("Date:"+c.get(Calendar.YEAR)+"-"+(c.get(Calendar.MONTH)+1)+"-"+c.get(Calendar.DATE) );
						// On releases older than this check, no picker opens and the tap does
						// nothing.
						if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
							// Passing this activity as the listener routes the chosen date to
							// onDateSet, which then calls setEvent.
							DatePickerDialog dDialog = new DatePickerDialog(ActivityHospitalInfo.this,ActivityHospitalInfo.this,c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DATE));
							dDialog.show();
						}
					}catch(Exception e){
						GlobalData.printError(e);
					}
				}
			});

			textViewWebsite.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						// An empty website opens nothing. A null website, or a URL that no app can
						// view, throws an exception that is logged here.
						String url = hospital.getHos_website();
						if(url.length()>0){
							Intent i = new Intent(Intent.ACTION_VIEW);
							i.setData(Uri.parse(url));
							ActivityHospitalInfo.this.startActivity(i);
						}
					} catch (Exception e) {
						GlobalData.printError(e);

					}
				}
			});
			
			layoutSubmitFeedback.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// Passes the hospital name, the hospital id and the type "hospital" to
					// SubmitFeedBack as extras.
					Intent i = new Intent(ActivityHospitalInfo.this, SubmitFeedBack.class);
					i.putExtra("name", hospital.getHos_name());
					i.putExtra("id", hospital.getHos_id());
					i.putExtra("type", "hospital");
					ActivityHospitalInfo.this.startActivity(i);
				}
			});
			
			// The button and layoutCall have identical handlers, so a change to one should be made
			// to both.
			btnCall.setOnClickListener(new OnClickListener() {
				@Override				
				public void onClick(View v) {
					try{
						final String number = textViewPhone.getText().toString();
						if(number.length() <=0){
							return;
						}
						final AlertDialog.Builder builder = new AlertDialog.Builder(ActivityHospitalInfo.this);
						builder.setTitle("Call");
						builder.setMessage(""+ textViewPhone.getText())
						.setCancelable(false)
						.setPositiveButton("Call",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								String telUri = "tel:"+number;
								Intent callIntent = new Intent(Intent.ACTION_CALL,Uri.parse(telUri));
								ActivityHospitalInfo.this.startActivity(callIntent);
								dialog.cancel();
							}
						})
						.setNegativeButton("Cancel", new DialogInterface.OnClickListener(){
							public void onClick(final DialogInterface dialog,final int id){
								dialog.cancel();
							}
						});
						final AlertDialog alert = builder.create();
						alert.show();
					}catch(Exception e){
						GlobalData.printError(e);
					}
				}


			});
			
			// The same handler as layoutCalender: it opens a date picker that ends in setEvent.
			btnCalendar.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					try{
						Calendar mCurrentDate = Calendar.getInstance();
						GregorianCalendar c = new GregorianCalendar();
						Date currentDate = new Date();
						currentDate.setTime(c.getTimeInMillis());
						GlobalData.printMessage("Date:"+c.get(Calendar.YEAR)+"-"+(c.get(Calendar.MONTH)+1)+"-"+c.get(Calendar.DATE) );
						if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
							DatePickerDialog dDialog = new DatePickerDialog(ActivityHospitalInfo.this,ActivityHospitalInfo.this,c.get(Calendar.YEAR),c.get(Calendar.MONTH),c.get(Calendar.DATE));
							dDialog.show();
						}
					}catch(Exception e){
						GlobalData.printError(e);
					}
				}
			});
			
			// The same handler as layoutSubmitFeedback, with the same three extras.
			btnFeedback.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(ActivityHospitalInfo.this, SubmitFeedBack.class);
					i.putExtra("name", hospital.getHos_name());
					i.putExtra("id", hospital.getHos_id());
					i.putExtra("type", "hospital");
					ActivityHospitalInfo.this.startActivity(i);
				}
			});

		}catch(Exception e){
			GlobalData.printError(e);
		}
	}

	//setting speciality tab data
	void setSpecilityTab(){
		// Specialities are queried by hospital id. The database is closed in finally, including
		// when the open or the query fails. The list view is made non-clickable and non-focusable,
		// so taps go to the rows.
		LinkedList<Doctor> specialityList = new LinkedList<Doctor>();
		specialityListView = (ListView)findViewById(R.id.listViewSpeciality);
		try{
			DataBaseHandler databasehandler = new DataBaseHandler(this);
			try{
				databasehandler.open();
				specialityList = databasehandler.getDoctorSpeciality(hospital.getHos_id());
				// toArray with a zero-length argument returns a new array sized to the list, so
				// the array created on the line above is replaced.
				Doctor specialities[] = new Doctor[specialityList.size()];
				specialities = specialityList.toArray(new Doctor[0]);
				GlobalData.printMessage("Speciality List"+specialities.length);
				SpecialityAdapter adapter = new SpecialityAdapter(this,R.layout.adapter_search_arealocation,specialities);

				// setClikable is called on the class itself rather than on the adapter instance.
				SpecialityAdapter.setClikable(true);
				adapter.setData(specialities);
				specialityListView.setAdapter(adapter);
				specialityListView.setClickable(false);
				specialityListView.setBackgroundColor(Color.WHITE);
				specialityListView.setOnClickListener(null);
				specialityListView.setFocusable(false);
				specialityListView.setFocusableInTouchMode(false);
			}catch(Exception e){
				GlobalData.printError(e);
			}finally{
				databasehandler.close();
			}
		}catch(Exception e){
			GlobalData.printError(e);
		}
	}

	//setting room tab data
	void setlayoutRoomTab(){
		try{
			webViewRoom = (WebView) findViewById(R.id.webViewRoom);
			// Loads fixed HTML notes with no hospital data in them. The CSS turns off text
			// selection and the long-press callout. The base URL is null, so the page has no
			// origin to load relative resources from.
			webViewRoom.loadDataWithBaseURL(null," <!DOCTYPE html>" +
					"<html>" +
					"<head>" +
					"<meta charset=\"utf-8\" />" +
					"<meta name=\"viewport\" content=\"initial-scale=1.0, maximum-scale=1.0," +
					"user-scalable=no\" />" +
					"<style> " +
					"body{-webkit-touch-callout:none;" +
					"-webkit-user-select: none;" +
					"font-family:FrutigerNext LTRegular;" +
					"text-align:justify;" +
					"font-size:10px;" +
					"}" +
					"</style>" +
					"</head>" +
					"<body> " +
					"<div style=\"width:100%\">" +
					"<strong>Notes :-</strong> " +
					"<ul style=\"list-style:none; padding-right:5px; margin-left:-40px;\">" +
					"<li>* The prices are inclusive of meals</li>" +
					"<li>* The prices are subject to 6% government tax</li>" +
					"<li>* The prices are subject to change without prior notices</li>" +
					"</ul>" +
					"</div>" +
					"</body>" +
					"</html>", "text/html", "utf-8", null);



			// The database is closed before the adapter is built. If the query fails, roomList
			// stays empty and the adapter gets zero rows.
			DataBaseHandler databasehandler = new DataBaseHandler(this);
			LinkedList<Room_Details> roomList = new LinkedList<Room_Details>();
			try{
				databasehandler.open();
				roomList = databasehandler.getRoom_DetailsList(hospital.getHos_id());
			}catch(Exception e){
				GlobalData.printError(e);
			}finally{
				databasehandler.close();
			}
			GlobalData.printMessage("Hospital List Size:"+roomList.size());
			Room_Details rooms[] = new Room_Details[roomList.size()];
			rooms = roomList.toArray(new Room_Details[0]);
			// The adapter receives the rooms both through its constructor and through setData.
			RoomAdapter adapter = new RoomAdapter(this,R.layout.adapter_room,rooms);
			adapter.setData(rooms);
			roomListView.setAdapter(adapter);
			roomListView.setOnClickListener(null);
			roomListView.setFocusable(false);
			roomListView.setFocusableInTouchMode(false);
			
		}catch(Exception e){
			GlobalData.printError(e);
		}
	}
	
	//setting doctors of the hospital
	void setlayoutDoctorTab(){
		// Doctors are queried by hospital id. ll_daysurgery is shown only when at least one
		// doctor's day-surgery value is exactly "Y". The database is closed in finally.
		LinkedList<Doctor> docList = new LinkedList<Doctor>();
		docListView = (ListView)findViewById(R.id.ListViewDoc);
		try{
			DataBaseHandler databasehandler = new DataBaseHandler(this);
			try{
				databasehandler.open();
				docList = databasehandler.getDoctorListFromHos(hospital.getHos_id());
				Doctor doctors[] = new Doctor[docList.size()];
				doctors = docList.toArray(new Doctor[0]);
				
				if(containsName(docList, "Y"))
					ll_daysurgery.setVisibility(View.VISIBLE);
				else
					ll_daysurgery.setVisibility(View.GONE);
				
				GlobalData.printMessage("docListView List"+doctors.length);
				SearchDoctorAdapter adapter = new SearchDoctorAdapter(this, R.layout.adapter_search_doctors, doctors);
				// hosFlag is set on the adapter, and GlobalData.hospital_doc_flag is set for other
				// screens. onBackPressed clears that flag.
				adapter.hosFlag = true;
		        adapter.setData(doctors);
		        docListView.setAdapter(adapter);
		        GlobalData.hospital_doc_flag = true;
			}catch(Exception e){
				GlobalData.printError(e);
			}finally{
				databasehandler.close();
			}
		}catch(Exception e){
			GlobalData.printError(e);
		}

	}
	
	/**
	 * Every tab is first reset to hidden, with a grey icon and a dark background of rgb(50,51,50).
	 * Only then is the chosen tab given a red icon, a background of rgb(204,51,51) and a visible
	 * pane, so at most one tab is ever highlighted. Any tab value outside 1 to 4 leaves every pane
	 * hidden.
	 */
	@SuppressLint("NewApi") public void showLayout(int tab){
		layoutInfo.setVisibility(View.GONE);
		layoutSpecility.setVisibility(View.GONE);
		layoutRoom.setVisibility(View.GONE);
		layoutDoctor.setVisibility(View.GONE);
		layoutInfoTabIMG.setImageDrawable(getResources().getDrawable(R.drawable.infogrey));
		layoutSpecilityTabIMG.setImageDrawable(getResources().getDrawable(R.drawable.specgrey));
		layoutRoomTabIMG.setImageDrawable(getResources().getDrawable(R.drawable.roomrmgrey));
		layoutDoctorTabIMG.setImageDrawable(getResources().getDrawable(R.drawable.docgrey));
		layoutInfoTab.setBackgroundColor(Color.rgb(50, 51, 50));
		layoutSpecilityTab.setBackgroundColor(Color.rgb(50, 51, 50));
		layoutRoomTab.setBackgroundColor(Color.rgb(50, 51, 50));
		layoutDoctorTab.setBackgroundColor(Color.rgb(50, 51, 50));
		switch(tab){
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
		case 3:
			layoutRoomTabIMG.setImageDrawable(getResources().getDrawable(R.drawable.roomrmred));
			layoutRoom.setVisibility(View.VISIBLE);
			layoutRoomTab.setBackgroundColor(Color.rgb(204, 51, 51));
			break;
		case 4:
			layoutDoctorTabIMG.setImageDrawable(getResources().getDrawable(R.drawable.docred));
			layoutDoctor.setVisibility(View.VISIBLE);
			layoutDoctorTab.setBackgroundColor(Color.rgb(204, 51, 51));
			break;
		}
	}

	@Override
	public void onClick(View arg0) {
		// Matches on view id. A click from any view whose id is not one of the four tab ids is
		// ignored.
		if(layoutInfoTab.getId() == arg0.getId()){
			showLayout(1);
		}else if(layoutSpecilityTab.getId() == arg0.getId()){
			showLayout(2);
		}else if(layoutRoomTab.getId() == arg0.getId()){
			showLayout(3);
		}else if(layoutDoctorTab.getId() == arg0.getId()){
			showLayout(4);
		}
	}

	/**
	 * c starts at the current instant, and set() replaces only the year, month and day, so the
	 * current time of day is kept. If the clock reads 14:20 when a day is picked, the event is
	 * 15:20 to 16:20 on that day. ACTION_INSERT opens the calendar's insert screen, and nothing is
	 * saved until the user confirms there.
	 */
	@SuppressLint({"InlinedApi", "NewApi"}) void setEvent(int year,int monthOfYear,int dayOfMonth) {
		try{
			Calendar beginTime = Calendar.getInstance();
			GregorianCalendar c = new GregorianCalendar();
			c.set(year, monthOfYear, dayOfMonth);

			// One hour is 60 × 60 × 1000 milliseconds.
			long oneHourInMiliSec = 3600000;

			long startTime = c.getTimeInMillis()+oneHourInMiliSec;
			long endTime = c.getTimeInMillis()+2*oneHourInMiliSec;


			startActivity(new Intent(Intent.ACTION_INSERT)
			.setData(CalendarContract.Events.CONTENT_URI)
			.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME,startTime)
			.putExtra(CalendarContract.EXTRA_EVENT_END_TIME,endTime)
			.putExtra(CalendarContract.Events.TITLE,hospital.getHos_name()));
		}catch(Exception e){
			GlobalData.printError(e);
		}
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// Only logs. No date is acted on here.
		GlobalData.printMessage(""+year+dayOfMonth);
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// monthOfYear is zero-based, so the log shows one less than the calendar month. It is
		// passed on unchanged because Calendar.set also expects a zero-based month.
		GlobalData.printMessage(dayOfMonth+" / "+monthOfYear+" / "+year);
		setEvent(year,monthOfYear,dayOfMonth);
	}
	
	@Override
	public void onResume(){
		super.onResume();
	}
	
	@Override
	public void onBackPressed() {
		// Clears both doctor-list flags after the back navigation. In this class, only this path
		// clears hospital_doc_flag.
		super.onBackPressed();
		GlobalData.clinic_doc_flag = false;
		GlobalData.hospital_doc_flag = false;
	}
	
	/**
	 * Checks each doctor's day-surgery value for an exact, case-sensitive match and returns at the
	 * first one. An empty list returns false.
	 */
	private static boolean containsName(final List<Doctor> list, final String name){

	    for(Doctor item : list){
	        if(item.getDoctor_Day_Surgery_Spec().equals(name)){
	            return true;
	        }
	    }

	    return false;
	}
	
	public void navigateToGoogleMap(String fromwhere) {
    	
        double locationLatitude;
        double locationLongitude;
        
        try {
        	if(fromwhere.equalsIgnoreCase("Branch")){
        		
        		 locationLatitude = GlobalData.selectedBranch.getBranch_lat();
        		 locationLongitude = GlobalData.selectedBranch.getBranch_long();
        		
        	}else if(fromwhere.equalsIgnoreCase("Hospital")){
        		
        		
        		 locationLatitude = GlobalData.selectedHospital.getHos_lat();
        		 locationLongitude = GlobalData.selectedHospital.getHos_long();
        		
        	}else{
        		
        		 locationLatitude = GlobalData.selectedClinic.getClinic_lat();
        		 locationLongitude = GlobalData.selectedClinic.getClinic_long();
        		
        	}
           
           
           Uri.Builder builder = new Uri.Builder()	
           		.scheme("https")
        		.authority("www.google.com")
        		.appendPath("maps")
        		.appendPath("dir")
        		.appendPath("")
        		.appendQueryParameter("api", "1")
        		 .appendQueryParameter("destination", locationLatitude+","+locationLongitude);
        
        	Intent map_intent = new Intent(Intent.ACTION_VIEW, builder.build());
        
            startActivity(map_intent);

        }
        catch (Exception e) {
            Log.d("", e.getMessage());
        }

    }

	void setRoom(){}
}
