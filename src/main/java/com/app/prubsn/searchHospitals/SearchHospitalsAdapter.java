/*
 * Renders hospital search results as list rows, each showing a rounded distance, the trimmed name,
 * a title-cased address and a marker button when the hospital's phone2 field parses to 1. Rows are
 * read from the array given to setData, not the one passed to the constructor, so setData must run
 * before the list draws or every row stays blank when the caught failure lands. Tapping a row
 * stores that hospital and docFlag in GlobalData and opens ActivityHospitalInfo.
 */
package com.app.prubsn.searchHospitals;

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
import com.app.prubsn.bean.Hospital;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SearchHospitalsAdapter extends ArrayAdapter<Hospital>
{
	Context context;
	int layoutResourceId;
	Hospital data[] = null;
	Hospital tempdata[] = null;
	double distance=0;
	/**
	 * Copied into GlobalData.setByHosFlag on each row tap, so it must be set before rows are
	 * clicked.
	 */
	public boolean docFlag=false;
	/**
	 * Keeps at most two decimals; US symbols keep the decimal separator a dot, so Double.valueOf
	 * can parse the formatted text in any device locale.
	 */
	DecimalFormat df2 = new DecimalFormat("###.##", new DecimalFormatSymbols(Locale.US));
	public SearchHospitalsAdapter(Context context, int layoutResourceId, Hospital[] data) 
	{
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.tempdata = data;

	}
	public void setData(Hospital[] data)
	{
		this.data = data;
	}




	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View row = convertView;
		hospitalHolder holder = null;

		if(row == null)
		{
			// The context must be an Activity; this cast sits outside the try block, so any other
			// context throws.
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new hospitalHolder();
			holder.textView1 = (TextView)row.findViewById(R.id.textViewKM);
			holder.textView2 = (TextView)row.findViewById(R.id.textViewHOSName);
			holder.textView3 = (TextView)row.findViewById(R.id.textViewAddress);
			holder.linearLayout=(LinearLayout) row.findViewById(R.id.linerLayoutAdapter);
			holder.buttonCircle = (Button)row.findViewById(R.id.buttonCircle);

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
		}
		else
		{
			holder = (hospitalHolder)row.getTag();
		}
		// Recycled rows still hold the previous hospital's text, so it is blanked before
		// rebinding.
		holder.textView1.setText("");
		holder.textView2.setText("");

		try 
		{
			
			
			Hospital hospital = data[position];

			
			// Ids are reset to the current position on every bind, so the click listener on a
			// recycled row reads the right index back through v.getId().
			holder.textView1.setId(position);
			holder.textView2.setId(position);
			holder.textView3.setId(position);
			holder.linearLayout.setId(position);
			int prefFlag=0;
			try
			{
				// A missing or non-numeric value falls back to 0 and hides the marker; INVISIBLE
				// keeps its space so rows stay aligned.
				prefFlag=Integer.parseInt(hospital.getHos_phone2());
			}catch(Exception e)
			{
			  prefFlag=0;	
			}
			if(prefFlag==1)
			{
				holder.buttonCircle.setVisibility(View.VISIBLE);
			}
			
			else{
				holder.buttonCircle.setVisibility(View.INVISIBLE);
			}
			
			try
			{
				distance=0;	
				

				if(hospital.getDistance()>0)
				{
					distance=hospital.getDistance();
					// Rounds through a formatted string: 3.14159 becomes "3.14", then 3.14, shown
					// as "3.14 km"; 12.0 becomes "12" and shows as "12.0 km". Zero or negative
					// distances show nothing.
					distance= Double.valueOf(df2.format(distance));
					holder.textView1.setText(distance+" km");
				}
				else
				{
					holder.textView1.setText("");
				}
			}catch(Exception e)
			{
				GlobalData.printError(e);
				holder.textView1.setText("");
			}
			GlobalData.printMessage("Hosp Name:"+holder.textView1.getText());
			try
			{
				if(hospital.getHos_name().length()>0)
					holder.textView2.setText(hospital.getHos_name().trim());
				else
					holder.textView2.setText("");
			}catch(Exception e)
			{
				GlobalData.printError("",e);
				holder.textView2.setText("");
			}
			try
			{
				if(hospital.getHos_address3().length()>0)
				{
					// Capitalize the first letter of each word in the address
					StringBuffer result = new StringBuffer();
					// Each run of letters gets its first letter upper-cased and the rest
					// lower-cased, so "JALAN AMPANG" becomes "Jalan Ampang"; digits and
					// punctuation between runs are copied unchanged.
					Pattern pattern = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
					Matcher matcher = pattern.matcher(hospital.getHos_address3());
					while (matcher.find())
						matcher.appendReplacement(result, 
								matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
					holder.textView3.setText(matcher.appendTail(result).toString());
					System.out.println(matcher.appendTail(result).toString());
				}
				else
				{
					holder.textView3.setText("");
				}
			}catch(Exception e)
			{
				GlobalData.printError("",e);
				holder.textView3.setText("");
			}
			holder.linearLayout.setOnClickListener(new View.OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					int position=v.getId();
					GlobalData.printMessage("Position:"+position);
					GlobalData.selectedHospital = data[position];
					GlobalData.setByHosFlag=docFlag;
					context.startActivity(new Intent(context,ActivityHospitalInfo.class));
					
					
				}
			});
		}catch(Exception e)
		{
			
			GlobalData.printError(e);
		}
		return row;
	}
	/**
	 * Holds the looked-up child views in the row's tag so recycled rows skip findViewById.
	 */
	static class hospitalHolder
	{
		TextView textView1;
		TextView textView2;
		TextView textView3;
		Button buttonCircle;
		LinearLayout linearLayout;
	}
	
	
	/**
	 * Returns the text after the last '/', e.g. "a/b/c.png" gives "c.png", or the whole string
	 * when there is no slash; empty input, or null input whose length() call throws, yields "".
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
