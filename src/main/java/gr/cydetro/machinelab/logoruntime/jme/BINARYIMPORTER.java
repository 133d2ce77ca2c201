/*
 * Wraps a jME BinaryImporter so Logo code can load saved objects and read capsules. Loads take a
 * stream, byte array or URL through Unwrap and return the result in a SAVABLE. An IOException is
 * printed and turns into a null result instead of being thrown. GETINSTANCE keeps one shared
 * wrapper around the engine's singleton importer in a static field.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.util.export.binary.BinaryImporter;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class BINARYIMPORTER implements Wrapper{

	BinaryImporter binaryimporter;
	
	public BINARYIMPORTER(BinaryImporter b){
		this.binaryimporter=b;
	}
	
	public Object getWrappedObject(){
		return this.binaryimporter;
	}

	public static BINARYIMPORTER CREATE() {
		return new BINARYIMPORTER(new BinaryImporter());
	}

	public boolean EQUALS(Object arg1) {
		return this.binaryimporter.equals(Unwrap.getWrapped(arg1));
	}

	/**
	 * GETCAPSULEI and GETCAPSULE make the same getCapsule call and differ only in wrapping the
	 * result as INPUTCAPSULE or BINARYINPUTCAPSULE.
	 */
	public INPUTCAPSULE GETCAPSULEI(Object arg1) {
		return new INPUTCAPSULE(this.binaryimporter.getCapsule(Unwrap.getSavable(arg1)));
	}

	public BINARYINPUTCAPSULE GETCAPSULE(Object arg1) {
		return new BINARYINPUTCAPSULE(this.binaryimporter.getCapsule(Unwrap.getSavable(arg1)));
	}

	/**
	 * Set on the first GETINSTANCE call and returned unchanged afterwards; it is the only static
	 * state in this class.
	 */
	static BINARYIMPORTER instance;
	
	public static BINARYIMPORTER GETINSTANCE() {
		if(BINARYIMPORTER.instance==null){
			BINARYIMPORTER.instance = new BINARYIMPORTER(BinaryImporter.getInstance());
		}
		return BINARYIMPORTER.instance;
	}


	public int HASHCODE() {
		return this.binaryimporter.hashCode();
	}

	/**
	 * On IOException the stack trace goes to standard error and null is returned, so callers must
	 * check for null.
	 */
	public SAVABLE LOAD1(Object arg1) {
		try {
			return new SAVABLE(this.binaryimporter.load(Unwrap.getInputStream(arg1)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public SAVABLE LOAD2(Object arg1) {
		try {
			return new SAVABLE(this.binaryimporter.load(Unwrap.getByteArray(arg1)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public SAVABLE LOAD3(Object arg1) {
		try {
			return new SAVABLE(this.binaryimporter.load(Unwrap.getInputStream(arg1)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

	public SAVABLE LOAD4(Object arg1) {
		try {
			return new SAVABLE(this.binaryimporter.load(Unwrap.getURL(arg1)));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}


	public SAVABLE READOBJECT(Object arg1) {
		return new SAVABLE(this.binaryimporter.readObject(LogoRuntime.toInt(arg1)));
	}


	public String toString() {
		return this.binaryimporter.toString();
	}

}
