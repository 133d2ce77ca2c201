package gr.cydetro.machinelab.math3D;

import gr.cydetro.machinelab.logoruntime.MLApp;
import gr.cydetro.machinelab.logoruntime.math3D.SCENE;
import gr.cydetro.utils.storage.NoSuchKeyException;
import gr.cydetro.utils.storage.PrimitiveHashMap;
import gr.cydetro.utils.storage.StorageStructure;

import java.io.Externalizable;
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

/**
 *
 * A simple pave.
 *
 */
public class OrthoParallilepipedon extends Solid implements Externalizable{

    private static final int STORAGE_VERSION = 1;

    public static final long serialVersionUID = 1234L;

    /**
     * Default mesh to be loaded.
     */
    protected static String meshModelName = "default_res" + PATH_SEPARATOR + "triangle.x";
    /**
     * Default body to be loaded.
     */
    protected static String bodyModelName = "default_res" + PATH_SEPARATOR + "ball_.spg";
    /**
     * The model name of the mesh to be loaded, while unfolding.
     */
    protected static String unfoldModelName = "default_res" + PATH_SEPARATOR + "triangle.x";
    /**
     * Default shadow mesh to be loaded.
     */
    protected static String shadowModelName = "default_res" + PATH_SEPARATOR + "triangle.x";
    /**
     * The width of this solid.
     */
    protected float width;
    /**
     * The length of this solid.
     */
    protected float length;
    /**
     * The height of this solid.
     */
    protected float height;
    /**
     * The line showing the height of the paralelipedon.
     */
    protected LineSegment heightLine;
    /**
     *
     * The diagonal of this pave.
     *
     */
    protected LineSegment diagonalLine;
    /**
     * The corresponding x3d Mesh, when unfolded.
     */
    protected Mesh unfoldMesh;
    /**
     * Three handles to resize the pave.
     */
    protected static int handlesNum = 3;

    /**
     * This solid consists of eight points.
     */
    protected int numOfVrts = 8;

    /**
     * Normal vector reused while setting the vertices.
     */
    private D3DXVector3 normalVctr = new D3DXVector3();

    /**
     * Creates a pave with only its shadow caster.
     */
    public OrthoParallilepipedon() {
        // Externalizable needs a public no-arg constructor. This one creates no lines, handles or
        // unfold mesh.
        createShadowCaster(shadowModelName);
        Runnable r = new Runnable() {
            @Override
            public void run() {
                dxVctr = new D3DXVector3(0.0f, 0.0f, 0.0f);
                normalVctr = new D3DXVector3(0.0f, 0.0f, 0.0f);
            }
        };
        MLApp.getInstance().executeAndWait(r);
    }

    /**
     * An instance field initializer, so it is already set when the constructors and setState run
     * it.
     */
    Runnable rUnfMesh = new Runnable() {
        @Override
        public void run() {
            unfoldMesh = TI.iMeshCreate(unfoldModelName);
            TI.iMeshHide(unfoldMesh);
        }
    };
    /**
     * Creates a pave with a given name, position and x3d model files.
     * @param name The name of this pave.
     * @param position The initial position.
     */
    public OrthoParallilepipedon(String name, IVector3 position, float length, float width, float height) {
        super(bodyModelName, meshModelName, shadowModelName, name, handlesNum);

        // Calls the parent version because the overriding setPosition updates handles, and none
        // exist until initHandles runs below.
        super.setPosition(position);
        this.width = width;
        this.height = height;
        this.length = length;

        // The lines must exist before renderParallilepipedon, which places them.
        heightLine = new LineSegment("heightLine");
        setHeightLineVisible(false);
        diagonalLine = new LineSegment("diagonalLine");
        setDiagonalLineVisible(false);
        MLApp.getInstance().executeAndWait(rUnfMesh);
        // Handles are created visible and in place from the sizes set above, then hidden after the
        // first render.
        initHandles();
        renderParallilepipedon();
        setHandlesVisible(false);
    }

    /**
     * Creates a pave with a given name and position.
     * @param name The name of this pave.
     * @param position The initial position.
     */
    public OrthoParallilepipedon(String name, IVector3 position) {
        this(name, position, 5.0f, 1.0f, 1.0f);
    }

    /**
     * Creates a pave with a given name.
     * @param name The name of this pave.
     */
    public OrthoParallilepipedon(String name) {
        this(name, new TVector3(0.0f, 0.0f, 0.0f));
    }

    /**
     * Disposes this solid forever.
     */
    @Override
    public void dispose() {
        // Handles and lines are disposed before the parent.
        disposeHandles(handlesNum);
        heightLine.dispose();
        diagonalLine.dispose();
        super.dispose();
    }


    /**
     * Creates the handles necessary for the positioning of this pave.
     */
    protected void initHandles() {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // Handle 0 sits at the top of the edge through the position, handle 1 at the top
                // corner offset by width, and handle 2 at the bottom corner offset by width, all
                // on the z = position face. RupH uses the same placement.
                float x = getPosition().x();
                float y = getPosition().y();
                float z = getPosition().z();
                handles = new ArrayList<BodyMesh>();
                for (int j = 0; j < handlesNum; ++j) {
                    TBody handleBody = new TBody(handleBodyName, 0.13f);
                    if (j == 0) {//height
                        handleBody.setLocation(new TVector3(x, y + height, z), true);
                    } else if (j == 1) {//side
                        handleBody.setLocation(new TVector3(x + width, y + height, z), true);
                    } else {//width
                        handleBody.setLocation(new TVector3(x + width, y, z), true);
                    }
                    TMesh handleMesh = new TMesh(handleMeshName, handleBody);
                    handleMesh.setScale(0.2f, 0.2f, 0.2f);
                    handleBody.setEnabled(true);
                    handleMesh.setVisible(true);
                    handles.add(new BodyMesh(handleBody, handleMesh));
                }
            }
        };
        MLApp.getInstance().executeAndWait(r);
    }

    /**
     * Runs the commands necessary for
     * the rendering of the new pave.
     */
    class Rrender implements Runnable {

        @Override
        public void run() {
            //SETTING THE VERTICES
            Mesh tmpM = (Mesh) mesh.getData();
            TI.iMeshVertexBufferSizeSet(tmpM, numOfVrts);
            TI.iMeshVertexBufferDynamicMake(tmpM, true);
            vertex = TI.iMeshVertexBufferOpen(tmpM);
            //point1
            dxVctr.setXYZ(0.0f, 0.0f, 0.0f);
            normalVctr.setXYZ(-0.3f, 1.0f, -1.0f);
            vertex[0].setP(dxVctr);
            vertex[0].setN(normalVctr);
            //point2
            dxVctr.setXYZ(0.0f, height, 0.0f);
            normalVctr.setXYZ(-0.3f, 1.0f, -1.0f);
            vertex[1].setP(dxVctr);
            vertex[1].setN(normalVctr);
            //point3
            dxVctr.setXYZ(width, height, 0.0f);
            normalVctr.setXYZ(0.3f, 1.0f, -1.0f);
            vertex[2].setP(dxVctr);
            vertex[2].setN(normalVctr);
            //point4
            dxVctr.setXYZ(width, 0.0f, 0.0f);
            normalVctr.setXYZ(0.3f, 1.0f, -1.0f);
            vertex[3].setP(dxVctr);
            vertex[3].setN(normalVctr);
            // Builds the back face from the front one: vertex i gets the position of vertex i - 4
            // moved by length along z, and the same normal with z negated. With 8 vertices, 4..7
            // mirror 0..3, so the box spans z = 0 to z = length.
            for (int i = numOfVrts / 2; i < numOfVrts; ++i) {
                D3DXVector3 v = vertex[i - numOfVrts / 2].getP();
                v.setZ(v.z + length);
                vertex[i].setP(v);
                D3DXVector3 n = vertex[i - numOfVrts / 2].getN();
                n.setZ(-n.z);
                vertex[i].setN(n);
            }

            // Every vertex uses the same texture coordinate, so the whole box samples one spot of
            // the texture.
            for (int i = 0; i < numOfVrts; ++i) {
                vertex[i].setU(0.4f);
                vertex[i].setV(0.6f);
            }
            /*
             * The index buffer
             *
             */
            TI.iMeshFaceBufferSizeSet(tmpM, numOfVrts + numOfVrts / 2);
            TI.iMeshFaceBufferDynamicMake(tmpM, true);
            face = TI.iMeshFaceBufferOpen(tmpM);
            face[0].setVertices(0, 1, 2);
            face[1].setVertices(0, 2, 3);
            face[2].setVertices(4, 6, 5);
            face[3].setVertices(4, 7, 6);
            face[4].setVertices(0, 4, 5);
            face[5].setVertices(0, 5, 1);
            face[6].setVertices(1, 5, 6);
            face[7].setVertices(1, 6, 2);
            face[8].setVertices(3, 2, 7);
            face[9].setVertices(2, 6, 7);
            face[10].setVertices(0, 3, 4);
            face[11].setVertices(4, 3, 7);

            // Called while both buffers are still open.
            updateHeightAndDiagonalLines();
            // Closed in reverse order of opening.
            TI.iMeshFaceBufferClose(tmpM);
            TI.iMeshVertexBufferClose(tmpM);
        }
    }
    private Rrender rre = new Rrender();

    /**
     * Rendering the pave's vertices and such.
     */
    protected void renderParallilepipedon() {
        MLApp.getInstance().executeAndWait(rre);
    }

    /**
     * Places the height and diagonal lines according to
     * the current position and size of this pave.
     */
    private void updateHeightAndDiagonalLines() {
        float prPosX = getPosition().x();
        float prPosY = getPosition().y();
        float prPosZ = getPosition().z();
        diagonalLine.setPoint1(prPosX, prPosY, prPosZ);
        diagonalLine.setPoint2(prPosX + width, prPosY + height, prPosZ + length);

        heightLine.setPoint1(prPosX + width, prPosY, prPosZ);
        heightLine.setPoint2(prPosX + width, prPosY + height, prPosZ);
    }
    /**
     * The runnable that toggles the
     * visibility of the unfold.
     *
     */
    class RfoldVisible implements Runnable {

        public boolean b = false;

        @Override
        public void run() {
            // Before the first unfold, the request is ignored and isUnfoldVisible keeps its old
            // value.
            if (hasBeenUnfolded()) {
                if (b) {
                    TI.iMeshShow(unfoldMesh);
                } else {
                    TI.iMeshHide(unfoldMesh);
                }
                isUnfoldVisible = b;
            }
        }
    }
    private RfoldVisible rf = new RfoldVisible();

    /**
     * Setting whether the unfold of this solid is visible or not.
     * @param b
     */
    public void setUnfoldVisible(boolean b) {
        // One shared runnable is reused; its flag must be set before it is handed to
        // executeAndWait.
        rf.b = b;
        MLApp.getInstance().executeAndWait(rf);
    }

    /**
     * Returns whether is the unfold of this solid visible or not.
     * @return whether is the unfold of this solid visible or not.
     */
    public boolean isUnfoldVisible() {
        return isUnfoldVisible;
    }

    /**
     * Test, whether this solid has been unfolded or not.
     * @return
     */
    public boolean hasBeenUnfolded() {
        return isUnfold;
    }


    /**
     * Runnable to render the unfold of this solid.
     */
    class Rnfold implements Runnable {

        public IVector3 origin;

        @Override
        public void run() {
            int unfoldVrtsNum = 14;
            float x1 = origin.x();
            // The origin's y and z are swapped here, so offsets on the second coordinate start
            // from origin.z.
            float y1 = origin.z();
            float z1 = origin.y();//UNFOLD IS RENDERED ON XZ DIRECTION!
            // Set before the net is built; from now on setUnfoldVisible takes effect.
            isUnfold = true;
            TI.iMeshWireframeEnable(unfoldMesh, true);
            //The unfold mesh is a Mesh...not a Mesh reference...so use the TI.
            TI.iMeshVertexBufferSizeSet(unfoldMesh, 14);
            TI.iMeshVertexBufferDynamicMake(unfoldMesh, true);
            unfoldVertex = TI.iMeshVertexBufferOpen(unfoldMesh);
            //Calculating the points...
            normalVctr.setXYZ(1.0f, 1.0f, 1.0f);
            // Absolute sizes keep the net laid out in the positive x and negative y directions
            // even after a handle drag makes a dimension negative.
            float aHeight = Math.abs(height);
            float aWidth = Math.abs(width);

            float aLength = Math.abs(length);
            D3DXVector3 v = new D3DXVector3(x1, y1, z1);
            //SETTING THE POINTS:
            unfoldVertex[0].setP(v);
            //point2
            v.setXYZ(x1, y1 + aHeight, z1);
            unfoldVertex[1].setP(v);
            //point3
            v.setXYZ(x1 + aWidth, y1, z1);
            unfoldVertex[2].setP(v);
            //point4
            v.setXYZ(x1 + aWidth, y1 + aHeight, z1);
            unfoldVertex[3].setP(v);

            //point5
            v.setXYZ(x1 + aWidth + aHeight, y1, z1);
            unfoldVertex[4].setP(v);
            //point6
            v.setXYZ(x1 + 2 * aWidth + aHeight, y1, z1);
            unfoldVertex[5].setP(v);
            //point7
            v.setXYZ(x1 + 2 * aWidth + 2 * aHeight, y1, z1);
            unfoldVertex[6].setP(v);


            //point8
            v.setXYZ(x1, y1 - aLength, z1);
            unfoldVertex[7].setP(v);
            //point9
            v.setXYZ(x1, y1 - aLength - aHeight, z1);
            unfoldVertex[8].setP(v);
            //point10
            v.setXYZ(x1 + aWidth, y1 - aLength, z1);
            unfoldVertex[9].setP(v);
            //point11
            v.setXYZ(x1 + aWidth, y1 - aLength - aHeight, z1);
            unfoldVertex[10].setP(v);


            //point12
            v.setXYZ(x1 + aWidth + aHeight, y1 - aLength, z1);
            unfoldVertex[11].setP(v);
            //point13
            v.setXYZ(x1 + 2 * aWidth + aHeight, y1 - aLength, z1);
            unfoldVertex[12].setP(v);
            //point14
            v.setXYZ(x1 + 2 * aWidth + 2 * aHeight, y1 - aLength, z1);
            unfoldVertex[13].setP(v);
            //============================================================//
            //SETTING THE NORMAL VECTORS:
            for (int i = 0; i < 14; ++i) {
                unfoldVertex[i].setN(normalVctr);
            }
            //==========INDEX BUFFER=============//
            TI.iMeshFaceBufferSizeSet(unfoldMesh, 24);
            TI.iMeshFaceBufferDynamicMake(unfoldMesh, true);
            unfoldFace = TI.iMeshFaceBufferOpen(unfoldMesh);

            unfoldFace[0].setVertices(0, 1, 3);
            unfoldFace[1].setVertices(0, 3, 2);
            // Faces 12 to 23 repeat faces 0 to 11 with reversed winding, so each rectangle of the
            // net is drawn whichever side faces the camera.
            unfoldFace[12].setVertices(0, 3, 1);
            unfoldFace[13].setVertices(0, 2, 3);

            unfoldFace[2].setVertices(7, 0, 2);
            unfoldFace[3].setVertices(7, 2, 9);
            unfoldFace[14].setVertices(7, 2, 0);
            unfoldFace[15].setVertices(7, 9, 2);

            unfoldFace[4].setVertices(9, 2, 4);
            unfoldFace[5].setVertices(9, 4, 11);
            unfoldFace[16].setVertices(9, 4, 2);
            unfoldFace[17].setVertices(9, 11, 4);

            unfoldFace[6].setVertices(11, 4, 5);
            unfoldFace[7].setVertices(11, 5, 12);
            unfoldFace[18].setVertices(11, 5, 4);
            unfoldFace[19].setVertices(11, 12, 5);

            unfoldFace[8].setVertices(12, 5, 6);
            unfoldFace[9].setVertices(12, 6, 13);
            unfoldFace[20].setVertices(12, 6, 5);
            unfoldFace[21].setVertices(12, 13, 6);

            unfoldFace[10].setVertices(8, 7, 9);
            unfoldFace[11].setVertices(8, 9, 10);
            unfoldFace[22].setVertices(8, 9, 7);
            unfoldFace[23].setVertices(8, 10, 9);
            //==========INDEX BUFFER=============//
            TI.iMeshFaceBufferClose(unfoldMesh);
            TI.iMeshVertexBufferClose(unfoldMesh);
            
        }
    }
    private Rnfold rnf = new Rnfold();

    public void unfold(IVector3 origin) {
        // The origin is passed through the shared runnable's field, so it must be set before
        // running it.
        rnf.origin = origin;
        MLApp.getInstance().executeAndWait(rnf);
        // Unfolding also re-renders the solid from its current sizes.
        renderParallilepipedon();
    }

    /**
     * Runnable to update the 3 handles.
     */
    class RupH implements Runnable {

        @Override
        public void run() {
            for (int i = 0; i < handlesNum; ++i) {
                float x = getPosition().x();
                float y = getPosition().y();
                float z = getPosition().z();

                BodyMesh handleBM = handles.get(i);

                if (i == 0) {//height
                    handleLocation.setXYZ(x, y + height, z);
                } else if (i == 1) {//side
                    handleLocation.setXYZ(x + width, y + height, z);
                } else {//width
                    handleLocation.setXYZ(x + width, y, z);
                }

                handleBM.body.setLocation(handleLocation, true);
                // The scale is applied again on every update.
                handleBM.mesh.setScale(0.2f, 0.2f, 0.2f);
            }
        }
    }
    private RupH rup = new RupH();

    /**
     * Set the handles positions.
     */
    @Override
    protected void updateHandles() {
        MLApp.getInstance().executeAndWait(rup);
    }

    /**
     * Sets the position of this solid in space.
     * @param position The new position.
     */
    @Override
    public void setPosition(IVector3 position) {
        super.setPosition(position);
        updateHandles();
    }

    /**
     * Returns the height of this paralelipedon.
     * @return The height of this paralelipedon.
     */
    public float getHeight() {
        return height;
    }

    /**
     * Sets the height of this paralelipedon.
     * @param height The height of this paralelipedon.
     */
    public void setHeight(float height) {
        this.height = height;
        renderParallilepipedon();
        updateHandles();
    }

    /**
     * Returns the length of this paralelipedon.
     * @return The length of this paralelipedon.
     */
    public float getLength() {
        return length;
    }

    /**
     * Sets the length of this paralelipedon.
     * @param length The length of this paralelipedon.
     */
    public void setLength(float length) {
        this.length = length;
        renderParallilepipedon();
        updateHandles();
    }

    /**
     * Returns the width of this paralelipedon.
     * @return The width of this paralelipedon.
     */
    public float getWidth() {
        return width;
    }

    /**
     * Sets the width of this paralelipedon.
     * @param width The width of this paralelipedon.
     */
    public void setWidth(float width) {
        this.width = width;
        renderParallilepipedon();
        updateHandles();
    }

    /**
     * Calculates and returns the Area of
     * this paralelipedon.
     * @return The calculated Area of this paralelipedon.
     */
    @Override
    public float getArea() {
        // Total surface 2(lw + lh + wh). With the defaults l = 5, w = 1, h = 1 this is 2 × (5 + 5
        // + 1) = 22.
        return Math.abs(2.0f * (length * width + length * height + width * height));
    }

    /**
     * Returns the volume of this paralelipedon.
     * @return The volume of this paralelipedon.
     */
    @Override
    public float getVolume() {
        // With the defaults, 5 × 1 × 1 = 5. abs keeps the result non-negative when a drag makes a
        // size negative.
        return Math.abs(length * height * width);
    }

    /**
     * Checks whether this pave is selected, and moves it accordingly.
     */
    @Override
    public void checkForSelection() {

        int mx = Scene.getMouseDx();
        int my = Scene.getMouseDy();
        float mz = Scene.getMouseDz();

        for (int i = 0; i < handlesNum; ++i) {
            if (Scene.isLeftMouseButtonDown()) {
                //The user wants to modify the size of this pave.
                if (isHandleSelected[i] && (mx != 0 || my != 0)) {
                    // Mouse dy is negated, so the vertical delta has the opposite sign to the
                    // mouse value. With factor 0.1 and my = 10, the change is -1.
                    displacementV.setXYZ(Scene.movementSpeedFactor * mx,
                        -Scene.movementSpeedFactor * my,
                        0.0f);
                    if (i == 0) {
                        setHeight(height + displacementV.y());
                    } else if (i == 1) {
                        setLength(length + displacementV.y());
                    } else {
                        setWidth(width + displacementV.x());
                    }

                }
                // Queued once per handle on every call while the left button is down, whether or
                // not a size changed.
                MLApp.getInstance().executeLater(firePro);
            }

        }//for

        //Check selection for movement:
        if (isSelected && ((Scene.isLeftMouseButtonDown() || Scene.isRightMouseButtonDown()) && (mx != 0 || my != 0) || mz != 0.0f)) {

            //Check that no handles are selected before moving the solid!
            if (!isHandleSelected[0] && !isHandleSelected[1] && !isHandleSelected[2]) {

                Scene.updateDisplacement(displacementV);
                //ok moving:
                setPosition(getPosition().add(displacementV));

                // The mesh vertices are local to the position and need no rebuild on a move, but
                // the lines use world coordinates and must follow the new position.
                updateHeightAndDiagonalLines();

                updateShadowPosition();
                MLApp.getInstance().executeLater(firePos);
                //recalculate distance from the camera:
                calculateDistanceFromCamera(SCENE.getScene().camera[2].getLocation());
                //sort the solids according to z value
                SCENE.getScene().sortSolidsToZ();
            }
        }
    }

    /**
     * Return the current state of this solid.
     * @param state The initial state of this solid.
     * @return The current state of this solid.
     */
    @Override
    public PrimitiveHashMap getState(PrimitiveHashMap state) {

        state = super.getState(state);

        state.put("width", width);
        state.put("length", length);
        state.put("height", height);
        state.put("heightLine", heightLine);
        state.put("diagonalLine", diagonalLine);
        state.put("numOfVertices", numOfVrts);

        state.put("isHeightVisible", isHeightLineVisible());
        state.put("isDiagonalVisible", isDiagonalLineVisible());

        return state;

    }

    /**
     *  Sets the state of this solid.
     *  @param state The initial current state of this solid.
     */
    @Override
    public void setState(StorageStructure state) {
        super.setState(state);
        // A missing size key keeps the current value.
        length = state.get("length", length);
        width = state.get("width", width);
        height = state.get("height", height);

        heightLine = (LineSegment) state.get("heightLine");
        diagonalLine = (LineSegment) state.get("diagonalLine");

        numOfVrts = state.get("numOfVertices", numOfVrts);

        // Both flags share one try, so if the height flag is missing, the diagonal flag is not
        // applied either.
        try {

            setHeightLineVisible(state.getBoolean("isHeightVisible"));
            setDiagonalLineVisible(state.getBoolean("isDiagonalVisible"));
        } catch (NoSuchKeyException e) {
            e.printStackTrace();
        }
        // Rebuilds the per-instance engine objects, which are not part of the stored state.
        MLApp.getInstance().executeAndWait(rUnfMesh);
        initHandles();
        //set the position before re-rendering the cube
        //to be placed onto correct position:
        setPosition(location);
        renderParallilepipedon();
        setHandlesVisible(false);
        setVisible(true);

    }

    public void writeExternal(ObjectOutput out) throws IOException {
        PrimitiveHashMap state = new PrimitiveHashMap(1);

        state = getState(state);

        out.writeObject(state);
    }

    /**
     * Returns the number of the handles.
     * @return The number of the handles.
     */
    @Override
    public int getHandlesNumber() {
        return handlesNum;
    }

    /**
     * Returns whether, or not a diagonal line is set ON.
     * @return Whether, or not a diagonal line is set ON.
     */
    public boolean isDiagonalLineVisible() {
        return diagonalLine.isVisible();
    }

    /**
     * Sets whether, or not, the diagonal line is visible.
     * @param b
     */
    public void setDiagonalLineVisible(boolean b) {
        diagonalLine.setVisible(b);
    }

    /**
     * Returns whether, or not a height line is set ON.
     * @return Whether, or not a height line is set ON.
     */
    public boolean isHeightLineVisible() {
        return heightLine.isVisible();
    }

    /**
     * Sets whether, or not, the height line is visible.
     * @param b
     */
    public void setHeightLineVisible(boolean b) {
        heightLine.setVisible(b);
    }
}//class OrthoParallilepipedon
