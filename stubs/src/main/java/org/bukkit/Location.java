// Stand-in for the Bukkit API, written for this project.
package org.bukkit;

/**
 * Unlike Bukkit's Location, offers no getZ and no yaw or pitch.
 */
public class Location
{
  private final World world;
  private double x, y;
  final double z;
  
  public Location(World world, double x, double y, double z)
  {
    this.world = world;
    this.x = x;
    this.y = y;
    this.z = z;
  }
  
  public World getWorld()
  {
    return world;
  }
  
  public double getX()
  {
    return x;
  }
  
  public double getY()
  {
    return y;
  }
  
  public void setX(double x)
  {
    this.x = x;
  }
  
  public void setY(double y)
  {
    this.y = y;
  }
  
  public Location clone()
  {
    return new Location(world, x, y, z);
  }
}
