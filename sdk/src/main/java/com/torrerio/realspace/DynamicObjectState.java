/*
 * A plain mutable holder for one dynamic object's state: id, longitude, latitude, altitude,
 * heading, pitch, rotation angle, spin axis and speed, scale, offset, color and ribbon length. It
 * calls no native code. Each getter returns its field and each setter replaces it without checks.
 * Defaults come from the field initializers, with the constructor setting rotationAngle and
 * offset.
 */
package com.torrerio.realspace;

import com.torrerio.data.Point3D;

import java.awt.Color;

public class DynamicObjectState
{
  /**
   * Stays -1 until setID is called.
   */
  private int id = -1;
  private double longitude = 0;

  public int getID()
  {
    return id;
  }

  public void setID(int value)
  {
    id = value;
  }

  public double getLongitude()
  {
    return longitude;
  }

  public void setLongitude(double value)
  {
    longitude = value;
  }

  private double latitude = 0;

  public double getLatitude()
  {
    return latitude;
  }

  public void setLatitude(double value)
  {
    latitude = value;
  }

  private double altitude = 0;

  public double getAltitude()
  {
    return altitude;
  }

  public void setAltitude(double value)
  {
    altitude = value;
  }

  private Point3D scale = new Point3D(1, 1, 1);

  public Point3D getScale()
  {
    // Returns the stored Point3D object itself, so changing its coordinates changes this state
    // too.
    return scale;
  }

  public void setScale(Point3D value)
  {
    scale = value;
  }

  private double heading = 0;

  public double getHeading()
  {
    return heading;
  }

  public void setHeading(double value)
  {
    heading = value;
  }

  private double pitch = 0;

  public double getPitch()
  {
    return pitch;
  }

  public void setPitch(double value)
  {
    pitch = value;
  }

  private Point3D selfRotAxis = new Point3D(0, 0, 1);

  public Point3D getSelfRotAxis()
  {
    return selfRotAxis;
  }

  public void setSelfRotAxis(Point3D value)
  {
    selfRotAxis = value;
  }

  private double rotationSpeed = 0;

  public double getRotationSpeed()
  {
    return rotationSpeed;
  }

  public void setRotationSpeed(double value)
  {
    rotationSpeed = value;
  }
  
  private Color objectColor = Color.white;
  public Color getObjectColor(){
	  return objectColor;
  }
  public void setObjectColor(Color value){
	  objectColor = value;
  }
  
  private double ribbonLength = 20;
  public double getRibbonLength(){
	  return ribbonLength; 
  }
  
  /**
   * Takes a boxed Double, which is unboxed on assignment, so passing null throws
   * NullPointerException.
   */
  public void setRibbonLength(Double value){
	  ribbonLength = value;
  }
  private double rotationAngle;
  public double getRotationAngle()
  {
	  return rotationAngle;
  }
  
  public void setRotationAngle(double value){
	  rotationAngle = value;
  }
  
  private Point3D offset;
  public Point3D getOffset(){
	  return this.offset;
  }
  
  public void setOffset(Point3D value){
	  this.offset = value;
  }

  public DynamicObjectState()
  {
	  this.rotationAngle =0;
	  // Gives each instance its own zero offset, so getOffset returns non-null until
	  // setOffset(null) is called.
	  this.offset = new Point3D(0,0,0);
  }
}
