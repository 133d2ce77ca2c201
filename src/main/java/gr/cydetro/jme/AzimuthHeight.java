package gr.cydetro.jme;

import java.io.Serializable;

/**
 * A direction given by two angles in radians, as the direction gyroscope
 * (VectorComponent) shows it: the azimuth and the height above the
 * horizontal plane.
 */
public class AzimuthHeight implements Serializable
{
  private static final long serialVersionUID = 1234L;

  private double azimuth;

  private double height;

  public AzimuthHeight()
  {
  }

  public void setAngles(double azimuth, double height)
  {
    this.azimuth = azimuth;
    this.height = height;
  }

  public double getAzimuth()
  {
    return azimuth;
  }

  public double getHeight()
  {
    return height;
  }
}
