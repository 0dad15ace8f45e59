/*
 * Shows a list of branches, either for the current city or for a location search handed over
 * through GlobalData, and lets the user narrow it with a right-hand drawer of selectable areas and
 * a distance choice. onCreate builds the drawers and the area list before initialiseData loads the
 * branches, so areaArray exists before any filter runs. branchAllList holds the unfiltered set,
 * and branchArray is what the list shows and what row taps index into. Pressing Done builds an SQL
 * where clause from the selected areas and asks DataBaseHandler for matching branch ids. It then
 * rebuilds the list adapter from the matches, with currentSelected carrying the distance choice
 * into that query.
 */
package com.app.prubsn.branch;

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
import com.app.prubsn.bean.Area;
import com.app.prubsn.bean.Branch;
import com.app.prubsn.bean.Speciality;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SearchBranchActivity extends Activity implements OnClickListener{
	TextView textViewSubHeading;
	ListView listView;
	Branch[] branchArray, branchArrayALL;
	/**
	 * Static, so it outlives a single activity instance; initialiseData replaces it wholesale with
	 * either the search result list from GlobalData or the database list.
	 */
	public static LinkedList<Branch> branchAllList= new LinkedList<Branch>();
	SimpleSideDrawer slide_me;
	Button left_button, right_button,buttonDist,buttonDone,buttonClear;
	ListView listViewArea;
	ArrayList<Area> areaList = new ArrayList<Area>();
	/**
	 * Static array backing the area list in the drawer; its indexes match listViewArea positions,
	 * and each element carries the selection flag Done reads.
	 */
	public static Area[] areaArray;
	
	public static Speciality[] specialityArray;
	
	/**
	 * Index into typeList and the dialog's three checkboxes: 0 is within 5 km, 1 is within 10 km,
	 * 2 is "All"; it is passed as-is to the database filter queries.
	 */
	int currentSelected=2;
	Dialog alert;
	List<String> typeList ;
	/**
	 * Copied from GlobalData during a location search; Done then uses it to pick the
	 * location-based query that takes the stored branch coordinates.
	 */
	boolean anotherLocaionFlag=false;
	int selectedCost=0;
	/**
	 * Flipped each time the right drawer is toggled by the filter button or Done, so onBackPressed
	 * can tell whether the drawer should be closed instead of leaving.
	 */
	boolean filterFlag=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search_branch);
		GlobalData.activities.add(this);
		
		textViewSubHeading=(TextView) findViewById(R.id.textViewSubheading);
		listView=(ListView) findViewById(R.id.listViewBranch);
		filterFlag=false;
		// slideDrawer looks up buttonDist and the drawer buttons that onBackPressed and onClick
		// rely on, and it loads the area list.
		slideDrawer();
		initialiseData();
		currentSelected=2;
	}
	@Override
	public void onBackPressed() {
		// With the filter drawer marked open, back only closes it and disables the distance
		// button; otherwise the activity finishes normally.
		if(filterFlag){
			filterFlag=false;
			slide_me.toggleRightDrawer();
			buttonDist.setEnabled(false);
		}else{
			filterFlag=true;
			super.onBackPressed();
		}
	}
	public void initialiseData(){
		
		textViewSubHeading.setText(GlobalData.currentCity);
		textViewSubHeading.setText(GlobalData.currentCity);
		if(GlobalData.searchByLocationFlag){
			// The location-search flags are one-shot: clearing them here means a later open from
			// elsewhere loads from the database, while anotherLocaionFlag keeps the value for this
			// screen.
			GlobalData.searchByLocationFlag=false;
			anotherLocaionFlag=GlobalData.searchByAnotherLocationFlag;
			GlobalData.searchByAnotherLocationFlag=false;
			if(GlobalData.searchLocation.length()>0)
				textViewSubHeading.setText(GlobalData.searchLocation);
			// Plain reference assignment, so this activity and GlobalData share the same list
			// object.
			branchAllList=GlobalData.searchBranchAllList;
		}
		else{
			// The handler is closed in finally even if getBranch throws; on failure branchAllList
			// keeps whatever static list it held before.
			DataBaseHandler db=new DataBaseHandler(this);
			try{
				db.open();
				branchAllList=db.getBranch();
			
			}catch(Exception e){
				GlobalData.printError(e);
			}finally{
				db.close();
			}
		}
	
		branchArray=new Branch[branchAllList.size()];
		branchArray= branchAllList.toArray(new Branch[0]);
		GlobalData.printMessage("Clinic Size:"+branchAllList.size());
		
		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				GlobalData.printMessage("Position:"+position);
				GlobalData.searchByLocationMapFlag=anotherLocaionFlag;
				// position indexes branchArray, which Done replaces with the filtered array, so
				// the tapped row maps to the branch currently shown.
				GlobalData.selectedBranch=branchArray[position];
				Intent intent =new Intent(SearchBranchActivity.this,ActivityBranchInfo.class);
				startActivity(intent);
			}
		});
		
		// Snapshot of the unfiltered branches.
		branchArrayALL=new Branch[branchAllList.size()];
		branchArrayALL= branchAllList.toArray(new Branch[0]);
		GlobalData.printMessage("Branch Array Size:"+branchArray.length);
	
		SearchBranchAdapter adapter = new SearchBranchAdapter(this,R.layout.adapter_search_branch, branchArray);
		adapter.setData(branchArray);
		listView.setAdapter(adapter);
		
		
	}
	
	/**
	 * 0 shows the unfiltered icon; any other value shows the filtered icon.
	 */
	void setRightFilterBackground(int flag){
		if(flag==0)
			right_button.setBackgroundDrawable(getResources().getDrawable(R.drawable.unfilter1));
		else{
			right_button.setBackgroundDrawable(getResources().getDrawable(R.drawable.filter1));
		}
		
	}
	
	public void slideDrawer(){
		slide_me = new SimpleSideDrawer(this);
		slide_me.setLeftBehindContentView(R.layout.left_menu);
		slide_me.setRightBehindContentView(R.layout.right_menu_branch_filter);
		left_button = (Button)findViewById(R.id.left_buton);
		right_button = (Button) findViewById(R.id.right_button);
		buttonDone=(Button) findViewById(R.id.buttonDone);
		buttonClear=(Button) findViewById(R.id.buttonClearAll);
		buttonDist=(Button) findViewById(R.id.buttonDist);
		listViewArea=(ListView)findViewById(R.id.listViewStates);
		// The distance button is enabled only while the filter drawer is opened from right_button,
		// and disabled again by Done or back.
		buttonDist.setEnabled(false);
		buttonDist.setOnClickListener(this);
		buttonDone.setOnClickListener(this);
		buttonClear.setOnClickListener(this);
		setRightFilterBackground(0);
		left_button.setOnClickListener(new View.OnClickListener() {   
			@Override
			public void onClick(View v) {
				slide_me.toggleLeftDrawer();
			}
		});
		right_button.setOnClickListener(new View.OnClickListener() {   
			@Override
			public void onClick(View v) {
				if(filterFlag){
					filterFlag=false;
				}else{
					filterFlag=true;
				}
				slide_me.toggleRightDrawer();
				buttonDist.setEnabled(true);
			}
		});
		listViewArea.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				GlobalData.printMessage("Position:1"+position);
				// Tapping an area only toggles its flag; nothing is queried until Done.
				if(areaArray[position].isSetSelected()){
					areaArray[position].setSetSelected(false);
				}else{
					areaArray[position].setSetSelected(true);
				}
				
				// redraw only the tapped row if it is on screen
				int first = listViewArea.getFirstVisiblePosition();
				int last = listViewArea.getLastVisiblePosition();
				for (int i = first; i<=last; i++) {
					if (position==i) {
						View childView = listViewArea.getChildAt(i-first);
						// Calling getView with the existing child rebinds that row in place
						// instead of refreshing the whole list; for example, with the first
						// visible position 4 and a tap on 6, child index 2 is rebound.
						listViewArea.getAdapter().getView(i, childView, listViewArea);
						break;
					}
				}
			}
		});
		
		// The order must match currentSelected and the dialog checkboxes, because buttonDist shows
		// typeList.get(currentSelected).
		typeList = new ArrayList<String>();  
		typeList.add("With in 5km");
		typeList.add("With in 10km");
		typeList.add("All");
		

		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(), android.R.layout.simple_spinner_item, typeList);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
		
		
		setSlideDrawerData();
	}
	
	
	
	/**
	 * Loads every area from the database into areaArray and binds a fresh BranchAreaAdapter; the
	 * handler is closed in finally, and on failure areaArray keeps its previous static value.
	 */
	public void setSlideDrawerData(){
		DataBaseHandler db= new DataBaseHandler(this);
		areaList= new ArrayList<Area>();
		try{
			db.open();
			areaList= db.getAreaList();
			areaArray=new Area[areaList.size()];
			areaArray=areaList.toArray(new Area[0]);
			GlobalData.printMessage("specialityList Size:"+areaArray.length);
			
	        BranchAreaAdapter adapter = new BranchAreaAdapter(this,R.layout.adapter_search_area, areaArray);
			adapter.setData(areaArray);
			listViewArea.setAdapter(adapter);
		}catch(Exception e){
			GlobalData.printError(e);
		}finally{
			db.close();
		}
		
		
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonDone:
			if(filterFlag){
				filterFlag=false;
			}else{
				filterFlag=true;
			}
			buttonDist.setEnabled(false);
			slide_me.toggleRightDrawer();
			// Builds OR'ed clauses from the selected areas; for example, areas 3 and 7 give "
			// area_id like 3 or area_id like 7". areaSelectedflag counts selections, and 0 marks
			// the first clause, which gets no "or".
			String query="";
			int areaSelectedflag=0;
			for(int i=0;i<areaArray.length;i++){
				if(areaArray[i].isSetSelected()){
					if(areaSelectedflag==0){
						query+=" area_id like "+areaArray[i].getArea_id();
						areaSelectedflag++;
					}else{
						query+=" or area_id like "+areaArray[i].getArea_id();
						areaSelectedflag++;
					}
				}
			}
			setRightFilterBackground(1);
			// No areas and distance "All" means no filter: the full list is restored, the icon
			// reset, and the database is skipped.
			if(areaSelectedflag==0 && currentSelected==2){
				if(branchAllList.size()!=0){
					listView.setVisibility(View.VISIBLE);
					branchArray = new Branch[branchAllList.size()];
					branchArray =  branchAllList.toArray(new Branch[0]); 
					GlobalData.printMessage("Branch Array Size:"+branchArray.length);
					
					SearchBranchAdapter adapter = new SearchBranchAdapter(this,R.layout.adapter_search_branch, branchArray);
					adapter.setData(branchArray);
					listView.setAdapter(adapter);
				}
				setRightFilterBackground(0);
				return;
			}
			// There is no return in this branch, so the shared query below also runs afterwards,
			// with query now holding the full select statement.
			if(areaSelectedflag>0 && currentSelected==2){
				
				String queryAll="select * from branch where "+ query;
				GlobalData.printMessage("Query: "+queryAll);
				query=queryAll;
				
				DataBaseHandler db= new DataBaseHandler(this);
				LinkedList<Branch> filterTemp= new LinkedList<Branch>();
				
				
				ArrayList<String> BranchListTemp=new ArrayList<String>();
				try{
					db.open();
					BranchListTemp=db.getBranch_Id_List(queryAll);
					GlobalData.printMessage("Branch list:"+BranchListTemp.size());
				
				}catch(Exception e){
					GlobalData.printError(e);
				}finally{
					db.close();
				}
				for(int i=0;i<branchAllList.size();i++){
					// Keeps each branch whose area id, turned into a string, appears in the
					// returned id list.
					if(BranchListTemp.contains(""+branchAllList.get(i).getArea_id())){
						filterTemp.add(branchAllList.get(i));
					}
				}
				
				GlobalData.printMessage("Filter Size"+filterTemp.size());
				// When nothing matches, the previous adapter stays in place here.
				if(filterTemp.size()!=0){
					listView.setVisibility(View.VISIBLE);
					branchArray =new Branch[filterTemp.size()];
					branchArray =filterTemp.toArray(new Branch[0]); 
					GlobalData.printMessage("Branch Array Size:"+branchArray.length);
					
					SearchBranchAdapter adapter = new SearchBranchAdapter(this,R.layout.adapter_search_branch, branchArray);
					adapter.setData(branchArray);
					listView.setAdapter(adapter);
				}
			}else{
				
				// Reached when a distance limit is chosen: it wraps the area clauses, or falls
				// back to a whole-table select when no area is selected.
				if(query != null && query.length() > 0){
					query = "select * from branch where "+query+" ;";
					
				}else
					query=" select  *  from branch";
			}
			
			
			LinkedList<Branch> filterTemp= new LinkedList<Branch>();
			ArrayList<String> BranchListTemp=new ArrayList<String>();
			DataBaseHandler db= new DataBaseHandler(this);
			try{
				db.open();
				// For a location search, the stored branch coordinates are passed so the distance
				// filter measures from that point.
				if(anotherLocaionFlag){
					BranchListTemp=db.getBranch_Id_FromFilterAnotherLocation(query,currentSelected,GlobalData.setByBranchLat,GlobalData.setByBranchLng);
				}else{
					BranchListTemp=db.getBranch_Id_FromFilter(query,currentSelected);
					setRightFilterBackground(1);
				}
				
				GlobalData.printMessage("BranchListTemp size:"+BranchListTemp);
				
				branchArrayALL=new Branch[branchAllList.size()];
				branchArrayALL= branchAllList.toArray(new Branch[0]);
				for(int i=0;i<branchArrayALL.length;i++){
					try{
						// Matching is by branch id as a string against the returned id list; a
						// failure on one branch is logged and the loop moves on.
						if(BranchListTemp.contains(""+branchArrayALL[i].getBranch_id())){
							filterTemp.add(branchArrayALL[i]);
						}
					}catch(Exception e){
						GlobalData.printError(e);
					}
				}
				GlobalData.printMessage("clinicList size:"+filterTemp.size());
				// Sorts with the Comparator that Branch implements.
				Collections.sort(filterTemp,new Branch());
				GlobalData.printMessage("After Sort clinicList size:"+filterTemp.size());
				
				 if(filterTemp.size()!=0){
					 branchArray=new Branch[filterTemp.size()];
					 branchArray=filterTemp.toArray(new Branch[0]); 
					 GlobalData.printMessage("Clinic Array Size:"+branchArray.length);
					
					 SearchBranchAdapter adapter = new SearchBranchAdapter(this,R.layout.adapter_search_branch, branchArray);
					 adapter.setData(branchArray);
					 listView.setAdapter(adapter);
					 setRightFilterBackground(1);
					 
				 }else{
					 // With no matches the list is emptied, so row taps have nothing to index.
					 listView.setAdapter(null);
				 }
			}catch(Exception e){
				GlobalData.printError(e);
			}finally{
				db.close();
			}
			break;
		// Clears every area selection, rebinds a fresh area adapter and resets the distance to
		// "All"; the branch list itself is unchanged until Done is pressed.
		case R.id.buttonClearAll:
			try{
				for(int i=0;i<areaArray.length;i++){
					areaArray[i].setSetSelected(false);
				}
				try{
					for(int j=0;j<areaArray.length;j++){
						areaArray[j].setSetSelected(false);
					}
					BranchAreaAdapter adapter = new BranchAreaAdapter(this,R.layout.adapter_search_area, areaArray);
					adapter.setData(areaArray);
					listViewArea.setAdapter(adapter);
					
					currentSelected=2;
					buttonDist.setText(typeList.get(currentSelected));
				}catch(Exception e){
					GlobalData.printError(e);
				}
				

			
			}catch(Exception e){
				GlobalData.printError(e);
			}
			break;
			
		case R.id.buttonDist:
			// Opens the distance dialog with the current choice pre-checked.
			setDialog(currentSelected);
			break;
		}
	}
	
	
	/**
	 * The three checkboxes behave like a radio group: clicking a row checks its box and unchecks
	 * the other two. OK stores the first checked index in currentSelected, defaulting to 2, while
	 * Cancel leaves it unchanged. The new choice only filters the list at the next Done.
	 */
	void setDialog(int index){
		try{
			final CheckBox checkBox1,checkBox2,checkBox3;
			LinearLayout linearLayout1,linearLayout2,linearLayout3;
			Button buttonOk,buttonCancel;
			
			 alert = new Dialog(SearchBranchActivity.this);
			 alert.setContentView(R.layout.dialog_set_distance);
			 alert.setTitle("Distance");
			 checkBox1=(CheckBox)alert.findViewById(R.id.CheckBox01);
			 checkBox2=(CheckBox)alert.findViewById(R.id.CheckBox02);
			 checkBox3=(CheckBox)alert.findViewById(R.id.CheckBox03);
			 linearLayout1=(LinearLayout)alert.findViewById(R.id.layout1);
			 linearLayout2=(LinearLayout)alert.findViewById(R.id.layout2);
			 linearLayout3=(LinearLayout)alert.findViewById(R.id.layout3);
			 buttonOk=(Button)alert.findViewById(R.id.buttonOK);
			 buttonCancel=(Button)alert.findViewById(R.id.buttoncancel);
			 
			 
			 linearLayout1.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						checkBox1.setChecked(true);
						checkBox2.setChecked(false);
						checkBox3.setChecked(false);
					}
				});
				linearLayout2.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						checkBox2.setChecked(true);
						checkBox1.setChecked(false);
						checkBox3.setChecked(false);
					}
				});
				 linearLayout3.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							checkBox3.setChecked(true);
							checkBox2.setChecked(false);
							checkBox1.setChecked(false);
						}
					});
			// Pre-checks the box for index; an index outside 0 to 2 leaves all three boxes as the
			// layout defines them.
			switch(index){
				case 0:{
					checkBox1.setChecked(true);
					checkBox2.setChecked(false);
					checkBox3.setChecked(false);
					break;
				}
				case 1:{
					checkBox1.setChecked(false);
					checkBox2.setChecked(true);
					checkBox3.setChecked(false);
					break;
				}
				case 2:{
					checkBox1.setChecked(false);
					checkBox2.setChecked(false);
					checkBox3.setChecked(true);
					break;
				}
			}
			buttonOk.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					currentSelected=2;
					if(checkBox1.isChecked()){
						currentSelected=0;
					}else if(checkBox2.isChecked()){
						currentSelected=1;
					}else if(checkBox3.isChecked()){
						currentSelected=2;
					}
					buttonDist.setText(typeList.get(currentSelected));
					alert.dismiss();
					
				}
			});
			buttonCancel.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					alert.dismiss();
				}
			});
			
			alert.show();
		}catch(Exception e){
			GlobalData.printError(e);
		}
	}
	
	
}
