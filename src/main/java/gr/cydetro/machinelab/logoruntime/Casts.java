/*
 * Turns untyped java.lang.Object values into specific runtime types, with one static converter per
 * target type, each taking an Object and returning it under a narrower static type. Nearly every
 * converter is a bare reference cast: a matching object comes back as the same reference, null
 * comes back as null, and any other object makes the JVM throw ClassCastException at the cast.
 * GETSPATIAL is the one exception, adding a second accepted input that is converted rather than
 * cast. The class holds no fields, so calls do not depend on each other and need no particular
 * order.
 */
package gr.cydetro.machinelab.logoruntime;

/**
 * Has only static methods and no fields, so nothing here needs an instance; each converter is
 * reached through the class name, as in Casts.GETVECTOR3(value).
 */
public class Casts {
	
	/**
	 * Returns x unchanged, because a cast to Object can never fail; any value, null included,
	 * passes through. It gives the untyped case the same GET-by-name form as the typed converters
	 * below.
	 */
	public static java.lang.Object GETOBJECT (java.lang.Object x){return (java.lang.Object) x;}
	
	//Math
	public static gr.cydetro.machinelab.logoruntime.math3D.SOLID GETMATHSOLID (java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.math3D.SOLID) x;}
	/**
	 * The cast converts nothing: it only checks the runtime class of x. Passing an object of an
	 * unrelated type, such as a math3D SPHERE where a CIRCLE is expected, throws
	 * ClassCastException unless that object's class extends CIRCLE.
	 */
	public static gr.cydetro.machinelab.logoruntime.math3D.CIRCLE GETMATHCIRCLE (java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.math3D.CIRCLE) x;}
	public static gr.cydetro.machinelab.logoruntime.math3D.CONE GETMATHCONE (java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.math3D.CONE) x;}
	public static gr.cydetro.machinelab.logoruntime.math3D.CYLINDER GETMATHCYLINDER (java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.math3D.CYLINDER) x;}
	public static gr.cydetro.machinelab.logoruntime.math3D.LINE GETMATHLINE (java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.math3D.LINE) x;}
	/**
	 * Math3D converters are named GET plus MATH plus the type name, while the jme converters below
	 * use GET plus the bare type name. A new converter should follow the naming of its group.
	 */
	public static gr.cydetro.machinelab.logoruntime.math3D.ORTHOPARALLILEPIPEDON GETMATHORTHOPARALLILEPIPEDON (java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.math3D.ORTHOPARALLILEPIPEDON) x;}
	public static gr.cydetro.machinelab.logoruntime.math3D.PLANE GETMATHPLANE (java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.math3D.PLANE) x;}
	public static gr.cydetro.machinelab.logoruntime.math3D.PYRAMID GETMATHPYRAMID (java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.math3D.PYRAMID) x;}
	public static gr.cydetro.machinelab.logoruntime.math3D.REGULARPOLYGON GETMATHREGULARPOLYGON (java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.math3D.REGULARPOLYGON) x;}
	public static gr.cydetro.machinelab.logoruntime.math3D.REGULARPRISM GETMATHREGULARPRISM (java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.math3D.REGULARPRISM) x;}
	/**
	 * Last of the math3D group; a null argument yields null rather than an exception, so a caller
	 * that dereferences the result must guard against null itself.
	 */
	public static gr.cydetro.machinelab.logoruntime.math3D.SPHERE GETMATHSPHERE (java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.math3D.SPHERE) x;}
		
	//jME	
	
	public static gr.cydetro.machinelab.logoruntime.jme.ABSOLUTEMOUSE GETABSOLUTEMOUSE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.ABSOLUTEMOUSE) x;}
	/**
	 * From here on each converter targets a class in the jme subpackage and, except GETSPATIAL,
	 * uses the same one-cast pattern. Adding a type means copying a line and replacing the type
	 * name in all three places it appears: return type, method name and cast.
	 */
	public static gr.cydetro.machinelab.logoruntime.jme.BOUNDINGVOLUME GETBOUNDINGVOLUME(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.BOUNDINGVOLUME) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.BYTEORDER GETBYTEORDER(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.BYTEORDER) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.COLLECTION GETCOLLECTION(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.COLLECTION) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.COLORRGBA GETCOLORRGBA(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.COLORRGBA) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.CONTROLLER GETCONTROLLER(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.CONTROLLER) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.FLOATBUFFER GETFLOATBUFFER(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.FLOATBUFFER) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.GEOMBATCH GETGEOMBATCH(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.GEOMBATCH) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.GEOMETRY GETGEOMETRY(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.GEOMETRY) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.INPUTACTION GETINPUTACTION(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.INPUTACTION) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.INTBUFFER GETINTBUFFER(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.INTBUFFER) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.INTERSECTIONRECORD GETINTERSECTIONRECORD(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.INTERSECTIONRECORD) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.ITERATOR GETITERATOR(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.ITERATOR) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.MATRIX3 GETMATRIX3(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.MATRIX3) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.MATRIX4 GETMATRIX4(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.MATRIX4) x;}
	/**
	 * A plain cast with no Wrapper path, unlike GETSPATIAL: the argument must itself be a NODE or
	 * a subtype of it, or the cast throws.
	 */
	public static gr.cydetro.machinelab.logoruntime.jme.NODE GETNODE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.NODE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.QUATERNION GETQUATERNION(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.QUATERNION) x;}
	/**
	 * A cast accepts subtypes, so a value can satisfy several converters here whenever their
	 * target types are related by inheritance; the converters do not choose among them, and the
	 * caller decides by which one it calls.
	 */
	public static gr.cydetro.machinelab.logoruntime.jme.RENDERSTATE GETRENDERSTATE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.RENDERSTATE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.SAVABLE GETSAVABLE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.SAVABLE) x;}
	/**
	 * Accepts two kinds of input. An object that is already a SPATIAL, or a subtype of it, is
	 * returned as the same reference. Otherwise a Wrapper is passed to Unwrap.getSpatial and the
	 * result is placed in a new SPATIAL, so two calls on the same wrapper return two objects that
	 * are distinct under ==. Anything else, null included because instanceof is false for null,
	 * raises a ClassCastException without a message. The SPATIAL test runs first, so an object
	 * that is both a SPATIAL and a Wrapper is returned as is, not wrapped again.
	 */
	public static gr.cydetro.machinelab.logoruntime.jme.SPATIAL GETSPATIAL(java.lang.Object x){if (x instanceof gr.cydetro.machinelab.logoruntime.jme.SPATIAL){return (gr.cydetro.machinelab.logoruntime.jme.SPATIAL) x;}else if (x instanceof gr.cydetro.machinelab.logoruntime.jme.Wrapper){return new gr.cydetro.machinelab.logoruntime.jme.SPATIAL(gr.cydetro.machinelab.logoruntime.jme.Unwrap.getSpatial(x));}else{throw new ClassCastException();}}
	public static gr.cydetro.machinelab.logoruntime.jme.SET GETSET(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.SET) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.STATERECORD GETSTATERECORD(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.STATERECORD) x;}
	/**
	 * The cast checks only the runtime class of x; the entries the object holds are not inspected,
	 * so nothing here confirms what it contains.
	 */
	public static gr.cydetro.machinelab.logoruntime.jme.STRING_OBJECT_HASHMAP GETSTRING_OBJECT_HASHMAP(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.STRING_OBJECT_HASHMAP) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.TRIANGLE GETTRIANGLE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.TRIANGLE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.TRIMESH GETTRIMESH(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.TRIMESH) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.SPATIALTRANSFORMER GETSPATIALTRANSFORMER(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.SPATIALTRANSFORMER) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.TRIANGLEBATCH GETTRIANGLEBATCH(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.TRIANGLEBATCH) x;}
	/**
	 * The fully qualified name fixes the target to the jme package's RUNNABLE, not
	 * java.lang.Runnable, so a plain java.lang.Runnable fails this cast unless its class is also a
	 * jme RUNNABLE.
	 */
	public static gr.cydetro.machinelab.logoruntime.jme.RUNNABLE GETRUNNABLE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.RUNNABLE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.KEYBINDINGMANAGER GETKEYBINDINGMANAGER(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.KEYBINDINGMANAGER) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.DIRECTIONALLIGHT GETDIRECTIONALLIGHT(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.DIRECTIONALLIGHT) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.POINTLIGHT GETPOINTLIGHT(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.POINTLIGHT) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.SPOTLIGHT GETSPOTLIGHT(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.SPOTLIGHT) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.AXISRODS GETAXISRODS(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.AXISRODS) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.CONNECTIONPOINT GETCONNECTIONPOINT(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.CONNECTIONPOINT) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.BONE GETBONE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.BONE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.BONEANIMATION GETBONEANIMATION(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.BONEANIMATION) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.SKINNODE GETSKINNODE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.SKINNODE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.QUAD GETQUAD(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.QUAD) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.IMPOSTERNODE GETIMPOSTERNODE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.IMPOSTERNODE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.PASSNODE GETPASSNODE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.PASSNODE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.SHAREDNODE GETSHAREDNODE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.SHAREDNODE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.IMAGE GETIMAGE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.IMAGE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.TEXTURE GETTEXTURE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.TEXTURE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.TEXTURERENDERER GETTEXTURERENDERER(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.TEXTURERENDERER) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.TEXTUREKEY GETTEXTUREKEY(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.TEXTUREKEY) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.SKYBOX GETSKYBOX(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.SKYBOX) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.FONT GETFONT(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.FONT) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.FONT2D GETFONT2D(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.FONT2D) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.FONT3D GETFONT3D(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.FONT3D) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.JMETEXT GETJMETEXT(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.JMETEXT) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.TEXT GETTEXT(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.TEXT) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.TEXT2D GETTEXT2D(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.TEXT2D) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.TEXT3D GETTEXT3D(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.TEXT3D) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.GLYPH3D GETGLYPH3D(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.GLYPH3D) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.SHADESTATE GETSHADESTATE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.SHADESTATE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.CLOSEDPOLYGON GETCLOSEDPOLYGON(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.CLOSEDPOLYGON) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.VERTEXPROGRAMSTATE GETVERTEXPROGRAMSTATE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.VERTEXPROGRAMSTATE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.ZBUFFERSTATE GETZBUFFERSTATE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.ZBUFFERSTATE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.FRAGMENTPROGRAMSTATE GETFRAGMENTPROGRAMSTATE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.FRAGMENTPROGRAMSTATE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.GLSLSHADEROBJECTSSTATE GETGLSLSHADEROBJECTSSTATE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.GLSLSHADEROBJECTSSTATE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.COLORMASKSTATE GETCOLORMASKSTATE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.COLORMASKSTATE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.ALPHASTATE GETALPHASTATE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.ALPHASTATE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.SCENEELEMENT GETSCENEELEMENT(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.SCENEELEMENT) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.DITHERSTATE GETDITHERSTATE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.DITHERSTATE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.TEXTURESTATE GETTEXTURESTATE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.TEXTURESTATE) x;}
	/**
	 * Like its neighbours, the cast copies nothing: the returned reference and x name the same
	 * object, so changes made through one are seen through the other.
	 */
	public static gr.cydetro.machinelab.logoruntime.jme.RENDERQUEUE GETRENDERQUEUE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.RENDERQUEUE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.RENDERSTATISTICS GETRENDERSTATISTICS(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.RENDERSTATISTICS) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.RENDERER GETRENDERER(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.RENDERER) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.VBOINFO GETVBOINFO(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.VBOINFO) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.VECTOR2 GETVECTOR2(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.VECTOR2) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.TERRAINBLOCK GETTERRAINBLOCK(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.TERRAINBLOCK) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.SHADOWEDRENDERPASS GETSHADOWEDRENDERPASS(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.SHADOWEDRENDERPASS) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.AUDIOTRACK GETAUDIOTRACK(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.AUDIOTRACK) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.MD3TOJME GETMD3TOJME(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.MD3TOJME) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.MD2TOJME GETMD2TOJME(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.MD2TOJME) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.OBJTOJME GETOBJTOJME(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.OBJTOJME) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.MAXTOJME GETMAXTOJME(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.MAXTOJME) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.ASETOJME GETASETOJME(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.ASETOJME) x;}
	/**
	 * Targets the jme package's FILEINPUTSTREAM rather than java.io.FileInputStream; a java.io
	 * stream passed here throws ClassCastException unless its class is also this type.
	 */
	public static gr.cydetro.machinelab.logoruntime.jme.FILEINPUTSTREAM GETFILEINPUTSTREAM(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.FILEINPUTSTREAM) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.BOUNDINGBOX GETBOUNDINGBOX(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.BOUNDINGBOX) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.CAMERA GETCAMERA(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.CAMERA) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.INPUTSTREAM GETINPUTSTREAM(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.INPUTSTREAM) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.BYTEARRAYOUTPUTSTREAM GETBYTEARRAYOUTPUTSTREAM(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.BYTEARRAYOUTPUTSTREAM) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.BINARYCLASSOBJECT GETBINARYCLASSOBJECT(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.BINARYCLASSOBJECT) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.INPUTCAPSULE GETINPUTCAPSULE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.INPUTCAPSULE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.BINARYIMPORTER GETBINARYIMPORTER(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.BINARYIMPORTER) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.BINARYINPUTCAPSULE GETBINARYINPUTCAPSULE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.BINARYINPUTCAPSULE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.AUDIOPLAYER GETAUDIOPLAYER(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.AUDIOPLAYER) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.AUDIOSYSTEM GETAUDIOSYSTEM(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.AUDIOSYSTEM) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.ENVIRONMENTALPOOL GETENVIRONMENTALPOOL(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.ENVIRONMENTALPOOL) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.MUSICTRACKQUEUE GETMUSICTRACKQUEUE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.MUSICTRACKQUEUE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.RAY GETRAY(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.RAY) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.PICKDATA GETPICKDATA(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.PICKDATA) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.STATICPHYSICSNODE GETSTATICPHYSICSNODE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.STATICPHYSICSNODE) x;}
	/**
	 * The result is the argument itself, so a value obtained from one converter can be passed
	 * straight to another; each call repeats the type check on its own.
	 */
	public static gr.cydetro.machinelab.logoruntime.jme.PHYSICSNODE GETPHYSICSNODE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.PHYSICSNODE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.PHYSICSCYLINDER GETPHYSICSCYLINDER(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.PHYSICSCYLINDER) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.PHYSICSSPATIAL GETPHYSICSSPATIAL(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.PHYSICSSPATIAL) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.DYNAMICPHYSICSNODE GETDYNAMICPHYSICSNODE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.DYNAMICPHYSICSNODE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.JOINTAXIS GETJOINTAXIS(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.JOINTAXIS) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.MATERIAL GETMATERIAL(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.MATERIAL) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.PHYSICSBOX GETPHYSICSBOX(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.PHYSICSBOX) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.PHYSICSRAY GETPHYSICSRAY(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.PHYSICSRAY) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.PHYSICSCAPSULE GETPHYSICSCAPSULE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.PHYSICSCAPSULE) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.PHYSICSMESH GETPHYSICSMESH(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.PHYSICSMESH) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.ROTATIONALJOINTAXIS GETROTATIONALJOINTAXIS(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.ROTATIONALJOINTAXIS) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.SYNTHETICBUTTON GETSYNTHETICBUTTON(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.SYNTHETICBUTTON) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.TRANSLATIONALJOINTAXIS GETTRANSLATIONALJOINTAXIS(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.TRANSLATIONALJOINTAXIS) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.JOINT GETJOINT(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.JOINT) x;}

	public static gr.cydetro.machinelab.logoruntime.jme.BOX GETBOX(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.BOX) x;}
	
	public static gr.cydetro.machinelab.logoruntime.jme.CAPSULE GETCAPSULE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.CAPSULE) x;}
	/**
	 * Distinct from GETMATHSPHERE: the two sphere targets live in different packages, so a math3D
	 * SPHERE passed here throws ClassCastException unless its class also extends JMESPHERE.
	 */
	public static gr.cydetro.machinelab.logoruntime.jme.JMESPHERE GETJMESPHERE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.JMESPHERE) x;}
	/**
	 * Targets the jme package's URL class, not java.net.URL; because the cast uses the fully
	 * qualified name, a java.net.URL instance fails here.
	 */
	public static gr.cydetro.machinelab.logoruntime.jme.URL GETURL(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.URL) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.SWITCHNODE GETSWITCHNODE(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.SWITCHNODE) x;}

	/**
	 * No defensive copy is made, so holding on to the returned VECTOR3 and changing it also
	 * changes the object the caller passed in.
	 */
	public static gr.cydetro.machinelab.logoruntime.jme.VECTOR3 GETVECTOR3(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.VECTOR3) x;}
	
	/**
	 * An abstract-named target can still be cast to, so an instance of any subclass passes; the
	 * declared return type only narrows which members the caller can reach.
	 */
	public static gr.cydetro.machinelab.logoruntime.jme.ABSTRACTCAMERA GETABSTRACTCAMERA(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.ABSTRACTCAMERA) x;}
	public static gr.cydetro.machinelab.logoruntime.jme.ABSTRACTGAME GETABSTRACTGAME(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.ABSTRACTGAME) x;}
	/**
	 * As in every converter except GETSPATIAL, a null argument comes back as null here and a
	 * mismatched object raises ClassCastException from the cast itself.
	 */
	public static gr.cydetro.machinelab.logoruntime.jme.ABSTRACTHEIGHTMAP GETABSTRACTHEIGHTMAP(java.lang.Object x){return (gr.cydetro.machinelab.logoruntime.jme.ABSTRACTHEIGHTMAP) x;}
}
