/*
 * Renders Area items as list rows with a name, a checkbox and a tick image, reusing inflated rows
 * through a holder kept in each view's tag. The superclass gets the constructor array, but getView
 * draws from the array given to setData, so rows show content only after setData.
 */
package com.app.prubsn.branch;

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
import com.app.prubsn.bean.Area;

public class BranchAreaAdapter extends ArrayAdapter<Area> {

	Context context;
	int layoutResourceId;
	/**
	 * Stays null until setData; until then each row's lookup throws, is logged, and the row keeps
	 * its blank defaults.
	 */
	Area data[] = null;
	Area tempdata[] = null;

	public BranchAreaAdapter(Context context, int layoutResourceId, Area[] data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		tempdata = data;
	}
	
	public void setData(Area data[]) {
		this.data = data;		
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		AreaHolder holder = null;

		if(row == null) {
			LayoutInflater inflater = ((Activity)context).getLayoutInflater();
			row = inflater.inflate(layoutResourceId, parent, false);

			holder = new AreaHolder();
			holder.textView1 = (TextView)row.findViewById(R.id.textViewArea);
			holder.checkBox = (CheckBox)row.findViewById(R.id.checkBoxset);
			holder.imageView = (ImageView)row.findViewById(R.id.imageView1);
			holder.linearLayout = (LinearLayout)row.findViewById(R.id.layoutArea);
			
			// Neither child can focus or take clicks, so taps reach the list row and the checkbox
			// only mirrors the selection.
			holder.textView1.setFocusableInTouchMode(false);
			holder.textView1.setFocusable(false);
			holder.textView1.setClickable(false);
			holder.checkBox.setFocusableInTouchMode(false);
			holder.checkBox.setFocusable(false);
			holder.checkBox.setClickable(false);
			
			row.setTag(holder);
		}
		else {
			holder = (AreaHolder)row.getTag();
		}
		
		// Recycled rows keep their last state, so every field is reset before the item is applied;
		// the layout's id is set to the row position.
		holder.textView1.setTextColor(Color.WHITE);
		holder.linearLayout.setId(position);
		holder.textView1.setText("");
		holder.checkBox.setChecked(false);
		holder.imageView.setVisibility(View.INVISIBLE);
		
		try {
			Area area = data[position];
			holder.textView1.setText(""+area.getArea_name());
			holder.checkBox.setChecked(area.isSetSelected());
			if(area.isSetSelected()) {
				holder.imageView.setVisibility(View.VISIBLE);
			}
		}catch (Exception e) {
			GlobalData.printError(e);
		}	
		
		return row;
	}

	/**
	 * Returns the text after the last slash: a/b/c.png gives c.png, and a name with no slash comes
	 * back whole. Empty input returns an empty string, and so does null, because the exception is
	 * caught.
	 */
	public String getFileName(String filePath){
		String fileName = "";
		try{
			if(filePath.length()>0 && filePath!=null){			
				fileName = filePath.substring(filePath.lastIndexOf('/')+1,filePath.length());}
		}catch(Exception e){}
		return fileName;
	}

	static class AreaHolder {
		TextView textView1;
		ImageView imageView;
		CheckBox checkBox;
		LinearLayout linearLayout;
	}
}
