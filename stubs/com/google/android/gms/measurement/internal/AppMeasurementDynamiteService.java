/* Stand-in for the measurement service: field a is its runtime, whose s() gives the component that runs tasks. */
package com.google.android.gms.measurement.internal;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.measurement.bridge.MeasurementTask;

public class AppMeasurementDynamiteService extends Service {

    public Runtime a = new Runtime();

    public static class Runtime {
        public final Worker worker = new Worker();

        public Worker s() {
            return worker;
        }
    }

    public static class Worker {
        /**
         * Runs the task at once on the caller's thread in this stub, whereas the measurement
         * runtime queues its tasks for its own worker thread.
         */
        public void q(MeasurementTask task) {
            task.run();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
