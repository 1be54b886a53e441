/*
 * Shows the salon's location on a Google map and hands off to a navigation app. When the map
 * fragment reports ready, a marker titled Globals.SALON_NAME is placed at SpaHome.lat and
 * SpaHome.lon, and the camera zooms to level 17. Only inside that callback is the navigation
 * button wired, so taps before the map is ready do nothing. directions() builds a URI from the
 * same two coordinate strings and starts an ACTION_VIEW intent.
 */
package com.fenvarix.bellasante;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.fenvarix.bellasante.constants.Globals;
import com.fenvarix.bellasante.header.Header;

@SuppressLint("NewApi")
public class DirectionsHome extends AppCompatActivity {
	Context context;
	Button mNavigation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.map_home);

		context = this;

		Header header = (Header) findViewById(R.id.header);
		header.setActivityAndTitle(this, "DIRECTIONS");

		SupportMapFragment mapFragment = (SupportMapFragment)getSupportFragmentManager()
				.findFragmentById(R.id.map);
		mapFragment.getMapAsync(new OnMapReadyCallback() {
			@Override
			public void onMapReady(final GoogleMap googleMap) {
				mNavigation = (Button) findViewById(R.id.navigation);

				try {
					// The coordinates are strings parsed here. A null or non-numeric value throws,
					// the catch below swallows it, and the map shows no marker while the button is
					// still wired.
					Marker m1 = googleMap.addMarker(new MarkerOptions().position(new LatLng(Double.parseDouble(SpaHome.lat), Double.parseDouble(SpaHome.lon)))
							.title(Globals.SALON_NAME 	));
					m1.showInfoWindow();

					googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
							new LatLng(Double.parseDouble(SpaHome.lat), Double.parseDouble(SpaHome.lon)), 17));

				} catch (Exception e) {
					e.printStackTrace();
				}

				mNavigation.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						directions();
					}
				});
			}

		});
	}
	void directions() {
		// Example: lat "1.5" and lon "2.5" give "1.5,2.5".
		String latlon = SpaHome.lat + "," + SpaHome.lon;

		String uri = "";

		// Amazon devices get a web maps link. Others get the google.navigation scheme, e.g.
		// "google.navigation:q=1.5,2.5".
		if (isKindleFire())
			uri = "http://maps.google.com/?q=" + latlon;
		else
			uri = "google.navigation:q=" + latlon;

		try {
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
			startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
			Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.co.in/maps/preview"));
			startActivity(i);
		}
	}
	public static boolean isKindleFire() {
		// An exact, case-sensitive match on the build's manufacturer string.
		return Build.MANUFACTURER.equals("Amazon");
	}

}
