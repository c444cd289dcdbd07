/*
 * Takes no arguments and returns nothing; ServiceTaskRunner is constructed with one.
 */
package app.measurement.bridge;

/**
 * A unit of work for the measurement service's component.
 */
public interface MeasurementTask {
    void run();
}
