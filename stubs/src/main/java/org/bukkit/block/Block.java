// Stand-in for the Bukkit API, written for this project.
package org.bukkit.block;

import org.bukkit.Bukkit;

public class Block
{
  private final String at;
  public int typeId;
  
  public Block(String at)
  {
    this.at = at;
  }
  
  public void setTypeId(int typeId)
  {
    this.typeId = typeId;
    Bukkit.out.println("block " + at + " set to " + typeId);
  }
}
