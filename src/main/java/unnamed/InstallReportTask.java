/*
 * Builds a JSON report holding the app name passed to execute, the package name and the device
 * model. On a background thread it hands the report to ApiClient.request under "install", and the
 * callbacks only log the response code.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import org.json.JSONObject;

/**
 * Reports the install to the app's server, off the main thread. Its argument is the app's name.
 */
public class InstallReportTask extends AsyncTask<String, Void, Void> {
    private final String packageName;

    public InstallReportTask(Context context) {
        packageName = context.getPackageName();
    }

    @Override
    protected Void doInBackground(String... appName) {
        try {
            JSONObject report = new JSONObject();
            // Needs at least one argument; calling execute with none throws here, and the catch
            // below only prints the trace.
            report.put("application_name", appName[0]);
            report.put("package", packageName);
            report.put("device", Build.MODEL);
            ApiClient.request(report.toString(), "install", true, new ApiClient.Callback() {
                @Override
                public void onSuccess(int responseCode, String responseBody) {
                    Log.d("InstallReportTask", "reported: " + responseCode);
                }

                @Override
                public void onFailure(int responseCode, String responseBody) {
                    Log.e("InstallReportTask", "report failed: " + responseCode + " " + responseBody);
                }
            });
        } catch (Exception e) {
            // Any failure while building or sending the report ends here, and the task still
            // returns null.
            e.printStackTrace();
        }
        return null;
    }
}
