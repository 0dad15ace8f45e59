/*
 * Renders Speciality rows as a name, a check box and an image, with the check and the image both
 * following the item's spec flag. Rows are recycled through a SpecialityHolder kept in the view
 * tag. ArrayAdapter sizes the list from the constructor's array, while getView reads items from
 * the array passed to setData.
 */
package com.app.prubsn.doctor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.bean.Speciality;

public class DoctorSpecialityAdapter extends ArrayAdapter<Speciality> {
	Context context;
	int layoutResourceId;
	Speciality data[] = null;
	Speciality[] tempdata = null;

	public DoctorSpecialityAdapter(Context context, int layoutResourceId,
			Speciality[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.tempdata = data;

	}

	public void setData(Speciality[] data) {
		this.data = data;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		SpecialityHolder holder = null;

		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new SpecialityHolder();
			holder.textView1 = (TextView) row
					.findViewById(R.id.textViewSpeciality);
			holder.checkBox = (CheckBox) row.findViewById(R.id.checkBoxset);
			holder.imageView = (ImageView) row.findViewById(R.id.imageView1);
			holder.linearLayout = (LinearLayout) row
					.findViewById(R.id.layoutSpeciality);

			// Making the text and check box non-focusable and non-clickable lets taps reach the
			// list row instead of being taken by these child views.
			holder.textView1.setFocusableInTouchMode(false);
			holder.textView1.setFocusable(false);
			holder.textView1.setClickable(false);

			holder.checkBox.setFocusableInTouchMode(false);
			holder.checkBox.setFocusable(false);
			holder.checkBox.setClickable(false);

			// Storing the holder as the tag lets a recycled row skip the findViewById lookups.
			row.setTag(holder);
		} else {
			holder = (SpecialityHolder) row.getTag();
		}

		// Every bind resets text, check state and image first, because a recycled row still shows
		// the previous position's values.
		holder.textView1.setTextColor(Color.WHITE);
		holder.linearLayout.setId(position);
		holder.textView1.setText("");
		

		holder.checkBox.setChecked(false);

		holder.imageView.setVisibility(ImageView.INVISIBLE);

		try {

			// data is the array from setData; before setData it is null, the lookup throws, and
			// the catch leaves the reset blank row.
			Speciality speciality = data[position];
			holder.textView1.setText("" + speciality.getSpec_name());

			
			holder.checkBox.setChecked(speciality.isSpecFlag());
			
			if(speciality.isSpecFlag()){
				holder.imageView.setVisibility(ImageView.VISIBLE);
			}

		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return row;
	}

	public String getFileName(String filepath) {
		String filename = "";
		try {
			// Returns the text after the last '/', e.g. "a/b/c.png" gives "c.png"; with no slash
			// lastIndexOf is -1, so the whole string comes back. Any exception, a null path
			// included, yields the empty default.
			if (filepath.length() > 0 && filepath != null) {
				filename = filepath.substring(
						filepath.lastIndexOf('/') + 1,
						filepath.length());
			}
		} catch (Exception e) {
		}
		return filename;
	}

	static class SpecialityHolder {
		TextView textView1;
		CheckBox checkBox;
		ImageView imageView;
		LinearLayout linearLayout;
	}
}
