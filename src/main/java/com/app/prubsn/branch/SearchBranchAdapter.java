/*
 * Binds Branch items to list rows that show the distance, the name, a title-cased address, and a
 * marker for preferred branches, reusing rows through a holder kept in the row tag. Rows read from
 * data, set by setData, while the ArrayAdapter superclass counts items from the constructor array;
 * the activity passes the same array to both. Each row's views get the row position as their id so
 * that the click listener can find the branch and open ActivityBranchInfo.
 */
package com.app.prubsn.branch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.bean.Branch;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchBranchAdapter extends
		ArrayAdapter<Branch>{

	Context context;
	int layoutResourceId;
	Branch[] data = null;
	Branch[] tempdata = null;
	double distance = 0;
	/**
	 * Copied into GlobalData.setByBranchFlag when a row is clicked; it stays false unless a caller
	 * sets it.
	 */
	public boolean docFlag=false;
	/**
	 * US symbols keep '.' as the decimal separator, so Double.valueOf can parse the formatted text
	 * back; "###.##" keeps at most two decimals, for example 3.14159 becomes 3.14.
	 */
	DecimalFormat df2 = new DecimalFormat("###.##", new DecimalFormatSymbols(Locale.US));

	public SearchBranchAdapter(Context context, int layoutResourceId,
			Branch[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.tempdata = data;

	}

	public void setData(Branch[] data) {
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		BranchHolder holder = null;

		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new BranchHolder();
			holder.textView1 = (TextView) row.findViewById(R.id.textViewKM);
			holder.textView2 = (TextView) row.findViewById(R.id.textViewBranchName);
			holder.textView3 = (TextView) row.findViewById(R.id.textViewAddress);
			holder.linearLayout = (LinearLayout) row
					.findViewById(R.id.linerLayoutAdapter);
			holder.buttonCircle = (Button) row
					.findViewById(R.id.buttonCircle);
			
			// Making the text views non-focusable and non-clickable lets touches reach the row
			// layout and its click listener.
			holder.textView1.setFocusableInTouchMode(false);
			holder.textView1.setFocusable(false);
			holder.textView1.setClickable(false);
			
			holder.textView2.setFocusableInTouchMode(false);
			holder.textView2.setFocusable(false);  
			holder.textView2.setClickable(false);
			
			holder.textView3.setFocusableInTouchMode(false);
			holder.textView3.setFocusable(false);  
			holder.textView3.setClickable(false);
			
			row.setTag(holder);

		} else {
			holder = (BranchHolder) row.getTag();
		}
		// Cleared first because a recycled row can still hold the previous branch's text.
		holder.textView1.setText("");
		holder.textView2.setText("");
		try {
			Branch branch = data[position];
			// The position is stored as the view id; the click listener reads it back, so a tap on
			// row 5 selects data[5].
			holder.textView1.setId(position);
			holder.textView2.setId(position);
			holder.textView3.setId(position);
			holder.linearLayout.setId(position);

			int prefFlag = 0;
			try {
				// A null or non-numeric flag leaves prefFlag at 0, which hides the marker.
				prefFlag = Integer.parseInt(branch.getBranch_pref_flag());
			} catch (Exception e) {
			}
			if (prefFlag == 1) {
				holder.buttonCircle.setVisibility(View.VISIBLE);
			} else {
				holder.buttonCircle.setVisibility(View.INVISIBLE);
			}

			try {
				distance = 0;
				// Zero or negative distances show blank; for example, 2.456 shows as "2.46 km".
				if (branch.getDistance() > 0) {
					distance = branch.getDistance();
					distance = Double.valueOf(df2.format(distance));
					holder.textView1.setText(distance + " km");
					
				} else {
					holder.textView1.setText("");
				}
			} catch (Exception e) {
				GlobalData.printError(e);
				holder.textView1.setText("");

			}
			GlobalData.printMessage("Hosp Name:"+holder.textView1.getText());
			
			try {
				if (branch.getBranch_name().length() > 0) {
					holder.textView2.setText(branch.getBranch_name().trim());
				} else {
					holder.textView2.setText("");
				}
			} catch (Exception e) {
				GlobalData.printError("", e);
				holder.textView2.setText("");
			}
			
			
			try {
				if (branch.getBranch_address3().length() > 0) {
					
					// capitalise the first letter of every word
					StringBuffer result = new StringBuffer();
			        // The case-insensitive pattern matches runs of letters, so "MAIN street-5"
			        // becomes "Main Street-5"; appendTail keeps the characters after the last
			        // match.
			        Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
			        Matcher matcher = pattern.matcher(branch.getBranch_address3());

			        while (matcher.find()) {
			            matcher.appendReplacement( result, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase() );
			        }

			        holder.textView3.setText(matcher.appendTail(result).toString());
			        System.out.println(matcher.appendTail(result).toString());
				} else {
					holder.textView3.setText("");
				}
			} catch (Exception e) {
				GlobalData.printError("", e);
				holder.textView3.setText("");
			}
			holder.linearLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int position = v.getId();
					GlobalData.printMessage("Position:"+position);
					GlobalData.selectedBranch = data[position];
					GlobalData.setByBranchFlag=docFlag;
					Intent gps = new Intent(context, ActivityBranchInfo.class);
					context.startActivity(gps);
					
				}

			});

		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return row;
	}

	static class BranchHolder {
		TextView textView1;
		TextView textView2;
		TextView textView3;
		LinearLayout linearLayout;
		Button buttonCircle;
		
	}

	/**
	 * Returns the text after the last '/', the whole string when there is none (lastIndexOf gives
	 * -1, so the substring starts at 0), and an empty string on an exception; for example,
	 * "a/b/c.png" gives "c.png".
	 */
	public String getFileName(String str) {
		String result = "";
		try {
			if (str.length() > 0 && str != null) {
				result = str.substring(str.lastIndexOf('/') + 1, str.length());
			}
		} catch (Exception e) {

		}
		return result;
	}

}
