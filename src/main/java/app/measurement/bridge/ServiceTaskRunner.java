/*
 * Holds a service and a task from construction so that a later run, on whichever thread calls it,
 * hands the task to the service's a.s().q call.
 */
package app.measurement.bridge;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

/**
 * Runnable that passes the given task to the service's measurement component.
 */
public final class ServiceTaskRunner implements Runnable {
    
    public final AppMeasurementDynamiteService service;
    public final MeasurementTask pendingTask;

    public ServiceTaskRunner(AppMeasurementDynamiteService service, MeasurementTask task) {
        this.service = service;
        this.pendingTask = task;
    }

    @Override
    public final void run() {
        // The chain is resolved here at run time, not in the constructor.
        this.service.a.s().q(this.pendingTask);
    }
}
