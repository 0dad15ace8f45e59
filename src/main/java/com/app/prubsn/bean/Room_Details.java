/*
 * Holds one room row in public fields, with a getter and setter for each.
 */
package com.app.prubsn.bean;

/**
 * One room of a hospital with its type and cost; the cost is kept as text.
 */
public class Room_Details {
	public int room_id;
	public int hosp_id;
	public String hosp_name;
	public String room_type;
	/**
	 * Because the cost is a String, it must be parsed before any arithmetic. Sorted as text, "90"
	 * comes after "100", the reverse of numeric order.
	 */
	public String room_cost;
	public int getRoom_id() {
		return room_id;
	}
	public void setRoom_id(int room_id) {
		this.room_id = room_id;
	}
	public int getHosp_id() {
		return hosp_id;
	}
	public void setHosp_id(int hosp_id) {
		this.hosp_id = hosp_id;
	}
	public String getHosp_name() {
		return hosp_name;
	}
	public void setHosp_name(String hosp_name) {
		this.hosp_name = hosp_name;
	}
	public String getRoom_type() {
		return room_type;
	}
	public void setRoom_type(String room_type) {
		this.room_type = room_type;
	}
	public String getRoom_cost() {
		return room_cost;
	}
	public void setRoom_cost(String room_cost) {
		this.room_cost = room_cost;
	}
}
