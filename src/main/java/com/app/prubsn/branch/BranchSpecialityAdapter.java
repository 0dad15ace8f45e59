/*
 * Renders Speciality items as list rows showing the name, a checkbox and a tick image, keeping
 * looked-up views in a holder stored in the row's tag so recycled rows skip findViewById. The
 * superclass is built from the constructor array, while getView reads only the array supplied
 * through setData, so callers set data before the list draws.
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
import com.app.prubsn.bean.Speciality;

public class BranchSpecialityAdapter extends ArrayAdapter<Speciality>{
	Context context;
	int layoutResourceId;
	/**
	 * Filled only by setData; while it is null or shorter than a position, the lookup in getView
	 * throws and the row stays blank.
	 */
	Speciality data[] = null;
	Speciality tempdata[] = null;
	
	public BranchSpecialityAdapter(Context context, int layoutResourceId, Speciality[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        tempdata = data;
    }
	
	public void setData(Speciality data[]) {
		this.data = data;
		
	}
	
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        SpecialityHolder holder = null;
       
        if(row == null) {
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
           
            holder = new SpecialityHolder();
            holder.textView1 = (TextView)row.findViewById(R.id.textViewSpeciality);
            holder.checkBox	= (CheckBox)row.findViewById(R.id.checkBoxset);
            holder.linearLayout = (LinearLayout)row.findViewById(R.id.layoutSpeciality);
            holder.imageView = (ImageView)row.findViewById(R.id.imageView1);
            
            // With these children neither focusable nor clickable, the whole row takes the tap,
            // and the checkbox acts as a display of the spec flag.
            holder.textView1.setFocusableInTouchMode(false);
            holder.textView1.setFocusable(false);
            holder.textView1.setClickable(false);
            holder.checkBox.setFocusableInTouchMode(false);
            holder.checkBox.setFocusable(false);
            holder.checkBox.setClickable(false);
            
            row.setTag(holder);
        }
        else {
            holder = (SpecialityHolder)row.getTag();
        }
       
        // A reused row still carries the previous item's text, check and tick, so the row is
        // cleared first; the layout id then records the row position.
        holder.textView1.setTextColor(Color.WHITE);
        holder.linearLayout.setId(position);
        holder.textView1.setText("");
        holder.checkBox.setChecked(false);
        holder.imageView.setVisibility(View.INVISIBLE);
        
        try{
        	Speciality speciality = data[position];
            holder.textView1.setText(""+speciality.getSpec_name());
            // The checkbox and the tick image both follow isSpecFlag: true checks the box and
            // shows the image, while false leaves both in their reset state.
            holder.checkBox.setChecked(speciality.isSpecFlag());
            if(speciality.isSpecFlag()) {
            	holder.imageView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        	GlobalData.printError(e);
        }	
        
        return row;
	}
	
	

	/**
	 * Keeps the part after the final slash, so x/y.jpg gives y.jpg and a path with no slash is
	 * returned as is. An empty string returns an empty string, and a null path throws inside the
	 * try and also returns it.
	 */
	public String getFileName(String filePath){
		String fileName = "";
		try{
			if(filePath.length()>0 && filePath!=null){			
				fileName = filePath.substring(filePath.lastIndexOf('/')+1,filePath.length());}
		}catch(Exception e){}
		return fileName;
	}

	static class SpecialityHolder {
        TextView textView1;
        CheckBox checkBox;
        ImageView imageView;
        LinearLayout linearLayout;
    }

}
