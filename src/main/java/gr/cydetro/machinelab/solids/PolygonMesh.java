package gr.cydetro.machinelab.solids;

import com.jme.math.FastMath;
import com.jme.math.Vector3f;
import com.jme.scene.TriMesh;
import com.jme.scene.batch.TriangleBatch;
import com.jme.util.geom.BufferUtils;

import java.nio.FloatBuffer;

/**
 * A triangle fan in the X-Z plane. Vertex 0 is the centre and vertices 1 to n are the corners, all
 * with +Y normals.
 */
class PolygonMesh extends TriMesh
{
    private static final long serialVersionUID = 1234L;

    private int numOfVertices;

    private float radius;

    public PolygonMesh()
    {
    }

    public PolygonMesh(String name, int numOfSides)
    {
        // Defaults the radius to 1.
        this(name, numOfSides, 1);
    }

    public PolygonMesh(String name, int numOfSides, float radius)
    {
        super(name);

        numOfVertices = numOfSides;
        this.radius = radius;

        reconstruct();
    }

    /**
     * Reallocates every buffer, so a change in side count resizes them; both setters call it.
     */
    private void reconstruct()
    {
        TriangleBatch batch = getBatch(0);

        batch.setVertexCount(numOfVertices + 1);
        batch.setVertexBuffer(BufferUtils.createVector3Buffer(batch.getVertexCount()));

        // Set the normals of the mesh. Sets one normal per vertex.
        // The normals are required for proper lighting calculations.
        batch.setNormalBuffer(BufferUtils.createVector3Buffer(batch.getVertexCount()));

        // We want a texture for our polygon.
        batch.getTextureBuffers().set(0, BufferUtils.createVector2Buffer(batch.getVertexCount()));

        // The index buffer tells the polygon's batch how the vertices are connected.
        batch.setTriangleQuantity(numOfVertices);
        // One triangle per side, so n sides need 3 * n indices.
        batch.setIndexBuffer(BufferUtils.createIntBuffer(3 * batch.getTriangleCount()));

        setVertexData();
        setIndexData();
        setNormalData();
    }

    private void setVertexData()
    {
        TriangleBatch batch = getBatch(0);

        // The centre vertex, followed by the corners on a circle of the given radius in the X-Z plane.
        batch.getVertexBuffer().put(0f).put(0f).put(0f);
        ((FloatBuffer) batch.getTextureBuffers().get(0)).put(0).put(0);

        float angle = 0;
        int k = 0;
        float x = 0;
        float z = 0;
        // The corners are counted, so float rounding of the angle cannot write one past the
        // buffer. For example, 4 sides give angles 0, π/2, π and 3π/2.
        for (angle = 0; k < numOfVertices; angle += (2 * FastMath.PI / numOfVertices), k++)
        {
            x = FastMath.cos(angle);
            z = FastMath.sin(angle);
            // Texture coordinates are the unit cos/sin values, not scaled by radius, so they range
            // from -1 to 1.
            batch.getVertexBuffer().put(radius * x).put(0).put(radius * z);
            ((FloatBuffer) batch.getTextureBuffers().get(0)).put(x).put(z);
        }
    }

    private void setIndexData()
    {
        TriangleBatch batch = getBatch(0);
        batch.getIndexBuffer().rewind();

        // For 4 sides this writes (0,2,1), (0,3,2), (0,4,3), then closes with (0,1,4). After the
        // loop k is n - 1.
        int k = 0;
        // k is now required to connect the last drawn point back to the first
        for (k = 0; k < numOfVertices - 1; k++)
        {
            batch.getIndexBuffer().put(0).put(k + 2).put(k + 1);
        }
        batch.getIndexBuffer().put(0).put(1).put(k + 1);
    }

    private void setNormalData()
    {

        TriangleBatch batch = getBatch(0);

        for (int i = 0; i < numOfVertices + 1; i++)
        {
            BufferUtils.setInBuffer(Vector3f.UNIT_Y, batch.getNormalBuffer(), i);
        }
    }

    public void setRadius(float radius)
    {
        this.radius = radius;
        reconstruct();
    }
    
    public float getRadius()
    {
        return this.radius ;
    }

    public void setNumOfSides(int numOfSides)
    {
        numOfVertices = numOfSides;
        reconstruct();
    }

    public int getNumOfSides()
    {
        return numOfVertices;
    }

}
