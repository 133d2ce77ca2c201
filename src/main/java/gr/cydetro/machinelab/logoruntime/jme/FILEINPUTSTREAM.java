package gr.cydetro.machinelab.logoruntime.jme;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Wraps a FileInputStream. Every IOException is printed and replaced by a fallback return value,
 * so callers never receive a checked exception.
 */
public class FILEINPUTSTREAM implements Wrapper {

	FileInputStream fileinputstream;

	public FILEINPUTSTREAM(FileInputStream fileinputstream) {
		this.fileinputstream = fileinputstream;
	}

	public Object getWrappedObject() {
		return fileinputstream;
	}

	/**
	 * Returns null when the file cannot be opened, so check the result before calling anything on
	 * it.
	 */
	public static FILEINPUTSTREAM CREATE(Object name) {
		try {
			return new FILEINPUTSTREAM(new FileInputStream(name.toString()));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
	}

	public int AVAILABLE() {
		try {
			return fileinputstream.available();
		} catch (IOException e) {
			e.printStackTrace();
			return 0;
		}
	}

	public void CLOSE() {
		try {
			fileinputstream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean EQUALS(Object other) {
		return fileinputstream.equals(Unwrap.getWrapped(other));
	}

	public int HASHCODE() {
		return fileinputstream.hashCode();
	}

	public void MARK(Object readlimit) {
		fileinputstream.mark(LogoRuntime.toInt(readlimit));
	}

	public boolean MARKSUPPORTED() {
		return fileinputstream.markSupported();
	}

	/**
	 * Returns -1 both at end of stream and after an IOException. The two READ overloads below do
	 * the same.
	 */
	public int READ() {
		try {
			return fileinputstream.read();
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public int READ(Object buffer) {
		try {
			return fileinputstream.read(Unwrap.getByteArray(buffer));
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public int READ(Object buffer, Object offset, Object length) {
		try {
			return fileinputstream.read(Unwrap.getByteArray(buffer),
					LogoRuntime.toInt(offset), LogoRuntime.toInt(length));
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
	}

	/**
	 * FileInputStream does not support mark, so this prints an IOException and the position stays
	 * where it was.
	 */
	public void RESET() {
		try {
			fileinputstream.reset();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns -1 on IOException, otherwise the count FileInputStream reports as skipped.
	 */
	public long SKIP(Object n) {
		try {
			return fileinputstream.skip(LogoRuntime.toLong(n));
		} catch (IOException e) {
			e.printStackTrace();
			return -1;
		}
	}

	public String toString() {
		return fileinputstream.toString();
	}

}
