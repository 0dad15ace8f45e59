/*
 * Binds an array of Speciality items to list rows, each showing a name, a check box and an image
 * that appear checked and visible only when the item's flag is set. The constructor hands its
 * array to ArrayAdapter, which sets the row count, while getView reads rows from the separate
 * array given to setData, so setData must be called before rows show content. Row views are
 * inflated once and then reused through a holder kept in the view tag.
 */
package com.app.prubsn.searchHospitals;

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

public class HospitalSpecialityAdapter extends ArrayAdapter<Speciality> {
    /**
     * Array read by getView; it stays null until setData is called, and then every row is left
     * blank.
     */
    Speciality[] data = null;
    Context context;
    int layoutResourceId;
    /**
     * Holds the constructor's array, while the rows themselves are read from data.
     */
    Speciality[] tempdata = null;

    public HospitalSpecialityAdapter(Context context, int layoutResourceId, Speciality[] data) {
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
            // The context must be an Activity, or this cast throws outside the try block below.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);
            holder = new SpecialityHolder();
            holder.textView1 = (TextView) row.findViewById(R.id.textViewSpeciality);
            holder.checkBox = (CheckBox) row.findViewById(R.id.checkBoxset);
            holder.linearLayout = (LinearLayout) row.findViewById(R.id.layoutSpeciality);
            holder.imageView = (ImageView) row.findViewById(R.id.imageView1);

            // The children give up focus and clicks so that taps reach the list row itself and are
            // not taken by the text or check box.
            holder.textView1.setFocusableInTouchMode(false);
            holder.textView1.setFocusable(false);
            holder.textView1.setClickable(false);

            holder.checkBox.setFocusableInTouchMode(false);
            holder.checkBox.setFocusable(false);
            holder.checkBox.setClickable(false);

            // Keeping the holder in the tag lets recycled rows skip the findViewById lookups.
            row.setTag(holder);

        } else {
            holder = (SpecialityHolder) row.getTag();
        }
        // Fields are reset first so a recycled row never keeps the previous item's text, check or
        // image if the lookup below fails.
        holder.textView1.setTextColor(Color.WHITE);
        // The layout id becomes the row position, and it is rewritten on every bind so it follows
        // the view as it is reused.
        holder.linearLayout.setId(position);
        holder.textView1.setText("");
        holder.checkBox.setChecked(false);
        holder.imageView.setVisibility(View.INVISIBLE);
        try {
            Speciality speciality = data[position];

            holder.textView1.setText(speciality.getSpec_name() + "");
            holder.checkBox.setChecked(speciality.isSpecFlag());
            if (speciality.isSpecFlag()) {
                holder.imageView.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            // A null data array or a position past its end ends up here, and the row is returned
            // blank.
            GlobalData.printError(e);
        }

        return row;

    }

    static class SpecialityHolder {
        LinearLayout linearLayout;
        TextView textView1;
        CheckBox checkBox;
        ImageView imageView;

    }

    /**
     * Returns the text after the last slash, so "img/a/b.png" gives "b.png", and "b.png" gives
     * itself because lastIndexOf returns -1; any exception is swallowed and yields an empty
     * string.
     */
    public String getFileName(String path) {
        String fileName = "";
        try {
            if (path.length() > 0 && path != null) {
                fileName = path.substring(path.lastIndexOf('/') + 1, path.length());
            }

        } catch (Exception ex) {

        }
        return fileName;
    }
}
