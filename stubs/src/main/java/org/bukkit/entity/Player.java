// Stand-in for the Bukkit API, written for this project.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

/**
 * A class, not Bukkit's interface; setHealth takes any value, where Bukkit rejects health outside
 * zero to maximum.
 */
public class Player
  extends CommandSender
{
  private final Location loc;
  public double health = 20;
  public int fireTicks, foodLevel = 20;
  
  public Player(String name, boolean op, Location loc)
  {
    super(name, op);
    this.loc = loc;
  }
  
  public String getDisplayName()
  {
    return getName();
  }
  
  public World getWorld()
  {
    return loc.getWorld();
  }
  
  /** A new Location on each call. */
  public Location getLocation()
  {
    return loc.clone();
  }
  
  public void setHealth(double health)
  {
    this.health = health;
    Bukkit.out.println(getName() + " health " + health);
  }
  
  public void setFireTicks(int fireTicks)
  {
    this.fireTicks = fireTicks;
    Bukkit.out.println(getName() + " fire ticks " + fireTicks);
  }
  
  public void setFoodLevel(int foodLevel)
  {
    this.foodLevel = foodLevel;
    Bukkit.out.println(getName() + " food level " + foodLevel);
  }
}
