// Stand-in for the Bukkit API, written for this project: the online players, kept in memory.
package org.bukkit;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.entity.Player;

public class Bukkit
{
  /** Online players by name, ignoring case: put to add them, clear to clear them. */
  public static final Map<String, Player> online = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
  /** Where the stand-ins print what happens; the stand-in server points it at System.out. */
  public static PrintStream out = new PrintStream(OutputStream.nullOutputStream());
  
  public static Player getPlayer(String name)
  {
    return online.get(name);
  }
  
  public static void broadcastMessage(String message)
  {
    for (Player p : online.values()) {
      p.sendMessage(message);
    }
  }
}
