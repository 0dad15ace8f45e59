/*
 * Lets the user choose areas from a list loaded from the database, plus a distance option, and
 * sends the choice to SearchBranchActivity. init fills the static areaArray, shows it through
 * BranchAreaAdapter and restores an earlier choice from the "position" and "currentSelected"
 * extras. Tapping a row toggles that Area's selected flag. The distance button opens a dialog that
 * sets currentSelected, an index into typeList. Done turns the flags into an area_id condition and
 * a list of row indexes, and Clear resets both, so init must fill areaArray before any click
 * handler reads it.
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

import com.app.prubsn.DatabaseHandler.DataBaseHandler;
import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.bean.Area;

import java.util.ArrayList;
import java.util.List;

public class SearchBranchFilterActivity extends Activity implements OnClickListener
{

	ListView listLocation;
	/**
	 * Shared by every handler here, and its indexes match both the list rows and the stored
	 * "position" indexes.
	 */
	public static Area[] areaArray;
	List<String> typeList;
	ArrayList<Area> areaList = new ArrayList<Area>();
	Button buttonDone, buttonDist, buttonClear, right_button;
	Bundle b = new Bundle();
	ArrayList<Integer> posList;
	ArrayList<Integer> position;
	/**
	 * Index into typeList: 0 is the 5km option, 1 the 10km option and 2 "All", which is the
	 * default.
	 */
	int currentSelected = 2;
	int selectedCost = 0;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.right_menu_branch_filter);
		GlobalData.activities.add(this);
		currentSelected = 2;
		init();
	}

	private void init()
	{
		buttonDone = (Button) findViewById(R.id.buttonDone);
		buttonClear = (Button) findViewById(R.id.buttonClearAll);
		buttonDist = (Button) findViewById(R.id.buttonDist);
		listLocation = (ListView) findViewById(R.id.listViewStates);

		buttonDist.setOnClickListener(this);
		buttonDone.setOnClickListener(this);
		buttonClear.setOnClickListener(this);

		// The helper is closed in finally, so it is released even when the query or the adapter
		// setup throws; in that case the list gets no adapter.
		DataBaseHandler helper = new DataBaseHandler(this);
		areaList = new ArrayList<Area>();
		try
		{
			helper.open();
			areaList = helper.getAreaList();
			areaArray = new Area[areaList.size()];
			areaArray = areaList.toArray(areaArray);

			GlobalData.printMessage("specialityList Size:" + areaArray.length);
			BranchAreaAdapter adapter = new BranchAreaAdapter(this, R.layout.adapter_search_area, areaArray);
			adapter.setData(areaArray);
			listLocation.setAdapter(adapter);

		}
		catch (Exception e)
		{
			GlobalData.printError(e);
		}
		finally
		{
			helper.close();
		}

		posList = new ArrayList<Integer>();
		Bundle extras = getIntent().getExtras();
		if (extras != null)
		{
			// Marks each index from a previous Done as selected; for example, [0, 3] ticks the
			// first and fourth areas, assuming the area order from the database is unchanged.
			posList = extras.getIntegerArrayList("position");
			// Bundle.getInt returns 0 when the key is absent, which would pick the 5km option
			// rather than "All".
			currentSelected = extras.getInt("currentSelected");
			if (posList != null)
			{
				for (int i = 0; i < posList.size(); i++)
				{
					areaArray[posList.get(i)].setSetSelected(true);
					BranchAreaAdapter adapter = new BranchAreaAdapter(this, R.layout.adapter_search_area, areaArray);
					adapter.setData(areaArray);
					listLocation.setAdapter(adapter);
				}
			}
		}

		listLocation.setOnItemClickListener(new OnItemClickListener() {

			public void onItemClick(AdapterView<?> a, View v, int position, long id)
			{
				GlobalData.printMessage("Position:1" + position);

				// Only the flag in the shared array changes; Done reads these flags later.
				if (areaArray[position].isSetSelected())
					areaArray[position].setSetSelected(false);
				else
					areaArray[position].setSetSelected(true);

				// getChildAt takes an offset from the first visible row, so tapping row 7 while
				// row 5 is on top rebinds child 2. A row that is off screen is not redrawn here;
				// it picks up its flag when it is next bound.
				final int firstListItemPosition = listLocation.getFirstVisiblePosition();
				final int lastListItemPosition = listLocation.getLastVisiblePosition();

				// Refresh only the tapped row if it is currently visible
				for (int i = firstListItemPosition; i <= lastListItemPosition; i++)
				{
					if (position == i)
					{
						final View itemView = listLocation.getChildAt(i - firstListItemPosition);
						listLocation.getAdapter().getView(i, itemView, listLocation);
						return;
					}
				}

			}

		});

		typeList = new ArrayList<String>();
		typeList.add("With in 5km");
		typeList.add("With in 10km");
		typeList.add("All");

		ArrayAdapter<String> spinnerType = new ArrayAdapter<String>(getApplicationContext(),
				android.R.layout.simple_spinner_item, typeList);
		spinnerType.setDropDownViewResource(android.R.layout.simple_spinner_item);

		// Only values 0 to 2 set the label; any other value leaves the button's layout text.
		if (currentSelected == 0)
			buttonDist.setText(typeList.get(currentSelected));
		else if (currentSelected == 1)
			buttonDist.setText(typeList.get(currentSelected));
		else if (currentSelected == 2)
			buttonDist.setText(typeList.get(currentSelected));

	}

	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.buttonDone:

				// Selected areas are joined with " or ". For example, ids 4 and 9 give " area_id
				// like 4 or area_id like 9". With no selection the string stays empty and count
				// stays 0.
				String areId = "";
				int count = 0;
				position = new ArrayList<Integer>();
				for (int i = 0; i < areaArray.length; i++)
				{
					if (areaArray[i].isSetSelected())
					{
						if (count == 0)
							areId += " area_id like " + areaArray[i].getArea_id();
						else
							areId += " or area_id like " + areaArray[i].getArea_id();

						count++;
						// These row indexes come back as the "position" extra, so reopening this
						// screen restores the ticks.
						position.add(i);
					}
				}

				Intent intent = new Intent(this, SearchBranchActivity.class);
				// With CLEAR_TOP, an existing SearchBranchActivity in the task is brought forward
				// and the activities above it, this one included, are removed.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// b is a field, so repeated Done presses reuse it and overwrite each key.
				b.putString("area", areId);
				b.putInt("currentSelected", currentSelected);
				b.putInt("count", count);
				b.putIntegerArrayList("position", position);
				intent.putExtras(b);
				startActivity(intent);

				break;

			case R.id.buttonClearAll:
				// Clear resets the distance to "All", unticks every area and then sets a new
				// adapter so that every visible row redraws.
				currentSelected = 2;
				buttonDist.setText("All");
				try
				{
					for (int i = 0; i < areaArray.length; i++)
					{
						areaArray[i].setSetSelected(false);
					}

					try
					{
						for (int i = 0; i < areaArray.length; i++)
						{
							areaArray[i].setSetSelected(false);
						}
						BranchAreaAdapter adapter = new BranchAreaAdapter(this, R.layout.adapter_search_area,
								areaArray);
						adapter.setData(areaArray);
						listLocation.setAdapter(adapter);
					}
					catch (Exception e)
					{
						GlobalData.printError(e);
					}

				}
				catch (Exception e)
				{
					GlobalData.printError(e);
				}

				break;
			case R.id.buttonDist:
				setDialog(currentSelected);
				break;
			default:
				break;
		}

	}

	/**
	 * The parameter shadows the field and only chooses which box starts ticked; OK writes the
	 * field through SearchBranchFilterActivity.this.
	 */
	void setDialog(int currentSelected)
	{
		try
		{
			final Dialog custom = new Dialog(SearchBranchFilterActivity.this);
			custom.setContentView(R.layout.dialog_set_distance);
			custom.setTitle("Distance");
			final CheckBox checkBox1, checkBox2, checkBox3;
			final LinearLayout linearLayout1, linearLayout2,	linearLayout3;

			checkBox1 = (CheckBox) custom.findViewById(R.id.CheckBox01);
			checkBox2 = (CheckBox) custom.findViewById(R.id.CheckBox02);
			checkBox3 = (CheckBox) custom.findViewById(R.id.CheckBox03);
			linearLayout1 = (LinearLayout) custom.findViewById(R.id.layout1);
			linearLayout2 = (LinearLayout) custom.findViewById(R.id.layout2);
			linearLayout3 = (LinearLayout) custom.findViewById(R.id.layout3);

			Button buttonOk = (Button) custom.findViewById(R.id.buttonOK);
			Button buttonCancel = (Button) custom.findViewById(R.id.buttoncancel);

			// The three row layouts act as one choice: tapping a row checks its box and unchecks
			// the other two.
			linearLayout1.setOnClickListener(new OnClickListener() {

				public void onClick(View v)
				{
					checkBox1.setChecked(true);
					checkBox2.setChecked(false);
					checkBox3.setChecked(false);
				}
			});

			linearLayout2.setOnClickListener(new OnClickListener() {

				public void onClick(View v)
				{
					checkBox2.setChecked(true);
					checkBox1.setChecked(false);
					checkBox3.setChecked(false);
				}
			});

			linearLayout3.setOnClickListener(new OnClickListener() {

				public void onClick(View v)
				{
					checkBox3.setChecked(true);
					checkBox2.setChecked(false);
					checkBox1.setChecked(false);
				}
			});

			switch (currentSelected)
			{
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
				default:
					break;
			}

			buttonOk.setOnClickListener(new OnClickListener() {

				public void onClick(View v)
				{
					// Starts at 2 so "All" applies if no box is checked; otherwise the first
					// checked box, in order 1 to 3, decides.
					SearchBranchFilterActivity.this.currentSelected = 2;
					if (checkBox1.isChecked())
						SearchBranchFilterActivity.this.currentSelected = 0;
					else if (checkBox2.isChecked())
						SearchBranchFilterActivity.this.currentSelected = 1;
					else if (checkBox3.isChecked())
						SearchBranchFilterActivity.this.currentSelected = 2;
					
					buttonDist.setText(typeList.get(SearchBranchFilterActivity.this.currentSelected));
					custom.dismiss();
				}

			});

			buttonCancel.setOnClickListener(new OnClickListener() {

				public void onClick(View v)
				{
					custom.dismiss();
				}
			});

			custom.show();
		}
		catch (Exception e)
		{
			GlobalData.printError(e);
		}
	}

	public void onBackPressed()
	{
		super.onBackPressed();
		// Replaces the default exit animation with the app's slide animations.
		overridePendingTransition(R.anim.pull_in_right, R.anim.pull_in_left);
	}
}
