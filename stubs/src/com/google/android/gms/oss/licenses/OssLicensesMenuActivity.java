/*
 * Stand-in for com.google.android.gms.oss.licenses.OssLicensesMenuActivity (play-services-oss-licenses,
 * which Maven Central does not serve): a screen with the given title listing each third-party library
 * and its licence, read as the SDK reads them from the raw resources third_party_license_metadata
 * ("start:length name" per line) and third_party_licenses (the texts); with no such resources the list
 * is empty.
 */
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class OssLicensesMenuActivity extends AppCompatActivity {
    private static String activityTitle;

    public static void setActivityTitle(String title) {
        activityTitle = title;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (activityTitle != null) setTitle(activityTitle);
        // The SDK's screen lists only the library names and opens each licence on its own screen
        // when one is tapped. This stub instead prints every name followed by its full licence
        // text in a single scrolling text view.
        TextView text = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setText(readLicences());
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }

    private String readLicences() {
        int metadataId = getResources().getIdentifier("third_party_license_metadata", "raw", getPackageName());
        int licencesId = getResources().getIdentifier("third_party_licenses", "raw", getPackageName());
        if (metadataId == 0 || licencesId == 0) return "";
        StringBuilder out = new StringBuilder();
        try (InputStream in = getResources().openRawResource(licencesId);
             BufferedReader metadata = new BufferedReader(new InputStreamReader(
                     getResources().openRawResource(metadataId), StandardCharsets.UTF_8))) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            byte[] texts = bytes.toByteArray();
            for (String line; (line = metadata.readLine()) != null; ) {
                int space = line.indexOf(' ');
                int colon = line.indexOf(':');
                if (space < 0 || colon < 0 || colon > space) continue;
                int start = Integer.parseInt(line.substring(0, colon));
                int length = Integer.parseInt(line.substring(colon + 1, space));
                out.append(line.substring(space + 1)).append("\n\n")
                        .append(new String(texts, start, length, StandardCharsets.UTF_8)).append("\n\n");
            }
        } catch (IOException | RuntimeException e) {
            return out.toString();
        }
        return out.toString();
    }
}
