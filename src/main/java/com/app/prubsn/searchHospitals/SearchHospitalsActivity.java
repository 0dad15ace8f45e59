/*
 * Shows a list of hospitals and lets the user narrow it from a right-hand filter drawer by doctor
 * speciality, room-cost band and distance. onCreate builds the drawers and filter controls through
 * slideDrawer, then initialiseData picks the hospital source from GlobalData flags (an earlier
 * location search, a manually chosen area, or every hospital in the database) and fills the list.
 * hospitalArrayALL keeps the full loaded set while hospitalArray holds what is on screen. The Done
 * button turns the filter state into SQL, gets matching hospital ids from DataBaseHandler, and
 * rebuilds hospitalArray as the sorted subset of hospitalArrayALL with those ids. Tapping a row
 * stores that hospital in GlobalData and opens ActivityHospitalInfo.
 */
package com.app.prubsn.searchHospitals;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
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
import com.app.prubsn.bean.Hospital;
import com.app.prubsn.bean.Speciality;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class SearchHospitalsActivity extends Activity implements OnClickListener {

    /**
     * Static, so it outlives this instance; initialiseData replaces the reference each time, and
     * after a location search it is the same list object held in
     * GlobalData.searchhospitalsAllList.
     */
    public static LinkedList<Hospital> hospitalsAllList = new LinkedList<Hospital>();
    SimpleSideDrawer slide_me;
    Button left_button, right_button, buttonDone, buttonClear;
    Button buttonDist;
    Dialog alert;
    List<String> typeList;
    /**
     * Index into typeList for the distance choice: 0 and 1 are the 5km and 10km labels, 2 is
     * "All", the default, which Clear all restores; Done passes it to the database handler.
     */
    int currentSelected = 2;
    TextView textViewSubHeading;
    ListView listView, lisViewSpeciality, listLocation;
    /**
     * hospitalArray is what the list shows and what row taps index into; hospitalArrayALL is the
     * unfiltered set that every Done filters against, so filters never stack on an earlier result.
     */
    Hospital[] hospitalArray, hospitalArrayALL;
    LinearLayout layoutCost1, layoutCost2, layoutCost3, layoutCost4;
    TextView textViewCost1, textViewCost2, textViewCost3, textViewCost4;
    TextView textViewRM1, textViewRM2, textViewRM3, textViewRM4;
    /**
     * 0 means no cost band; 1 to 4 match layoutCost1 to layoutCost4 and the room_cost ranges built
     * in the Done handler.
     */
    int selectedCost = 0;
    /**
     * Copied from GlobalData in initialiseData; it selects which database filter method Done calls
     * and is handed on as GlobalData.searchByLocationMapFlag when a row is tapped.
     */
    boolean anotherLocaionFlag = false;
    /**
     * Each Speciality's spec flag is the selection state: row taps flip it, Clear all resets it,
     * and Done reads it to build the speciality clause.
     */
    public static Speciality specialityArray[];
    /**
     * Tracks whether the right drawer has been toggled open; the right button, Done and back each
     * flip it along with the drawer, and onBackPressed reads it.
     */
    boolean filterFlag = false;
    Area area;
    /**
     * Set by Clear all and reset once a speciality query runs; in the cost-only branch it keeps
     * the filter icon from switching back on.
     */
    boolean clearall = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window feature requests once
        // content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search_hospitals);
        GlobalData.activities.add(this);
        textViewSubHeading = (TextView) findViewById(R.id.textViewSubheading);
        listView = (ListView) findViewById(R.id.listViewHospitals);
        filterFlag = false;

        // Builds both drawers, wires the filter controls and loads the speciality list; the
        // hospital list is loaded afterwards by initialiseData.
        slideDrawer();
        initialiseData();
        currentSelected = 2;

    }

    @Override
    public void onBackPressed() {
        // While the filter drawer is open, back closes it instead of leaving the screen.
        if (filterFlag) {
            filterFlag = false;

            slide_me.toggleRightDrawer();
        } else {
            filterFlag = true;
            super.onBackPressed();
        }

    }

    /**
     * Chooses the hospital source in a fixed order of precedence: an earlier location search
     * result first, then a manually chosen area, otherwise all hospitals; then it binds the list
     * and its tap handler.
     */
    public void initialiseData() {
        textViewSubHeading.setText(GlobalData.currentCity);
        area = GlobalData.selectedAreaLocation;
        if (GlobalData.searchByLocationFlag) {

            // Both search flags are consumed here so a later visit does not reuse the old search
            // result.
            GlobalData.searchByLocationFlag = false;

            anotherLocaionFlag = GlobalData.searchByAnotherLocationFlag;
            GlobalData.searchByAnotherLocationFlag = false;

            // The searched place replaces the city heading only when it is non-empty.
            if (GlobalData.searchLocation.length() > 0) {
                textViewSubHeading.setText(GlobalData.searchLocation);
            }
            hospitalsAllList = GlobalData.searchhospitalsAllList;
        } else if (GlobalData.searchManualLocation) {

            DataBaseHandler db = new DataBaseHandler(this);
            try {
                db.open();
                // Needs area to be set in GlobalData; any exception is only printed, leaving
                // hospitalsAllList as it was before.
                hospitalsAllList = db.getHospitalFromSelectedArea(area.getArea_id(), area.getArea_lat(),
                        area.getArea_long());

            } catch (Exception e) {

                e.printStackTrace();
            } finally {

                db.close();
            }

        } else {

            DataBaseHandler db = new DataBaseHandler(this);
            try {
                db.open();
                hospitalsAllList = db.getHospital();

            } catch (Exception e) {

                e.printStackTrace();
            } finally {

                db.close();
            }

        }
        GlobalData.printMessage("Hosp Size:" + hospitalsAllList.size());

        listView.setOnItemClickListener(new OnItemClickListener() {

            // Reads hospitalArray at tap time, so after a Done filter the position maps into the
            // filtered array, not the full one.
            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {

                GlobalData.printMessage("Position:" + position);

                GlobalData.searchByLocationMapFlag = anotherLocaionFlag;
                GlobalData.selectedHospital = hospitalArray[position];
                Intent i = new Intent(SearchHospitalsActivity.this, ActivityHospitalInfo.class);
                startActivity(i);

            }
        });

        // toArray fills the correctly sized array it is given; two separate arrays are built so
        // that later filtering can replace hospitalArray while hospitalArrayALL stays complete.
        hospitalArray = new Hospital[hospitalsAllList.size()];
        hospitalArray = hospitalsAllList.toArray(hospitalArray);
        hospitalArrayALL = new Hospital[hospitalsAllList.size()];
        hospitalArrayALL = hospitalsAllList.toArray(hospitalArrayALL);
        GlobalData.printMessage("Hosp Array Size:" + hospitalArray.length);

        SearchHospitalsAdapter adapter = new SearchHospitalsAdapter(this, R.layout.adapter_search_hospitals, hospitalArray);
        adapter.setData(hospitalArray);
        listView.setAdapter(adapter);

    }

    /**
     * The filter icon shows whether a filter is applied: 0 gives the unfilter1 drawable, any other
     * value gives filter1.
     */
    void setRightFilterBackground(int flag) {
        if (flag == 0) {
            right_button.setBackgroundDrawable(getResources().getDrawable(R.drawable.unfilter1));
        } else {
            right_button.setBackgroundDrawable(getResources().getDrawable(R.drawable.filter1));
        }

    }

    public void slideDrawer() {
        // Lookups below such as buttonDone, the cost rows and listViewFacilities are for views in
        // the filter menu layout, so they come after the behind views are set.
        slide_me = new SimpleSideDrawer(this);
        slide_me.setLeftBehindContentView(R.layout.left_menu);
        slide_me.setRightBehindContentView(R.layout.right_menu_filter);
        left_button = (Button) findViewById(R.id.left_buton);
        right_button = (Button) findViewById(R.id.right_buton);
        buttonDone = (Button) findViewById(R.id.buttonDone);
        buttonClear = (Button) findViewById(R.id.buttonClearAll);
        layoutCost1 = (LinearLayout) findViewById(R.id.layoutCost1);
        layoutCost2 = (LinearLayout) findViewById(R.id.layoutCost2);
        layoutCost3 = (LinearLayout) findViewById(R.id.layoutCost3);
        layoutCost4 = (LinearLayout) findViewById(R.id.layoutCost4);
        textViewRM1 = (TextView) findViewById(R.id.TextViewRM1);
        textViewRM2 = (TextView) findViewById(R.id.TextViewRM2);
        textViewRM3 = (TextView) findViewById(R.id.TextViewRM3);
        textViewRM4 = (TextView) findViewById(R.id.TextViewRM4);
        textViewCost1 = (TextView) findViewById(R.id.TextViewCost1);
        textViewCost2 = (TextView) findViewById(R.id.TextViewCost2);
        textViewCost3 = (TextView) findViewById(R.id.TextViewCost3);
        textViewCost4 = (TextView) findViewById(R.id.TextViewCost4);
        buttonDist = (Button) findViewById(R.id.buttonDist);
        lisViewSpeciality = (ListView) findViewById(R.id.listViewFacilities);
        buttonDist.setOnClickListener(this);
        buttonDone.setOnClickListener(this);
        buttonClear.setOnClickListener(this);
        layoutCost1.setOnClickListener(this);
        layoutCost2.setOnClickListener(this);
        layoutCost3.setOnClickListener(this);
        layoutCost4.setOnClickListener(this);
        setRightFilterBackground(0);
        left_button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                slide_me.toggleLeftDrawer();
            }
        });

        // The flag is flipped together with the drawer so that onBackPressed sees whether the
        // drawer is open.
        right_button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                if (filterFlag) {
                    filterFlag = false;
                } else {
                    filterFlag = true;
                }
                slide_me.toggleRightDrawer();
            }
        });
        // A tap toggles the selection on the shared Speciality object, then redraws only that row
        // instead of rebuilding the adapter.
        lisViewSpeciality.setOnItemClickListener(new OnItemClickListener() {

            public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {

                GlobalData.printMessage("Position:1" + position);

                if (specialityArray[position].isSpecFlag()) {
                    specialityArray[position].setSpecFlag(false);
                } else {
                    specialityArray[position].setSpecFlag(true);
                }

                // getChildAt counts from the first visible row, so with rows 3 to 8 on screen a
                // tap on position 5 rebinds child 2; a row off screen is skipped and picks up its
                // flag when it is next bound.
                int firstListItemPosition = lisViewSpeciality.getFirstVisiblePosition();
                int lastListItemPosition = lisViewSpeciality.getLastVisiblePosition();

                // Redraw the tapped row in place if it is currently on screen
                for (int index = firstListItemPosition; index <= lastListItemPosition; index++) {
                    if (position == index) {
                        View vw = lisViewSpeciality.getChildAt(index - firstListItemPosition);
                        lisViewSpeciality.getAdapter().getView(index, vw, lisViewSpeciality);
                        break;
                    }

                }
            }
        });

        // Labels for the distance choice, indexed by currentSelected; their order must match the
        // 0/1/2 values set by the distance dialog.
        typeList = new ArrayList<String>();
        typeList.add("With in 5km");
        typeList.add("With in 10km");
        typeList.add("All");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(),
                android.R.layout.simple_spinner_item, typeList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);

        setSlideDrawerData();

    }

    /**
     * Clears the cost highlight and loads every speciality from the database into the drawer list;
     * if loading throws, the error is logged and the list gets no new adapter.
     */
    public void setSlideDrawerData() {

        setCostdata(0);
        DataBaseHandler db = new DataBaseHandler(this);
        LinkedList<Speciality> specialityList = new LinkedList<Speciality>();
        try {
            db.open();
            specialityList = db.getHospitalSpeciality();
            specialityArray = new Speciality[specialityList.size()];
            specialityArray = specialityList.toArray(specialityArray);
            GlobalData.printMessage("specialityList Size:" + specialityArray.length);

            HospitalSpecialityAdapter adapter = new HospitalSpecialityAdapter(this, R.layout.adapter_search_facility,
                    specialityArray);
            adapter.setData(specialityArray);
            lisViewSpeciality.setAdapter(adapter);
        } catch (Exception e) {
            GlobalData.printError(e);
        } finally {

            db.close();
        }

    }

    /**
     * Whitens all four cost rows, then reds the chosen band; 0 and 5 match no highlight case and
     * leave all white, e.g. setCostdata(3) leaves only RM3 and Cost3 red.
     */
    public void setCostdata(int flag) {
        textViewRM1.setTextColor(Color.WHITE);
        textViewRM2.setTextColor(Color.WHITE);
        textViewRM3.setTextColor(Color.WHITE);
        textViewRM4.setTextColor(Color.WHITE);
        textViewCost1.setTextColor(Color.WHITE);
        textViewCost2.setTextColor(Color.WHITE);
        textViewCost3.setTextColor(Color.WHITE);
        textViewCost4.setTextColor(Color.WHITE);
        switch (flag) {
            case 1:
                textViewRM1.setTextColor(Color.RED);
                textViewCost1.setTextColor(Color.RED);

                break;
            case 2:
                textViewRM2.setTextColor(Color.RED);
                textViewCost2.setTextColor(Color.RED);
                break;
            case 3:
                textViewRM3.setTextColor(Color.RED);
                textViewCost3.setTextColor(Color.RED);
                break;
            case 4:
                textViewRM4.setTextColor(Color.RED);
                textViewCost4.setTextColor(Color.RED);
                break;
            case 5:
                textViewRM1.setTextColor(Color.WHITE);
                textViewRM2.setTextColor(Color.WHITE);
                textViewRM3.setTextColor(Color.WHITE);
                textViewRM4.setTextColor(Color.WHITE);
                textViewCost1.setTextColor(Color.WHITE);
                textViewCost2.setTextColor(Color.WHITE);
                textViewCost3.setTextColor(Color.WHITE);
                textViewCost4.setTextColor(Color.WHITE);
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Cost rows act as a single-choice toggle: with selectedCost 2, tapping row 2 clears
            // it to 0 with all rows white, while tapping row 3 moves the selection to 3.
            case R.id.layoutCost1:
                if (selectedCost == 1) {
                    selectedCost = 0;
                    setCostdata(5);
                    return;
                }
                setCostdata(1);
                selectedCost = 1;
                break;
            case R.id.layoutCost2:
                if (selectedCost == 2) {
                    selectedCost = 0;
                    setCostdata(5);
                    return;
                }
                setCostdata(2);
                selectedCost = 2;
                break;
            case R.id.layoutCost3:

                if (selectedCost == 3) {
                    selectedCost = 0;
                    setCostdata(5);
                    return;
                }
                setCostdata(3);
                selectedCost = 3;
                break;
            case R.id.layoutCost4:
                if (selectedCost == 4) {
                    selectedCost = 0;
                    setCostdata(5);
                    return;
                }
                setCostdata(4);
                selectedCost = 4;
                break;
            // Opens the distance dialog with the current choice pre-checked; currentSelected
            // changes only when OK is pressed.
            case R.id.buttonDist:
                setDialog(currentSelected);
                break;
            // Resets specialities, cost band, filter icon and distance to "All"; the list itself
            // stays as is until Done runs.
            case R.id.buttonClearAll:
                try {
                    for (int i = 0; i < specialityArray.length; i++)

                    {
                        specialityArray[i].setSpecFlag(false);
                    }
                    // A new adapter makes every row redraw with its now-cleared flag.
                    HospitalSpecialityAdapter adapter = new HospitalSpecialityAdapter(this,
                            R.layout.adapter_search_facility, specialityArray);
                    adapter.setData(specialityArray);
                    lisViewSpeciality.setAdapter(adapter);
                    setCostdata(0);
                    setRightFilterBackground(0);
                    clearall = true;
                    selectedCost = 0;
                    currentSelected = 2;
                    buttonDist.setText(typeList.get(currentSelected));
                } catch (Exception e) {

                    GlobalData.printError(e);
                }
                break;

            // Done closes the drawer first, then builds and runs the filter from the current
            // selections.
            case R.id.buttonDone:
                if (filterFlag) {
                    filterFlag = false;
                } else {
                    filterFlag = true;
                }

                slide_me.toggleRightDrawer();

                String spec_data = "";
                String cost_data = "";
                int selectCount = 0;
                // Joins selected names with or, e.g. Cardiology and ENT give " doctor_spec like
                // 'Cardiology' or doctor_spec like 'ENT'"; selectCount records how many were
                // chosen.
                for (int i = 0; i < specialityArray.length; i++)

                {
                    if (specialityArray[i].isSpecFlag() == true) {
                        // Double single quotes so a name cannot break out of the SQL literal
                        String specName = String.valueOf(specialityArray[i].getSpec_name()).replace("'", "''");
                        if (selectCount == 0) {
                            spec_data += " doctor_spec like '" + specName + "'";
                        } else {
                            spec_data += " or doctor_spec like '" + specName + "'";
                        }
                        selectCount++;
                    }
                }

                if (selectedCost == 0 && clearall) {
                    cost_data = "";
                }

                // Bands map to room_cost ranges: 1 is above 0 up to 100, 2 above 100 up to 250, 3
                // above 250 up to 500, 4 above 500; 0 adds no condition.
                switch (selectedCost) {

                    case 1:
                        cost_data += "" + "  room_cost >0  and  room_cost <= 100   ";
                        break;
                    case 2:
                        cost_data += "" + "  room_cost >100  and  room_cost <= 250   ";
                        break;
                    case 3:
                        cost_data += "" + "  room_cost >250 and  room_cost <= 500   ";
                        break;
                    case 4:
                        cost_data += "" + "  room_cost >500  ";
                        break;

                }

                // With no speciality, no cost band and distance "All", the full array is shown
                // again without a database query and the filter icon turns off.
                if (selectedCost == 0 && selectCount == 0) {
                    if (currentSelected == 2) {
                        hospitalArray = hospitalArrayALL;
                        GlobalData.printMessage("Hosp Array Size:" + hospitalArray.length);
                        SearchHospitalsAdapter adapter = new SearchHospitalsAdapter(this, R.layout.adapter_search_hospitals,
                                hospitalArray);
                        adapter.setData(hospitalArray);
                        listView.setAdapter(adapter);
                        setRightFilterBackground(0);
                        return;
                    }
                }
                String sql = "";

                if (selectCount > 0) {

                    // Speciality branch: hospitals joined to their room rows, restricted by the
                    // optional cost condition and to hospitals linked through hosp_doc to a doctor
                    // matching spec_data.
                    sql = "select h.hos_id , h.area_id , h.hos_name , h.hos_lat , h.hos_long , h.hos_address1 , h.hos_address2 , h.hos_address3 ,h.hos_website, h.hos_phone1 , h.hos_phone2 , h.hos_mobile , h.hos_faxno , h.hos_starttiming , h.hos_endtiming , h.hos_deposit , h.hos_discount , h.hos_desc, r.room_cost  from hospital h "
                            + " inner join room_details r on h.hos_id = r.hosp_id where";
                    if (cost_data.length() > 0) {
                        // The trailing and joins the cost condition to the speciality subquery
                        // that follows.
                        sql += cost_data + " and";
                    }
                    sql += "  hos_id in ( select  h_id from hosp_doc where  d_id in(select doctor_id from doctor where "
                            + spec_data + " ));";
                    setRightFilterBackground(1);
                    clearall = false;
                } else {
                    // room_cost lives in room_details; the left join keeps hospitals without rooms
                    // when only a distance is set.
                    sql = " select  hos_id, hos_lat , hos_long  from hospital left join room_details on hos_id = hosp_id where  " + cost_data + "  ";
                    // An empty cost_data means only a distance is set, so the icon shows no
                    // filter.
                    if (cost_data.equalsIgnoreCase("")) {
                        setRightFilterBackground(0);
                    } else {
                        if (!clearall) {
                            setRightFilterBackground(1);
                        }
                    }

                }

                // With neither speciality nor cost, only distance is set and cost_data is empty,
                // so the where keyword is dropped and the query covers every hospital; the
                // distance choice reaches the database only through currentSelected.
                if (selectedCost == 0 && selectCount == 0) {
                    sql = sql.replace("where", "");
                }

                GlobalData.printMessage("SQL : " + sql);

                LinkedList<Hospital> hosList = new LinkedList<Hospital>();
                ArrayList<String> hosListTemp = new ArrayList<String>();

                DataBaseHandler db1 = new DataBaseHandler(this);

                try {
                    db1.open();
                    // For a search around another location, the reference coordinates in
                    // GlobalData.setByHosLat and setByHosLng go to the database along with the
                    // query and distance index.
                    if (anotherLocaionFlag) {
                        hosListTemp = db1.getHospital_Id_FromFilterAnotherLocation(sql, currentSelected,
                                GlobalData.setByHosLat, GlobalData.setByHosLng);
                    } else {
                        hosListTemp = db1.getHospital_Id_FromFilter(sql, currentSelected);
                        setRightFilterBackground(1);
                    }

                    GlobalData.printMessage("hosListTemp size:" + hosListTemp);
                    // Ids come back as strings, so each hos_id is turned into a string to compare;
                    // scanning hospitalArrayALL adds each hospital at most once even if the room
                    // join repeats an id.
                    for (int j = 0; j < hospitalArrayALL.length; j++) {
                        try {
                            if (hosListTemp.contains("" + hospitalArrayALL[j].getHos_id())) {
                                hosList.add(hospitalArrayALL[j]);
                            }
                        } catch (Exception e) {
                            GlobalData.printError(e);
                        }

                    }
                    GlobalData.printMessage("hosList size:" + hosList.size());

                    // A Hospital instance serves as the Comparator, so the displayed order is
                    // whatever Hospital's compare method defines.
                    Collections.sort(hosList, new Hospital());
                    GlobalData.printMessage("After Sort hosList size:" + hosList.size());

                    hospitalArray = new Hospital[hosList.size()];
                    hospitalArray = hosList.toArray(hospitalArray);
                    GlobalData.printMessage("Hosp Array Size:" + hospitalArray.length);
                    SearchHospitalsAdapter adapter = new SearchHospitalsAdapter(this, R.layout.adapter_search_hospitals,
                            hospitalArray);
                    adapter.setData(hospitalArray);
                    listView.setAdapter(adapter);
                } catch (Exception e) {
                    GlobalData.printError(e);

                } finally {

                    db1.close();
                }

                break;

        }

    }

    /**
     * Builds a new distance dialog on each call; the three checkboxes act as one choice through
     * their row listeners, and select (0, 1 or 2) sets which starts checked.
     */
    void setDialog(int select) {
        try {
            alert = new Dialog(this);
            alert.setContentView(R.layout.dialog_set_distance);
            alert.setTitle("Distance");
            final CheckBox checkBox1 = (CheckBox) alert.findViewById(R.id.CheckBox01);
            final CheckBox checkBox2 = (CheckBox) alert.findViewById(R.id.CheckBox02);
            final CheckBox checkBox3 = (CheckBox) alert.findViewById(R.id.CheckBox03);
            LinearLayout linearLayout1 = (LinearLayout) alert.findViewById(R.id.layout1);
            LinearLayout linearLayout2 = (LinearLayout) alert.findViewById(R.id.layout2);
            LinearLayout linearLayout3 = (LinearLayout) alert.findViewById(R.id.layout3);
            Button buttonOk = (Button) alert.findViewById(R.id.buttonOK);
            Button buttonCancel = (Button) alert.findViewById(R.id.buttoncancel);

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

            switch (select) {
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
            buttonOk.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Maps the checked box to 0, 1 or 2; if the user unticked every box directly,
                    // none matches and currentSelected keeps its value.
                    if (checkBox1.isChecked()) {
                        currentSelected = 0;

                    } else if (checkBox2.isChecked()) {
                        currentSelected = 1;
                    } else if (checkBox3.isChecked()) {
                        currentSelected = 2;
                    }

                    buttonDist.setText(typeList.get(currentSelected));
                    alert.dismiss();
                }
            });

            // Cancel closes the dialog without touching currentSelected or the button text.
            buttonCancel.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    alert.dismiss();
                }
            });
            alert.show();
        } catch (Exception e) {
            GlobalData.printError(e);
        }

    }

}
