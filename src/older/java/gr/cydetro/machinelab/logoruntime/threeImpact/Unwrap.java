/*
 * Static helpers that turn the untyped Object values passed around the runtime back into the
 * engine interfaces they carry. Each single-value getter casts its argument to the matching
 * uppercase holder class from this package and returns the field that holds the engine object.
 * getBodyArray instead builds a fresh IBody array from a plain Object array or an ArrayList. The
 * class holds no state, so its calls can be made in any order.
 */
package gr.cydetro.machinelab.logoruntime.threeImpact;

import java.util.ArrayList;

import threeImpact.base.FloatRef;
import threeImpact.base.IntRef;
import threeImpact.base.NativeFloat;
import threeImpact.common.IBallJoint;
import threeImpact.common.IBody;
import threeImpact.common.ICamera;
import threeImpact.common.ICameraman;
import threeImpact.common.ICameramanFixed;
import threeImpact.common.ICameramanFixedSpot;
import threeImpact.common.ICameramanLookAtPointKeepDistance;
import threeImpact.common.ICameramanLookAtPointKeepDistanceFast;
import threeImpact.common.ICameramanLookAtPointKeepOffset;
import threeImpact.common.ICameramanOnBody;
import threeImpact.common.IDirectionalLight;
import threeImpact.common.IEngine;
import threeImpact.common.IEnvironmentMap;
import threeImpact.common.IFont;
import threeImpact.common.IHingeJoint;
import threeImpact.common.IJoint;
import threeImpact.common.IJoystick;
import threeImpact.common.ILocalLight;
import threeImpact.common.IMesh;
import threeImpact.common.IMouse;
import threeImpact.common.IParticle;
import threeImpact.common.IParticleEmitter;
import threeImpact.common.IPlane;
import threeImpact.common.IQuaternion;
import threeImpact.common.IReplayData;
import threeImpact.common.ISkinMesh;
import threeImpact.common.ISkinMeshBone;
import threeImpact.common.ISkyBox;
import threeImpact.common.ISliderJoint;
import threeImpact.common.ISound;
import threeImpact.common.ISpring;
import threeImpact.common.ISprite;
import threeImpact.common.ISubPart;
import threeImpact.common.ITexture;
import threeImpact.common.ITrail;
import threeImpact.common.ITrailEmitter;
import threeImpact.common.IVector2;
import threeImpact.common.IVector3;
import threeImpact.common.IVector3AxesMesh;
import threeImpact.common.IVector3Mesh;
import threeImpact.common.IVector4;
import threeImpact.common.IWheel;

/**
 * A wrong holder type makes the cast throw ClassCastException. A null argument passes the cast but
 * throws NullPointerException when its field is read, so callers get an exception rather than a
 * null result.
 */
public class Unwrap {

    /**
     * Returns the joint stored in the BALLJOINT holder, so the result can be null only if that
     * holder's field is null.
     */
    public static IBallJoint getBallJoint (Object x) {
        return ((BALLJOINT)x).ballJoint;
    }

    public static IBody getBody (Object x) {
        return ((BODY)x).body;
    }

    public static ICamera getCamera (Object x) {
        return ((CAMERA)x).camera;
    }

    public static IDirectionalLight getDirectionalLight (Object x) {
        return ((DIRECTIONALLIGHT)x).directionalLight;
    }

    public static IEnvironmentMap getEnvironmentMap (Object x) {
        return ((ENVIRONMENTMAP)x).environmentMap;
    }

    public static IFont getFont (Object x) {
        return ((FONT)x).font;
    }

    public static IEngine getEngine (Object x) {
        return ((ENGINE)x).engine;
    }

    public static IHingeJoint getHingeJoint (Object x) {
        return ((HINGEJOINT)x).hingeJoint;
    }

    /**
     * Reads the JOINT holder's own field, so a BALLJOINT, HINGEJOINT or SLIDERJOINT holder passed
     * here succeeds only if its class extends JOINT.
     */
    public static IJoint getJoint (Object x) {
        return ((JOINT)x).joint;
    }

    public static IJoystick getJoystick (Object x) {
        return ((JOYSTICK)x).joystick;
    }

    public static ILocalLight getLocalLight (Object x) {
        return ((LOCALLIGHT)x).localLight;
    }

    public static IMesh getMesh (Object x) {
        return ((MESH)x).mesh;
    }

    public static IMouse getMouse (Object x) {
        return ((MOUSE)x).mouse;
    }

    public static IParticle getParticle (Object x) {
        return ((PARTICLE)x).particle;
    }

    public static IParticleEmitter getParticleEmitter (Object x) {
        return ((PARTICLEEMITTER)x).particleEmitter;
    }

    public static IPlane getPlane (Object x) {
        return ((PLANE)x).plane;
    }

    public static IQuaternion getQuaternion (Object x) {
        return ((QUATERNION)x).quaternion;
    }

    public static IReplayData getReplayData (Object x) {
        return ((REPLAYDATA)x).replayData;
    }

    public static ISkinMesh getSkinMesh (Object x) {
        return ((SKINMESH)x).skinMesh;
    }

    public static ISkinMeshBone getSkinMeshBone (Object x) {
        return ((SKINMESHBONE)x).skinMeshBone;
    }

    public static ISkyBox getSkyBox (Object x) {
        return ((SKYBOX)x).skyBox;
    }

    public static ISliderJoint getSliderJoint (Object x) {
        return ((SLIDERJOINT)x).sliderJoint;
    }

    public static ISound getSound (Object x) {
        return ((SOUND)x).sound;
    }

    public static ISpring getSpring (Object x) {
        return ((SPRING)x).spring;
    }

    public static ISprite getSprite (Object x) {
        return ((SPRITE)x).sprite;
    }

    public static ISubPart getSubPart (Object x) {
        return ((SUBPART)x).subPart;
    }

    public static ITexture getTexture (Object x) {
        return ((TEXTURE)x).texture;
    }

    public static ITrail getTrail (Object x) {
        return ((TRAIL)x).trail;
    }

    public static ITrailEmitter getTrailEmitter (Object x) {
        return ((TRAILEMITTER)x).trailEmitter;
    }

    public static IVector2 getVector2 (Object x) {
        return ((VECTOR2)x).vector2;
    }

    public static IVector3 getVector3 (Object x) {
        return ((VECTOR3)x).vector3;
    }

    public static IVector4 getVector4 (Object x) {
        return ((VECTOR4)x).vector4;
    }

    public static IWheel getWheel (Object x) {
        return ((WHEEL)x).wheel;
    }

    /**
     * NATIVEFLOAT, FLOATREF and INTREF hold threeImpact.base types rather than common interfaces,
     * but they are unwrapped the same way.
     */
    public static NativeFloat getNativeFloat (Object x) {
        return ((NATIVEFLOAT)x).nativeFloat;
    }

    public static FloatRef getFloatRef (Object x) {
        return ((FLOATREF)x).floatRef;
    }

    public static IntRef getIntRef (Object x) {
        return ((INTREF)x).intRef;
    }

    /**
     * Each cameraman variant has its own holder and getter, so the base getter accepts a variant's
     * holder only if that holder extends CAMERAMAN.
     */
    public static ICameraman getCameraman (Object x) {
        return ((CAMERAMAN)x).cameraman;
    }

    public static ICameramanFixed getCameramanFixed (Object x) {
        return ((CAMERAMANFIXED)x).cameramanFixed;
    }

    public static ICameramanFixedSpot getCameramanFixedSpot (Object x) {
        return ((CAMERAMANFIXEDSPOT)x).cameramanFixedSpot;
    }

    public static ICameramanLookAtPointKeepDistance getCameramanLookAtPointKeepDistance (Object x) {
        return ((CAMERAMANLOOKATPOINTKEEPDISTANCE)x).cameramanLookAtPointKeepDistance;
    }

    public static ICameramanLookAtPointKeepDistanceFast getCameramanLookAtPointKeepDistanceFast (Object x) {
        return ((CAMERAMANLOOKATPOINTKEEPDISTANCEFAST)x).cameramanLookAtPointKeepDistanceFast;
    }

    public static ICameramanLookAtPointKeepOffset getCameramanLookAtPointKeepOffset (Object x) {
        return ((CAMERAMANLOOKATPOINTKEEPOFFSET)x).cameramanLookAtPointKeepOffset;
    }

    public static ICameramanOnBody getCameramanOnBody (Object x) {
        return ((CAMERAMANONBODY)x).cameramanOnBody;
    }

    /**
     * Returns a new array in source order, or null when x is neither an Object array nor an
     * ArrayList, including when x is null. For example, an ArrayList of three bodies gives an
     * IBody array of length 3, and an empty list or array gives an empty array, not null.
     */
    public static IBody[] getBodyArray (Object x) {
       // Any reference-type array passes this test, an IBody array included, so such an array is
       // copied rather than returned as it is.
       if(x instanceof Object[]) {
            Object[] o = (Object[])x;
            int n = o.length;
            IBody[] b = new IBody[n];
            // Elements are cast straight to IBody, not read through BODY holders, so the source
            // must already contain bodies. A null element stays null, and any other element throws
            // ClassCastException partway through the copy.
            for(int i = 0; i < n; i++) b[i] = (IBody)o[i];
            return b;
       } else if(x instanceof  ArrayList) {
           // The list is raw, so its elements come back as Object and need the same IBody cast as
           // the array branch.
           ArrayList al = (ArrayList)x;
           int n = al.size();
           IBody[] b = new IBody[n];
           for(int i = 0; i < n; i++) b[i] = (IBody)al.get(i);
           return b;
       } 
       return null;
    }


    /**
     * Unwraps the VECTOR3MESH holder in the same way as the single-value getters above.
     */
    public static IVector3Mesh getVector3Mesh (Object x) {
        return ((VECTOR3MESH)x).vector3Mesh;
    }

    /**
     * Despite the word order in the method name, this reads the VECTOR3AXESMESH holder and returns
     * its vector3AxesMesh field.
     */
    public static IVector3AxesMesh getVectorAxes3Mesh (Object x) {
        return ((VECTOR3AXESMESH)x).vector3AxesMesh;
    }

    
}
