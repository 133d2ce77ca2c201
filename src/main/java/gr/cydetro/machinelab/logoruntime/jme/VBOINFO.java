/*
 * Exposes a jME VBOInfo to Logo programs by holding it in one field and forwarding the uppercase
 * methods to it. Arguments arrive as Object and are converted with LogoRuntime.toInt or isTrue
 * before each call. Importer and exporter arguments are unwrapped through Unwrap. Instances come
 * from the CREATE factories or from the constructor around an existing VBOInfo, and every setter
 * changes that held object in place.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jme.scene.VBOInfo;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

public class VBOINFO implements Wrapper {
	/**
	 * Stored by reference in the constructor. Any other code holding the same VBOInfo sees every
	 * setter's change, and the reverse is true as well.
	 */
	VBOInfo vboinfo;

	public VBOINFO(VBOInfo vboinfo) {
		this.vboinfo = vboinfo;
	}

	public Object getWrappedObject() {
		return vboinfo;
	}

	public static VBOINFO CREATE() {
		return new VBOINFO(new VBOInfo());
	}

	public static VBOINFO CREATE(Object enabled) {
		return new VBOINFO(new VBOInfo(LogoRuntime.isTrue(enabled)));
	}

	/**
	 * Wraps the result of VBOInfo.copy in a new VBOINFO, so the two wrappers do not share this
	 * field.
	 */
	public VBOINFO COPY() {
		return new VBOINFO(vboinfo.copy());
	}

	/**
	 * The argument goes through Unwrap.getWrapped, so either a VBOINFO or a raw VBOInfo can be
	 * compared. Equality is whatever VBOInfo.equals defines.
	 */
	public boolean EQUALS(Object other) {
		return vboinfo.equals(Unwrap.getWrapped(other));
	}

	public int GETVBOCOLORID() {
		return vboinfo.getVBOColorID();
	}

	public int GETVBOINDEXID() {
		return vboinfo.getVBOIndexID();
	}

	public int GETVBONORMALID() {
		return vboinfo.getVBONormalID();
	}

	public int GETVBOTEXTUREID(Object index) {
		return vboinfo.getVBOTextureID(LogoRuntime.toInt(index));
	}

	public int GETVBOVERTEXID() {
		return vboinfo.getVBOVertexID();
	}

	public boolean ISVBOCOLORENABLED() {
		return vboinfo.isVBOColorEnabled();
	}

	public boolean ISVBOINDEXENABLED() {
		return vboinfo.isVBOIndexEnabled();
	}

	public boolean ISVBONORMALENABLED() {
		return vboinfo.isVBONormalEnabled();
	}

	public boolean ISVBOTEXTUREENABLED() {
		return vboinfo.isVBOTextureEnabled();
	}

	public boolean ISVBOVERTEXENABLED() {
		return vboinfo.isVBOVertexEnabled();
	}

	/**
	 * Any exception from VBOInfo.read, checked or not, is rethrown inside a RuntimeException, so
	 * Logo callers need no throws clause. The importer must be a Wrapper around a JMEImporter.
	 */
	public void READ(Object importer) {
		try {
			vboinfo.read(Unwrap.getJMEImporter(importer));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void RESIZETEXTUREIDS(Object count) {
		vboinfo.resizeTextureIds(LogoRuntime.toInt(count));
	}

	public void SETVBOCOLORENABLED(Object enabled) {
		vboinfo.setVBOColorEnabled(LogoRuntime.isTrue(enabled));
	}

	public void SETVBOCOLORID(Object colorId) {
		vboinfo.setVBOColorID(LogoRuntime.toInt(colorId));
	}

	public void SETVBOINDEXENABLED(Object enabled) {
		vboinfo.setVBOIndexEnabled(LogoRuntime.isTrue(enabled));
	}

	public void SETVBOINDEXID(Object indexId) {
		vboinfo.setVBOIndexID(LogoRuntime.toInt(indexId));
	}

	public void SETVBONORMALENABLED(Object enabled) {
		vboinfo.setVBONormalEnabled(LogoRuntime.isTrue(enabled));
	}

	public void SETVBONORMALID(Object normalId) {
		vboinfo.setVBONormalID(LogoRuntime.toInt(normalId));
	}

	public void SETVBOTEXTUREENABLED(Object enabled) {
		vboinfo.setVBOTextureEnabled(LogoRuntime.isTrue(enabled));
	}

	/**
	 * Both arguments are converted with toInt; the first selects the texture slot and the second
	 * is the id stored there.
	 */
	public void SETVBOTEXTUREID(Object index, Object textureId) {
		vboinfo.setVBOTextureID(LogoRuntime.toInt(index), LogoRuntime.toInt(textureId));
	}

	public void SETVBOVERTEXENABLED(Object enabled) {
		vboinfo.setVBOVertexEnabled(LogoRuntime.isTrue(enabled));
	}

	public void SETVBOVERTEXID(Object vertexId) {
		vboinfo.setVBOVertexID(LogoRuntime.toInt(vertexId));
	}

	/**
	 * Delegates so that printing the wrapper shows the VBOInfo's own text.
	 */
	@Override
	public String toString() {
		return vboinfo.toString();
	}

	/**
	 * Mirrors READ: the exporter must be a wrapped JMEExporter, and any failure is rethrown
	 * unchecked.
	 */
	public void WRITE(Object exporter) {
		try {
			vboinfo.write(Unwrap.getJMEExporter(exporter));
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
