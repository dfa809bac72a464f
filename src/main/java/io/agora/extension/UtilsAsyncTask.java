/*
 * Copies extension resources on a background thread through ExtensionManager.copyResource and
 * tells the listener before the copy starts and after it ends; AsyncTask delivers both callbacks
 * on the UI thread.
 */
package io.agora.extension;

import android.content.Context;
import android.os.AsyncTask;

public class UtilsAsyncTask extends AsyncTask {
    private Context context;
    private OnUtilsAsyncTaskEvents events;

    public UtilsAsyncTask(Context context,OnUtilsAsyncTaskEvents events) {
        this.context = context;
        this.events=events;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        ExtensionManager.copyResource(context);
        // The result is always null, so the listener's onPostExecute is the only sign that the
        // copy has finished.
        return null;
    }

    @Override
    public void onPostExecute(Object o) {
        super.onPostExecute(o);
        // 此方法运行在UI线程
        events.onPostExecute();
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        events.onPreExecute();
    }

    public interface OnUtilsAsyncTaskEvents{
        void onPreExecute();
        void onPostExecute();
    }

}
