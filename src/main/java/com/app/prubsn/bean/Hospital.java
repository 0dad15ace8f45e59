/*
 * Data holder for a hospital record with ids, coordinates, address, pincode, phone, timing,
 * deposit, discount, description and website strings, plus a distance for ordering. compare sorts
 * hospitals nearest first by distance, and compareTo reports every pair as equal. So a distance
 * order requires passing a Hospital as the Comparator once each distance has been set.
 */
package com.app.prubsn.bean;

import java.util.Comparator;

public class Hospital implements Comparator<Hospital>, Comparable<Hospital> {
	public int hos_id;
    public int area_id;
    public String hos_name;
    public double hos_lat;
    public double hos_long;
    public String hos_address1;
    public String hos_address2;
    public String hos_address3;
    public String hos_pincode;
    public String hos_phone1;
    public String hos_phone2;
    public String hos_mobile;
    public String hos_faxno;
    public String hos_starttiming;
    public String hos_endtiming;
    public String hos_deposit;
    public String hos_discount;
    public String hos_desc;
    /**
     * An int held next to distance but never updated by setDistance and never read by compare or
     * compareTo.
     */
    public int dist;
    /**
     * Starts at Float.MAX_VALUE as a double, so any hospital left without a distance sorts after
     * the rest under compare.
     */
    public double distance = Float.MAX_VALUE;
    public String hos_website;

	public String getHos_website() {
		return hos_website;
	}
	public void setHos_website(String hos_website) {
		this.hos_website = hos_website;
	}
	public int getHos_id() {
		return hos_id;
	}
	public void setHos_id(int hos_id) {
		this.hos_id = hos_id;
	}
	public int getArea_id() {
		return area_id;
	}
	public void setArea_id(int area_id) {
		this.area_id = area_id;
	}
	public String getHos_name() {
		return hos_name;
	}
	public void setHos_name(String hos_name) {
		this.hos_name = hos_name;
	}
	public double getHos_lat() {
		return hos_lat;
	}
	public void setHos_lat(double hos_lat) {
		this.hos_lat = hos_lat;
	}
	public double getHos_long() {
		return hos_long;
	}
	public void setHos_long(double hos_long) {
		this.hos_long = hos_long;
	}
	public String getHos_address1() {
		return hos_address1;
	}
	public void setHos_address1(String hos_address1) {
		this.hos_address1 = hos_address1;
	}
	public String getHos_address2() {
		return hos_address2;
	}
	public void setHos_address2(String hos_address2) {
		this.hos_address2 = hos_address2;
	}
	public String getHos_address3() {
		return hos_address3;
	}
	public void setHos_address3(String hos_address3) {
		this.hos_address3 = hos_address3;
	}
	public String getHos_pincode() {
		return hos_pincode;
	}
	public void setHos_pincode(String hos_pincode) {
		this.hos_pincode = hos_pincode;
	}
	public String getHos_phone1() {
		return hos_phone1;
	}
	public void setHos_phone1(String hos_phone1) {
		this.hos_phone1 = hos_phone1;
	}
	public String getHos_phone2() {
		return hos_phone2;
	}
	public void setHos_phone2(String hos_phone2) {
		this.hos_phone2 = hos_phone2;
	}
	public String getHos_mobile() {
		return hos_mobile;
	}
	public void setHos_mobile(String hos_mobile) {
		this.hos_mobile = hos_mobile;
	}
	public String getHos_faxno() {
		return hos_faxno;
	}
	public void setHos_faxno(String hos_faxno) {
		this.hos_faxno = hos_faxno;
	}
	public String getHos_starttiming() {
		return hos_starttiming;
	}
	public void setHos_starttiming(String hos_starttiming) {
		this.hos_starttiming = hos_starttiming;
	}
	public String getHos_endtiming() {
		return hos_endtiming;
	}
	public void setHos_endtiming(String hos_endtiming) {
		this.hos_endtiming = hos_endtiming;
	}
	public String getHos_deposit() {
		return hos_deposit;
	}
	public void setHos_deposit(String hos_deposit) {
		this.hos_deposit = hos_deposit;
	}
	public String getHos_discount() {
		return hos_discount;
	}
	public void setHos_discount(String hos_discount) {
		this.hos_discount = hos_discount;
	}
	public String getHos_desc() {
		return hos_desc;
	}
	public void setHos_desc(String hos_desc) {
		this.hos_desc = hos_desc;
	}
	public double getDistance() {
		return distance;
	}
	public void setDistance(double distance) {
		this.distance = distance;
	}

   

	/**
	 * Ascending by distance. For example, lhs 0.5 and rhs 2.0 gives -1, so lhs comes first. Equal
	 * distances or a NaN give 0, leaving their order to the sort's stability. getDist follows on
	 * the same closing line.
	 */
	@Override
	public int compare(Hospital lhs, Hospital rhs) {
		if(lhs.distance<rhs.distance){
			return -1;
		}
		else if(lhs.distance>rhs.distance){
			return 1;
		}
		
		else
            return 0;
	}public int getDist() {
		return dist;
	}
	public void setDist(int dist) {
		this.dist = dist;
	}
	/**
	 * Returns 0 whatever the argument, so natural-order sorting keeps hospitals in input order.
	 */
	@Override
	public int compareTo(Hospital another) {
		return 0;
	}
}
