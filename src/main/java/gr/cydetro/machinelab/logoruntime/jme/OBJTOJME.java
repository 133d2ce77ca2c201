/*
 * Exposes jME's OBJ-to-jME model converter to Logo. Arguments arrive as Objects and become
 * strings, streams or booleans through Unwrap, toString or LogoRuntime.isTrue. Each call is
 * forwarded to the one wrapped converter, and settings such as missing-normal generation persist
 * on it between calls.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.model.converters.ObjToJme;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Wrapper for a com.jmex.model.converters.ObjToJme object
 */
@SuppressWarnings({"UnusedDeclaration"})

public class OBJTOJME implements Wrapper {

	ObjToJme objtojme;

	public OBJTOJME(ObjToJme objtojme) {
		this.objtojme = objtojme;
	}

    public Object getWrappedObject() {
        return objtojme;
    }

	// CREATE
	public static OBJTOJME CREATE() {
		return new OBJTOJME(new ObjToJme());
	}

	// Logo Functions
	public void ATTEMPTFILECONVERT(Object strings) {
        // The argument reaches attemptFileConvert as the String array produced by
        // Unwrap.getStringArray.
        objtojme.attemptFileConvert(Unwrap.getStringArray(strings));
    }

	public void CLEARPROPERTY(Object key) {
        objtojme.clearProperty(key.toString());
    }

	// An IOException is rethrown unchecked, so the Logo caller sees a failed conversion.
	public void CONVERT(Object InputStream, Object OutputStream) {
        try {
            objtojme.convert(Unwrap.getInputStream(InputStream), Unwrap.getOutputStream(OutputStream));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

	public boolean EQUALS(Object other) {
		// Compares the wrapped converter with whatever Unwrap.getWrapped extracts from the other
		// argument, not with the wrapper itself.
		return objtojme.equals(Unwrap.getWrapped(other));
	}

	public int HASHCODE() {
        return objtojme.hashCode();
    }

	public boolean ISGENERATEMISSINGNORMALS() {
        return objtojme.isGenerateMissingNormals();
    }

	public void SETGENERATEMISSINGNORMALS(Object arg0) {
		objtojme.setGenerateMissingNormals(LogoRuntime.isTrue(arg0));
	}

	@Override
	public String toString() {
		return objtojme.toString();
	}
}
