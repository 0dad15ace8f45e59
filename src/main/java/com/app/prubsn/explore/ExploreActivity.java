/*
 * Lets the user pick an area from a searchable list and a search type from a spinner, then loads
 * the matching doctors, hospitals, clinics or branches from the local database into GlobalData
 * lists and opens the search screen for that type. onCreate finds the views, shows the current
 * city, wires the listeners and fills the list once with an empty query. Each edit of the search
 * field queries the database again and replaces the list's array and adapter together. A row tap
 * reads the spinner position to choose the branch, sets the GlobalData coordinates and flags for
 * that type, and only then starts the next screen.
 */
package com.app.prubsn.explore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.SearchLocationAreaAdapter;
import com.app.prubsn.bean.Area;
import com.app.prubsn.bean.Hospital;
import com.app.prubsn.branch.SearchBranchActivity;
import com.app.prubsn.clinic.SearchClinicActivity;
import com.app.prubsn.doctor.SearchDoctorActivity;
import com.app.prubsn.searchHospitals.SearchHospitalsActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ExploreActivity extends Activity {

    EditText editSearchText;
    ListView areaListView;
    /**
     * Built with this activity as its context; each query opens it and closes it in a finally
     * block, so a failing query does not leave it open.
     */
    DataBaseHandler dataBaseHandler = new DataBaseHandler(this);
    /**
     * Kept up to date by the spinner listener, but the row-tap handler reads the spinner's
     * position itself rather than this field.
     */
    int currentSelected = 0;
    LinkedList<Area> areaList = new LinkedList<Area>();
    LinkedList<Area> areaListTemp = new LinkedList<Area>();
    Spinner spinner;
    /**
     * The array the current adapter shows; row positions in the list view index it, so it must
     * always be replaced together with the adapter.
     */
    Area[] areaTemp;
    List<String> typeList;
    /**
     * Kept static so GlobalData.setCityData can refresh it; it holds the label of the latest
     * onCreate.
     */
    static TextView cityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GlobalData.activities.add(this);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_explore_location);
        GlobalData.activities.add(this);
        areaListView = (ListView) findViewById(R.id.listViewArea);
        spinner = (Spinner) findViewById(R.id.spinnerLocation);
        editSearchText = (EditText) findViewById(R.id.editTextSearch);
        // Assigned before setCity runs, so the static label points at this screen's view when the
        // city text is written.
        cityName = (TextView) findViewById(R.id.textViewSubheading);
        setCity();
        initialiseData();
        // Fills the list before any typing; the setText("") in initialiseData runs before the text
        // watcher is added, so it triggers no query of its own.
        setLocationData("");
        // Stays true while this screen is open; onBackPressed clears it again.
        GlobalData.setByAnotherLocationMapFlag = true;

    }

    /**
     * <pre>
     * Display the list of areas matching the search query on the activity
     * </pre>
     * 
     * @param searchString
     *            search query
     */

    public void setLocationData(String searchString) {

        try {
            dataBaseHandler.open();
            // If getArea throws, the catch logs it and the list view keeps its previous adapter
            // and array.
            areaList = dataBaseHandler.getArea(searchString);
            GlobalData.printMessage("Area List:" + areaList.size());

            areaTemp = new Area[areaList.size()];
            // toArray returns the areas in list order, so row i of the list view is areaList
            // element i.
            areaTemp = areaList.toArray(new Area[0]);
            SearchLocationAreaAdapter adapter = new SearchLocationAreaAdapter(ExploreActivity.this,
                    R.layout.adapter_search_arealocation, areaTemp);

            adapter.setData(areaTemp);
            areaListView.setAdapter(adapter);

        } catch (Exception e) {
            GlobalData.printError(e);
        } finally {
            dataBaseHandler.close();
        }
    }

    /**
     * <pre>
     * Initialize all the views on the screen
     * </pre>
     */
    void initialiseData() {

        try {
            editSearchText.setText("");
            typeList = new ArrayList<String>();
            // The order of these entries fixes the spinner positions the row-tap handler branches
            // on: 0 hospital, 1 doctor, 2 clinic, 3 branch.
            typeList.add("Search Hospital");
            typeList.add("Search Doctor");
            typeList.add("Search Clinic");
            typeList.add("Search Branch");

            ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getApplicationContext(),
                    android.R.layout.simple_spinner_item, typeList);

            dataAdapter.setDropDownViewResource(R.layout.spinner_text);
            spinner.setAdapter(dataAdapter);

            spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
                    currentSelected = position;

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            editSearchText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Runs on every edit, so each keystroke is a new database query; typing "ab"
                    // queries for "a" and then for "ab".
                    setLocationData(editSearchText.getText().toString());
                }
            });

            editSearchText.setOnEditorActionListener(new OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the keyboard's search key is consumed, and all it does is hide the
                    // keyboard, since the list already follows the text; other actions return
                    // false and keep their default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editSearchText.getApplicationWindowToken(), 0);
                        return true;
                    }
                    return false;
                }

            });

            areaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Valid because areaTemp is the same array the current adapter was built from.
                    int areaId = areaTemp[position].getArea_id();
                    GlobalData.searchLocation = areaTemp[position].getArea_name();

                    // The spinner position chooses the search: for example position 2 ("Search
                    // Clinic") queries clinics by the area's id and coordinates, stores those
                    // coordinates as both the clinic point and the other-location point, sets
                    // fromClinic to 2 and opens SearchClinicActivity.
                    int selected = spinner.getSelectedItemPosition();
                    GlobalData.printMessage("selected Area id:" + areaId);

                    if (selected == 1) {
                        try {
                            dataBaseHandler.open();

                            // The doctor search is the only branch that uses just the area id; it
                            // stores no coordinates and does not set searchByAnotherLocationFlag.
                            GlobalData.searchdoctorAllList = dataBaseHandler.getDoctorListFromArea(areaId);
                            GlobalData.printMessage("Size doctor List:" + GlobalData.searchdoctorAllList.size());
                            GlobalData.searchByLocationFlag = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            dataBaseHandler.close();
                        }
                        // Starting the screen sits outside the try, so it opens even when the
                        // query failed, showing whatever list GlobalData already held.
                        startActivity(new Intent(ExploreActivity.this, SearchDoctorActivity.class));
                    } else if (selected == 0) {
                        try {
                            dataBaseHandler.open();
                            GlobalData.searchhospitalsAllList = dataBaseHandler.getHospitalFromAreaId(areaId,
                                    areaTemp[position].getArea_lat(), areaTemp[position].getArea_long());
                            GlobalData.printMessage("Size Hosp List:" + GlobalData.searchhospitalsAllList.size());
                            // The area's point is stored twice: as the hospital search point and
                            // as the other-location city point.
                            GlobalData.setByHosLat = areaTemp[position].getArea_lat();
                            GlobalData.setByHosLng = areaTemp[position].getArea_long();
                            GlobalData.setAnotherLocationCityLat = areaTemp[position].getArea_lat();
                            GlobalData.setAnotherLocationCityLng = areaTemp[position].getArea_long();
                            GlobalData.searchByLocationFlag = true;
                            GlobalData.searchByAnotherLocationFlag = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            dataBaseHandler.close();
                        }
                        startActivity(new Intent(ExploreActivity.this, SearchHospitalsActivity.class));
                    } else if (selected == 2) {
                        try {
                            dataBaseHandler.open();
                            GlobalData.searchClinicAllList = dataBaseHandler.getClinicFromAreaId(areaId,
                                    areaTemp[position].getArea_lat(), areaTemp[position].getArea_long());
                            GlobalData.printMessage("Size Clinic List:" + GlobalData.searchClinicAllList.size());
                            GlobalData.setByClinicLat = areaTemp[position].getArea_lat();
                            GlobalData.setByClinicLng = areaTemp[position].getArea_long();
                            GlobalData.setAnotherLocationCityLat = areaTemp[position].getArea_lat();
                            GlobalData.setAnotherLocationCityLng = areaTemp[position].getArea_long();
                            GlobalData.searchByLocationFlag = true;
                            GlobalData.fromClinic = 2;
                            GlobalData.searchByAnotherLocationFlag = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            dataBaseHandler.close();
                        }
                        startActivity(new Intent(ExploreActivity.this, SearchClinicActivity.class));
                    } else if (selected == 3) {
                        try {
                            dataBaseHandler.open();
                            GlobalData.searchBranchAllList = dataBaseHandler.getBranchFromAreaId(areaId,
                                    areaTemp[position].getArea_lat(), areaTemp[position].getArea_long());
                            GlobalData.printMessage("Size Branch List:" + GlobalData.searchBranchAllList.size());
                            GlobalData.setByBranchLat = areaTemp[position].getArea_lat();
                            GlobalData.setByBranchLng = areaTemp[position].getArea_long();
                            GlobalData.setAnotherLocationCityLat = areaTemp[position].getArea_lat();
                            GlobalData.setAnotherLocationCityLng = areaTemp[position].getArea_long();
                            // Branch searches mark their origin with fromBranch = 2, as clinic
                            // searches do with fromClinic.
                            GlobalData.fromBranch = 2;
                            GlobalData.searchByLocationFlag = true;
                            GlobalData.searchByAnotherLocationFlag = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            dataBaseHandler.close();
                        }
                        startActivity(new Intent(ExploreActivity.this, SearchBranchActivity.class));
                    }

                }
            });

        } catch (Exception e) {
            GlobalData.printError(e);
        }

    }

    /**
     * Walks GlobalData.hospitalsAllList in order and keeps each hospital whose area id equals
     * areaId. If nothing matches, the result is an empty list. If the walk throws, for example
     * because the list is null, the error is logged and the hospitals collected so far are
     * returned.
     */
    public LinkedList<Hospital> setHospListFromAreaId(int areaId) {

        LinkedList<Hospital> HospitalListTemp = new LinkedList<Hospital>();

        try {
            for (int i = 0; i < GlobalData.hospitalsAllList.size(); i++) {
                if (GlobalData.hospitalsAllList.get(i).getArea_id() == areaId) {
                    HospitalListTemp.add(GlobalData.hospitalsAllList.get(i));
                }
            }
        } catch (Exception e) {
            GlobalData.printError(e);
        }

        return HospitalListTemp;
    }

    /**
     * Shows GlobalData.currentCity on the latest screen's label. Before any screen exists the
     * label is null and the exception is only logged.
     */
    public static void setCity() {
        try {
            cityName.setText(GlobalData.currentCity);
        } catch (Exception ec) {
            GlobalData.printError(ec);
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling finishes this screen; the flag set in onCreate is then
        // cleared.
        super.onBackPressed();
        GlobalData.setByAnotherLocationMapFlag = false;
    }

}
