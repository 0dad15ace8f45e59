/*
 * Adapter that draws one row per speciality: the name in white, a checkbox, and an image shown
 * only for selected entries. Rows are recycled through a SpecialityHolder stored as the view tag,
 * and each row is reset before binding so state from a reused view never leaks through. getView
 * reads the array passed to setData, which the caller shares and changes when flags toggle.
 */
package com.app.prubsn.clinic;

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

public class ClinicSpecialityAdapter extends ArrayAdapter<Speciality> {
	Context context;
    int layoutResourceId;
    /**
     * Read by getView and stays null until setData is called; until then every row is left blank
     * after the caught exception.
     */
    Speciality data[] = null;
    /**
     * Holds the constructor's array; getView never reads it.
     */
    Speciality tempdata[] = null;
    
    public ClinicSpecialityAdapter(Context context, int layoutResourceId,  Speciality[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.tempdata = data;
   }
    
    public void setData(Speciality data[])
    {
    	this.data=data;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		SpecialityHolder holder = null;

		if (row == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new SpecialityHolder();
			holder.textView1 = (TextView) row.findViewById(R.id.textViewSpeciality);
			holder.checkBox = (CheckBox) row.findViewById(R.id.checkBoxset);
			holder.linearLayout=(LinearLayout)row.findViewById(R.id.layoutSpeciality);
			holder.imageView=(ImageView)row.findViewById(R.id.imageView1);
			// Children are made non-focusable and non-clickable so taps fall through to the
			// ListView's item click listener instead of being consumed by the checkbox.
			holder.textView1.setFocusableInTouchMode(false);
			holder.textView1.setFocusable(false);
			holder.textView1.setClickable(false);
			holder.checkBox.setFocusableInTouchMode(false);
			holder.checkBox.setFocusable(false);
			holder.checkBox.setClickable(false);
			row.setTag(holder);

		} else {
			holder = (SpecialityHolder) row.getTag();
		}
		
		// Reset every field before binding, because a recycled view still carries the previous
		// row's text, check state and image.
		holder.textView1.setTextColor(Color.WHITE);

		holder.linearLayout.setId(position);
		holder.textView1.setText("");
		holder.checkBox.setChecked(false);
		holder.imageView.setVisibility(LinearLayout.INVISIBLE);
     
		try {
			Speciality speciality=data[position];
		
			holder.textView1.setText(""+speciality.getSpec_name());
			holder.checkBox.setChecked(speciality.isSpecFlag());
			if(speciality.isSpecFlag())
			{
				holder.imageView.setVisibility(LinearLayout.VISIBLE);
			}
			
		} catch(Exception e)
		{
			GlobalData.printError(e);
		}

		return row;
	}
    
    static class SpecialityHolder {
		TextView textView1;
		CheckBox checkBox;
		LinearLayout linearLayout;
		ImageView imageView;
	}
    
    /**
     * Returns the text after the last '/', e.g. "a/b/c.png" gives "c.png". With no slash,
     * lastIndexOf is -1 so the whole string comes back, and a null path throws inside the try and
     * yields "".
     */
    public String getFileName(String path)
    {
    	String filename="";
    	try {
			if(path.length()>0 && path!=null)
			{
				int index=path.lastIndexOf('/');
				filename=path.substring(index+1,path.length());
				
			}
    	} catch(Exception e)
    	{
    		filename="";
    	}
    	return filename;
    }
}
