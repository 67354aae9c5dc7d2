/*
 * Initializes the AdMob and Facebook ads through Appdata when the activity is created, then makes
 * one button the whole screen, and tapping it asks Appdata to show a loaded ad.
 */
package com.ralvovo.androidgallery.primegallery;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;

import com.ralvovo.androidgallery.primegallery.eclass.Appdata;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Appdata.initAdMob(this);
        Appdata.initFacebook(this);
        Button showAd = new Button(this);
        showAd.setText(R.string.show_ad);
        showAd.setOnClickListener(v -> Appdata.ShowLoadedAd(this));
        setContentView(showAd);
    }
}
