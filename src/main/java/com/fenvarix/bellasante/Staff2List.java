/*
 * Shows a list of staff members loaded from the server, and either opens a detail screen for the
 * tapped member or hands that member's name back to the calling activity. onCreate reads the
 * intent extras, copies module_id into Globals.STAFF_ID_2, attaches the adapter to an empty list
 * and starts the getStaff2 task. The task sends one of three requests depending on fromStaff and
 * fromAccount, then parses the reply in onPostExecute into Staff2Obj entries. It replaces the
 * static staff2List and notifies the adapter, which reads that static list directly on every call.
 */
package com.fenvarix.bellasante;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenvarix.bellasante.constants.Globals;
import com.fenvarix.bellasante.customviews.CustomProgressDialog;
import com.fenvarix.bellasante.header.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Staff2List extends Activity{
	Context c;
	
	/**
	 * Static list that getCount and getView read on every call; onCreate resets it, and the task
	 * later swaps in a newly built list before notifying the adapter.
	 */
	public static List<Staff2Obj> staff2List;
	Staff2Adapter adapter;
	boolean fromStaff,fromAccount;
	String _SLC_ID;
	ListView staff2ListView;
	int module_id=0;
	
	/**
	 * Holds the most recently created instance, assigned in onCreate.
	 */
	static Activity staffactivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.staff2list);
		
		c=this;
		staffactivity=this;
		((Header) findViewById(R.id.header)).setActivityAndTitle(this, getIntent().getStringExtra("title"));
		
		// The launching intent must carry extras; when the key is absent getInt yields 0.
		module_id=getIntent().getExtras().getInt("module_id");
		// Copied into Globals so that StaffProduct's pick-up request can later use this module id.
		Globals.STAFF_ID_2 = module_id;
		
		_SLC_ID=getIntent().getStringExtra("slc_id");
		
		// fromStaff defaults to true and fromAccount to false, so an intent with neither flag
		// opens detail screens rather than returning a result.
		fromStaff=getIntent().getBooleanExtra("fromStaff", true);
		fromAccount=getIntent().getBooleanExtra("fromAccount", false);
		
		// Starts empty so getCount returns 0 until the task has parsed the reply.
		staff2List=new ArrayList<Staff2Obj>();
	    staff2ListView = (ListView) findViewById(R.id.listView1);
	    adapter = new Staff2Adapter(c);
	    staff2ListView.setAdapter(adapter);
		
		new getStaff2().execute();
		
	}
	
	class Staff2Adapter extends BaseAdapter{
		Context ctx;
		LayoutInflater li;
		
		public ImageView staffimage;
		public TextView name, designation, description;

		
		public Staff2Adapter(Context c){
			ctx=c;
		}

		@Override
		public int getCount() {
			return staff2List.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the Staff2Obj; callers must index staff2List to get
			// the item.
			return position;
		}

		@Override
		public long getItemId(int id) {
			return id;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call without reusing convertView, and the view fields
			// on the adapter are overwritten each time.
			li=(LayoutInflater)ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			View v=li.inflate(R.layout.stafflist_item, null);
			
			name=(TextView) v.findViewById(R.id.name);
			designation=(TextView) v.findViewById(R.id.designation);
			staffimage=(ImageView) v.findViewById(R.id.image);
			
			name.setText(staff2List.get(position).getName());
			designation.setText(staff2List.get(position).getDesignation());
			// Only a non-blank image value is handed to Picasso, which shows the loading icon and
			// scales the image to fit 200 by 200; a blank value leaves the layout's own image.
			if((staff2List.get(position).getImage().trim().length()>0))
			Picasso.get().load(staff2List.get(position).getImage())
			.placeholder(R.drawable.loading_icon)
			.resize(200, 200)
			.centerInside()
			.into(staffimage);
			
			
			v.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Either flag opens the detail screen; only when both are false does the tap
					// act as a chooser and return a result.
					if(fromStaff || fromAccount){
						Intent intent = new Intent(Staff2List.this, Staff2.class);
						  // putExtra needs Staff2Obj to be Serializable or Parcelable.
						  intent.putExtra("staff2Obj", staff2List.get(position));
						  startActivity(intent);
						
					}else{
						// picked from a chooser: hand the name back to the caller
						Intent in = new Intent();
						in.putExtra("name", staff2List.get(position).getName());
						setResult(RESULT_OK,in);
						finish();
					}
					
				}
			});
			
			return v;
		}
		
	}
	
	private class getStaff2 extends AsyncTask<Void, Integer, String>{
		ProgressDialog pd;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			pd=new CustomProgressDialog(Staff2List.this);
			// Not cancelable, so it stays up until onPostExecute cancels it.
			pd.setCancelable(false);
			pd.setMessage("Loading..");
			pd.show();

		}
		
		@Override
		protected String doInBackground(Void... params) {
			
			String s= null;
			// For example, with module_id 7 the staff request appends "7/sort/asc/1" to
			// STAFF2_URL_DYN, while the chooser branch appends just "7".
			if(fromStaff){
				s = ServerMethod.getSourceCode(Globals.STAFF2_URL_DYN+module_id+"/sort/asc/1");
			} else if(fromAccount){
				s = ServerMethod.getClientServiceProvider(Globals.INTEGRATION_MYSTYLISTS, _SLC_ID,"");
			}else{
				s = ServerMethod.getSourceCode(Globals.STAFF2_URL_DYN+module_id);
			}
			
			return s;
		}
		
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// Dismissed before parsing so that the dialog closes whether parsing succeeds or
			// throws.
			pd.cancel();			
			try {
			
			final JSONArray staffs;
			
			// The reply shape is chosen by whether slc_id is non-empty: then an object holding a
			// "stylists" array is expected, otherwise a bare array.
			if(_SLC_ID!=null && _SLC_ID.length()!=0){
				JSONObject res=new JSONObject(result);
				staffs=res.getJSONArray("stylists");
			}
			else{
				staffs=new JSONArray(result);
			}
			
			
				// An empty array shows an alert, and cancelling it finishes this activity.
				if(staffs.length()==0 || staffs==null){
					Globals.showAlertAndGoBack(Staff2List.this, "Staff", "No Staff found.")
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						
						@Override
						public void onCancel(DialogInterface dialog) {
							finish();
							
						}
					});
				} else{
					staff2List=new ArrayList<Staff2Obj>();
					for (int i = 0; i < staffs.length(); i++) {

						 // getString and getJSONArray throw when a key is missing, so a member
						 // lacking any field is skipped while the rest still load.
						 try {
								JSONObject staff = staffs.getJSONObject(i);
								
								String staff_id=staff.getString("staff_id");
								String name=staff.getString("name");
								String designation=staff.getString("designation");
								String image=staff.getString("image");
								String description=staff.getString("description");
								String product1_name=staff.getString("product1_name");
								String product1=staff.getString("product1");
								String product2_name=staff.getString("product2_name");
								String product2=staff.getString("product2");
								String product3_name=staff.getString("product3_name");
								String product3=staff.getString("product3");
								String product4_name=staff.getString("product4_name");
								String product4=staff.getString("product4");
								String staff_order=staff.getString("staff_order");
								String email=staff.getString("email");
								String password=staff.getString("password");
								String phone=staff.getString("phone");
								String status=staff.getString("status");
								String gallery_url=staff.getString("gallery_url");
								String url=staff.getString("url");
								String hours=staff.getString("hours");
								JSONArray service=staff.getJSONArray("service");
								String show_staff_request_appt=staff.getString("show_staff_request_appt");
								String request_appt_type=staff.getString("request_appt_type");
								
								// join the service ids into a comma separated list
								String str="";
							
								// Joins the service ids, for example ["3","5","9"] becomes
								// "3,5,9"; an empty array leaves "".
								for(int j=0;j<service.length();j++){
									if(j==0)
										str=service.getString(j);
									else
										str+=","+service.getString(j);
								}
								
								Staff2Obj staff2Obj=new Staff2Obj();
								staff2Obj.setStaff_id(staff_id);
								staff2Obj.setName(name);
								staff2Obj.setDesignation(designation);
								staff2Obj.setImage(image);
								staff2Obj.setDescription(description);
								staff2Obj.setProduct1_name(product1_name);
								staff2Obj.setProduct1(product1);
								staff2Obj.setProduct2_name(product2_name);
								staff2Obj.setProduct2(product2);
								staff2Obj.setProduct3_name(product3_name);
								staff2Obj.setProduct3(product3);
								staff2Obj.setProduct4_name(product4_name);
								staff2Obj.setProduct4(product4);
								staff2Obj.setStaff_order(staff_order);
								staff2Obj.setEmail(email);
								staff2Obj.setPassword(password);
								staff2Obj.setPhone(phone);
								staff2Obj.setStatus(status);
								staff2Obj.setGallery_url(gallery_url);
								staff2Obj.setUrl(url);
								staff2Obj.setHours(hours);
								
								staff2Obj.setStaff_services(str);
								staff2Obj. show_staff_request_appt = show_staff_request_appt;
								staff2Obj.requestApptType = request_appt_type;
								
								staff2List.add(staff2Obj);
								
							} catch (JSONException e1) {
								e1.printStackTrace();
							}
					    }
					Log.d("VRV", "getTitle()          "+getTitle());
					// When every member fails to parse, the list stays empty and no alert is
					// shown.
					if(staff2List.size()>0){
					runOnUiThread(new Runnable() {
						
						@Override
						public void run() {
							adapter.notifyDataSetChanged();
							
						}
					});}
					
				}
			
			
			} catch (Exception e1) {
				e1.printStackTrace();
				
				
				Log.d("VRV", "getTitle()   in catch       "+getTitle());
				
				// Any failure, such as a null or non-JSON reply, lands here, and the message
				// depends on the title extra.
				if(getIntent().getStringExtra("title").equals("My Service Providers"))
					Globals.showAlertAndGoBack(Staff2List.this, "", "No Service Providers");
				else Globals.showAlertAndGoBack(Staff2List.this, "", "No Staff");
			}
			

		}
		
	}
	

}
