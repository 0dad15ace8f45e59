/*
 * Data holder for a branch record with ids, coordinates, address, contact, timing, website and
 * flag strings, plus a distance used for ordering. The class acts as its own Comparator and
 * Comparable. compare orders two branches by the distance field, while compareTo returns 0 for
 * every pair. So a nearest-first order comes only from sorting with a Branch instance passed as
 * the Comparator, after each distance has been set.
 */
package com.app.prubsn.bean;

import java.util.Comparator;

public class Branch implements Comparator<Branch>, Comparable<Branch> {
	public int branch_id;
    public int area_id;
    public String branch_name;
    public double branch_lat;
    public double branch_long;
    public String branch_address1;
    public String branch_address2;
    public String branch_address3;
    public String branch_phone1;
    public String branch_mobile;
    public String branch_faxno;
    public String branch_starttiming;
    public String branch_endtiming;
    public String branch_operationhours;
    /**
     * Starts at Float.MAX_VALUE (about 3.4e38) widened to double, so under compare a branch whose
     * distance was never set sorts after every branch with a real distance.
     */
    public double distance = Float.MAX_VALUE;
    /**
     * A separate int; neither compare nor compareTo reads it, and setDistance does not change it,
     * so the two values are kept in step only by whoever sets them.
     */
    public int dist;
    public String branch_website;
	public String branch_pref_flag;

    public int getBranch_id() {
		return branch_id;
	}
	public void setBranch_id(int branch_id) {
		this.branch_id = branch_id;
	}
	public int getArea_id() {
		return area_id;
	}
	public void setArea_id(int area_id) {
		this.area_id = area_id;
	}
	public String getBranch_name() {
		return branch_name;
	}
	public void setBranch_name(String branch_name) {
		this.branch_name = branch_name;
	}
	public double getBranch_lat() {
		return branch_lat;
	}
	public void setBranch_lat(double branch_lat) {
		this.branch_lat = branch_lat;
	}
	public double getBranch_long() {
		return branch_long;
	}
	public void setBranch_long(double branch_long) {
		this.branch_long = branch_long;
	}
	public String getBranch_address1() {
		return branch_address1;
	}
	public void setBranch_address1(String branch_address1) {
		this.branch_address1 = branch_address1;
	}
	public String getBranch_address2() {
		return branch_address2;
	}
	public void setBranch_address2(String branch_address2) {
		this.branch_address2 = branch_address2;
	}
	public String getBranch_address3() {
		return branch_address3;
	}
	public void setBranch_address3(String branch_address3) {
		this.branch_address3 = branch_address3;
	}
	public String getBranch_phone1() {
		return branch_phone1;
	}
	public void setBranch_phone1(String branch_phone1) {
		this.branch_phone1 = branch_phone1;
	}
	public String getBranch_mobile() {
		return branch_mobile;
	}
	public void setBranch_mobile(String branch_mobile) {
		this.branch_mobile = branch_mobile;
	}
	public String getBranch_faxno() {
		return branch_faxno;
	}
	public void setBranch_faxno(String branch_faxno) {
		this.branch_faxno = branch_faxno;
	}
	public String getBranch_starttiming() {
		return branch_starttiming;
	}
	public void setBranch_starttiming(String branch_starttiming) {
		this.branch_starttiming = branch_starttiming;
	}
	public String getBranch_endtiming() {
		return branch_endtiming;
	}
	public void setBranch_endtiming(String branch_endtiming) {
		this.branch_endtiming = branch_endtiming;
	}
	public String getBranch_operationhours() {
		return branch_operationhours;
	}
	public void setBranch_operationhours(String branch_operationhours) {
		this.branch_operationhours = branch_operationhours;
	}
	
	public int getDist() {
		return dist;
	}
	public void setDist(int dist) {
		this.dist = dist;
	}
	public double getDistance() {
		return distance;
	}
	public void setDistance(double distance) {
		this.distance = distance;
	}
	public String getBranch_website() {
		return branch_website;
	}
	public void setBranch_website(String branch_website) {
		this.branch_website = branch_website;
	}
	
	public String getBranch_pref_flag() {
		return branch_pref_flag;
	}
	public void setBranch_pref_flag(String branch_pref_flag) {
		this.branch_pref_flag = branch_pref_flag;
	}
	/**
	 * Returns 0 for any argument, so a natural-order sort leaves branches in their input order and
	 * distance plays no part.
	 */
	@Override
	public int compareTo(Branch another) {
		return 0;
	}

	/**
	 * Ascending by distance. For example, lhs 1.2 and rhs 0.8 gives 1, so rhs sorts first. Equal
	 * values, or NaN on either side, fall through to 0, and a stable sort such as Collections.sort
	 * then keeps their input order.
	 */
	@Override
	public int compare(Branch lhs, Branch rhs) {
		if(lhs.distance<rhs.distance){
			return -1;
		}
		else if(lhs.distance>rhs.distance){
			return 1;
		}
		
		else
            return 0;
	}
}
