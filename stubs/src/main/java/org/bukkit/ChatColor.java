// Stand-in for the Bukkit API, written for this project.
package org.bukkit;

public enum ChatColor
{
  BLUE('9'), AQUA('b'), GRAY('7'), GREEN('a'), YELLOW('e');
  
  private final char code;
  
  ChatColor(char code)
  {
    this.code = code;
  }
  
  public String toString()
  {
    return "\u00a7" + code;
  }
}
