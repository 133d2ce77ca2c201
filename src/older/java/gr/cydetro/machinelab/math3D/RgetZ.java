/*
 * Stores the mouse Z reading scaled by 0.001 in ret for the caller.
 */
package gr.cydetro.machinelab.math3D;

class RgetZ implements Runnable {

    float ret = 0;

    public void run() {
        ret = 0.001f * MouseStruct.mouse.GETZ( true );
    };
}
