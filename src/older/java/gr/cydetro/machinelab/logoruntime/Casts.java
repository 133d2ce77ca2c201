/*
 * Gives typed access to runtime values that arrive as plain Object, with one static method per
 * target type. Each method does nothing but a Java reference cast. The first group casts to types
 * imported from the threeImpact package, and the group after the math marker casts to the math3D
 * types. The methods keep no state and need no call order. A mismatched argument throws
 * ClassCastException at the cast, while null passes through every method and comes back as null.
 */
package gr.cydetro.machinelab.logoruntime;

import gr.cydetro.machinelab.logoruntime.math3D.CIRCLE;
import gr.cydetro.machinelab.logoruntime.math3D.CONE;
import gr.cydetro.machinelab.logoruntime.math3D.CYLINDER;
import gr.cydetro.machinelab.logoruntime.math3D.LINE;
import gr.cydetro.machinelab.logoruntime.math3D.LINESEGMENT;
import gr.cydetro.machinelab.logoruntime.math3D.ORTHOPARALLILEPIPEDON;
import gr.cydetro.machinelab.logoruntime.math3D.PYRAMID;
import gr.cydetro.machinelab.logoruntime.math3D.REGULARPOLYGON;
import gr.cydetro.machinelab.logoruntime.math3D.REGULARPRISM;
import gr.cydetro.machinelab.logoruntime.math3D.SOLID;
import gr.cydetro.machinelab.logoruntime.math3D.SPHERE;
import gr.cydetro.machinelab.logoruntime.threeImpact.BALLJOINT;
import gr.cydetro.machinelab.logoruntime.threeImpact.BODY;
import gr.cydetro.machinelab.logoruntime.threeImpact.BODYBODY;
import gr.cydetro.machinelab.logoruntime.threeImpact.CAMERA;
import gr.cydetro.machinelab.logoruntime.threeImpact.CAMERAMAN;
import gr.cydetro.machinelab.logoruntime.threeImpact.CAMERAMANFIXED;
import gr.cydetro.machinelab.logoruntime.threeImpact.CAMERAMANFIXEDSPOT;
import gr.cydetro.machinelab.logoruntime.threeImpact.CAMERAMANLOOKATPOINTKEEPDISTANCE;
import gr.cydetro.machinelab.logoruntime.threeImpact.CAMERAMANLOOKATPOINTKEEPDISTANCEFAST;
import gr.cydetro.machinelab.logoruntime.threeImpact.CAMERAMANLOOKATPOINTKEEPOFFSET;
import gr.cydetro.machinelab.logoruntime.threeImpact.CAMERAMANONBODY;
import gr.cydetro.machinelab.logoruntime.threeImpact.DIRECTIONALLIGHT;
import gr.cydetro.machinelab.logoruntime.threeImpact.ENGINE;
import gr.cydetro.machinelab.logoruntime.threeImpact.ENVIRONMENTMAP;
import gr.cydetro.machinelab.logoruntime.threeImpact.FLOATREF;
import gr.cydetro.machinelab.logoruntime.threeImpact.FONT;
import gr.cydetro.machinelab.logoruntime.threeImpact.HINGEJOINT;
import gr.cydetro.machinelab.logoruntime.threeImpact.INTREF;
import gr.cydetro.machinelab.logoruntime.threeImpact.JOINT;
import gr.cydetro.machinelab.logoruntime.threeImpact.JOYSTICK;
import gr.cydetro.machinelab.logoruntime.threeImpact.LOCALLIGHT;
import gr.cydetro.machinelab.logoruntime.threeImpact.MESH;
import gr.cydetro.machinelab.logoruntime.threeImpact.MOUSE;
import gr.cydetro.machinelab.logoruntime.threeImpact.NATIVEFLOAT;
import gr.cydetro.machinelab.logoruntime.threeImpact.PARTICLE;
import gr.cydetro.machinelab.logoruntime.threeImpact.PARTICLEEMITTER;
import gr.cydetro.machinelab.logoruntime.threeImpact.PLANE;
import gr.cydetro.machinelab.logoruntime.threeImpact.QUATERNION;
import gr.cydetro.machinelab.logoruntime.threeImpact.REPLAYDATA;
import gr.cydetro.machinelab.logoruntime.threeImpact.SKINMESH;
import gr.cydetro.machinelab.logoruntime.threeImpact.SKINMESHBONE;
import gr.cydetro.machinelab.logoruntime.threeImpact.SKYBOX;
import gr.cydetro.machinelab.logoruntime.threeImpact.SLIDERJOINT;
import gr.cydetro.machinelab.logoruntime.threeImpact.SOUND;
import gr.cydetro.machinelab.logoruntime.threeImpact.SPRING;
import gr.cydetro.machinelab.logoruntime.threeImpact.SPRITE;
import gr.cydetro.machinelab.logoruntime.threeImpact.SUBPART;
import gr.cydetro.machinelab.logoruntime.threeImpact.TEXTURE;
import gr.cydetro.machinelab.logoruntime.threeImpact.TRAIL;
import gr.cydetro.machinelab.logoruntime.threeImpact.TRAILEMITTER;
import gr.cydetro.machinelab.logoruntime.threeImpact.VECTOR2;
import gr.cydetro.machinelab.logoruntime.threeImpact.VECTOR3;
import gr.cydetro.machinelab.logoruntime.threeImpact.VECTOR3AXESMESH;
import gr.cydetro.machinelab.logoruntime.threeImpact.VECTOR3MESH;
import gr.cydetro.machinelab.logoruntime.threeImpact.VECTOR4;
import gr.cydetro.machinelab.logoruntime.threeImpact.WHEEL;

/**
 * Every method is static and the class has no fields, so no state is shared between calls.
 */
public class Casts {
	/**
	 * Returns its argument unchanged, because a cast to Object cannot fail, so every value is
	 * accepted, including null.
	 */
	public static Object GETOBJECT (Object x)
	{
		return (Object)x;
	}
	/**
	 * Like every method below, a value of another class throws ClassCastException here instead of
	 * returning null, so a caller that may hold other types must test with instanceof first.
	 */
	public static BALLJOINT GETBALLJOINT (Object x)
	{
		return (BALLJOINT)x;
	}
	/**
	 * An instance of BODY or of any subclass comes back typed as BODY, and a null argument returns
	 * null without error.
	 */
	public static BODY GETBODY (Object x)
	{
		return (BODY)x;
	}
	public static BODYBODY GETBODYBODY (Object x)
	{
		return (BODYBODY)x;
	}
	public static CAMERA GETCAMERA (Object x)
	{
		return (CAMERA)x;
	}
	public static DIRECTIONALLIGHT GETDIRECTIONALLIGHT (Object x)
	{
		return (DIRECTIONALLIGHT)x;
	}
	public static ENGINE GETENGINE (Object x)
	{
		return (ENGINE)x;
	}
	public static ENVIRONMENTMAP GETENVIRONMENTMAP (Object x)
	{
		return (ENVIRONMENTMAP)x;
	}
	public static FONT GETFONT (Object x)
	{
		return (FONT)x;
	}
	public static HINGEJOINT GETHINGEJOINT (Object x)
	{
		return (HINGEJOINT)x;
	}
	/**
	 * Accepts an instance of JOINT or of any subtype, since a Java cast checks assignability
	 * rather than the exact class.
	 */
	public static JOINT GETJOINT (Object x)
	{
		return (JOINT)x;
	}
	public static JOYSTICK GETJOYSTICK (Object x)
	{
		return (JOYSTICK)x;
	}
	public static LOCALLIGHT GETLOCALLIGHT (Object x)
	{
		return (LOCALLIGHT)x;
	}
	public static MESH GETMESH (Object x)
	{
		return (MESH)x;
	}
	public static MOUSE GETMOUSE (Object x)
	{
		return (MOUSE)x;
	}
	public static PARTICLE GETPARTICLE (Object x)
	{
		return (PARTICLE)x;
	}
	public static PARTICLEEMITTER GETPARTICLEEMITTER (Object x)
	{
		return (PARTICLEEMITTER)x;
	}
	/**
	 * PLANE here is the threeImpact type from the imports, not the math3D type that GETMATHPLANE
	 * returns.
	 */
	public static PLANE GETPLANE (Object x)
	{
		return (PLANE)x;
	}
	public static QUATERNION GETQUATERNION (Object x)
	{
		return (QUATERNION)x;
	}
	public static REPLAYDATA GETREPLAYDATA (Object x)
	{
		return (REPLAYDATA)x;
	}
	public static SKINMESH GETSKINMESH (Object x)
	{
		return (SKINMESH)x;
	}
	public static SKINMESHBONE GETSKINMESHBONE (Object x)
	{
		return (SKINMESHBONE)x;
	}
	public static SKYBOX GETSKYBOX (Object x)
	{
		return (SKYBOX)x;
	}
	public static SLIDERJOINT GETSLIDERJOINT (Object x)
	{
		return (SLIDERJOINT)x;
	}
	public static SOUND GETSOUND (Object x)
	{
		return (SOUND)x;
	}
	public static SPRING GETSPRING (Object x)
	{
		return (SPRING)x;
	}
	public static SPRITE GETSPRITE (Object x)
	{
		return (SPRITE)x;
	}
	public static SUBPART GETSUBPART (Object x)
	{
		return (SUBPART)x;
	}
	public static TEXTURE GETTEXTURE (Object x)
	{
		return (TEXTURE)x;
	}
	public static TRAIL GETTRAIL (Object x)
	{
		return (TRAIL)x;
	}
	public static TRAILEMITTER GETTRAILEMITTER (Object x)
	{
		return (TRAILEMITTER)x;
	}
	/**
	 * VECTOR2, VECTOR3 and VECTOR4 each get their own cast, and each cast succeeds only for its
	 * own type or a subtype of it.
	 */
	public static VECTOR2 GETVECTOR2 (Object x)
	{
		return (VECTOR2)x;
	}
	public static VECTOR3 GETVECTOR3 (Object x)
	{
		return (VECTOR3)x;
	}
	public static VECTOR4 GETVECTOR4 (Object x)
	{
		return (VECTOR4)x;
	}
	public static WHEEL GETWHEEL (Object x)
	{
		return (WHEEL)x;
	}
	/**
	 * The cast is a reference cast to NATIVEFLOAT and no numeric conversion happens, so a boxed
	 * Float or Double passed in throws ClassCastException.
	 */
	public static NATIVEFLOAT GETNATIVEFLOAT (Object x)
	{
		return (NATIVEFLOAT)x;
	}
	/**
	 * Returns the very object it was given rather than a copy, so changes made through the
	 * FLOATREF are seen by every holder of the argument.
	 */
	public static FLOATREF GETFLOATREF (Object x)
	{
		return (FLOATREF)x;
	}
	public static INTREF GETINTREF (Object x)
	{
		return (INTREF)x;
	}
	/**
	 * A value held as one of the CAMERAMAN types converts to another of them only if the class
	 * hierarchy allows it.
	 */
	public static CAMERAMAN GETCAMERAMAN (Object x)
	{
		return (CAMERAMAN)x;
	}
	public static CAMERAMANFIXED GETCAMERAMANFIXED (Object x)
	{
		return (CAMERAMANFIXED)x;
	}
	public static CAMERAMANFIXEDSPOT GETCAMERAMANFIXEDSPOT (Object x)
	{
		return (CAMERAMANFIXEDSPOT)x;
	}
	/**
	 * Unlike its neighbours this method has no GET prefix, and its name matches its return type,
	 * so callers write CAMERAMANLOOKATPOINTKEEPDISTANCE(x).
	 */
	public static CAMERAMANLOOKATPOINTKEEPDISTANCE CAMERAMANLOOKATPOINTKEEPDISTANCE (Object x)
	{
		return (CAMERAMANLOOKATPOINTKEEPDISTANCE)x;
	}
	/**
	 * Also named without the GET prefix. It is a separate cast from the one above, so a value of
	 * the non-FAST type is rejected here unless its class derives from the FAST type.
	 */
	public static CAMERAMANLOOKATPOINTKEEPDISTANCEFAST CAMERAMANLOOKATPOINTKEEPDISTANCEFAST (Object x)
	{
		return (CAMERAMANLOOKATPOINTKEEPDISTANCEFAST)x;
	}
	public static CAMERAMANLOOKATPOINTKEEPOFFSET GETCAMERAMANLOOKATPOINTKEEPOFFSET (Object x)
	{
		return (CAMERAMANLOOKATPOINTKEEPOFFSET)x;
	}
	public static CAMERAMANONBODY GETCAMERAMANONBODY (Object x)
	{
		return (CAMERAMANONBODY)x;
	}
	/**
	 * A plain VECTOR3 value is not accepted here unless its class derives from VECTOR3MESH.
	 */
	public static VECTOR3MESH GETVECTOR3MESH (Object x)
	{
		return (VECTOR3MESH)x;
	}
	public static VECTOR3AXESMESH GETVECTOR3AXESMESH (Object x)
	{
		return (VECTOR3AXESMESH)x;
	}
	//math
	public static gr.cydetro.machinelab.logoruntime.math3D.SOLID GETMATHSOLID (Object x)
	{
		// Return types in this group are written fully qualified, yet SOLID and the other short
		// names in the casts resolve to the same math3D imports.
		return (SOLID)x;
	}
	public static gr.cydetro.machinelab.logoruntime.math3D.CIRCLE GETMATHCIRCLE (Object x)
	{
		return (CIRCLE)x;
	}
	public static gr.cydetro.machinelab.logoruntime.math3D.CONE GETMATHCONE (Object x)
	{
		return (CONE)x;
	}
	public static gr.cydetro.machinelab.logoruntime.math3D.CYLINDER GETMATHCYLINDER (Object x)
	{
		return (CYLINDER)x;
	}
	public static gr.cydetro.machinelab.logoruntime.math3D.LINE GETMATHLINE (Object x)
	{
		return (LINE)x;
	}
	public static gr.cydetro.machinelab.logoruntime.math3D.LINESEGMENT GETMATHLINESEGMENT (Object x)
	{
		return (LINESEGMENT)x;
	}
	public static gr.cydetro.machinelab.logoruntime.math3D.ORTHOPARALLILEPIPEDON GETMATHORTHOPARALLILEPIPEDON (Object x)
	{
		return (ORTHOPARALLILEPIPEDON)x;
	}
	/**
	 * The header spells out math3D.PLANE because the plain name PLANE in this class refers to the
	 * threeImpact import.
	 */
	public static gr.cydetro.machinelab.logoruntime.math3D.PLANE GETMATHPLANE (Object x)
	{
		// The cast must be fully qualified as well, since writing (PLANE) would cast to the
		// threeImpact type instead of the math3D one.
		return (gr.cydetro.machinelab.logoruntime.math3D.PLANE)x;
	}
	public static gr.cydetro.machinelab.logoruntime.math3D.PYRAMID GETMATHPYRAMID (Object x)
	{
		return (PYRAMID)x;
	}
	public static gr.cydetro.machinelab.logoruntime.math3D.REGULARPOLYGON GETMATHREGULARPOLYGON (Object x)
	{
		return (REGULARPOLYGON)x;
	}
	public static gr.cydetro.machinelab.logoruntime.math3D.REGULARPRISM GETMATHREGULARPRISM (Object x)
	{
		return (REGULARPRISM)x;
	}
	public static gr.cydetro.machinelab.logoruntime.math3D.SPHERE GETMATHSPHERE (Object x)
	{
		// Last of the math casts: as everywhere above, null returns null and any value that is not
		// a SPHERE throws ClassCastException.
		return (SPHERE)x;
	}	
}
