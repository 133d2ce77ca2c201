/*
 * Returns the change in mouse Y in hundredths since the last call, using the same truncation and
 * shared oldY update as RgetX.
 */
package gr.cydetro.machinelab.math3D;

class RgetY implements Runnable {

    int ret = 0;

    public void run() {
        float y = MouseStruct.mouse.GETY();
        int cur = (int) (y * 100);
        ret = cur - MouseStruct.oldY;
        MouseStruct.oldY = (int) (y * 100);
    }
}
