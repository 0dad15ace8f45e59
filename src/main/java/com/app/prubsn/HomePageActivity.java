/*
 * Serves as the home screen. It wires the feature tiles, the info buttons and five tappable
 * banners to their target screens, runs a banner slideshow from a timer that onResume starts and
 * onPause cancels, and hosts left and right side drawers; the right drawer lists stored areas from
 * which the user picks a city. On start, after a connectivity check, CheckWebUpdate reads the
 * newest stored version id and timestamp, queries the update endpoint with that timestamp, takes
 * the last text node of the XML reply and parses it as JSON, leaving response, timeStamp and
 * server_version in fields. A non-empty response lets the user start DownloadUpdates, which
 * applies per-table delete, edit and insert lists to the local database, records the version and
 * reloads the area list. The two tasks share state only through instance fields, so
 * DownloadUpdates depends on what CheckWebUpdate left behind.
 */
package com.app.prubsn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.GlobalData.HttpHandler;
import com.app.prubsn.about.AboutActivity;
import com.app.prubsn.about.EmailActivity;
import com.app.prubsn.about.EmergencyActivity;
import com.app.prubsn.about.UserfulInfoActivity;
import com.app.prubsn.bean.Area;
import com.app.prubsn.bean.Branch;
import com.app.prubsn.bean.Clinic;
import com.app.prubsn.bean.Clinic_Doc;
import com.app.prubsn.bean.Doctor;
import com.app.prubsn.bean.Hosp_Doc;
import com.app.prubsn.bean.Hospital;
import com.app.prubsn.bean.Room_Details;
import com.app.prubsn.bean.Update_version;
import com.app.prubsn.explore.ExploreActivity;
import com.app.prubsn.search.SearchActivity;
import com.navdrawer.SimpleSideDrawer;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Acts as the click listener for every tile, info button, banner and the Done button, and as the
 * item listener of the area list. The two drawer toggle buttons use their own anonymous listeners
 * instead.
 */
public class HomePageActivity extends Activity implements OnClickListener,OnItemClickListener{

	/**
	 * Progress dialog for DownloadUpdates. It is created by a Handler post from onPreExecute and
	 * dismissed in onPostExecute.
	 */
	ProgressDialog mDialog;
	/**
	 * timeStampValue is the stored timestamp sent with both the check and the download. timeStamp
	 * is the server timestamp read from the check reply and later saved with the version row.
	 */
	String timeStamp,timeStampValue;
	LinearLayout layExplore,laySearch,layoutAnimation,layoutAnimationBack,mainLayout,layoutDone;
	LinearLayout buttonAbout,buttonEmail,buttonEmegency,buttonUsefulInfo;
	Button left_button,right_button;
	ImageButton buttonDone;
	TextView webserviceVersion;
	/**
	 * Static so that the static setCity can reach it. It points at the view of the most recently
	 * created instance.
	 */
	public static TextView cityName1;
	TextView cityName2;
	/**
	 * Static for the same reason as cityName1, and updated together with it.
	 */
	static TextView cityName3;
	JSONObject jObject;
	/**
	 * Reused by both tasks for whichever array they are walking at the time.
	 */
	JSONArray jArray;
	/**
	 * Set from the last entry of update_required. A non-empty value is what makes the check offer
	 * the download. As a field it keeps an earlier value when a later check reads nothing.
	 */
	String response;
	/**
	 * Recreated on each update check.
	 */
	ArrayList<Update_version> updateVersionList;
	SimpleSideDrawer slide_me;
	/**
	 * Static list in the right drawer that shows the stored areas. It is filled by setLocationData
	 * and read back through areaTemp.
	 */
	public static ListView listLocation;
	
	/**
	 * Array backing the area list. Selection flags live on its elements, and both onItemClick and
	 * the Done button read them, so both rely on it matching the adapter's data.
	 */
	Area[] areaTemp;
	ArrayList<Area> areaArrList;
	ImageView img1,img2,img3,img4,img5;
	
	private ViewSwitcher switching;
	private Timer timer;
	/**
	 * Only its length is used, to wrap the slideshow index. Its five entries match the five banner
	 * views that getImageView returns.
	 */
	private int[] IMAGE_IDS = { R.id.imageView1, R.id.imageView2,R.id.imageView3,R.id.imageView4,R.id.imageView5}; 
	/**
	 * Stays within 0 to 4 and wraps in showNextImage.
	 */
	public int currentimageindex = 0;
	/**
	 * Built at field initialisation with this activity as context. Only setLocationData uses it;
	 * the background tasks create their own handlers.
	 */
	DataBaseHandler dataBaseHandler=new DataBaseHandler(this);
	/**
	 * Key under which the download reply nests its payload, as JSON text that is parsed a second
	 * time.
	 */
	String MAIN_TAG = "return";
	/**
	 * Array key in the check reply whose entries carry response, server_timestamp and
	 * server_version.
	 */
	String SUB_TAG1 = "update_required";
	/**
	 * Array key in the download payload whose entries may carry any mix of the table sections
	 * below.
	 */
	String SUB_TAG2 = "updates";
	
	/**
	 * Each table section follows one pattern: the section key names an array of objects, and each
	 * object may hold a deleted, an edited and a new array keyed by the names that follow.
	 */
	String KEY_AREA = "area";
	String DELETED_AREA = "deleted_area";
	String EDITED_AREA = "edited_area";
	String NEW_AREA = "new_area";
	
	/**
	 * Column keys read from each area row. AREA_ID is the only one needed for deletes.
	 */
	String KEY_AREA_ID = "AREA_ID";
	String KEY_AREA_NAME = "AREA_NAME";
	String KEY_AREA_LAT = "AREA_LAT"; 
	String KEY_AREA_LONG = "AREA_LONG";
	String KEY_COUNTRY_ID = "COUNTRY_ID";
	
	/**
	 * Each holds the raw JSON text of the latest section of its kind while DownloadUpdates runs.
	 */
	String area,doctor,hospital,hospital_doc,room_details,clinic,clinic_doc,branch;
	
	String KEY_DOCTOR = "doctor";
	String DELETED_DOCTORS = "deleted_doctors";
	String EDITED_DOCTORS = "edited_doctors";
	String NEW_DOCTORS = "new_doctors";
	
	/**
	 * Doctor row keys. The id alone is enough for deletes, while edits and inserts also need name
	 * and specialty.
	 */
	String KEY_DOCTOR_ID = "DOC_ID";
	String KEY_DOCTOR_NAME = "DOC_NAME";
	String KEY_DOCTOR_SPEC = "DOCT_SPEC";
	/**
	 * Optional key. When absent, both edits and inserts store "N".
	 */
	String KEY_DOCTOR_DAY_SURGERY_SPEC = "DAY_SURGERY_SPECIALIST";
	
	String KEY_HOSPITAL = "hospital";
	String DELETED_HOSPITAL = "deleted_hospital";
	String EDITED_HOSPITAL = "edited_hospital";
	String NEW_HOSPITAL = "new_hospital";
	
	/**
	 * Hospital row keys. Edits and inserts also read AREA_ID from each hospital row to link it to
	 * an area.
	 */
	String HOS_ID = "HOS_ID";
	String HOS_NAME = "HOS_NAME";
	String HOS_LAT = "HOS_LAT";
	String HOS_LONG = "HOS_LONG";
	String HOS_ADDRESS1 = "HOS_ADDRESS1";
	String HOS_ADDRESS2 = "HOS_ADDRESS2";
	String HOS_ADDRESS3 = "HOS_ADDRESS3";
	
	/**
	 * The constant reads the key "HOS_PHONE1".
	 */
	String HOS_PHONE = "HOS_PHONE1";
	String HOS_MOBILE = "HOS_MOBILE";
	String HOS_FAXNO = "HOS_FAXNO";
	
	String HOS_WEBSITE = "HOS_WEBSITE";
	String HOS_STARTTIMING = "HOS_STARTTIMING";
	String HOS_ENDTIMING = "HOS_ENDTIMING";
	String HOS_DESC = "HOSP_DESC"; 
	/**
	 * Its key text is used for the second phone value on both hospital edits and inserts.
	 */
	String HOS_PREFERRED_FLAG = "HOS_PREFFERED_FLAG";
	
	String KEY_HOSPITAL_DOCS = "hospital_doc";
	String DELETED_HOSPITAL_DOC = "deleted_hospital_doc";
	String EDITED_HOSPITAL_DOC = "edited_hospital_doc";
	String NEW_HOSPITAL_DOC = "new_hospital_doc";
	
	/**
	 * Link rows between hospitals and doctors reuse the plain hospital and doctor id keys rather
	 * than a link id.
	 */
	String HOSP_DOC_ID = "HOSP_DOC_ID";
	String HOSP_H_ID = "HOS_ID";
	String HOSP_D_ID = "DOC_ID";
	
	String KEY_CLINIC = "clinic";
	String DELETED_CLINIC = "deleted_clinic";
	String EDITED_CLINIC = "edited_clinic";
	String NEW_CLINIC = "new_clinic";
	
	/**
	 * Clinic row keys. Clinic edits pass no mobile value, and inserts set no mobile either.
	 */
	String CLINIC_ID = "CLINIC_ID";
	String CLINIC_NAME= "CLINIC_NAME";
	String CLINIC_LAT = "CLINIC_LAT";
	String CLINIC_LONG = "CLINIC_LONG";
	String CLINIC_ADDRESS1 = "CLINIC_ADDRESS1";
	String CLINIC_ADDRESS2 = "CLINIC_ADDRESS2";
	String CLINIC_ADDRESS3 = "CLINIC_ADDRESS3";
	String CLINIC_PHONE = "CLINIC_PHONE1";
	String CLINIC_MOBILE = "CLINIC_MOBILE";
	String CLINIC_FAXNO = "CLINIC_FAXNO";
	String CLINIC_WEBSITE = "CLINIC_WEBSITE";
	String CLINIC_STARTTIMING = "CLINIC_STARTIMING";
	String CLINIC_ENDTIMING = "CLINIC_ENDTIMING";
	/**
	 * Read for both clinic edits and inserts, and stored as the clinic's opening hours.
	 */
	String openning_hours = "OPENING_HOURS";
	
	String KEY_CLINIC_DOCS = "clinic_doc";
	String DELETED_CLINIC_DOC = "deleted_clinic_doc";
	String EDITED_CLINIC_DOC = "edited_clinic_doc";
	String NEW_CLINIC_DOC = "new_clinic_doc";
	
	/**
	 * Clinic-doctor link rows, like the hospital ones, are identified by the clinic and doctor id
	 * pair.
	 */
	String CLINIC_DOC_ID = "CLINIC_DOC_ID"; 
	String CLINIC_C_ID = "CLINIC_ID";
	String CLINIC_D_ID = "DOC_ID";
    
	String KEY_BRANCH = "branch";
	String DELETED_BRANCH = "deleted_branch";
	String EDITED_BRANCH = "edited_branch";
	String NEW_BRANCH = "new_branch";
	
	/**
	 * Branch row keys. On insert, mobile, fax, operation hours and flag are optional, while on
	 * edit every key is required.
	 */
	String BRANCH_ID = "BRANCH_ID";
	String BRANCH_NAME = "BRANCH_NAME";
	String BRANCH_LAT = "BRANCH_LAT";
	String BRANCH_LONG = "BRANCH_LONG";
	String BRANCH_ADDRESS1 = "BRANCH_ADDRESS1";
	String BRANCH_ADDRESS2 = "BRANCH_ADDRESS2";
	String BRANCH_ADDRESS3 = "BRANCH_ADDRESS3";
	String BRANCH_PHONE = "BRANCH_PHONE1";
	String BRANCH_MOBILE = "BRANCH_MOBILE";
	String BRANCH_FAXNO = "BRANCH_FAXNO";
	String BRANCH_WEBSITE = "BRANCH_WEBSITE";
	String BRANCH_STARTTIMING = "BRANCH_STARTIMING";
	String BRANCH_ENDTIMING = "BRANCH_ENDTIMING";
	String BRANCH_FLAG = "BRANCH_PREFFERED_FLAG";
	String BRANCH_OPERATIONHOURS = "OPERATION_HOURS";

	String KEY_ROOMS_DETAILS = "room_details";
	String DELETED_ROOMS_DETAIL = "deleted_room_details";
	String EDITED_ROOM_DETAILS = "edited_room_details";
	String NEW_ROOM_DETAIL = "new_room_details";
	
	/**
	 * Room rows reference their hospital through HOSP_ID, not HOS_ID. Their own id uses the
	 * literal key "RD_ID".
	 */
	String ROOM_TYPE = "ROOM_TYPE";
	String ROOM_COST = "ROOM_COST";
	String HOSP_ID = "HOSP_ID";
	String HOSP_NAME = "HOSP_NAME";
	
	/**
	 * Version number from the last update_required entry. It is compared with version_id to choose
	 * between updating and inserting the version row.
	 */
	int server_version;
	
	boolean updateflag = false;
	/**
	 * Newest stored version id, read by CheckWebUpdate. It stays 0 when nothing is stored or the
	 * read fails.
	 */
	int version_id = 0;
	
	/**
	 * Builds the screen in a set order: drawers first, which also loads the area list, then views,
	 * city labels and banners, and last either the update check or a no-connection dialog.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView, otherwise it
		// throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		// Registers this activity in a list shared through GlobalData.
		GlobalData.activities.add(HomePageActivity.this);
		// Must follow setContentView, because slideDrawer looks up the drawer buttons and the area
		// list by id.
		slideDrawer();
		
		// Fetched before the banners load, because getBitmapFromAsset logs this layout's size.
		layoutAnimation = (LinearLayout) findViewById(R.id.layoutAnimationback);
		
		mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
		// Applies the app font to the whole layout tree under mainLayout.
		GlobalData.setFont(mainLayout, HomePageActivity.this);
		layExplore = (LinearLayout) findViewById(R.id.layoutExplore);
		laySearch = (LinearLayout) findViewById(R.id.layoutSearch);
		buttonAbout = (LinearLayout) findViewById(R.id.ButtonAbout);
		buttonEmail = (LinearLayout) findViewById(R.id.ButtonEmail);
		buttonEmegency = (LinearLayout) findViewById(R.id.ButtonEmergency);
		buttonUsefulInfo = (LinearLayout) findViewById(R.id.layoutUsefulInfo);
		webserviceVersion = (TextView)findViewById(R.id.headingTextView);
		layoutDone = (LinearLayout) findViewById(R.id.doneLayout);
		cityName1 = (TextView)findViewById(R.id.textViewCityName1);
		cityName2 = (TextView)findViewById(R.id.textViewCityName2);
		cityName3 = (TextView)findViewById(R.id.textViewCityName3);
		
		buttonAbout.setOnClickListener(this);
		buttonEmail.setOnClickListener(this);
		buttonEmegency.setOnClickListener(this);
		buttonUsefulInfo.setOnClickListener(this);
		layExplore.setOnClickListener(this);
		laySearch.setOnClickListener(this);
		
		// The labels first show the detected city. setCity then overwrites labels 1 and 3 with the
		// current city, while label 2 keeps the fixed text.
		cityName1.setText(GlobalData.detectingCity);
		cityName2.setText("City");
		cityName3.setText(GlobalData.detectingCity);
		
		setCity();
		img1 = (ImageView) findViewById(R.id.imageView1);
		img2 = (ImageView) findViewById(R.id.imageView2);
		img3 = (ImageView) findViewById(R.id.imageView3);
		img4 = (ImageView) findViewById(R.id.imageView4);
		img5 = (ImageView) findViewById(R.id.imageView5);
		
		// Banner taps go to onClick, which opens the link stored for that banner in GlobalData.
		img1.setOnClickListener(this);
		img2.setOnClickListener(this);
		img3.setOnClickListener(this);
		img4.setOnClickListener(this);
		img5.setOnClickListener(this);
		// Each banner loads in its own try, so a failing resource leaves the other banners in
		// place.
		try {
			img1.setImageBitmap(getBitmapFromAsset(R.drawable.banner1));
		} catch (IOException e) {
			e.printStackTrace();
		}
	
		try {
			img2.setImageBitmap(getBitmapFromAsset(R.drawable.banner2));
		} catch (IOException e) {
			e.printStackTrace();
		}
	
		try {
			img3.setImageBitmap(getBitmapFromAsset(R.drawable.banner3));
		} catch (IOException e) {
			e.printStackTrace();
		}
	
		try {
			img4.setImageBitmap(getBitmapFromAsset(R.drawable.banner4));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		try {
			img5.setImageBitmap(getBitmapFromAsset(R.drawable.banner5));
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		// Offline at start: Cancel skips the check for this launch. Try Again runs the check
		// without testing the connection again; if it fails, the check task offers its own retry.
		if(!GlobalData.isNetworkAvailable(HomePageActivity.this)){

			final AlertDialog alertDialog = new AlertDialog.Builder(HomePageActivity.this).create();
			alertDialog.setTitle("Sorry...");
			alertDialog.setMessage(GlobalData.noConnection1);
			alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					alertDialog.dismiss();
				}
			});

			alertDialog.setButton3("Try Again", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					alertDialog.dismiss();
					checkWebServiceUpdate();
				}
			});
			alertDialog.show();
		}
		else
		{
			checkWebServiceUpdate();
		}
	}
	
	/**
	 * Starts a new task each time, since an AsyncTask instance may be executed only once.
	 */
	private void checkWebServiceUpdate() {
		new CheckWebUpdate().execute();
	}
	
	@Override
	    public void onResume(){
	        super.onResume();
	        timer = new Timer();
	        timer.scheduleAtFixedRate (new NextImageTask (), 3000, 3000);
	    }

	@Override
	    public void onPause(){
	        super.onPause();
	        timer.cancel();
	        timer = null;
	    }
	 /**
     * Advances the banner slideshow to the next image on the UI thread.
     *
     */
    private class NextImageTask extends TimerTask {
        @Override
        public void run() {
            // Timer tasks run on the timer's own thread, so the view change is posted to the UI
            // thread.
            runOnUiThread(new Runnable(){
                @Override
                public void run() {
                	showNextImage();
                }
            });
        }
    }
	
	/**
	 * Reads a raw resource by id, decodes it and scales it so its width matches the screen width
	 * with the aspect ratio kept. For example, a 600x200 image on a 1080-pixel screen gives ratio
	 * 1.8 and a 1080x360 bitmap. IOException from closing the stream reaches the caller.
	 */
	private Bitmap getBitmapFromAsset(int drawableLink) throws IOException 
	{
		// Logged only. During onCreate, before the first layout pass, both sizes read 0.
		GlobalData.printMessage("Animation Layout width and height:("+layoutAnimation.getWidth()+","+layoutAnimation.getHeight());

		InputStream istr = getResources().openRawResource(drawableLink);
		Bitmap bitmap = BitmapFactory.decodeStream(istr);
		istr.close();
		float deviceWidth = getResources().getDisplayMetrics().widthPixels;
		int bmpHeight = bitmap.getHeight();
	    float bmpWidth = bitmap.getWidth();
	    // scale so the banner fills the screen width
	    float ratio = deviceWidth/bmpWidth; 
	    bitmap = Bitmap.createScaledBitmap(bitmap,(int)(bmpWidth*ratio),(int)(bmpHeight*ratio),true);
		return bitmap;
	}

	@Override
    public void finish() {
        super.finish();
        GlobalData.printMessage("Splash finish");
        try{
        	GlobalData.getLocation.removeLocationUpdate();
        }catch(Exception e){}
    }


	/**
	 * Maps a slideshow index from 0 to 4 to its banner view. Any other index falls back to the
	 * first banner.
	 */
	ImageView getImageView(int i)
	{
		ImageView imgView = null;
		try
		{
			switch(i){
	        case 0:
	        	imgView = img1;
	            break;
	        case 1:
	        	imgView = img2;
	            break;
	        case 2:
	        	imgView = img3;
	            break;
	        case 3:
	        	imgView = img4;
	            break;
	        case 4:
	        	imgView = img5;
	            break;
	        default:
	        	imgView = img1;
			}
		}catch(Exception ec)
		{
			GlobalData.printError(ec);
			imgView = img1;
		}
		return imgView;
	}
	/**
	 * Slides from the current banner to the next and wraps after the last. From index 4 the index
	 * becomes 5, equals the array length 5 and resets to 0, so banner 5 slides to banner 1. Errors
	 * are logged and the index keeps its new value.
	 */
	void showNextImage()
    {
		try
		{
	        ImageView view1  = getImageView(currentimageindex);
	        currentimageindex++;
	        if (currentimageindex == IMAGE_IDS.length){
	            currentimageindex = 0;
	        }
	        AnimationClass.slideLeft(this, view1, getImageView(currentimageindex), 400);
		}catch(Exception ec){
			GlobalData.printError(ec);
		}
    }
   

    void setAnimation(int value){
    }

    /**
     * Reloads the areas from the database into areaTemp and a fresh adapter. The handler closes in
     * finally even when the read fails; on failure the list keeps its previous adapter.
     */
    public void setLocationData(){
    	try{
    	dataBaseHandler.open();
    	LinkedList<Area> areaList = dataBaseHandler.getArea();
    	GlobalData.printMessage("Area List:"+areaList.size());
    	areaTemp = new Area[areaList.size()];
    	// toArray given an empty array returns a new array sized to the list, so areaTemp ends up
    	// exactly as long as the list.
    	areaTemp = areaList.toArray(new Area[0]);
    	AreaAdapter arrayAdapter = new AreaAdapter(HomePageActivity.this, R.layout.adapter_arealocation, areaTemp);
    	arrayAdapter.setData(areaTemp);
    	listLocation.setAdapter(arrayAdapter);
    	}catch(Exception ec){
    		GlobalData.printError(ec);
    	}finally{
			dataBaseHandler.close();
		}
    }

    /**
     * Attaches the left and right menus, then finds the drawer controls. The area list is loaded
     * here, so it is filled before onCreate goes on.
     */
    @SuppressLint("NewApi")
	public void slideDrawer(){

		slide_me = new SimpleSideDrawer(this);
		slide_me.setLeftBehindContentView(R.layout.left_menu);
		slide_me.setRightBehindContentView(R.layout.right_menu);
		
		left_button = (Button) findViewById(R.id.left_buton);
        right_button = (Button) findViewById(R.id.right_buton);
        buttonDone = (ImageButton) findViewById(R.id.buttonDone);
        listLocation = (ListView) findViewById(R.id.listViewLocation);
        setLocationData();
        listLocation.setOnItemClickListener(this);
        buttonDone.setOnClickListener(this);
        
        left_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The left menu has no area list, so the Done control is hidden before it opens.
				layoutDone.setVisibility(View.GONE);
				slide_me.toggleLeftDrawer();
			}
		});
        
        right_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Done is shown with the right menu, where an area can be picked.
				layoutDone.setVisibility(View.VISIBLE);
				slide_me.toggleRightDrawer();
			}
		});
	}
    
	@Override
	public void onClick(View v) {
		// Each tile or button opens its own screen, each banner opens its link, and Done applies
		// the picked area. Any other id does nothing.
		switch (v.getId()) {
		case R.id.layoutExplore:
			startActivity(new Intent(HomePageActivity.this,ExploreActivity.class));
			break;
		case R.id.layoutSearch:
			startActivity(new Intent(HomePageActivity.this,SearchActivity.class));
			break;

		case R.id.ButtonAbout:
			startActivity(new Intent(HomePageActivity.this,AboutActivity.class));
			break;
			
		case R.id.ButtonEmail:
			startActivity(new Intent(HomePageActivity.this,EmailActivity.class));
			break;
			
		case R.id.ButtonEmergency:
			startActivity(new Intent(HomePageActivity.this,EmergencyActivity.class));
			break;
		case R.id.layoutUsefulInfo:
			startActivity(new Intent(HomePageActivity.this,UserfulInfoActivity.class));
			break;
		case R.id.imageView1:
			openurl(GlobalData.ImageLink1);
			break;
		case R.id.imageView2:
			openurl(GlobalData.ImageLink2);
			break;
		case R.id.imageView3:
			openurl(GlobalData.ImageLink3);
			break;
		case R.id.imageView4:
			openurl(GlobalData.ImageLink4);
			break;
		case R.id.imageView5:
			openurl(GlobalData.ImageLink5);
			break;
		// Scans areaTemp for the selected flag, so the last flagged area wins; onItemClick leaves
		// at most one flagged. counter only records whether any was found.
		case R.id.buttonDone:
 			int counter = 0;
	    	for(int i=0;i<areaTemp.length;i++){
	    		if(areaTemp[i].isSetSelected())
	    		{
	    			GlobalData.printMessage("Selected Pos:"+i);
	    			counter = 1;
	    			GlobalData.selectedAreaLocation = areaTemp[i];
	    		}
	    	}
	    	// With no area selected, only the drawer is toggled and the city stays unchanged.
	    	if(counter != 0)
	    		GlobalData.setCityData(HomePageActivity.this, GlobalData.selectedAreaLocation.getArea_name(), GlobalData.selectedAreaLocation.getArea_lat(), GlobalData.selectedAreaLocation.getArea_long());
			// Toggles the right drawer, which holds the Done button.
			slide_me.toggleRightDrawer();
			break;
		default:
			break;
		}
	}
	
	/**
	 * Hands the link to any app that handles ACTION_VIEW. startActivity throws
	 * ActivityNotFoundException when none can open it.
	 */
	public void openurl(String url){
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		startActivity(intent);
	}
	/**
	 * Keeps one area selected: it clears every flag, sets the tapped one, then builds a new
	 * adapter so the rows redraw.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		GlobalData.printMessage("Selected Pos:"+pos);
    	for(int i=0;i<areaTemp.length;i++){
    		areaTemp[i].setSetSelected(false);
    	}
    	areaTemp[pos].setSetSelected(true);
    	AreaAdapter arrayAdapter = new AreaAdapter(HomePageActivity.this, R.layout.adapter_arealocation, areaTemp);
    	arrayAdapter.setData(areaTemp);
    	listLocation.setAdapter(arrayAdapter);
    	// Scrolls towards the row after the tapped one. For example, tapping position 3 of 10
    	// areas gives 11 > 3, so it scrolls to position 4.
    	listLocation.setSelection(pos);
    	if(areaTemp.length+1>pos)
    		listLocation.smoothScrollToPosition(pos+1);
    	else
    		listLocation.smoothScrollToPosition(pos);
    	
	}

	/**
	 * Static so code outside this instance can refresh the labels. Label 2 keeps "City". Any
	 * failure, such as labels not yet found, is logged and ignored.
	 */
	public static void setCity() {
		try{
		cityName1.setText(GlobalData.currentCity);
		cityName3.setText(GlobalData.currentCity);
		}catch(Exception ec){
			GlobalData.printError(ec);
		}
	}

	/**
	 * Not cancellable, so the user must answer. No leaves the stored version unchanged, so the
	 * same check offers the update again the next time the activity is created.
	 */
	private void showWebServiceAlert() {
		 AlertDialog.Builder fatalError = new AlertDialog.Builder(HomePageActivity.this);
         fatalError.setTitle("    Detected New Updates");
         fatalError.setMessage("We have detected new updates in data for PruBSN Navigator tool. \nWould you like to download the same?");
         fatalError.setCancelable(false);
         fatalError.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface dialog, int whichButton) {
	              dialog.dismiss();
	              // The version row is written by the download once its reply has been applied.
	              new DownloadUpdates().execute();
	         }
         });
         fatalError.setNegativeButton("No", new DialogInterface.OnClickListener() {
	         public void onClick(DialogInterface dialog, int whichButton) {    
	              dialog.dismiss();
	         }
         });

         AlertDialog alert = fatalError.create();
         alert.show();
	}
	
	 /**
	  * Runs the version check off the UI thread and leaves its findings in activity fields rather
	  * than a result value. onPostExecute reads response to decide whether to offer the download.
	  */
	 private class CheckWebUpdate extends AsyncTask<Void, Void, Void> {
	        
		 	String jsonStr = "";
		 	@Override
	        protected void onPreExecute() {
	            super.onPreExecute();
	        }
	 
	        @Override
	        protected Void doInBackground(Void... params) {
	            // Creating service handler class instance
	        	
	        	HttpHandler sh = new HttpHandler();
	        	updateVersionList = new ArrayList<Update_version>();
				// Its own handler, opened and closed here on the worker thread and apart from the
				// field handler.
				DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);

				try {
					db.open();

					// When this read throws, version_id keeps its earlier value and timeStampValue
					// may stay unset.
					version_id = db.getLatestVersionId();

					// An id of zero or less means no version row exists, so no timestamp is read.
					if(version_id > 0)
					{
						timeStampValue = db.getLatestTimeStamp(version_id);

						Log.d("Home Activity", "value of version id is" + version_id);
						Log.d("Home Activity", "value of timestamp is" + timeStampValue);
					}

				} 
				catch (Exception e) {
					e.printStackTrace();
				}
				
				finally{
					db.close();
				}
	            
	            
				List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				
				// Without a stored timestamp a fixed default is sent, so the server still gets a
				// starting point.
				if(timeStampValue != null){
					timeStampValue = timeStampValue;
				}
				else{
					timeStampValue = "1406110385000";
				}
	                
				try {
					
					// The timestamp is appended straight to the query string. The reply is XML
					// whose text content carries the JSON.
					jsonStr = sh.makeServiceCall(GlobalData.checkUpdate + "timeStamp=" + timeStampValue, HttpHandler.GET, null);

					XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
					xmlPullParserFactory.setNamespaceAware(true);
					XmlPullParser xpp = xmlPullParserFactory.newPullParser();
					xpp.setInput(new StringReader(jsonStr));

					// Walks every parser event and keeps only the last text node. With several
					// text nodes, earlier ones are lost, and the println calls are trace output
					// only.
					int eventType = xpp.getEventType();
					String text = null;
					while (eventType != XmlPullParser.END_DOCUMENT) {

						if (eventType == XmlPullParser.START_DOCUMENT) {
							System.out.println("Start document");
						} 
						else if (eventType == XmlPullParser.START_TAG) {
							System.out.println("Start tag " + xpp.getName());
						}
						else if (eventType == XmlPullParser.END_TAG) {
							System.out.println("End tag " + xpp.getName());
						} 
						else if (eventType == XmlPullParser.TEXT) {
							text = xpp.getText();
							System.out.println("Text " + xpp.getText());
						}
						eventType = xpp.next();
					}
					System.out.println("End document");
					
					Log.d("Home Activity", "Value of url String is" + GlobalData.checkUpdate + nameValuePairs);
					Log.d("Home Activity", "Value of json Response is>>>>>>." + jsonStr);
					
	                // A null text means the reply held no text node, for example when the call
	                // failed.
	                if(text != null){
	                try{
	                	JSONObject obj = new JSONObject(text);
	                	
	                	Log.d("Home Activity", "Value of json object" + obj);
	                	
	                	// Each entry overwrites the fields, so the last one wins. A missing key
	                	// throws JSONException, which ends the loop and keeps what earlier entries
	                	// set.
	                	jArray = obj.getJSONArray(SUB_TAG1);
	                	for(int i=0;i<jArray.length();i++){
	    					JSONObject objSub1 = jArray.getJSONObject(i);
	    					response = objSub1.getString("response");
	    					timeStamp = objSub1.getString("server_timestamp");
	    					server_version = objSub1.getInt("server_version");
	    					
		    				Update_version updateVersion = new Update_version();
		    				updateVersion.setVersion_id(objSub1.getInt("server_version"));
		    				updateVersion.setTimestamp(objSub1.getString("server_timestamp"));
		    				
	                	}
	    				}
	    			 catch (JSONException e) {
	    				e.printStackTrace();
	    			}
	                }
		            else
	           	  {
		            	
	           		  // The dialog appears only if the device is offline. An empty reply while
	           		  // online ends the check silently.
	           		  runOnUiThread(new Runnable() {

	                       @Override
	                       public void run() {
	                    	   if(!GlobalData.isNetworkAvailable(HomePageActivity.this)){

	                    			final AlertDialog alertDialog = new AlertDialog.Builder(HomePageActivity.this).create();
	                    			alertDialog.setTitle("Sorry...");
	                    			alertDialog.setMessage(GlobalData.noConnection1);
	                    			alertDialog.setButton2("Cancel", new DialogInterface.OnClickListener() {
	                    				@Override
	                    				public void onClick(DialogInterface dialog, int which) {
	                    					alertDialog.dismiss();
	                    				}
	                    			});

	                    			alertDialog.setButton3("Try Again", new DialogInterface.OnClickListener() {
	                    				@Override
	                    				public void onClick(DialogInterface dialog, int which) {

	                    					alertDialog.dismiss();
	                    					// Retry starts a new CheckWebUpdate, because this
	                    					// instance has already run.
	                    					checkWebServiceUpdate();
	                    				}
	                    			});
	                    			alertDialog.show();
	                    		}
	                       }
	                   });
	            		  }
		            
	            
				}catch (Exception e) {
					e.printStackTrace();
 				}
	            return null;
	        }
	 
	        @Override
	        protected void onPostExecute(Void result) {
	            super.onPostExecute(result);
	            
	            try{
	            	// Any non-empty response counts as an update; its content is not checked
	            	// further.
	            	if(response != null && !response.equalsIgnoreCase(""))
					{
						showWebServiceAlert();
				}
				}
	            catch (Exception e) {
	   				e.printStackTrace();
	   			}
	        }
	 
	    }
	 /**
	  * Fetches the changes since timeStampValue and applies them section by section. It is started
	  * only from the check's dialog, and it reuses the timestamp and version fields that
	  * CheckWebUpdate set.
	  */
	 private class DownloadUpdates extends AsyncTask<Void, Void, Void> {
	        
		 	@Override
	        protected void onPreExecute() {
	            super.onPreExecute();
	            try{
	            	// onPreExecute already runs on the UI thread, so the post only moves the
	            	// dialog creation to a later turn of the message loop.
	            	final Handler handler = new Handler();
                    Runnable runnable = new Runnable() {
                        public void run() {
                        	
	                    	mDialog = ProgressDialog.show(HomePageActivity.this, "Please wait...", "Retrieving data ...", true);
	                		mDialog.show();
                        }
	            	};
	            	handler.post(runnable);
	            }
	            catch(Exception e){
	            	e.printStackTrace();
	            }
	        }
	 
	        @Override
	        protected Void doInBackground(Void... params) {
	            // Creating service handler class instance
	        	
	        	ServiceHandler sh = new ServiceHandler();
	        	List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
				// Sends the same timestamp the check used, so both calls cover the same range of
				// changes.
				nameValuePairs.add(new BasicNameValuePair("timeStamp",timeStampValue));
				nameValuePairs.add(new BasicNameValuePair("response", "application/json"));
	                
				try {

					String jsonStr = sh.makeServiceCall(GlobalData.getUpdate, HttpHandler.GET, nameValuePairs);
					
					// A null reply skips all database work and offers a retry of the check.
					if (jsonStr != null) {
						try {
							JSONObject obj = new JSONObject(jsonStr);
			                Log.d("Home Activity", "Value of json object" + obj);
			                Log.d("Home", "value of json response is" + jsonStr);
		                	
		                	// The payload is read as a string and parsed again, so it can arrive
		                	// either as a nested object or as JSON text.
		                	String new_obj = obj.getString(MAIN_TAG);
		                	
		                	JSONObject mainobj = new JSONObject(new_obj);
		                	jArray = mainobj.getJSONArray(SUB_TAG2);
		                	
							for(int i=0;i<jArray.length();i++){
								JSONObject objSub1 = jArray.getJSONObject(i);
								// Keys are matched ignoring case. Keys of no known section are
								// passed over without error.
								Iterator<String> iter = objSub1.keys();
								
								while(iter.hasNext()){
									String key = iter.next();
									// Deleted, edited and new lists are applied in the key order
									// the JSON object gives, not in a fixed delete-edit-insert
									// order.
									if(key.equalsIgnoreCase(KEY_AREA)){
										area = objSub1.getString(KEY_AREA);
										JSONArray area_obj = new JSONArray(area);
										
										for(int a=0;a<area_obj.length();a++){
											JSONObject new_area_obj = area_obj.getJSONObject(a);
											
											Iterator<String> areas = new_area_obj.keys();
											while(areas.hasNext()){
												
												String key_area = areas.next();
												if(key_area.equalsIgnoreCase(DELETED_AREA)){
													
													String delete_obj = new_area_obj.getString(DELETED_AREA);
													JSONArray deleteArray = new JSONArray(delete_obj);
													
													if(delete_obj.length() > 0){
														for(int d=0;d<deleteArray.length();d++){
															JSONObject del_obj = deleteArray.getJSONObject(d);
															// The id is read before the try, so a row without
															// AREA_ID throws past the per-row catch. That ends
															// the whole walk and leaves the version row
															// unwritten.
															int areaID = del_obj.getInt(KEY_AREA_ID);
															// Each record gets its own handler, opened and
															// closed around one call, so a failing row is logged
															// and the rest still run.
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															try {
																db.open();

																db.deleteArea(areaID);
															} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
														
													}
												}
												else if(key_area.equalsIgnoreCase(EDITED_AREA)){
													String editedObj = new_area_obj.getString(EDITED_AREA);
													JSONArray editArray = new JSONArray(editedObj);
													if(editedObj.length() > 0){
														for(int j=0;j<editArray.length();j++){
															JSONObject editObj = editArray.getJSONObject(j);
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															
															try {

																db.open();

																// All five fields are read inside the try, so a row
																// missing any of them is skipped whole while later
																// rows continue.
																int areaID = editObj.getInt(KEY_AREA_ID);
																int countryID = editObj.getInt(KEY_COUNTRY_ID);
																String areaName = editObj.getString(KEY_AREA_NAME);
																double areaLat = editObj.getDouble(KEY_AREA_LAT);
																double areaLong = editObj.getDouble(KEY_AREA_LONG);
																
																db.updateArea(areaID,countryID,areaName,areaLat,areaLong);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
												else if(key_area.equalsIgnoreCase(NEW_AREA)){
													String newObj = new_area_obj.getString(NEW_AREA);
													
													JSONArray newArray = new JSONArray(newObj);
													if(newArray.length() > 0){
														for(int n=0;n<newArray.length();n++){
															JSONObject newObject = newArray.getJSONObject(n);
															
															Log.d("Home", "Value of new area======" + newObject);
															
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															
															try {

																db.open();
																// Builds the area from the row and passes it to
																// insertArea. Any missing key skips just this row.
																Area area = new Area();
																area.setArea_id(newObject.getInt(KEY_AREA_ID));
																area.setArea_lat(newObject.getDouble(KEY_AREA_LAT));
																area.setArea_long(newObject.getDouble(KEY_AREA_LONG));
																area.setArea_name(newObject.getString(KEY_AREA_NAME));
																area.setCountryref_id(newObject.getInt(KEY_COUNTRY_ID));
																
																db.insertArea(area);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
											}
										}
									}
									else if(key.equalsIgnoreCase(KEY_DOCTOR)){
										
										// The literal equals KEY_DOCTOR.
										doctor = objSub1.getString("doctor");
										Log.d("Home", "value of edited hospital" + doctor);
										JSONArray doctor_arr = new JSONArray(doctor);
										for(int doc=0;doc < doctor_arr.length();doc++){
											JSONObject doc1 = doctor_arr.getJSONObject(doc);
											Iterator<String> keys = doc1.keys();
											
											while(keys.hasNext()){
												
												String key_doc = keys.next();
												if(key_doc.equalsIgnoreCase(DELETED_DOCTORS)){
													String deleteDoc = doc1.getString(DELETED_DOCTORS);
													JSONArray deleteDocArr = new JSONArray(deleteDoc);
													if(deleteDocArr.length() > 0){
														for(int delDoc = 0;delDoc < deleteDocArr.length();delDoc++){
															JSONObject newDocObj = deleteDocArr.getJSONObject(delDoc);
															
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															try {

																db.open();
																// The id is read inside the try, so a bad row is
																// skipped alone.
																int doctorID = newDocObj.getInt(KEY_DOCTOR_ID);
																db.deleteDoctor(doctorID);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
												else if(key_doc.equalsIgnoreCase(EDITED_DOCTORS)){
													String editedDoc = doc1.getString(EDITED_DOCTORS);
													JSONArray editedDocArr = new JSONArray(editedDoc);
													if(editedDocArr.length() > 0){
														for(int editedDocCount = 0;editedDocCount < editedDocArr.length();editedDocCount++){
															JSONObject editDocObj = editedDocArr.getJSONObject(editedDocCount);
															
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															try {

																db.open();
																int doctorid = editDocObj.getInt(KEY_DOCTOR_ID);
																String docName = editDocObj.getString(KEY_DOCTOR_NAME);
																String docSpec = editDocObj.getString(KEY_DOCTOR_SPEC);
																// Defaults to "N" when the key is absent, the same
																// default inserts use.
																String daySurgSpecial = "N";
																if(editDocObj.has(KEY_DOCTOR_DAY_SURGERY_SPEC)){
																    daySurgSpecial = editDocObj.getString(KEY_DOCTOR_DAY_SURGERY_SPEC);
																}
																db.updateDoctor(doctorid,docName,docSpec,daySurgSpecial);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
												else if(key_doc.equalsIgnoreCase(NEW_DOCTORS)){
													String newDoc = doc1.getString(NEW_DOCTORS);
													JSONArray newDocArr = new JSONArray(newDoc);
													if(newDocArr.length() > 0){
														for(int newDocCount = 0;newDocCount < newDocArr.length();newDocCount++){
															JSONObject newDocObj = newDocArr.getJSONObject(newDocCount);
															
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															try {

																db.open();
																Doctor doctor = new Doctor();
																doctor.setDoctor_id(newDocObj.getInt(KEY_DOCTOR_ID));
																doctor.setDoctor_name(newDocObj.getString(KEY_DOCTOR_NAME));
																doctor.setDoctor_spec(newDocObj.getString(KEY_DOCTOR_SPEC));
																if(newDocObj.has(KEY_DOCTOR_DAY_SURGERY_SPEC)){
																	doctor.setDoctor_Day_Surgery_Spec(newDocObj.getString(KEY_DOCTOR_DAY_SURGERY_SPEC));
																}
																else
																	doctor.setDoctor_Day_Surgery_Spec("N");
																
																db.insertDoctorData(doctor);
																
																// Called after every single doctor insert, inside
																// the same try, so a failure here is logged with
																// that row.
																GlobalData.getDoctorList(HomePageActivity.this);
																
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
											}
										}
									}
									else if(key.equalsIgnoreCase(KEY_HOSPITAL)){
										
										hospital = objSub1.getString(KEY_HOSPITAL);
										JSONArray hospital_arr = new JSONArray(hospital);
										for(int h = 0;h < hospital_arr.length();h++){
											JSONObject hosp_obj = hospital_arr.getJSONObject(h);
											Iterator<String> hosp_keys = hosp_obj.keys();
											while(hosp_keys.hasNext()){
												String key_hosp = hosp_keys.next();
												if(key_hosp.equalsIgnoreCase(DELETED_HOSPITAL)){
													String delete_hosp = hosp_obj.getString(DELETED_HOSPITAL);
													Log.d("Home","value of deleted Hospital" + delete_hosp);
													JSONArray deleteHosp = new JSONArray(delete_hosp);
													if(deleteHosp.length() > 0){
														for(int deletehosp = 0;deletehosp < deleteHosp.length();deletehosp++){
															JSONObject deleteHospObj = deleteHosp.getJSONObject(deletehosp);
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															
															try {

																db.open();
																// Hospital deletes need only HOS_ID from each row.
																int id = deleteHospObj.getInt(HOS_ID);
																
																db.deleteHospital(id);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
												else if(key_hosp.equalsIgnoreCase(EDITED_HOSPITAL)){
													String edit_hosp = hosp_obj.getString(EDITED_HOSPITAL);
													JSONArray editedHosp = new JSONArray(edit_hosp);
													Log.d("Home","value of edited hospital" + edit_hosp);
													
													if(editedHosp.length() > 0){
														for(int editedhosp = 0;editedhosp < editedHosp.length();editedhosp++){
															JSONObject editHospObj = editedHosp.getJSONObject(editedhosp);
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															
															try {

																db.open();
																// AREA_ID ties the edited hospital to an area. Every
																// key here is required, or the row is skipped.
																int id = editHospObj.getInt(HOS_ID);
																int area_id = editHospObj.getInt(KEY_AREA_ID);
																String hosp_name = editHospObj.getString(HOS_NAME);
																double hosp_lat = editHospObj.getDouble(HOS_LAT);
																double hosp_long = editHospObj.getDouble(HOS_LONG);
																String hosp_add1 = editHospObj.getString(HOS_ADDRESS1);
																String hosp_add2 = editHospObj.getString(HOS_ADDRESS2);
																String hosp_add3 = editHospObj.getString(HOS_ADDRESS3);
																String hosp_web = editHospObj.getString(HOS_WEBSITE);
																String hosp_phone1 = editHospObj.getString(HOS_PHONE);
																// The second phone argument is read from the key
																// held in HOS_PREFERRED_FLAG, "HOS_PREFFERED_FLAG".
																String hosp_phone2 = editHospObj.getString(HOS_PREFERRED_FLAG);
																String hosp_fax = editHospObj.getString(HOS_FAXNO);
																String desc = editHospObj.getString(HOS_DESC);
																
																db.updateHospital(id ,area_id, hosp_name, hosp_lat, hosp_long, hosp_add1, hosp_add2, hosp_add3, hosp_web, hosp_phone1, hosp_phone2, hosp_fax, desc);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
												else if(key_hosp.equalsIgnoreCase(NEW_HOSPITAL)){
													String new_hosp = hosp_obj.getString(NEW_HOSPITAL);
													JSONArray newHosp = new JSONArray(new_hosp);
													if(newHosp.length() > 0){
														for(int Hosp = 0;Hosp < newHosp.length();Hosp++){
															JSONObject hospObj = newHosp.getJSONObject(Hosp);
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															
															Log.d("Home Activity", "Value of new Hosp" + hospObj);
															try {

																db.open();
																// Inserts read the same keys as edits, so the
																// mapping of phone2 is the same on both paths.
																Hospital hospital = new Hospital();
																hospital.setHos_id(hospObj.getInt(HOS_ID));
																hospital.setArea_id(hospObj.getInt(KEY_AREA_ID));
																hospital.setHos_name(hospObj.getString(HOS_NAME));
																hospital.setHos_lat(hospObj.getDouble(HOS_LAT));
																hospital.setHos_long(hospObj.getDouble(HOS_LONG));
																hospital.setHos_address1(hospObj.getString(HOS_ADDRESS1));
																hospital.setHos_address2(hospObj.getString(HOS_ADDRESS2));
																hospital.setHos_address3(hospObj.getString(HOS_ADDRESS3));
																hospital.setHos_website(hospObj.getString(HOS_WEBSITE));
																hospital.setHos_phone1(hospObj.getString(HOS_PHONE));
																hospital.setHos_phone2(hospObj.getString(HOS_PREFERRED_FLAG));
																hospital.setHos_faxno(hospObj.getString(HOS_FAXNO));
																hospital.setHos_desc(hospObj.getString(HOS_DESC));
																
																db.insertHospitalData(hospital);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
											}
										}
									}
									else if(key.equalsIgnoreCase(KEY_HOSPITAL_DOCS)){
										// Links between hospitals and doctors, applied by id pair.
										hospital_doc = objSub1.getString(KEY_HOSPITAL_DOCS);
										JSONArray hospital_doc_arr = new JSONArray(hospital_doc);
										for(int hospital_docs = 0;hospital_docs < hospital_doc_arr.length();hospital_docs++){
											JSONObject hospital_docs_obj = hospital_doc_arr.getJSONObject(hospital_docs);
											Iterator<String> iterator = hospital_docs_obj.keys();
											while(iterator.hasNext()){
												String key_hosp_doc = iterator.next();
												if(key_hosp_doc.equalsIgnoreCase(DELETED_HOSPITAL_DOC)){
													String deletedHosp = hospital_docs_obj.getString(DELETED_HOSPITAL_DOC);
													JSONArray deletedHospDoc = new JSONArray(deletedHosp);
													if(deletedHospDoc.length() > 0){
														for(int deleteHosp = 0;deleteHosp < deletedHospDoc.length();deleteHosp++){
															JSONObject hosp_obj = deletedHospDoc.getJSONObject(deleteHosp);
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															try {

																db.open();
																int h_id = hosp_obj.getInt(HOSP_H_ID);
																int d_id = hosp_obj.getInt(HOSP_D_ID);
																
																// The delete is keyed on both ids together, so only
																// the matching pair is affected.
																db.deleteHospitalDoc(h_id,d_id);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
												else if(key_hosp_doc.equalsIgnoreCase(EDITED_HOSPITAL_DOC)){
													String editedHospDoc = hospital_docs_obj.getString(EDITED_HOSPITAL_DOC);
													JSONArray editedHosp = new JSONArray(editedHospDoc);
													if(editedHosp.length() > 0){
														for(int editHosp = 0;editHosp < editedHosp.length();editHosp++){
															JSONObject hosp_obj = editedHosp.getJSONObject(editHosp);
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															try {

																db.open();
																// Edited links read both ids as strings, while
																// deletes and inserts read them as ints.
																String h_id = hosp_obj.getString(HOSP_H_ID);
																String d_id = hosp_obj.getString(HOSP_D_ID);
																
																db.updateHospitalDoc(h_id,d_id);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
												else if(key_hosp_doc.equalsIgnoreCase(NEW_HOSPITAL_DOC)){
													String newHospDoc = hospital_docs_obj.getString(NEW_HOSPITAL_DOC);
													JSONArray newHosp = new JSONArray(newHospDoc);
													if(newHosp.length() > 0){
														for(int editHosp = 0;editHosp < newHosp.length();editHosp++){
															JSONObject newhosp_obj = newHosp.getJSONObject(editHosp);
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															try {

																db.open();
																Hosp_Doc hosp_doc = new Hosp_Doc();
																// Only the two ids are set on the link before
																// insertHospDocData.
																hosp_doc.setH_id(newhosp_obj.getInt(HOSP_H_ID));
																hosp_doc.setD_id(newhosp_obj.getInt(HOSP_D_ID));
																
																db.insertHospDocData(hosp_doc);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
											}
										}
									}
									else if(key.equalsIgnoreCase(KEY_ROOMS_DETAILS)){
										// Room rows carry the hospital name as well as its id, and
										// both are stored.
										room_details = objSub1.getString(KEY_ROOMS_DETAILS);
										JSONArray roomDetails = new JSONArray(room_details);
										for(int rds = 0;rds < roomDetails.length();rds++){
											JSONObject roomDetailsObj = roomDetails.getJSONObject(rds);
											Iterator<String> roomdet = roomDetailsObj.keys();
											while(roomdet.hasNext()){
												String roomDetailkeys = roomdet.next();
												if(roomDetailkeys.equalsIgnoreCase(DELETED_ROOMS_DETAIL)){
													String deleteRoomDetails = roomDetailsObj.getString(DELETED_ROOMS_DETAIL);
													JSONArray deletedRoomDetails = new JSONArray(deleteRoomDetails);
													if(deletedRoomDetails.length() > 0){
														for(int deleteRooms = 0;deleteRooms < deletedRoomDetails.length();deleteRooms++){
															JSONObject deleteRoomDetailsobj = deletedRoomDetails.getJSONObject(deleteRooms);
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															try {

																db.open();
																// Room ids use the literal "RD_ID", which has no
																// constant.
																int r_id = deleteRoomDetailsobj.getInt("RD_ID");
																db.deleteRoom_Details(r_id);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
												else if(roomDetailkeys.equalsIgnoreCase(EDITED_ROOM_DETAILS)){
													String editedroomdetails = roomDetailsObj.getString(EDITED_ROOM_DETAILS);
													JSONArray editedRoomDetails = new JSONArray(editedroomdetails);
													if(editedRoomDetails.length() > 0){
														for(int editRooms = 0;editRooms < editedRoomDetails.length();editRooms++){
															JSONObject editRoomdetailsObj = editedRoomDetails.getJSONObject(editRooms);
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															try {

																db.open();
																
																int r_id = editRoomdetailsObj.getInt("RD_ID");
																int hosp_id = editRoomdetailsObj.getInt(HOSP_ID);
																String hosp_name = editRoomdetailsObj.getString(HOSP_NAME);
																String room_type = editRoomdetailsObj.getString(ROOM_TYPE);
																String room_cost = editRoomdetailsObj.getString(ROOM_COST);
																
																// Room cost is kept as a string, as the server sends
																// it.
																db.updateRoomDetails(r_id,hosp_id,hosp_name,room_type,room_cost);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
												else if(roomDetailkeys.equalsIgnoreCase(NEW_ROOM_DETAIL)){
													String newRoomDetails = roomDetailsObj.getString(NEW_ROOM_DETAIL);
													JSONArray newRoomDetailsobj = new JSONArray(newRoomDetails);
													if(newRoomDetailsobj.length() > 0){
														for(int newrooms = 0;newrooms < newRoomDetailsobj.length();newrooms++){
															JSONObject newDetailsObj = newRoomDetailsobj.getJSONObject(newrooms);
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															try {

																db.open();
																// All five room fields are required on insert, or
																// the row is skipped.
																Room_Details roomdetails = new Room_Details();
																roomdetails.setRoom_id(newDetailsObj.getInt("RD_ID"));
																roomdetails.setHosp_id(newDetailsObj.getInt(HOSP_ID));
																roomdetails.setHosp_name(newDetailsObj.getString(HOSP_NAME));
																roomdetails.setRoom_type(newDetailsObj.getString(ROOM_TYPE));
																roomdetails.setRoom_cost(newDetailsObj.getString(ROOM_COST));
																
																db.insertRoom_Details(roomdetails);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
											}
										}
									}
									else if(key.equalsIgnoreCase(KEY_CLINIC)){
										clinic = objSub1.getString(KEY_CLINIC);
										JSONArray clinicArray = new JSONArray(clinic);
										for(int clinic_row = 0;clinic_row < clinicArray.length();clinic_row++){
											JSONObject clinic_obj = clinicArray.getJSONObject(clinic_row);
											Iterator<String> clinic_iterator = clinic_obj.keys();
											while(clinic_iterator.hasNext()){
												String clinicKeys = clinic_iterator.next();
												if(clinicKeys.equalsIgnoreCase(DELETED_CLINIC)){
													String deleteClinic = clinic_obj.getString(DELETED_CLINIC);
													JSONArray deletedClinicArray = new JSONArray(deleteClinic);
													if(deletedClinicArray.length() > 0){
														for(int deletClinics = 0;deletClinics < deletedClinicArray.length();deletClinics++ ){
															JSONObject deleteClinicObj= deletedClinicArray.getJSONObject(deletClinics);
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															try {

																db.open();
																
																// Clinic deletes need only CLINIC_ID.
																int clinic_id = deleteClinicObj.getInt(CLINIC_ID);
																db.deleteClinic(clinic_id);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
												else if(clinicKeys.equalsIgnoreCase(EDITED_CLINIC)){
													String editedClinic = clinic_obj.getString(EDITED_CLINIC);
													JSONArray editedClinicArray = new JSONArray(editedClinic);
													if(editedClinicArray.length() > 0){
														for(int editedClinics = 0;editedClinics < editedClinicArray.length();editedClinics++){
															JSONObject newClinicObj = editedClinicArray.getJSONObject(editedClinics);
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															try {

																db.open();
																
																// Every key here is required, so a row missing any
																// of them, such as OPENING_HOURS, is skipped.
																int clinic_id = newClinicObj.getInt(CLINIC_ID);
																int area_id = newClinicObj.getInt(KEY_AREA_ID);
																String clinic_name = newClinicObj.getString(CLINIC_NAME);
																double clinic_lat = newClinicObj.getDouble(CLINIC_LAT);
																double clinic_long = newClinicObj.getDouble(CLINIC_LONG);
																String clinic_add1 = newClinicObj.getString(CLINIC_ADDRESS1);
																String clinic_add2 = newClinicObj.getString(CLINIC_ADDRESS2);
																String clinic_add3 = newClinicObj.getString(CLINIC_ADDRESS3);
																String clinic_web = newClinicObj.getString(CLINIC_WEBSITE);
																String clinic_phone = newClinicObj.getString(CLINIC_PHONE);
																String clinic_fax = newClinicObj.getString(CLINIC_FAXNO);
																String clinic_hours = newClinicObj.getString(openning_hours);
																

																db.updateClinic(clinic_id,area_id,clinic_name,clinic_lat,clinic_long,clinic_add1,clinic_add2,clinic_add3,clinic_web,clinic_phone,clinic_fax,clinic_hours);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
												else if(clinicKeys.equalsIgnoreCase(NEW_CLINIC)){
													String newClinic = clinic_obj.getString(NEW_CLINIC);
													JSONArray newClinicArray = new JSONArray(newClinic);
													if(newClinicArray.length() > 0){
														for(int newClinics = 0;newClinics < newClinicArray.length();newClinics++){
															JSONObject newClinicObj = newClinicArray.getJSONObject(newClinics);
															Log.d("Home Activity", "Value of clinic new" + newClinicObj);
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															try {

																db.open();
																// Inserts set the same fields edits pass, with no
																// mobile value.
																Clinic clinic_obj1 = new Clinic();
																
																clinic_obj1.setClinic_id(newClinicObj.getInt(CLINIC_ID));
																clinic_obj1.setArea_id(newClinicObj.getInt(KEY_AREA_ID));
																clinic_obj1.setClinic_name(newClinicObj.getString(CLINIC_NAME));
																clinic_obj1.setClinic_lat(newClinicObj.getDouble(CLINIC_LAT));
																clinic_obj1.setClinic_long(newClinicObj.getDouble(CLINIC_LONG));
																clinic_obj1.setClinic_address1(newClinicObj.getString(CLINIC_ADDRESS1));
																clinic_obj1.setClinic_address2(newClinicObj.getString(CLINIC_ADDRESS2));
																clinic_obj1.setClinic_address3(newClinicObj.getString(CLINIC_ADDRESS3));
																clinic_obj1.setClinic_website(newClinicObj.getString(CLINIC_WEBSITE));
																clinic_obj1.setClinic_phone1(newClinicObj.getString(CLINIC_PHONE));
																clinic_obj1.setClinic_faxno(newClinicObj.getString(CLINIC_FAXNO));
																clinic_obj1.setOpenning_hours(newClinicObj.getString(openning_hours));
																
																db.insertClinicData(clinic_obj1);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
											}
										}
									}
									else if(key.equalsIgnoreCase(KEY_CLINIC_DOCS)){
										clinic_doc = objSub1.getString(KEY_CLINIC_DOCS);
										JSONArray clinicDoc = new JSONArray(clinic_doc);
										for(int clinicdoc = 0;clinicdoc < clinicDoc.length();clinicdoc++){
											JSONObject clinicDocObj = clinicDoc.getJSONObject(clinicdoc);
											Iterator<String> clinic_doc_obj = clinicDocObj.keys();
											while(clinic_doc_obj.hasNext()){
												String clinicdockey = clinic_doc_obj.next();
												if(clinicdockey.equalsIgnoreCase(DELETED_CLINIC_DOC)){
													String delete_clinic_doc = clinicDocObj.getString(DELETED_CLINIC_DOC);
													JSONArray deleteClinicDoc = new JSONArray(delete_clinic_doc);
													if(deleteClinicDoc.length() > 0){
														for(int deleteclinic = 0;deleteclinic < deleteClinicDoc.length();deleteclinic ++ ){
															JSONObject newClinicDelete = deleteClinicDoc.getJSONObject(deleteclinic);
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															try {

																db.open();
																
																// Clinic-doctor links are deleted by clinic and
																// doctor id pair.
																int c_id = newClinicDelete.getInt(CLINIC_C_ID);
																int d_id = newClinicDelete.getInt(CLINIC_D_ID);
																db.deleteClinicDoc(c_id, d_id);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
												else if(clinicdockey.equalsIgnoreCase(EDITED_CLINIC_DOC)){
													String new_edited_clinic = clinicDocObj.getString(EDITED_CLINIC_DOC);
													JSONArray editedClinicdoc = new JSONArray(new_edited_clinic);
													if(editedClinicdoc.length() > 0){
														for(int editedclinic = 0;editedclinic < editedClinicdoc.length();editedclinic ++ ){
															JSONObject newClinicEdited = editedClinicdoc.getJSONObject(editedclinic);
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															try {

																db.open();
																
																int c_id = newClinicEdited.getInt(CLINIC_C_ID);
																int d_id = newClinicEdited.getInt(CLINIC_D_ID);
																// Edited links pass only the id pair on to
																// updateClinicDoc.
																db.updateClinicDoc(c_id, d_id);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
												else if(clinicdockey.equalsIgnoreCase(NEW_CLINIC_DOC)){
													String newClinicdoc = clinicDocObj.getString(NEW_CLINIC_DOC);
													JSONArray newClinic = new JSONArray(newClinicdoc);
													if(newClinic.length() > 0){
														for(int newclinics = 0;newclinics < newClinic.length();newclinics ++ ){
															JSONObject newClinicEdited = newClinic.getJSONObject(newclinics);
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															try {

																db.open();
																
																// New links are stored through addClinic_Doc with
																// both ids set.
																Clinic_Doc clinic_doc = new Clinic_Doc();
																clinic_doc.setC_id(newClinicEdited.getInt(CLINIC_C_ID));
																clinic_doc.setD_id(newClinicEdited.getInt(CLINIC_D_ID));
																
																db.addClinic_Doc(clinic_doc);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
											}
										}
									}
									else if(key.equalsIgnoreCase(KEY_BRANCH)){
										branch = objSub1.getString(KEY_BRANCH);
										JSONArray hosp_branch = new JSONArray(branch);
										for(int branches = 0;branches < hosp_branch.length();branches++){
											JSONObject hospBranchObj = hosp_branch.getJSONObject(branches);
											Iterator<String> hospBranch = hospBranchObj.keys();
											while(hospBranch.hasNext()){
												String hosp_branchkey = hospBranch.next();
												if(hosp_branchkey.equalsIgnoreCase(DELETED_BRANCH)){
													String delete_Branch = hospBranchObj.getString(DELETED_BRANCH);
													JSONArray deleteBranch = new JSONArray(delete_Branch);
													if(deleteBranch.length() > 0){
														for(int deletebranch = 0;deletebranch < deleteBranch.length();deletebranch ++ ){
															JSONObject deletebranchObj = deleteBranch.getJSONObject(deletebranch);
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															try {

																db.open();
																
																// Branch deletes need only BRANCH_ID.
																int branch_id = deletebranchObj.getInt(BRANCH_ID);
																db.deleteBranch(branch_id);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
												else if(hosp_branchkey.equalsIgnoreCase(EDITED_BRANCH)){
													String editedBranch = hospBranchObj.getString(EDITED_BRANCH);
													JSONArray editBranch = new JSONArray(editedBranch);
													if(editBranch.length() > 0){
														for(int editbranch = 0;editbranch < editBranch.length();editbranch ++ ){
															JSONObject editbranchesObj = editBranch.getJSONObject(editbranch);
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															try {

																db.open();
																
																// Edits require every key, flag and operation hours
																// included, unlike inserts, where those fields are
																// optional.
																int branch_id = editbranchesObj.getInt(BRANCH_ID);
																int area_id = editbranchesObj.getInt(KEY_AREA_ID);
																String branch_name = editbranchesObj.getString(BRANCH_NAME);
																double branch_lat = editbranchesObj.getDouble(BRANCH_LAT);
																double branch_long = editbranchesObj.getDouble(BRANCH_LONG);
																String branch_add1 = editbranchesObj.getString(BRANCH_ADDRESS1);
																String branch_add2 = editbranchesObj.getString(BRANCH_ADDRESS2);
																String branch_add3 = editbranchesObj.getString(BRANCH_ADDRESS3);
																String branch_url = editbranchesObj.getString(BRANCH_WEBSITE);
																String branch_phone = editbranchesObj.getString(BRANCH_PHONE);
																String branch_fax = editbranchesObj.getString(BRANCH_FAXNO);
																String branch_ops = editbranchesObj.getString(BRANCH_OPERATIONHOURS);
																String branch_flag = editbranchesObj.getString(BRANCH_FLAG);
																
																db.updateBranch(branch_id,area_id,branch_name,branch_lat,branch_long,branch_add1,branch_add2,branch_add3,branch_url,branch_phone,branch_fax,branch_ops,branch_flag);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
												else if(hosp_branchkey.equalsIgnoreCase(NEW_BRANCH)){
													String new_Branch = hospBranchObj.getString(NEW_BRANCH);
													JSONArray newBranches = new JSONArray(new_Branch);
													if(newBranches.length() > 0){
														for(int newbranch = 0;newbranch < newBranches.length();newbranch ++ ){
															JSONObject newbranchesObj = newBranches.getJSONObject(newbranch);
															Log.d("Home", "value of new branch obj" + newbranchesObj);
															DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
															try {

																db.open();
																
																Branch branch_obj = new Branch();
																
																
																branch_obj.setBranch_id(newbranchesObj.getInt(BRANCH_ID));
																branch_obj.setArea_id(newbranchesObj.getInt(KEY_AREA_ID));
																branch_obj.setBranch_name(newbranchesObj.getString(BRANCH_NAME));
																branch_obj.setBranch_lat(newbranchesObj.getDouble(BRANCH_LAT));
																branch_obj.setBranch_long(newbranchesObj.getDouble(BRANCH_LONG));
																branch_obj.setBranch_address1(newbranchesObj.getString(BRANCH_ADDRESS1));
																branch_obj.setBranch_address2(newbranchesObj.getString(BRANCH_ADDRESS2));
																branch_obj.setBranch_address3(newbranchesObj.getString(BRANCH_ADDRESS3));
																// optString gives an empty string for a missing
																// website, so the row is still inserted.
																branch_obj.setBranch_website(newbranchesObj.optString(BRANCH_WEBSITE));
																branch_obj.setBranch_phone1(newbranchesObj.getString(BRANCH_PHONE));
																
																// optional fields: keep going when the server omits them
																try{
																branch_obj.setBranch_mobile(newbranchesObj.getString(BRANCH_MOBILE));
																}
																catch(Exception e){

																}
																try{
																branch_obj.setBranch_faxno(newbranchesObj.getString(BRANCH_FAXNO));
																}
																catch(Exception e){

																}
																try{
																branch_obj.setBranch_operationhours(newbranchesObj.getString(BRANCH_OPERATIONHOURS));
																}
																catch(Exception e){

																}
																try{
																branch_obj.setBranch_pref_flag(newbranchesObj.getString(BRANCH_FLAG));
																}
																catch(Exception e){

																}
																// Reached even when any of the four optional fields
																// was absent; those setters are then not called.
																db.insertBranchData(branch_obj);
																} catch (Exception e) {
																e.printStackTrace();
															}
															finally{
																db.close();
															}
														}
													}
												}
											}
										}
									}
								}
							}
							// Only a reply that was read through is marked as applied, with the timestamp and
							// version from the last check.
							DataBaseHandler db = new DataBaseHandler(HomePageActivity.this);
							try {
								db.open();
								// Equal versions mean that version is already stored, so its row
								// is updated; otherwise a new row is added. For example, with 3
								// stored and 4 on the server, a row for 4 is inserted with the
								// check's timestamp.
								if(server_version == version_id)
									db.UpdateVersionValues(timeStamp, server_version);
								else
									db.insertVersionValues(timeStamp, server_version);
							} catch (Exception e) {
								e.printStackTrace();
							}
							finally{
								db.close();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
	            
					else
	           	  {
		            	
		            	  // Try again reruns the check rather than the download, so the stored
		            	  // version is compared afresh before anything is applied.
		            	  runOnUiThread(new Runnable() {

	                            @Override
	                            public void run() {
	                         	   AlertDialog.Builder fatalError = new AlertDialog.Builder(HomePageActivity.this);
	                                fatalError.setTitle("No Network Connection");
	                                fatalError.setMessage("Can't connect to the network. Check Your data connection and try again.");
	                                fatalError.setCancelable(false);
	                                fatalError.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	           	                     public void onClick(DialogInterface dialog, int whichButton) {    
	           	                          dialog.dismiss();
	           	                        
	           	                     }
	           	                  });
	                                fatalError.setPositiveButton("Try again", new DialogInterface.OnClickListener() {
	           	                     public void onClick(DialogInterface dialog, int whichButton) {
	           	                          dialog.dismiss();
	           	                       
	           	                        new CheckWebUpdate().execute();
	           	                     }
	           	                  });

	                                AlertDialog alert = fatalError.create();
	                                alert.show();
	                            }
	                        });
	            		  }
		            
				} catch (Exception e) {
					e.printStackTrace();
 				}
	            return null;
	        }
	 
	        @Override
	        protected void onPostExecute(Void result) {
	            super.onPostExecute(result);
	           
	            mDialog.dismiss();
	            areaTemp=null;
	            listLocation.invalidateViews();
	            setLocationData();
	        }
	 
	    }
	 

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		try{
	    Intent intent = new Intent(Intent.ACTION_MAIN);
	    intent.addCategory(Intent.CATEGORY_HOME);
	    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

	    startActivity(intent);
		}
	    catch(Exception e)
	    {
	    	e.printStackTrace();
	    }
		}

	/**
	 * Swaps a two-child switcher between its first and second child.
	 */
	public void slideshow()
	{
		if (switching.getDisplayedChild() == 0) {

			switching.showNext();
		} else {
			switching.showPrevious();
		}
	}
}
