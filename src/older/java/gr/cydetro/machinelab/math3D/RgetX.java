/*
 * Returns the change in mouse X in hundredths since the last call. For example, x 0.253 gives 25,
 * which makes ret 5 if oldX was 20.
 */
package gr.cydetro.machinelab.math3D;

class RgetX implements Runnable {

    int ret = 0;

    public void run() {
        float x = MouseStruct.mouse.GETX();
        int cur = (int) (x * 100);
        ret = cur - MouseStruct.oldX;
        MouseStruct.oldX = (int) (x * 100);
    }
}
