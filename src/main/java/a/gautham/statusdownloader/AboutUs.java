/*
 * Builds the about screen. One card opens a link taken from a string resource, and another card
 * starts an email to a configured address. A text view shows the installed app's version name with
 * its letters and hyphens removed.
 */
package a.gautham.statusdownloader;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.resources.ViewIds;
import app.resources.LayoutRes;
import app.resources.StringRes;

import androidx.appcompat.app.AppCompatActivity;

public class AboutUs extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, or they find no views.
        setContentView(LayoutRes.activity_about_us);
        // OnClick Methods for cardView Click
        CardView contact = findViewById(ViewIds.contact);
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent telegram = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(StringRes.telegram_link)));
                startActivity(telegram);
            }
        });

        CardView email = findViewById(ViewIds.email);
        email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                // ACTION_SENDTO with a mailto: URI is handled only by apps that accept mailto
                // links.
                emailIntent.setData(Uri.parse("mailto:" + getString(StringRes.mail_id)));
                startActivity(emailIntent);
            }
        });

        TextView version = findViewById(ViewIds.app_version);
        // If the package lookup fails, this empty default is what the text view shows.
        String name = "";

        try {
            PackageInfo pInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
            // For a version name such as 1.2.3-beta, the replacement below leaves 1.2.3, since
            // digits and dots are kept.
            name = pInfo.versionName;
            // Keep only the numeric part of the version name
            name = name.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version.setText(name);
    }
}
