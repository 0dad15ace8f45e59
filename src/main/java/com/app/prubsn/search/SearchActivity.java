/*
 * Lets the user pick a category (hospital, doctor, clinic or branch) in a spinner and type a
 * location to search for, or tap a previous search in a list. Recent searches are read through the
 * DataBaseHandler into areaTemp, which both backs the list adapter and resolves tapped positions.
 * Each search goes through setResultData, which queries the database for the chosen category,
 * stores the results and search text in GlobalData statics, sets searchByLocationFlag and starts
 * the matching result activity. Each database use opens the handler and closes it in a finally
 * block.
 */
package com.app.prubsn.search;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.about.DisClaimer;
import com.app.prubsn.bean.Doctor;
import com.app.prubsn.bean.Hospital;
import com.app.prubsn.bean.Recentsearch;
import com.app.prubsn.branch.SearchBranchActivity;
import com.app.prubsn.clinic.SearchClinicActivity;
import com.app.prubsn.doctor.SearchDoctorActivity;
import com.app.prubsn.searchHospitals.SearchHospitalsActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SearchActivity extends Activity implements View.OnClickListener {

	ListView areaListView;
	Recentsearch[] areaTemp;
	Spinner spinner;
	List<String> typeList;
	EditText editSearchText;
	int currentSelected = 0;
	ProgressDialog pd;
	LinkedList<Recentsearch> areaList = new LinkedList<Recentsearch>();
	LinkedList<Recentsearch> areaListTemp = new LinkedList<Recentsearch>();
	LinearLayout layoutdisclaimer;
	Button btnArrow_disclaimer;

	LinkedList<Doctor> doctorSetList;
	/**
	 * Created during field initialisation with the activity as context; each use opens it and
	 * closes it in finally, so it is not held open between calls.
	 */
	DataBaseHandler dataBaseHandler = new DataBaseHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GlobalData.activities.add(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_search);
		GlobalData.activities.add(this);

		areaListView = (ListView) findViewById(R.id.listViewArea);
		spinner = (Spinner) findViewById(R.id.spinnerLocation);
		editSearchText = (EditText) findViewById(R.id.editTextSearch);
		layoutdisclaimer = (LinearLayout) findViewById(R.id.layoutdisclaimer);
		btnArrow_disclaimer = (Button) findViewById(R.id.btnArrow_disclaimer);

		layoutdisclaimer.setOnClickListener(this);
		btnArrow_disclaimer.setOnClickListener(this);

		initialiseData();
		setLocationData("");

	}

	/**
	 * Reloads all recent searches from the database and rebinds the list. The same areaTemp array
	 * goes to the adapter's constructor (row count) and to setData (row content), and is later
	 * indexed by the item click listener, which keeps rows and taps aligned. If loading throws
	 * before setAdapter, the previous adapter stays in place.
	 */
	public void setLocationData(String locationName) {

		try {
			dataBaseHandler.open();
			areaList = dataBaseHandler.getRecentsearch();

			GlobalData.printMessage("Recentsearch List:" + areaList.size());
			areaTemp = new Recentsearch[areaList.size()];
			// A zero-length argument makes toArray allocate a correctly sized array, which
			// replaces the one created on the line above.
			areaTemp = areaList.toArray(new Recentsearch[0]);

			RecentSearchAdapter adapter = new RecentSearchAdapter(this,
					R.layout.adapter_search_arealocation, areaTemp);
			adapter.setData(areaTemp);
			areaListView.setAdapter(adapter);
		} catch (Exception e) {
			GlobalData.printError(e);
		} finally {
			dataBaseHandler.close();
		}

	}

	void initialiseData() {
		try {
			editSearchText.setText("");
			typeList = new ArrayList<String>();

			typeList.add("Search Hospital");
			typeList.add("Search Doctor");
			typeList.add("Search Clinic");
			typeList.add("Search Branch");


			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(
					getApplicationContext(),
					android.R.layout.simple_spinner_item, typeList);

			// Drop down layout style - list view with radio button
			dataAdapter.setDropDownViewResource(R.layout.spinner_text);

			// attaching data adapter to spinner
			spinner.setAdapter(dataAdapter);
			// Child 0 of the spinner is the view showing the current choice, so its text is set to
			// black on every selection; the position is kept in currentSelected, while
			// setResultData reads the spinner directly.
			spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					((TextView) parent.getChildAt(0)).setTextColor(Color.BLACK);
					currentSelected = position;
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {
				}
			});

			editSearchText.addTextChangedListener(new TextWatcher() {

				@Override
				public void onTextChanged(CharSequence s, int start,
						int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable s) {
				}
			});

			editSearchText
					.setOnEditorActionListener(new TextView.OnEditorActionListener() {
						@Override
						public boolean onEditorAction(TextView v, int actionId,
								KeyEvent event) {
							// Only the keyboard's search action is handled and consumed by
							// returning true; other actions return false so default handling
							// continues.
							if (actionId == EditorInfo.IME_ACTION_SEARCH) {
								InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(
										editSearchText
												.getApplicationWindowToken(), 0);
								// Empty text does nothing beyond hiding the keyboard.
								if (editSearchText.getText().length() > 0) {
									// The search runs and the result screen is started before the
									// text is saved as a recent search.
									setResultData(editSearchText.getText()
											.toString());
									// insert recent search string in DB
									try {
										dataBaseHandler.open();
										Recentsearch recentsearch = new Recentsearch();
										recentsearch.setRsearchstring(editSearchText
												.getText().toString());
										int count = 0;
										count = dataBaseHandler
												.getRecentsearchCount(editSearchText
														.getText().toString());
										
										// The string is stored only when no row with it exists
										// yet, so repeating a search keeps a single entry; the
										// visible list is not reloaded here, so a new entry
										// appears on the next setLocationData call.
										if (count <= 0) {
											dataBaseHandler
													.addRecentsearch(recentsearch);
										}

									} catch (Exception e) {
										GlobalData.printError(e);
									} finally {
										dataBaseHandler.close();
									}

								}
								return true;
							}
							return false;
						}
					});

			areaListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					try {
						try {
							// position indexes areaTemp, the same array the adapter shows; an
							// out-of-range index or a null string is caught and logged.
							if (areaTemp[position].getRsearchstring().length() > 0) {

								setResultData(areaTemp[position]
										.getRsearchstring());

							}
						} catch (Exception e) {
							GlobalData.printError(e);
						}
					} finally {

					}

				}
			});

		} catch (Exception e) {
			GlobalData.printError(e);
		}
	}

	/**
	 * Searches for searchvalue in the category selected in the spinner, whose positions follow
	 * typeList: 0 hospital, 1 doctor, 2 clinic, 3 branch. Any other position only stores
	 * searchvalue.
	 */
	public void setResultData(String searchvalue) {
		int currentPos = spinner.getSelectedItemPosition();

		try {

			int currentSelected = spinner.getSelectedItemPosition();

			// Stored before branching so the result screens can read the search text from
			// GlobalData.
			GlobalData.searchLocation = searchvalue;
			if (currentSelected == 1) {
				try {

					dataBaseHandler.open();
					GlobalData.searchdoctorAllList = dataBaseHandler
							.getDoctorListFromData(GlobalData.searchLocation);

					Log.d("SearchActivty", "Size of doc list"
							+ GlobalData.searchdoctorAllList.size());

					GlobalData.searchByLocationFlag = true;
					// Unlike the other categories, the doctor screen is started inside the try, so
					// it is not opened if the query throws.
					startActivity(new Intent(SearchActivity.this,
							SearchDoctorActivity.class));

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					dataBaseHandler.close();
				}
			} else if (currentSelected == 0) {
				try {
					dataBaseHandler.open();
					GlobalData.searchhospitalsAllList = dataBaseHandler
							.getHospitalSearch(GlobalData.searchLocation);
					GlobalData.printMessage("Size Hosp List:"
							+ GlobalData.searchhospitalsAllList.size());
					GlobalData.searchByLocationFlag = true;

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					dataBaseHandler.close();
				}
				// Started after finally, so the hospital screen opens even when the query failed,
				// and searchhospitalsAllList then keeps its earlier value.
				startActivity(new Intent(SearchActivity.this,
						SearchHospitalsActivity.class));

			} else if (currentSelected == 2) {
				try {
					dataBaseHandler.open();
					GlobalData.searchClinicAllList = dataBaseHandler
							.getClinicSearch(GlobalData.searchLocation);
					GlobalData.printMessage("Size Clinic List:"
							+ GlobalData.searchClinicAllList.size());

					GlobalData.searchByLocationFlag = true;

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					dataBaseHandler.close();
				}
				startActivity(new Intent(SearchActivity.this,
						SearchClinicActivity.class));

			} else if (currentSelected == 3) {
				try {
					dataBaseHandler.open();
					GlobalData.searchBranchAllList = dataBaseHandler
							.getBranchSearch(GlobalData.searchLocation);
					GlobalData.printMessage("Size Branch List:"
							+ GlobalData.searchBranchAllList.size());
					GlobalData.searchByLocationFlag = true;

				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					dataBaseHandler.close();
				}
				startActivity(new Intent(SearchActivity.this,
						SearchBranchActivity.class));
			} 

		} catch (Exception e) {
			GlobalData.printError(e);
		}

	}

	/**
	 * Filters GlobalData.hospitalsAllList in memory through checkData, keeping the list's order;
	 * an exception for one entry is logged and that entry skipped.
	 */
	public LinkedList<Hospital> setHospListFromData(String searchText) {

		LinkedList<Hospital> hosPitalListFromMain = new LinkedList<Hospital>();

		try {

			for (int i = 0; i < GlobalData.hospitalsAllList.size(); i++) {
				try {
					if (checkData(searchText, GlobalData.hospitalsAllList
							.get(i))) {
						hosPitalListFromMain
								.add(GlobalData.hospitalsAllList.get(i));
					}
				} catch (Exception e) {

					GlobalData.printError(e);
				}
			}
		} catch (Exception e) {
			GlobalData.printError(e);

		}
		return hosPitalListFromMain;

	}

	/**
	 * True when srchText is a case-sensitive substring of any of eight hospital fields, tested in
	 * order with short-circuit; e.g. "560" matches a pincode of "560001". A null field reached
	 * before any match throws, which is caught and gives false, and an empty srchText matches any
	 * hospital whose name is non-null.
	 */
	public boolean checkData(String srchText, Hospital hospital) {

		try {
			if (hospital.getHos_name().contains(srchText)
					|| hospital.getHos_address1().contains(srchText)
					|| hospital.getHos_address2().contains(srchText)
					|| hospital.getHos_address3().contains(srchText)
					|| hospital.getHos_phone1().contains(srchText)
					|| hospital.getHos_pincode().contains(srchText)
					|| hospital.getHos_faxno().contains(srchText)
					|| hospital.getHos_deposit().contains(srchText)) {

				return true;
			}

		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return false;

	}

	@Override
	public void onClick(View v) {
		// The disclaimer layout and its arrow button both open the same DisClaimer screen; other
		// view ids are ignored.
		switch (v.getId()) {

		case R.id.layoutdisclaimer:
			startActivity(new Intent(this, DisClaimer.class));
			break;

		case R.id.btnArrow_disclaimer:
			startActivity(new Intent(this, DisClaimer.class));
			break;

		default:
			break;
		}
	}

}
