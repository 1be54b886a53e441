/*
 * Callback contract that receives a successful server response as one raw string.
 */
package com.fenvarix.bellasante.interfaces;

public interface JsonObjectResponseListener { 
	public abstract void onJsonObjectResponseSuccess(String response);
}
