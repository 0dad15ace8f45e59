package com.app.prubsn.DatabaseHandler;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.bean.Area;
import com.app.prubsn.bean.Country;
import com.app.prubsn.bean.Hosp_Doc;
import java.io.IOException;
import java.util.LinkedList;

/**
 * Handles access to the application's SQLite database.
 */
@SuppressLint("SdCardPath")
public class DataBaseHandler {
   
	public static final String ROW_COUNT="count";

    public static final int DATABASE_VERSION = 8;   
     
    // Database Name 
    private static final String DATABASE_NAME = "PRUSBNDB.db";

    private final Context ourContext;
    /**
     * Absolute path that embeds the package name; it only points at the app's own data directory
     * while the package stays com.app.prubsn.
     */
    private static String DB_PATH = "/data/data/com.app.prubsn/databases/"; 
   

	    // Country table

	    	public static final String Country_KEY_country_id = "country_id";	
	        public static final String Country_KEY_country_name = "country_name";	

	    // Area table

	    	public static final String Area_KEY_area_id = "area_id";	
	        public static final String Area_KEY_countryref_id = "countryref_id";	
	        public static final String Area_KEY_area_name = "area_name";	
	        public static final String Area_KEY_area_lat = "area_lat";	
	        public static final String Area_KEY_area_long = "area_long";
	        
	     // Recent search
	        
	        public static final String Recentsearch_KEY_rs_id = "rs_id";
	        public static final String Recentsearch_KEY_rsearchstring = "rsearchstring"; 
	        
	       //Hospital doctor table    
	        
	        public static final String Hosp_Doc_KEY_hosp_doc_id = "hosp_doc_id";
	        public static final String Hosp_Doc_KEY_h_id = "h_id";	
	        public static final String Hosp_Doc_KEY_d_id = "d_id";	
	        
	        //Clinic Doctor Table
	        
	        	public static final String Clinic_Doc_KEY_hosp_doc_id = "clinic_doc_id";
	        	public static final String Clinic_Doc_KEY_h_id = "c_id";	
	        	/**
	        	 * Same column name as Hosp_Doc_KEY_d_id.
	        	 */
	        	public static final String Clinic_Doc_KEY_d_id = "d_id";	
	        
	        //clinic Table
	    	
	    	public static final String Clinic_id = "clinic_id";
			public static final String Clinic_name = "clinic_name";
		    public static final String Clinic_address1 = "clinic_address1"; 
		    public static final String Clinic_address2 = "clinic_address2"; 
		    public static final String Clinic_address3 = "clinic_address3"; 
		    /**
		     * Clinic, hospital and branch rows use the same area_id column name as the area table.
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
				   public static final String Branch_operation_hours = "OPERATION_HOURS";
				   public static final String Branch_starttiming = "branch_starttiming";
				   public static final String Branch_endtiming = "branch_endtiming";
					
			//Room Details table		
			public static final String Room_Details_KEY_hosp_id = "hosp_id";
			public static final String Room_Details_KEY_hosp_name = "hosp_name";
			public static final String Room_Details_KEY_room_type = "room_type";
			public static final String Room_Details_KEY_room_cost = "room_cost";
			
				 
	
	 /**
	  * Set only by open(); every read and write below needs open() to have succeeded first.
	  */
	 private SQLiteDatabase ourDatabase;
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
			try {

				ourHelper = new  DbHelper(ourContext);
				
				// The database file must exist before getWritableDatabase(). If createDataBase
				// throws IOException, the error is only logged, ourDatabase stays unset, and later
				// queries on this handler throw.
				ourHelper.createDataBase();
				
				ourDatabase = ourHelper.getWritableDatabase();
				
				GlobalData.printMessage("DATA BASE FILE : " + ourDatabase.getPath());
			} catch (IOException e) {

				GlobalData.printError(e);

			}   
			// Returned even when opening failed, so a caller can chain open() but cannot tell
			// success from the return value.
			return this;
		}

		/**
		 * A public method to close the database.
		 */
		public void close() 
		{  
			// Requires open() to have run first, since ourHelper is set only there.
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
			s="";
		}else{
			// The check ignores case, so "NULL" and "Null" are cleared too, and a real value
			// spelled null is lost.
			if (s.equalsIgnoreCase("null")){
				s="";
			}
		}
		

		// Quotes are doubled so the value can sit inside '...' in SQL text: O'Brien becomes
		// O''Brien.
		if (s.contains("'"))
			s = s.replace("'", "''");

		// Trimming comes after the null check, so "  null " is not cleared and comes back as
		// "null".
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
		
		// Logs every value, not only null ones, despite the label.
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
		
		 // No quote doubling here, because values read back from the database are returned as
		 // stored. As with setClearData, "  null " is not cleared and comes back as "null".
		 s = s.trim();
		 
		 
		return s;
	}
	
		public int getAreaCount()
		{
			
			//-- Count the records of the area table
			
			String Query = "select count( AreaId ) as total from area \t";
			
			// rawQuery sits outside the try, so an error in the query itself reaches the caller.
			// Only errors while reading are caught, and they give 0.
			Cursor c = ourDatabase.rawQuery(	Query , null );
			
			int AreaCount = 0;
			
			try{

				int Icount = c.getColumnIndex("total");

				
				c.moveToFirst();
				
				int column_AreaCount = 0;
				
				// count() without GROUP BY yields exactly one row, so the loop runs once. A read
				// error on that row leaves 0.
				while (!c.isAfterLast()){
					
					try{
						
						column_AreaCount =  c.getInt(Icount);	
						
						GlobalData.printMessage("Total  Area:"+column_AreaCount);
						
					}catch (Exception e) {
							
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

			String Query = "select *  from area ";

			Cursor cursor = ourDatabase.rawQuery( Query , null );

			LinkedList<Area> Area = new LinkedList<Area>();
			
			// getColumnIndex returns -1 for a missing column. The get calls on that index then
			// throw, the per-row catch logs it, and the row is left out.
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
					
					// Coordinates are left unset when they cannot be parsed
					try{
						
							// An empty or null stored value reaches parseDouble as "" and throws.
							// If lat fails, long is not set either. If only long fails, lat keeps
							// its parsed value.
							row_data.setArea_lat(Double.parseDouble(getClearData(cursor.getString(Icol_area_lat))));
							row_data.setArea_long(Double.parseDouble(getClearData(cursor.getString(Icol_area_long))));

						}catch (Exception e) {
						
						GlobalData.printError(e);
							
					}
						
						// Rows are added even when their coordinates failed to parse. The filtered
						// and by-id reads instead drop such rows.
						Area.add(row_data);	
					
				}catch (Exception e) {

					GlobalData.printError("Area Read:", e);
				}
				cursor.moveToNext();		
			}
			cursor.close();
			return Area;
			
		}
		
		// Read areas whose name contains the given text
		public LinkedList<Area> getArea(String Area_select) {

			String Query = "select *  from area where area_name like ? ";

			// The search text is bound, not concatenated, so quotes in it need no escaping. SQLite
			// LIKE ignores ASCII case, and % or _ in the text still act as wildcards. A null
			// argument searches for "null", because Java string concatenation turns null into that
			// text.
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
					
					// Here a bad or empty coordinate throws into the outer catch, and the whole
					// row is left out of the result.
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

					// The id is an int, so concatenating it cannot break the SQL text.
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
							
							// A bad or empty coordinate drops the whole row here, as in the
							// filtered read.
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
					
			        try {

					// A null area is skipped without any log entry.
					if(area_ref != null){
			        
							// area_id is not supplied, so the table assigns it. The name passes
							// through setClearData so quotes in it survive. Coordinates go in as
							// quoted text in Double's string form: 3.1 is written as '3.1', which
							// the readers parse back with parseDouble.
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
			    }
				// Insert a list of areas
				public void addAreaList(LinkedList<Area> areaList) {
					
					// A null list throws from size() before any insert. Each row has its own try,
					// so a failed insert is logged and the remaining rows still run. No
					// transaction wraps the loop, so each insert commits on its own.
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
				
				
				// Update one area and close the database
			    public void updateArea(int id,int countryref_id,String area_name,double area_lat,double area_long) {


			        // Unlike the inserts, ContentValues binds the values, so area_name needs no
			        // quote doubling here.
			        ContentValues values = new ContentValues();

			        values.put(Area_KEY_area_id,id);    
			        values.put(Area_KEY_countryref_id,countryref_id);
			        values.put(Area_KEY_area_name, area_name);
			        values.put(Area_KEY_area_lat,area_lat);
			        values.put(Area_KEY_area_long,area_long);
			        

			        // The id is matched as quoted text. The row's own id is also written back
			        // unchanged through values.
			        ourDatabase.update("area", values,Area_KEY_area_id+"='" + id+"'", null);  
			       
			        // This closes the shared database, so any later call on this handler fails
			        // until open() runs again.
			        ourDatabase.close();
			    }

				// Delete all areas
			    public void deleteArea() {
			        try {

					// Removes every area row. Errors are only logged, so the caller cannot tell
					// whether the delete ran.
					String SQl = "delete from area  ";

					GlobalData.printMessage("Area SQl:"+SQl );
			        
                    
			        ourDatabase.execSQL(SQl);
			                
			        } catch (Exception e) {
			            GlobalData.printError("delete Area ", e);
			        }    
			    }
			    
			 // Delete the area with the given id
			    public void deleteArea(int area_id) {
			        try {

					// The id is an int, so concatenating it cannot break the SQL text. No rows
					// match when the id is absent, and nothing is reported.
					String SQl = "delete from area where area_id="+area_id;

					GlobalData.printMessage("Area SQl:"+SQl );
			        
                    
			        ourDatabase.execSQL(SQl);
			                
			        } catch (Exception e) {
			            GlobalData.printError("delete Area ", e);
			        }    
			    }
				
				
				
		        public int getCountryCount()
				{
					
					//-- Count the records of the Country table
					
					String Query = "select count( CountryId ) as total from Country \t";
					
					// Same pattern as getAreaCount: query errors reach the caller, read errors
					// give 0.
					Cursor c = ourDatabase.rawQuery(	Query , null );
					
					int CountryCount = 0;
					
					try{

						int Icount = c.getColumnIndex("total");

						
						c.moveToFirst();
						
						int column_CountryCount = 0;
						
						// The single count row is read once; a read error leaves 0.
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

					String Query = "select *  from Country ";

					Cursor cursor = ourDatabase.rawQuery( Query , null );

					LinkedList<Country> Country = new LinkedList<Country>();
					
					// A missing column gives index -1; the get then throws, and the row is logged
					// and skipped.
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

					// The id is an int, so concatenating it cannot break the SQL text.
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
					
			        try {

					if(Country_ref != null){
			        
							// Only the name is written, so the table assigns country_id. The name
							// is quote-doubled by setClearData.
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
					
					// A null list throws from size(). Rows are inserted one by one without a
					// transaction, and a failed row is logged while the rest continue.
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
			        try {

					// Removes every country row. Errors are only logged.
					String SQl = "delete from Country  ";

					GlobalData.printMessage("Country SQl:"+SQl );
			        
                    
			        ourDatabase.execSQL(SQl);
			                
			        } catch (Exception e) {
			            GlobalData.printError("delete Country ", e);
			        }    
			    }
			    
			 // Delete the country with the given id
			    public void deleteCountry(int Country_id) {
			        try {

					// The id is an int, so concatenating it cannot break the SQL text.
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
					
					String Query = "select count( Hosp_DocId ) as total from Hosp_Doc \t";
					
					// Same pattern as getAreaCount: query errors reach the caller, read errors
					// give 0.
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

					String Query = "select *  from Hosp_Doc ";

					Cursor cursor = ourDatabase.rawQuery( Query , null );

					LinkedList<Hosp_Doc> hosp_doc = new LinkedList<Hosp_Doc>();
					
					// A missing column gives index -1. The getInt calls then throw, and the row is
					// logged and skipped.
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

					// The id is an int, so concatenating it cannot break the SQL text. An unknown
					// id yields an empty list.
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
				
			
}
