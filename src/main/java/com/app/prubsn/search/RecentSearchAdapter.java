/*
 * Adapts an array of Recentsearch entries into list rows that each show one search string, reusing
 * inflated rows through a holder kept in the row tag. The row count comes from the array given to
 * the constructor, while getView reads row content from the array passed to setData, so callers
 * give both the same array before the list is drawn.
 */
package com.app.prubsn.search;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.bean.Recentsearch;

public class RecentSearchAdapter extends ArrayAdapter<Recentsearch> {

	Recentsearch data[] = null;
	Recentsearch temdata[] = null;

	static class RecentSearchHolder {

		TextView textView1;
		CheckBox checkBox;
	}

	int layoutResourceId;
	Context context;

	public RecentSearchAdapter(Context context, int layoutResourceId,
			Recentsearch[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.temdata = data;
		
	}

	/**
	 * Until this is called data is null, so each getView call throws, logs the error and returns a
	 * blank row.
	 */
	public void setData(Recentsearch[] data) {
		this.data = data;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		RecentSearchHolder holder = null;
		if (row == null) {
			LayoutInflater inflater = ((Activity) context)
					.getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);
			holder = new RecentSearchHolder();

			holder.textView1 = (TextView) row
					.findViewById(R.id.textViewAreaName);
			holder.checkBox = (CheckBox) row.findViewById(R.id.checkBoxset);

			// The row's children are made non-focusable and non-clickable so taps reach the
			// ListView's item click listener instead of being taken by the text or checkbox.
			holder.textView1.setFocusableInTouchMode(false);
			holder.textView1.setFocusable(false);
			holder.textView1.setClickable(false);

			holder.checkBox.setFocusableInTouchMode(false);
			holder.checkBox.setFocusable(false);
			holder.checkBox.setClickable(false);
			row.setTag(holder);
		} else {
			holder = (RecentSearchHolder) row.getTag();
		}

		// Cleared first so a recycled row never keeps the previous entry's text if the lookup
		// below fails.
		holder.textView1.setText("");
		holder.checkBox.setSelected(false);
		try {
			Recentsearch recentSearch = data[position];
			holder.textView1.setText("" + recentSearch.getRsearchstring());

		} catch (Exception e) {
			GlobalData.printError(e);
		}

		return row;
	}

	/**
	 * Returns the text after the last '/', e.g. "a/b/c.txt" gives "c.txt"; with no '/' lastIndexOf
	 * is -1, so the whole name comes back, and a null name throws inside the try, giving "".
	 */
	public String getFileName(String name) {
		String fileName = "";
		try {
			if (name.length() > 0 && name != null) {
				fileName = name.substring(name.lastIndexOf('/') + 1,
						name.length());
			}
		} catch (Exception e) {

		}
		return fileName;

	}

}
