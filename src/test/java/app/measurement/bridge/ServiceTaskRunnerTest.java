/*
 * Checks that ServiceTaskRunner looks up the service's runtime when run is called, not when it is
 * built. The runtime is swapped afterwards for one whose worker records each task passed to q
 * before calling super.q.
 */
package app.measurement.bridge;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ServiceTaskRunnerTest {

    @Test
    public void runHandsTheTaskToTheComponentReadAtRunTime() {
        AppMeasurementDynamiteService service = new AppMeasurementDynamiteService();
        final List<String> ran = new ArrayList<>();
        ServiceTaskRunner runner = new ServiceTaskRunner(service, new MeasurementTask() {
            @Override
            public void run() {
                ran.add("task");
            }
        });
        final List<MeasurementTask> handed = new ArrayList<>();
        // The runtime is replaced after the runner was made: the runner must use the new one.
        service.a = new AppMeasurementDynamiteService.Runtime() {
            @Override
            public AppMeasurementDynamiteService.Worker s() {
                return new AppMeasurementDynamiteService.Worker() {
                    @Override
                    public void q(MeasurementTask task) {
                        handed.add(task);
                        super.q(task);
                    }
                };
            }
        };
        // The assertions below require exactly one handoff of runner.pendingTask to the recording
        // worker and exactly one entry in ran.
        runner.run();
        assertEquals(1, handed.size());
        assertEquals(runner.pendingTask, handed.get(0));
        assertEquals(1, ran.size());
    }
}
