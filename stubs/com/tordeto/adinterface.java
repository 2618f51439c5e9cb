package com.tordeto;

import android.app.Activity;

/**
 * Stand-in for the ad network's glue, which is not rebuilt here: each call does nothing visible
 * and shows no ad.
 */
public class adinterface {

	public adinterface(){
		
	}

	public void setinterface_ts(Activity activity) {
	}

	public void setinterface_qsopen(Activity activity) {
	}
}
