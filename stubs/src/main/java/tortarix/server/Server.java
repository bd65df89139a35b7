// Stand-in server, written for this project: loads a plug-in jar as a Minecraft server does and runs
// commands typed on standard input. Not the real server.
package tortarix.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike a Minecraft server, reads each input line as sender name, command and arguments, and
 * looks the command up only by its exact plugin.yml key, ignoring aliases and permission entries.
 */
public class Server
{
  /** Arguments: the plug-in jar, then the online players, each as name or name:op. */
  public static void main(String[] args)
    throws Exception
  {
    Bukkit.out = System.out;
    World world = new World();
    for (int n = 1; n < args.length; n++)
    {
      String[] name = args[n].split(":");
      Bukkit.online.put(name[0], new Player(name[0], name.length > 1, new Location(world, 10 * n, 64, 0)));
      System.out.println(name[0] + " joined at " + 10 * n + " 64 0");
    }
    URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Server.class.getClassLoader());
    Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
    Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>)yml.get("commands");
    JavaPlugin plugin = (JavaPlugin)loader.loadClass((String)yml.get("main")).getConstructor().newInstance();
    plugin.onEnable();
    CommandSender console = new CommandSender("console", true);
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    for (String line; (line = in.readLine()) != null;)
    {
      System.out.println("> " + line);
      try
      {
        String[] words = line.trim().split(" +");
        CommandSender sender = words[0].equals("console") ? console : Bukkit.getPlayer(words[0]);
        String label = words[1].replaceFirst("^/", "");
        Map<String, String> command = commands.get(label);
        if (command == null) {
          sender.sendMessage("Unknown command");
        } else if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 2, words.length))) {
          sender.sendMessage(command.get("usage").replace("<command>", label));
        }
      }
      catch (Exception e)
      {
        System.out.println("Error in '" + line + "': " + e);
      }
    }
    plugin.onDisable();
  }
}
