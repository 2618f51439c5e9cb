/*
 * Holds a run count, one general run date and twelve per-slot run-date strings, each returned by
 * its own getter. There are no setters, so every instance returns the same initial values. All
 * values are strings, so callers must parse the count and the dates themselves.
 */
package com.tordeto;

public class dainfo {
	private String runcount = "1" ;//运行次数
	private String rundate = "2015-10-27 19:00:00" ;//预置一个时间
	// per-slot run dates, all defaulting to 1900-01-01
	private String rundatekgts = "1900-01-01 00:00:00" ;
	private String rundatehzcp = "1900-01-01 00:00:00" ;
	private String rundatehzkj = "1900-01-01 00:00:00" ;
	private String rundatehzbl = "1900-01-01 00:00:00" ;
	private String rundateqscp = "1900-01-01 00:00:00" ;
	private String rundateqsexit = "1900-01-01 00:00:00" ;
	private String rundatejfts = "1900-01-01 00:00:00" ;
	private String rundatejfcp = "1900-01-01 00:00:00" ;
	private String rundatedjcp = "1900-01-01 00:00:00" ;
	private String rundatefwcp = "1900-01-01 00:00:00" ;
	private String rundatehztt = "1900-01-01 00:00:00" ;
	private String rundatejzzh = "1900-01-01 00:00:00" ;
	
	/**
	 * The constructor sets nothing, so every field keeps its declared initial value.
	 */
	public dainfo(){
		
	}

	public String getrundate() {
		return rundate;
	}
	public String getrundatekgts() {
		return rundatekgts;
	}
	public String getrundatehzcp() {
		return rundatehzcp;
	}
	public String getrundatehzkj() {
		return rundatehzkj;
	}
	public String getrundatehzbl() {
		return rundatehzbl;
	}
	public String getrundateqscp() {
		return rundateqscp;
	}
	public String getrundateqsexit() {
		return rundateqsexit;
	}
	public String getrundatejfts() {
		return rundatejfts;
	}
	public String getrundatejfcp() {
		return rundatejfcp;
	}
	public String getrundatedjcp() {
		return rundatedjcp;
	}
	public String getrundatefwcp() {
		return rundatefwcp;
	}
	public String getruncount() {
		return runcount;
	}
	public String getrundatehztt() {
		return rundatehztt;
	}
	public String getrundatejzzh() {
		return rundatejzzh;
	}
}
