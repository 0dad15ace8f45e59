/*
 * Data holder for a clinic record with ids, coordinates, address, contact, timing, opening-hours,
 * website and flag strings, plus a distance for ordering. Unlike Branch and Hospital, its fields
 * are package-private, so code outside this package reads and writes them only through the
 * accessors. compare sorts clinics by distance, and compareTo treats every pair as equal.
 */
package com.app.prubsn.bean;

import java.util.Comparator;

public class Clinic implements Comparator<Clinic>, Comparable<Clinic> {
	int clinic_id;
	int area_id;
	String clinic_name;
	double clinic_lat;
	double clinic_long;
	String clinic_address1;
	String clinic_address2;
	String clinic_address3;
	String clinic_phone1;
	String clinic_mobile;
	String clinic_faxno;
	String clinic_starttiming;
	String clinic_endtiming;
	String openning_hours;
	/**
	 * Float.MAX_VALUE widened to double is the default, so clinics with no distance set go last
	 * when sorted with compare.
	 */
	double distance = Float.MAX_VALUE;
	/**
	 * An int kept alongside distance; setDistance leaves it unchanged and no comparison reads it.
	 */
	int dist;
	String clinic_website;
	String clinic_preffered_flag;

	public int getClinic_id() {
		return clinic_id;
	}

	public void setClinic_id(int clinic_id) {
		this.clinic_id = clinic_id;
	}

	public int getArea_id() {
		return area_id;
	}

	public void setArea_id(int area_id) {
		this.area_id = area_id;
	}

	public String getClinic_name() {
		return clinic_name;
	}

	public void setClinic_name(String clinic_name) {
		this.clinic_name = clinic_name;
	}

	public double getClinic_lat() {
		return clinic_lat;
	}

	public void setClinic_lat(double clinic_lat) {
		this.clinic_lat = clinic_lat;
	}

	public double getClinic_long() {
		return clinic_long;
	}

	public void setClinic_long(double clinic_long) {
		this.clinic_long = clinic_long;
	}

	public String getClinic_address1() {
		return clinic_address1;
	}

	public void setClinic_address1(String clinic_address1) {
		this.clinic_address1 = clinic_address1;
	}

	public String getClinic_address2() {
		return clinic_address2;
	}

	public void setClinic_address2(String clinic_address2) {
		this.clinic_address2 = clinic_address2;
	}

	public String getClinic_address3() {
		return clinic_address3;
	}

	public void setClinic_address3(String clinic_address3) {
		this.clinic_address3 = clinic_address3;
	}

	public String getClinic_phone1() {
		return clinic_phone1;
	}

	public void setClinic_phone1(String clinic_phone1) {
		this.clinic_phone1 = clinic_phone1;
	}

	public String getClinic_mobile() {
		return clinic_mobile;
	}

	public void setClinic_mobile(String clinic_mobile) {
		this.clinic_mobile = clinic_mobile;
	}

	public String getClinic_faxno() {
		return clinic_faxno;
	}

	public void setClinic_faxno(String clinic_faxno) {
		this.clinic_faxno = clinic_faxno;
	}

	public String getClinic_starttiming() {
		return clinic_starttiming;
	}

	public void setClinic_starttiming(String clinic_starttiming) {
		this.clinic_starttiming = clinic_starttiming;
	}

	public String getClinic_endtiming() {
		return clinic_endtiming;
	}

	public void setClinic_endtiming(String clinic_endtiming) {
		this.clinic_endtiming = clinic_endtiming;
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

	public String getClinic_website() {
		return clinic_website;

	}

	public void setClinic_website(String clinic_website) {
		this.clinic_website = clinic_website;
	}

	public String getClinic_preffered_flag() {
		return clinic_preffered_flag;
	}

	public void setClinic_preffered_flag(String clinic_preffered_flag) {
		this.clinic_preffered_flag = clinic_preffered_flag;
	}

	public String getOpenning_hours() {
		return openning_hours;
	}

	public void setOpenning_hours(String openning_hours) {
		this.openning_hours = openning_hours;
	}

	/**
	 * Always 0, so sorting by natural order does not reorder clinics; use compare for distance
	 * order.
	 */
	@Override
	public int compareTo(Clinic another) {
		return 0;
	}

	/**
	 * Ascending by distance. For example, 5.0 against 0.3 returns 1, putting the 0.3 clinic first.
	 * Ties and NaN give 0, so a stable sort keeps the earlier clinic first.
	 */
	@Override
	public int compare(Clinic lhs, Clinic rhs) {
		if (lhs.distance < rhs.distance) {
			return -1;
		} else if (lhs.distance > rhs.distance) {
			return 1;
		}

		else
			return 0;
	}
}
