/*
 * Exposes a jME BinaryInputCapsule to the Logo runtime by wrapping it and forwarding each call.
 * Every READ method takes the field name and the default as untyped Objects. It turns the name
 * into a key with toString and converts the default with a LogoRuntime or Unwrap helper before
 * delegating. An IOException is printed and swallowed, and the method then returns a fixed
 * fallback instead of the caller's default. Buffer, list and savable results come back inside
 * their own wrapper types, while arrays are returned as they are.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.util.export.binary.BinaryClassObject;
import com.jme.util.export.binary.BinaryImporter;
import com.jme.util.export.binary.BinaryInputCapsule;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;
import java.util.ArrayList;

public class BINARYINPUTCAPSULE implements Wrapper {

	public BINARYINPUTCAPSULE(BinaryInputCapsule binaryinputcapsule) {
		this.binaryinputcapsule = binaryinputcapsule;
	}

	public Object getWrappedObject() {
		return binaryinputcapsule;
	}

	/**
	 * Both arguments are cast straight to the jME types, so passing anything else fails here with
	 * a ClassCastException.
	 */
	public static BINARYINPUTCAPSULE CREATE(Object importer, Object classObject) {
		return new BINARYINPUTCAPSULE(new BinaryInputCapsule((BinaryImporter) importer, (BinaryClassObject) classObject));
	}

	/**
	 * The other argument goes through Unwrap.getWrapped before it is compared with the held
	 * capsule.
	 */
	public boolean EQUALS(Object other) {
		return binaryinputcapsule.equals(Unwrap.getWrapped(other));
	}

	public int HASHCODE() {
		return binaryinputcapsule.hashCode();
	}

	/**
	 * The default is read as a Logo truth value via LogoRuntime.isTrue. A null name throws
	 * NullPointerException at toString, here and in every reader. On IOException this returns true
	 * whatever the default was.
	 */
	public boolean READBOOLEAN(Object name, Object defaultValue) {
		try {
			return binaryinputcapsule.readBoolean(name.toString(), LogoRuntime.isTrue(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * The array readers take their defaults through the matching Unwrap converter and return null
	 * when reading fails.
	 */
	public boolean[] READBOOLEANARRAY(Object name, Object defaultValue) {
		try {
			return binaryinputcapsule.readBooleanArray(name.toString(), Unwrap.getBooleanArray(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public byte READBYTE(Object name, Object defaultValue) {
		try {
			return binaryinputcapsule.readByte(name.toString(), LogoRuntime.toByte(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return (byte) 0;
	}

	public byte[] READBYTEARRAY(Object name, Object defaultValue) {
		try {
			return binaryinputcapsule.readByteArray(name.toString(), Unwrap.getByteArray(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The buffer from the capsule is wrapped in BYTEBUFFER, but a failed read yields null rather
	 * than an empty wrapper.
	 */
	public BYTEBUFFER READBYTEBUFFER(Object name, Object defaultValue) {
		try {
			return new BYTEBUFFER(binaryinputcapsule.readByteBuffer(name.toString(), Unwrap.getByteBuffer(defaultValue)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public double READDOUBLE(Object name, Object defaultValue) {
		try {
			return binaryinputcapsule.readDouble(name.toString(), LogoRuntime.toDouble(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0.0d;
	}

	public double[] READDOUBLEARRAY(Object name, Object defaultValue) {
		try {
			return binaryinputcapsule.readDoubleArray(name.toString(), Unwrap.getDoubleArray(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public float READFLOAT(Object name, Object defaultValue) {
		try {
			return binaryinputcapsule.readFloat(name.toString(), LogoRuntime.toFloat(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0.0f;
	}

	public float[] READFLOATARRAY(Object name, Object defaultValue) {
		try {
			return binaryinputcapsule.readFloatArray(name.toString(), Unwrap.getFloatArray(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public FLOATBUFFER READFLOATBUFFER(Object name, Object defaultValue) {
		try {
			return new FLOATBUFFER(binaryinputcapsule.readFloatBuffer(name.toString(), Unwrap.getFloatBuffer(defaultValue)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Uses the same Unwrap.getArrayList conversion as READSAVABLEARRAYLIST and wraps the resulting
	 * list in ARRAYLIST.
	 */
	public ARRAYLIST READFLOATBUFFERARRAYLIST(Object name, Object defaultValue) {
		try {
			return new ARRAYLIST(binaryinputcapsule.readFloatBufferArrayList(name.toString(), Unwrap.getArrayList(defaultValue)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public int READINT(Object name, Object defaultValue) {
		try {
			return binaryinputcapsule.readInt(name.toString(), LogoRuntime.toInt(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public int[] READINTARRAY(Object name, Object defaultValue) {
		try {
			return binaryinputcapsule.readIntArray(name.toString(), Unwrap.getIntArray(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public INTBUFFER READINTBUFFER(Object name, Object defaultValue) {
		try {
			return new INTBUFFER(binaryinputcapsule.readIntBuffer(name.toString(),Unwrap.getIntBuffer(defaultValue)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public long READLONG(Object name, Object defaultValue) {
		try {
			return binaryinputcapsule.readLong(name.toString(), LogoRuntime.toLong(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0L;
	}

	public long[] READLONGARRAY(Object name, Object defaultValue) {
		try {
			return binaryinputcapsule.readLongArray(name.toString(), Unwrap.getLongArray(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * On success the savable is wrapped in SAVABLE; on IOException the result is null.
	 */
	public SAVABLE READSAVABLE(Object name, Object defaultValue) {
		try {
			return new SAVABLE(binaryinputcapsule.readSavable(name.toString(), Unwrap.getSavable(defaultValue)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Unlike the single-savable reader, this returns the raw array without wrapping its elements.
	 */
	public Object[] READSAVABLEARRAY(Object name, Object defaultValue) {
		try {
			return binaryinputcapsule.readSavableArray(name.toString(), Unwrap.getSavableArray(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public ARRAYLIST READSAVABLEARRAYLIST(Object name, Object defaultValue) {
		try {
			return new ARRAYLIST(binaryinputcapsule.readSavableArrayList(name.toString(), Unwrap.getArrayList(defaultValue)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The default is cast directly to ArrayList[] with no Unwrap step. Any other type throws an
	 * uncaught ClassCastException before the read starts.
	 */
	public Object[] READSAVABLEARRAYLISTARRAY(Object name, Object defaultValue) {
		try {
			return binaryinputcapsule.readSavableArrayListArray(name.toString(), (ArrayList[])defaultValue);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public short READSHORT(Object name, Object defaultValue) {
		try {
			return binaryinputcapsule.readShort(name.toString(), LogoRuntime.toShort(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return (short) 0;
	}

	/**
	 * This and the other direct-cast readers below need the default to already be the exact Java
	 * array type.
	 */
	public short[]  READSHORTARRAY(Object name, Object defaultValue) {
		try {
			return binaryinputcapsule.readShortArray(name.toString(), (short[])defaultValue);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public short[][] READSHORTARRAY2D(Object name, Object defaultValue) {
		try {
			return binaryinputcapsule.readShortArray2D(name.toString(), (short[][])defaultValue);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The default is turned into text with toString, so a null default throws NullPointerException
	 * before anything is read.
	 */
	public String READSTRING(Object name, Object defaultValue) {
		try {
			return binaryinputcapsule.readString(name.toString(), defaultValue.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String[] READSTRINGARRAY(Object name, Object defaultValue) {
		try {
			return binaryinputcapsule.readStringArray(name.toString(), (String[])defaultValue);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String[][] READSTRINGARRAY2D(Object name, Object defaultValue) {
		try {
			return binaryinputcapsule.readStringArray2D(name.toString(), (String[][])defaultValue);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads the capsule with a slice of a byte array. The array is converted through Unwrap, and
	 * offset and length through LogoRuntime.toInt. No try block is needed because setContent
	 * declares no IOException.
	 */
	public void SETCONTENT(Object array, Object offset, Object length) {
		binaryinputcapsule.setContent(Unwrap.getByteArray(array), LogoRuntime.toInt(offset), LogoRuntime.toInt(length));
	}

	public String toString() {
		return binaryinputcapsule.toString();
	}

	/**
	 * The single delegate behind every method. It is set only by the constructor and is
	 * package-private.
	 */
	BinaryInputCapsule binaryinputcapsule;

}
