/*
 * Holds four fixed key strings, each returned by its own getter, and nothing changes them after
 * construction.
 */
package com.tordeto;

public class keyinfo {
	private String kidkg = "YOUR_KG_APP_KEY";
	private String kidhz = "YOUR_HZ_APP_KEY";
	private String kidqs = "YOUR_QS_APP_ID";
	private String kidjf = "YOUR_JF_APP_KEY";
	
	public keyinfo(){
		
	}

	public String getkidkg() {
		return kidkg;
	}
	
	public String getkidhz() {
		return kidhz;
	}
	
	public String getkidqs() {
		return kidqs;
	}
	
	public String getkidjf() {
		return kidjf;
	}
}
