/*
 * Subclasses decide where each line passed to writeLine goes.
 */
package log;

/**
 * A sink that takes log output one line at a time.
 */
public abstract class LogWriter {
    public abstract void writeLine(String line);
}
