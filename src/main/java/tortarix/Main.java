/*
 * Handles the /kj chat command, which lets a player kill another online player in one of several
 * ways or kill themselves, and logs a line when the plugin is enabled or disabled. The server
 * calls onCommand for each command sent. It rejects console senders, prints a help list when no
 * arguments or "help" are given, and otherwise matches the first argument against the kill types,
 * each gated by its own permission. Most kill types look up the target by the name in the second
 * argument, change the world or the target's state, set its health to zero, and message both
 * sides.
 */
package tortarix;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main
  extends JavaPlugin
{
  /**
   * Shared by onEnable and onDisable; it writes to the logger named "Minecraft" rather than the
   * plugin's own logger.
   */
  static final Logger log = Logger.getLogger("Minecraft");
  
  public void onEnable()
  {
    log.info("Tortarix 0.7b by mossbeard has been enabled!");
  }
  
  /**
   * Returns true when the command was handled. It returns false for any other command name, a
   * console sender, an unmatched or unpermitted kill type, or a missing or offline target, and the
   * server treats false as a failed command.
   */
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
    // Stays null for senders that are not Player objects, such as the console; the suicide branch
    // relies on it being set.
    Player player = null;
    if (sender instanceof Player) {
      player = (Player)sender;
    }
    if (cmd.getName().equalsIgnoreCase("kj"))
    {
      if (player == null)
      {
        sender.sendMessage("This command cannot be ran by Console");
      }
      else
      {
        // With no arguments the help text is shown and the method returns before args[0] is read,
        // so every later check can index args[0] without going out of bounds.
        if (args.length <= 0)
        {
          sender.sendMessage(ChatColor.BLUE + "          Kill Joy 0.7b Help          ");
          sender.sendMessage(ChatColor.AQUA + "          Plugin By mossbeard          ");
          sender.sendMessage(ChatColor.GRAY + "/kj Usage - /kj " + ChatColor.GREEN + "[Kill Type]" + ChatColor.YELLOW + "[Player]");
          sender.sendMessage(ChatColor.GREEN + "             Kill Types             ");
          sender.sendMessage(ChatColor.GREEN + "Explode - explodes with block damage");
          sender.sendMessage(ChatColor.GREEN + "Safeexplode -" + ChatColor.GRAY + " explodes, no damage on");
          sender.sendMessage(ChatColor.GRAY + "blocks around that player.");
          sender.sendMessage(ChatColor.GREEN + "Ignite -" + ChatColor.GRAY + " burns player");
          sender.sendMessage(ChatColor.GREEN + "Cacti -" + ChatColor.GRAY + " Plants cacti around player");
          sender.sendMessage(ChatColor.GREEN + "Sand -" + ChatColor.GRAY + " Sufficates player with sand");
          sender.sendMessage(ChatColor.GREEN + "Suicide -" + ChatColor.GRAY + " commit suicide");
          sender.sendMessage(ChatColor.YELLOW + "              Player              ");
          sender.sendMessage(ChatColor.GRAY + "Player name, done alphabeticaly.");
          return true;
        }
        // Each kill type is tried only when the sender holds its permission. A sender without it
        // falls through the remaining checks and ends at return false. The target name is read
        // from args[1]; a missing name or a player not online also ends at return false.
        if ((sender.hasPermission("tortarix.explode")) && (args[0].equalsIgnoreCase("explode")))
        {
          // The length check makes "/kj explode" with no name yield null instead of throwing
          // ArrayIndexOutOfBoundsException; Bukkit.getPlayer also gives null when no online player
          // matches.
          Player target = args.length > 1 ? Bukkit.getPlayer(args[1]) : null;
          if (target == null)
          {
            return false;
          }
          // The explosion is created at the target's position, and health is then set to zero, so
          // the target dies no matter how much damage the blast did.
          float explosionPower = 4.0F;
          target.getWorld().createExplosion(target.getLocation(), explosionPower);
          target.setHealth(0);
          sender.sendMessage(ChatColor.YELLOW + "You have exploded " + target.getDisplayName());
          target.sendMessage(ChatColor.YELLOW + "You have been exploded by " + sender.getName());
          return true;
        }
        if ((sender.hasPermission("tortarix.safeexplode")) && (args[0].equalsIgnoreCase("safeexplode")))
        {
          Player target = args.length > 1 ? Bukkit.getPlayer(args[1]) : null;
          if (target == null)
          {
            return false;
          }
          // Same steps as the explode branch, but the explosion is created with a power of zero.
          float explosionPower = 0.0F;
          target.getWorld().createExplosion(target.getLocation(), explosionPower);
          target.setHealth(0);
          sender.sendMessage(ChatColor.YELLOW + "You have safely exploded " + target.getDisplayName());
          target.sendMessage(ChatColor.YELLOW + "You have been safely exploded by " + sender.getName());
          return true;
        }
        if ((sender.hasPermission("tortarix.ignite")) && (args[0].equalsIgnoreCase("ignite")))
        {
          Player target = args.length > 1 ? Bukkit.getPlayer(args[1]) : null;
          if (target == null)
          {
            return false;
          }
          // Fire ticks count down once per server tick. Unlike the other targeted types, health is
          // not changed here, so whether the target dies depends on the fire damage alone.
          target.setFireTicks(10000);
          sender.sendMessage(ChatColor.YELLOW + "You have ignited " + target.getDisplayName());
          target.sendMessage(ChatColor.YELLOW + "You have been ignited by " + sender.getName());
          return true;
        }
        if ((sender.hasPermission("tortarix.cacti")) && (args[0].equalsIgnoreCase("cacti")))
        {
          Player target = args.length > 1 ? Bukkit.getPlayer(args[1]) : null;
          if (target == null)
          {
            return false;
          }
          // A single block at the target's position is replaced; food level and health are then
          // both set to zero.
          Location loc = Bukkit.getPlayer(args[1]).getLocation();
          World w = loc.getWorld();
          loc.setX(loc.getX() + 0.0D);
          Block b = w.getBlockAt(loc);
          // 81 is the cactus block id
          b.setTypeId(81);
          target.setFoodLevel(0);
          target.setHealth(0);
          sender.sendMessage(ChatColor.YELLOW + "You have cactied " + target.getDisplayName());
          target.sendMessage(ChatColor.YELLOW + "You have been cactied by " + sender.getName());
          return true;
        }
        if ((sender.hasPermission("tortarix.sand")) && (args[0].equalsIgnoreCase("sand")))
        {
          Player target = args.length > 1 ? Bukkit.getPlayer(args[1]) : null;
          if (target == null)
          {
            return false;
          }
          // Three blocks are filled: at the target's feet (loc1), one above (loc) and two above
          // (loc2). Together they cover the player's column from the feet upward before health is
          // set to zero.
          Location loc = Bukkit.getPlayer(args[1]).getLocation();
          Location loc1 = Bukkit.getPlayer(args[1]).getLocation();
          Location loc2 = Bukkit.getPlayer(args[1]).getLocation();
          World w = loc.getWorld();
          loc.setY(loc.getY() + 1.0D);
          loc1.setY(loc1.getY() + 0.0D);
          loc2.setY(loc2.getY() + 2.0D);
          Block b = w.getBlockAt(loc);
          Block b1 = w.getBlockAt(loc1);
          Block b2 = w.getBlockAt(loc2);
          // 12 is the sand block id
          b.setTypeId(12);
          b1.setTypeId(12);
          b2.setTypeId(12);
          target.setHealth(0);
          sender.sendMessage(ChatColor.YELLOW + "You have sanded " + target.getDisplayName());
          target.sendMessage(ChatColor.YELLOW + "You have been sanded by " + sender.getName());
          return true;
        }
        // Kills the sender rather than a named target, so no second argument is read. player is
        // non-null here because console senders were turned away earlier.
        if ((sender.hasPermission("tortarix.suicide")) && (args[0].equalsIgnoreCase("suicide")))
        {
          player.setHealth(0);
          // Only the sender gets this private message, while the broadcast goes to every online
          // player.
          sender.sendMessage(ChatColor.YELLOW + "You have suicided " + sender.getName());
          Bukkit.broadcastMessage(ChatColor.YELLOW + sender.getName() + " is no more.");
          return true;
        }
        // Reached only when no earlier branch returned, so "help" works without any permission.
        if (args[0].equalsIgnoreCase("help"))
        {
          sender.sendMessage(ChatColor.BLUE + "          Kill Joy 0.7b Help          ");
          sender.sendMessage(ChatColor.AQUA + "          Plugin By mossbeard          ");
          sender.sendMessage(ChatColor.GRAY + "/kj Usage - /kj " + ChatColor.GREEN + "[Kill Type]" + ChatColor.YELLOW + "[Player]");
          sender.sendMessage(ChatColor.GREEN + "             Kill Types             ");
          sender.sendMessage(ChatColor.GREEN + "Explode - explodes with block damage");
          sender.sendMessage(ChatColor.GREEN + "Safeexplode -" + ChatColor.GRAY + " explodes, no damage on");
          sender.sendMessage(ChatColor.GRAY + "blocks around that player.");
          sender.sendMessage(ChatColor.GREEN + "Ignite -" + ChatColor.GRAY + " burns player");
          sender.sendMessage(ChatColor.GREEN + "Cacti -" + ChatColor.GRAY + " Plants cacti around player");
          sender.sendMessage(ChatColor.GREEN + "Sand -" + ChatColor.GRAY + " Sufficates player with sand");
          sender.sendMessage(ChatColor.GREEN + "Suicide -" + ChatColor.GRAY + " commit suicide");
          sender.sendMessage(ChatColor.YELLOW + "              Player              ");
          sender.sendMessage(ChatColor.GRAY + "Player name, done alphabeticaly.");
          return true;
        }
      }
    }
    // Reached for commands other than kj, for console senders, and for any first argument that
    // matched nothing the sender is permitted to use.
    return false;
  }
  
  public void onDisable()
  {
    log.info("Tortarix has been disabled.");
  }
}
