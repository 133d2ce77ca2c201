/*
 * Builds and maintains a flat regular polygon in the XZ plane, centred on the solid's position,
 * together with three helper shapes: a height line, a longest diagonal and a circumscribed circle
 * mesh. It also keeps one drag handle on the rim. All engine calls are sent through executeAndWait
 * on the app thread, mostly through Runnable fields that are reused. Rrender rebuilds the vertex
 * and face buffers and recomputes both line endpoints. Rup places the handle. In
 * checkForSelection, dragging the handle changes the radius and dragging the body moves the whole
 * group. getState and setState save and restore radius, side count, lines and visibility flags.
 */
package gr.cydetro.machinelab.math3D;

import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.utils.storage.NoSuchKeyException;
import gr.cydetro.utils.storage.PrimitiveHashMap;
import gr.cydetro.utils.storage.StorageStructure;

import java.io.IOException;
import java.io.ObjectOutput;
import java.util.ArrayList;

import threeImpact.base.D3DXVector3;
import threeImpact.base.Mesh;
import threeImpact.base.TI;
import threeImpact.common.IVector3;
import threeImpact.common.TBody;
import threeImpact.common.TMesh;
import threeImpact.common.TVector3;

public class RegularPolygon extends Solid
{
    private final static int STORAGE_VERSION = 1;
    public static final long serialVersionUID = 1234L;
    protected static String meshModelName = "default_res" + PATH_SEPARATOR + "triangle.x"; // the main body of the solid
    protected static String shadowModelName = "default_res" + PATH_SEPARATOR + "triangle.x"; // The shadow caster
    protected static String bodyModelName = "default_res" + PATH_SEPARATOR + "ball_.spg"; //The rigid body
    protected static String circleMeshName = "default_res" + PATH_SEPARATOR + "circle.x"; //model name

    protected float radius;  // the radius of the circumscribed circle
    protected LineSegment diagonal;  // the greatest straight line that connects two vertices
    /**
     * Runs from the centre to the midpoint of one side, so its length is the apothem, the same
     * value getHeight returns.
     */
    protected LineSegment heightLine;
    /**
     * Counts rim vertices, which equals the number of sides; the mesh holds one more vertex for
     * the centre.
     */
    protected int numOfVrts = 6;
    protected static int handlesNum = 1;
    protected TMesh circle;
    private D3DXVector3 normalVctr = new D3DXVector3();
    protected boolean isCircleVisible = false;

    /**
     * Leaves radius, lines, circle and handles unset until setState restores them; it only makes
     * the shadow caster and the scratch vectors.
     */
    public RegularPolygon()
    {
        createShadowCaster( shadowModelName );
        Runnable r = new Runnable()
        {
            public void run()
            {
                dxVctr = new D3DXVector3();
                normalVctr = new D3DXVector3();
            }
        };
        MLApp.getInstance().executeAndWait( r );
    }

    /**
     * The order matters here: both lines must exist before renderPolygon writes their endpoints,
     * and handles must exist before updateHandles reads handles.get(0).
     */
    public RegularPolygon( String name, int n, IVector3 position )
    {   
        super( bodyModelName, meshModelName, shadowModelName, name, handlesNum );            
        radius = 1.0f;
        numOfVrts = n;
        super.setPosition( position );
        diagonal = new LineSegment( "diagonalLine" );
        this.setDiagonalVisible( false );
        heightLine = new LineSegment( "heightLine" );
        this.setHeightVisible( false );
        initCircle();
        initHandles();
        renderPolygon();
        updateHandles();
        setHandlesVisible( false );
    }

    public RegularPolygon( String name, int n )
    {        
        this( name, n, new TVector3( 0, 0, 0 ) );
    }

    @Override
    public void dispose()
    {
        // Exceptions from the circle and line disposal are printed, not rethrown, so super.dispose
        // always runs.
        disposeHandles( handlesNum );
        try {
            MLApp.getInstance().executeAndWait(
                    new Runnable() {

                        @Override
                        public void run() {
                            circle.setVisible( false );
                            try {
                                circle.dispose();
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                );
            diagonal.dispose();
            heightLine.dispose();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        super.dispose();
    }

    protected void initCircle()
    {
        Runnable r = new Runnable()
        {
            public void run()
            {
                circle = new TMesh( circleMeshName );
                circle.setLocation( getPosition() );
                circle.changeTexture( textureName );
                circle.setEmissive( 1, 0, 0, 1 );
                TI.iMeshZBiasSet( (Mesh) circle.getData(), -900 );
                circle.setVisible( false );
            }
        };
        MLApp.getInstance().executeAndWait( r );
    }


    /**
     * Vertex coordinates are relative to the position, but line endpoints are in world
     * coordinates, so they are recomputed here along with the circle and handle.
     */
    @Override
    public void setPosition( IVector3 position )
    {
        super.setPosition( position );
        renderPolygon();
        MLApp.getInstance().executeAndWait( rCircle );
        updateHandles();
    }


    /**
     * Rim vertex i sits at angle (i-1)*2π/n; for n = 6 and radius 1, vertex 1 is (1,0,0) and
     * vertex 2 is about (0.5,0,0.866).
     */
    class Rrender implements Runnable
    {
        public void run()
        {
            Mesh tmpM = (Mesh) mesh.getData();

            // Index 0 is the centre of the fan, and indices 1 to n lie on the rim.
            TI.iMeshVertexBufferSizeSet( tmpM, numOfVrts + 1 );
            TI.iMeshVertexBufferDynamicMake( tmpM, true );
            vertex = TI.iMeshVertexBufferOpen( tmpM );

            dxVctr.setXYZ( 0f, 0f, 0f );
            vertex[0].setP( dxVctr );
            normalVctr.setXYZ( 0f, 1f, 0f );
            vertex[0].setN( normalVctr );

            int i = 1;

            float cos = 0, sin = 0;
            float t = 0;

            while( i <= numOfVrts )
            {
                cos = (float) Math.cos( t );
                sin = (float) Math.sin( t );
                dxVctr.setXYZ( radius * cos, 0f, radius * sin );
                vertex[i].setP( dxVctr );
                normalVctr.setXYZ( cos, 1f, sin );
                vertex[i++].setN( normalVctr );
                t += (2 * Math.PI) / numOfVrts;
            }
            
            float polyPosX = getPosition().x();
            float polyPosY = getPosition().y();
            float polyPosZ = getPosition().z();
            
            // For n = 6, nv = 3 and the side runs from vertex 3 to 4; index nv + 1 stays within
            // 1..n for n of 2 or more.
            int nv = (numOfVrts+1) / 2;

            // the height line runs from the centre to the midpoint of a side
            D3DXVector3 p1 = vertex[ nv ].getP();
            D3DXVector3 p2 = vertex[ nv + 1 ].getP();
            D3DXVector3 dp = D3DXVector3.sub( p2, p1 );
            dp = D3DXVector3.mul( dp, .5f );
            D3DXVector3 p = D3DXVector3.add( p1, dp );
            // Local vertex positions are offset by the polygon position to get world endpoints.
            heightLine.setPoint1( polyPosX + vertex[0].getPX(), polyPosY + vertex[0].getPY(), polyPosZ + vertex[0].getPZ() );
            heightLine.setPoint2( polyPosX + p.x, polyPosY + p.y, polyPosZ + p.z );
            
            // The diagonal runs from vertex 1 to vertex n/2+1: for n = 6 that is vertex 4,
            // directly opposite (length 2r); for n = 5 it is vertex 3, 144° away.
            diagonal.setPoint1( polyPosX + vertex[ 1 ].getPX(), polyPosY + vertex[ 1 ].getPY(), polyPosZ + vertex[ 1 ].getPZ() );
            diagonal.setPoint2( polyPosX + vertex[ numOfVrts / 2 + 1].getPX(), polyPosY + vertex[ numOfVrts / 2 + 1 ].getPY(), polyPosZ + vertex[ numOfVrts / 2 + 1 ].getPZ() );

            // There are n front triangles followed by n back triangles with reversed winding, so
            // the polygon shows from both sides.
            TI.iMeshFaceBufferSizeSet( tmpM, 2 * numOfVrts );

            TI.iMeshFaceBufferDynamicMake( tmpM, true );
            face = TI.iMeshFaceBufferOpen( tmpM );
            for( i = 0; i < numOfVrts - 1; i++ )
            {
                face[i].setVertices( 0, i + 2, i + 1 ); // front
                face[ numOfVrts + i ].setVertices( 0, i + 1, i + 2 ); // back
            }
            // After the loop i equals n-1, so this closing triangle joins the last rim vertex n
            // back to vertex 1.
            face[i].setVertices( 0, 1, i + 1 );
            face[ numOfVrts + i ].setVertices( 0, i + 1, 1 );

            TI.iMeshFaceBufferClose( tmpM );
            TI.iMeshVertexBufferClose( tmpM );            
        }
    }
    
    private Rrender rre = new Rrender();

    private void renderPolygon()
    {
        MLApp.getInstance().executeAndWait( rre );
    }

    class Rup implements Runnable
    {
        public void run()
        {
            // The handle sits at position + (radius, 0, 0), the same point as rim vertex 1 at
            // angle 0.
            BodyMesh handleBM = handles.get( 0 );
            IVector3 loc = getPosition();
            handleLocation.setXYZ( loc.x() + radius, loc.y(), loc.z() );
            handleBM.body.setLocation( handleLocation, true );
        }
    }

    private Rup rup = new Rup();

    @Override
    protected void updateHandles()
    {
        MLApp.getInstance().executeAndWait( rup );
    }
    
    /**
     * Returns the apothem r·cos(π/n); for n = 6 and r = 1 that is about 0.866.
     */
    public float getHeight()
    {
        float omega = (float) ( Math.PI / ( numOfVrts * ( 180f * numOfVrts ) ) );
        return (float) ( radius * Math.cos( Math.PI / numOfVrts ) );
    }
    

    public int getnumOfVrts()
    {
        return numOfVrts;
    }

    public float getRadius()
    {
        return radius;
    }

    class Rr implements Runnable
    {
        public float radius = 0;

        @Override
        public void run()
        {
            circle.setScale( radius, 1, radius );
        }
    }

    private Rr rr = new Rr();

    /**
     * The same value goes to the Runnable field before the blocking call, so the circle is scaled
     * to the radius in X and Z while Y keeps 1.
     */
    public void setRadius( float radius )
    {
        rr.radius = this.radius = radius;
        MLApp.getInstance().executeAndWait( rr );
        renderPolygon();
        updateShadowScale( radius, 1, radius );
        updateHandles();
    }


    /**
     * Only the mesh and lines are rebuilt; radius, circle and handle stay as they were.
     */
    public void setNumOfSides( int num )
    {
        numOfVrts = num;
        renderPolygon();
    }
    
    public int getNumOfSides()
    {
        return numOfVrts;
    }

    public float getDiagonalLength()
    {
        return diagonal.getLength();
    }

    /**
     * The area is n triangles of base 2r·sin(π/n) and height r·cos(π/n); for n = 4 and r = 1 this
     * gives 0.5·4·1.414·0.707 = 2.0.
     */
    @Override
    public float getArea()
    {
        float phi = (float) ( 2 * Math.PI / numOfVrts ); // central angle in rad
        float alpha = (float) ( 2 * radius  * Math.sin( phi / 2 ) ); // the base of the regular polygon's triangle
        float N = (float) ( radius * Math.cos( phi / 2 ) ); // the height of the regular polygon's triangle
        return Math.abs( 1f / 2f * numOfVrts * alpha * N );
    }

    /**
     * A flat polygon has no volume, so this returns 0.
     */
    @Override
    public float getVolume()
    {
        float v = 0;
        return v;
    }

    class RcircleLocation implements Runnable
    {
        public void run()
        {
            circle.setLocation( getPosition() );
        }
    }

    private RcircleLocation rCircle = new RcircleLocation();

    // the object will be at first scaled and then translated
    @Override
    public void checkForSelection()
    {
        int mx = Scene.getMouseDx();
        int my = Scene.getMouseDy();
        float mz = Scene.getMouseDz();

        // The handle branch and the move branch need opposite values of isHandleSelected[0], so at
        // most one runs per call. Here the radius grows by the X displacement.
        if( Scene.isLeftMouseButtonDown() && isHandleSelected[0] )
        {
            Scene.updateDisplacement( displacementV );
            setRadius( radius + displacementV.getX() );            
            MLApp.getInstance().executeLater( firePro );
        }
        // Moving needs the body selected and either a held button with mouse motion or a wheel
        // change.
        if( isSelected &&
                ( ( ( Scene.isLeftMouseButtonDown() || Scene.isRightMouseButtonDown() ) && ( mx != 0 || my != 0 ) ) || mz != 0 )
                && !isHandleSelected[0] )
        {
            Scene.updateDisplacement( displacementV );
            setPosition( getPosition().add( displacementV ) );
            MLApp.getInstance().executeAndWait( rCircle );
            renderPolygon();
            updateShadowPosition();
            MLApp.getInstance().executeLater( firePos );
            // The distance from camera index 2 is refreshed before the scene re-sorts solids by
            // depth.
            calculateDistanceFromCamera( SCENE.getScene().camera[2].getLocation() );
            SCENE.getScene().sortSolidsToZ();
        }
    }

    protected void initHandles()
    {
        Runnable r = new Runnable()
        {
            @Override
            public void run()
            {
                // Replaces the whole handle list with a single handle placed at rim vertex 1.
                handles = new ArrayList<BodyMesh>();
                TBody handleBody = new TBody( handleBodyName, .13f );
                handleBody.setLocation( new TVector3( getPosition().x() + radius, getPosition().y(), getPosition().z() ), true );
                TMesh handleMesh = new TMesh( handleMeshName, handleBody );
                handleMesh.setScale( .2f, .2f, .2f );
                handleBody.setEnabled( true );
                handleMesh.setVisible( true );
                handles.add( new BodyMesh( handleBody, handleMesh ) );
            }
        };
        MLApp.getInstance().executeAndWait( r );
    }

    class Rvisible implements Runnable
    {
        public boolean b = false;

        /**
         * The flag is set on the app thread, so isGreatestCircleVisible reports the new value only
         * after the circle has been updated.
         */
        public void run()
        {
            circle.setVisible( b );
            isCircleVisible = b;
        }
    }
    private Rvisible rv = new Rvisible();

    public void setGreatestCircleVisible( boolean visible )
    {
        this.rv.b = visible;
        MLApp.getInstance().executeAndWait( rv );
    }

    public boolean isGreatestCircleVisible()
    {
        return isCircleVisible;
    }

    public boolean isDiagonalVisible()
    {
        return diagonal.isVisible();
    }

    public void setDiagonalVisible( boolean visible )
    {
        diagonal.setVisible( visible );
    }

    public boolean isHeightVisible()
    {
        return heightLine.isVisible();
    }

    public void setHeightVisible( boolean visible )
    {
        heightLine.setVisible( visible );
    }

    @Override
    public PrimitiveHashMap getState( PrimitiveHashMap state )
    {
        state = super.getState( state );
        state.put( "radius", radius );
        state.put( "numOfVertices", numOfVrts );
        state.put( "diagonal", diagonal );
        state.put( "heightLine", heightLine );
        state.put( "isHeightVisible", isHeightVisible() );
        state.put( "isDiagonalVisible", isDiagonalVisible() );
        state.put( "isGreatestCircleVisible", isGreatestCircleVisible() );
        return state;
    }

    @Override
    public void setState( StorageStructure state )
    {
        super.setState( state );
        // A missing radius or vertex count keeps the current field value as the default.
        radius = state.get( "radius", radius );
        numOfVrts = state.get( "numOfVertices", numOfVrts );
        diagonal = (LineSegment) state.get( "diagonal" );
        heightLine = (LineSegment) state.get( "heightLine" );
        super.setPosition( location );
        // setRadius below rebuilds the mesh and lines, scales the circle and shadow, and places
        // the handle, so the new handles and circle must exist first.
        initHandles();
        setHandlesVisible( false );
        initCircle();
        setRadius( radius );
        // If the height flag is missing, the exception skips the diagonal and circle flags as
        // well.
        try {
            setHeightVisible( state.getBoolean( "isHeightVisible" ) );
            setDiagonalVisible( state.getBoolean( "isDiagonalVisible" ) );
            setGreatestCircleVisible( state.getBoolean( "isGreatestCircleVisible" ) );
        } catch (NoSuchKeyException e) {
            e.printStackTrace();
        }
        setVisible( true );
    }

    public void writeExternal( ObjectOutput out ) throws IOException
    {
        // The saved map is tagged with STORAGE_VERSION.
        PrimitiveHashMap state = new PrimitiveHashMap( STORAGE_VERSION );
        state = this.getState( state );        
        out.writeObject( state );
    }

    @Override
    public int getHandlesNumber()
    {
        return handlesNum;
    }

}
