/*
 * Builds a flat four-vertex surface from three points. The outer solid wraps an inner TriMesh that
 * stores the points and fills vertex, index, texture and normal buffers in that order, then gets
 * fitted with an oriented bounding box. The constructor and setPoints both build a fresh mesh and
 * then initialise the node with zero handles, so the handle callbacks do nothing. Area and volume
 * are reported as 0, and writeExternal writes only the state map returned by getState.
 */
package gr.cydetro.machinelab.solids;

import com.jme.bounding.OrientedBoundingBox;
import com.jme.math.Vector3f;
import com.jme.scene.TriMesh;
import com.jme.scene.batch.TriangleBatch;
import com.jme.util.geom.BufferUtils;

import gr.cydetro.utils.storage.PrimitiveHashMap;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectOutput;
import java.nio.FloatBuffer;

public class Plane extends Solid implements Externalizable
{
    private static final long serialVersionUID = 1234L;

    public Plane()
    {

    }

    public Plane(String name, Vector3f point1, Vector3f point2, Vector3f point3)
    {
        // The mesh must exist before the bound and node setup below, because both act on the mesh
        // field.
        mesh = new PlaneMesh(name, point1, point2, point3);
        // updateModelBound fits the oriented box to the vertices that the PlaneMesh constructor
        // has already written.
        mesh.setModelBound(new OrientedBoundingBox());
        mesh.updateModelBound();
        
        // getHandlesNumber returns 0, so the node is set up without handles.
        initializeNode(name, getHandlesNumber());
    }

    public Vector3f getPoint1()
    {
        // Returns the stored vector itself; the vertex buffer is already filled, so changing the
        // vector later does not move the mesh.
        return ((PlaneMesh)mesh).getPoint1();
    }

    public Vector3f getPoint2()
    {
        return ((PlaneMesh)mesh).getPoint2();
    }

    public Vector3f getPoint3()
    {
        return ((PlaneMesh)mesh).getPoint3();
    }

    @Override
    public float getArea()
    {
        // Area and volume are fixed at 0 whatever the points are.
        return 0;
    }

    @Override
    public float getVolume()
    {
        return 0;
    }

    @Override
    public boolean isDistortioned()
    {
        return false;
    }

   

    class PlaneMesh extends TriMesh
    {
        private static final long serialVersionUID = 1234L;

        /**
         * Target length used to size the fourth vertex; see setVertexData.
         */
        protected final float scaleFactor = 5f;

        /**
         * Holds point1, point2 and point3 in that order; the getters return these same references.
         */
        Vector3f[] knownPoints = new Vector3f[3];

        public PlaneMesh()
        {
           
        }

        public PlaneMesh(String name, Vector3f point1, Vector3f point2, Vector3f point3)
        {
            super(name);

            TriangleBatch batch = getBatch(0);

            knownPoints[0] = point1;
            knownPoints[1] = point2;
            knownPoints[2] = point3;

            // Four vertices: the three given points plus one derived corner. The normal and
            // texture buffers are sized to match.
            batch.setVertexCount(4);
            batch.setVertexBuffer(BufferUtils.createVector3Buffer(batch.getVertexCount()));
            batch.setNormalBuffer(BufferUtils.createVector3Buffer(batch.getVertexCount()));

            // We want a texture for our plane.
            batch.getTextureBuffers().set(0, BufferUtils.createVector2Buffer(batch.getVertexCount()));

            // Two triangles need 3 * 2 = 6 indices.
            batch.setTriangleQuantity(2);

            batch.setIndexBuffer(BufferUtils.createIntBuffer(3 * batch.getTriangleCount()));

            // knownPoints must be filled before this call because setVertexData reads them; each
            // setter writes its buffer from position 0 in vertex order.
            setVertexData();
            setIndexData();
            setTextureData();
            setNormalData();
        }

        private void setVertexData()
        {
            TriangleBatch batch = getBatch(0);

            /*
             * scaleFactor = newLength / oldLength; the fourth vertex completes the parallelogram of the three known
             * points and is then scaled about the first point.
             */

            float length = knownPoints[1].distance(knownPoints[0]);
            // The local variable shadows the field, so the outer-instance qualifier is needed to
            // read 5f. If point1 to point2 is 1 unit long the factor is 5; if the length is 0 the
            // factor is infinite and the fourth vertex becomes non-finite.
            float scaleFactor = PlaneMesh.this.scaleFactor / length;

            // Completes the parallelogram at the corner opposite point2: the points (0,0,0),
            // (1,0,0) and (1,1,0) give (0,1,0).
            float x4 = knownPoints[0].x + knownPoints[2].x - knownPoints[1].x;
            float y4 = knownPoints[0].y + knownPoints[2].y - knownPoints[1].y;
            float z4 = knownPoints[0].z + knownPoints[2].z - knownPoints[1].z;

            // Adding this constant to x4/scaleFactor gives point1 + (corner - point1)/scaleFactor;
            // in the example above, with a factor of 5, the corner ends up at (0,0.2,0).
            float xConstant = (scaleFactor - 1) * knownPoints[0].x / scaleFactor;
            float yConstant = (scaleFactor - 1) * knownPoints[0].y / scaleFactor;
            float zConstant = (scaleFactor - 1) * knownPoints[0].z / scaleFactor;

            for (int i = 0; i < knownPoints.length; i++)
            {
                System.out.println(knownPoints[i]);
                // The three given points are written unchanged as vertices 0 to 2.
                batch.getVertexBuffer().put(knownPoints[i].x).put(knownPoints[i].y).put(knownPoints[i].z);
            }

            System.out.println(x4 / scaleFactor + xConstant);
            System.out.println(y4 / scaleFactor + yConstant);
            System.out.println(z4 / scaleFactor + zConstant);
            batch.getVertexBuffer().put(x4 / scaleFactor + xConstant).put(y4 / scaleFactor + yConstant).put(z4 / scaleFactor + zConstant);
        }

        private void setIndexData()
        {
            TriangleBatch batch = getBatch(0);

            // Rewind so the six indices are written from position 0.
            batch.getIndexBuffer().rewind();

            // The triangles 0-1-2 and 2-3-0 share the diagonal from vertex 0 to vertex 2.
            batch.getIndexBuffer().put(0);
            batch.getIndexBuffer().put(1);
            batch.getIndexBuffer().put(2);

            batch.getIndexBuffer().put(2);
            batch.getIndexBuffer().put(3);
            batch.getIndexBuffer().put(0);
        }

        private void setTextureData()
        {
            TriangleBatch batch = getBatch(0);

            ((FloatBuffer) batch.getTextureBuffers().get(0)).put(0.0f).put(0.0f);
            ((FloatBuffer) batch.getTextureBuffers().get(0)).put(1.0f).put(0.0f);
            ((FloatBuffer) batch.getTextureBuffers().get(0)).put(1.0f).put(1.0f);
            ((FloatBuffer) batch.getTextureBuffers().get(0)).put(0.0f).put(1.0f);
        }

        private void setNormalData()
        {

            TriangleBatch batch = getBatch(0);

            // Every vertex gets this same fixed normal; it is not computed from the points.
            Vector3f normal = new Vector3f(0, 0, -1);
            for (int i = 0; i < 4; i++)
            {
                BufferUtils.setInBuffer(normal, batch.getNormalBuffer(), i);
            }
        }

        /**
         * 
         * @return the first point of the plane
         */
        public Vector3f getPoint1()
        {
            return knownPoints[0];
        }

        /**
         * 
         * @return the second point of the plane
         */
        public Vector3f getPoint2()
        {
            return knownPoints[1];
        }

        /**
         * 
         * @return the third point of the plane
         */
        public Vector3f getPoint3()
        {
            return knownPoints[2];
        }
    }

    /**
     * Sets the plane's points to the given values. Doesn't need to be normalized.
     */
    public void setPoints(Vector3f p1, Vector3f p2, Vector3f p3)
    {
        // Replaces the mesh with a new one under the current name, then repeats the constructor's
        // bound and node setup.
        mesh = new PlaneMesh(getName(), p1, p2, p3);
        mesh.setModelBound(new OrientedBoundingBox());
        mesh.updateModelBound();
        initializeNode(getName(), getHandlesNumber());
    }

    @Override
	public void writeExternal(ObjectOutput out) throws IOException {
		// Writes the getState map as one object, with 1 passed to the map's constructor.
		out.writeObject(getState(new PrimitiveHashMap(1)));
	}

	@Override
	public int getHandlesNumber() {
		// There are no handles, so the two handle callbacks below are left empty.
		return 0;
	}

	@Override
	public void updateHandleProperties(String handleName, Vector3f displacement) {
		
	}

	@Override
	protected void updateHandles() {
		
	}
    
}
