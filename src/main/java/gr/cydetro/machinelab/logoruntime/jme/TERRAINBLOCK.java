/*
 * Exposes a jME TerrainBlock to the Logo runtime as a set of upper-case commands that all act on
 * one held block. Methods take loosely typed Object arguments and convert them before forwarding.
 * Numbers and booleans go through LogoRuntime (toInt, toFloat, toShort, isTrue), and engine
 * objects such as vectors, buffers and renderers go through Unwrap. Most getters that yield an
 * engine object wrap it in a matching upper-case wrapper such as VECTOR3 or FLOATBUFFER, while
 * primitives, strings and arrays come back as they are. The block reference is the only state, so
 * every read goes to the block and every write lands on it at once. Because every parameter is
 * Object, two methods with the same argument count cannot share a name, which is why some names
 * carry suffixes such as V2, I, M or a digit.
 */
package gr.cydetro.machinelab.logoruntime.jme;

import com.jmex.terrain.TerrainBlock;

import gr.cydetro.machinelab.logoruntime.LogoRuntime;

import java.io.IOException;

/**
 * Implements Wrapper by handing out the held block. Instances come from the CREATE factories, or
 * from the public constructor when a TerrainBlock already exists.
 */
public class TERRAINBLOCK
        implements Wrapper
{
    /**
     * The one engine object that every command forwards to. It is package-private and not final,
     * so code in the same package can read or replace it, and since each method reads the field
     * anew, a replacement affects all later calls.
     */
    TerrainBlock    terrainblock;

    /**
     * Stores the given block without copying or checking it. A null block is accepted here, and
     * the first command that forwards to it then fails with NullPointerException.
     */
    public TERRAINBLOCK(TerrainBlock terrainblock)
    {
        this.terrainblock = terrainblock;
    }

    /**
     * Returns the held block itself, not a copy, so changes made through the returned reference
     * and changes made through this wrapper's commands act on the same object.
     */
    public Object getWrappedObject()
    {
        return terrainblock;
    }

    /**
     * Uses the library's no-argument constructor, so name, size and height map are whatever that
     * constructor leaves; SETNAME, SETSIZE and SETHEIGHTMAP can set them afterwards.
     */
    public static TERRAINBLOCK CREATE()
    {
        return new TERRAINBLOCK(new TerrainBlock());
    }

    /**
     * name goes through toString, so any Logo value, a number included, becomes the block's name
     * text. A null name throws NullPointerException before any block is built.
     */
    public static TERRAINBLOCK CREATE(
            Object name)
    {
        return new TERRAINBLOCK(new TerrainBlock(name.toString()));
    }

    /**
     * Java evaluates the six conversions left to right before the constructor runs:
     * name.toString(), toInt(size), getVector3(stepScale), getIntArray(heightMap),
     * getVector3(origin), isTrue(useClod). If any of them throws, no TerrainBlock is constructed.
     * stepScale and origin are both vectors, so swapping them still converts cleanly and they
     * reach the constructor in each other's places.
     */
    public static TERRAINBLOCK CREATE(
            Object name,
            Object size,
            Object stepScale,
            Object heightMap,
            Object origin,
            Object useClod)
    {
        return new TERRAINBLOCK(new TerrainBlock(
                name.toString(),
                LogoRuntime.toInt(size),
                Unwrap.getVector3(stepScale),
                Unwrap.getIntArray(heightMap),
                Unwrap.getVector3(origin),
                LogoRuntime.isTrue(useClod)));
    }

    /**
     * Takes the same first six arguments in the same order as the six-argument form, plus
     * totalSize as int, offset as a two-component vector via getVector2, and offsetAmount as
     * float. No other CREATE has nine arguments, so this one is chosen by argument count alone.
     */
    public static TERRAINBLOCK CREATE(
            Object name,
            Object size,
            Object stepScale,
            Object heightMap,
            Object origin,
            Object useClod,
            Object totalSize,
            Object offset,
            Object offsetAmount)
    {
        return new TERRAINBLOCK(new TerrainBlock(
                name.toString(),
                LogoRuntime.toInt(size),
                Unwrap.getVector3(stepScale),
                Unwrap.getIntArray(heightMap),
                Unwrap.getVector3(origin),
                LogoRuntime.isTrue(useClod),
                LogoRuntime.toInt(totalSize),
                Unwrap.getVector2(offset),
                LogoRuntime.toFloat(offsetAmount)));
    }

    public void ADDBATCH(
            Object batch)
    {
        terrainblock.addBatch(
                Unwrap.getGeomBatch(batch));
    }

    public void ADDCONTROLLER(
            Object controller)
    {
        terrainblock.addController(
                Unwrap.getController(controller));
    }

    /**
     * x, y and value all go through toInt before the call. This method makes no further call on
     * the block, so refreshing anything derived from the height map, such as through
     * UPDATEFROMHEIGHTMAP, is left to the caller.
     */
    public void ADDHEIGHTMAPVALUE(
            Object x,
            Object y,
            Object value)
    {
        terrainblock.addHeightMapValue(
                LogoRuntime.toInt(x),
                LogoRuntime.toInt(y),
                LogoRuntime.toInt(value));
    }

    public void BUILDTEXTURECOORDINATES()
    {
        terrainblock.buildTextureCoordinates();
    }

    public void CALCULATECOLLISIONS(
            Object spatial,
            Object results)
    {
        terrainblock.calculateCollisions(
                Unwrap.getSpatial(spatial),
                Unwrap.getCollisionResults(results));
    }

    public void CALCULATEPICK(
            Object ray,
            Object results)
    {
        terrainblock.calculatePick(
                Unwrap.getRay(ray),
                Unwrap.getPickResults(results));
    }

    public int CHOOSETARGETRECORD(
            Object renderer)
    {
        return terrainblock.chooseTargetRecord(
                Unwrap.getRenderer(renderer));
    }

    public void CLEARBATCHES()
    {
        terrainblock.clearBatches();
    }

    public void CLEARBUFFERS()
    {
        terrainblock.clearBuffers();
    }

    public void CLEARCONTROLLERS()
    {
        terrainblock.clearControllers();
    }

    /**
     * type is an int render-state code that reaches the block exactly as converted. The wrapper
     * does no range check, so an unknown code is the block's to handle.
     */
    public void CLEARRENDERSTATE(
            Object type)
    {
        terrainblock.clearRenderState(
                LogoRuntime.toInt(type));
    }

    /**
     * sourceIndex, targetIndex and offset all become ints. The four-argument form below adds scale
     * as a float, and Java tells the two apart by their argument count.
     */
    public void COPYTEXTURECOORDS(
            Object sourceIndex,
            Object targetIndex,
            Object offset)
    {
        terrainblock.copyTextureCoords(
                LogoRuntime.toInt(sourceIndex),
                LogoRuntime.toInt(targetIndex),
                LogoRuntime.toInt(offset));
    }

    public void COPYTEXTURECOORDS(
            Object sourceIndex,
            Object targetIndex,
            Object offset,
            Object scale)
    {
        terrainblock.copyTextureCoords(
                LogoRuntime.toInt(sourceIndex),
                LogoRuntime.toInt(targetIndex),
                LogoRuntime.toInt(offset),
                LogoRuntime.toFloat(scale));
    }

    public void DRAW(
            Object renderer)
    {
        terrainblock.draw(
                Unwrap.getRenderer(renderer));
    }

    /**
     * Compares the block with the result of Unwrap.getWrapped(other), not with other itself. This
     * class does not override Java's equals or hashCode, so Java collections still compare
     * TERRAINBLOCK objects by identity; EQUALS and HASHCODE are the commands the Logo side sees.
     */
    public boolean EQUALS(
            Object other)
    {
        return terrainblock.equals(
                Unwrap.getWrapped(other));
    }

    public void FINDCOLLISIONS(
            Object spatial,
            Object results)
    {
        terrainblock.findCollisions(
                Unwrap.getSpatial(spatial),
                Unwrap.getCollisionResults(results));
    }

    public void FINDPICK(
            Object ray,
            Object results)
    {
        terrainblock.findPick(
                Unwrap.getRay(ray),
                Unwrap.getPickResults(results));
    }

    public void FINDTRIANGLECOLLISION(
            Object triMesh,
            Object fromIndex,
            Object toIndex,
            Object triangles,
            Object results)
    {
        terrainblock.findTriangleCollision(
                Unwrap.getTriMesh(triMesh),
                LogoRuntime.toInt(fromIndex),
                LogoRuntime.toInt(toIndex),
                Unwrap.getArrayList(triangles),
                Unwrap.getArrayList(results));
    }

    public void FINDTRIANGLEPICK(
            Object ray,
            Object results,
            Object step)
    {
        terrainblock.findTrianglePick(Unwrap.getRay(ray),
                Unwrap.getArrayList(results),
                LogoRuntime.toInt(step));
    }

    /**
     * Forwards to the same getBatch call as GETBATCH but wraps the result as GEOMBATCH instead of
     * TRIANGLEBATCH. The G suffix is needed because both methods take one Object, and Java cannot
     * overload on that. There is no index check here, so a bad index is handled by the block.
     */
    public GEOMBATCH GETBATCHG(
            Object index)
    {
        return new GEOMBATCH(
                terrainblock.getBatch(
                        LogoRuntime.toInt(index)));
    }

    /**
     * Each call builds a new TRIANGLEBATCH, so two calls with the same index give two distinct
     * wrapper objects.
     */
    public TRIANGLEBATCH GETBATCH(
            Object index)
    {
        return new TRIANGLEBATCH(
                terrainblock.getBatch(
                        LogoRuntime.toInt(index)));
    }

    public int GETBATCHCOUNT()
    {
        return terrainblock.getBatchCount();
    }

    public int GETBATCHINDEX(
            Object batch)
    {
        return terrainblock.getBatchIndex(
                Unwrap.getGeomBatch(batch));
    }

    public FLOATBUFFER GETBINORMALBUFFER(
            Object index)
    {
        return new FLOATBUFFER(
                terrainblock.getBinormalBuffer(
                        LogoRuntime.toInt(index)));
    }

    public FLOATBUFFER GETCOLORBUFFER(
            Object index)
    {
        return new FLOATBUFFER(
                terrainblock.getColorBuffer(
                        LogoRuntime.toInt(index)));
    }

    public CONTROLLER GETCONTROLLER(
            Object index)
    {
        return new CONTROLLER(
                terrainblock.getController(
                        LogoRuntime.toInt(index)));
    }

    public int GETCONTROLLERCOUNT()
    {
        return terrainblock.getControllerCount();
    }

    /**
     * The controller list is wrapped in a new ARRAYLIST on each call rather than being returned as
     * a Java list.
     */
    public ARRAYLIST GETCONTROLLERS()
    {
        return new ARRAYLIST(
                terrainblock.getControllers());
    }

    public int GETCULLMODE()
    {
        return terrainblock.getCullMode();
    }

    public float GETDISTANCETOLERANCE()
    {
        return terrainblock.getDistanceTolerance();
    }

    /**
     * Takes a two-component point through getVector2. The V2 and V3 suffixes keep this apart from
     * GETHEIGHTV3, which also has one Object parameter. GETHEIGHT itself is the two-argument form.
     */
    public float GETHEIGHTV2(
            Object point)
    {
        return terrainblock.getHeight(
                Unwrap.getVector2(point));
    }

    public float GETHEIGHTV3(
            Object point)
    {
        return terrainblock.getHeight(
                Unwrap.getVector3(point));
    }

    /**
     * x and z are converted separately with toFloat, so GETHEIGHT 12.5 40 calls getHeight(12.5f,
     * 40.0f) without building a vector first.
     */
    public float GETHEIGHT(
            Object x,
            Object z)
    {
        return terrainblock.getHeight(
                LogoRuntime.toFloat(x),
                LogoRuntime.toFloat(z));
    }

    public float GETHEIGHTFROMWORLD(
            Object point)
    {
        return terrainblock.getHeightFromWorld(
                Unwrap.getVector3(point));
    }

    /**
     * Returns the engine's int array directly instead of through a wrapper. GETMESHASTRIANGLES,
     * GETMESHASTRIANGLESVERTICES and GETTEXTUREBUFFERS likewise return raw Object arrays.
     */
    public int[] GETHEIGHTMAP()
    {
        return terrainblock.getHeightMap();
    }

    public INTBUFFER GETINDEXBUFFER(
            Object index)
    {
        return new INTBUFFER(
                terrainblock.getIndexBuffer(
                        LogoRuntime.toInt(index)));
    }

    public int GETLASTFRUSTUMINTERSECTION()
    {
        return terrainblock.getLastFrustumIntersection();
    }

    public int GETLIGHTCOMBINEMODE()
    {
        return terrainblock.getLightCombineMode();
    }

    public int GETLOCALCULLMODE()
    {
        return terrainblock.getLocalCullMode();
    }

    public int GETLOCALLIGHTCOMBINEMODE()
    {
        return terrainblock.getLocalLightCombineMode();
    }

    public int GETLOCALNORMALSMODE()
    {
        return terrainblock.getLocalNormalsMode();
    }

    public int GETLOCALRENDERQUEUEMODE()
    {
        return terrainblock.getLocalRenderQueueMode();
    }

    public QUATERNION GETLOCALROTATION()
    {
        return new QUATERNION(
                terrainblock.getLocalRotation());
    }

    public VECTOR3 GETLOCALSCALE()
    {
        return new VECTOR3(
                terrainblock.getLocalScale());
    }

    public int GETLOCALTEXTURECOMBINEMODE()
    {
        return terrainblock.getLocalTextureCombineMode();
    }

    public VECTOR3 GETLOCALTRANSLATION()
    {
        return new VECTOR3(
                terrainblock.getLocalTranslation());
    }

    public int GETLOCKS()
    {
        return terrainblock.getLocks();
    }

    /**
     * level becomes an int and triangles a Triangle array through Unwrap. The array that comes
     * back is returned as Object[], and this method does not wrap its elements.
     */
    public Object[] GETMESHASTRIANGLES(
            Object level,
            Object triangles)
    {
        return terrainblock.getMeshAsTriangles(
                LogoRuntime.toInt(level),
                Unwrap.getTriangleArray(triangles));
    }

    public Object[] GETMESHASTRIANGLESVERTICES(
            Object level,
            Object vertices)
    {
        return terrainblock.getMeshAsTrianglesVertices(
                LogoRuntime.toInt(level),
                Unwrap.getVector3Array(vertices));
    }

    public String GETNAME()
    {
        return terrainblock.getName();
    }

    public FLOATBUFFER GETNORMALBUFFER(
            Object index)
    {
        return new FLOATBUFFER(
                terrainblock.getNormalBuffer(
                        LogoRuntime.toInt(index)));
    }

    public int GETNORMALSMODE()
    {
        return terrainblock.getNormalsMode();
    }

    public int GETNUMBEROFUNITS(
            Object level)
    {
        return terrainblock.getNumberOfUnits(
                LogoRuntime.toInt(level));
    }

    public VECTOR2 GETOFFSET()
    {
        return new VECTOR2(
                terrainblock.getOffset());
    }

    public float GETOFFSETAMOUNT()
    {
        return terrainblock.getOffsetAmount();
    }

    public NODE GETPARENT()
    {
        return new NODE(
                terrainblock.getParent());
    }

    /**
     * Returned as a Java short, matching SETQUADRANT, which narrows its input with
     * LogoRuntime.toShort.
     */
    public short GETQUADRANT()
    {
        return terrainblock.getQuadrant();
    }

    public int GETRECORDQUANTITY()
    {
        return terrainblock.getRecordQuantity();
    }

    public int GETRENDERQUEUEMODE()
    {
        return terrainblock.getRenderQueueMode();
    }

    public RENDERSTATE GETRENDERSTATE(
            Object type)
    {
        return new RENDERSTATE(
                terrainblock.getRenderState(
                        LogoRuntime.toInt(type)));
    }

    public int GETSIZE()
    {
        return terrainblock.getSize();
    }

    public VECTOR3 GETSTEPSCALE()
    {
        return new VECTOR3(
                terrainblock.getStepScale());
    }

    /**
     * Takes the position as a three-component vector. GETSURFACENORMALV2 takes the same two Object
     * arguments with a two-component position, and the three-argument GETSURFACENORMAL splits the
     * position into x and z floats. All three pass direction through getVector3 and wrap the
     * result in a new VECTOR3.
     */
    public VECTOR3 GETSURFACENORMAL(
            Object position,
            Object direction)
    {
        return new VECTOR3(
                terrainblock.getSurfaceNormal(
                        Unwrap.getVector3(position),
                        Unwrap.getVector3(direction)));
    }

    public VECTOR3 GETSURFACENORMALV2(
            Object position,
            Object direction)
    {
        return new VECTOR3(
                terrainblock.getSurfaceNormal(
                        Unwrap.getVector2(position),
                        Unwrap.getVector3(direction)));
    }

    /**
     * For example, GETSURFACENORMAL 10 20 dir calls getSurfaceNormal(10.0f, 20.0f, direction
     * vector). Java picks this overload by its three parameters, so it does not clash with the
     * two-argument form of the same name.
     */
    public VECTOR3 GETSURFACENORMAL(
            Object x,
            Object z,
            Object direction)
    {
        return new VECTOR3(
                terrainblock.getSurfaceNormal(
                        LogoRuntime.toFloat(x),
                        LogoRuntime.toFloat(z),
                        Unwrap.getVector3(direction)));
    }

    public FLOATBUFFER GETTANGENTBUFFER(
            Object index)
    {
        return new FLOATBUFFER(
                terrainblock.getTangentBuffer(
                        LogoRuntime.toInt(index)));
    }

    public int GETTARGETRECORD()
    {
        return terrainblock.getTargetRecord();
    }

    public FLOATBUFFER GETTEXTUREBUFFER(
            Object index,
            Object unit)
    {
        return new FLOATBUFFER(
                terrainblock.getTextureBuffer(
                        LogoRuntime.toInt(index),
                        LogoRuntime.toInt(unit)));
    }

    public Object[] GETTEXTUREBUFFERS(
            Object index)
    {
        return terrainblock.getTextureBuffers(
                LogoRuntime.toInt(index));
    }

    public int GETTEXTURECOMBINEMODE()
    {
        return terrainblock.getTextureCombineMode();
    }

    public int GETTOTALSIZE()
    {
        return terrainblock.getTotalSize();
    }

    /**
     * The digit suffixes pair the overloads by argument kind. 1 passes a Vector3 array, 2 an int
     * array, 3 a Vector3 array with an offset, and 4 an int array with an offset. The names are
     * numbered because 1 and 2 both take two Object arguments, and 3 and 4 both take three.
     */
    public void GETTRIANGLE1(
            Object index,
            Object vertices)
    {
        terrainblock.getTriangle(
                LogoRuntime.toInt(index),
                Unwrap.getVector3Array(vertices));
    }

    public void GETTRIANGLE2(
            Object index,
            Object indices)
    {
        terrainblock.getTriangle(
                LogoRuntime.toInt(index),
                Unwrap.getIntArray(indices));
    }

    public void GETTRIANGLE3(
            Object index,
            Object vertices,
            Object offset)
    {
        terrainblock.getTriangle(
                LogoRuntime.toInt(index),
                Unwrap.getVector3Array(vertices),
                LogoRuntime.toInt(offset));
    }

    /**
     * The argument order differs from GETTRIANGLE3: here offset comes second and the int array
     * third. Passing values in GETTRIANGLE3's order would send the array through toInt and the
     * offset through getIntArray.
     */
    public void GETTRIANGLE4(
            Object index,
            Object offset,
            Object indices)
    {
        terrainblock.getTriangle(
                LogoRuntime.toInt(index),
                LogoRuntime.toInt(offset),
                Unwrap.getIntArray(indices));
    }

    public int GETTRIANGLECOUNT()
    {
        return terrainblock.getTriangleCount();
    }

    public float GETTRISPERPIXEL()
    {
        return terrainblock.getTrisPerPixel();
    }

    public int GETTYPE()
    {
        return terrainblock.getType();
    }

    /**
     * key is converted with toString, so keys match by text. An Integer 5 and the string "5" reach
     * the same entry, while a Double 5.0 becomes "5.0", a different entry. A new SAVABLE is built
     * around the lookup result on every call.
     */
    public SAVABLE GETUSERDATA(
            Object key)
    {
        return new SAVABLE(
                terrainblock.getUserData(key.toString()));
    }

    public VBOINFO GETVBOINFO(
            Object index)
    {
        return new VBOINFO(
                terrainblock.getVBOInfo(
                        LogoRuntime.toInt(index)));
    }

    public FLOATBUFFER GETVERTEXBUFFER(
            Object index)
    {
        return new FLOATBUFFER(
                terrainblock.getVertexBuffer(
                        LogoRuntime.toInt(index)));
    }

    public int GETVERTEXCOUNT()
    {
        return terrainblock.getVertexCount();
    }

    public BOUNDINGVOLUME GETWORLDBOUND()
    {
        return new BOUNDINGVOLUME(
                terrainblock.getWorldBound());
    }

    /**
     * The one-argument form passes only the buffer, and the two-argument form below adds an index
     * as int. Both wrap the block's return value in a new FLOATBUFFER; GETWORLDNORMALS follows the
     * same pattern.
     */
    public FLOATBUFFER GETWORLDCOORDS(
            Object buffer)
    {
        return new FLOATBUFFER(
                terrainblock.getWorldCoords(
                        Unwrap.getFloatBuffer(buffer)));
    }

    public FLOATBUFFER GETWORLDCOORDS(
            Object buffer,
            Object index)
    {
        return new FLOATBUFFER(
                terrainblock.getWorldCoords(
                        Unwrap.getFloatBuffer(buffer),
                        LogoRuntime.toInt(index)));
    }

    public FLOATBUFFER GETWORLDNORMALS(
            Object buffer)
    {
        return new FLOATBUFFER(
                terrainblock.getWorldNormals(
                        Unwrap.getFloatBuffer(buffer)));
    }

    public FLOATBUFFER GETWORLDNORMALS(
            Object buffer,
            Object index)
    {
        return new FLOATBUFFER(
                terrainblock.getWorldNormals(
                        Unwrap.getFloatBuffer(buffer),
                        LogoRuntime.toInt(index)));
    }

    public QUATERNION GETWORLDROTATION()
    {
        return new QUATERNION(
                terrainblock.getWorldRotation());
    }

    public VECTOR3 GETWORLDSCALE()
    {
        return new VECTOR3(
                terrainblock.getWorldScale());
    }

    public VECTOR3 GETWORLDTRANSLATION()
    {
        return new VECTOR3(
                terrainblock.getWorldTranslation());
    }

    public int GETZORDER()
    {
        return terrainblock.getZOrder();
    }

    public boolean HASCOLLISION(
            Object spatial,
            Object checkTriangles)
    {
        return terrainblock.hasCollision(
                Unwrap.getSpatial(spatial),
                LogoRuntime.isTrue(checkTriangles));
    }

    public boolean HASTRIANGLECOLLISION(
            Object triMesh)
    {
        return terrainblock.hasTriangleCollision(
                Unwrap.getTriMesh(triMesh));
    }

    public boolean HASTRIANGLECOLLISION(
            Object triMesh,
            Object fromIndex,
            Object toIndex)
    {
        return terrainblock.hasTriangleCollision(
                Unwrap.getTriMesh(triMesh),
                LogoRuntime.toInt(fromIndex),
                LogoRuntime.toInt(toIndex));
    }

    /**
     * Pairs with EQUALS by using the block's hash. Two wrappers around the same block give the
     * same HASHCODE, though their Java hashCode values, which are identity-based here, can differ.
     */
    public int HASHCODE()
    {
        return terrainblock.hashCode();
    }

    public boolean ISCOLLIDABLE()
    {
        return terrainblock.isCollidable();
    }

    public boolean ISUSECLOD()
    {
        return terrainblock.isUseClod();
    }

    /**
     * Both vector arguments are converted by getVector3 and passed in order, and a new VECTOR3
     * wraps the value returned. WORLDTOLOCAL converts its arguments the same way for the reverse
     * call.
     */
    public VECTOR3 LOCALTOWORLD(
            Object localPoint,
            Object transform)
    {
        return new VECTOR3(
                terrainblock.localToWorld(
                        Unwrap.getVector3(localPoint),
                        Unwrap.getVector3(transform)));
    }

    /**
     * The wrapper keeps no lock state of its own. LOCK, the LOCK* variants and their UNLOCK*
     * counterparts all go straight to the block, and GETLOCKS and SETLOCKS exchange the block's
     * lock setting as a plain int.
     */
    public void LOCK()
    {
        terrainblock.lock();
    }

    public void LOCK(
            Object renderer)
    {
        terrainblock.lock(
                Unwrap.getRenderer(renderer));
    }

    public void LOCKBOUNDS()
    {
        terrainblock.lockBounds();
    }

    public void LOCKBRANCH()
    {
        terrainblock.lockBranch();
    }

    public void LOCKMESHES()
    {
        terrainblock.lockMeshes();
    }

    public void LOCKMESHES(
            Object renderer)
    {
        terrainblock.lockMeshes(
                Unwrap.getRenderer(renderer));
    }

    public void LOCKSHADOWS()
    {
        terrainblock.lockShadows();
    }

    public void LOCKTRANSFORMS()
    {
        terrainblock.lockTransforms();
    }

    public void LOOKAT(
            Object position,
            Object up)
    {
        terrainblock.lookAt(
                Unwrap.getVector3(position),
                Unwrap.getVector3(up));
    }

    /**
     * x, y and factor are all ints after toInt, which matches the int[] height map that
     * GETHEIGHTMAP returns. As with the other cell edits, no refresh call follows here.
     */
    public void MULTHEIGHTMAPVALUE(
            Object x,
            Object y,
            Object factor)
    {
        terrainblock.multHeightMapValue(
                LogoRuntime.toInt(x),
                LogoRuntime.toInt(y),
                LogoRuntime.toInt(factor));

    }

    /**
     * Takes its renderer through getRenderer just as DRAW does; the two differ only in which block
     * method they call.
     */
    public void ONDRAW(
            Object renderer)
    {
        terrainblock.onDraw(
                Unwrap.getRenderer(renderer));
    }

    public void PROPAGATEBOUNDTOROOT()
    {
        terrainblock.propagateBoundToRoot();
    }

    /**
     * The Logo value is turned into a Stack array by Unwrap.getStackArray and passed on unchanged.
     */
    public void PROPAGATESTATESFROMROOT(
            Object stack)
    {
        terrainblock.propagateStatesFromRoot(
                Unwrap.getStackArray(stack));
    }

    public VECTOR3 RANDOMVERTEX(
            Object point)
    {
        return new VECTOR3(
                terrainblock.randomVertex(Unwrap.getVector3(point)));
    }

    /**
     * An IOException while reading is rethrown wrapped in a RuntimeException, so the Logo caller
     * can tell a failed read from a successful one. Unchecked exceptions still propagate.
     */
    public void READ(
            Object importer)
    {
        try
        {
            terrainblock.read(
                    Unwrap.getJMEImporter(importer));
        } catch ( IOException e )
        {
            // Passing e as the cause keeps the original IOException, with its message and stack
            // trace, reachable through getCause().
            throw new RuntimeException(e);
        }
    }

    /**
     * The four reconstruct commands share the first four FloatBuffer arguments, in the order
     * vertices, normals, colors, textureCoords. RECONSTRUCT2 adds an IntBuffer of indices,
     * RECONSTRUCT3 an int index, and RECONSTRUCT4 both, with indices before index. They are
     * numbered because 2 and 3 both take five Object arguments.
     */
    public void RECONSTRUCT1(
            Object vertices,
            Object normals,
            Object colors,
            Object textureCoords)
    {
        terrainblock.reconstruct(
                Unwrap.getFloatBuffer(vertices),
                Unwrap.getFloatBuffer(normals),
                Unwrap.getFloatBuffer(colors),
                Unwrap.getFloatBuffer(textureCoords));
    }

    public void RECONSTRUCT2(
            Object vertices,
            Object normals,
            Object colors,
            Object textureCoords,
            Object indices)
    {
        terrainblock.reconstruct(
                Unwrap.getFloatBuffer(vertices),
                Unwrap.getFloatBuffer(normals),
                Unwrap.getFloatBuffer(colors),
                Unwrap.getFloatBuffer(textureCoords),
                Unwrap.getIntBuffer(indices));
    }

    /**
     * The fifth argument here goes through toInt, while RECONSTRUCT2's fifth goes through
     * getIntBuffer, so the same position means a different thing depending on which name is
     * called.
     */
    public void RECONSTRUCT3(
            Object vertices,
            Object normals,
            Object colors,
            Object textureCoords,
            Object index)
    {
        terrainblock.reconstruct(
                Unwrap.getFloatBuffer(vertices),
                Unwrap.getFloatBuffer(normals),
                Unwrap.getFloatBuffer(colors),
                Unwrap.getFloatBuffer(textureCoords),
                LogoRuntime.toInt(index));
    }

    public void RECONSTRUCT4(
            Object vertices,
            Object normals,
            Object colors,
            Object textureCoords,
            Object indices,
            Object index)
    {
        terrainblock.reconstruct(
                Unwrap.getFloatBuffer(vertices),
                Unwrap.getFloatBuffer(normals),
                Unwrap.getFloatBuffer(colors),
                Unwrap.getFloatBuffer(textureCoords),
                Unwrap.getIntBuffer(indices),
                LogoRuntime.toInt(index));
    }

    /**
     * Removes by position and wraps the removed batch as GEOMBATCH. REMOVEBATCH instead takes the
     * batch itself and returns only the block's boolean; REMOVECONTROLLERI and REMOVECONTROLLER
     * split the same way.
     */
    public GEOMBATCH REMOVEBATCHI(
            Object index)
    {
        return new GEOMBATCH(
                terrainblock.removeBatch(
                        LogoRuntime.toInt(index)));
    }

    public boolean REMOVEBATCH(
            Object batch)
    {
        return terrainblock.removeBatch(
                Unwrap.getGeomBatch(batch));
    }

    public CONTROLLER REMOVECONTROLLERI(
            Object index)
    {
        return new CONTROLLER(
                terrainblock.removeController(
                        LogoRuntime.toInt(index)));
    }

    public boolean REMOVECONTROLLER(
            Object controller)
    {
        return terrainblock.removeController(
                Unwrap.getController(controller));
    }

    public boolean REMOVEFROMPARENT()
    {
        return terrainblock.removeFromParent();
    }

    public SAVABLE REMOVEUSERDATA(
            Object key)
    {
        return new SAVABLE(
                terrainblock.removeUserData(
                        key.toString()));
    }

    public void ROTATEUPTO(
            Object direction)
    {
        terrainblock.rotateUpTo(
                Unwrap.getVector3(direction));
    }

    public void SETBINORMALBUFFER(
            Object index,
            Object buffer)
    {
        terrainblock.setBinormalBuffer(
                LogoRuntime.toInt(index),
                Unwrap.getFloatBuffer(buffer));
    }

    public void SETCOLORBUFFER(
            Object index,
            Object buffer)
    {
        terrainblock.setColorBuffer(
                LogoRuntime.toInt(index),
                Unwrap.getFloatBuffer(buffer));
    }

    public void SETCULLMODE(
            Object mode)
    {
        terrainblock.setCullMode(
                LogoRuntime.toInt(mode));
    }

    /**
     * The color comes through Unwrap.getColorRGBA; SETSOLIDCOLOR converts its argument the same
     * way.
     */
    public void SETDEFAULTCOLOR(
            Object color)
    {
        terrainblock.setDefaultColor(
                Unwrap.getColorRGBA(color));
    }

    public void SETDETAILTEXTURE(
            Object unit,
            Object index)
    {
        terrainblock.setDetailTexture(
                LogoRuntime.toInt(unit),
                LogoRuntime.toInt(index));
    }

    public void SETDISTANCETOLERANCE(
            Object tolerance)
    {
        terrainblock.setDistanceTolerance(
                LogoRuntime.toFloat(tolerance));
    }

    /**
     * Replaces the whole height map with the int array from Unwrap.getIntArray. Like the per-cell
     * edits, it makes no further call here.
     */
    public void SETHEIGHTMAP(
            Object heightMap)
    {
        terrainblock.setHeightMap(
                Unwrap.getIntArray(heightMap));
    }

    /**
     * Overwrites one cell, where ADDHEIGHTMAPVALUE and MULTHEIGHTMAPVALUE take the same three int
     * arguments in the same x, y, value order.
     */
    public void SETHEIGHTMAPVALUE(
            Object x,
            Object y,
            Object value)
    {
        terrainblock.setHeightMapValue(
                LogoRuntime.toInt(x),
                LogoRuntime.toInt(y),
                LogoRuntime.toInt(value));
    }

    public void SETINDEXBUFFER(
            Object index,
            Object buffer)
    {
        terrainblock.setIndexBuffer(
                LogoRuntime.toInt(index),
                Unwrap.getIntBuffer(buffer));
    }

    /**
     * The flag goes through isTrue, and ISCOLLIDABLE reads the result back from the block.
     */
    public void SETISCOLLIDABLE(
            Object collidable)
    {
        terrainblock.setIsCollidable(
                LogoRuntime.isTrue(collidable));
    }

    public void SETLASTFRUSTUMINTERSECTION(
            Object intersection)
    {
        terrainblock.setLastFrustumIntersection(
                LogoRuntime.toInt(intersection));
    }

    public void SETLIGHTCOMBINEMODE(
            Object mode)
    {
        terrainblock.setLightCombineMode(
                LogoRuntime.toInt(mode));
    }

    /**
     * Takes a matrix through Unwrap.getMatrix3. The M suffix keeps it apart from SETLOCALROTATION,
     * which takes a quaternion and also has one Object parameter.
     */
    public void SETLOCALROTATIONM(
            Object matrix)
    {
        terrainblock.setLocalRotation(
                Unwrap.getMatrix3(matrix));
    }

    public void SETLOCALROTATION(
            Object quaternion)
    {
        terrainblock.setLocalRotation(
                Unwrap.getQuaternion(quaternion));
    }

    public void SETLOCALSCALEV(
            Object scale)
    {
        terrainblock.setLocalScale(
                Unwrap.getVector3(scale));
    }

    /**
     * SETLOCALSCALE 2 passes 2.0f as a single float, while SETLOCALSCALEV takes a whole vector.
     * They need different names because each has one Object parameter.
     */
    public void SETLOCALSCALE(
            Object scale)
    {
        terrainblock.setLocalScale(
                LogoRuntime.toFloat(scale));
    }

    public void SETLOCALTRANSLATION(
            Object translation)
    {
        terrainblock.setLocalTranslation(
                Unwrap.getVector3(translation));
    }

    /**
     * SETLOCALTRANSLATION 1 2 3 converts each coordinate with toFloat and passes 1.0f, 2.0f, 3.0f.
     * The one-argument form takes a vector instead, and the two can share a name because their
     * argument counts differ.
     */
    public void SETLOCALTRANSLATION(
            Object x,
            Object y,
            Object z)
    {
        terrainblock.setLocalTranslation(
                LogoRuntime.toFloat(x),
                LogoRuntime.toFloat(y),
                LogoRuntime.toFloat(z));
    }

    public void SETLOCKS(
            Object locks)
    {
        terrainblock.setLocks(
                LogoRuntime.toInt(locks));
    }

    public void SETLOCKS(
            Object locks,
            Object renderer)
    {
        terrainblock.setLocks(
                LogoRuntime.toInt(locks),
                Unwrap.getRenderer(renderer));
    }

    public void SETMODELBOUND(
            Object bound)
    {
        terrainblock.setModelBound(
                Unwrap.getBoundingVolume(bound));
    }

    public void SETNAME(
            Object name)
    {
        terrainblock.setName(
                name.toString());
    }

    public void SETNORMALBUFFER(
            Object index,
            Object buffer)
    {
        terrainblock.setNormalBuffer(
                LogoRuntime.toInt(index),
                Unwrap.getFloatBuffer(buffer));
    }

    public void SETNORMALSMODE(
            Object mode)
    {
        terrainblock.setNormalsMode(
                LogoRuntime.toInt(mode));
    }

    public void SETOFFSET(
            Object offset)
    {
        terrainblock.setOffset(
                Unwrap.getVector2(offset));
    }

    public void SETOFFSETAMOUNT(
            Object amount)
    {
        terrainblock.setOffsetAmount(
                LogoRuntime.toFloat(amount));
    }

    /**
     * quadrant is narrowed to a short, the same type GETQUADRANT returns.
     */
    public void SETQUADRANT(
            Object quadrant)
    {
        terrainblock.setQuadrant(
                LogoRuntime.toShort(quadrant));
    }

    public void SETRANDOMCOLORS()
    {
        terrainblock.setRandomColors();
    }

    public void SETRENDERQUEUEMODE(
            Object mode)
    {
        terrainblock.setRenderQueueMode(
                LogoRuntime.toInt(mode));
    }

    /**
     * Unlike most setters, this one returns a value: a new RENDERSTATE built around whatever
     * setRenderState hands back.
     */
    public RENDERSTATE SETRENDERSTATE(
            Object state)
    {
        return new RENDERSTATE(
                terrainblock.setRenderState(
                        Unwrap.getRenderState(state)));
    }

    public void SETSIZE(
            Object size)
    {
        terrainblock.setSize(
                LogoRuntime.toInt(size));
    }

    public void SETSOLIDCOLOR(
            Object color)
    {
        terrainblock.setSolidColor(
                Unwrap.getColorRGBA(color));
    }

    public void SETSTEPSCALE(
            Object scale)
    {
        terrainblock.setStepScale(
                Unwrap.getVector3(scale));
    }

    public void SETTANGENTBUFFER(
            Object index,
            Object buffer)
    {
        terrainblock.setTangentBuffer(
                LogoRuntime.toInt(index),
                Unwrap.getFloatBuffer(buffer));
    }

    public void SETTARGETRECORD(
            Object record)
    {
        terrainblock.setTargetRecord(
                LogoRuntime.toInt(record));
    }

    /**
     * The two-argument form passes no texture unit. The three-argument form takes unit last, after
     * the buffer, whereas GETTEXTUREBUFFER takes index first and then unit.
     */
    public void SETTEXTUREBUFFER(
            Object index,
            Object buffer)
    {
        terrainblock.setTextureBuffer(
                LogoRuntime.toInt(index),
                Unwrap.getFloatBuffer(buffer));
    }

    public void SETTEXTUREBUFFER(
            Object index,
            Object buffer,
            Object unit)
    {
        terrainblock.setTextureBuffer(
                LogoRuntime.toInt(index),
                Unwrap.getFloatBuffer(buffer),
                LogoRuntime.toInt(unit));
    }

    public void SETTEXTURECOMBINEMODE(
            Object mode)
    {
        terrainblock.setTextureCombineMode(
                LogoRuntime.toInt(mode));
    }

    public void SETTOTALSIZE(
            Object size)
    {
        terrainblock.setTotalSize(
                LogoRuntime.toInt(size));
    }

    public void SETTRISPERPIXEL(
            Object trisPerPixel)
    {
        terrainblock.setTrisPerPixel(
                LogoRuntime.toFloat(trisPerPixel));
    }

    public void SETUSECLOD(
            Object useClod)
    {
        terrainblock.setUseClod(
                LogoRuntime.isTrue(useClod));
    }

    /**
     * key is converted to text as in GETUSERDATA, so a value stored under a key here is read back
     * there under the same text. value must be something Unwrap.getSavable can convert.
     */
    public void SETUSERDATA(
            Object key,
            Object value)
    {
        terrainblock.setUserData(
                key.toString(),
                Unwrap.getSavable(value));
    }

    public void SETVBOINFO(
            Object info)
    {
        terrainblock.setVBOInfo(
                Unwrap.getVBOInfo(info));
    }

    /**
     * The two-argument form adds an int index before the info, while the one-argument form passes
     * only the info.
     */
    public void SETVBOINFO(
            Object index,
            Object info)
    {
        terrainblock.setVBOInfo(
                LogoRuntime.toInt(index),
                Unwrap.getVBOInfo(info));
    }

    public void SETVERTEXBUFFER(
            Object index,
            Object buffer)
    {
        terrainblock.setVertexBuffer(
                LogoRuntime.toInt(index),
                Unwrap.getFloatBuffer(buffer));
    }

    public void SETZORDER(
            Object order)
    {
        terrainblock.setZOrder(
                LogoRuntime.toInt(order));
    }

    /**
     * recursive goes through isTrue, like every boolean argument in this class. The one-argument
     * SETZORDER passes no such flag.
     */
    public void SETZORDER(
            Object order,
            Object recursive)
    {
        terrainblock.setZOrder(
                LogoRuntime.toInt(order),
                LogoRuntime.isTrue(recursive));
    }

    public void SWAPBATCHES(
            Object index1,
            Object index2)
    {
        terrainblock.swapBatches(
                LogoRuntime.toInt(index1),
                LogoRuntime.toInt(index2));
    }

    /**
     * Delegates to the block, so printing or concatenating the wrapper shows the block's own text
     * instead of Java's default class-and-hash form.
     */
    @Override
    public String toString()
    {
        return terrainblock.toString();
    }

    public void UNLOCK()
    {
        terrainblock.unlock();
    }

    public void UNLOCK(
            Object renderer)
    {
        terrainblock.unlock(
                Unwrap.getRenderer(renderer));
    }

    public void UNLOCKBOUNDS()
    {
        terrainblock.unlockBounds();
    }

    public void UNLOCKBRANCH()
    {
        terrainblock.unlockBranch();
    }

    public void UNLOCKMESHES()
    {
        terrainblock.unlockMeshes();
    }

    public void UNLOCKMESHES(
            Object renderer)
    {
        terrainblock.unlockMeshes(
                Unwrap.getRenderer(renderer));
    }

    public void UNLOCKSHADOWS()
    {
        terrainblock.unlockShadows();
    }

    public void UNLOCKTRANSFORMS()
    {
        terrainblock.unlockTransforms();
    }

    /**
     * Height-map edits made through this wrapper and through the reference from getWrappedObject
     * all land on the same block, so this call sees all of them, whichever path made them.
     */
    public void UPDATEFROMHEIGHTMAP()
    {
        terrainblock.updateFromHeightMap();
    }

    /**
     * time becomes a float and initiator a boolean through isTrue; UPDATEGEOMETRICSTATE 0.016
     * true, for example, passes 0.016f and true.
     */
    public void UPDATEGEOMETRICSTATE(
            Object time,
            Object initiator)
    {
        terrainblock.updateGeometricState(
                LogoRuntime.toFloat(time),
                LogoRuntime.isTrue(initiator));
    }

    public void UPDATEMODELBOUND()
    {
        terrainblock.updateModelBound();
    }

    public void UPDATERENDERSTATE()
    {
        terrainblock.updateRenderState();
    }

    public void UPDATEWORLDBOUND()
    {
        terrainblock.updateWorldBound();
    }

    /**
     * time goes through toFloat, as in UPDATEGEOMETRICSTATE, but no initiator flag is passed here.
     */
    public void UPDATEWORLDDATA(
            Object time)
    {
        terrainblock.updateWorldData(
                LogoRuntime.toFloat(time));
    }

    public void UPDATEWORLDVECTORS()
    {
        terrainblock.updateWorldVectors();
    }

    public VECTOR3 WORLDTOLOCAL(
            Object worldPoint,
            Object transform)
    {
        return new VECTOR3(
                terrainblock.worldToLocal(
                        Unwrap.getVector3(worldPoint),
                        Unwrap.getVector3(transform)));
    }

    /**
     * An IOException while writing is rethrown wrapped in a RuntimeException, so the caller does
     * not see a normal return when the write failed. Unchecked exceptions still propagate.
     */
    public void WRITE(
            Object exporter)
    {
        try
        {
            terrainblock.write(
                    Unwrap.getJMEExporter(exporter));
        } catch ( IOException e )
        {
            // This is the same cause-keeping wrap READ uses, so a handler can treat failed reads
            // and failed writes alike by inspecting getCause().
            throw new RuntimeException(e);
        }

    }
}
