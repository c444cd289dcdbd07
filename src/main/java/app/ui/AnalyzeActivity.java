/*
 * Runs one photo scan in the background. AnalyzeTask checks today's usage against a limit from
 * remote config, shrinks and Base64-encodes the photo, and posts it to a feature endpoint that
 * yields gender and ethnicity codes. It then posts those codes with the image to a merge endpoint
 * and decodes the image that comes back. On success it saves the raised count, puts the bitmap on
 * the shared application object and opens ResultActivity. Every failure returns a code that
 * onPostExecute turns into an error dialog. detectFeatures must run before fetchResultImage,
 * because the second sends the fields the first fills.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Base64;

import app.buy.ErrorDialog;
import app.buy.LoadingDialog;
import app.util.AppUtils;
import app.util.Prefs;

import com.gallavex.morpheus.R;
import com.gallavex.morpheus.activity.ResultActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class AnalyzeActivity extends BaseActivity {

    // Result codes: 1 success, 100/101 request failed, 102 analysis failed, 103 daily limit reached
    @SuppressLint("StaticFieldLeak")
    public class AnalyzeTask extends AsyncTask<Void, Void, Integer> {

        /**
         * Created in onPreExecute, which runs on the main thread; onPostExecute dismisses it on
         * failure paths only.
         */
        public LoadingDialog progressDialog;
        public Bitmap resultBitmap = null;
        public Bitmap photo;

        /**
         * Zero means not yet detected; detectFeatures only leaves these at zero when the response
         * has no "instance_1" object.
         */
        public int gender = 0;
        public int ethnicity = 0;
        /**
         * The key is the current day formatted in the default locale, so the counter resets when
         * the formatted day changes.
         */
        public String dateKey;
        /**
         * Read from preferences here but raised only in doInBackground and written back only on
         * success, so failed scans do not use up the day's quota.
         */
        public int usageCount;

        public AnalyzeTask(Bitmap bitmap) {
            final Date date = Calendar.getInstance().getTime();
            final SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            dateKey = dateFormat.format(date);
            SharedPreferences usage = Prefs.get();
            usageCount = usage.getInt(dateKey, 0);
            photo = bitmap;
        }

        @Override
        public void onPreExecute() {
            progressDialog = new LoadingDialog(AnalyzeActivity.this);
        }

        @Override
        public Integer doInBackground(Void... params) {
            // The count is raised before the check, so with a limit of 3 the fourth scan of the
            // day gets 3 + 1 = 4 > 3 and returns 103. When remoteConfig is null the limit is 0,
            // and every scan returns 103.
            usageCount++;
            final int remoteLimit = app.remoteConfig != null ? (int) app.remoteConfig.a("scan_limit") : 0;
            if (usageCount > remoteLimit) return 103;
            Bitmap photo = this.photo;

            int nh;
            int nw;
            int w = photo.getWidth();
            int h = photo.getHeight();
            // Wider photos are scaled to 900 pixels wide with the aspect ratio kept: 1800x1200
            // gives 1800 / 900 = 2.0, so 1200 / 2.0 = 600 rows. Math.max keeps very thin strips at
            // least 1 row high, for example 2000x1 gives 0.45, which becomes 1.
            int maxWidth = 900;
            if (w > maxWidth) {
                nw = maxWidth;
                nh = Math.max(1, (int) (h / (w / (float) maxWidth)));
                photo = Bitmap.createScaledBitmap(photo, nw, nh, false);
            }

            // The scaled copy is stored back on the task.
            this.photo = photo;

            final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();

            photo.compress(Bitmap.CompressFormat.PNG, 100, outputStream);

            final byte[] bitmapBytes = outputStream.toByteArray();

            // The prefix is added to the PNG bytes as they are; both endpoints receive this same
            // string.
            final String encodedImage = "data:image/jpeg;base64," + Base64.encodeToString(bitmapBytes, Base64.DEFAULT);

            try {
                detectFeatures(encodedImage);
                // Zero can only survive here when "instance_1" was missing. Parse or network
                // errors reach the catch, so both cases report 102.
                if (gender == 0 || ethnicity == 0) {
                    return 102;
                }
            } catch (Exception ex) {
                Timber.e("error %s", ex.toString());
                return 102;
            }

            try {
                // A null result is not an error here; onPostExecute handles it under status 1.
                resultBitmap = fetchResultImage(encodedImage);
            } catch (Exception ex) {
                Timber.e("error %s", ex.toString());
                return 101;
            }

            return 1;
        }

        @Override
        public void onPostExecute(Integer status) {
            // On a successful scan the dialog is left open, and the activity finishes right after
            // starting ResultActivity.
            if (status != 1 || resultBitmap == null) {
                progressDialog.dismiss();
            }
            switch (status) {
                case 1:
                    // fetchResultImage returns null for a non-200 statusCode or bytes that cannot
                    // be decoded, so the scan counts as failed and the usage count is not saved.
                    if (resultBitmap == null) {
                        new ErrorDialog(AnalyzeActivity.this, getString(R.string.error_later));
                        return;
                    }

                    final SharedPreferences usage = Prefs.get();
                    final SharedPreferences.Editor editor = usage.edit();
                    editor.putInt(dateKey, usageCount);
                    editor.apply();

                    // The bitmap is handed over through the shared application object rather than
                    // the intent.
                    app.resultBitmap = resultBitmap;
                    Intent intent = new Intent(AnalyzeActivity.this, ResultActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                case 103:
                    new ErrorDialog(AnalyzeActivity.this, getString(R.string.error_limit));
                    break;
                case 102:
                    new ErrorDialog(AnalyzeActivity.this, getString(R.string.error_analizing));
                    break;
                case 100:
                case 101:
                    new ErrorDialog(AnalyzeActivity.this, getString(R.string.error_some));
                    break;
            }
        }

        /**
         * Fills gender and ethnicity from the first face entry, "instance_1", of the feature
         * endpoint's reply. A missing entry returns early and leaves both at 0. A missing "gender"
         * or "race" field throws JSONException to the caller.
         */
        public final void detectFeatures(String image) throws IOException, JSONException {
            final JSONObject jsonRequest = new JSONObject();
            final JSONArray array = new JSONArray();
            array.put(image);
            jsonRequest.put("img", array);

            String apiUrl = "http://203.0.113.10:5000/analyze";
            // A remoteConfig value replaces the built-in endpoint whenever the config object
            // exists.
            if (app.remoteConfig != null) apiUrl = app.remoteConfig.b("featureAPI");
            final String response = AppUtils.postJson(apiUrl, jsonRequest);
            Timber.d("getAnalyzeImage %s", response);

            final JSONObject rootObject = new JSONObject(response);
            if (!rootObject.has("instance_1")) return;

            final JSONObject jsonResponse = rootObject.getJSONObject("instance_1");
            final String genderStr = jsonResponse.getString("gender");
            Timber.d("detectGender %s", genderStr);

            // Any label other than "Woman" becomes 1, the same code as "Man".
            int gender = 1;
            if (genderStr.equals("Woman")) {
                gender = 2;
            } else if (genderStr.equals("Man")) {
                gender = 1;
            }

            this.gender = gender;

            final JSONObject raceObject = jsonResponse.getJSONObject("race");

            final Iterator<String> keys = raceObject.keys();
            // Starting at 0 means keys with scores of 0 or less never win. The comparison is
            // strict, so on a tie the key read first stays. Non-numeric entries are skipped. For
            // {"white": 60, "black": 30} the result is "white", which maps to 6.
            double max = 0;
            String maxRace = "";
            while (keys.hasNext()) {
                final String key = keys.next();
                double value;
                try {
                    value = raceObject.getDouble(key);
                    if (value > max) {
                        max = value;
                        maxRace = key;
                    }
                } catch (JSONException ignored) {
                }
            }

            Timber.d("detectEthnicity %s %s", maxRace, max);

            // Labels not matched below, and the empty string left when no score beat 0, keep code
            // 1.
            int ethnicity = 1;

            if (maxRace.equals("black")) {
                ethnicity = 2;
            } else if (maxRace.equals("indian")) {
                ethnicity = 3;
            } else if (maxRace.equals("latino hispanic")) {
                ethnicity = 4;
            } else if (maxRace.equals("middle eastern")) {
                ethnicity = 5;
            } else if (maxRace.equals("white")) {
                ethnicity = 6;
            }

            this.ethnicity = ethnicity;

            Timber.d("gender %s  ethnicity %s", this.gender, this.ethnicity);
        }

        /**
         * Sends the detected codes, the fixed emotion value, the app's mergeType and the encoded
         * image. A "statusCode" of 200 yields a decoded bitmap and any other value yields null. A
         * missing "statusCode" throws JSONException, which doInBackground turns into 101.
         */
        public final Bitmap fetchResultImage(String image) throws IOException, JSONException {
            final JSONObject jsonRequest = new JSONObject();
            jsonRequest.put("gender", gender);
            jsonRequest.put("ethnicity", ethnicity);
            jsonRequest.put("emotion", 9);
            jsonRequest.put("merge_type", app.mergeType);
            jsonRequest.put("img", image);

            final String endpoint = app.remoteConfig != null ? app.remoteConfig.b("mergeAPI") : "https://merge-api.example/prod";

            final String result = AppUtils.postJson(endpoint, jsonRequest);

            Timber.e("result %s", result);

            final JSONObject resultObject = new JSONObject(result);
            final int statusCode = resultObject.getInt("statusCode");

            if (statusCode == 200) {
                String imageResult = resultObject.getString("body");
                // Everything up to and including the first comma is dropped to strip a data-URI
                // header. With no comma, indexOf gives -1, the index becomes 0 and the whole body
                // is decoded.
                int index = imageResult.indexOf(",") + 1;
                imageResult = imageResult.substring(index);

                final byte[] decodedBytes = Base64.decode(imageResult, Base64.DEFAULT);

                // decodeByteArray returns null for data it cannot decode, and onPostExecute then
                // shows the error_later dialog.
                return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
            }

            return null;
        }
    }
}
