/*
 * Wraps a java.io.InputStream so Logo code can call its methods under upper-case names, converting
 * numeric arguments through LogoRuntime and byte-array arguments through Unwrap. Every IOException
 * is printed and swallowed, and the methods that return a number then give -1.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;
import java.io.InputStream;

public class INPUTSTREAM implements Wrapper {

	InputStream inputstream;
	
	public INPUTSTREAM(InputStream inputstream) {
		this.inputstream = inputstream;
	}

	public Object getWrappedObject() {
		return inputstream;
	}

	public int AVAILABLE() {
		try {
			return inputstream.available();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public void CLOSE() {
		try {
			inputstream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean EQUALS(Object other) {
		return inputstream.equals(Unwrap.getWrapped(other));
	}

	public int HASHCODE() {
		return inputstream.hashCode();
	}

	public void MARK(Object readLimit) {
		inputstream.mark(LogoRuntime.toInt(readLimit));
	}

	public boolean MARKSUPPORTED() {
		return inputstream.markSupported();
	}

	/**
	 * As with InputStream.read, -1 means end of stream, but a swallowed IOException also yields
	 * -1, so a caller cannot tell the two apart.
	 */
	public int READ() {
		try {
			return inputstream.read();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return -1;
	}
	
	public int READ(Object buffer) {
		try {
			return inputstream.read(Unwrap.getByteArray(buffer));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public int READ(Object buffer, Object offset, Object length) {
		try {
			return inputstream.read(Unwrap.getByteArray(buffer), 
			                        LogoRuntime.toInt(offset), 
			                        LogoRuntime.toInt(length));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return -1;
	}

	/**
	 * If MARK was never called or MARKSUPPORTED is false, InputStream.reset may throw IOException,
	 * and that exception is only printed here.
	 */
	public void RESET() {
		try {
			inputstream.reset();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public long SKIP(Object count) {
		try {
			return inputstream.skip(LogoRuntime.toLong(count));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public String toString() {
		return inputstream.toString();
	}

}
