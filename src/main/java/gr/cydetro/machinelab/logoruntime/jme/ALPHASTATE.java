/*
 * Exposes a jME AlphaState to Logo code, offering the blend and test constants as plain integers
 * and forwarding each setting and query to the wrapped state. Blend factors and the test function
 * pass through LogoRuntime.toInt, and flags pass through isTrue. EXTRACT and CREATESTATERECORD
 * return their jME results inside RENDERSTATE and STATERECORD wrappers. Read or write failures
 * leave as unchecked exceptions.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.state.AlphaState;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

public class ALPHASTATE implements Wrapper {

	AlphaState alphastate;


	public ALPHASTATE(AlphaState alphastate)
	{
		this.alphastate = alphastate;
	}

    public Object getWrappedObject() {
        return this.alphastate;
    }

	/**
	 * The destination factors use codes 0 to 7 and are literals written here, not read from
	 * AlphaState.
	 */
	public static int DB_DST_ALPHA = 6;
	public static int DB_ONE = 1;
	public static int DB_ONE_MINUS_DST_ALPHA = 7;
	public static int DB_ONE_MINUS_SRC_ALPHA = 5;
	public static int DB_ONE_MINUS_SRC_COLOR = 3;
	public static int DB_SRC_ALPHA = 4;
	public static int DB_SRC_COLOR = 2;
	public static int DB_ZERO = 0;
	/**
	 * The source codes reuse the same numbers with different meanings, so 2 is SB_DST_COLOR but
	 * also DB_SRC_COLOR, and they add 8 for SB_SRC_ALPHA_SATURATE. A code therefore only makes
	 * sense with the setter it goes to.
	 */
	public static int SB_DST_ALPHA = 6;
	public static int SB_DST_COLOR = 2;
	public static int SB_ONE = 1;
	public static int SB_ONE_MINUS_DST_ALPHA = 7;
	public static int SB_ONE_MINUS_DST_COLOR = 3;
	public static int SB_ONE_MINUS_SRC_ALPHA = 5;
	public static int SB_SRC_ALPHA = 4;
	public static int SB_SRC_ALPHA_SATURATE = 8;
	public static int SB_ZERO = 0;
	/**
	 * The eight test functions take the codes 0 to 7.
	 */
	public static int TF_ALWAYS = 7;
	public static int TF_EQUAL = 2;
	public static int TF_GEQUAL = 6;
	public static int TF_GREATER = 4;
	public static int TF_LEQUAL = 3;
	public static int TF_LESS = 1;
	public static int TF_NEVER = 0;
	public static int TF_NOTEQUAL = 5;

	public void APPLY(){
		alphastate.apply();
	}

	public STATERECORD CREATESTATERECORD(){
		return new STATERECORD(alphastate.createStateRecord());
	}

	public boolean EQUALS(Object other){
		return alphastate.equals(Unwrap.getWrapped(other));
	}

	public RENDERSTATE EXTRACT(Object stack, Object spat){
		// Both arguments are unwrapped before the call, and whatever extract returns is put in a
		// new RENDERSTATE wrapper.
		return new RENDERSTATE(alphastate.extract(Unwrap.getStack(stack),Unwrap.getSceneElement(spat)));
	}

	public int GETDSTFUNCTION(){
		return alphastate.getDstFunction();
	}

	public float GETREFERENCE(){
		return alphastate.getReference();
	}

	public int GETSRCFUNCTION(){
		return alphastate.getSrcFunction();
	}

	public int GETTESTFUNCTION(){
		return alphastate.getTestFunction();
	}

	public int GETTYPE(){
		return alphastate.getType();
	}

	public int HASHCODE(){
		// This is the state's hash code, not this wrapper's, since the wrapper does not override
		// hashCode.
		return alphastate.hashCode();
	}

	public boolean ISBLENDENABLED(){
		return alphastate.isBlendEnabled();
	}

	public boolean ISENABLED(){
		return alphastate.isEnabled();
	}

	public boolean ISTESTENABLED(){
		return alphastate.isTestEnabled();
	}

	public boolean NEEDSREFRESH(){
		return alphastate.needsRefresh();
	}

	/**
	 * An IOException is rethrown as an unchecked exception, so the caller learns that the state
	 * was not read.
	 */
	public void READ(Object importer){
		try{
			alphastate.read(Unwrap.getJMEImporter(importer));
		}
		catch(IOException e){
			throw new RuntimeException(e);
		}
	}

	public void SETBLENDENABLED(Object blendEnabled){
		alphastate.setBlendEnabled(LogoRuntime.isTrue(blendEnabled));
	}

	public void SETDSTFUNCTION(Object value){
		alphastate.setDstFunction(LogoRuntime.toInt(value));
	}

	public void SETENABLED(Object enabled){
		alphastate.setEnabled(LogoRuntime.isTrue(enabled));
	}

	public void SETNEEDSREFRESH(Object refresh){
		alphastate.setNeedsRefresh(LogoRuntime.isTrue(refresh));
	}

	public static void SETQUICKCOMPARES(Object useQuickCompares){
		// This calls AlphaState's static setter and uses no instance, so it is not tied to the
		// state this wrapper holds.
		AlphaState.setQuickCompares(LogoRuntime.isTrue(useQuickCompares));
	}

	public void SETREFERENCE(Object ref){
		alphastate.setReference(LogoRuntime.toFloat(ref));
	}

	public void SETSRCFUNCTION(Object value){
		alphastate.setSrcFunction(LogoRuntime.toInt(value));
	}

	public void SETTESTENABLED(Object testEnabled){
		alphastate.setTestEnabled(LogoRuntime.isTrue(testEnabled));
	}

	public void SETTESTFUNCTION(Object value){
		alphastate.setTestFunction(LogoRuntime.toInt(value));
	}

	public String toString(){
		return alphastate.toString();
	}

	/**
	 * Write failures are rethrown as an unchecked exception, just as in READ.
	 */
	public void WRITE(Object exporter){
		try{
			alphastate.write(Unwrap.getJMEExporter(exporter));
		}
		catch(IOException e){
			throw new RuntimeException(e);
		}
	}

}
