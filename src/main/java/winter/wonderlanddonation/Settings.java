/*
 * Shows the preference screen from R.xml.appsettings, storing values in the shared preferences
 * file named "appsettings".
 */
package winter.wonderlanddonation;

import android.os.Bundle;
import android.preference.PreferenceActivity;

public class Settings extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getPreferenceManager().setSharedPreferencesName("appsettings");
		addPreferencesFromResource(R.xml.appsettings);  
	}
}
