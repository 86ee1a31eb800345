package com.melravex.nazhe.entity;

import java.io.Serializable;

/**
 * Serializable holder for a gear count, a start and end height pair and a seat description.
 * toString returns only the description, so anything that prints the object shows just that text,
 * or null if it is unset.
 */
public class GearBean implements Serializable{
	private static final long serialVersionUID = 1L;
    private static final String HEIGHT_STRING = " cm";
	private int gears;
	private int stHeight;
	private int endHeight;
	private String seatDesc;
	
	public String getSeatDesc() {
		return seatDesc;
	}
	public void setSeatDesc(String seatDesc) {
		this.seatDesc = seatDesc;
	}
	public int getGears() {
		return gears;
	}
	public void setGears(int gears) {
		this.gears = gears;
	}
	public int getStHeight() {
		return stHeight;
	}
	public void setStHeight(int stHeight) {
		this.stHeight = stHeight;
	}
	public int getEndHeight() {
		return endHeight;
	}
	public void setEndHeight(int endHeight) {
		this.endHeight = endHeight;
	}
	
	@Override
	public String toString() {
        return seatDesc;
	}
	
}
