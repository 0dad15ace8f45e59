/*
 * Shows a list of doctors and a right-hand filter drawer that narrows that list. The starting list
 * comes from GlobalData: either search results or the default list. The clinic and hospital
 * buttons reload it from the database, and Done filters it by ticked specialities, a day-surgery
 * tick and a distance picked in a dialog. Filtering asks the database for doctor ids, directly or
 * through hospitals when the distance is not All, then keeps only doctors of doctorAllList whose
 * ids match, in that list's order. State lives in fields shared by the listeners: doctorAllList,
 * specialityArray with its tick flags, currentSelected and filterFlag.
 */
package com.app.prubsn.doctor;

import android.app.Activity;
import android.app.Dialog;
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
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.bean.Doctor;
import com.app.prubsn.bean.Hospital;
import com.app.prubsn.bean.Speciality;
import com.navdrawer.SimpleSideDrawer;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * The activity is its own click listener for the distance button, Done, Clear All and the four
 * cost rows. Other views get anonymous listeners.
 */
public class SearchDoctorActivity extends Activity implements OnClickListener {
    ListView listView;
    /**
     * The base list that every filter on Done is applied to. It is static, so every instance of
     * this activity shares one value. It points at the same list object as GlobalData's list or at
     * a list loaded from the database.
     */
    public static LinkedList<Doctor> doctorAllList = new LinkedList<Doctor>();
    /**
     * Array handed to the current SearchDoctorAdapter. It is rebuilt from a list each time the
     * shown doctors change.
     */
    Doctor[] doctorArray;
    TextView textViewSubHeading;

    SimpleSideDrawer slide_me;
    Button left_button, right_button, buttonDone, buttonClear;
    Button btnHospital, btnClinic;
    CheckedTextView ctvDaySurgery;
    /**
     * Specialities shown in the filter drawer. Each object carries its own tick flag, so loading a
     * new array drops all ticks.
     */
    Speciality[] specialityArray;
    ListView lisViewSpeciality;
    LinearLayout layoutCost1, layoutCost2, layoutCost3, layoutCost4;
    TextView textViewRM1, textViewRM2, textViewRM3, textViewRM4;
    TextView textViewCost1, textViewCost2, textViewCost3, textViewCost4;
    ListView listLocation;
    Button buttonDist;
    /**
     * Distance dialog built by setDialog. The OK and Cancel listeners dismiss it through this
     * field.
     */
    Dialog alert;
    /**
     * Distance labels. Index 0 is 5 km, 1 is 10 km and 2 is All. The index is stored in
     * currentSelected and passed to getHospitalFromFilter.
     */
    List<String> typeList;
    // Selected distance option, index into typeList
    int currentSelected = 2;

    LinearLayout ll_daysurgery;
    /**
     * Tracks the right drawer as these toggles see it: the right button and Done flip it and
     * toggle the drawer, and onBackPressed reads it to decide between closing the drawer and
     * leaving.
     */
    boolean filterFlag = false;

    public boolean clinic_flag = false;
    public boolean hospital_flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so this call
        // must stay above it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search_doctor);

        ll_daysurgery = (LinearLayout) findViewById(R.id.ll_daysurgery);

        // Registers this activity in the shared GlobalData activity list.
        GlobalData.activities.add(this);
        textViewSubHeading = (TextView) findViewById(R.id.textViewSubheading);
        listView = (ListView) findViewById(R.id.listViewDoctor);

        // The drawer is wired before initialiseData runs, so the day-surgery row and the doctor
        // list both exist when the first list is shown.
        slideDrawer();
        initialiseData();
        // Starts the distance at All (index 2), which sends Done down the direct doctor queries
        // rather than the hospital path.
        currentSelected = 2;

    }

    /**
     * With filterFlag true, Back closes the right drawer and disables the clinic and hospital
     * buttons instead of leaving. Otherwise the flag is set and the normal back action runs. Both
     * branches clear the GlobalData clinic and hospital flags.
     */
    public void onBackPressed() {
        if (filterFlag) {
            filterFlag = false;
            slide_me.toggleRightDrawer();
            btnClinic.setEnabled(false);
            btnHospital.setEnabled(false);
        } else {
            filterFlag = true;
            super.onBackPressed();
        }
        GlobalData.clinic_flag = false;
        GlobalData.hospital_flag = false;
    }

    /**
     * Chooses the base list and shows it in full. If a location search set searchByLocationFlag,
     * the search results are used and the flag is cleared, so a later creation falls back to the
     * default list. The subheading shows the search location only when it is non-empty; otherwise
     * it shows the current city.
     */
    public void initialiseData() {
        textViewSubHeading.setText(GlobalData.currentCity);

        if (GlobalData.searchByLocationFlag) {
            GlobalData.searchByLocationFlag = false;
            if (GlobalData.searchLocation.length() > 0) {
                textViewSubHeading.setText(GlobalData.searchLocation);
            }
            doctorAllList = GlobalData.searchdoctorAllList;
        } else {
            textViewSubHeading.setText(GlobalData.currentCity);
            doctorAllList = GlobalData.doctorAllList;
        }

        GlobalData.printMessage("doctorAllList Size:" + doctorAllList.size());
        doctorAllList.size();
        doctorArray = new Doctor[doctorAllList.size()];
        // toArray with a zero-length array returns a new array of the list's exact size. For a
        // list of 3 doctors it returns Doctor[3].
        doctorArray = doctorAllList.toArray(new Doctor[0]);
        GlobalData.printMessage("Hosp Array Size:" + doctorArray.length);
        // make doctor adapter
        SearchDoctorAdapter adapter = new SearchDoctorAdapter(this, R.layout.adapter_search_doctors, doctorArray);
        // set adapter to listView
        adapter.setData(doctorArray);
        listView.setAdapter(adapter);
        // The day-surgery row in the drawer is shown only if at least one doctor in the shown list
        // has day-surgery value "Y". Every place that replaces the doctor list repeats this check.
        if (containsDaySurgery(doctorAllList, "Y")) {
            ll_daysurgery.setVisibility(View.VISIBLE);
        } else {
            ll_daysurgery.setVisibility(View.GONE);
        }

        // A tap on a doctor row only logs its position.
        listView.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                GlobalData.printMessage("Position:" + position);
            }
        });

    }

    /*********************************************************
     * METHOD : slideDrawer
     ******************************************************/
    public void slideDrawer() {
        try {
            // All drawer setup sits in one try. If any lookup or call fails, the rest of the
            // wiring, including setSlideDrawerData, is skipped and the error is only logged.
            slide_me = new SimpleSideDrawer(this);
            slide_me.setLeftBehindContentView(R.layout.left_menu);
            slide_me.setRightBehindContentView(R.layout.right_menu_doctor_filter);

            left_button = (Button) findViewById(R.id.left_buton);
            right_button = (Button) findViewById(R.id.right_buton);

            buttonDone = (Button) findViewById(R.id.buttonDone);
            buttonClear = (Button) findViewById(R.id.buttonClearAll);

            btnHospital = (Button) findViewById(R.id.btnHospital);
            btnClinic = (Button) findViewById(R.id.btnClinic);

            ctvDaySurgery = (CheckedTextView) findViewById(R.id.checkedTextView);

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

            // The clinic and hospital buttons stay disabled while the drawer is closed. The right
            // button enables them, and Back or Done disables them again.
            btnClinic.setEnabled(false);
            btnHospital.setEnabled(false);

            // A View keeps only one click listener, so the anonymous listeners set later in
            // setSlideDrawerData replace these. Clicks on these two buttons never reach this
            // activity's onClick.
            btnClinic.setOnClickListener(this);
            btnHospital.setOnClickListener(this);

            left_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    slide_me.toggleLeftDrawer();
                }
            });
            // Flips filterFlag so it stays in step with the drawer, then toggles the drawer and
            // enables the source buttons.
            right_button.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (filterFlag) {
                        filterFlag = false;
                    } else {
                        filterFlag = true;
                    }

                    slide_me.toggleRightDrawer();
                    btnClinic.setEnabled(true);
                    btnHospital.setEnabled(true);
                }
            });
            // Starts with the unfiltered icon. Done switches to the filtered icon, and only the
            // no-filter branch of Done switches back.
            setRightFilterBackground(0);

            lisViewSpeciality.setOnItemClickListener(new OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    GlobalData.printMessage("Position:" + position);

                    // Toggles the tick on the Speciality object itself. Done reads these flags to
                    // build the SQL condition.
                    if (specialityArray[position].isSpecFlag()) {
                        specialityArray[position].setSpecFlag(false);
                    } else {
                        specialityArray[position].setSpecFlag(true);
                    }

                    // Refresh the clicked row if it is visible
                    int firstListItemPosition = lisViewSpeciality.getFirstVisiblePosition();
                    int lastListItemPosition = lisViewSpeciality.getLastVisiblePosition();

                    // Redraws only the tapped row, and only if it is on screen. getChildAt counts
                    // from the first visible row. With rows 5 to 9 visible and row 7 tapped, child
                    // 2 is passed to getView to be rebound in place. An off-screen row picks up
                    // its flag when it is next drawn.
                    for (int i = firstListItemPosition; i <= lastListItemPosition; i++) {
                        if (position == i) {
                            View view = lisViewSpeciality.getChildAt(i - firstListItemPosition);
                            lisViewSpeciality.getAdapter().getView(i, view, lisViewSpeciality);
                            break;
                        }
                    }
                }
            });
            // Make new ArrayList
            typeList = new ArrayList<String>();

            typeList.add("With in 5km");
            typeList.add("With in 10km");
            typeList.add("All");

            // Initializing an ArrayAdapter
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(),
                    android.R.layout.simple_spinner_item, typeList);

            dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
            setSlideDrawerData();
        } catch (Exception e) {
            GlobalData.printError(e);
        }
    }

    /**
     * Flag 0 shows the unfiltered icon; any other value shows the filtered one.
     */
    void setRightFilterBackground(int flag) {
        if (flag == 0) {
            right_button.setBackgroundDrawable(getResources().getDrawable(R.drawable.unfilter1));
        } else {
            right_button.setBackgroundDrawable(getResources().getDrawable(R.drawable.filter1));
        }
    }

    /*********************************************************
     * METHOD : setSlideDrawerData
     ******************************************************/

    public void setSlideDrawerData() {

        // A CheckedTextView does not toggle itself when clicked, so this listener flips its
        // checked state by hand. Done reads the state.
        ctvDaySurgery.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (ctvDaySurgery.isChecked()) {
                    ctvDaySurgery.setChecked(false);
                } else {
                    ctvDaySurgery.setChecked(true);
                }

            }
        });
        // The clinic button replaces the base list with clinic doctors and shows them all. It
        // marks clinic as the active source in red and in GlobalData. It reloads the speciality
        // list with clinic specialities, so earlier ticks are lost. The database is closed in
        // finally, even when a load fails.
        btnClinic.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                btnClinic.setTextColor(Color.RED);
                btnHospital.setTextColor(Color.WHITE);

                DataBaseHandler dbSpeciality = new DataBaseHandler(SearchDoctorActivity.this);
                LinkedList<Speciality> specialityList = new LinkedList<Speciality>();
                try {

                    dbSpeciality.open();

                    doctorAllList = new LinkedList<Doctor>();
                    doctorAllList = dbSpeciality.getDoctorFromClinic();

                    doctorArray = new Doctor[doctorAllList.size()];
                    doctorArray = doctorAllList.toArray(new Doctor[0]);
                    GlobalData.printMessage("Hosp Array Size:" + doctorArray.length);
                    // make doctor adapter
                    SearchDoctorAdapter adapter = new SearchDoctorAdapter(
                            SearchDoctorActivity.this, R.layout.adapter_search_doctors, doctorArray);
                    // set adapter to listView
                    adapter.setData(doctorArray);
                    listView.setAdapter(adapter);
                    if (containsDaySurgery(doctorAllList, "Y")) {
                        ll_daysurgery.setVisibility(View.VISIBLE);
                    } else {
                        ll_daysurgery.setVisibility(View.GONE);
                    }
                    GlobalData.clinic_flag = true;
                    GlobalData.hospital_flag = false;
                    // The speciality list is cleared first. If loading clinic specialities then
                    // fails, the list stays empty, while the doctor list already shows clinic
                    // doctors.
                    lisViewSpeciality.setAdapter(null);
                    specialityList = new LinkedList<Speciality>();
                    specialityList = dbSpeciality.getClinicSpeciality();

                    specialityArray = new Speciality[specialityList.size()];
                    specialityArray = specialityList.toArray(new Speciality[0]);
                    GlobalData.printMessage("specialityList Size:" + specialityArray.length);
                    setRightFilterBackground(1);
                    DoctorSpecialityAdapter specialityAdapter = new DoctorSpecialityAdapter(
                            SearchDoctorActivity.this, R.layout.adapter_search_facility,
                            specialityArray);
                    specialityAdapter.setData(specialityArray);
                    lisViewSpeciality.setAdapter(specialityAdapter);
                } catch (Exception e) {
                    GlobalData.printError(e);
                } finally {
                    dbSpeciality.close();
                }
            }
        });

        // Mirrors the clinic button with hospital doctors and hospital specialities, and marks
        // hospital as the active source.
        btnHospital.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                btnHospital.setTextColor(Color.RED);
                btnClinic.setTextColor(Color.WHITE);

                DataBaseHandler dbSpeciality = new DataBaseHandler(SearchDoctorActivity.this);
                LinkedList<Speciality> specialityList = new LinkedList<Speciality>();
                try {

                    dbSpeciality.open();
                    doctorAllList = new LinkedList<Doctor>();
                    doctorAllList = dbSpeciality.getDoctorFromHospital();

                    doctorArray = new Doctor[doctorAllList.size()];
                    doctorArray = doctorAllList.toArray(new Doctor[0]);
                    GlobalData.printMessage("Hosp Array Size:" + doctorArray.length);
                    // make doctor adapter
                    SearchDoctorAdapter adapter = new SearchDoctorAdapter(
                            SearchDoctorActivity.this, R.layout.adapter_search_doctors, doctorArray);
                    // set adapter to listView
                    adapter.setData(doctorArray);
                    listView.setAdapter(adapter);
                    if (containsDaySurgery(doctorAllList, "Y")) {
                        ll_daysurgery.setVisibility(View.VISIBLE);
                    } else {
                        ll_daysurgery.setVisibility(View.GONE);
                    }
                    // Set Speciality
                    GlobalData.hospital_flag = true;
                    GlobalData.clinic_flag = false;
                    // Cleared before the reload, so a failed hospital speciality load leaves the
                    // list empty.
                    lisViewSpeciality.setAdapter(null);
                    specialityList = new LinkedList<Speciality>();
                    specialityList = dbSpeciality.getHospitalSpeciality();

                    specialityArray = new Speciality[specialityList.size()];
                    specialityArray = specialityList.toArray(new Speciality[0]);
                    GlobalData.printMessage("specialityList Size:" + specialityArray.length);
                    setRightFilterBackground(1);
                    DoctorSpecialityAdapter specialityAdapter = new DoctorSpecialityAdapter(
                            SearchDoctorActivity.this, R.layout.adapter_search_facility,
                            specialityArray);
                    specialityAdapter.setData(specialityArray);
                    lisViewSpeciality.setAdapter(specialityAdapter);
                } catch (Exception e) {
                    GlobalData.printError(e);
                } finally {
                    dbSpeciality.close();
                }
            }
        });
        // Starts with no cost range highlighted.
        setCostdata(0);

        // Load all specialities into the filter list
        DataBaseHandler dbSpeciality = new DataBaseHandler(this);
        LinkedList<Speciality> specialityList = new LinkedList<Speciality>();
        try {
            dbSpeciality.open();
            specialityList = dbSpeciality.getSpeciality();
            specialityArray = new Speciality[specialityList.size()];
            specialityArray = specialityList.toArray(new Speciality[0]);
            GlobalData.printMessage("specialityList Size:" + specialityArray.length);
            DoctorSpecialityAdapter adapter = new DoctorSpecialityAdapter(this,
                    R.layout.adapter_search_facility, specialityArray);
            adapter.setData(specialityArray);
            lisViewSpeciality.setAdapter(adapter);
        } catch (Exception e) {
            GlobalData.printError(e);
        } finally {
            dbSpeciality.close();
        }
    }

    /**
     * Setting Cost Data
     * 
     * @param flag index of the highlighted cost range, 0 for none
     */
    public void setCostdata(int flag) {
        // Every cost label is reset to white first, so only one range is red at a time. A flag of
        // 0, or any value outside 1 to 4, leaves all of them white.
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
        }
    }

    /**
     * Dispatches on the id of the clicked view. Done has four outcomes: distance All is handled by
     * direct doctor queries, and 5 km or 10 km goes through a hospital query.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buttonDist:
                setDialog(currentSelected);
                break;
            case R.id.buttonDone:
                // Confirm Button
                if (filterFlag) {
                    // Done flips filterFlag and toggles the drawer just like the right button.
                    // When the drawer was open, it also disables the source buttons again.
                    filterFlag = false;
                    btnClinic.setEnabled(false);
                    btnHospital.setEnabled(false);
                } else {
                    filterFlag = true;
                }
                slide_me.toggleRightDrawer();

                // Get List of all Selected Specialities
                int count = 0;

                // Builds an OR chain from the ticked specialities. For example, ticking A and B
                // gives " ( doctor_spec like 'A' or doctor_spec like 'B' )", bracketed so that an
                // AND joined after it applies to the whole chain. With nothing ticked the string
                // stays empty and count stays 0.
                String specialityCondition = "";
                // Ticks are read in array order, so the OR chain lists specialities in the order
                // the drawer shows them.
                for (int i = 0; i < specialityArray.length; i++) {

                    if (specialityArray[i].isSpecFlag()) {
                        // Escape quotes so the name stays inside the SQL literal
                        String specName = String.valueOf(specialityArray[i].getSpec_name()).replace("'", "''");
                        if (count == 0) {
                            specialityCondition += " doctor_spec like "
                                    + "'" + specName + "'";
                        } else {
                            specialityCondition += " or doctor_spec like " + "'"
                                    + specName + "'";
                        }
                        count++;
                    }
                }
                if (count > 0) {
                    specialityCondition = " (" + specialityCondition + " )";
                }

                // Any outcome of Done shows the filtered icon, except the no-filter branch below,
                // which resets it.
                setRightFilterBackground(1);
                // No Speciality Selected, only day surgery doctors
                if (count == 0 && currentSelected == 2 && ctvDaySurgery.isChecked()) {
                    String queryStr = "select * from doctor where day_surgery_spec = 'Y' ;";
                    GlobalData.printMessage("Query: " + queryStr);
                    DataBaseHandler dbSpeciality = new DataBaseHandler(this);
                    LinkedList<Doctor> filteredDoctorList = new LinkedList<Doctor>();

                    ArrayList<String> doctorIdList = new ArrayList<String>();
                    try {

                        dbSpeciality.open();
                        // Ids come back as strings. If the query fails, doctorIdList stays empty,
                        // so the filtered list ends up empty.
                        doctorIdList = dbSpeciality.getDoctor_Id_List(queryStr);

                        GlobalData.printMessage("dOC lIST:" + doctorIdList.size());
                    } catch (Exception e) {
                        GlobalData.printError(e);
                    } finally {
                        dbSpeciality.close();
                    }

                    // Keeps only doctors already in the base list, in base-list order. Ids are
                    // compared as strings. Base ids 3, 7 and 9 with query ids "7", "9" and "12"
                    // show doctors 7 and 9.
                    for (int i = 0; i < doctorAllList.size(); i++) {
                        if (doctorIdList.contains("" + doctorAllList.get(i).getDoctor_id())) {
                            filteredDoctorList.add(doctorAllList.get(i));
                        }
                    }
                    GlobalData.printMessage("Filter Size" + filteredDoctorList.size());

                    doctorArray = new Doctor[filteredDoctorList.size()];
                    doctorArray = filteredDoctorList.toArray(new Doctor[0]);
                    GlobalData.printMessage("Hosp Array Size:" + doctorArray.length);
                    // make doctor adapter
                    SearchDoctorAdapter adapter = new SearchDoctorAdapter(this,
                            R.layout.adapter_search_doctors, doctorArray);
                    // set adapter to listView
                    adapter.setData(doctorArray);
                    listView.setAdapter(adapter);
                    if (containsDaySurgery(filteredDoctorList, "Y")) {
                        ll_daysurgery.setVisibility(View.VISIBLE);
                    } else {
                        ll_daysurgery.setVisibility(View.GONE);
                    }
                    break;
                } else if (count == 0 && currentSelected == 2) {
                    doctorArray = new Doctor[doctorAllList.size()];
                    doctorArray = doctorAllList.toArray(new Doctor[0]);
                    GlobalData.printMessage("Hosp Array Size:" + doctorArray.length);
                    // make doctor adapter
                    SearchDoctorAdapter adapter = new SearchDoctorAdapter(this,
                            R.layout.adapter_search_doctors, doctorArray);
                    // set adapter to listView
                    adapter.setData(doctorArray);
                    listView.setAdapter(adapter);
                    if (containsDaySurgery(doctorAllList, "Y")) {
                        ll_daysurgery.setVisibility(View.VISIBLE);
                    } else {
                        ll_daysurgery.setVisibility(View.GONE);
                    }
                    setRightFilterBackground(0);
                    break;
                } else if (count > 0 && currentSelected == 2) {
                    // Generate the Query
                    String queryStr = "";
                    if (ctvDaySurgery.isChecked()) {
                        queryStr = "select * from doctor where " + specialityCondition + " AND "
                                + "day_surgery_spec = 'Y' ;";
                    } else {
                        queryStr = "select * from doctor where " + specialityCondition + " ;";
                    }

                    GlobalData.printMessage("Query: " + queryStr);
                    DataBaseHandler dbSpeciality = new DataBaseHandler(this);
                    LinkedList<Doctor> filteredDoctorList = new LinkedList<Doctor>();

                    ArrayList<String> doctorIdList = new ArrayList<String>();
                    try {

                        dbSpeciality.open();
                        doctorIdList = dbSpeciality.getDoctor_Id_List(queryStr);

                        GlobalData.printMessage("dOC lIST:" + doctorIdList.size());
                    } catch (Exception e) {
                        GlobalData.printError(e);
                    } finally {
                        dbSpeciality.close();
                    }

                    for (int i = 0; i < doctorAllList.size(); i++) {
                        if (doctorIdList.contains("" + doctorAllList.get(i).getDoctor_id())) {
                            filteredDoctorList.add(doctorAllList.get(i));
                        }
                    }
                    GlobalData.printMessage("Filter Size" + filteredDoctorList.size());

                    doctorArray = new Doctor[filteredDoctorList.size()];
                    doctorArray = filteredDoctorList.toArray(new Doctor[0]);
                    GlobalData.printMessage("Hosp Array Size:" + doctorArray.length);
                    // make doctor adapter
                    SearchDoctorAdapter adapter = new SearchDoctorAdapter(this,
                            R.layout.adapter_search_doctors, doctorArray);
                    // set adapter to listView
                    adapter.setData(doctorArray);
                    listView.setAdapter(adapter);
                    if (containsDaySurgery(filteredDoctorList, "Y")) {
                        ll_daysurgery.setVisibility(View.VISIBLE);
                    } else {
                        ll_daysurgery.setVisibility(View.GONE);
                    }
                    break;
                }

                // For the selected specialities get list of hospitals
                String queryHosp = "";
                // Reached only for distance 5 km or 10 km (index 0 or 1), because each
                // distance-All case above ends with break. The query selects hospitals linked
                // through hosp_doc to doctors that match the filter.
                if (ctvDaySurgery.isChecked()) {
                    // With Day Surgery Facility
                    if (count > 0) {
                        // Ticked specialities plus day surgery select hospitals having a doctor
                        // who matches one ticked speciality and has day_surgery_spec 'Y'.
                        queryHosp = " select * from hospital where    hos_id in ( select  h_id from hosp_doc where  d_id in(select doctor_id from doctor where "
                                + specialityCondition
                                + " AND "
                                + (ctvDaySurgery.isChecked() ? "day_surgery_spec = 'Y'" : "")
                                + " ));";

                    } else {
                        // No speciality ticked but day surgery checked: the inner doctor query
                        // reduces to doctors with day_surgery_spec 'Y'.
                        queryHosp = " select * from hospital where  "
                                + (ctvDaySurgery.isChecked() ? "" : "")
                                + "  hos_id in ( select  h_id from hosp_doc where  d_id in(select doctor_id from doctor where "
                                + (ctvDaySurgery.isChecked() ? "day_surgery_spec = 'Y'" : "")
                                + "  ));";
                    }
                } else {
                    // Without Day Surgery Facility
                    if (count > 0) {
                        // Ticked specialities without day surgery: hospitals having any doctor
                        // matching the OR chain.
                        queryHosp = " select * from hospital where    hos_id in ( select  h_id from hosp_doc where  d_id in(select doctor_id from doctor where "
                                + specialityCondition
                                + " ));";
                    } else {
                        // No filter at all: every hospital linked to at least one doctor row.
                        queryHosp = " select * from hospital where  "
                                + (ctvDaySurgery.isChecked() ? "" : "")
                                + "  hos_id in ( select  h_id from hosp_doc where  d_id in(select doctor_id from doctor  ));";
                    }
                }
                GlobalData.printMessage(queryHosp);

                LinkedList<Hospital> hospList = new LinkedList<Hospital>();
                // To fetch data from database
                DataBaseHandler dbhelper = new DataBaseHandler(this);

                try {
                    dbhelper.open();

                    // The distance index is passed together with the query, so the hospital lookup
                    // receives the 5 km or 10 km choice.
                    hospList = dbhelper.getHospitalFromFilter(queryHosp, currentSelected);
                    GlobalData.printMessage("Hos List:" + hospList.size());
                    // Get Doctor List
                    LinkedList<Doctor> doctorAllFilterList = new LinkedList<Doctor>();
                    LinkedList<Doctor> hospitalDoctorList = new LinkedList<Doctor>();
                    LinkedList<Doctor> doctorFilterList = new LinkedList<Doctor>();
                    GlobalData.printMessage("Count:" + count + " Speciality: " + specialityCondition);
                    for (int i = 0; i < hospList.size(); i++) {
                        try {
                            // Doctors are gathered hospital by hospital. With ticks, the
                            // speciality condition is passed. Otherwise getDoctor receives the
                            // day-surgery tick.
                            if (count > 0) {
                                // Generate Filter using Speciality
                                hospitalDoctorList
                                        .addAll(dbhelper.getDoctorWithSpeciality(
                                                hospList.get(i).getHos_id(), specialityCondition));
                            } else {
                                // All Speciality
                                hospitalDoctorList.addAll(dbhelper.getDoctor(
                                        hospList.get(i).getHos_id(), ctvDaySurgery.isChecked()));
                            }

                        } catch (Exception e) {
                            GlobalData.printError(e);
                        }
                    }
                    // Check for Duplicate
                    GlobalData.printMessage("doctor List:" + hospitalDoctorList.size());
                    ArrayList<String> doctorId = new ArrayList<String>();
                    // Drops repeats of a doctor linked to several hospitals and keeps the first.
                    // An id matches when == holds between the two getDoctor_id values. Hospital H1
                    // with doctors 4 and 5 and H2 with 5 and 6 give 4, 5, 5, 6, which becomes 4,
                    // 5, 6 with ids "4", "5", "6".
                    for (int i = 0; i < hospitalDoctorList.size(); i++) {
                        boolean flag = true;
                        for (int j = 0; j < doctorFilterList.size(); j++) {
                            if (hospitalDoctorList.get(i).getDoctor_id() == doctorFilterList
                                    .get(j).getDoctor_id()) {
                                // Duplicate
                                flag = false;
                            }
                        }
                        if (flag) {
                            doctorFilterList.add(hospitalDoctorList.get(i));
                            doctorId.add("" + hospitalDoctorList.get(i).getDoctor_id());
                        }
                    }

                    // As in the direct branches, the result is cut down to base-list doctors in
                    // base-list order. A doctor found through a hospital but absent from
                    // doctorAllList is not shown.
                    for (int i = 0; i < doctorAllList.size(); i++) {
                        if (doctorId.contains("" + doctorAllList.get(i).getDoctor_id())) {
                            doctorAllFilterList.add(doctorAllList.get(i));
                        }
                    }

                    GlobalData.printMessage("doctorArray List:" + doctorFilterList.size());

                    doctorArray = new Doctor[doctorAllFilterList.size()];
                    doctorArray = doctorAllFilterList.toArray(new Doctor[0]);
                    GlobalData.printMessage("Hosp Array Size:" + doctorArray.length);
                    // make doctor adapter
                    SearchDoctorAdapter adapter = new SearchDoctorAdapter(this,
                            R.layout.adapter_search_doctors, doctorArray);
                    // set adapter to listView
                    adapter.setData(doctorArray);
                    listView.setAdapter(adapter);
                    if (containsDaySurgery(doctorAllFilterList, "Y")) {
                        ll_daysurgery.setVisibility(View.VISIBLE);
                    } else {
                        ll_daysurgery.setVisibility(View.GONE);
                    }
                } catch (Exception e1) {
                    GlobalData.printError(e1);
                } finally {
                    dbhelper.close();
                }

                break;
            // Cost rows only move the red highlight. Done does not read the cost choice.
            case R.id.layoutCost1:
                setCostdata(1);
                break;
            case R.id.layoutCost2:
                setCostdata(2);
                break;
            case R.id.layoutCost3:
                setCostdata(3);
                break;
            case R.id.layoutCost4:
                setCostdata(4);
                break;

            // Resets every filter control: no active source, day surgery unticked, every
            // speciality unticked, no cost highlight, distance All. The shown doctors and
            // doctorAllList stay as they are until Done is pressed.
            case R.id.buttonClearAll:
                // "Clear All" Button
                // Set hospital & Clinic

                btnHospital.setTextColor(Color.WHITE);
                btnClinic.setTextColor(Color.WHITE);
                ctvDaySurgery.setChecked(false);

                GlobalData.hospital_flag = false;
                GlobalData.clinic_flag = false;
                lisViewSpeciality.setAdapter(null);
                DataBaseHandler dbSpeciality = new DataBaseHandler(this);
                LinkedList<Speciality> specialityList = new LinkedList<Speciality>();
                try {
                    dbSpeciality.open();
                    specialityList = dbSpeciality.getSpeciality();
                    specialityArray = new Speciality[specialityList.size()];
                    specialityArray = specialityList.toArray(new Speciality[0]);
                    GlobalData.printMessage("specialityList Size:" + specialityArray.length);
                    DoctorSpecialityAdapter adapter = new DoctorSpecialityAdapter(
                            SearchDoctorActivity.this, R.layout.adapter_search_facility,
                            specialityArray);
                    adapter.setData(specialityArray);
                    lisViewSpeciality.setAdapter(adapter);
                } catch (Exception e) {
                    GlobalData.printError(e);
                } finally {
                    dbSpeciality.close();
                }

                // If reloading specialities failed, specialityArray still holds the earlier array,
                // and this loop clears its ticks so no old selection survives.
                try {
                    // Set Selection false
                    for (int i = 0; i < specialityArray.length; i++) {
                        specialityArray[i].setSpecFlag(false);
                    }
                    DoctorSpecialityAdapter adapter = new DoctorSpecialityAdapter(
                            SearchDoctorActivity.this, R.layout.adapter_search_facility,
                            specialityArray);
                    adapter.setData(specialityArray);
                    lisViewSpeciality.setAdapter(adapter);
                    setCostdata(0);

                    // Puts the distance back to All so the next Done uses the direct doctor
                    // queries.
                    currentSelected = 2;
                    buttonDist.setText(typeList.get(currentSelected));

                } catch (Exception e) {
                    GlobalData.printError(e);
                }
                break;
        }
    }

    // Set Distance Dialog
    /*********************************************************
     * METHOD : Set Dialog
     ******************************************************/
    void setDialog(final int current) {
        // Opens the distance dialog with the box for current checked. OK writes the choice to
        // currentSelected and the button label. Cancel closes the dialog and leaves both
        // unchanged.
        try {
            alert = new Dialog(this);
            alert.setContentView(R.layout.dialog_set_distance);
            alert.setTitle("Distance");

            // Three CheckBoxes in the Dialog
            final CheckBox checkBox1 = (CheckBox) alert.findViewById(R.id.CheckBox01);
            final CheckBox checkBox2 = (CheckBox) alert.findViewById(R.id.CheckBox02);
            final CheckBox checkBox3 = (CheckBox) alert.findViewById(R.id.CheckBox03);
            // Rows holding the CheckBoxes
            LinearLayout layout1 = (LinearLayout) alert.findViewById(R.id.layout1);
            LinearLayout layout2 = (LinearLayout) alert.findViewById(R.id.layout2);
            LinearLayout layout3 = (LinearLayout) alert.findViewById(R.id.layout3);

            Button button_ok = (Button) alert.findViewById(R.id.buttonOK);
            Button button_cancel = (Button) alert.findViewById(R.id.buttoncancel);

            // Tapping a row checks its box and unchecks the other two, so row taps act as a single
            // choice.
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

            // Preselects the box for the passed index. A value outside 0 to 2 leaves the boxes as
            // the layout defines them.
            switch (current) {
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
            // Set Confirm Button
            button_ok.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Defaults to All. The boxes are tested in order and the first checked one
                    // wins: with boxes 2 and 3 both checked the result is 1, and with none checked
                    // it stays 2.
                    currentSelected = 2;
                    // Set Distance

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
            // Set Cancel Button
            button_cancel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    alert.dismiss();

                }
            });

            alert.show();

        } catch (Exception e) {
            GlobalData.printError(e);
        }

    }

    /**
     * This compares each doctor's day-surgery value with the given value exactly. Doctors with a
     * null value are skipped, and an empty list returns false.
     */
    private static boolean containsDaySurgery(final List<Doctor> list, final String value) {
        // Returns at the first exact match, so a list holding a "Y" doctor near its front stops
        // early.
        for (Doctor doctor : list) {

            if (doctor.getDoctor_Day_Surgery_Spec() != null) {
                if (doctor.getDoctor_Day_Surgery_Spec().equals(value)) {
                    return true;
                }
            }

        }
        return false;
    }
}
