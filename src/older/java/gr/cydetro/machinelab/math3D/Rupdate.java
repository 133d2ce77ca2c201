/*
 * Copies the clicked and held states of the left (0) and right (1) buttons into static MouseStruct
 * fields, so later reads need no device call.
 */
package gr.cydetro.machinelab.math3D;

class Rupdate implements Runnable {

    public void run() {
        MouseStruct.leftButtonClicked = MouseStruct.mouse.ISBUTTONCLICKED( 0 );
        MouseStruct.rightButtonClicked = MouseStruct.mouse.ISBUTTONCLICKED( 1 );
        MouseStruct.leftButtonDown = MouseStruct.mouse.ISBUTTONDOWN( 0 );
        MouseStruct.rightButtonDown = MouseStruct.mouse.ISBUTTONDOWN( 1 );
    };
}
