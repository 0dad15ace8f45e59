/*
 * Plain data holder for one area record: an area id, the countryref_id it points to, a name,
 * latitude and longitude, plus a selection flag.
 */
package com.app.prubsn.bean;

public class Area {
	public int area_id;
    public int countryref_id;
    public String area_name;
    public double area_lat;
    public double area_long;
	public int getArea_id() {
		return area_id;
	}
	public void setArea_id(int area_id) {
		this.area_id = area_id;
	}
	public int getCountryref_id() {
		return countryref_id;
	}
	public void setCountryref_id(int countryref_id) {
		this.countryref_id = countryref_id;
	}
	public String getArea_name() {
		return area_name;
	}
	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}
	public double getArea_lat() {
		return area_lat;
	}
	public void setArea_lat(double area_lat) {
		this.area_lat = area_lat;
	}
	public double getArea_long() {
		return area_long;
	}
	public void setArea_long(double area_long) {
		this.area_long = area_long;
	}
	public boolean isSetSelected() {
		return setSelected;
	}
	public void setSetSelected(boolean setSelected) {
		this.setSelected = setSelected;
	}
	/**
	 * Package-private and false by default, so a new Area reads as unselected until
	 * setSetSelected(true) is called; the accessors above reach it even though it is declared
	 * last.
	 */
	boolean setSelected= false;

}
