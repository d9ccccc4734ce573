package app.logging;

import java.io.PrintStream;
import java.io.PrintWriter;

import log.LogWriter;

/**
 * Forwards each line to a PrintStream / PrintWriter.
 */
public final class StreamLogger extends LogWriter {

    public final int kind;

    /**
     * Writes log entries to the given stream: a PrintStream for mode 0,
     * a PrintWriter for any other mode.
     */

    public StreamLogger(Object target, int mode) {
        // mode is stored without any check.
        this.kind  = mode;
        this.target = target;
    }

    public final Object target;

    @Override
    public final void writeLine(String line) {
        // kind decides the cast. 0 treats target as a PrintStream and any other value as a
        // PrintWriter, so a mismatched target throws ClassCastException on the first line.
        switch (kind) {
            case 0:
                ((PrintStream) target).println(line);
                break;
            default:
                ((PrintWriter) target).println(line);
                break;

        }
    }
}
