package com.app.prubsn.DatabaseHandler;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.app.prubsn.GlobalData.GlobalData;
import com.app.prubsn.bean.Hosp_Doc;
import com.app.prubsn.bean.Hospital;
import com.app.prubsn.bean.Hospital_Service;
import java.util.Collections;
import java.util.LinkedList;

/**
 * Silences lint's check for hard-coded storage paths across this class.
 */
@SuppressLint("SdCardPath")
public class DataBaseHandler {

	/**
	 * Every method uses this handle directly, so it must be set and open before any call.
	 * updateHospitalDoc closes it, and later calls then fail until an open handle is assigned
	 * again.
	 */
	private SQLiteDatabase ourDatabase;
	
	//add data by using this function for Hosp_Doc
    public void addHosp_Doc(Hosp_Doc object)
    {

      // A null object is ignored with no log entry. An insert error is logged and swallowed, so
      // the caller cannot tell whether the row was added.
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
    	// A null list throws before the loop's try, and null entries are skipped. Each row is a
    	// separate execSQL with no transaction, so rows inserted before a failing one stay, and
    	// later ones are still attempted.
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
   * This overload takes no argument and clears the whole table.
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
     * Matching no row is not an error; nothing is deleted.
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
     * This removes only the link between this hospital and this doctor, and both ids must match.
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

        // Unlike the other writers, this has no catch, so a failure reaches the caller. It also
        // closes the shared handle when it is done.
        ourDatabase.update("hosp_doc",cv,"h_id=? and d_id=?", new String[]{h_id, d_id});
        ourDatabase.close();

    }

    public int getHospital_ServiceCount()
    {

		// count on a column skips rows where that column is null, so the total counts only
		// non-null ids.
		String strSQL="select count( Hospital_ServiceId ) as total from Hospital_Service \t";
	    // rawQuery sits outside the try, so a query error reaches the caller instead of returning
	    // 0.
	    Cursor cursor = ourDatabase.rawQuery(strSQL, null);
	    int Total=0;
		try
		{
		    int columnIndex;
		    int value=0;
	  	    columnIndex=cursor.getColumnIndex("total");
	   	    cursor.moveToFirst();
	  	    // The count query yields a single row. The loop keeps its value, and a failed read
	  	    // gives 0.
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
	


    public LinkedList<Hospital_Service> getHospital_Service()
    {
    	String strSQL="select *  from Hospital_Service ";
    	Cursor cursor = ourDatabase.rawQuery(strSQL, null);
      
        LinkedList<Hospital_Service> Hospital_ServiceList = new LinkedList<Hospital_Service>();
        int hospital_service_id1;
        int hospital_id1;
        int serviceref_id1;
        int service_price1;
    
       // getColumnIndex returns -1 for a missing column. Reading index -1 throws inside the
       // per-row try, so such rows are logged and dropped.
       hospital_service_id1=cursor.getColumnIndex("hospital_service_id");
       hospital_id1=cursor.getColumnIndex("hospital_id");
       serviceref_id1=cursor.getColumnIndex("serviceref_id");
       service_price1=cursor.getColumnIndex("service_price");
       cursor.moveToFirst();

       while (!cursor.isAfterLast()) 
       {
    	   try
    	   {
	    	    Hospital_Service Hospital_Service_Temp=new Hospital_Service();
	    	    Hospital_Service_Temp.setHospital_service_id(cursor.getInt(hospital_service_id1));
                Hospital_Service_Temp.setHospital_id(cursor.getInt(hospital_id1));
                Hospital_Service_Temp.setServiceref_id(cursor.getInt(serviceref_id1));
                // service_price is text and goes through getClearData on read, the counterpart of
                // setClearData on insert. A change to one conversion needs the matching change to
                // the other.
                Hospital_Service_Temp.setService_price(getClearData(cursor.getString(service_price1)));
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
    
    public LinkedList<Hospital_Service> getHospital_ServiceList(int hospital_service_id)
    {
    	// The result is a list, and it is empty when no row has this id.
    	String strSQL="select *  from Hospital_Service where hospital_service_id="+hospital_service_id;
    	Cursor cursor = ourDatabase.rawQuery(strSQL, null);
      
        LinkedList<Hospital_Service> Hospital_ServiceList = new LinkedList<Hospital_Service>();
        int hospital_service_id1;
        int hospital_id1;
        int serviceref_id1;
        int service_price1;
    
       hospital_service_id1=cursor.getColumnIndex("hospital_service_id");
       hospital_id1=cursor.getColumnIndex("hospital_id");
       serviceref_id1=cursor.getColumnIndex("serviceref_id");
       service_price1=cursor.getColumnIndex("service_price");
       cursor.moveToFirst();

       while (!cursor.isAfterLast())
       {
    	   try
    	   {
	    	    Hospital_Service Hospital_Service_Temp=new Hospital_Service();
	    	    Hospital_Service_Temp.setHospital_service_id(cursor.getInt(hospital_service_id1));
                Hospital_Service_Temp.setHospital_id(cursor.getInt(hospital_id1));
                Hospital_Service_Temp.setServiceref_id(cursor.getInt(serviceref_id1));
                Hospital_Service_Temp.setService_price(getClearData(cursor.getString(service_price1)));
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

      if(null != object)
      {
            try
            {
    	        // No hospital_service_id is given, so the database supplies it. The two ids go in
    	        // unquoted as numbers, and the price is quoted as text.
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
    	// This behaves like addHosp_DocList: null entries are skipped, there is no transaction,
    	// and each failure is logged while the loop goes on.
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
   * This clears every row of Hospital_Service.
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
     * Matching no row is not an error. Failures are logged, not thrown.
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

	    // count on a column skips null values. A query error from rawQuery reaches the caller, and
	    // a failed read returns 0.
	    String strSQL="select count( HospitalId ) as total from Hospital \t";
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
	
    public LinkedList<Hospital> getHospital()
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
                
                // Columns are read by position from select *, so the indexes follow the hospital
                // table's column order: 0 id, 1 area, 2 name, 3 and 4 latitude and longitude, 5 to
                // 7 address lines, 8 discount, then 9 to 15 phone1, phone2, mobile, fax, website,
                // deposit and description. Reordering the table shifts every field.
                Hospital.setHos_id(cursor.getInt(0));
                Hospital.setArea_id(cursor.getInt(1));
                Hospital.setHos_name(getClearData(cursor.getString(2)));
                // Latitude and longitude are stored as text. A value that Float.parseFloat rejects
                // throws into the outer catch, and no Hospital is added for that row.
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
	                results_dist[0] = GlobalData.calculateDistance(GlobalData.currentCityLat, 
	    	                GlobalData.currentCityLng, 
	    	                Hospital.getHos_lat(), 
	    	                Hospital.getHos_long());
	                if(results_dist[0]>0)
	                {
	                   // The result is divided by 1000, so 2500 becomes 2.5. A result of zero or
	                   // less leaves the distance at whatever a new Hospital starts with.
	                   Hospital.setDistance(results_dist[0]/1000);
	                }
                }catch(Exception ex)
                {
                	GlobalData.printError(ex);
                }
                
                liHospitalList.add(Hospital);
    	       
                cursor.moveToNext();   
          }catch(Exception e)
          {
        	  GlobalData.printError("Hospital Read:",e);
          }
        }

        cursor.close();
        
        try
        {
        	// The order comes from Hospital acting as its own Comparator. A failing sort is
        	// logged, and the list is still returned.
        	Collections.sort(liHospitalList, new Hospital());
        }catch(Exception ex)
        {
        	GlobalData.printError(ex);
        }
          
        return liHospitalList;    	
    }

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
                    // Unlike the other readers, this measures from the lat and lng passed in, not
                    // from the current city.
                    results_dist[0] = GlobalData.calculateDistance(lat,
                            lng,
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
                cursor.moveToNext();
                Log.d("DB", "Value of hospital Name based on areaid is "+Hospital.getHos_id()+" "+Hospital.getHos_name());
            }catch(Exception e)
            {
                GlobalData.printError("Hospital Read:",e);
            }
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
    
    public LinkedList<Hospital> getHospitalSearch(String keyword)
    {
    	String strSQL="select * from hospital where hos_name like ? " + " or hos_address1 like ? " + " or hos_address2 like ? " + " or hos_address3 like ? " + " or hos_phone1 like ? " + " or hos_phone2 like ? " + " or hos_deposit  like ?";
    	// The keyword is matched as a substring of any of the seven columns. A % or _ inside it
    	// acts as a wildcard. An empty keyword matches every row with at least one non-null
    	// searched column. A null keyword becomes the literal pattern "%null%". Mobile, fax,
    	// website and description are not searched.
    	String pattern="%"+keyword+"%";
      
        // The same pattern is bound once per placeholder, so the array length must match the seven
        // ? marks.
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

            // moveToNext sits outside the try, so a row that throws is logged and skipped instead
            // of being read again.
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
    
    public LinkedList<Hospital> getHospitalFromDoctor(int doc_id)
    {
        // This is an inner join. A hospital appears once per matching hosp_doc row, so duplicate
        // links to one doctor give duplicate entries. Hospitals with no link to this doctor are
        // absent.
        String strSQL="select *  from hospital , hosp_doc where  hospital.hos_id=hosp_doc.h_id and hosp_doc.d_id="+doc_id;

        Cursor cursor = ourDatabase.rawQuery(strSQL, null);
                
        LinkedList<Hospital> liHospitalList = new LinkedList<Hospital>();
        
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) 
        {
          try
          {
                Hospital Hospital=new Hospital();
                
                // hospital comes first in the from clause, so positions 0 to 15 are its columns.
                // The hosp_doc columns that follow are not read.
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
    
    
    public LinkedList<Hospital> getHospitalFromDoctorName(String doc_name)
    {
    	String strSQL="select * from hosp_doc , hospital where hospital.hos_Id=hosp_doc.h_id " + " and d_id in (select doctor_id from doctor where doctor_name like ?)";

        // This matches doctors whose name contains doc_name anywhere. A hospital appears once for
        // each link to a matching doctor.
        Cursor cursor = ourDatabase.rawQuery(strSQL, new String[]{"%"+doc_name+"%"});
                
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

}
