package com.app.prubsn.DatabaseHandler;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.R;
import com.app.prubsn.bean.Area;
import com.app.prubsn.bean.Branch;
import com.app.prubsn.bean.Childrens;
import com.app.prubsn.bean.Clinic;
import com.app.prubsn.bean.Clinic_Doc;
import com.app.prubsn.bean.Country;
import com.app.prubsn.bean.Doctor;
import com.app.prubsn.bean.Feedback;
import com.app.prubsn.bean.Hosp_Doc;
import com.app.prubsn.bean.Hospital;
import com.app.prubsn.bean.Hospital_Service;
import com.app.prubsn.bean.Recentsearch;
import com.app.prubsn.bean.Room_Details;
import com.app.prubsn.bean.Service;
import com.app.prubsn.bean.Speciality;
import com.app.prubsn.bean.Update_version;
import com.app.prubsn.bean.UserApproval;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;

/**
 * Handles access to the application's SQLite database.
 */
@SuppressLint("SdCardPath")
public class DataBaseHandler {
   
	public static final String ROW_COUNT="count";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on an installed copy. onUpgrade
     * here deletes the device file and copies the bundled database again, so rows written locally,
     * such as recent searches, feedback or update versions, are replaced by the bundled contents.
     */
    public static final int DATABASE_VERSION = 8;   
     
    // Database Name 
    private static final String DATABASE_NAME = "PRUSBNDB.db";

    /**
     * Held for the helper: open() builds DbHelper from it, copyDataBase reads the raw resource
     * through it, and onUpgrade deletes the database file through it.
     */
    private final Context ourContext;
    /**
     * copyDataBase writes the file here, under the same name the helper opens, so the two must
     * stay in step: DbHelper sets it to the helper's own database folder when it is made.
     */
    private static String DB_PATH; 
   

	    // Country table

	    	public static final String Country_KEY_country_id = "country_id";	
	        public static final String Country_KEY_country_name = "country_name";	

	    // Area table

	    	public static final String Area_KEY_area_id = "area_id";	
	        /**
	         * Area readers look columns up by these names. If a constant and the real column drift
	         * apart, getColumnIndex returns -1, every getInt or getString on -1 throws inside the
	         * row try, and the reader returns an empty list instead of failing loudly.
	         */
	        public static final String Area_KEY_countryref_id = "countryref_id";	
	        public static final String Area_KEY_area_name = "area_name";	
	        public static final String Area_KEY_area_lat = "area_lat";	
	        public static final String Area_KEY_area_long = "area_long";
	        
	     // Recent search
	        
	        public static final String Recentsearch_KEY_rs_id = "rs_id";
	        public static final String Recentsearch_KEY_rsearchstring = "rsearchstring"; 
	        
	       //Hospital doctor table    
	        
	        public static final String Hosp_Doc_KEY_hosp_doc_id = "hosp_doc_id";
	        /**
	         * h_id holds a hospital's hos_id and d_id a doctor's doctor_id, as the joins in
	         * getHospitalFromDoctor and getDoctor(int, boolean) show. Clinic_Doc_KEY_d_id below
	         * has the same text, d_id.
	         */
	        public static final String Hosp_Doc_KEY_h_id = "h_id";	
	        public static final String Hosp_Doc_KEY_d_id = "d_id";	
	        
	        //Clinic Doctor Table
	        
	        	public static final String Clinic_Doc_KEY_hosp_doc_id = "clinic_doc_id";
	        	/**
	        	 * Despite the h in its name, this constant holds c_id, the column that the clinic
	        	 * joins match against clinic.clinic_id.
	        	 */
	        	public static final String Clinic_Doc_KEY_h_id = "c_id";	
	        	public static final String Clinic_Doc_KEY_d_id = "d_id";	
	        
	        //clinic Table
	    	
	    	public static final String Clinic_id = "clinic_id";
			public static final String Clinic_name = "clinic_name";
		    public static final String Clinic_address1 = "clinic_address1"; 
		    public static final String Clinic_address2 = "clinic_address2"; 
		    public static final String Clinic_address3 = "clinic_address3"; 
		    /**
		     * Clinic_area_id, Hospital_KEY_area_id and Branch_area_id all hold the same text,
		     * area_id, so each of the three tables names its area column the same way.
		     */
		    public static final String Clinic_area_id  = "area_id"; 
		    public static final String Clinic_pincode = "clinic_pincode";
		    public static final String Clinic_lat = "clinic_lat";
		    public static final String Clinic_long = "clinic_long";
		    public static final String Clinic_starttiming = "clinic_starttiming";
		    public static final String Clinic_endtiming = "clinic_endtiming";
		    public static final String Clinic_phone1 = "clinic_phone1";
		    public static final String Clinic_mobile = "clinic_mobile";
		    public static final String Clinic_faxno = "clinic_faxno"; 
		    
		    //User APPROVAL
		    public static final String UserApproval_KEY_ua_id = "ua_id";
			public static final String UserApproval_KEY_userapprovalflag = "userapprovalflag";
			
			//SERVICES
				public static final String Service_KEY_service_id = "service_id";
				public static final String Service_KEY_service_name = "service_name";
				public static final String Service_KEY_service_details = "service_details";
			
			//Hospital Service
				
				public static final String Hospital_Service_KEY_hospital_service_id = "hospital_service_id";
				public static final String Hospital_Service_KEY_hospital_id = "hospital_id";
				public static final String Hospital_Service_KEY_service_price = "service_price";
				public static final String Hospital_Service_KEY_serviceref_id = "serviceref_id";
			
			//Speciality
				
				public static final String Speciality_KEY_speciality_id = "speciality_id";
				public static final String Speciality_KEY_spec_name = "spec_name";
			
			//DOCTOR
				
				public static final String Doctor_KEY_doctor_id = "doctor_id";
				public static final String Doctor_KEY_doctor_name = "doctor_name";
				public static final String Doctor_KEY_doctor_spec = "doctor_spec";
				public static final String Doctor_KEY_day_surgery_spec = "day_surgery_spec";
			
			//Hospital table
			
				 public static final String Hospital_KEY_hos_id = "hos_id";
				 public static final String Hospital_KEY_hos_name = "hos_name";
				 public static final String Hospital_KEY_hos_address1 = "hos_address1"; 
				 public static final String Hospital_KEY_hos_address2 = "hos_address2"; 
				 public static final String Hospital_KEY_hos_address3 = "hos_address3"; 
				 public static final String Hospital_KEY_area_id  = "area_id"; 
				 public static final String Hospital_KEY_hos_pincode = "hos_pincode";
				 public static final String Hospital_KEY_hos_lat = "hos_lat";
				 public static final String Hospital_KEY_hos_long = "hos_long";
				 public static final String Hospital_KEY_hos_desc = "hos_desc";
				 public static final String Hospital_KEY_hos_starttiming = "hos_starttiming";
				 public static final String Hospital_KEY_hos_endtiming = "hos_endtiming";
				 public static final String Hospital_KEY_hos_phone1 = "hos_phone1";
				 public static final String Hospital_KEY_hos_phone2 = "hos_phone2";
				 public static final String Hospital_KEY_hos_mobile = "hos_mobile";
				 public static final String Hospital_KEY_hos_faxno = "hos_faxno"; 
				 public static final String Hospital_KEY_hos_discount = "hos_discount"; 
				 public static final String Hospital_KEY_hos_deposit = "hos_deposit"; 
				 
			//Branch table
				
				   public static final String Branch_id = "branch_id";
				   public static final String Branch_name = "branch_name";
				   public static final String Branch_address1 = "branch_address1"; 
				   public static final String Branch_address2 = "branch_address2"; 
				   public static final String Branch_address3 = "branch_address3"; 
				   public static final String Branch_area_id  = "area_id"; 
				   public static final String Branch_KEY_hos_pincode = "branch_pincode";
				   public static final String Branch_lat = "branch_lat";
				   public static final String Branch_long = "branch_long";
				   public static final String Branch_phone1 = "branch_phone1";
				   public static final String Branch_mobile = "branch_mobile";
				   public static final String Branch_faxno = "branch_faxno";
				   /**
				    * Upper case, as in the branch table: addBranch, updateBranch and
				    * insertBranchData all write the OPERATION_HOURS column under this spelling.
				    */
				   public static final String Branch_operation_hours = "OPERATION_HOURS";
				   public static final String Branch_starttiming = "branch_starttiming";
				   public static final String Branch_endtiming = "branch_endtiming";
					
			//Room Details table		
			public static final String Room_Details_KEY_hosp_id = "hosp_id";
			public static final String Room_Details_KEY_hosp_name = "hosp_name";
			public static final String Room_Details_KEY_room_type = "room_type";
			public static final String Room_Details_KEY_room_cost = "room_cost";
			
				 
	
	 /**
	  * Null until open() reaches getWritableDatabase. Every query method dereferences it directly,
	  * so a call before open(), or after an open() whose IOException was caught, fails with a
	  * NullPointerException.
	  */
	 private SQLiteDatabase ourDatabase;
	 /**
	  * Replaced with a new helper on every open(); close() works through it, which also closes the
	  * handle in ourDatabase.
	  */
	 private DbHelper ourHelper;

	 /**
 	 * A public constructor. Simply perform initialization.
 	 */  
	public DataBaseHandler(Context c){ 
		
		// Set the context 
		ourContext = c;
	}

	/**
	 * A public method to open the database. The database file is created from the
	 * bundled copy if needed and then opened for writing. An IOException is only logged.
	 * 
	 * @return	Return the reference to this class.
	 * 
	 * @throws SQLException
	 */
		public DataBaseHandler open() throws SQLException 
		{
			// Only IOException is caught. createDataBase turns a failed copy into an Error, which
			// is not an IOException and so passes straight through this catch to the caller.
			try {

				// Building the helper also fills the static DB_PATH, which checkDataBase and
				// copyDataBase need before they can find the file; createDataBase must therefore
				// come after this line.
				ourHelper = new  DbHelper(ourContext);
				
				// Must run before the handle is taken: it checks whether a database file exists
				// and opens, and if not, copies the bundled file into place, so the handle below
				// sees the full bundled schema and data.
				ourHelper.createDataBase();
				
				// Taking the writable handle lets SQLiteOpenHelper compare the file's stored
				// version with DATABASE_VERSION and run onCreate or onUpgrade before the handle is
				// returned.
				ourDatabase = ourHelper.getWritableDatabase();
				
				// The printed path is the file that the helper actually opened, which should equal
				// DB_PATH plus DATABASE_NAME used by the copy.
				GlobalData.printMessage("DATA BASE FILE : " + ourDatabase.getPath());
			} catch (IOException e) {

				// After an IOException, ourDatabase keeps its old value, which is null on a first
				// open, yet the method still returns this as if the open had worked.
				GlobalData.printError(e);

			}   
			// Returns this, so a caller can write new DataBaseHandler(ctx).open() and keep the one
			// object for later calls.
			return this;
		}

		/**
		 * A public method to close the database.
		 */
		public void close() 
		{  
			// Closes the helper and with it ourDatabase. The object can be reused only by calling
			// open() again, which builds a fresh helper and handle.
			ourHelper.close();       
		} 

	/**
	 * Prepares a text value for use inside a quoted SQL literal.
	 * 
	 * @param s			The text to clean; null or "null" becomes an empty string.
	 * 
	 * @return			The trimmed text with every single quote doubled.
	 */
	public String setClearData(String s) 
	{   
		// Done to check null views
		if (s==null){
			// Null becomes empty text, so a caller that wraps the result in quotes produces ''
			// rather than the word null.
			s="";
		}else{
			// The text null in any letter case, such as "NULL" or "Null", is treated as a missing
			// value and also becomes empty.
			if (s.equalsIgnoreCase("null")){
				s="";
			}
		}
		

		// Quotes are doubled because callers place the result between single quotes in SQL text:
		// "St John's" becomes "St John''s", which SQLite reads back as St John's.
		if (s.contains("'"))
			s = s.replace("'", "''");

		// Trimming comes after the replace, so "  a'b  " gives "a''b"; it also means text stored
		// through this method never keeps leading or trailing spaces.
		s = s.trim();
		return s;
	}
	
	/**
	 * Prepares a text value for use inside a quoted SQL literal, logging null values.
	 * 
	 * @param s		The text to clean; null or "null" becomes an empty string.
	 * 
	 * @return		The trimmed text with every single quote doubled.
	 */
	public String addClearData(String s) 
	{   
		
		// Gives the same result as setClearData, with null or "null" turned into "", quotes
		// doubled and the text trimmed; it only adds GlobalData.printMessage calls before and
		// after each change.
		GlobalData.printMessage("NULL String:"+s);
		
		// Done to check null views
		if (s==null){
			
			GlobalData.printMessage("String: object is NULL:"+s);
			
			s="";
			
			GlobalData.printMessage("String: object is NULL:"+s);
			
		
		}else{
			if (s.equalsIgnoreCase("null")){
				
				s="";
				
				GlobalData.printMessage("String is NULL String: "+s);
		
			}
		}
		

		if (s.contains("'"))
			s = s.replace("'", "''");

		s = s.trim();
		return s;
	}

	/**
	 * Cleans a text value read from the database.
	 * 
	 * @param s		The text to clean; null or "null" becomes an empty string.
	 * 
	 * @return		The trimmed text.
	 */
	public String getClearData(String s) 
	{   
			
		// Used on values read from cursors: null and the text "null" in any case become "", and
		// surrounding spaces are removed, so bean setters never receive null from this path.
		GlobalData.printMessage("NULL String:"+s);
		
		// Done to check null views
		if (s==null){
			
			GlobalData.printMessage("String: object is NULL:"+s);
			
			s="";
			
			GlobalData.printMessage("String: object is NULL:"+s);
			
		
		}else{
			if (s.equalsIgnoreCase("null")){
				
				s="";
				
				GlobalData.printMessage("String is NULL String: "+s);
		
			}
		}
		
		 // No quote doubling here, unlike setClearData: a stored " O''Neil " comes back as
		 // "O''Neil", so a value that was doubled by setClearData before binding is returned with
		 // the doubled quote.
		 s = s.trim();
		 
		 
		return s;
	}
	
		/**
		 * Counts area rows with count(area_id), which skips rows whose area_id is null. The query
		 * gives a single row; the loop keeps the value of the last row read, a getInt failure sets
		 * it to 0, and any other failure leaves the method returning 0.
		 */
		public int getAreaCount()
		{
			
			//-- Count the records of the area table
			
			String Query = "select count( area_id ) as total from area \t";
			
			// Runs outside the try, so an SQL error here, such as a missing area table, reaches
			// the caller instead of giving 0.
			Cursor c = ourDatabase.rawQuery(	Query , null );
			
			int AreaCount = 0;
			
			try{

				// Found by the alias total from the query, not by position, so the alias and this
				// name must stay the same.
				int Icount = c.getColumnIndex("total");

				
				c.moveToFirst();
				
				int column_AreaCount = 0;
				
				while (!c.isAfterLast()){
					
					try{
						
						column_AreaCount =  c.getInt(Icount);	
						
						GlobalData.printMessage("Total  Area:"+column_AreaCount);
						
					}catch (Exception e) {
							
						// A value that cannot be read as an integer counts as 0 rather than
						// stopping the loop.
						column_AreaCount =0;
					}
			
					c.moveToNext();		

				}
				
				// Close Cursor 
				c.close();
				
				AreaCount = column_AreaCount;
				
			}catch (Exception e) {
				
				GlobalData.printMessage("Error:"+e);
				GlobalData.printError(e, "");
				
			}
									
			
			return AreaCount;
		}

		// Read all areas
		public LinkedList<Area> getArea() {

			// Returns every area row in the order SQLite gives them. Columns are found by name
			// through the Area_KEY constants, so extra or reordered table columns do not change
			// the result.
			String Query = "select *  from area ";

			Cursor cursor = ourDatabase.rawQuery( Query , null );

			LinkedList<Area> Area = new LinkedList<Area>();
			
			// getColumnIndex gives -1 for a missing column; a getInt or getString on -1 then
			// throws inside the row try, so every row would be left out and an empty list
			// returned.
			int Icol_area_id = cursor.getColumnIndex(this.Area_KEY_area_id);

			int Icol_countryref_id = cursor.getColumnIndex(this.Area_KEY_countryref_id);
							
			int Icol_area_name = cursor.getColumnIndex(this.Area_KEY_area_name);
			
			int Icol_area_lat = cursor.getColumnIndex(this.Area_KEY_area_lat);
			
			int Icol_area_long = cursor.getColumnIndex(this.Area_KEY_area_long);
			
			// On an empty result moveToFirst leaves isAfterLast true, so the loop body never runs
			// and the empty list is returned.
			cursor.moveToFirst();
			while ( !cursor.isAfterLast() ) {
				
				try{

					Area row_data =  new Area(); 
					
					row_data.setArea_id(cursor.getInt(Icol_area_id));
					row_data.setCountryref_id(cursor.getInt(Icol_countryref_id));
					// The name passes through getClearData, so a null name reaches the bean as "".
					row_data.setArea_name(getClearData(cursor.getString(Icol_area_name)));
					
					// Coordinates are left unset when they cannot be parsed
					try{
						
							// getClearData turns a null coordinate into "", and
							// Double.parseDouble("") throws, which the inner catch reports without
							// dropping the area.
							row_data.setArea_lat(Double.parseDouble(getClearData(cursor.getString(Icol_area_lat))));
							row_data.setArea_long(Double.parseDouble(getClearData(cursor.getString(Icol_area_long))));

						}catch (Exception e) {
						
						GlobalData.printError(e);
							
					}
						
						// Added even when the coordinates failed to parse, so such an area keeps
						// whatever latitude and longitude a new Area starts with.
						Area.add(row_data);	
					
				}catch (Exception e) {

					// Reached only when the id, country or name read fails; that row is left out
					// and the loop goes on.
					GlobalData.printError("Area Read:", e);
				}
				// Kept outside the try, so a failing row still advances the cursor and cannot
				// cause an endless loop.
				cursor.moveToNext();		
			}
			cursor.close();
			return Area;
			
		}
		
		// Read areas whose name contains the given text
		public LinkedList<Area> getArea(String Area_select) {

			// Matches areas whose name contains the text anywhere, through a bound LIKE pattern:
			// "ang" becomes %ang%. SQLite's LIKE ignores case for ASCII letters, and a % or _
			// typed by the user acts as a wildcard.
			String Query = "select *  from area where area_name like ? ";

			// The pattern is built by concatenation, so a null Area_select becomes the text null
			// and the search looks for %null%.
			Cursor cursor = ourDatabase.rawQuery( Query , new String[] { "%"+Area_select+"%" } );

			LinkedList<Area> Area = new LinkedList<Area>();
			
			int Icol_area_id = cursor.getColumnIndex(this.Area_KEY_area_id);

			int Icol_countryref_id = cursor.getColumnIndex(this.Area_KEY_countryref_id);
							
			int Icol_area_name = cursor.getColumnIndex(this.Area_KEY_area_name);
			
			int Icol_area_lat = cursor.getColumnIndex(this.Area_KEY_area_lat);
			
			int Icol_area_long = cursor.getColumnIndex(this.Area_KEY_area_long);
			
			cursor.moveToFirst();
			while ( !cursor.isAfterLast() ) {
				
				try{
					
					Area row_data =  new Area(); 
				
					row_data.setArea_id(cursor.getInt(Icol_area_id));
					row_data.setCountryref_id(cursor.getInt(Icol_countryref_id));
					row_data.setArea_name(getClearData(cursor.getString(Icol_area_name)));
					
					// Unlike getArea(), the coordinate parse shares the row's try, so an area with
					// an empty or non-numeric latitude or longitude is left out of this result
					// entirely rather than returned without coordinates.
					row_data.setArea_lat(Double.parseDouble(getClearData(cursor.getString(Icol_area_lat))));
					row_data.setArea_long(Double.parseDouble(getClearData(cursor.getString(Icol_area_long))));
						
					Area.add(row_data);	
				
			 }catch (Exception e) {

					GlobalData.printError("Area Read:", e);
				}
				cursor.moveToNext();		
			}
			cursor.close();
			
			return Area;
			
			
		}
		
		// Read the area with the given id
				public LinkedList<Area> getAreaList(int area_id) {

					// Same reading as getArea(String) for rows whose area_id equals the number, so
					// the list has at most one entry when area_id is unique and is empty when
					// nothing matches.
					String Query = "select *  from area where area_id="+area_id;

					Cursor cursor = ourDatabase.rawQuery( Query , null );

					LinkedList<Area> Area = new LinkedList<Area>();
					
					int Icol_area_id = cursor.getColumnIndex(this.Area_KEY_area_id);

					int Icol_countryref_id = cursor.getColumnIndex(this.Area_KEY_countryref_id);
									
					int Icol_area_name = cursor.getColumnIndex(this.Area_KEY_area_name);
					
					int Icol_area_lat = cursor.getColumnIndex(this.Area_KEY_area_lat);
					
					int Icol_area_long = cursor.getColumnIndex(this.Area_KEY_area_long);
					
					cursor.moveToFirst();
					while ( !cursor.isAfterLast() ) {
						
						try{
							
							Area row_data =  new Area(); 
						
							row_data.setArea_id(cursor.getInt(Icol_area_id));
							row_data.setCountryref_id(cursor.getInt(Icol_countryref_id));
							row_data.setArea_name(getClearData(cursor.getString(Icol_area_name)));
							
							row_data.setArea_lat(Double.parseDouble(getClearData(cursor.getString(Icol_area_lat))));
							row_data.setArea_long(Double.parseDouble(getClearData(cursor.getString(Icol_area_long))));
								
							Area.add(row_data);	
						
							}catch (Exception e) {
	
							GlobalData.printError("Area Read:", e);
						}
						cursor.moveToNext();		
					}
					cursor.close();
					
					return Area;
					
					
				}
				
				// Insert one area
				public void addArea(Area area_ref) {
					
			        // A null area is ignored without a message. Otherwise the SQL text holds the
			        // country id as a bare number, the name with quotes doubled, and both
			        // coordinates as quoted text produced by Java's double formatting, such as
			        // '3.1'.
			        try {

					if(area_ref != null){
			        
							// area_id is not listed, so the table supplies it; insertArea is the
							// variant that stores a given area_id.
							String SQl = "insert into area  ( countryref_id, area_name, area_lat, area_long  ) values ("+
							"  "+area_ref.getCountryref_id()+", "+
							" '"+setClearData(area_ref.getArea_name())+"', "+
							" '"+area_ref.getArea_lat()+"', "+
							" '"+area_ref.getArea_long()+"' )";
							GlobalData.printMessage("Area SQl:"+SQl);
							
			                // execSQL throws on an SQL error such as a constraint failure; the
			                // catch reports it and the method returns normally, so the caller
			                // cannot tell that the insert failed.
			                ourDatabase.execSQL(SQl);
			                
					}
			        } catch (Exception e) {
			            GlobalData.printError("Add Area ", e);
			        }            
			    }
				// Insert a list of areas
				public void addAreaList(LinkedList<Area> areaList) {
					
					// Inserts each element with the same SQL as addArea. A failing element is
					// reported and the loop moves on, so earlier rows stay and later rows are
					// still tried; null elements are skipped.
					for(int i=0; i<areaList.size(); i++){
						
					
						try{
							
						
						Area area_ref = areaList.get(i);
					
				        try {

						if(area_ref != null){
				        
								String SQl = "insert into area  ( countryref_id, area_name, area_lat, area_long  ) values ("+
								"  "+area_ref.getCountryref_id()+", "+
								" '"+setClearData(area_ref.getArea_name())+"', "+
								" '"+area_ref.getArea_lat()+"', "+
								" '"+area_ref.getArea_long()+"' )";
								GlobalData.printMessage("Area SQl:"+SQl);
								
				                ourDatabase.execSQL(SQl);
				                
						}
				        } catch (Exception e) {
				            GlobalData.printError("Add Area ", e);
				        } 
						
						}catch (Exception e) {
							GlobalData.printError("Area", e);
						}
						
					}
					          
			    }
				
				
				// Update one area
			    public void updateArea(int id,int countryref_id,String area_name,double area_lat,double area_long) {


			        // Writes all five columns, area_id included, to the row whose area_id matches
			        // id. With no match nothing changes and no error is raised; an SQL error is
			        // not caught and reaches the caller.
			        ContentValues values = new ContentValues();

			        values.put(Area_KEY_area_id,id);    
			        values.put(Area_KEY_countryref_id,countryref_id);
			        values.put(Area_KEY_area_name, area_name);
			        values.put(Area_KEY_area_lat,area_lat);
			        values.put(Area_KEY_area_long,area_long);
			        

			        // The id is written between quotes in the where text, while the new area_id is
			        // put as an integer value.
			        ourDatabase.update("area", values,Area_KEY_area_id+"='" + id+"'", null);  
			       
			    }

				// Delete all areas
			    public void deleteArea() {
			        // Removes every area row in one statement; a failure is reported and the
			        // method returns normally.
			        try {

					String SQl = "delete from area  ";

					GlobalData.printMessage("Area SQl:"+SQl );
			        
                    
			        ourDatabase.execSQL(SQl);
			                
			        } catch (Exception e) {
			            GlobalData.printError("delete Area ", e);
			        }    
			    }
			    
			 // Delete the area with the given id
			    public void deleteArea(int area_id) {
			        // Deletes only the row with this area_id; an unknown id removes nothing and
			        // raises no error.
			        try {

					String SQl = "delete from area where area_id="+area_id;

					GlobalData.printMessage("Area SQl:"+SQl );
			        
                    
			        ourDatabase.execSQL(SQl);
			                
			        } catch (Exception e) {
			            GlobalData.printError("delete Area ", e);
			        }    
			    }
				
				
				
		        /**
		         * Same pattern as getAreaCount on the Country table: one count row, read by the
		         * total alias, with 0 returned when the value cannot be read or the block fails.
		         */
		        public int getCountryCount()
				{
					
					//-- Count the records of the Country table
					
					String Query = "select count( country_id ) as total from Country \t";
					
					Cursor c = ourDatabase.rawQuery(	Query , null );
					
					int CountryCount = 0;
					
					try{

						int Icount = c.getColumnIndex("total");

						
						c.moveToFirst();
						
						int column_CountryCount = 0;
						
						while (!c.isAfterLast()){
							
							try{
								
								column_CountryCount =  c.getInt(Icount);	
								
								GlobalData.printMessage("Total  Country:"+column_CountryCount);
								
							}catch (Exception e) {
									
								column_CountryCount =0;
							}
					
							c.moveToNext();		

						}
						
						// Close Cursor 
						c.close();
						
						CountryCount = column_CountryCount;
						
					}catch (Exception e) {
						
						GlobalData.printMessage("Error:"+e);
						GlobalData.printError(e, "");
						
					}
											
					
					return CountryCount;
				}

				// Read all countries
				public LinkedList<Country> getCountry() {

					// Every country row, with its id and cleaned name, found by column name so
					// column order does not matter.
					String Query = "select *  from Country ";

					Cursor cursor = ourDatabase.rawQuery( Query , null );

					LinkedList<Country> Country = new LinkedList<Country>();
					
					int Icol_country_id = cursor.getColumnIndex(this.Country_KEY_country_id);

					int Icol_country_name = cursor.getColumnIndex(this.Country_KEY_country_name);
					
					cursor.moveToFirst();
					while ( !cursor.isAfterLast() ) {
						
						try{

							Country row_data =  new Country(); 
							
							row_data.setCountry_id(cursor.getInt(Icol_country_id));
							row_data.setCountry_name(getClearData(cursor.getString(Icol_country_name)));
								
							Country.add(row_data);	
						
						}catch (Exception e) {

							GlobalData.printError("Country Read:", e);
						}
						cursor.moveToNext();		
					}
					cursor.close();
					return Country;
					
				}
				
				// Read the country with the given id
				public LinkedList<Country> getCountryList(int country_id) {

					// Returns the rows whose country_id equals the number, so at most one when the
					// id is unique, and an empty list otherwise.
					String Query = "select *  from Country where country_id="+country_id;

					Cursor cursor = ourDatabase.rawQuery( Query , null );

					LinkedList<Country> Country = new LinkedList<Country>();
					
					int Icol_country_id = cursor.getColumnIndex(this.Country_KEY_country_id);

					int Icol_country_name = cursor.getColumnIndex(this.Country_KEY_country_name);
					
					cursor.moveToFirst();
					while ( !cursor.isAfterLast() ) {
						
						try{

							Country row_data =  new Country(); 
							
							row_data.setCountry_id(cursor.getInt(Icol_country_id));
							row_data.setCountry_name(getClearData(cursor.getString(Icol_country_name)));
								
							Country.add(row_data);	
						
						}catch (Exception e) {

							GlobalData.printError("Country Read:", e);
						}
						cursor.moveToNext();		
					}
					cursor.close();
					return Country;
					
				}
				
				// Insert one country
				public void addCountry(Country Country_ref) {
					
			        // Only the name is written, quote-doubled for its literal; country_id comes
			        // from the table, and a null country is ignored.
			        try {

					if(Country_ref != null){
			        
							String SQl = "insert into Country  ( country_name  ) values ("+
							"  '"+setClearData(Country_ref.getCountry_name())+"' )";
							GlobalData.printMessage("Country SQl:"+SQl);
							
							ourDatabase.execSQL(SQl);
			                
					}
			        } catch (Exception e) {
			            GlobalData.printError("Add Country ", e);
			        }            
			    }
				// Insert a list of countries
				public void addCountryList(LinkedList<Country> countryList) {
					
					// Per-element insert with the same SQL as addCountry; a failing element is
					// reported and the others still run.
					for(int i=0; i<countryList.size(); i++){
						
					
						try{
							
						
						Country Country_ref = countryList.get(i);
					
				        try {

						if(Country_ref != null){
				        
								String SQl = "insert into Country  ( country_name  ) values ("+
								"  '"+setClearData(Country_ref.getCountry_name())+"' )";
								GlobalData.printMessage("Country SQl:"+SQl);
								
								ourDatabase.execSQL(SQl);
				                
						}
				        } catch (Exception e) {
				            GlobalData.printError("Add Country ", e);
				        } 
						
						}catch (Exception e) {
							GlobalData.printError("Country", e);
						}
						
					}
					          
			    }

				// Delete all countries
			    public void deleteCountry() {
			        // Removes every country row; failures are reported and not rethrown.
			        try {

					String SQl = "delete from Country  ";

					GlobalData.printMessage("Country SQl:"+SQl );
			        
                    
			        ourDatabase.execSQL(SQl);
			                
			        } catch (Exception e) {
			            GlobalData.printError("delete Country ", e);
			        }    
			    }
			    
			 // Delete the country with the given id
			    public void deleteCountry(int Country_id) {
			        // Deletes the country with this id; an unknown id removes nothing.
			        try {

					String SQl = "delete from Country where country_id="+Country_id;

					GlobalData.printMessage("Country SQl:"+SQl );
			        
                    
			        ourDatabase.execSQL(SQl);
			                
			        } catch (Exception e) {
			            GlobalData.printError("delete Country ", e);
			        }    
			    }

			    
			   //Hospital Doctor
				public int getHosp_DocCount()
				{
					
					//-- Count the records of the Hosp_Doc table
					
					String Query = "select count( hosp_doc_id ) as total from Hosp_Doc \t";
					
					// Counts hospital–doctor link rows through count(hosp_doc_id); as in the other
					// count methods, the last value read is kept and any failure inside the try
					// gives 0.
					Cursor c = ourDatabase.rawQuery(	Query , null );
					
					int hosp_docCount = 0;
					
					try{

						int Icount = c.getColumnIndex("total");

						
						c.moveToFirst();
						
						int column_hosp_docCount = 0;
						
						while (!c.isAfterLast()){
							
							try{
								
								column_hosp_docCount =  c.getInt(Icount);	
								
								GlobalData.printMessage("Total  Hosp_Doc:"+column_hosp_docCount);
								
							}catch (Exception e) {
									
								column_hosp_docCount =0;
							}
					
							c.moveToNext();		

						}
						
						// Close Cursor 
						c.close();
						
						hosp_docCount = column_hosp_docCount;
						
					}catch (Exception e) {
						
						GlobalData.printMessage("Error:"+e);
						GlobalData.printError(e, "");
						
					}
											
					
					return hosp_docCount;
				}

				// Read all hospital-doctor links
				public LinkedList<Hosp_Doc> getHosp_Doc() {

					// Every hospital–doctor link as stored, one bean per row holding the link id,
					// the hospital id and the doctor id.
					String Query = "select *  from Hosp_Doc ";

					Cursor cursor = ourDatabase.rawQuery( Query , null );

					LinkedList<Hosp_Doc> hosp_doc = new LinkedList<Hosp_Doc>();
					
					int Icol_hosp_doc_id = cursor.getColumnIndex(this.Hosp_Doc_KEY_hosp_doc_id);

					int Icol_h_id = cursor.getColumnIndex(this.Hosp_Doc_KEY_h_id);
					
					int Icol_d_id = cursor.getColumnIndex(this.Hosp_Doc_KEY_d_id);
					
					cursor.moveToFirst();
					while ( !cursor.isAfterLast() ) {
						
						try{

							Hosp_Doc row_data =  new Hosp_Doc(); 
							
							row_data.setHosp_doc_id(cursor.getInt(Icol_hosp_doc_id));
							
							row_data.setH_id(cursor.getInt(Icol_h_id));
							
							row_data.setD_id(cursor.getInt(Icol_d_id));
								
							hosp_doc.add(row_data);	
						
						}catch (Exception e) {

							GlobalData.printError("Hosp_Doc Read:", e);
						}
						cursor.moveToNext();		
					}
					cursor.close();
					return hosp_doc;
					
				}
				
				// Read the hospital-doctor link with the given id
				public LinkedList<Hosp_Doc> getHosp_DocList(int hosp_doc_id) {

					// Looks the link up by its own hosp_doc_id, not by hospital or doctor, so at
					// most one row comes back when that id is unique.
					String Query = "select *  from Hosp_Doc where hosp_doc_id="+hosp_doc_id;

					Cursor cursor = ourDatabase.rawQuery( Query , null );

					LinkedList<Hosp_Doc> hosp_doc = new LinkedList<Hosp_Doc>();
					
					int Icol_hosp_doc_id = cursor.getColumnIndex(this.Hosp_Doc_KEY_hosp_doc_id);

					int Icol_h_id = cursor.getColumnIndex(this.Hosp_Doc_KEY_h_id);
					
					int Icol_d_id = cursor.getColumnIndex(this.Hosp_Doc_KEY_d_id);
					
					cursor.moveToFirst();
					while ( !cursor.isAfterLast() ) {
						
						try{

							Hosp_Doc row_data =  new Hosp_Doc(); 
							
							row_data.setHosp_doc_id(cursor.getInt(Icol_hosp_doc_id));
							
							row_data.setH_id(cursor.getInt(Icol_h_id));
							
							row_data.setD_id(cursor.getInt(Icol_d_id));
								
							hosp_doc.add(row_data);	
						
						}catch (Exception e) {

							GlobalData.printError("Hosp_Doc Read:", e);
						}
						cursor.moveToNext();		
					}
					cursor.close();
					return hosp_doc;
					
				}
				
			

	//add data by using this function for Hosp_Doc
    public void addHosp_Doc(Hosp_Doc object)
    {

      // Writes h_id and d_id as bare numbers and leaves hosp_doc_id to the table. Nothing checks
      // that the pair is new, so adding the same pair twice stores two rows if the table allows
      // it, and joins such as getDoctorFromHospital then list that doctor twice.
      if(null != object)
      {
            try
            {
    	        String sql="insert into hosp_doc  ( h_id, d_id  ) values (  "+object.getH_id()+",  "+object.getD_id()+" )";
                GlobalData.printMessage("Hosp_Doc SQl:"+sql);
                ourDatabase.execSQL(sql);

    	    }catch(Exception e)
    	    {
    		    GlobalData.printError("Add Hosp_Doc ",e);
    	    }
        }

    }
    
    //add data by using this function for a list of Hosp_Doc
    public void addHosp_DocList(LinkedList<Hosp_Doc> list)
    {
    	// Inserts each non-null link in turn; a failure on one element is reported and the rest
    	// are still inserted.
    	for(int counter=0; counter < list.size();counter++)
    	{
    		try
    		{        		
    			Hosp_Doc object=list.get(counter);
    	    	if(null != object)
    	        {
    	         	try
    	            {
    	    	       String sql="insert into hosp_doc  ( h_id, d_id  ) values (  "+object.getH_id()+",  "+object.getD_id()+" )";
    	               GlobalData.printMessage("Hosp_Doc SQl:"+sql);
    	               ourDatabase.execSQL(sql);

    	    	    }catch(Exception e)
    	    	    {
    	    		    GlobalData.printError("Add Hosp_Doc ",e);
    	    	    }
    	        }
    		}catch(Exception e)
    		{
    		    GlobalData.printError("Hosp_Doc",e); 
    		}   		
        }
    }
    
  /**
   * Removes every hospital–doctor link at once, leaving the hospital and doctor rows themselves in
   * place.
   */
  public void deleteHosp_Doc()
    {
         try
          {
             GlobalData.printMessage("Hosp_Doc SQl:"+ "delete from hosp_doc  ");
             ourDatabase.execSQL("delete from hosp_doc  ");
	      }catch(Exception e)
	      {
		       GlobalData.printError("delete Hosp_Doc ",e);
	      }
    }
    
    /**
     * Removes the single link with this hosp_doc_id; an unknown id removes nothing.
     */
    public void deleteHosp_Doc(int hosp_doc_id)
    {
         try
         {
        	 String sql="delete from hosp_doc where hosp_doc_id="+hosp_doc_id;
             GlobalData.printMessage("Hosp_Doc SQl:"+ sql);           
             ourDatabase.execSQL(sql);            
	     }catch(Exception e)
	     {
		      GlobalData.printError("delete Hosp_Doc ",e);
	     }
    }

    /**
     * Removes only the links between this hospital and this doctor, so the hospital's other
     * doctors keep theirs; if the pair was stored more than once, every copy goes.
     */
    public void deleteHospitalDoc(int h_id, int d_id) {
        try {
            String sql = "delete from hosp_doc where h_id=" + h_id + " and d_id=" + d_id;
            GlobalData.printMessage("Hospital_Doc SQl:" + sql);
            ourDatabase.execSQL(sql);
        } catch (Exception e) {
            GlobalData.printError("delete Hospital ", e);

        }
    }

    public void updateHospitalDoc(String h_id, String d_id)
    {

        ContentValues cv=new ContentValues();
        cv.put("h_id",h_id );
        cv.put("d_id",d_id );

        // Unlike the other writers, this has no catch, so a failure reaches the caller.
        ourDatabase.update("hosp_doc",cv,"h_id=? and d_id=?", new String[]{h_id, d_id});

    }

    /**
     * Count of Hospital_Service rows by hospital_service_id; the value of the last row read is
     * kept, and 0 is returned on any failure inside the try.
     */
    public int getHospital_ServiceCount()
    {

		String strSQL="select count( hospital_service_id ) as total from Hospital_Service \t";
	    Cursor cursor = ourDatabase.rawQuery(strSQL, null);
	    int Total=0;
		try
		{
		    int columnIndex;
		    int value=0;
	  	    columnIndex=cursor.getColumnIndex("total");
	   	    cursor.moveToFirst();
	  	    while (!cursor.isAfterLast()) 
	  	    {
	  	       try
	  	       {
	  	    	  value=cursor.getInt(columnIndex);
		    	  GlobalData.printMessage("Total  Hospital_Service:"+value);
	  	       }catch(Exception e)
	  	       {
	  	    	  value=0;
	  	       }
	  	      
	  	       cursor.moveToNext();   
	  	    }  
	  	  
	  	    cursor.close();
	  	    Total=value;
	    }catch(Exception e)
	    {
	    	GlobalData.printMessage("Error:"+e);
		    GlobalData.printError(e,"");
	    }
		
		return Total;
	}
	


    /**
     * Every hospital service row. The price is read as text through getClearData, so it reaches
     * the bean as stored, trimmed, with null turned into "".
     */
    public LinkedList<Hospital_Service> getHospital_Service()
    {
    	String strSQL="select *  from Hospital_Service ";
    	Cursor cursor = ourDatabase.rawQuery(strSQL, null);
      
        LinkedList<Hospital_Service> Hospital_ServiceList = new LinkedList<Hospital_Service>();
        int hospital_service_id_index;
        int hospital_id_index;
        int serviceref_id_index;
        int service_price_index;
    
       hospital_service_id_index=cursor.getColumnIndex("hospital_service_id");
       hospital_id_index=cursor.getColumnIndex("hospital_id");
       serviceref_id_index=cursor.getColumnIndex("serviceref_id");
       service_price_index=cursor.getColumnIndex("service_price");
       cursor.moveToFirst();

       while (!cursor.isAfterLast()) 
       {
    	   try
    	   {
	    	    Hospital_Service Hospital_Service_Temp=new Hospital_Service();
	    	    Hospital_Service_Temp.setHospital_service_id(cursor.getInt(hospital_service_id_index));
                Hospital_Service_Temp.setHospital_id(cursor.getInt(hospital_id_index));
                Hospital_Service_Temp.setServiceref_id(cursor.getInt(serviceref_id_index));
                Hospital_Service_Temp.setService_price(getClearData(cursor.getString(service_price_index)));
    	        Hospital_ServiceList.add(Hospital_Service_Temp);
    	   }catch(Exception e)
    	   {
    		   GlobalData.printError("Hospital_Service Read:",e);
    	   }
           cursor.moveToNext();     
       }

       cursor.close();
       return Hospital_ServiceList;
    }
    
    /**
     * Same reading as getHospital_Service for the row whose hospital_service_id matches, so at
     * most one entry when the id is unique.
     */
    public LinkedList<Hospital_Service> getHospital_ServiceList(int hospital_service_id)
    {
    	String strSQL="select *  from Hospital_Service where hospital_service_id="+hospital_service_id;
    	Cursor cursor = ourDatabase.rawQuery(strSQL, null);
      
        LinkedList<Hospital_Service> Hospital_ServiceList = new LinkedList<Hospital_Service>();
        int hospital_service_id_index;
        int hospital_id_index;
        int serviceref_id_index;
        int service_price_index;
    
       hospital_service_id_index=cursor.getColumnIndex("hospital_service_id");
       hospital_id_index=cursor.getColumnIndex("hospital_id");
       serviceref_id_index=cursor.getColumnIndex("serviceref_id");
       service_price_index=cursor.getColumnIndex("service_price");
       cursor.moveToFirst();

       while (!cursor.isAfterLast())
       {
    	   try
    	   {
	    	    Hospital_Service Hospital_Service_Temp=new Hospital_Service();
	    	    Hospital_Service_Temp.setHospital_service_id(cursor.getInt(hospital_service_id_index));
                Hospital_Service_Temp.setHospital_id(cursor.getInt(hospital_id_index));
                Hospital_Service_Temp.setServiceref_id(cursor.getInt(serviceref_id_index));
                Hospital_Service_Temp.setService_price(getClearData(cursor.getString(service_price_index)));
    	        Hospital_ServiceList.add(Hospital_Service_Temp);
    	   }catch(Exception e)
    	   {
    		   GlobalData.printError("Hospital_Service Read:",e);
    	   }
           cursor.moveToNext();     
       }

       cursor.close();
       return Hospital_ServiceList;
    }
    
    //add data by using this function for Hospital_Service
    public void addHospital_Service(Hospital_Service object)
    {

      // hospital_id and serviceref_id go in as bare numbers while service_price is a quoted
      // literal after setClearData, so the price is stored as text and a null price as "".
      if(null != object)
      {
            try
            {
    	        String sql="insert into Hospital_Service  ( hospital_id, serviceref_id, service_price  ) values (  "+object.getHospital_id()+",  "+object.getServiceref_id()+",  '"+setClearData(object.getService_price())+"' )";
                GlobalData.printMessage("Hospital_Service SQl:"+sql);
                ourDatabase.execSQL(sql);

    	    }catch(Exception e)
    	    {
    		    GlobalData.printError("Add Hospital_Service ",e);
    	    }
        }

    }
    
    //add data by using this function for a list of Hospital_Service
    public void addHospital_ServiceList(LinkedList<Hospital_Service> list)
    {
    	// Inserts each non-null element with the same SQL as addHospital_Service; one failure is
    	// reported and the loop continues.
    	for(int counter=0; counter < list.size();counter++)
    	{
    		try
    		{        		
    			Hospital_Service object=list.get(counter);
    	    	if(null != object)
    	        {
    	         	try
    	            {
    	    	       String sql="insert into Hospital_Service  ( hospital_id, serviceref_id, service_price  ) values (  "+object.getHospital_id()+",  "+object.getServiceref_id()+",  '"+setClearData(object.getService_price())+"' )";
    	               GlobalData.printMessage("Hospital_Service SQl:"+sql);
    	               ourDatabase.execSQL(sql);

    	    	    }catch(Exception e)
    	    	    {
    	    		    GlobalData.printError("Add Hospital_Service ",e);
    	    	    }
    	        }
    		}catch(Exception e)
    		{
    		    GlobalData.printError("Hospital_Service",e); 
    		}   		
        }
    }
    
  /**
   * Removes every hospital service row; failures are reported, not rethrown.
   */
  public void deleteHospital_Service()
    {
         try
          {
             GlobalData.printMessage("Hospital_Service SQl:"+ "delete from Hospital_Service  ");
             ourDatabase.execSQL("delete from Hospital_Service  ");
	      }catch(Exception e)
	      {
		       GlobalData.printError("delete Hospital_Service ",e);
	      }
    }
    
    /**
     * Removes the service row with this id only.
     */
    public void deleteHospital_Service(int hospital_service_id)
    {
         try
         {
        	 String sql="delete from Hospital_Service where hospital_service_id="+hospital_service_id;
             GlobalData.printMessage("Hospital_Service SQl:"+ sql);     
             ourDatabase.execSQL(sql);
	     }catch(Exception e)
	     {
		      GlobalData.printError("delete Hospital_Service ",e);
	     }
    }
    
  //get total count from Hospital
    public int getHospitalCount()
    {

	    // Counts hospital rows by hos_id; the loop keeps the last value read, which for this
	    // one-row result is the count, and failures inside the try give 0.
	    String strSQL="select count( hos_id ) as total from Hospital \t";
	    Cursor cursor = ourDatabase.rawQuery(strSQL, null);
	    int Total=0;
		try
		{
		    int columnIndex;
		    int value=0;
	  	    columnIndex=cursor.getColumnIndex("total");
	   	    cursor.moveToFirst();
	  	    while (!cursor.isAfterLast()) 
	  	    {
	  	       try
	  	       {
	  	    	  value=cursor.getInt(columnIndex);
		    	  GlobalData.printMessage("Total  Hospital:"+value);
	  	       }catch(Exception e)
	  	       {
	  	    	  value=0;
	  	       }
	  	      
	  	       cursor.moveToNext();   
	  	    }  
	  	  
	  	    cursor.close();
	  	    Total=value;
	    }catch(Exception e)
	    {
	    	GlobalData.printMessage("Error:"+e);
		    GlobalData.printError(e,"");
	    }
		
		return Total;
	}
	
    /**
     * Returns every hospital with a distance from the stored current city, sorted. Columns are
     * taken by position, so the hospital table's column order is part of this contract: 0 id, 1
     * area, 2 name, 3–4 coordinates, 5–7 address lines, 8 discount, 9–10 phones, 11 mobile, 12
     * fax, 13 website, 14 deposit, 15 description.
     */
    public LinkedList<Hospital> getHospital()
    {
    	String strSQL="select * from hospital";
      
        Cursor cursor = ourDatabase.rawQuery(strSQL, null);
                
        LinkedList<Hospital> liHospitalList = new LinkedList<Hospital>();
        
        // Loops getCount() times instead of testing isAfterLast; the effect is the same since the
        // cursor steps once per pass.
        int count = cursor.getCount();
        cursor.moveToFirst();

        for (int i = 0; i < count; i++)
        {
          try
          {
                Hospital Hospital=new Hospital();
                
                Hospital.setHos_id(cursor.getInt(0));
                Hospital.setArea_id(cursor.getInt(1));
                Hospital.setHos_name(getClearData(cursor.getString(2)));
                // Coordinates are stored as text and parsed here; an empty or non-numeric value
                // throws, and the whole hospital is left out of the list.
                Hospital.setHos_lat(Float.parseFloat(getClearData(cursor.getString(3))));
                Hospital.setHos_long(Float.parseFloat(getClearData(cursor.getString(4))));
                Hospital.setHos_address1(getClearData(cursor.getString(5)));
                Hospital.setHos_address2(getClearData(cursor.getString(6)));
                Hospital.setHos_address3(getClearData(cursor.getString(7)));
                Hospital.setHos_phone1(getClearData(cursor.getString(9)));
                Hospital.setHos_phone2(getClearData(cursor.getString(10)));
                Hospital.setHos_mobile(getClearData(cursor.getString(11)));
                Hospital.setHos_faxno(getClearData(cursor.getString(12)));
                Hospital.setHos_website(getClearData(cursor.getString(13)));
                Hospital.setHos_deposit(getClearData(cursor.getString(14)));
                Hospital.setHos_discount(getClearData(cursor.getString(8)));
                Hospital.setHos_desc(getClearData(cursor.getString(15)));
                
                // distance from the current city, stored in kilometres
                float[] results_dist=new float[5];
                try
                {
	                // Measured from GlobalData.currentCityLat and currentCityLng, static values
	                // read at call time, so the distances depend on whatever position the app last
	                // stored there.
	                results_dist[0] = GlobalData.calculateDistance(GlobalData.currentCityLat, 
	    	                GlobalData.currentCityLng, 
	    	                Hospital.getHos_lat(), 
	    	                Hospital.getHos_long());
	                // A result of 0 or less leaves the distance unset; a result of 2500 is stored
	                // as 2.5.
	                if(results_dist[0]>0)
	                {
	                   Hospital.setDistance(results_dist[0]/1000);
	                }
                }catch(Exception ex)
                {
                	GlobalData.printError(ex);
                }
                
                liHospitalList.add(Hospital);
          }catch(Exception e)
          {
        	  GlobalData.printError("Hospital Read:",e);
          }
          // Outside the try, so a row that throws is skipped and the next one is read.
          cursor.moveToNext();
        }

        cursor.close();
        
        try
        {
        	// A new Hospital serves as the Comparator, so the order comes from the Hospital bean's
        	// compare method; if sorting throws, the list is returned in query order.
        	Collections.sort(liHospitalList, new Hospital());
        }catch(Exception ex)
        {
        	GlobalData.printError(ex);
        }
          
        return liHospitalList;    	
    }

    /**
     * Reads the same columns by the same positions as getHospital, but measures the distance from
     * the lat and lng passed in rather than from the stored current city.
     */
    public LinkedList<Hospital> getHospitalFromSelectedArea(int area_id, double lat, double lng)
    {
        String strSQL="select * from hospital";

        Cursor cursor = ourDatabase.rawQuery(strSQL, null);

        LinkedList<Hospital> liHospitalList = new LinkedList<Hospital>();

        int count = cursor.getCount();
        cursor.moveToFirst();

        for (int i = 0; i < count; i++)
        {
            try
            {
                Hospital Hospital=new Hospital();

                Hospital.setHos_id(cursor.getInt(0));
                Hospital.setArea_id(cursor.getInt(1));
                Hospital.setHos_name(getClearData(cursor.getString(2)));
                Hospital.setHos_lat(Float.parseFloat(getClearData(cursor.getString(3))));
                Hospital.setHos_long(Float.parseFloat(getClearData(cursor.getString(4))));
                Hospital.setHos_address1(getClearData(cursor.getString(5)));
                Hospital.setHos_address2(getClearData(cursor.getString(6)));
                Hospital.setHos_address3(getClearData(cursor.getString(7)));
                Hospital.setHos_phone1(getClearData(cursor.getString(9)));
                Hospital.setHos_phone2(getClearData(cursor.getString(10)));
                Hospital.setHos_mobile(getClearData(cursor.getString(11)));
                Hospital.setHos_faxno(getClearData(cursor.getString(12)));
                Hospital.setHos_website(getClearData(cursor.getString(13)));
                Hospital.setHos_deposit(getClearData(cursor.getString(14)));
                Hospital.setHos_discount(getClearData(cursor.getString(8)));
                Hospital.setHos_desc(getClearData(cursor.getString(15)));

                // distance from the given position, stored in kilometres
                float[] results_dist=new float[5];
                try
                {
                    results_dist[0] = GlobalData.calculateDistance(lat,
                            lng,
                            Hospital.getHos_lat(),
                            Hospital.getHos_long());
                    if(results_dist[0]>0)
                    {
                        // Only a positive result is stored; 0 or less leaves the hospital's
                        // distance unset.
                        Hospital.setDistance(results_dist[0]/1000);
                    }
                }catch(Exception ex)
                {
                    GlobalData.printError(ex);
                }

                liHospitalList.add(Hospital);
                Log.d("DB", "Value of hospital Name based on areaid is "+Hospital.getHos_id()+" "+Hospital.getHos_name());
            }catch(Exception e)
            {
                GlobalData.printError("Hospital Read:",e);
            }
            cursor.moveToNext();
        }

        cursor.close();

        try
        {
            // Sorted with the Hospital comparator; a failure leaves query order.
            Collections.sort(liHospitalList, new Hospital());
        }catch(Exception ex)
        {
            GlobalData.printError(ex);
        }

        return liHospitalList;
    }
    
    /**
     * One pattern is bound seven times, so a hospital matches when the keyword appears inside its
     * name, any address line, either phone, or the deposit text; "45" finds a phone number
     * containing 45. Mobile, fax and description are not searched.
     */
    public LinkedList<Hospital> getHospitalSearch(String keyword)
    {
    	String strSQL="select * from hospital where hos_name like ? " + " or hos_address1 like ? " + " or hos_address2 like ? " + " or hos_address3 like ? " + " or hos_phone1 like ? " + " or hos_phone2 like ? " + " or hos_deposit  like ?";
    	// Built by concatenation, so a null keyword becomes %null%, and a % or _ inside the
    	// keyword acts as a wildcard.
    	String pattern="%"+keyword+"%";
      
        Cursor cursor = ourDatabase.rawQuery(strSQL, new String[]{pattern, pattern, pattern, pattern, pattern, pattern, pattern});
                
        LinkedList<Hospital> liHospitalList = new LinkedList<Hospital>();
        
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) 
        {
          try
          {
                Hospital Hospital=new Hospital();
                
                Hospital.setHos_id(cursor.getInt(0));
                Hospital.setArea_id(cursor.getInt(1));
                Hospital.setHos_name(getClearData(cursor.getString(2)));
                Hospital.setHos_lat(Float.parseFloat(getClearData(cursor.getString(3))));
                Hospital.setHos_long(Float.parseFloat(getClearData(cursor.getString(4))));
                Hospital.setHos_address1(getClearData(cursor.getString(5)));
                Hospital.setHos_address2(getClearData(cursor.getString(6)));
                Hospital.setHos_address3(getClearData(cursor.getString(7)));
                Hospital.setHos_phone1(getClearData(cursor.getString(9)));
                Hospital.setHos_phone2(getClearData(cursor.getString(10)));
                Hospital.setHos_mobile(getClearData(cursor.getString(11)));
                Hospital.setHos_faxno(getClearData(cursor.getString(12)));
                Hospital.setHos_website(getClearData(cursor.getString(13)));
                Hospital.setHos_deposit(getClearData(cursor.getString(14)));
                Hospital.setHos_discount(getClearData(cursor.getString(8)));
                Hospital.setHos_desc(getClearData(cursor.getString(15)));
                
                float[] results_dist=new float[5];
                try
                {
	                // Distance is from the stored current city, as in getHospital.
	                results_dist[0] = GlobalData.calculateDistance(GlobalData.currentCityLat, 
	    	                GlobalData.currentCityLng, 
	    	                Hospital.getHos_lat(), 
	    	                Hospital.getHos_long());
	                if(results_dist[0]>0)
	                {
	                   Hospital.setDistance(results_dist[0]/1000);
	                }
                }catch(Exception ex)
                {
                	GlobalData.printError(ex);
                }
                
                liHospitalList.add(Hospital);
                Log.d("DB", "Value of Hospital Name" + Hospital.getHos_name());
               
          }catch(Exception e)
          {
    	       GlobalData.printError("Hospital Read:",e);
          }

            cursor.moveToNext();
        }

        cursor.close();
        
        try
        {
        	Collections.sort(liHospitalList, new Hospital());
        }catch(Exception ex)
        {
        	GlobalData.printError(ex);
        }
          
        return liHospitalList;    	
    }
    
    /**
     * Hospitals linked to one doctor through hosp_doc. select * lists hospital's columns before
     * hosp_doc's, so positions 0–15 match getHospital; a hospital appears once per link row
     * between it and this doctor.
     */
    public LinkedList<Hospital> getHospitalFromDoctor(int doc_id)
    {
        // The doctor id is an int, so it is written straight into the SQL text as a number.
        String strSQL="select *  from hospital , hosp_doc where  hospital.hos_id=hosp_doc.h_id and hosp_doc.d_id="+doc_id;

        Cursor cursor = ourDatabase.rawQuery(strSQL, null);
                
        LinkedList<Hospital> liHospitalList = new LinkedList<Hospital>();
        
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) 
        {
          try
          {
                Hospital Hospital=new Hospital();
                
                Hospital.setHos_id(cursor.getInt(0));
                Hospital.setArea_id(cursor.getInt(1));
                Hospital.setHos_name(getClearData(cursor.getString(2)));
                Hospital.setHos_lat(Float.parseFloat(getClearData(cursor.getString(3))));
                Hospital.setHos_long(Float.parseFloat(getClearData(cursor.getString(4))));
                Hospital.setHos_address1(getClearData(cursor.getString(5)));
                Hospital.setHos_address2(getClearData(cursor.getString(6)));
                Hospital.setHos_address3(getClearData(cursor.getString(7)));
                Hospital.setHos_phone1(getClearData(cursor.getString(9)));
                Hospital.setHos_phone2(getClearData(cursor.getString(10)));
                Hospital.setHos_mobile(getClearData(cursor.getString(11)));
                Hospital.setHos_faxno(getClearData(cursor.getString(12)));
                Hospital.setHos_website(getClearData(cursor.getString(13)));
                Hospital.setHos_deposit(getClearData(cursor.getString(14)));
                Hospital.setHos_discount(getClearData(cursor.getString(8)));
                Hospital.setHos_desc(getClearData(cursor.getString(15)));

                float[] results_dist=new float[5];
                try
                {
	                results_dist[0] = GlobalData.calculateDistance(GlobalData.currentCityLat, 
	    	                GlobalData.currentCityLng, 
	    	                Hospital.getHos_lat(), 
	    	                Hospital.getHos_long());
	                if(results_dist[0]>0)
	                {
	                   Hospital.setDistance(results_dist[0]/1000);
	                }
                }catch(Exception ex)
                {
                	GlobalData.printError(ex);
                }
                
                liHospitalList.add(Hospital);
          }catch(Exception e)
          {
        	   GlobalData.printError("Hospital Read:",e);
          }
          cursor.moveToNext();  
        }

        cursor.close();

        try
        {
           Collections.sort(liHospitalList, new Hospital());
        }catch(Exception ex)
        {
        	GlobalData.printError(ex);
        }
          
        return liHospitalList;    	
    }
    
    
    /**
     * The doctor name is a bound LIKE pattern inside a subquery, so one search can match several
     * doctors, and a hospital linked to two matching doctors appears twice.
     */
    public LinkedList<Hospital> getHospitalFromDoctorName(String doc_name)
    {
    	// hospital.hos_Id works because SQLite column names are not case sensitive.
    	String strSQL="select * from hosp_doc , hospital where hospital.hos_Id=hosp_doc.h_id " + " and d_id in (select doctor_id from doctor where doctor_name like ?)";

        Cursor cursor = ourDatabase.rawQuery(strSQL, new String[]{"%"+doc_name+"%"});
                
        LinkedList<Hospital> liHospitalList = new LinkedList<Hospital>();
        
        cursor.moveToFirst();
        
        while (!cursor.isAfterLast()) 
        {
          try
          {
                Hospital Hospital=new Hospital();
                
                // select * gives hosp_doc's three columns first, so the hospital's start at 3.
                Hospital.setHos_id(cursor.getInt(3));
                Hospital.setArea_id(cursor.getInt(4));
                Hospital.setHos_name(getClearData(cursor.getString(5)));
                Hospital.setHos_lat(Float.parseFloat(getClearData(cursor.getString(6))));
                Hospital.setHos_long(Float.parseFloat(getClearData(cursor.getString(7))));
                Hospital.setHos_address1(getClearData(cursor.getString(8)));
                Hospital.setHos_address2(getClearData(cursor.getString(9)));
                Hospital.setHos_address3(getClearData(cursor.getString(10)));
                Hospital.setHos_phone1(getClearData(cursor.getString(12)));
                Hospital.setHos_phone2(getClearData(cursor.getString(13)));
                Hospital.setHos_mobile(getClearData(cursor.getString(14)));
                Hospital.setHos_faxno(getClearData(cursor.getString(15)));
                Hospital.setHos_website(getClearData(cursor.getString(16)));
                Hospital.setHos_deposit(getClearData(cursor.getString(17)));
                Hospital.setHos_discount(getClearData(cursor.getString(11)));
                Hospital.setHos_desc(getClearData(cursor.getString(18)));
                
                float[] results_dist=new float[5];
                try
                {
	                results_dist[0] = GlobalData.calculateDistance(GlobalData.currentCityLat, 
	    	                GlobalData.currentCityLng, 
	    	                Hospital.getHos_lat(), 
	    	                Hospital.getHos_long());
	                if(results_dist[0]>0)
	                {
	                   Hospital.setDistance(results_dist[0]/1000);
	                }
            }catch(Exception ex)
            {
            	GlobalData.printError(ex);
            }
                
                liHospitalList.add(Hospital);
          }catch(Exception e)
          {
        	   GlobalData.printError("Hospital Read:",e);
          }
          cursor.moveToNext();
        }

        cursor.close();
        
        try
        {
        	Collections.sort(liHospitalList, new Hospital());
        }catch(Exception ex)
        {
        	GlobalData.printError(ex);
        }
        
        return liHospitalList;    	
    }


    /**
     * Hospitals of one area, with distance measured from the coordinates passed in; the area id is
     * written into the SQL between quotes.
     */
    public LinkedList<Hospital> getHospitalFromAreaId(int areaId, double currentCityLat, double currentCityLng) {

        String query = "select * from hospital where area_id='" + areaId + "'";
        Cursor cursor = ourDatabase.rawQuery(query, null);
        LinkedList<Hospital> hosList = new LinkedList<Hospital>();

        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Hospital hostemp = new Hospital();
                hostemp.setHos_id(cursor.getInt(0));
                hostemp.setArea_id(cursor.getInt(1));
                hostemp.setHos_name(getClearData(cursor.getString(2)));
                hostemp.setHos_lat(Float.parseFloat(getClearData(cursor.getString(3))));
                hostemp.setHos_long(Float.parseFloat(getClearData(cursor.getString(4))));
                hostemp.setHos_address1(getClearData(cursor.getString(5)));
                hostemp.setHos_address2(getClearData(cursor.getString(6)));
                hostemp.setHos_address3(getClearData(cursor.getString(7)));
                hostemp.setHos_phone1(getClearData(cursor.getString(9)));
                hostemp.setHos_phone2(getClearData(cursor.getString(10)));
                hostemp.setHos_mobile(getClearData(cursor.getString(11)));
                hostemp.setHos_faxno(getClearData(cursor.getString(12)));
                hostemp.setHos_website(getClearData(cursor.getString(13)));
                hostemp.setHos_deposit(getClearData(cursor.getString(14)));
                hostemp.setHos_discount(getClearData(cursor.getString(8)));
                hostemp.setHos_desc(getClearData(cursor.getString(15)));

                float[] distance = new float[5];
                try {
                    // A positive result is stored divided by 1000; 0 or less leaves the distance
                    // unset.
                    distance[0] = GlobalData.calculateDistance(currentCityLat, currentCityLng, hostemp.getHos_lat(), hostemp.getHos_long());
                    if (distance[0] > 0) {
                        // metres to kilometres
                        hostemp.setDistance((distance[0] / 1000));
                    }
                } catch (Exception e) {
                    GlobalData.printError(e);
                }
                hosList.add(hostemp);

            } catch (Exception e) {
                GlobalData.printError("Hospital Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        try {
            Collections.sort(hosList, new Hospital());
        } catch (Exception e) {
            GlobalData.printError(e);
        }
        return hosList;
    }

    /**
     * filter is a complete SQL statement built by the caller and run as is; its columns must
     * follow the hospital table's order, since they are read by position 0–15. filterType picks
     * the radius around the stored current city: 0 keeps hospitals whose distance divided by 1000
     * is at most 5, 1 at most 10, and 2 keeps all with a positive distance.
     */
    public LinkedList<Hospital> getHospitalFromFilter(String filter, int filterType) {

        // Appending "" makes a null filter the text "null", which then fails as SQL inside
        // rawQuery.
        String selectedFilter = filter + "";

        int kmFilter = filterType;
        GlobalData.printMessage("" + kmFilter + "" + "Current Selected" + selectedFilter);
        // Runs outside any try, so invalid caller SQL reaches the caller as an exception.
        Cursor cursor = ourDatabase.rawQuery(selectedFilter, null);
        LinkedList<Hospital> hosList = new LinkedList<Hospital>();

        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Hospital hostemp = new Hospital();
                hostemp.setHos_id(cursor.getInt(0));
                hostemp.setArea_id(cursor.getInt(1));
                hostemp.setHos_name(getClearData(cursor.getString(2)));
                hostemp.setHos_lat(Float.parseFloat(getClearData(cursor.getString(3))));
                hostemp.setHos_long(Float.parseFloat(getClearData(cursor.getString(4))));
                hostemp.setHos_address1(getClearData(cursor.getString(5)));
                hostemp.setHos_address2(getClearData(cursor.getString(6)));
                hostemp.setHos_address3(getClearData(cursor.getString(7)));
                hostemp.setHos_phone1(getClearData(cursor.getString(9)));
                hostemp.setHos_phone2(getClearData(cursor.getString(10)));
                hostemp.setHos_mobile(getClearData(cursor.getString(11)));
                hostemp.setHos_faxno(getClearData(cursor.getString(12)));
                hostemp.setHos_website(getClearData(cursor.getString(13)));
                hostemp.setHos_deposit(getClearData(cursor.getString(14)));
                hostemp.setHos_discount(getClearData(cursor.getString(8)));
                hostemp.setHos_desc(getClearData(cursor.getString(15)));

                float[] distance = new float[5];
                try {
                    distance[0] = GlobalData.calculateDistance(GlobalData.currentCityLat, GlobalData.currentCityLng, hostemp.getHos_lat(), hostemp.getHos_long());
                    // A distance of 0 or less adds nothing, whatever the filter type.
                    if (distance[0] > 0) {
                        float distanceTemp = (distance[0] / 1000);
                        // A result of 7300 gives 7.3: filterType 0 drops the hospital, while 1 and
                        // 2 keep it. A filterType other than 0, 1 or 2 keeps nothing.
                        hostemp.setDistance(distanceTemp);
                        // 0: within 5 km, 1: within 10 km, 2: any distance
                        if (distanceTemp <= 5 && kmFilter == 0) {
                            hosList.add(hostemp);
                        } else if (distanceTemp <= 10 && kmFilter == 1) {
                            hosList.add(hostemp);
                        } else if (kmFilter == 2) {
                            hosList.add(hostemp);
                        }

                    }
                } catch (Exception e) {
                    GlobalData.printError(e);
                    // When the distance cannot be computed, the hospital is kept regardless of
                    // filterType, unlike getHospital_Id_FromFilter, which drops it.
                    hosList.add(hostemp);
                }

            } catch (Exception e) {
                GlobalData.printError("Hospital Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        try {
            Collections.sort(hosList, new Hospital());
        } catch (Exception e) {
            GlobalData.printError(e);
        }
        return hosList;
    }


    /**
     * Distinct specialities of doctors who have at least one hospital link, sorted A to Z.
     * speciality_id is set to the row number, 1, 2, 3 and so on, not to a Speciality table id, so
     * it identifies an entry only within this list.
     */
    public LinkedList<Speciality> getHospitalSpeciality() {

        String query = "select distinct(doctor.doctor_spec) from doctor,hosp_doc WHERE doctor.doctor_id = hosp_doc.d_id  order by doctor_spec asc";
        Cursor cursor = ourDatabase.rawQuery(query, null);
        LinkedList<Speciality> specList = new LinkedList<Speciality>();

        int iRow = cursor.getColumnIndex("doctor_spec");
        int index = 0;

        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            index = index + 1;
            try {
                Speciality spectemp = new Speciality();
                spectemp.setSpeciality_id(index);
                // getClearData turns a null speciality into "", so a doctor without one gives an
                // empty entry.
                spectemp.setSpec_name(getClearData(cursor.getString(iRow)));
                specList.add(spectemp);
            } catch (Exception e) {
                GlobalData.printError("Speciality Read:", e);
            }

            cursor.moveToNext();
        }
        cursor.close();
        return specList;
    }


    /**
     * Updates by hos_id; discount, deposit, mobile, pincode and timing columns are not in the
     * values and keep their content. Coordinates are put as doubles, which the readers later get
     * back as text and parse. No catch, so an SQL error reaches the caller.
     */
    public void updateHospital(int hos_id, int area_id, String hos_name, double hos_lat, double hos_long, String hos_add1, String hos_add2, String hos_add3, String hos_website, String hos_phone1, String hos_phone2, String hos_fax, String hos_desc) {
        ContentValues cv = new ContentValues();

        cv.put("hos_id", hos_id);
        cv.put("area_id", area_id);
        cv.put("hos_name", hos_name);
        cv.put("hos_lat", hos_lat);
        cv.put("hos_long", hos_long);
        cv.put("hos_address1", hos_add1);
        cv.put("hos_address2", hos_add2);
        cv.put("hos_address3", hos_add3);
        cv.put("hos_website", hos_website);
        cv.put("hos_phone1", hos_phone1);
        cv.put("hos_phone2", hos_phone2);
        cv.put("hos_faxno", hos_fax);
        cv.put("hos_desc", hos_desc);
        // The id is quoted in the where text; with no matching row nothing changes and no error is
        // raised.
        ourDatabase.update("hospital", cv, "hos_id=" + "'" + hos_id + "'", null);
    }

    /**
     * Runs caller-built SQL and returns, as text, the hos_id of each row within the radius chosen
     * by filterType (0: at most 5, 1: at most 10, 2: any positive distance, after dividing by
     * 1000) around the stored current city. Columns are found by name, so the query must return
     * hos_id, hos_lat and hos_long.
     */
    public ArrayList<String> getHospital_Id_FromFilter(String filterText, int filterType) {

        String query = filterText + "";
        System.out.print(query);
        Cursor cursor = ourDatabase.rawQuery(query, null);
        ArrayList<String> hos_Id_List = new ArrayList<String>();

        int iRow_Hos_Id = cursor.getColumnIndex("hos_id");
        int iRow_Hos_Lat = cursor.getColumnIndex("hos_lat");
        int iRow_Hos_Lng = cursor.getColumnIndex("hos_long");

        // Counts every row read, kept or not, for the size message at the end.
        int index = 0;
        GlobalData.printMessage("City(" + GlobalData.currentCityLat + "," + GlobalData.currentCityLng + ") ");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            index = index + 1;
            try {
                Hospital hostemp = new Hospital();
                hostemp.setHos_id(cursor.getInt(iRow_Hos_Id));
                hostemp.setHos_lat(Float.parseFloat(getClearData(cursor.getString(iRow_Hos_Lat))));
                hostemp.setHos_long(Float.parseFloat(getClearData(cursor.getString(iRow_Hos_Lng))));

                float[] distance = new float[5];
                try {
                    distance[0] = GlobalData.calculateDistance(GlobalData.currentCityLat, GlobalData.currentCityLng, hostemp.getHos_lat(), hostemp.getHos_long());
                    if (distance[0] > 0) {
                        GlobalData.printMessage("Hos Id:" + index + " Distance: " + (distance[0] / 1000));
                        float distanceTemp = (distance[0] / 1000);
                        hostemp.setDistance(distanceTemp);
                        // 0: within 5 km, 1: within 10 km, 2: any distance
                        if (distanceTemp <= 5 && filterType == 0) {
                            // The id is read again from the cursor, not from the bean, and
                            // converted to text such as "12".
                            hos_Id_List.add("" + cursor.getInt(iRow_Hos_Id));
                        } else if (distanceTemp <= 10 && filterType == 1) {
                            hos_Id_List.add("" + cursor.getInt(iRow_Hos_Id));
                        } else if (filterType == 2) {
                            hos_Id_List.add("" + cursor.getInt(iRow_Hos_Id));
                        }
                    }
                } catch (Exception e) {
                    // A failed distance calculation drops the hospital, and so does a distance of
                    // 0 or less.
                    GlobalData.printError(e);
                }

            } catch (Exception e) {
                GlobalData.printError("Hospital Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        GlobalData.printMessage("Table Row size:" + index);
        return hos_Id_List;
    }

    /**
     * The speciality must equal doctor_spec exactly, while the name is a contains match; both are
     * bound. A hospital is returned once per hosp_doc link to a qualifying doctor, and select
     * hospital.* keeps the hospital columns at positions 0–15.
     */
    public ArrayList<Hospital> getHosFromDoctorName(String doc_name, String specialization) {

        String query = "" +
                "select hospital.* from hosp_doc , hospital where hospital.hos_Id=hosp_doc.h_id and hosp_doc.d_id in " +
                "(select doctor_id from doctor,hosp_doc where doctor.doctor_id = hosp_doc.d_id and doctor_spec = ? and doctor_name like ?)";
        // String.valueOf turns a null specialization into the text "null", which then has to match
        // doctor_spec exactly.
        Cursor cursor = ourDatabase.rawQuery(query, new String[]{String.valueOf(specialization), "%" + doc_name + "%"});
        ArrayList<Hospital> hosList = new ArrayList<Hospital>();

        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Hospital hostemp = new Hospital();
                hostemp.setHos_id(cursor.getInt(0));
                hostemp.setArea_id(cursor.getInt(1));
                hostemp.setHos_name(getClearData(cursor.getString(2)));
                hostemp.setHos_lat(Float.parseFloat(getClearData(cursor.getString(3))));
                hostemp.setHos_long(Float.parseFloat(getClearData(cursor.getString(4))));
                hostemp.setHos_address1(getClearData(cursor.getString(5)));
                hostemp.setHos_address2(getClearData(cursor.getString(6)));
                hostemp.setHos_address3(getClearData(cursor.getString(7)));
                hostemp.setHos_phone1(getClearData(cursor.getString(9)));
                hostemp.setHos_phone2(getClearData(cursor.getString(10)));
                hostemp.setHos_mobile(getClearData(cursor.getString(11)));
                hostemp.setHos_faxno(getClearData(cursor.getString(12)));
                hostemp.setHos_website(getClearData(cursor.getString(13)));
                hostemp.setHos_deposit(getClearData(cursor.getString(14)));
                hostemp.setHos_discount(getClearData(cursor.getString(8)));
                hostemp.setHos_desc(getClearData(cursor.getString(15)));

                float[] distance = new float[5];
                try {
                    distance[0] = GlobalData.calculateDistance(GlobalData.currentCityLat, GlobalData.currentCityLng, hostemp.getHos_lat(), hostemp.getHos_long());
                    if (distance[0] > 0) {
                        hostemp.setDistance((distance[0] / 1000));
                    }
                } catch (Exception e) {
                    GlobalData.printError(e);
                }

                hosList.add(hostemp);
                Log.d("DB", "value of hospital_name from bean======" + hostemp.getHos_name());
                Log.d("DB", "value of hospital_name from bean======" + hostemp.getHos_id());
                Log.d("DB", "query string is+++++++++=" + query);

            } catch (Exception e) {
                GlobalData.printError("Hospital Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        try {
            Collections.sort(hosList, new Hospital());
        } catch (Exception e) {
            GlobalData.printError(e);
        }
        return hosList;
    }


    /**
     * Same as getHospital_Id_FromFilter, but the radius is measured from the user coordinates
     * passed in; the printed city line still shows the stored current city, not those coordinates.
     */
    public ArrayList<String> getHospital_Id_FromFilterAnotherLocation(String filterText, int filterType, double userlatitute, double userlongitude) {

        String query = filterText + "";
        Cursor cursor = ourDatabase.rawQuery(query, null);
        ArrayList<String> hos_Id_List = new ArrayList<String>();

        int iRow_Hos_Id = cursor.getColumnIndex("hos_id");
        int iRow_Hos_Lat = cursor.getColumnIndex("hos_lat");
        int iRow_Hos_Lng = cursor.getColumnIndex("hos_long");

        int index = 0;
        GlobalData.printMessage("City(" + GlobalData.currentCityLat + "," + GlobalData.currentCityLng + ") ");
        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            index = index + 1;
            try {
                Hospital hostemp = new Hospital();
                hostemp.setHos_id(cursor.getInt(iRow_Hos_Id));
                hostemp.setHos_lat(Float.parseFloat(getClearData(cursor.getString(iRow_Hos_Lat))));
                hostemp.setHos_long(Float.parseFloat(getClearData(cursor.getString(iRow_Hos_Lng))));

                float[] distance = new float[5];
                try {
                    // Measured from the passed-in position, so the stored current city does not
                    // affect which ids are kept.
                    distance[0] = GlobalData.calculateDistance(userlatitute, userlongitude, hostemp.getHos_lat(), hostemp.getHos_long());
                    if (distance[0] > 0) {
                        GlobalData.printMessage("Hos Id:" + index + " Distance: " + (distance[0] / 1000));
                        float distanceTemp = (distance[0] / 1000);
                        hostemp.setDistance(distanceTemp);
                        // 0: within 5 km, 1: within 10 km, 2: any distance
                        if (distanceTemp <= 5 && filterType == 0) {
                            hos_Id_List.add("" + cursor.getInt(iRow_Hos_Id));
                        } else if (distanceTemp <= 10 && filterType == 1) {
                            hos_Id_List.add("" + cursor.getInt(iRow_Hos_Id));
                        } else if (filterType == 2) {
                            hos_Id_List.add("" + cursor.getInt(iRow_Hos_Id));
                        }
                    }
                } catch (Exception e) {
                    GlobalData.printError(e);
                }

            } catch (Exception e) {
                GlobalData.printError("Hospital Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        GlobalData.printMessage("Table Row size:" + index);
        return hos_Id_List;
    }

    /**
     * The hospital with this hos_id, read by position as in getHospital but without a distance, so
     * the bean's distance is never set here.
     */
    public LinkedList<Hospital> getHospitalList(int hospitalid) {

        String query = "select *  from hospital where hos_id=" + hospitalid;
        Cursor cursor = ourDatabase.rawQuery(query, null);
        LinkedList<Hospital> hosList = new LinkedList<Hospital>();

        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Hospital hostemp = new Hospital();
                hostemp.setHos_id(cursor.getInt(0));
                hostemp.setArea_id(cursor.getInt(1));
                hostemp.setHos_name(getClearData(cursor.getString(2)));
                hostemp.setHos_lat(Float.parseFloat(getClearData(cursor.getString(3))));
                hostemp.setHos_long(Float.parseFloat(getClearData(cursor.getString(4))));
                hostemp.setHos_address1(getClearData(cursor.getString(5)));
                hostemp.setHos_address2(getClearData(cursor.getString(6)));
                hostemp.setHos_address3(getClearData(cursor.getString(7)));
                hostemp.setHos_phone1(getClearData(cursor.getString(9)));
                hostemp.setHos_phone2(getClearData(cursor.getString(10)));
                hostemp.setHos_mobile(getClearData(cursor.getString(11)));
                hostemp.setHos_faxno(getClearData(cursor.getString(12)));
                hostemp.setHos_website(getClearData(cursor.getString(13)));
                hostemp.setHos_deposit(getClearData(cursor.getString(14)));
                hostemp.setHos_discount(getClearData(cursor.getString(8)));
                hostemp.setHos_desc(getClearData(cursor.getString(15)));

                hosList.add(hostemp);

            } catch (Exception e) {
                GlobalData.printError("Hospital Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        try {
            Collections.sort(hosList, new Hospital());
        } catch (Exception e) {
            GlobalData.printError(e);
        }
        return hosList;
    }

    /**
     * All hospitals of one area, read by position without distances, then sorted with the Hospital
     * comparator.
     */
    public LinkedList<Hospital> getHospitalListFromArea(int areaId) {

        String query = "select *  from hospital where area_id=" + areaId;
        Cursor cursor = ourDatabase.rawQuery(query, null);
        LinkedList<Hospital> hosList = new LinkedList<Hospital>();

        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {
            try {
                Hospital hostemp = new Hospital();
                hostemp.setHos_id(cursor.getInt(0));
                hostemp.setArea_id(cursor.getInt(1));
                hostemp.setHos_name(getClearData(cursor.getString(2)));
                hostemp.setHos_lat(Float.parseFloat(getClearData(cursor.getString(3))));
                hostemp.setHos_long(Float.parseFloat(getClearData(cursor.getString(4))));
                hostemp.setHos_address1(getClearData(cursor.getString(5)));
                hostemp.setHos_address2(getClearData(cursor.getString(6)));
                hostemp.setHos_address3(getClearData(cursor.getString(7)));
                hostemp.setHos_phone1(getClearData(cursor.getString(9)));
                hostemp.setHos_phone2(getClearData(cursor.getString(10)));
                hostemp.setHos_mobile(getClearData(cursor.getString(11)));
                hostemp.setHos_faxno(getClearData(cursor.getString(12)));
                hostemp.setHos_website(getClearData(cursor.getString(13)));
                hostemp.setHos_deposit(getClearData(cursor.getString(14)));
                hostemp.setHos_discount(getClearData(cursor.getString(8)));
                hostemp.setHos_desc(getClearData(cursor.getString(15)));

                hosList.add(hostemp);

            } catch (Exception e) {
                GlobalData.printError("Hospital Read:", e);
            }
            cursor.moveToNext();
        }
        cursor.close();
        try {
            Collections.sort(hosList, new Hospital());
        } catch (Exception e) {
            GlobalData.printError(e);
        }
        return hosList;
    }

    /*********************************************   ADD  Methods for hospital   ***************************************************/

    public void addHospital(Hospital hosData) {

        // Binds seventeen values from getHospitalInsertArgs in the order of the column list.
        // hos_id is left to the table and hos_website is not written; insertHospitalData is the
        // variant that stores both. A null hospital is ignored.
        if (hosData != null) {
            try {
                String query = "insert into hospital  ( area_id, hos_name, hos_lat, hos_long, hos_address1, hos_address2, " +
                        "hos_address3, hos_pincode, hos_phone1, hos_phone2, hos_mobile, hos_faxno, hos_starttiming, hos_endtiming, hos_deposit, " +
                        "hos_discount, hos_desc  ) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";

                GlobalData.printMessage("Hospital SQl:" + query);
                ourDatabase.execSQL(query, getHospitalInsertArgs(hosData));
            } catch (Exception e) {
                GlobalData.printError("Add Hospital ", e);
            }
        }
    }


    /**
     * Inserts each non-null hospital with the same statement and arguments as addHospital; a
     * failing element is reported and the rest continue.
     */
    public void addHospitalList(LinkedList<Hospital> list) {

        for (int i = 0; i < list.size(); i++) {

            try {
                Hospital hosData = list.get(i);
                if (hosData != null) {
                    try {
                        String query = "insert into hospital  ( area_id, hos_name, hos_lat, hos_long, hos_address1, hos_address2, hos_address3, hos_pincode, hos_phone1, hos_phone2, hos_mobile, hos_faxno, hos_starttiming, hos_endtiming, hos_deposit, hos_discount, hos_desc  ) values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";

                        GlobalData.printMessage("Hospital SQl:" + query);
                        ourDatabase.execSQL(query, getHospitalInsertArgs(hosData));
                    } catch (Exception e) {
                        GlobalData.printError("Add Hospital ", e);
                    }
                }
            } catch (Exception e) {
                GlobalData.printError("Hospital", e);
            }

        }

    }


    /**
     * The order must match the column list in addHospital and addHospitalList one for one. Text
     * passes through setClearData even though it is bound, so a quote is stored doubled ("St
     * John's" is stored as St John''s) and getClearData returns it that way; coordinates become
     * text through String.valueOf.
     */
    private Object[] getHospitalInsertArgs(Hospital hosData) {
        return new Object[]{
                hosData.getArea_id(),
                setClearData(hosData.getHos_name()),
                String.valueOf(hosData.getHos_lat()),
                String.valueOf(hosData.getHos_long()),
                setClearData(hosData.getHos_address1()),
                setClearData(hosData.getHos_address2()),
                setClearData(hosData.getHos_address3()),
                setClearData(hosData.getHos_pincode()),
                setClearData(hosData.getHos_phone1()),
                setClearData(hosData.getHos_phone2()),
                setClearData(hosData.getHos_mobile()),
                setClearData(hosData.getHos_faxno()),
                setClearData(hosData.getHos_starttiming()),
                setClearData(hosData.getHos_endtiming()),
                setClearData(hosData.getHos_deposit()),
                setClearData(hosData.getHos_discount()),
                setClearData(hosData.getHos_desc())
        };
    }


    /**
     * Removes every hospital row; links in hosp_doc and room rows are not touched here.
     */
    public void deleteHospital() {
        try {

            GlobalData.printMessage("Hospital SQl:" + "delete from hospital  ");
            ourDatabase.execSQL("delete from hospital  ");
        } catch (Exception e) {
            GlobalData.printError("delete Hospital ", e);
        }
    }


//Hospital Table operations

	public void deleteHospital(int hospitalID){
		// Deletes the hospital with this id only; its hosp_doc links are left in place.
		try{
			String sqlQuery = "delete from hospital"+
							" where hos_id="+hospitalID ;
		 GlobalData.printMessage("Hospital SQl:"+sqlQuery);
		 ourDatabase.execSQL(sqlQuery);
		}
		catch (Exception e) {
			GlobalData.printError("delete Hospital ",e);
		}
	}

	//Recentsearch Table operations

	public int getRecentsearchCount(){

		// Counts recent-search rows by rs_id; the last value read is returned, or 0 if reading
		// fails.
		String counterQuery = "select count( rs_id ) as total from Recentsearch \t" ;
		Cursor c = ourDatabase.rawQuery(counterQuery, null);
		int ctr=0;
		try{

		int iCtr = c.getColumnIndex("total");
		c.moveToFirst();
		while (c.isAfterLast() == false) {
			try{
				ctr = (c.getInt(iCtr));
			 GlobalData.printMessage("Total  Recentsearch:" + ctr);
			}
			catch (Exception e) {
				ctr=0;
			}

			c.moveToNext();
		}
		c.close();
		 return ctr;
		} catch (Exception e) {
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e,"");
			ctr=0;
		}
		return ctr;
	}
	/**
	 * LIKE without wildcards compares the whole string while ignoring ASCII case, so "Clinic"
	 * finds a stored "clinic", but a % or _ in the input still acts as a wildcard. Returns 0 when
	 * the query block fails.
	 */
	public int getRecentsearchCount(String input){

		// 1 if a matching search string exists, otherwise 0
		String counterQuery = "select  rs_id    as total from Recentsearch where\trsearchstring like ?" ;
		Cursor c = ourDatabase.rawQuery(counterQuery, new String[] { String.valueOf(input) });
		int ctr=0;
		try{

		c.moveToFirst();
		// Any matching row gives 1, so several identical stored searches still give 1, not their
		// count.
		ctr = c.isAfterLast() == false ? 1 : 0;
		c.close();
		 return ctr;
		} catch (Exception e) {
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e,"");
			ctr=0;
		}
		return ctr;
	}

	/**
	 * Each stored search text once, newest rs_id first. rs_id is not read into the beans, and the
	 * text is not passed through getClearData, so a null stays null.
	 */
	public LinkedList<Recentsearch> getRecentsearch() {

		 Cursor cursor = ourDatabase.rawQuery("select distinct(rsearchstring) from recentsearch  order by rs_id desc", null);

		LinkedList<Recentsearch> recentsearchList = new LinkedList<Recentsearch>();


		int rsearchstring=		cursor.getColumnIndex("rsearchstring");


		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {

			try {

			Recentsearch     recentsearch = new Recentsearch();
			recentsearch.setRsearchstring	(cursor.getString(rsearchstring));


			recentsearchList.add(recentsearch);
			} catch (Exception e) {
				GlobalData.printError("Recentsearch Read:", e);
			}
			cursor.moveToNext();
		}

		cursor.close();
		return recentsearchList;
	}

	/**
	 * Every recent-search row with its rs_id, duplicates included, in the order SQLite returns
	 * them.
	 */
	public LinkedList<Recentsearch> getAllRecentsearch() {

		 Cursor cursor = ourDatabase.rawQuery("select * from recentsearch ", null);

		LinkedList<Recentsearch> recentsearchList = new LinkedList<Recentsearch>();


		int rs_id=		cursor.getColumnIndex("rs_id");
		int rsearchstring=		cursor.getColumnIndex("rsearchstring");


		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {

			try {

			Recentsearch    recentsearch = new Recentsearch();
			recentsearch.setRs_id	(cursor.getInt(rs_id));
			recentsearch.setRsearchstring	(cursor.getString(rsearchstring));


			recentsearchList.add(recentsearch);
			} catch (Exception e) {
				GlobalData.printError("Recentsearch Read:", e);
			}
			cursor.moveToNext();
		}

		cursor.close();
		return recentsearchList;
	}

	/**
	 * The row with this rs_id, read by column name; empty when no row matches.
	 */
	public LinkedList<Recentsearch> getRecentsearchList(int rs_ID) {

		String sqlQuery = "select *  from Recentsearch where rs_id="+rs_ID;



		Cursor cursor = ourDatabase.rawQuery(sqlQuery, null);

		LinkedList<Recentsearch> recentsearchList = new LinkedList<Recentsearch>();


		int rs_id=		cursor.getColumnIndex("rs_id");
		int rsearchstring=		cursor.getColumnIndex("rsearchstring");

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {

			try {

				Recentsearch     recentsearch = new Recentsearch();
				recentsearch.setRs_id	(cursor.getInt(rs_id));
				recentsearch.setRsearchstring	(cursor.getString(rsearchstring));


				recentsearchList.add(recentsearch);
			} catch (Exception e) {
				GlobalData.printError("Recentsearch Read:", e);
			}
			cursor.moveToNext();
		}

		cursor.close();
		return recentsearchList;
	}



	public void addRecentsearch(Recentsearch recentsearch){
		// A null search is ignored; duplicates are stored, and getRecentsearch later shows each
		// text once through distinct.
		if(recentsearch!=null)
		try{
			String sqlQuery = "insert into Recentsearch  ( rsearchstring  ) values ( ? )" ;
		 GlobalData.printMessage("Recentsearch SQl:"+sqlQuery);
		 // Stored as typed: the value is bound, so a quote needs no doubling, and the readers
		 // return it as stored.
		 ourDatabase.execSQL(sqlQuery, new Object[] { recentsearch.getRsearchstring() });
		}
		catch (Exception e) {
			GlobalData.printError("Add Recentsearch ",e);
		}
	}
	/**
	 * Unlike addRecentsearch, each value passes through setClearData before binding, so a null
	 * becomes "" and a quote is stored doubled.
	 */
	public void addRecentsearchList(LinkedList<Recentsearch> recentsearchList){

		for (int i = 0; i < recentsearchList.size(); i++) {
			try {
				Recentsearch recentsearch = recentsearchList.get(i);
				if(recentsearch!=null)
					try{
						String sqlQuery = "insert into Recentsearch  ( rsearchstring  ) values ( ? )" ;
						 GlobalData.printMessage("Recentsearch SQl:"+sqlQuery);
						 ourDatabase.execSQL(sqlQuery, new Object[] { setClearData(recentsearch.getRsearchstring() ) });
					}
					catch (Exception e) {
						GlobalData.printError("Add Recentsearch ",e);
					}
			} catch (Exception e) {
				GlobalData.printError("Recentsearch", e);
			}
		}
	}

	/**
	 * Clears the whole search history in one statement.
	 */
	public void deleteRecentsearch(){
		try{
			String sqlQuery = "delete from Recentsearch  " ;
		 GlobalData.printMessage("Recentsearch SQl:"+sqlQuery);
		 ourDatabase.execSQL(sqlQuery);
		}
		catch (Exception e) {
			GlobalData.printError("delete Recentsearch ",e);
		}
	}
	/**
	 * Removes one stored search by rs_id; an unknown id removes nothing.
	 */
	public void deleteRecentsearch(int RecentsearchId){
		try{
		String sqlQuery = "delete from Recentsearch"+
						" where rs_id="+RecentsearchId ;
			GlobalData.printMessage("Recentsearch SQl:"+sqlQuery);
		ourDatabase.execSQL(sqlQuery);
		}
		catch (Exception e) {
			GlobalData.printError("delete Recentsearch ",e);
		}
	}

	//Service Table operations

	public int getServiceCount(){

		// Counts Service rows by service_id; 0 is returned if the value cannot be read.
		String counterQuery = "select count( service_id ) as total from Service \t" ;
		Cursor c = ourDatabase.rawQuery(counterQuery, null);
		int ctr=0;
		try{

		int iCtr = c.getColumnIndex("total");
		c.moveToFirst();
		while (c.isAfterLast() == false) {
			try{
				ctr = (c.getInt(iCtr));
			 GlobalData.printMessage("Total  Service:" + ctr);
			}
			catch (Exception e) {
				ctr=0;
			}

			c.moveToNext();
		}
		c.close();
		 return ctr;
		} catch (Exception e) {
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e,"");
			ctr=0;
		}
		return ctr;
	}

	/**
	 * Every service, with name and details cleaned by getClearData, columns found by name.
	 */
	public LinkedList<Service> getService() {

		String sqlQuery = "select *  from Service ";

		Cursor cursor = ourDatabase.rawQuery(sqlQuery, null);

		LinkedList<Service> serviceList = new LinkedList<Service>();


		int service_id=		cursor.getColumnIndex("service_id");
		int service_name=		cursor.getColumnIndex("service_name");
		int service_details=		cursor.getColumnIndex("service_details");


		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {

			try {

			Service     service = new Service();
			service.setService_id	(cursor.getInt(service_id));
			service.setService_name	(getClearData(cursor.getString(service_name)));
			service.setService_details	(getClearData(cursor.getString(service_details)));


			serviceList.add(service);
			} catch (Exception e) {
				GlobalData.printError("Service Read:", e);
			}
			cursor.moveToNext();
		}

		cursor.close();
		return serviceList;
	}

	/**
	 * The service with this id, read like getService; at most one entry when the id is unique.
	 */
	public LinkedList<Service> getServiceList(int service_ID) {

		String sqlQuery = "select *  from Service where service_id="+service_ID;

		Cursor cursor = ourDatabase.rawQuery(sqlQuery, null);

		LinkedList<Service> serviceList = new LinkedList<Service>();


		int service_id=		cursor.getColumnIndex("service_id");
		int service_name=		cursor.getColumnIndex("service_name");
		int service_details=		cursor.getColumnIndex("service_details");

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {

			try {

				Service     service = new Service();
				service.setService_id	(cursor.getInt(service_id));
				service.setService_name	(getClearData(cursor.getString(service_name)));
				service.setService_details	(getClearData(cursor.getString(service_details)));


				serviceList.add(service);
			} catch (Exception e) {
				GlobalData.printError("Service Read:", e);
			}
			cursor.moveToNext();
		}

		cursor.close();
		return serviceList;
	}

	/**
	 * Both values are bound after setClearData, so a null name is stored as "" and a quote as two
	 * quotes; service_id is left to the table.
	 */
	public void addService(Service service){
		if(service!=null)
			try{
				String sqlQuery = "insert into Service  ( service_name, service_details  ) values ( ?, ? )" ;
				GlobalData.printMessage("Service SQl:"+sqlQuery);
				ourDatabase.execSQL(sqlQuery, new Object[] { setClearData(service.getService_name() ),
						setClearData(service.getService_details()) });
			}
			catch (Exception e) {
				GlobalData.printError("Add Service ",e);
			}
	}
	/**
	 * Inserts each non-null service with the same statement as addService; failures are reported
	 * per element.
	 */
	public void addServiceList(LinkedList<Service> serviceList){

		for (int i = 0; i < serviceList.size(); i++) {
			try {
				Service service = serviceList.get(i);
				if(service!=null)
					try{
						String sqlQuery = "insert into Service  ( service_name, service_details  ) values ( ?, ? )" ;
						 GlobalData.printMessage("Service SQl:"+sqlQuery);
						 ourDatabase.execSQL(sqlQuery, new Object[] { setClearData(service.getService_name() ),
								 setClearData(service.getService_details()) });
					}
					catch (Exception e) {
						GlobalData.printError("Add Service ",e);
					}
			} catch (Exception e) {
				GlobalData.printError("Service", e);
			}
		}
	}

	/**
	 * Removes every service row.
	 */
	public void deleteService(){
		try{
			String sqlQuery = "delete from Service  " ;
		 GlobalData.printMessage("Service SQl:"+sqlQuery);
		 ourDatabase.execSQL(sqlQuery);
		}
		catch (Exception e) {
			GlobalData.printError("delete Service ",e);
		}
	}
	/**
	 * Removes the service with this id only.
	 */
	public void deleteService(int service_ID){
		try{
		String sqlQuery = "delete from Service"+
						" where service_id="+service_ID ;
			GlobalData.printMessage("Service SQl:"+sqlQuery);
		ourDatabase.execSQL(sqlQuery);
		}
		catch (Exception e) {
			GlobalData.printError("delete Service ",e);
		}
	}

	//Speciality Table operations

	public int getSpecialityCount(){

		// Counts Speciality table rows, which is not the same set that getSpeciality returns,
		// since that reads from the doctor table.
		String counterQuery = "select count( speciality_id ) as total from Speciality \t" ;
		Cursor c = ourDatabase.rawQuery(counterQuery, null);
		int ctr=0;
		try{

		int iCtr = c.getColumnIndex("total");
		c.moveToFirst();
		while (c.isAfterLast() == false) {
			try{
				ctr = (c.getInt(iCtr));
			 GlobalData.printMessage("Total  Speciality:" + ctr);
			}
			catch (Exception e) {
				ctr=0;
			}

			c.moveToNext();
		}
		c.close();
		 return ctr;
		} catch (Exception e) {
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e,"");
			ctr=0;
		}
		return ctr;
	}

	/**
	 * Reads specialities from the doctor table, not from Speciality. distinct with group by gives
	 * each doctor_spec once, including a null one if any doctor has none, which getClearData turns
	 * into "".
	 */
	public LinkedList<Speciality> getSpeciality() {
        String sqlQuery = "select distinct(doctor_spec) from doctor group by doctor_spec";
		Cursor cursor = ourDatabase.rawQuery(sqlQuery, null);

		LinkedList<Speciality> specialityList = new LinkedList<Speciality>();


        int doctor_spec=		cursor.getColumnIndex("doctor_spec");


        // specialities are numbered in the order they are read
        int i = 0;
		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {

			try {

				// Ids are row numbers starting at 1, so they are unrelated to the speciality_id
				// that getSpecialityList looks up.
				i++;
			Speciality     speciality = new Speciality();
				speciality.setSpeciality_id(i);
				speciality.setSpec_name(getClearData(cursor.getString(doctor_spec)));


			specialityList.add(speciality);
			} catch (Exception e) {
				GlobalData.printError("Speciality Read:", e);
			}
			cursor.moveToNext();
		}

		cursor.close();
		return specialityList;
	}

	public LinkedList<Speciality> getSpecialityList(int speciality_ID) {

        // Reads the Speciality table itself by speciality_id, with the id written between quotes
        // in the SQL.
        String sqlQuery = "select *  from Speciality where speciality_id='" + speciality_ID + "'";

        Cursor cursor = ourDatabase.rawQuery(sqlQuery, null);

		LinkedList<Speciality> specialityList = new LinkedList<Speciality>();


		int speciality_id=		cursor.getColumnIndex("speciality_id");
		int spec_name=		cursor.getColumnIndex("spec_name");

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {

			try {

				Speciality     speciality = new Speciality();
				speciality.setSpeciality_id	(cursor.getInt(speciality_id));
				speciality.setSpec_name	(getClearData(cursor.getString(spec_name)));


				specialityList.add(speciality);
			} catch (Exception e) {
				GlobalData.printError("Speciality Read:", e);
			}
			cursor.moveToNext();
		}

		cursor.close();
		return specialityList;
	}

	/**
	 * Stores the name bound after setClearData; speciality_id is left to the table and a null
	 * speciality is ignored.
	 */
	public void addSpeciality(Speciality speciality){
		if(speciality!=null)
			try{
				String sqlQuery = "insert into Speciality  ( spec_name  ) values ( ? )" ;
				GlobalData.printMessage("Speciality SQl:"+sqlQuery);
				ourDatabase.execSQL(sqlQuery, new Object[] { setClearData(speciality.getSpec_name() ) });
			}
			catch (Exception e) {
				GlobalData.printError("Add Speciality ",e);
			}
	}
	/**
	 * Inserts each non-null speciality with the same statement as addSpeciality; one failure does
	 * not stop the loop.
	 */
	public void addSpecialityList(LinkedList<Speciality> specialityList){

		for (int i = 0; i < specialityList.size(); i++) {
			try {
				Speciality speciality = specialityList.get(i);
				if(speciality!=null)
					try{
						String sqlQuery = "insert into Speciality  ( spec_name  ) values ( ? )" ;
						 GlobalData.printMessage("Speciality SQl:"+sqlQuery);
						 ourDatabase.execSQL(sqlQuery, new Object[] { setClearData(speciality.getSpec_name() ) });
					}
					catch (Exception e) {
						GlobalData.printError("Add Speciality ",e);
					}
			} catch (Exception e) {
				GlobalData.printError("Speciality", e);
			}
		}
	}

	/**
	 * Removes every row of the Speciality table; specialities held in doctor rows are not
	 * affected.
	 */
	public void deleteSpeciality(){
		try{
			String sqlQuery = "delete from Speciality  " ;
		 GlobalData.printMessage("Speciality SQl:"+sqlQuery);
		 ourDatabase.execSQL(sqlQuery);
		}
		catch (Exception e) {
			GlobalData.printError("delete Speciality ",e);
		}
	}
	/**
	 * Removes the Speciality row with this id only.
	 */
	public void deleteSpeciality(int speciality_ID){
		try{
		String sqlQuery = "delete from Speciality"+
						" where speciality_id="+speciality_ID ;
			GlobalData.printMessage("Speciality SQl:"+sqlQuery);
		ourDatabase.execSQL(sqlQuery);
		}
		catch (Exception e) {
			GlobalData.printError("delete Speciality ",e);
		}
	}

	//Doctor Table operations

    public void updateDoctor(int id, String dName, String dSpec, String dDaySpec) {

        // Rewrites id, name, speciality and day-surgery flag of the row whose doctor_id equals id;
        // no match means no change, and an SQL error is not caught.
        String sqlQuery = "doctor_id" + "=" + id;
        ContentValues args = new ContentValues();
        args.put("doctor_id", id);
        args.put("doctor_name", dName);
        args.put("doctor_spec", dSpec);
        args.put("day_surgery_spec", dDaySpec);
        ourDatabase.update("doctor", args, sqlQuery, null);
    }

	/**
	 * Writes the doctor with its given doctor_id through SQLiteDatabase.insert, which reports a
	 * rejected row, such as a duplicate key, by returning -1 instead of throwing.
	 */
	public void insertDoctorData(Doctor doc) {
        String sqlQuery = null;
        ContentValues initialValues = null;

        initialValues = new ContentValues();
        initialValues.put("doctor_id", doc.getDoctor_id());
        initialValues.put("doctor_name", doc.getDoctor_name());
        initialValues.put("doctor_spec", doc.getDoctor_spec());
        initialValues.put("day_surgery_spec", doc.getDoctor_Day_Surgery_Spec());

        sqlQuery = "doctor_id" + "=" + doc.getDoctor_id();
        ourDatabase.insert("doctor", sqlQuery, initialValues);
        Log.d("Insert Doc", initialValues.toString());
	}


    /**
     * Doctors joined with clinic_doc, ordered by speciality then name. There is one row per link,
     * so a doctor at three clinics appears three times; text is taken raw, without getClearData,
     * so nulls stay null.
     */
    public LinkedList<Doctor> getDoctorFromClinic() {

        String sqlQuery = "select *  from doctor ," + " clinic_doc where  doctor.doctor_id=clinic_doc.d_id " + "order by doctor_spec,doctor_name asc";

        Cursor cursor = ourDatabase.rawQuery(sqlQuery, null);

        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
	
	
		// Columns are found by name; these doctor column names do not occur in clinic_doc as used
		// here, so each index points at the doctor's value.
		int doctor_id=		cursor.getColumnIndex("doctor_id");
        int doctor_name = cursor.getColumnIndex("doctor_name");
        int doctor_spec = cursor.getColumnIndex("doctor_spec");
        int day_surgery_spec = cursor.getColumnIndex("day_surgery_spec");

        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {

			try {

                Doctor doctor = new Doctor();
                doctor.setDoctor_id(cursor.getInt(doctor_id));
                doctor.setDoctor_name(cursor.getString(doctor_name));
                doctor.setDoctor_spec(cursor.getString(doctor_spec));
                doctor.setDoctor_Day_Surgery_Spec(cursor.getString(day_surgery_spec));

                doctorList.add(doctor);
                Log.d("DB", "value of doctor_name and id is" + doctor.getDoctor_id() + "=====" + doctor.getDoctor_name());
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }

        cursor.close();
        return doctorList;
    }

    /**
     * Same as getDoctorFromClinic but through hosp_doc: one entry per hospital link, ordered by
     * speciality then name, with raw text values.
     */
    public LinkedList<Doctor> getDoctorFromHospital() {

        String sqlQuery = "select *  from doctor ," + " hosp_doc where  doctor.doctor_id=hosp_doc.d_id " + "order by doctor_spec,doctor_name asc ";

        Cursor cursor = ourDatabase.rawQuery(sqlQuery, null);

        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();


		int doctor_id=		cursor.getColumnIndex("doctor_id");
        int doctor_name = cursor.getColumnIndex("doctor_name");
        int doctor_spec = cursor.getColumnIndex("doctor_spec");
        int day_surgery_spec = cursor.getColumnIndex("day_surgery_spec");


        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {

			try {

                Doctor doctor = new Doctor();
                doctor.setDoctor_id(cursor.getInt(doctor_id));
                doctor.setDoctor_name(cursor.getString(doctor_name));
                doctor.setDoctor_spec(cursor.getString(doctor_spec));
                doctor.setDoctor_Day_Surgery_Spec(cursor.getString(day_surgery_spec));

                doctorList.add(doctor);

                Log.d("DB", "value of doctor_name and id is" + doctor.getDoctor_id() + "=====" + doctor.getDoctor_name());
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }

        cursor.close();
        return doctorList;
    }
	
	/**
	 * Counts doctor rows by doctor_id; returns the last value read, or 0 on failure.
	 */
	public int getDoctorCount(){

		String counterQuery = "select count( doctor_id ) as total from doctor \t" ;
		Cursor c = ourDatabase.rawQuery(counterQuery, null);
		int ctr=0;
		try{

		int iCtr = c.getColumnIndex("total");
		c.moveToFirst();
		while (c.isAfterLast() == false) {
			try{
				ctr = (c.getInt(iCtr));
			 GlobalData.printMessage("Total  Doctor:" + ctr);
			}
			catch (Exception e) {
				ctr=0;
			}

			c.moveToNext();
		}
		c.close();
		 return ctr;
		} catch (Exception e) {
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e,"");
			ctr=0;
		}
		return ctr;
	}

	/**
	 * All doctors once each, ordered by speciality then name; name and speciality go through
	 * getClearData, while the day-surgery flag is kept raw.
	 */
	public LinkedList<Doctor> getDoctor() {

        String sqlQuery = "select doctor_id,doctor_name, doctor_spec " + ", day_surgery_spec  from doctor order by doctor_spec,doctor_name asc  ";

        Cursor cursor = ourDatabase.rawQuery(sqlQuery, null);

        LinkedList<Doctor> doctorList = new LinkedList<Doctor>();
	
	
		int doctor_id=		cursor.getColumnIndex("doctor_id");
        int doctor_name = cursor.getColumnIndex("doctor_name");
        int doctor_spec = cursor.getColumnIndex("doctor_spec");
        int day_surgery_spec = cursor.getColumnIndex("day_surgery_spec");


        cursor.moveToFirst();
        while (cursor.isAfterLast() == false) {

			try {

                Doctor doctor = new Doctor();
                doctor.setDoctor_id(cursor.getInt(doctor_id));
                doctor.setDoctor_name(getClearData(cursor.getString(doctor_name)));
                doctor.setDoctor_spec(getClearData(cursor.getString(doctor_spec)));
                doctor.setDoctor_Day_Surgery_Spec(cursor.getString(day_surgery_spec));

                doctorList.add(doctor);

                Log.d("DB", "value of doctor_name and id is" + doctor.getDoctor_id() + "=====" + doctor.getDoctor_name());
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:", e);
            }
            cursor.moveToNext();
        }

        cursor.close();
        return doctorList;
    }


	/**
	 * Doctors linked to hospital hId, ordered by speciality. With is_day_surgery true, only
	 * doctors whose day_surgery_spec is Y or y are kept; with false, every linked doctor is
	 * returned.
	 */
	public LinkedList<Doctor> getDoctor(int hId, boolean is_day_surgery) {
		/** Get Doctor Data for a Hospital **/

		final String selectQuery = " select doctor_id,doctor_name, doctor_spec, day_surgery_spec "
				+ " from doctor, hosp_doc  where "
				+ "  hosp_doc.d_id=doctor.doctor_id"
				+ " and h_id=" + hId + " order by doctor_spec  ";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Doctor> DoctorList = new LinkedList<Doctor>();

		int doctor_id_index = cursor.getColumnIndex("doctor_id");
		int doctor_name_index =cursor.getColumnIndex("doctor_name");
		int doctor_spec_index = cursor.getColumnIndex("doctor_spec");
		int day_surgery_spec_index = cursor.getColumnIndex("day_surgery_spec");

		cursor.moveToFirst();
			while (!cursor.isAfterLast()) {

				try {

					Doctor item = new Doctor();

					item.setDoctor_id(cursor.getInt(doctor_id_index));

					item.setDoctor_name(getClearData(cursor.getString(doctor_name_index)) );

					item.setDoctor_spec(getClearData(cursor.getString(doctor_spec_index)));

					item.setDoctor_Day_Surgery_Spec(cursor.getString(day_surgery_spec_index));

					// Only day surgery doctors are kept when requested
					if ( is_day_surgery )
					{

						// With filtering on, a null day_surgery_spec throws here; the catch
						// reports it and that doctor is left out.
						if ( cursor.getString(day_surgery_spec_index).equalsIgnoreCase("Y")) {
							DoctorList.add(item);
						}

					}
					else
					{
						DoctorList.add(item);
					}
				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();

		GlobalData.printMessage("Doc List:" + DoctorList.size());

		return DoctorList;

	}


	/**
	 * doctor_spec_filter is raw SQL appended after "and", such as "doctor_spec = 'Cardiology'"; an
	 * empty string returns all doctors of the hospital. It must not be null, since length() is
	 * called on it first.
	 */
	public LinkedList<Doctor> getDoctorWithSpeciality(int hId, String doctor_spec_filter) {
		/** Get Doctor Data for a Hospital, optionally filtered by an SQL condition **/

		String selectQuery;

		if ( doctor_spec_filter.length() <= 0 )
		{
			selectQuery= " select doctor_id,doctor_name, doctor_spec , day_surgery_spec "
					+ " from doctor, hosp_doc  where "
					+ "  hosp_doc.d_id=doctor.doctor_id"
					+ " and h_id=" + hId + " order by doctor_spec  ";
		}
		else
		{
			selectQuery= " select doctor_id,doctor_name, doctor_spec, day_surgery_spec "
					+ " from doctor, hosp_doc  where "
					+ "  hosp_doc.d_id=doctor.doctor_id"
					+ " and h_id=" + hId + " and " + doctor_spec_filter
					+ "  order by doctor_spec  ";
		}

		GlobalData.printMessage("getDoctorWithSpeciality: " + selectQuery);
		// A malformed condition fails here, outside any try, and the exception reaches the caller.
		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Doctor> DoctorList = new LinkedList<Doctor>();

		int doctor_id_index = cursor.getColumnIndex("doctor_id");
		int doctor_name_index =cursor.getColumnIndex("doctor_name");
		int doctor_spec_index = cursor.getColumnIndex("doctor_spec");
		int day_surgery_spec_index = cursor.getColumnIndex("day_surgery_spec");

		cursor.moveToFirst();
			while (!cursor.isAfterLast()) {

				try {

					Doctor item = new Doctor();

					item.setDoctor_id(cursor.getInt(doctor_id_index));

					item.setDoctor_name(getClearData(cursor.getString(doctor_name_index)) );

					item.setDoctor_spec(getClearData(cursor.getString(doctor_spec_index)));

					item.setDoctor_Day_Surgery_Spec(cursor.getString(day_surgery_spec_index));

					DoctorList.add(item);
				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();

		GlobalData.printMessage("Doc List:" + DoctorList.size());

		return DoctorList;

	}

	// getting All Doctor Ids for a Particular Hospital

	public ArrayList<String> getDoctorFromHosId(int hId) {

		// Returns only the doctor ids of hospital hId, as cleaned text, ordered by speciality;
		// there is one entry per link row, so a doctor linked twice appears twice.
		final String selectQuery = " select doctor_id,doctor_name, doctor_spec "
				+ " from doctor, hosp_doc  where "
				+ "  hosp_doc.d_id=doctor.doctor_id" + " and h_id=" + hId
				+ " order by doctor_spec  ";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		ArrayList<String> DoctorList = new ArrayList<String>();

		int doctor_id_index = cursor.getColumnIndex("doctor_id");

		cursor.moveToFirst();
		while (!cursor.isAfterLast()) {
			try {

					DoctorList.add(getClearData(cursor.getString(doctor_id_index)));

			} catch (Exception e) {
				GlobalData.printError("Doctor Read:", e);
			}

			cursor.moveToNext();
		}
		cursor.close();

		GlobalData.printMessage("Doc List:" + DoctorList.size());

		return DoctorList;

	}


	/**
	 * Gives the same rows and reading as getDoctor(hId, false): every doctor linked to the
	 * hospital, ordered by speciality.
	 */
	public LinkedList<Doctor> getDoctorFromArray(int hId) {
		/** Get Doctor Data for a Hospital **/

		final String selectQuery = " select doctor_id,doctor_name, doctor_spec"
				+ ", day_surgery_spec" +" from doctor, hosp_doc  where "
				+ "  hosp_doc.d_id=doctor.doctor_id" + " and h_id=" + hId
				+ " order by doctor_spec  ";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Doctor> DoctorList = new LinkedList<Doctor>();

		int doctor_id_index = cursor.getColumnIndex("doctor_id");
		int doctor_name_index = cursor.getColumnIndex("doctor_name");
		int doctor_spec_index = cursor.getColumnIndex("doctor_spec");
		int day_surgery_spec_index = cursor.getColumnIndex("day_surgery_spec");

		cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				try {

					Doctor item = new Doctor();

					item.setDoctor_id(cursor.getInt(doctor_id_index));

					item.setDoctor_name(getClearData(cursor.getString(doctor_name_index)));

					item.setDoctor_spec(getClearData(cursor.getString(doctor_spec_index)));

					item.setDoctor_Day_Surgery_Spec(cursor.getString(day_surgery_spec_index));

						DoctorList.add(item);

				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();

		GlobalData.printMessage("Doc List:" + DoctorList.size());

		return DoctorList;

	}


	/*
	 * Get Doctor List by search query
	 */

	public LinkedList<Doctor> getDoctorList(String searchquery ) {
		// Runs the caller's complete SQL and reads doctor_id, doctor_name, doctor_spec and
		// day_surgery_spec by name. A query lacking any of them gets index -1, every row then
		// throws, and the list comes back empty.
		Cursor cursor = ourDatabase.rawQuery(searchquery, null);
		LinkedList<Doctor> DoctorList = new LinkedList<Doctor>();

		int doctor_id_index = cursor.getColumnIndex("doctor_id");
		int doctor_name_index =cursor.getColumnIndex("doctor_name");
		int doctor_spec_index = cursor.getColumnIndex("doctor_spec");
		int day_surgery_spec_index = cursor.getColumnIndex("day_surgery_spec");

		cursor.moveToFirst();

			while (!cursor.isAfterLast()) {

				try {

					Doctor item = new Doctor();

					item.setDoctor_id(cursor.getInt(doctor_id_index));

					item.setDoctor_name(getClearData(cursor.getString(doctor_name_index)) );

					item.setDoctor_spec(getClearData(cursor.getString(doctor_spec_index)));

					item.setDoctor_Day_Surgery_Spec(cursor.getString(day_surgery_spec_index));

						DoctorList.add(item);
				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();
		return DoctorList;

	}


	/*
	 * Get Doctor Id List by search query
	 */

	public ArrayList<String> getDoctor_Id_List(String searchquery ) {
		// Collects only the doctor_id column of the caller's query, each as decimal text such as
		// "42"; a query without that column gives an empty list.
		Cursor cursor = ourDatabase.rawQuery(searchquery, null);
		ArrayList<String> DoctorList = new ArrayList<String>();

		int doctor_id_index = cursor.getColumnIndex("doctor_id");

		cursor.moveToFirst();
			while (!cursor.isAfterLast()) {

				try {

					DoctorList.add("" + cursor.getInt(doctor_id_index));

				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();
		return DoctorList;

	}

	/*
	 * Get Doctor Data
	 */

	public LinkedList<Doctor> getDoctorSearch() {

		// Every doctor in table order, unsorted, with name and speciality cleaned and the
		// day-surgery flag raw.
		final String selectQuery = "select doctor_id,"
				+ "doctor_name, doctor_spec , "
				+ "day_surgery_spec " + " from "
				+ "doctor ";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Doctor> DoctorList = new LinkedList<Doctor>();

		int doctor_id_index = cursor.getColumnIndex("doctor_id");
		int doctor_name_index = cursor.getColumnIndex("doctor_name");
		int doctor_spec_index = cursor.getColumnIndex("doctor_spec");
		int day_surgery_spec_index = cursor.getColumnIndex("day_surgery_spec");

		cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				try {

					Doctor item = new Doctor();

					item.setDoctor_id(cursor.getInt(doctor_id_index));

					item.setDoctor_name(getClearData(cursor.getString(doctor_name_index)));

					item.setDoctor_spec(getClearData(cursor.getString(doctor_spec_index)));

					item.setDoctor_Day_Surgery_Spec(cursor.getString(day_surgery_spec_index));

					DoctorList.add(item);

				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();

		return DoctorList;

	}


	/**
	 * Distinct specialities at one hospital, each in a Doctor bean with only doctor_spec set; the
	 * raw value is kept, so a null speciality stays null.
	 */
	public LinkedList<Doctor> getDoctorSpeciality(int hId) {

		final String selectQuery = "select distinct("
				+ "doctor_spec) from doctor, "
				+ "hosp_doc"
				+ " where doctor.doctor_id=hosp_doc.d_id and h_id='" + hId
				+ "'" + "order by doctor_spec";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Doctor> DoctorList = new LinkedList<Doctor>();

		int doctor_spec_index = cursor.getColumnIndex("doctor_spec");

		cursor.moveToFirst();

			while (!cursor.isAfterLast()) {

				try {
					Doctor doctor_data = new Doctor();
					doctor_data.setDoctor_spec(cursor.getString(doctor_spec_index));
					DoctorList.add(doctor_data);

				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}

		cursor.close();
		return DoctorList;

	}


	/**
	 * The doctor with this id, read by position, so the doctor table's first four columns must be
	 * id, name, speciality and day-surgery flag in that order.
	 */
	public LinkedList<Doctor> getDoctorList(int id) {

		final String selectQuery = "select *  from doctor"
				+ " where doctor_id=" + id + " order by doctor_spec"
				+ "  ";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Doctor> DoctorList = new LinkedList<Doctor>();

		cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				try {
					Doctor doctor_data = new Doctor();
					doctor_data.setDoctor_id(cursor.getInt(0));
					doctor_data.setDoctor_name(cursor.getString(1));
					doctor_data.setDoctor_spec(cursor.getString(2));
					doctor_data.setDoctor_Day_Surgery_Spec(cursor
							.getString(3));
					DoctorList.add(doctor_data);
				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();

		return DoctorList;

	}


	/**
	 * select * puts the doctor's columns before hosp_doc's, so positions 0–3 still read the
	 * doctor; the == in the condition is SQLite's equality, the same as =.
	 */
	public LinkedList<Doctor> getDoctorListFromHos(int hos_id) {

		final String selectQuery = "select *  from doctor "
				+ ", hosp_doc where  doctor"
				+ ".doctor_id=hosp_doc.d_id" + " and "
				+ "hosp_doc.h_id=='" + hos_id
				+ "'" + "order by doctor_spec";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Doctor> DoctorList = new LinkedList<Doctor>();

		cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				try {
					Doctor doctor_data = new Doctor();
					doctor_data.setDoctor_id(cursor.getInt(0));
					doctor_data.setDoctor_name(cursor.getString(1));
					doctor_data.setDoctor_spec(cursor.getString(2));
					doctor_data.setDoctor_Day_Surgery_Spec(cursor
							.getString(3));
					DoctorList.add(doctor_data);

					Log.d("DB", "Value of doctor name"
							+ doctor_data.getDoctor_name());
					Log.d("DB", "Value of doctor id"
							+ doctor_data.getDoctor_id());
				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();

		return DoctorList;

	}


	/**
	 * Doctors linked to any hospital of the area, one entry per link, so a doctor at two hospitals
	 * of the area appears twice; values are raw, read by position 0–3.
	 */
	public LinkedList<Doctor>  getDoctorListFromArea(int area_id) {
		final String selectQuery = "select doctor_id, doctor_name"
				+ " ,"
				+ "doctor_spec, day_surgery_spec from hospital ,"
				+ "doctor , hosp_doc where hosp_doc.h_id="
				+ "hospital.hos_id and hosp_doc.d_id=doctor_id and "
				+ "area_id='" + area_id + "'" + "order by "
				+ "doctor_spec";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Doctor> DoctorList = new LinkedList<Doctor>();

		cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				try {
					Doctor doctor_data = new Doctor();
					doctor_data.setDoctor_id(cursor.getInt(0));
					doctor_data.setDoctor_name(cursor.getString(1));
					doctor_data.setDoctor_spec(cursor.getString(2));
					doctor_data.setDoctor_Day_Surgery_Spec(cursor
							.getString(3));
					DoctorList.add(doctor_data);

				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();
		return DoctorList;

	}


	/**
	 * Doctors whose name contains the text, matched with LIKE, so ASCII case is ignored; results
	 * are in table order and raw, not cleaned.
	 */
	public LinkedList<Doctor> getDoctorListFromData(String name) {

		final String selectQuery = "select "
				+ "doctor_id"
				+ ", "
				+ "doctor_name"
				+ ","
				+ "doctor_spec,"
				+ "day_surgery_spec"
				+ " from "
				+ "doctor"
				+ " where "
				+ "doctor_name"
				+ " like ?";

		// The search text is bound as an argument instead of being pasted into the SQL
		Cursor cursor = ourDatabase.rawQuery(selectQuery, new String[] { "%" + name + "%" });

		LinkedList<Doctor> DoctorList = new LinkedList<Doctor>();

		cursor.moveToFirst();

			while (!cursor.isAfterLast()) {
				try {
					Doctor doctor_data = new Doctor();
					doctor_data.setDoctor_id(cursor.getInt(0));
					doctor_data.setDoctor_name(cursor.getString(1));
					doctor_data.setDoctor_spec(cursor.getString(2));
					doctor_data.setDoctor_Day_Surgery_Spec(cursor
							.getString(3));
					DoctorList.add(doctor_data);

					Log.d("DB", "Value of doctor name"
							+ doctor_data.getDoctor_name());
					Log.d("DB", "Value of doctor id"
							+ doctor_data.getDoctor_id());
				} catch (Exception e) {
					GlobalData.printError("Doctor Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();

		return DoctorList;

	}


	/*
	 * Add Doctor Entries
	 */
	public void addDoctor(Doctor Doctordata) {

		// doctor_id is taken from the bean and written as a quoted literal, so the given id is
		// kept; name and speciality are quote-doubled for their literals, and the day-surgery flag
		// is not written.
		if (Doctordata != null) {
			try {
				String sqlQuery = "insert into doctor"
						+ "  ( doctor_name, "
						+ "doctor_spec, doctor_id  " + " ) values (  " + " '"
						+ setClearData(Doctordata.getDoctor_name())
						+ "',  '" + setClearData(Doctordata.getDoctor_spec()) + "', '"
						+ Doctordata.getDoctor_id() + "'" + " )";

				GlobalData.printMessage("Doctor SQl:" + sqlQuery);
				ourDatabase.execSQL(sqlQuery);

			} catch (Exception e) {
				GlobalData.printError("Add Doctor ", e);
			}
		}
	}

	/**
	 * Unlike addDoctor, no doctor_id is written, so each row gets the id the table assigns and the
	 * ids held in the beans are not stored.
	 */
	public void addDoctorList(LinkedList<Doctor> Doctordata) {

		for ( int a = 0; a < Doctordata.size();a++ )
		{
			try
			{
				Doctor item = Doctordata.get(a);

				if (item != null) {
					try {
						String sqlQuery = "insert into doctor"
								+ "  ( doctor_name, "
								+ "doctor_spec  " + " ) values (  " + " '"
								+ setClearData(item.getDoctor_name())
								+ "',  '" + setClearData(item.getDoctor_spec()) + "'" + " )";

						GlobalData.printMessage("Doctor SQl:" + sqlQuery);
						ourDatabase.execSQL(sqlQuery);

					} catch (Exception e) {
						GlobalData.printError("Add Doctor ", e);
					}
				}
			}catch (Exception e )
			{
				GlobalData.printError("Doctor", e);
			}
		}
	}

	/*
	 * Delete Doctor
	 */

	public void deleteDoctor() {
		// Removes every doctor row; hosp_doc and clinic_doc links that name them stay.
		try {

			String sqlQuery = "delete from doctor  ";

			GlobalData.printMessage("Doctor SQl:" + sqlQuery);
			ourDatabase.execSQL(sqlQuery);
		} catch (Exception e) {
			GlobalData.printError("delete Doctor ", e);
		}
	}

	/**
	 * Removes the doctor with this id only.
	 */
	public void deleteDoctor(int value) {
		try {

			String sqlQuery = "delete from doctor where "
					+ "doctor_id=" + value;

			GlobalData.printMessage("Doctor SQl:" + sqlQuery);
			ourDatabase.execSQL(sqlQuery);
		} catch (Exception e) {
			GlobalData.printError("delete Doctor ", e);
		}
	}

	/**
	 * Counts user-approval rows by ua_id; the last value read is returned, and 0 when reading
	 * fails.
	 */
	public int getUserApprovalCount() {

		String countQuery = "select " + "count( ua_id"
				+ " ) as total" + " from UserApproval" + " \t";

		Cursor cursor = ourDatabase.rawQuery(countQuery, null);
		int columnIndex;

		int total = 0;
		try {
			columnIndex = cursor.getColumnIndex("total");

			cursor.moveToFirst();

				int count = 0;
				while (!cursor.isAfterLast()) {
					try {
						count = cursor.getInt(columnIndex);
						GlobalData.printMessage("Total  UserApproval:"
								+ count);
					} catch (Exception e) {
						count = 0;
					}

					cursor.moveToNext();
				}
			cursor.close();
			total = count;
		} catch (Exception e) {
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e, "");
		}

		return total;
	}

	/*
	 * Get UserApproval
	 */

	public LinkedList<UserApproval> getUserApproval() {
		// Every approval row with its id and integer flag, columns found by name.
		final String selectQuery = "select *  from userapproval"
				+ " ";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<UserApproval> UserApprovalList = new LinkedList<UserApproval>();

		int ua_id_index = cursor
				.getColumnIndex("ua_id");
		int userapprovalflag_index = cursor
				.getColumnIndex("userapprovalflag");

		cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				try {
					UserApproval uapdata = new UserApproval();

					uapdata.setUa_id(cursor.getInt(ua_id_index));
					uapdata.setUserapprovalflag(cursor.getInt(userapprovalflag_index));
					UserApprovalList.add(uapdata);

				} catch (Exception e) {
					GlobalData.printError("UserApproval Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();

		return UserApprovalList;

	}


	/**
	 * The approval row with this ua_id; at most one entry when the id is unique.
	 */
	public LinkedList<UserApproval> getUserApprovalList(int id) {
		final String selectQuery =  "select *  from userapproval where "
				+ "ua_id=" + id;

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<UserApproval> UserApprovalList = new LinkedList<UserApproval>();

		int ua_id_index = cursor
				.getColumnIndex("ua_id");
		int userapprovalflag_index = cursor
				.getColumnIndex("userapprovalflag");

		cursor.moveToFirst();
			while (!cursor.isAfterLast()) {
				try {
					UserApproval uapdata = new UserApproval();

					uapdata.setUa_id(cursor.getInt(ua_id_index));
					uapdata.setUserapprovalflag(cursor.getInt(userapprovalflag_index));
					UserApprovalList.add(uapdata);

				} catch (Exception e) {
					GlobalData.printError("UserApproval Read:", e);
				}

				cursor.moveToNext();
		}
		cursor.close();

		return UserApprovalList;

	}

	/*
	 * Add UserApproval Entries
	 */
	public void addUserApproval(UserApproval UserApprovaldata) {

		// Writes only the flag, as a bare number; ua_id comes from the table. A null bean is
		// ignored.
		if (UserApprovaldata != null) {
			try {
				String sqlQuery = "insert into userapproval"
						+ "  ( userapprovalflag  " + " ) values (  "
						+ UserApprovaldata.getUserapprovalflag() + " )";

				GlobalData.printMessage("UserApproval SQl:" + sqlQuery);
				ourDatabase.execSQL(sqlQuery);

			} catch (Exception e) {
				GlobalData.printError("Add UserApproval ", e);
			}
		}
	}

	/**
	 * Inserts each non-null flag in turn; a failure is reported and the loop continues.
	 */
	public void addUserApprovalList(LinkedList<UserApproval> UserApprovaldata) {

		for ( int a = 0; a < UserApprovaldata.size();a++ )
		{
			try
			{
				UserApproval item = UserApprovaldata.get(a);

				if (item != null) {
					try {
						String sqlQuery = "insert into userapproval"
								+ "  ( userapprovalflag  " + " ) values (  "
								+ item.getUserapprovalflag() + " )";

						GlobalData.printMessage("UserApproval SQl:" + sqlQuery);
						ourDatabase.execSQL(sqlQuery);

					} catch (Exception e) {
						GlobalData.printError("Add UserApproval ", e);
					}
				}
			}catch (Exception e )
			{
				GlobalData.printError("UserApproval", e);
			}
		}
	}

	/*
	 * Delete UserApproval
	 */

	public void deleteUserApproval() {
		// Removes every approval row.
		try {

			String sqlQuery = "delete from userapproval  ";

			GlobalData.printMessage("UserApproval SQl:" + sqlQuery);
			ourDatabase.execSQL(sqlQuery);
		} catch (Exception e) {
			GlobalData.printError("delete UserApproval ", e);
		}
	}

	/**
	 * Removes the approval row with this ua_id only.
	 */
	public void deleteUserApproval(int value) {
		try {

			String sqlQuery = "delete from userapproval where "
					+ "ua_id=" + value;

			GlobalData.printMessage("UserApproval SQl:" + sqlQuery);
			ourDatabase.execSQL(sqlQuery);
		} catch (Exception e) {
			GlobalData.printError("delete UserApproval ", e);
		}
	}

	/**
	 * Counts room rows by room_id; the last value read is returned, and 0 on failure.
	 */
	public int getRoom_DetailsCount() {

		String countQuery = "select " + "count( room_id"
				+ " ) as total" + " from Room_Details" + " \t";

		Cursor cursor = ourDatabase.rawQuery(countQuery, null);
		int columnIndex;

		int total = 0;
		try {
			columnIndex = cursor.getColumnIndex("total");

			cursor.moveToFirst();

				int count = 0;
				while (!cursor.isAfterLast()) {
					try {
						count = cursor.getInt(columnIndex);
						GlobalData.printMessage("Total  Room_Details:"
								+ count);
					} catch (Exception e) {
						count = 0;
					}

					cursor.moveToNext();
				}
			cursor.close();
			total = count;
		} catch (Exception e) {
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e, "");
		}

		return total;
	}


	/**
	 * Rooms whose clinic_id matches, read by column name; room_id is not read, so these beans
	 * carry no room id.
	 */
	public LinkedList<Room_Details> getRoom_DetailsFromClinic(int id) {
		String sqlQuery = "select *  from room_details where clinic_id="
				+ id;

		Cursor cusor = ourDatabase.rawQuery(sqlQuery, null);

		LinkedList<Room_Details> room_details = new LinkedList<Room_Details>();
		int rhosp_id = cusor.getColumnIndex("hosp_id");
		int rhosp_name = cusor.getColumnIndex("hosp_name");
		int rroom_type = cusor.getColumnIndex("room_type");
		int rroom_cost = cusor.getColumnIndex("room_cost");
		
		cusor.moveToFirst();
		while (cusor.isAfterLast() == false) {
			try {

				Room_Details room = new Room_Details();
				room.setHosp_id(cusor.getInt(rhosp_id));
				// Name, type and cost are cleaned, so nulls reach the bean as "".
				room.setHosp_name(getClearData(cusor.getString(rhosp_name)));
				room.setRoom_type(getClearData(cusor.getString(rroom_type)));
				room.setRoom_cost(getClearData(cusor.getString(rroom_cost)));
				
				GlobalData.printMessage("Cost"
						+ getClearData(cusor.getString(rroom_cost)));
				room_details.add(room);
			} catch (Exception ex) {
				GlobalData.printError("Room_Details Read:", ex);
			}
			cusor.moveToNext();
		}
		cusor.close();
		return room_details;

	}

	/**
	 * Every room row with all five fields, found by name and cleaned except for the two ids.
	 */
	public LinkedList<Room_Details> getRoom_Details() {
		Cursor cusor = ourDatabase.rawQuery("select *  from Room_Details ",
				null);

		LinkedList<Room_Details> room_details = new LinkedList<Room_Details>();
		int rroom_id = cusor.getColumnIndex("room_id");
		int rhosp_id = cusor.getColumnIndex("hosp_id");
		int rhosp_name = cusor.getColumnIndex("hosp_name");
		int rroom_type = cusor.getColumnIndex("room_type");
		int rroom_cost = cusor.getColumnIndex("room_cost");
		cusor.moveToFirst();
		while (cusor.isAfterLast() == false) {
			try {

				Room_Details room = new Room_Details();
				room.setRoom_id(cusor.getInt(rroom_id));
				room.setHosp_id(cusor.getInt(rhosp_id));
				room.setHosp_name(getClearData(cusor.getString(rhosp_name)));
				room.setRoom_type(getClearData(cusor.getString(rroom_type)));
				room.setRoom_cost(getClearData(cusor.getString(rroom_cost)));
				room_details.add(room);
			} catch (Exception ex) {
				GlobalData.printError("Room_Details Read:", ex);
			}
			cusor.moveToNext();
		}
		cusor.close();
		return room_details;

	}

	/**
	 * Rooms of one hospital, read by position 0–4 (room id, hospital id, hospital name, type,
	 * cost) and not cleaned, so nulls stay null; the cleaned cost is used only for the printed
	 * message.
	 */
	public LinkedList<Room_Details> getRoom_Details(int id) {

		String sqlQuery = "select *  from room_details where hosp_id="
				+ id;
		Cursor cusor = ourDatabase.rawQuery(sqlQuery, null);

		LinkedList<Room_Details> room_details = new LinkedList<Room_Details>();
		cusor.moveToFirst();
		while (cusor.isAfterLast() == false) {
			try {

				Room_Details room = new Room_Details();
				room.setRoom_id(cusor.getInt(0));
				room.setHosp_id(cusor.getInt(1));
				room.setHosp_name(cusor.getString(2));
				room.setRoom_type(cusor.getString(3));
				room.setRoom_cost(cusor.getString(4));
				GlobalData.printMessage("Cost"
						+ getClearData(cusor.getString(4)));
				room_details.add(room);
			} catch (Exception ex) {
				GlobalData.printError("Room_Details Read:", ex);
			}
			cusor.moveToNext();
		}
		cusor.close();
		return room_details;

	}

	/**
	 * Gives the same query and reading as getRoom_Details(int): positional columns, raw values.
	 */
	public LinkedList<Room_Details> getRoom_DetailsList(int hosp_id) {
		Cursor cusor = ourDatabase.rawQuery(
				"select *  from room_details where hosp_id =" + hosp_id
						+ "", null);

		LinkedList<Room_Details> room_details = new LinkedList<Room_Details>();
		cusor.moveToFirst();
		while (cusor.isAfterLast() == false) {
			try {

				Room_Details room = new Room_Details();
				room.setRoom_id(cusor.getInt(0));
				room.setHosp_id(cusor.getInt(1));
				room.setHosp_name(cusor.getString(2));
				room.setRoom_type(cusor.getString(3));
				room.setRoom_cost(cusor.getString(4));
				GlobalData.printMessage("Cost"
						+ getClearData(cusor.getString(4)));
				room_details.add(room);
			} catch (Exception ex) {
				GlobalData.printError("Room_Details Read:", ex);
			}
			cusor.moveToNext();
		}
		cusor.close();
		return room_details;

	}

	/**
	 * hosp_name, room_type and room_cost are written as quoted literals; room_id and hosp_id are
	 * not written, so a row added here matches the hosp_id queries only if the table fills that
	 * column itself.
	 */
	public void addRoom_Details(Room_Details room) {

		if (room != null) {
			try {

				String sqlQuery = "insert into Room_Details  ( hosp_name, room_type, room_cost  ) values ( "
						+ " '"
						+ setClearData(room.getHosp_name())
						+ "', "
						+ " '"
						+ setClearData(room.getRoom_type())
						+ "', "
						+ " '"
						+ setClearData(room.getRoom_cost())
						+ "' "
						+ ")";

				GlobalData.printMessage("Room_Details SQl:" + sqlQuery);
				ourDatabase.execSQL(sqlQuery);

			} catch (Exception ex) {
				GlobalData.printError("Add Room_Details ", ex);
			}
		}
	}

	/**
	 * Inserts each non-null room with the same SQL as addRoom_Details; one failure is reported and
	 * the loop goes on.
	 */
	public void addRoom_DetailsList(LinkedList<Room_Details> room_details) {
		for (int i = 0; i < room_details.size(); i++) {
			try {
				Room_Details room = room_details.get(i);

				// Set Room_Details Data in Database
				if (room != null) {
					try {
						String sqlQuery = "insert into Room_Details  ( hosp_name, room_type, room_cost  ) values ( "
								+ " '"
								+ setClearData(room.getHosp_name())
								+ "', "
								+ " '"
								+ setClearData(room.getRoom_type())
								+ "', "
								+ " '"
								+ setClearData(room.getRoom_cost()) + "' " + ")";
						GlobalData.printMessage("Room_Details SQl:" + sqlQuery);
						ourDatabase.execSQL(sqlQuery);
					} catch (Exception ex) {
						GlobalData.printError("Add Room_Details ", ex);
					}
				}
			} catch (Exception ex) {
				GlobalData.printError("Room_Details", ex);
			}
		}
	}

	/**
	 * Writes all five fields, including the given room_id and hosp_id; SQLiteDatabase.insert
	 * returns -1 rather than throwing when the row is rejected.
	 */
	public void insertRoom_Details(Room_Details details) {
		ContentValues cv = new ContentValues();
		cv.put("room_id", details.getRoom_id());
		cv.put("hosp_id", details.getHosp_id());
		cv.put("hosp_name", details.getHosp_name());
		cv.put("room_type", details.getRoom_type());
		cv.put("room_cost", details.getRoom_cost());
		ourDatabase.insert("room_details", null, cv);

	}

	/**
	 * Removes every room row.
	 */
	public void deleteRoom_Details() {
		try {
			String sqlQuery = "delete from Room_Details  ";
			GlobalData.printMessage("Room_Details SQl:" + sqlQuery);
			ourDatabase.execSQL(sqlQuery);
		} catch (Exception ex) {

			GlobalData.printError("delete Room_Details ", ex);
		}
	}

	/**
	 * Removes the room with this room_id only.
	 */
	public void deleteRoom_Details(int room_id) {
		try {
			String sqlQuery = "delete from Room_Details where room_id="
					+ room_id;
			GlobalData.printMessage("Room_Details SQl:" + sqlQuery);
			ourDatabase.execSQL(sqlQuery);
		} catch (Exception ex) {

			GlobalData.printError("delete Room_Details ", ex);
		}
	}

	/**
	 * Every branch with a distance from the stored current city, sorted by the Branch comparator.
	 * Columns by position: 0 id, 1 area, 2 name, 3–4 coordinates, 5–7 address lines, 8 phone, 9
	 * mobile, 10 fax, 13 website, 14 preferred flag, 15 operation hours; 11 and 12 are not read.
	 */
	public LinkedList<Branch> getBranch() {
		Cursor cusor = ourDatabase.rawQuery("select *  from branch ", null);
		LinkedList<Branch> branches = new LinkedList<Branch>();
		cusor.moveToFirst();
		while (cusor.isAfterLast() == false) {
			try {
				Branch branch = new Branch();
				branch.setBranch_id(cusor.getInt(0));
				branch.setArea_id(cusor.getInt(1));
				branch.setBranch_name(cusor.getString(2));
				// Coordinates are parsed without getClearData, so a null value throws a
				// NullPointerException and an empty one a NumberFormatException; either way the
				// branch is left out.
				branch.setBranch_lat(Float.parseFloat(cusor.getString(3)));
				branch.setBranch_long(Float.parseFloat(cusor.getString(4)));
				branch.setBranch_address1(cusor.getString(5));
				branch.setBranch_address2(cusor.getString(6));
				branch.setBranch_address3(cusor.getString(7));
				branch.setBranch_website(cusor.getString(13));
				branch.setBranch_phone1(cusor.getString(8));
				branch.setBranch_mobile(cusor.getString(9));
				branch.setBranch_faxno(cusor.getString(10));
				branch.setBranch_operationhours(cusor.getString(15));

				branch.setBranch_pref_flag(cusor.getString(14));

				// Only slot 0 is used; the distance stays unset when the result is 0 or less.
				float dis[] = { 0 };
				try {
					dis[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng,
							branch.getBranch_lat(), branch.getBranch_long());

					if (dis[0] > 0) {

						branch.setDistance(dis[0] / 1000);

					}
				} catch (Exception ex) {
					GlobalData.printError(ex);
				}

				branches.add(branch);
			} catch (Exception ex) {
				GlobalData.printError("Branch Read:", ex);
			}
			cusor.moveToNext();
		}
		cusor.close();
		try {
			Collections.sort(branches,new Branch());
		} catch (Exception ex) {
			GlobalData.printError(ex);
		}
		return branches;
	}

	/**
	 * Removes the branch with this branch_id only.
	 */
	public void deleteBranch(int branch_id) {
		try {
			String sqlQuery = "delete from branch where branch_id="
					+ branch_id;
			GlobalData.printMessage("Branch SQl:" + sqlQuery);
			ourDatabase.execSQL(sqlQuery);
		} catch (Exception ex) {
			GlobalData.printError("delete branch ", ex);
		}
	}

	/**
	 * Sets only id and name on each bean, ordered by branch name; no distance is computed and no
	 * comparator sort is applied.
	 */
	public LinkedList<Branch> getBranchListFromArea(int mareaId) {
		String sqlQuery = "select branch_id, branch_name from hospital ,branch , hosp_doc where hosp_doc.h_id=hospital.hos_id and hosp_doc.d_id=branch_id and area_id="
				+ mareaId + " order by branch_name  ";
		Cursor cusor = ourDatabase.rawQuery(sqlQuery, null);
		LinkedList<Branch> branch = new LinkedList<Branch>();
		cusor.moveToFirst();
		while (cusor.isAfterLast() == false) {
			try {
				Branch branch_properties = new Branch();

				branch_properties.setBranch_id(cusor.getInt(0));
				branch_properties.setBranch_name(cusor.getString(1));

				branch.add(branch_properties);
			} catch (Exception ex) {
				GlobalData.printError("Doctor Read:", ex);
			}
			cusor.moveToNext();
		}
		cusor.close();
		return branch;
	}
	
	
	/**
	 * Branches of one area, read by the same positions as getBranch, with distance measured from
	 * the coordinates passed in.
	 */
	public LinkedList<Branch> getBranchFromAreaId( int areaId,double currentLatitude,double currentLongitude)
	{
		Cursor cusor = ourDatabase.rawQuery("select * from branch where area_id='"
				+ areaId + "'", null);
		LinkedList<Branch> branches = new LinkedList<Branch>();
		cusor.moveToFirst();
		while (cusor.isAfterLast() == false) {
			try {
				Branch branch = new Branch();
				branch.setBranch_id(cusor.getInt(0));
				branch.setArea_id(cusor.getInt(1));
				branch.setBranch_name(cusor.getString(2));
				branch.setBranch_lat(Float.parseFloat(cusor.getString(3)));
				branch.setBranch_long(Float.parseFloat(cusor.getString(4)));
				branch.setBranch_address1(cusor.getString(5));
				branch.setBranch_address2(cusor.getString(6));
				branch.setBranch_address3(cusor.getString(7));
				branch.setBranch_website(cusor.getString(13));
				branch.setBranch_phone1(cusor.getString(8));
				branch.setBranch_mobile(cusor.getString(9));
				branch.setBranch_faxno(cusor.getString(10));
				branch.setBranch_operationhours(cusor.getString(15));
				branch.setBranch_pref_flag(cusor.getString(14));
				float dis[] = { 0 };

				try {
					dis[0] = GlobalData
							.calculateDistance(currentLatitude,currentLongitude, branch
									.getBranch_lat(), branch.getBranch_long());

					if (dis[0] > 0) {

						branch.setDistance(dis[0] / 1000);

					}
				} catch (Exception ex) {
					GlobalData.printError(ex);
				}

				branches.add(branch);
			} catch (Exception ex) {
				GlobalData.printError("Branch Read:", ex);
			}
			cusor.moveToNext();
		}
		cusor.close();
		try {
			Collections.sort(branches,new Branch());
		} catch (Exception ex) {
			GlobalData.printError(ex);
		}
		return branches;
	}
	
	/**
	 * One contains-pattern is bound five times: a branch matches on its name, any address line or
	 * its first phone; mobile, fax and website are not searched.
	 */
	public LinkedList<Branch> getBranchSearch(String search_term) {
		// The search term is bound as an argument, not spliced into the SQL
		String term = "%" + search_term + "%";
		String sqlQuery = "select * from branch "
				+ "where branch_name like ?"
				+ "  or branch_address1 like ?"
				+ "  or branch_address2 like ?"
				+ "  or branch_address3 like ?"
				+ "  or branch_phone1 like ?";

		GlobalData.printMessage("getBranchSearch SQL:" + sqlQuery);
		Cursor cusor = ourDatabase.rawQuery(sqlQuery, new String[] { term, term,
				term, term, term });
		LinkedList<Branch> branches = new LinkedList<Branch>();
		cusor.moveToFirst();
		while (cusor.isAfterLast() == false) {
			try {
				Branch branch = new Branch();
				branch.setBranch_id(cusor.getInt(0));
				branch.setArea_id(cusor.getInt(1));
				branch.setBranch_name(cusor.getString(2));
				branch.setBranch_lat(Float.parseFloat(cusor.getString(3)));
				branch.setBranch_long(Float.parseFloat(cusor.getString(4)));
				branch.setBranch_address1(cusor.getString(5));
				branch.setBranch_address2(cusor.getString(6));
				branch.setBranch_address3(cusor.getString(7));
				branch.setBranch_website(cusor.getString(13));
				branch.setBranch_phone1(cusor.getString(8));
				branch.setBranch_mobile(cusor.getString(9));
				branch.setBranch_faxno(cusor.getString(10));
				branch.setBranch_operationhours(cusor.getString(15));
				branch.setBranch_pref_flag(cusor.getString(14));

				float dis[] = { 0 };
				try {
					dis[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng,
							branch.getBranch_lat(), branch.getBranch_long());

					if (dis[0] > 0) {

						branch.setDistance(dis[0] / 1000);

					}
				} catch (Exception ex) {
					GlobalData.printError(ex);
				}

				branches.add(branch);
			} catch (Exception ex) {
				GlobalData.printError("Branch Read:", ex);
			}
			cusor.moveToNext();
		}
		cusor.close();
		try {
			Collections.sort(branches,new Branch());
		} catch (Exception ex) {
			GlobalData.printError(ex);
		}
		return branches;
	}
	
	/**
	 * Updates by branch_id, written quoted in the where text; branch_mobile is not among the
	 * values and keeps its content. Coordinates are put as doubles, which the readers get back as
	 * text through getString and parse. Errors are not caught.
	 */
	public void updateBranch(int branch_id, int area_id, String branch_name,
			double branch_lat, double branch_long, String branch_address1,
			String branch_address2, String branch_address3,
			String branch_website, String branch_phone1, String branch_faxno,
			String opening_hours, String prefered_flag) {

		ContentValues cv = new ContentValues();
		cv.put("branch_id", branch_id);
		cv.put("area_id", area_id);
		cv.put("branch_name", branch_name);
		cv.put("branch_lat", branch_lat);
		cv.put("branch_long", branch_long);
		cv.put("branch_address1", branch_address1);
		cv.put("branch_address2", branch_address2);
		cv.put("branch_address3", branch_address3);
		cv.put("branch_website", branch_website);
		cv.put("branch_phone1", branch_phone1);
		cv.put("branch_faxno", branch_faxno);
		cv.put("OPERATION_HOURS", opening_hours);
		cv.put("branch_preffered_flag", prefered_flag);
		ourDatabase.update("branch", cv,
				"branch_id='" + branch_id + "'", null);
	}

	/**
	 * Writes the given branch_id and area_id unquoted, the coordinates as quoted text and the
	 * other fields quote-doubled; the preferred flag is not written, unlike insertBranchData. A
	 * null branch is ignored.
	 */
	public void addBranch(Branch branch) {
		// Set Branch Data in Database
		if (branch != null) {
			try {
				String sqlQuery = "insert into branch  ( branch_id, area_id, branch_name, branch_lat, branch_long, branch_address1, branch_address2, branch_address3, branch_website, branch_phone1, branch_mobile, branch_faxno, OPERATION_HOURS) values ( "
						+ " "
						+ branch.getBranch_id()
						+ ", "
						+ branch.getArea_id()
						+ ", "
						+ " '"
						+ setClearData(branch.getBranch_name())
						+ "', "
						+ " '"
						+ branch.getBranch_lat()
						+ "', "
						+ " '"
						+ branch.getBranch_long()
						+ "', "
						+ " '"
						+ setClearData(branch.getBranch_address1())
						+ "', "
						+ " '"
						+ setClearData(branch.getBranch_address2())
						+ "', "
						+ " '"
						+ setClearData(branch.getBranch_address3())
						+ "', "
						+ " '"
						+ setClearData(branch.getBranch_website())
						+ "', "
						+ " '"
						+ setClearData(branch.getBranch_phone1())
						+ "', "
						+ " '"
						+ setClearData(branch.getBranch_mobile())
						+ "', "
						+ " '"
						+ setClearData(branch.getBranch_faxno())
						+ "', "
						+ " '"
						+ setClearData(branch.getBranch_operationhours())
						+ "' " + ")";

				GlobalData.printMessage("Branch SQl:" + sqlQuery);
				ourDatabase.execSQL(sqlQuery);

			} catch (Exception ex) {
				GlobalData.printError("Add Branch ", ex);
			}
		}
	}

	/**
	 * Every clinic with distance from the stored current city, sorted by the Clinic comparator.
	 * Positions: 0 id, 1 area, 2 name, 3–4 coordinates, 5–7 address lines, 8 phone, 9 mobile, 10
	 * fax, 13 website, 14 preferred flag, 15 opening hours; 11 and 12 are skipped. Text is not
	 * cleaned.
	 */
	public LinkedList<Clinic> getClinic() {
		Cursor cusor = ourDatabase.rawQuery("select * from clinic", null);
		LinkedList<Clinic> clinics = new LinkedList<Clinic>();
		cusor.moveToFirst();
		while (cusor.isAfterLast() == false) {
			try {
				Clinic clinic = new Clinic();
				clinic.setClinic_id(cusor.getInt(0));
				clinic.setArea_id(cusor.getInt(1));
				clinic.setClinic_name(cusor.getString(2));
				// A null or non-numeric coordinate throws here and the clinic is left out of the
				// list.
				clinic.setClinic_lat(Float.parseFloat(cusor.getString(3)));
				clinic.setClinic_long(Float.parseFloat(cusor.getString(4)));
				clinic.setClinic_address1(cusor.getString(5));
				clinic.setClinic_address2(cusor.getString(6));
				clinic.setClinic_address3(cusor.getString(7));
				clinic.setClinic_phone1(cusor.getString(8));
				clinic.setClinic_website(cusor.getString(13));
				clinic.setClinic_mobile(cusor.getString(9));
				clinic.setClinic_faxno(cusor.getString(10));
				clinic.setClinic_preffered_flag(cusor.getString(14));
				clinic.setOpenning_hours(cusor.getString(15));

				float dis[] = { 0 };
				try {
					dis[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng,
							clinic.getClinic_lat(), clinic.getClinic_long());

					if (dis[0] > 0) {

						clinic.setDistance(dis[0] / 1000);

					}
				} catch (Exception ex) {
					GlobalData.printError(ex);
				}

				clinics.add(clinic);
				Log.d("DB", "clinic id is" +clinic.getClinic_id());
			} catch (Exception ex) {
				GlobalData.printError("Clinic Read:", ex);
			}
			cusor.moveToNext();
		}
		cusor.close();
		try {
			Collections.sort(clinics,new Clinic());
		} catch (Exception ex) {
			GlobalData.printError(ex);
		}
		return clinics;
	}
	
	/**
	 * Clinics of one area, read by the same positions as getClinic, with distance from the
	 * coordinates passed in and the same comparator sort.
	 */
	public LinkedList<Clinic> getClinicFromAreaId(int areaId,double currentLatitude,double currentLongitude)
	{
		Cursor cusor = ourDatabase.rawQuery("select * from clinic where area_id='"
				+ areaId + "'", null);
		LinkedList<Clinic> clinics = new LinkedList<Clinic>();
		cusor.moveToFirst();
		while (cusor.isAfterLast() == false) {
			try {
				Clinic clinic = new Clinic();
				clinic.setClinic_id(cusor.getInt(0));
				clinic.setArea_id(cusor.getInt(1));
				clinic.setClinic_name(cusor.getString(2));
				clinic.setClinic_lat(Float.parseFloat(cusor.getString(3)));
				clinic.setClinic_long(Float.parseFloat(cusor.getString(4)));
				clinic.setClinic_address1(cusor.getString(5));
				clinic.setClinic_address2(cusor.getString(6));
				clinic.setClinic_address3(cusor.getString(7));
				clinic.setClinic_phone1(cusor.getString(8));
				clinic.setClinic_website(cusor.getString(13));
				clinic.setClinic_mobile(cusor.getString(9));
				clinic.setClinic_faxno(cusor.getString(10));
				clinic.setClinic_preffered_flag(cusor.getString(14));
				clinic.setOpenning_hours(cusor.getString(15));
				float dis[] = { 0 };

				try {
					dis[0] = GlobalData
							.calculateDistance(currentLatitude,currentLongitude, clinic
									.getClinic_lat(), clinic.getClinic_long());

					if (dis[0] > 0) {

						clinic.setDistance(dis[0] / 1000);

					}
				} catch (Exception ex) {
					GlobalData.printError(ex);
				}

				clinics.add(clinic);
			} catch (Exception ex) {
				GlobalData.printError("Clinic Read:", ex);
			}
			cusor.moveToNext();
		}
		cusor.close();
		try {
			Collections.sort(clinics,new Clinic());
		} catch (Exception ex) {
			GlobalData.printError(ex);
		}
		return clinics;
		
		
	}


	/**
	 * A contains-match on name, the three address lines and the first phone, with the one pattern
	 * bound five times.
	 */
	public LinkedList<Clinic> getClinicSearch(String nameVal) {
		String sql = "select * from clinic where " + "clinic_name like ? " +
				" or clinic_address1 like ? " +
				" or clinic_address2 like ? " +
				" or clinic_address3 like ? " +
				" or clinic_phone1 like ?";
		String pattern = "%" + nameVal + "%";
		String[] selectionArgs = new String[] { pattern, pattern, pattern,
				pattern, pattern };
		GlobalData.printMessage("getClinicSearch SQL:" + sql);
		Cursor cursor = ourDatabase.rawQuery(sql, selectionArgs);
		LinkedList<Clinic> clinicList = new LinkedList<Clinic>();

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			try {
				Clinic clinic = new Clinic();
				clinic.setClinic_id(cursor.getInt(0));
				clinic.setArea_id(cursor.getInt(1));
				clinic.setClinic_name(cursor.getString(2));
				clinic.setClinic_lat(Float.parseFloat(cursor.getString(3)));
				clinic.setClinic_long(Float.parseFloat(cursor.getString(4)));
				clinic.setClinic_address1(cursor.getString(5));
				clinic.setClinic_address2(cursor.getString(6));
				clinic.setClinic_address3(cursor.getString(7));
				clinic.setClinic_phone1(cursor.getString(8));
				clinic.setClinic_website(cursor.getString(13));
				clinic.setClinic_mobile(cursor.getString(9));
				clinic.setClinic_faxno(cursor.getString(10));
				clinic.setClinic_preffered_flag(cursor.getString(14));
				clinic.setOpenning_hours(cursor.getString(15));
				float results[] = { 0, 0, 0, 0, 0 };
				try {
					results[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, clinic.getClinic_lat(),
							clinic.getClinic_long());
					if (results[0] > 0) {
						// Dividing by 1000f keeps the result a float; only a positive distance is
						// stored.
						clinic.setDistance(results[0] / 1000f);
					}
				} catch (Exception e) {
					GlobalData.printError(e);
				}
				clinicList.add(clinic);

				Log.d("DB", "clinic id is" + clinic.getClinic_id());
				Log.d("DB", "clinic name is" + clinic.getClinic_name());
			} catch (Exception dbex) {
				GlobalData.printError("Clinic Read:", dbex);
			}
			cursor.moveToNext();
		}
		cursor.close();
		try {
			// Sort list with the bean's comparator
			Collections.sort(clinicList, new Clinic());
		} catch (Exception e) {
			GlobalData.printError(e);
		}

		return clinicList;
	}

	/**
	 * Clinics linked to doctors whose name and speciality both contain the given texts; an empty
	 * speciality gives %%, which matches every non-null speciality. A clinic appears once per
	 * matching link, wrapped in a Childrens bean, and the list is sorted with the Childrens
	 * comparator.
	 */
	public ArrayList<Childrens> getClinicFromDoctor(String doctorName,
			String speciality) {

		String SQL_Query1 = "select cli.* from clinic_doc cd "
				+ "inner join clinic cli " + "on cd.c_id=cli.clinic_id "
				+ "inner join doctor doc " + "on doc.doctor_id=cd.d_id "
				+ "where doc.doctor_name like ? and doc.doctor_spec like ?";
		String[] selectionArgs = new String[] { "%" + doctorName + "%",
				"%" + speciality + "%" };

		Cursor cursor = ourDatabase.rawQuery(SQL_Query1, selectionArgs);

		ArrayList<Childrens> clinicList = new ArrayList<Childrens>();

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			try {
				Childrens child = new Childrens();
				Clinic clinic = new Clinic();
				clinic.setClinic_id(cursor.getInt(0));
				clinic.setArea_id(cursor.getInt(1));
				clinic.setClinic_name(cursor.getString(2));
				clinic.setClinic_lat(Float.parseFloat(cursor.getString(3)));
				clinic.setClinic_long(Float.parseFloat(cursor.getString(4)));

				clinic.setClinic_address1(cursor.getString((5)));
				clinic.setClinic_address2(cursor.getString((6)));
				clinic.setClinic_address3(cursor.getString((7)));
				clinic.setClinic_phone1(cursor.getString((8)));
				clinic.setClinic_website(cursor.getString(13));
				clinic.setClinic_mobile(cursor.getString((9)));
				clinic.setClinic_faxno(cursor.getString((10)));

				clinic.setClinic_preffered_flag(cursor.getString((14)));
				clinic.setOpenning_hours(cursor.getString(15));
				float results[] = { 0, 0, 0, 0, 0 };
				try {
					results[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, clinic.getClinic_lat(),
							clinic.getClinic_long());
					if (results[0] > 0) {
						clinic.setDistance(results[0] / 1000f);
					}
				} catch (Exception e) {
					GlobalData.printError(e);
				}
				child.setChild(clinic);
				clinicList.add(child);
				Log.d("DB", "ID: " + clinic.getClinic_id() + "Name: "
						+ clinic.getClinic_name());

			} catch (Exception dbex) {
				GlobalData.printError("Clinic Read:", dbex);
			}
			cursor.moveToNext();
		}
		cursor.close();
		try {
			// Sort list with the bean's comparator
			Collections.sort(clinicList, new Childrens());
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return clinicList;
	}

	/**
	 * Hospitals linked to doctors whose name and speciality both contain the given texts, one
	 * entry per matching link, each wrapped in a Childrens bean and sorted with its comparator;
	 * select hos.* keeps hospital positions 0–15.
	 */
	public ArrayList<Childrens> getHospitalFromDoctor(String doctorName,
			String speciality) {

		String SQL_Query1 = "select hos.* from hosp_doc hd "
				+ "inner join hospital hos " + "on hd.h_id=hos.hos_id "
				+ "inner join doctor doc " + "on doc.doctor_id=hd.d_id "
				+ "where doc.doctor_name like ? and doc.doctor_spec like ?";
		String[] selectionArgs = new String[] { "%" + doctorName + "%",
				"%" + speciality + "%" };

		Cursor cursor = ourDatabase.rawQuery(SQL_Query1, selectionArgs);

		ArrayList<Childrens> hospitalList = new ArrayList<Childrens>();

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			try {
				Childrens child = new Childrens();
				Hospital hospital = new Hospital();
				hospital.setHos_id(cursor.getInt(0));
				hospital.setArea_id(cursor.getInt(1));

				// Unlike the clinic version, every text field is cleaned, so nulls reach the bean
				// as "".
				hospital.setHos_name(getClearData(cursor.getString((2))));
				hospital.setHos_lat(Float.parseFloat(getClearData(cursor
						.getString((3)))));
				hospital.setHos_long(Float.parseFloat(getClearData(cursor
						.getString((4)))));
				hospital.setHos_address1(getClearData(cursor.getString((5))));
				hospital.setHos_address2(getClearData(cursor.getString((6))));
				hospital.setHos_address3(getClearData(cursor.getString((7))));
				hospital.setHos_phone1(getClearData(cursor.getString(9)));
				hospital.setHos_phone2(getClearData(cursor.getString(10)));
				hospital.setHos_mobile(getClearData(cursor.getString(11)));
				hospital.setHos_faxno(getClearData(cursor.getString((12))));
				hospital.setHos_website(getClearData(cursor.getString(13)));
				hospital.setHos_deposit(getClearData(cursor.getString(14)));
				hospital.setHos_discount(getClearData(cursor.getString(8)));
				hospital.setHos_desc(getClearData(cursor.getString(15)));

				float results[] = { 0, 0, 0, 0, 0 };
				try {
					results[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, hospital.getHos_lat(),
							hospital.getHos_long());
					if (results[0] > 0) {
						hospital.setDistance(results[0] / 1000f);
					}
				} catch (Exception e) {
					GlobalData.printError(e);
				}
				Log.d("DB",
						"Value of hos_name=====" + hospital.getHos_name());
				child.setChild(hospital);
				hospitalList.add(child);

			} catch (Exception dbex) {
				GlobalData.printError("Clinic Read:", dbex);
			}
			cursor.moveToNext();
		}
		cursor.close();
		try {
			// Sort list with the bean's comparator
			Collections.sort(hospitalList, new Childrens());
		} catch (Exception e) {
			GlobalData.printError(e);
		}
		return hospitalList;
	}

	// Level 0: within 5 km, Level 1: within 10 km, Level 2: any distance
	public ArrayList<String> getClinic_Id_FromFilterAnotherLocation(
			String SQL_Query, int Level, double lat1, double lang1) {
		// Level picks the radius around lat1, lang1 after dividing the distance by 1000: a result
		// of 4000 gives 4.0 and is kept for Levels 0, 1 and 2, while 8000 gives 8.0 and is kept
		// only for Levels 1 and 2. The query must return clinic_id, clinic_lat and clinic_long.
		Cursor cursor = null;
		String SQl_SPL_Query = SQL_Query;

		SQl_SPL_Query = SQl_SPL_Query + "";
		cursor = ourDatabase.rawQuery(SQl_SPL_Query, null);

		ArrayList<String> ids = new ArrayList<String>();

		int Idx_ID = cursor.getColumnIndex("clinic_id");
		int Idx_Lat = cursor.getColumnIndex("clinic_lat");
		int Idx_Long = cursor.getColumnIndex("clinic_long");

		GlobalData.printMessage("City(" + GlobalData.currentCityLat + ","
				+ GlobalData.currentCityLng + ") ");
		cursor.moveToFirst();
		int item = 0;
		while (cursor.isAfterLast() == false) {
			item++;
			try {
				Clinic clinic = new Clinic();

				clinic.setClinic_id(cursor.getInt(Idx_ID));
				clinic.setClinic_lat(Float.parseFloat(getClearData(cursor
						.getString(Idx_Lat))));
				clinic.setClinic_long(Float.parseFloat(getClearData(cursor
						.getString(Idx_Long))));

				float results[] = { 0, 0, 0, 0, 0 };
				try {
					results[0] = GlobalData.calculateDistance(lat1, lang1,
							clinic.getClinic_lat(), clinic.getClinic_long());
					if (results[0] > 0) {
						GlobalData.printMessage("Hos Id:" + item
								+ " Distance: " + results[0] / 1000f);
						float dis = results[0] / 1000f;
						clinic.setDistance(results[0] / 1000f);
						// A distance of 0 or less, or a failure to compute it, keeps the clinic
						// out at every level.
						if ((dis <= 5 && Level == 0)
								|| (dis <= 10 && Level == 1) || Level == 2) {
							ids.add("" + cursor.getInt(Idx_ID));
						}
					}
				} catch (Exception e) {
					GlobalData.printError(e);
				}
			} catch (Exception dbex) {
				GlobalData.printError("Clinic Read:", dbex);
			}
			cursor.moveToNext();
		}
		cursor.close();

		GlobalData.printMessage("Table Row size:" + item);
		return ids;
	}

	// Level 0: within 5 km, Level 1: within 10 km, Level 2: any distance
	public ArrayList<String> getClinic_Id_FromFilter(String SQL_Query, int Level) {
		// Same as getClinic_Id_FromFilterAnotherLocation, but the radius is measured from the
		// stored current city.
		Cursor cursor = null;
		String SQl_SPL_Query = SQL_Query;

		SQl_SPL_Query = SQl_SPL_Query + "";
		cursor = ourDatabase.rawQuery(SQl_SPL_Query, null);

		ArrayList<String> ids = new ArrayList<String>();

		int Idx_ID = cursor.getColumnIndex("clinic_id");
		int Idx_Lat = cursor.getColumnIndex("clinic_lat");
		int Idx_Long = cursor.getColumnIndex("clinic_long");

		GlobalData.printMessage("City(" + GlobalData.currentCityLat + ","
				+ GlobalData.currentCityLng + ") ");
		cursor.moveToFirst();
		int item = 0;
		while (cursor.isAfterLast() == false) {
			item++;
			try {
				Clinic clinic = new Clinic();

				clinic.setClinic_id(cursor.getInt(Idx_ID));
				clinic.setClinic_lat(Float.parseFloat(getClearData(cursor
						.getString(Idx_Lat))));
				clinic.setClinic_long(Float.parseFloat(getClearData(cursor
						.getString(Idx_Long))));
				float results[] = { 0, 0, 0, 0, 0 };
				try {
					results[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, clinic.getClinic_lat(),
							clinic.getClinic_long());
					if (results[0] > 0) {
						GlobalData.printMessage("Hos Id:" + item
								+ " Distance: " + results[0] / 1000f);
						float dis = results[0] / 1000f;
						clinic.setDistance(results[0] / 1000f);
						if ((dis <= 5 && Level == 0)
								|| (dis <= 10 && Level == 1) || Level == 2) {
							ids.add("" + cursor.getInt(Idx_ID));
						}
					}
				} catch (Exception e) {
					GlobalData.printError(e);
				}
			} catch (Exception dbex) {
				GlobalData.printError("Clinic Read:", dbex);
			}
			cursor.moveToNext();
		}
		cursor.close();

		GlobalData.printMessage("Table Row size:" + item);
		return ids;
	}

	/**
	 * Thirteen values are bound in the order of the column list. Text goes through setClearData
	 * even though it is bound, so quotes are stored doubled; mobile, preferred flag and opening
	 * hours are not written here, while insertClinicData writes mobile and opening hours.
	 */
	public void addClinic(Clinic clinic) {
		if (clinic == null)
			return;
		try {
			String SQl_Query = "insert into clinic  ( "
					+ "clinic_id, "
					+ "area_id, "
					+ "clinic_name, "
					+ "clinic_lat, "
					+ "clinic_long, "
					+ "clinic_address1, "
					+ "clinic_address2, "
					+ "clinic_address3, "
					+ "clinic_website, "
					+ "clinic_phone1, "
					+ "clinic_faxno, "
					+ "clinic_starttiming, "
					+ "clinic_endtiming) "
					+ "values ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";
			Object[] bindArgs = new Object[] {
					clinic.getClinic_id(),
					clinic.getArea_id(),
					setClearData(clinic.getClinic_name()),
					String.valueOf(clinic.getClinic_lat()),
					String.valueOf(clinic.getClinic_long()),
					setClearData(clinic.getClinic_address1()),
					setClearData(clinic.getClinic_address2()),
					setClearData(clinic.getClinic_address3()),
					setClearData(clinic.getClinic_website()),
					setClearData(clinic.getClinic_phone1()),
					setClearData(clinic.getClinic_faxno()),
					setClearData(clinic.getClinic_starttiming()),
					setClearData(clinic.getClinic_endtiming()) };
			GlobalData.printMessage("Clinic SQl:" + SQl_Query);
			ourDatabase.execSQL(SQl_Query, bindArgs);
		} catch (Exception e) {
			GlobalData.printError("Add Clinic ", e);
		}
	}

	/**
	 * Clinics linked to doctors matching both contains-patterns, one entry per link to such a
	 * doctor, returned as plain Clinic beans sorted by the Clinic comparator.
	 */
	public ArrayList<Clinic> getClinicFromDoctorName(String doctorName,
			String speciality) {

		String selectQuery = "select clinic.* from clinic_doc, clinic where clinic.clinic_id=clinic_doc.c_id and clinic_doc.d_id in (select doctor_id from doctor,clinic_doc where doctor.doctor_id=clinic_doc.d_id and doctor_name like ? and doctor_spec like ?)";

		String[] selectionArgs = new String[] { "%" + doctorName + "%",
				"%" + speciality + "%" };
		Cursor cursor = ourDatabase.rawQuery(selectQuery, selectionArgs);

		ArrayList<Clinic> clinicList = new ArrayList<Clinic>();

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			try {
				Clinic clinic = new Clinic();
				clinic.setClinic_id(cursor.getInt(0));
				clinic.setArea_id(cursor.getInt(1));
				clinic.setClinic_name(cursor.getString(2));
				clinic.setClinic_lat(Float.parseFloat(cursor.getString(3)));
				clinic.setClinic_long(Float.parseFloat(cursor.getString(4)));
				clinic.setClinic_address1(cursor.getString((5)));
				clinic.setClinic_address2(cursor.getString((6)));
				clinic.setClinic_address3(cursor.getString((7)));
				clinic.setClinic_phone1(cursor.getString((8)));
				clinic.setClinic_website(cursor.getString(13));
				clinic.setClinic_mobile(cursor.getString((9)));
				clinic.setClinic_faxno(cursor.getString((10)));

				clinic.setClinic_preffered_flag(cursor.getString((14)));
				clinic.setOpenning_hours(cursor.getString(15));
				float results[] = { 0, 0, 0, 0, 0 };
				try {
					results[0] = GlobalData.calculateDistance(
							GlobalData.currentCityLat,
							GlobalData.currentCityLng, clinic.getClinic_lat(),
							clinic.getClinic_long());
					if (results[0] > 0) {
						clinic.setDistance(results[0] / 1000f);
					}
				} catch (Exception e) {
					GlobalData.printError(e);
				}

				clinicList.add(clinic);

				Log.d("DB", "Value of Clinic name" + clinic.getClinic_name());
				Log.d("DB",
						"Value of Clinic distance" + clinic.getDistance());

			} catch (Exception dbex) {
				GlobalData.printError("Clinic Read:", dbex);
			}
			cursor.moveToNext();
		}
		cursor.close();
		try {
			// Sort list with the bean's comparator
			Collections.sort(clinicList, new Clinic());
		} catch (Exception e) {
			GlobalData.printError(e);
		}

		return clinicList;
	}

	/**
	 * Reads the count by position 0 rather than by the total alias; returns 0 on failure.
	 */
	public int getClinic_DocCount() {

		int iClinic_Doc_Total = 0;
		String selectQuery = "select count( clinic_doc_id ) as total from clinic_doc 	";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);
		try {
			cursor.moveToFirst();
			int total = 0;
			while (cursor.isAfterLast() == false) {
				try {
					total = cursor.getInt(0);
					GlobalData.printMessage("Total  clinic_Doc:"
							+ total);
				} catch (Exception dbex) {
					total = 0;
				}
				cursor.moveToNext();
			}
			cursor.close();
			iClinic_Doc_Total = total;
		} catch (Exception e) {
			GlobalData.printMessage("Error:" + e);
			GlobalData.printError(e, "");
		}
		return iClinic_Doc_Total;
	}

	/**
	 * Every clinic–doctor link, read by position: 0 link id, 1 clinic id, 2 doctor id.
	 */
	public LinkedList<Clinic_Doc> getClinic_Doc() {
		String selectQuery = "select *  from clinic_doc ";

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Clinic_Doc> clinic_DocList = new LinkedList<Clinic_Doc>();

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			try {
				Clinic_Doc clinic_Doc = new Clinic_Doc();
				clinic_Doc.setClinic_doc_id(cursor.getInt(0));
				clinic_Doc.setC_id(cursor.getInt(1));
				clinic_Doc.setD_id(cursor.getInt(2));

				clinic_DocList.add(clinic_Doc);

			} catch (Exception dbex) {
				GlobalData.printError("Clinic_Doc Read:", dbex);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return clinic_DocList;
	}

	/**
	 * Filters on clinic_doc_id, the link's own id, and reads the same three positions as
	 * getClinic_Doc.
	 */
	public LinkedList<Clinic_Doc> getClinic_DocList(int doc_id) {
		String selectQuery = "select *  from clinic_doc where clinic_doc_id="
				+ doc_id;

		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Clinic_Doc> clinic_DocList = new LinkedList<Clinic_Doc>();

		cursor.moveToFirst();
		while (cursor.isAfterLast() == false) {
			try {
				Clinic_Doc clinic_Doc = new Clinic_Doc();
				clinic_Doc.setClinic_doc_id(cursor.getInt(0));
				clinic_Doc.setC_id(cursor.getInt(1));
				clinic_Doc.setD_id(cursor.getInt(2));

				clinic_DocList.add(clinic_Doc);

			} catch (Exception dbex) {
				GlobalData.printError("Clinic_Doc Read:", dbex);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return clinic_DocList;
	}

	/**
	 * clinicTime is stored in the openning_hours column, and latitude and longitude are stored as
	 * doubles.
	 */
	public void updateClinic(int clinic_id, int area_id, String clinicName,
			double latitude, double longitude, String address_1,
			String address_2, String address_3, String website, String phone_1,
			String fax_No, String clinicTime) {

		// Rows are matched by clinic_id, quoted in the where text; mobile, preferred flag and the
		// timing columns are not among the values and keep their content. Errors are not caught.
		ContentValues values = new ContentValues();
		values.put("clinic_id", clinic_id);
		values.put("area_id", area_id);
		values.put("clinic_name", clinicName);
		values.put("clinic_lat", latitude);
		values.put("clinic_long", longitude);

		values.put("clinic_address1", address_1);
		values.put("clinic_address2", address_2);
		values.put("clinic_address3", address_3);
		values.put("clinic_website", website);
		values.put("clinic_phone1", phone_1);
		values.put("clinic_faxno", fax_No);
		values.put("openning_hours", clinicTime);
		// Updating row
		ourDatabase.update("clinic", values, "clinic_id='" + clinic_id + "'",
				null);
	}

	/**
	 * Distinct specialities of doctors with at least one clinic link; ids are row numbers from 1,
	 * not Speciality table ids, and a null speciality becomes "".
	 */
	public LinkedList<Speciality> getClinicSpeciality() {
		String selectQuery = "select distinct(doctor.doctor_spec) "
				+ "from doctor,clinic_doc WHERE doctor.doctor_id = "
				+ "clinic_doc.d_id group by doctor.doctor_spec";
		Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

		LinkedList<Speciality> specialityList = new LinkedList<Speciality>();

		int iIdx_doctor_spec = cursor.getColumnIndex("doctor_spec");
		cursor.moveToFirst();
		int count = 0;
		while (!cursor.isAfterLast()) {
			count++;
			try {
				Speciality speciality = new Speciality();
				speciality.setSpeciality_id(count);
				speciality.setSpec_name(getClearData(cursor
						.getString(iIdx_doctor_spec)));
				specialityList.add(speciality);
				Log.d("DB",
						"Value of clinic speciality>>>>>>"
								+ speciality.getSpec_name());
			} catch (Exception dbex) {
				GlobalData.printError("Speciality Read:", dbex);
			}
			cursor.moveToNext();
		}
		cursor.close();
		return specialityList;
	}

	/**
	 * Removes the clinic with this id; its clinic_doc links stay.
	 */
	public void deleteClinic(int clinicID) {
		try {
			String SQl_Query = "delete from clinic where clinic_id=" + clinicID;
			GlobalData.printMessage("Clinic SQl:" + SQl_Query);
			ourDatabase.execSQL(SQl_Query);
		} catch (Exception e) {
			GlobalData.printError("delete clinic ", e);
		}
	}

	/**
	 * Removes only this clinic's links to this doctor, with both ids written quoted; the clinic's
	 * other doctors keep their links.
	 */
	public void deleteClinicDoc(int clinic_id, int doctor_id) {
		try {
			String SQl_Query = "delete from clinic_doc where c_id = '"
					+ clinic_id + "' and d_id = '" + doctor_id + "'";
			GlobalData.printMessage("Clinic SQl:" + SQl_Query);
			ourDatabase.execSQL(SQl_Query);
		} catch (Exception e) {
			GlobalData.printError("delete clinic ", e);
		}
	}

	/**
	 * Writes c_id and d_id as bare numbers, leaving clinic_doc_id to the table; a null link is
	 * ignored, and a repeated pair is stored again.
	 */
	public void addClinic_Doc(Clinic_Doc doc) {
		if (doc == null)
			return;
		try {
			String SQl_Query = "insert into clinic_doc  ( "
					+ "c_id, "
					+ "d_id "
					+ " ) "
					+ "values ( "
					+ " "
					+ doc.getC_id()
					+ ", "
					+ " "
					+ doc.getD_id()
					+ " "
					+ ")";
			GlobalData.printMessage("Clinic_Doc SQl:" + SQl_Query);
			ourDatabase.execSQL(SQl_Query);
		} catch (Exception e) {
			GlobalData.printError("Add Clinic_Doc ", e);
		}
	}


    //--Add clinic Doc--

    public void addClinic_DocList(LinkedList<Clinic_Doc> clinic_docList) {
        // Inserts each non-null link with the same SQL as addClinic_Doc; one failure is reported
        // and the loop continues.
        for (int i = 0; i < clinic_docList.size() ; i++) {
            try {
                Clinic_Doc  clinic_doc=clinic_docList.get(i);
                if (clinic_doc!=null){
                    try {

                        String sqlInsertQuery ="insert into clinic_doc  ( c_id, d_id  ) values (  "
                                +clinic_doc.getC_id() +",  "
                                +clinic_doc.getD_id() +" )";

                        GlobalData.printMessage("Clinic_doc SQl:" + sqlInsertQuery);

                        ourDatabase.execSQL(sqlInsertQuery);

                    } catch (Exception e) {
                        GlobalData.printError("Add Clinic_doc ",e);
                    }
                }
            } catch (Exception e) {
                GlobalData.printError("Clinic_doc",e);
            }
        }
    }

    //--Delete clinic Doc--

    public void deleteClinic_Doc(){
        // Removes every clinic–doctor link.
        try {
            String delteQuery ="delete from clinic_doc  ";
            GlobalData.printMessage("clinic_doc SQl:" + delteQuery);

            ourDatabase.execSQL(delteQuery);
        } catch (Exception e) {
            GlobalData.printError("delete clinic_doc ",e);
        }
    }

    /**
     * Removes the link with this clinic_doc_id only.
     */
    public void deleteClinic_Doc(int id){
        try {
            String delteQuery ="delete from clinic_doc where clinic_doc_id="+id;
            GlobalData.printMessage("clinic_Doc SQl:" + delteQuery);

            ourDatabase.execSQL(delteQuery);
        } catch (Exception e) {
            GlobalData.printError("delete clinic_Doc ",e);
        }
    }

    //-ret doctor id-
    public LinkedList<Doctor> getDoctorListFromClinic(int id) {
        // distinct over the four doctor columns, so a doctor linked to this clinic more than once
        // still appears once; values are raw and read by position 0–3.
        Cursor c = null;
        c = ourDatabase.rawQuery("select distinct doctor_id,doctor_name,doctor_spec, "+
                "day_surgery_spec from 'doctor',clinic_doc where doctor.doctor_id = clinic_doc.d_id and " +
                "clinic_doc.c_id = '"+id+"'", null);
        LinkedList<Doctor> listDoctor = new LinkedList<>();
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            try {

                Doctor doctor = new Doctor();
                doctor.setDoctor_id(c.getInt(0));
                doctor.setDoctor_name(c.getString(1));
                doctor.setDoctor_spec(c.getString(2));
                doctor.setDoctor_Day_Surgery_Spec(c.getString(3));
                listDoctor.add(doctor);

                Log.d("DB","value of doctor_id:" +
                        doctor.getDoctor_id()+"\nValue of doctor name:"+ doctor.getDoctor_name());
            } catch (Exception e) {
                GlobalData.printError("Doctor Read:",e);
            }
        }
        c.close();
        return listDoctor;
    }

    /**
     * Distinct specialities of doctors linked to this clinic, in alphabetical order, each in a
     * Doctor bean with only doctor_spec set and not cleaned.
     */
    public LinkedList<Doctor> getDoctorSpecialityFromClinic(int id) {
        LinkedList<Doctor> listdoctor = new LinkedList<>();
        Cursor cursor= ourDatabase.rawQuery("select distinct(doctor_spec) from doctor, " +
                "clinic_doc where doctor.doctor_id=clinic_doc.d_id " +
                "and c_id='"+id+"'order by doctor_spec",null);
        int spec = cursor.getColumnIndex("doctor_spec");
        for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){
            try {
                Doctor doctor = new Doctor();
                doctor.setDoctor_spec(cursor.getString(spec));
                listdoctor.add(doctor);
            }catch (Exception e){
                GlobalData.printError("Doctor Read:", e);
            }
        }
        cursor.close();
        return listdoctor;
    }

    /**
     * The id is written as given, and updateFeedbackValues later finds the row by that id;
     * SQLiteDatabase.insert returns -1 rather than throwing if the row is rejected.
     */
    public void insertFeedback(int id, String type, String rating, String comment, String date){
        ContentValues contentValues =new ContentValues();
        contentValues.put("id",id);
        contentValues.put("type", type);
        contentValues.put("rating", rating);
        contentValues.put("date", date);
        contentValues.put("comment", comment);
        ourDatabase.insert("feedback", null, contentValues);
    }

    /**
     * Rewrites every feedback row whose id matches, with the id quoted in the where text; no match
     * means no change, and errors are not caught.
     */
    public void updateFeedbackValues(int id, String type, String rating, String comment, String date){
        ContentValues contentValues =new ContentValues();
        contentValues.put("id", id);
        contentValues.put("type", type);
        contentValues.put("rating", rating);
        contentValues.put("date", date);
        contentValues.put("comment", comment);
        ourDatabase.update("feedback", contentValues, "id='"+id+"'", null);
    }

    /**
     * Reads feedback by position, 0 id, 1 type, 2 rating, 3 date, 4 comment, so the table's column
     * order must match; insertFeedback puts the values by name. A failing row is printed and
     * skipped.
     */
    public ArrayList<Feedback> getData()
    {
        ArrayList<Feedback> arrayList = new ArrayList<>();
        Cursor cursor=ourDatabase.rawQuery("select * from feedback",null);
        for (cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){
            try{
                Feedback feedback =new Feedback();
                feedback.setId(cursor.getInt(0));
                feedback.setType(cursor.getString(1));
                feedback.setRating(cursor.getString(2));
                feedback.setDate(cursor.getString(3));
                feedback.setComment(cursor.getString(4));
                arrayList.add(feedback);
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        cursor.close();
        return arrayList;

    }

    public void updateClinicDoc(int cid,int did){
        ContentValues contentValues =new ContentValues();
        contentValues.put("c_id",cid);
        contentValues.put("d_id",did);
        // Only this clinic's link to this doctor; its links to other doctors stay.
        ourDatabase.update("clinic_doc", contentValues, "c_id=? and d_id=?", new String[]{"" + cid, "" + did});
    }

    /**
     * Rewrites all five room fields on the row whose room_id matches, with the id quoted in the
     * where text; errors are not caught.
     */
    public void updateRoomDetails(int room_id,int hospital_id,String hospital_Name,String roomType,String roomcost){
        ContentValues contentValues =new ContentValues();
        contentValues.put("room_id",room_id);
        contentValues.put("hosp_id",hospital_id);
        contentValues.put("hosp_name",hospital_Name);
        contentValues.put("room_type",roomType);
        contentValues.put("room_cost",roomcost);
        ourDatabase.update("room_details", contentValues, "room_id='"+room_id+"'", null);
    }

    /**
     * Adds a row to update_versions, the table onCreate creates; its id column is AUTOINCREMENT,
     * so only version_id and timestamp are given.
     */
    public void insertVersionValues(String timeStamp,int version_id)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("version_id", version_id);
        contentValues.put("timestamp", timeStamp);
        ourDatabase.insert("update_versions", null, contentValues);
    }
    /**
     * Changes the timestamp of rows with this version_id; with no such row nothing is written, so
     * a caller needing the row must use insertVersionValues.
     */
    public void UpdateVersionValues(String timeStamp,int version_id)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("version_id", version_id);
        contentValues.put("timestamp", timeStamp);
        ourDatabase.update("update_versions",contentValues,"version_id='"+version_id+"'",null);
    }

    /**
     * Selects the row with the highest version_id through a max subquery and returns that id, or 0
     * when the table is empty or reading fails.
     */
    public int getLatestVersionId(){

        int id = 0;

        String selectQuery = "select version_id from update_versions where version_id = (select max(version_id) from update_versions)";

        Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

        try {
            cursor.moveToFirst();
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                try {
                    if (cursor.moveToFirst()) {
                        id = cursor.getInt(0);
                    }

                } finally {
                    cursor.close();
                }
            }
            cursor.close();

        } catch (Exception e) {
            GlobalData.printMessage("Error:" + e);
            GlobalData.printError(e, "");
        }

        return id;
    }

    /**
     * Returns the timestamp stored for this version_id, or "" when no row has it.
     */
    public  String getLatestTimeStamp(int version_id){
        String timestamp="";
        String selectQuery ="select timestamp from update_versions where version_id="+version_id;
        Cursor cursor=ourDatabase.rawQuery(selectQuery,null);
        cursor.moveToFirst();
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            try {
                if (cursor.moveToFirst()) {
                    timestamp = cursor.getString(0);
                }

            } finally {
                cursor.close();
            }
        }
        cursor.close();

        return  timestamp;
    }

    /**
     * Normally a one-element list holding the highest version; rows that share that version_id all
     * come back, and an empty table gives an empty list.
     */
    public ArrayList<Update_version> getLatestVersionDetail(){
        Update_version updateVersion;
        ArrayList<Update_version> updateVersionArray = new ArrayList<Update_version>();
        String selectQuery = "select * from update_versions where version_id = (select max(version_id) from update_versions)";

        Cursor cursor = ourDatabase.rawQuery(selectQuery, null);

        try {
            cursor.moveToFirst();
            for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
                try {
                    updateVersion = new Update_version();
                    // Columns by position: 0 id, 1 version_id, 2 timestamp.
                    updateVersion.setVersion_id(cursor.getInt(1));
                    updateVersion.setTimestamp(cursor.getString(2));
                    updateVersionArray.add(updateVersion);

                } catch (Exception e) {
                }
            }
            cursor.close();

        } catch (Exception e) {
            GlobalData.printMessage("Error:" + e);
            GlobalData.printError(e, "");
        }

        return updateVersionArray;
    }

    //*****************Insert doctor hospital  table*******************
    public void insertHospDocData(Hosp_Doc hosp_doc)
    {
        // Same effect as addHosp_Doc through ContentValues: h_id and d_id only, with hosp_doc_id
        // left to the table.
        ContentValues contentValues =new ContentValues();
        contentValues.put("h_id",hosp_doc.getH_id());
        contentValues.put("d_id",hosp_doc.getD_id());
        ourDatabase.insert("hosp_doc", null, contentValues);
    }

    //*****************Insert hospital Data*******************
    public void insertHospitalData(Hospital hospital)
    {
        // Writes the given hos_id and website, which addHospital leaves out, but not pincode,
        // mobile, timings, deposit or discount; coordinates are put as the bean's float values.
        ContentValues contentValues =new ContentValues();
        contentValues.put("hos_id",hospital.getHos_id());
        contentValues.put("area_id",hospital.getArea_id());
        contentValues.put("hos_name",hospital.getHos_name());
        contentValues.put("hos_lat",hospital.getHos_lat());
        contentValues.put("hos_long",hospital.getHos_long());
        contentValues.put("hos_address1",hospital.getHos_address1());
        contentValues.put("hos_address2",hospital.getHos_address2());
        contentValues.put("hos_address3",hospital.getHos_address3());
        contentValues.put("hos_website",hospital.getHos_website());
        contentValues.put("hos_phone1",hospital.getHos_phone1());
        contentValues.put("hos_phone2",hospital.getHos_phone2());
        contentValues.put("hos_faxno",hospital.getHos_faxno());
        contentValues.put("hos_desc", hospital.getHos_desc());

        ourDatabase.insert("hospital", "hos_id="+hospital.getHos_id(), contentValues);
    }

    //*****************Insert Clinic Data*******************
    public void insertClinicData(Clinic clinic)
    {
        // Writes the given clinic_id, mobile and opening hours; the preferred flag and timing
        // columns are not written.
        ContentValues contentValues =new ContentValues();
        contentValues.put("clinic_id", clinic.getClinic_id());
        contentValues.put("area_id",clinic.getArea_id());
        contentValues.put("clinic_name",clinic.getClinic_name());
        contentValues.put("clinic_lat", clinic.getClinic_lat());
        contentValues.put("clinic_long",clinic.getClinic_long());
        contentValues.put("clinic_address1",clinic.getClinic_address1());
        contentValues.put("clinic_address2",clinic.getClinic_address2());
        contentValues.put("clinic_address3",clinic.getClinic_address3());
        contentValues.put("clinic_website",clinic.getClinic_website());
        contentValues.put("clinic_phone1",clinic.getClinic_phone1());
        contentValues.put("clinic_mobile",clinic.getClinic_mobile());
        contentValues.put("clinic_faxno",clinic.getClinic_faxno());
        contentValues.put("openning_hours",clinic.getOpenning_hours());

        ourDatabase.insert("clinic", null, contentValues);
    }

    //*****************Insert branch  *******************
    public void insertBranchData(Branch branch)
    {
        // Writes the given branch_id together with the preferred flag and operation hours; insert
        // returns -1 rather than throwing on a rejected row.
        ContentValues contentValues =new ContentValues();
        contentValues.put("branch_id", branch.getBranch_id());
        contentValues.put("area_id",branch.getArea_id());
        contentValues.put("branch_name",branch.getBranch_name());
        contentValues.put("branch_lat", branch.getBranch_lat());
        contentValues.put("branch_long",branch.getBranch_long());
        contentValues.put("branch_address1",branch.getBranch_address1());
        contentValues.put("branch_address2",branch.getBranch_address2());
        contentValues.put("branch_address3",branch.getBranch_address3());
        contentValues.put("branch_website",branch.getBranch_website());
        contentValues.put("branch_phone1",branch.getBranch_phone1());
        // branch_mobile is left out when null, so the column takes the table's default rather than
        // an explicit null.
        if (branch.getBranch_mobile()!=null) {
            contentValues.put("branch_mobile", branch.getBranch_mobile());
        }
        contentValues.put("branch_faxno",branch.getBranch_faxno());
        contentValues.put("OPERATION_HOURS",branch.getBranch_operationhours());
        contentValues.put("branch_preffered_flag",branch.getBranch_pref_flag());

        ourDatabase.insert("branch", null, contentValues);
    }

    //*****************Insert Area  *******************
    public void insertArea(Area area)
    {
        // Keeps the given area_id, unlike addArea; coordinates are put as doubles.
        ContentValues contentValues =new ContentValues();
        contentValues.put("area_id", area.getArea_id());
        contentValues.put("countryref_id",area.getCountryref_id());
        contentValues.put("area_name",area.getArea_name());
        contentValues.put("area_lat", area.getArea_lat());
        contentValues.put("area_long",area.getArea_long());

        ourDatabase.insert("area", null, contentValues);
    }

    //************for Select all Data*****************
    public ArrayList<Area> getAreaList() {
        // Reads every area by position 0–4 without getClearData, so a null name stays null; a bad
        // coordinate is reported and the area is still kept, as in getArea().
        ArrayList<Area> listArea = new ArrayList<Area>();
        Cursor cursor = ourDatabase.rawQuery("select * from area", null);
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            try {
                Area area = new Area();
                area.setArea_id(cursor.getInt(0));
                area.setCountryref_id(cursor.getInt(1));
                area.setArea_name(cursor.getString(2));
                try
                {
                    area.setArea_lat(Double.parseDouble(cursor.getString(3)));
                    area.setArea_long(Double.parseDouble(cursor.getString(4)));
                }catch (Exception e)
                {
                    GlobalData.printError(e);
                }

                listArea.add(area);

            } catch (Exception e) {
                GlobalData.printError("Area Read:",e);
            }
        }
        cursor.close();
        return listArea;
    }


    //for Position
    public ArrayList<String> getBranch_Id_FromFilterAnotherLocation(String filterText, int radiousIndex, double lat, double lng) {
        // Runs caller-built SQL and keeps the column-0 id of each row within radiousIndex 0 (at
        // most 5), 1 (at most 10) or 2 (any positive distance) around lat, lng. Only column 0 and
        // the coordinates in columns 3 and 4 affect the result; the other fields go into a bean
        // that is not returned.
        ArrayList<String> listBranch = new ArrayList<>();
        String filterQuery =""+filterText;
        Cursor cursor= ourDatabase.rawQuery(filterQuery,null);
        // Shared across rows; only slot 0 is written, and each row overwrites it.
        float[] results =new float[5];

        GlobalData.printMessage("City("+GlobalData.currentCityLat+","+GlobalData.currentCityLng+") ");
        int count=0;
        for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){
            count++;
            try {
                Branch branch =new Branch();
                branch.setBranch_id(cursor.getInt(0));
                branch.setArea_id(cursor.getInt(1));
                branch.setBranch_name(cursor.getString(2));
                branch.setBranch_lat(Float.parseFloat(cursor.getString(3)));
                branch.setBranch_long(Float.parseFloat(cursor.getString(4)));

                branch.setBranch_address1(cursor.getString(5));
                branch.setBranch_address2(cursor.getString(6));
                branch.setBranch_address3(cursor.getString(7));
                branch.setBranch_mobile(cursor.getString(9));

                branch.setBranch_faxno(cursor.getString(10));
                branch.setBranch_website(cursor.getString(12));


                try{
                    results[0] = GlobalData.calculateDistance(lat, lng
                            , branch.getBranch_lat(), branch.getBranch_long());
                    if (results[0] > 0) {

                        GlobalData.printMessage("Hos Id:" + count + " " +
                                "Distance: " + (results[0]) / 1000);
                        float distance = results[0] / 1000;
                        branch.setDistance(distance);

                        // A result of 6200 gives 6.2: radiousIndex 0 drops the branch, while 1 and
                        // 2 keep it.
                        if (distance <= 5 && radiousIndex==0) {
                            listBranch.add("" + cursor.getInt(0));
                        } else if (distance <= 10 && radiousIndex==1) {
                            listBranch.add("" + cursor.getInt(0));
                        } else if (radiousIndex==2) {
                            listBranch.add("" + cursor.getInt(0));
                        }
                    }
                }catch(Exception e){
                    GlobalData.printError(e);
                }


            } catch (Exception e) {
                GlobalData.printError("Branch Read:", e);
            }

        }
        cursor.close();
        GlobalData.printMessage("Table Row size:"+count);
        return listBranch;
    }

    //for Position
    public ArrayList<String> getBranch_Id_FromFilter(String filterText, int radiousIndex) {
        // Same reading as getBranch_Id_FromFilterAnotherLocation, but measured from the stored
        // current city, and a distance of 0 or less keeps the branch instead of dropping it.
        ArrayList<String> listBranch = new ArrayList<>();
        String filterQuery =""+filterText;
        Cursor cursor= ourDatabase.rawQuery(filterQuery,null);
        float[] results =new float[5];

        GlobalData.printMessage("City("+GlobalData.currentCityLat+","+GlobalData.currentCityLng+") ");
        int count=0;
        for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){
            count++;
            try {
                Branch branch =new Branch();
                branch.setBranch_id(cursor.getInt(0));
                branch.setArea_id(cursor.getInt(1));
                branch.setBranch_name(cursor.getString(2));
                branch.setBranch_lat(Float.parseFloat(cursor.getString(3)));
                branch.setBranch_long(Float.parseFloat(cursor.getString(4)));

                branch.setBranch_address1(cursor.getString(5));
                branch.setBranch_address2(cursor.getString(6));
                branch.setBranch_address3(cursor.getString(7));
                branch.setBranch_mobile(cursor.getString(9));

                branch.setBranch_faxno(cursor.getString(10));
                branch.setBranch_website(cursor.getString(12));


                try{
                    results[0] = GlobalData.calculateDistance(GlobalData.currentCityLat, GlobalData.currentCityLng
                            , branch.getBranch_lat(), branch.getBranch_long());
                    if (results[0] > 0) {

                        GlobalData.printMessage("Hos Id:" + count + " " +
                                "Distance: " + (results[0]) / 1000);
                        float distance = results[0] / 1000;
                        branch.setDistance(distance);

                        if (distance <= 5 && radiousIndex==0) {
                            listBranch.add("" + cursor.getInt(0));
                        } else if (distance <= 10 && radiousIndex==1) {
                            listBranch.add("" + cursor.getInt(0));
                        } else if (radiousIndex==2) {
                            listBranch.add("" + cursor.getInt(0));
                        }
                    } else {
                        // A distance of 0 or less keeps the branch at every radius index.
                        listBranch.add("" + cursor.getInt(0));
                    }
                }catch(Exception e){
                    GlobalData.printError(e);
                }

            } catch (Exception e) {
                GlobalData.printError("Clinic Read:", e);
            }

        }
        cursor.close();
        GlobalData.printMessage("Table Row size:"+count);

        return listBranch;
    }

    /**
     * Collects the area_id column of each row of the caller's query as text; a query without
     * area_id gives index -1, every row fails, and the list is empty.
     */
    public ArrayList<String> getBranch_Id_List(String searchquery) {
        ArrayList<String> listBranch = new ArrayList<>();
        Cursor cursor= ourDatabase.rawQuery(searchquery,null);
        int AreaId = cursor.getColumnIndex("area_id");
        for(cursor.moveToFirst();!cursor.isAfterLast();cursor.moveToNext()){
            try {
                listBranch.add("" + cursor.getInt(AreaId));
            } catch (Exception e) {
                GlobalData.printError("Branch Read:", e);
            }
        }
        cursor.close();
        return listBranch;
    }



    //************************OPEN DATABASE CLASS*******************************
    private class DbHelper extends  SQLiteOpenHelper
    {
        /**
         * Opens DATABASE_NAME at DATABASE_VERSION through SQLiteOpenHelper with the default cursor
         * factory.
         */
        public DbHelper(Context context){

            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            // getParent() drops the file name, and the trailing slash lets checkDataBase and
            // copyDataBase append DATABASE_NAME directly.
            DB_PATH = context.getDatabasePath(DATABASE_NAME).getParent() + "/";
        }

        /**
         * Turns write-ahead logging off on every open, so the database is kept in the single main
         * file that copyDataBase overwrites, without separate -wal and -shm files beside it.
         */
        @Override
        public void onOpen(SQLiteDatabase db) {
            super.onOpen(db);
            db.disableWriteAheadLogging();
        }


        //for Create table
        @Override
        public void onCreate(SQLiteDatabase db) {

        /*Create updateVersion Table */
            String createUpdateVersion = "CREATE TABLE IF NOT EXISTS update_versions ("
                    +"id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    +"version_id NUMERIC,"
                    +"timestamp TEXT)";
            // Runs when SQLiteOpenHelper finds a new, empty database. IF NOT EXISTS keeps the
            // statement harmless if the table is already there; the bundled file is copied only
            // after this table is created.
            db.execSQL(createUpdateVersion);

            try
            {
                // copyDataBase also runs from createDataBase after the first getReadableDatabase,
                // so on a first install the bundled file is written on both paths.
                copyDataBase();
                GlobalData.printMessage("Database Created");
            }catch (IOException e)
            {
                GlobalData.printError(e);
            }
        }

        //called when the database version increases
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only raises are handled: when newVersion is higher, the database file is deleted and
            // the bundled copy written in its place, discarding every local change; a failed copy
            // is only printed.
            GlobalData.printMessage("Database Drop");
            if(newVersion>oldVersion){
                ourContext.deleteDatabase(DATABASE_NAME);
                try {
                    copyDataBase();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }


        /**
         * Called by open() before any handle is taken. If checkDataBase finds no openable file,
         * getReadableDatabase lets the helper create the file and its folder, running onCreate,
         * and then the bundled file is copied over it.
         */
        public void createDataBase() throws IOException {
            boolean dbExist = checkDataBase();
            GlobalData.printMessage("Table exist : "+dbExist);
            if (!dbExist) {
                GlobalData.printMessage("Not exist : ");
                this.getReadableDatabase();
                // Closed again, so the copy is not written beneath an open database.
                this.close();
                try {
                    GlobalData.printMessage("Copy File : ");
                    copyDataBase();
                } catch (IOException e) {
                    GlobalData.printMessage("Error copying database");
                    // A failed copy becomes an Error, which is not an IOException and so passes
                    // through the catch in open().
                    throw new Error("Error copying database");
                }
            }
        }

        /**
         * Check if the database already exist to avoid re-copying the file each
         * time you open the application.
         * @return true if it exists, false if it doesn't
         */
        private boolean checkDataBase() {
            // Returns true only when the file exists and SQLite can open it read-only; a missing
            // file, or one SQLite rejects with an SQLiteException, gives false, which makes
            // createDataBase copy the bundled file again.
            SQLiteDatabase checkDB = null;

            try {
                String myPath = DB_PATH + DATABASE_NAME;
                File dbFile = new File(myPath);
                if (dbFile.exists()){
                    checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
                }

            } catch (SQLiteException e) {
                GlobalData.printError(e);
            }
            if (checkDB != null) {
                // The check handle is closed at once, so it does not hold the file open during the
                // copy or the later writable open.
                checkDB.close();
            }
            return checkDB == null ? false : true;
        }

        /**
         * Copies the database from the raw resource to the database
         * in the system folder, from where it can be accessed and handled.
         * This is done by transferring bytestream.
         * */
        private void copyDataBase() throws IOException {
            //Open the bundled db as the input stream
            InputStream myInput = ourContext.getResources().openRawResource(R.raw.pbtb);
            // Path to the db file
            String outFileName = DB_PATH + DATABASE_NAME;
            // Open the db file as the output stream
            OutputStream myOutput = new FileOutputStream(outFileName);
            // transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            // The output stream opened just above replaces any existing file, so the copy never
            // appends to an old database; data moves in 1024-byte chunks.
            int length;
            // read returns -1 at the end of the resource, which stops the loop; each pass writes
            // exactly the bytes read, so a final partial chunk of 300 bytes is written as 300, not
            // 1024.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
            // Close the streams
            myOutput.flush();
            // Closing the output finishes the file on disk before any SQLite handle opens it.
            myOutput.close();
            myInput.close();
        }
    }

}
