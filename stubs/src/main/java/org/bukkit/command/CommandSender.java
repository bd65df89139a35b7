// Stand-in for the Bukkit API, written for this project: the console, or with Player a player.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;

public class CommandSender
{
  private final String name;
  /** An op holds every permission; any other sender holds none. */
  private final boolean op;
  public final List<String> messages = new ArrayList<>();
  
  public CommandSender(String name, boolean op)
  {
    this.name = name;
    this.op = op;
  }
  
  public String getName()
  {
    return name;
  }
  
  public void sendMessage(String message)
  {
    messages.add(message);
    Bukkit.out.println("to " + name + ": " + message);
  }
  
  public boolean hasPermission(String permission)
  {
    return op;
  }
}
