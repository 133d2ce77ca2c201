/*
 * Lets Logo scripts read and change one jME StencilState through upper-case methods. Each method
 * takes Object arguments, converts them with LogoRuntime.toInt or isTrue or with Unwrap, and
 * forwards the call to the single held state. Ints and booleans come back unchanged, while jME
 * results are put in a new wrapper. The SF_ and SO_ integers at the end are public static fields
 * that sit beside the methods as named values.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.state.StencilState;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Wraps one StencilState for scripts. Arguments are converted with LogoRuntime.toInt or isTrue
 * before delegating.
 */
public class STENCILSTATE implements Wrapper {
	/**
	 * The one state every instance method acts on. The constructor sets it, and no method of this
	 * class reassigns it.
	 */
	StencilState stencilstate;
	public STENCILSTATE(StencilState stencilstate) {
		this.stencilstate = stencilstate;
	}
	/**
	 * Returns the held state itself rather than a copy, so changes made through this wrapper show
	 * up on that object.
	 */
	public Object getWrappedObject() {
		return stencilstate;
	}
	////////////////////////
	//Wrapped methods start
	////////////////////////
	public void APPLY()
	 { stencilstate.apply(); }
	/**
	 * Puts whatever createStateRecord returns into a new STATERECORD, with no null check.
	 */
	public STATERECORD CREATESTATERECORD()
	 { return  new STATERECORD( stencilstate.createStateRecord() ); }
	/**
	 * other is passed through Unwrap.getWrapped first, so a wrapper argument is compared by what
	 * that yields and not as a wrapper object.
	 */
	public boolean EQUALS(Object other)
	 { return stencilstate.equals( Unwrap.getWrapped( other) ); }
	/**
	 * Returns a new RENDERSTATE wrapper on every call, so == between two results is false.
	 */
	public RENDERSTATE EXTRACT(Object stack, Object sceneElement)
	 { return  new RENDERSTATE( stencilstate.extract( Unwrap.getStack( stack), Unwrap.getSceneElement( sceneElement) ) ); }
	public int GETSTENCILFUNC()
	 { return stencilstate.getStencilFunc(); }
	public int GETSTENCILFUNCMASK()
	 { return stencilstate.getStencilFuncMask(); }
	public int GETSTENCILOPFAIL()
	 { return stencilstate.getStencilOpFail(); }
	public int GETSTENCILOPZFAIL()
	 { return stencilstate.getStencilOpZFail(); }
	public int GETSTENCILOPZPASS()
	 { return stencilstate.getStencilOpZPass(); }
	public int GETSTENCILREF()
	 { return stencilstate.getStencilRef(); }
	public int GETSTENCILWRITEMASK()
	 { return stencilstate.getStencilWriteMask(); }
	public int GETTYPE()
	 { return stencilstate.getType(); }
	/**
	 * Hashes the held state rather than this wrapper, so two wrappers around one state give the
	 * same number.
	 */
	public int HASHCODE()
	 { return stencilstate.hashCode(); }
	public boolean ISENABLED()
	 { return stencilstate.isEnabled(); }
	public boolean NEEDSREFRESH()
	 { return stencilstate.needsRefresh(); }
	/**
	 * An IOException is rethrown as an unchecked exception, so READ and WRITE do not return
	 * normally when they fail.
	 */
	public void READ(Object importer)
	 { try {stencilstate.read( Unwrap.getJMEImporter( importer));} 
	    catch (IOException e) {throw new RuntimeException(e);} }
	public void SETENABLED(Object flag)
	 { stencilstate.setEnabled(LogoRuntime.isTrue( flag) ); }
	public void SETNEEDSREFRESH(Object flag)
	 { stencilstate.setNeedsRefresh( LogoRuntime.isTrue( flag)); }
	/**
	 * Each stencil setter converts its argument with LogoRuntime.toInt, so a script can pass its
	 * own number. SETSTENCILMASK and SETSTENCILWRITEMASK call two different state setters.
	 */
	public void SETSTENCILFUNC(Object func)
	 { stencilstate.setStencilFunc(LogoRuntime.toInt( func) ); }
	public void SETSTENCILFUNCMASK(Object mask)
	 { stencilstate.setStencilFuncMask(LogoRuntime.toInt( mask)); }
	public void SETSTENCILMASK(Object mask)
	 { stencilstate.setStencilMask(LogoRuntime.toInt( mask) ); }
	public void SETSTENCILOPFAIL(Object op)
	 { stencilstate.setStencilOpFail(LogoRuntime.toInt( op) ); }
	public void SETSTENCILOPZFAIL(Object op)
	 { stencilstate.setStencilOpZFail(LogoRuntime.toInt( op) ); }
	public void SETSTENCILOPZPASS(Object op)
	 { stencilstate.setStencilOpZPass(LogoRuntime.toInt( op) ); }
	public void SETSTENCILREF(Object ref)
	 { stencilstate.setStencilRef(LogoRuntime.toInt( ref) ); }
	public void SETSTENCILWRITEMASK(Object mask)
	 { stencilstate.setStencilWriteMask(LogoRuntime.toInt( mask) ); }
	public void WRITE(Object exporter)
	 { try {stencilstate.write( Unwrap.getJMEExporter( exporter));}
	    catch (IOException e) {throw new RuntimeException(e);} }
	/**
	 * Static, so it acts on StencilState itself rather than this wrapper's state and needs no
	 * instance.
	 */
	public static void SETQUICKCOMPARES(Object flag)
	 { StencilState.setQuickCompares( LogoRuntime.isTrue( flag)); }
	/**
	 * Delegates to the state, so the printed form is the state's own text and not the wrapper's.
	 */
	public String toString() {
		return stencilstate.toString();
}
	////////////////////////
	//Wrapped methods end
	////////////////////////
	public static int SF_ALWAYS = 7;
	public static int SF_EQUAL = 5;
	public static int SF_GEQUAL = 4;
	public static int SF_GREATER = 3;
	public static int SF_LEQUAL = 2;
	public static int SF_LESS = 1;
	public static int SF_NEVER = 0;
	public static int SF_NOTEQUAL = 6;
	/**
	 * The SO_ values run 0 to 5 and the SF_ values 0 to 7. All of them are static and not final,
	 * so assigning one changes it for every later reader in the program.
	 */
	public static int SO_DECR = 4;
	public static int SO_INCR = 3;
	public static int SO_INVERT = 5;
	public static int SO_KEEP = 0;
	public static int SO_REPLACE = 2;
	public static int SO_ZERO = 1;
}
