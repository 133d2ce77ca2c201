/*
 * Exposes a jME GLSLShaderDataLogic to Logo code; APPLYDATA unwraps a shader objects state and a
 * geometry batch and forwards both to applyData.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.state.GLSLShaderDataLogic;

public class GLSLSHADERDATALOGIC implements Wrapper {

	GLSLShaderDataLogic glslshaderdatalogic;
	
	public GLSLSHADERDATALOGIC( GLSLShaderDataLogic glslshaderdatalogic ) {
		this.glslshaderdatalogic = glslshaderdatalogic;
	}
	
	public Object getWrappedObject() {
		return glslshaderdatalogic;
	}
	
	public void APPLYDATA( Object state, Object geomBatch ) {
		this.glslshaderdatalogic.applyData( Unwrap.getGLSLShaderObjectsState( state ), Unwrap.getGeomBatch( geomBatch ) );
	}
}
