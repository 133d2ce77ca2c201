/*
 * Exposes a jME InputCapsule to the Logo runtime, with one upper-case method for each capsule read
 * call. Each method takes a field name and a default as plain Objects. It turns the name into a
 * String with toString, converts the default through LogoRuntime, Unwrap or a direct cast, and
 * passes both to the capsule. Buffer, list and single savable results come back inside this
 * package's wrappers, while primitives, arrays and strings come back bare. An IOException is
 * printed and swallowed, and the method then returns a fixed value: zero for numbers, null for
 * references and true for booleans.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.util.export.InputCapsule;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;
import java.util.ArrayList;

public class INPUTCAPSULE implements Wrapper {
	
	/**
	 * The capsule every read delegates to; the constructor sets it and getWrappedObject hands it
	 * back unchanged.
	 */
	InputCapsule inputcapsule;
	
	public INPUTCAPSULE(InputCapsule inputcapsule) {
		this.inputcapsule = inputcapsule;
	}
	
	public Object getWrappedObject() {
		return inputcapsule;
	}

	public boolean READBOOLEAN(Object name, Object defaultValue) {
		try {
			// Because toString is called on the name, a null name throws NullPointerException
			// before the capsule is reached; every read below behaves the same way.
			return inputcapsule.readBoolean(name.toString(), 
			                                LogoRuntime.isTrue(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return true;
	}
	
	public boolean[] READBOOLEANARRAY(Object name, Object defaultValue) {
		try {
			return inputcapsule.readBooleanArray(name.toString(), 
			                                     Unwrap.getBooleanArray(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public byte READBYTE(Object name, Object defaultValue) {
		try {
			return inputcapsule.readByte(name.toString(), 
			                             LogoRuntime.toByte(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public byte[] READBYTEARRAY(Object name, Object defaultValue) {
		try {
			return inputcapsule.readByteArray(name.toString(), 
			                                  Unwrap.getByteArray(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public BYTEBUFFER READBYTEBUFFER(Object name, Object defaultValue) {
		try {
			// Each successful call builds a fresh BYTEBUFFER wrapper, so two reads of the same
			// name give two distinct wrapper objects.
			return new BYTEBUFFER(inputcapsule.readByteBuffer(name.toString(), 
			                                               Unwrap.getByteBuffer(defaultValue)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public double READDOUBLE(Object name, Object defaultValue) {
		try {
			return inputcapsule.readDouble(name.toString(), 
			                               LogoRuntime.toDouble(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0d;
	}
	
	public double[] READDOUBLEARRAY(Object name, Object defaultValue) {
		try {
			return inputcapsule.readDoubleArray(name.toString(), 
			                                    Unwrap.getDoubleArray(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public float READFLOAT(Object name, Object defaultValue) {
		try {
			return inputcapsule.readFloat(name.toString(), 
			                              LogoRuntime.toFloat(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0f;
	}
	
	public float[] READFLOATARRAY(Object name, Object defaultValue) {
		try {
			return inputcapsule.readFloatArray(name.toString(), 
			                                   Unwrap.getFloatArray(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public FLOATBUFFER READFLOATBUFFER(Object name, Object defaultValue) {
		try {
			return new FLOATBUFFER(inputcapsule.readFloatBuffer(name.toString(), 
			                                                    Unwrap.getFloatBuffer(defaultValue)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public ARRAYLIST READFLOATBUFFERARRAYLIST(Object name, Object defaultValue) {
		try {
			// The default goes through Unwrap.getArrayList and the result is wrapped in ARRAYLIST;
			// READSAVABLEARRAYLIST below converts its default and wraps its result the same way.
			return new ARRAYLIST(inputcapsule.readFloatBufferArrayList(name.toString(), 
			                                                           Unwrap.getArrayList(defaultValue)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public int READINT(Object name, Object defaultValue) {
		try {
			return inputcapsule.readInt(name.toString(), 
			                            LogoRuntime.toInt(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public int[] READINTARRAY(Object name, Object defaultValue) {
		try {
			return inputcapsule.readIntArray(name.toString(), 
			                                 Unwrap.getIntArray(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public INTBUFFER READINTBUFFER(Object name, Object defaultValue) {
		try {
			return new INTBUFFER(inputcapsule.readIntBuffer(name.toString(), 
			                                                Unwrap.getIntBuffer(defaultValue)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public long READLONG(Object name, Object defaultValue) {
		try {
			return inputcapsule.readLong(name.toString(), 
			                             LogoRuntime.toLong(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public long[] READLONGARRAY(Object name, Object defaultValue) {
		try {
			return inputcapsule.readLongArray(name.toString(), 
			                                  Unwrap.getLongArray(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public SAVABLE READSAVABLE(Object name, Object defaultValue) {
		try {
			// Only this single-savable read wraps its result, in SAVABLE; READSAVABLEARRAY below
			// returns the capsule's array unwrapped, typed as Object[].
			return new SAVABLE(inputcapsule.readSavable(name.toString(), Unwrap.getSavable(defaultValue)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public Object[] READSAVABLEARRAY(Object name, Object defaultValue) {
		try {
			return inputcapsule.readSavableArray(name.toString(), 
			                                     Unwrap.getSavableArray(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public ARRAYLIST READSAVABLEARRAYLIST(Object name, Object defaultValue) {
		try {
			return new ARRAYLIST(inputcapsule.readSavableArrayList(name.toString(), 
			                                                       Unwrap.getArrayList(defaultValue)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public Object[] READSAVABLEARRAYLISTARRAY(Object name, Object defaultValue) {
		try {
			// Unlike most array reads, this default is cast directly rather than passed through
			// Unwrap, so it must already be an ArrayList[] or null; a wrapper object here throws
			// ClassCastException.
			return inputcapsule.readSavableArrayListArray(name.toString(), 
			                                              (ArrayList[]) defaultValue);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public short READSHORT(Object name, Object defaultValue) {
		try {
			return inputcapsule.readShort(name.toString(), 
			                              LogoRuntime.toShort(defaultValue));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public short[] READSHORTARRAY(Object name, Object defaultValue) {
		try {
			// The default is cast straight to short[], so only a raw short array or null is
			// accepted; READSHORTARRAY2D, READSTRINGARRAY and READSTRINGARRAY2D follow the same
			// rule with their own array types.
			return inputcapsule.readShortArray(name.toString(), 
			                                   (short[]) defaultValue);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public short[][] READSHORTARRAY2D(Object name, Object defaultValue) {
		try {
			return inputcapsule.readShortArray2D(name.toString(), 
			                                     (short[][]) defaultValue);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public String READSTRING(Object name, Object defaultValue) {
		try {
			// The default is turned into text with toString, so any object is accepted except
			// null, which throws NullPointerException here.
			return inputcapsule.readString(name.toString(), 
			                               defaultValue.toString());
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String[] READSTRINGARRAY(Object name, Object defaultValue) {
		try {
			return inputcapsule.readStringArray(name.toString(), 
			                                    (String[]) defaultValue);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public String[][] READSTRINGARRAY2D(Object name, Object defaultValue) {
		try {
			return inputcapsule.readStringArray2D(name.toString(), 
			                                      (String[][]) defaultValue);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

}
