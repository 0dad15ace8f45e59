/*
 * Fills list rows with a clinic's distance, name and address, and opens the clinic detail screen
 * when a row is tapped. The base ArrayAdapter gets the constructor's array and takes the row count
 * from it, while getView and the click handler index the array passed to setData. That means
 * setData must be called before rows are bound; until then the outer catch in getView swallows the
 * failure and rows stay blank. Each row's views carry the row position as their id, and a tap uses
 * it to put the chosen clinic and docFlag into GlobalData before starting ActivityClinicInfo.
 */
package com.app.prubsn.clinic;

import android.annotation.SuppressLint;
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
import com.app.prubsn.bean.Clinic;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@SuppressLint("DefaultLocale")
public class SearchClinicAdapter extends ArrayAdapter<Clinic> {
    int layoutResourceId;
    Context context;

    Clinic data[] = null;
    Clinic tempdata[] = null;
    double distance = 0;
    /**
     * Copied into GlobalData.setByClinicFlag at the moment a row is tapped, not when the row is
     * drawn.
     */
    public boolean docFlag=false;

    /**
     * Rounds to at most two decimals, always with a dot separator, so Double.valueOf can parse the
     * result whatever the device locale; 3.14159 becomes "3.14" and 2.5 stays "2.5".
     */
    DecimalFormat df2 = new DecimalFormat("###.##", new DecimalFormatSymbols(Locale.US));

    public SearchClinicAdapter(Context context, int layoutResourceId, Clinic[] data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        // Only stored here; the base adapter's row count comes from this same array.
        this.tempdata = data;
    }

    /**
     * Positions index this array, so it needs at least as many entries as the constructor's array.
     */
    public void setData(Clinic[] listdata) {
        this.data = listdata;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        clinicHolder holder;
        // A recycled row already holds its view references in the tag, which saves the
        // findViewById lookups.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new clinicHolder();
            holder.textView1 = (TextView) row.findViewById(R.id.textViewKM);
            holder.textView2 = (TextView) row.findViewById(R.id.textViewHOSName);
            holder.textView3 = (TextView) row.findViewById(R.id.textViewAddress);
            holder.linearLayout = (LinearLayout) row.findViewById(R.id.linerLayoutAdapter);
            holder.buttonCircle = (Button) row.findViewById(R.id.buttonCircle);

            // Non-clickable text views don't consume taps themselves.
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
            holder = (clinicHolder) row.getTag();
        }
        // A recycled row would otherwise keep the previous clinic's text if a later step throws.
        holder.textView1.setText("");
        holder.textView2.setText("");

        try {
            Clinic clinic = data[position];

            // Overwrites the layout ids with the position; recycled rows still work because they
            // reach their views through the holder, not by id.
            holder.textView1.setId(position);
            holder.textView2.setId(position);
            holder.textView3.setId(position);
            holder.linearLayout.setId(position);

            // A null or non-numeric flag counts as 0.
            int clinicPrefered=0;
            try{
                clinicPrefered=Integer.parseInt(clinic.getClinic_preffered_flag());
            }catch(Exception e){	clinicPrefered=0; }

            // Both branches hide the button, so it stays invisible whatever the flag.
            if (clinicPrefered == 1) {
                holder.buttonCircle.setVisibility(View.INVISIBLE);
            } else {
                holder.buttonCircle.setVisibility(View.INVISIBLE);

            }

            try {
                distance = 0;
                // Zero or negative distances show an empty label.
                if (clinic.getDistance() > 0) {
                    distance = clinic.getDistance();
                    distance = Double.valueOf(df2.format(distance));
                    holder.textView1.setText(distance + " km");

                } else {
                    holder.textView1.setText("");
                }
            } catch (Exception e) {
                GlobalData.printError(e);
                holder.textView1.setText("");
            }

            GlobalData.printMessage("Clinic Name:" + holder.textView1.getText());

            try {
                if (clinic.getClinic_name().length() > 0) {
                    holder.textView2.setText(clinic.getClinic_name().trim());
                } else {
                    holder.textView2.setText("");
                }
            } catch (Exception e) {
                GlobalData.printError("", e);
                holder.textView2.setText("");
            }

            try {
                if (clinic.getClinic_address3().length() > 0) {
                    holder.textView3.setText(clinic.getClinic_address3().trim());

                    // Capitalize the first letter of each word in the address
                    StringBuffer sb = new StringBuffer();
                    // CASE_INSENSITIVE lets [a-z] match uppercase too, so each run of letters gets
                    // its first letter uppercased and the rest lowercased; "12 MAIN street"
                    // becomes "12 Main Street".
                    Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
                    Matcher m = p.matcher(clinic.getClinic_address3());
                    while (m.find()) {
                        m.appendReplacement(sb,m.group(1).toUpperCase() + m.group(2).toLowerCase());
                    }


                    // appendTail adds whatever follows the last match, such as trailing digits or
                    // punctuation.
                    holder.textView3.setText(m.appendTail(sb).toString());

                    System.out.println(m.appendTail(sb).toString());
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
                    // The id set during binding gives the position; data is read at tap time, so a
                    // later setData changes which clinic opens.
                    int pos = v.getId();
                    GlobalData.printMessage("Position:" + pos);
                    GlobalData.selectedClinic = data[pos];
                    GlobalData.setByClinicFlag=docFlag;
                    context.startActivity(new Intent(context,ActivityClinicInfo.class));
                }
            });
        } catch (Exception e) {
            GlobalData.printError(e);
        }
        return row;
    }

    /**
     * Returns the text after the last '/', or the whole string if there is none, since lastIndexOf
     * gives -1 and the start becomes 0; "a/b/c.png" gives "c.png" and "x/" gives "". A null url
     * throws on length() and is caught, giving "".
     */
    public String getFileName(String url) {
        String filename = "";
        try {
            if (url.length() > 0 && url != null) {
                filename = url.substring(url.lastIndexOf('/') + 1, url.length());
            }
        } catch (Exception e) {
            filename = "";

        }
        return filename;
    }

    /**
     * Stored as the row's tag, so each recycled row keeps its own view references.
     */
    static class clinicHolder {
        TextView textView1;
        TextView textView2;
        TextView textView3;
        LinearLayout linearLayout;
        Button buttonCircle;
    }
}
