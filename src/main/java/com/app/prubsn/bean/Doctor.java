package com.app.prubsn.bean;

/**
 * One doctor row; the day surgery flag is kept as the text stored ("Y" or "N").
 */
public class Doctor {
	public int doctor_id;
	public String doctor_name;
	public String doctor_spec;
	public String day_surgery_spec;
	public int getDoctor_id() {
		return doctor_id;
	}
	public void setDoctor_id(int doctor_id) {
		this.doctor_id = doctor_id;
	}
	public String getDoctor_name() {
		return doctor_name;
	}
	public void setDoctor_name(String doctor_name) {
		this.doctor_name = doctor_name;
	}
	public String getDoctor_spec() {
		return doctor_spec;
	}
	public void setDoctor_spec(String doctor_spec) {
		this.doctor_spec = doctor_spec;
	}
	public String getDoctor_Day_Surgery_Spec() {
		return day_surgery_spec;
	}
	public void setDoctor_Day_Surgery_Spec(String day_surgery_spec) {
		this.day_surgery_spec = day_surgery_spec;
	}
}
