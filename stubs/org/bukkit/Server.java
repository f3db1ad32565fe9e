// Bukkit and Minecraft server stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	Map<String, Player> players = new LinkedHashMap<String, Player>();
	PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/**
	 * Exact name lookup; Bukkit's getPlayer also matches a name prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	static Location at(String[] w, int i) {
		return new Location(new World(w[2]), Double.parseDouble(w[i]), Double.parseDouble(w[i + 1]), Double.parseDouble(w[i + 2]));
	}

	/**
	 * Bukkit's Server is an interface with no main; here a console script drives joins, item
	 * gives, clicks, respawns and plugin.yml commands.
	 */
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		String yml = new Scanner(Server.class.getResourceAsStream("/plugin.yml")).useDelimiter("\\Z").next();
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.replaceAll("(?s).*main: (\\S+).*", "$1")).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.onEnable();
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine()) {
			String[] w = console.nextLine().split(" +");
			Player player = server.getPlayer(w.length > 1 ? w[1] : null);
			if (w[0].equals("join"))
				server.players.put(w[1], new Player(w[1], at(w, 3), w.length > 6 ? at(w, 6) : null));
			else if (w[0].equals("give")) {
				for (int i = 0; i < Integer.parseInt(w[3]); i++)
					player.getInventory().addItem(new ItemStack(Material.valueOf(w[2])));
			}
			else if (w[0].equals("click"))
				server.pluginManager.callEvent(new PlayerInteractEvent(player, w[2].equals("left") ? Action.LEFT_CLICK_AIR : Action.RIGHT_CLICK_AIR));
			else if (w[0].equals("respawn")) {
				player.getInventory().clear();
				server.pluginManager.callEvent(new PlayerRespawnEvent(player));
			}
			else if (yml.contains("\n  " + w[0] + ":"))
				plugin.onCommand(new CommandSender(), new Command(), w[0], Arrays.copyOfRange(w, 1, w.length));
		}
		plugin.onDisable();
	}
}
