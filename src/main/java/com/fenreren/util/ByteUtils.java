/*
 * Reads and writes unsigned little-endian integers of 1, 2, 4 and 8 bytes, from or to byte arrays
 * and streams. The lowest byte comes first, so bytes {0x34, 0x12} read as 0x1234. The array forms
 * throw ArrayIndexOutOfBoundsException when the bytes run past the end, and the stream reads throw
 * EOFException when the stream ends early.
 */
package com.fenreren.util;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ByteUtils {
	public static
	int readU1(byte[] b, int offset) {
		return b[offset] & 0xff;
	}
	
	public static
	int readU2(byte[] b, int offset) {
		return (b[offset] & 0xff) |
			((b[offset + 1] & 0xff) << 8);
	}
	
	public static
	int readU4(byte[] b, int offset) {
		// The result is an int, so a top byte of 0x80 or above comes out negative: bytes {0, 0, 0,
		// 0x80} give Integer.MIN_VALUE.
		return (b[offset] & 0xff)
			| ((b[offset + 1] & 0xff) << 8)
			| ((b[offset + 2] & 0xff) << 16)
			| ((b[offset + 3] & 0xff) << 24);
	}
	
	public static
	long readU8(byte[] b, int offset) {
		// The 0xffL mask widens each byte to long before shifting, because an int shift count of
		// 32 or more would wrap. All 64 bits are used, so values past Long.MAX_VALUE read as
		// negative.
		return (b[offset] & 0xffL)             | ((b[offset +  1] & 0xffL) << 8)
			|  ((b[offset +  2] & 0xffL) << 16) | ((b[offset +  3] & 0xffL) << 24)
			|  ((b[offset +  4] & 0xffL) << 32) | ((b[offset +  5] & 0xffL) << 40)
			|  ((b[offset +  6] & 0xffL) << 48) | ((b[offset +  7] & 0xffL) << 56);
	}
	
	public static
	byte[] read(byte[] b, int offset, int length) {
		byte[] bytes = new byte[length];
		System.arraycopy(b, offset, bytes, 0, length);
		return bytes;
	}
	
	public static
	int readU1(InputStream in) throws IOException {
		int a = in.read();
		if (a == -1) throw new EOFException();
		return a;
	}
	
	public static
	int readU2(InputStream in) throws IOException {
		int a, b;
		if ((a = in.read()) == -1) throw new EOFException();
		// read() returns -1 only at end of stream, so the checks with < 0 and == -1 act alike.
		if ((b = in.read()) < 0) throw new EOFException();
		return a | (b << 8);
	}
	
	public static
	int readU4(InputStream in) throws IOException {
		int a, b, c, d;
		if ((a = in.read()) == -1) throw new EOFException();
		if ((b = in.read()) < 0) throw new EOFException();
		if ((c = in.read()) < 0) throw new EOFException();
		if ((d = in.read()) < 0) throw new EOFException();
		return a | (b << 8) | (c << 16) | (d << 24);
	}
	
	public static
	long readU8(InputStream in) throws IOException {
		int a, b, c, d, e, f, g, h;
		if ((a = in.read()) == -1) throw new EOFException();
		if ((b = in.read()) < 0) throw new EOFException();
		if ((c = in.read()) < 0) throw new EOFException();
		if ((d = in.read()) < 0) throw new EOFException();
		if ((e = in.read()) < 0) throw new EOFException();
		if ((f = in.read()) < 0) throw new EOFException();
		if ((g = in.read()) < 0) throw new EOFException();
		if ((h = in.read()) < 0) throw new EOFException();
		// Byte a needs no cast because it stays in the low bits; the others are cast to long
		// before shifting, so shifts of 32 and above keep their bits.
		return a              | ((long) b << 8) | ((long) c << 16) | ((long) d << 24)
			|  ((long) e << 32) | ((long) f << 40) | ((long) g << 48) | ((long) h << 56);
	}
	
	public static
	void read(InputStream in, byte[] bytes, int start, int length) throws IOException {
		int r;
		int a = 0;
		// Loops because a single read may return fewer bytes than asked; it ends only when length
		// bytes have arrived or EOFException is thrown.
		while (a < length) {
			r = in.read(bytes, start + a, length - a);
			if (r == -1) throw new EOFException();
			a += r;
		}
	}
	
	public static
	void writeU1(OutputStream out, int a) throws IOException {
		// OutputStream.write keeps only the low 8 bits of a.
		out.write(a);
	}
	
	public static
	void writeU2(OutputStream out, int a) throws IOException {
		out.write(a & 0xff);
		out.write((a >>> 8) & 0xff);
	}
	
	public static
	void writeU1(byte[] bytes, int offset, int a) {
		bytes[offset] = (byte) a;
	}
	
	public static
	void writeU2(byte[] bytes, int offset, int a) {
		// Casting to byte keeps the low 8 bits, so a = 0x1234 stores 0x34 and then 0x12.
		bytes[offset++] = (byte) a;
		bytes[offset] = (byte) (a >>> 8);
	}
	
	public static
	void writeU4(byte[] bytes, int offset, int a) {
		bytes[offset++] = (byte) a;
		bytes[offset++] = (byte) (a >>> 8);
		bytes[offset++] = (byte) (a >>> 16);
		bytes[offset] = (byte) (a >>> 24);
	}
	
	public static
	void writeU8(byte[] bytes, int offset, long a) {
		bytes[offset++] = (byte) a;
		bytes[offset++] = (byte) (a >>> 8);
		bytes[offset++] = (byte) (a >>> 16);
		bytes[offset++] = (byte) (a >>> 24);
		bytes[offset++] = (byte) (a >>> 32);
		bytes[offset++] = (byte) (a >>> 40);
		bytes[offset++] = (byte) (a >>> 48);
		bytes[offset] = (byte) (a >>> 56);
	}
	
	public static
	void writeBytes(byte[] bytes, int offset, byte[] o) {
		System.arraycopy(o, 0, bytes, offset, o.length);
	}
}
