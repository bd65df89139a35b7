// Stand-in for the Bukkit API, written for this project: blocks in memory, explosions recorded, no blast physics.
package org.bukkit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;

public class World
{
  private final Map<String, Block> blocks = new HashMap<>();
  public final List<String> explosions = new ArrayList<>();
  
  public Block getBlockAt(Location loc)
  {
    String at = (int)Math.floor(loc.getX()) + " " + (int)Math.floor(loc.getY()) + " " + (int)Math.floor(loc.z);
    return blocks.computeIfAbsent(at, Block::new);
  }
  
  public void createExplosion(Location loc, float power)
  {
    String explosion = "explosion at " + loc.getX() + " " + loc.getY() + " " + loc.z + " power " + power;
    explosions.add(explosion);
    Bukkit.out.println(explosion);
  }
}
