/*
 * Shows each Doctor's specialty in a one-text-view list row, reading from the array given to
 * setData, which must be set before the list draws or each row stays blank after the caught
 * failure. A static flag shared by all instances lets callers make rows non-clickable.
 */
package com.app.prubsn.searchHospitals;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.bean.Doctor;

public class SpecialityAdapter extends ArrayAdapter<Doctor>
{
	Context context;
	int layoutResourceId;
	Doctor data[] = null;
	Doctor tempdata[] = null;
	/**
	 * Static, so setClikable affects every SpecialityAdapter at once, including ones already on
	 * screen.
	 */
	static boolean clickabaleFlag=false;
	public SpecialityAdapter(Context context, int layoutResourceId, Doctor[] data) 
	{
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.tempdata = data;

	}
	public void setData(Doctor[] data)
	{
		this.data = data;
	}
	
	public static void setClikable(boolean flag)
	{
		clickabaleFlag=flag;
	}

	

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		SpecialityHolder holder = null;

		if(row == null)
		{
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new SpecialityHolder();

			holder.textView1 = (TextView)row.findViewById(R.id.textViewAreaName);
			holder.textView1.setFocusableInTouchMode(false);
			holder.textView1.setFocusable(false);
			holder.textView1.setClickable(false);
			row.setTag(holder);
		}
		else
		{
			holder = (SpecialityHolder)row.getTag();
		}
		holder.textView1.setText("");
		

		try 
		{
			
			
			Doctor doctor = data[position];
			// String concatenation turns a null specialty into the text "null" instead of
			// throwing.
			holder.textView1.setText(""+doctor.getDoctor_spec());
	
		}catch(Exception e)
		{
			
			GlobalData.printError(e);
		}
		if(clickabaleFlag)
		{
			// Applied on every bind while the flag is true; when it is false the row's clickable
			// state is left as it is.
			row.setClickable(false);
		}
		
		return row;
	}
	static class SpecialityHolder
	{
		TextView textView1;

	}
	
	
	/**
	 * Gives the text after the last '/', e.g. "x/y.jpg" gives "y.jpg"; empty or null input, or any
	 * exception, gives "".
	 */
	public String getFileName(String fullName)
	{
		try 
		{
			String fileName = "";

			if(fullName.length()>0 && fullName!=null)
			{
				fileName = fullName.substring(fullName.lastIndexOf('/')+1, fullName.length());
				return fileName;
			}
		} catch (Exception e) 
		{
		}
		return "";
	}


}
