/*
 * Checks get and toString on a matrix three cells wide and two rows high. The expected text gives
 * two characters per cell, with the 5 printed as blanks.
 */
package app.matrix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteMatrixTest {

    @Test
    public void toStringPrintsSetAndBooleanCellsRowByRow() {
        ByteMatrix matrix = new ByteMatrix(3, 2);
        matrix.setBoolean(0, 0, true);
        matrix.set(1, 0, 5);
        matrix.set(2, 1, 1);
        assertEquals(5, matrix.get(1, 0));
        assertEquals(" 1   0\n 0 0 1\n", matrix.toString());
    }
}
