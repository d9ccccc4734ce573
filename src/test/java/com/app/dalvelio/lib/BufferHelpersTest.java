/*
 * Pins the behaviour of helper functions that work on okio buffers and byte strings, and of a line
 * logger, using plain JUnit with no Android runtime. It covers line reading with either line
 * ending, prefix matching against an Options set and its truncation result, and hex digit values.
 * It also covers finding which segment of a snapshot holds a given byte, and writing a line to a
 * byte stream or a character stream.
 */
package com.app.dalvelio.lib;

import static org.junit.Assert.assertEquals;

import app.buffer.BufferKt;
import app.buffer.HexKt;
import app.logging.StreamLogger;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import okio.Buffer;
import okio.ByteString;
import okio.Options;
import okio.SegmentedByteString;
import org.junit.Test;

public class BufferHelpersTest {

    @Test
    public void readUtf8LineDropsTheLineEnd() throws Exception {
        Buffer crlf = new Buffer().writeUtf8("ab\r\nc");
        // The caller passes the newline's index; the line comes back without \r\n and the buffer
        // is consumed past the newline, leaving c.
        assertEquals("ab", BufferKt.readUtf8Line(crlf, crlf.indexOf((byte) '\n')));
        assertEquals("c", crlf.readUtf8());
        Buffer lf = new Buffer().writeUtf8("ab\nc");
        assertEquals("ab", BufferKt.readUtf8Line(lf, lf.indexOf((byte) '\n')));
        assertEquals("c", lf.readUtf8());
    }

    @Test
    public void selectMatchesOptions() {
        Options options = Options.of(ByteString.encodeUtf8("GET"), ByteString.encodeUtf8("POST"), ByteString.encodeUtf8("PUT"));
        // The result is the index of the matching option; POST matches even with more bytes after
        // it.
        assertEquals(1, BufferKt.select(new Buffer().writeUtf8("POST /x"), options, false));
        assertEquals(2, BufferKt.select(new Buffer().writeUtf8("PUT"), options, false));
        // -1 means no option can match.
        assertEquals(-1, BufferKt.select(new Buffer().writeUtf8("HEAD"), options, false));
        // -2, only with the flag true, means the input ends before an option could finish, as PO
        // toward POST; an empty buffer gives the same.
        assertEquals(-2, BufferKt.select(new Buffer().writeUtf8("PO"), options, true));
        assertEquals(-2, BufferKt.select(new Buffer(), options, true));
    }

    @Test
    public void hexDigitsAndSegmentIndex() {
        // Digit values are case-insensitive: b and B are both 11.
        assertEquals(11, HexKt.hexDigitValue('b'));
        assertEquals(11, HexKt.hexDigitValue('B'));
        assertEquals(9, HexKt.hexDigitValue('9'));
        assertEquals('f', HexKt.HEX_DIGITS_CHARS[15]);
        // Two 8192-byte writes, then four bytes; with okio's 8192-byte segments the snapshot has
        // three segments starting at 0, 8192 and 16384.
        Buffer buffer = new Buffer().write(new byte[8192]).write(new byte[8192]).writeUtf8("tail");
        SegmentedByteString snapshot = (SegmentedByteString) buffer.snapshot();
        // 8191 is the last byte of segment 0, 8192 the first of segment 1, and 16385 falls inside
        // the tail segment 2.
        assertEquals(0, HexKt.segmentIndexFor(snapshot, 8191));
        assertEquals(1, HexKt.segmentIndexFor(snapshot, 8192));
        assertEquals(2, HexKt.segmentIndexFor(snapshot, 16385));
    }

    @Test(expected = IllegalArgumentException.class)
    public void hexDigitRejectsOtherCharacters() {
        // Any character outside 0-9, a-f and A-F throws IllegalArgumentException.
        HexKt.hexDigitValue('g');
    }

    @Test
    public void streamLoggerWritesLines() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The second argument is 0 with the PrintStream and 1 with the PrintWriter, as used here;
        // both streams autoflush, so the output is readable at once.
        new StreamLogger(new PrintStream(bytes, true), 0).writeLine("one");
        StringWriter chars = new StringWriter();
        new StreamLogger(new PrintWriter(chars, true), 1).writeLine("two");
        // Either kind of stream ends the line with the platform's line separator.
        assertEquals("one" + System.lineSeparator(), bytes.toString());
        assertEquals("two" + System.lineSeparator(), chars.toString());
    }
}
