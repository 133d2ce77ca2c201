package gr.cydetro.machinelab.solids;

import com.jme.bounding.BoundingBox;
import com.jme.bounding.BoundingCapsule;
import com.jme.bounding.BoundingSphere;
import com.jme.bounding.BoundingVolume;
import com.jme.bounding.OrientedBoundingBox;
import com.jme.image.Texture;
import com.jme.math.FastMath;
import com.jme.math.Quaternion;
import com.jme.math.Vector3f;
import com.jme.renderer.ColorRGBA;
import com.jme.scene.Geometry;
import com.jme.scene.Node;
import com.jme.scene.state.MaterialState;
import com.jme.scene.state.TextureState;
import com.jme.util.TextureManager;

import gr.cydetro.machinelab.UpdatePositionEvent;
import gr.cydetro.machinelab.UpdatePositionListener;
import gr.cydetro.machinelab.UpdatePropertiesEvent;
import gr.cydetro.machinelab.UpdatePropertiesListener;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.utils.storage.PrimitiveHashMap;
import gr.cydetro.utils.storage.StorageStructure;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;

/**
 * This abstract class serves as parent to solid shapes such as Sphere
 */

public abstract class Solid implements Externalizable
{
    // version ID
    public static final long serialVersionUID = 1234L;
    // the radius of the geometries that represent handles on existing solids
    protected static final float HANDLE_RADIUS = 0.25f;
    // update interval in milliseconds
    public static final long UPDATE_INTERVAL = 200;

    // the simple geometry of each solid
    protected Geometry mesh;

    // handles are geometries that enable resizing and rotation
    protected Map<String, Geometry> handles = new HashMap<String, Geometry>();
    // all shapes occupy a node each
    protected Node node = new Node();
    // the minimal rectangular body that may contain the solid
    protected Vector3f boundExtend = new Vector3f(Vector3f.UNIT_XYZ);
    // the colour of the mesh
    protected ColorRGBA color;

    // a list of registered listeners for all events fired
    protected List<UpdatePositionListener> updPosListeners = new ArrayList<UpdatePositionListener>();
    protected List<UpdatePropertiesListener> updListeners = new ArrayList<UpdatePropertiesListener>();

    // mesh and nodes visual attributes ( colour, texture )
    protected MaterialState materialState;
    protected TextureState textureState;
    protected HashMap<TextureType, Texture> textures = new HashMap<TextureType, Texture>();

    protected float alpha;
    // each solid has a texture applied on its mesh
    private TextureType currentTextureName = TextureType.LEATHER;

    protected TextureState handlesTextureState;

    /**
     * <p>Default constructor that prepares a set of textures to be used</p>
     */
    public Solid()
    {
        //initialize possible textures and put them in related HashMap
        Texture t = TextureManager.loadTexture("textures/bricks_tex.png", 2, 1);
        t.setWrap(3);
        textures.put(TextureType.BRICK, t);
        t = TextureManager.loadTexture("textures/wood_tex.png", 2, 1);
        t.setWrap(3);
        textures.put(TextureType.WOOD, t);
        t = TextureManager.loadTexture("textures/marble_tex.png", 2, 1);
        t.setWrap(3);
        textures.put(TextureType.MARBLE, t);
        t = TextureManager.loadTexture("textures/terra_tex.png", 2, 1);
        t.setWrap(3);
        textures.put(TextureType.TERRA, t);
        t = TextureManager.loadTexture("textures/cloth_tex.png", 2, 1);
        t.setWrap(3);
        textures.put(TextureType.CLOTH, t);
        t = TextureManager.loadTexture("textures/ice_tex.png", 2, 1);
        t.setWrap(3);
        textures.put(TextureType.ICE, t);
        t = TextureManager.loadTexture("textures/water_tex.png", 2, 1);
        t.setWrap(3);
        textures.put(TextureType.WATER, t);
        t = TextureManager.loadTexture("textures/leather_tex.png", 2, 1);
        t.setWrap(3);
        textures.put(TextureType.LEATHER, t);
        t = TextureManager.loadTexture("textures/parke_tex.png", 2, 1);
        t.setWrap(3);
        textures.put(TextureType.FLOOR, t);

        t = TextureManager.loadTexture("textures/red_tex.png", 2, 1);
        t.setWrap(3);
        textures.put(TextureType.RED, t);

        t = TextureManager.loadTexture("textures/green_tex.png", 2, 1);
        t.setWrap(3);
        textures.put(TextureType.GREEN, t);

        t = TextureManager.loadTexture("textures/blue_tex.png", 2, 1);
        t.setWrap(3);
        textures.put(TextureType.BLUE, t);

        t = TextureManager.loadTexture("textures/yellow_tex.png", 2, 1);
        t.setWrap(3);
        textures.put(TextureType.YELLOW, t);
    }

    /**
     * Call only after mesh is set. The node name is set before createHandles because handle names
     * are built from getName(). handlesTextureState must exist before the handles are created.
     * updateHandles comes last because it looks handles up by name.
     */
    protected void initializeNode( String name, int handlesNumber)
    {
        // assign a texture state in the node of the solid
        textureState = SCENE.getScene().getRenderer().createTextureState();
        textureState.setEnabled(true);
        node.setRenderState(textureState);
        node.setName(name);
        // attach the geometry in the node of solid
        node.attachChild(mesh);

        // create a texture state for handles in the solid node
        handlesTextureState = SCENE.getScene().getRenderer().createTextureState();
        Texture t = TextureManager.loadTexture("textures/checkerboard.png", 2, 1);
        t.setWrap(3);
        handlesTextureState.setTexture(t);

        materialState = SCENE.getScene().getRenderer().createMaterialState();
        materialState.setEnabled(true);

        // attach material state to the node
        node.setRenderState(materialState);

        createHandles(handlesNumber);

        updateHandles();

    }

    /**
     * <p>
     *  Creates handles for the mesh.
     *  These are the geometries that can change the shape and size of a geometry
     * </p>
     * @param numOfHandles the number of handles
     */
    protected void createHandles(int numOfHandles)
    {
        for (int i = 0; i < numOfHandles; i++)
        {
            // Handle i is named solid name + "handleMesh" + i. Name "s1" gives "s1handleMesh0".
            String handleName = this.getName() + "handleMesh" + i ;
            // create a new geometry to be a handle
            Geometry handleMesh = new com.jme.scene.shape.Sphere(handleName, Vector3f.ZERO, 24, 24, HANDLE_RADIUS);
            // set its model bound
            handleMesh.setModelBound(new BoundingSphere());
            handleMesh.updateModelBound();

            // finally attach the geometry on the node of solid
            handleMesh.setRenderState(handlesTextureState);
            node.attachChild(handleMesh);

            handles.put(handleName, handleMesh);
        }
    }

    public abstract int getHandlesNumber();



    /**
     * <p>Updates the positions of the handles in relation to the solid</p>
     */
    protected abstract void updateHandles();


    /**
     * @param handleNum the index of the handle
     * @return a name that that is used in every create-destroy of this entity for specific handle index
     */
    public String getHandleName(int handleNum)
    {
        // Must build the same string as createHandles; setName files the handles again under it.
        return this.getName() + "handleMesh" + handleNum;
    }

    /**
     * @param name
     * @return a Geometry that corresponds to a handle geometry if such exists, namely a small ball
     */
    public Geometry getHandle(String name)
    {
        return handles.get(name);
    }

    /**
     * <p>Make this solid more or less transparent</p>
     *
     * @param alpha optical transparency
     */
    public void setAlpha(float alpha)
    {
        // Sets the alpha of all four material colours to one value. Requires initializeNode to
        // have created materialState.
        this.alpha = alpha;
        materialState.getAmbient().a = alpha;
        materialState.getSpecular().a = alpha;
        materialState.getDiffuse().a = alpha;
        materialState.getEmissive().a = alpha;
    }

    public float getAlpha()
    {
        return alpha;
    }

    /**
     * <p>Sets the texture of this solid so as to look visually different</p>
     *
     * @param textureName
     */

    public void setTextureName(TextureType textureName)
    {
        currentTextureName = textureName;
        // The constructor loads every TextureType, so the lookup finds an entry for each constant.
        // textureState exists only after initializeNode.
        Texture t = textures.get(textureName);
        textureState.setTexture(t);
    }


    public TextureType getTextureName()
    {
        return currentTextureName;
    }

    public String getName()
    {
        return node.getName();
    }

    public void setName( String name )
    {
        // The handles are filed under the solid's name, so they move to the new one
        for (int i = 0, n = handles.size(); i < n; i++)
            handles.put(name + "handleMesh" + i, handles.remove(getHandleName(i)));
        node.setName( name );
    }



    /**
     * <p>
     *    Updates the properties of this solid and its displaced handle that has been moved.
     *    e.g. the radius of a Sphere changes when its handle is taken and moved
     * </p>
     *
     * @param handleName name of the handle moved
     * @param displacement the displacement of the handle
     */
    public abstract void updateHandleProperties( String handleName, Vector3f displacement);

    public Node getNode()
    {
        return node;
    }

    public Geometry getMesh()
    {
        return mesh;
    }

    public void dispose(Node rootNode)
    {
        // Only detaches the node; registered listeners stay on the solid.
        rootNode.detachChildNamed( getName() );
    }


    public void setVisible (boolean visible, Node rootNode)
    {
        if (!visible)
        {
            rootNode.detachChildNamed( node.getName() );
        }
        else
        {
            // Checked by reference so showing an already visible solid does not attach it twice.
            // Hiding detaches by name instead.
            if (!rootNode.hasChild(node))
            {
                rootNode.attachChild(node);
            }
        }
    }


    public boolean isVisible(Node rootNode )
    {
        return rootNode.hasChild( node  );
    }



    /**
     * Causes this Spatial to rotate and moves the given upVector to the world's y-axis (0, 1, 0).
     *
     * @param position the position to look at.
     * @param upVector vector indicating the up direction.
     */
    public void lookAt(Vector3f position, Vector3f upVector)
    {
        node.lookAt(position, upVector);
    }

    /**
     * Sets the color of the visualized solid
     *
     * @param color the color of the solid
     */
    public void setColor(ColorRGBA color)
    {
        this.color = color;
        mesh.setSolidColor(color);
    }


    public ColorRGBA getColor()
    {
        return color;
    }



    /**
     * Sets the orientation of this solid in space by providing a rotation Quaternion as input
     *
     * @param quaternion Quaternion objects that represents rotations in space
     */
    public void setOrientation(Quaternion quaternion)
    {
        node.setLocalRotation(quaternion);
    }


    public void setOrientation(float degrees, Vector3f axis)
    {
        Quaternion q = new Quaternion();
        // Replaces the current rotation rather than adding to it. 90 degrees becomes about 1.5708
        // radians.
        node.setLocalRotation(q.fromAngleAxis(degrees * FastMath.DEG_TO_RAD, axis));
    }

    /**
     * <p>Returns the extent of the world bound of the solid</p>
     *
     * @return the extent of the solid's bounding volume, or null if it has none
     */
    public Vector3f getExtent()
    {
        // For box, sphere and capsule bounds the result is the shared boundExtend field, so a
        // caller holding it sees it change on the next call. Null if the mesh has no world bound
        // yet.
        BoundingVolume bv = mesh.getWorldBound();
        float radius = 1.0f;
        if (bv != null)
        {
            switch (bv.getType())
            {
                // axis aligned box
                case 1:
                    ((BoundingBox)bv).getExtent(boundExtend);
                    break;

                // oriented box
                case 2:
                    boundExtend = ((OrientedBoundingBox)bv).getExtent();
                    break;

                // sphere
                case 0:
                    // A sphere bound gives equal extents: radius 2 gives (2, 2, 2).
                    radius = ((BoundingSphere)bv).getRadius();
                    boundExtend.set(radius, radius, radius);
                    break;

                // capsule
                case 3:
                    radius = ((BoundingCapsule)bv).getRadius();
                    boundExtend.set(radius, radius, radius);
                    break;

            }
            return boundExtend;
        }
        else
        {
            return null;
        }
    }

    /**
     * Returns the orientation of this solid in space as a Quaternion object containing the representing angles
     *
     * @return a rotation around x, y, z axis in Quaternion
     */
    public Quaternion getOrientation()
    {
        return node.getLocalRotation();
    }


    public void setPosition(Vector3f position)
    {
        node.setLocalTranslation(position);
    }


    public Vector3f getPosition()
    {
        return node.getLocalTranslation();
    }

    public abstract float getArea();
    public abstract float getVolume();

    public abstract boolean isDistortioned();


    /*  adds a listener for updating the position of a solid */
    public synchronized void addUpdatePositionListener( UpdatePositionListener lsnr )
    {
        updPosListeners.add( lsnr );
    }
    /*  remove a listener for updating the position of a solid */
    public synchronized void removeUpdatePositionListener( UpdatePositionListener lsnr )
    {
        updPosListeners.remove( lsnr  );
    }

    /* Fire an "Update Position Event "for all listening Entities */
    public synchronized void fireUpdatePositionEvent()
    {
        UpdatePositionEvent e = new UpdatePositionEvent( this );
        // Listeners run while this solid's lock is held. Adding or removing a listener from inside
        // a callback on the same thread would break the iteration over the ArrayList.
        Iterator<UpdatePositionListener> listeners_it = updPosListeners.iterator();
        while (listeners_it.hasNext())
        {
            listeners_it.next().updatePositionEventReceived( e );
        }
    }

    /*  removes the  calling Entity from the list of Update Properties listeners */
    public synchronized void removeUpdatePropertiesListener( UpdatePropertiesListener lsnr )
    {
        updListeners.remove( lsnr );
    }

    /*  adds the  calling Entity into the list of Update Properties listeners */
    public synchronized void addUpdatePropertiesListener( UpdatePropertiesListener lsnr )
    {
        updListeners.add(lsnr);
    }

    /* Fire an "Update Properties Event "for all listening Entities  */

    public synchronized void fireUpdatePropertiesEvent()
    {
        UpdatePropertiesEvent e = new UpdatePropertiesEvent( this );
        Iterator<UpdatePropertiesListener> listeners_it = updListeners.iterator();
        while (listeners_it.hasNext())
        {
            listeners_it.next().updatePropertiesEventReceived( e );
        }
    }



    /**
     * Instances shared with schedulers. firePos is a TimerTask, so java.util.Timer accepts it only
     * once; scheduling it again throws IllegalStateException.
     */
    public Runnable firePro = new Runnable()
    {
        public void run()
        {
            fireUpdatePropertiesEvent();
        }
    };

    public TimerTask firePos = new TimerTask()
    {
        public void run()
        {
            fireUpdatePositionEvent();
        }
    };



    private long oldTime;
    // the time of the last run of each runnable passed to fireRunnableOnTime
    private Map<Runnable, Long> lastRunTimes = new HashMap<Runnable, Long>();
    /**
     * Runs r only if more than time milliseconds have passed since its last run here, and drops
     * calls inside that window. Each runnable keeps its own time, unset at first, so its first
     * call always runs, and it is stamped after r returns.
     */
    public void fireRunnableOnTime(Runnable r, long time)
    {
        Long lastRun = lastRunTimes.get(r);
        if ( lastRun == null || System.currentTimeMillis() - lastRun > time)
        {
            r.run();
            oldTime =  System.currentTimeMillis();
            lastRunTimes.put(r, oldTime);
        }
    }

    /**
     * <p>
     *    A set of fields which represent the state of each solid. The state can be used to save and restore
     *    the current state of the solids.
     *
     *     Known subclasses: Sphere etc.
     * </p>
     *
     * @param in an input stream holding the stored state of the solid
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException
    {
        // create a StorageStructure from the input stream
        StorageStructure state = (StorageStructure)in.readObject();
        // and pass it to the state setter
        setState(state);
    }

    /**
     *  <p> Known sub-classes: Sphere</p>
     * @param state the object that will hold all variables produced from the subclass
     */

    public PrimitiveHashMap getState( PrimitiveHashMap state )
    {
      // Stores the live objects returned by the getters and fields. setState reads them back under
      // the same keys.
      state.put("node", getNode());
      state.put("mesh", getMesh());
      state.put("name", getName());

      state.put("position", getPosition());
      state.put("orientation", getOrientation());

      state.put("alpha", getAlpha());
      state.put("handles", handles);

      state.put("textureName", getTextureName());

      state.put("materialState", materialState);
      state.put("textureState", textureState);
      return state;
    }

    /**
     * <p>Initializes the variables used by a Solid entity according to the input argument</p>
     * @param state holds a set of primitive values for each solid
     */
    public void setState( StorageStructure state)
    {
        state.getDataVersionID();

        materialState = ( MaterialState) state.get( "materialState");
        textureState = ( TextureState) state.get("textureState");
        // The node is replaced before setName, so the restored name goes onto the restored node.
        // The material and texture states must be restored before setAlpha and setTextureName use
        // them.
        node = ( Node ) state.get("node");
        mesh = (Geometry)state.get("mesh");
        setName((String)state.get("name"));

        // The stored map replaces the handles created by the constructor; if the key is absent,
        // the current map is kept.
        handles = (Map<String, Geometry>)state.get("handles", handles);

       alpha = state.get("alpha", alpha);
       setAlpha(alpha);

        setPosition((Vector3f)state.get("position"));
        setOrientation((Quaternion)state.get("orientation"));

        setTextureName((TextureType)state.get("textureName"));
    }
}
