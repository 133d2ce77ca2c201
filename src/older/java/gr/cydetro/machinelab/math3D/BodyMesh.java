/*
 * Holds a body and its mesh as one handle: either wrapping ones already made, or building both
 * from model names with the body at the origin. dispose tears down both, disabling or hiding each
 * first.
 */
package gr.cydetro.machinelab.math3D;

import threeImpact.common.IBody;
import threeImpact.common.IMesh;
import threeImpact.common.TBody;
import threeImpact.common.TMesh;
import threeImpact.common.TVector3;

public class  BodyMesh{
	
	public IBody 	body = null;
	public IMesh 	mesh = null;
	
	BodyMesh(IBody body, IMesh mesh) {
		this.body = body;
		this.mesh = mesh;
	}
	BodyMesh(String bodyModelName, String meshModelName){
		body =  new TBody(bodyModelName, 0.13f);
		body.setLocation(new TVector3(0,0,0), true);
		// The mesh is created bound to the body built just above, so the body must exist first.
		mesh = new TMesh(meshModelName, body);
		body.setEnabled(true);
		mesh.setVisible(true);
	}
	public void dispose(){
		if(body != null){
			body.setEnabled(false);
			// Each dispose is caught separately, so a failure on the body still lets the mesh be
			// hidden and disposed.
			try{
				body.dispose();
			}catch (Throwable e) {
				e.printStackTrace();
			}
		}
		if(mesh != null){
			mesh.setVisible(false);
			try{
				mesh.dispose();
			}catch (Throwable e) {
				e.printStackTrace();
			}
		}
	}

}
